// Stand-in for the bank middleware's services (profile, credit score, complaints, consent;
// pages before login): each answer is worked out from the request and the customer's state, seeded
// from the "profileServices" section of stubs/data/bank.json: per customer (by CIF) the KYC record,
// the credit bureau's report and the complaints; the bank's branches and ATMs (by state, district
// and city), its zones with their offices, FAQs, deposit, savings and forex rates, the account
// aggregator's token for the bank; and what is recorded (feedback, service counts).
package bank;

import static bank.BankMiddleware.expired;
import static bank.BankMiddleware.ok;
import static bank.BankMiddleware.status;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

final class ProfileServices {
    private ProfileServices() {
    }

    static JSONObject answer(String subAction, JSONObject customer, JSONObject in, String key) throws Exception {
        JSONObject state = BankMiddleware.section("profileServices");
        switch (subAction) {
            case "GetStateNameList":
                return ok("Success", new JSONObject().put("StateNameList", distinct(state, "state", null, null)));
            case "GetATMDistrictList":
                return ok("Success", new JSONObject().put("districtInfoList", distinct(state, "district", in.optString("state"), null)));
            case "GetATMCityList":
                return ok("Success", new JSONObject().put("cityList", distinct(state, "city", in.optString("state"), in.optString("district"))));
            case "ATMLocatorGetLocationsService":
                return locations(state, in);
            case "GetZoneService": {
                JSONArray zones = new JSONArray();
                for (JSONObject z : objects(state.getJSONArray("zones"))) {
                    zones.put(z.getString("zone"));
                }
                return ok("Success", new JSONObject().put("zones", zones));
            }
            case "OfficeDetailsByZone": {
                JSONObject zone = zone(state, in.optString("zone"));
                if (zone == null) {
                    return status("01", "No offices found for this zone.");
                }
                JSONArray offices = new JSONArray();
                for (JSONObject o : objects(zone.getJSONArray("offices"))) {
                    offices.put(new JSONObject().put("name", o.getString("name")).put("stype", o.getString("stype")));
                }
                return ok("Success", new JSONObject().put("offices", offices));
            }
            case "GetFAQs":
                return ok("Success", new JSONObject().put("faq", state.getJSONArray("faqs")));
            case "RateFetchDepositService":
                return ok("Success", BankMiddleware.copy(state.getJSONObject("depositRates")).put("rrn", reference()));
            case "RetrieveListService":
                return ok("Success", new JSONObject().put("retrieveList", state.getJSONArray("savingsRates")));
            case "RateFetchForexService":
                return ok("Success", new JSONObject().put("forexRates", state.getJSONArray("forexRates")));
            case "FeedBackDetailsService":
                return feedback(state, customer, in);
            case "ServiceCount":
                state.getJSONArray("serviceCounts").put(new JSONObject().put("url", in.optString("url")).put("time", now("dd-MM-yyyy HH:mm:ss")));
                return ok("Success", new JSONObject().put("rrn", reference()).put("transactionTime", now("dd-MM-yyyy HH:mm:ss")));
            case "GetKYCDetails":
            case "UpdateKYCDetailsService":
            case "ReKYCService":
            case "CICToken":
            case "ComplaintService":
            case "AccountAggregatorToken":
                return customer == null ? expired() : signedIn(subAction, customer, state, in);
            default:
                return null;
        }
    }

