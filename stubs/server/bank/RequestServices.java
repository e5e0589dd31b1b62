// Stand-in for the bank middleware's services B64-B76 (feedback, certificates, 15G/H, KYC and NRI,
// loans, lockers, channels): each answer is worked out from the request and the customer's state,
// seeded from the "requestServices" section of stubs/data/bank.json: the PPF loan and remittance
// rates, and per customer (by CIF) the digital channels and AePS settings, inward remittances
// waiting to be credited, lockers with their nominees, the PAN and tax details behind 15G/H, the
// documents uploaded (upload endpoint), and the requests recorded (feedback, certificates,
// 15G/H forms, NRI and KYC requests, loans, URC/GSTIN).
package bank;

import static bank.BankMiddleware.account;
import static bank.BankMiddleware.credential;
import static bank.BankMiddleware.expired;
import static bank.BankMiddleware.ok;
import static bank.BankMiddleware.status;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

final class RequestServices {
    private RequestServices() {
    }

    static JSONObject answer(String subAction, JSONObject customer, JSONObject in, String key) throws Exception {
        switch (subAction) {
            case "ChannelEnableDisableEnquiry":
            case "ChannelEnableDisable":
            case "AePS":
            case "InwardRemittance":
            case "AddURC":
            case "AddGSTIN":
            case "SolvencyCert":
            case "StockStmt":
                return customer == null ? expired() : signedIn(subAction, customer, state(customer), in, key);
            default:
                return null;
        }
    }

    private static JSONObject signedIn(String subAction, JSONObject c, JSONObject state, JSONObject in, String key) throws Exception {
        switch (subAction) {
            case "ChannelEnableDisableEnquiry": {
                JSONObject channels = state.getJSONObject("channels");
                return ok("Success", new JSONObject().put("rrn", reference())
                        .put("INBStatus", channels.getString("INB")).put("MBStatus", channels.getString("MB")));
            }
            default:
                break;
        }
        // The rest are posted with the transaction password.
        if (!tpin(c, in, key)) {
            return status("01", "Invalid transaction password.");
        }
        switch (subAction) {
            case "ChannelEnableDisable":
                return channels(state, in);
            case "InwardRemittance":
                return inwardRemittance(c, state, in);
            case "AddURC":
                return addUrc(state, in);
            case "AddGSTIN":
                return addGstin(c, state, in);
            case "SolvencyCert":
                return solvency(c, state, in);
            case "StockStmt":
                return stockStatement(c, state, in);
            default:
                return aeps(c, state, in);
        }
    }

    // ---- B71 digital channels, B72 AePS --------------------------------------------------------

    private static JSONObject channels(JSONObject state, JSONObject in) throws Exception {
        JSONObject channels = state.getJSONObject("channels");
        channels.put("INB", "D".equals(in.optString("disableINB")) ? "D" : "E");
        channels.put("MB", "D".equals(in.optString("disableMB")) ? "D" : "E");
        return ok("Your digital channel settings have been updated.",
                new JSONObject().put("rrn", reference()).put("transactionTime", now("dd-MM-yyyy HH:mm:ss")));
    }

    private static JSONObject aeps(JSONObject c, JSONObject state, JSONObject in) throws Exception {
        String accNum = in.optString("accountno");
        if (account(c, accNum) == null) {
            return status("01", "Account not found.");
        }
        boolean enable = "Y".equals(in.optString("accountFlag"));
        state.getJSONObject("aeps").put(accNum, enable ? "Y" : "N");
        return ok("AePS transactions have been " + (enable ? "enabled" : "disabled") + " for account " + accNum + ".",
                new JSONObject().put("rrn", reference()).put("transactionTime", now("dd-MM-yyyy HH:mm:ss")));
    }

    // ---- B73 inward remittance ---------------------------------------------------------------

