// Stand-in for the bank middleware's services (fund transfers, beneficiaries, schedules,
// favourites, MMID, UPI in the bank app): each answer is worked out from the request and the
// customer's state, seeded from the "transferServices" section of stubs/data/bank.json: the banks
// of the IMPS/NEFT network (NBIN, IFSC prefix), accounts held at other banks, merchants' VPAs, and
// per customer (by CIF) the beneficiaries, beneficiaries registered in internet banking, scheduled
// transfers, transfers made, Sukanya accounts of minors, UPI addresses and UPI PIN. A transfer
// debits the payer's account and credits the payee's when the payee banks here, posting each and
// putting the transfer (or UPI payment) in the customer's history (section "accountServices"); the
// fraud-risk check (EFRMS) asks one of the customer's challenge questions first. It also plays the
// bank's SMS gateway for the MMID keywords (MMID, MMIDCANCEL), answering by SMS.
package bank;

import static bank.BankMiddleware.account;
import static bank.BankMiddleware.byAccount;
import static bank.BankMiddleware.byMobile;
import static bank.BankMiddleware.copy;
import static bank.BankMiddleware.credential;
import static bank.BankMiddleware.customer;
import static bank.BankMiddleware.expired;
import static bank.BankMiddleware.mobile;
import static bank.BankMiddleware.ok;
import static bank.BankMiddleware.status;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

final class TransferServices {
    private static final SecureRandom random = new SecureRandom();

    private TransferServices() {
    }

    static JSONObject answer(String subAction, JSONObject customer, JSONObject in, String key) throws Exception {
        switch (subAction) {
            case "AccountDetailsService":
                // A payee looked up by account number; the customer's own accounts are the accounts area's.
                if (!"CBI".equals(in.optString("accountType"))) {
                    return null;
                }
                return customer == null ? expired() : payeeAccount(customer, in.optString("accNum").trim());
            case "EFRMSGetQ":
            case "EFRMSValidateAns":
            case "FundsTransferService":
            case "ViewBeneficiaryListService":
            case "FetchAllBeneficiariesFromIB":
            case "ViewBeneficiaryDetailsService":
            case "DeleteBeneficiaryRequestService":
            case "AddBeneficiary":
            case "NEFTNameEnquiry":
            case "IMPSP2PNameEnquiry":
            case "GetNbinListForP2P":
            case "ViewScheduleFundTransferService":
            case "CancelScheduleFundTransferService":
            case "SaveFavoriteTransfer":
            case "ViewSavedFavoriteTransaction":
            case "RemoveFavoriteTransfer":
            case "CustProfileAccountWiseMMIDService":
            case "GenerateMMIDService":
            case "PrimaryAccountConsentForP2P":
            case "ThresholdLimit":
            case "ViewSukanyaAccountDetails":
            case "UPIValidateVPA":
            case "UPIPayViaVPA":
            case "UPIPayViaAccountIFSC":
                return customer == null ? expired() : signedIn(subAction, customer, state(customer), in, key);
            default:
                return null;
        }
    }

