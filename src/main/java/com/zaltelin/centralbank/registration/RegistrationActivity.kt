/*
 * Decides from the launch intent which registration page to show first and controls how the back
 * key leaves it. onCreate reads three inputs: the "MB_Registration" flag of a nested bundle, the
 * "parent_activity" string and the "set_tpin" string. It tests them in a fixed order, and the
 * first matching branch wins: registration from UPI, setting a PIN after login, the success page
 * after the dashboard, the landing page, and finally the forgotten-PIN options. onBackPressed pops
 * pages while more than one is stacked, except on the forgot-user-ID success page, and otherwise
 * finishes the activity.
 */
package com.zaltelin.centralbank.registration

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.registration.fragment.ForgetMPINOptionsFragment
import com.zaltelin.centralbank.registration.fragment.ForgotUserIDSuccessFragment
import com.zaltelin.centralbank.registration.fragment.LandingPageFragment
import com.zaltelin.centralbank.registration.fragment.LoginFragment
import com.zaltelin.centralbank.registration.fragment.RegistrationSuccessFragment
import com.zaltelin.centralbank.registration.fragment.SendSmsFragment
import com.zaltelin.centralbank.registration.fragment.SetMtPinFragment
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities

class RegistrationActivity : AppCompatActivity() {

    private var parentActivity: String? = null
    /**
     * Defaults to an empty string, so only an explicit "set_tpin" value of "N" selects
     * SetMtPinFragment.
     */
    private var setTpinValue: String? = ""
    private var mbRegistration: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utilities.setupActivity(this)
        setContentView(R.layout.activity_registration)


        val bundle: Bundle?

        val args: Bundle
        val mIntent = intent
        if (mIntent != null) {
            try {
                bundle = mIntent.getBundleExtra(Intent.EXTRA_INTENT)
                // When the intent carries no bundle under EXTRA_INTENT, the !! throws. The catch
                // below absorbs it, and mbRegistration keeps its false default.
                mbRegistration = bundle!!.getBoolean("MB_Registration", false)
                Utilities.logMessage("CENT", "MB_Registration : $mbRegistration")
            } catch (e: NullPointerException) {

                try {
                    e.printStackTrace()
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }

            }

            parentActivity = mIntent.getStringExtra("parent_activity")
            mIntent.getBooleanExtra("isLanguageSelected", false)
            if (mIntent.hasExtra("set_tpin")) {
                setTpinValue = mIntent.getStringExtra("set_tpin")
            }
        }
        // Checked first, so this flag overrides whatever parent_activity says.
        if (mbRegistration) {
            MyFragmentManager.popBackStack(supportFragmentManager)
            args = Bundle()
            args.putString("productSelected", "MBUPI")
            args.putString("flagMBRegiFromUPI", "true")
            MyFragmentManager.replaceFragmentAnimated(supportFragmentManager, SendSmsFragment(), args)
        } else if (parentActivity != null && parentActivity == "LoginFragment" && this.setTpinValue == "N") {

            // Reached for parent "LoginFragment" with set_tpin "N"; the parent name is passed on
            // as the flow identifier.
            args = Bundle()
            args.putString("flowIdentifier", parentActivity);
            MyFragmentManager.replaceFragmentWithBackStack(supportFragmentManager, SetMtPinFragment(), R.id.container, args)


        } else if (parentActivity == null || parentActivity != "LoginFragment" && parentActivity != "RESET TPIN") {
            if (parentActivity != null && parentActivity == "com.zaltelin.centralbank.dashboard.DashBoardNavigationActivity") {
                MyFragmentManager.popBackStack(supportFragmentManager)
                MyFragmentManager.replaceFragmentWithBackStack(
                    supportFragmentManager, RegistrationSuccessFragment(),
                    R.id.container, null
                )

            } else {

                MyFragmentManager.replaceFragmentInContainer(supportFragmentManager,
                    LandingPageFragment(), null)
            }



        } else {
            // Only "RESET TPIN", or "LoginFragment" without set_tpin "N", reaches this branch. The
            // stored product is forwarded together with the parent name, and getInstance()!!
            // throws if no instance exists.
            val productSelected =
                UserInfoData.getInstance()!!.getString("productSelected")
            args = Bundle()
            args.putString("flowIdentifier", parentActivity);
            args.putString("productSelected", productSelected);

            MyFragmentManager.replaceFragmentWithBackStack(
                supportFragmentManager, ForgetMPINOptionsFragment(),
                R.id.container, args
            )
        }


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Home is handled exactly like the back key.
            this.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        val count = supportFragmentManager.backStackEntryCount
        val currentFragment = supportFragmentManager.findFragmentById(R.id.container)
        // The !! throws when the container holds no fragment. The page is matched by its simple
        // class name string.
        val fragmentName = currentFragment!!.javaClass.simpleName
        // Example: with three stacked entries on ForgotUserIDSuccessFragment only a toast appears,
        // while on any other page one entry is popped. One or zero entries close the activity.
        if (count > 1) {
            if (fragmentName == "ForgotUserIDSuccessFragment") {
                Utilities.showToast(this, "You can't go back from this page")
            } else {
                super.onBackPressed()
            }

        } else if (count == 1) {
            finish()
        } else {
            finish()
        }
    }

}
