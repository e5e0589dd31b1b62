package com.zaltelin.centralbank.fundTransfer;

/**
 * Told when the two-factor (EFRMS) check of a transfer ends: status "PASS" lets the transfer go
 * on, rrn is the check's reference.
 */
public interface TwoFactorProceedListener {
    void submitTransfer(String status, String rrn);
}