    private static JSONObject signedIn(String subAction, JSONObject c, JSONObject s, JSONObject in, String key) throws Exception {
        switch (subAction) {
            case "EFRMSGetQ":
                return efrmsQuestion(c, s, in);
            case "EFRMSValidateAns":
                return efrmsAnswer(c, s, in);
            case "ViewBeneficiaryListService": {
                JSONArray list = new JSONArray();
                for (JSONObject b : objects(s.getJSONArray("beneficiaries"))) {
                    if (in.optString("beneficiaryType").isEmpty() || b.getString("beneficiaryFlag").equals(in.optString("beneficiaryType"))) {
                        list.put(b);
                    }
                }
                return list.length() == 0 ? status("01", "You have not added any beneficiary of this type.")
                        : ok("Success", new JSONObject().put("benefData", list));
            }
            case "FetchAllBeneficiariesFromIB":
                return fetchFromInternetBanking(s);
            case "ViewBeneficiaryDetailsService": {
                JSONObject b = byNickName(s, in.optString("beneficiaryNickName"));
                return b == null ? status("01", "Beneficiary not found.")
                        : ok("Success", new JSONObject().put("BeneficiaryDetails", new JSONArray().put(details(b))));
            }
            case "NEFTNameEnquiry":
                return nameByAccount(in.optJSONObject("payeeDetails"));
            case "IMPSP2PNameEnquiry":
                return nameByMobile(in.optJSONObject("payeeDetails"));
            case "GetNbinListForP2P": {
                JSONArray banks = new JSONArray();
                for (JSONObject b : objects(section().getJSONArray("banks"))) {
                    banks.put(copy(b));
                }
                return ok("Success", new JSONObject().put("GetNbinListForP2P", banks));
            }
            case "ViewScheduleFundTransferService":
                return s.getJSONArray("schedules").length() == 0 ? status("03", "You have no scheduled transfers.")
                        : ok("Success", new JSONObject().put("TransferSchedule", s.getJSONArray("schedules")));
            case "CancelScheduleFundTransferService":
                return cancelSchedule(s, in.optString("cancelRRNId"));
            case "SaveFavoriteTransfer":
            case "RemoveFavoriteTransfer":
                return markFavourite(s, in.optString("referenceNo", in.optString("rrn")), subAction.equals("SaveFavoriteTransfer"));
            case "ViewSavedFavoriteTransaction": {
                JSONArray list = new JSONArray();
                for (JSONObject t : objects(s.getJSONArray("transactions"))) {
                    if ("Y".equals(t.optString("isFav"))) {
                        list.put(t);
                    }
                }
                return list.length() == 0 ? status("01", "You have no favourite transfers.")
                        : ok("Success", new JSONObject().put("transactions", list));
            }
            case "CustProfileAccountWiseMMIDService": {
                JSONArray list = new JSONArray();
                for (JSONObject a : casa(c)) {
                    list.put(new JSONObject().put("accountNo", a.getString("accNum")).put("mmid_no", a.optString("mmid")));
                }
                return ok("Success", new JSONObject().put("accountMMID", list));
            }
            case "GenerateMMIDService": {
                JSONObject a = account(c, in.optString("accNum"));
                if (a == null || !casa(c).contains(a)) {
                    return status("01", "An MMID can be generated only for your savings or current account.");
                }
                a.put("mmid", newMmid());
                return ok("MMID " + a.getString("mmid") + " has been generated for account " + a.getString("accNum") + ".",
                        new JSONObject().put("mmid", a.getString("mmid")).put("accNum", a.getString("accNum")));
            }
            case "ViewSukanyaAccountDetails":
                return ok("Success", new JSONObject().put("sukanyaAccountDetails", s.getJSONArray("sukanya"))
                        .put("transactionTime", now()).put("rrn", rrn()));
            case "UPIValidateVPA": {
                JSONObject payee = vpa(in.optString("payeeAddress").trim());
                return payee == null ? status("01", "The VPA " + in.optString("payeeAddress") + " does not exist.")
                        : ok("Success", new JSONObject().put("payeename", payee.getString("name")));
            }
            default:
                break;
        }
        // The rest are authorised with a PIN: the UPI PIN for UPI payments, else the transaction PIN.
        if (subAction.startsWith("UPI")) {
            if (!s.getJSONObject("upi").getString("pin").equals(in.optString("credData"))) {
                return status("01", "Incorrect UPI PIN. Please try again.");
            }
            return upiPayment(c, s, in, subAction.equals("UPIPayViaVPA"));
        }
        if (!c.has("tpin") || !c.getString("tpin").equals(credential(in.optString("credData"), key))) {
            return status("01", "Invalid transaction PIN.");
        }
        switch (subAction) {
            case "FundsTransferService":
                return transfer(c, s, in);
            case "AddBeneficiary":
                return "Update".equals(in.optString("beneficiaryActionFlag")) ? updateBeneficiary(s, in) : addBeneficiary(c, s, in);
            case "DeleteBeneficiaryRequestService": {
                JSONObject b = byNickName(s, in.optString("beneficiaryNickName"));
                if (b == null) {
                    return status("01", "Beneficiary not found.");
                }
                remove(s.getJSONArray("beneficiaries"), b);
                return status("00", "Beneficiary " + b.getString("beneficiary_nick_name") + " has been deleted.");
            }
            case "PrimaryAccountConsentForP2P": {
                JSONObject a = account(c, in.optString("accountno"));
                if (a == null) {
                    return status("01", "Account not found.");
                }
                s.put("primaryP2PAccount", a.getString("accNum"));
                return ok("Account " + a.getString("accNum") + " is now your primary account for receiving IMPS to your mobile number.",
                        new JSONObject().put("rrn", rrn()));
            }
            default: {
                // ThresholdLimit: the customer's declared gross annual income for the account.
                JSONObject a = account(c, in.optString("accountno"));
                BigDecimal income = amount(in.optString("annual_income"));
                if (a == null || income == null || income.signum() <= 0) {
                    return status("01", "Please select your account and enter your annual gross income.");
                }
                s.put("threshold", new JSONObject().put("accountno", a.getString("accNum")).put("annualIncome", income.toPlainString()));
                return ok("Your annual gross income of Rs. " + income.toPlainString() + " has been recorded for account " + a.getString("accNum") + ".",
                        new JSONObject().put("rrn", rrn()));
            }
        }
    }

    // ---- fraud-risk check ------------------------------------------------------------------

    /** One of the customer's challenge questions; status 31 when the customer has none set (no check). */
    private static JSONObject efrmsQuestion(JSONObject c, JSONObject s, JSONObject in) throws Exception {
        JSONObject answers = c.getJSONObject("efrms").getJSONObject("answers");
        if (answers.length() < 4) {
            return status("31", "No challenge question is needed.");
        }
        List<String> questions = new ArrayList<>(answers.keySet());
        String question = questions.get(random.nextInt(questions.size()));
        s.put("efrms", new JSONObject().put("question", question).put("for", in.optString("accNum") + "|" + amountText(in.optString("taxAmt"))));
        JSONObject challenge = new JSONObject().put("id", String.valueOf(questions.indexOf(question) + 1)).put("value", question);
        return ok("Please answer your security question.", new JSONObject().put("EFRMSchallenge", new JSONArray().put(challenge)));
    }

