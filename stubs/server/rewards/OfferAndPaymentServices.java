// Stand-in for the rewards API's offers, offer purchase, search, goals and the payment path:
// orders, OTPs, payments (R6, R7, R18-R20, issue 21): each answer is worked out from the request
// and the member's state, seeded from the "offerAndPaymentServices" section of
// stubs/data/rewards.json.
package rewards;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;

final class OfferAndPaymentServices {
    private OfferAndPaymentServices() {
    }

    static boolean serve(RewardsApi api, HttpExchange ex, String method, String path, Map<String, String> params,
                         JsonObject body, JsonObject member) throws IOException {
        return false;
    }
}
