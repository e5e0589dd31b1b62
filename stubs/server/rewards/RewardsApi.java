// Stand-in for the rewards SDK's servers: the rewards REST API (member, common, order, offers,
// gift card, merchandise and static-content services, one base URL each in app.ui.AppConfig) and
// the config service that hands out the certificate pins (https://config-service.example/).
// It speaks the SDK's wire format: every request body and every response body is AES-256-GCM
// encrypted with the client's encryption key (RewardsCrypto); answers are the envelopes
// {Success, Code, Message, Data, FailureReasons} (arrays add isAuthorised). Calls need a bearer
// token it issued: GenerateToken gives a guest token, SSO "validate" turns the bank's SSO token
// into a member token (a JWT whose "sub" is the member's unique id), RefreshToken renews it; an
// expired or unknown token gets HTTP 401. State (settings, members with their points, accruals,
// redemptions and profile, the catalogue, static content, program configuration) is seeded
// from stubs/data/rewards.json; every answer is worked out from the request and that state.
//
// The bank's SSO token (what its middleware returns for LoyaltyRewardsServices) is
// base64url(payload) "." base64url(HMAC-SHA256(settings.ssoSecret, base64url(payload))) with
// payload {"customerId": the bank customer id, "exp": epoch seconds}; ssoTokenFor builds one.
//
// The app's base URLs name host names (and, for qa, a fixed IP address); RewardsProxy routes
// those to this server, which serves both HTTPS (stubs/certs) and plain HTTP.
package rewards;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.TlsServer;

public final class RewardsApi {
    public static final String DATA = "stubs/data/rewards.json";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static RewardsApi running;

    private final JsonObject seed;
    final JsonObject settings;
    final JsonArray members;
    final JsonObject catalogue;
    private final JsonArray staticContent;
    private final JsonObject programConfiguration;
    /** Access tokens issued: token to session {member (null for a guest), expires (ms)}. */
    private final Map<String, Session> accessTokens = new HashMap<>();
    /** Refresh tokens issued: token to member id. */
    private final Map<String, String> refreshTokens = new HashMap<>();
    /** Every call received, method and path, in order (the tests read it). */
    public final List<String> calls = new CopyOnWriteArrayList<>();

    private HttpsServer https;
    private HttpServer http;
    private RewardsProxy proxy;

    private static final class Session {
        final String member;
        long expires;

        Session(String member, long expires) {
            this.member = member;
            this.expires = expires;
        }
    }

    private RewardsApi(JsonObject seed) {
        this.seed = seed;
        settings = seed.getAsJsonObject("settings");
        members = seed.getAsJsonArray("members");
        catalogue = seed.getAsJsonObject("catalogue");
        staticContent = seed.getAsJsonArray("staticContent");
        programConfiguration = seed.getAsJsonObject("programConfiguration");
    }

