package com.zaltelin.centralbankupi.Utils;

/**
 *<p> Note Callback for tnc checkbox checked listener
 *
 */
class TermsCallback implements AppUtils.ConfirmationListener {

    /**
     * <p>Note: Click listener holding the tnc CheckBox</>
     */
    public final TermsClickListener parent;

    /**
     * <p>Note: Constructor
     *
     * @param parent click listener holding the tnc CheckBox
     */
    public TermsCallback(TermsClickListener parent) {

        this.parent = parent;
    }

    /**
     * <p>Note onConfirm does nothing
     */
    @Override
    public void onConfirm() {

    }

    /**
     * <p>Note onCancel set tnc checkbox value to true
     */
    @Override
    public void onCancel() {
        parent.checkBox.setChecked(true);
    }
}
