package com.zaltelin.centralbankupi.model;

public class ComplaintItem {
    public String comments;
    public String date;
    public String description;
    public String details;
    public String feedbackTime;
    public String feedbackUpdateTime;
    public String reference;
    public String remarks;
    public String resolution;
    public String rrn;
    public String status;
    public String subject;
    public String transactionId;
    public String txnId;

    public ComplaintItem() {
    }
}
