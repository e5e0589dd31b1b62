package com.zaltelin.centralbankupi.model;

public class GstSplitData {
    public String cess;
    public String cgst;
    public String gst;
    public String gstIncentive;
    public String gstPct;
    public String igst;
    public String sgst;

    public GstSplitData() {
    }
}
