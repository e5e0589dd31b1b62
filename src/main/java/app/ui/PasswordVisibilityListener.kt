/*
 * Shows or masks a text in a TextView according to a CheckBox's checked state, and swaps the eye
 * icon to match. The private primary constructor takes a mode, and the two public constructors
 * differ only in argument order. The order (checkBox, textView, text) selects mode 0 with the
 * regular icons, and (checkBox, text, textView) selects mode 1 with the white icons. When
 * unchecked, both modes show Utilities.maskText(text).
 */
package app.ui

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.Utilities

class PasswordVisibilityListener private constructor(
    val mode: Int,
    val checkBox: CheckBox,
    val textView: TextView,
    val text: String?
) : View.OnClickListener {

    /**
     * Which public constructor is called, decided only by parameter order, fixes the mode for the
     * listener's lifetime.
     */
    constructor(checkBox: CheckBox, textView: TextView, text: String?) : this(0, checkBox, textView, text)

    // Variant that uses the white eye icons and shows the text unchanged
    constructor(checkBox: CheckBox, text: String?, textView: TextView) : this(1, checkBox, textView, text)

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                if (checkBox.isChecked) {
                    checkBox.setBackgroundResource(R.drawable.ic_eye_on)

                    // Blank text is shown as empty, otherwise it is rebuilt from its groups
                    var shown = text
                    try {
                        // In mode 0, text longer than 8 characters is split at 4 and 8 and joined
                        // again, giving the same string; for example, "123456789012" shows
                        // unchanged. Text shorter than 4 characters makes substring throw. The
                        // exception is caught, so shown keeps the original text, and text of
                        // exactly 8 characters skips every branch.
                        if (shown != null && shown.trim { it <= ' ' }.isEmpty()) {
                            shown = ""
                        } else if (shown != null && shown.length > 8) {
                            shown = shown.substring(0, 4) + shown.substring(4, 8) + shown.substring(8, shown.length)
                        } else if (shown != null && shown.length < 8) {
                            shown = shown.substring(0, 4) + shown.substring(4, shown.length)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    textView.text = shown
                } else {
                    checkBox.setBackgroundResource(R.drawable.ic_eye_off)
                    // The masked form comes entirely from Utilities.maskText, which also receives
                    // a null text as is.
                    textView.text = Utilities.maskText(text)
                }
            }
            else -> {
                if (checkBox.isChecked) {
                    // The drawable is loaded through the application context from
                    // APP.Companion.getContext(), not from the view's own context.
                    checkBox.background =
                        ContextCompat.getDrawable(APP.Companion.getContext(), R.drawable.ic_eye_on_white)
                    textView.text = text
                } else {
                    checkBox.background =
                        ContextCompat.getDrawable(APP.Companion.getContext(), R.drawable.ic_eye_off_white)
                    textView.text = Utilities.maskText(text)
                }
            }
        }
    }



}
