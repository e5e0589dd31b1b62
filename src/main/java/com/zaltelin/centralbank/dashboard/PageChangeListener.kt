/*
 * Keeps the dashboard activity's references to the current account card in step as the pager
 * moves. On every scroll callback, it finds the current page view and caches its buttons and icons
 * on the activity. It then sets the balance label and name fields from the matching AccountModel
 * and rebinds the click handlers. The page-selected and scroll-state callbacks are empty.
 */
package com.zaltelin.centralbank.dashboard

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.dashboard.model.AccountModel
import app.ui.ActionClickListener
import app.ui.DashboardClickListener

class PageChangeListener(private val activity: DashBoardNavigationActivity) : ViewPager.OnPageChangeListener {
    /**
     * Uses pager.currentItem rather than the position argument, so during a drag it refreshes the
     * page the pager still treats as current. It runs many times per swipe.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Page views must carry the tag "account" plus the index, e.g. "account2" for the third
        // page. A missing tag makes the cast to View throw.
        activity.currentAccountView = activity.pager!!.findViewWithTag<View>("account" + activity.pager!!.currentItem) as View
        activity.balanceEnquiryIcon = activity.currentAccountView!!.findViewById<View>(R.id.ivBalEnquiry) as ImageView
        activity.miniStatementButton = activity.currentAccountView!!.findViewById<View>(R.id.btnMiniStatement) as Button
        activity.accountDetailIcon = activity.currentAccountView!!.findViewById<View>(R.id.btnAccountDetail) as ImageView
        activity.fundTransferButton = activity.currentAccountView!!.findViewById(R.id.btnFundTransfer)
        val balanceVisibility = activity.currentAccountView!!.findViewById<View>(R.id.bal_visibility) as ImageView
        val availBal = activity.currentAccountView!!.findViewById<View>(R.id.tv_bal_type) as TextView
        // accountList must be index-aligned with the pager's pages, or this lookup shows another
        // account or goes out of range.
        val accModel: AccountModel = activity.accountList!![activity.pager!!.currentItem]
        // Codes OD and CCA, in any case, show the ledger balance label; any other code, or null,
        // shows the available balance label.
        if (accModel.accTypeCode != null && (accModel.accTypeCode.equals("OD", ignoreCase = true) || accModel.accTypeCode.equals("CCA", ignoreCase = true))) {
            availBal.text = activity.getString(R.string.str_ledger_bal)
        } else {
            availBal.text = activity.getString(R.string.str_available_bal)
        }
        val customerName = accModel.customerName
        activity.primaryNameView!!.text = customerName
        activity.secondaryNameView!!.text = customerName
        // Listeners are recreated on each scroll so they refer to the accModel of the current
        // page.
        activity.miniStatementButton!!.setOnClickListener(ActionClickListener(3, accModel, activity))
        activity.fundTransferButton!!.setOnClickListener(DashboardClickListener(activity, 6))
        activity.accountDetailIcon!!.setOnClickListener(DashboardClickListener(activity, 7))
        activity.balanceEnquiryIcon!!.setOnClickListener(DashboardClickListener(activity, 8))
        balanceVisibility.setOnClickListener(ActionClickListener(4, activity, balanceVisibility))
    }

    override fun onPageSelected(position: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
}
