package com.zaltelin.centralbank.fundTransfer;

/**
 * Declares no methods, so implementing it adds no obligations; it only marks a type.
 */
public interface TwoFactorProceedListener {
}
