/*
 * Fills locker rows with the account number, locker number and account type, and puts the model's
 * branchNumber into the view for the nomination-required value. Each row's view button gets an
 * ItemClickListener built from this adapter, the row's position and the code 10. A null lockers
 * list gives zero rows. The listener property holds a SelectedListener that nothing in this class
 * calls.
 */
package com.zaltelin.centralbank.hamburgernavigation.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.hamburgernavigation.model.LockerInfoModel
import app.ui.ItemClickListener
import java.util.ArrayList

class ViewLockerNominationAdapter(
    private val context: FragmentActivity,
    val lockers: ArrayList<LockerInfoModel>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: SelectedListener? = null
    override fun getItemCount(): Int = if (lockers != null) lockers.size else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        // Uses the position argument, not adapterPosition as the other adapters here do.
        val field = lockers!![position]

        val acctNo = field.lockerAccountnumber
        holder.accountNumber.text = acctNo

        val lockerNo = field.lockerNumber
        holder.lockerNumber.text = lockerNo

        val accountType = field.accountType
        holder.accountType.text = accountType

        // The nomination-required view shows branchNumber, not a nomination field.
        val nomRequired = field.branchNumber
        holder.nominationRequired.text = nomRequired


        // The position stored here is the one at bind time; it changes only when this row is
        // rebound.
        val vClickListener = ItemClickListener( this,position, 10)
        holder.viewButton.setOnClickListener(vClickListener)

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = View.inflate(context, R.layout.item_view_locker_nomination, null)
        val layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        view.layoutParams = layoutParams
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val viewButton: Button
        val accountNumber: TextView
        val lockerNumber: TextView
        val accountType: TextView
        val nominationRequired: TextView


        init {
            viewButton = view.findViewById<Button>(R.id.btnView)
            accountNumber = view.findViewById<TextView>(R.id.tvAcctNoVal)
            lockerNumber = view.findViewById<TextView>(R.id.tvLockerNoVal)
            accountType = view.findViewById<TextView>(R.id.tvAcctTypeVal)
            nominationRequired = view.findViewById<TextView>(R.id.tvNomRequiredVal)


        }

    }

    interface SelectedListener {
    }
}
