// Stand-in for the account-aggregator API that the consent SDK talks to (host api.acme.example):
// POST /factory/v1/dp/mikt takes a consent request (bearer token of an allowed host app, its
// package in extraParams, the customer's mobile and a consent template) and opens a consent
// journey: {requestId, url}; the url is the consent page that the SDK's WebView shows, listing
// the customer's accounts; the page's approve/reject calls (POST /consent/{id}/approve|reject)
// settle the journey and answer the payload the page hands the SDK; its OTP calls (POST
// /consent/{id}/otp, /verify) text the customer an OTP (kept in an outbox, as the SMS gateway's)
// and check it. State (hosts, templates, customers and accounts, journeys) is seeded from
// stubs/data/aa.json.
package aa;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stubs.TlsServer;

public final class AaServer implements AutoCloseable {
    public static final String DATA = "stubs/data/aa.json";
    public static final String HOST = "api.acme.example";
    public static final String ADDRESS = "127.0.0.22";
    public static final int PORT = 443;

    private static final Pattern CONSENT = Pattern.compile("/consent/([A-Za-z0-9-]+)(/approve|/reject|/otp|/verify)?");

    private final HttpsServer server;
    private final JsonArray clients;
    private final JsonArray templates;
    private final JsonArray customers;
    /** requestId -> journey {requestId, mobile, templateId, packageName, status}. */
    private final Map<String, JsonObject> journeys = new ConcurrentHashMap<>();
    private final AtomicInteger sequence = new AtomicInteger(1000);
    /** mobile -> texts the AA sent to it, oldest first. */
    private final Map<String, java.util.Deque<String>> outbox = new ConcurrentHashMap<>();
    private final java.security.SecureRandom random = new java.security.SecureRandom();

    private AaServer(String dataFile) throws Exception {
        JsonObject data;
        try (Reader in = Files.newBufferedReader(Paths.get(dataFile))) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        clients = data.getAsJsonArray("clients");
        templates = data.getAsJsonArray("templates");
        customers = data.getAsJsonArray("customers");
        server = TlsServer.create(ADDRESS, PORT, TlsServer.KEYSTORE);
        server.createContext("/", this::handle);
    }

    public static AaServer start() throws Exception {
        return start(DATA);
    }

