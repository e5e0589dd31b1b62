/*
 * Turns an autocomplete field into a tap-to-open selection list: typing is disabled, the keyboard
 * is hidden, and each touch release toggles the suggestion popup. showDropDown and dismissDropDown
 * are overridden to keep mDropDownShowing in step with the popup, and onTouchEvent reads that flag
 * to choose which one to call.
 */
package com.zaltelin.centralbank.utils

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.content.ContextCompat
import com.zaltelin.CentralBank.R

// Custom AutoCompleteTextView Class
class AutoCompleteDropDown(context: Context?, attrs: AttributeSet?) :
    AppCompatAutoCompleteTextView(context!!, attrs) {
    /**
     * Exposed through getPosition and setPosition; -1 means no position has been set, and nothing
     * in this class changes it.
     */
    private var mPosition = -1
    private var mDropDownShowing = false
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused) {
            // Filtering on an empty string, with enoughToFilter always true, loads the whole
            // option list rather than a typed subset.
            performFiltering("", 0)
            val inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
            // Without a key listener the field is read-only, so values come only from the list.
            keyListener = null
            dismissDropDown()
        } else {
            mDropDownShowing = false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            if (mDropDownShowing) {
                dismissDropDown()
            } else {
                requestFocus()
                showDropDown()
            }
        }
        return super.onTouchEvent(event)
    }

    override fun enoughToFilter(): Boolean {
        return true
    }

    override fun dismissDropDown() {
        super.dismissDropDown()
        mDropDownShowing = false
    }

    override fun showDropDown() {
        super.showDropDown()
        mDropDownShowing = true
    }

    fun getPosition(): Int {
        return mPosition
    }

    fun setPosition(position: Int) {
        mPosition = position
    }

    override fun setCompoundDrawablesWithIntrinsicBounds(
        left: Drawable?,
        top: Drawable?,
        right: Drawable?,
        bottom: Drawable?
    ) {
        // Any end drawable the caller passes is replaced by the down arrow, and the caller's
        // drawable is used only if the arrow can't be loaded; placement uses relative start and
        // end bounds.
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            left,
            top,
            ContextCompat.getDrawable(context, R.drawable.ic_arrow_down) ?: right,
            bottom
        )
    }
}
