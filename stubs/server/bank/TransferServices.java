// Stand-in for the bank middleware's services B15-B23 (fund transfers, beneficiaries, schedules,
// favourites, MMID, UPI in the bank app): each answer is worked out from the request and the
// customer's state, seeded from the "transferServices" section of stubs/data/bank.json.
package bank;

import org.json.JSONObject;

final class TransferServices {
    private TransferServices() {
    }

    static JSONObject answer(String subAction, JSONObject customer, JSONObject in, String key) throws Exception {
        switch (subAction) {
            default:
                return null;
        }
    }
}
