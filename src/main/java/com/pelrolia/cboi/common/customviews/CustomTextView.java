/*
 * An AppCompatTextView that reads the type attribute from its XML and maps the name to a fixed sp
 * text size and a bold or regular Roboto font. The constructor stores the string in textType and
 * calls applyTextStyle. A view without the attribute keeps its XML or theme styling.
 */
package com.pelrolia.cboi.common.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.pelrolia.cboi.R;

public class CustomTextView extends AppCompatTextView {
    public String textType;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);

            // Only attributes present in the XML are counted, so an absent type leaves textType
            // null and skips styling.
            final int N = a.getIndexCount();
            try {
                for (int i = 0; i < N; ++i) {
                    int attr = a.getIndex(i);
                    if (attr == R.styleable.CustomTextView_type) {
                        textType = a.getString(attr);
                        applyTextStyle();
                    }
                }
            } finally {
                // Recycled in finally so the TypedArray is released even if applyTextStyle throws.
                a.recycle();
            }
        }
    }

    /**
     * textType must be non-null because each branch calls equals on it, and a name matching no
     * branch changes nothing. Sizes run 30, 20, 16, 14, 12, 10 and 8 sp. Several names differ from
     * CustomButton's: the button uses 18 sp for title and has no body_normal.
     */
    public final void applyTextStyle() {

        if (textType.equals("title")) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        } else if (textType.equals("title_bold")) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_bold));
        } else if (textType.equals("subtitle")) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        } else if (textType.equals("subtitle_bold")) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_bold));
        } else if (textType.equals("body_bold")) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_bold));
        } else if (textType.equals("body_normal")) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        } else if (textType.equals("caption") || textType.equals("text_link")) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        } //TextView TextStyle
        else if (textType.equals("big_title")) {
            // big_title is regular weight here and has no bold variant.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        } else if (textType.equals("body_small")) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        } else if (textType.equals("body_small_bold")) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_bold));
        } else if (textType.equals("caption_bold")) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_bold));
        } else if (textType.equals("body_tiny")) {
            // 8 sp is the smallest size: at density 3.0 and font scale 1.0 it renders at 24 px.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        }
    }
}
