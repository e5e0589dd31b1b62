/*
 * A confirmation callback that ignores both outcomes; showUpiNumberError passes it to its OK-only
 * message dialog.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import com.zaltelin.centralbankupi.Utils.AppUtils;

class EmptyConfirmCallback implements AppUtils.ConfirmationListener {
    public EmptyConfirmCallback() {
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
    }
}
