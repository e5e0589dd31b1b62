/*
 * Hosts the card services screens. onCreate reads the "flowIdentifier" extra once and puts the
 * matching first fragment into R.id.container on the back stack. Back navigation pops that stack,
 * but it will not leave the success screen, and it finishes the activity when only the first
 * screen is left. As SuccessFragmentButtonClick it handles the success screen's home, download and
 * share buttons, and the last two capture the whole window as a bitmap. As CustomDialogClick it
 * returns to the dashboard after the screenshot dialog, and between onResume and onPause it
 * registers itself as the app's lastActivity.
 */
package com.zaltelin.centralbank.cardservices

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock
import android.view.Menu
import android.view.MenuItem

import androidx.core.app.ActivityCompat

import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.baseActivities.AfterLoginBaseActivity
import com.zaltelin.centralbank.cardservices.fragment.ApplyNewDebitCardFragment
import com.zaltelin.centralbank.cardservices.fragment.CardServicesFragment
import com.zaltelin.centralbank.cardservices.fragment.GreenPinFragment
import com.zaltelin.centralbank.cardservices.fragment.HotListCardOptionFragment
import com.zaltelin.centralbank.cardservices.fragment.NcmcPrepaidCardFragment
import com.zaltelin.centralbank.cardservices.fragment.creditCard.CardOptionFragment
import com.zaltelin.centralbank.cardservices.fragment.creditCard.CreditCardOptionFragment
import com.zaltelin.centralbank.common.fragment.CommonSuccessFragment
import com.zaltelin.centralbank.common.interfaces.SuccessFragmentButtonClick
import com.zaltelin.centralbank.dashboard.DashBoardNavigationActivity
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.MyFragmentManager
import com.zaltelin.centralbank.utils.PermissionUtils
import com.zaltelin.centralbank.utils.Utilities

class CardServicesActivity : AfterLoginBaseActivity(),SuccessFragmentButtonClick, CustomDialogClick {

    /**
     * Chooses the first fragment in onCreate. It is null when the launching intent has no such
     * extra, and that case falls to the default screen.
     */
    var flowIdentifier: String? = null
    /**
     * Self reference set in onCreate and passed to Utilities.showErrorDialog together with this,
     * so it is null only before onCreate runs.
     */
    var activity: CardServicesActivity? = null

