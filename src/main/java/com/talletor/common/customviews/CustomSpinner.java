/*
 * An AppCompatSpinner with only the XML-inflation constructor, adding no behaviour of its own.
 */
package com.talletor.common.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class CustomSpinner extends AppCompatSpinner {

    public CustomSpinner(Context context, AttributeSet attr) {
        super(context, attr);
    }
}
