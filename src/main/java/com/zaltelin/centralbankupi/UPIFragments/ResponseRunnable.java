/*
 * Runs the success path posted by onResponse, choosing a success message by flow and showing it
 * with finish false. For deactivation, a server msg overrides the default text, and AppPrefs is
 * cleared before the dialog, so the stored values are already gone when DialogClickListener then
 * exits the process.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppPrefs;

import org.json.JSONObject;

class ResponseRunnable implements Runnable {

    private final AccountFragment owner;
    private final JSONObject response;

    public ResponseRunnable(AccountFragment owner, JSONObject response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {

        String message;
        if ("DeActivateAccount".equals(owner.flowIdentifier)) {
            message = owner.getString(R.string.msg_account_deactivated_successfully);
            try {
                if (response.has("msg"))
                    message = response.optString("msg");
            } catch (Exception e) {
            }
            AppPrefs.getInstance().clearPrefs();
            owner.showDialog(message, false);
        } else {
            // ChangeMPIN gets its own text; UpdatePassword, ForgotPassword and any other flow
            // share the password message.
            if ("ChangeMPIN".equals(owner.flowIdentifier))
                message = owner.getString(R.string.msg_mpin_updated_successfully);
            else
                message = owner.getString(R.string.msg_application_password_set_successfully);
            owner.showDialog(message, false);
        }
    }
}
