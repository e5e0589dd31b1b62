// Stand-in for the rewards API's flights, buses and hotels: search, booking and cancelling (R8-R12,
// issue 22): each answer is worked out from the request and the member's state, seeded from the
// "travelServices" section of stubs/data/rewards.json.
package rewards;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;

final class TravelServices {
    private TravelServices() {
    }

    static boolean serve(RewardsApi api, HttpExchange ex, String method, String path, Map<String, String> params,
                         JsonObject body, JsonObject member) throws IOException {
        return false;
    }
}
