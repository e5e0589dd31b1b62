// Stand-in for the bank middleware's services B24-B31 (debit, virtual, NCMC and credit cards): each
// answer is worked out from the request and the customer's state, seeded from the "cardServices"
// section of stubs/data/bank.json.
package bank;

import org.json.JSONObject;

final class CardServices {
    private CardServices() {
    }

    static JSONObject answer(String subAction, JSONObject customer, JSONObject in, String key) throws Exception {
        switch (subAction) {
            default:
                return null;
        }
    }
}
