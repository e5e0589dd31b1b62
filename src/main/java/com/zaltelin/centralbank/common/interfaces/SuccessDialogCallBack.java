/*
 * One-method listener: onDialogDismissed takes no arguments, so implementers learn only that the
 * event happened, with no dialog details.
 */
package com.zaltelin.centralbank.common.interfaces;

public interface SuccessDialogCallBack {
   void onDialogDismissed();
}
