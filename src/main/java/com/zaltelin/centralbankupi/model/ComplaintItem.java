package com.zaltelin.centralbankupi.model;

public class ComplaintItem {
    public String comments;
    public String description;
    public String feedbackTime;
    public String feedbackUpdateTime;
    public String rrn;
    public String status;
    public String subject;
    public String transactionId;

    public ComplaintItem() {
    }
}
