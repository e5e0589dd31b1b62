/*
 * Text input field that turns off long-press, text selection and suggestions, replaces the
 * insertion and selection action-mode callbacks, and ignores every context-menu action.
 */
package com.talletor.common.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import app.ui.EmptyActionModeCallback;
import app.ui.EmptyActionModeCallback2;

public class CustomEditText extends TextInputEditText {

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLongClickable(false);
        setTextIsSelectable(false);
        setCustomInsertionActionModeCallback(new EmptyActionModeCallback());
        setCustomSelectionActionModeCallback(new EmptyActionModeCallback2());
    }

    @Override
    public final boolean onTextContextMenuItem(int id) {
       // Returning false without calling super means no context-menu id, such as cut, copy or
       // paste, is carried out.
       return false;
    }

    @Override
    public final boolean isSuggestionsEnabled() {
        return false;
    }
}
