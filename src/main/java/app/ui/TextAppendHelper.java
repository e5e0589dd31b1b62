/*
 * Appends an int and then a string to the caller's StringBuilder, changing it, and shows the
 * result: "Qty: ", 3, " left" displays "Qty: 3 left".
 */
package app.ui;

import com.talletor.common.customviews.CustomTextView;

public abstract class TextAppendHelper {
    public static void appendAndSetText(
            final StringBuilder value,
            final int second,
            final String third,
            final CustomTextView view
    ) {
        value.append(second);
        value.append(third);
        view.setText(value.toString());
    }
}
