/*
 * Callback for a dialog's positive and negative buttons, each given the dialog's tag.
 */
package com.zaltelin.centralbank.utils;

public interface CustomDialogClick {
    void onPositiveClick(Constants.ErrorDialogTag tag);

    void onNegativeClick(Constants.ErrorDialogTag tag);
}
