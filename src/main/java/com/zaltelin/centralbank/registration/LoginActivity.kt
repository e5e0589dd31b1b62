/*
 * Chooses which page fills the container from a flow identifier string that is read once from the
 * launch intent, but only when the stored "NMPI" flag is true; otherwise onCreate loads nothing.
 * The same identifier, kept in a field, later decides what the back key does: pop the back stack,
 * close only this activity, or start a two-press exit. The exitPressed flag is shared between
 * handleExit and a delayed runnable that clears it, and that pairing gives the second press its
 * time window. The toolbar home button goes through the same back handling.
 */
package com.zaltelin.centralbank.registration

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.nli.fragment.AboutusFragment
import com.zaltelin.centralbank.nli.fragment.ContactUsFragment
import com.zaltelin.centralbank.nli.fragment.FAQFragment
import com.zaltelin.centralbank.nli.fragment.FeedbackFragment
import com.zaltelin.centralbank.nli.fragment.LocateUsFragment
import com.zaltelin.centralbank.nli.fragment.SecurityTipsFragment
import com.zaltelin.centralbank.nli.fragment.SelectLanguageFragment
import com.zaltelin.centralbank.registration.fragment.LoginFragment
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.UserInfoData
import com.zaltelin.centralbank.utils.Utilities

/**
 * Hosts the NLI pages and the [LoginFragment].
 *
 * The page shown is chosen by the "flowIdentifier" extra of the incoming intent;
 * without a matching page the [LoginFragment] is loaded.
 * */

class LoginActivity : AppCompatActivity(), CustomDialogClick {
    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Null when the launch intent has no "flowIdentifier" extra. It is set only in onCreate and
     * read again by onBackPressed, so both places must compare identical strings, some fully
     * qualified and some short.
     */
    var flowIdentifier: String? = null
    var exitPressed: Boolean = false

    override fun onBackPressed() {
        // More than one entry means there is a page to return to inside this activity; at one or
        // zero entries the choice depends on flowIdentifier.
        if (supportFragmentManager.backStackEntryCount > 1) {
            super.onBackPressed()
        } else if (flowIdentifier != null && (flowIdentifier.equals("com.zaltelin.centralbank.nli.fragment.ContactUsFragment")
                    || flowIdentifier.equals("com.zaltelin.centralbank.nli.fragment.FAQFragment")
                    || flowIdentifier.equals("com.zaltelin.centralbank.nli.fragment.AboutusFragment")
                    || flowIdentifier.equals("FeedbackFragment")
                    || flowIdentifier.equals("LocateUsFragment")
                    || flowIdentifier.equals("com.zaltelin.centralbank.nli.fragment.SecurityTipsFragment")
                    || flowIdentifier.equals("SelectLanguageFragment"))
        ) {
            //A page opened directly by its flow identifier only closes this activity.
            finish()
        } else {
            //Otherwise the app exits on a second back press.
            handleExit()
        }
    }

    /**
     * The first call only arms exitPressed and shows a toast, and a second call while the flag is
     * still true closes the app. Example: presses at 0 s and 1.5 s exit, while presses at 0 s and
     * 2.5 s only show the toast twice, because the runnable cleared the flag at 2 s.
     */
    private fun handleExit() {
        if (exitPressed) {
            // finishAffinity closes this activity and every activity below it in the task that
            // shares its affinity.
            finishAffinity()
        } else {
            exitPressed = true
            Utilities.showToast(this, getString(R.string.double_tap_to_exit))
            //The second press has to come within two seconds.
            Handler().postDelayed(Runnable { exitPressed = false }, 2000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //Step1 Setting up standard stuff
        super.onCreate(savedInstanceState)
        Utilities.setupActivity(this)
        setContentView(R.layout.activity_main)

        //Step2 Basic Set Up
        val frameLayout: FrameLayout = findViewById(R.id.container)
        val incomingIntent = intent
        // Reading the extra only when it exists keeps flowIdentifier null otherwise. A null value
        // sends onCreate to the LoginFragment and sends onBackPressed to handleExit.
        if (incomingIntent.hasExtra("flowIdentifier")) {
            flowIdentifier = incomingIntent.getStringExtra("flowIdentifier")
        }

        //Step 3 Pages are only loaded when the "NMPI" flag is set
        val userInfoData = UserInfoData.getInstance()!!
        // getInstance()!! throws if no instance exists. When the flag is false, no page is put in
        // the container at all.
        if (userInfoData.getBoolean("NMPI")) {

            getIntent().getData()

            //Step 3.1 The flow identifier is passed on to the loaded page
            val argsBundle = Bundle()
            // A null flowIdentifier is stored as null, so the loaded page reads null for this key.
            argsBundle.putString("flowIdentifier", flowIdentifier);

            //Step 3.2 Load the page matching the flow identifier
            when (flowIdentifier) {

                "com.zaltelin.centralbank.nli.fragment.ContactUsFragment" -> {
                    // Each case returns right after its replace, so the LoginFragment fallback
                    // below runs only when no case matched. Example: "FeedbackFragment" loads
                    // FeedbackFragment with a bundle holding that same string.
                    MyFragmentManager.replaceFragmentInContainer(
                        supportFragmentManager,
                        ContactUsFragment(),
                        argsBundle
                    )
                    return
                }
                "LocateUsFragment" -> {
                    MyFragmentManager.replaceFragmentInContainer(
                        supportFragmentManager,
                        LocateUsFragment(),
                        argsBundle
                    )
                    return
                }
                "com.zaltelin.centralbank.nli.fragment.FAQFragment" -> {
                    MyFragmentManager.replaceFragmentInContainer(
                        supportFragmentManager,
                        FAQFragment(),
                        argsBundle
                    )
                    return
                }
                "com.zaltelin.centralbank.nli.fragment.AboutusFragment" -> {
                    MyFragmentManager.replaceFragmentInContainer(
                        supportFragmentManager,
                        AboutusFragment(),
                        argsBundle
                    )
                    return
                }

                "FeedbackFragment" -> {
                    MyFragmentManager.replaceFragmentInContainer(
                        supportFragmentManager,
                        FeedbackFragment(),
                        argsBundle
                    )
                    return
                }

                "SelectLanguageFragment" -> {
                    MyFragmentManager.replaceFragmentInContainer(
                        supportFragmentManager,
                        SelectLanguageFragment(),
                        argsBundle
                    )
                    return
                }

                "com.zaltelin.centralbank.nli.fragment.SecurityTipsFragment" -> {
                    MyFragmentManager.replaceFragmentInContainer(
                        supportFragmentManager,
                        SecurityTipsFragment(),
                        argsBundle
                    )
                    return
                }


            }

            //Step 3.3 No page matched the flow identifier, hence load the LoginFragment
            MyFragmentManager.replaceFragmentInContainer(
                supportFragmentManager,
                LoginFragment(),
                argsBundle
            )
            return
        }
    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {

    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {

    }

    /**
     * Neither the activity's intent nor flowIdentifier is updated here, so a new intent does not
     * change the page shown.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Home reuses the back handling, so it too may pop, finish or start the two-press
            // exit; the superclass result is still returned.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
    }
}
