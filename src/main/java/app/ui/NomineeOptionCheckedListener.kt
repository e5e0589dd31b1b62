package app.ui

import android.widget.CompoundButton
import kotlin.jvm.internal.Ref

/**
 * The add-nominee choice: mode 0 is "one nominee for all the accounts", mode 1 "a different
 * nominee for each"; the checked one is written into [selected] for the proceed button.
 */
class NomineeOptionCheckedListener(
    private val mode: Int,
    private val selected: Ref.ObjectRef<String>
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) selected.element = if (mode == 0) SINGLE else DIFFERENT
    }

    companion object {
        const val SINGLE = "SingleNomineeForAll"
        const val DIFFERENT = "DifferentNomineeForAll"
    }
}
