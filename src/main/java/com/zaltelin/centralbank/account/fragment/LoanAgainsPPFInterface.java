package com.zaltelin.centralbank.account.fragment;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface LoanAgainsPPFInterface {
}