    private static JSONObject efrmsAnswer(JSONObject c, JSONObject s, JSONObject in) throws Exception {
        JSONObject pending = s.optJSONObject("efrms");
        JSONArray given = in.optJSONArray("fundDetailsParam");
        String answer = given == null || given.length() == 0 ? "" : given.getJSONObject(0).optString("value");
        if (pending == null || !pending.has("question")) {
            return status("01", "Please ask for a security question first.");
        }
        String expected = c.getJSONObject("efrms").getJSONObject("answers").optString(pending.getString("question"));
        pending.remove("question");
        if (answer.trim().isEmpty() || !normalise(answer).equals(expected)) {
            pending.remove("passed");
            return status("01", "The answer does not match our records. The transfer has been stopped.");
        }
        pending.put("passed", pending.getString("for"));
        return status("00", "Your answer has been verified.");
    }

    // ---- transfers -------------------------------------------------------------------------

    private static JSONObject transfer(JSONObject c, JSONObject s, JSONObject in) throws Exception {
        JSONObject model = new JSONObject(in.optString("fundDetails", "{}"));
        String type = in.optString("txnType");
        JSONObject payer = account(c, in.optJSONObject("payerDetails") == null ? "" : in.getJSONObject("payerDetails").optString("payerAccount"));
        BigDecimal amount = amount(in.optString("txnAmount"));
        if (payer == null) {
            return status("01", "Please select the account to transfer from.");
        }
        if (amount == null || amount.signum() <= 0) {
            return status("01", "Please enter a valid amount.");
        }
        JSONObject efrms = s.optJSONObject("efrms");
        if (c.getJSONObject("efrms").getJSONObject("answers").length() >= 4
                && (efrms == null || !(payer.getString("accNum") + "|" + amountText(amount.toPlainString())).equals(efrms.optString("passed")))) {
            return status("01", "Please answer your security question before the transfer.");
        }
        String payeeAccount = model.optString("payeeAccount").trim();
        JSONObject credit = null;
        String payeeName = model.optString("payeeName");
        String ifsc = model.optString("payeeIfsc").trim();
        switch (type) {
            case "SELF":
                credit = account(c, payeeAccount);
                if (credit == null || credit == payer) {
                    return status("01", "Please select another of your own accounts to transfer to.");
                }
                payeeName = c.getString("name");
                break;
            case "BENE":
            case "QUICK": {
                JSONObject holder = byAccount(payeeAccount);
                if (holder == null) {
                    return status("01", "No account " + payeeAccount + " exists with the bank.");
                }
                credit = account(holder, payeeAccount);
                payeeName = holder.getString("name");
                break;
            }
            case "P2P": {
                JSONObject payee = byMmid(model.optString("payeeMobile"), model.optString("payeeMmid"));
                if (payee == null) {
                    return status("01", "No account is linked to this mobile number and MMID.");
                }
                credit = payee.optJSONObject("local");
                payeeName = payee.getString("name");
                payeeAccount = "";
                break;
            }
            default: {
                // NEFT and IMPS to an account and IFSC.
                JSONObject bank = bankByIfsc(ifsc);
                if (bank == null) {
                    return status("01", "Invalid IFSC " + ifsc + ".");
                }
                if (bank.getString("nbin").equals(section().getString("ownNbin"))) {
                    JSONObject holder = byAccount(payeeAccount);
                    if (holder == null) {
                        return status("01", "No account " + payeeAccount + " exists with the bank.");
                    }
                    credit = account(holder, payeeAccount);
                    payeeName = holder.getString("name");
                    break;
                }
                // IMPS reaches the other bank at once, which refuses an account it does not hold; NEFT settles later.
                JSONObject other = otherBankAccount(ifsc, payeeAccount);
                if (other == null && type.equals("P2A")) {
                    return status("01", "No account " + payeeAccount + " exists at " + bank.getString("bankName") + ".");
                }
                payeeName = other != null ? other.getString("name") : payeeName.isEmpty() ? payeeAccount : payeeName;
                break;
            }
        }
        if (balance(payer).compareTo(amount) < 0) {
            return status("01", "Insufficient balance in account " + payer.getString("accNum") + ".");
        }
        move(payer, amount.negate());
        if (credit != null) {
            move(credit, amount);
        }
        if (efrms != null) {
            efrms.remove("passed");
        }
        JSONObject t = record(c, s, type, payer.getString("accNum"), payeeAccount, payeeName, amount, in.optString("remarks"));
        t.put("payeeIfsc", ifsc).put("payeeMobile", model.optString("payeeMobile")).put("payeeMmid", model.optString("payeeMmid"))
                .put("payeeAccountType", model.optString("payeeAccountType"));
        book(c, t, payer, credit);
        String mode = type.equals("NEFT") ? "NEFT" : type.equals("P2A") || type.equals("P2P") ? "IMPS" : "Fund transfer";
        return ok(mode + " of Rs. " + amount.toPlainString() + " to " + payeeName + " is successful.",
                new JSONObject().put("rrn", t.getString("rrn")).put("txnId", t.getString("txnId")).put("transactionTime", t.getString("dateTime")));
    }

