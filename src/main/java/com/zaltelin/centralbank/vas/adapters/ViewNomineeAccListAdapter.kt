/*
 * Lists accounts with their nominee status, and each row offers either an add-nominee button or a
 * view button. The constructor's list replaces the empty default in init, so a null list stays
 * null and getItemCount then reports zero rows. Each bind writes the account number and type,
 * picks which button is visible from viewFlag, and wires both buttons to the SelectListener with
 * the row position. The host maps that position back to its own list.
 */
package com.zaltelin.centralbank.vas.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.vas.models.NomineeAccListModel
import java.util.ArrayList

class ViewNomineeAccListAdapter(
    context: FragmentActivity,
    nominees: ArrayList<NomineeAccListModel>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val context: Context = context
    private var nominees: ArrayList<NomineeAccListModel>? = ArrayList()
    /**
     * Assigned directly by the host, and button taps reach it through a safe call, so they do
     * nothing while it is unset.
     */
    var selectListener: SelectListener? = null

    inner class ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * These views are looked up once per holder in init, so binding does not repeat
         * findViewById.
         */
        val accountNumberView: TextView
        val accountTypeView: TextView
        val nomineeRegisteredView: TextView
        val addNomineeButton: TextView
        val viewButton: TextView

        init {
            accountNumberView = view.findViewById(R.id.accNumValue)
            accountTypeView = view.findViewById(R.id.accTypeValue)
            nomineeRegisteredView = view.findViewById(R.id.nomineeRegVal)
            addNomineeButton = view.findViewById(R.id.add_nominee_btn)
            viewButton = view.findViewById(R.id.view_btn)
        }
    }

    /**
     * Overwrites the empty ArrayList default with the caller's list, which may be null.
     */
    init {
        this.nominees = nominees
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so RecyclerView never asks to bind a row for it.
        return if (nominees != null) nominees!!.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        // Binding is only requested for positions below a positive count, so nominees is non-null
        // here.
        val accountModel = nominees!![position]

        val accNumVal = accountModel.accountNo
        val accTypeVal = accountModel.accType
        // viewFlag "y" in either case counts as viewable, and any other value shows the add button
        // instead.
        val isViewable = accountModel.viewFlag.equals("y", true)
        val addListener = View.OnClickListener { selectListener?.onAddNominee(position) }
        val viewListener = View.OnClickListener { selectListener?.onViewNominee(position) }
        viewHolder.accountNumberView.text = accNumVal
        viewHolder.accountTypeView.text = accTypeVal
        val viewButton = viewHolder.viewButton
        val addNomineeButton = viewHolder.addNomineeButton

        // Exactly one of the two buttons is shown, and the other is set to GONE.
        if (isViewable) {
            addNomineeButton.visibility = View.GONE
            viewButton.visibility = View.VISIBLE
        } else {
            addNomineeButton.visibility = View.VISIBLE
            viewButton.visibility = View.GONE
        }
        // Both listeners are attached on every bind, but the hidden button is GONE and cannot
        // receive a tap.
        viewButton.setOnClickListener(viewListener)
        addNomineeButton.setOnClickListener(addListener)
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // The row is inflated with no parent, so width MATCH_PARENT and height WRAP_CONTENT are
        // set here by hand.
        val v: View = View.inflate(context, R.layout.addviewnomineeitem, null)
        val layoutParams: RecyclerView.LayoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        v.layoutParams = layoutParams
        return ViewHolder(v)
    }

    interface SelectListener {
        fun onViewNominee(position: Int)
        fun onAddNominee(position: Int)
    }

}
