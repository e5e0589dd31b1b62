// Stand-in for the bank middleware's services B8-B14 (accounts, balance, statements, history,
// mPassbook): each answer is worked out from the request and the customer's state, seeded from the
// "accountServices" section of stubs/data/bank.json.
package bank;

import org.json.JSONObject;

final class AccountServices {
    private AccountServices() {
    }

    static JSONObject answer(String subAction, JSONObject customer, JSONObject in, String key) throws Exception {
        switch (subAction) {
            default:
                return null;
        }
    }
}
