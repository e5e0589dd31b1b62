/*
 * Sets a button's text size and font from a named text style given in layout XML. When the style
 * attribute is present, the constructor reads the CustomTextStyle attributes, stores the name in
 * textStyle and calls applyTextStyle. applyTextStyle maps the name to an sp size and a regular or
 * bold Roboto font. Calling applyTextStyle again after changing textStyle restyles the button.
 */
package com.talletor.common.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;

import com.zaltelin.CentralBank.R;

public class CustomButton extends AppCompatButton {
    public String textStyle;
    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, com.talletor.R.styleable.CustomTextStyle);
            // getIndexCount counts only the attributes actually set on this view, so N is 0 when
            // the layout gives no style.
            final int N = a.getIndexCount();
            try {
                for (int i = 0; i < N; ++i) {
                    int attr = a.getIndex(i);
                    switch (attr) {
                        // 0 is the index of the style attribute within the CustomTextStyle
                        // styleable, not a resource id.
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
     * Precondition: textStyle is non-null, or the first equals call throws NullPointerException. A
     * name that matches no branch leaves size and font unchanged. For example, "title_bold" gives
     * 18sp Roboto bold and "title" gives 18sp regular. Sizes are in sp, so they scale with the
     * user's font-size setting.
     */
    public final void applyTextStyle(){
        if (textStyle.equals("big_title")){
            setTextSize(TypedValue.COMPLEX_UNIT_SP,26);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_bold));
        }else if(textStyle.equals("title_bold")){
            setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_bold));
        }else if(textStyle.equals("title")){
            setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        }else if(textStyle.equals("subtitle_bold")){
            setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_bold));
        }else if(textStyle.equals("subtitle")){
            setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        }else if(textStyle.equals("body_bold")){
            setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_bold));
        }else if(textStyle.equals("body")){
            setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        }else if(textStyle.equals("caption_bold")){
            setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_bold));
        }else if(textStyle.equals("caption")){
            setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        }else if(textStyle.equals("tiny_bold")){
            setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_bold));
        }else if(textStyle.equals("tiny")){
            setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        }
    }
}
