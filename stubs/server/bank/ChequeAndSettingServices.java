// Stand-in for the bank middleware's services (cheques, PINs, settings, notifications,
// deposits, requests): each answer is worked out from the request and the customer's state, seeded
// from the "chequeAndSettingServices" section of stubs/data/bank.json: per customer (by CIF) the
// cheque books with the status of their leaves, the positive-pay records, the NEFT (UTR) and IMPS
// transfers the bank can trace, and the requests recorded (cheque books, statements, nicknames,
// closures); beside them the section's premature-closure penalty and deposit rate.
package bank;

import static bank.BankMiddleware.account;
import static bank.BankMiddleware.credential;
import static bank.BankMiddleware.expired;
import static bank.BankMiddleware.ok;
import static bank.BankMiddleware.status;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

final class ChequeAndSettingServices {
    private ChequeAndSettingServices() {
    }

    static JSONObject answer(String subAction, JSONObject customer, JSONObject in, String key) throws Exception {
        switch (subAction) {
            case "ChequeBookRequestService":
            case "RequestStopChequeService":
            case "ChequeStatusInquiryService":
            case "FetchChequeBookActivationRequest":
            case "ChequeBookActivation":
            case "ChangeTransactionPinService":
            case "setPreferedLoginName":
            case "FetchallAccountsList":
            case "AccountNickNameService":
            case "FetchAccountListService":
            case "AccountClosureEnquiryService":
            case "AccountClosure":
            case "UtrEnquiryService":
            case "IMPSTransactionEnquiryService":
            case "AccountStatementService":
            case "PositivePayStatusRegistration":
            case "PositivePayStatusEnquiryService":
                return customer == null ? expired() : signedIn(subAction, customer, state(customer), in, key);
            default:
                return null;
        }
    }

    private static JSONObject signedIn(String subAction, JSONObject c, JSONObject state, JSONObject in, String key) throws Exception {
        switch (subAction) {
            case "FetchChequeBookActivationRequest":
                return booksToActivate(c, state);
            case "ChangeTransactionPinService":
                return changeTpin(c, in, key);
            case "setPreferedLoginName":
                return preferredUserId(c, in);
            case "FetchallAccountsList":
                return nicknameAccounts(c);
            case "FetchAccountListService":
                return closableDeposits(c);
            case "PositivePayStatusRegistration":
                return registerPositivePay(c, state, in);
            case "PositivePayStatusEnquiryService":
                return positivePayStatus(state, in);
            default:
                break;
        }
        // The rest are posted with the transaction PIN (the activation also sends it plain as Tpin).
        if (!c.has("tpin") || !c.getString("tpin").equals(credential(in.optString("credData"), key))) {
            return status("01", "Invalid transaction password.");
        }
        switch (subAction) {
            case "ChequeBookRequestService":
                return requestChequeBook(c, state, in);
            case "RequestStopChequeService":
                return stopOrRevoke(state, in);
            case "ChequeStatusInquiryService":
                return chequeStatus(state, in);
            case "ChequeBookActivation":
                return activate(state, in);
            case "AccountNickNameService":
                return nickname(c, state, in);
            case "AccountClosureEnquiryService":
                return closureEnquiry(c, state, in);
            case "AccountClosure":
                return close(c, state, in);
            case "UtrEnquiryService":
                return utrStatus(state, in);
            case "IMPSTransactionEnquiryService":
                return impsStatus(state, in);
            default:
                return statementRequest(c, state, in);
        }
    }

    // ---- cheque books --------------------------------------------------------------------------

