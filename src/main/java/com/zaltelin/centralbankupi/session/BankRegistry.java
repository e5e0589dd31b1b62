/*
 * Shared list of favourite entries, with a case-insensitive lookup and a copy helper.
 */
package com.zaltelin.centralbankupi.session;

import com.zaltelin.centralbankupi.model.FavouriteEntry;

import java.util.ArrayList;
import java.util.Locale;

public class BankRegistry
{
    public final ArrayList banks = new ArrayList();
    public static BankRegistry instance = null;
    public static boolean available;

    public static BankRegistry getInstance() {
        if (instance == null) {
            instance = new BankRegistry();
        }
        return instance;
    }


    /**
     * Matches name against each entry's name or code, ignoring case, so "abc" matches code "ABC".
     * Entries with a null name are skipped. A null argument throws NullPointerException once an
     * entry with a name is reached, and an empty list returns false.
     */
    public final boolean containsBank(String name) {

        for(FavouriteEntry data: (ArrayList<FavouriteEntry>) banks){
            if(data.name!=null && (data.name.toLowerCase(Locale.getDefault()).equals(name.toLowerCase())
                    || data.code.toLowerCase(Locale.getDefault()).equals(name.toLowerCase()))) {
                return true;
            }
        }

        return false;
    }


    /**
     * Makes a shallow copy, so the copy can be changed freely but its entries are the same
     * objects.
     */
    public final ArrayList copyBanks() {
        ArrayList array = new ArrayList();
        array.addAll(banks);
        return array;
    }

}
