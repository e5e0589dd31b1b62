/*
 * Holds an activity and sets up SharedPrefsManager with it. getAuthToken returns the stored
 * member_token, falls back to guest_token, and returns null when neither is stored.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;

public final class SessionTokenHolder {

    public final AppCompatActivity activity;

    public SessionTokenHolder(AppCompatActivity activity) {
        this.activity = activity;
        // getAuthToken reads through SharedPrefsManager.getInstance, so it relies on this setup
        // having run.
        SharedPrefsManager.initialize2(activity);
    }

    public static String getAuthToken(){
        if(SharedPrefsManager.getInstance().preferences.getString("member_token", null) != null){
            return SharedPrefsManager.getInstance().preferences.getString("member_token", null);
        }else{
            return SharedPrefsManager.getInstance().preferences.getString("guest_token", null);
        }
    }
}
