package com.zaltelin.centralbankupi.Utils;

/**
 * "Exit" on the screen-mirroring alert (the dialog's positive button, reported as onCancel): the
 * app closes.
 */
class ScreenMirrorExitListener implements AppUtils.ConfirmationListener {

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
        System.exit(0);
    }
}
