/*
 * Static store of the user's payment addresses and their strings. The lists are static, so every
 * AppRegistry instance shares them.
 */
package com.zaltelin.centralbankupi.session;

import com.zaltelin.centralbankupi.model.PaymentAddress;

import java.util.ArrayList;

public class AppRegistry {

    public static AppRegistry instance = null;

    public static final ArrayList registeredItems = new ArrayList();
    public static final String NOT_AVAILABLE = "NA";
    public static final ArrayList bankList = new ArrayList();

    public static final ArrayList entries = new ArrayList();
    public static boolean ready;

    public static AppRegistry getInstance() {
        if (instance == null) {
            instance = new AppRegistry();
        }
        return instance;
    }

    /**
     * Returns null when index is at or past the end, for example index 3 with three entries. A
     * negative index throws IndexOutOfBoundsException.
     */
    public static PaymentAddress getEntry(int index) {
        if (entries.size() > index) return (PaymentAddress) entries.get(index);
        return null;
    }


    /** The user's payment addresses, in the order the server listed them. */
    public ArrayList<PaymentAddress> getEntries() {
        // Hands back the shared static list itself, so changes made by a caller affect every
        // reader.
        return entries;
    }

    /** The payment address strings, for spinners. */
    public ArrayList<String> getRegisteredItems() {
        return registeredItems;
    }
}
