// Stand-in for the bank middleware's services (insurance, pension and savings schemes):
// each answer is worked out from the request and the customer's state, seeded from the
// "schemeServices" section of stubs/data/bank.json: the PMJJBY/PMSBY enquiries and enrolments
// (also through the Jansuraksha KYC form) debit the yearly premium and keep the nominee, APY
// enrolments work out the contribution from the APY chart and the subscriber's age and get a
// PRAN, a Mahila Samman request opens the certificate account, a Sukanya Samriddhi request is
// recorded; receipts and certificates are PDF documents written from what is stored.
package bank;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

final class SchemeServices {
    private static final DateTimeFormatter DASHED = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH);

    private SchemeServices() {
    }

    static JSONObject answer(String subAction, JSONObject customer, JSONObject in, String key) throws Exception {
        switch (subAction) {
            case "AccountOpeningRequestService":
                // Only the Mahila Samman certificate is opened here; other products are another area's.
                if (!"MS".equals(in.optString("accountType"))) {
                    return null;
                }
                return customer == null ? BankMiddleware.expired() : mahilaSamman(customer, in, key);
            case "PMJBYEnquiryService":
            case "PMSBYEnquiryService":
            case "PMJBYEnrollmentService":
            case "PMSBYEnrollmentService":
            case "PMJJBYTransactionReceiptPDFService":
            case "PMSBYTransactionReceiptPDF":
            case "janSurakshaKYC":
            case "jansurakshaOccupationList":
            case "jansurakshaStateList":
            case "janSurakshaEnroll":
            case "APYEnquiryService":
            case "APYEnrollmentService":
            case "APYTransactionReceiptPDF":
            case "APYPRANEnquiryService":
            case "SukanyaSamriddhi":
            case "MahileSammanCertificatePDF":
            case "CheckPolicyStatusService":
                return customer == null ? BankMiddleware.expired() : serve(subAction, customer, in, key);
            default:
                return null;
        }
    }

    private static JSONObject serve(String subAction, JSONObject c, JSONObject in, String key) throws Exception {
        JSONObject section = BankMiddleware.section("schemeServices");
        switch (subAction) {
            case "PMJBYEnquiryService":
                return enquiry(c, "PMJJBY");
            case "PMSBYEnquiryService":
                return enquiry(c, "PMSBY");
            case "PMJBYEnrollmentService":
                return insure(c, "PMJJBY", in.optString("accountno"), in, key, new JSONObject().put("name", in.optString("nominee_name"))
                        .put("dob", in.optString("nomineeDOB")).put("relation", in.optString("nomineeRelation")).put("address", in.optString("nomineeAddress"))
                        .put("minor", in.optString("nomineeMinor")).put("guardian", in.optString("guardianName")));
            case "PMSBYEnrollmentService":
                return insure(c, "PMSBY", in.optString("accNum"), in, key, new JSONObject().put("name", in.optString("nomineeName"))
                        .put("dob", in.optString("nomineeDOB")).put("relation", in.optString("nomineeRelationship")).put("address", in.optString("nomineeAddress"))
                        .put("minor", in.optString("nomineeMinor")).put("guardian", in.optString("nomineeGuardianName")));
            case "janSurakshaEnroll":
                return insure(c, in.optString("schemeType").toUpperCase(Locale.ROOT), in.optString("accountNum"), in, key, new JSONObject()
                        .put("name", (in.optString("nomineefirstName") + " " + in.optString("nomineelastName")).trim())
                        .put("dob", in.optString("nomineeDob")).put("relation", in.optString("nomineeRelation"))
                        .put("address", in.optString("nomineeaddress1") + ", " + in.optString("nomineecity") + " " + in.optString("nomineepincode"))
                        .put("guardian", (in.optString("guardianfirstName") + " " + in.optString("guardianlastName")).trim()));
            case "PMJJBYTransactionReceiptPDFService":
                return receipt(c, find(c, "PMJJBY", "accNum", in.optString("accNum")), in);
            case "PMSBYTransactionReceiptPDF":
                return receipt(c, find(c, "PMSBY", "rrn", in.optString("transactionId")), in);
            case "janSurakshaKYC":
                return kyc(c, in.optString("fromAccount"), in.optString("schemeType").toUpperCase(Locale.ROOT));
            case "jansurakshaOccupationList":
                return BankMiddleware.ok("Success", new JSONObject().put("jansurakshaOccupationList", section.getJSONArray("occupations")));
            case "jansurakshaStateList":
                return BankMiddleware.ok("Success", new JSONObject().put("jansurakshaStateList", section.getJSONArray("districts")));
            case "APYEnquiryService":
                return apyEnquiry(c, in);
            case "APYEnrollmentService":
                return apyEnrol(c, in, key);
            case "APYTransactionReceiptPDF":
                return receipt(c, find(c, "APY", "accNum", in.optString("titleCode")), in);
            case "APYPRANEnquiryService":
                return pran(c, in.optString("accNum"));
            case "SukanyaSamriddhi":
                return sukanya(c, in, key);
            case "MahileSammanCertificatePDF":
                return certificate(c, in.optString("accountno"));
            default:
                return policies(c);
        }
    }

    // ---- PMJJBY and PMSBY -------------------------------------------------------------------

    private static JSONObject scheme(String code) throws Exception {
        return BankMiddleware.section("schemeServices").getJSONObject("schemes").optJSONObject(code);
    }

    /** Who may join: the scheme's entry ages, one enrolment a customer. Null when the customer may. */
    private static JSONObject refusal(JSONObject c, String code) throws Exception {
        JSONObject s = scheme(code);
        int age = age(c.getString("dob"));
        if (age < s.getInt("minAge") || age > s.getInt("maxAge")) {
            return BankMiddleware.status("01", s.getString("name") + " is open to customers aged " + s.getInt("minAge") + " to " + s.getInt("maxAge") + " years.");
        }
        for (JSONObject e : enrolments(c)) {
            if (e.getString("scheme").equals(code) && !code.equals("APY")) {
                return BankMiddleware.status("01", "You are already enrolled in " + code + " through account " + e.getString("accNum") + ".");
            }
        }
        return null;
    }

    /** The yearly premium (sent back as accountBalance) and the cover. */
    private static JSONObject enquiry(JSONObject c, String code) throws Exception {
        JSONObject refused = refusal(c, code);
        if (refused != null) {
            return refused;
        }
        JSONObject s = scheme(code);
        return BankMiddleware.ok("Success", new JSONObject().put("accountBalance", s.getString("premium")).put("sumAssured", s.getString("cover"))
                .put("schemeName", s.getString("name")));
    }

    /** An enrolment: the TPIN, the entry rules and a nominee, then the premium is debited. */
    private static JSONObject insure(JSONObject c, String code, String accNum, JSONObject in, String key, JSONObject nominee) throws Exception {
        if (scheme(code) == null) {
            return BankMiddleware.status("01", "Unknown scheme " + code + ".");
        }
        JSONObject refused = tpin(c, in, key);
        if (refused == null) {
            refused = refusal(c, code);
        }
        if (refused == null && nominee.optString("name").isEmpty()) {
            refused = BankMiddleware.status("01", "Please give the nominee's name.");
        }
        if (refused != null) {
            return refused;
        }
        String premium = scheme(code).getString("premium");
        JSONObject debited = debit(c, accNum, premium, code + " PREMIUM");
        if (debited != null) {
            return debited;
        }
        JSONObject e = enrol(c, code, accNum, nominee);
        e.put("premium", premium).put("cover", scheme(code).getString("cover")).put("urn", code + e.getString("rrn").substring(4));
        JSONObject p = new JSONObject().put("rrn", e.getString("rrn")).put("urn", e.getString("urn"));
        if (in.has("schemeType")) {
            p.put("coi", document(c, e, "Certificate of insurance " + e.getString("urn")));
        }
        return BankMiddleware.ok("You are enrolled in " + scheme(code).getString("name") + ".", p);
    }

    /** The account holder's KYC details for the Jansuraksha form. */
    private static JSONObject kyc(JSONObject c, String accNum, String code) throws Exception {
        JSONObject a = BankMiddleware.account(c, accNum);
        JSONObject k = BankMiddleware.section("schemeServices").getJSONObject("kyc").optJSONObject(c.getString("customerId"));
        if (a == null || k == null) {
            return BankMiddleware.status("01", "KYC details of this account are not available. Please visit your branch.");
        }
        JSONObject refused = scheme(code) == null ? BankMiddleware.status("01", "Unknown scheme " + code + ".") : refusal(c, code);
        if (refused != null) {
            return refused;
        }
        JSONObject address = c.getJSONObject("address");
        JSONArray ids = k.getJSONArray("ids");
        JSONObject p = BankMiddleware.copy(k);
        p.remove("ids");
        p.put("CIF", c.getString("customerId")).put("doB", c.getString("dob")).put("mobileNo", c.getString("mobileNo"))
                .put("email", c.optString("email")).put("cKYC", c.optString("cKYCNo"))
                .put("addressLine1", address.getString("Address") + ", " + address.getString("Address1"))
                .put("addressLine2", address.getString("Address2")).put("PinCode", address.getString("postalCode"))
                .put("Idtype1", ids.getJSONArray(0).getString(0)).put("ID_number1", ids.getJSONArray(0).getString(1))
                .put("Idtype2", ids.getJSONArray(1).getString(0)).put("ID_number2", ids.getJSONArray(1).getString(1))
                .put("bankCode", "CBI").put("branchCode", c.getString("solID")).put("branchIFSC", c.getString("ifsc"))
                .put("statusOfAccount", "A".equals(a.optString("accStatus")) ? "Active" : "Inactive")
                .put("schemeType", code).put("rrn", BankMiddleware.token(6).substring(0, 12));
        return BankMiddleware.ok("Success", p);
    }

    // ---- Atal Pension Yojana ----------------------------------------------------------------

    /** The contribution for a pension (in paise, as the app sends it) and a period (M, Q or H) at this age; -1 off the chart. */
    private static long contribution(int age, String pensionPaise, String period) throws Exception {
        JSONArray row = BankMiddleware.section("schemeServices").getJSONObject("apyMonthly").optJSONArray(String.valueOf(age));
        int level = pensionPaise.matches("\\d+") ? Integer.parseInt(pensionPaise) / 100000 : 0;
        int months = "Q".equals(period) ? 3 : "H".equals(period) ? 6 : "M".equals(period) ? 1 : 0;
        if (row == null || level < 1 || level > row.length() || months == 0) {
            return -1;
        }
        return row.getLong(level - 1) * months;
    }

    private static JSONObject apyEnquiry(JSONObject c, JSONObject in) throws Exception {
        JSONObject a = BankMiddleware.account(c, in.optString("accountno"));
        if (a == null) {
            return BankMiddleware.status("01", "Account not found.");
        }
        JSONObject refused = apyRefusal(c, a.getString("accNum"));
        if (refused != null) {
            return refused;
        }
        int age = age(c.getString("dob"));
        long amount = contribution(age, in.optString("pensionAmount"), in.optString("contrbtnPeriod"));
        if (amount < 0) {
            return BankMiddleware.status("01", "Please choose a pension of 1,000 to 5,000 and a contribution period.");
        }
        JSONObject p = new JSONObject().put("accountno", a.getString("accNum")).put("contrbtnPeriodType", in.optString("contrbtnPeriod"))
                .put("contrbtnPeriodAmt", amount + ".00").put("ageOfJoining", String.valueOf(age)).put("avail_bal", a.getString("balance"))
                .put("dateOfBirth", c.getString("dob").replace("-", ""));
        return BankMiddleware.ok("Success", p);
    }

    private static JSONObject apyRefusal(JSONObject c, String accNum) throws Exception {
        JSONObject refused = refusal(c, "APY");
        JSONObject e = find(c, "APY", "accNum", accNum);
        if (refused == null && e != null) {
            refused = BankMiddleware.status("01", "Account " + accNum + " is already enrolled in APY (PRAN " + e.getString("pran") + ").");
        }
        return refused;
    }

    private static JSONObject apyEnrol(JSONObject c, JSONObject in, String key) throws Exception {
        String accNum = in.optString("accountno");
        JSONObject refused = tpin(c, in, key);
        if (refused == null && BankMiddleware.account(c, accNum) == null) {
            refused = BankMiddleware.status("01", "Account not found.");
        }
        if (refused == null) {
            refused = apyRefusal(c, accNum);
        }
        if (refused == null && "Y".equals(in.optString("income_tax_payer"))) {
            refused = BankMiddleware.status("01", "Income tax payers may not join Atal Pension Yojana.");
        }
        if (refused == null && in.optString("nominee_name").trim().isEmpty()) {
            refused = BankMiddleware.status("01", "Please give the nominee's name.");
        }
        int age = age(c.getString("dob"));
        long amount = contribution(age, in.optString("pensionAmount"), in.optString("contrbtnPeriod"));
        if (refused == null && amount < 0) {
            refused = BankMiddleware.status("01", "Please choose a pension of 1,000 to 5,000 and a contribution period.");
        }
        if (refused != null) {
            return refused;
        }
        JSONObject debited = debit(c, accNum, amount + ".00", "APY CONTRIBUTION");
        if (debited != null) {
            return debited;
        }
        JSONObject e = enrol(c, "APY", accNum, new JSONObject().put("name", in.optString("nominee_name"))
                .put("relation", in.optString("relationship_with_subscriber")).put("dob", in.optString("nomineeDOB"))
                .put("minor", in.optString("minorFlag")).put("guardian", in.optString("guardianName")));
        e.put("pran", "5" + e.getString("rrn").substring(1))
                .put("joiningAge", String.valueOf(age)).put("pension", String.valueOf(Integer.parseInt(in.optString("pensionAmount")) / 100))
                .put("period", in.optString("contrbtnPeriod")).put("contribution", String.valueOf(amount))
                .put("debitDay", in.optString("contribution_debit_day")).put("spouse", in.optString("spouse_name"));
        return BankMiddleware.ok("You are enrolled in Atal Pension Yojana. Your PRAN is " + e.getString("pran") + ".",
                new JSONObject().put("rrn", e.getString("rrn")).put("pran", e.getString("pran")));
    }

    private static JSONObject pran(JSONObject c, String accNum) throws Exception {
        JSONObject e = find(c, "APY", "accNum", accNum);
        JSONObject a = BankMiddleware.account(c, accNum);
        if (e == null || a == null) {
            return BankMiddleware.status("01", "No APY enrolment was found for account " + accNum + ".");
        }
        JSONObject p = new JSONObject().put("apy_pran_no", e.getString("pran")).put("accountno", accNum).put("rrn", e.getString("rrn"))
                .put("apy_joining_age", e.getString("joiningAge")).put("dateOfBirth", c.getString("dob")).put("transactionTime", e.getString("date"))
                .put("contribution_period", e.getString("period")).put("contrbtnPeriodAmt", e.getString("contribution"))
                .put("customerName", c.getString("name")).put("apy_account_available_bal", a.getString("balance"));
        return BankMiddleware.ok("Success", p);
    }

    // ---- Sukanya Samriddhi and Mahila Samman -----------------------------------------------

    private static JSONObject sukanya(JSONObject c, JSONObject in, String key) throws Exception {
        JSONObject refused = tpin(c, in, key);
        if (refused != null) {
            return refused;
        }
        LocalDate born;
        try {
            born = LocalDate.parse(in.optString("dob"), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (java.time.format.DateTimeParseException e) {
            return BankMiddleware.status("01", "Please give the girl's date of birth.");
        }
        int limit = scheme("SSA").getInt("maxGirlAge");
        if (Period.between(born, LocalDate.now()).getYears() >= limit || in.optString("nominee_name").trim().isEmpty()) {
            return BankMiddleware.status("01", "A Sukanya Samriddhi account can be opened for a girl below " + limit + " years of age.");
        }
        JSONObject r = request(c, "SSA").put("guardianName", in.optString("guardianName")).put("guardianMobile", in.optString("guardianmobile"))
                .put("daughterName", in.optString("nominee_name")).put("daughterDob", born.format(DASHED));
        return BankMiddleware.ok("Your request for a Sukanya Samriddhi account has been sent to your branch " + c.getString("branch") + ".",
                new JSONObject().put("rrn", r.getString("rrn")).put("datetime", r.getString("date")));
    }

    /** Opens the certificate account from the debit account; the nominee is registered on it. */
    private static JSONObject mahilaSamman(JSONObject c, JSONObject in, String key) throws Exception {
        JSONObject s = scheme("MS");
        JSONObject refused = tpin(c, in, key);
        JSONObject k = BankMiddleware.section("schemeServices").getJSONObject("kyc").optJSONObject(c.getString("customerId"));
        String amount = in.optString("txnAmount");
        if (refused == null && (k == null || !"Female".equals(k.optString("gender")))) {
            refused = BankMiddleware.status("01", "A Mahila Samman Savings Certificate can be opened by a woman or for a girl.");
        }
        if (refused == null && (!amount.matches("\\d+") || Long.parseLong(amount) < s.getLong("min") || Long.parseLong(amount) > s.getLong("max")
                || Long.parseLong(amount) % 100 != 0)) {
            refused = BankMiddleware.status("01", "Please deposit 1,000 to 2,00,000 in multiples of 100.");
        }
        if (refused == null && in.optString("nomineeName").trim().isEmpty()) {
            refused = BankMiddleware.status("01", "Please give the nominee's name.");
        }
        if (refused != null) {
            return refused;
        }
        JSONObject debited = debit(c, in.optString("accountno"), amount + ".00", "MAHILA SAMMAN DEPOSIT");
        if (debited != null) {
            return debited;
        }
        JSONObject r = request(c, "MS");
        JSONArray accounts = c.getJSONArray("accounts");
        String accNum = "30124" + r.getString("rrn").substring(7);
        double principal = Double.parseDouble(amount);
        double maturity = principal * Math.pow(1 + Double.parseDouble(s.getString("interestRate")) / 400, 4 * s.getInt("years"));
        LocalDate today = LocalDate.now();
        JSONObject deposit = new JSONObject().put("prodDescription", s.getString("name").toUpperCase(Locale.ROOT)).put("interestRate", s.getString("interestRate"))
                .put("termOfAccount", s.getInt("years") + " Years").put("maturityAmount", money(maturity))
                .put("maturityDate", today.plusYears(s.getInt("years")).format(DASHED)).put("interestAccount", money(maturity - principal)).put("form15", "N");
        JSONObject nominee = new JSONObject().put("nomineeName", in.optString("nomineeName")).put("nomineeTitle", in.optString("nomineeTitle"))
                .put("relation", in.optString("nomineeRelation")).put("nomineeAddress", in.optString("nomineeAddress"))
                .put("dob", in.optString("nomineeDOB")).put("minor", in.optString("minorFlag")).put("guardianName", in.optString("gurdianName"));
        accounts.put(new JSONObject().put("accNum", accNum).put("accType", "Mahila Samman").put("accountType", s.getString("name"))
                .put("accTypeCode", "MS").put("accTypeFlag", "0").put("accSubType", "Mahila Samman").put("balance", money(principal))
                .put("ledgerBalance", money(principal)).put("currencyCode", "INR").put("accStatus", "A").put("accFrezCode", "")
                .put("holdingType", "SINGLE").put("modeOfOperation", "SELF").put("mbeba", "N").put("aeba", "N")
                .put("openingDate", today.format(DASHED)).put("deposit", deposit).put("nominee", nominee));
        r.put("accNum", accNum).put("fromAccount", in.optString("accountno")).put("amount", amount);
        JSONObject p = new JSONObject().put("rrn", r.getString("rrn")).put("transactionTime", r.getString("date"))
                .put("accountNo", accNum).put("accountType", "MS");
        return BankMiddleware.ok("Your Mahila Samman Savings Certificate " + accNum + " is opened.", p);
    }

    private static JSONObject certificate(JSONObject c, String accNum) throws Exception {
        JSONObject a = BankMiddleware.account(c, accNum);
        if (a == null || !"MS".equals(a.optString("accTypeCode"))) {
            return BankMiddleware.status("01", "Account " + accNum + " is not a Mahila Samman Savings Certificate.");
        }
        JSONObject d = a.getJSONObject("deposit");
        List<String> lines = new ArrayList<>();
        lines.add(c.getString("name") + ", " + c.getString("branch") + " branch, IFSC " + c.getString("ifsc"));
        lines.add("Amount deposited: INR " + a.getString("balance") + " on " + a.getString("openingDate"));
        lines.add("Rate of interest: " + d.getString("interestRate") + "% a year, compounded quarterly, for " + d.getString("termOfAccount"));
        lines.add("Maturity amount: INR " + d.getString("maturityAmount") + " on " + d.getString("maturityDate"));
        lines.add("Nominee: " + a.getJSONObject("nominee").getString("nomineeName"));
        String title = "Mahila Samman Savings Certificate " + accNum;
        return BankMiddleware.ok("Your certificate is ready to be saved.", new JSONObject().put("base64_pdf", AccountServices.pdf(title, lines)));
    }

    // ---- policies -----------------------------------------------------------------------------

    /** The customer's insurance policies and the PMJJBY/PMSBY covers they are enrolled in. */
    private static JSONObject policies(JSONObject c) throws Exception {
        JSONArray list = new JSONArray();
        JSONArray stored = BankMiddleware.section("schemeServices").getJSONObject("policies").optJSONArray(c.getString("customerId"));
        for (int i = 0; stored != null && i < stored.length(); i++) {
            list.put(BankMiddleware.copy(stored.getJSONObject(i)).put("customerName", c.getString("name")).put("branchName", c.getString("branch")));
        }
        for (JSONObject e : enrolments(c)) {
            if (e.has("cover")) {
                LocalDate start = LocalDate.parse(e.getString("date"), DASHED);
                list.put(new JSONObject().put("applicationNo", e.getString("urn")).put("productName", scheme(e.getString("scheme")).getString("name"))
                        .put("productType", "Government scheme").put("premiumAmount", e.getString("premium")).put("customerName", c.getString("name"))
                        .put("policyStartDate", e.getString("date")).put("policyEndDate", start.plusYears(1).minusDays(1).format(DASHED))
                        .put("status", "In force").put("mode", "Yearly auto-debit").put("branchName", c.getString("branch")));
            }
        }
        if (list.length() == 0) {
            return BankMiddleware.status("01", "No insurance policies were found.");
        }
        return BankMiddleware.ok("Success", new JSONObject().put("PolicyStatus", list));
    }

    // ---- receipts -----------------------------------------------------------------------------

    /** An enrolment's receipt, as a PDF to save or mailed to the customer (isEmail Y). */
    private static JSONObject receipt(JSONObject c, JSONObject e, JSONObject in) throws Exception {
        if (e == null) {
            return BankMiddleware.status("01", "No such enrolment was found.");
        }
        String title = e.getString("scheme") + " enrolment receipt " + e.getString("rrn");
        String pdf = document(c, e, title);
        if ("Y".equals(in.optString("isEmail"))) {
            BankMiddleware.section("schemeServices").getJSONArray("mails").put(new JSONObject().put("to", c.getString("email")).put("subject", title).put("attachment", pdf));
            return BankMiddleware.ok("The receipt has been sent to your registered e-mail address " + c.getString("email") + ".", new JSONObject());
        }
        return BankMiddleware.ok("Your receipt is ready to be saved.", new JSONObject().put("base64_pdf", pdf));
    }

    private static String document(JSONObject c, JSONObject e, String title) throws Exception {
        JSONObject s = scheme(e.getString("scheme"));
        JSONObject n = e.getJSONObject("nominee");
        List<String> lines = new ArrayList<>();
        lines.add(s.getString("name") + " - " + c.getString("name") + " (customer " + c.getString("customerId") + ")");
        lines.add("Enrolled on " + e.getString("date") + " from account " + e.getString("accNum") + ", reference " + e.getString("rrn"));
        if (e.has("premium")) {
            lines.add("Yearly premium: INR " + e.getString("premium") + ", sum assured: INR " + e.getString("cover"));
        }
        if (e.has("pran")) {
            lines.add("PRAN " + e.getString("pran") + ": pension INR " + e.getString("pension") + " a month, contribution INR "
                    + e.getString("contribution") + " (" + e.getString("period") + ") from joining age " + e.getString("joiningAge"));
        }
        lines.add("Nominee: " + n.optString("name") + (n.optString("relation").isEmpty() ? "" : ", " + n.optString("relation")));
        return AccountServices.pdf(title, lines);
    }

    // ---- state helpers ------------------------------------------------------------------------

    private static List<JSONObject> enrolments(JSONObject c) throws Exception {
        JSONObject all = BankMiddleware.section("schemeServices").getJSONObject("enrolments");
        if (!all.has(c.getString("customerId"))) {
            all.put(c.getString("customerId"), new JSONArray());
        }
        JSONArray list = all.getJSONArray(c.getString("customerId"));
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            out.add(list.getJSONObject(i));
        }
        return out;
    }

    private static JSONObject find(JSONObject c, String code, String field, String value) throws Exception {
        for (JSONObject e : enrolments(c)) {
            if (e.getString("scheme").equals(code) && e.optString(field).equals(value)) {
                return e;
            }
        }
        return null;
    }

    private static JSONObject enrol(JSONObject c, String code, String accNum, JSONObject nominee) throws Exception {
        enrolments(c);
        JSONObject e = new JSONObject().put("scheme", code).put("accNum", accNum).put("rrn", rrn())
                .put("date", LocalDate.now().format(DASHED)).put("nominee", nominee);
        BankMiddleware.section("schemeServices").getJSONObject("enrolments").getJSONArray(c.getString("customerId")).put(e);
        return e;
    }

    private static JSONObject request(JSONObject c, String product) throws Exception {
        JSONObject r = new JSONObject().put("customerId", c.getString("customerId")).put("product", product).put("rrn", rrn())
                .put("date", LocalDateTime.now().format(STAMP));
        BankMiddleware.section("schemeServices").getJSONArray("requests").put(r);
        return r;
    }

    /** Debits an account of the customer (balance and ledger) and posts the debit; a reply when it can't. */
    private static JSONObject debit(JSONObject c, String accNum, String amount, String narration) throws Exception {
        JSONObject a = BankMiddleware.account(c, accNum);
        if (a == null) {
            return BankMiddleware.status("01", "Please choose one of your accounts to debit.");
        }
        double value = Double.parseDouble(amount);
        if (Double.parseDouble(a.getString("balance")) < value) {
            return BankMiddleware.status("01", "Insufficient balance in account " + accNum + ".");
        }
        a.put("balance", money(Double.parseDouble(a.getString("balance")) - value));
        a.put("ledgerBalance", money(Double.parseDouble(a.getString("ledgerBalance")) - value));
        JSONArray postings = BankMiddleware.section("accountServices").getJSONObject("transactions").optJSONArray(accNum);
        if (postings != null) {
            postings.put(new JSONObject().put("id", AccountServices.journalNumber()).put("daysAgo", 0).put("type", "DR").put("amount", money(value)).put("narration", narration));
        }
        return null;
    }

    /** Null when the request's credData is the customer's TPIN. */
    private static JSONObject tpin(JSONObject c, JSONObject in, String key) throws Exception {
        if (!c.has("tpin") || !c.getString("tpin").equals(BankMiddleware.credential(in.optString("credData"), key))) {
            return BankMiddleware.status("01", "Invalid transaction PIN.");
        }
        return null;
    }

    private static int age(String dob) {
        return Period.between(LocalDate.parse(dob, DASHED), LocalDate.now()).getYears();
    }

    private static String rrn() {
        return String.valueOf(600000000000L + Long.parseLong(BankMiddleware.token(5), 16) % 100000000000L);
    }

    private static String money(double amount) {
        return String.format(Locale.ENGLISH, "%.2f", amount);
    }
}
