/*
 * Shows saved favourite transfers as rows of payer account, payee account, amount and processing
 * code, each row with a transfer button and a remove button. Rows come from a nullable list of
 * TxnHistoryModel, which must be non-null by the time the RecyclerView asks for its size or binds
 * a row. Button clicks go to listener objects built with this adapter, the bound position and a
 * distinct constant: 1 for transfer and 2 for remove.
 */
package com.zaltelin.centralbank.dashboard.adapter

import app.ui.ItemClickListener
import app.ui.ListItemClickListener
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.dashboard.model.TxnHistoryModel

class FavTransactionsAdapter( context: FragmentActivity, val transactions: ArrayList<*>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var listener: UpdateFavouriteListener
    val context: Context =context
    /**
     * Inflating with a null parent drops the root's layout_ attributes, so width MATCH_PARENT and
     * height WRAP_CONTENT are set here by hand.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val inflatedView = View.inflate(context, R.layout.fav_transfer_list_item, null)
        val layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        inflatedView.layoutParams = layoutParams
        return ViewHolder(inflatedView)
    }
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val fromAccount: TextView = view.findViewById(R.id.tv_from_account_val)
        val toAccount: TextView = view.findViewById(R.id.tv_to_account_val)
        val amount: TextView = view.findViewById(R.id.tv_amount_val)
        val transferType: TextView = view.findViewById(R.id.tv_transfer_type_val)
        val toAccountLabel: TextView = view.findViewById(R.id.tv_to_account)
        val transferButton: Button = view.findViewById(R.id.btnTransfer)
        val removeButton: Button = view.findViewById(R.id.btnRemove)
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewHolder = holder as ViewHolder
        // Each element must be a TxnHistoryModel, or the cast throws ClassCastException.
        val transactionModel = transactions!![position] as TxnHistoryModel
        viewHolder.fromAccount.text = transactionModel.payerAccount
        // An empty payee account switches the row to the MMID label with NA as its value; any
        // other payee account is shown under the To Account label.
        val isMmid=transactionModel.payeeAccount.equals("")
        if(isMmid){
          viewHolder.toAccountLabel.text="MMID"
          viewHolder.toAccount.text="NA"
        }else{
            viewHolder.toAccountLabel.text="To Account"
            viewHolder.toAccount.text=transactionModel.payeeAccount
        }
        // The amount is shown as a fixed escaped prefix and a space followed by the model's value,
        // with no number formatting of its own.
        viewHolder.amount.text="\u20B9 " + transactionModel.amount
        viewHolder.transferType.text=transactionModel.processingCode
        // The position is captured at bind time, so it goes stale if rows move without a rebind.
        viewHolder.transferButton.setOnClickListener(ItemClickListener(this, position, 1))
        viewHolder.removeButton.setOnClickListener(ListItemClickListener(this, viewHolder, position, 2))

    }

    override fun getItemCount(): Int {
        return transactions!!.size
    }

    interface UpdateFavouriteListener {
        }

}
