/*
 * Lists Sukanya account details in a RecyclerView, one row per SukanyaAccountDetail showing its
 * product description, account number, total balance and available balance. Rows are inflated in
 * onCreateViewHolder, and the inner ViewHolder finds their text views once. onBindViewHolder fills
 * them for each position.
 */
package com.zaltelin.centralbank.fundTransfer.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.fundTransfer.model.SukanyaAccountDetail

class SukanyaDetailsAdapter(
    context: FragmentActivity,
    details: ArrayList<SukanyaAccountDetail>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is the caller's own list, not a copy, and its size is the item count.
     */
    val details: ArrayList<SukanyaAccountDetail>
    override fun getItemCount(): Int {
        return details.size
    }

    val context: Context

    init {
        this.context = context
        this.details = details
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A null parent leaves the inflated view without layout params, so the next line gives it
        // full width and content-wrapping height.
        val v = View.inflate(context, R.layout.sukanya_list_item, null)
        v.layoutParams =
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only this ViewHolder.
        val viewHolder = holder as ViewHolder
        val dataObj = details[position]
        viewHolder.productDescription.text = dataObj.productDescription
        viewHolder.accountNumber.text = dataObj.accountNo
        viewHolder.totalBalance.text = dataObj.totalBalance
        viewHolder.availableBalance.text = dataObj.availableBalance
    }

    /**
     * Caches the four text views of a row so they are not looked up again on each bind.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val productDescription: TextView
        val accountNumber: TextView
        val totalBalance: TextView
        val availableBalance: TextView

        init {
            productDescription = view.findViewById(R.id.tv_product_description)
            accountNumber = view.findViewById(R.id.tv_acc_num)
            totalBalance = view.findViewById(R.id.tv_total_bal)
            availableBalance = view.findViewById(R.id.tv_available_balance)
        }
    }
}