    /** A new book of the leaves asked for, numbered after the account's last leaf; it waits for activation. */
    private static JSONObject requestChequeBook(JSONObject c, JSONObject state, JSONObject in) throws Exception {
        JSONObject a = account(c, in.optString("accNum"));
        if (a == null || !(a.getString("accTypeCode").equals("HSS") || a.getString("accTypeCode").equals("CAA"))) {
            return status("01", "Cheque books are issued only on savings and current accounts.");
        }
        String delivery = in.optString("address_identifire");
        if (!delivery.equals("CU") && !delivery.equals("BR")) {
            return status("01", "Please select where the cheque book is to be delivered.");
        }
        int waiting = 0;
        long next = 1;
        JSONArray books = state.getJSONArray("chequeBooks");
        for (int i = 0; i < books.length(); i++) {
            JSONObject b = books.getJSONObject(i);
            if (b.getString("accNum").equals(a.getString("accNum"))) {
                waiting += b.getString("status").equals("Awaiting activation") ? 1 : 0;
                next = Math.max(next, Long.parseLong(b.getString("startNo")) + b.getInt("leaves"));
            }
        }
        int allowed = Integer.parseInt(BankMiddleware.section("settings").getString("maxChequeBooks"));
        if (waiting >= allowed) {
            return status("01", "You already have " + waiting + " cheque books awaiting activation on account " + a.getString("accNum") + ".");
        }
        int leaves = in.optInt("noOfLeaves", 25);
        JSONObject book = new JSONObject();
        book.put("accNum", a.getString("accNum"));
        book.put("serialNo", String.valueOf(books.length() + 1));
        book.put("chequeType", "CTS");
        book.put("prefix", section().getString("chequePrefix"));
        book.put("startNo", String.format("%06d", next));
        book.put("leaves", leaves);
        book.put("orderDate", now("dd-MM-yyyy"));
        book.put("status", "Awaiting activation");
        book.put("leafStatus", new JSONObject());
        books.put(book);
        String ref = reference();
        String to = delivery.equals("CU") ? "your registered address" : "your home branch " + c.getString("branch");
        record(state, "Cheque book", ref, a.getString("accNum"), "leaves " + book.getString("startNo") + " to " + lastLeaf(book) + ", to " + to);
        return ok("Your request for a cheque book of " + leaves + " leaves on account " + a.getString("accNum") + " has been registered. It will be sent to "
                + to + ". Reference number " + ref + ".", new JSONObject().put("rrn", ref));
    }

    private static JSONObject booksToActivate(JSONObject c, JSONObject state) throws Exception {
        JSONArray list = new JSONArray();
        JSONArray books = state.getJSONArray("chequeBooks");
        for (int i = 0; i < books.length(); i++) {
            JSONObject b = books.getJSONObject(i);
            if (b.getString("status").equals("Awaiting activation")) {
                list.put(new JSONObject().put("ChequeType", b.getString("chequeType")).put("Cheque_Oder_date", b.getString("orderDate"))
                        .put("NoOfChequeBook", "1").put("Chequeprefix", b.getString("prefix")).put("LeavesPerBook", String.valueOf(b.getInt("leaves")))
                        .put("ChequeStartNo", b.getString("startNo")).put("Serial No", b.getString("serialNo")));
            }
        }
        if (list.length() == 0) {
            return status("01", "You have no cheque books awaiting activation.");
        }
        return ok("Success", new JSONObject().put("cardList", list).put("Customer_name", c.getString("name")).put("Branch_code", c.getString("solID")));
    }

    private static JSONObject activate(JSONObject state, JSONObject in) throws Exception {
        JSONObject book = null;
        JSONArray books = state.getJSONArray("chequeBooks");
        for (int i = 0; i < books.length(); i++) {
            if (books.getJSONObject(i).getString("startNo").equals(in.optString("cheque_start_no"))) {
                book = books.getJSONObject(i);
            }
        }
        if (book == null || !book.getString("status").equals("Awaiting activation")) {
            return status("01", "No cheque book awaiting activation starts with leaf " + in.optString("cheque_start_no") + ".");
        }
        if (!book.getString("accNum").equals(in.optString("accNum"))) {
            return status("01", "Cheque book " + book.getString("startNo") + " was not issued on account " + in.optString("accNum") + ".");
        }
        book.put("status", "Active");
        book.put("activatedOn", now("dd-MM-yyyy HH:mm:ss"));
        String ref = reference();
        record(state, "Cheque book activation", ref, book.getString("accNum"), "leaves " + book.getString("startNo") + " to " + lastLeaf(book));
        return ok("Cheque book with leaves " + book.getString("startNo") + " to " + lastLeaf(book) + " has been activated.", new JSONObject().put("rrn", ref));
    }

