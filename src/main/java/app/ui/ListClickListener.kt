package app.ui

import android.view.View

/**
 * Takes a click and does nothing with it, so that a tap on a list or page background (kinds 1
 * and 2) or on a control without an action yet (kind 4) does not reach the views beneath.
 */
class ListClickListener(val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {}
}
