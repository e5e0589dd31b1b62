// Stand-in for the investment SDK's servers: its API host (partner login, ping, logout, account
// snapshot) and its web app host (the prepare page and the web app page the SDK's WebView shows;
// the page reads the user's data from the API host).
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
        if (!"/".equals(path)) {
            TlsServer.reply(exchange, 404, "text/html; charset=utf-8", "<html><body>Not found</body></html>");
            return;
        }
        // The web app itself: a page that reads the user's data from the API host with the
        // session cookies the SDK set for it, and talks to the SDK through window.Android.
        TlsServer.reply(exchange, 200, "text/html; charset=utf-8", "<!doctype html><html><head><title>Investments</title>"
                + "<script>function load(){fetch('https://" + API_HOST + "/api/user/getaccountsnapshot',{credentials:'include'})"
                + ".then(function(r){return r.json();}).then(function(b){window.snapshot=b;});}</script>"
                + "</head><body onload=\"load()\"><h1>Investments</h1><p>Your portfolio</p>"
                + "<button onclick=\"Android.callbackNative(JSON.stringify({action:'show_top_bar',"
                + "action_data:{title:'Invest',icon:'back'}}))\">Invest now</button></body></html>");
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
