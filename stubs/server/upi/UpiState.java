// Part of the UPI middleware stand-in (stubs/server/upi): its state, seeded from stubs/data/upi.json,
// and the answer to each action/subAction the UPI app sends.
package upi;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.ArrayDeque;
import java.util.Base64;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UpiState {
    private final JSONObject settings;
    /** Registered customers by mobile number. */
    public final Map<String, JSONObject> customers = new HashMap<>();
    /** Bank accounts of mobile numbers not yet registered for UPI. */
    private final Map<String, List<JSONObject>> bankAccounts = new HashMap<>();
    /** Registration SMS received: verification code -> mobile number. */
    private final Map<String, String> smsCodes = new HashMap<>();
    /** Device binding in progress by mobile number: {verificationCode, deviceId, otp, verified}. */
    private final Map<String, JSONObject> bindings = new HashMap<>();
    /** SMS waiting for the phone, by mobile number (the server adds, the test takes: both hold the lock). */
    private final Map<String, Deque<String>> outbox = new HashMap<>();
    /** Open sessions: session id -> mobile number; and by device. */
    public final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> deviceSessions = new HashMap<>();
    /** Passcode reset in progress by mobile number: {sessionId, otp, otpVerified, accountVerified}. */
    private final Map<String, JSONObject> resets = new HashMap<>();
    private final KeyPair listKey;
    private final SecureRandom random = new SecureRandom();
    public final UpiPsp psp = new UpiPsp(this);
    final UpiAccountServices accountServices = new UpiAccountServices(this);
    public final UpiNumberServices upiNumbers = new UpiNumberServices();

    UpiState(JSONObject seed) throws Exception {
        settings = seed.getJSONObject("settings");
        psp.load(seed);
        accountServices.load(seed);
        UpiCrypto.sha1Key = settings.getString("sha1Key");
        UpiCrypto.defaultKey = settings.getString("defaultKey");
        JSONArray seedCustomers = seed.optJSONArray("customers");
        for (int i = 0; seedCustomers != null && i < seedCustomers.length(); i++) {
            JSONObject c = seedCustomers.getJSONObject(i);
            c.put("mpinHash", UpiCrypto.passcodeHash(salt(), c.getString("passcode")));
            c.remove("passcode");
            if (!c.has("pendingCollects")) {
                c.put("pendingCollects", new JSONArray());
            }
            customers.put(c.getString("mobileNo"), c);
        }
        JSONArray accounts = seed.optJSONArray("newAccounts");
        for (int i = 0; accounts != null && i < accounts.length(); i++) {
            JSONObject a = accounts.getJSONObject(i);
            bankAccounts.computeIfAbsent(a.getString("mobileNo"), k -> new ArrayList<>()).add(a);
        }
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        listKey = generator.generateKeyPair();
    }

    private String salt() {
        return settings.optString("salt");
    }

    List<String> sessionKeys(String deviceId) {
        List<String> keys = new ArrayList<>();
        String session = deviceSessions.get(deviceId);
        if (session != null) {
            keys.add(session);
        }
        return keys;
    }

    void receiveSms(String from, String text) {
        String[] words = text.trim().split("\\s+");
        smsCodes.put(words[words.length - 1], normalise(from));
    }

    synchronized String takeSms(String mobileNo) {
        Deque<String> queue = outbox.get(normalise(mobileNo));
        return queue == null ? null : queue.poll();
    }

    synchronized void sendSms(String mobileNo, String text) {
        outbox.computeIfAbsent(normalise(mobileNo), k -> new ArrayDeque<>()).add(text);
    }

    /** 12-digit form with the country code, as the app keeps it. */
    static String normalise(String mobileNo) {
        String digits = mobileNo == null ? "" : mobileNo.replaceAll("[^0-9]", "");
        return digits.length() == 10 ? "91" + digits : digits;
    }

    String otp() {
        return String.format("%06d", random.nextInt(1000000));
    }

    private static JSONObject reply(String status, String msg) throws Exception {
        JSONObject r = new JSONObject();
        r.put("status", status);
        if (msg != null) {
            r.put("msg", msg);
        }
        return r;
    }

    private static JSONObject ok(JSONObject parameters) throws Exception {
        JSONObject r = reply("00", "Success");
        r.put("responseParameter", parameters == null ? new JSONObject() : parameters);
        return r;
    }

    /** The customer whose open session this request carries, or null. */
    private JSONObject sessionCustomer(JSONObject request, String deviceId) {
        String sessionId = request.optString("sessionId");
        String mobileNo = sessions.get(sessionId);
        if (mobileNo == null || !sessionId.equals(deviceSessions.get(deviceId))) {
            return null;
        }
        return customers.get(mobileNo);
    }

    JSONObject handle(JSONObject request, String deviceId) throws Exception {
        String action = request.optString("action");
        String sub = request.optString("subAction");
        JSONObject in = request.optJSONObject("inputParam");
        if (in == null) {
            in = new JSONObject();
        }
        switch (action + "/" + sub) {
            case "MobileService/CheckUpdate":
                return checkUpdate(in, deviceId);
            case "MobileService/getMobileNoForSendSMS":
                return mobileNoForSms(in, deviceId);
            case "MobileService/verifyOtpForSendSMS":
                return verifySmsOtp(in, deviceId);
            case "MobileService/resendOtpForSendSMS":
                return resendSmsOtp(in, deviceId);
            case "MobileService/RegisterMobile":
                return registerMobile(in, deviceId);
            case "MobileService/verifyMpin":
                return verifyMpin(in, deviceId);
            case "MobileService/ChangeExpiredAccessCode":
                return changeExpiredAccessCode(in, deviceId);
            case "MobileService/GenerateBioMetricToken":
                return biometricToken(in, deviceId);
            case "MobileService/LogOut":
                return logOut(request, deviceId);
            case "MobileService/updateNftnId":
                return updateNotificationId(in, deviceId);
            case "PasscodeService/getAccountListForResetPassCode":
                return resetAccountList(in, deviceId);
            case "PasscodeService/verifyAccountNumberForPasscode":
                return resetVerifyAccount(in, deviceId);
            case "PasscodeService/generateOtpForPasscode":
                return resetSendOtp(in, deviceId);
            case "PasscodeService/verifyOtpForPasscode":
                return resetVerifyOtp(in, deviceId);
            case "PasscodeService/deregisterForResetPasscode":
                return resetDeregister(in, deviceId);
            case "MobileService/UpdateAccessCode":
                return resetUpdateAccessCode(in, deviceId);
            case "ListKeysService/GetListKeysString":
                return ok(new JSONObject().put("RESULT", listKeysXml()));
            case "PSPService/GetToken":
                return getToken(in);
            default:
                break;
        }
        JSONObject customer = sessionCustomer(request, deviceId);
        if (customer == null) {
            return reply("01", "Your session has expired. Please log in again.");
        }
        switch (action + "/" + sub) {
            case "PaymentAddress/GetPaymentAddressList":
                return paymentAddressList(customer);
            case "MobileService/getCountPendingCollectReq":
                return ok(new JSONObject().put("countPendingCollectReq", String.valueOf(psp.pendingCount(customer))));
            case "PSPService/BalanceEnquiry":
                return balanceEnquiry(customer, in);
            case "TransactionLog/TransactionHistory":
                return transactionHistory(customer);
            case "MobileService/ChangeAccessCode":
                return changeAccessCode(customer, in);
            case "MobileService/DeRegisterMobile":
                return deregister(customer, in, deviceId);
            default:
                JSONObject answer = psp.handle(customer, action + "/" + sub, in);
                if (answer == null) answer = accountServices.handle(customer, action + "/" + sub, in);
                if (answer == null) answer = upiNumbers.handle(customer, action + "/" + sub, in);
                return answer != null ? answer : reply("01", "Service not available: " + action + "/" + sub);
        }
    }

    private JSONObject checkUpdate(JSONObject in, String deviceId) throws Exception {
        String mobileNo = in.optString("mobileNo");
        if (!mobileNo.isEmpty()) {
            JSONObject c = customers.get(normalise(mobileNo));
            if (c == null || !deviceId.equals(c.optString("deviceId"))) {
                JSONObject r = reply("83", null);
                r.put("responseParameter", new JSONObject().put("msg", "This mobile number is registered on another device.")
                        .put("salt", salt()));
                return r;
            }
        }
        String version = in.optString("appVersion");
        boolean update = compare(version, settings.optString("latestVersion")) < 0;
        boolean force = compare(version, settings.optString("forceUpdateBelow")) < 0;
        return ok(new JSONObject().put("UpdateAvailable", update ? "Y" : "N").put("ForceUpdateFlag", force ? "Y" : "N")
                .put("LatestVersion", settings.optString("latestVersion")).put("salt", salt()));
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** SMSR asks whether its SMS with this verification code has come in, and from which number. */
    private JSONObject mobileNoForSms(JSONObject in, String deviceId) throws Exception {
        String code = in.optString("verificationCode");
        String mobileNo = smsCodes.remove(code);
        if (mobileNo == null) {
            return reply("01", "SMS not received yet");
        }
        JSONObject binding = new JSONObject().put("verificationCode", code).put("deviceId", deviceId).put("otp", otp());
        bindings.put(mobileNo, binding);
        sendSms(mobileNo, "Your UPI registration OTP is " + binding.getString("otp"));
        JSONObject c = customers.get(mobileNo);
        String status = c == null ? "00" : "03";
        return ok(new JSONObject().put("mobileNo", mobileNo).put("NavigationStatus", status));
    }

    private JSONObject verifySmsOtp(JSONObject in, String deviceId) throws Exception {
        String mobileNo = normalise(in.optString("mobileNo"));
        JSONObject binding = bindings.get(mobileNo);
        if (binding == null || !deviceId.equals(binding.optString("deviceId"))) {
            return reply("01", "Please register again");
        }
        String otp = UpiCrypto.decrypt(in.optString("otp"), UpiCrypto.deriveKey(binding.getString("verificationCode"), deviceId));
        if (otp == null || !otp.equals(binding.getString("otp"))) {
            return reply("01", "Invalid OTP");
        }
        binding.put("verified", true);
        JSONObject c = customers.get(mobileNo);
        if (c != null) {
            // A registered customer moves to this device; the passcode stays.
            c.put("deviceId", deviceId);
        }
        return reply("00", "OTP verified");
    }

    private JSONObject resendSmsOtp(JSONObject in, String deviceId) throws Exception {
        String mobileNo = normalise(in.optString("mobileNo"));
        JSONObject binding = bindings.get(mobileNo);
        if (binding == null || !binding.optString("verificationCode").equals(in.optString("verificationCode"))) {
            return reply("01", "Please register again");
        }
        binding.put("otp", otp());
        sendSms(mobileNo, "Your UPI registration OTP is " + binding.getString("otp"));
        return reply("00", "OTP sent");
    }

    private JSONObject openSession(JSONObject c, String deviceId, String keyPassword) throws Exception {
        String old = deviceSessions.remove(deviceId);
        if (old != null) {
            sessions.remove(old);
        }
        byte[] bytes = new byte[12];
        random.nextBytes(bytes);
        String sessionId = UpiCrypto.hex(bytes);
        sessions.put(sessionId, c.getString("mobileNo"));
        deviceSessions.put(deviceId, sessionId);
        JSONObject r = ok(new JSONObject().put("opstatus", "00").put("orgId", settings.optString("orgId")));
        r.put("sessionId", UpiCrypto.encrypt(sessionId, UpiCrypto.deriveKey(keyPassword, deviceId)));
        r.put("notificationCount", String.valueOf(psp.pendingCount(c)));
        return r;
    }

    private JSONObject registerMobile(JSONObject in, String deviceId) throws Exception {
        String mobileNo = normalise(in.optString("mobileNo"));
        JSONObject binding = bindings.get(mobileNo);
        if (binding == null || !binding.optBoolean("verified") || !deviceId.equals(binding.optString("deviceId"))) {
            return reply("05", "Mobile number not verified on this device");
        }
        String mpin = in.optString("mPIN");
        if (mpin.isEmpty()) {
            return reply("05", "Passcode missing");
        }
        String[] name = in.optString("custName").trim().split("\\s+", 2);
        JSONObject c = new JSONObject();
        c.put("mobileNo", mobileNo).put("firstName", name[0]).put("lastName", name.length > 1 ? name[1] : "")
                .put("email", in.optString("eMail")).put("question", in.optString("question"))
                .put("answer", in.optString("answer")).put("mpinHash", mpin).put("deviceId", deviceId)
                .put("notificationId", in.optJSONObject("device") == null ? "" : in.getJSONObject("device").optString("notiificationRecId"));
        JSONArray accounts = new JSONArray();
        JSONArray transactions = new JSONArray();
        for (JSONObject a : bankAccounts.getOrDefault(mobileNo, new ArrayList<>())) {
            JSONObject account = new JSONObject(a.toString());
            JSONArray t = account.optJSONArray("transactions");
            for (int i = 0; t != null && i < t.length(); i++) {
                transactions.put(t.get(i));
            }
            account.remove("transactions");
            account.remove("mobileNo");
            accounts.put(account);
        }
        c.put("accounts", accounts).put("transactions", transactions).put("pendingCollects", new JSONArray());
        customers.put(mobileNo, c);
        bindings.remove(mobileNo);
        return openSession(c, deviceId, mpin);
    }

    private JSONObject verifyMpin(JSONObject in, String deviceId) throws Exception {
        JSONObject c = customers.get(normalise(in.optString("mobileNo")));
        if (c == null || !deviceId.equals(c.optString("deviceId"))) {
            JSONObject r = reply("83", null);
            r.put("responseParameter", new JSONObject().put("msg", "This device is not registered for UPI."));
            return r;
        }
        String loginToken = in.optString("loginToken");
        boolean biometric = in.optString("mPIN").isEmpty() && !loginToken.isEmpty()
                && loginToken.equals(c.optString("biometricToken"));
        if (!biometric && !c.getString("mpinHash").equals(in.optString("mPIN"))) {
            return reply("05", "Incorrect passcode. Please try again.");
        }
        if (c.optBoolean("passcodeExpired")) {
            // opstatus 04: the app asks for a new passcode and sends ChangeExpiredAccessCode.
            return ok(new JSONObject().put("opstatus", "04"));
        }
        return openSession(c, deviceId, biometric ? loginToken : in.optString("mPIN"));
    }

    /** An expired passcode replaced at login (no session yet: the device binding identifies the customer). */
    private JSONObject changeExpiredAccessCode(JSONObject in, String deviceId) throws Exception {
        JSONObject c = deviceCustomer(in, deviceId);
        if (c == null) {
            return reply("05", "This mobile number is not registered on this device.");
        }
        if (!c.getString("mpinHash").equals(in.optString("oldAccessCode"))) {
            return reply("01", "Current passcode is incorrect");
        }
        if (in.optString("newAccessCode").isEmpty() || in.optString("newAccessCode").equals(in.optString("oldAccessCode"))) {
            return reply("01", "Choose a passcode different from the expired one");
        }
        c.put("mpinHash", in.optString("newAccessCode"));
        c.put("passcodeExpired", false);
        return reply("00", "Passcode changed successfully. Please log in with the new passcode.");
    }

    /**
     * A biometric login token: kept for the customer and sent encrypted with the key the app
     * derives from its stored mobile number and the device id; a verifyMpin without passcode
     * carrying it opens a session.
     */
    private JSONObject biometricToken(JSONObject in, String deviceId) throws Exception {
        JSONObject c = deviceCustomer(in, deviceId);
        if (c == null) {
            return reply("05", "This mobile number is not registered on this device.");
        }
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String token = UpiCrypto.hex(bytes);
        c.put("biometricToken", token);
        return ok(new JSONObject().put("token",
                UpiCrypto.encrypt(token, UpiCrypto.deriveKey(in.optString("mobileNo"), deviceId))));
    }

    private JSONObject logOut(JSONObject request, String deviceId) throws Exception {
        String session = deviceSessions.remove(deviceId);
        if (session != null) {
            sessions.remove(session);
        }
        return reply("00", "Logged out");
    }

    private JSONObject updateNotificationId(JSONObject in, String deviceId) throws Exception {
        JSONObject c = customers.get(normalise(in.optString("mobileNo")));
        if (c == null || !deviceId.equals(c.optString("deviceId"))) {
            return reply("01", "Device not registered");
        }
        c.put("notificationId", in.optString("notiificationRecId"));
        return reply("00", "Notification id updated");
    }

    /** The customer registered on this device under the request's mobile number, or null. */
    private JSONObject deviceCustomer(JSONObject in, String deviceId) {
        JSONObject c = customers.get(normalise(in.optString("mobileNo")));
        return c != null && deviceId.equals(c.optString("deviceId")) ? c : null;
    }

    /** The passcode reset this request continues (same reset session), or null. */
    private JSONObject reset(JSONObject in) {
        JSONObject r = resets.get(normalise(in.optString("mobileNo")));
        return r != null && r.optString("sessionId").equals(in.optString("sessionId")) ? r : null;
    }

    /** Forgotten passcode, step 1: the UPI IDs of the customer's accounts and a reset session. */
    private JSONObject resetAccountList(JSONObject in, String deviceId) throws Exception {
        JSONObject c = deviceCustomer(in, deviceId);
        if (c == null) {
            return reply("05", "This mobile number is not registered on this device.");
        }
        byte[] bytes = new byte[12];
        random.nextBytes(bytes);
        JSONObject r = new JSONObject().put("sessionId", UpiCrypto.hex(bytes));
        resets.put(c.getString("mobileNo"), r);
        JSONArray list = new JSONArray();
        JSONArray accounts = c.getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject a = accounts.getJSONObject(i);
            String number = a.getString("accountNumber");
            list.put(a.getString("vpa") + "|" + a.getString("bankName") + " XX" + number.substring(number.length() - 4));
        }
        return ok(new JSONObject().put("accountList", list).put("sessionId", r.getString("sessionId")));
    }

    /** Step 2: the customer proves the account by typing its full number. */
    private JSONObject resetVerifyAccount(JSONObject in, String deviceId) throws Exception {
        JSONObject c = deviceCustomer(in, deviceId);
        JSONObject r = reset(in);
        if (c == null || r == null) {
            return reply("01", "Please start the passcode reset again.");
        }
        JSONArray accounts = c.getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject a = accounts.getJSONObject(i);
            if (a.getString("vpa").equals(in.optString("paymentAddress"))
                    && a.getString("accountNumber").equals(in.optString("accNum"))) {
                r.put("accountVerified", true);
                return reply("00", "Account verified");
            }
        }
        return reply("01", "The account number does not match.");
    }

    /** Step 3: an OTP by SMS to the registered number. */
    private JSONObject resetSendOtp(JSONObject in, String deviceId) throws Exception {
        JSONObject c = deviceCustomer(in, deviceId);
        JSONObject r = reset(in);
        if (c == null || r == null || !r.optBoolean("accountVerified")) {
            return reply("01", "Please verify your account first.");
        }
        r.put("otp", otp());
        sendSms(c.getString("mobileNo"), "Your UPI passcode reset OTP is " + r.getString("otp"));
        return reply("00", "OTP sent");
    }

    private JSONObject resetVerifyOtp(JSONObject in, String deviceId) throws Exception {
        JSONObject c = deviceCustomer(in, deviceId);
        JSONObject r = reset(in);
        if (c == null || r == null || !r.has("otp")) {
            return reply("01", "Please start the passcode reset again.");
        }
        if (!r.getString("otp").equals(in.optString("otp"))) {
            return reply("01", "Invalid OTP");
        }
        r.put("otpVerified", true);
        return reply("00", "OTP verified");
    }

    /** Step 4: the new passcode, for the reset whose OTP was verified. */
    private JSONObject resetUpdateAccessCode(JSONObject in, String deviceId) throws Exception {
        JSONObject c = deviceCustomer(in, deviceId);
        JSONObject r = reset(in);
        if (c == null || r == null || !r.optBoolean("otpVerified") || in.optString("mPIN").isEmpty()) {
            return reply("01", "Please start the passcode reset again.");
        }
        c.put("mpinHash", in.optString("mPIN"));
        resets.remove(c.getString("mobileNo"));
        return reply("00", "Passcode reset successfully");
    }

    /** The customer gives up the reset and unlinks the device (the app then starts over). */
    private JSONObject resetDeregister(JSONObject in, String deviceId) throws Exception {
        JSONObject c = deviceCustomer(in, deviceId);
        if (c == null || reset(in) == null) {
            return reply("01", "Please start the passcode reset again.");
        }
        c.put("deviceId", "");
        resets.remove(c.getString("mobileNo"));
        return reply("00", "Device unlinked");
    }

    private JSONObject changeAccessCode(JSONObject c, JSONObject in) throws Exception {
        if (!c.getString("mpinHash").equals(in.optString("oldAccessCode"))) {
            return reply("01", "Current passcode is incorrect");
        }
        c.put("mpinHash", in.optString("newAccessCode"));
        return reply("00", "Passcode changed successfully");
    }

    private JSONObject deregister(JSONObject c, JSONObject in, String deviceId) throws Exception {
        if (!c.getString("mpinHash").equals(in.optString("mPIN"))) {
            return reply("01", "Incorrect passcode");
        }
        customers.remove(c.getString("mobileNo"));
        String session = deviceSessions.remove(deviceId);
        if (session != null) {
            sessions.remove(session);
        }
        return reply("00", "Your mobile number is de-registered");
    }

    String listKeysXml() {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><keys><key code=\"NPCI\" owner=\"NPCI\" ki=\""
                + settings.optString("keyIndex") + "\" type=\"PKI\"><keyValue>"
                + Base64.getEncoder().encodeToString(listKey.getPublic().getEncoded()) + "</keyValue></key></keys>";
    }

    /** The app's CL token: HMAC-SHA256 keyed with the challenge over deviceId|appId|mobileNumber. */
    private JSONObject getToken(JSONObject in) throws Exception {
        String[] parts = in.optString("credData").split("\\|");
        if (!"CHALLENGE".equals(in.optString("credType")) || parts.length != 4) {
            return reply("01", "Invalid token request");
        }
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(parts[3].getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        byte[] token = mac.doFinal((parts[0] + "|" + parts[1] + "|" + parts[2]).getBytes(StandardCharsets.UTF_8));
        return ok(new JSONObject().put("RESULT", Base64.getEncoder().encodeToString(token)));
    }

    /** The credential entered in the CL's PIN screen: txnId|entry|random, RSA with the list key. */
    String decryptCredential(String credData) {
        try {
            PrivateKey key = listKey.getPrivate();
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            String[] parts = new String(cipher.doFinal(Base64.getMimeDecoder().decode(credData)), StandardCharsets.UTF_8).split("\\|");
            return parts.length >= 2 ? parts[1] : null;
        } catch (Exception e) {
            return null;
        }
    }

    private JSONObject paymentAddressList(JSONObject c) throws Exception {
        if (c.has("addresses")) return UpiAccountServices.addressList(c);
        JSONArray list = new JSONArray();
        JSONArray accounts = c.getJSONArray("accounts");
        Set<String> listed = new HashSet<>();
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject a = accounts.getJSONObject(i);
            // Each address once, with its primary row: the first account it is linked to.
            if (!listed.add(a.getString("vpa"))) {
                continue;
            }
            list.put(UpiAccountServices.addressRow(a.getString("vpa"), a));
        }
        return ok(new JSONObject().put("addresslist", list));
    }

    private JSONObject balanceEnquiry(JSONObject c, JSONObject in) throws Exception {
        JSONArray accounts = c.getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject a = accounts.getJSONObject(i);
            if (a.getString("accountNumber").equals(in.optString("accNum"))) {
                String pin = decryptCredential(in.optString("credData"));
                if (!a.getString("upiPin").equals(pin)) {
                    return reply("01", "Incorrect UPI PIN");
                }
                return ok(new JSONObject().put("RESULT", a.getString("balance")));
            }
        }
        return reply("01", "Account not found");
    }

    private JSONObject transactionHistory(JSONObject c) throws Exception {
        JSONArray out = new JSONArray();
        JSONArray t = c.getJSONArray("transactions");
        for (int i = t.length() - 1; i >= 0; i--) {
            JSONObject x = t.getJSONObject(i);
            out.put(new JSONObject().put("TXNID", x.getString("txnId")).put("TYPE", x.getString("type"))
                    .put("AMOUNT", x.getString("amount")).put("PAYERADDR", x.getString("payer"))
                    .put("PAYEEADDR", x.getString("payee")).put("BENNAME", x.getString("name"))
                    .put("REMITTERNAME", x.getString("name")).put("REMARKS", x.optString("note"))
                    .put("TRNSTATUS", x.getString("status")).put("RRN", x.optString("rrn"))
                    .put("DATETIME", x.getString("dateTime")).put("PAYMENTMODE", "PAYMENTADDRESS").put("FAVOURITE", x.optString("favourite", "N"))
                    .put("REQUESTTYPE", x.optString("requestType", "PAY")));
        }
        return ok(new JSONObject().put("transactions", out));
    }
}
