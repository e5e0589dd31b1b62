/*
 * Lists nominee names in a RecyclerView, with views looked up by id once in each ViewHolder. A tap
 * on a row's logo card builds an ItemClickListener from this adapter, the row position and the
 * code 16. The nominee list may be null, in which case the list shows no rows.
 */
package com.zaltelin.centralbank.vas.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.ItemClickListener
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.vas.models.ManageNomineeListModel

class ManageNomineeListAdapter(context: FragmentActivity?, nominees: ArrayList<ManageNomineeListModel>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val context: Context?
    var nominees: ArrayList<ManageNomineeListModel>? = ArrayList<ManageNomineeListModel>()
    var listener: SelectListener? = null

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nomineeNameView: TextView
        val logoCardView: CardView

        init {
            nomineeNameView = view.findViewById<View>(R.id.nomineeNameValue) as TextView
            logoCardView = view.findViewById<View>(R.id.logoCardView) as CardView
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so the bind method is not reached with a null list.
        return nominees?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).nomineeNameView.text = nominees!![position].nomineeName

        // The listener is rebuilt on every bind, so a recycled card reports the position of its
        // current row.
        holder.logoCardView.setOnClickListener(ItemClickListener(this,position,16))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // With a null root, the layout's own root size attributes are dropped, so the layout
        // params set just below make each row fill the width and wrap its height.
        val view = View.inflate(context, R.layout.manage_nominee_list_item, null)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(view)
    }

    /**
     * Property initializers and init blocks run in textual order, so this block runs after the
     * default list above has been assigned.
     */
    init {
        this.context = context
        this.nominees = nominees
    }

    interface SelectListener
}
