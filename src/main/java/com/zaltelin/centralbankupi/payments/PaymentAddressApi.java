/*
 * Fetches the user's payment address list and loads the reply into AppRegistry and a static lookup
 * map. fetchPaymentAddressList sends a GetPaymentAddressList request with a device block.
 * parsePaymentAddressResponse splits each pipe-separated address string, fills three registry
 * lists and addressDetails, and stores the "SDF" flag as true only when at least one address is
 * marked primary. getAddressDetails reads the map back by address, and showErrorSnackbar reports
 * failures on screen.
 */
package com.zaltelin.centralbankupi.payments;

import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.location.LocationTracker;
import com.zaltelin.centralbankupi.model.PaymentAddress;
import com.zaltelin.centralbankupi.session.AppRegistry;

import java.util.HashMap;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PaymentAddressApi {
    /**
     * Maps a lowercased address to eight of its fields: indices 1, 8, 4, 5, 6 and 7, then 12 and
     * 13 or "N". It is not cleared between replies, so a key keeps its value until a later reply
     * holds the same address.
     */
    public static final HashMap addressDetails = new HashMap();

    /**
     * Returns "AVAILABLE" or "NOTAVAILABLE" only when responseParameter is present. A missing
     * responseParameter or a JSON error shows the error snackbar, sets "SDF" false and returns
     * "NA". A missing status alone shows the snackbar, but parsing goes on.
     */
    public static String parsePaymentAddressResponse(FragmentActivity activity, Fragment fragment, String value) {
        try {
            JSONObject json = new JSONObject(value);
            if (!json.has("status")) {
                showErrorSnackbar(activity, fragment, activity.getString(R.string.something_went_wrong));
            }
            if (json.has("responseParameter")) {
                // ready is set as soon as responseParameter exists, before the status is checked.
                AppRegistry.ready = true;
                JSONObject object1 = json.getJSONObject("responseParameter");
                String status = json.optString("status");
                if (status.equals("00") || status.equals("true")) {
                    AppRegistry.getInstance().entries.clear();
                    AppRegistry.getInstance().bankList.clear();
                    AppRegistry.getInstance().registeredItems.clear();
                    JSONArray jsonArray = object1.getJSONArray("addresslist");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String paddru = jsonArray.getString(i);
                        // Each entry needs at least nine fields because index 8 is read, while
                        // fields 12 and 13 are optional. For example, a 12-field entry ends at
                        // index 11, so both take "N".
                        String[] details = paddru.split("\\|");
                        boolean primary;
                        // Only an exact "Y" or "y" in field 3 marks an address as primary.
                        if (details[3].equals("Y") || details[3].equals("y")) {
                            primary = true;
                        } else {
                            primary = false;
                        }
                        PaymentAddress val = new PaymentAddress(details[0], details[1], details[2], primary, details[8], details[4], details[5], details[6], details[7], details.length > 12 ? details[12] : "N", details.length > 13 ? details[13] : "N");
                        // entries holds primary addresses only, while bankList and registeredItems
                        // take every address in reply order.
                        if (primary) {
                            AppRegistry.getInstance().entries.add(val);
                        }
                        AppRegistry.getInstance().bankList.add(val);
                        AppRegistry.getInstance().registeredItems.add(details[0]);
                        addressDetails.put(details[0].toLowerCase(), new String[]{details[1], details[8], details[4], details[5], details[6], details[7], details.length > 12 ? details[12] : "N", details.length > 13 ? details[13] : "N"});
                    }
                    if (AppRegistry.getInstance().entries.size() > 0) {
                        AppPrefs.getInstance().putFlag("SDF", true);
                        return "AVAILABLE";
                    } else {
                        AppPrefs.getInstance().putFlag("SDF", false);
                        return "NOTAVAILABLE";
                    }
                } else {
                    AppPrefs.getInstance().putFlag("SDF", false);
                    return "NOTAVAILABLE";
                }

            } else {
                AppPrefs.getInstance().putFlag("SDF", false);
                showErrorSnackbar(activity, fragment, activity.getString(R.string.something_went_wrong));
            }
        } catch (JSONException e) {
            AppPrefs.getInstance().putFlag("SDF", false);
            showErrorSnackbar(activity, fragment, activity.getString(R.string.something_went_wrong));
        }
        return "NA";
    }

    /**
     * showDialog is passed unchanged to ServerRequestTask. The token from AppPrefs.getUpiValue()
     * is sent both as sessionToken and as device.deviceID.
     */
    public static void fetchPaymentAddressList(FragmentActivity activity, Fragment fragment, boolean showDialog) {
        String mobileNo = AppPrefs.getInstance().getEncrypted("FGH");
        String sessionToken = AppPrefs.getUpiValue();
        JSONObject json = new JSONObject();
        JSONObject json1 = new JSONObject();
        try {
            json.put("action", "PaymentAddress");
            json.put("subAction", "GetPaymentAddressList");
            json.put("entityID", "centralbank");
            json.put("sessionToken", sessionToken);
            json1.put("entityID", "centralbank");
            json1.put("mobileNo", mobileNo);
            JSONObject json2 = new JSONObject();
            json2.put("mobileNo", AppPrefs.getInstance().getEncrypted("FGH"));
            String lati = AppPrefs.getInstance().getEncrypted("GHJ");
            String longi = AppPrefs.getInstance().getEncrypted("ASD");
            json2.put("lng", longi);
            json2.put("lat", lati);
            // The stored "GHJ" and "ASD" values go out as lat and lng as they are, and are also
            // turned into a locality string.
            json2.put("location", AppUtils.getLocalityFromCoordinates(activity, lati, longi));
            json2.put("ip", LocationTracker.getIpAddress());
            json2.put("deviceID", sessionToken);
            json2.put("os", "Android " + Build.VERSION.RELEASE);
            json2.put("app", "com.zaltelin.centralbankupi");
            json2.put("capability", "5200000200010004000639292929292");
            json1.put("device", json2);
            json.put("inputParam", json1);
            ServerRequestTask task = new ServerRequestTask(activity, fragment, json, showDialog);
            task.execute();
        } catch (Exception e) {

        }
    }

    /**
     * The lookup ignores case because keys are lowercased on insert. An unknown address gives
     * null, and a null address throws NullPointerException.
     */
    public static String[] getAddressDetails(String address) {
        return (String[]) addressDetails.get((address.toLowerCase()));
    }

    public static void showErrorSnackbar(FragmentActivity activity, Fragment fragment, String text) {
        View view = null;
        // Without a fragment the snackbar attaches to the activity's rootView; with one it uses
        // the fragment's own view.
        if (fragment == null) {
            view = activity.findViewById(R.id.rootView);
        } else {
            view = fragment.getView();
        }
        Snackbar.make(view, text, Snackbar.LENGTH_LONG).setActionTextColor(activity.getResources().getColor(android.R.color.holo_red_light)).show();
    }
}
