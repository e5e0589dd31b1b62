/*
 * Builds one card page per account for a ViewPager, showing the masked account number, a formatted
 * account type and a balance label. Each page is its own key object: instantiateItem inflates and
 * attaches the view and returns it, isViewFromObject matches by identity, and destroyItem removes
 * the view again. A checkbox on each card flips the number between its full and masked forms.
 */
package com.zaltelin.centralbank.dashboard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.dashboard.DashBoardNavigationActivity
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.utils.Utilities

class DotIndicatorPagerAdapter(
    private val activity: DashBoardNavigationActivity?
    , private val accounts: ArrayList<*>
) : PagerAdapter() {
    override fun getCount(): Int {
        return accounts.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val layout = LayoutInflater.from(container.context).inflate(R.layout.material_page, container, false)
        val cardView = layout.findViewById<CardView>(R.id.card_view)
        cardView.setBackgroundResource(R.drawable.dbcard)
        // The tag makes a page findable by its position; for example, the third card is tagged
        // "account2".
        layout.tag = "account$position"
        // Elements must be AccountModel instances, or the cast throws ClassCastException.
        val accountModel = accounts[position] as AccountModel
        val accNumber =accountModel.accNum

        val tvAccountNumer=layout.findViewById<TextView>(R.id.tv_acc_num)
        val tvAccounttype=layout.findViewById<TextView>(R.id.tvAccountType)
        val tvBalanceType=layout.findViewById<TextView>(R.id.tv_bal_type)
        tvAccountNumer.text=Utilities.maskAccountNumber(accNumber)
        val cbVisibility=layout.findViewById<CheckBox>(R.id.cb_eye)
        // Toggles between the full and the masked account number
        cbVisibility.setOnClickListener {
            tvAccountNumer.text = if (cbVisibility.isChecked) accNumber else Utilities.maskAccountNumber(accNumber)
        }
        tvAccounttype.text=Utilities.formatAccountType(accountModel.accType)

        // A code matching OD or CCA in any letter case gets the ledger balance label, and any
        // other code gets the available balance label; a null code leaves the label as inflated.
        // The activity must be non-null here, since it supplies the strings.
        if(accountModel.accTypeCode != null ) {
            if(accountModel.accTypeCode.equals("OD",true) || accountModel.accTypeCode.equals("CCA",true)){
                tvBalanceType.text=activity!!.getString(R.string.str_ledger_bal)
            }else{
                tvBalanceType.text=activity!!.getString(R.string.str_available_bal)
            }}
        // The pager expects instantiateItem to add the view to the container itself, and inflate
        // was called with attach false, so the view is added here exactly once.
        container.addView(layout)

        return layout
    }

    /**
     * Identity comparison works because instantiateItem returns the page view itself as its key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

}
