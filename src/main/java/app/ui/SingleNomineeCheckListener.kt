/*
 * Copies a compound button's state into a shared Boolean holder. Mode 0 stores isChecked and any
 * other mode stores its inverse, so with mode 1 a checked button sets the flag to false.
 */
package app.ui

import android.widget.CompoundButton
import com.zaltelin.centralbank.dashboard.DashBoardNavigationActivity
import kotlin.jvm.internal.Ref

class SingleNomineeCheckListener(
    private val mode: Int,
    private val nomineeFlag: Ref.ObjectRef<Boolean>
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) = when (mode) {
        0 -> {
            nomineeFlag.element = isChecked
        }
        else -> {
            nomineeFlag.element = !isChecked
        }
    }
}
