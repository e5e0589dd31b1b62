// Stand-in for the bank app's mobility middleware (https://bankapi.example:8443/mobilityMiddleware/services/request,
// one POST endpoint). It speaks the envelope of the app's VolleyRequestQueue: the request
// {data1, data2, uniquerequestId, entityId, mobileNo, deviceOs, appVersion, deviceId} carries the
// request JSON {subAction, action, inputParam, sessionId...} in data1 and the header in data2,
// both AES-GCM encrypted (IV: the app's stored value, SHA-256 of its package name) with the PBKDF2
// key made from the request key (the stored mobile number, else SHA-256 of the device id) and the
// device id; uniquerequestId, mobileNo and deviceId are encrypted with the app's signature key
// (SHA-256 of its signing certificate). The reply is {"data": the same encryption of {status,
// msg, responseParameter, ...}}; status 09 ends a lapsed session, 08 answers a tampered envelope.
// State (customers with mobile number, device binding, MPIN, TPIN, user id, net-banking login,
// debit cards, branch tokens, accounts and balances, EFRMS answers, address, alerts; banners,
// versions, SMS gateway numbers) is seeded from stubs/data/bank.json; every answer is worked out
// from the request and that state. It also plays the bank's SMS gateway: the registration SMS
// the phone sends reaches receiveSms, and the OTPs it sends wait for the phone in takeSms.
package bank;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

import stubs.TlsServer;

public final class BankMiddleware {
    public static final int PORT = 8443;
    public static final String PATH = "/mobilityMiddleware/services/request";
    public static final String BANNERS = "/mobilityMiddleware/banners/";
    public static final String SEED = "stubs/data/bank.json";

    private static HttpsServer server;
    private static JSONObject seed;
    private static JSONObject settings;
    /** Customers by CIF (customer id); each is the seed's JSON object, changed in place. */
    private static final Map<String, JSONObject> customers = new LinkedHashMap<>();
    /** Open sessions by session id. */
    private static final Map<String, Session> sessions = new HashMap<>();
    /** Registration SMS received, by the device id it names: {mobile, otp, idType, id}. */
    private static final Map<String, JSONObject> smsBindings = new HashMap<>();
    /** OTPs sent, by reference number: {customerId, otp}. */
    private static final Map<String, JSONObject> otps = new HashMap<>();
    /** Biometric login tokens issued, by device id. */
    private static final Map<String, String> bioTokens = new HashMap<>();
    /** SMS waiting for the phone, by 10-digit mobile number. */
    private static final Map<String, Deque<String>> outbox = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();
    /** The subActions answered, in order. */
    public static final List<String> calls = new CopyOnWriteArrayList<>();

    /** The GCM IV of the app's fields, its signature key and its certificate's Base64 text. */
    private static String iv;
    private static String appKey;
    private static String certBase64;

    private static final class Session {
        final String customerId;
        final String deviceId;
        long lastSeen = System.currentTimeMillis();

        Session(String customerId, String deviceId) {
            this.customerId = customerId;
            this.deviceId = deviceId;
        }
    }

