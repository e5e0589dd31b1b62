package com.zaltelin.centralbank.account.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.utils.Utilities
import app.ui.ActionClickListener
import app.ui.PasswordVisibilityListener

/**
 * Pager with one account card per AccountModel, in list order.
 */
class StatementViewPagerAdapter(val mContext: Context, private val items: ArrayList<AccountModel>) : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The root of account_pager_item must be a ConstraintLayout. Otherwise this cast, and the
        // one in isViewFromObject, throws ClassCastException.
        container.removeView(obj as ConstraintLayout)
    }

    override fun getCount(): Int {
        return items.size
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables", "ClickableViewAccessibility")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = LayoutInflater.from(mContext)!!
        val view = layoutInflater.inflate(R.layout.account_pager_item, container, false)!!
        val item = items[position]

        val cardView: CardView = view.findViewById(R.id.card_view_acc)
        val tvAccountBalance = view.findViewById<TextView>(R.id.tvAccountBalance)
        val tvAccType = view.findViewById<TextView>(R.id.tvAccType)
        val tvAccountNumber = view.findViewById<TextView>(R.id.tvAccountNumber)
        val btnFundTransfer = view.findViewById<Button>(R.id.btnFundTransfer)
        val tvType = view.findViewById<TextView>(R.id.tvType)
        val cbToggle: CheckBox = view.findViewById<CheckBox>(R.id.cb_eye)


        val accountNumber = item.accNum
        val balance = item.balance

        if (balance != null && balance.isNotEmpty() && balance.isNotEmpty()) {
            tvAccountBalance.setText(Utilities.formatCurrency(balance.toDouble()))
        } else {
            tvAccountBalance.setText("XXXXX")
        }
        // The account number is shown masked at first. The eye checkbox below switches it using
        // the unmasked number.
        tvAccountNumber.setText(Utilities.maskAccountNumber(accountNumber))

        val accTypeCode = item.accTypeCode
        // Account types whose code contains "TDA" get no fund-transfer button and are labelled
        // with the sub type instead of the type.
        if (accTypeCode != null && accTypeCode.contains("TDA")) {
            btnFundTransfer.setVisibility(View.GONE)
            tvAccType.text = "${item.accSubType} Number"
        } else {
            btnFundTransfer.setVisibility(View.VISIBLE)
            tvAccType.text = "${item.accType} Number"
        }

        // These prefix checks ignore case. For OD and CCA accounts, the ledger balance replaces
        // the balance shown above.
        if (accTypeCode?.startsWith("LNA",true) == true) {
            tvType.text = mContext.resources.getString(R.string.str_total_outstanding_loan_amount)
        } else if (accTypeCode?.startsWith("OD",true) == true || accTypeCode?.startsWith("CCA",true) == true){
            tvType.text = mContext.getString(R.string.str_ledger_balance)
            val ledgerBal = item.ledgerBalance
            if (ledgerBal != null && ledgerBal.isNotEmpty() && ledgerBal.isNotEmpty()) {
                tvAccountBalance.setText(Utilities.formatCurrency(ledgerBal.toDouble()))
            } else {
                tvAccountBalance.setText("XXXX")
            }
        }
        else{
            tvType.text = mContext.getString(R.string.str_available_balance)
        }

        // The listener gets the raw accountNumber so it can reveal or mask the number text.
        cbToggle.setOnClickListener(PasswordVisibilityListener(
            cbToggle,
            tvAccountNumber,
            accountNumber
        )
        )

        btnFundTransfer.setOnClickListener(
            ActionClickListener(
                1,
                this,
                item
            )
        )

        // The view must be added to the container and returned as the key object, so that
        // isViewFromObject and destroyItem can match it.
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj as ConstraintLayout
    }
}
