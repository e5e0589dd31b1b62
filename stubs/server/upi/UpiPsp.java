// Part of the UPI middleware stand-in (stubs/server/upi): the PSP switch behind a logged-in
// customer's UPI jobs. It keeps, in the customer objects of UpiState, the UPI PINs of the linked
// accounts (set with a bank OTP and the debit card or an Aadhaar OTP, changed with the old PIN),
// and answers each request from that state. Credentials arrive as the NPCI library stand-in
// encrypts them (UpiState.decryptCredential).
package upi;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

final class UpiPsp {
    private final UpiState state;

    UpiPsp(UpiState state) {
        this.state = state;
    }

    /** The answer to a logged-in customer's request, or null when the PSP does not serve it. */
    JSONObject handle(JSONObject c, String service, JSONObject in) throws Exception {
        switch (service) {
            case "PSPService/GetPaymentAddressAccountsInfoList":
                return accountsInfo(c);
            case "PSPService/RequestOTP":
                return requestOtp(c, in);
            case "PaymentAddress/ValidateAadhaar":
                return validateAadhaar(c, in);
            case "PSPService/RegMobile":
                return setPin(c, in);
            case "PSPService/ChangeCredentials":
                return changePin(c, in);
            default:
                return null;
        }
    }

    static JSONObject reply(String status, String msg) throws Exception {
        return new JSONObject().put("status", status).put("msg", msg);
    }

    static JSONObject ok(String msg, JSONObject parameters) throws Exception {
        return reply("00", msg).put("responseParameter", parameters == null ? new JSONObject() : parameters);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The customer's linked account with this number, or null. */
    static JSONObject account(JSONObject c, String accountNumber) throws Exception {
        JSONArray accounts = c.getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            if (accounts.getJSONObject(i).getString("accountNumber").equals(accountNumber)) {
                return accounts.getJSONObject(i);
            }
        }
        return null;
    }

    static String masked(String accountNumber) {
        return "XXXXXX" + accountNumber.substring(Math.max(0, accountNumber.length() - 4));
    }

    private JSONObject accountsInfo(JSONObject c) throws Exception {
        JSONArray list = new JSONArray();
        JSONArray accounts = c.getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject a = accounts.getJSONObject(i);
            list.put(new JSONObject().put("ACCNUMBER", a.getString("accountNumber"))
                    .put("MASKED_ACCNUMBER", masked(a.getString("accountNumber"))).put("IFSC", a.getString("ifsc"))
                    .put("ACCTYPE", a.getString("type")).put("BANK_NAME", a.getString("bankName"))
                    .put("NAME", (c.optString("firstName") + " " + c.optString("lastName")).trim())
                    .put("FORMAT", "FORMAT1").put("AADHAAR_ENABLED", a.has("aadhaar") ? "Y" : "N")
                    .put("CRED_TYPE", "PIN").put("CRED_SUB_TYPE", "MPIN").put("CRED_DTYPE", "NUM")
                    .put("CRED_DLENGTH", "6").put("MBEBA", a.optString("upiPin").isEmpty() ? "N" : "Y"));
        }
        return ok("Success", new JSONObject().put("RESULT", list));
    }

    /** A bank OTP (and for BANK-UIDAI an Aadhaar OTP too) by SMS, to set the account's UPI PIN. */
    private JSONObject requestOtp(JSONObject c, JSONObject in) throws Exception {
        JSONObject a = account(c, in.optString("accNum"));
        if (a == null) {
            return reply("01", "Account not found");
        }
        String ending = a.getString("accountNumber").substring(a.getString("accountNumber").length() - 4);
        JSONObject pin = new JSONObject().put("otp", state.otp()).put("txnId", in.optString("txnID"));
        state.sendSms(c.getString("mobileNo"), "Your OTP to set the UPI PIN of account XX" + ending + " is " + pin.getString("otp"));
        if (in.optString("subtype").contains("UIDAI")) {
            if (!a.optBoolean("aadhaarValidated")) {
                return reply("01", "Please validate your Aadhaar number first");
            }
            pin.put("aadhaarOtp", state.otp());
            state.sendSms(c.getString("mobileNo"), "Your Aadhaar OTP is " + pin.getString("aadhaarOtp"));
        }
        a.put("setPin", pin);
        return ok("OTP sent", new JSONObject().put("OTP_TXN", in.optString("txnID")).put("OTP_TS", now()));
    }

    /** The first six digits of the Aadhaar number linked to the account. */
    private JSONObject validateAadhaar(JSONObject c, JSONObject in) throws Exception {
        JSONObject a = account(c, in.optString("accNum"));
        if (a == null || !a.optString("aadhaar").startsWith(in.optString("aadhaarNo"))) {
            return reply("01", "The Aadhaar number does not match the bank's records");
        }
        a.put("aadhaarValidated", true);
        return ok("Aadhaar verified", null);
    }

    /** Sets the UPI PIN: the bank OTP, then the debit card (last 6 digits and MMYY) or the Aadhaar OTP. */
    private JSONObject setPin(JSONObject c, JSONObject in) throws Exception {
        JSONObject a = account(c, in.optString("accNum"));
        JSONObject pin = a == null ? null : a.optJSONObject("setPin");
        if (pin == null) {
            return reply("01", "Please request an OTP first");
        }
        if (!pin.getString("otp").equals(state.decryptCredential(in.optString("credData")))) {
            return reply("01", "Incorrect OTP");
        }
        if (!in.optString("cardCredData").isEmpty()) {
            JSONObject card = a.getJSONObject("debitCard");
            if (!(card.getString("last6") + card.getString("expiry")).equals(state.decryptCredential(in.optString("cardCredData")))) {
                return reply("01", "Incorrect debit card details");
            }
        } else if (!in.optString("aadhaarOtpCredData").isEmpty()) {
            if (!pin.optString("aadhaarOtp").equals(state.decryptCredential(in.optString("aadhaarOtpCredData")))) {
                return reply("01", "Incorrect Aadhaar OTP");
            }
        } else {
            return reply("01", "Debit card details or an Aadhaar OTP are required");
        }
        String newPin = state.decryptCredential(in.optString("newCredData"));
        if (newPin == null || !newPin.matches("[0-9]{6}")) {
            return reply("01", "The UPI PIN must have 6 digits");
        }
        a.put("upiPin", newPin);
        a.remove("setPin");
        a.remove("aadhaarValidated");
        return ok("UPI PIN set successfully", null);
    }

    private JSONObject changePin(JSONObject c, JSONObject in) throws Exception {
        JSONObject a = account(c, in.optString("accNum"));
        if (a == null) {
            return reply("01", "Account not found");
        }
        if (!a.optString("upiPin").equals(state.decryptCredential(in.optString("credData")))) {
            return reply("01", "Incorrect UPI PIN");
        }
        String newPin = state.decryptCredential(in.optString("newCredData"));
        if (newPin == null || !newPin.matches("[0-9]{6}")) {
            return reply("01", "The UPI PIN must have 6 digits");
        }
        a.put("upiPin", newPin);
        return ok("UPI PIN changed successfully", null);
    }
}