    /** A UPI payment to a VPA or to an account and IFSC, from the account behind the payer's VPA. */
    private static JSONObject upiPayment(JSONObject c, JSONObject s, JSONObject in, boolean toVpa) throws Exception {
        JSONObject own = null;
        for (JSONObject v : objects(s.getJSONObject("upi").getJSONArray("vpas"))) {
            own = v.getString("payment_address").equals(in.optString("payerAddr")) ? v : own;
        }
        JSONObject payer = own == null ? null : account(c, own.getString("accountNo"));
        BigDecimal amount = amount(in.optString("amount"));
        if (payer == null) {
            return status("01", "The VPA " + in.optString("payerAddr") + " is not yours.");
        }
        if (amount == null || amount.signum() <= 0) {
            return status("01", "Please enter a valid amount.");
        }
        JSONObject credit = null;
        String payeeName;
        String payeeAccount;
        if (toVpa) {
            JSONObject payee = vpa(in.optString("payeeAddress").trim());
            if (payee == null) {
                return status("01", "The VPA " + in.optString("payeeAddress") + " does not exist.");
            }
            payeeName = payee.getString("name");
            payeeAccount = payee.getString("payment_address");
            JSONObject holder = payee.has("accountNo") ? byAccount(payee.getString("accountNo")) : null;
            credit = holder == null ? null : account(holder, payee.getString("accountNo"));
        } else {
            payeeAccount = in.optString("benAccountNo").trim();
            JSONObject bank = bankByIfsc(in.optString("ifsc").trim());
            if (bank == null) {
                return status("01", "Invalid IFSC " + in.optString("ifsc") + ".");
            }
            JSONObject holder = bank.getString("nbin").equals(section().getString("ownNbin")) ? byAccount(payeeAccount) : null;
            JSONObject other = otherBankAccount(in.optString("ifsc").trim(), payeeAccount);
            if (holder == null && other == null) {
                return status("01", "No account " + payeeAccount + " exists at " + bank.getString("bankName") + ".");
            }
            payeeName = holder != null ? holder.getString("name") : other.getString("name");
            credit = holder == null ? null : account(holder, payeeAccount);
        }
        if (balance(payer).compareTo(amount) < 0) {
            return status("01", "Insufficient balance in account " + payer.getString("accNum") + ".");
        }
        move(payer, amount.negate());
        if (credit != null) {
            move(credit, amount);
        }
        JSONObject t = record(c, s, "UPI", payer.getString("accNum"), payeeAccount, payeeName, amount, in.optString("remarks"));
        t.put("payerAddr", in.optString("payerAddr")).put("payeeAddr", toVpa ? payeeAccount : "").put("payeeIfsc", in.optString("ifsc"));
        book(c, t, payer, credit);
        return ok("Payment of Rs. " + amount.toPlainString() + " to " + payeeName + " is successful.",
                new JSONObject().put("rrn", t.getString("rrn")).put("RefNo", t.getString("txnId")).put("transactionTime", t.getString("dateTime")));
    }

    private static JSONObject record(JSONObject c, JSONObject s, String type, String payer, String payee, String payeeName,
            BigDecimal amount, String remarks) throws Exception {
        JSONObject t = new JSONObject();
        t.put("rrn", rrn());
        t.put("txnId", "TXN" + rrn());
        t.put("dateTime", now());
        t.put("amount", amount.setScale(2).toPlainString());
        t.put("payerAccount", payer);
        t.put("payerName", c.getString("name"));
        t.put("payerMobile", c.getString("mobileNo"));
        t.put("payeeAccount", payee);
        t.put("payeeName", payeeName);
        t.put("processingCode", type);
        t.put("trnType", type);
        t.put("trnStatus", "COMPLETED");
        t.put("remarks", remarks);
        t.put("isFav", "N");
        s.getJSONArray("transactions").put(t);
        return t;
    }

