/*
 * Runnable that gives an EditText focus and then asks the input method manager to show the soft
 * keyboard for it.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

public final class FocusAndShowKeyboard implements Runnable {
    public final AppCompatActivity activity;
    public final EditText editText;

    public FocusAndShowKeyboard(EditText editText, AppCompatActivity activity) {
        this.editText = editText;
        this.activity = activity;
    }

    @Override
    public final void run() {
        View editText = this.editText;
        // Focus comes first because showSoftInput acts on the view that currently holds input
        // focus.
        editText.requestFocus();
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
