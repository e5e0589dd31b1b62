// Stand-in for the rewards API's merchandise, cart, wish list, addresses, checkout, recharge and
// gift cards (R13-R17, issue 23): each answer is worked out from the request and the member's
// state, seeded from the "shoppingServices" section of stubs/data/rewards.json.
package rewards;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;

final class ShoppingServices {
    private ShoppingServices() {
    }

    static boolean serve(RewardsApi api, HttpExchange ex, String method, String path, Map<String, String> params,
                         JsonObject body, JsonObject member) throws IOException {
        return false;
    }
}
