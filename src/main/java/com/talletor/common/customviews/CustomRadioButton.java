/*
 * MaterialRadioButton with no added behaviour: one constructor creates it in code from a
 * FragmentActivity, the other inflates it from XML with attributes.
 */
package com.talletor.common.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.radiobutton.MaterialRadioButton;

public class CustomRadioButton extends MaterialRadioButton {
    public CustomRadioButton(FragmentActivity mContext) {
        super(mContext);
    }

    public CustomRadioButton(@NonNull Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
