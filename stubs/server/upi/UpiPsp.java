// Part of the UPI middleware stand-in (stubs/server/upi): the PSP switch behind a logged-in
// customer's UPI jobs. It keeps, in the customer objects of UpiState, the UPI PINs of the linked
// accounts (set with a bank OTP and the debit card or an Aadhaar OTP, changed with the old PIN),
// and answers each request from that state. Credentials arrive as the NPCI library stand-in
// encrypts them (UpiState.decryptCredential).
package upi;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UpiPsp {
    private final UpiState state;
    /** Accounts at this and other banks that customers pay (payees and merchants). */
    private JSONArray directory = new JSONArray();
    private JSONArray banks = new JSONArray();
    /** Collect requests (and mandate requests awaiting approval), each from a payee to the payer's UPI ID. */
    private JSONArray collects = new JSONArray();
    /** Mandates (UPI AutoPay): a payer's standing authority for a payee to collect up to an amount. */
    public JSONArray mandates = new JSONArray();
    /** The PSP's frequently asked questions (GetFAQ). */
    private JSONArray faq = new JSONArray();
    /** Merchant categories and states a merchant registers under (key, value pairs). */
    private JSONObject merchantKeys = new JSONObject();
    private long rrn = 402000000000L;
    /** The PSP's key for signing the QR codes it issues (GenerateQRSignature). */
    private final java.security.KeyPair qrKey;

    UpiPsp(UpiState state) {
        this.state = state;
        try {
            java.security.KeyPairGenerator generator = java.security.KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            qrKey = generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    void load(JSONObject seed) throws Exception {
        directory = seed.optJSONArray("directory") == null ? new JSONArray() : seed.getJSONArray("directory");
        banks = seed.getJSONObject("settings").optJSONArray("banks") == null ? new JSONArray()
                : seed.getJSONObject("settings").getJSONArray("banks");
        mandates = seed.optJSONArray("mandates") == null ? new JSONArray() : seed.getJSONArray("mandates");
        faq = seed.optJSONArray("faq") == null ? new JSONArray() : seed.getJSONArray("faq");
        merchantKeys = seed.optJSONObject("merchantKeys") == null ? new JSONObject() : seed.getJSONObject("merchantKeys");
        for (int i = 0; i < mandates.length(); i++) {
            mandates.getJSONObject(i).put("createdTime", now());
        }
        JSONArray seeded = seed.optJSONArray("collects");
        for (int i = 0; seeded != null && i < seeded.length(); i++) {
            JSONObject x = seeded.getJSONObject(i);
            collects.put(x.put("type", "COLLECT").put("status", "PENDING").put("requestTime", stamp(0))
                    .put("expiry", stamp(x.optInt("expiresInHours", 24) * 60)));
        }
    }

    /** The answer to a logged-in customer's request, or null when the PSP does not serve it. */
    JSONObject handle(JSONObject c, String service, JSONObject in) throws Exception {
        switch (service) {
            case "PSPService/GetPaymentAddressAccountsInfoList":
                return accountsInfo(c);
            case "PSPService/RequestOTP":
                return requestOtp(c, in);
            case "TransactionLog/TransactionIdList":
                return debitTransactions(c);
            case "Complaint/Register":
                return registerComplaint(c, in);
            case "Complaint/GetComplaintsForMobile":
                return complaints(c);
            case "IsMerchantService/GetMerchantKeysString":
                return ok("Success", merchantKeys);
            case "IsMerchantService/ViewMerchantInfo":
                return c.has("merchant") ? ok("Success", new JSONObject().put("merchantDetails", c.getJSONObject("merchant")))
                        : reply("01", "You are not registered as a merchant yet").put("responseParameter", merchantKeys);
            case "IsMerchantService/SubmitMerchantInfo":
                return registerMerchant(c, in);
            case "PSPService/GetFAQ":
                return ok("Success", new JSONObject().put("FAQ", faq));
            case "PaymentAddress/ValidateAadhaar":
                return validateAadhaar(c, in);
            case "PSPService/RegMobile":
                return setPin(c, in);
            case "PSPService/ChangeCredentials":
                return changePin(c, in);
            case "PSPService/ValidateAddress":
                return validateAddress(in);
            case "PSPService/GetBankDetailList":
                return ok("Success", new JSONObject().put("BankList", banks.toString()));
            case "PSPService/GetFavourites":
                return favourites(c);
            case "PSPService/AddFavourites":
                return addFavourite(c, in);
            case "PSPService/DeleteFavourites":
                return deleteFavourite(c, in);
            case "CheckTransaction/CheckTransaction":
                return checkTransaction(c, in);
            case "PSPService/addFavouriteTxnHistory":
                return favouriteTransaction(c, in);
            case "GenerateQRSignature/GenerateQRSignature":
                return ok("Success", new JSONObject().put("RESULT", sign(in.optString("qrData"))));
            case "GenerateQRSignature/ValidateQRSignature":
                return validateQr(in);
            case "FundTransfer/FundsTransfer":
                return "COLLECT".equals(in.optString("txnType")) ? collect(c, in) : pay(c, in);
            case "MandateService/getMandateTxnDetail":
                return mandateList(c, in);
            case "MandateService/payMandate":
            case "MandateService/editMandate":
                return createOrEditMandate(c, in);
            case "MandateService/acceptMandate":
                return answerMandate(c, in, true);
            case "MandateService/rejectMandate":
                return answerMandate(c, in, false);
            case "MandateService/pauseMandate":
                return changeMandate(c, in, "PAUSED", "The mandate is paused");
            case "MandateService/unPauseMandate":
                return changeMandate(c, in, "ACTIVE", "The mandate is active again");
            case "MandateService/revokeMandate":
                return changeMandate(c, in, "REVOKED", "The mandate is revoked");
            case "MandateService/checkMandate":
                return checkMandate(c, in);
            case "PSPService/RequestNotification":
                return notifications(c);
            case "PSPService/AcceptNotification":
                return acceptCollect(c, in);
            case "PSPService/RejectNotification":
                return decline(c, in, "REJECTED", "The request was rejected");
            case "PSPService/SpamNotification":
                return decline(c, in, "SPAM", "The request was reported as spam and rejected");
            case "PSPService/BlockNotification":
                return block(c, in);
            case "PSPService/SnoozeNotification":
                return snooze(c, in);
            case "PSPService/GetBlockNotificationList":
                return blockedList(c);
            case "PSPService/UnBlockNotification":
                return unblock(c, in);
            default:
                return null;
        }
    }

    static JSONObject reply(String status, String msg) throws Exception {
        return new JSONObject().put("status", status).put("msg", msg);
    }

    static JSONObject ok(String msg, JSONObject parameters) throws Exception {
        return reply("00", msg).put("responseParameter", parameters == null ? new JSONObject() : parameters);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The customer's linked account with this number, or null. */
    static JSONObject account(JSONObject c, String accountNumber) throws Exception {
        JSONArray accounts = c.getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            if (accounts.getJSONObject(i).getString("accountNumber").equals(accountNumber)) {
                return accounts.getJSONObject(i);
            }
        }
        return null;
    }

    /** The account's UPI PIN length: 4 at the bank itself (IFSC CBIN..., whose payments take the app's own 4-digit pad), else 6. */
    static int pinLength(JSONObject a) {
        return a.optString("ifsc").startsWith("CBIN") ? 4 : 6;
    }

    static String masked(String accountNumber) {
        return "XXXXXX" + accountNumber.substring(Math.max(0, accountNumber.length() - 4));
    }

    private JSONObject accountsInfo(JSONObject c) throws Exception {
        JSONArray list = new JSONArray();
        JSONArray accounts = c.getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject a = accounts.getJSONObject(i);
            list.put(new JSONObject().put("ACCNUMBER", a.getString("accountNumber"))
                    .put("MASKED_ACCNUMBER", masked(a.getString("accountNumber"))).put("IFSC", a.getString("ifsc"))
                    .put("ACCTYPE", a.getString("type")).put("BANK_NAME", a.getString("bankName"))
                    .put("NAME", fullName(c))
                    .put("FORMAT", "FORMAT1").put("AADHAAR_ENABLED", a.has("aadhaar") ? "Y" : "N")
                    .put("CRED_TYPE", "PIN").put("CRED_SUB_TYPE", "MPIN").put("CRED_DTYPE", "NUM")
                    .put("CRED_DLENGTH", String.valueOf(pinLength(a))).put("MBEBA", a.optString("upiPin").isEmpty() ? "N" : "Y"));
        }
        return ok("Success", new JSONObject().put("RESULT", list));
    }

    /** A bank OTP (and for BANK-UIDAI an Aadhaar OTP too) by SMS, to set the account's UPI PIN. */
    private JSONObject requestOtp(JSONObject c, JSONObject in) throws Exception {
        JSONObject a = account(c, in.optString("accNum"));
        if (a == null) {
            return reply("01", "Account not found");
        }
        String ending = a.getString("accountNumber").substring(a.getString("accountNumber").length() - 4);
        JSONObject pin = new JSONObject().put("otp", state.otp()).put("txnId", in.optString("txnID"));
        state.sendSms(c.getString("mobileNo"), "Your OTP to set the UPI PIN of account XX" + ending + " is " + pin.getString("otp"));
        if (in.optString("subtype").contains("UIDAI")) {
            if (!a.optBoolean("aadhaarValidated")) {
                return reply("01", "Please validate your Aadhaar number first");
            }
            pin.put("aadhaarOtp", state.otp());
            state.sendSms(c.getString("mobileNo"), "Your Aadhaar OTP is " + pin.getString("aadhaarOtp"));
        }
        a.put("setPin", pin);
        return ok("OTP sent", new JSONObject().put("OTP_TXN", in.optString("txnID")).put("OTP_TS", now()));
    }

    /** The first six digits of the Aadhaar number linked to the account. */
    private JSONObject validateAadhaar(JSONObject c, JSONObject in) throws Exception {
        JSONObject a = account(c, in.optString("accNum"));
        if (a == null || !a.optString("aadhaar").startsWith(in.optString("aadhaarNo"))) {
            return reply("01", "The Aadhaar number does not match the bank's records");
        }
        a.put("aadhaarValidated", true);
        return ok("Aadhaar verified", null);
    }

    /** Sets the UPI PIN: the bank OTP, then the debit card (last 6 digits and MMYY) or the Aadhaar OTP. */
    private JSONObject setPin(JSONObject c, JSONObject in) throws Exception {
        JSONObject a = account(c, in.optString("accNum"));
        JSONObject pin = a == null ? null : a.optJSONObject("setPin");
        if (pin == null) {
            return reply("01", "Please request an OTP first");
        }
        if (!pin.getString("otp").equals(state.decryptCredential(in.optString("credData")))) {
            return reply("01", "Incorrect OTP");
        }
        if (!in.optString("cardCredData").isEmpty()) {
            JSONObject card = a.optJSONObject("debitCard");
            if (card == null || !(card.getString("last6") + card.getString("expiry")).equals(state.decryptCredential(in.optString("cardCredData")))) {
                return reply("01", "Incorrect debit card details");
            }
        } else if (!in.optString("aadhaarOtpCredData").isEmpty()) {
            if (!pin.optString("aadhaarOtp").equals(state.decryptCredential(in.optString("aadhaarOtpCredData")))) {
                return reply("01", "Incorrect Aadhaar OTP");
            }
        } else {
            return reply("01", "Debit card details or an Aadhaar OTP are required");
        }
        String newPin = state.decryptCredential(in.optString("newCredData"));
        if (newPin == null || !newPin.matches("[0-9]{" + pinLength(a) + "}")) {
            return reply("01", "The UPI PIN must have " + pinLength(a) + " digits");
        }
        a.put("upiPin", newPin);
        a.remove("setPin");
        a.remove("aadhaarValidated");
        return ok("UPI PIN set successfully", null);
    }

    private JSONObject changePin(JSONObject c, JSONObject in) throws Exception {
        JSONObject a = account(c, in.optString("accNum"));
        if (a == null) {
            return reply("01", "Account not found");
        }
        if (!a.optString("upiPin").equals(state.decryptCredential(in.optString("credData")))) {
            return reply("01", "Incorrect UPI PIN");
        }
        String newPin = state.decryptCredential(in.optString("newCredData"));
        if (newPin == null || !newPin.matches("[0-9]{" + pinLength(a) + "}")) {
            return reply("01", "The UPI PIN must have " + pinLength(a) + " digits");
        }
        a.put("upiPin", newPin);
        return ok("UPI PIN changed successfully", null);
    }

    /** Every account a payment can reach: the registered customers' and the directory's. */
    private java.util.List<JSONObject> allAccounts() throws Exception {
        java.util.List<JSONObject> all = new java.util.ArrayList<>();
        for (JSONObject c : state.customers.values()) {
            JSONArray accounts = c.getJSONArray("accounts");
            for (int i = 0; i < accounts.length(); i++) {
                all.add(accounts.getJSONObject(i));
            }
        }
        for (int i = 0; i < directory.length(); i++) {
            all.add(directory.getJSONObject(i));
        }
        return all;
    }

    /** The account behind a payment address (UPI ID, UPI number@mapper.npci, account@IFSC.ifsc.npci, mobile@MMID.mmid.npci). */
    JSONObject resolve(String address) throws Exception {
        String a = address == null ? "" : address.trim().toLowerCase();
        for (JSONObject x : allAccounts()) {
            if (a.equals(x.optString("vpa").toLowerCase())
                    || a.equals(x.optString("upiNumber") + "@mapper.npci")
                    || a.equals((x.optString("accountNumber") + "@" + x.optString("ifsc") + ".ifsc.npci").toLowerCase())
                    || a.equals((x.optString("mobile") + "@" + x.optString("mmid") + ".mmid.npci").toLowerCase())) {
                return x;
            }
        }
        for (JSONObject c : state.customers.values()) {
            JSONObject x = ownAccount(c, a);
            if (x != null) {
                return x;
            }
        }
        return null;
    }

    /** The account holder's name: a directory entry's own, else the registered customer's. */
    String nameOf(JSONObject account) throws Exception {
        JSONObject c = account.has("name") ? null : holder(account);
        return c == null ? account.optString("name") : fullName(c);
    }

    static String fullName(JSONObject c) {
        return (c.optString("firstName") + " " + c.optString("lastName")).trim();
    }

    /** The payee's name (RESULT) and merchant code (CODE); for a UPI number, the number's details. */
    private JSONObject validateAddress(JSONObject in) throws Exception {
        JSONArray payees = in.optJSONArray("payeeDetails");
        String address = payees == null || payees.length() == 0 ? "" : payees.getJSONObject(0).optString("payeeAddr");
        JSONObject x = resolve(address);
        if (x == null) {
            return reply("01", address.endsWith("@mapper.npci") ? "This UPI number is not registered"
                    : address.endsWith(".ifsc.npci") ? "The account number or IFSC is not valid" : "The UPI ID is not valid");
        }
        JSONObject r = new JSONObject().put("RESULT", nameOf(x)).put("CODE", x.optString("code", "0000"));
        if (address.endsWith("@mapper.npci")) {
            r.put("address", x.optString("vpa")).put("upiAddress", x.optString("vpa")).put("cmid", x.optString("upiNumber"))
                    .put("name", nameOf(x)).put("ifsc", x.optString("ifsc"));
        }
        return ok("Success", r);
    }

    private String nextRrn() {
        return String.valueOf(++rrn);
    }

    static String money(double amount) {
        return String.format(java.util.Locale.ROOT, "%.2f", amount);
    }

    /** A transaction in the customer's history, as the seed keeps them. */
    static JSONObject record(JSONObject c, String txnId, String type, double amount, String payer, String payee,
                             String name, String note, String status, String rrn) throws Exception {
        JSONObject t = new JSONObject().put("txnId", txnId).put("type", type).put("amount", money(amount))
                .put("payer", payer).put("payee", payee).put("name", name).put("note", note).put("status", status)
                .put("rrn", rrn).put("dateTime", now());
        c.getJSONArray("transactions").put(t);
        return t;
    }

    /** The registered customer who holds this account, or null. */
    JSONObject holder(JSONObject account) throws Exception {
        for (JSONObject c : state.customers.values()) {
            JSONArray accounts = c.getJSONArray("accounts");
            for (int i = 0; i < accounts.length(); i++) {
                if (accounts.getJSONObject(i) == account) {
                    return c;
                }
            }
        }
        return null;
    }

    /** The customer's account behind one of their UPI IDs, or null. */
    static JSONObject ownAccount(JSONObject c, String vpa) throws Exception {
        if (c.has("addresses")) return UpiAccountServices.defaultAccount(c, vpa);
        JSONArray accounts = c.getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject a = accounts.getJSONObject(i);
            if (a.optString("vpa").equalsIgnoreCase(vpa)) {
                return a;
            }
        }
        return null;
    }

    /** The UPI PIN in a request: encrypted by the NPCI library (credCode NPCI) or as typed on the PSP's own PIN pad. */
    String pin(JSONObject in, String field) {
        String data = in.optString(field);
        return "NPCI".equals(in.optString("credCode")) ? state.decryptCredential(data) : data;
    }

    /** The payee account of one payee entry, by the payment mode. */
    private JSONObject payee(String mode, JSONObject p) throws Exception {
        switch (mode) {
            case "ACCOUNT":
                return resolve(p.optString("accNum") + "@" + p.optString("ifsc") + ".ifsc.npci");
            case "MOBILE":
                return resolve(p.optString("mobile") + "@" + p.optString("mmid") + ".mmid.npci");
            default:
                return resolve(p.optString("payeeAddr"));
        }
    }

    /** A payment: the UPI PIN of the payer's account, its balance, then each payee credited. */
    private JSONObject pay(JSONObject c, JSONObject in) throws Exception {
        String txnId = in.optString("txnID");
        String rrn = nextRrn();
        JSONObject time = new JSONObject().put("rrn", rrn)
                .put("responseTime", new SimpleDateFormat("dd MMM yy, HH:mm:ss", java.util.Locale.ENGLISH).format(new Date()));
        JSONObject a = ownAccount(c, in.optString("payerAddr"));
        if (a == null) {
            return reply("01", "The payer UPI ID is not linked to an account").put("responseParameter", time);
        }
        JSONArray payees = in.optJSONArray("payeeDetails");
        java.util.List<JSONObject> targets = new java.util.ArrayList<>();
        double total = 0;
        for (int i = 0; payees != null && i < payees.length(); i++) {
            JSONObject target = payee(in.optString("payMode"), payees.getJSONObject(i));
            if (target == null) {
                return reply("01", "The payee could not be found").put("responseParameter", time);
            }
            targets.add(target);
            total += Double.parseDouble(payees.getJSONObject(i).optString("txnAmount", "0"));
        }
        String name = targets.isEmpty() ? "" : nameOf(targets.get(0));
        String payerAddress = in.optString("payerAddr");
        String payeeAddress = targets.isEmpty() ? "" : payees.getJSONObject(0).optString("payeeAddr", targets.get(0).optString("vpa", targets.get(0).optString("accountNumber")));
        if (!a.optString("upiPin").equals(pin(in, "credData"))) {
            record(c, txnId, "DR", total, payerAddress, payeeAddress, name, in.optString("txnNote"), "FAILED", rrn);
            return reply("01", "Incorrect UPI PIN").put("responseParameter", time);
        }
        double balance = Double.parseDouble(a.getString("balance"));
        if (targets.isEmpty() || total <= 0 || total > balance) {
            record(c, txnId, "DR", total, payerAddress, payeeAddress, name, in.optString("txnNote"), "FAILED", rrn);
            return reply("01", targets.isEmpty() || total <= 0 ? "Enter an amount to pay" : "Insufficient balance")
                    .put("responseParameter", time);
        }
        a.put("balance", money(balance - total));
        for (int i = 0; i < targets.size(); i++) {
            JSONObject t = targets.get(i);
            double amount = Double.parseDouble(payees.getJSONObject(i).optString("txnAmount"));
            t.put("balance", money(Double.parseDouble(t.optString("balance", "0")) + amount));
            JSONObject other = holder(t);
            if (other != null) {
                record(other, txnId, "CR", amount, payerAddress, payees.getJSONObject(i).optString("payeeAddr", t.optString("vpa")),
                        fullName(c), in.optString("txnNote"), "COMPLETED", rrn);
            }
        }
        record(c, txnId, "DR", total, payerAddress, payeeAddress, name, in.optString("txnNote"), "COMPLETED", rrn);
        return ok("Payment successful", time);
    }

    static JSONArray list(JSONObject c, String name) throws Exception {
        if (!c.has(name)) {
            c.put(name, new JSONArray());
        }
        return c.getJSONArray(name);
    }

    private JSONObject favourites(JSONObject c) throws Exception {
        JSONArray out = new JSONArray();
        JSONArray f = list(c, "favourites");
        for (int i = 0; i < f.length(); i++) {
            JSONObject x = f.getJSONObject(i);
            out.put(new JSONObject().put("nickName", x.optString("nickName")).put("id",
                    new JSONObject().put("paymentAddress", x.optString("paymentAddress")).put("cmId", x.optString("cmId"))));
        }
        return ok("Success", new JSONObject().put("Favourites", out));
    }

    /** A favourite payee, by UPI ID or UPI number (payerAddr / payerCmid name the payee here). */
    private JSONObject addFavourite(JSONObject c, JSONObject in) throws Exception {
        String address = in.optString("payerAddr"), cmId = in.optString("payerCmid");
        JSONArray f = list(c, "favourites");
        for (int i = 0; i < f.length(); i++) {
            JSONObject x = f.getJSONObject(i);
            if ((!address.isEmpty() && address.equalsIgnoreCase(x.optString("paymentAddress")))
                    || (!cmId.isEmpty() && cmId.equals(x.optString("cmId")))) {
                return reply("01", "This payee is already added to the Favourite List");
            }
        }
        JSONObject target = resolve(address.isEmpty() ? cmId + "@mapper.npci" : address);
        if (target == null) {
            return reply("01", "The payee could not be found");
        }
        String nick = in.optString("nickName");
        f.put(new JSONObject().put("paymentAddress", target.optString("vpa")).put("cmId", cmId)
                .put("nickName", nick.isEmpty() ? nameOf(target) : nick));
        return ok("The payee was added to your favourites", null);
    }

    private JSONObject deleteFavourite(JSONObject c, JSONObject in) throws Exception {
        String address = in.optString("payerAddr"), cmId = in.optString("payerCmid");
        JSONArray f = list(c, "favourites");
        for (int i = 0; i < f.length(); i++) {
            JSONObject x = f.getJSONObject(i);
            if ((!address.isEmpty() && address.equalsIgnoreCase(x.optString("paymentAddress")))
                    || (!cmId.isEmpty() && cmId.equals(x.optString("cmId")))) {
                f.remove(i);
                return ok("The payee was removed from your favourites", null);
            }
        }
        return reply("01", "This payee is not in your favourites");
    }

    /** The customer's transaction with this id, or null. */
    static JSONObject transaction(JSONObject c, String txnId) throws Exception {
        JSONArray t = c.getJSONArray("transactions");
        for (int i = t.length() - 1; i >= 0; i--) {
            if (t.getJSONObject(i).optString("txnId").equals(txnId)) {
                return t.getJSONObject(i);
            }
        }
        return null;
    }

    /** The status of a transaction (UDIR check): its response code, remark, reference and complaint. */
    JSONObject checkTransaction(JSONObject c, JSONObject in) throws Exception {
        JSONObject t = transaction(c, in.optString("orgTxnID"));
        if (t == null) {
            return reply("01", "No transaction was found with this reference");
        }
        boolean done = "COMPLETED".equals(t.optString("status"));
        JSONObject r = new JSONObject().put("responseCode", done ? "000" : "001").put("status", t.optString("status"))
                .put("txnRemark", done ? "The payment was completed" : "The payment failed").put("rrn", t.optString("rrn"))
                .put("transactionId", t.optString("txnId")).put("txnDateTime", t.optString("dateTime"))
                .put("isMerchant", merchant(t.optString("payee")));
        JSONObject complaint = null;
        JSONArray complaints = list(c, "complaints");
        for (int i = 0; i < complaints.length(); i++) {
            if (complaints.getJSONObject(i).optString("transactionID").equals(t.optString("txnId"))) {
                complaint = complaints.getJSONObject(i);
            }
        }
        r.put("canRaiseComplaint", complaint == null && "DR".equals(t.optString("type"))).put("complaintRaised", complaint != null);
        if (complaint != null) {
            // The complaint's state, reference, date and description; its subject and the bank's comments in "complaintStatus".
            r.put("complaintState", complaint.optString("status")).put("complaintTxnId", complaint.optString("complaintNo"))
                    .put("complaintDate", complaint.optString("feedbackTime")).put("complaintMessage", complaint.optString("descritpion"))
                    .put("complaintStatus", new JSONObject().put("COMPLAINT_ID", complaint.optString("complaintNo"))
                            .put("STATUS", complaint.optString("status")).put("queryTpe", complaint.optString("subject"))
                            .put("COMPLAINT_REMARK", complaint.optString("comments")).put("msgUpper", complaint.optString("descritpion"))
                            .put("txnDateUpper", complaint.optString("feedbackTime")));
        }
        return ok("Success", r);
    }

    /** Marks a transaction of the history as a favourite, or unmarks it. */
    private JSONObject favouriteTransaction(JSONObject c, JSONObject in) throws Exception {
        JSONObject t = transaction(c, in.optString("txnID"));
        if (t == null) {
            return reply("01", "No transaction was found with this reference");
        }
        boolean favourite = !"Y".equals(t.optString("favourite"));
        t.put("favourite", favourite ? "Y" : "N");
        return ok(favourite ? "The transaction was added to your favourites" : "The transaction was removed from your favourites",
                new JSONObject().put("transactions", new JSONObject().put("txnId", t.optString("txnId")).put("favourite", t.optString("favourite"))));
    }

    /** SHA256withRSA over the QR text, URL-safe Base64 without padding (it travels in the QR's query). */
    String sign(String qrData) throws Exception {
        java.security.Signature signature = java.security.Signature.getInstance("SHA256withRSA");
        signature.initSign(qrKey.getPrivate());
        signature.update(qrData.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(signature.sign());
    }

    /** A scanned QR: a signed one must carry this PSP's signature over the text without "&sign="; a person's QR is unsigned. */
    private JSONObject validateQr(JSONObject in) throws Exception {
        String qr = in.optString("qrData"), signed = in.optString("signedKey");
        JSONObject r = new JSONObject().put("qrExpired", "N");
        if (signed.isEmpty()) {
            return ok("Success", r);
        }
        java.security.Signature signature = java.security.Signature.getInstance("SHA256withRSA");
        signature.initVerify(qrKey.getPublic());
        signature.update(qr.replace("&sign=" + signed, "").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        boolean valid;
        try {
            valid = signature.verify(java.util.Base64.getUrlDecoder().decode(signed));
        } catch (IllegalArgumentException e) {
            valid = false;
        }
        return valid ? ok("Success", r) : reply("01", "The QR code's signature is not valid");
    }

    /** The time this many minutes from now, as the app reads request times (dd/MM/yyyy HH:mm:ss). */
    static String stamp(int minutesFromNow) {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() + minutesFromNow * 60000L));
    }

    static boolean expired(JSONObject x) {
        try {
            return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(x.optString("expiry")).before(new Date());
        } catch (Exception e) {
            return false;
        }
    }

    /** The requests still waiting for this customer's answer: pending, not expired, snoozed or from a blocked payee. */
    java.util.List<JSONObject> pending(JSONObject c) throws Exception {
        java.util.List<JSONObject> out = new java.util.ArrayList<>();
        for (int i = 0; i < collects.length(); i++) {
            JSONObject x = collects.getJSONObject(i);
            boolean snoozed = false;
            try {
                snoozed = x.has("snoozeUntil") && new SimpleDateFormat("dd/MM/yyyy HH:mm").parse(x.getString("snoozeUntil")).after(new Date());
            } catch (Exception ignored) {
            }
            if ("PENDING".equals(x.optString("status")) && ownAccount(c, x.optString("payer")) != null && !expired(x)
                    && !snoozed && blocked(c, x.optString("payee")) == null) {
                out.add(x);
            }
        }
        return out;
    }

    int pendingCount(JSONObject c) throws Exception {
        return pending(c).size();
    }

    /** A collect request from this customer's UPI ID to a payer, who answers it in their app. */
    private JSONObject collect(JSONObject c, JSONObject in) throws Exception {
        if (!in.optString("orgTxnID").isEmpty()) {
            return executeMandate(c, in);
        }
        JSONObject time = new JSONObject().put("rrn", nextRrn())
                .put("responseTime", new SimpleDateFormat("dd MMM yy, HH:mm:ss", java.util.Locale.ENGLISH).format(new Date()));
        JSONArray payees = in.optJSONArray("payeeDetails");
        JSONObject payee = payees == null || payees.length() == 0 ? new JSONObject() : payees.getJSONObject(0);
        JSONObject a = ownAccount(c, payee.optString("payeeAddr"));
        if (a == null) {
            return reply("01", "The requesting UPI ID is not linked to an account").put("responseParameter", time);
        }
        JSONObject payer = resolve(in.optString("payerAddr"));
        if (payer == null) {
            return reply("01", "The payer's UPI ID is not valid").put("responseParameter", time);
        }
        double amount = Double.parseDouble(in.optString("txnAmount", "0"));
        collects.put(new JSONObject().put("txnId", in.optString("txnID")).put("type", "COLLECT").put("status", "PENDING")
                .put("payer", payer.optString("vpa")).put("payee", a.getString("vpa")).put("payeeName", fullName(c))
                .put("amount", money(amount)).put("minAmount", in.optString("minAmountRule")).put("note", in.optString("txnNote"))
                .put("requestTime", stamp(0)).put("expiry", stamp(in.optInt("expreAfterRule", 30))));
        record(c, in.optString("txnID"), "CR", amount, payer.optString("vpa"), a.getString("vpa"), nameOf(payer),
                in.optString("txnNote"), "PENDING", time.getString("rrn")).put("requestType", "COLLECT");
        return ok("Collect request sent", time);
    }

    private JSONObject notifications(JSONObject c) throws Exception {
        JSONArray out = new JSONArray();
        for (JSONObject x : pending(c)) {
            JSONObject a = ownAccount(c, x.getString("payer"));
            out.put(new JSONObject().put("txnID", x.getString("txnId")).put("payeeAddr", x.getString("payee"))
                    .put("payeeName", x.optString("payeeName")).put("txnAmount", x.getString("amount"))
                    .put("payerAddr", x.getString("payer")).put("payerAccount", a.getString("accountNumber"))
                    .put("payerIfsc", a.getString("ifsc")).put("txnNote", x.optString("note"))
                    .put("minAmount", x.optString("minAmount")).put("requestTime", x.optString("requestTime"))
                    .put("expireAfter", x.optString("expiry")).put("isGst", "N").put("responseStatus", "PENDING")
                    .put("notificationType", "MANDATE".equals(x.optString("type")) ? "MANDATE_NOTIFICATION" : "COLLECT"));
        }
        for (int i = 0; i < mandates.length(); i++) {
            JSONObject m = mandates.getJSONObject(i);
            JSONObject a = ownAccount(c, m.optString("payer"));
            if ("PENDING".equals(m.optString("status")) && "PAYEE".equals(m.optString("initiatedBy")) && a != null) {
                out.put(new JSONObject().put("txnID", m.getString("txnId")).put("payeeAddr", m.getString("payee"))
                        .put("payeeName", m.optString("payeeName")).put("txnAmount", m.getString("amount"))
                        .put("payerAddr", m.getString("payer")).put("payerAccount", a.getString("accountNumber"))
                        .put("payerIfsc", a.getString("ifsc")).put("txnNote", m.optString("note"))
                        .put("requestTime", m.optString("requestTime", stamp(0))).put("expireAfter", stamp(24 * 60))
                        .put("isGst", "N").put("responseStatus", "PENDING").put("notificationType", "MANDATE_NOTIFICATION"));
            }
        }
        if (out.length() == 0) {
            return reply("01", "You have no pending requests");
        }
        return ok("Success", new JSONObject().put("RESULT", out));
    }

    /** The customer's pending request with this id, or null. */
    JSONObject request(JSONObject c, String txnId) throws Exception {
        for (JSONObject x : pending(c)) {
            if (x.getString("txnId").equals(txnId)) {
                return x;
            }
        }
        return null;
    }

    /** The payer pays a collect request with the UPI PIN: the requester is credited. */
    private JSONObject acceptCollect(JSONObject c, JSONObject in) throws Exception {
        JSONObject x = request(c, in.optString("txnID"));
        if (x == null) {
            return reply("01", "This request is no longer pending");
        }
        JSONObject pay = new JSONObject(in.toString()).put("payerAddr", x.getString("payer")).put("payMode", "PAYMENTADDRESS")
                .put("txnNote", x.optString("note")).put("payeeDetails", new JSONArray().put(new JSONObject()
                        .put("payeeAddr", x.getString("payee")).put("txnAmount", in.optString("txnAmount", x.getString("amount")))));
        JSONObject r = pay(c, pay);
        if ("00".equals(r.optString("status"))) {
            x.put("status", "PAID");
            // The requester's pending entry gives way to the credit the payment recorded.
            JSONObject requester = holder(resolve(x.getString("payee")));
            JSONArray t = requester == null ? new JSONArray() : requester.getJSONArray("transactions");
            for (int i = t.length() - 1; i >= 0; i--) {
                if (t.getJSONObject(i).optString("txnId").equals(x.getString("txnId")) && "PENDING".equals(t.getJSONObject(i).optString("status"))) {
                    t.remove(i);
                }
            }
        }
        return r;
    }

    private JSONObject decline(JSONObject c, JSONObject in, String status, String msg) throws Exception {
        JSONObject x = request(c, in.optString("txnID"));
        if (x == null) {
            return reply("01", "This request is no longer pending");
        }
        x.put("status", status);
        JSONObject requester = holder(resolve(x.getString("payee")));
        JSONObject t = requester == null ? null : transaction(requester, x.getString("txnId"));
        if (t != null) {
            t.put("status", "DECLINED");
        }
        return ok(msg, null);
    }

    /** The blocked payee entry for this UPI ID, or null. */
    static JSONObject blocked(JSONObject c, String vpa) throws Exception {
        JSONArray b = list(c, "blocked");
        for (int i = 0; i < b.length(); i++) {
            if (b.getJSONObject(i).optString("paymentAddress").equalsIgnoreCase(vpa)) {
                return b.getJSONObject(i);
            }
        }
        return null;
    }

    /** Rejects the request and blocks its payee (no further requests are shown from them). */
    private JSONObject block(JSONObject c, JSONObject in) throws Exception {
        JSONObject x = request(c, in.optString("txnID"));
        if (x == null) {
            return reply("01", "This request is no longer pending");
        }
        decline(c, in, "REJECTED", "");
        list(c, "blocked").put(new JSONObject().put("paymentAddress", x.getString("payee"))
                .put("nickName", x.optString("payeeName")).put("cmId", "").put("period", in.optString("blockPeriod")));
        return ok(x.getString("payee") + " is blocked", null);
    }

    private JSONObject snooze(JSONObject c, JSONObject in) throws Exception {
        JSONObject x = request(c, in.optString("txnID"));
        if (x == null) {
            return reply("01", "This request is no longer pending");
        }
        x.put("snoozeUntil", in.optString("snoozeTime"));
        return ok("You will be reminded of this request at " + in.optString("snoozeTime"), null);
    }

    private JSONObject blockedList(JSONObject c) throws Exception {
        JSONArray b = list(c, "blocked");
        if (b.length() == 0) {
            return reply("01", "You have not blocked anyone");
        }
        return ok("Success", new JSONObject().put("blockedVpaList", b));
    }

    private JSONObject unblock(JSONObject c, JSONObject in) throws Exception {
        JSONArray b = list(c, "blocked");
        for (int i = 0; i < b.length(); i++) {
            if (b.getJSONObject(i).optString("paymentAddress").equalsIgnoreCase(in.optString("paymentAddress"))) {
                b.remove(i);
                return ok(in.optString("paymentAddress") + " is unblocked", null);
            }
        }
        return reply("01", "This payee is not blocked");
    }

    /** The mandate a request names by its UMN, original transaction id or transaction id, or null. */
    JSONObject mandate(JSONObject in) throws Exception {
        for (int i = 0; i < mandates.length(); i++) {
            JSONObject m = mandates.getJSONObject(i);
            if ((!in.optString("umn").isEmpty() && in.optString("umn").equals(m.optString("umn")))
                    || (!in.optString("orgTxnID").isEmpty() && in.optString("orgTxnID").equals(m.optString("txnId")))
                    || (!in.optString("txnID").isEmpty() && in.optString("txnID").equals(m.optString("txnId")))) {
                return m;
            }
        }
        return null;
    }

    private JSONObject mandateTime(JSONObject m) throws Exception {
        return new JSONObject().put("rrn", nextRrn()).put("UMN", m.optString("umn")).put("AMOUNT", m.optString("amount"))
                .put("Frequency", m.optString("frequency")).put("VALIDITY_START", m.optString("start"))
                .put("VALIDITY_END", m.optString("end")).put("PAYER_ADDR", m.optString("payer")).put("PAYEE_ADDR", m.optString("payee"))
                .put("TXN_NOTE", m.optString("note")).put("PURPOSE", m.optString("purpose")).put("MANDATE_TXN_ID", m.optString("txnId"))
                .put("RECURRENCERULETYPE", m.optString("ruleType")).put("RECURRENCERULEVALUE", m.optString("ruleValue"))
                .put("responseTime", new SimpleDateFormat("dd MMM yy, HH:mm:ss", java.util.Locale.ENGLISH).format(new Date()));
    }

    /** The customer's mandates as payer ("Payer") or as payee ("Payee"). */
    private JSONObject mandateList(JSONObject c, JSONObject in) throws Exception {
        boolean asPayer = !"Payee".equalsIgnoreCase(in.optString("type"));
        JSONArray out = new JSONArray();
        for (int i = 0; i < mandates.length(); i++) {
            JSONObject m = mandates.getJSONObject(i);
            JSONObject a = ownAccount(c, m.optString(asPayer ? "payer" : "payee"));
            if (a == null) {
                continue;
            }
            JSONObject payer = resolve(m.optString("payer"));
            out.put(new JSONObject().put("TXNID", m.getString("txnId")).put("UMN", m.optString("umn"))
                    .put("MANDATENAME", m.optString("name")).put("AMOUNT", m.optString("amount"))
                    .put("FREQUENCY", m.optString("frequency")).put("RECURRENCERULETYPE", m.optString("ruleType"))
                    .put("RECURRENCERULEVALUE", m.optString("ruleValue")).put("MANDATESTARTDATE", m.optString("start"))
                    .put("MANDATEENDDATE", m.optString("end")).put("REMARKS", m.optString("note"))
                    .put("PAYERADDR", m.optString("payer")).put("PAYEEADDR", m.optString("payee"))
                    .put("REMITTERNAME", m.optString("payerName")).put("BENNAME", m.optString("payeeName"))
                    .put("PAYERACCT", payer == null ? "" : payer.optString("accountNumber"))
                    .put("PAYERIFSC", payer == null ? "" : payer.optString("ifsc")).put("BANK_NAME", payer == null ? "" : payer.optString("bankName"))
                    .put("MANDATESTATUS", m.optString("status")).put("INITIATEDBY", m.optString("initiatedBy"))
                    .put("SHARETOPAYEE", m.optString("shareToPayee", "N")).put("ISREVOKEABLE", m.optString("revocable", "Y"))
                    .put("EXECUTABLE", asPayer ? "N" : "Y").put("CREATEDTIME", m.optString("createdTime"))
                    .put("RRN", m.optString("rrn")).put("PAYEECODE", "0000").put("PAYERCODE", "0000")
                    .put("MOBILENO", c.getString("mobileNo")).put("MANDATEVPA", m.optString("payee"))
                    .put("CREDTYPE", "PIN").put("CREDSUBTYPE", "MPIN").put("CREDDTYPE", "NUM").put("CREDDLENGTH", "6"));
        }
        if (out.length() == 0) {
            return reply("01", "You have no mandates yet");
        }
        return ok("Success", new JSONObject().put("transactions", out));
    }

    /** A mandate the payer creates (CREATE) or changes (UPDATE), authorised with the UPI PIN. */
    private JSONObject createOrEditMandate(JSONObject c, JSONObject in) throws Exception {
        JSONObject a = ownAccount(c, in.optString("payerAddr"));
        if (a == null) {
            return reply("01", "The payer UPI ID is not linked to an account").put("responseParameter", new JSONObject());
        }
        if (!a.optString("upiPin").equals(pin(in, "credData"))) {
            return reply("01", "Incorrect UPI PIN").put("responseParameter", new JSONObject().put("rrn", nextRrn()));
        }
        JSONArray payees = in.optJSONArray("payeeDetails");
        JSONObject p = payees == null || payees.length() == 0 ? new JSONObject() : payees.getJSONObject(0);
        if ("UPDATE".equals(in.optString("txnType"))) {
            JSONObject m = mandate(new JSONObject().put("umn", in.optString("umn")).put("orgTxnID", in.optString("orgTxnID")));
            if (m == null || !"ACTIVE".equals(m.optString("status"))) {
                return reply("01", "Only an active mandate can be modified").put("responseParameter", new JSONObject().put("rrn", nextRrn()));
            }
            m.put("amount", in.optString("txnAmount")).put("end", in.optString("mandateValidityEnd"));
            return ok("The mandate is modified", mandateTime(m));
        }
        JSONObject payee = resolve(p.optString("payeeAddr"));
        if (payee == null) {
            return reply("01", "The payee's UPI ID is not valid").put("responseParameter", new JSONObject().put("rrn", nextRrn()));
        }
        JSONObject m = new JSONObject().put("txnId", in.optString("txnID")).put("umn", UpiCrypto.hex(UpiCrypto.sha512(in.optString("txnID").getBytes())).substring(0, 24) + "@cbin")
                .put("name", in.optString("mandateName")).put("payer", a.getString("vpa")).put("payee", payee.optString("vpa"))
                .put("payerName", fullName(c)).put("payeeName", nameOf(payee)).put("amount", in.optString("txnAmount"))
                .put("frequency", in.optString("mandatePattern")).put("ruleType", in.optString("mandateRuleType"))
                .put("ruleValue", in.optString("mandateRuleValue")).put("start", in.optString("mandateValidityStart"))
                .put("end", in.optString("mandateValidityEnd")).put("note", in.optString("txnNote")).put("purpose", in.optString("purpose"))
                .put("shareToPayee", in.optString("shareToPayee")).put("initiatedBy", "PAYER").put("status", "ACTIVE")
                .put("createdTime", now());
        m.put("rrn", mandateTime(m).getString("rrn"));
        mandates.put(m);
        return ok("The mandate is created", mandateTime(m).put("rrn", m.getString("rrn")));
    }

    /** The payer approves (with the UPI PIN) or declines a mandate a payee asked for. */
    private JSONObject answerMandate(JSONObject c, JSONObject in, boolean approve) throws Exception {
        JSONObject m = mandate(new JSONObject().put("txnID", in.optString("txnID")));
        if (m == null || !"PENDING".equals(m.optString("status")) || ownAccount(c, m.getString("payer")) == null) {
            return reply("01", "This mandate request is no longer pending").put("responseParameter", new JSONObject());
        }
        if (!approve) {
            m.put("status", "REJECTED");
            return ok("The mandate request is rejected", null);
        }
        if (!ownAccount(c, m.getString("payer")).optString("upiPin").equals(pin(in, "credData"))) {
            return reply("01", "Incorrect UPI PIN").put("responseParameter", new JSONObject().put("rrn", nextRrn()));
        }
        m.put("status", "ACTIVE").put("umn", UpiCrypto.hex(UpiCrypto.sha512(m.getString("txnId").getBytes())).substring(0, 24) + "@cbin");
        return ok("The mandate is approved", mandateTime(m));
    }

    /** Pause, resume or revoke: the payer's UPI PIN, on a mandate the customer pays. */
    private JSONObject changeMandate(JSONObject c, JSONObject in, String status, String msg) throws Exception {
        JSONObject m = mandate(new JSONObject().put("umn", in.optString("umn")).put("orgTxnID", in.optString("orgTxnID")));
        JSONObject a = m == null ? null : ownAccount(c, m.getString("payer"));
        if (a == null) {
            return reply("01", "No such mandate").put("responseParameter", new JSONObject().put("rrn", nextRrn()));
        }
        if (!a.optString("upiPin").equals(pin(in, "credData"))) {
            return reply("01", "Incorrect UPI PIN").put("responseParameter", new JSONObject().put("rrn", nextRrn()));
        }
        if ("REVOKED".equals(m.optString("status"))) {
            return reply("01", "The mandate is already revoked").put("responseParameter", new JSONObject().put("rrn", nextRrn()));
        }
        m.put("status", status);
        return ok(msg, mandateTime(m));
    }

    private JSONObject checkMandate(JSONObject c, JSONObject in) throws Exception {
        JSONObject m = mandate(new JSONObject().put("umn", in.optString("umn")).put("orgTxnID", in.optString("orgTxnID")));
        return m == null ? reply("01", "No such mandate") : ok("The mandate is " + m.optString("status").toLowerCase(), mandateTime(m));
    }

    /** The payee collects an instalment of an active mandate: the payer's account is debited without a PIN. */
    private JSONObject executeMandate(JSONObject c, JSONObject in) throws Exception {
        JSONObject m = mandate(new JSONObject().put("orgTxnID", in.optString("orgTxnID")));
        JSONObject time = new JSONObject().put("rrn", nextRrn());
        if (m == null || ownAccount(c, m.getString("payee")) == null) {
            return reply("01", "No such mandate").put("responseParameter", time);
        }
        if (!"ACTIVE".equals(m.optString("status"))) {
            return reply("01", "The mandate is " + m.optString("status").toLowerCase() + " and cannot be executed").put("responseParameter", time);
        }
        double amount = Double.parseDouble(in.optString("txnAmount", "0"));
        JSONObject payer = resolve(m.getString("payer"));
        double balance = Double.parseDouble(payer.optString("balance", "0"));
        if (amount <= 0 || amount > Double.parseDouble(m.getString("amount")) || amount > balance) {
            return reply("01", "The amount is above the mandate's limit or the payer's balance").put("responseParameter", time);
        }
        JSONObject payee = ownAccount(c, m.getString("payee"));
        payer.put("balance", money(balance - amount));
        payee.put("balance", money(Double.parseDouble(payee.getString("balance")) + amount));
        record(c, in.optString("txnID"), "CR", amount, m.getString("payer"), m.getString("payee"), m.optString("payerName"),
                in.optString("txnNote"), "COMPLETED", time.getString("rrn"));
        JSONObject other = holder(payer);
        if (other != null) {
            record(other, in.optString("txnID"), "DR", amount, m.getString("payer"), m.getString("payee"), m.optString("payeeName"),
                    in.optString("txnNote"), "COMPLETED", time.getString("rrn"));
        }
        return ok("The mandate instalment is collected", time);
    }

    /** The customer registers as a merchant, receiving payments on one of their own UPI IDs. */
    private JSONObject registerMerchant(JSONObject c, JSONObject in) throws Exception {
        JSONObject a = ownAccount(c, in.optString("vpa"));
        if (a == null) {
            return reply("01", "This UPI ID is not yours");
        }
        if (in.optString("businessName").isEmpty() || !in.optString("pincode").matches("[1-9][0-9]{5}")) {
            return reply("01", "Please give the business name and a 6-digit PIN code");
        }
        if (c.has("merchant")) {
            return reply("01", "You are already registered as a merchant");
        }
        c.put("merchant", new JSONObject().put("businessName", in.optString("businessName")).put("mobileNo", c.getString("mobileNo"))
                .put("categoryName", in.optString("categoryCode")).put("address", in.optString("address"))
                .put("accountNo", a.getString("accountNumber")).put("bankName", a.optString("bankName"))
                .put("vpa", in.optString("vpa")).put("stateName", in.optString("stateCode")).put("pincode", in.optString("pincode")));
        return ok("You are now registered as a merchant", null);
    }

    /** The customer's debits, on which a complaint can be raised; a payee with a merchant code is a merchant. */
    private JSONObject debitTransactions(JSONObject c) throws Exception {
        JSONArray out = new JSONArray();
        JSONArray t = list(c, "transactions");
        for (int i = t.length() - 1; i >= 0; i--) {
            JSONObject x = t.getJSONObject(i);
            if ("DR".equals(x.optString("type"))) {
                out.put(new JSONObject().put("txnId", x.getString("txnId")).put("rrn", x.optString("rrn"))
                        .put("amount", x.optString("amount")).put("txnDateTime", x.optString("dateTime"))
                        .put("isMerchant", String.valueOf(merchant(x.optString("payee")))));
            }
        }
        return ok("Success", new JSONObject().put("result", new JSONObject().put("resultList", out)));
    }

    /** Whether a payee is a merchant: one with a merchant code. */
    private boolean merchant(String payeeAddress) throws Exception {
        JSONObject payee = resolve(payeeAddress);
        return payee != null && !payee.optString("code", "0000").equals("0000");
    }

    /** A complaint on one of the customer's debits, with a number the customer can follow it by. */
    private JSONObject registerComplaint(JSONObject c, JSONObject in) throws Exception {
        JSONObject txn = null;
        JSONArray t = list(c, "transactions");
        for (int i = 0; i < t.length(); i++) {
            if (t.getJSONObject(i).getString("txnId").equals(in.optString("orgTxnID"))) {
                txn = t.getJSONObject(i);
            }
        }
        if (txn == null || !"DR".equals(txn.optString("type"))) {
            return reply("01", "A complaint can be raised only on your own payments");
        }
        if (in.optString("subject").isEmpty() || in.optString("description").isEmpty()) {
            return reply("01", "Please give the subject and describe the problem");
        }
        JSONArray complaints = list(c, "complaints");
        String number = "CMP" + (100001 + complaints.length());
        complaints.put(new JSONObject().put("complaintNo", number).put("transactionID", txn.getString("txnId"))
                .put("rrn", txn.optString("rrn")).put("subject", in.optString("subject")).put("descritpion", in.optString("description"))
                .put("status", "OPEN").put("feedbackTime", now()).put("comments", "").put("feedbackUpdateTime", ""));
        return ok("Your complaint is registered", new JSONObject().put("complainID", number));
    }

    private JSONObject complaints(JSONObject c) throws Exception {
        JSONArray complaints = list(c, "complaints");
        return complaints.length() == 0 ? ok("You have not raised any complaint", null)
                : ok("Success", new JSONObject().put("result", complaints));
    }
}
