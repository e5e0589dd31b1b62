/*
 * Bank entry with name, ifsc and iin, each starting as an empty string rather than null.
 */
package com.zaltelin.centralbankupi.model;

public class BankInfo {
    public String name = "";
    public String ifsc = "";
    public String iin = "";
}
