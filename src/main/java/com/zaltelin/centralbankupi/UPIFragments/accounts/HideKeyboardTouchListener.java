/*
 * Touch handler that hides the soft keyboard for the Aadhaar validation fragment's window on each
 * touch. It returns false so the event still reaches the view's normal touch handling.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

class HideKeyboardTouchListener implements View.OnTouchListener {
    public final AadhaarValidationFragment fragment;

    public HideKeyboardTouchListener(AadhaarValidationFragment fragment) { this.fragment = fragment; }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Fragment fragment = this.fragment;
        // Both the activity and the fragment's view are dereferenced here, so the fragment must be
        // attached and its view created.
        Object systemService = fragment.getActivity().getSystemService("input_method");
        InputMethodManager inputMethodManager = (InputMethodManager) systemService;
        inputMethodManager.hideSoftInputFromWindow(fragment.getView().getWindowToken(), 0);
        return false;
    }
}
