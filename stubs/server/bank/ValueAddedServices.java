// Stand-in for the bank middleware's value-added services: each answer is worked
// out from the request and the customer's state, seeded from the "valueAddedServices" section of
// stubs/data/bank.json: the NEFT/RTGS and standing-instruction charges, the donation trusts, the
// products an account-opening request may name, and per customer (by CIF) the nominees, standing
// instructions, green channel deposits, the holdings beside the accounts (PPF, deposits, loans),
// and the requests recorded (account openings, leads, Aadhaar links, debit freezes, donations).
package bank;

import static bank.BankMiddleware.account;
import static bank.BankMiddleware.credential;
import static bank.BankMiddleware.expired;
import static bank.BankMiddleware.ok;
import static bank.BankMiddleware.status;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

final class ValueAddedServices {
    private ValueAddedServices() {
    }

    static JSONObject answer(String subAction, JSONObject customer, JSONObject in, String key) throws Exception {
        switch (subAction) {
            case "NEFTRTGSChargesService":
                return charges();
            case "GetAllAccounts":
            case "NominationFacilityEnqService":
            case "AddNomineeService":
            case "GetNominees":
            case "UpdateNominees":
            case "DeleteNominees":
            case "StandingInstructionChargesService":
            case "CreateStandingInstructionService":
            case "EnquireStandingInstructionService":
            case "DeleteStandingInstructionService":
            case "GetAllGreenDeposit":
            case "GreenDepositEnquiry":
            case "GreenDeposit":
            case "AssetsAndLiabilityService":
            case "DonationService":
            case "LinkAadhaarToAccount":
            case "PostRestrictionService":
            case "AccountOpeningRequestService":
            case "LeadGenerationService":
                return customer == null ? expired() : signedIn(subAction, customer, state(customer), in, key);
            default:
                return null;
        }
    }

    private static JSONObject signedIn(String subAction, JSONObject c, JSONObject state, JSONObject in, String key) throws Exception {
        switch (subAction) {
            case "GetAllAccounts":
                return nomineeAccounts(c, state);
            case "NominationFacilityEnqService":
                return nomination(state, in.optString("accountno"));
            case "GetNominees":
                return ok("Success", new JSONObject().put("nomineedetails", active(state.getJSONArray("nominees"))));
            case "StandingInstructionChargesService":
                return ok("Success", new JSONObject().put("SICharges", section().getString("standingInstructionCharges")));
            case "EnquireStandingInstructionService":
                return standingInstructions(state, in.optString("SIAccounts"));
            case "GetAllGreenDeposit":
                return ok("Success", new JSONObject().put("GetAllGreenDeposit", state.getJSONArray("greenDeposits")));
            case "GreenDepositEnquiry": {
                JSONObject deposit = find(state.getJSONArray("greenDeposits"), "rrn", in.optString("referenceNo"));
                return deposit == null || !deposit.getString("account").equals(in.optString("toAccount"))
                        ? status("01", "No green channel deposit found with this reference number.")
                        : ok("Success", new JSONObject().put("status", deposit.getString("status")).put("rrn", deposit.getString("rrn")));
            }
            case "AssetsAndLiabilityService":
                return portfolio(c, state);
            case "LeadGenerationService":
                return lead(state, in);
            case "UpdateNominees":
                return updateNominee(state, in);
            case "DeleteNominees":
                return deleteNominee(state, in.optString("refId"));
            case "DeleteStandingInstructionService":
                return deleteStandingInstruction(state, in);
            default:
                break;
        }
        // The rest are posted with the transaction PIN.
        if (!c.has("tpin") || !c.getString("tpin").equals(credential(in.optString("credData"), key))) {
            return status("01", "Invalid transaction password.");
        }
        switch (subAction) {
            case "AddNomineeService":
                return addNominee(c, state, in);
            case "CreateStandingInstructionService":
                return createStandingInstruction(c, state, in);
            case "GreenDeposit":
                return greenDeposit(c, state, in);
            case "DonationService":
                return donation(c, state, in);
            case "LinkAadhaarToAccount":
                return linkAadhaar(c, state, in);
            case "PostRestrictionService":
                return debitFreeze(c, state, in);
            default:
                return openAccount(c, state, in);
        }
    }

    // ---- charges -----------------------------------------------------------------------------

