/*
 * Shows LandscapeMpassbookFragment for the account given in the "accountNumber" extra and handles
 * the buttons on the success screen. DOWNLOAD and SHARE capture the window inline once both
 * storage permissions are held. If a permission is missing, they only request it and capture
 * nothing during that call. While resumed, the activity is registered as APP's lastActivity and
 * unregistered on pause or destroy only if still the registered one.
 */
package com.zaltelin.centralbank.hamburgernavigation

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import androidx.core.app.ActivityCompat
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.baseActivities.AfterLoginBaseActivity
import com.zaltelin.centralbank.common.fragment.CommonSuccessFragment
import com.zaltelin.centralbank.common.interfaces.SuccessFragmentButtonClick
import com.zaltelin.centralbank.dashboard.DashBoardNavigationActivity
import com.zaltelin.centralbank.hamburgernavigation.fragments.LandscapeMpassbookFragment
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.Constants.ErrorDialogTag
import com.zaltelin.centralbank.utils.Constants.SuccessActionTag
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.PermissionUtils
import com.zaltelin.centralbank.utils.Utilities

class MPassbookLandscapeActivity : AfterLoginBaseActivity(), SuccessFragmentButtonClick, CustomDialogClick {
    /**
     * Set to this same instance in onCreate and passed to Utilities.showDialog next to `this`.
     */
    var activity: MPassbookLandscapeActivity? = null
    /**
     * Null when the extra is missing. It is still put into the fragment's bundle as null.
     */
    var accountNumber: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utilities.setupActivity(this)
        setContentView(R.layout.activity_land_scape)
        activity = this
        val intent = intent
        if (intent != null) {
            accountNumber = intent.getStringExtra("accountNumber")
        }
        val bundle = Bundle()
        bundle.putString("accountNumber", accountNumber)
        // This is the only fragment this activity loads. onBackPressed finishes the activity while
        // the back stack holds one entry or fewer.
        MyFragmentManager.replaceFragmentWithBackStack(
            supportFragmentManager,
            LandscapeMpassbookFragment(),
            R.id.container,
            bundle
        )
    }

    override fun onBackPressed() {
        // A fragment must be present in the container, since its class is read through a non-null
        // assertion before the back stack count is checked.
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        val cName = fragment!!.javaClass.name
        // With more than one entry, the top fragment is popped unless it is the success screen,
        // matched by exact class name. In that case the press is ignored with no message. With
        // zero or one entry, the activity finishes.
        if (supportFragmentManager.backStackEntryCount > 1) {
            val SUCCESS_CLASS_NAME = CommonSuccessFragment.DEFAULT_INDEX
            if (cName != "com.zaltelin.centralbank.common.fragment.CommonSuccessFragment") {
                super.onBackPressed()
            }
        } else {
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up button routes through onBackPressed, so the same success-screen rule
            // applies. The result of super is returned.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Registers this activity as the app-wide lastActivity each time it comes to the
        // foreground.
        val apiInstance = APP.getInstanceOrThrow()
        apiInstance.lastActivity = this
    }

    override fun onPause() {
        // The field is cleared only if it still points to this activity, so another activity's
        // registration is left alone.
        if (this == APP.getInstanceOrThrow().lastActivity) APP.getInstanceOrThrow().lastActivity = null
        super.onPause()
    }

    override fun onDestroy() {
        // The same identity guard, applied on destroy.
        if (this == APP.getInstanceOrThrow().lastActivity) APP.getInstanceOrThrow().lastActivity = null
        super.onDestroy()
    }

    /**
     * A positive click does nothing, whatever the tag.
     */
    override fun onPositiveClick(dlgTag: ErrorDialogTag) {}
    override fun onNegativeClick(tag: ErrorDialogTag) {
        if (tag === ErrorDialogTag.DownloadSS) {
            val intent =
                Intent(this@MPassbookLandscapeActivity, DashBoardNavigationActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // This restart of the dashboard adds FLAG_ACTIVITY_NEW_TASK alongside CLEAR_TASK,
            // while the HOME branch in onButtonClick adds CLEAR_TASK without it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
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
                Intent(this@MPassbookLandscapeActivity, DashBoardNavigationActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        } else if (tag === SuccessActionTag.DOWNLOAD) {
            // Both storage permissions must be held. If either is missing, both are requested with
            // code 1111 and nothing is captured in this call.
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
                // Captures the whole window by turning on the root view's drawing cache, building
                // a bitmap from it and turning the cache off. The save result picks the message
                // for a DownloadSS dialog, which onNegativeClick handles.
                val view = window.decorView.rootView
                view.isDrawingCacheEnabled = true
                val bitmap = Bitmap.createBitmap(view.drawingCache)
                // disable drawing cache
                view.isDrawingCacheEnabled = false
                val savedMessage =
                    if (Utilities.saveBitmap(bitmap)) R.string.save_ss else R.string.error_saving_ss
                val message = getString(savedMessage)
                getString(R.string.msg_alert)
                Utilities.showDialog(
                    this, activity, ErrorDialogTag.DownloadSS, message,
                    getString(R.string.btn_ok), ""
                )
            }
        } else if (tag === SuccessActionTag.SHARE) {
            // Same permission gate as DOWNLOAD, but the request uses code 9999.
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
                // Same window capture as the download branch. The share name ends in the current
                // epoch milliseconds, so repeated shares get different names.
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
        }
    }
}
