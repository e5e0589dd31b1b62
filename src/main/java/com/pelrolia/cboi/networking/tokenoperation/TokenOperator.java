/*
 * Reads the saved access token from NetworkPreference's shared preferences and prefers a member
 * token over a guest token.
 */
package com.pelrolia.cboi.networking.tokenoperation;

import android.content.Context;
import android.text.TextUtils;

import com.pelrolia.cboi.networking.preferences.NetworkPreference;

public class TokenOperator {

    public Context context;

    public TokenOperator(Context context) {
        this.context = context;
        NetworkPreference.initialize2(context);
    }

    public boolean hasToken() {
        // TextUtils.isEmpty treats both null and "" as missing. A member token saved as "" still
        // wins over the guest token, so member "" with guest "abc" makes getToken return "" and
        // hasToken return false.
        return !TextUtils.isEmpty(getToken());
    }

    public String getToken() {
        if (NetworkPreference.getInstance().sharedPreferences.getString("member_token", null) != null) {
            return NetworkPreference.getInstance().sharedPreferences.getString("member_token", null);
        } else {
            return NetworkPreference.getInstance().sharedPreferences.getString("guest_token", null);
        }
    }
}
