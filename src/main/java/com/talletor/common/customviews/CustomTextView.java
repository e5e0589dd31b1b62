/*
 * Sets a text view's size and font from a named text style given in layout XML, the same way
 * CustomButton does but with its own table of names. The constructor reads the CustomTextStyle
 * attributes, stores the style name in textStyle and calls applyTextStyle, which picks an sp size
 * and a regular or bold Roboto font. Calling applyTextStyle after changing textStyle restyles the
 * view.
 */
package com.talletor.common.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.zaltelin.CentralBank.R;

public class CustomTextView extends AppCompatTextView {
    public String textStyle;
    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, com.talletor.R.styleable.CustomTextStyle);
            // Only the attributes set on this view are counted, so with no style in the layout the
            // loop does not run.
            final int N = a.getIndexCount();
            try {
                for (int i = 0; i < N; ++i) {
                    int attr = a.getIndex(i);
                    switch (attr) {
                        // 0 is the style attribute's index inside the CustomTextStyle styleable.
                        case 0:
                            textStyle = a.getString(attr);
                            applyTextStyle();
                            break;
                    }
                }
            } finally {
                // In finally so the TypedArray is returned even if applyTextStyle throws.
                a.recycle();
            }
        }
    }

    /**
     * Precondition: textStyle is non-null, or the first equals call throws NullPointerException.
     * The names differ from CustomButton's. Here "title" is 20sp against 18sp there, "big_title"
     * is 30sp regular against 26sp bold, and "body_normal" takes the place of CustomButton's
     * "body". A name that matches no branch changes nothing.
     */
    public final void applyTextStyle() {
        if (textStyle.equals("title")){
            setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        }else if (textStyle.equals("title_bold")){
            setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_bold));
        }else if (textStyle.equals("subtitle")){
            setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        }else if (textStyle.equals("subtitle_bold")){
            setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_bold));
        }else if (textStyle.equals("body_bold")){
            setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_bold));
        }else if (textStyle.equals("body_normal")){
            setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        }
        else if (textStyle.equals("caption")){
            setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        }else if (textStyle.equals("text_link")){
            setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        }else if(textStyle.equals("big_title")) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP,30);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        }else if(textStyle.equals("body_small")) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        }else if(textStyle.equals("body_small_bold")) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_bold));
        }else if (textStyle.equals("caption_bold")){
            setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_bold));
        }else if (textStyle.equals("body_tiny")){
            setTextSize(TypedValue.COMPLEX_UNIT_SP,8);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        }else if (textStyle.equals("body_mini")){
            // 6sp, the smallest size in this table.
            setTextSize(TypedValue.COMPLEX_UNIT_SP,6);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        }
    }
}
