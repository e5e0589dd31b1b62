/*
 * Turns an autocomplete text field into a tap-to-open selection list that cannot be typed into. On
 * focus it hides the keyboard and removes the key listener. A touch release toggles the suggestion
 * popup. The popupShowing flag is kept in step by the show and dismiss overrides, so the toggle
 * knows which way to go. Filtering is allowed at any text length, so an empty field still runs the
 * adapter's filter.
 */
package com.zaltelin.centralbankupi.Utils;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.ContextCompat;

import com.zaltelin.CentralBank.R;

public class AutoCompleteDropDown extends AppCompatAutoCompleteTextView {

    /**
     * Mirrors popup visibility: set by showDropDown, cleared by dismissDropDown and on focus loss.
     */
    public boolean popupShowing;
    public final int position;

    public AutoCompleteDropDown(Context context, AttributeSet attrs) {
        super(context, attrs);
        position = -1;
    }

    @Override
    public final void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // The arrow drawable replaces whatever right drawable the caller passes; the caller's
        // value is used only if the resource fails to load. It is handed to the relative setter,
        // so it lands in the end slot.
        Drawable RightArrow = ContextCompat.getDrawable(getContext(), R.drawable.ic_icon___keyboard_arrow___down___sharp);
        if (RightArrow == null) {
            RightArrow = right;
        }
        super.setCompoundDrawablesRelativeWithIntrinsicBounds(left, top, RightArrow, bottom);
    }

    public int getPosition() {
        return position;
    }

    @Override
    public final void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (gainFocus) {
            // Runs the filter with empty text so the adapter has results ready before any popup
            // opens.
            performFiltering("", 0);
            InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.hideSoftInputFromWindow(getWindowToken(), 0);
            // With no key listener the field takes no typed input, leaving the list as the only
            // way to choose.
            setKeyListener(null);
            dismissDropDown();
        } else {
            popupShowing = false;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Acting only on ACTION_UP makes one tap toggle once: it opens the popup, taking focus
        // first, when closed, and closes it when open.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (popupShowing) {
                dismissDropDown();
            } else {
                requestFocus();
                showDropDown();
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public final void showDropDown() {
        super.showDropDown();
        popupShowing = true;
    }

    @Override
    public final void dismissDropDown() {
        super.dismissDropDown();
        popupShowing = false;
    }

    @Override
    public final boolean enoughToFilter() {
        return true;
    }
}
