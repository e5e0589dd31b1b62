/*
 * Shows one post-login screen, picked in onCreate from the launching intent's extras, and handles
 * the buttons on the success screen. An expired MPIN or TPIN flag takes precedence over
 * flowIdentifier, and each flow key loads its own fragment into R.id.container. The DOWNLOAD and
 * SHARE buttons first need both storage permissions. When one is missing, the request's result
 * comes back through onRequestPermissionsResult, which then runs saveScreenshot or
 * shareScreenshot. While resumed, the activity registers itself as APP's lastActivity. It clears
 * that field on pause or destroy, but only if it is still the registered one.
 */
package com.zaltelin.centralbank.hamburgernavigation

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.baseActivities.AfterLoginBaseActivity
import com.zaltelin.centralbank.common.fragment.CommonSuccessFragment
import com.zaltelin.centralbank.common.interfaces.SuccessFragmentButtonClick
import com.zaltelin.centralbank.dashboard.DashBoardNavigationActivity
import com.zaltelin.centralbank.dashboard.fragment.FeatureSearchFragment
import com.zaltelin.centralbank.dashboard.fragment.TrackComplaintFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.AddFavFeatureFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.BookRequestFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ChangeMTPINFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.ChangeMpinTpinFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.CommonServiceListFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.FavouriteFeaturesListFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.NotificationFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.SettingFragment
import com.zaltelin.centralbank.hamburgernavigation.fragments.TabletOnBoardFragment
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.Constants.ErrorDialogTag
import com.zaltelin.centralbank.utils.Constants.SuccessActionTag
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.PermissionUtils
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.fragments.VASFragment
import unnamed.UiHelpers