    private BankMiddleware() {
    }

    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        seed = new JSONObject(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8));
        settings = seed.getJSONObject("settings");
        customers.clear();
        sessions.clear();
        smsBindings.clear();
        otps.clear();
        bioTokens.clear();
        outbox.clear();
        calls.clear();
        JSONArray list = seed.getJSONArray("customers");
        for (int i = 0; i < list.length(); i++) {
            JSONObject c = list.getJSONObject(i);
            customers.put(c.getString("customerId"), c);
        }
        iv = sha256Hex(settings.getString("appPackage").getBytes(StandardCharsets.UTF_8)).substring(0, 16);
        String pem = new String(Files.readAllBytes(Paths.get(settings.getString("signingCertificate"))), StandardCharsets.US_ASCII);
        certBase64 = pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        appKey = sha256Hex(Base64.getDecoder().decode(certBase64)).substring(0, 16);
        server = TlsServer.create(PORT);
        server.createContext(PATH, BankMiddleware::handle);
        server.createContext(BANNERS, BankMiddleware::banner);
        server.createContext("/mobilityMiddleware/upload/", RequestServices::upload);
        server.start();
    }

    /** Stops serving; a call still being answered finishes first. */
    public static void stop() {
        HttpsServer running;
        synchronized (BankMiddleware.class) {
            running = server;
            server = null;
        }
        if (running != null) {
            running.stop(0);
        }
    }

    /** A customer's state by CIF (the stand-in's own object: reading it shows the bank's books). */
    public static synchronized JSONObject customer(String customerId) {
        return customers.get(customerId);
    }

    /** A top-level section of the seed as loaded at this start (an area's state, changed in place). */
    public static synchronized JSONObject section(String name) throws org.json.JSONException {
        return seed.getJSONObject(name);
    }

    /** A customer's state in an area's section ("customers" by CIF), made on first use, with each named list there. */
    static synchronized JSONObject areaState(String area, JSONObject c, String... lists) throws Exception {
        JSONObject customers = section(area).getJSONObject("customers");
        JSONObject s = customers.optJSONObject(c.getString("customerId"));
        if (s == null) {
            s = new JSONObject();
            customers.put(c.getString("customerId"), s);
        }
        for (String list : lists) {
            if (!s.has(list)) {
                s.put(list, new JSONArray());
            }
        }
        return s;
    }

    /** The app's signature key (its fields encrypted under Utilities.getAppHash). */
    static String appKey() {
        return appKey;
    }

    /** Has the fraud-risk engine ask this customer its challenge questions at the next login. */
    public static synchronized void challengeNextLogin(String customerId) {
        try {
            customers.get(customerId).getJSONObject("efrms").put("challenge", true);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * An SMS the phone sent to the bank's long number (VMN1/VMN2): the registration SMS
     * "CBIPROD " + Base64(AES(CBI|deviceId|env|code|idType|id)) binds that device to the
     * sender's mobile number until MobileVerificationService asks for it; any other SMS goes to
     * the MMID keywords (TransferServices.sms).
     */
    public static synchronized void receiveSms(String fromMobile, String text) {
        try {
            bindBySms(fromMobile, text);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void bindBySms(String fromMobile, String text) throws org.json.JSONException {
        String[] words = text.trim().split("\\s+", 2);
        String plain = words.length < 2 ? null : decrypt(words[1], appKey);
        if (words.length == 2 && (plain == null || !plain.startsWith("CBI|"))) {
            plain = ctrDecrypt(words[1]);
        }
        if (plain == null || !plain.startsWith("CBI|")) {
            try {
                TransferServices.sms(fromMobile, text);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return;
        }
        String[] f = plain.split("\\|", -1);
        if (f.length < 6 || !words[0].equals(f[2])) {
            return;
        }
        JSONObject binding = new JSONObject();
        binding.put("mobile", mobile(fromMobile));
        binding.put("otp", f[3]);
        binding.put("idType", f[4]);
        binding.put("id", f[5].trim());
        smsBindings.put(f[1], binding);
    }

    /** Queues an SMS from the bank to this mobile number. */
    static void sendSms(String mobileNo, String text) {
        outbox.computeIfAbsent(mobile(mobileNo), k -> new ArrayDeque<>()).add(text);
    }

    /** The next SMS the bank sent to this mobile number (an OTP), or null. */
    public static synchronized String takeSms(String mobileNo) {
        Deque<String> queue = outbox.get(mobile(mobileNo));
        return queue == null ? null : queue.poll();
    }

    // ---- HTTP -----------------------------------------------------------------------------

    private static void handle(HttpExchange exchange) throws IOException {
        String reply;
        try {
            reply = "POST".equals(exchange.getRequestMethod()) ? answer(TlsServer.body(exchange)) : "";
        } catch (Exception e) {
            reply = "";
        }
        TlsServer.reply(exchange, reply.isEmpty() ? 400 : 200, "application/json", reply);
    }

    /** The login screen's banner images: a plain picture in the banner's colour. */
    private static void banner(HttpExchange exchange) throws IOException {
        try {
            sendBanner(exchange);
        } catch (org.json.JSONException e) {
            TlsServer.reply(exchange, 500, "text/plain", "");
        }
    }

    private static void sendBanner(HttpExchange exchange) throws IOException, org.json.JSONException {
        String name = exchange.getRequestURI().getPath().substring(BANNERS.length()).replace(".png", "");
        JSONArray banners = settings.getJSONArray("banners");
        for (int i = 0; i < banners.length(); i++) {
            JSONObject b = banners.getJSONObject(i);
            if (b.getString("id").equals(name)) {
                BufferedImage image = new BufferedImage(720, 300, BufferedImage.TYPE_INT_RGB);
                int rgb = Color.decode(b.getString("colour")).getRGB();
                for (int y = 0; y < image.getHeight(); y++) {
                    for (int x = 0; x < image.getWidth(); x++) {
                        image.setRGB(x, y, rgb);
                    }
                }
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, png.size());
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(png.toByteArray());
                }
                return;
            }
        }
        TlsServer.reply(exchange, 404, "text/plain", "");
    }

    static synchronized String answer(String body) throws Exception {
        JSONObject envelope = new JSONObject(body);
        String deviceId = decrypt(envelope.optString("deviceId"), appKey);
        if (deviceId == null) {
            return "";
        }
        // The request key: the stored mobile number when the app has one, else the device id's hash.
        List<String> requestKeys = new ArrayList<>();
        String mobileNo = envelope.has("mobileNo") ? decrypt(envelope.getString("mobileNo"), appKey) : null;
        if (mobileNo != null && !mobileNo.isEmpty()) {
            requestKeys.add(mobileNo);
        }
        requestKeys.add(sha256Hex(deviceId.getBytes(StandardCharsets.UTF_8)).substring(0, 16));
        String key = null;
        String plain = null;
        for (String requestKey : requestKeys) {
            String candidate = generateKey(requestKey, deviceId);
            plain = decrypt(envelope.optString("data1"), candidate);
            if (plain != null) {
                key = candidate;
                break;
            }
        }
        if (plain == null) {
            return "";
        }
        JSONObject request = new JSONObject(plain);
        String subAction = request.optString("subAction");
        calls.add(subAction);
        JSONObject reply;
        String header = decrypt(envelope.optString("data2"), key);
        String uniqueId = decrypt(envelope.optString("uniquerequestId"), appKey);
        String[] idParts = uniqueId == null ? new String[0] : uniqueId.split("\\|", -1);
        if (header == null || !deviceId.equals(new JSONObject(header).optString("deviceId"))
                || idParts.length != 5 || !deviceId.equals(idParts[1]) || !subAction.equals(idParts[4])) {
            reply = status("08", "Something went wrong. Please try again later.");
        } else {
            reply = dispatch(subAction, request, deviceId, key);
        }
        return new JSONObject().put("data", encrypt(reply.toString(), key)).toString();
    }

    // ---- the services ---------------------------------------------------------------------

    /**
     * An area's services (one class each in this package, its state in its section of the seed):
     * the answer to a subAction of its own, or null. customer is the signed-in customer, null
     * before login; a service that needs one answers expired() then.
     */
    interface Area {
        JSONObject answer(String subAction, JSONObject customer, JSONObject in, String key) throws Exception;
    }

    private static final Area[] AREAS = {
        CardServices::answer,
        AccountServices::answer,
        TransferServices::answer,
        SchemeServices::answer,
        ValueAddedServices::answer,
        ChequeAndSettingServices::answer,
        RequestServices::answer,
        ProfileServices::answer,
    };

    static JSONObject expired() throws Exception {
        return status("09", "Your session has expired. Please login again.");
    }

    private static JSONObject dispatch(String subAction, JSONObject request, String deviceId, String key) throws Exception {
        JSONObject in = request.optJSONObject("inputParam");
        if (in == null) {
            in = new JSONObject();
        }
        Session session = session(request, deviceId);
        JSONObject signedIn = session == null ? null : customers.get(session.customerId);
        switch (subAction) {
            case "CheckUpdateService":
                return checkUpdate(in);
            case "MobileVerificationService":
                return mobileVerification(in, deviceId);
            case "AtmCardVerificationService":
            case "NetBankingVerificationService":
            case "RegisterViaBranchTokenService":
                return verifyProduct(subAction, in, deviceId);
            case "CompleteRegistrationService":
                return completeRegistration(in, deviceId, key);
            case "ResetTransactionPin":
                return resetTpin(signedIn != null ? signedIn : byMobile(in.optString("mobileNo")), signedIn != null, in, deviceId, key);
            case "CustomerLogin":
            case "CustomerLoginService":
            case "CustomerUserIdLogin":
                return login(subAction, in, deviceId, key);
            case "GenerateBioMetricToken":
                return biometricToken(in, deviceId);
            case "GetBannerImages":
                return bannerImages();
            case "CIFValidation":
                return cifValidation(in, deviceId);
            case "OtpGenerationService":
                return otpGeneration(signedIn != null ? signedIn : identify(in), signedIn != null, in, deviceId);
            case "OTPValidation":
                return otpValidation(signedIn != null ? signedIn : identify(in), in, deviceId);
            case "EFRMSUploadAnswer":
                return efrmsUpload(signedIn != null ? signedIn : identify(in), signedIn != null, in, deviceId);
            case "EFRMSForgetQ":
                return efrmsForget(signedIn != null ? signedIn : identify(in), signedIn != null, deviceId);
            case "ChangeLoginPinService":
                return changeMpin(signedIn, in, deviceId, key);
            case "Logout":
                if (session != null) {
                    sessions.values().remove(session);
                }
                return status("00", "Logout successfully");
            default:
                break;
        }
        for (Area area : AREAS) {
            JSONObject reply = area.answer(subAction, signedIn, in, key);
            if (reply != null) {
                return reply;
            }
        }
        // The services of a signed-in customer.
        if (signedIn == null) {
            return expired();
        }
        switch (subAction) {
            case "EFRMSQuestionnaire":
                return efrmsQuestionnaire(signedIn);
            case "FetchAddressService":
                return ok("Success", address(signedIn));
            case "FetchAllAccountsService":
                return allAccounts(signedIn);
            case "BalanceEnquiryService":
                return balance(signedIn, in);
            case "AlertMessageService":
                return alerts(signedIn);
            case "deregister":
                return deregister(signedIn, in, deviceId, key);
            case "LoyaltyRewardsServices": {
                JSONObject p = new JSONObject();
                p.put("token", rewards.RewardsApi.start().ssoTokenFor(signedIn.getString("customerId")));
                p.put("expiresIn", "600");
                return ok("Success", p);
            }
            case "KeepMeAlive":
                return status("00", "Session extended");
            default:
                return status("01", "The service " + subAction + " is not available.");
        }
    }

    private static JSONObject checkUpdate(JSONObject in) throws Exception {
        String version = in.optString("appVersion");
        boolean older = compareVersions(version, settings.getString("latestVersion")) < 0;
        boolean forced = compareVersions(version, settings.getString("minVersion")) < 0;
        JSONObject p = new JSONObject();
        p.put("forceUpdateFlag", forced ? "Y" : "N");
        p.put("latestVersion", settings.getString("latestVersion"));
        p.put("appUrl", settings.getString("appUrl"));
        p.put("updateAvailable", older ? "Y" : "N");
        p.put("CENT_EEZ_MSG", settings.optString("notice"));
        p.put("VMN1", settings.getString("vmn1"));
        p.put("VMN2", settings.getString("vmn2"));
        p.put("UPLOAD_URL", settings.getString("uploadUrl"));
        if (settings.has("popUpAfterLogin")) {
            JSONObject popUp = new JSONObject();
            popUp.put("status", "00");
            popUp.put("responseParameter", new JSONObject().put("alertDetails", settings.getJSONObject("popUpAfterLogin")));
            p.put("popUpAfterLogin", popUp);
        }
        return ok(older ? "A new version " + settings.getString("latestVersion") + " of the app is available." : "You are using the latest version.", p);
    }

    private static JSONObject mobileVerification(JSONObject in, String deviceId) throws Exception {
        JSONObject sms = smsBindings.get(deviceId);
        if (sms == null || !sms.getString("otp").equals(in.optString("verificationCode"))) {
            return status("9999", "Your SMS has not reached the bank yet. Please wait.");
        }
        boolean byAccount = in.has("accountno");
        String id = (byAccount ? in.optString("accountno") : in.optString("customerId")).trim();
        if (!id.equals(sms.getString("id")) || !sms.getString("idType").equals(byAccount ? "A" : "C")) {
            return status("01", "The details entered do not match the SMS sent from your phone.");
        }
        JSONObject c = byAccount ? byAccount(id) : customers.get(id);
        if (c == null) {
            return status("01", "No customer found with this " + (byAccount ? "account number." : "CIF number."));
        }
        if (!mobile(c.getString("mobileNo")).equals(sms.getString("mobile"))) {
            return status("01", "The SMS was not sent from the mobile number registered with this " + (byAccount ? "account." : "CIF."));
        }
        smsBindings.remove(deviceId);
        c.put("pendingDevice", deviceId);
        c.put("authenticationNo", token(8));
        JSONObject p = new JSONObject();
        p.put("authenticationNo", c.getString("authenticationNo"));
        p.put("customerId", c.getString("customerId"));
        p.put("mobileNo", c.getString("mobileNo"));
        p.put("customerName", c.getString("name"));
        p.put("emailId", c.optString("email"));
        p.put("isRegUpi", c.optString("isRegUpi", "N"));
        p.put("isRegMbanking", c.has("mpin") ? "Y" : "N");
        p.put("IsMigratedUser", "N");
        p.put("preferredName", c.getString("userId"));
        return ok("Mobile number verified successfully.", p);
    }

    /** Debit card, net-banking login or branch token: the second factor of registration and of the forgot flows. */
    private static JSONObject verifyProduct(String subAction, JSONObject in, String deviceId) throws Exception {
        JSONObject c = customers.get(in.optString("customerId"));
        if (c == null || !mobile(c.getString("mobileNo")).equals(mobile(in.optString("mobileNo")))) {
            return status("01", "Customer details not found.");
        }
        boolean registering = deviceId.equals(c.optString("pendingDevice"));
        if (!registering && !deviceId.equals(c.optString("device"))) {
            return status("01", "Please verify your mobile number by SMS first.");
        }
        String msg;
        if (subAction.equals("AtmCardVerificationService")) {
            String number = credential(in.optString("cardno"), appKey);
            boolean found = false;
            JSONArray cards = c.optJSONArray("cards");
            for (int i = 0; cards != null && i < cards.length(); i++) {
                JSONObject card = cards.getJSONObject(i);
                found |= card.getString("number").equals(number) && card.getString("expiry").equals(in.optString("expiryDate"));
            }
            if (!found) {
                return status("01", "Invalid debit card number or expiry date.");
            }
            msg = "Debit card verified successfully.";
        } else if (subAction.equals("NetBankingVerificationService")) {
            JSONObject nb = c.optJSONObject("netBanking");
            if (nb == null || !nb.getString("userName").equalsIgnoreCase(in.optString("userName").trim())
                    || !nb.getString("password").equals(credential(in.optString("password"), appKey))) {
                return status("01", "Invalid internet banking user id or password.");
            }
            msg = "Internet banking credentials verified successfully.";
        } else {
            JSONArray tokens = c.optJSONArray("branchTokens");
            int index = -1;
            for (int i = 0; tokens != null && i < tokens.length(); i++) {
                if (tokens.getString(i).equalsIgnoreCase(in.optString("branchToken").trim())) {
                    index = i;
                }
            }
            if (index < 0) {
                return status("01", "Invalid or expired branch token.");
            }
            tokens.remove(index);
            msg = "Branch token verified successfully.";
        }
        if (registering) {
            bind(c, deviceId);
        }
        c.put("verified", deviceId);
        return ok(msg, new JSONObject().put("isAlreadyRegistered", c.has("mpin") ? "true" : "false"));
    }

    /** The device becomes the customer's one registered device; the old device's sessions end. */
    private static void bind(JSONObject c, String deviceId) throws Exception {
        String old = c.optString("device");
        c.put("device", deviceId);
        c.remove("pendingDevice");
        if (!old.isEmpty() && !old.equals(deviceId)) {
            bioTokens.remove(old);
        }
        endSessions(c);
    }

    private static JSONObject completeRegistration(JSONObject in, String deviceId, String key) throws Exception {
        JSONObject c = customers.get(in.optString("customerId"));
        if (c == null || !deviceId.equals(c.optString("device")) || !deviceId.equals(c.optString("verified"))) {
            return status("01", "Your registration could not be verified. Please register again.");
        }
        String mpin = credential(in.optString("mpin"), key);
        String tpin = credential(in.optString("credData"), key);
        if (!mpin.matches("\\d{4}") || !tpin.matches("\\d{8,}")) {
            return status("01", "MPIN must have 4 digits and transaction PIN at least 8 digits.");
        }
        c.put("mpin", mpin);
        c.put("tpin", tpin);
        c.put("failedLogins", 0);
        c.remove("mpinExpired");
        c.remove("tpinExpired");
        c.put("biometric", "Y".equals(in.optString("biometricEnabled")));
        String name = in.optString("preferedLoginName").trim();
        if (!name.isEmpty() && byUserId(name) == null) {
            c.put("userId", name);
        }
        JSONObject p = new JSONObject();
        p.put("isGenerateTPin", "N");
        p.put("preferredName", c.getString("userId"));
        p.put("solID", c.getString("solID"));
        return ok("You have registered for mobile banking successfully.", p);
    }

    private static JSONObject resetTpin(JSONObject c, boolean signedIn, JSONObject in, String deviceId, String key) throws Exception {
        if (c == null || !deviceId.equals(c.optString("device")) || (!signedIn && !deviceId.equals(c.optString("verified")))) {
            return status("01", "Please verify yourself before setting the transaction PIN.");
        }
        String tpin = credential(in.optString("credData"), key);
        if (!tpin.matches("\\d{8,}")) {
            return status("01", "Transaction PIN must have at least 8 digits.");
        }
        c.put("tpin", tpin);
        c.remove("tpinExpired");
        c.remove("verified");
        return status("00", "Your transaction PIN has been set successfully.");
    }

    private static JSONObject login(String subAction, JSONObject in, String deviceId, String key) throws Exception {
        boolean byUserId = subAction.equals("CustomerUserIdLogin");
        JSONObject c = byUserId ? byUserId(in.optString("userId").trim()) : byMobile(in.optString("mobileNo"));
        if (c == null) {
            return byUserId ? status("01", "Invalid user id or MPIN.")
                    : status("01", "This mobile number is not registered for mobile banking.").put("responseCode", "DE");
        }
        if (!deviceId.equals(c.optString("device")) || !c.has("mpin")) {
            return status("01", "This device is not registered for mobile banking. Please register again.").put("responseCode", "DE");
        }
        int allowed = settings.getInt("mpinAttempts");
        if (c.optInt("failedLogins") >= allowed) {
            return status("02", "Your MPIN is blocked after " + allowed + " wrong attempts. Please reset it with Forgot MPIN.");
        }
        String seed;
        if ("Y".equals(in.optString("isBiometric")) || "Y".equals(in.optString("biometricEnabled"))) {
            String token = bioTokens.get(deviceId);
            String sent = in.optString("authenticationNo");
            if (token == null || !c.optBoolean("biometric", true) || !(sent.isEmpty() || sent.equals(token))) {
                return status("01", "Biometric login is not available. Please login with your MPIN.");
            }
            seed = token;
        } else {
            String pin = credential(in.optString("mpin"), key);
            if (!pin.equals(c.getString("mpin"))) {
                int failed = c.optInt("failedLogins") + 1;
                c.put("failedLogins", failed);
                if (failed >= allowed) {
                    return status("02", "Your MPIN is blocked after " + allowed + " wrong attempts. Please reset it with Forgot MPIN.");
                }
                return status("01", "Invalid MPIN. " + (allowed - failed) + " attempt(s) left.");
            }
            seed = sha256Hex(pin.getBytes(StandardCharsets.UTF_8));
        }
        c.put("failedLogins", 0);
        if (c.optBoolean("mpinExpired")) {
            return status("03", "Your MPIN has expired. Please set a new MPIN with Forgot MPIN.");
        }
        endSessions(c);
        String sessionId = token(32);
        sessions.put(sessionId, new Session(c.getString("customerId"), deviceId));
        boolean tpinSet = c.has("tpin") && !c.optBoolean("tpinExpired");
        JSONObject reply = tpinSet ? status("00", "Login successful")
                : status("05", "Your transaction PIN has expired. Please set a new transaction PIN.");
        reply.put("sessionId", encrypt(sessionId, generateKey(seed, deviceId)));
        JSONObject info = new JSONObject();
        info.put("mobileNo", c.getString("mobileNo"));
        info.put("customerId", c.getString("customerId"));
        info.put("ifsc", c.getString("ifsc"));
        info.put("branch", c.getString("branch"));
        info.put("email", c.optString("email"));
        info.put("dob", c.optString("dob"));
        info.put("id", c.optString("id"));
        info.put("cKYCNo", c.optString("cKYCNo"));
        info.put("customerType", c.optString("customerType"));
        JSONObject p = new JSONObject();
        p.put("lastLogin", c.optString("lastLogin"));
        p.put("isTpinSet", tpinSet ? "Y" : "N");
        p.put("feedbackRequired", c.optString("feedbackRequired", "N"));
        p.put("customerInfo", info);
        reply.put("responseParameter", p);
        c.put("lastLogin", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format(new Date()));
        return reply;
    }

    private static JSONObject biometricToken(JSONObject in, String deviceId) throws Exception {
        JSONObject c = byMobile(in.optString("mobileNo"));
        if (c == null || !deviceId.equals(c.optString("device")) || !c.has("mpin")) {
            return status("01", "This device is not registered for mobile banking.");
        }
        String token = token(16);
        bioTokens.put(deviceId, token);
        return ok("Success", new JSONObject().put("authenticationNo", token));
    }

    private static JSONObject bannerImages() throws Exception {
        JSONArray list = new JSONArray();
        JSONArray banners = settings.getJSONArray("banners");
        for (int i = 0; i < banners.length(); i++) {
            String id = banners.getJSONObject(i).getString("id");
            list.put(new JSONObject().put("imagePath", "https://bankapi.example:" + PORT + BANNERS + id + ".png"));
        }
        return ok("Success", new JSONObject().put("bannerList", list));
    }

    private static JSONObject cifValidation(JSONObject in, String deviceId) throws Exception {
        JSONObject c = customers.get(in.optString("customerId").trim());
        if (c == null || !mobile(c.getString("mobileNo")).equals(mobile(in.optString("mobileNo")))) {
            return status("01", "The CIF number does not match your registered mobile number.");
        }
        if (!deviceId.equals(c.optString("device"))) {
            return status("01", "This device is not registered for mobile banking.");
        }
        return ok("Success", new JSONObject());
    }

    private static JSONObject otpGeneration(JSONObject c, boolean signedIn, JSONObject in, String deviceId) throws Exception {
        if (c == null || (!signedIn && !deviceId.equals(c.optString("device")))) {
            return status("01", "Customer details not found.");
        }
        String otp = String.format("%06d", random.nextInt(1000000));
        String rrn = String.format("%012d", Math.abs(random.nextLong() % 1000000000000L));
        otps.put(rrn, new JSONObject().put("customerId", c.getString("customerId")).put("otp", otp));
        String purpose = in.optString("moduleName", "your request");
        outbox.computeIfAbsent(mobile(c.getString("mobileNo")), k -> new ArrayDeque<>())
                .add(otp + " is the OTP for " + purpose + ". Ref " + rrn + ". Do not share it with anyone.");
        return ok("OTP has been sent to your registered mobile number.", new JSONObject().put("rrn", rrn));
    }

    private static JSONObject otpValidation(JSONObject c, JSONObject in, String deviceId) throws Exception {
        JSONObject sent = otps.get(in.optString("rrn"));
        if (sent == null && c != null) {
            for (JSONObject o : otps.values()) {
                sent = o.getString("customerId").equals(c.getString("customerId")) ? o : sent;
            }
        }
        if (sent == null || (c != null && !c.getString("customerId").equals(sent.getString("customerId")))) {
            return status("01", "The OTP has expired. Please generate a new OTP.");
        }
        if (!sent.getString("otp").equals(in.optString("otp").trim())) {
            return status("01", "Invalid OTP. Please try again.");
        }
        otps.values().remove(sent);
        customers.get(sent.getString("customerId")).put("verified", deviceId);
        return status("00", "OTP verified successfully.");
    }

    private static JSONObject efrmsQuestionnaire(JSONObject c) throws Exception {
        JSONObject efrms = c.getJSONObject("efrms");
        if (!efrms.optBoolean("challenge")) {
            return status("00", "No challenge required.").put("responseCode", "00");
        }
        JSONObject answers = efrms.getJSONObject("answers");
        JSONArray list = answers.length() >= 4 ? questions(answers.keySet()) : questions(null);
        return ok("Please answer your challenge questions.", new JSONObject().put("EFRMSQuestionnaire", list)).put("responseCode", "02");
    }

    private static JSONObject efrmsUpload(JSONObject c, boolean signedIn, JSONObject in, String deviceId) throws Exception {
        if (c == null || (!signedIn && !deviceId.equals(c.optString("verified")))) {
            return status("01", "Please verify yourself before answering the challenge questions.");
        }
        JSONArray given = in.optJSONArray("fundDetailsParam");
        Map<String, String> answers = new LinkedHashMap<>();
        for (int i = 0; given != null && i < given.length(); i++) {
            JSONObject qa = given.getJSONObject(i);
            answers.put(qa.optString("question"), normaliseAnswer(qa.optString("answer")));
        }
        if (answers.size() < 4 || answers.containsValue("")) {
            return status("01", "Please answer at least 4 questions.");
        }
        JSONObject efrms = c.getJSONObject("efrms");
        JSONObject registered = efrms.getJSONObject("answers");
        boolean reset = "Y".equals(in.optString("flag", in.optString("isreset")));
        if (reset || registered.length() < 4) {
            if (!strings(settings.getJSONArray("efrmsQuestions")).containsAll(answers.keySet())) {
                return status("01", "Please choose questions from the list.");
            }
            efrms.put("answers", new JSONObject(answers));
            efrms.put("challenge", false);
            c.remove("verified");
            return status("00", "Your challenge questions have been saved successfully.");
        }
        for (Map.Entry<String, String> e : answers.entrySet()) {
            if (!e.getValue().equals(registered.optString(e.getKey(), null))) {
                return status("01", "The answers do not match our records.");
            }
        }
        efrms.put("challenge", false);
        return status("00", "Your answers have been verified successfully.");
    }

    private static JSONObject efrmsForget(JSONObject c, boolean signedIn, String deviceId) throws Exception {
        if (c == null || (!signedIn && !deviceId.equals(c.optString("verified")))) {
            return status("01", "Please verify yourself before resetting the challenge questions.");
        }
        return ok("Success", new JSONObject().put("EFRMSForgetQ", questions(null)));
    }

    /** The given questions, or the bank's whole list, as the app's question models. */
    private static JSONArray questions(java.util.Collection<String> chosen) throws Exception {
        JSONArray list = new JSONArray();
        for (String q : chosen == null ? strings(settings.getJSONArray("efrmsQuestions")) : chosen) {
            list.put(new JSONObject().put("question", q).put("isselected", false));
        }
        return list;
    }

    private static JSONObject changeMpin(JSONObject signedIn, JSONObject in, String deviceId, String key) throws Exception {
        if ("forget".equals(in.optString("transactionType"))) {
            JSONObject c = customers.get(in.optString("customerId"));
            if (c == null || !deviceId.equals(c.optString("device")) || !deviceId.equals(c.optString("verified"))) {
                return status("01", "Please verify yourself before resetting the MPIN.");
            }
            String mpin = credential(in.optString("mpin"), key);
            if (!mpin.matches("\\d{4}")) {
                return status("01", "MPIN must have 4 digits.");
            }
            c.put("mpin", mpin);
            c.put("failedLogins", 0);
            c.remove("mpinExpired");
            c.remove("verified");
            return status("00", "Your MPIN has been reset successfully. Please login with your new MPIN.");
        }
        if (signedIn == null) {
            return status("09", "Your session has expired. Please login again.");
        }
        if (!signedIn.getString("mpin").equals(credential(in.optString("oldMpin"), key))) {
            return status("01", "The old MPIN is incorrect.");
        }
        String mpin = credential(in.optString("newMpin"), key);
        if (!mpin.matches("\\d{4}")) {
            return status("01", "MPIN must have 4 digits.");
        }
        signedIn.put("mpin", mpin);
        return status("00", "Your MPIN has been changed successfully.");
    }

    static JSONObject address(JSONObject c) throws Exception {
        JSONObject a = copy(c.getJSONObject("address"));
        List<String> parts = new ArrayList<>();
        for (String k : new String[] {"Address", "Address1", "Address2", "Address3", "postalCode"}) {
            if (!a.optString(k).isEmpty()) {
                parts.add(a.optString(k));
            }
        }
        a.put("fullAddress", String.join(", ", parts));
        return a;
    }

    private static JSONObject allAccounts(JSONObject c) throws Exception {
        JSONArray list = new JSONArray();
        JSONArray accounts = c.getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject a = copy(accounts.getJSONObject(i));
            a.put("availableBalance", a.getString("balance"));
            a.put("customerName", c.getString("name"));
            a.put("ifsc", c.getString("ifsc"));
            a.put("branch", c.getString("branch"));
            list.put(a);
        }
        JSONObject p = new JSONObject().put("accountList", list).put("MAX_NO_OF_CHEQUE_BOOKS", settings.getString("maxChequeBooks"));
        p.put("upiList", TransferServices.upiAccounts(c));
        return ok("Success", p);
    }

    private static JSONObject balance(JSONObject c, JSONObject in) throws Exception {
        JSONObject a = account(c, in.optString("accNum"));
        if (a == null) {
            return status("01", "Account not found.");
        }
        JSONObject p = new JSONObject();
        p.put("availableBalance", a.getString("balance"));
        p.put("ledgerBalance", a.getString("ledgerBalance"));
        p.put("currencyCode", a.optString("currencyCode", "INR"));
        p.put("rrn", String.format("%012d", Math.abs(random.nextLong() % 1000000000000L)));
        p.put("transactionTime", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format(new Date()));
        return ok("Success", p);
    }

    private static JSONObject alerts(JSONObject c) throws Exception {
        JSONArray list = new JSONArray();
        JSONArray alerts = c.optJSONArray("alerts");
        for (int i = 0; alerts != null && i < alerts.length(); i++) {
            JSONObject a = copy(alerts.getJSONObject(i));
            a.put("id", a.getString("ALERT_ID"));
            a.put("mobileNo", c.getString("mobileNo"));
            a.put("entityId", "CBI");
            a.put("readFlag", a.optString("readFlag", "N"));
            list.put(a);
        }
        return ok("Success", new JSONObject().put("AlertDetails", list));
    }

    private static JSONObject deregister(JSONObject c, JSONObject in, String deviceId, String key) throws Exception {
        if (!c.has("tpin") || !c.getString("tpin").equals(credential(in.optString("credData"), key))) {
            return status("01", "Invalid transaction PIN.");
        }
        c.remove("device");
        bioTokens.remove(deviceId);
        endSessions(c);
        return status("00", "Your device has been de-registered from mobile banking.");
    }

    // ---- state helpers --------------------------------------------------------------------

    /** The open session the request names, for its device; touching it keeps it open. */
    private static Session session(JSONObject request, String deviceId) throws Exception {
        Session s = sessions.get(request.optString("sessionId"));
        long idle = settings.getLong("sessionMinutes") * 60_000L;
        if (s == null || !s.deviceId.equals(deviceId) || System.currentTimeMillis() - s.lastSeen > idle) {
            return null;
        }
        s.lastSeen = System.currentTimeMillis();
        return s;
    }

    private static void endSessions(JSONObject c) throws Exception {
        Iterator<Session> it = sessions.values().iterator();
        while (it.hasNext()) {
            if (it.next().customerId.equals(c.getString("customerId"))) {
                it.remove();
            }
        }
    }

    /** The customer a signed-out request names by CIF, else by mobile number. */
    private static JSONObject identify(JSONObject in) throws Exception {
        JSONObject c = customers.get(in.optString("customerId"));
        return c != null ? c : byMobile(in.optString("mobileNo"));
    }

    static JSONObject byMobile(String mobileNo) throws Exception {
        String wanted = mobile(mobileNo);
        for (JSONObject c : customers.values()) {
            if (!wanted.isEmpty() && mobile(c.getString("mobileNo")).equals(wanted)) {
                return c;
            }
        }
        return null;
    }

    static JSONObject byUserId(String userId) throws Exception {
        for (JSONObject c : customers.values()) {
            if (c.getString("userId").equalsIgnoreCase(userId)) {
                return c;
            }
        }
        return null;
    }

    static JSONObject byAccount(String accNum) throws Exception {
        for (JSONObject c : customers.values()) {
            if (account(c, accNum) != null) {
                return c;
            }
        }
        return null;
    }

    static JSONObject account(JSONObject c, String accNum) throws Exception {
        JSONArray accounts = c.getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            if (accounts.getJSONObject(i).getString("accNum").equals(accNum)) {
                return accounts.getJSONObject(i);
            }
        }
        return null;
    }

    /** The last 10 digits of a mobile number (the app keeps it without the country code). */
    static String mobile(String mobileNo) {
        String digits = mobileNo == null ? "" : mobileNo.replaceAll("[^0-9]", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    private static String normaliseAnswer(String answer) {
        return answer == null ? "" : answer.trim().replaceAll("\\s+", " ").toLowerCase(Locale.ROOT);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    static String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return String.format("%0" + bytes * 2 + "x", new BigInteger(1, b));
    }

    static JSONObject copy(JSONObject o) throws Exception {
        return new JSONObject(o.toString());
    }

    static List<String> strings(JSONArray array) throws Exception {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }

    static JSONObject status(String status, String msg) throws Exception {
        return new JSONObject().put("status", status).put("msg", msg);
    }

    static JSONObject ok(String msg, JSONObject parameters) throws Exception {
        return status("00", msg).put("responseParameter", parameters);
    }

    // ---- the app's cryptography -----------------------------------------------------------

    /** A credential field: encrypted under the given key by the app, or sent as typed. */
    static String credential(String value, String key) {
        String plain = decrypt(value, key);
        return plain != null ? plain : value;
    }

    /** AES/GCM/NoPadding, 128-bit tag, key = the 16 characters, IV = the app's stored value; Base64. */
    static String encrypt(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new GCMParameterSpec(128, iv.getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plain text, or null when the value was not encrypted under this key. */
    static String decrypt(String value, String key) {
        if (value == null || value.isEmpty() || key == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new GCMParameterSpec(128, iv.getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(value)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** The registration SMS's other form: AES/CTR under the signature key, IV = the certificate's Base64 text. */
    private static String ctrDecrypt(String value) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(appKey.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(certBase64.substring(0, 16).getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(value)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** PBKDF2WithHmacSHA512(password, salt, 100 iterations, 128 bits), Base64, first 16 characters. */
    static String generateKey(String password, String salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), 100, 128);
            byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA512").generateSecret(spec).getEncoded();
            return Base64.getEncoder().encodeToString(key).substring(0, 16);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String sha256Hex(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(data);
            return String.format("%064x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
