// Part of the UPI middleware stand-in (stubs/server/upi): the UPI number mapper behind the PSP's
// GetAddress (PORT/CHECK availability, FETCH of a UPI ID's numbers), ReqRegMapper (ADD a number,
// MODIFY its status ACTIVE/INACTIVE/DEREGISTER or link it to another UPI ID of the customer) and
// GetRestrictCreateCMID (how many mobile and numeric numbers the customer holds). Each mapping is a
// UPI number -> UPI ID (with the account and mobile number behind it); the seed is the "upiNumbers"
// list of stubs/data/upi.json, numbers other people already hold.
package upi;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UpiNumberServices {
    /** Every mapping: {upiNumber, type MOBILE|NUMERICID, status ACTIVE|INACTIVE|DEREGISTER, upiId, accountNumber, mobileNo}. */
    public final JSONArray numbers;
    private long reference = 500000000000L;

    UpiNumberServices() {
        try {
            JSONObject seed = new JSONObject(new String(Files.readAllBytes(Paths.get(UpiMiddleware.SEED)), StandardCharsets.UTF_8));
            numbers = seed.optJSONArray("upiNumbers") == null ? new JSONArray() : seed.getJSONArray("upiNumbers");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The answer to a logged-in customer's request, or null when the mapper does not serve it. */
    JSONObject handle(JSONObject c, String service, JSONObject in) throws Exception {
        switch (service) {
            case "PSPService/GetAddress":
                return "FETCH".equals(in.optString("txnType")) ? fetch(c, in) : check(c, in);
            case "PSPService/GetRestrictCreateCMID":
                return counts(c);
            case "PSPService/ReqRegMapper":
                return "ADD".equals(in.optString("operation")) ? add(c, in) : modify(c, in);
            default:
                return null;
        }
    }

    private JSONObject find(String upiNumber) throws Exception {
        for (int i = 0; i < numbers.length(); i++) {
            JSONObject n = numbers.getJSONObject(i);
            if (n.getString("upiNumber").equals(upiNumber) && !"DEREGISTER".equals(n.getString("status"))) {
                return n;
            }
        }
        return null;
    }

    private static boolean mine(JSONObject c, JSONObject n) throws Exception {
        return n.getString("mobileNo").equals(c.getString("mobileNo"));
    }

    /** A UPI ID's numbers, deleted ones included (they can be reactivated). */
    private JSONObject fetch(JSONObject c, JSONObject in) throws Exception {
        JSONArray list = new JSONArray();
        for (int i = 0; i < numbers.length(); i++) {
            JSONObject n = numbers.getJSONObject(i);
            if (mine(c, n) && n.getString("upiId").equalsIgnoreCase(in.optString("payerAddr"))) {
                list.put(new JSONObject().put("upiNumber", n.getString("upiNumber")).put("status", n.getString("status")));
            }
        }
        return UpiPsp.ok("Success", new JSONObject().put("RESULT", new JSONObject().put("upiNumbers", list)));
    }

    /** Whether a number is free: a mapped number comes back (status 00) with the UPI ID holding it; a free one as MM2. */
    private JSONObject check(JSONObject c, JSONObject in) throws Exception {
        String value = in.optString("regIdValue");
        String invalid = invalid(c, in.optString("regIdName"), value);
        if (invalid != null) {
            return UpiPsp.reply("01", invalid).put("responseParameter", new JSONObject().put("responseCode", "MM4"));
        }
        JSONObject n = find(value);
        if (n == null) {
            return UpiPsp.reply("01", "UPI number " + value + " is available").put("responseParameter", new JSONObject().put("responseCode", "MM2"));
        }
        String msg = mine(c, n) ? "UPI number " + value + " is already linked to your UPI ID " + n.getString("upiId")
                : "UPI number " + value + " is already taken. Please choose another number.";
        return UpiPsp.ok(msg, new JSONObject().put("responseCode", "MM1").put("RESULT", new JSONObject()
                .put("previousUpiId", mine(c, n) ? n.getString("upiId") : "")
                .put("upiNumberItem", new JSONObject().put("upiNumber", value).put("status", n.getString("status")))));
    }

    /** The mapper's rule for a number: the customer's own mobile number, or 8 to 9 digits not starting with 0. */
    private static String invalid(JSONObject c, String name, String value) throws Exception {
        if ("MOBILE".equals(name)) {
            return c.getString("mobileNo").endsWith(value) && value.length() == 10 ? null : "Only your own mobile number can be your UPI number";
        }
        return value.matches("[1-9][0-9]{7,8}") ? null : "A UPI number has 8 or 9 digits and does not start with 0";
    }

    private JSONObject counts(JSONObject c) throws Exception {
        int mobile = 0, numeric = 0;
        for (int i = 0; i < numbers.length(); i++) {
            JSONObject n = numbers.getJSONObject(i);
            if (mine(c, n) && !"DEREGISTER".equals(n.getString("status"))) {
                if ("MOBILE".equals(n.getString("type"))) {
                    mobile++;
                } else {
                    numeric++;
                }
            }
        }
        return UpiPsp.ok("Success", new JSONObject().put("MOBILE_ID", String.valueOf(mobile)).put("NUMERIC_ID", String.valueOf(numeric)));
    }

    private JSONObject add(JSONObject c, JSONObject in) throws Exception {
        String value = in.optString("regIdValue");
        JSONObject account = UpiPsp.ownAccount(c, in.optString("payerAddr"));
        String invalid = account == null ? "The UPI ID is not yours" : invalid(c, in.optString("regIdName"), value);
        if (invalid != null) {
            return UpiPsp.reply("01", invalid);
        }
        if (find(value) != null) {
            return UpiPsp.reply("01", "UPI number " + value + " is already taken");
        }
        JSONObject n = new JSONObject().put("upiNumber", value).put("type", in.optString("regIdName")).put("status", "ACTIVE")
                .put("mobileNo", c.getString("mobileNo"));
        numbers.put(n);
        return mapped(n, account);
    }

    /** A status change of one of the customer's numbers, or (with another of its UPI IDs) its link to that UPI ID. */
    private JSONObject modify(JSONObject c, JSONObject in) throws Exception {
        String value = in.optString("regIdValue"), status = in.optString("setStatus");
        JSONObject n = null;
        for (int i = 0; i < numbers.length(); i++) {
            JSONObject x = numbers.getJSONObject(i);
            if (x.getString("upiNumber").equals(value) && mine(c, x)) {
                n = x;
            }
        }
        JSONObject account = UpiPsp.ownAccount(c, in.optString("payerAddr"));
        if (n == null || account == null) {
            return UpiPsp.reply("01", "UPI number " + value + " is not linked to your UPI ID");
        }
        boolean allowed = "ACTIVE".equals(status) ? !"ACTIVE".equals(n.getString("status")) || !n.getString("upiId").equalsIgnoreCase(account.getString("vpa"))
                : ("INACTIVE".equals(status) || "DEREGISTER".equals(status)) && "ACTIVE".equals(n.getString("status"));
        if (!allowed || ("ACTIVE".equals(status) && "DEREGISTER".equals(n.getString("status")) && find(value) != null)) {
            return UpiPsp.reply("01", "UPI number " + value + " is " + n.getString("status").toLowerCase() + " and cannot be made " + status.toLowerCase());
        }
        n.put("status", status);
        return mapped(n, account);
    }

    /**
     * Maps the number to the account's UPI ID and answers with the mapping, under the names each
     * screen reads it by: a creation (referenceNumber, entries), a status change (result,
     * upiNumberDetails), a link (referenceNo, newUpiId, upiNumbers).
     */
    private JSONObject mapped(JSONObject n, JSONObject account) throws Exception {
        n.put("upiId", account.getString("vpa")).put("accountNumber", account.getString("accountNumber"));
        String ref = String.valueOf(reference++);
        JSONArray entry = new JSONArray().put(new JSONObject().put("upiNumber", n.getString("upiNumber"))
                .put("type", n.getString("type")).put("status", n.getString("status")));
        return UpiPsp.ok("Success", new JSONObject().put("referenceNumber", ref).put("result", ref).put("referenceNo", ref)
                .put("upiId", account.getString("vpa")).put("newUpiId", account.getString("vpa"))
                .put("accountNumber", UpiPsp.masked(account.getString("accountNumber"))).put("accountType", account.optString("type"))
                .put("entries", entry).put("upiNumberDetails", entry).put("upiNumbers", entry));
    }
}
