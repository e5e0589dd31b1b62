// Part of the UPI middleware stand-in (stubs/server/upi): a logged-in customer's UPI IDs and the
// bank accounts linked to each. A customer's UPI IDs start as the accounts' own (each account's
// "vpa"); once one changes they are kept in the customer object as "addresses": {vpa, accounts
// (account numbers, the default first), active}. UPI IDs are created at the PSP's handle, have
// accounts of the customer's banks added, made default and removed, and are disabled (a disabled
// UPI ID is no longer listed and stays taken).
package upi;

import org.json.JSONArray;
import org.json.JSONObject;

final class UpiAccountServices {
    private final UpiState state;
    /** The banks whose accounts can be linked (settings.banks of the seed). */
    private JSONArray banks = new JSONArray();
    private String handle = "";

    UpiAccountServices(UpiState state) {
        this.state = state;
    }

    void load(JSONObject seed) throws Exception {
        JSONObject settings = seed.getJSONObject("settings");
        banks = settings.optJSONArray("banks") == null ? new JSONArray() : settings.getJSONArray("banks");
        handle = settings.optString("pspHandle");
    }

    /** The answer to a logged-in customer's request, or null when this class does not serve it. */
    JSONObject handle(JSONObject c, String service, JSONObject in) throws Exception {
        switch (service) {
            case "PaymentAddress/GetPaymentAddress":
                return linkedAccounts(c, in);
            case "PaymentAddress/ChangeDefaultAccMapping":
                return makeDefault(c, in);
            case "PaymentAddress/DeleteAccountToVPA":
                return unlink(c, in);
            case "PaymentAddress/AddAccountToVPA":
                return link(c, in);
            case "PaymentAddress/AddPaymentAddress":
                return create(c, in);
            case "PaymentAddress/TogglePaymentAddress":
                return disable(c, in);
            case "PSPService/GetAccountProviderList":
                return providers();
            case "PSPService/GetAccountList":
                return bankAccounts(c, in);
            case "PSPService/SyncAccount":
                return sync(c, in);
            default:
                return null;
        }
    }

    /** The customer's UPI IDs, built from the accounts' own the first time. */
    static JSONArray addresses(JSONObject c) throws Exception {
        if (!c.has("addresses")) {
            JSONArray list = new JSONArray();
            JSONArray accounts = c.getJSONArray("accounts");
            for (int i = 0; i < accounts.length(); i++) {
                JSONObject a = accounts.getJSONObject(i);
                JSONObject address = find(list, a.getString("vpa"));
                if (address == null) {
                    address = new JSONObject().put("vpa", a.getString("vpa")).put("accounts", new JSONArray()).put("active", true);
                    list.put(address);
                }
                address.getJSONArray("accounts").put(a.getString("accountNumber"));
            }
            c.put("addresses", list);
        }
        return c.getJSONArray("addresses");
    }

    private static JSONObject find(JSONArray addresses, String vpa) throws Exception {
        for (int i = 0; i < addresses.length(); i++) {
            if (addresses.getJSONObject(i).getString("vpa").equalsIgnoreCase(vpa)) {
                return addresses.getJSONObject(i);
            }
        }
        return null;
    }

    /** The customer's active UPI ID of this name, or null. */
    private static JSONObject active(JSONObject c, String vpa) throws Exception {
        JSONObject address = find(addresses(c), vpa);
        return address != null && address.optBoolean("active") ? address : null;
    }

    /** The default account of one of the customer's active UPI IDs, or null. */
    static JSONObject defaultAccount(JSONObject c, String vpa) throws Exception {
        JSONObject address = active(c, vpa);
        return address == null ? null : UpiPsp.account(c, address.getJSONArray("accounts").getString(0));
    }

    /** GetPaymentAddressList once the UPI IDs have changed: each active UPI ID with its default account. */
    static JSONObject addressList(JSONObject c) throws Exception {
        JSONArray list = new JSONArray();
        JSONArray addresses = addresses(c);
        for (int i = 0; i < addresses.length(); i++) {
            JSONObject address = addresses.getJSONObject(i);
            JSONObject a = defaultAccount(c, address.getString("vpa"));
            if (a != null) {
                list.put(addressRow(address.getString("vpa"), a));
            }
        }
        return UpiPsp.ok("Success", new JSONObject().put("addresslist", list));
    }

