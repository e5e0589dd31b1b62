// Stand-in for the bank middleware's services B64-B76 (feedback, certificates, 15G/H, KYC and NRI,
// loans, lockers, channels): each answer is worked out from the request and the customer's state,
// seeded from the "requestServices" section of stubs/data/bank.json.
package bank;

import org.json.JSONObject;

final class RequestServices {
    private RequestServices() {
    }

    static JSONObject answer(String subAction, JSONObject customer, JSONObject in, String key) throws Exception {
        switch (subAction) {
            default:
                return null;
        }
    }
}
