/*
 * Shows a nullable list of PayBillDetailsModel key/value pairs as rows. Values whose key names an
 * amount, fee or tax get a rupee sign in front.
 */
package com.zaltelin.centralbank.fundTransfer.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.dashboard.model.PayBillDetailsModel

class PayeeDetailsAdapter(
    context: FragmentActivity,
    val details: ArrayList<PayBillDetailsModel>?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val context: Context

    override fun getItemCount(): Int {
        // A null list counts as empty. onBindViewHolder is then never called, so the details!!
        // there only runs on a non-null list.
        return details?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder

        val billDetailsModel: PayBillDetailsModel = details!![position]
        // Key matching ignores case, so 'total amount' and 'Total Amount' both get the prefix. For
        // example, key Bill Amount with value 150.00 shows the rupee sign, a space and 150.00.
        // Keys outside this set show the value as stored.
        if (billDetailsModel.key.equals("Bill Amount", ignoreCase = true)
            || billDetailsModel.key.equals("Customer Convenience Fee", ignoreCase = true)
            || billDetailsModel.key.equals("Total Amount", ignoreCase = true)
            || billDetailsModel.key.equals("SGST", ignoreCase = true)
            || billDetailsModel.key.equals("CGST", ignoreCase = true)
            || billDetailsModel.key.equals("Amount", ignoreCase = true)
            || billDetailsModel.key.equals("Beneficiary Limit", ignoreCase = true)
            || billDetailsModel.key.equals("BOU Convenience Fee", ignoreCase = true)
        ) {
            viewHolder.key.text = billDetailsModel.key
            viewHolder.value.text = "\u20B9 " + billDetailsModel.value
        } else {
            viewHolder.key.text = billDetailsModel.key
            viewHolder.value.text = billDetailsModel.value
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without a parent, so RecyclerView layout params are set by hand to fill the
        // width and wrap the height.
        val view = View.inflate(context, R.layout.bbps_paybill_details_cell_item, null)
        view.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        return ViewHolder(view)
    }

    internal inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var key: TextView = view.findViewById(R.id.tv_key)
        var value: TextView = view.findViewById(R.id.tv_val)

    }

    init {
        this.context = context

    }
}
