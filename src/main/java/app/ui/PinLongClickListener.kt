/*
 * Moves the PIN field's cursor to the end on long press and reports the press as handled.
 */
package app.ui

import android.view.View
import com.zaltelin.centralbank.registration.customviews.PinEntryEditText

class PinLongClickListener(private val pinEntry: PinEntryEditText) : View.OnLongClickListener {
    override fun onLongClick(it: View): Boolean {
        pinEntry.setSelection(pinEntry.text!!.length)
        return true
    }
}