    /** Starts the stand-in seeded from the data file and routes the app's hosts to it. */
    public static synchronized RewardsApi start() throws Exception {
        if (running != null) {
            return running;
        }
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8)).getAsJsonObject();
        RewardsApi api = new RewardsApi(seed);
        api.https = TlsServer.create(0);
        api.https.createContext("/", api::handle);
        api.https.start();
        api.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        api.http.createContext("/", api::handle);
        api.http.start();
        api.proxy = RewardsProxy.start(api.https.getAddress().getPort(), api.http.getAddress().getPort());
        running = api;
        return api;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.proxy.stop();
            running.https.stop(0);
            running.http.stop(0);
            running = null;
        }
    }

    /** The SSO token the bank's middleware hands the app for this bank customer. */
    public String ssoTokenFor(String customerId) {
        JsonObject payload = new JsonObject();
        payload.addProperty("customerId", customerId);
        payload.addProperty("exp", System.currentTimeMillis() / 1000 + 600);
        String body = RewardsCrypto.base64Url(payload.toString());
        return body + "." + RewardsCrypto.hmac(settings.get("ssoSecret").getAsString(), body);
    }

    /** Lets every access token issued so far expire, so the next call gets 401. */
    public synchronized void expireAccessTokens() {
        for (Session s : accessTokens.values()) {
            s.expires = 0;
        }
    }

    public synchronized JsonObject member(String memberId) {
        for (JsonElement m : members) {
            if (m.getAsJsonObject().get("uniqueId").getAsString().equals(memberId)) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- HTTP -------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        String raw;
        try (InputStream in = ex.getRequestBody()) {
            raw = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        calls.add(method + " " + path + (query == null ? "" : "?" + query));
        JsonObject body = new JsonObject();
        if (!raw.trim().isEmpty()) {
            String plain = RewardsCrypto.decrypt(raw, key());
            if (plain == null) {
                reply(ex, 400, failure("400", "The request body is not encrypted with the client's key"));
                return;
            }
            JsonElement parsed = JsonParser.parseString(plain);
            if (parsed.isJsonObject()) {
                body = parsed.getAsJsonObject();
            }
        }
        Map<String, String> params = query(query);
        String token = bearer(ex.getRequestHeaders().getFirst("Authorization"));
        try {
            synchronized (this) {
                route(ex, method, path, params, body, token);
            }
        } catch (RuntimeException e) {
            reply(ex, 500, failure("500", String.valueOf(e)));
        }
    }

    private void route(HttpExchange ex, String method, String path, Map<String, String> params, JsonObject body,
                       String token) throws IOException {
        Matcher m;
        if (path.endsWith("/appapi/appProgram/getInitialConfig")) {
            if (!settings.get("shortName").getAsString().equals(ex.getRequestHeaders().getFirst("ShortName"))) {
                reply(ex, 200, failure("404", "Unknown program"));
                return;
            }
            JsonObject data = new JsonObject();
            JsonArray pins = new JsonArray();
            pins.add(certificatePin());
            data.add("ssl_public_key", pins);
            data.addProperty("IsDownTime", false);
            data.addProperty("Message", "");
            reply(ex, 200, success(data));
            return;
        }
        if (!settings.get("clientId").getAsString().equals(ex.getRequestHeaders().getFirst("client_id"))
                || ex.getRequestHeaders().getFirst("sign_auth") == null) {
            reply(ex, 403, failure("403", "Unknown client"));
            return;
        }
        if (path.endsWith("/GenerateToken")) {
            reply(ex, 200, success(tokens(null, "accessToken", "refreshToken", "expiry")));
            return;
        }
        if (path.endsWith("/RefreshToken")) {
            String memberId = refreshTokens.get(ex.getRequestHeaders().getFirst("RefreshToken"));
            if (memberId == null) {
                reply(ex, 200, failure("401", "Unknown refresh token"));
                return;
            }
            reply(ex, 200, success(tokens(memberId, "accessToken", "refreshToken", "expiry")));
            return;
        }
        Session session = token == null ? null : accessTokens.get(token);
        if (session == null || session.expires < System.currentTimeMillis()) {
            reply(ex, 401, failure("401", "Unauthorized"));
            return;
        }
        if (path.endsWith("/validate")) {
            validate(ex, body);
            return;
        }
        JsonObject member = session.member == null ? null : member(session.member);
        if ((m = Pattern.compile(".*/Member/([^/]+)/GetPointBalance$").matcher(path)).matches()) {
            if (member == null || !member.get("uniqueId").getAsString().equals(m.group(1))) {
                reply(ex, 200, failure("403", "The balance belongs to another member"));
                return;
            }
            JsonObject data = new JsonObject();
            double points = member.get("points").getAsDouble();
            double rate = settings.get("pointRate").getAsDouble();
            data.addProperty("point", points);
            data.addProperty("amount", points * rate);
            data.addProperty("pointRate", rate);
            data.addProperty("currency", "INR");
            JsonObject provisional = new JsonObject();
            provisional.addProperty("totalBankPoints", member.get("provisionalPoints").getAsDouble());
            provisional.addProperty("totalMerchantPoints", 0);
            data.add("totalProvisionalPoints", provisional);
            reply(ex, 200, success(data));
        } else if (path.endsWith("/Member/AccrualDetails")) {
            if (!sameMember(ex, member, body)) {
                return;
            }
            JsonObject page = page(member.getAsJsonArray("accruals"), "accrualDate", body);
            page.add("pointAccrualHistoryDtos", page.remove("items"));
            reply(ex, 200, success(page));
        } else if (path.endsWith("/Member/RedemptionDetails")) {
            if (!sameMember(ex, member, body)) {
                return;
            }
            JsonObject page = page(member.getAsJsonArray("redemptions"), "TransactionDate", body);
            page.add("redemptionDtos", page.remove("items"));
            reply(ex, 200, success(page));
        } else if (path.endsWith("/Member/GetCustomerDetails")) {
            String id = body.has("value") ? RewardsCrypto.decryptCbc(body.get("value").getAsString(),
                    settings.get("clientSecret").getAsString()) : null;
            if (member == null || !"CUSTOMERID".equals(str(body, "customerIdentificationMethod"))
                    || !member.get("uniqueId").getAsString().equals(id)) {
                reply(ex, 200, failure("404", "Customer not found"));
                return;
            }
            JsonObject profile = member.getAsJsonObject("profile").deepCopy();
            reply(ex, 200, success(profile));
        } else if (path.endsWith("/ProgramConfiguration")) {
            JsonObject data = programConfiguration.deepCopy();
            data.getAsJsonObject("Version").addProperty("IsForceUpdate",
                    !settings.get("latestVersion").getAsString().equals(str(body, "CurrentVersion")));
            reply(ex, 200, success(data));
        } else if (path.matches(".*/StaticContent/?")) {
            staticContent(ex, body);
        } else if ((m = Pattern.compile(".*/Order/([^/]+)/Receipt$").matcher(path)).matches()) {
            receipt(ex, member, m.group(1));
        } else if (path.endsWith("/eliteoffers/offers")) {
            reply(ex, 200, success(offers(params, member)));
        } else if (path.endsWith("/eliteoffers/categories")) {
            JsonObject data = new JsonObject();
            data.add("PageData", catalogue.getAsJsonArray("offerCategories"));
            reply(ex, 200, success(data));
        } else if (path.endsWith("/GiftCard/Products")) {
            reply(ex, 200, successArray(catalogue.getAsJsonArray("giftCards")));
        } else if (path.matches("(?i).*/merchandise/Categories")) {
            reply(ex, 200, successArray(catalogue.getAsJsonArray("categories")));
        } else if (path.matches("(?i).*/merchandise/Products")) {
            reply(ex, 200, success(products(params)));
        } else if (method.equals("GET") && path.matches("(?i).*/merchandise/Wishlist")) {
            JsonObject data = new JsonObject();
            data.add("CartProducts", member == null ? new JsonArray() : member.getAsJsonArray("wishlist"));
            data.addProperty("MemberUniqueId", member == null ? null : member.get("uniqueId").getAsString());
            reply(ex, 200, success(data));
        } else if (!serveArea(ex, method, path, params, body, member)) {
            reply(ex, 404, failure("404", "No such service: " + method + " " + path));
        }
    }

    /**
     * An area's services (one class each in this package, its state in its section of the data
     * file): serves a call of its own and answers true, else false. member is null for a guest.
     */
    interface Area {
        boolean serve(RewardsApi api, HttpExchange ex, String method, String path, Map<String, String> params,
                      JsonObject body, JsonObject member) throws IOException;
    }

    private static final Area[] AREAS = {
        OfferAndPaymentServices::serve,
        TravelServices::serve,
        ShoppingServices::serve,
    };

    private boolean serveArea(HttpExchange ex, String method, String path, Map<String, String> params, JsonObject body,
                              JsonObject member) throws IOException {
        for (Area area : AREAS) {
            if (area.serve(this, ex, method, path, params, body, member)) {
                return true;
            }
        }
        return false;
    }

    /** A top-level section of the data file as loaded at this start (an area's state, changed in place). */
    public JsonObject section(String name) {
        return seed.getAsJsonObject(name);
    }

    private void validate(HttpExchange ex, JsonObject body) throws IOException {
        String sso = str(body, "sso_token");
        String payload = null;
        if (sso != null && sso.contains(".")) {
            String[] parts = sso.split("\\.");
            if (parts.length == 2 && RewardsCrypto.hmac(settings.get("ssoSecret").getAsString(), parts[0]).equals(parts[1])) {
                payload = RewardsCrypto.fromBase64Url(parts[0]);
            }
        }
        JsonObject member = null;
        if (payload != null) {
            JsonObject p = JsonParser.parseString(payload).getAsJsonObject();
            if (p.get("exp").getAsLong() * 1000 > System.currentTimeMillis()) {
                for (JsonElement e : members) {
                    if (e.getAsJsonObject().get("customerId").getAsString().equals(p.get("customerId").getAsString())) {
                        member = e.getAsJsonObject();
                    }
                }
            }
        }
        if (member == null) {
            reply(ex, 200, failure("401", "Invalid SSO token"));
            return;
        }
        reply(ex, 200, success(tokens(member.get("uniqueId").getAsString(), "access_token", "refresh_token", "expiry")));
    }

    private JsonObject tokens(String memberId, String accessName, String refreshName, String expiryName) {
        long lifetime = settings.get("tokenSeconds").getAsLong();
        long expires = System.currentTimeMillis() + lifetime * 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", memberId == null ? "guest" : memberId);
        claims.addProperty("exp", expires / 1000);
        claims.addProperty("jti", RewardsCrypto.randomId(8));
        String access = RewardsCrypto.jwt(claims.toString(), settings.get("tokenSecret").getAsString());
        accessTokens.put(access, new Session(memberId, expires));
        JsonObject data = new JsonObject();
        data.addProperty(accessName, access);
        if (memberId != null) {
            String refresh = RewardsCrypto.randomId(24);
            refreshTokens.put(refresh, memberId);
            data.addProperty(refreshName, refresh);
        } else {
            data.add(refreshName, JsonNull.INSTANCE);
        }
        data.addProperty(expiryName, lifetime);
        return data;
    }

    private boolean sameMember(HttpExchange ex, JsonObject member, JsonObject body) throws IOException {
        if (member == null || !member.get("uniqueId").getAsString().equals(str(body, "uniqueCustomerId"))) {
            reply(ex, 200, failure("403", "The history belongs to another member"));
            return false;
        }
        return true;
    }

    /** The entries dated within [startDate, endDate] (0 = open), newest first, page by page. */
    private static JsonObject page(JsonArray all, String dateField, JsonObject body) {
        long from = body.has("startDate") ? body.get("startDate").getAsLong() : 0;
        long to = body.has("endDate") ? body.get("endDate").getAsLong() : 0;
        int pageNo = Math.max(1, body.has("page") ? body.get("page").getAsInt() : 1);
        int size = Math.max(1, body.has("size") ? body.get("size").getAsInt() : 10);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : all) {
            long date = e.getAsJsonObject().get(dateField).getAsLong();
            if ((from == 0 || date >= from) && (to == 0 || date <= to)) {
                hits.add(e.getAsJsonObject());
            }
        }
        hits.sort((a, b) -> Long.compare(b.get(dateField).getAsLong(), a.get(dateField).getAsLong()));
        JsonArray items = new JsonArray();
        for (int i = (pageNo - 1) * size; i < Math.min(hits.size(), pageNo * size); i++) {
            items.add(hits.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("page", pageNo);
        page.addProperty("size", size);
        page.addProperty("total", hits.size());
        page.add("items", items);
        return page;
    }

    private void staticContent(HttpExchange ex, JsonObject body) throws IOException {
        String shortName = ex.getRequestHeaders().getFirst("shortName");
        if (!settings.get("shortName").getAsString().equals(shortName) || !shortName.equals(str(body, "shortName"))) {
            reply(ex, 200, failureArray("404", "Unknown program"));
            return;
        }
        String type = str(body, "Type");
        String urlName = str(body, "url");
        JsonArray hits = new JsonArray();
        for (JsonElement e : staticContent) {
            JsonObject page = e.getAsJsonObject();
            if (page.get("type").getAsString().equals(type)
                    && (urlName == null || urlName.isEmpty() || page.get("urlName").getAsString().equals(urlName))) {
                JsonObject item = new JsonObject();
                item.add("Title", page.get("Title"));
                item.add("description", page.get("description"));
                item.add("moduleName", page.get("moduleName"));
                item.add("Banners", page.has("Banners") ? page.get("Banners") : new JsonArray());
                hits.add(item);
            }
        }
        if (hits.size() == 0) {
            reply(ex, 200, failureArray("404", "No content named " + urlName));
            return;
        }
        reply(ex, 200, successArray(hits));
    }

    private void receipt(HttpExchange ex, JsonObject member, String orderId) throws IOException {
        if (member != null) {
            for (JsonElement e : member.getAsJsonArray("redemptions")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("OrderId").getAsString().equals(orderId)) {
                    StringBuilder html = new StringBuilder();
                    html.append("<html><body><h2>Receipt ").append(r.get("OrderNo").getAsString()).append("</h2>")
                            .append("<p>").append(r.get("Description").getAsString()).append("</p>")
                            .append("<p>Status: ").append(r.get("Status").getAsString()).append("</p>")
                            .append("<p>Amount: Rs ").append(r.get("Amount").getAsDouble()).append("</p>");
                    for (JsonElement p : r.getAsJsonArray("OrderPaymentDetails")) {
                        JsonObject pay = p.getAsJsonObject();
                        html.append("<p>").append(pay.get("PaymentType").getAsString()).append(": ")
                                .append(pay.get("Amount").getAsDouble()).append("</p>");
                    }
                    html.append("<p>Member: ").append(member.getAsJsonObject("profile").get("firstName").getAsString())
                            .append("</p></body></html>");
                    JsonObject data = new JsonObject();
                    data.addProperty("email", html.toString());
                    reply(ex, 200, success(data));
                    return;
                }
            }
        }
        reply(ex, 200, failure("404", "No order " + orderId));
    }

    private JsonObject offers(Map<String, String> params, JsonObject member) {
        int pageIndex = Math.max(1, intParam(params, "request.pageIndex", 1));
        int pageSize = Math.max(1, intParam(params, "request.pageSize", 10));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : catalogue.getAsJsonArray("offers")) {
            JsonObject o = e.getAsJsonObject();
            String type = params.get("request.type");
            if (type != null && !type.equalsIgnoreCase(o.get("Type").getAsString())) continue;
            if ("true".equals(params.get("request.isRecommended")) && !o.get("IsTrending").getAsBoolean()) continue;
            if ("true".equals(params.get("request.isSellable")) && !o.get("IsSellable").getAsBoolean()) continue;
            String category = params.get("request.categoryId");
            if (category != null && !OfferAndPaymentServices.inCategory(this, o, category)) continue;
            String key = params.get("request.key");
            if (key != null && !key.isEmpty() && !o.get("Name").getAsString().toLowerCase().contains(key.toLowerCase())) continue;
            hits.add(OfferAndPaymentServices.withPin(this, member, o));
        }
        JsonArray page = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(hits.size(), pageIndex * pageSize); i++) {
            page.add(hits.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("TotalRecords", hits.size());
        data.addProperty("PreviousIndex", pageIndex - 1);
        data.addProperty("NextIndex", pageIndex * pageSize < hits.size() ? pageIndex + 1 : 0);
        data.add("PageData", page);
        return data;
    }

    private JsonObject products(Map<String, String> params) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : catalogue.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if ("true".equals(params.get("e.IsRecommended")) && !p.get("IsShowOnHomePage").getAsBoolean()) continue;
            if ("true".equals(params.get("e.IsFeatured")) && !p.get("IsFeatured").getAsBoolean()) continue;
            String category = params.get("e.categoryId");
            if (category != null && !ShoppingServices.inCategory(this, p, category)) continue;
            if ("true".equals(params.get("e.IsPopular")) && !(p.has("IsPopular") && p.get("IsPopular").getAsBoolean())) continue;
            String brand = params.get("e.brand");
            if (brand != null && !brand.isEmpty() && !java.util.Arrays.asList(brand.split(",")).contains(p.get("Brand").getAsString())) continue;
            String key = params.get("e.key");
            if (key != null && !key.isEmpty() && !p.get("Name").getAsString().toLowerCase().contains(key.toLowerCase())) continue;
            double price = p.get("FinalPrice").getAsDouble();
            if (price < doubleParam(params, "e.minPrice", 0) || price > doubleParam(params, "e.maxPrice", Double.MAX_VALUE)) continue;
            hits.add(p);
        }
        if ("Price".equalsIgnoreCase(params.get("e.sortBy"))) {
            hits.sort((a, b) -> Double.compare(a.get("FinalPrice").getAsDouble(), b.get("FinalPrice").getAsDouble())
                    * ("desc".equalsIgnoreCase(params.get("e.sortType")) ? -1 : 1));
        }
        int pageIndex = Math.max(1, intParam(params, "e.pageIndex", 1));
        int pageSize = Math.max(1, intParam(params, "e.pageSize", 20));
        JsonArray page = new JsonArray();
        double min = Double.MAX_VALUE;
        double max = 0;
        List<String> brands = new ArrayList<>();
        for (JsonObject p : hits) {
            min = Math.min(min, p.get("FinalPrice").getAsDouble());
            max = Math.max(max, p.get("FinalPrice").getAsDouble());
            if (!brands.contains(p.get("Brand").getAsString())) brands.add(p.get("Brand").getAsString());
        }
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(hits.size(), pageIndex * pageSize); i++) {
            page.add(hits.get(i));
        }
        Collections.sort(brands);
        JsonObject data = new JsonObject();
        data.add("Products", page);
        data.add("Brands", GSON.toJsonTree(brands));
        data.addProperty("MinPrice", hits.isEmpty() ? 0 : min);
        data.addProperty("MaxPrice", max);
        data.addProperty("PreviousPageIndex", pageIndex - 1);
        data.addProperty("NextPageIndex", pageIndex * pageSize < hits.size() ? pageIndex + 1 : 0);
        return data;
    }

    // ---- envelopes and helpers ---------------------------------------------------------------

    static JsonObject success(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("Success", true);
        o.addProperty("Code", "200");
        o.addProperty("Message", "Success");
        o.add("Data", data);
        o.add("FailureReasons", new JsonArray());
        return o;
    }

    static JsonObject successArray(JsonArray data) {
        JsonObject o = success(data);
        o.addProperty("isAuthorised", 1);
        return o;
    }

    static JsonObject failure(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Success", false);
        o.addProperty("Code", code);
        o.addProperty("Message", message);
        o.add("Data", JsonNull.INSTANCE);
        JsonArray reasons = new JsonArray();
        JsonObject reason = new JsonObject();
        reason.addProperty("Code", code);
        reason.addProperty("Message", message);
        reasons.add(reason);
        o.add("FailureReasons", reasons);
        return o;
    }

    static JsonObject failureArray(String code, String message) {
        JsonObject o = failure(code, message);
        o.add("Data", new JsonArray());
        o.addProperty("isAuthorised", 1);
        return o;
    }

    void reply(HttpExchange ex, int status, JsonObject envelope) throws IOException {
        byte[] bytes = RewardsCrypto.encrypt(GSON.toJson(envelope), key()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String key() {
        return settings.get("encryptionKey").getAsString();
    }

    private static String bearer(String header) {
        return header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
    }

    static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    static int intParam(Map<String, String> params, String name, int fallback) {
        try {
            return Integer.parseInt(params.get(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static double doubleParam(Map<String, String> params, String name, double fallback) {
        try {
            return Double.parseDouble(params.get(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

        private static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
                out.put(k, v.trim());
            }
        }
        return out;
    }

    /** The pin the SDK checks: SHA-256 of the server certificate's public key, Base64. */
    static String certificatePin() {
        try {
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(TlsServer.KEYSTORE)) {
                store.load(in, "changeit".toCharArray());
            }
            Certificate cert = store.getCertificate(store.aliases().nextElement());
            return RewardsCrypto.sha256Base64(cert.getPublicKey().getEncoded());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
