/*
 * One-method listener: implementers put their reaction in onOtpValidated, which takes no arguments
 * and returns nothing.
 */
package com.zaltelin.centralbank.common.interfaces;

public interface OTPValidationCallBack {
    void onOtpValidated();
}