    /** Stop (flag 00) an unpaid leaf, or revoke (flag 01) the stop on a stopped one. */
    private static JSONObject stopOrRevoke(JSONObject state, JSONObject in) throws Exception {
        JSONObject book = bookOf(state, in.optString("accNum"), in.optString("chequeNo"));
        if (book == null) {
            return status("01", "Cheque " + in.optString("chequeNo") + " is not from a cheque book of account " + in.optString("accNum") + ".");
        }
        String leaf = String.format("%06d", Long.parseLong(in.optString("chequeNo")));
        JSONObject leafStatus = book.getJSONObject("leafStatus");
        String current = leafStatus.has(leaf) ? leafStatus.getJSONObject(leaf).getString("status") : "Unpaid";
        boolean revoke = "01".equals(in.optString("flag"));
        if (revoke ? !current.equals("Stopped") : !current.equals("Unpaid")) {
            return status("01", "Cheque " + leaf + " is " + current.toLowerCase(Locale.ROOT) + "; its payment "
                    + (revoke ? "is not stopped." : "cannot be stopped."));
        }
        String time = now("dd-MM-yyyy HH:mm:ss");
        if (revoke) {
            leafStatus.remove(leaf);
        } else {
            leafStatus.put(leaf, new JSONObject().put("status", "Stopped").put("date", time).put("reason", in.optString("stopChqReason")));
        }
        String ref = reference();
        record(state, revoke ? "Revoke stop payment" : "Stop payment", ref, book.getString("accNum"), "cheque " + leaf);
        return ok((revoke ? "The stop payment on cheque " + leaf + " has been revoked." : "Payment of cheque " + leaf + " has been stopped.")
                + " Reference number " + ref + ".", new JSONObject().put("rrn", ref).put("transactionTime", time));
    }

    private static JSONObject chequeStatus(JSONObject state, JSONObject in) throws Exception {
        JSONObject book = bookOf(state, in.optString("accountno"), in.optString("chequeNo"));
        if (book == null) {
            return status("01", "Cheque " + in.optString("chequeNo") + " is not from a cheque book of account " + in.optString("accountno") + ".");
        }
        String leaf = String.format("%06d", Long.parseLong(in.optString("chequeNo")));
        if (book.getString("status").equals("Awaiting activation")) {
            return ok("Cheque " + leaf + " is from a cheque book not activated yet.", new JSONObject().put("transactionTime", book.getString("orderDate")));
        }
        JSONObject s = book.getJSONObject("leafStatus").optJSONObject(leaf);
        if (s == null) {
            return ok("Cheque " + leaf + " is unpaid.", new JSONObject().put("transactionTime", book.optString("activatedOn", book.getString("orderDate"))));
        }
        String text = s.getString("status").equals("Paid") ? "Cheque " + leaf + " was paid for Rs " + s.getString("amount") + "."
                : "Payment of cheque " + leaf + " is stopped.";
        return ok(text, new JSONObject().put("transactionTime", s.getString("date")));
    }

    /** The book of the account that holds this leaf, or null. */
    private static JSONObject bookOf(JSONObject state, String accNum, String chequeNo) throws Exception {
        if (!chequeNo.matches("\\d{1,9}")) {
            return null;
        }
        long leaf = Long.parseLong(chequeNo);
        JSONArray books = state.getJSONArray("chequeBooks");
        for (int i = 0; i < books.length(); i++) {
            JSONObject b = books.getJSONObject(i);
            long start = Long.parseLong(b.getString("startNo"));
            if (b.getString("accNum").equals(accNum) && leaf >= start && leaf < start + b.getInt("leaves")) {
                return b;
            }
        }
        return null;
    }

    private static String lastLeaf(JSONObject book) throws Exception {
        return String.format("%06d", Long.parseLong(book.getString("startNo")) + book.getInt("leaves") - 1);
    }

    // ---- transaction PIN, settings -------------------------------------------------------------

    private static JSONObject changeTpin(JSONObject c, JSONObject in, String key) throws Exception {
        if (!c.has("tpin") || !c.getString("tpin").equals(credential(in.optString("oldCredData"), key))) {
            return status("01", "The old transaction PIN is incorrect.");
        }
        String tpin = credential(in.optString("credData"), key);
        if (!tpin.matches("\\d{8,}")) {
            return status("01", "Transaction PIN must have at least 8 digits.");
        }
        c.put("tpin", tpin);
        return status("00", "Your transaction PIN has been changed successfully.");
    }

    private static JSONObject preferredUserId(JSONObject c, JSONObject in) throws Exception {
        if (!c.getString("userId").equalsIgnoreCase(in.optString("userName").trim())) {
            return status("01", "The old user ID is incorrect.");
        }
        String name = in.optString("preferedLoginName").trim();
        JSONObject holder = BankMiddleware.byUserId(name);
        if (!name.matches("[A-Za-z0-9._@]{8,20}") || (holder != null && holder != c)) {
            return status("01", "The user ID " + name + " is not available. Please choose another.");
        }
        c.put("userId", name);
        return ok("Your preferred user ID is now " + name + ". Please use it to login.", new JSONObject().put("preferredName", name));
    }

