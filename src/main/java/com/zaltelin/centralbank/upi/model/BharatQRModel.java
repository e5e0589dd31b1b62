/*
 * Holds one key, value and length as single fields, plus three parallel lists that addKey,
 * addValue and addLength append to independently.
 */
package com.zaltelin.centralbank.upi.model;

import java.util.ArrayList;

public class BharatQRModel {
    private int length;
    private String key;
    private String value;
    /**
     * The three lists stay aligned by index only if callers add to each in the same order; nothing
     * here checks that their sizes match.
     */
    private ArrayList<String> keyArray = new ArrayList();
    private ArrayList<String> valueArray = new ArrayList();
    private ArrayList<Integer> lengthArray = new ArrayList();

    public BharatQRModel() {
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getLength() {
        return this.length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void addKey(String key) {
        this.keyArray.add(key);
    }

    public void addValue(String value) {
        this.valueArray.add(value);
    }

    public void addLength(int length) {
        this.lengthArray.add(length);
    }

    /**
     * Returns the live list, so changes made through it show up in this model.
     */
    public ArrayList<String> getKeyArray() {
        return this.keyArray;
    }

    public ArrayList<String> getValueArray() {
        return this.valueArray;
    }

    public ArrayList<Integer> getLengthArray() {
        return this.lengthArray;
    }
}
