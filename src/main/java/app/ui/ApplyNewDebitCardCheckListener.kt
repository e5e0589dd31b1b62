/*
 * When a checkbox becomes checked on ApplyNewDebitCardFragment, calls fetchAddress with "CU" for
 * mode 0 or "BR" for any other mode. Unchecking makes no call, so earlier fetched data is left as
 * it was.
 */
package app.ui

import android.widget.CompoundButton
import com.zaltelin.centralbank.cardservices.fragment.ApplyNewDebitCardFragment

class ApplyNewDebitCardCheckListener(val fragment: ApplyNewDebitCardFragment, val mode: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (mode) {
            0 -> {
                with(fragment) {
                    if (isChecked) {
                            fetchAddress("CU")
                    }

                }
            }
            else -> {
                with(fragment) {
                    if (isChecked) {
                            fetchAddress("BR")

                    }

                }
            }
        }
    }
}