    private static JSONObject signedIn(String subAction, JSONObject c, JSONObject state, JSONObject in) throws Exception {
        JSONObject mine = state.getJSONObject("customers").optJSONObject(c.getString("customerId"));
        if (mine == null) {
            mine = new JSONObject().put("complaints", new JSONArray());
            state.getJSONObject("customers").put(c.getString("customerId"), mine);
        }
        JSONObject kyc = mine.optJSONObject("kyc");
        switch (subAction) {
            case "GetKYCDetails":
                return kyc == null ? status("01", "KYC details not found.") : ok("Success", BankMiddleware.copy(kyc).put("rrn", reference()));
            case "UpdateKYCDetailsService":
                // The changed details are taken once the customer has proved the OTP of this request.
                if (!c.has("verified")) {
                    return status("01", "Please verify the OTP sent to your registered mobile number.");
                }
                c.remove("verified");
                kyc.put("Occupation", in.optString("occupation"));
                kyc.put("Annual_Income", in.optString("annual_income"));
                kyc.put("Expected_credit_amount_per_year", in.optString("expected_credit_amount_per_year"));
                kyc.put("Education_Qualification", in.optString("education_qualification"));
                kyc.put("Religion", in.optString("religion"));
                return ok("Your KYC details have been updated.", new JSONObject().put("rrn", reference()));
            case "ReKYCService": {
                Calendar due = Calendar.getInstance();
                due.add(Calendar.YEAR, state.getInt("reKycYears"));
                kyc.put("rekycflag", "N");
                kyc.put("ReKYC_due_date", new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(due.getTime()));
                return ok("Your Re-KYC details have been submitted successfully.",
                        new JSONObject().put("rrn", reference()).put("ReKYC_due_date", kyc.getString("ReKYC_due_date")));
            }
            case "CICToken":
                return creditReport(c, mine, kyc, in);
            case "ComplaintService":
                return "V".equals(in.optString("flag")) ? ok("Success", new JSONObject().put("complaintList", mine.getJSONArray("complaints")))
                        : raiseComplaint(state, mine, in);
            default:
                return ok("Success", new JSONObject().put("accessToken", state.getString("aaToken"))
                        .put("consentTemplateId", state.getString("aaConsentTemplate")));
        }
    }

    /** The bureau's report for the PAN of the customer's KYC; the name given must be the KYC name. */
    private static JSONObject creditReport(JSONObject c, JSONObject mine, JSONObject kyc, JSONObject in) throws Exception {
        // The bureau is asked once the customer has given consent with the OTP of this request.
        if (!c.has("verified")) {
            return status("01", "Please verify the OTP sent to your registered mobile number.");
        }
        String name = (in.optString("firstName").trim() + " " + in.optString("lastName").trim()).toLowerCase(Locale.ROOT);
        if (kyc == null || !mine.has("creditReport") || !kyc.getString("ID_number").equalsIgnoreCase(in.optString("panNo").trim())
                || !kyc.getString("Customer_Name").toLowerCase(Locale.ROOT).equals(name)) {
            return status("01", "No credit report was found for the name and PAN entered.");
        }
        c.remove("verified");
        return ok("Success", new JSONObject().put("CICDetails", mine.getJSONObject("creditReport")).put("rrn", reference()));
    }

    private static JSONObject raiseComplaint(JSONObject state, JSONObject mine, JSONObject in) throws Exception {
        if (in.optString("description").trim().isEmpty() || in.optString("subject").trim().isEmpty()) {
            return status("01", "Please enter the subject and the description of your complaint.");
        }
        int number = state.getInt("nextComplaintNo");
        state.put("nextComplaintNo", number + 1);
        JSONObject complaint = new JSONObject();
        complaint.put("ComplaintNo", "CMP" + number);
        complaint.put("Status", "Open");
        complaint.put("Emailid", in.optString("emailId"));
        complaint.put("TxnId", in.optString("transactionId"));
        complaint.put("Description", in.optString("description"));
        complaint.put("Subject", in.optString("subject"));
        complaint.put("amount", in.optString("amount"));
        complaint.put("complaintRaisedOn", now("dd-MM-yyyy"));
        complaint.put("complaintType", in.optString("complaintType"));
        mine.getJSONArray("complaints").put(complaint);
        // The app reads the number after the '-' of "message"; it checks responseParameter for a key
        // its code leaves blank, so the number stands under that key as well.
        JSONObject reply = ok("Complaint registered successfully.",
                new JSONObject().put("complaintNo", complaint.getString("ComplaintNo")).put("", complaint.getString("ComplaintNo")));
        return reply.put("message", "Your complaint is registered with complaint number-" + complaint.getString("ComplaintNo"));
    }

