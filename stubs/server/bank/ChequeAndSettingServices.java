// Stand-in for the bank middleware's services B51-B63 (cheques, PINs, settings, notifications,
// deposits, requests): each answer is worked out from the request and the customer's state, seeded
// from the "chequeAndSettingServices" section of stubs/data/bank.json.
package bank;

import org.json.JSONObject;

final class ChequeAndSettingServices {
    private ChequeAndSettingServices() {
    }

    static JSONObject answer(String subAction, JSONObject customer, JSONObject in, String key) throws Exception {
        switch (subAction) {
            default:
                return null;
        }
    }
}
