/*
 * Binds a list of AccountModel rows into account cells that show a prefixed account number, a
 * balance and a label for that balance. onCreateViewHolder inflates all_account_cell_new_item at
 * full width, and the inner ViewHolder caches its four views. onBindViewHolder casts each element
 * of the untyped list to AccountModel, builds the number text from the subtype or the type code,
 * shows the balance or a mask, and picks the label from the type-code prefix. Row clicks go to a
 * ListItemClickListener built with this adapter, which also implements CustomDialogClick with
 * empty callbacks.
 */
package com.zaltelin.centralbank.dashboard.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.dashboard.model.AccountModel
import com.zaltelin.centralbank.fundTransfer.listeners.GetDataFromChildContainer
import com.zaltelin.centralbank.fundTransfer.model.FundTransferModel
import com.zaltelin.centralbank.utils.Constants
import com.zaltelin.centralbank.utils.CustomDialogClick
import com.zaltelin.centralbank.utils.Utilities
import app.ui.ListItemClickListener

/**
 * accountsList is typed ArrayList<*>, so every element must be an AccountModel or the cast in
 * onBindViewHolder throws. The mGetDataFromChildContainer and view parameters are not stored.
 */
class AccountsAdapter(mGetDataFromChildContainer: GetDataFromChildContainer, val context: Context, val accountsList: ArrayList<*>, view: View) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CustomDialogClick {
    var position = 0
    val sourceType: String? = "Accounts"
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val `object` = accountsList[position]
        var accNum: String? = ""
        var accType: String? = ""
        var balance: String? = ""
        var accTypeCode: String? = ""
        val accountsModel = `object` as AccountModel
        // accNum must be non-null here, or the !! throws before anything is bound.
        accNum = accountsModel.accNum!!
        // The subtype checks are case-sensitive, and a null subtype counts as empty. For example,
        // "Fixed Deposit Plus" gets the "FD -  " prefix, while "fixed deposit" falls through to
        // the type-code branch.
        val sppUser = accountsModel.accSubType.orEmpty().contains("Recurring Deposit", ignoreCase = false)
        if (sppUser) viewHolder.tvAccountNo.text = "RD -  " + Utilities.C(accNum) else if (accountsModel.accSubType.orEmpty().contains("Fixed Deposit", ignoreCase = false)) viewHolder.tvAccountNo.text = "FD -  " + Utilities.C(accNum) else {
            var actype_tmp = ""
            actype_tmp = accountsModel.accTypeCode!!
            // Five codes are shortened: HSS becomes SA, CAA becomes CA, TDA becomes TD, LNA
            // becomes LA and CCA becomes CC. OD, PPF, SCSS, MS and any unlisted code keep their
            // own text, so "XYZ" shows as "XYZ -  " followed by Utilities.C(accNum). This branch
            // needs a non-null accTypeCode because of the !! above.
            if ((actype_tmp == "HSS")) {
                actype_tmp = "SA"
            } else if ((actype_tmp == "CAA")) {
                actype_tmp = "CA"
            } else if ((actype_tmp == "TDA")) {
                actype_tmp = "TD"
            } else if ((actype_tmp == "LNA")) {
                actype_tmp = "LA"
            } else if ((actype_tmp == "CCA")) {
                actype_tmp = "CC"
            } else if ((actype_tmp == "OD")) {
                actype_tmp = "OD"
            } else if (actype_tmp == "PPF") {
                actype_tmp = "PPF"
            } else if (actype_tmp == "SCSS") {
                actype_tmp = "SCSS"
            } else if (actype_tmp == "MS") {
                actype_tmp = "MS"
            }
            viewHolder.tvAccountNo.text = StringBuilder().append(actype_tmp).append(" -  ").append(Utilities.C(accNum)).toString()
        }
        accType = accountsModel.accType
        accNum = accountsModel.accNum
        balance = accountsModel.balance
        accTypeCode = accountsModel.accTypeCode
        if (balance != null && !balance.startsWith("--") && balance?.length?.compareTo(0) ?: 0 > 0) viewHolder.tvAccountBal.text = Utilities.m(if (balance!!.length == 0) 0.0 else balance.toDouble()) else viewHolder.tvAccountBal.text = "XXXX"
        // The row opens its account (ListItemClickListener 1 records the position captured at bind time).
        viewHolder.cellAccount.setOnClickListener(ListItemClickListener(this, accountsModel, position, 1))
        // This branch reads the shared FundTransferModel instance. It greys out the number and the
        // balance when the payee account contains this account number, ignoring case, and it runs
        // only when sourceType equals "From".
        if (sourceType != null) {
            if (sourceType == "From") {
                val fundTransferModel: FundTransferModel? = FundTransferModel.getInstance()
                if (fundTransferModel != null) {
                    val payeeAccount = fundTransferModel.payeeAccount
                    if (payeeAccount != null && payeeAccount.contains(accountsModel.accNum!!, ignoreCase = true)) {
                        viewHolder.tvAccountBal.setTextColor(context.getResources().getColor(R.color.colorDarkerGrey))
                        viewHolder.tvAccountNo.setTextColor(context.getResources().getColor(R.color.colorDarkerGrey))
                    }
                }
            }
        }
        // The first matching prefix wins: LNA gives the outstanding label; HSS, CAA, TDA and MS
        // give the available label; OD and CCA give the current label. For example, "CCA01" shows
        // the current-balance label, and any other code shows the literal "Account Number".
        if (accTypeCode != null && (accTypeCode!!.startsWith("LNA"))) {
            viewHolder.tvAccountType.text = context.getString(R.string.str_outstanding_balance)
        } else if (accTypeCode != null && (accTypeCode!!.startsWith("HSS") || (accTypeCode!!.startsWith("CAA")) || (accTypeCode!!.startsWith("TDA")) || (accTypeCode!!.startsWith("MS")))) {
            viewHolder.tvAccountType.text = context.getString(R.string.str_available_balance)
        } else if (accTypeCode != null && ((accTypeCode!!.startsWith("OD")) || (accTypeCode!!.startsWith("CCA")))) {
            viewHolder.tvAccountType.text = context.getString(R.string.str_current_balance)
        } else {
            viewHolder.tvAccountType.text = "Account Number"
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with no parent leaves the root without RecyclerView layout params. So the next
        // two lines set full-width, wrap-height params explicitly.
        val itemView: View = View.inflate(context, R.layout.all_account_cell_new_item, null)
        val lp: RecyclerView.LayoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        itemView.layoutParams = lp
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return accountsList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvAccountNo: TextView
        val tvAccountBal: TextView
        val tvAccountType: TextView
        val cellAccount: LinearLayout

        init {
            tvAccountNo = itemView.findViewById<TextView>(R.id.tvAccountNumber)
            tvAccountBal = itemView.findViewById<TextView>(R.id.tvAccountBalance)
            tvAccountType = itemView.findViewById<TextView>(R.id.tvAccountType)
            cellAccount = itemView.findViewById<LinearLayout>(R.id.cellAccount)
        }
    }

    /**
     * The dialog callbacks required by CustomDialogClick do nothing in this adapter.
     */
    override fun onPositiveClick(tag: Constants.ErrorDialogTag?) {}
    override fun onNegativeClick(tag: Constants.ErrorDialogTag?) {}
}