    /**
     * Requires a fragment in R.id.container, because the class name lookup uses !!. The first
     * screen is itself added to the back stack, so a count of 1 means only that screen is showing.
     * Popping it would leave the container empty, so the activity finishes instead. With a count
     * of 2 or more the stack pops, except on CommonSuccessFragment, where the press is ignored.
     */
    override fun onBackPressed() {

        val name = supportFragmentManager.findFragmentById(R.id.container)!!.javaClass.name

        if (supportFragmentManager.backStackEntryCount > 1) {
            // The success screen must not be left with the back button
            if (name != CommonSuccessFragment::class.java.name) {
                super.onBackPressed()
            }
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utilities.initActivity(this)
        setContentView(R.layout.activity_card_services)
        activity = this
        intent?.let { intent ->
            flowIdentifier = intent.getStringExtra("flowIdentifier")
        }

        // After recreation the fragment manager restores the screens already shown.
        if (savedInstanceState != null) return

        // Matches are exact and case-sensitive. For example, "ncmc" and a missing extra both fall
        // through to CardOptionFragment at the end.
        if (flowIdentifier == "NCMC") {
            MyFragmentManager.replaceFragmentWithBackStack(
                supportFragmentManager, NcmcPrepaidCardFragment(), R.id.container, null
            )
        } else if (flowIdentifier == "HOTLIST") {
            MyFragmentManager.replaceFragmentWithBackStack(
                supportFragmentManager, HotListCardOptionFragment(), R.id.container, null
            )
        } else if (flowIdentifier == "Credit Card") {
            MyFragmentManager.replaceFragmentWithBackStack(
                supportFragmentManager, CreditCardOptionFragment(), R.id.container, null
            )
        } else if (flowIdentifier == "CardServicesFragment") {
            MyFragmentManager.replaceFragmentWithBackStack(
                supportFragmentManager, CardServicesFragment(), R.id.container, null
            )
        } else if (flowIdentifier == "GreenPinFragment") {
            MyFragmentManager.replaceFragmentWithBackStack(
                supportFragmentManager, GreenPinFragment(), R.id.container, null
            )
        } else if (flowIdentifier == "ApplyNewDebitCardFragment") {
            MyFragmentManager.replaceFragmentWithBackStack(
                supportFragmentManager, ApplyNewDebitCardFragment(), R.id.container, null
            )
        } else {
            MyFragmentManager.replaceFragmentWithBackStack(
                supportFragmentManager, CardOptionFragment(), R.id.container, null
            )
        }


    }



    /**
     * Inflates receipt_menu, and returning true shows it. Its home_main item is handled in
     * onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.receipt_menu, menu)
        return true
    }

    /**
     * Clears lastActivity only when it still points here, so a registration made by another
     * activity's onResume is not wiped out.
     */
    override fun onDestroy() {
        APP.getInstanceOrThrow().lastActivity?.apply { if (this == this@CardServicesActivity) APP.getInstanceOrThrow().lastActivity = null }
        super.onDestroy()
    }

    /**
     * The toolbar up arrow follows the same back rules as the hardware button. home_main returns
     * to the dashboard with CLEAR_TOP and closes this screen. The super result is returned for
     * every item, whether handled or not.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }

            R.id.home_main -> {
                val intent = Intent(
                    this@CardServicesActivity, DashBoardNavigationActivity::class.java
                )
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                finish()
            }

        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {

        // Same guarded clear as in onDestroy: once paused, this activity no longer counts as the
        // last one, but another activity that has already resumed keeps its registration.
        APP.getInstanceOrThrow().lastActivity?.apply { if (this == this@CardServicesActivity) APP.getInstanceOrThrow().lastActivity = null }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, pairing with the guarded clears in onPause and onDestroy.
        APP.getInstanceOrThrow().lastActivity = this


    }

    /**
     * DownloadSS is the tag of the dialog shown after a screenshot save below. Its negative click
     * starts the dashboard in a fresh task, clearing every activity stacked above it, and finishes
     * this one. Other tags do nothing.
     */
    override fun onNegativeClick(tag: Constants.ErrorDialogTag) {

        when (tag) {
            Constants.ErrorDialogTag.DownloadSS->{
                val intent = Intent(
                    this@CardServicesActivity, DashBoardNavigationActivity::class.java
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }
            else -> Unit
        }

    }

    override fun onPositiveClick(tag: Constants.ErrorDialogTag) {

    }


    /**
     * Receives the success screen's buttons. Tags other than HOME, DOWNLOAD and SHARE are ignored.
     */
    override fun onButtonClick(tag: Constants.SuccessActionTag) {
        when (tag) {
            Constants.SuccessActionTag.HOME -> {

                val intent = Intent(
                    this@CardServicesActivity, DashBoardNavigationActivity::class.java
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }
            Constants.SuccessActionTag.DOWNLOAD -> {


                // If either storage permission is missing, this tap only asks for both, with
                // request code 1111. The capture runs only on a tap made when both are already
                // granted.
                if (!PermissionUtils.hasPermission(
                        this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    || !PermissionUtils.hasPermission(
                        this, Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {


                    ActivityCompat.requestPermissions(
                        this, arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ), 1111
                    )
                } else {
                    // Turning the drawing cache on renders the whole window. createBitmap copies
                    // that render, so the bitmap stays usable after the cache is switched off
                    // again.
                    val content = window.decorView.rootView
                    content.isDrawingCacheEnabled = true

                    val bitmap = Bitmap.createBitmap(content.drawingCache)
                    content.isDrawingCacheEnabled = false

                    // The dialog text reports whether Utilities.saveScreenshot returned true. Its
                    // DownloadSS tag routes the dialog's negative click to onNegativeClick above.
                    val msg = if (Utilities.saveScreenshot(bitmap)) {
                        R.string.save_ss

                    } else {
                        R.string.error_saving_ss
                    }

                    Utilities.showErrorDialog(
                        this@CardServicesActivity,
                        activity,
                        Constants.ErrorDialogTag.DownloadSS,
                        getString(msg),
                        getString(R.string.btn_ok), ""
                    )


                }


            }
            Constants.SuccessActionTag.SHARE -> {

                // Same permission gate as DOWNLOAD, but this request carries its own code, 9999
                // against 1111.
                if (!PermissionUtils.hasPermission(
                        this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    || !PermissionUtils.hasPermission(
                        this, Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {


                    ActivityCompat.requestPermissions(
                        this, arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ), 9999
                    )
                } else {
                    // Same window capture as DOWNLOAD, but here the bitmap goes to
                    // Utilities.shareScreenshot instead of being saved, and no dialog follows.
                    val content = window.decorView.rootView
                    content.isDrawingCacheEnabled = true

                    val bitmap = Bitmap.createBitmap(content.drawingCache)
                    content.isDrawingCacheEnabled = false
                    // The suffix is the wall-clock time in milliseconds, so each capture gets its
                    // own name.
                    Utilities.shareScreenshot(
                        this, bitmap, "Screenshot_${System.currentTimeMillis()}"
                    )
                }

            }
            else -> Unit
        }
    }


}
