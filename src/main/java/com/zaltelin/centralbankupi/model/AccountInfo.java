/*
 * Plain holder for an account's name, number and accountIfsc, all null until set.
 */
package com.zaltelin.centralbankupi.model;

public class AccountInfo {
    public String accountName, accountNo, accountIfsc;
}