    /** An address list row: address|ifsc|account|primary|credType|credSubType|credDLength|credDType|bank name. */
    static String addressRow(String vpa, JSONObject a) throws Exception {
        return vpa + "|" + a.getString("ifsc") + "|" + a.getString("accountNumber")
                + "|Y|PIN|MPIN|" + UpiPsp.pinLength(a) + "|NUM|" + a.getString("bankName");
    }

    /** The accounts linked to one UPI ID, the default one marked. */
    private JSONObject linkedAccounts(JSONObject c, JSONObject in) throws Exception {
        JSONObject address = active(c, in.optString("paymentAddress"));
        if (address == null) {
            return UpiPsp.reply("01", "This UPI ID is not yours");
        }
        JSONArray result = new JSONArray();
        JSONArray linked = address.getJSONArray("accounts");
        for (int i = 0; i < linked.length(); i++) {
            JSONObject a = UpiPsp.account(c, linked.getString(i));
            result.put(new JSONObject().put("accountNo", a.getString("accountNumber")).put("ifsc", a.getString("ifsc"))
                    .put("accountType", a.getString("type")).put("bankName", a.getString("bankName"))
                    .put("AEBA", a.optString("upiPin").isEmpty() ? "N" : "Y").put("credType", "PIN")
                    .put("credPinSubType", "MPIN").put("credPinType", "NUM").put("credLength", String.valueOf(UpiPsp.pinLength(a)))
                    .put("defaultAccount", i == 0 ? "Y" : "N"));
        }
        return UpiPsp.ok("Success", new JSONObject().put("RESULT", result));
    }

    /** Why a request mapping an account (accNum) to a UPI ID (payerAddr) can't be served, or null. */
    private static JSONObject mappingError(JSONObject c, JSONObject in) throws Exception {
        if (active(c, in.optString("payerAddr")) == null) {
            return UpiPsp.reply("01", "This UPI ID is not yours");
        }
        return UpiPsp.account(c, in.optString("accNum")) == null
                ? UpiPsp.reply("01", "This account is not linked to your mobile number") : null;
    }

    /** The account numbers linked to the request's UPI ID (payerAddr), the default first. */
    private static JSONArray linked(JSONObject c, JSONObject in) throws Exception {
        return active(c, in.optString("payerAddr")).getJSONArray("accounts");
    }

    private static int indexOf(JSONArray list, String value) throws Exception {
        for (int i = 0; i < list.length(); i++) {
            if (list.getString(i).equals(value)) {
                return i;
            }
        }
        return -1;
    }

    private JSONObject makeDefault(JSONObject c, JSONObject in) throws Exception {
        JSONObject error = mappingError(c, in);
        if (error != null) {
            return error;
        }
        JSONArray linked = linked(c, in);
        int i = indexOf(linked, in.optString("accNum"));
        if (i < 0) {
            return UpiPsp.reply("01", "This account is not linked to " + in.optString("payerAddr"));
        }
        linked.remove(i);
        prepend(linked, in.optString("accNum"));
        return UpiPsp.ok("The account is now the default account of " + in.optString("payerAddr"), null);
    }

    private static void prepend(JSONArray list, String value) throws Exception {
        for (int i = list.length(); i > 0; i--) {
            list.put(i, list.get(i - 1));
        }
        list.put(0, value);
    }

    private JSONObject unlink(JSONObject c, JSONObject in) throws Exception {
        JSONObject error = mappingError(c, in);
        if (error != null) {
            return error;
        }
        JSONArray linked = linked(c, in);
        int i = indexOf(linked, in.optString("accNum"));
        if (i < 0) {
            return UpiPsp.reply("01", "This account is not linked to " + in.optString("payerAddr"));
        }
        if (linked.length() == 1) {
            return UpiPsp.reply("01", "A UPI ID needs one linked account: add another before removing this one");
        }
        linked.remove(i);
        return UpiPsp.ok("The account was removed from " + in.optString("payerAddr"), null);
    }

    private JSONObject link(JSONObject c, JSONObject in) throws Exception {
        JSONObject error = mappingError(c, in);
        if (error != null) {
            return error;
        }
        JSONArray linked = linked(c, in);
        if (indexOf(linked, in.optString("accNum")) >= 0) {
            return UpiPsp.reply("01", "This account is already linked to " + in.optString("payerAddr"));
        }
        if ("Y".equalsIgnoreCase(in.optString("defaultAccFlag"))) {
            prepend(linked, in.optString("accNum"));
        } else {
            linked.put(in.optString("accNum"));
        }
        return UpiPsp.ok("The account was added to " + in.optString("payerAddr"), null);
    }