    public static AaServer start(String dataFile) throws Exception {
        AaServer aa = new AaServer(dataFile);
        aa.server.start();
        return aa;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** The status of a consent journey (PENDING, ACTIVE, REJECTED), or null if there is none. */
    public String status(String requestId) {
        JsonObject journey = journeys.get(requestId);
        return journey == null ? null : journey.get("status").getAsString();
    }

    /** Whether the customer of a consent journey proved the mobile number with the AA's OTP. */
    public boolean mobileVerified(String requestId) {
        JsonObject journey = journeys.get(requestId);
        return journey != null && journey.has("mobileVerified") && journey.get("mobileVerified").getAsBoolean();
    }

    /** The oldest text the AA sent to this mobile number that the phone has not taken yet, or null. */
    public String takeSms(String mobile) {
        java.util.Deque<String> texts = outbox.get(mobile);
        return texts == null ? null : texts.pollFirst();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            Matcher consent = CONSENT.matcher(path);
            if ("/factory/v1/dp/mikt".equals(path) && "POST".equals(method)) {
                openJourney(exchange);
            } else if (consent.matches()) {
                JsonObject journey = journeys.get(consent.group(1));
                if (journey == null) {
                    json(exchange, 404, error("NOT_FOUND", "The requested resource does not exist."));
                } else if (consent.group(2) == null && "GET".equals(method)) {
                    page(exchange, journey);
                } else if ("/otp".equals(consent.group(2)) && "POST".equals(method)) {
                    sendOtp(exchange, journey);
                } else if ("/verify".equals(consent.group(2)) && "POST".equals(method)) {
                    verifyOtp(exchange, journey, JsonParser.parseString(TlsServer.body(exchange)).getAsJsonObject());
                } else if (consent.group(2) != null && "POST".equals(method)) {
                    settle(exchange, journey, "/approve".equals(consent.group(2)));
                } else {
                    json(exchange, 405, error("BAD_REQUEST", "method not allowed"));
                }
            } else {
                json(exchange, 404, error("NOT_FOUND", "The requested resource does not exist."));
            }
        } catch (Exception e) {
            json(exchange, 500, error("INTERNAL_SERVER_ERROR", String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    private void openJourney(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : "";
        JsonObject client = find(clients, "token", token);
        if (client == null) {
            json(exchange, 401, error("UNAUTHORIZED", "A call was made with no or invalid authentication details."));
            return;
        }
        JsonObject request = JsonParser.parseString(TlsServer.body(exchange)).getAsJsonObject();
        JsonObject extra = request.has("extraParams") && request.get("extraParams").isJsonObject()
                ? request.getAsJsonObject("extraParams") : new JsonObject();
        String packageName = extra.has("packageName") ? extra.get("packageName").getAsString() : "";
        if (!client.getAsJsonArray("packages").contains(new com.google.gson.JsonPrimitive(packageName))) {
            json(exchange, 403, error("FORBIDDEN", "Host app " + packageName + " may not ask for consent"));
            return;
        }
        String templateId = string(request, "consentTemplateId");
        if (find(templates, "id", templateId) == null) {
            json(exchange, 400, error("BAD_REQUEST", "Unknown consent template " + templateId));
            return;
        }
        String requestId = "REQ-" + sequence.incrementAndGet();
        JsonObject journey = new JsonObject();
        journey.addProperty("requestId", requestId);
        journey.addProperty("mobile", string(request, "customerMobileNumber"));
        journey.addProperty("templateId", templateId);
        journey.addProperty("packageName", packageName);
        journey.addProperty("status", "PENDING");
        journeys.put(requestId, journey);
        JsonObject answer = new JsonObject();
        answer.addProperty("requestId", requestId);
        answer.addProperty("url", "https://" + HOST + "/consent/" + requestId);
        json(exchange, 200, answer);
    }

    /** The consent page: what is asked, and the customer's accounts that it would cover. */
    private void page(HttpExchange exchange, JsonObject journey) throws IOException {
        JsonObject template = find(templates, "id", journey.get("templateId").getAsString());
        JsonObject customer = find(customers, "mobile", journey.get("mobile").getAsString());
        StringBuilder html = new StringBuilder("<!doctype html><html><head><title>Consent</title><script>")
                .append("function settle(a){fetch(location.pathname+'/'+a,{method:'POST'}).then(function(r){return r.text();})")
                .append(".then(function(t){Android.anubhavExchange(a=='approve'?'app_success':'app_failure',t);});}")
                .append("function otp(){fetch(location.pathname+'/otp',{method:'POST'});}")
                .append("function verify(){fetch(location.pathname+'/verify',{method:'POST',body:JSON.stringify({otp:document.getElementById('otp').value})})")
                .append(".then(function(r){return r.text();}).then(function(t){Android.anubhavExchange('OTP_VERIFIED',t);});}")
                .append("function anubhavExchange(e,d){if(e=='OTP_DETECTED'){document.getElementById('otp').value=JSON.parse(d).value;verify();}}")
                .append("</script></head><body>")
                .append("<h1>Share your account data</h1><p>").append(template.get("purpose").getAsString()).append("</p><ul>");
        if (customer == null) {
            html.append("<li>No accounts found for ").append(journey.get("mobile").getAsString()).append("</li>");
        } else {
            for (JsonElement e : customer.getAsJsonArray("accounts")) {
                JsonObject a = e.getAsJsonObject();
                html.append("<li>").append(a.get("fipName").getAsString()).append(' ').append(a.get("type").getAsString())
                        .append(' ').append(a.get("mask").getAsString()).append("</li>");
            }
        }
        html.append("</ul><p>Verify your mobile number</p><button onclick=\"otp()\">Send OTP</button>")
                .append("<input id=\"otp\" placeholder=\"OTP\"><button onclick=\"verify()\">Verify</button>")
                .append("<button onclick=\"settle('approve')\">Approve</button>")
                .append("<button onclick=\"settle('reject')\">Reject</button></body></html>");
        TlsServer.reply(exchange, 200, "text/html; charset=utf-8", html.toString());
    }

    private void settle(HttpExchange exchange, JsonObject journey, boolean approve) throws IOException {
        if (!"PENDING".equals(journey.get("status").getAsString())) {
            json(exchange, 409, error("BAD_REQUEST", "Consent " + journey.get("requestId").getAsString() + " is "
                    + journey.get("status").getAsString()));
            return;
        }
        journey.addProperty("status", approve ? "ACTIVE" : "REJECTED");
        JsonObject payload = new JsonObject();
        payload.addProperty("requestId", journey.get("requestId").getAsString());
        if (approve) {
            payload.addProperty("status", "SUCCESS");
            payload.addProperty("consentStatus", "ACTIVE");
            JsonObject customer = find(customers, "mobile", journey.get("mobile").getAsString());
            payload.add("accounts", customer == null ? new JsonArray() : customer.getAsJsonArray("accounts"));
        } else {
            payload.addProperty("exitStatus", "DENY");
            payload.addProperty("errorCode", "CONSENT_REJECTED");
            payload.addProperty("errorType", "FLOW_ERROR");
            payload.addProperty("errorMessage", "The user did not grant necessary permissions for their account.");
        }
        json(exchange, 200, payload);
    }

    /** Texts the journey's customer a new six-digit OTP. */
    private void sendOtp(HttpExchange exchange, JsonObject journey) throws IOException {
        String code = String.format("%06d", random.nextInt(1_000_000));
        journey.addProperty("otp", code);
        String mobile = journey.get("mobile").getAsString();
        outbox.computeIfAbsent(mobile, m -> new java.util.concurrent.ConcurrentLinkedDeque<>())
                .add(code + " is your OTP to share your account data through ACME AA. Do not share it with anyone.");
        JsonObject answer = new JsonObject();
        answer.addProperty("requestId", journey.get("requestId").getAsString());
        answer.addProperty("otpSent", true);
        json(exchange, 200, answer);
    }

    /** Checks the OTP the page hands in ({otp}) against the one last texted. */
    private void verifyOtp(HttpExchange exchange, JsonObject journey, JsonObject request) throws IOException {
        if (!journey.has("otp") || !journey.get("otp").getAsString().equals(string(request, "otp"))) {
            json(exchange, 400, error("AA_OTP_INVALID", "AA indicated that the user-provided OTP code was invalid."));
            return;
        }
        journey.remove("otp");
        journey.addProperty("mobileVerified", true);
        JsonObject answer = new JsonObject();
        answer.addProperty("requestId", journey.get("requestId").getAsString());
        answer.addProperty("mobileVerified", true);
        json(exchange, 200, answer);
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject error(String code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("errorCode", code);
        e.addProperty("errorMessage", message);
        return e;
    }

    private static void json(HttpExchange exchange, int status, JsonObject body) throws IOException {
        TlsServer.reply(exchange, status, "application/json", body.toString());
    }
}
