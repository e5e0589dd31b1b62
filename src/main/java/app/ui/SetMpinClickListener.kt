/*
 * Handles the two buttons of SetMpinFragment's bottom sheet. Mode 0 stores "Yes" under the
 * encrypted key IFE, and any other mode stores "No". Both paths then start ReturnUserObject with
 * that choice in its "value" extra and dismiss the sheet. Afterwards the flow moves to
 * SetMtPinFragment, except when mode is 0 and generateTpinFlag is "Y": then LoginActivity is
 * started and the current activity is finished.
 */
package app.ui

import android.content.Intent
import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.registration.LoginActivity
import com.zaltelin.centralbank.registration.fragment.SetMpinFragment
import com.zaltelin.centralbank.registration.fragment.SetMtPinFragment
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.ReturnUserObject
import com.zaltelin.centralbank.utils.UserInfoData

class SetMpinClickListener(private val fragment: SetMpinFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(mode){
            0 -> {
                UserInfoData.getInstance()!!.putEncryptedString("IFE", "Yes")
                val intent = Intent(fragment.activity, ReturnUserObject::class.java)
                intent.putExtra("setvalue", "Yes")
                intent.putExtra("value", "Yes")
                // The sheet is dismissed after the activity starts, and bottomSheet must be
                // non-null at click time or the !! throws.
                fragment.startActivity(intent)
                fragment.bottomSheet!!.dismiss()
                if (fragment.generateTpinFlag == "Y") {
                    val intent = Intent(fragment.activity, LoginActivity::class.java)
                    // CLEAR_TOP reuses an existing LoginActivity in the task and removes the
                    // activities above it.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    fragment.startActivity(intent)
                    fragment.activity?.finish()
                } else {
                    MyFragmentManager.replaceFragmentWithBackStack(
                        fragment.activity?.supportFragmentManager!!,
                        SetMtPinFragment(),
                        R.id.container,
                        null
                    )
                }
            }
            else -> {
                // This path ignores generateTpinFlag and always continues to SetMtPinFragment
                // after storing "No".
                UserInfoData.getInstance()!!.putEncryptedString("IFE", "No")
                val intent = Intent(fragment.activity, ReturnUserObject::class.java)
                intent.putExtra("setvalue", "Yes")
                intent.putExtra("value", "No")
                fragment.startActivity(intent)
                fragment.bottomSheet!!.dismiss()
                MyFragmentManager.replaceFragmentWithBackStack(
                    fragment.activity?.supportFragmentManager!!,
                    SetMtPinFragment(),
                    R.id.container,
                    null
                )
            }
        }
    }
}