    /** The customer's accounts with their nicknames (the nickname screen's list). */
    private static JSONObject nicknameAccounts(JSONObject c) throws Exception {
        JSONArray list = new JSONArray();
        JSONArray accounts = c.getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject a = accounts.getJSONObject(i);
            list.put(new JSONObject().put("actStatus", a.getString("accStatus")).put("accountType", a.getString("accountType"))
                    .put("customerId", c.getString("customerId")).put("accountNickname", a.optString("nickName"))
                    .put("branch", c.getString("branch")).put("accountNumber", a.getString("accNum")).put("ifsc", c.getString("ifsc"))
                    .put("actOpeningDate", a.optString("openingDate")).put("accountName", c.getString("name")));
        }
        return ok("Success", new JSONObject().put("allaccountdetails", list));
    }

    private static JSONObject nickname(JSONObject c, JSONObject state, JSONObject in) throws Exception {
        JSONObject a = account(c, in.optString("accountDetails"));
        String name = in.optString("nickName").trim();
        if (a == null) {
            return status("01", "Account not found.");
        }
        if (name.isEmpty() || name.length() > 20) {
            return status("01", "A nickname must have 1 to 20 characters.");
        }
        a.put("nickName", name);
        String ref = reference();
        record(state, "Nickname", ref, a.getString("accNum"), name);
        return ok("Nickname " + name + " has been set for account " + a.getString("accNum") + ".", new JSONObject().put("rrn", ref));
    }

    // ---- closure of term deposits ----------------------------------------------------------------

    /** The customer's open term deposits (FD, RD, MMDC), the accounts a closure may name. */
    private static JSONObject closableDeposits(JSONObject c) throws Exception {
        JSONArray list = new JSONArray();
        JSONArray accounts = c.getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject a = accounts.getJSONObject(i);
            if (a.getString("accTypeCode").equals("TDA")) {
                list.put(new JSONObject().put("customerId", c.getString("customerId")).put("accountType", a.getString("accSubType"))
                        .put("accountNumber", a.getString("accNum")).put("accountNickname", a.optString("nickName")).put("ifsc", c.getString("ifsc"))
                        .put("branchAddress", c.getString("branch")).put("id", String.valueOf(i + 1))
                        .put("actStatus", a.getString("accStatus").equals("A") ? "Y" : "N").put("actOpeningDate", a.optString("openingDate")));
            }
        }
        return ok("Success", new JSONObject().put("accountList", list));
    }

    /**
     * What closing the deposit today pays: simple interest for the days held at the deposit's rate,
     * less the premature-closure penalty when closed before maturity.
     */
    private static JSONObject closureEnquiry(JSONObject c, JSONObject state, JSONObject in) throws Exception {
        JSONObject a = account(c, in.optString("accountno"));
        if (a == null || !a.getString("accTypeCode").equals("TDA")) {
            return status("01", "Only term deposits can be closed here.");
        }
        JSONObject deposit = a.optJSONObject("deposit");
        DateTimeFormatter dmy = DateTimeFormatter.ofPattern("dd-MM-yyyy");
        LocalDate opened = a.has("openingDate") ? LocalDate.parse(a.getString("openingDate"), dmy) : LocalDate.now();
        boolean premature = deposit == null || !deposit.has("maturityDate") || LocalDate.now().isBefore(LocalDate.parse(deposit.getString("maturityDate"), dmy));
        BigDecimal rate = new BigDecimal(deposit != null && deposit.has("interestRate") ? deposit.getString("interestRate") : section().getString("depositRate"));
        BigDecimal applied = premature ? rate.subtract(new BigDecimal(section().getString("prematurePenalty"))).max(BigDecimal.ZERO) : rate;
        BigDecimal principal = new BigDecimal(a.getString("balance"));
        long days = ChronoUnit.DAYS.between(opened, LocalDate.now());
        BigDecimal interest = principal.multiply(applied).multiply(BigDecimal.valueOf(days))
                .divide(BigDecimal.valueOf(36500), 2, RoundingMode.HALF_UP);
        BigDecimal closing = principal.add(interest).setScale(2, RoundingMode.HALF_UP);
        JSONObject p = new JSONObject();
        p.put("accountno", a.getString("accNum"));
        p.put("depositeDate", opened.format(dmy));
        p.put("amount_deposited", principal.setScale(2, RoundingMode.HALF_UP).toPlainString());
        p.put("maturityAmount", deposit != null && deposit.has("maturityAmount") ? deposit.getString("maturityAmount") : p.getString("amount_deposited"));
        p.put("interestRate", applied.toPlainString());
        p.put("InterestAmount", interest.toPlainString());
        p.put("ClosingBalance", closing.toPlainString());
        p.put("TdsPreviousYear", "0.00");
        p.put("TdsCurrentYear", "0.00");
        p.put("preMature", premature ? "Y" : "N");
        p.put("chargesApplied", "0.00");
        p.put("rrn", reference());
        p.put("transactionTime", now("dd-MM-yyyy HH:mm:ss"));
        state.getJSONObject("closureQuotes").put(a.getString("accNum"), closing.toPlainString());
        return ok("Success", p);
    }

    /** Pays the quoted closing balance into the credit account; the deposit leaves the accounts. */
    private static JSONObject close(JSONObject c, JSONObject state, JSONObject in) throws Exception {
        String accNum = in.optString("accountno");
        String quote = state.getJSONObject("closureQuotes").optString(accNum, null);
        JSONObject to = account(c, in.optString("toAccount"));
        if (quote == null || account(c, accNum) == null) {
            return status("01", "Please enquire about the closure of account " + accNum + " first.");
        }
        if (to == null || to.getString("accTypeCode").equals("TDA")) {
            return status("01", "Please select a savings or current account to credit.");
        }
        BigDecimal amount = new BigDecimal(quote);
        to.put("balance", new BigDecimal(to.getString("balance")).add(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
        to.put("ledgerBalance", new BigDecimal(to.getString("ledgerBalance")).add(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
        JSONArray accounts = c.getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            if (accounts.getJSONObject(i).getString("accNum").equals(accNum)) {
                accounts.remove(i);
                break;
            }
        }
        state.getJSONObject("closureQuotes").remove(accNum);
        String ref = reference();
        record(state, "Deposit closure", ref, accNum, "Rs " + quote + " to " + to.getString("accNum"));
        return ok("Your deposit account " + accNum + " has been closed and Rs " + quote + " credited to account " + to.getString("accNum")
                + ". Reference number " + ref + ".", new JSONObject().put("rrn", ref));
    }

    // ---- NEFT and IMPS status --------------------------------------------------------------------

    private static JSONObject utrStatus(JSONObject state, JSONObject in) throws Exception {
        JSONObject t = find(state.getJSONArray("neftTransfers"), "utrnumber", in.optString("utrNumber").trim().toUpperCase(Locale.ROOT));
        if (t == null) {
            return status("01", "No NEFT transfer from your accounts has the UTR " + in.optString("utrNumber") + ".");
        }
        JSONObject p = new JSONObject(t.toString());
        p.put("avail_bal", t.getString("amount"));
        p.put("transactionTime", now("dd-MM-yyyy HH:mm:ss"));
        return ok(t.getString("utrStatus"), p);
    }

    private static JSONObject impsStatus(JSONObject state, JSONObject in) throws Exception {
        JSONObject t = find(state.getJSONArray("impsTransfers"), "bankRefNo", in.optString("bankRefNo").trim());
        if (t == null) {
            return ok("Success", new JSONObject().put("opstatus", "01")
                    .put("Result", "No IMPS transfer from your accounts has the reference number " + in.optString("bankRefNo") + "."));
        }
        return ok("Success", new JSONObject(t.toString()).put("opstatus", "00"));
    }

    // ---- statement by e-mail ---------------------------------------------------------------------

    private static JSONObject statementRequest(JSONObject c, JSONObject state, JSONObject in) throws Exception {
        JSONObject a = account(c, in.optString("accNum"));
        String frequency = frequencies().optString(in.optString("frequency"), null);
        if (a == null || frequency == null || !in.optString("fromDate").matches("\\d{2}/\\d{2}/\\d{4}")) {
            return status("01", "Please select the account, the from date and the frequency.");
        }
        String ref = reference();
        record(state, "Statement by e-mail", ref, a.getString("accNum"), frequency + " from " + in.optString("fromDate") + " to " + c.optString("email"));
        return ok("Statements of account " + a.getString("accNum") + " from " + in.optString("fromDate") + " will be mailed " + frequency.toLowerCase(Locale.ROOT)
                + " to " + c.optString("email") + ". Reference number " + ref + ".", new JSONObject().put("rrn", ref));
    }

    private static JSONObject frequencies() throws Exception {
        return new JSONObject().put("M", "Monthly").put("Q", "Quarterly").put("H", "Half-yearly").put("Y", "Yearly");
    }

    // ---- positive pay ----------------------------------------------------------------------------

    /** A cheque issued from one of the account's books is registered for the clearing house to check. */
    private static JSONObject registerPositivePay(JSONObject c, JSONObject state, JSONObject in) throws Exception {
        String accNum = in.optString("accNum");
        String chequeNo = in.optString("chequeNo");
        if (account(c, accNum) == null || bookOf(state, accNum, chequeNo) == null) {
            return status("01", "Cheque " + chequeNo + " is not from a cheque book of account " + accNum + ".");
        }
        String leaf = String.format("%06d", Long.parseLong(chequeNo));
        JSONArray records = state.getJSONArray("positivePay");
        for (int i = 0; i < records.length(); i++) {
            JSONObject r = records.getJSONObject(i);
            if (r.getString("accNum").equals(accNum) && r.getString("chequeNo").equals(leaf)) {
                return status("01", "Cheque " + leaf + " is already registered for positive pay.");
            }
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(in.optString("amount").trim());
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        if (amount.signum() <= 0 || !in.optString("chqDate").matches("\\d{8}") || in.optString("payeeName").trim().isEmpty()) {
            return status("01", "Please give the cheque's date, amount and payee.");
        }
        JSONObject r = new JSONObject();
        r.put("accNum", accNum);
        r.put("chequeNo", leaf);
        r.put("chequeDate", in.getString("chqDate"));
        r.put("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        r.put("payeename", in.getString("payeeName").trim());
        r.put("drawerType", in.optString("drawerType"));
        r.put("collectionType", in.optString("collectionType"));
        r.put("Status", "0");
        r.put("draweeBankName", section().getString("bankName"));
        r.put("micr_code", c.getString("solID") + "016" + "002");
        r.put("sanNo", String.format("%06d", records.length() + 1));
        r.put("rrn", reference());
        r.put("transactionTime", now("dd-MM-yyyy HH:mm:ss"));
        records.put(r);
        return ok("Cheque " + leaf + " has been registered for positive pay.", new JSONObject().put("rrn", r.getString("rrn"))
                .put("chequeNo", leaf).put("transactionTime", r.getString("transactionTime")).put("payeename", r.getString("payeename"))
                .put("chequeDate", r.getString("chequeDate")).put("amount", r.getString("amount")));
    }

    private static JSONObject positivePayStatus(JSONObject state, JSONObject in) throws Exception {
        String chequeNo = in.optString("chequeNo");
        JSONArray records = state.getJSONArray("positivePay");
        for (int i = 0; chequeNo.matches("\\d{1,9}") && i < records.length(); i++) {
            JSONObject r = records.getJSONObject(i);
            if (r.getString("accNum").equals(in.optString("accountno")) && r.getString("chequeNo").equals(String.format("%06d", Long.parseLong(chequeNo)))) {
                return ok("Success", new JSONObject(r.toString()));
            }
        }
        return status("01", "Cheque " + chequeNo + " of account " + in.optString("accountno") + " is not registered for positive pay.");
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static JSONObject section() throws Exception {
        return BankMiddleware.section("chequeAndSettingServices");
    }

    /** The customer's own state in the section, made empty the first time. */
    private static JSONObject state(JSONObject c) throws Exception {
        JSONObject s = BankMiddleware.areaState("chequeAndSettingServices", c, "chequeBooks", "positivePay", "neftTransfers", "impsTransfers", "requests");
        if (!s.has("closureQuotes")) {
            s.put("closureQuotes", new JSONObject());
        }
        return s;
    }

    private static void record(JSONObject state, String type, String ref, String accNum, String details) throws Exception {
        state.getJSONArray("requests").put(new JSONObject().put("type", type).put("rrn", ref).put("accNum", accNum)
                .put("details", details).put("date", now("dd-MM-yyyy HH:mm:ss")));
    }

    private static JSONObject find(JSONArray list, String field, String value) throws Exception {
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).optString(field).equals(value)) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    private static String reference() {
        return String.format("%012d", new java.math.BigInteger(BankMiddleware.token(6), 16).mod(java.math.BigInteger.TEN.pow(12)));
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date());
    }
}
