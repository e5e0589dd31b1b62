/*
 * Confirmation listener whose confirm and cancel handlers both do nothing, so choosing either
 * button triggers no further action.
 */
package com.zaltelin.centralbankupi.upinumber;

import com.zaltelin.centralbankupi.Utils.AppUtils;

class UpiLinkFailureCallback implements AppUtils.ConfirmationListener {
    public UpiLinkFailureCallback() {
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {

    }

}
