// Stand-in for the bank middleware's services B77-B88 (profile, credit score, complaints, consent;
// pages before login): each answer is worked out from the request and the customer's state, seeded
// from the "profileServices" section of stubs/data/bank.json.
package bank;

import org.json.JSONObject;

final class ProfileServices {
    private ProfileServices() {
    }

    static JSONObject answer(String subAction, JSONObject customer, JSONObject in, String key) throws Exception {
        switch (subAction) {
            default:
                return null;
        }
    }
}
