/*
 * Intercepts key events on the send-SMS screen so that pressing back replaces the fragment
 * container with a new landing page.
 */
package app.ui

import android.view.KeyEvent
import android.view.View
import com.zaltelin.centralbank.registration.fragment.LandingPageFragment
import com.zaltelin.centralbank.registration.fragment.SendSmsFragment
import com.zaltelin.centralbank.utils.MyFragmentManager

class SendSmsKeyListener(
    val fragment: SendSmsFragment
) : View.OnKeyListener {

    /**
     * Only the back key-down is consumed; back key-up and all other keys return false and are left
     * to the view.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Back key returns to the landing page
        return if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            MyFragmentManager.replaceFragmentInContainer(
                fragment.activity?.supportFragmentManager!!,
                LandingPageFragment(),
                null
            )
            return true
        } else {
            false
        }
    }
}
