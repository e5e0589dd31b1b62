// Stand-in for the investment SDK's servers: its API host (partner login, ping, logout, account
// snapshot, the web app's investment orders) and its web app host (the prepare page, the web app
// page the SDK's WebView shows, which reads the user's data from the API host and drives the SDK
// through its bridge, and the pages those bridge calls open: funds, the NAV list download, the
// payment and mandate return pages).
// Wire format as the SDK's NetworkHandler speaks it: every body is {"_encr_payload": Base64(AES)}
// of a {"pfwstatus_code", "pfwresponse": {"status_code", "result"}} document, the login sets the
// plutus-session and plutus-auth cookies. State (partners, users with their holdings, sessions)
// is seeded from stubs/data/fisdom.json; each answer is worked out from the request and that state.
package fisdom;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import stubs.TlsServer;

public final class FisdomServer implements AutoCloseable {
    public static final String DATA = "stubs/data/fisdom.json";
    public static final String KEYSTORE = "stubs/certs/fisdom.p12";
    /** The SDK's "UAT" environment: API and web app hosts (stubs/hosts points them here). */
    public static final String API_HOST = "sdk-dot-plutus-staging.appspot.com";
    public static final String WEB_HOST = "sdk-dot-plutus-web.appspot.com";
    public static final String ADDRESS = "127.0.0.21";
    public static final int PORT = 443;

    private static final Pattern LOGIN = Pattern.compile("/api/partner/([^/]+)/user/login");

    private final HttpsServer server;
    private final JsonObject envelope;
    private final int pingInterval;
    private final JsonObject partners;
    private final JsonArray users;
    private final JsonArray schemes;
    /** invest_id -> order {invest_id, user_id, scheme, amount, status, transaction_id}. */
    private final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    /** Session id -> session; the auth token must match the session's. */
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    private static final class Session {
        final String partner;
        final JsonObject user;
        final String auth;
        int pings;

        Session(String partner, JsonObject user, String auth) {
            this.partner = partner;
            this.user = user;
            this.auth = auth;
        }
    }

    private FisdomServer(String dataFile) throws Exception {
        JsonObject data;
        try (Reader in = Files.newBufferedReader(Paths.get(dataFile))) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        envelope = data.getAsJsonObject("envelope");
        pingInterval = data.get("ping_interval").getAsInt();
        partners = data.getAsJsonObject("partners");
        users = data.getAsJsonArray("users");
        schemes = data.getAsJsonArray("schemes");
        server = TlsServer.create(ADDRESS, PORT, KEYSTORE);
        server.createContext("/", this::handle);
    }

    /** Starts the servers with the state of stubs/data/fisdom.json. */
    public static FisdomServer start() throws Exception {
        return start(DATA);
    }

