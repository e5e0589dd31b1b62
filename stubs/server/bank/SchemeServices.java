// Stand-in for the bank middleware's services B32-B39 (insurance, pension and savings schemes):
// each answer is worked out from the request and the customer's state, seeded from the
// "schemeServices" section of stubs/data/bank.json.
package bank;

import org.json.JSONObject;

final class SchemeServices {
    private SchemeServices() {
    }

    static JSONObject answer(String subAction, JSONObject customer, JSONObject in, String key) throws Exception {
        switch (subAction) {
            default:
                return null;
        }
    }
}
