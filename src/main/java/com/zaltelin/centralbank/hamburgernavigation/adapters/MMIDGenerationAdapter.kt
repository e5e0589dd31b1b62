/*
 * Shows one row per account with its account number, MMID and a radio button, and checks the
 * button only on the row whose position equals selectedPosition. The secondary constructor sets
 * context, accounts and itemClickListener; context and itemClickListener are lateinit, so a row
 * cannot be inflated after the no-argument constructor until context is assigned. Each radio
 * button click is handed to DialogActionClickListener with this adapter, the row's holder, the
 * code 4 and that row's model. selectedPosition is public, and a change to it shows only on rows
 * that are rebound.
 */
package com.zaltelin.centralbank.hamburgernavigation.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.hamburgernavigation.model.MMIDAccountModel
import unnamed.DialogActionClickListener

class MMIDGenerationAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var context: Context
    lateinit var itemClickListener: ItemClickListener
    var accounts: ArrayList<MMIDAccountModel>? = null
    /**
     * -1 matches no position, so no radio button starts checked.
     */
    var selectedPosition: Int = -1

    constructor(
        context: FragmentActivity,
        accounts: ArrayList<MMIDAccountModel>?,
        listener: ItemClickListener
    ) : this() {
        this.accounts = accounts
        this.context = context
        itemClickListener = listener
    }

    override fun getItemCount(): Int = if (accounts != null) accounts!!.size else 0

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Every position gets its own view type, so a holder is only recycled back into the same
     * position; onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int = position


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        // No bind happens for a null list because getItemCount then returns 0.
        val field = accounts!![holder.adapterPosition]

        val accountNo = field.accountNo
        holder.accountNoView.text = accountNo

        val mmid_no = field.mmid_no
        holder.mmidView.text = mmid_no

        // The check state is set on every bind, so a recycled holder never keeps another row's
        // tick.
        val isChecked = position == selectedPosition
        holder.radioButton.isChecked = isChecked
        holder.radioButton.setOnClickListener(
            DialogActionClickListener(
                this,
                holder,
                4,
                field
            )
        )

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated without a parent, so the params below set its full width and content
        // height.
        val view = View.inflate(context, R.layout.mmidgenerationitem, null)
        val layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        view.layoutParams = layoutParams
        return ViewHolder(view)
    }

    interface ItemClickListener


    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val accountNoView: TextView
        val mmidView: TextView
        val radioButton: RadioButton


        init {
            accountNoView = view.findViewById<TextView>(R.id.tv_3)
            mmidView = view.findViewById<TextView>(R.id.tv_4)
            radioButton = view.findViewById<RadioButton>(R.id.tv_title)
        }
    }

}
