/*
 * One-method callback handing over an integer result code and a message string.
 */
package com.zaltelin.centralbankupi.UPIFragments;

public interface UpiResultCallback {
    void onResult(int resultCode, String resultMessage);
}
