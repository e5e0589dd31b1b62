package com.talletor.common.model;

/**
 * One informative static-content entry (call us, email us): its text is the description.
 */
public class ContactDataModel {

    private String description;

    public String getDescription() {
        return description;
    }
}
