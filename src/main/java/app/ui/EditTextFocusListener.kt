package app.ui

import android.view.View
import android.widget.EditText
import android.content.Context
import android.view.inputmethod.InputMethodManager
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
                // The date fields' shared listener (material's DateSelector keyboard behaviour):
                // the keyboard is hidden once none of the fields has focus.
                val editTexts = target as Array<EditText>
                if (editTexts.none { it.hasFocus() }) {
                    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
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
