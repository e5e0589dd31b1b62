// Stand-in for the bank middleware's services (accounts, balance, statements, history,
// mPassbook): each answer is worked out from the request and the customer's state, seeded from the
// "accountServices" section of stubs/data/bank.json (each account's postings, each customer's
// transfer history, both joined by the transfers TransferServices makes, the e-passbook's synced
// postings and the mails sent) and from the customers' accounts. Statements and deposit receipts
// are written as PDF documents from those postings.
package bank;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

final class AccountServices {
    private static final DateTimeFormatter SLASHED = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter COMPACT = DateTimeFormatter.ofPattern("ddMMyyyy", Locale.ENGLISH);
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH);
    private static final DateTimeFormatter DASHED = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.ENGLISH);

    private AccountServices() {
    }

    static JSONObject answer(String subAction, JSONObject customer, JSONObject in, String key) throws Exception {
        if (subAction.equals("FDTransactionReceiptPDFService") && in.has("loanAccount")) {
            return null; // the receipt of a loan against PPF, mailed: RequestServices
        }
        switch (subAction) {
            case "MiniStatementService":
            case "AccountSummaryService":
            case "AccountSummaryPDFService":
            case "AccountDetailsService":
            case "FDTransactionReceiptPDFService":
            case "RDTransactionReceiptPDF":
            case "GetTxnHistory":
            case "TransactionSearchService":
            case "MPASSBOOK":
            case "PassBookViewRecordsService":
            case "PassBookSyncRecordsService":
            case "UpdatePassBookRecordsService":
                return customer == null ? BankMiddleware.expired() : serve(subAction, customer, in);
            default:
                return null;
        }
    }

    private static JSONObject serve(String subAction, JSONObject c, JSONObject in) throws Exception {
        if (subAction.equals("GetTxnHistory") || subAction.equals("TransactionSearchService")) {
            return history(c, in, subAction.equals("TransactionSearchService"));
        }
        String accNum = in.optString("accNum", in.optString("accountno"));
        // Account details also name other customers' accounts (a payee's account is checked by them).
        JSONObject owner = subAction.equals("AccountDetailsService") ? BankMiddleware.byAccount(accNum) : c;
        JSONObject a = owner == null ? null : BankMiddleware.account(owner, accNum);
        if (a == null) {
            return BankMiddleware.status("01", "Account not found.");
        }
        switch (subAction) {
            case "MiniStatementService":
                return miniStatement(a);
            case "AccountSummaryService":
            case "AccountSummaryPDFService":
                return statement(c, a, in, subAction.equals("AccountSummaryPDFService"));
            case "AccountDetailsService":
                return BankMiddleware.ok("Success", new JSONObject().put("accountDetails", details(owner, a)));
            case "FDTransactionReceiptPDFService":
            case "RDTransactionReceiptPDF":
                return receipt(c, a, subAction.startsWith("RD") ? "Recurring Deposit" : "Fixed Deposit", in);
            case "MPASSBOOK":
                return passbook(a, in);
            default:
                return ePassbook(subAction, a, in);
        }
    }

    // ---- postings -------------------------------------------------------------------------

    /** One posting with its date and the balance after it (worked back from today's balance). */
    private static final class Posting {
        final JSONObject record;
        final LocalDate date;
        final double amount;
        final double balanceAfter;

        Posting(JSONObject record, LocalDate date, double amount, double balanceAfter) {
            this.record = record;
            this.date = date;
            this.amount = amount;
            this.balanceAfter = balanceAfter;
        }

        boolean debit() {
            return record.optString("type").equals("DR");
        }
    }

    /** The account's postings, oldest first. */
    private static List<Posting> postings(JSONObject a) throws Exception {
        JSONArray list = BankMiddleware.section("accountServices").getJSONObject("transactions").optJSONArray(a.getString("accNum"));
        List<Posting> postings = new ArrayList<>();
        double balance = Double.parseDouble(a.getString("ledgerBalance"));
        for (int i = list == null ? -1 : list.length() - 1; i >= 0; i--) {
            JSONObject r = list.getJSONObject(i);
            double amount = Double.parseDouble(r.getString("amount"));
            postings.add(0, new Posting(r, LocalDate.now().minusDays(r.getInt("daysAgo")), amount, balance));
            balance += r.getString("type").equals("DR") ? amount : -amount;
        }
        return postings;
    }

    /** The bank's next journal number, one above the highest id posted on any account: the mPassbook keys and lists postings by it. */
    static String journalNumber() throws Exception {
        JSONObject books = BankMiddleware.section("accountServices").getJSONObject("transactions");
        long highest = 0;
        for (Iterator<String> accounts = books.keys(); accounts.hasNext(); ) {
            JSONArray postings = books.getJSONArray(accounts.next());
            for (int i = 0; i < postings.length(); i++) {
                highest = Math.max(highest, Long.parseLong(postings.getJSONObject(i).getString("id")));
            }
        }
        return String.valueOf(highest + 1);
    }

    private static String money(double amount) {
        return String.format(Locale.ENGLISH, "%.2f", amount);
    }

    private static JSONObject miniStatement(JSONObject a) throws Exception {
        List<Posting> postings = postings(a);
        JSONArray list = new JSONArray();
        for (int i = postings.size() - 1; i >= 0 && list.length() < 10; i--) {
            Posting p = postings.get(i);
            String type = p.record.getString("type");
            list.put(new JSONObject().put("tranId", p.record.getString("id"))
                    .put("tranDate", p.date.format(DateTimeFormatter.BASIC_ISO_DATE) + "000000")
                    .put("serialNo", String.valueOf(list.length() + 1)).put("tranType", type).put("drCRIndicator", type)
                    .put("tranAmount", money(p.amount)).put("tranParticulars", p.record.getString("narration"))
                    .put("balAfterTran", money(p.balanceAfter)).put("isLastTran", i == 0 ? "Y" : "N"));
        }
        return BankMiddleware.ok("Success", new JSONObject().put("tranlist", list));
    }

    /** The period of a statement request (dd/MM/yyyy), or null when it is missing or reversed. */
    private static LocalDate[] period(String from, String to, DateTimeFormatter format) {
        try {
            LocalDate start = LocalDate.parse(from, format);
            LocalDate end = LocalDate.parse(to, format);
            return end.isBefore(start) ? null : new LocalDate[] {start, end};
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static JSONObject statement(JSONObject c, JSONObject a, JSONObject in, boolean pdf) throws Exception {
        LocalDate[] period = period(in.optString("fromDate"), in.optString("toDate"), SLASHED);
        if (period == null) {
            return BankMiddleware.status("01", "Please choose a statement period whose end is not before its start.");
        }
        List<String> lines = new ArrayList<>();
        JSONArray rows = new JSONArray();
        for (Posting p : postings(a)) {
            if (!p.date.isBefore(period[0]) && !p.date.isAfter(period[1])) {
                String date = p.date.format(DateTimeFormatter.ofPattern("ddMMyy"));
                rows.put(new JSONObject().put("from_date", date).put("to_date", date).put("trntype", p.record.getString("type"))
                        .put("credit1", money(p.amount)).put("credit2", money(p.balanceAfter)).put("narration", p.record.getString("narration")));
                lines.add(p.date.format(SLASHED) + "  " + p.record.getString("narration") + "  " + money(p.amount) + " "
                        + (p.debit() ? "Dr" : "Cr") + "  Balance " + money(p.balanceAfter));
            }
        }
        if (!pdf) {
            return BankMiddleware.ok("Success", new JSONObject().put("accountSummary", rows));
        }
        String title = "Statement of account " + a.getString("accNum") + " from " + period[0].format(SLASHED) + " to " + period[1].format(SLASHED);
        lines.add(0, c.getString("name") + ", " + c.getString("branch") + " branch, IFSC " + c.getString("ifsc"));
        if (rows.length() == 0) {
            lines.add("No transactions in this period.");
        }
        if ("Y".equals(in.optString("isEmail"))) {
            return mail(c, title, pdf(title, lines));
        }
        return BankMiddleware.ok("Your statement is ready to be saved.", new JSONObject().put("base64_pdf", pdf(title, lines)));
    }

    /** Sends the document to the customer's registered e-mail address (recorded as the bank's mail). */
    private static JSONObject mail(JSONObject c, String subject, String base64Pdf) throws Exception {
        BankMiddleware.section("accountServices").getJSONArray("mails").put(new JSONObject()
                .put("to", c.getString("email")).put("subject", subject).put("attachment", base64Pdf));
        return BankMiddleware.ok("The document has been sent to your registered e-mail address " + c.getString("email") + ".",
                new JSONObject().put("emailId", c.getString("email")));
    }

    // ---- account details and deposits -----------------------------------------------------

    private static JSONObject details(JSONObject owner, JSONObject a) throws Exception {
        JSONObject deposit = a.optJSONObject("deposit");
        JSONObject d = new JSONObject();
        d.put("accNum", a.getString("accNum")).put("accountNo", a.getString("accNum"));
        d.put("accountName", owner.getString("name")).put("customerName", owner.getString("name"));
        d.put("accTypeCode", a.getString("accTypeCode")).put("accType", a.getString("accType")).put("accSubType", a.optString("accSubType"));
        d.put("prodDescription", deposit != null ? deposit.getString("prodDescription") : a.getString("accountType").toUpperCase(Locale.ROOT));
        d.put("branchCode", owner.getString("branch")).put("ifsc", owner.getString("ifsc")).put("micrCode", "400" + owner.getString("solID") + "000");
        d.put("currencyCode", a.optString("currencyCode", "INR"));
        double available = Double.parseDouble(a.getString("balance"));
        double ledger = Double.parseDouble(a.getString("ledgerBalance"));
        d.put("availableBal", money(available)).put("currentBal", money(ledger)).put("unclearedBal", money(ledger - available));
        d.put("limitAmount", money(ledger)).put("holdAmount", money(0));
        d.put("accountOpeningDate", a.optString("openingDate"));
        if (deposit != null) {
            List<Posting> postings = postings(a);
            d.put("amountDeposited", a.getString("balance")).put("interestRate", deposit.getString("interestRate"));
            d.put("termOfAccount", deposit.getString("termOfAccount")).put("currentBal", deposit.getString("maturityAmount"));
            d.put("maturityDate", deposit.getString("maturityDate")).put("depositDate", a.optString("openingDate"));
            d.put("interestAccount", deposit.getString("interestAccount")).put("form15", deposit.optString("form15", "N"));
            d.put("installmentAmount", deposit.optString("installmentAmount", "0")).put("totalNoOfInstallmentPaid", deposit.optString("totalInstallments", "0"));
            d.put("noOfInstallmentPaid", String.valueOf(deposit.has("installmentAmount") ? postings.size() : 0)).put("noOfOverDueInstallment", "0");
            d.put("txnAmount", a.getString("balance"));
        }
        return d;
    }

    private static JSONObject receipt(JSONObject c, JSONObject a, String kind, JSONObject in) throws Exception {
        JSONObject deposit = a.optJSONObject("deposit");
        if (deposit == null || !kind.equals(a.optString("accSubType"))) {
            return BankMiddleware.status("01", "This account is not a " + kind.toLowerCase(Locale.ROOT) + ".");
        }
        String title = kind + " receipt " + a.getString("accNum");
        List<String> lines = new ArrayList<>();
        lines.add(c.getString("name") + ", " + c.getString("branch") + " branch, IFSC " + c.getString("ifsc"));
        lines.add("Amount deposited: INR " + a.getString("balance"));
        lines.add("Deposit date: " + a.optString("openingDate"));
        lines.add("Rate of interest: " + deposit.getString("interestRate") + "% a year for " + deposit.getString("termOfAccount"));
        lines.add("Maturity amount: INR " + deposit.getString("maturityAmount") + " on " + deposit.getString("maturityDate"));
        if ("Y".equals(in.optString("isEmail"))) {
            return mail(c, title, pdf(title, lines));
        }
        return BankMiddleware.ok("Your " + kind.toLowerCase(Locale.ROOT) + " receipt is ready to be saved.",
                new JSONObject().put("base64_pdf", pdf(title, lines)));
    }

    // ---- transfer history -----------------------------------------------------------------

    private static JSONObject history(JSONObject c, JSONObject in, boolean search) throws Exception {
        JSONArray stored = BankMiddleware.section("accountServices").getJSONObject("history").optJSONArray(c.getString("customerId"));
        String reference = in.optString("referenceNo").trim();
        LocalDate[] period = null;
        if (search && reference.isEmpty()) {
            period = period(in.optString("startDate"), in.optString("endDate"), ISO);
            if (period == null) {
                return BankMiddleware.status("01", "Please choose a period whose end is not before its start.");
            }
        }
        JSONArray list = new JSONArray();
        for (int i = stored == null ? -1 : stored.length() - 1; i >= 0; i--) {
            JSONObject h = stored.getJSONObject(i);
            // A seeded row is some days ago at 10:30; a transfer made here keeps its own time (yyyyMMddHHmmss).
            String when = h.has("daysAgo") ? LocalDate.now().minusDays(h.getInt("daysAgo")).format(DateTimeFormatter.BASIC_ISO_DATE) + "103000"
                    : h.getString("dateTime");
            LocalDate date = LocalDate.parse(when.substring(0, 8), DateTimeFormatter.BASIC_ISO_DATE);
            boolean wanted = !search || (period != null ? !date.isBefore(period[0]) && !date.isAfter(period[1])
                    : reference.equalsIgnoreCase(h.getString("rrn")) || reference.equalsIgnoreCase(h.getString("txnId")));
            if (wanted) {
                JSONObject t = BankMiddleware.copy(h);
                t.remove("daysAgo");
                t.put(search ? "trnDateTime" : "dateTime", when).put("transactionId", h.getString("txnId"));
                t.put("payerName", c.getString("name")).put("payerMobile", c.getString("mobileNo")).put("processingCode", h.optString("processingCode", "400000"));
                list.put(t);
            }
        }
        if (search && list.length() == 0) {
            return BankMiddleware.status("01", "No transactions were found for your search.");
        }
        return BankMiddleware.ok("Success", new JSONObject().put("transactions", list));
    }

    // ---- mPassbook ------------------------------------------------------------------------

    /** The postings between two ddMMyyyy dates; 284 when none fall there but earlier ones exist. */
    private static JSONObject passbook(JSONObject a, JSONObject in) throws Exception {
        LocalDate[] period = period(in.optString("startDate"), in.optString("endDate"), COMPACT);
        if (period == null) {
            return BankMiddleware.status("01", "Please choose a period whose end is not before its start.");
        }
        JSONArray records = new JSONArray();
        boolean earlier = false;
        for (Posting p : postings(a)) {
            earlier |= p.date.isBefore(period[0]);
            if (!p.date.isBefore(period[0]) && !p.date.isAfter(period[1])) {
                records.put(new JSONObject().put("recordcount", p.record.getString("id")).put("accNum", a.getString("accNum"))
                        .put("trxdate", p.date.format(SLASHED)).put("trntype", p.record.getString("type"))
                        .put("amount", money(p.amount)).put("balance", money(p.balanceAfter)).put("description", p.record.getString("narration")));
            }
        }
        if (records.length() == 0) {
            JSONObject reply = BankMiddleware.status("01", earlier ? "No transactions in this period." : "There are no more transactions in this account.");
            return reply.put("responseCode", earlier ? "284" : "A01").put("responseParameter", new JSONObject().put("endDate", period[0].format(COMPACT)));
        }
        return BankMiddleware.ok("Success", new JSONObject().put("records", records));
    }

    /** The e-passbook: the postings synced so far, a sync of the new ones, a posting's remark. */
    private static JSONObject ePassbook(String subAction, JSONObject a, JSONObject in) throws Exception {
        JSONObject synced = BankMiddleware.section("accountServices").getJSONObject("passbookSynced");
        String accNum = a.getString("accNum");
        List<Posting> postings = postings(a);
        int count = synced.optInt(accNum);
        if (subAction.equals("PassBookSyncRecordsService")) {
            if (count >= postings.size()) {
                return BankMiddleware.status("01", "Your passbook is up to date.").put("responseCode", "95");
            }
            synced.put(accNum, postings.size());
            return BankMiddleware.status("00", (postings.size() - count) + " new transaction(s) were added to your passbook.");
        }
        if (subAction.equals("UpdatePassBookRecordsService")) {
            for (Posting p : postings.subList(0, Math.min(count, postings.size()))) {
                // The app names the posting by its date, amount and narration, as the passbook shows them.
                if (p.date.format(DASHED).equals(in.optString("txnDate")) && money(p.amount).equals(in.optString("txnAmount"))
                        && p.record.getString("narration").equals(in.optString("narration"))) {
                    p.record.put("remarks", in.optString("remarks"));
                    return BankMiddleware.status("00", "Your remarks have been saved.");
                }
            }
            return BankMiddleware.status("01", "Transaction not found in your passbook.");
        }
        JSONArray records = new JSONArray();
        for (Posting p : postings.subList(0, Math.min(count, postings.size()))) {
            String type = p.record.getString("type");
            records.put(new JSONObject().put("Id", p.record.getString("id")).put("txn_date", p.date.format(DASHED))
                    .put("txn_type", type).put("txn_amount", money(p.amount)).put("postTxnBalance", money(p.balanceAfter))
                    .put("narration", p.record.getString("narration")).put("remarks", p.record.optString("remarks", "Add Remarks")));
        }
        return BankMiddleware.ok("Success", new JSONObject().put("TransactionRecords", records));
    }

    // ---- documents ------------------------------------------------------------------------

    /** A one-page PDF (Helvetica) with the title and the lines, Base64 encoded. */
    static String pdf(String title, List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 800 Td (").append(escape(title)).append(") Tj /F1 10 Tf");
        for (String line : lines) {
            text.append(" 0 -18 Td (").append(escape(line)).append(") Tj");
        }
        text.append(" ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }
}
