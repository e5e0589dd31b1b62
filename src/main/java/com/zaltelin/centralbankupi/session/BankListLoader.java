/*
 * Parses a bank-list response into the shared loader's banks list, returns the outcome as a string
 * and sets the static available flag. parseBankList always writes into getInstance()'s list, so
 * callers read the results from that instance.
 */
package com.zaltelin.centralbankupi.session;

import com.zaltelin.centralbankupi.model.BankInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BankListLoader {

    public final ArrayList banks = new ArrayList();
    public static BankListLoader instance = null;
    public static boolean available;

    public static BankListLoader getInstance() {
        if (instance == null) {
            instance = new BankListLoader();
        }
        return instance;
    }

    public static String parseBankList(String jsonString) {
        // Returns NA for a missing status field or any exception, NOTAVAILABLE for a status other
        // than 00 or true, and AVAILABLE for a successful parse.
        String flg = "NA";
        try {
            JSONObject json = new JSONObject(jsonString);
            boolean isResult= false;
            if (json.has("status")) {
                String status= json.optString("status");
                flg = "NOTAVAILABLE";
                if(status.equals("00") || status.equals("true")) {
                    isResult = true;
                }
                available=isResult;
                if (isResult) {

                    JSONObject object = json.getJSONObject("responseParameter");
                    // BankList holds a JSON array encoded as a string, so it is read as text and
                    // parsed again. A missing responseParameter throws here, and the method
                    // returns NA.
                    JSONArray data = new JSONArray(object.optString("BankList"));
                    // The list is cleared only on success. If a later entry fails to parse, the
                    // list keeps the placeholder and the entries added before the failure.
                    BankListLoader.getInstance().banks.clear();

                    // The placeholder sits at index 0, so the list is never empty here, and a
                    // successful parse with zero banks still returns AVAILABLE.
                    BankInfo bank = new BankInfo();
                    bank.name = "Select Bank";
                    bank.ifsc = "";
                    bank.iin = "";
                    BankListLoader.getInstance().banks.add(bank);

                    for (int i = 0; i < data.length(); i++) {
                        bank = new BankInfo();
                        // optString gives an empty string for a missing key, so incomplete entries
                        // are kept with blank fields.
                        bank.name = data.getJSONObject(i).optString("bankName");
                        bank.ifsc = data.getJSONObject(i).optString("ifsc");
                        bank.iin = data.getJSONObject(i).optString("iin");
                        BankListLoader.getInstance().banks.add(bank);
                    }
                    BankListLoader loader = BankListLoader.getInstance();
                    ArrayList banks = new ArrayList();
                    banks.addAll(loader.banks);

                    if(banks.size()>0){
                        flg="AVAILABLE";
                    }
                }
            } else {
                available = false;
            }
        } catch (Exception e) {
            available=false;
            flg = "NA";
        }
        return flg;
    }

}
