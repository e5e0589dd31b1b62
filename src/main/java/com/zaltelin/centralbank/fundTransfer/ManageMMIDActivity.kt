/*
 * Hosts MMID screens in R.id.container: a "Create MMID" flow opens the creation fragment, and
 * anything else opens the MMID list. Back handling matches the other post-login screens: the
 * success fragment blocks back, and the last back-stack entry finishes the activity. Permission
 * results drive two screenshot paths and hand a third request code to MMIDSMSHelper. lastActivity
 * points to this instance from onResume until onPause or onDestroy. Every dialog and
 * success-button callback is empty.
 */
package com.zaltelin.centralbank.fundTransfer

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock
import android.view.MenuItem
import android.view.View
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.baseActivities.AfterLoginBaseActivity
import com.zaltelin.centralbank.common.fragment.CommonSuccessFragment
import com.zaltelin.centralbank.common.interfaces.SuccessFragmentButtonClick
import com.zaltelin.centralbank.fundTransfer.fragments.CreateMMIDFragment
import com.zaltelin.centralbank.fundTransfer.fragments.ManageMMIDListFragment
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MMIDSMSHelper
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.Utilities

class ManageMMIDActivity : AfterLoginBaseActivity(), SuccessFragmentButtonClick, CustomDialogClick {
    var flowIdentifier: String? = null
    /**
     * Set to this in onCreate and passed to Utilities.showAlertDialog in the 1111 branch, next to
     * the context.
     */
    var activity: ManageMMIDActivity? = null
    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        val count = fragmentManager.backStackEntryCount
        val currFragment = fragmentManager.findFragmentById(R.id.container)
        if (count > 1) {
            if (currFragment != null && currFragment.javaClass.name.equals(CommonSuccessFragment::class.java.name, ignoreCase = true)) {
                Utilities.showToast(this, "You can't go back from this page")
                return
            }
            super.onBackPressed()
        } else this.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utilities.setScreenCaptureDisabledSecure(this)
        setContentView(R.layout.activity_manage_mmid)
        this.activity = this;
        val intent = this.intent
        if (intent != null) {
            this.flowIdentifier = intent.getStringExtra("flowIdentifier")
        }
        // Kotlin's equals on a nullable String returns false for null, so a missing extra opens
        // the list. The create fragment receives the localized string resource, not the raw extra.
        if (this.flowIdentifier.equals("Create MMID", ignoreCase = false)) {
            val bundle = Bundle()
            bundle.putString("flowIdentifier",
                    resources.getString(R.string.str_create_mmid))
            MyFragmentManager.replaceFragmentWithBackStack(supportFragmentManager, CreateMMIDFragment(), R.id.container, bundle)
        } else {
            MyFragmentManager.replaceFragmentWithBackStack(supportFragmentManager, ManageMMIDListFragment(), R.id.container, null)
        }
    }

    override fun onDestroy() {
        if (this == APP.getInstanceOrThrow().lastActivity) APP.getInstanceOrThrow().lastActivity = null
        APP.getInstanceOrThrow()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        if (this == APP.getInstanceOrThrow().lastActivity) APP.getInstanceOrThrow().lastActivity = null
        super.onPause()
    }

    /**
     * An interrupted request gives an empty grantResults, and nothing happens then. Only the first
     * result is checked.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val bitmap: Bitmap
        val flag: Boolean
        when (requestCode) {
            // Capture the screen, save it and report the outcome in a dialog
            1111 -> {
                if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    val rootView: View = this.window.decorView.rootView
                    // The drawing cache is copied with createBitmap before it is disabled, because
                    // disabling it destroys the cached bitmap.
                    rootView.isDrawingCacheEnabled = true
                    bitmap = Bitmap.createBitmap(rootView.drawingCache)
                    rootView.isDrawingCacheEnabled = false
                    flag = Utilities.saveBitmap(bitmap)
                    // saveBitmap's boolean picks the success or the failure message.
                    val message = if (flag) this.getString(R.string.save_ss) else this.getString(R.string.error_saving_ss)
                    this@ManageMMIDActivity.getString(R.string.msg_alert)
                    // The dialog is tagged DownloadSS, but onNegativeClick here is empty, so
                    // dismissing it leaves the user on this screen.
                    Utilities.showAlertDialog(
                            this,
                            this.activity,
                            Constants.ErrorDialogTag.DownloadSS,
                            message,
                            this@ManageMMIDActivity.getString(R.string.btn_ok),
                            "")
                }
            }
            // Capture the screen and save it under a time-based name
            9999 -> {
                if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    val rootView: View = this.window.decorView.rootView
                    rootView.isDrawingCacheEnabled = true
                    bitmap = Bitmap.createBitmap(rootView.drawingCache)
                    rootView.isDrawingCacheEnabled = false
                    // The name is built from the epoch milliseconds, for example
                    // "Screenshot_1700000000000".
                    Utilities.saveImageToGallery(this, bitmap,
                            "Screenshot_" + System.currentTimeMillis())
                }
            }
            // SMS permission result is handled by the MMID SMS helper
            10101 -> {
                // The request code, permissions and results are forwarded unchanged.
                MMIDSMSHelper.getInstance(this).onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        APP.getInstanceOrThrow().lastActivity = this
    }

    override fun onNegativeClick(tag: Constants.ErrorDialogTag) {}
    override fun onButtonClick(buttonTag: Constants.SuccessActionTag) {}
    override fun onPositiveClick(tag: Constants.ErrorDialogTag) {}
}
