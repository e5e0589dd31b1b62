package com.zaltelin.centralbankupi.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

/**
 * The dashboard's profile picture, kept as Base64 PNG text under "profilePic".
 */
public class ProfilePrefs {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public ProfilePrefs(Context context) {
        preferences = context.getSharedPreferences("UpiProfile", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public void setProfileImage(String encodedImage) {
        editor.putString("profilePic", encodedImage);
        editor.commit();
    }

    /** The stored picture, or null when none is set. */
    public String getProfileImage() {
        return preferences.getString("profilePic", null);
    }

    /** Removes the picture; the returned drawable (none) clears the icon's image. */
    public Drawable deleteProfileImage() {
        editor.remove("profilePic");
        editor.commit();
        return null;
    }
}