    /** Credits a remittance waiting under its reference to the settlement account, in rupees at the day's rate. */
    private static JSONObject inwardRemittance(JSONObject c, JSONObject state, JSONObject in) throws Exception {
        JSONObject remittance = find(state.getJSONArray("inwardRemittances"), "referenceNo", in.optString("referenceNo").trim());
        if (remittance == null) {
            return status("01", "No inward remittance was found with this reference number.");
        }
        if (!"PENDING".equals(remittance.getString("status"))) {
            return status("01", "This remittance has already been credited to account " + remittance.getString("creditedTo") + ".");
        }
        BigDecimal amount = amount(in.optString("amount"));
        if (!remittance.getString("currency").equals(in.optString("currency")) || amount == null
                || amount.compareTo(new BigDecimal(remittance.getString("amount"))) != 0) {
            return status("01", "The currency and amount do not match the remittance " + remittance.getString("referenceNo") + ".");
        }
        JSONObject account = account(c, in.optString("accountno"));
        if (account == null) {
            return status("01", "Account not found.");
        }
        BigDecimal rupees = amount.multiply(new BigDecimal(section().getJSONObject("remittanceRates").getString(remittance.getString("currency"))))
                .setScale(2, java.math.RoundingMode.HALF_UP);
        credit(account, rupees);
        String rrn = reference();
        remittance.put("status", "CREDITED").put("creditedTo", account.getString("accNum")).put("rupees", rupees.toPlainString())
                .put("purpose", in.optString("purpose")).put("rrn", rrn);
        return ok("The remittance from " + remittance.getString("remitter") + " has been credited to account "
                + account.getString("accNum") + ": INR " + rupees.toPlainString() + ".", new JSONObject().put("rrn", rrn));
    }

    // ---- B75 URC and GSTIN ----------------------------------------------------------------------

    private static JSONObject addUrc(JSONObject state, JSONObject in) throws Exception {
        String urc = in.optString("referenceNo");
        if (!urc.matches("UDYAM-[A-Z]{2}-\\d{2}-\\d{7}")) {
            return status("01", "Please enter a valid Udyam registration number.");
        }
        if (find(state.getJSONArray("requests"), "urc", urc) != null) {
            return status("01", "This Udyam registration number is already registered with the bank.");
        }
        byte[] pdf = pdf(in.optString("content"));
        if (pdf == null) {
            return status("01", "Please upload the Udyam registration certificate as a PDF file.");
        }
        return record(state, new JSONObject().put("type", "URC").put("urc", urc).put("documentBytes", pdf.length),
                "Your Udyam registration number " + urc + " has been submitted to your branch.");
    }

    private static JSONObject addGstin(JSONObject c, JSONObject state, JSONObject in) throws Exception {
        JSONObject loan = account(c, in.optString("accountno"));
        if (loan == null || !"LNA".equals(loan.optString("accTypeCode"))) {
            return status("01", "Please select one of your loan accounts.");
        }
        String gstin = in.optString("referenceNo").toUpperCase(Locale.ENGLISH);
        if (!gstin.matches("\\d{2}[A-Z]{5}\\d{4}[A-Z][1-9A-Z]Z[0-9A-Z]") || !gstin.substring(2, 12).equals(state.optString("pan"))) {
            return status("01", "The GSTIN " + gstin + " is not registered against your PAN.");
        }
        byte[] pdf = pdf(in.optString("content"));
        if (pdf == null) {
            return status("01", "Please upload the GST registration certificate as a PDF file.");
        }
        JSONObject request = new JSONObject().put("type", "GSTIN").put("gstin", gstin).put("accountno", loan.getString("accNum"))
                .put("address1", in.optString("address1")).put("address2", in.optString("address2"))
                .put("primary", in.optString("primaryFlag")).put("documentBytes", pdf.length);
        return record(state, request, "GSTIN " + gstin + " has been added to loan account " + loan.getString("accNum") + ".");
    }

    // ---- B74 solvency certificate and stock statement -------------------------------------------

