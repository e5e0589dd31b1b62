package com.zaltelin.centralbank.account.fragment;

/**
 * Asked from the account screen whether the PPF account may take a loan against it.
 */
public interface LoanAgainsPPFInterface {
    void loanAgainstPPFEligibility(String accountNumber);
}
