/*
 * Sends favourites requests and loads the favourites reply into the shared BankRegistry list. Each
 * request method reads the stored "FGH" value as the mobile number and the Android ID as the
 * session token. It wraps them in a PSPService JSON envelope with a subAction and an inputParam
 * block, and starts a ServerRequestTask built from the fragment. parseFavouritesResponse reads the
 * GetFavourites reply. The two static fields hold the values from whichever request ran last.
 */
package com.zaltelin.centralbankupi.payments;

import androidx.fragment.app.Fragment;

import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.model.FavouriteEntry;
import com.zaltelin.centralbankupi.session.BankRegistry;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class FavouritesApi {
    public static String mobileNo;
    public static String sessionToken;

    /**
     * Returns "NA" when the reply has no status or cannot be parsed. It returns "NOTAVAILABLE"
     * when status is neither "true" nor "00" or the list comes back empty, and "AVAILABLE"
     * otherwise.
     */
    public static String parseFavouritesResponse(String value) {
        try {
            JSONObject json = new JSONObject(value);
            if (json.has("status")) {
                String status = json.optString("status");
                if (status.equals("true") || status.equals("00")) {
                    BankRegistry.available = true;
                    JSONObject object1 = json.getJSONObject("responseParameter");
                    JSONArray jsonArray = object1.getJSONArray("Favourites");
                    // The registry is emptied before the loop, so an exception part-way through
                    // leaves only the entries read so far while the method returns "NA".
                    BankRegistry.getInstance().banks.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        // Address and cmId come from the nested id object and the nickname from
                        // the outer one, e.g.
                        // {"id":{"paymentAddress":"a@b","cmId":"7"},"nickName":"Home"} becomes
                        // FavouriteEntry("a@b", "Home", "7").
                        String id = obj.getJSONObject("id").optString("paymentAddress");
                        String nickName = obj.optString("nickName");
                        FavouriteEntry bank = new FavouriteEntry(id, nickName, obj.getJSONObject("id").optString("cmId"));
                        BankRegistry.getInstance().banks.add(bank);
                    }
                    if (BankRegistry.getInstance().copyBanks().size() > 0) {
                        return "AVAILABLE";
                    } else {
                        return "NOTAVAILABLE";
                    }
                } else {
                    return "NOTAVAILABLE";
                }

            } else {
                return "NA";
            }
        } catch (Exception e) {
            return "NA";
        }
    }

    /**
     * Any exception while building or starting the request is caught and ignored, so nothing
     * reaches the caller.
     */
    public static void fetchFavourites(Fragment fragment) {
        try {
            mobileNo = AppPrefs.getInstance().getEncrypted("FGH");
            sessionToken = AppPrefs.getInstance().getAndroidId();
            JSONObject json = new JSONObject();
            json.put("action", "PSPService");
            json.put("subAction", "GetFavourites");
            json.put("entityID", "centralbank");
            json.put("sessionToken", sessionToken);
            JSONObject json1 = new JSONObject();
            json1.put("entityID", "centralbank");
            json1.put("mobileNo", mobileNo);
            json.put("inputParam", json1);
            // getActivity() is read at call time, so a fragment not attached to an activity passes
            // null here.
            ServerRequestTask task = new ServerRequestTask(fragment.getActivity(), fragment, json);
            task.execute();
        } catch (Exception e) {

        }
    }

    /**
     * Removes the favourite identified by payment address and cmId, which are sent as payerAddr
     * and payerCmid inside inputParam.
     */
    public static void deleteFavourite(Fragment fragment, String id, String cmId) {
        try {
            mobileNo = AppPrefs.getInstance().getEncrypted("FGH");
            sessionToken = AppPrefs.getInstance().getAndroidId();
            JSONObject json = new JSONObject();
            json.put("action", "PSPService");
            json.put("subAction", "DeleteFavourites");
            json.put("entityID", "centralbank");
            json.put("sessionToken", sessionToken);
            JSONObject json1 = new JSONObject();
            json1.put("entityID", "centralbank");
            json1.put("mobileNo", mobileNo);
            json1.put("payerAddr", id);
            json1.put("payerCmid", cmId);
            json.put("inputParam", json1);
            ServerRequestTask task = new ServerRequestTask(fragment.getActivity(), fragment, json);
            task.execute();
        } catch (Exception e) {
        }
    }

    /**
     * Uses the same fields as deleteFavourite plus a nickname, which passes through
     * AppUtils.stripSpecialCharacters before it is sent.
     */
    public static void addFavourite(Fragment fragment, String id, String cmId, String nickName) {
        try {
            mobileNo = AppPrefs.getInstance().getEncrypted("FGH");
            sessionToken = AppPrefs.getInstance().getAndroidId();
            JSONObject json = new JSONObject();
            json.put("action", "PSPService");
            json.put("subAction", "AddFavourites");
            json.put("entityID", "centralbank");
            json.put("sessionToken", sessionToken);
            JSONObject json1 = new JSONObject();
            json1.put("entityID", "centralbank");
            json1.put("mobileNo", mobileNo);
            json1.put("payerAddr", id);
            json1.put("payerCmid", cmId);
            json1.put("nickName", AppUtils.stripSpecialCharacters(nickName));
            json.put("inputParam", json1);
            ServerRequestTask task = new ServerRequestTask(fragment.getActivity(), fragment, json);
            task.execute();
        } catch (Exception e) {
        }
    }
}
