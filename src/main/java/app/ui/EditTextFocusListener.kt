package app.ui

import android.view.View
import android.widget.EditText
import com.google.android.material.datepicker.DateSelector
import com.zaltelin.centralbank.upi.fragments.PayUsingVPA

/** [func] 0 forwards to the date field handling, any other value validates the VPA when focus is lost. */
class EditTextFocusListener(
    val target: Any,
    val func: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (func) {
            0 -> {
                // For func 0, target must be an Array<EditText>; any other type throws
                // ClassCastException.
                DateSelector.c(target as Array<EditText>, view, hasFocus)
            }
            else -> {
                val payUsingVPA = target as PayUsingVPA
                // The VPA is validated only when focus leaves the field, not when it arrives.
                if (!hasFocus) {
                    payUsingVPA.validateVpa()
                }
            }
        }

    }
}