    private static JSONObject feedback(JSONObject state, JSONObject customer, JSONObject in) throws Exception {
        if (in.optString("rating").trim().isEmpty()) {
            return status("01", "Please give a rating.");
        }
        JSONObject f = new JSONObject();
        f.put("text", in.optString("comments"));
        f.put("rating", in.optString("rating"));
        f.put("topic", in.optString("topic"));
        f.put("type", in.optString("feedbackType"));
        f.put("emailId", in.optString("emailId"));
        f.put("mobileNo", in.optString("mobileNo"));
        f.put("signedIn", customer != null);
        if (customer != null) {
            f.put("customerId", customer.getString("customerId"));
        }
        f.put("rrn", reference());
        state.getJSONArray("feedback").put(f);
        return ok("Thank you for your feedback.", new JSONObject().put("rrn", f.getString("rrn")));
    }

    /** The states, a state's districts or a district's cities that have a branch or an ATM, in seed order. */
    private static JSONArray distinct(JSONObject state, String field, String inState, String inDistrict) throws Exception {
        Set<String> names = new LinkedHashSet<>();
        for (JSONObject l : objects(state.getJSONArray("locations"))) {
            if ((inState == null || l.getString("state").equalsIgnoreCase(inState))
                    && (inDistrict == null || l.getString("district").equalsIgnoreCase(inDistrict))) {
                names.add(l.getString(field));
            }
        }
        return new JSONArray(names);
    }

    /** The branches or ATMs (sType) of a pincode, a state and city, near a position, or a zone's office. */
    private static JSONObject locations(JSONObject state, JSONObject in) throws Exception {
        String criteria = in.optString("searchCriteria");
        JSONArray found = new JSONArray();
        if (criteria.equals("byZone")) {
            JSONObject zone = zone(state, in.optString("zone"));
            for (JSONObject office : objects(zone == null ? new JSONArray() : zone.getJSONArray("offices"))) {
                if (office.getString("name").equalsIgnoreCase(in.optString("zoneOffice"))) {
                    found.put(BankMiddleware.copy(office).put("SType", office.getString("stype")));
                }
            }
        } else {
            double lat = number(in.optString("latitude"));
            double lng = number(in.optString("longitude"));
            for (JSONObject l : objects(state.getJSONArray("locations"))) {
                if (!l.getString("SType").equalsIgnoreCase(in.optString("sType"))) {
                    continue;
                }
                JSONObject shown = BankMiddleware.copy(l);
                boolean match;
                switch (criteria) {
                    case "byPinCode":
                        match = l.getString("pincode").equals(in.optString("pinCode"));
                        break;
                    case "byState":
                        match = l.getString("state").equalsIgnoreCase(in.optString("state")) && l.getString("city").equalsIgnoreCase(in.optString("city"));
                        break;
                    default:
                        double km = distance(lat, lng, l.getDouble("Latitude"), l.getDouble("Longitude"));
                        match = !Double.isNaN(km) && km <= state.getDouble("nearbyKm");
                        shown.put("Distance", String.format(Locale.ENGLISH, "%.1f", km));
                        break;
                }
                if (match) {
                    found.put(shown.put("Latitude", l.get("Latitude").toString()).put("Longitude", l.get("Longitude").toString()));
                }
            }
        }
        if (found.length() == 0) {
            return status("01", "No branch or ATM was found for your search.");
        }
        return ok("Success", new JSONObject().put("atm_location", found));
    }

    private static JSONObject zone(JSONObject state, String name) throws Exception {
        for (JSONObject z : objects(state.getJSONArray("zones"))) {
            if (z.getString("zone").equalsIgnoreCase(name.trim())) {
                return z;
            }
        }
        return null;
    }

    private static List<JSONObject> objects(JSONArray array) throws Exception {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    /** Great-circle distance in km between two positions (NaN when the phone sent none). */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date());
    }

    private static String reference() {
        return String.format("%012d", Math.abs(System.nanoTime() % 1000000000000L));
    }
}
