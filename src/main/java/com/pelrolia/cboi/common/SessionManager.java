/*
 * Manages stored session data through a lazily created singleton. It saves and loads an
 * ApplicationDataModel as JSON under the "ApplicationData" key and can wipe stored preferences and
 * network tokens. getInstance must be called before the other methods, because it sets the static
 * CommonPreference they use.
 */
package com.pelrolia.cboi.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pelrolia.cboi.Utility.Validation;
import com.pelrolia.cboi.common.Preferences.CommonPreference;
import com.pelrolia.cboi.common.model.ApplicationDataModel;
import com.pelrolia.cboi.networking.preferences.NetworkPreference;

public class SessionManager {
    public static SessionManager instance;
    public static CommonPreference commonPreference;

    /**
     * Does nothing until getInstance has set commonPreference. After that it clears every entry in
     * CommonPreference's shared preferences file and removes the member, refresh and guest token
     * entries from the network preferences.
     */
    public void clearSession(Context context) {
        if (commonPreference != null) {
            SharedPreferences.Editor editor = CommonPreference.sharedPreferences.edit();
            editor.clear();
            editor.apply();
            NetworkPreference.initialize(context);
            NetworkPreference networkPreference = NetworkPreference.getInstance();
            networkPreference.sharedPreferences.edit().remove("member_token").commit();
            networkPreference.sharedPreferences.edit().remove("refresh_token").commit();
            networkPreference.sharedPreferences.edit().remove("guest_token").commit();
        }
    }

    public static SessionManager getInstance(Context context) {

        if (instance == null) {
            instance = new SessionManager();
        }
        // commonPreference is rebuilt on every call with the newest context, while the
        // SessionManager itself is created only once.
        commonPreference = new CommonPreference(context);
        return instance;
    }

    public void saveApplicationData(ApplicationDataModel applicationDataModel) {
        commonPreference.putString("ApplicationData", new Gson().toJson(applicationDataModel));
    }

    /**
     * When the stored value is empty according to Validation.isEmpty, a new default
     * ApplicationDataModel is returned instead of parsing it.
     */
    public ApplicationDataModel getApplicationData() {
        if (!Validation.isEmpty(commonPreference.getString("ApplicationData"))) {
            return new Gson().fromJson(commonPreference.getString("ApplicationData"), ApplicationDataModel.class);
        } else {
            return new ApplicationDataModel();
        }
    }


}