    /** The NEFT/RTGS charges table of the seed, drawn as a picture (the app shows it as an image). */
    private static JSONObject charges() throws Exception {
        JSONArray rows = section().getJSONArray("neftRtgsCharges");
        int rowHeight = 44;
        BufferedImage image = new BufferedImage(720, (rows.length() + 2) * rowHeight, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        Font font = Font.createFont(Font.TRUETYPE_FONT, new File("src/main/res/font/roboto_regular.ttf"));
        g.setColor(new Color(0x1A3D7C));
        g.fillRect(0, 0, image.getWidth(), rowHeight * 2);
        g.setColor(Color.WHITE);
        g.setFont(font.deriveFont(Font.BOLD, 24f));
        g.drawString("NEFT / RTGS charges (excluding GST)", 16, 30);
        g.setFont(font.deriveFont(18f));
        String[] columns = {"Mode", "Amount", "Charge (Rs)"};
        int[] x = {16, 120, 560};
        for (int i = 0; i < columns.length; i++) {
            g.drawString(columns[i], x[i], rowHeight + 30);
        }
        g.setColor(Color.BLACK);
        for (int r = 0; r < rows.length(); r++) {
            JSONObject row = rows.getJSONObject(r);
            int y = (r + 2) * rowHeight;
            g.drawString(row.getString("mode"), x[0], y + 30);
            g.drawString(row.getString("slab"), x[1], y + 30);
            g.drawString(row.getString("charge"), x[2], y + 30);
            g.drawLine(0, y + rowHeight - 1, image.getWidth(), y + rowHeight - 1);
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return ok("Success", new JSONObject().put("Base64Image", Base64.getEncoder().encodeToString(png.toByteArray())));
    }

    // ---- nominees ------------------------------------------------------------------------------

    /** The customer's accounts with their nomination status (viewFlag Y: a nominee is registered). */
    private static JSONObject nomineeAccounts(JSONObject c, JSONObject state) throws Exception {
        JSONArray list = new JSONArray();
        JSONArray accounts = c.getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject a = accounts.getJSONObject(i);
            boolean registered = nomineeOf(state, a.getString("accNum")) != null;
            list.put(new JSONObject().put("accountNo", a.getString("accNum")).put("accType", a.getString("accountType"))
                    .put("accSubType", a.optString("accSubType")).put("viewFlag", registered ? "Y" : "N")
                    .put("nomineeReg", registered ? "Registered" : "Not registered"));
        }
        return ok("Success", new JSONObject().put("nomineeaccounts", list));
    }

    /** The nominee registered for an account, in the details form every caller reads. */
    private static JSONObject nomination(JSONObject state, String accNum) throws Exception {
        JSONObject n = nomineeOf(state, accNum);
        if (n == null) {
            return status("01", "No nominee is registered for this account.").put("responseCode", "666");
        }
        JSONObject p = new JSONObject();
        p.put("rrn", n.getString("refno"));
        p.put("nomineeTitle", n.getString("nomineeTitle"));
        p.put("titleCode", n.getString("nomineeTitle"));
        p.put("nomineeName", n.getString("nomineeName"));
        p.put("nomineeRelationCode", n.getString("relation"));
        p.put("nomineeRelation", n.optString("relationName"));
        p.put("nomineeAddress", n.getString("nomineeAddress"));
        p.put("nomineeDOB", n.optString("dob"));
        p.put("nomineeAge", n.optString("age"));
        p.put("NomineeFlagRes", n.optString("minorFlag", "N"));
        p.put("gurdianNameAndAddress", n.optString("guardianNameAdress"));
        return ok("Success", p);
    }

    private static JSONObject addNominee(JSONObject c, JSONObject state, JSONObject in) throws Exception {
        String accNum = in.optString("accountno");
        if (account(c, accNum) == null) {
            return status("01", "Account not found.");
        }
        if (nomineeOf(state, accNum) != null) {
            return status("01", "A nominee is already registered for this account.");
        }
        if (in.optString("nomineeName").trim().isEmpty() || in.optString("nomineeAddress").trim().isEmpty()) {
            return status("01", "Please give the nominee's name and address.");
        }
        JSONObject n = new JSONObject();
        n.put("id", String.valueOf(state.getJSONArray("nominees").length() + 1));
        n.put("refno", reference());
        n.put("entityId", "CBI");
        n.put("customerId", c.getString("customerId"));
        n.put("accountno", accNum);
        n.put("nomineeTitle", in.optString("nomineeTitle"));
        n.put("nomineeName", in.optString("nomineeName").trim());
        n.put("relation", in.optString("nomineeRelation"));
        n.put("nomineeAddress", in.optString("nomineeAddress").trim());
        n.put("dob", in.optString("nomineeDOB"));
        n.put("age", in.optString("nomineeAge"));
        n.put("minorFlag", in.optString("minorFlag", "N"));
        n.put("guardianNameAdress", in.optString("nomineeGuardianName"));
        n.put("createdOn", now("dd-MM-yyyy HH:mm:ss"));
        n.put("isActive", "Y");
        state.getJSONArray("nominees").put(n);
        return ok("Nominee " + n.getString("nomineeName") + " has been registered for account " + accNum
                + ". Reference number " + n.getString("refno") + ".", new JSONObject().put("rrn", n.getString("refno")));
    }

    private static JSONObject updateNominee(JSONObject state, JSONObject in) throws Exception {
        JSONObject n = find(state.getJSONArray("nominees"), "refno", in.optString("rrn"));
        if (n == null || !"Y".equals(n.optString("isActive"))) {
            return status("01", "Nominee not found.");
        }
        n.put("nomineeTitle", in.optString("nomineeTitle"));
        n.put("nomineeName", in.optString("nomineeName").trim());
        n.put("relation", in.optString("nomineeRelation"));
        n.put("nomineeAddress", in.optString("nomineeAddress").trim());
        n.put("dob", in.optString("nomineeDOB"));
        n.put("guardianNameAdress", in.optString("nomineeGuardianName"));
        n.put("updatedOn", now("dd-MM-yyyy HH:mm:ss"));
        return status("00", "Nominee details have been updated successfully.");
    }

    private static JSONObject deleteNominee(JSONObject state, String refId) throws Exception {
        JSONObject n = find(state.getJSONArray("nominees"), "refno", refId);
        if (n == null || !"Y".equals(n.optString("isActive"))) {
            return status("01", "Nominee not found.");
        }
        n.put("isActive", "N");
        n.put("updatedOn", now("dd-MM-yyyy HH:mm:ss"));
        return status("00", "Nominee " + n.getString("nomineeName") + " has been deleted.");
    }

    private static JSONObject nomineeOf(JSONObject state, String accNum) throws Exception {
        JSONArray nominees = state.getJSONArray("nominees");
        for (int i = 0; i < nominees.length(); i++) {
            JSONObject n = nominees.getJSONObject(i);
            if (n.getString("accountno").equals(accNum) && "Y".equals(n.optString("isActive"))) {
                return n;
            }
        }
        return null;
    }

    private static JSONArray active(JSONArray nominees) throws Exception {
        JSONArray list = new JSONArray();
        for (int i = 0; i < nominees.length(); i++) {
            if ("Y".equals(nominees.getJSONObject(i).optString("isActive"))) {
                list.put(nominees.getJSONObject(i));
            }
        }
        return list;
    }

    // ---- standing instructions ------------------------------------------------------------------

    private static JSONObject createStandingInstruction(JSONObject c, JSONObject state, JSONObject in) throws Exception {
        JSONObject from = account(c, in.optString("accNum"));
        if (from == null) {
            return status("01", "Account not found.");
        }
        BigDecimal paise = new BigDecimal(in.optString("amount", "0"));
        if (paise.signum() <= 0) {
            return status("01", "Please enter a valid amount.");
        }
        String start = in.optString("startDateSI");
        String end = in.optString("endDateSI");
        if (!start.matches("\\d{8}") || !end.matches("\\d{8}") || yyyyMMdd(start).compareTo(yyyyMMdd(end)) > 0) {
            return status("01", "Please give valid start and end dates.");
        }
        JSONObject si = new JSONObject();
        si.put("siKEY", reference());
        si.put("accNum", from.getString("accNum"));
        si.put("siaccounts", in.optString("SIAccounts"));
        si.put("siAccType", in.optString("accountType"));
        // The bank's books keep the amount in thousandths of a rupee; the app sends paise.
        si.put("siAmount", paise.multiply(BigDecimal.TEN).toBigInteger().toString());
        si.put("frequencyMode", in.optString("frequencyMode"));
        si.put("startDateSI", yyyyMMdd(start));
        si.put("endDateSI", yyyyMMdd(end));
        si.put("remarks", in.optString("remarks"));
        si.put("siNextPage", "00");
        state.getJSONArray("standingInstructions").put(si);
        return ok("Standing instruction registered successfully.", new JSONObject().put("rrn", si.getString("siKEY")));
    }

    private static JSONObject standingInstructions(JSONObject state, String accNum) throws Exception {
        JSONArray list = new JSONArray();
        JSONArray all = state.getJSONArray("standingInstructions");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("accNum").equals(accNum)) {
                list.put(all.getJSONObject(i));
            }
        }
        return ok("Success", new JSONObject().put("listofDataset", list).put("lenghtOfSI", String.format("%02d", list.length())));
    }

    private static JSONObject deleteStandingInstruction(JSONObject state, JSONObject in) throws Exception {
        JSONArray all = state.getJSONArray("standingInstructions");
        for (int i = 0; i < all.length(); i++) {
            JSONObject si = all.getJSONObject(i);
            if (si.getString("siKEY").equals(in.optString("SiKEY")) && si.getString("accNum").equals(in.optString("accNum"))) {
                all.remove(i);
                return ok("Success", new JSONObject().put("rrn", reference())
                        .put("msg", "Standing instruction to account " + si.getString("siaccounts") + " deleted."));
            }
        }
        return status("01", "Standing instruction not found.");
    }

    // ---- green channel deposit ------------------------------------------------------------------

    private static JSONObject greenDeposit(JSONObject c, JSONObject state, JSONObject in) throws Exception {
        String accNum = in.optString("toAccount");
        if (account(c, accNum) == null) {
            return status("01", "Account not found.");
        }
        BigDecimal amount = amount(in.optString("amount"));
        if (amount == null || amount.signum() <= 0) {
            return status("01", "Please enter a valid amount.");
        }
        if (!in.optString("ifsc").matches("[A-Z]{4}0[A-Z0-9]{6}")) {
            return status("01", "Please enter a valid IFSC code.");
        }
        JSONObject d = new JSONObject();
        d.put("id", state.getJSONArray("greenDeposits").length() + 1);
        d.put("rrn", reference());
        d.put("amount", amount.toPlainString());
        d.put("account", accNum);
        d.put("ifsc", in.optString("ifsc"));
        d.put("panNo", in.optString("panNo"));
        d.put("dateCapture", in.optString("dateCapture"));
        d.put("status", "Pending");
        d.put("customerId", c.getString("customerId"));
        d.put("mobileNo", c.getString("mobileNo"));
        d.put("entityId", "CBI");
        d.put("createdon", now("dd-MM-yyyy HH:mm:ss"));
        state.getJSONArray("greenDeposits").put(d);
        return ok("Your green channel deposit request has been registered. Please deposit the cash at the branch on the planned date.",
                new JSONObject().put("rrn", d.getString("rrn")).put("transactionTime", now("dd MMM yyyy, HH:mm:ss")));
    }

    // ---- portfolio ------------------------------------------------------------------------------

    /** The accounts (live balances) and the other holdings, each with its type code. */
    private static JSONObject portfolio(JSONObject c, JSONObject state) throws Exception {
        JSONArray list = new JSONArray();
        JSONArray accounts = c.getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject a = accounts.getJSONObject(i);
            list.put(new JSONObject().put("accNum", a.getString("accNum")).put("accType", a.getString("accountType"))
                    .put("accTypeCode", a.getString("accTypeCode")).put("balance", a.getString("balance")));
        }
        JSONArray holdings = state.getJSONArray("holdings");
        for (int i = 0; i < holdings.length(); i++) {
            list.put(holdings.getJSONObject(i));
        }
        return ok("Success", new JSONObject().put("customerName", c.getString("name")).put("accountList", list));
    }

    // ---- donation, Aadhaar, debit freeze ----------------------------------------------------------

    private static JSONObject donation(JSONObject c, JSONObject state, JSONObject in) throws Exception {
        JSONObject trust = section().getJSONObject("donationTrusts").optJSONObject(in.optString("institution"));
        if (trust == null || !BankMiddleware.strings(trust.getJSONArray("funds")).contains(in.optString("donationType"))) {
            return status("01", "Please choose an institution and a fund from the list.");
        }
        JSONObject from = account(c, in.optString("accountno"));
        BigDecimal amount = amount(in.optString("txnAmount"));
        if (from == null || amount == null || amount.signum() <= 0) {
            return status("01", "Please enter a valid donation amount.");
        }
        if (!debit(from, amount)) {
            return status("01", "Insufficient balance in account " + from.getString("accNum") + ".");
        }
        String ref = reference();
        state.getJSONArray("requests").put(new JSONObject().put("type", "Donation").put("rrn", ref).put("accountno", from.getString("accNum"))
                .put("amount", amount.toPlainString()).put("institution", in.optString("institution")).put("fund", in.optString("donationType"))
                .put("creditAccount", trust.getString("accNum")).put("remarks", in.optString("remarks")).put("date", now("dd-MM-yyyy HH:mm:ss")));
        return ok("Donation successful", new JSONObject().put("bankRefNo", ref));
    }

    private static JSONObject linkAadhaar(JSONObject c, JSONObject state, JSONObject in) throws Exception {
        JSONObject a = account(c, in.optString("accNum"));
        if (a == null) {
            return status("01", "Account not found.");
        }
        String aadhaar = in.optString("aadhaarNo");
        if (!aadhaar.matches("\\d{12}")) {
            return status("01", "Please enter a valid 12-digit Aadhaar number.");
        }
        String ref = reference();
        state.getJSONArray("requests").put(new JSONObject().put("type", "Aadhaar link").put("rrn", ref).put("accNum", a.getString("accNum"))
                .put("aadhaarNo", "XXXXXXXX" + aadhaar.substring(8)).put("date", now("dd-MM-yyyy HH:mm:ss")));
        return status("00", "Aadhaar number XXXXXXXX" + aadhaar.substring(8) + " has been linked to account " + a.getString("accNum")
                + ". Reference number " + ref + ".");
    }

    /** Debit freeze: the account takes no more debits (its freeze code D) until the branch lifts it. */
    private static JSONObject debitFreeze(JSONObject c, JSONObject state, JSONObject in) throws Exception {
        JSONObject a = account(c, in.optString("accountno"));
        if (a == null) {
            return status("01", "Account not found.");
        }
        if ("D".equals(a.optString("accFrezCode"))) {
            return status("01", "Debits are already frozen on account " + a.getString("accNum") + ".");
        }
        a.put("accFrezCode", "D");
        String ref = reference();
        String time = now("dd-MM-yyyy HH:mm:ss");
        state.getJSONArray("requests").put(new JSONObject().put("type", "Debit freeze").put("rrn", ref)
                .put("accNum", a.getString("accNum")).put("remarks", in.optString("remarks")).put("date", time));
        return ok("Debits on account " + a.getString("accNum") + " have been frozen.", new JSONObject().put("rrn", ref).put("transactionTime", time));
    }

    // ---- account opening (PPF, SCSS, and the term deposits and schemes of other screens) ------------

    /**
     * Records a request to open the product the request names (accountType: a code of the seed's
     * products, else a term deposit scheme), opens the account with the amount debited from the
     * funding account, and answers its reference and number.
     */
    private static JSONObject openAccount(JSONObject c, JSONObject state, JSONObject in) throws Exception {
        String code = in.optString("accountType");
        JSONObject product = section().getJSONObject("products").optJSONObject(code);
        if (product == null) {
            product = section().getJSONObject("products").getJSONObject("TD");
        }
        JSONObject from = account(c, in.optString("accountno"));
        if (from == null) {
            return status("01", "Please select the debit account.");
        }
        BigDecimal amount = amount(in.optString("txnAmount", "0"));
        if (amount == null || amount.signum() < 0 || amount.compareTo(new BigDecimal(product.getString("minimumAmount"))) < 0) {
            return status("01", "The minimum amount for a " + product.getString("accountType") + " is Rs " + product.getString("minimumAmount") + ".");
        }
        if (product.has("minimumAge") && (!in.optString("dateOfBirth").matches("\\d{8}")
                || age(in.getString("dateOfBirth")) < product.getInt("minimumAge"))) {
            return status("01", "The account holder must be at least " + product.getInt("minimumAge") + " years old for a " + product.getString("accountType") + ".");
        }
        if (!debit(from, amount)) {
            return status("01", "Insufficient balance in account " + from.getString("accNum") + ".");
        }
        String accNum = String.valueOf(state.getLong("nextAccountNo"));
        state.put("nextAccountNo", state.getLong("nextAccountNo") + 1);
        JSONObject opened = new JSONObject();
        opened.put("accNum", accNum);
        opened.put("accType", product.getString("accType"));
        opened.put("accountType", product.getString("accountType"));
        opened.put("accTypeCode", product.getString("accTypeCode"));
        opened.put("accTypeFlag", "0");
        opened.put("accSubType", product.getString("accSubType"));
        opened.put("productCode", code);
        opened.put("balance", amount.setScale(2).toPlainString());
        opened.put("ledgerBalance", amount.setScale(2).toPlainString());
        opened.put("currencyCode", "INR");
        opened.put("accStatus", "A");
        opened.put("accFrezCode", "");
        opened.put("holdingType", "SINGLE");
        opened.put("modeOfOperation", "SELF");
        c.getJSONArray("accounts").put(opened);
        String ref = reference();
        String time = now("dd-MM-yyyy HH:mm:ss");
        JSONObject request = new JSONObject(in.toString());
        request.remove("credData");
        request.remove("device");
        state.getJSONArray("requests").put(request.put("type", "Account opening").put("rrn", ref).put("product", product.getString("accountType"))
                .put("openedAccount", accNum).put("date", time));
        return ok("Your " + product.getString("accountType") + " " + accNum + " has been opened. Reference number " + ref + ".",
                new JSONObject().put("rrn", ref).put("accountNo", accNum).put("accountType", product.getString("accountType")).put("transactionTime", time));
    }

    // ---- product leads ------------------------------------------------------------------------

    private static JSONObject lead(JSONObject state, JSONObject in) throws Exception {
        if (in.optString("productCode").isEmpty() || in.optString("branchCode").isEmpty()) {
            return status("01", "Please select a product and a branch.");
        }
        String ref = reference();
        state.getJSONArray("requests").put(new JSONObject().put("type", "Lead").put("rrn", ref).put("products", in.optString("productCode"))
                .put("branchCode", in.optString("branchCode")).put("branchName", in.optString("branchName"))
                .put("dateOfBirth", in.optString("dateOfBirth")).put("emailId", in.optString("emailId")).put("date", now("dd-MM-yyyy HH:mm:ss")));
        return ok("Your request has been sent to the branch. Our staff will contact you.", new JSONObject().put("rrn", ref));
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static JSONObject section() throws Exception {
        return BankMiddleware.section("valueAddedServices");
    }

    /** The customer's own state in the section, made empty the first time. */
    private static JSONObject state(JSONObject c) throws Exception {
        JSONObject s = BankMiddleware.areaState("valueAddedServices", c, "nominees", "standingInstructions", "greenDeposits", "holdings", "requests");
        if (!s.has("nextAccountNo")) {
            s.put("nextAccountNo", Long.parseLong(c.getJSONArray("accounts").getJSONObject(0).getString("accNum").substring(0, 4) + "500001"));
        }
        return s;
    }

    private static JSONObject find(JSONArray list, String field, String value) throws Exception {
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).optString(field).equals(value)) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    /** Takes the amount from the account's balances; false when the available balance is short. */
    private static boolean debit(JSONObject account, BigDecimal amount) throws Exception {
        BigDecimal balance = new BigDecimal(account.getString("balance"));
        if (balance.compareTo(amount) < 0 || "D".equals(account.optString("accFrezCode"))) {
            return false;
        }
        account.put("balance", balance.subtract(amount).setScale(2).toPlainString());
        account.put("ledgerBalance", new BigDecimal(account.getString("ledgerBalance")).subtract(amount).setScale(2).toPlainString());
        return true;
    }

    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** ddMMyyyy as yyyyMMdd. */
    private static String yyyyMMdd(String ddMMyyyy) {
        return ddMMyyyy.substring(4) + ddMMyyyy.substring(2, 4) + ddMMyyyy.substring(0, 2);
    }

    /** Whole years since a ddMMyyyy date of birth. */
    private static int age(String ddMMyyyy) {
        java.time.LocalDate born = java.time.LocalDate.parse(yyyyMMdd(ddMMyyyy), java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        return java.time.Period.between(born, java.time.LocalDate.now()).getYears();
    }

    private static String reference() {
        return String.format("%012d", new java.math.BigInteger(BankMiddleware.token(6), 16).mod(java.math.BigInteger.TEN.pow(12)));
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date());
    }
}
