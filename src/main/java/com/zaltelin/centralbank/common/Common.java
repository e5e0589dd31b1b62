/*
 * Holds one View in a static field that any code in the app can read or replace.
 */
package com.zaltelin.centralbank.common;

import android.annotation.SuppressLint;
import android.view.View;

import java.util.ArrayList;

@SuppressLint("StaticFieldLeak")
public abstract class Common {
    public static View sharedView;

    static {
        new ArrayList<>();
    }
}
