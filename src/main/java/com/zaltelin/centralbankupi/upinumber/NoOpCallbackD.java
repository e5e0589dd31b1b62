/*
 * Confirmation listener that ignores both dialog outcomes, since both callbacks have empty bodies.
 */
package com.zaltelin.centralbankupi.upinumber;

import com.zaltelin.centralbankupi.Utils.AppUtils;

class NoOpCallbackD implements AppUtils.ConfirmationListener {
    public NoOpCallbackD() {
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
    }
}
