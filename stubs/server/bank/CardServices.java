// Stand-in for the bank middleware's services (debit, virtual, NCMC and credit cards): each
// answer is worked out from the request and the customer's state, seeded from the "cardServices"
// section of stubs/data/bank.json: per customer (by CIF) the debit and virtual cards (number,
// linked account, status, ATM PIN, expiry, CVV, limits and product limits per usage, channel
// codes), the NCMC/prepaid cards (wallet account, limit, balance, statement) and the card
// requests made; the card variants the bank issues.
package bank;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CardServices {
    /** Card status codes as the app reads card_flag: a debit card "0" is on, a virtual card "1" is active. */
    private static final String ACTIVE = "active";
    private static final String[] LIMITS = {"cash", "purchase", "ecom", "moto", "contactless"};
    /** The limit names of FetchCardDetails and CardLimitAndChannelAccessUpdate, in LIMITS order (MOTO has none). */
    private static final String[] CHANNELS = {"Atm", "Pos", "Ecom", null, "Conless"};
    /** The letter of each limit in a channel code such as "C1P1F0E1W0M0". */
    private static final char[] CODES = {'C', 'P', 'E', 'M', 'W'};
    private static final SecureRandom random = new SecureRandom();
    private static final java.util.Set<String> SERVICES = java.util.Set.of("ListOfCardService", "CardActivationService",
            "CardSuspensionService", "FetchCardNumber", "FetchCardDetails", "CardLimitAndChannelAccessUpdate", "ChannelAccessUpdate",
            "SetCCLimitService", "CardHotListingService", "CardWarmListingService", "CardUnwarmlisting", "CardRePinService",
            "GreenPinService", "GetCardType", "GetVirtualCardType", "DebitCardRequest", "VirtualCardActivation",
            "VirtualCardSuspension", "DisplayVirtualCard", "NCMCCardListService", "NCMCBalanceEnquiryService", "NCMCTopUpPrepaidService");

    private CardServices() {
    }

    /** A customer's cards, NCMC cards and card requests (the stand-in's own object: reading it shows the bank's books). */
    public static JSONObject customer(String customerId) throws Exception {
        return section().getJSONObject("customers").optJSONObject(customerId);
    }

    static JSONObject answer(String subAction, JSONObject customer, JSONObject in, String key) throws Exception {
        JSONObject mine = customer == null ? null : section().getJSONObject("customers").optJSONObject(customer.getString("customerId"));
        if (subAction.equals("AccountSummaryService")) {
            // The accounts' statements answer this service too: only an NCMC card's wallet account is answered here.
            JSONObject ncmc = mine == null ? null : ncmcByAccount(mine, in.optString("accountno"));
            return ncmc == null ? null : ncmcStatement(ncmc, in);
        }
        if (!SERVICES.contains(subAction)) {
            return null;
        }
        if (customer == null) {
            return BankMiddleware.expired();
        }
        if (mine == null) {
            mine = new JSONObject().put("cards", new JSONArray()).put("ncmcCards", new JSONArray()).put("requests", new JSONArray());
            section().getJSONObject("customers").put(customer.getString("customerId"), mine);
        }
        switch (subAction) {
            case "ListOfCardService":
                return cardList(mine, "V".equals(in.optString("cardIdentificationCode")));
            case "CardActivationService":
            case "CardSuspensionService":
                return setStatus(mine, in.optString("cardno"), subAction.equals("CardActivationService"));
            case "FetchCardNumber":
                return cardNumbers(mine, in.optString("accountno"));
            case "FetchCardDetails":
                return cardDetails(card(mine, in.optString("cardNumber"), key));
            case "CardLimitAndChannelAccessUpdate":
            case "ChannelAccessUpdate":
                return updateChannels(card(mine, in.optString("cardNumber"), key), in, key, subAction.equals("ChannelAccessUpdate"));
            case "SetCCLimitService":
                return setLimits(card(mine, in.optString("cardno"), key), in);
            case "CardHotListingService":
            case "CardWarmListingService":
            case "CardUnwarmlisting":
            case "CardRePinService":
                return block(mine, subAction, card(mine, in.optString("cardNum"), key), in, key);
            case "GreenPinService":
                return greenPin(customer, mine, in, key);
            case "GetCardType":
                return BankMiddleware.ok("Success", new JSONObject().put("GetCardType", section().getJSONArray("cardTypes")));
            case "GetVirtualCardType":
                return BankMiddleware.ok("Success", new JSONObject().put("GetVirtualCardType", section().getJSONArray("virtualCardTypes")));
            case "DebitCardRequest":
                return cardRequest(customer, mine, in, key);
            case "VirtualCardActivation":
            case "VirtualCardSuspension":
                return setVirtualStatus(card(mine, in.optString("cardno"), key), subAction.equals("VirtualCardActivation"));
            case "DisplayVirtualCard":
                return displayVirtualCard(customer, card(mine, in.optString("cardNumber"), key));
            case "NCMCCardListService":
                return ncmcList(mine);
            case "NCMCBalanceEnquiryService":
                return ncmcBalance(ncmc(mine, in.optString("cardno")));
            case "NCMCTopUpPrepaidService":
                return ncmcTopUp(customer, ncmc(mine, in.optString("cardno")), in, key);
            default:
                return null;
        }
    }

    private static JSONObject section() throws Exception {
        return BankMiddleware.section("cardServices");
    }

    // ---- debit and virtual cards -----------------------------------------------------------

    /** The customer's card with this number, sent as typed or encrypted under the app's key (a number shown on the virtual card). */
    private static JSONObject card(JSONObject mine, String number, String key) throws Exception {
        String plain = BankMiddleware.credential(BankMiddleware.credential(number, BankMiddleware.appKey()), key);
        JSONArray cards = mine.getJSONArray("cards");
        for (int i = 0; i < cards.length(); i++) {
            if (cards.getJSONObject(i).getString("number").equals(plain)) {
                return cards.getJSONObject(i);
            }
        }
        return null;
    }

    private static boolean isVirtual(JSONObject card) {
        return card.optBoolean("virtual");
    }

    private static JSONObject cardList(JSONObject mine, boolean virtual) throws Exception {
        JSONArray list = new JSONArray();
        JSONArray cards = mine.getJSONArray("cards");
        for (int i = 0; i < cards.length(); i++) {
            JSONObject c = cards.getJSONObject(i);
            if (isVirtual(c) == virtual && !c.getString("status").equals("hotlisted")) {
                list.put(cardModel(c));
            }
        }
        if (list.length() == 0) {
            return BankMiddleware.status("01", virtual ? "You have no virtual debit card." : "No debit card is linked to your accounts.");
        }
        return BankMiddleware.ok("Success", new JSONObject().put("cardList", list));
    }

    /** A card as the app's CardModel reads it. */
    private static JSONObject cardModel(JSONObject c) throws Exception {
        String number = c.getString("number");
        JSONObject m = new JSONObject();
        m.put("card_number", number);
        m.put("cardNum", number);
        m.put("masked_card_number", number.substring(0, 4) + " " + number.substring(4, 6) + "** **** " + number.substring(12));
        m.put("card_bin", number.substring(0, 6));
        m.put("card_type", c.getString("type"));
        m.put("card_flag", flag(c));
        m.put("accountno", c.getString("accountno"));
        m.put("cardAccNum", c.getString("accountno"));
        String[] usages = {"domestic", "international"};
        String[] names = {"CashLimit", "PurchaseLimit", "EcomFundTransferLimit", "MOTOLimit", "ContactLessFundTransferLimit"};
        for (String usage : usages) {
            String u = usage.substring(0, 1).toUpperCase(Locale.ROOT);
            for (int i = 0; i < LIMITS.length; i++) {
                String limit = c.getJSONObject("limits").getJSONObject(u).getString(LIMITS[i]);
                String max = c.getJSONObject("max").getJSONObject(u).getString(LIMITS[i]);
                m.put(usage + names[i], limit);
                m.put(usage + names[i].replace("Limit", "ProductLimit"), max);
            }
            m.put(usage + "FundTransferLimit", "0");
            m.put(usage + "FundTransferProductLimit", "0");
            // The app reads the channel code from its second character: the usage, then C1P1F0E1W0M0.
            m.put(usage + "Enable", u + c.getJSONObject("channels").getString(u));
        }
        return m;
    }

    /** card_flag: a debit card's is "0" while it is on and "1" while it is off; a virtual card's is "0" before activation, "1" active, "2" suspended. */
    private static String flag(JSONObject c) throws Exception {
        String status = c.getString("status");
        if (isVirtual(c)) {
            return status.equals(ACTIVE) ? "1" : status.equals("issued") ? "0" : "2";
        }
        return status.equals(ACTIVE) ? "0" : "1";
    }

    private static String lastDigits(JSONObject c) throws Exception {
        return c.getString("number").substring(12);
    }

    private static JSONObject setStatus(JSONObject mine, String number, boolean activate) throws Exception {
        JSONObject c = card(mine, number, null);
        if (c == null || isVirtual(c)) {
            return BankMiddleware.status("01", "Debit card not found.");
        }
        String status = c.getString("status");
        if (status.equals("hotlisted") || status.equals("blocked")) {
            return BankMiddleware.status("01", "Your debit card ending " + lastDigits(c) + " is blocked and cannot be changed here.");
        }
        if (activate == status.equals(ACTIVE)) {
            return BankMiddleware.status("01", "Your debit card ending " + lastDigits(c) + " is already " + (activate ? "active." : "switched off."));
        }
        c.put("status", activate ? ACTIVE : "suspended");
        return BankMiddleware.status("00", "Your debit card ending " + lastDigits(c) + " has been " + (activate ? "activated." : "switched off."));
    }

    private static JSONObject cardNumbers(JSONObject mine, String accountNo) throws Exception {
        JSONArray list = new JSONArray();
        JSONArray cards = mine.getJSONArray("cards");
        for (int i = 0; i < cards.length(); i++) {
            JSONObject c = cards.getJSONObject(i);
            if (!isVirtual(c) && c.getString("accountno").equals(accountNo) && !c.getString("status").equals("hotlisted")) {
                list.put(new JSONObject().put("cardNo", c.getString("number")));
            }
        }
        if (list.length() == 0) {
            return BankMiddleware.status("01", "No debit card is linked to account " + accountNo + ".");
        }
        return BankMiddleware.ok("Success", new JSONObject().put("cardList", list));
    }

    private static boolean channelOn(JSONObject c, String usage, int limit) throws Exception {
        String code = c.getJSONObject("channels").getString(usage);
        int at = code.indexOf(CODES[limit]);
        return at >= 0 && code.charAt(at + 1) == '1';
    }

    private static void setChannel(JSONObject c, String usage, int limit, boolean on) throws Exception {
        String code = c.getJSONObject("channels").getString(usage);
        int at = code.indexOf(CODES[limit]);
        c.getJSONObject("channels").put(usage, code.substring(0, at + 1) + (on ? '1' : '0') + code.substring(at + 2));
    }

    private static JSONObject cardDetails(JSONObject c) throws Exception {
        if (c == null || isVirtual(c)) {
            return BankMiddleware.status("01", "Debit card not found.");
        }
        JSONObject flags = new JSONObject();
        JSONObject max = new JSONObject();
        JSONObject linked = new JSONObject();
        for (String u : new String[] {"D", "I"}) {
            String prefix = u.equals("D") ? "dom" : "intl";
            for (int i = 0; i < LIMITS.length; i++) {
                if (CHANNELS[i] != null) {
                    flags.put(prefix + CHANNELS[i], channelOn(c, u, i) ? "Y" : "N");
                    max.put(prefix + CHANNELS[i], c.getJSONObject("max").getJSONObject(u).getString(LIMITS[i]));
                    linked.put(prefix + CHANNELS[i] + "Limit", c.getJSONObject("limits").getJSONObject(u).getString(LIMITS[i]));
                }
            }
        }
        JSONObject p = new JSONObject();
        p.put("FetchCardDetails", flags);
        p.put("maxLimits", max);
        p.put("linkedLimits", new JSONArray().put(linked));
        return BankMiddleware.ok("Success", p);
    }

    private static boolean pinMatches(JSONObject c, String value, String key) throws Exception {
        return c.has("pin") && c.getString("pin").equals(BankMiddleware.credential(value, key));
    }

    /** CardLimitAndChannelAccessUpdate (limits and channels) and ChannelAccessUpdate (channels only), under the card's ATM PIN. */
    private static JSONObject updateChannels(JSONObject c, JSONObject in, String key, boolean channelsOnly) throws Exception {
        if (c == null || isVirtual(c)) {
            return BankMiddleware.status("01", "Debit card not found.");
        }
        if (!pinMatches(c, in.optString("credData"), key)) {
            return BankMiddleware.status("01", "Incorrect ATM PIN. Please try again.");
        }
        JSONObject next = BankMiddleware.copy(c);
        for (String u : new String[] {"D", "I"}) {
            String prefix = u.equals("D") ? "dom" : "intl";
            for (int i = 0; i < LIMITS.length; i++) {
                if (CHANNELS[i] == null) {
                    continue;
                }
                String flag = in.optString(prefix + CHANNELS[i]);
                if (flag.equals("Y") || flag.equals("N")) {
                    setChannel(next, u, i, flag.equals("Y"));
                }
                String amount = in.optString(prefix + CHANNELS[i] + "Limit").replaceAll("[^0-9]", "");
                if (!channelsOnly && !amount.isEmpty()) {
                    String refused = checkLimit(next, u, i, amount);
                    if (refused != null) {
                        return BankMiddleware.status("01", refused);
                    }
                    next.getJSONObject("limits").getJSONObject(u).put(LIMITS[i], amount);
                }
            }
        }
        c.put("limits", next.getJSONObject("limits")).put("channels", next.getJSONObject("channels"));
        String what = channelsOnly ? "usage channels" : "limits and usage channels";
        return BankMiddleware.ok("The " + what + " of your debit card ending " + lastDigits(c) + " have been updated.", reference());
    }

    /** Why this amount can't be the limit, or null. */
    private static String checkLimit(JSONObject c, String usage, int limit, String amount) throws Exception {
        long max = Long.parseLong(c.getJSONObject("max").getJSONObject(usage).getString(LIMITS[limit]));
        if (Long.parseLong(amount) > max) {
            return (usage.equals("D") ? "Domestic " : "International ") + new String[] {"ATM", "POS", "e-commerce", "MOTO", "contactless"}[limit]
                    + " limit cannot exceed " + max + ".";
        }
        return null;
    }

    /** SetCCLimitService: the limits of one usage ("D"/"I") and its channel code (e.g. C1P1F0E1W0M0) in cardIdentificationCode. */
    private static JSONObject setLimits(JSONObject c, JSONObject in) throws Exception {
        if (c == null) {
            return BankMiddleware.status("01", "Card not found.");
        }
        if (!c.getString("status").equals(ACTIVE)) {
            return BankMiddleware.status("01", "Limits can be set only on an active card.");
        }
        String usage = "D".equals(in.optString("cardType")) ? "D" : "I";
        String prefix = usage.equals("D") ? "domestic" : "international";
        String[] names = {"CashLimit", "PurchaseLimit", "EcomFundTransferLimit", "MOTOLimit", "ContactLessFundTransferLimit"};
        JSONObject limits = BankMiddleware.copy(c.getJSONObject("limits").getJSONObject(usage));
        for (int i = 0; i < LIMITS.length; i++) {
            String amount = in.optString(prefix + names[i]).trim();
            if (amount.isEmpty()) {
                continue;
            }
            if (!amount.matches("\\d+")) {
                return BankMiddleware.status("01", "Please enter the limits as whole rupees.");
            }
            String refused = checkLimit(c, usage, i, amount);
            if (refused != null) {
                return BankMiddleware.status("01", refused);
            }
            limits.put(LIMITS[i], amount);
        }
        String code = in.optString("cardIdentificationCode");
        if (!code.matches("C[01]P[01]F[01]E[01]W[01]M[01]")) {
            return BankMiddleware.status("01", "Invalid channel settings.");
        }
        c.getJSONObject("limits").put(usage, limits);
        c.getJSONObject("channels").put(usage, code);
        return BankMiddleware.ok("The " + (usage.equals("D") ? "domestic" : "international") + " limits of your card ending "
                + lastDigits(c) + " have been updated.", reference());
    }

    /** Hotlisting (permanent block), warm listing (temporary block) and its undoing, and a new PIN. */
    private static JSONObject block(JSONObject mine, String subAction, JSONObject c, JSONObject in, String key) throws Exception {
        if (c == null || isVirtual(c) || c.getString("status").equals("hotlisted")) {
            return BankMiddleware.status("01", "Debit card not found.");
        }
        String digits = lastDigits(c);
        JSONObject reference = reference();
        switch (subAction) {
            case "CardHotListingService":
                c.put("status", "hotlisted");
                return BankMiddleware.ok("Your debit card ending " + digits + " has been blocked permanently.", reference);
            case "CardRePinService":
                if (!pinMatches(c, in.optString("credData"), key)) {
                    return BankMiddleware.status("01", "Incorrect ATM PIN. Please try again.");
                }
                mine.getJSONArray("requests").put(new JSONObject().put("type", "PIN").put("card", c.getString("number"))
                        .put("reference", reference.getString("rrn")));
                return BankMiddleware.ok("Your request for a new PIN for the debit card ending " + digits
                        + " has been registered (reference " + reference.getString("rrn") + ").", reference);
            default:
                break;
        }
        if (!pinMatches(c, in.optString("atmPin"), key)) {
            return BankMiddleware.status("01", "Incorrect ATM PIN. Please try again.");
        }
        boolean blocking = subAction.equals("CardWarmListingService");
        if (blocking == c.getString("status").equals("blocked")) {
            return BankMiddleware.status("01", "Your debit card ending " + digits + (blocking ? " is already blocked." : " is not blocked."));
        }
        c.put("status", blocking ? "blocked" : ACTIVE);
        return BankMiddleware.ok("Your debit card ending " + digits + " has been " + (blocking ? "blocked temporarily." : "unblocked."), reference);
    }

    /** Green PIN: the card's number, CVV and expiry (encrypted under the app's key) and the TPIN set a new ATM PIN. */
    private static JSONObject greenPin(JSONObject customer, JSONObject mine, JSONObject in, String key) throws Exception {
        String appKey = BankMiddleware.appKey();
        JSONObject c = card(mine, BankMiddleware.credential(in.optString("cardNumber"), appKey), null);
        String cvv = BankMiddleware.credential(in.optString("cvv"), appKey);
        String expiry = BankMiddleware.credential(in.optString("expiryDate"), appKey);
        if (c == null || isVirtual(c) || !c.getString("cvv").equals(cvv) || !c.getString("expiry").equals(expiry)) {
            return BankMiddleware.status("01", "The card details do not match our records.");
        }
        if (!customer.getString("tpin").equals(BankMiddleware.credential(in.optString("credData"), key))) {
            return BankMiddleware.status("01", "Invalid transaction PIN.");
        }
        if (!c.getString("status").equals(ACTIVE) && !c.getString("status").equals("issued")) {
            return BankMiddleware.status("01", "A PIN cannot be set for a blocked card.");
        }
        String pin = BankMiddleware.credential(in.optString("cardPin"), appKey);
        if (!pin.matches("\\d{4}")) {
            return BankMiddleware.status("01", "The green PIN must have 4 digits.");
        }
        c.put("pin", pin);
        c.put("status", ACTIVE);
        return BankMiddleware.status("00", "The green PIN of your debit card ending " + lastDigits(c) + " has been set. You can use it at ATMs now.");
    }

    /** A new debit card (sent to the customer's address) or a virtual card (cardIdentificationCode "V", issued at once). */
    private static JSONObject cardRequest(JSONObject customer, JSONObject mine, JSONObject in, String key) throws Exception {
        if (!customer.getString("tpin").equals(BankMiddleware.credential(in.optString("credData"), key))) {
            return BankMiddleware.status("01", "Invalid transaction PIN.");
        }
        String accountNo = in.optString("accountno");
        if (BankMiddleware.account(customer, accountNo) == null) {
            return BankMiddleware.status("01", "Account not found.");
        }
        boolean virtual = "V".equals(in.optString("cardIdentificationCode"));
        JSONObject variant = null;
        JSONArray types = section().getJSONArray(virtual ? "virtualCardTypes" : "cardTypes");
        for (int i = 0; i < types.length(); i++) {
            variant = types.getJSONObject(i).getString("cardType").equals(in.optString("cardType")) ? types.getJSONObject(i) : variant;
        }
        if (variant == null) {
            return BankMiddleware.status("01", "Please select a card type.");
        }
        JSONObject reference = reference();
        JSONObject request = new JSONObject().put("type", virtual ? "virtual" : "debit").put("accountno", accountNo)
                .put("cardType", variant.getString("cardType")).put("embossName", in.optString("embossName")).put("reference", reference.getString("rrn"));
        if (virtual) {
            JSONObject card = BankMiddleware.copy(section().getJSONObject("virtualCard"));
            String number = variant.getString("bin") + String.format("%010d", Math.abs(random.nextLong() % 10_000_000_000L));
            card.put("number", number).put("accountno", accountNo).put("type", variant.getString("cardType")).put("virtual", true)
                    .put("status", "issued").put("cvv", String.format("%03d", random.nextInt(1000)))
                    .put("expiry", new SimpleDateFormat("MM/yy", Locale.ENGLISH).format(new Date(System.currentTimeMillis() + 5L * 365 * 86_400_000L)));
            mine.getJSONArray("cards").put(card);
            request.put("card", number);
        } else {
            request.put("address", BankMiddleware.address(customer).getString("fullAddress"));
        }
        mine.getJSONArray("requests").put(request);
        String msg = virtual ? "Your virtual debit card ending " + request.getString("card").substring(12) + " has been issued. Please activate it to use it."
                : "Your request for a " + variant.getString("cardType") + " debit card has been registered. The card will be sent to your registered address.";
        return BankMiddleware.ok(msg, reference);
    }

    private static JSONObject setVirtualStatus(JSONObject c, boolean activate) throws Exception {
        if (c == null || !isVirtual(c)) {
            return BankMiddleware.status("01", "Virtual debit card not found.");
        }
        if (activate == c.getString("status").equals(ACTIVE)) {
            return BankMiddleware.status("01", "Your virtual debit card ending " + lastDigits(c) + " is already " + (activate ? "active." : "deactivated."));
        }
        c.put("status", activate ? ACTIVE : "suspended");
        return BankMiddleware.ok("Your virtual debit card ending " + lastDigits(c) + " has been " + (activate ? "activated." : "deactivated."), reference());
    }

    /** The card's number, expiry and CVV, encrypted under the app's key, once the customer has just validated an OTP. */
    private static JSONObject displayVirtualCard(JSONObject customer, JSONObject c) throws Exception {
        if (customer.remove("verified") == null) {
            return BankMiddleware.status("01", "Please validate the OTP sent to your mobile number first.");
        }
        if (c == null || !isVirtual(c) || !c.getString("status").equals(ACTIVE)) {
            return BankMiddleware.status("01", "The card details can be shown only for an active virtual debit card.");
        }
        String appKey = BankMiddleware.appKey();
        JSONObject p = new JSONObject();
        p.put("cardnumber", BankMiddleware.encrypt(c.getString("number"), appKey));
        p.put("expydt", BankMiddleware.encrypt(c.getString("expiry"), appKey));
        p.put("cvv", BankMiddleware.encrypt(c.getString("cvv"), appKey));
        return BankMiddleware.ok("Success", p);
    }

    // ---- NCMC and prepaid cards -----------------------------------------------------------

    private static JSONObject ncmc(JSONObject mine, String number) throws Exception {
        JSONArray cards = mine.getJSONArray("ncmcCards");
        for (int i = 0; i < cards.length(); i++) {
            if (cards.getJSONObject(i).getString("cardNumber").equals(number)) {
                return cards.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject ncmcByAccount(JSONObject mine, String accountNo) throws Exception {
        JSONArray cards = mine.getJSONArray("ncmcCards");
        for (int i = 0; i < cards.length(); i++) {
            if (cards.getJSONObject(i).getString("accountNumber").equals(accountNo)) {
                return cards.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject ncmcList(JSONObject mine) throws Exception {
        JSONArray list = new JSONArray();
        JSONArray cards = mine.getJSONArray("ncmcCards");
        for (int i = 0; i < cards.length(); i++) {
            JSONObject c = cards.getJSONObject(i);
            String number = c.getString("cardNumber");
            list.put(new JSONObject().put("cardFlag", c.getString("cardFlag")).put("cardNumber", number)
                    .put("maskedCardNumber", number.substring(0, 4) + " **** **** " + number.substring(12))
                    .put("cardLimit", c.getString("cardLimit")).put("accountNumber", c.getString("accountNumber")));
        }
        if (list.length() == 0) {
            return BankMiddleware.status("01", "You have no NCMC or prepaid card.");
        }
        return BankMiddleware.ok("Success", new JSONObject().put("cardList", list));
    }

    private static JSONObject ncmcBalance(JSONObject c) throws Exception {
        if (c == null) {
            return BankMiddleware.status("01", "Card not found.");
        }
        return BankMiddleware.ok("Success", new JSONObject().put("available_bal", c.getString("balance")));
    }

    private static JSONObject ncmcTopUp(JSONObject customer, JSONObject c, JSONObject in, String key) throws Exception {
        if (c == null) {
            return BankMiddleware.status("01", "Card not found.");
        }
        if (!customer.getString("tpin").equals(BankMiddleware.credential(in.optString("credData"), key))) {
            return BankMiddleware.status("01", "Invalid transaction PIN.");
        }
        JSONObject account = BankMiddleware.account(customer, in.optString("accountno"));
        if (account == null) {
            return BankMiddleware.status("01", "Account not found.");
        }
        java.math.BigDecimal amount;
        try {
            amount = new java.math.BigDecimal(in.optString("txnAmount").trim()).setScale(2, java.math.RoundingMode.UNNECESSARY);
        } catch (Exception e) {
            return BankMiddleware.status("01", "Please enter a valid amount.");
        }
        java.math.BigDecimal balance = new java.math.BigDecimal(c.getString("balance"));
        java.math.BigDecimal funds = new java.math.BigDecimal(account.getString("balance"));
        if (amount.signum() <= 0) {
            return BankMiddleware.status("01", "Please enter a valid amount.");
        }
        if (balance.add(amount).compareTo(new java.math.BigDecimal(c.getString("cardLimit"))) > 0) {
            return BankMiddleware.status("01", "The card balance cannot exceed ₹ " + c.getString("cardLimit") + ".");
        }
        if (amount.compareTo(funds) > 0) {
            return BankMiddleware.status("01", "Insufficient balance in account " + account.getString("accNum") + ".");
        }
        account.put("balance", funds.subtract(amount).toPlainString());
        account.put("ledgerBalance", new java.math.BigDecimal(account.getString("ledgerBalance")).subtract(amount).toPlainString());
        c.put("balance", balance.add(amount).toPlainString());
        JSONObject reference = reference();
        c.getJSONArray("transactions").put(new JSONObject().put("date", new SimpleDateFormat("ddMMyyyy", Locale.ENGLISH).format(new Date()))
                .put("type", "CR").put("amount", amount.toPlainString())
                .put("narration", "Top-up from A/c " + account.getString("accNum") + " Ref " + reference.getString("rrn")));
        return BankMiddleware.ok("₹ " + amount.toPlainString() + " has been loaded to your card ending " + c.getString("cardNumber").substring(12) + ".", reference);
    }

    /** The card's transactions from fromDate to toDate (ddMMyyyy), oldest first, as the statement rows. */
    private static JSONObject ncmcStatement(JSONObject c, JSONObject in) throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("ddMMyyyy", Locale.ENGLISH);
        day.setLenient(false);
        Date from;
        Date to;
        try {
            from = day.parse(in.optString("fromDate"));
            to = day.parse(in.optString("toDate"));
        } catch (java.text.ParseException e) {
            return BankMiddleware.status("01", "Please select the statement period.");
        }
        JSONArray rows = new JSONArray();
        JSONArray transactions = c.getJSONArray("transactions");
        for (int i = 0; i < transactions.length(); i++) {
            JSONObject t = transactions.getJSONObject(i);
            Date date = day.parse(t.getString("date"));
            if (!date.before(from) && !date.after(to)) {
                String shown = new SimpleDateFormat("ddMMyy", Locale.ENGLISH).format(date);
                rows.put(new JSONObject().put("from_date", shown).put("to_date", shown).put("trntype", t.getString("type"))
                        .put("narration", t.getString("narration")).put("credit1", t.getString("amount")).put("credit2", ""));
            }
        }
        return BankMiddleware.ok("Success", new JSONObject().put("accountSummary", rows));
    }

    /** A request's reference number and time. */
    private static JSONObject reference() throws Exception {
        return new JSONObject().put("rrn", String.format("%012d", Math.abs(random.nextLong() % 1_000_000_000_000L)))
                .put("transactionTime", new SimpleDateFormat("dd MMM yyyy, HH:mm:ss", Locale.ENGLISH).format(new Date()));
    }
}
