/*
 * Shows passbook transactions in a RecyclerView, one row per TransactionDataClass.
 * onCreateViewHolder inflates a row, and its ViewHolder caches the text views. onBindViewHolder
 * formats the epoch-millisecond date and decrypts amount, balance, description and type with a key
 * derived from the app instance. It colours type and amount by whether the type contains DR.
 * Binding the last row writes its position into the MPassbookFragment held as
 * onBottomReachedListener.
 */
package com.zaltelin.centralbank.vas.mpassbook.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.utils.EncryptionUtils
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.mpassbook.TransactionDataClass
import com.zaltelin.centralbank.vas.mpassbook.fragment.MPassbookFragment
import java.text.SimpleDateFormat
import java.util.Date

class PassbookListAdapter(context: FragmentActivity?, private val items: List<TransactionDataClass>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val context: Context?
    interface OnBottomReachedListener

    /**
     * Must be set to an MPassbookFragment before the last row is bound, since onBindViewHolder
     * casts it with !! there.
     */
    var onBottomReachedListener: OnBottomReachedListener? = null
    init {
        this.context = context

    }

    override fun getItemCount(): Int {
        // items must be non-null, because a null list throws here.
        return items!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewHolder = holder as ViewHolder
        val transactionItems = items!![position]

        // trxDate must hold epoch milliseconds as digits, or toLong throws NumberFormatException.
        // For example, "0" becomes 01/01/1970 in a time zone at or ahead of UTC, since formatting
        // uses the device's default zone.
        val dateFormat = SimpleDateFormat("dd/MM/yyyy")
        val dateObj = Date(items[position].trxDate.toLong())
        viewHolder.dateText.text = dateFormat.format(dateObj)

        // Amount decryption
        val amount = transactionItems.amount
        // Every field below uses the same key: the first 16 characters of the string
        // Utilities.digest returns for the app instance with "SHA256".
        var decryptedKey =
            Utilities.digest(APP.getInstanceOrThrow(), "SHA256").substring(0, 16)
        var decryptedValue = EncryptionUtils.decrypt(amount, decryptedKey)
        viewHolder.amountText.text = decryptedValue




        // Balance decryption
        var balanceEncryted = transactionItems.balance
        var tempKey =
            Utilities.digest(APP.getInstanceOrThrow(), "SHA256").substring(0, 16)
        var balanceValue = EncryptionUtils.decrypt(balanceEncryted, tempKey)
        viewHolder.balanceText.text = balanceValue
        viewHolder.balanceText.setTextColor(Color.parseColor("#07C11D"))

        // Remark decryption
        var transRemarks = transactionItems.description
        var remarksKey =
            Utilities.digest(APP.getInstanceOrThrow(), "SHA256").substring(0, 16)
        var remarksValue = EncryptionUtils.decrypt(transRemarks, remarksKey)
        viewHolder.remarksText.text = remarksValue


        // Transaction type decryption //
        val transType = transactionItems.trnType
        var transTypeKey =
            Utilities.digest(APP.getInstanceOrThrow(), "SHA256").substring(0, 16)
        var transTypeValue = EncryptionUtils.decrypt(transType, transTypeKey)
        viewHolder.typeText.text=transTypeValue

        var transTypeKey2 =
            Utilities.digest(APP.getInstanceOrThrow(), "SHA256").substring(0, 16)
        // Decrypts the type again and requires a non-null result. A decrypted type containing DR,
        // such as "DR", turns type and amount red, and anything else turns them green.
        val contains2 = EncryptionUtils.decrypt(transType, transTypeKey2)!!.contains("DR")
        if (contains2) {
            viewHolder.typeText.setTextColor(Color.parseColor("#FF0000"))
            viewHolder.amountText.setTextColor(Color.parseColor("#FF0000"))
        } else {
            viewHolder.typeText.setTextColor(Color.parseColor("#07C11D"))
            viewHolder.amountText.setTextColor(Color.parseColor("#07C11D"))
        }

        // Only the last row, at position items.size - 1 (4 in a list of 5), records its position
        // as the fragment's scrollPosition.
        if (position == items.size - 1) {

            val mPassbookFragment = onBottomReachedListener!! as MPassbookFragment
            Utilities.logMessage("Bottom  scrolledpostion =>",position.toString())
            mPassbookFragment.scrollPosition = position
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with a null parent drops the XML root's layout params. Width MATCH_PARENT and
        // height WRAP_CONTENT are therefore set here by hand.
        var view = View.inflate(context, R.layout.passbook_cell_item, null)
        view.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        return ViewHolder(view)
    }

    inner class ViewHolder(viewItem: View) : RecyclerView.ViewHolder(viewItem) {
        val dateText: TextView = viewItem.findViewById<View>(R.id.textView4) as TextView
        val typeText: TextView = viewItem.findViewById<View>(R.id.textView6) as TextView
        val amountText: TextView = viewItem.findViewById<View>(R.id.textView8) as TextView
        val balanceText: TextView = viewItem.findViewById<View>(R.id.textView7) as TextView
        val remarksText: TextView = viewItem.findViewById<View>(R.id.tv_remarks) as TextView

        val layout = viewItem.findViewById<View>(R.id.frontLayoutPayee) as ConstraintLayout
    }

}