    public static FisdomServer start(String dataFile) throws Exception {
        FisdomServer fisdom = new FisdomServer(dataFile);
        fisdom.server.start();
        return fisdom;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** The user ids with an open session, for a partner. */
    public synchronized List<String> loggedInUsers(String partner) {
        List<String> ids = new java.util.ArrayList<>();
        for (Session s : sessions.values()) {
            if (s.partner.equals(partner)) ids.add(s.user.get("user_id").getAsString());
        }
        return ids;
    }

    /** How many pings the SDK sent in the session of this user. */
    public synchronized int pings(String userId) {
        int n = 0;
        for (Session s : sessions.values()) {
            if (s.user.get("user_id").getAsString().equals(userId)) n += s.pings;
        }
        return n;
    }

    /** The status of an investment order (PAYMENT_PENDING, PAID, PAYMENT_FAILED), or null. */
    public String orderStatus(String investId) {
        JsonObject order = orders.get(investId);
        return order == null ? null : order.get("status").getAsString();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String host = exchange.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
            String path = exchange.getRequestURI().getPath();
            if (WEB_HOST.equals(host)) {
                web(exchange, path);
            } else if (API_HOST.equals(host)) {
                api(exchange, path);
            } else {
                TlsServer.reply(exchange, 404, "text/plain", "unknown host " + host);
            }
        } catch (Exception e) {
            TlsServer.reply(exchange, 500, "text/plain", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    // ---- API host -------------------------------------------------------------------------

    private void api(HttpExchange exchange, String path) throws Exception {
        Matcher login = LOGIN.matcher(path);
        if (login.matches() && "POST".equals(exchange.getRequestMethod())) {
            login(exchange, login.group(1));
            return;
        }
        if ("/api/invest".equals(path) && "POST".equals(exchange.getRequestMethod())) {
            invest(exchange, session(exchange));
            return;
        }
        if (!"GET".equals(exchange.getRequestMethod())) {
            TlsServer.reply(exchange, 405, "text/plain", "method not allowed");
            return;
        }
        Session session = session(exchange);
        switch (path) {
            case "/api/iam/ping":
                if (session == null) {
                    replyEnvelope(exchange, 403, result("error", "Login required"));
                } else {
                    synchronized (this) {
                        session.pings++;
                    }
                    replyEnvelope(exchange, 200, result("message", "Success"));
                }
                return;
            case "/api/logout":
                if (session != null) sessions.values().remove(session);
                replyEnvelope(exchange, 200, result("message", session == null ? "No session" : "Logged out"));
                return;
            case "/api/user/getaccountsnapshot":
                if (session == null) {
                    replyEnvelope(exchange, 403, result("error", "Login required"));
                } else {
                    replyEnvelope(exchange, 200, snapshot(session.user));
                }
                return;
            default:
                TlsServer.reply(exchange, 404, "text/plain", "not found");
        }
    }

    private void login(HttpExchange exchange, String partnerCode) throws Exception {
        JsonObject request = JsonParser.parseString(TlsServer.body(exchange)).getAsJsonObject();
        JsonObject userData = JsonParser.parseString(decrypt(request.get("_encr_payload").getAsString())).getAsJsonObject();
        JsonObject partner = partners.getAsJsonObject(partnerCode);
        if (partner == null) {
            replyEnvelope(exchange, 400, result("error", "Unknown partner " + partnerCode));
            return;
        }
        JsonObject user = findOrRegister(partnerCode, userData);
        if (user == null) {
            replyEnvelope(exchange, 400, result("error", "user_id or mobile is required"));
            return;
        }
        String sessionId = token();
        String auth = token();
        sessions.put(sessionId, new Session(partnerCode, user, auth));

        JsonObject result = new JsonObject();
        result.add("partner_user_data", publicData(user));
        result.addProperty("ping_interval", pingInterval);
        JsonObject partnerOut = new JsonObject();
        partnerOut.addProperty("code", partnerCode);
        for (String key : new String[] {"name", "host_to_sdk_ping_interval", "sdk_to_host_ping_interval",
                "inactivity_timeout_duration", "session_timeout_duration"}) {
            partnerOut.add(key, partner.get(key));
        }
        result.add("partner", partnerOut);
        exchange.getResponseHeaders().add("Set-Cookie", "plutus-session=" + sessionId + "; Path=/");
        exchange.getResponseHeaders().add("Set-Cookie", "plutus-auth=" + auth + "; Path=/");
        replyEnvelope(exchange, 200, result);
    }

    /** The partner's user named by user_id, else by mobile; a new one is registered from the data. */
    private synchronized JsonObject findOrRegister(String partner, JsonObject data) {
        String userId = string(data, "user_id");
        String mobile = string(data, "mobile");
        if (userId == null && mobile == null) return null;
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            if (!partner.equals(string(u, "partner"))) continue;
            if ((userId != null && userId.equals(string(u, "user_id")))
                    || (userId == null && mobile.equals(string(u, "mobile")))) {
                return u;
            }
        }
        JsonObject u = new JsonObject();
        u.addProperty("partner", partner);
        u.addProperty("user_id", userId != null ? userId : partner.toUpperCase(Locale.ROOT) + (100000 + users.size()));
        for (String key : new String[] {"mobile", "name", "email", "pan"}) {
            if (string(data, key) != null) u.addProperty(key, string(data, key));
        }
        u.addProperty("kyc_status", "pending");
        u.add("holdings", new JsonArray());
        users.add(u);
        return u;
    }

    private static JsonObject publicData(JsonObject user) {
        JsonObject out = new JsonObject();
        for (String key : new String[] {"user_id", "mobile", "name", "email", "pan", "kyc_status"}) {
            if (user.has(key)) out.add(key, user.get(key));
        }
        return out;
    }

    /**
     * The web app's order of a scheme for an amount ({scheme, amount}): recorded as waiting for
     * the bank payment, answered (plain JSON, as the web app reads it) with what the page hands
     * the SDK for make_bank_payment: the amount, the order id, the user's bank account, the
     * payment's remark and the page the SDK returns to with the payment's result.
     */
    private void invest(HttpExchange exchange, Session session) throws IOException {
        if (session == null) {
            TlsServer.reply(exchange, 403, "application/json", result("error", "Login required").toString());
            return;
        }
        JsonObject request = JsonParser.parseString(TlsServer.body(exchange)).getAsJsonObject();
        JsonObject scheme = scheme(string(request, "scheme"));
        long amount = request.has("amount") ? request.get("amount").getAsLong() : 0;
        if (scheme == null || amount <= 0) {
            TlsServer.reply(exchange, 400, "application/json", result("error", "Choose a scheme and an amount").toString());
            return;
        }
        String investId = "INV-" + (1001 + orders.size());
        JsonObject order = new JsonObject();
        order.addProperty("invest_id", investId);
        order.addProperty("user_id", session.user.get("user_id").getAsString());
        order.addProperty("scheme", scheme.get("code").getAsString());
        order.addProperty("amount", amount);
        order.addProperty("status", "PAYMENT_PENDING");
        orders.put(investId, order);

        JsonObject payment = new JsonObject();
        payment.addProperty("amount", amount);
        payment.addProperty("invest_id", investId);
        payment.addProperty("account_number", string(session.user, "bank_account"));
        payment.addProperty("remark", "Investment " + investId + " " + scheme.get("code").getAsString());
        payment.addProperty("redirect_url", "https://" + WEB_HOST + "/payment/status");
        JsonObject data = new JsonObject();
        data.addProperty("invest_id", investId);
        data.addProperty("scheme", scheme.get("code").getAsString());
        payment.add("data", data);
        TlsServer.reply(exchange, 200, "application/json", payment.toString());
    }

    private JsonObject scheme(String code) {
        for (JsonElement e : schemes) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject snapshot(JsonObject user) {
        JsonObject out = new JsonObject();
        JsonArray funds = new JsonArray();
        double invested = 0;
        double current = 0;
        for (JsonElement e : user.getAsJsonArray("holdings")) {
            JsonObject h = e.getAsJsonObject();
            double value = Math.round(h.get("units").getAsDouble() * h.get("nav").getAsDouble() * 100) / 100.0;
            JsonObject f = h.deepCopy();
            f.addProperty("current_value", value);
            funds.add(f);
            invested += h.get("invested").getAsDouble();
            current += value;
        }
        out.add("funds", funds);
        out.addProperty("total_invested", invested);
        out.addProperty("current_value", Math.round(current * 100) / 100.0);
        return out;
    }

    // ---- web app host -----------------------------------------------------------------------

    private void web(HttpExchange exchange, String path) throws IOException {
        if ("/prepare".equals(path)) {
            TlsServer.reply(exchange, 200, "text/html; charset=utf-8", "<!doctype html><html><head><title>Preparing</title>"
                    + "<script>window.callbackWeb={return_data:function(d){sessionStorage.setItem('partner_data',d);}};</script>"
                    + "</head><body><p>Preparing your investments</p></body></html>");
            return;
        }
        switch (path) {
            case "/":
                home(exchange);
                return;
            case "/funds":
                StringBuilder funds = new StringBuilder("<!doctype html><html><head><title>Funds</title></head><body><h1>Funds</h1><ul>");
                for (JsonElement e : schemes) {
                    JsonObject s = e.getAsJsonObject();
                    funds.append("<li>").append(s.get("name").getAsString()).append(": NAV ").append(s.get("nav").getAsString()).append("</li>");
                }
                TlsServer.reply(exchange, 200, "text/html; charset=utf-8", funds.append("</ul></body></html>").toString());
                return;
            case "/docs/nav.csv":
                StringBuilder csv = new StringBuilder("scheme_code,scheme_name,nav\n");
                for (JsonElement e : schemes) {
                    JsonObject s = e.getAsJsonObject();
                    csv.append(s.get("code").getAsString()).append(',').append(s.get("name").getAsString()).append(',')
                            .append(s.get("nav").getAsString()).append('\n');
                }
                TlsServer.reply(exchange, 200, "text/csv; charset=utf-8", csv.toString());
                return;
            case "/payment/status":
                paymentStatus(exchange, JsonParser.parseString(query(exchange, "data")).getAsJsonObject());
                return;
            case "/mandate/status":
                JsonObject mandate = JsonParser.parseString(query(exchange, "data")).getAsJsonObject();
                TlsServer.reply(exchange, 200, "text/html; charset=utf-8", "<!doctype html><html><body><h1>Bank mandate</h1><p>Your "
                        + string(mandate, "bank") + " mandate was not set up. You can set it up again from your SIP.</p></body></html>");
                return;
            default:
                TlsServer.reply(exchange, 404, "text/html; charset=utf-8", "<html><body>Not found</body></html>");
        }
    }

    /**
     * The web app itself: a page that reads the user's data from the API host with the session
     * cookies the SDK set for it, and talks to the SDK through window.Android: each button hands
     * the SDK its data-action; Invest now orders first and hands the order to make_bank_payment;
     * a failed read of the user's data tells the SDK that the session has expired.
     */
    private void home(HttpExchange exchange) throws IOException {
        String web = "https://" + WEB_HOST + "/";
        String[][] actions = {
            {"Show header", "show_top_bar", "{\"title\":\"Invest\",\"icon\":\"back\"}"},
            {"Hide header", "hide_top_bar", "{}"},
            {"Fund details", "open_url", "{\"url\":\"" + web + "funds\"}"},
            {"Fund details in browser", "open_browser", "{\"url\":\"" + web + "funds\"}"},
            {"Open in browser", "native_intent", "{\"type\":\"browser\",\"message\":\"" + web + "funds\"}"},
            {"Invite friends", "native_intent", "{\"type\":\"native\",\"message\":\"Invest in direct mutual funds with Central Bank: " + web + "\"}"},
            {"Refresh", "reload", "{}"},
            {"Back", "native_back", "{}"},
            {"Confirm before leaving", "take_back_button_control", "{\"url\":\"" + web + "\",\"message\":\"Discard this order?\",\"show_back_top_bar\":true,\"title\":\"Invest\",\"icon\":\"close\"}"},
            {"Leave without asking", "reset_back_button_control", "{}"},
            {"Start over", "restart_web", "{}"},
            {"Restart module", "restart_module", "{}"},
            {"Close", "exit_web", "{}"},
            {"Close module", "exit_module", "{}"},
            {"Take PAN photo", "take_picture", "{\"file_name\":\"pan_card\",\"camera\":\"rear\"}"},
            {"Upload PAN photo", "pick_picture", "{\"file_name\":\"pan_card\"}"},
            {"Record video", "take_video", "{\"file_name\":\"ipv_video\",\"camera\":\"front\"}"},
            {"Upload video", "pick_video", "{\"file_name\":\"ipv_video\"}"},
            {"Upload bank statement", "get_pdf", "{\"file_name\":\"bank_statement\"}"},
            {"Upload address proof", "get_blob", "{\"file_name\":\"address_proof\",\"mime_types\":[\"application/pdf\",\"image/*\"]}"},
            {"Download NAV list", "download_on_device", "{\"url\":\"" + web + "docs/nav.csv\",\"file_name\":\"nav.csv\"}"},
            {"Sign", "open_canvas", "{\"file_name\":\"signature\"}"},
            {"Sign mandate", "open_canvas", "{\"file_name\":\"otm-sign\"}"},
            {"Set up mandate", "third_party_redirect", "{\"show_toolbar\":true,\"title\":\"Bank mandate\",\"icon\":\"close\","
                    + "\"data\":{\"type\":\"mandate\",\"bank\":\"Central Bank\"},\"dialog\":{\"message\":\"Cancel the mandate setup?\","
                    + "\"action\":[{\"action_name\":\"positive\",\"action_text\":\"Yes\",\"action_type\":\"redirect\",\"redirect_url\":\""
                    + web + "mandate/status\"},{\"action_name\":\"negative\",\"action_text\":\"No\",\"action_type\":\"dismiss\",\"redirect_url\":\"\"}]}}"},
            {"Share", "share_text", "{\"title\":\"Share via\",\"subject\":\"Direct mutual funds\",\"message\":\"I invest in direct mutual funds with Central Bank: " + web + "\"}"},
            {"Copy folio number", "show_toast", "{\"message\":\"Folio number copied\"}"},
            {"Save draft", "show_snack", "{\"message\":\"Draft saved\"}"},
            {"About direct plans", "show_info_dialog", "{\"message\":\"Direct plans carry no distributor commission.\"}"},
            {"Track", "event_callback", "{\"event_name\":\"fund_viewed\",\"scheme\":\"NIFTY50-DG\"}"},
            {"Load partner data", "get_data", "{}"},
            {"Partner code", "get_partner_code", "{}"},
        };
        StringBuilder html = new StringBuilder("<!doctype html><html><head><title>Investments</title><script>"
                + "var API='https://" + API_HOST + "';"
                + "function bridge(a){Android.callbackNative(a);}"
                + "function load(){fetch(API+'/api/user/getaccountsnapshot',{credentials:'include'})"
                + ".then(function(r){return r.json();}).then(function(b){window.snapshot=b;})"
                + ".catch(function(){bridge(document.getElementById('expired').dataset.action);});"
                + "document.querySelectorAll('button[data-action]').forEach(function(b){b.onclick=function(){bridge(b.dataset.action);};});}"
                + "function invest(){fetch(API+'/api/invest',{method:'POST',credentials:'include',body:JSON.stringify("
                + "{scheme:document.getElementById('scheme').value,amount:+document.getElementById('amount').value})})"
                + ".then(function(r){return r.json();}).then(function(o){bridge(JSON.stringify({action:'make_bank_payment',action_data:o}));});}"
                + "</script></head><body onload=\"load()\"><h1>Investments</h1><p>Your portfolio</p>"
                + "<select id=\"scheme\">");
        for (JsonElement e : schemes) {
            JsonObject s = e.getAsJsonObject();
            html.append("<option value=\"").append(s.get("code").getAsString()).append("\">").append(s.get("name").getAsString()).append("</option>");
        }
        html.append("</select><input id=\"amount\" type=\"number\" value=\"5000\"><button onclick=\"invest()\">Invest now</button>")
                .append("<label>Attach document <input type=\"file\"></label>")
                .append("<template id=\"expired\" data-action='{\"action\":\"session_expired\",\"action_data\":{}}'>Session expired</template>");
        for (String[] a : actions) {
            html.append("<button data-action='{\"action\":\"").append(a[1]).append("\",\"action_data\":").append(a[2]).append("}'>")
                    .append(a[0]).append("</button>");
        }
        TlsServer.reply(exchange, 200, "text/html; charset=utf-8", html.append("</body></html>").toString());
    }

    /**
     * The page the SDK opens with the bank payment's result (redirect_url?data=...): a paid order
     * allots the user units of the scheme at its NAV, a failed one is marked so.
     */
    private synchronized void paymentStatus(HttpExchange exchange, JsonObject payment) throws IOException {
        JsonObject order = orders.get(string(payment, "invest_id"));
        if (order == null || !"PAYMENT_PENDING".equals(order.get("status").getAsString())) {
            TlsServer.reply(exchange, 404, "text/html; charset=utf-8", "<html><body>No order waiting for payment</body></html>");
            return;
        }
        JsonObject scheme = scheme(order.get("scheme").getAsString());
        boolean paid = payment.has("paymnentstatus") && payment.get("paymnentstatus").getAsBoolean()
                && payment.has("amount") && payment.get("amount").getAsLong() == order.get("amount").getAsLong();
        String text;
        if (paid) {
            order.addProperty("status", "PAID");
            order.addProperty("transaction_id", string(payment, "transactionId"));
            double units = Math.round(order.get("amount").getAsDouble() / scheme.get("nav").getAsDouble() * 1000) / 1000.0;
            for (JsonElement e : users) {
                JsonObject u = e.getAsJsonObject();
                if (order.get("user_id").getAsString().equals(string(u, "user_id"))) {
                    JsonObject h = new JsonObject();
                    h.addProperty("scheme", scheme.get("name").getAsString());
                    h.addProperty("units", units);
                    h.addProperty("nav", scheme.get("nav").getAsDouble());
                    h.addProperty("invested", order.get("amount").getAsDouble());
                    u.getAsJsonArray("holdings").add(h);
                }
            }
            text = "Payment received: " + units + " units of " + scheme.get("name").getAsString() + " allotted";
        } else {
            order.addProperty("status", "PAYMENT_FAILED");
            text = "Payment failed: your order " + order.get("invest_id").getAsString() + " was not placed";
        }
        TlsServer.reply(exchange, 200, "text/html; charset=utf-8", "<!doctype html><html><body><h1>Investment</h1><p>" + text + "</p></body></html>");
    }

    private static String query(HttpExchange exchange, String name) {
        String raw = exchange.getRequestURI().getRawQuery();
        for (String part : raw == null ? new String[0] : raw.split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0 && part.substring(0, eq).equals(name)) {
                return java.net.URLDecoder.decode(part.substring(eq + 1), java.nio.charset.StandardCharsets.UTF_8);
            }
        }
        return "{}";
    }

    // ---- common -------------------------------------------------------------------------------

    /** The session named by the plutus-session cookie, if its plutus-auth cookie matches. */
    private Session session(HttpExchange exchange) {
        Map<String, String> cookies = new HashMap<>();
        List<String> headers = exchange.getRequestHeaders().get("Cookie");
        if (headers != null) {
            for (String header : headers) {
                for (String part : header.split(";")) {
                    int eq = part.indexOf('=');
                    if (eq > 0) cookies.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
                }
            }
        }
        Session s = sessions.get(cookies.getOrDefault("plutus-session", ""));
        return s != null && s.auth.equals(cookies.get("plutus-auth")) ? s : null;
    }

    private static JsonObject result(String key, String value) {
        JsonObject r = new JsonObject();
        r.addProperty(key, value);
        return r;
    }

    private void replyEnvelope(HttpExchange exchange, int statusCode, JsonObject result) throws Exception {
        JsonObject response = new JsonObject();
        response.addProperty("status_code", statusCode);
        response.add("result", result);
        JsonObject doc = new JsonObject();
        doc.addProperty("pfwstatus_code", 200);
        doc.add("pfwresponse", response);
        JsonObject body = new JsonObject();
        body.addProperty("_encr_payload", encrypt(doc.toString()));
        TlsServer.reply(exchange, 200, "application/json", body.toString());
    }

    private Cipher cipher(int mode) throws Exception {
        Charset charset = Charset.forName(envelope.get("charset").getAsString());
        byte[] key = new String(Base64.getMimeDecoder().decode(envelope.get("aes_key_base64").getAsString()), charset).getBytes(charset);
        Cipher cipher = Cipher.getInstance(envelope.get("transformation").getAsString());
        cipher.init(mode, new SecretKeySpec(key, envelope.get("algorithm").getAsString()),
                new IvParameterSpec(envelope.get("iv").getAsString().getBytes(charset)));
        return cipher;
    }

    private String encrypt(String text) throws Exception {
        Charset charset = Charset.forName(envelope.get("charset").getAsString());
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(charset)));
    }

    private String decrypt(String base64) throws Exception {
        Charset charset = Charset.forName(envelope.get("charset").getAsString());
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(base64)), charset);
    }

    private String token() {
        byte[] bytes = new byte[18];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

}
