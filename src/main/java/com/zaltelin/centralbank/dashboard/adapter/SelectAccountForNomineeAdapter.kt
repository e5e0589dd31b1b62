/*
 * Shows each fetched account as a checkbox labelled with its short name and number, and keeps the
 * checked state in the model's isselected flag. Checking or unchecking a box writes the flag back
 * and rebinds the row so that its text colour follows the selection.
 */
package com.zaltelin.centralbank.dashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.dashboard.model.FetchAccountForNomineeResponseModel
import com.zaltelin.centralbank.databinding.SelectAccountForNomineeAdapterItemBinding
import com.zaltelin.centralbank.utils.APP

class SelectAccountForNomineeAdapter(
    context: APP,
    val accounts: ArrayList<FetchAccountForNomineeResponseModel>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val context: Context = context

    interface AccountSelectListener {

    }

    var listener: AccountSelectListener? = null

    override fun getItemCount(): Int {
        return accounts!!.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        val binding = SelectAccountForNomineeAdapterItemBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        viewHolder = ViewHolder(binding)
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ViewHolder
        val binding = holder.binding
        // For example, short name Savings and number 1234 give "Savings A/c - 1234".
        binding.cbAccForNominee.text =
            accounts!![position].accountShortName + " A/c - " + accounts!![position].accountno
        // The old listener is removed before isChecked is set. Otherwise, restoring the state of a
        // recycled row would fire a listener bound to another position and overwrite that
        // account's flag.
        binding.cbAccForNominee.setOnCheckedChangeListener(null)
        binding.cbAccForNominee.isChecked = accounts!![position].isselected
        // Selected accounts get color_tex_gray text; unselected accounts get gray_disable.
        if (accounts!![position].isselected) binding.cbAccForNominee.setTextColor(
            context.resources.getColor(
                R.color.color_tex_gray
            )
        ) else binding.cbAccForNominee.setTextColor(context.resources.getColor(R.color.gray_disable))
        binding.cbAccForNominee.setOnCheckedChangeListener { _, isChecked ->
            accounts[position].isselected = isChecked
            // Rebinding the row reapplies the text colour for the new state.
            notifyItemChanged(position)
        }
    }

    inner class ViewHolder(val binding: SelectAccountForNomineeAdapterItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
