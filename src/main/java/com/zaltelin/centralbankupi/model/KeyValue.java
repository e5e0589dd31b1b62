/*
 * Mutable key and value pair. Only value has a setter, so key is written directly.
 */
package com.zaltelin.centralbankupi.model;

public class KeyValue {
    public String key, value;

    public KeyValue() {

    }

    public final void setValue(String value) {
        this.value = value;
    }
}