    /** A transfer made, put in the customer's history and posted today on the accounts it moved (AccountServices reads both). */
    private static void book(JSONObject c, JSONObject t, JSONObject payer, JSONObject credit) throws Exception {
        JSONObject books = BankMiddleware.section("accountServices");
        Date at = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).parse(t.getString("dateTime"));
        list(books.getJSONObject("history"), c.getString("customerId"))
                .put(copy(t).put("dateTime", new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(at)));
        String type = t.getString("trnType");
        String mode = type.equals("NEFT") || type.equals("UPI") ? type : type.startsWith("P2") ? "IMPS" : "TRANSFER";
        for (JSONObject a : credit == null ? new JSONObject[] {payer} : new JSONObject[] {payer, credit}) {
            String narration = a == payer ? mode + " TO " + t.getString("payeeName") : mode + " FROM " + c.getString("name");
            JSONArray postings = list(books.getJSONObject("transactions"), a.getString("accNum"));
            postings.put(new JSONObject().put("id", AccountServices.journalNumber()).put("daysAgo", 0)
                    .put("type", a == payer ? "DR" : "CR").put("amount", t.getString("amount")).put("narration", narration.toUpperCase(Locale.ROOT)));
        }
    }

    private static JSONObject markFavourite(JSONObject s, String rrn, boolean favourite) throws Exception {
        for (JSONObject t : objects(s.getJSONArray("transactions"))) {
            if (t.getString("rrn").equals(rrn)) {
                t.put("isFav", favourite ? "Y" : "N");
                return status("00", favourite ? "The transfer has been saved to your favourites." : "The transfer has been removed from your favourites.");
            }
        }
        return status("01", "No transfer with reference " + rrn + " was found.");
    }

    private static JSONObject cancelSchedule(JSONObject s, String id) throws Exception {
        for (JSONObject t : objects(s.getJSONArray("schedules"))) {
            if (t.getString("cancelRRNId").equals(id)) {
                if (!"Pending".equalsIgnoreCase(t.getString("Status"))) {
                    return status("01", "Only a pending scheduled transfer can be cancelled.");
                }
                t.put("Status", "Cancelled");
                return ok("Your scheduled transfer of Rs. " + t.getString("txn_amount") + " to " + t.getString("benefName") + " has been cancelled.",
                        new JSONObject().put("cancelRRNId", id));
            }
        }
        return status("01", "Scheduled transfer not found.");
    }

    // ---- beneficiaries ---------------------------------------------------------------------

    private static JSONObject addBeneficiary(JSONObject c, JSONObject s, JSONObject in) throws Exception {
        String flag = in.optString("beneficiaryFlag");
        String nick = in.optString("beneficiaryNickName").trim();
        if (nick.isEmpty() || byNickName(s, nick) != null) {
            return status("01", nick.isEmpty() ? "Please enter a nick name for the beneficiary." : "A beneficiary with the nick name " + nick + " already exists.");
        }
        JSONObject b = new JSONObject();
        String problem = fill(c, b, in);
        if (problem != null) {
            return status("01", problem);
        }
        for (JSONObject other : objects(s.getJSONArray("beneficiaries"))) {
            if (same(other, b)) {
                return status("01", "This beneficiary is already added as " + other.getString("beneficiary_nick_name") + ".");
            }
        }
        b.put("id", s.getJSONArray("beneficiaries").length() + 1);
        b.put("beneficiary_status", "ACTIVE");
        b.put("beneficiaryStatus", "Y");
        b.put("beneficiaryActivatedOn", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(new Date()));
        s.getJSONArray("beneficiaries").put(b);
        return status("00", "Beneficiary " + nick + " has been added successfully.");
    }

    private static JSONObject updateBeneficiary(JSONObject s, JSONObject in) throws Exception {
        String flag = in.optString("beneficiaryFlag");
        JSONObject b = null;
        for (JSONObject other : objects(s.getJSONArray("beneficiaries"))) {
            String key = flag.equals("I") ? other.optString("beneficiaryMobileNo")
                    : other.optString("beneficiary_account_no");
            String wanted = flag.equals("I") ? in.optString("beneficiaryMobileNo")
                    : in.optString("accountNum").isEmpty() ? in.optString("benAccountNo") : in.optString("accountNum");
            b = other.getString("beneficiaryFlag").equals(flag) && key.equals(wanted.trim()) ? other : b;
        }
        if (b == null) {
            return status("01", "Beneficiary not found.");
        }
        JSONObject named = byNickName(s, in.optString("beneficiaryNickName").trim());
        if (named != null && named != b) {
            return status("01", "A beneficiary with the nick name " + in.optString("beneficiaryNickName").trim() + " already exists.");
        }
        JSONObject edited = copy(b);
        String problem = fill(null, edited, in);
        if (problem != null) {
            return status("01", problem);
        }
        for (String k : edited.keySet()) {
            b.put(k, edited.get(k));
        }
        return status("00", "Beneficiary " + b.getString("beneficiary_nick_name") + " has been updated successfully.");
    }

    /** Checks an add or update request and writes its fields into b: null, or what is wrong. */
    private static String fill(JSONObject c, JSONObject b, JSONObject in) throws Exception {
        String flag = in.optString("beneficiaryFlag");
        BigDecimal limit = amount(in.optString("beneficiaryLimit"));
        if (limit == null || limit.signum() <= 0) {
            return "Please enter a valid beneficiary limit.";
        }
        String account = in.optString("benAccountNo").trim();
        String ifsc = in.optString("beneIFSC").trim().toUpperCase(Locale.ROOT);
        String mobile = in.optString("beneficiaryMobileNo").trim();
        String name = in.optString("beneficiaryName").trim();
        String bankName = in.optString("beneficiaryBankName");
        String mmid = in.optString("beneficiaryMMID").trim();
        switch (flag) {
            case "C": {
                JSONObject holder = byAccount(account);
                if (holder == null || (c != null && holder == c)) {
                    return holder == null ? "No account " + account + " exists with the bank." : "Your own accounts need no beneficiary.";
                }
                name = holder.getString("name");
                ifsc = holder.getString("ifsc");
                bankName = ownBank().getString("bankName");
                break;
            }
            case "N": {
                JSONObject bank = bankByIfsc(ifsc);
                if (bank == null || account.isEmpty() || name.isEmpty()) {
                    return bank == null ? "Invalid IFSC " + ifsc + "." : "Please enter the beneficiary's account number and name.";
                }
                bankName = bank.getString("bankName");
                break;
            }
            case "I": {
                JSONObject bank = bankByNbin(mmid.length() >= 4 ? mmid.substring(0, 4) : "");
                if (bank == null || mobile(mobile).length() != 10) {
                    return bank == null ? "Invalid MMID or bank." : "Please enter a valid mobile number.";
                }
                bankName = bank.getString("bankName");
                account = "";
                break;
            }
            default:
                return "Please select the beneficiary type.";
        }
        b.put("beneficiaryFlag", flag);
        b.put("transactionType", in.optString("transactionType"));
        b.put("benefName", name);
        b.put("beneficiary_nick_name", in.optString("beneficiaryNickName").trim());
        b.put("beneficiary_account_no", account);
        b.put("beneficiaryIFSC", ifsc);
        b.put("beneficiaryAccType", in.optString("beneficiaryAccountType"));
        b.put("beneficiaryMMID", mmid);
        b.put("beneficiaryMobileNo", mobile);
        b.put("beneficiary_bank_name", bankName);
        b.put("beneficiary_branch_name", in.optString("beneficiaryBranchName"));
        b.put("beneficiaryAddress", in.optString("benefAddress"));
        b.put("benPIN", in.optString("pinCode"));
        b.put("beneficiaryEmail", in.optString("beneficiaryEmailId"));
        b.put("beneficiary_aadhar", in.optString("beneficiaryAadhar"));
        b.put("benLimit", limit.toPlainString());
        return null;
    }

    private static boolean same(JSONObject a, JSONObject b) throws Exception {
        return a.getString("beneficiaryFlag").equals(b.getString("beneficiaryFlag"))
                && a.optString("beneficiary_account_no").equals(b.optString("beneficiary_account_no"))
                && a.optString("beneficiaryMobileNo").equals(b.optString("beneficiaryMobileNo"))
                && a.optString("beneficiaryMMID").equals(b.optString("beneficiaryMMID"));
    }

    /** Beneficiaries registered in internet banking join the mobile banking list. */
    private static JSONObject fetchFromInternetBanking(JSONObject s) throws Exception {
        int added = 0;
        for (JSONObject ib : objects(s.getJSONArray("internetBanking"))) {
            boolean known = false;
            for (JSONObject b : objects(s.getJSONArray("beneficiaries"))) {
                known |= same(b, ib) || b.getString("beneficiary_nick_name").equals(ib.getString("beneficiary_nick_name"));
            }
            if (!known) {
                JSONObject b = copy(ib);
                b.put("id", s.getJSONArray("beneficiaries").length() + 1);
                s.getJSONArray("beneficiaries").put(b);
                added++;
            }
        }
        return status("00", added + " beneficiaries were fetched from internet banking.");
    }

    /** A beneficiary as the details screen reads it. */
    private static JSONObject details(JSONObject b) throws Exception {
        JSONObject d = new JSONObject();
        d.put("id", b.optInt("id"));
        d.put("beneficiaryAccount", b.optString("beneficiary_account_no"));
        d.put("beneficiary_account_no", b.optString("beneficiary_account_no"));
        d.put("benefName", b.optString("benefName"));
        d.put("beneficiaryNickName", b.optString("beneficiary_nick_name"));
        d.put("beneficiary_limit", b.optString("benLimit"));
        d.put("beneficiary_status", b.optString("beneficiary_status"));
        d.put("beneficiaryActivatedOn", b.optString("beneficiaryActivatedOn"));
        d.put("beneficiaryIFSC", b.optString("beneficiaryIFSC"));
        d.put("beneficiaryAccType", b.optString("beneficiaryAccType"));
        d.put("beneficiaryMMID", b.optString("beneficiaryMMID"));
        d.put("beneficiaryMobileNo", b.optString("beneficiaryMobileNo"));
        d.put("beneficiary_bank_name", b.optString("beneficiary_bank_name"));
        d.put("beneficiary_branch_name", b.optString("beneficiary_branch_name"));
        d.put("beneficiary_aadhar", b.optString("beneficiary_aadhar"));
        d.put("beneficiaryEmail", b.optString("beneficiaryEmail"));
        d.put("beneficiary_address1", b.optString("beneficiaryAddress"));
        d.put("benPIN", b.optString("benPIN"));
        return d;
    }

    private static JSONObject byNickName(JSONObject s, String nick) throws Exception {
        for (JSONObject b : objects(s.getJSONArray("beneficiaries"))) {
            if (b.getString("beneficiary_nick_name").equalsIgnoreCase(nick.trim())) {
                return b;
            }
        }
        return null;
    }

    // ---- look-ups --------------------------------------------------------------------------

    /** The holder of an account with this bank, as the add-beneficiary form verifies it. */
    private static JSONObject payeeAccount(JSONObject c, String accNum) throws Exception {
        JSONObject holder = byAccount(accNum);
        if (holder == null) {
            return status("01", "No account " + accNum + " exists with the bank.");
        }
        if (holder == c) {
            return status("01", "This account is your own; your own accounts need no beneficiary.");
        }
        JSONObject d = new JSONObject().put("accountName", holder.getString("name")).put("branchCode", holder.getString("branch"))
                .put("ifsc", holder.getString("ifsc")).put("accNum", accNum);
        return ok("Success", new JSONObject().put("accountDetails", d));
    }

    private static JSONObject nameByAccount(JSONObject payee) throws Exception {
        String account = payee == null ? "" : payee.optString("payeeAccount").trim();
        String ifsc = payee == null ? "" : payee.optString("payeeIfsc").trim();
        JSONObject bank = bankByIfsc(ifsc);
        JSONObject holder = bank != null && bank.getString("nbin").equals(section().getString("ownNbin")) ? byAccount(account) : null;
        JSONObject other = otherBankAccount(ifsc, account);
        if (holder == null && other == null) {
            return status("01", "The beneficiary's name could not be fetched. Please enter it.");
        }
        return ok("Success", new JSONObject().put("BeneficiaryName", holder != null ? holder.getString("name") : other.getString("name")));
    }

    private static JSONObject nameByMobile(JSONObject payee) throws Exception {
        String mobile = payee == null ? "" : mobile(payee.optString("payeeMobile"));
        String nbin = payee == null ? "" : payee.optString("payeeMmid");
        if (nbin.equals(section().getString("ownNbin"))) {
            JSONObject holder = byMobile(mobile);
            if (holder != null) {
                return ok("Success", new JSONObject().put("BeneficiaryName", holder.getString("name")));
            }
        }
        for (JSONObject a : objects(section().getJSONArray("otherBankAccounts"))) {
            if (mobile(a.getString("mobileNo")).equals(mobile) && a.getString("mmid").startsWith(nbin)) {
                return ok("Success", new JSONObject().put("BeneficiaryName", a.getString("name")));
            }
        }
        return status("01", "No account is linked to this mobile number at the selected bank.");
    }

    /** The payee of an IMPS to a mobile number and MMID: {name, local: the account when it banks here}. */
    private static JSONObject byMmid(String mobileNo, String mmid) throws Exception {
        JSONObject holder = byMobile(mobileNo);
        if (holder != null) {
            for (JSONObject a : objects(holder.getJSONArray("accounts"))) {
                if (!mmid.isEmpty() && mmid.equals(a.optString("mmid"))) {
                    return new JSONObject().put("name", holder.getString("name")).put("local", a);
                }
            }
        }
        for (JSONObject a : objects(section().getJSONArray("otherBankAccounts"))) {
            if (mobile(a.getString("mobileNo")).equals(mobile(mobileNo)) && a.getString("mmid").equals(mmid)) {
                return new JSONObject().put("name", a.getString("name"));
            }
        }
        return null;
    }

    private static JSONObject otherBankAccount(String ifsc, String account) throws Exception {
        for (JSONObject a : objects(section().getJSONArray("otherBankAccounts"))) {
            if (a.getString("ifsc").equalsIgnoreCase(ifsc) && a.getString("accountNo").equals(account)) {
                return a;
            }
        }
        return null;
    }

    /** A VPA: one of the customers' UPI addresses ({payment_address, accountNo, name}) or a merchant's. */
    private static JSONObject vpa(String address) throws Exception {
        JSONObject customers = section().getJSONObject("customers");
        for (String cif : customers.keySet()) {
            JSONObject upi = customers.getJSONObject(cif).optJSONObject("upi");
            for (JSONObject v : upi == null ? new ArrayList<JSONObject>() : objects(upi.getJSONArray("vpas"))) {
                if (v.getString("payment_address").equalsIgnoreCase(address)) {
                    return copy(v).put("name", customer(cif).getString("name"));
                }
            }
        }
        for (JSONObject m : objects(section().getJSONArray("merchants"))) {
            if (m.getString("payment_address").equalsIgnoreCase(address)) {
                return m;
            }
        }
        return null;
    }

    /** The customer's UPI addresses as the UPI screens take them (UserModel.upiList). */
    static JSONArray upiAccounts(JSONObject c) throws Exception {
        JSONArray list = new JSONArray();
        JSONObject upi = state(c).getJSONObject("upi");
        for (JSONObject v : objects(upi.getJSONArray("vpas"))) {
            JSONObject a = account(c, v.getString("accountNo"));
            list.put(new JSONObject().put("payment_address", v.getString("payment_address")).put("accountNo", v.getString("accountNo"))
                    .put("accountType", a == null ? "" : a.optString("accountType")).put("ifsc", c.getString("ifsc"))
                    .put("custName", c.getString("name")).put("mobileNo", c.getString("mobileNo")).put("active", "Y")
                    .put("entityID", "CBI").put("id", String.valueOf(list.length() + 1)));
        }
        return list;
    }

    private static JSONObject bankByIfsc(String ifsc) throws Exception {
        if (!ifsc.toUpperCase(Locale.ROOT).matches("[A-Z]{4}0[A-Z0-9]{6}")) {
            return null;
        }
        for (JSONObject b : objects(section().getJSONArray("banks"))) {
            if (ifsc.toUpperCase(Locale.ROOT).startsWith(b.getString("ifscPrefix"))) {
                return b;
            }
        }
        return null;
    }

    private static JSONObject bankByNbin(String nbin) throws Exception {
        for (JSONObject b : objects(section().getJSONArray("banks"))) {
            if (b.getString("nbin").equals(nbin)) {
                return b;
            }
        }
        return null;
    }

    private static JSONObject ownBank() throws Exception {
        return bankByNbin(section().getString("ownNbin"));
    }

    /** The customer's savings and current accounts. */
    private static List<JSONObject> casa(JSONObject c) throws Exception {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject a : objects(c.getJSONArray("accounts"))) {
            if (a.optString("accTypeCode").equals("HSS") || a.optString("accTypeCode").equals("CAA")) {
                list.add(a);
            }
        }
        return list;
    }

    /** A new MMID: the bank's NBIN and three digits no account of the bank has yet. */
    private static String newMmid() throws Exception {
        while (true) {
            String mmid = section().getString("ownNbin") + String.format("%03d", random.nextInt(1000));
            boolean used = false;
            for (JSONObject c : customers()) {
                for (JSONObject a : objects(c.getJSONArray("accounts"))) {
                    used |= mmid.equals(a.optString("mmid"));
                }
            }
            if (!used) {
                return mmid;
            }
        }
    }

    private static List<JSONObject> customers() throws Exception {
        List<JSONObject> list = new ArrayList<>();
        for (String cif : section().getJSONObject("customers").keySet()) {
            list.add(customer(cif));
        }
        return list;
    }

    // ---- the MMID keywords by SMS ------------------------------------------------------------

    /**
     * An SMS the phone sent to the bank's MMID number: "MMID 1234" answers the MMID of the
     * sender's account ending 1234 (generating one when it has none), "MMIDCANCEL 1234" (or the
     * MMID itself) cancels it; "MMIDCANCEL" alone cancels the MMID of the primary account (the
     * one for IMPS to the mobile number, else the first). The answer goes back by SMS.
     */
    static void sms(String fromMobile, String text) throws Exception {
        String[] words = text.trim().toUpperCase(Locale.ROOT).split("\\s+");
        JSONObject c = byMobile(fromMobile);
        boolean primary = words.length == 1 && words[0].equals("MMIDCANCEL");
        if (c == null || (words.length != 2 && !primary) || !(words[0].equals("MMID") || words[0].equals("MMIDCANCEL"))) {
            return;
        }
        JSONObject a = primary && !casa(c).isEmpty() ? account(c, state(c).optString("primaryP2PAccount", casa(c).get(0).getString("accNum"))) : null;
        for (JSONObject x : primary ? new ArrayList<JSONObject>() : casa(c)) {
            a = x.getString("accNum").endsWith(words[1]) || words[1].equals(x.optString("mmid")) ? x : a;
        }
        String masked = a == null ? "" : "XXXXXX" + a.getString("accNum").substring(a.getString("accNum").length() - 4);
        if (a == null) {
            BankMiddleware.sendSms(fromMobile, primary ? "No savings or current account is linked to this mobile number."
                    : "No savings or current account ending " + words[1] + " is linked to this mobile number.");
        } else if (words[0].equals("MMID")) {
            if (a.optString("mmid").isEmpty()) {
                a.put("mmid", newMmid());
            }
            BankMiddleware.sendSms(fromMobile, "Your MMID for A/c " + masked + " is " + a.getString("mmid") + ". Do not share it with anyone.");
        } else {
            a.put("mmid", "");
            BankMiddleware.sendSms(fromMobile, "The MMID of A/c " + masked + " has been cancelled.");
        }
    }

    // ---- state helpers -----------------------------------------------------------------------

    private static JSONObject section() throws Exception {
        return BankMiddleware.section("transferServices");
    }

    /** The customer's own state in the section, made empty the first time. */
    private static JSONObject state(JSONObject c) throws Exception {
        JSONObject s = BankMiddleware.areaState("transferServices", c, "beneficiaries", "internetBanking", "schedules", "transactions", "sukanya");
        if (!s.has("upi")) {
            s.put("upi", new JSONObject().put("pin", "").put("vpas", new JSONArray()));
        }
        return s;
    }

    private static List<JSONObject> objects(JSONArray array) throws Exception {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    /** The list under this key, made empty the first time. */
    private static JSONArray list(JSONObject o, String key) throws Exception {
        if (!o.has(key)) {
            o.put(key, new JSONArray());
        }
        return o.getJSONArray(key);
    }

    private static void remove(JSONArray array, JSONObject item) {
        for (int i = 0; i < array.length(); i++) {
            if (array.opt(i) == item) {
                array.remove(i);
                return;
            }
        }
    }

    private static BigDecimal balance(JSONObject a) throws Exception {
        return new BigDecimal(a.getString("balance").replace(",", ""));
    }

    /** Adds to an account's available and ledger balance. */
    private static void move(JSONObject a, BigDecimal by) throws Exception {
        a.put("balance", balance(a).add(by).setScale(2).toPlainString());
        if (a.has("ledgerBalance")) {
            a.put("ledgerBalance", new BigDecimal(a.getString("ledgerBalance").replace(",", "")).add(by).setScale(2).toPlainString());
        }
    }

    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.replace(",", "").trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String amountText(String text) {
        BigDecimal a = amount(text);
        return a == null ? "" : a.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    private static String normalise(String answer) {
        return answer.trim().replaceAll("\\s+", " ").toLowerCase(Locale.ROOT);
    }

    private static String rrn() {
        return String.format("%012d", Math.abs(random.nextLong() % 1000000000000L));
    }

    private static String now() {
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format(new Date());
    }
}
