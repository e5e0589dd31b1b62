/*
 * Reports the user's choice from a verification or confirmation dialog.
 */
package hostapp.fisdom.com.fisdomsdk.utils;

public interface DialogCallback {
    void onOK();

    void onCancel();
}