class HambugerNavigationActivity : AfterLoginBaseActivity(), CustomDialogClick,
    SuccessFragmentButtonClick {
    /**
     * Set to this same instance in onCreate and passed to Utilities.showDialog next to `this`.
     */
    var activity: HambugerNavigationActivity? = null
    /**
     * Read from the "flowIdentifier" extra and compared case-sensitively against the keys in
     * onCreate. A null or unmatched value falls through every branch and loads no fragment.
     */
    var flowIdentifier: String? = null
    /**
     * Used only by the KEY_CHANGE_MT_PIN branch, which forwards it to the fragment.
     */
    var subflowIdentifier: String? = null
    /**
     * Both flags default to false when the intent lacks the extra.
     */
    var mpinExpired = false
    var tpinExpired = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utilities.setupActivity(this)
        setContentView(R.layout.activity_hambuger_navigation)
        val rlRoot = findViewById<ConstraintLayout>(R.id.root_view)
        activity = this

        if (intent != null) {
            flowIdentifier = intent.getStringExtra("flowIdentifier")
            subflowIdentifier = intent.getStringExtra("subflowIdentifier")
            mpinExpired = intent.getBooleanExtra("MPIN_EXPIRED", false)
            tpinExpired = intent.getBooleanExtra("TPIN_EXPIRED", false)
        }
        // The expiry checks run before any flow key. So with MPIN_EXPIRED true and flowIdentifier
        // "KEY_SEARCH", ChangeMpinTpinFragment opens and the search flow is ignored. If both PINs
        // are expired, MPIN wins.
        if (mpinExpired) {
            // The expiry branches use replaceFragmentInContainer with no container id, while the
            // flow branches below call replaceFragmentWithBackStack with R.id.container.
            MyFragmentManager.replaceFragmentInContainer(
                supportFragmentManager, ChangeMpinTpinFragment(),
                null
            )
        } else if (tpinExpired) {
            MyFragmentManager.replaceFragmentInContainer(
                supportFragmentManager, ChangeMTPINFragment(),
                null
            )
        } else if (flowIdentifier == "KEY_LOAD_INBOX") {
            // no fragment is loaded for this flow
        } else if (flowIdentifier == "KEY_LOAD_SETTINGS") {
            // onBackPressed finishes the activity while the back stack holds one entry or fewer,
            // so backing out of the first screen loaded here closes the activity.
            MyFragmentManager.replaceFragmentWithBackStack(
                supportFragmentManager, SettingFragment(),
                R.id.container, null
            )
        } else if (flowIdentifier == "KEY_TABLET_ONBOARD") {
            MyFragmentManager.replaceFragmentWithBackStack(
                supportFragmentManager, TabletOnBoardFragment(),
                R.id.container, null
            )
        } else if (flowIdentifier == "KEY_VAS") {
            MyFragmentManager.replaceFragmentWithBackStack(
                supportFragmentManager, VASFragment(),
                R.id.container, null
            )
        } else if (flowIdentifier == "KEY_NOTIFICATION") {
            MyFragmentManager.replaceFragmentWithBackStack(
                supportFragmentManager, NotificationFragment(),
                R.id.container, null
            )
        } else if (flowIdentifier == "KEY_SERVICE_REQUEST") {
            // no fragment is loaded for this flow
        } else if (flowIdentifier == "KEY_FAVOURITE_FEATURE") {
            MyFragmentManager.replaceFragmentWithBackStack(
                supportFragmentManager, FavouriteFeaturesListFragment(),
                R.id.container, null
            )
        } else if (flowIdentifier == "KEY_INSURANCE") {
            // INSURANCE and GOVT SCHEME share CommonServiceListFragment and differ only in the
            // bundle's "flowIdentifier" value, "INSURANCE" or "GOVT SCHEME" (with a space), which
            // that fragment receives.
            val bundle = UiHelpers.stringBundle(
                "flowIdentifier",
                "INSURANCE"
            )
            MyFragmentManager.replaceFragmentWithBackStack(
                supportFragmentManager, CommonServiceListFragment(),
                R.id.container, bundle
            )
        } else if (flowIdentifier == "KEY_GOVT_SCHEME") {
            val bundle = UiHelpers.stringBundle(
                "flowIdentifier",
                "GOVT SCHEME"
            )
            MyFragmentManager.replaceFragmentWithBackStack(
                supportFragmentManager, CommonServiceListFragment(),
                R.id.container, bundle
            )
        } else if (flowIdentifier == "KEY_SEARCH") {
            // This branch and every branch after it make the window background transparent before
            // loading the fragment. The branches above keep the theme's background.
            this.window?.setBackgroundDrawableResource(android.R.color.transparent)
            MyFragmentManager.replaceFragmentWithBackStack(
                supportFragmentManager, FeatureSearchFragment(),
                R.id.container, null
            )
        } else if (flowIdentifier == "KEY_CHEQUEBOOK_REQUEST") {
            this.window?.setBackgroundDrawableResource(android.R.color.transparent)
            MyFragmentManager.replaceFragmentWithBackStack(
                supportFragmentManager, BookRequestFragment(),
                R.id.container, null
            )
        } else if (flowIdentifier == "KEY_CHANGE_LOGIN_PIN") {
            // KEY_CHANGE_LOGIN_PIN and KEY_CHANGE_MT_PIN open the same ChangeMpinTpinFragment.
            // Only the second passes a bundle, carrying subflowIdentifier, which may be null.
            this.window?.setBackgroundDrawableResource(android.R.color.transparent)
            MyFragmentManager.replaceFragmentWithBackStack(
                supportFragmentManager, ChangeMpinTpinFragment(),
                R.id.container, null
            )
        } else if (flowIdentifier == "KEY_CHANGE_MT_PIN") {
            this.window?.setBackgroundDrawableResource(android.R.color.transparent)
            val bundle = Bundle()
            bundle.putString("subflowIdentifier", subflowIdentifier)
            MyFragmentManager.replaceFragmentWithBackStack(
                supportFragmentManager, ChangeMpinTpinFragment(),
                R.id.container, bundle
            )
        } else if (flowIdentifier == "Add favourite") {
            // "Add favourite" and "TRACK_COMPLAINT" do not follow the KEY_ naming, so callers must
            // send these exact strings.
            this.window?.setBackgroundDrawableResource(android.R.color.transparent)
            MyFragmentManager.replaceFragmentWithBackStack(
                supportFragmentManager,
                AddFavFeatureFragment(),
                R.id.container,
                null
            )
        } else if (flowIdentifier == "TRACK_COMPLAINT") {
            this.window?.setBackgroundDrawableResource(android.R.color.transparent)
            MyFragmentManager.replaceFragmentWithBackStack(supportFragmentManager,
                TrackComplaintFragment(), R.id.container, null)
        }
    }

    /**
     * Captures the whole window by turning on the root view's drawing cache, building a bitmap
     * from it and turning the cache off again. The bitmap is taken while the cache is still on.
     * The save result picks the success or error message, shown in a dialog tagged DownloadSS that
     * onNegativeClick reacts to.
     */
    fun saveScreenshot() {
        val view = window.decorView.rootView
        view.isDrawingCacheEnabled = true
        val bitmap = Bitmap.createBitmap(view.drawingCache)
        // disable drawing cache
        view.isDrawingCacheEnabled = false
        val savedMessage = if (Utilities.saveBitmap(bitmap)) R.string.save_ss else R.string.error_saving_ss
        val message = getString(savedMessage)
        getString(R.string.msg_alert)
        Utilities.showDialog(
            this, activity, ErrorDialogTag.DownloadSS, message,
            getString(R.string.btn_ok), ""
        )
    }

    /**
     * Uses the same window capture as saveScreenshot. The share name ends in the current epoch
     * milliseconds, so repeated shares get different names.
     */
    fun shareScreenshot() {
        val view = window.decorView.rootView
        view.isDrawingCacheEnabled = true
        val bitmap = Bitmap.createBitmap(view.drawingCache)
        // disable drawing cache
        view.isDrawingCacheEnabled = false
        Utilities.shareBitmap(
            this,
            bitmap, "Screenshot_" + System.currentTimeMillis()
        )
    }

    override fun onBackPressed() {
        val backStackCount = supportFragmentManager.backStackEntryCount
        val fragment =
            supportFragmentManager.findFragmentById(R.id.container)
        // With more than one back stack entry, the top fragment is popped unless it is the success
        // screen. With zero or one entry, the activity finishes instead.
        if (backStackCount > 1) {
            if (fragment != null) {
                // The name is matched against a literal fully qualified class name. Only that
                // exact class is blocked, not a subclass, and the check stops matching if the
                // class moves or is renamed.
                val cName = fragment.javaClass.name
                val SUCCESS_CLASS_NAME = CommonSuccessFragment.DEFAULT_INDEX
                if (cName.equals(
                        "com.zaltelin.centralbank.common.fragment.CommonSuccessFragment",
                        ignoreCase = true
                    )
                ) {
                    // Returning here leaves the back stack untouched, so the user stays on the
                    // success screen.
                    Utilities.showToast(this, "You can't go back from this page")
                    return
                }
            }
            super.onBackPressed()
        } else {
            finish()
        }
    }

    /**
     * A positive click does nothing, whatever the tag.
     */
    override fun onPositiveClick(dlgTag: ErrorDialogTag) {}
    override fun onNegativeClick(tag: ErrorDialogTag) {
        // Only the DownloadSS dialog from saveScreenshot reacts. It restarts the dashboard with
        // the existing task cleared, then finishes this activity.
        if (tag === ErrorDialogTag.DownloadSS) {
            val intent =
                Intent(this@HambugerNavigationActivity, DashBoardNavigationActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Handles the HOME, DOWNLOAD and SHARE actions from the success fragment. Any other tag does
     * nothing.
     */
    override fun onButtonClick(tag: SuccessActionTag) {
        if (tag === SuccessActionTag.HOME) {
            val intent =
                Intent(this@HambugerNavigationActivity, DashBoardNavigationActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        } else if (tag === SuccessActionTag.DOWNLOAD) {
            // Both storage permissions must be held. If either is missing, both are requested with
            // code 1111 and the save waits for onRequestPermissionsResult. That code must match
            // the one checked there.
            if (!PermissionUtils.hasPermission(this,
                    "android.permission.WRITE_EXTERNAL_STORAGE") || !PermissionUtils.hasPermission(
                    this,
                    "android.permission.READ_EXTERNAL_STORAGE"
                )
            ) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"
                    ), 1111
                )
            } else {
                saveScreenshot()
            }
        } else if (tag === SuccessActionTag.SHARE) {
            // Same permission gate as DOWNLOAD, but with request code 9999, which
            // onRequestPermissionsResult maps to shareScreenshot.
            if (!PermissionUtils.hasPermission(this,
                    "android.permission.WRITE_EXTERNAL_STORAGE") || !PermissionUtils.hasPermission(
                    this,
                    "android.permission.READ_EXTERNAL_STORAGE"
                )
            ) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"
                    ), 9999
                )
            } else {
                shareScreenshot()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up button goes through onBackPressed, so the success-screen block
            // applies to it too. The home_main item calls Utilities.goToHome with an empty string.
            // Either way, the result of super is returned.
            android.R.id.home -> onBackPressed()
            R.id.home_main -> Utilities.goToHome(this, "")
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only grantResults[0], the first permission in the requested array, is checked. An empty
     * array, as when the request is cancelled, does nothing. An unknown request code is ignored.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1111) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveScreenshot()
            }
        } else if (requestCode == 9999) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                shareScreenshot()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registers this activity as the app-wide lastActivity each time it comes to the
        // foreground.
        val apiInstance = APP.getInstanceOrThrow()
        apiInstance.lastActivity = this
    }

    override fun onPause() {
        // The field is cleared only if it still points to this activity, so an activity that
        // registered in between is not unregistered by this one.
        if (this == APP.getInstanceOrThrow().lastActivity) APP.getInstanceOrThrow().lastActivity = null
        super.onPause()
    }

    override fun onDestroy() {
        // The same identity guard as onPause, repeated for the case where destruction follows
        // without a matching registration.
        if (this == APP.getInstanceOrThrow().lastActivity) APP.getInstanceOrThrow().lastActivity = null
        super.onDestroy()
    }
}
