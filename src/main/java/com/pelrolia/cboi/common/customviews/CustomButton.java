/*
 * An AppCompatButton that reads one custom type attribute from its XML and maps that name to a
 * fixed text size in sp and a bold or regular Roboto font. The constructor stores the string in
 * textType and calls applyTextStyle, which picks the size and font. A button without the attribute
 * keeps its default styling.
 */
package com.pelrolia.cboi.common.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;

import com.pelrolia.cboi.R;

public class CustomButton extends AppCompatButton {
    public String textType;

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Resolves only attributes of the CustomTextView styleable, so buttons share the type
            // attribute with CustomTextView, though some names such as body and tiny differ
            // between the two.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);

            //type, big_title, title_bold, title, subtitle_bold, subtitle, body_bold, body, caption_bold,
            // caption, tiny_bold, tiny
            final int N = a.getIndexCount();
            try {
                // getIndexCount covers only attributes set in the XML, so without type the loop
                // finds nothing, textType stays null and no styling runs.
                for (int i = 0; i < N; ++i) {
                    int attr = a.getIndex(i);
                    if (attr == R.styleable.CustomTextView_type) {
                        textType = a.getString(attr);
                        applyTextStyle();
                    }
                }
            } finally {
                // Recycled in finally so the TypedArray goes back even if styling throws.
                a.recycle();
            }
        }
    }

    /**
     * textType must be non-null, since every branch calls equals on it. Unknown names match
     * nothing and leave size and font unchanged. title, subtitle, body, caption and tiny each have
     * a _bold twin that differs only in font.
     */
    public final void applyTextStyle() {
        //TextView TextStyle
        if (textType.equals("big_title"))
        {
            // SP units follow density and the user's font scale: 26 sp at density 2.0 and scale
            // 1.0 gives 52 px.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_bold));
        }
        else if (textType.equals("title_bold"))
        {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_bold));
        }
        else if (textType.equals("title"))
        {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        }
        else if (textType.equals("subtitle_bold"))
        {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_bold));
        }
        else if (textType.equals("subtitle"))
        {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        }
        else if (textType.equals("body_bold"))
        {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_bold));
        }
        else if (textType.equals("body"))
        {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        }
        else if (textType.equals("caption_bold"))
        {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_bold));
        }
        else if (textType.equals("caption"))
        {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        }
        else if (textType.equals("tiny_bold"))
        {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_bold));
        }
        else if (textType.equals("tiny"))
        {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        }
    }
}
