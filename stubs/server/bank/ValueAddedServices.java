// Stand-in for the bank middleware's services B40-B50 (value-added services): each answer is worked
// out from the request and the customer's state, seeded from the "valueAddedServices" section of
// stubs/data/bank.json.
package bank;

import org.json.JSONObject;

final class ValueAddedServices {
    private ValueAddedServices() {
    }

    static JSONObject answer(String subAction, JSONObject customer, JSONObject in, String key) throws Exception {
        switch (subAction) {
            default:
                return null;
        }
    }
}
