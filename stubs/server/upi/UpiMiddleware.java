// Stand-in for the UPI app's middleware (https://api.example:9443/upi_cug/Middleware/Services/Request).
// It speaks the envelope of the app's ServerRequestTask: the request {data1, data2, crc, deviceID,
// mobileNo, ...} carries the JSON {action, subAction, inputParam, sessionId, ...} AES-GCM
// encrypted with a PBKDF2 key (before registration from the app's bootstrap password, after it
// from the session key; salt = the device id); the reply is {"output": the same encryption of
// {status, msg, responseParameter, sessionId}, "crc": its checksum, and the payload again under
// "data", the name the app's push-registration alarm reads}. State (customers, devices,
// passcode hashes, accounts, balances, VPAs, transactions, pending collects) is seeded from
// stubs/data/upi.json; every answer is worked out from the request and that state. It also plays
// the bank's SMS gateway: the registration SMS the phone sends reaches receiveSms, and the OTPs it
// sends wait in the outbox for the phone network (takeSms).
package upi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import stubs.TlsServer;

public final class UpiMiddleware {
    public static final int PORT = 9443;
    public static final String PATH = "/upi_cug/Middleware/Services/Request";
    public static final String SEED = "stubs/data/upi.json";

    private static HttpsServer server;
    private static UpiState state;
    /** The calls answered, "action/subAction", in order (added by the server's threads while a test reads them). */
    public static final List<String> calls = new CopyOnWriteArrayList<>();

    private UpiMiddleware() {
    }

    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        state = new UpiState(new JSONObject(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8)));
        calls.clear();
        server = TlsServer.create(PORT);
        server.createContext(PATH, UpiMiddleware::handle);
        server.start();
    }

    /** Stops serving; a call still being answered finishes first (so the lock is not held here). */
    public static void stop() {
        HttpsServer running;
        synchronized (UpiMiddleware.class) {
            running = server;
            server = null;
        }
        if (running != null) {
            running.stop(0);
        }
    }

    public static UpiState state() {
        return state;
    }

    /** An SMS the phone sent to the bank's long number. */
    public static void receiveSms(String fromMobileNo, String text) {
        state.receiveSms(fromMobileNo, text);
    }

    /** The next SMS the bank sends to this mobile number, or null. */
    public static String takeSms(String mobileNo) {
        return state.takeSms(mobileNo);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String reply;
        try {
            reply = answer(TlsServer.body(exchange));
        } catch (Exception e) {
            reply = "";
        }
        TlsServer.reply(exchange, reply.isEmpty() ? 400 : 200, "application/json", reply);
    }

    static synchronized String answer(String body) throws Exception {
        JSONObject envelope = new JSONObject(body);
        String deviceId = envelope.optString("deviceID");
        String data1 = envelope.optString("data1");
        // The key the app used: the bootstrap one before registration, else its session key
        // (empty between registration and login).
        List<String> passwords = new ArrayList<>();
        passwords.add(UpiCrypto.bootstrapPassword());
        passwords.addAll(state.sessionKeys(deviceId));
        passwords.add("");
        String key = null;
        String plain = null;
        for (String password : passwords) {
            String candidate = UpiCrypto.deriveKey(password, deviceId);
            plain = UpiCrypto.decrypt(data1, candidate);
            if (plain != null) {
                key = candidate;
                break;
            }
        }
        if (plain == null || !UpiCrypto.crc(plain).equals(envelope.optString("crc"))) {
            return "";
        }
        JSONObject request = new JSONObject(plain);
        calls.add(request.optString("action") + "/" + request.optString("subAction"));
        JSONObject response = state.handle(request, deviceId);
        String text = response.toString();
        JSONObject reply = new JSONObject();
        reply.put("output", UpiCrypto.encrypt(text, key));
        reply.put("crc", UpiCrypto.crc(text));
        // The push-registration alarm (FCMAlarm) reads the same payload under "data".
        reply.put("data", reply.getString("output"));
        return reply.toString();
    }
}