    /** A solvency certificate can vouch for no more than the customer holds in the bank. */
    private static JSONObject solvency(JSONObject c, JSONObject state, JSONObject in) throws Exception {
        BigDecimal amount = amount(in.optString("amount"));
        if (amount == null || amount.signum() <= 0) {
            return status("01", "Please enter a valid amount.");
        }
        BigDecimal held = BigDecimal.ZERO;
        JSONArray accounts = c.getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            if (!"LNA".equals(accounts.getJSONObject(i).optString("accTypeCode"))) {
                held = held.add(new BigDecimal(accounts.getJSONObject(i).getString("balance")));
            }
        }
        if (amount.compareTo(held) > 0) {
            return status("01", "A solvency certificate can be issued for up to INR " + held.setScale(2).toPlainString() + ", the balance you hold with the bank.");
        }
        byte[] pdf = pdf(in.optString("document"));
        if (pdf == null) {
            return status("01", "Please upload the financial report as a PDF file.");
        }
        return record(state, new JSONObject().put("type", "SolvencyCertificate").put("amount", amount.setScale(2).toPlainString())
                        .put("accountno", in.optString("accountNo")).put("fileName", in.optString("fileName")).put("documentBytes", pdf.length),
                "Your application for a solvency certificate of INR " + amount.setScale(2).toPlainString() + " has been sent to your branch.");
    }

    private static JSONObject stockStatement(JSONObject c, JSONObject state, JSONObject in) throws Exception {
        JSONObject account = account(c, in.optString("accountno"));
        if (account == null || !("CCA".equals(account.optString("accTypeCode")) || "OD".equals(account.optString("accTypeCode")))) {
            return status("01", "Please select your cash credit or overdraft account.");
        }
        byte[] pdf = pdf(in.optString("content"));
        if (pdf == null) {
            return status("01", "Please upload the stock statement as a PDF file.");
        }
        return record(state, new JSONObject().put("type", "StockStatement").put("accountno", account.getString("accNum")).put("documentBytes", pdf.length),
                "The stock statement for account " + account.getString("accNum") + " has been submitted.");
    }

    /** A request kept with its reference and time; the reply carries both. */
    private static JSONObject record(JSONObject state, JSONObject request, String msg) throws Exception {
        String rrn = reference();
        String time = now("dd MMM yyyy, hh:mm a");
        state.getJSONArray("requests").put(request.put("rrn", rrn).put("datetime", time));
        return ok(msg, new JSONObject().put("rrn", rrn).put("datetime", time).put("transactionTime", time));
    }

    /** The bytes of a Base64 document that is a PDF, or null. */
    private static byte[] pdf(String base64) {
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(base64);
            return new String(bytes, 0, Math.min(5, bytes.length), StandardCharsets.ISO_8859_1).equals("%PDF-") ? bytes : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static boolean tpin(JSONObject c, JSONObject in, String key) throws Exception {
        return c.has("tpin") && c.getString("tpin").equals(credential(in.optString("credData"), key));
    }

    private static JSONObject find(JSONArray list, String field, String value) throws Exception {
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).optString(field).equals(value)) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    private static void credit(JSONObject account, BigDecimal amount) throws Exception {
        account.put("balance", new BigDecimal(account.getString("balance")).add(amount).setScale(2).toPlainString());
        account.put("ledgerBalance", new BigDecimal(account.getString("ledgerBalance")).add(amount).setScale(2).toPlainString());
    }

    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.trim().replace(",", ""));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JSONObject section() throws Exception {
        return BankMiddleware.section("requestServices");
    }

    /** The customer's own state in the section, made with the defaults the first time. */
    private static JSONObject state(JSONObject c) throws Exception {
        JSONObject customers = section().getJSONObject("customers");
        JSONObject s = customers.optJSONObject(c.getString("customerId"));
        if (s == null) {
            s = new JSONObject();
            customers.put(c.getString("customerId"), s);
        }
        if (!s.has("channels")) {
            s.put("channels", new JSONObject().put("INB", "E").put("MB", "E"));
        }
        for (String map : new String[] {"aeps", "uploads"}) {
            if (!s.has(map)) {
                s.put(map, new JSONObject());
            }
        }
        for (String list : new String[] {"requests", "feedback", "lockers", "inwardRemittances"}) {
            if (!s.has(list)) {
                s.put(list, new JSONArray());
            }
        }
        return s;
    }

    private static String reference() {
        return String.format("%012d", new java.math.BigInteger(BankMiddleware.token(6), 16).mod(java.math.BigInteger.TEN.pow(12)));
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date());
    }
}
