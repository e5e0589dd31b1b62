/*
 * Hosts the UPI payment screens in one container, picking the first fragment from the
 * "flowIdentifier" intent extra. Back, up and home actions are sent either to the fragment back
 * stack or to the dashboard. onResume registers this activity as the app's lastActivity, and
 * onPause and onDestroy clear that registration only while it still points here. Success-screen
 * buttons arrive through onButtonClick, which captures the window as a bitmap to save or share
 * when both storage permissions are held, and otherwise requests them. The save-result dialog,
 * tagged DownloadSS, sends its negative button to a fresh dashboard task.
 */
package com.zaltelin.centralbank.upi

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.app.ActivityCompat
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.baseActivities.AfterLoginBaseActivity
import com.zaltelin.centralbank.common.interfaces.SuccessFragmentButtonClick
import com.zaltelin.centralbank.dashboard.DashBoardNavigationActivity
import com.zaltelin.centralbank.upi.fragments.PayUsingAccIFSC
import com.zaltelin.centralbank.upi.fragments.PayUsingVPA
import com.zaltelin.centralbank.upi.fragments.ScanAndPayFragment
import com.zaltelin.centralbank.upi.fragments.UPIOptionFragment
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.PermissionUtils
import com.zaltelin.centralbank.utils.Utilities

class UPIActivity : AfterLoginBaseActivity(), SuccessFragmentButtonClick, CustomDialogClick {

    /**
     * Read from the launching intent in onCreate; it stays null when the extra is absent, which
     * leads to the option fragment.
     */
    var flowIdentifier: String? = null
    /**
     * Set to this in onCreate and passed as the second argument of Utilities.showAlertDialog.
     */
    var activity: UPIActivity? = null

    override fun onBackPressed() {
        // The non-null assertion throws if R.id.container is empty, so back handling relies on
        // onCreate having already placed a fragment.
        val fragment = supportFragmentManager.findFragmentById(R.id.container)!!
        val fragmentName = fragment.javaClass.name

        // onCreate adds the first fragment with a back stack entry, so a count of 1 means only
        // that screen is left; back then closes the activity instead of leaving an empty
        // container.
        if (supportFragmentManager.backStackEntryCount > 1) {
            // The success screen must not be left with the back key
            if (fragmentName != "com.zaltelin.centralbank.common.fragment.CommonSuccessFragment")
                super.onBackPressed()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utilities.applyActivitySettings(this)

        setContentView(R.layout.activity_card_services)

        activity = this

        val intent: Intent? = intent
        intent?.let {
            flowIdentifier = intent.getStringExtra("flowIdentifier")
        }

        // Case-sensitive match on a nullable string; null or a value such as "qr" falls through to
        // UPIOptionFragment.
        if (flowIdentifier.equals("QR", ignoreCase = false))
            MyFragmentManager.replaceFragmentWithBackStack(
                supportFragmentManager, ScanAndPayFragment(),
                R.id.container, null
            )
        else if (flowIdentifier.equals("VPA", ignoreCase = false))
            MyFragmentManager.replaceFragmentWithBackStack(
                supportFragmentManager, PayUsingVPA(),
                R.id.container, null
            )
        else if (flowIdentifier.equals("IFSC", ignoreCase = false))
            MyFragmentManager.replaceFragmentWithBackStack(
                supportFragmentManager, PayUsingAccIFSC(),
                R.id.container, null
            )
        else
            MyFragmentManager.replaceFragmentWithBackStack(
                supportFragmentManager, UPIOptionFragment(),
                R.id.container, null
            )


    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.receipt_menu, menu)
        return true
    }

    override fun onDestroy() {
        // The shared reference is cleared only if it still points to this instance, so an activity
        // that resumed later keeps its registration.
        if (this == APP.getInstanceOrThrow().lastActivity) {
            APP.getInstanceOrThrow().lastActivity = null
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            // The toolbar up arrow follows the same rules as the back key, including staying on
            // the success screen.
            android.R.id.home -> onBackPressed()
            R.id.home_main -> {
                val i = Intent(this, DashBoardNavigationActivity::class.java)
                // CLEAR_TOP reuses a dashboard already lower in the stack and removes the
                // activities above it.
                i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(i)
                finish()
            }
        }
        // Super is called even for handled items, and its result is what gets returned.
        return super.onOptionsItemSelected(item)
    }


    override fun onPause() {
        if (this == APP.getInstanceOrThrow().lastActivity) {
            APP.getInstanceOrThrow().lastActivity = null
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Marks this as the foreground activity; onPause and onDestroy undo it.
        APP.getInstanceOrThrow().lastActivity = this
    }

    override fun onPositiveClick(errorTag: Constants.ErrorDialogTag?) {
        // empty implementation
    }

    override fun onNegativeClick(errorTag: Constants.ErrorDialogTag?) {
        // Only the DownloadSS dialog acts on its negative button; every other tag is ignored here.
        if (errorTag === Constants.ErrorDialogTag.DownloadSS) {
            val i = Intent(this, DashBoardNavigationActivity::class.java)
            // NEW_TASK together with CLEAR_TASK starts the dashboard in a new task and drops this
            // activity and the rest of the old task.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(i)
            finish()
        }
    }

    override fun onButtonClick(successActionTag: Constants.SuccessActionTag?) {
        // HOME returns to the dashboard; DOWNLOAD and SHARE need both storage permissions and,
        // without them, only request permissions, so no capture runs in that call.
        if (successActionTag === Constants.SuccessActionTag.HOME) {
            val i = Intent(this, DashBoardNavigationActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(i)
            finish()
        } else if (successActionTag === Constants.SuccessActionTag.DOWNLOAD) {
            if (PermissionUtils.hasPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) && PermissionUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            ) {
                // The root view's drawing cache is enabled just long enough to build the bitmap,
                // then disabled again.
                val view = window.decorView.rootView
                view.isDrawingCacheEnabled = true
                val bitmap = Bitmap.createBitmap(view.drawingCache)
                view.isDrawingCacheEnabled = false

                // The message depends on saveBitmap's boolean result; both outcomes show a
                // DownloadSS dialog with R.string.btn_ok and an empty second label.
                val strMsg =
                    if (Utilities.saveBitmap(bitmap)) R.string.save_ss else R.string.error_saving_ss
                Utilities.showAlertDialog(
                    this,
                    activity,
                    Constants.ErrorDialogTag.DownloadSS,
                    getString(strMsg),
                    getString(R.string.btn_ok),
                    ""
                )
            } else {
                // Request code 1111 marks a download request; the share path uses 9999.
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE), 1111)
            }

        } else if (successActionTag === Constants.SuccessActionTag.SHARE) {
            if (PermissionUtils.hasPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) && PermissionUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            ) {
                val view = window.decorView.rootView
                view.isDrawingCacheEnabled = true
                val bitmap = Bitmap.createBitmap(view.drawingCache)
                view.isDrawingCacheEnabled = false
                // The file name is "Screenshot_" followed by the current time in milliseconds, so
                // each share call gets a different name.
                Utilities.shareBitmap(
                    this,
                    bitmap,
                    "Screenshot_" + System.currentTimeMillis()
                )
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ), 9999)
            }
        }
    }
}
