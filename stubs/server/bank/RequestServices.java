// Stand-in for the bank middleware's services (feedback, certificates, 15G/H, KYC and NRI,
// loans, lockers, channels): each answer is worked out from the request and the customer's state,
// seeded from the "requestServices" section of stubs/data/bank.json: the PPF loan and remittance
// rates, and per customer (by CIF) the digital channels and AePS settings, inward remittances
// waiting to be credited, lockers with their nominees, the PAN and tax details behind 15G/H, the
// documents uploaded (upload endpoint), and the requests recorded (feedback, certificates,
// 15G/H forms, NRI and KYC requests, loan leads, URC/GSTIN).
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
import java.time.LocalDate;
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
            case "DepositCertificate":
            case "DepositForm16":
            case "FifteenGHEnquiryService":
            case "FifteenGHSubmissionService":
            case "FetchLockerAccount":
            case "ViewNomination":
            case "AddModifyNomination":
            case "NRIOtpEmailConsentEnquiry":
            case "NRIOtpEmailConsent":
            case "ValidateTpin":
            case "NROAccountConvert":
            case "NROToSavings":
            case "NRIKyc":
            case "ApplyForNewLoanService":
            case "LoanAgainstPPFEligibility":
            case "LoanOpenAgainstPPF":
            case "LoanAgainstPPFReceiptPDFService":
            case "FDTransactionReceiptPDFService":
            case "LoanCertificate":
                return customer == null ? expired() : signedIn(subAction, customer, state(customer), in, key);
            default:
                return null;
        }
    }

    private static JSONObject signedIn(String subAction, JSONObject c, JSONObject state, JSONObject in, String key) throws Exception {
        switch (subAction) {
            case "DepositCertificate":
                return interestCertificate(c, state, in);
            case "DepositForm16":
                return form16A(c, state, in);
            case "FifteenGHEnquiryService":
                return fifteenGHEnquiry(c, state);
            case "FetchLockerAccount":
                return lockerAccount(state);
            case "ViewNomination":
                return lockerNomination(state, in);
            case "NRIOtpEmailConsentEnquiry": {
                JSONObject consent = state.optJSONObject("emailOtpConsent");
                return ok("Success", new JSONObject().put("rrn", reference()).put("consentdeatils", new JSONObject()
                        .put("customerId", c.getString("customerId")).put("mobileNumber", c.getString("mobileNo"))
                        .put("customerConsentFlag", consent == null ? "N" : consent.getString("flag"))
                        .put("customerConsentDate", consent == null ? "" : consent.getString("date"))));
            }
            case "ApplyForNewLoanService":
                return loanLead(c, state, in);
            case "LoanAgainstPPFEligibility":
                return ppfLoanEligibility(c, in);
            case "LoanAgainstPPFReceiptPDFService":
            case "FDTransactionReceiptPDFService":
                return ppfLoanReceipt(c, state, in);
            case "LoanCertificate":
                return loanCertificate(c, state, in);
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
            case "FifteenGHSubmissionService":
                return fifteenGH(c, state, in);
            case "AddModifyNomination":
                return nominate(state, in);
            case "NRIOtpEmailConsent":
                return emailOtpConsent(c, state, in);
            case "ValidateTpin":
                return ok("Your transaction password is verified.", new JSONObject().put("rrn", reference()));
            case "NROAccountConvert":
                return nroConversion(state, in);
            case "NROToSavings":
                return savingsConversion(state, in);
            case "NRIKyc":
                return nriKyc(state, in);
            case "LoanOpenAgainstPPF":
                return ppfLoan(c, state, in);
            default:
                return aeps(c, state, in);
        }
    }

    // ---- e-certificates -----------------------------------------------------------------------

    /** The interest certificate of a financial year (key "202425"), mailed to the customer. */
    private static JSONObject interestCertificate(JSONObject c, JSONObject state, JSONObject in) throws Exception {
        int year = fyStart(in.optString("financialYear"));
        if (year < 0) {
            return status("01", "Please select the financial year.");
        }
        java.util.List<String> lines = new java.util.ArrayList<>();
        BigDecimal total = interest(c, state, LocalDate.of(year, 4, 1), LocalDate.of(year + 1, 3, 31), lines);
        String fy = year + "-" + String.valueOf(year + 1).substring(2);
        if (total.signum() == 0) {
            return status("01", "No interest was paid on your deposits in " + fy + ".");
        }
        lines.add("Total interest INR " + total.toPlainString() + ", tax deducted INR " + tds(c, state, year, total).toPlainString());
        return mail(c, state, "Interest certificate " + fy, lines,
                "The interest certificate for " + fy + " has been sent to your registered e-mail address " + c.getString("email") + ".");
    }

    /** Form 16A for a quarter's tax deducted on deposit interest; the PAN and date of birth must be the customer's. */
    private static JSONObject form16A(JSONObject c, JSONObject state, JSONObject in) throws Exception {
        int year = fyStart(in.optString("financialYear"));
        String quarter = in.optString("quarter");
        if (year < 0 || !quarter.matches("Q[1-4]")) {
            return status("01", "Please select the financial year and the quarter.");
        }
        if (!in.optString("panNo").equalsIgnoreCase(state.optString("pan"))
                || !in.optString("dob").replace('/', '-').equals(c.optString("dob"))) {
            return status("01", "The PAN and date of birth do not match our records.");
        }
        int q = quarter.charAt(1) - '1';
        LocalDate from = LocalDate.of(year, 4, 1).plusMonths(3L * q);
        java.util.List<String> lines = new java.util.ArrayList<>();
        lines.add("Deductee " + c.getString("name") + ", PAN " + state.getString("pan"));
        BigDecimal paid = interest(c, state, from, from.plusMonths(3).minusDays(1), lines);
        BigDecimal yearly = interest(c, state, LocalDate.of(year, 4, 1), LocalDate.of(year + 1, 3, 31), new java.util.ArrayList<>());
        BigDecimal tax = yearly.signum() == 0 ? BigDecimal.ZERO : tds(c, state, year, yearly).multiply(paid).divide(yearly, 2, java.math.RoundingMode.HALF_UP);
        lines.add("Interest paid INR " + paid.toPlainString() + ", tax deducted INR " + tax.toPlainString());
        String fy = year + "-" + String.valueOf(year + 1).substring(2);
        return mail(c, state, "Form 16A " + quarter + " " + fy, lines,
                "Form 16A for " + quarter + " " + fy + " has been sent to your registered e-mail address " + c.getString("email") + ".");
    }

    private static int fyStart(String key) {
        return key.matches("\\d{6}") ? Integer.parseInt(key.substring(0, 4)) : -1;
    }

    /**
     * The interest the customer's term deposits earned between the dates (simple interest at each
     * deposit's rate on its balance, for the days it ran), one line per deposit; the total.
     */
    private static BigDecimal interest(JSONObject c, JSONObject state, LocalDate from, LocalDate to, java.util.List<String> lines) throws Exception {
        BigDecimal total = BigDecimal.ZERO;
        JSONArray accounts = c.getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject a = accounts.getJSONObject(i);
            JSONObject deposit = a.optJSONObject("deposit");
            if (deposit == null) {
                continue;
            }
            LocalDate start = date(a.getString("openingDate"));
            LocalDate end = date(deposit.getString("maturityDate"));
            start = start.isAfter(from) ? start : from;
            end = end.isBefore(to) ? end : to;
            long days = java.time.temporal.ChronoUnit.DAYS.between(start, end) + 1;
            if (days <= 0) {
                continue;
            }
            BigDecimal earned = new BigDecimal(a.getString("balance")).multiply(new BigDecimal(deposit.getString("interestRate")))
                    .multiply(BigDecimal.valueOf(days)).divide(BigDecimal.valueOf(36500), 2, java.math.RoundingMode.HALF_UP);
            lines.add("Deposit " + a.getString("accNum") + " at " + deposit.getString("interestRate") + "% for " + days + " days: INR " + earned.toPlainString());
            total = total.add(earned);
        }
        return total;
    }

    /** Tax deducted at source: 10% of a year's interest above the threshold, unless a 15G/H for that year is on file. */
    private static BigDecimal tds(JSONObject c, JSONObject state, int year, BigDecimal yearly) throws Exception {
        boolean declared = find(state.getJSONArray("requests"), "taxYear", (year + 1) + "-" + String.valueOf(year + 2).substring(2)) != null;
        return declared || yearly.compareTo(new BigDecimal(section().getString("tdsThreshold"))) <= 0 ? BigDecimal.ZERO.setScale(2)
                : yearly.divide(BigDecimal.TEN, 2, java.math.RoundingMode.HALF_UP);
    }

    private static LocalDate date(String ddMMyyyy) {
        return LocalDate.parse(ddMMyyyy, java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }

    /** The certificate as a PDF, sent to the customer's registered e-mail address (kept as the bank's mail). */
    private static JSONObject mail(JSONObject c, JSONObject state, String subject, java.util.List<String> lines, String msg) throws Exception {
        String pdf = AccountServices.pdf(subject + " - " + c.getString("name"), lines);
        state.getJSONArray("mails").put(new JSONObject().put("to", c.getString("email")).put("subject", subject).put("attachment", pdf));
        return ok(msg, new JSONObject().put("emailId", c.getString("email")).put("rrn", reference()));
    }

    // ---- Form 15G/15H ------------------------------------------------------------------------

    /** The start of the current financial year (1 April). */
    private static int currentFy() {
        LocalDate today = LocalDate.now();
        return today.getMonthValue() >= 4 ? today.getYear() : today.getYear() - 1;
    }

    private static String fy(int year) {
        return year + "-" + String.valueOf(year + 1).substring(2);
    }

    /** Form 15H for those aged 60 or more at the end of the year, 15G below. */
    private static String form(JSONObject c, int year) throws Exception {
        return java.time.Period.between(date(c.getString("dob")), LocalDate.of(year + 1, 3, 31)).getYears() >= 60 ? "15H" : "15G";
    }

    /** What the declaration is made with: the customer's details, PAN and the interest their deposits will earn this year. */
    private static JSONObject fifteenGHEnquiry(JSONObject c, JSONObject state) throws Exception {
        int year = currentFy();
        JSONObject address = BankMiddleware.address(c);
        JSONObject p = new JSONObject();
        p.put("customerId", c.getString("customerId")).put("customerName", c.getString("name")).put("MobileNo", c.getString("mobileNo"));
        p.put("email_id", c.optString("email")).put("dateOfBirth", c.getString("dob")).put("PAN", state.getString("pan"));
        p.put("cust_address", address.optString("fullAddress")).put("pincode", address.optString("postalCode")).put("city", address.optString("Address3"));
        p.put("previousYear", fy(year)).put("assessmentYear", fy(year + 1)).put("certificateType", form(c, year));
        p.put("estimatedIncome", interest(c, state, LocalDate.of(year, 4, 1), LocalDate.of(year + 1, 3, 31), new java.util.ArrayList<>()).toPlainString());
        return ok("Success", p);
    }

    /** The declaration is accepted once a year, when the declared income stays within the exemption limit of the declarant's age. */
    private static JSONObject fifteenGH(JSONObject c, JSONObject state, JSONObject in) throws Exception {
        int year = currentFy();
        String taxYear = fy(year + 1);
        String type = form(c, year);
        if (!taxYear.equals(in.optString("taxYear")) || !type.equals(in.optString("certificateType")) || !state.getString("pan").equals(in.optString("pan"))) {
            return status("01", "The declaration does not match your details for the assessment year " + taxYear + ".");
        }
        if (find(state.getJSONArray("requests"), "taxYear", taxYear) != null) {
            return status("01", "You have already submitted Form " + type + " for the assessment year " + taxYear + ".");
        }
        BigDecimal income = amount(in.optString("estimatedTotalIncome"));
        int age = java.time.Period.between(date(c.getString("dob")), LocalDate.of(year + 1, 3, 31)).getYears();
        BigDecimal limit = new BigDecimal(age >= 80 ? "500000" : age >= 60 ? "300000" : "250000");
        if (income == null || income.compareTo(limit) > 0) {
            return status("01", "Form " + type + " cannot be submitted: the estimated total income is above the exemption limit of INR " + limit.toPlainString() + ".");
        }
        java.util.List<String> lines = new java.util.ArrayList<>();
        lines.add("Declaration under section 197A of the Income-tax Act, 1961");
        lines.add("Name " + c.getString("name") + ", PAN " + state.getString("pan") + ", customer ID " + c.getString("customerId"));
        lines.add("Previous year " + fy(year) + ", assessment year " + taxYear);
        lines.add("Estimated total income INR " + income.setScale(2).toPlainString());
        lines.add("Forms 15G/15H filed " + in.optString("noOfForm15GH") + ", aggregate income INR " + in.optString("aggregateIncome"));
        JSONObject declaration = new JSONObject().put("type", "Form" + type).put("taxYear", taxYear)
                .put("form", AccountServices.pdf("Form " + type, lines));
        return record(state, declaration, "Your Form " + type + " for the assessment year " + taxYear + " has been accepted.");
    }

    // ---- KYC and NRI ----------------------------------------------------------------------------

    /** Savings to NRO: the passport (KYC), visa and FATCA documents must have come to the upload endpoint. */
    private static JSONObject nroConversion(JSONObject state, JSONObject in) throws Exception {
        JSONObject uploads = state.getJSONObject("uploads");
        for (String[] d : new String[][] {{"passportfilename", "KYC document"}, {"visafilename", "visa"}, {"fatcafilename", "FATCA declaration"}}) {
            if (!uploads.has(in.optString(d[0]))) {
                return status("01", "Your " + d[1] + " has not reached the bank. Please upload it again.");
            }
        }
        return record(state, new JSONObject().put("type", "SavingsToNRO").put("documents", new JSONArray()
                        .put(in.getString("passportfilename")).put(in.getString("visafilename")).put(in.getString("fatcafilename"))),
                "Your request to convert your savings account to an NRO account has been sent to your branch with your documents.");
    }

    /** NRO to resident savings: the utility bill, identity proof and self-declaration must have been uploaded. */
    private static JSONObject savingsConversion(JSONObject state, JSONObject in) throws Exception {
        JSONObject uploads = state.getJSONObject("uploads");
        JSONArray documents = new JSONArray();
        for (String field : new String[] {"passportfilename", "visafilename", "fatcafilename"}) {
            if (!uploads.has(in.optString(field))) {
                return status("01", "Your documents have not all reached the bank. Please upload them again.");
            }
            documents.put(in.getString(field));
        }
        return record(state, new JSONObject().put("type", "NROToSavings").put("documents", documents),
                "Your request to convert your NRO account to a resident savings account has been sent to your branch with your documents.");
    }

    /** An NRI's KYC update: the passport, visa, overseas utility bill and FATCA declaration must have been uploaded. */
    private static JSONObject nriKyc(JSONObject state, JSONObject in) throws Exception {
        JSONObject uploads = state.getJSONObject("uploads");
        JSONArray documents = new JSONArray();
        for (String field : new String[] {"passportfilename", "visafilename", "billfilename", "fatcafilename"}) {
            if (!uploads.has(in.optString(field))) {
                return status("01", "Your documents have not all reached the bank. Please upload them again.");
            }
            documents.put(in.getString(field));
        }
        return record(state, new JSONObject().put("type", "NRIKyc").put("documents", documents),
                "Your KYC update has been sent to your branch with your documents.");
    }

    /**
     * The upload endpoint (UPLOAD_URL + "uploadFile"): multipart PDF, PNG or JPEG parts, each (file) named "<customer ID>_<kind>_<file name>",
     * kept in that customer's "uploads"; the body of the reply is "00", or "01" when a part is none of those or names no customer.
     */
    static void upload(HttpExchange exchange) throws IOException {
        String reply;
        try {
            reply = uploaded(exchange) ? "00" : "01";
        } catch (Exception e) {
            reply = "01";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static synchronized boolean uploaded(HttpExchange exchange) throws Exception {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(body);
        }
        if (type == null || !type.contains("boundary=")) {
            return false;
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim();
        String text = new String(body.toByteArray(), StandardCharsets.ISO_8859_1);
        int parts = 0;
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            // A part is kept under its file name, or under its name when it has none.
            String header = head < 0 ? "" : part.substring(0, head);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("filename=\"([^\"]+)\"").matcher(header);
            if (!name.find() && !(name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(header)).find()) {
                continue;
            }
            String content = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            JSONObject c = BankMiddleware.customer(name.group(1).split("_")[0]);
            if (c == null || !(content.startsWith("%PDF-") || content.startsWith("\u0089PNG") || content.startsWith("\u00ff\u00d8\u00ff"))) {
                return false;
            }
            state(c).getJSONObject("uploads").put(name.group(1), Base64.getEncoder().encodeToString(content.getBytes(StandardCharsets.ISO_8859_1)));
            parts++;
        }
        return parts > 0;
    }

    /** An NRI customer's consent (Y) or refusal (N) to get OTPs by e-mail as well. */
    private static JSONObject emailOtpConsent(JSONObject c, JSONObject state, JSONObject in) throws Exception {
        String flag = in.optString("flag");
        if (!flag.equals("Y") && !flag.equals("N")) {
            return status("01", "Please choose whether OTPs are sent by e-mail.");
        }
        String time = now("dd MMM yyyy, hh:mm a");
        state.put("emailOtpConsent", new JSONObject().put("flag", flag).put("date", now("dd-MM-yyyy")).put("emailId", c.optString("email")));
        return ok(flag.equals("Y") ? "OTPs will also be sent to your e-mail address " + c.optString("email") + "."
                : "OTPs will no longer be sent to your e-mail address.", new JSONObject().put("rrn", reference()).put("transactionTime", time));
    }

    // ---- locker nomination ---------------------------------------------------------------------

    /** The customer's locker (the app shows one). */
    private static JSONObject lockerAccount(JSONObject state) throws Exception {
        JSONArray lockers = state.getJSONArray("lockers");
        if (lockers.length() == 0) {
            return status("01", "No locker is held in your name.");
        }
        JSONObject l = lockers.getJSONObject(0);
        return ok("Success", new JSONObject().put("records", new JSONObject().put("BranchNumber", l.getString("branch"))
                .put("LockerNumber", l.getString("lockerNumber")).put("CabinetNumber", l.getString("cabinetNumber"))
                .put("LockerAccountnumber", l.getString("accountNo")).put("MaintainceFeesTotal", l.getString("rent"))
                .put("AccountType", l.getString("type"))));
    }

    /** The nominee registered for a locker, or code 188 when there is none yet. */
    private static JSONObject lockerNomination(JSONObject state, JSONObject in) throws Exception {
        JSONObject locker = find(state.getJSONArray("lockers"), "accountNo", in.optString("accountno"));
        if (locker == null) {
            return status("01", "No locker account " + in.optString("accountno") + " is held in your name.");
        }
        if (!locker.has("nominee")) {
            return status("01", "No nominee is registered for this locker.").put("responseCode", "188");
        }
        return ok("Success", new JSONObject().put("records", BankMiddleware.copy(locker.getJSONObject("nominee"))));
    }

    /** Registers (A) or changes (M) the locker's nominee; a minor nominee needs a guardian. */
    private static JSONObject nominate(JSONObject state, JSONObject in) throws Exception {
        JSONObject locker = find(state.getJSONArray("lockers"), "accountNo", in.optString("accountno"));
        if (locker == null) {
            return status("01", "No locker account " + in.optString("accountno") + " is held in your name.");
        }
        boolean add = "A".equals(in.optString("tranIdentifierFlag"));
        if (add == locker.has("nominee")) {
            return status("01", add ? "A nominee is already registered for this locker." : "No nominee is registered for this locker.");
        }
        String dob = in.optString("nomineeDOB");
        if (!dob.matches("\\d{8}") || in.optString("nomineeName").isBlank()) {
            return status("01", "Please give the nominee's name and date of birth.");
        }
        boolean minor = "Y".equals(in.optString("minorFlag"));
        if (minor && in.optString("nomineeGuardianName").isBlank()) {
            return status("01", "A minor nominee needs a guardian.");
        }
        locker.put("nominee", new JSONObject().put("title", in.optString("nomineeTitle")).put("relation", in.optString("nomineeRelation"))
                .put("name", in.optString("nomineeName")).put("address", in.optString("nomineeAddress"))
                .put("dob", dob.substring(0, 2) + "/" + dob.substring(2, 4) + "/" + dob.substring(4)).put("minorFlag", minor ? "Y" : "N")
                .put("gurdianNameAddress", minor ? in.optString("nomineeGuardianName") : ""));
        return record(state, new JSONObject().put("type", "LockerNomination").put("accountno", locker.getString("accountNo")),
                in.optString("nomineeName") + " has been " + (add ? "registered" : "recorded") + " as the nominee of locker " + locker.getString("lockerNumber") + ".");
    }

    // ---- digital channels, AePS ----------------------------------------------------------------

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

    // ---- inward remittance -------------------------------------------------------------------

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

    // ---- retail loan lead -----------------------------------------------------------------------

    private static final String[] LOAN_CATEGORIES = {"", "Home Loan", "Vehicle Loan", "Education Loan", "Personal Loan", "Gold Loan"};

    /** A lead for a new loan of a category (01-05) and amount, recorded for the customer's branch. */
    private static JSONObject loanLead(JSONObject c, JSONObject state, JSONObject in) throws Exception {
        String category = in.optString("category");
        int kind = category.matches("0[1-5]") ? Integer.parseInt(category) : 0;
        BigDecimal amount = amount(in.optString("amount"));
        if (kind == 0 || amount == null || amount.signum() <= 0 || amount.compareTo(new BigDecimal("1000000000")) > 0) {
            return status("01", "Please select a loan category and enter an amount up to INR 100 crore.");
        }
        String loan = LOAN_CATEGORIES[kind];
        return record(state, new JSONObject().put("type", "LoanLead").put("category", loan).put("amount", amount.setScale(2).toPlainString())
                        .put("branchCode", in.optString("branchCode")).put("mobileNo", c.getString("mobileNo")),
                "Your request for a " + loan + " of INR " + amount.setScale(2).toPlainString() + " has been sent to your branch, which will contact you.");
    }

    // ---- loan against PPF ----------------------------------------------------------------------

    /** The PPF account of the customer, or null. */
    private static JSONObject ppfAccount(JSONObject c, String accNum) throws Exception {
        JSONObject a = account(c, accNum);
        return a != null && "PPF".equals(a.optString("accTypeCode")) ? a : null;
    }

    /** What may be borrowed against a PPF account: the seed's share of its balance, less the loans against it still owed. */
    private static BigDecimal ppfLoanLimit(JSONObject c, JSONObject ppf) throws Exception {
        BigDecimal limit = new BigDecimal(ppf.getString("balance")).multiply(new BigDecimal(section().getJSONObject("ppfLoan").getString("share")))
                .divide(BigDecimal.valueOf(100), 0, java.math.RoundingMode.DOWN);
        JSONArray accounts = c.getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject loan = accounts.getJSONObject(i).optJSONObject("loan");
            if (loan != null && ppf.getString("accNum").equals(loan.optString("ppfAccount"))) {
                limit = limit.subtract(new BigDecimal(accounts.getJSONObject(i).getString("balance")));
            }
        }
        return limit.max(BigDecimal.ZERO);
    }

    private static JSONObject ppfLoanEligibility(JSONObject c, JSONObject in) throws Exception {
        JSONObject ppf = ppfAccount(c, in.optString("accNum"));
        if (ppf == null) {
            return status("01", "Please select one of your PPF accounts.");
        }
        JSONObject terms = section().getJSONObject("ppfLoan");
        BigDecimal limit = ppfLoanLimit(c, ppf);
        if (limit.compareTo(new BigDecimal(terms.getString("minimumAmount"))) < 0) {
            // The app shows any other message as the reason it can't go on.
            return ok("PPF account " + ppf.getString("accNum") + " is not eligible for a loan: up to INR " + limit.toPlainString() + " can be borrowed against it.",
                    new JSONObject().put("eligibility_amount", limit.toPlainString()));
        }
        return ok("Eligibility Amount Successful", new JSONObject().put("eligibility_amount", limit.toPlainString())
                .put("LOANROI", terms.getString("loanRate")).put("LOANTENURE", terms.getString("tenureMonths")));
    }

    /** The app sends the amounts it shows with "000" after them (ClickRouter); the amount without them. */
    private static BigDecimal appAmount(String text) {
        return amount(text.endsWith("000") ? text.substring(0, text.length() - 3) : text);
    }

    /**
     * After the OTP of this request, a loan within the PPF account's limit is opened as a loan
     * account of the customer and its amount credited to the disbursement account.
     */
    private static JSONObject ppfLoan(JSONObject c, JSONObject state, JSONObject in) throws Exception {
        if (c.remove("verified") == null) {
            return status("01", "Please verify the OTP sent to your registered mobile number.");
        }
        JSONObject ppf = ppfAccount(c, in.optString("ppfAccountNum"));
        JSONObject to = account(c, in.optString("accountno"));
        if (ppf == null || to == null || "LNA".equals(to.optString("accTypeCode"))) {
            return status("01", "Please select your PPF account and the account to credit the loan to.");
        }
        JSONObject terms = section().getJSONObject("ppfLoan");
        BigDecimal amount = appAmount(in.optString("amount"));
        BigDecimal limit = ppfLoanLimit(c, ppf);
        if (amount == null || amount.compareTo(new BigDecimal(terms.getString("minimumAmount"))) < 0 || amount.compareTo(limit) > 0) {
            return status("01", "You can borrow from INR " + terms.getString("minimumAmount") + " up to INR " + limit.toPlainString()
                    + " against PPF account " + ppf.getString("accNum") + ".");
        }
        String money = amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
        String accNum = String.valueOf(state.optLong("nextLoanAccount", Long.parseLong(ppf.getString("accNum").substring(0, 4) + "760001")));
        state.put("nextLoanAccount", Long.parseLong(accNum) + 1);
        String today = now("dd-MM-yyyy");
        c.getJSONArray("accounts").put(new JSONObject().put("accNum", accNum).put("accType", "Loan").put("accountType", "Loan Account")
                .put("accTypeCode", "LNA").put("accTypeFlag", "0").put("accSubType", "Loan Against PPF").put("balance", money)
                .put("ledgerBalance", money).put("currencyCode", "INR").put("accStatus", "A").put("accFrezCode", "")
                .put("holdingType", "SINGLE").put("modeOfOperation", "SELF").put("mbeba", "N").put("aeba", "N").put("openingDate", today)
                .put("loan", new JSONObject().put("ppfAccount", ppf.getString("accNum")).put("sanctionedAmount", money)
                        .put("interestRate", terms.getString("loanRate")).put("tenureMonths", terms.getString("tenureMonths"))
                        .put("repaymentAccount", to.getString("accNum"))));
        credit(to, amount);
        String rrn = reference();
        String time = now("dd-MM-yyyy HH:mm:ss");
        state.getJSONArray("requests").put(new JSONObject().put("type", "LoanAgainstPPF").put("ppfAccount", ppf.getString("accNum"))
                .put("loanAccount", accNum).put("amount", money).put("creditedTo", to.getString("accNum")).put("rrn", rrn).put("datetime", time));
        return ok("Your loan of INR " + money + " against PPF account " + ppf.getString("accNum") + " has been opened as loan account "
                + accNum + " and credited to account " + to.getString("accNum") + ".", new JSONObject().put("rrn", rrn)
                .put("transactionTime", time).put("AccountNo", accNum).put("AcctType", "LNA"));
    }

    /** The loan's receipt as a PDF, made from the loan account; saved, or mailed to the customer (isEmail "Y"). */
    private static JSONObject ppfLoanReceipt(JSONObject c, JSONObject state, JSONObject in) throws Exception {
        JSONObject a = account(c, in.optString("loanAccount"));
        JSONObject loan = a == null ? null : a.optJSONObject("loan");
        if (loan == null || !loan.has("ppfAccount")) {
            return status("01", "No loan against PPF was found with this account number.");
        }
        java.util.List<String> lines = new java.util.ArrayList<>();
        lines.add(c.getString("name") + ", " + c.getString("branch") + " branch, IFSC " + c.getString("ifsc"));
        lines.add("Loan account " + a.getString("accNum") + " against PPF account " + loan.getString("ppfAccount") + ", opened on " + a.getString("openingDate"));
        lines.add("Loan amount: INR " + loan.getString("sanctionedAmount") + ", credited to account " + loan.getString("repaymentAccount"));
        lines.add("Rate of interest: " + loan.getString("interestRate") + "% a year for " + loan.getString("tenureMonths") + " months");
        lines.add("Outstanding: INR " + a.getString("balance"));
        if ("Y".equals(in.optString("isEmail"))) {
            JSONObject mailed = mail(c, state, "Loan against PPF " + a.getString("accNum"), lines,
                    "Your loan receipt has been sent to your registered e-mail address " + c.getString("email") + ".");
            // The app shows the message only with the receipt (base64_pdf), which it offers to save too.
            JSONArray mails = state.getJSONArray("mails");
            mailed.getJSONObject("responseParameter").put("base64_pdf", mails.getJSONObject(mails.length() - 1).getString("attachment"));
            return mailed;
        }
        return ok("Your loan receipt is ready to be saved.",
                new JSONObject().put("base64_pdf", AccountServices.pdf("Loan against PPF " + a.getString("accNum"), lines)));
    }

    // ---- loan certificate -------------------------------------------------------------------------

    /**
     * The certificate of a financial year for the loans repaid from the chosen account: the
     * instalments (EMIs of the loan's amount, rate and tenure, monthly from its opening) paid in
     * that year up to today, as principal and interest; mailed to the customer.
     */
    private static JSONObject loanCertificate(JSONObject c, JSONObject state, JSONObject in) throws Exception {
        int year = fyStart(in.optString("financialYear"));
        if (year < 0) {
            return status("01", "Please select the financial year.");
        }
        String from = in.optString("accountno");
        String fy = fy(year);
        LocalDate first = LocalDate.of(year, 4, 1);
        LocalDate last = LocalDate.of(year + 1, 3, 31);
        java.util.List<String> lines = new java.util.ArrayList<>();
        lines.add("Borrower " + c.getString("name") + ", customer ID " + c.getString("customerId") + ", repayments from account " + from);
        JSONArray accounts = c.getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject a = accounts.getJSONObject(i);
            JSONObject loan = a.optJSONObject("loan");
            if (loan == null || !from.equals(loan.optString("repaymentAccount"))) {
                continue;
            }
            BigDecimal balance = new BigDecimal(loan.getString("sanctionedAmount"));
            BigDecimal rate = new BigDecimal(loan.getString("interestRate")).divide(BigDecimal.valueOf(1200), 12, java.math.RoundingMode.HALF_UP);
            int months = loan.getInt("tenureMonths");
            BigDecimal growth = BigDecimal.ONE.add(rate).pow(months);
            BigDecimal emi = balance.multiply(rate).multiply(growth).divide(growth.subtract(BigDecimal.ONE), 2, java.math.RoundingMode.HALF_UP);
            BigDecimal principal = BigDecimal.ZERO;
            BigDecimal interest = BigDecimal.ZERO;
            LocalDate opened = date(a.getString("openingDate"));
            for (int k = 1; k <= months && !opened.plusMonths(k).isAfter(last) && !opened.plusMonths(k).isAfter(LocalDate.now()); k++) {
                BigDecimal due = balance.multiply(rate).setScale(2, java.math.RoundingMode.HALF_UP);
                BigDecimal repaid = emi.subtract(due).min(balance);
                balance = balance.subtract(repaid);
                if (!opened.plusMonths(k).isBefore(first)) {
                    principal = principal.add(repaid);
                    interest = interest.add(due);
                }
            }
            lines.add(a.optString("accSubType") + " account " + a.getString("accNum") + " at " + loan.getString("interestRate") + "%, EMI INR " + emi.toPlainString());
            lines.add("Principal repaid INR " + principal.toPlainString() + ", interest paid INR " + interest.toPlainString()
                    + ", outstanding INR " + balance.toPlainString());
        }
        if (lines.size() == 1) {
            return status("01", "No loan of yours is repaid from account " + from + ".");
        }
        return mail(c, state, "Loan interest certificate " + fy, lines,
                "The loan interest certificate for " + fy + " has been sent to your registered e-mail address " + c.getString("email") + ".");
    }

    // ---- URC and GSTIN --------------------------------------------------------------------------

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

    // ---- solvency certificate and stock statement -----------------------------------------------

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
        JSONObject s = BankMiddleware.areaState("requestServices", c, "requests", "feedback", "lockers", "inwardRemittances", "mails");
        if (!s.has("channels")) {
            s.put("channels", new JSONObject().put("INB", "E").put("MB", "E"));
        }
        for (String map : new String[] {"aeps", "uploads"}) {
            if (!s.has(map)) {
                s.put(map, new JSONObject());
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