    /** A new UPI ID at the PSP's handle, linked to one of the customer's accounts; a taken one is refused. */
    private JSONObject create(JSONObject c, JSONObject in) throws Exception {
        String vpa = in.optString("payerAddr").trim().toLowerCase();
        JSONObject a = UpiPsp.account(c, in.optString("accNum"));
        if (!vpa.matches("[a-z0-9][a-z0-9.\\-]{2,}@" + java.util.regex.Pattern.quote(handle))) {
            return UpiPsp.reply("01", "A UPI ID is at least 3 letters or digits (dots and hyphens allowed) followed by @" + handle);
        }
        if (a == null) {
            return UpiPsp.reply("01", "This account is not linked to your mobile number");
        }
        if (state.psp.resolve(vpa) != null || taken(vpa)) {
            return UpiPsp.reply("01", vpa + " is already taken. Please choose another UPI ID");
        }
        addresses(c).put(new JSONObject().put("vpa", vpa).put("accounts", new JSONArray().put(a.getString("accountNumber"))).put("active", true));
        return UpiPsp.ok("UPI ID " + vpa + " created", null);
    }

    private boolean taken(String vpa) throws Exception {
        for (JSONObject other : state.customers.values()) {
            if (other.has("addresses") && find(other.getJSONArray("addresses"), vpa) != null) {
                return true;
            }
        }
        return false;
    }

    /** The UPI IDs in payeeDetails are disabled; one active UPI ID at least stays. */
    private JSONObject disable(JSONObject c, JSONObject in) throws Exception {
        JSONArray names = in.optJSONArray("payeeDetails");
        java.util.List<JSONObject> chosen = new java.util.ArrayList<>();
        for (int i = 0; names != null && i < names.length(); i++) {
            JSONObject address = active(c, names.getJSONObject(i).optString("payeeAddr"));
            if (address == null) {
                return UpiPsp.reply("01", "This UPI ID is not yours: " + names.getJSONObject(i).optString("payeeAddr"));
            }
            chosen.add(address);
        }
        int left = 0;
        for (int i = 0; i < addresses(c).length(); i++) {
            left += addresses(c).getJSONObject(i).optBoolean("active") ? 1 : 0;
        }
        if (chosen.isEmpty() || chosen.size() >= left) {
            return UpiPsp.reply("01", "Keep at least one UPI ID");
        }
        for (JSONObject address : chosen) {
            address.put("active", false).put("disabledTime", UpiPsp.now());
        }
        return UpiPsp.ok("UPI ID disabled", null);
    }

    private JSONObject providers() throws Exception {
        JSONArray names = new JSONArray();
        for (int i = 0; i < banks.length(); i++) {
            names.put(banks.getJSONObject(i).getString("bankName"));
        }
        return UpiPsp.ok("Success", new JSONObject().put("AccPvdList", names));
    }

    /** The customer's accounts at the bank the request names (in ifsc, as the app sends it). */
    private JSONObject bankAccounts(JSONObject c, JSONObject in) throws Exception {
        JSONArray all = state.psp.handle(c, "PSPService/GetPaymentAddressAccountsInfoList", in)
                .getJSONObject("responseParameter").getJSONArray("RESULT");
        JSONArray result = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("BANK_NAME").equalsIgnoreCase(in.optString("ifsc"))) {
                result.put(all.getJSONObject(i));
            }
        }
        return result.length() == 0 ? UpiPsp.reply("01", "No account at " + in.optString("ifsc") + " is linked to your mobile number")
                : UpiPsp.ok("Success", new JSONObject().put("RESULT", result));
    }

    /** The bank's details of one of the customer's accounts are fetched again (recorded with the time). */
    private JSONObject sync(JSONObject c, JSONObject in) throws Exception {
        JSONObject a = UpiPsp.account(c, in.optString("accNum"));
        if (a == null) {
            return UpiPsp.reply("01", "This account is not linked to your mobile number");
        }
        a.put("syncedTime", UpiPsp.now());
        return UpiPsp.ok("Account details updated", null);
    }
}
