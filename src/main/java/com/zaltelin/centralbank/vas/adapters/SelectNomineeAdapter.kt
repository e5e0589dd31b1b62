/*
 * Shows one checkbox per ManageNomineeListModel, labelled with nomineeName and checked from
 * isselected. The text color tells selected rows from unselected ones. One listener field sits
 * behind two alias properties. setAccounts replaces the list and redraws every row, and each
 * checkbox forwards its changes to a CheckedChangeDispatcher built from the row position, the code
 * 2 and this adapter.
 */
package com.zaltelin.centralbank.vas.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.CheckedChangeDispatcher
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.databinding.SelectAccountForNomineeAdapterItemBinding
import com.zaltelin.centralbank.utils.APP
import com.zaltelin.centralbank.vas.models.ManageNomineeListModel

class SelectNomineeAdapter(app: APP, accounts: ArrayList<ManageNomineeListModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: AccountSelectListener? = null

    /** The screens' other names for [listener]. */
    var accountSelectListener: AccountSelectListener?
        get() = listener
        set(value) { listener = value }
    /**
     * Reads and writes the same listener field, so setting any of the three names replaces the
     * value seen through the others.
     */
    var androidListener: AccountSelectListener?
        get() = listener
        set(value) { listener = value }

        val context: Context
        /**
         * Without this name, the generated setter setAccounts(ArrayList) would clash on the JVM
         * with the setAccounts method below. Assigning through this setter does not notify the
         * list.
         */
        @set:JvmName("assignAccounts")
        var accounts: ArrayList<ManageNomineeListModel>

        init {
            // The APP passed in is kept as the context used for the text colors.
            context = app
            this.accounts = accounts
        }

        fun setAccounts(accountForNomineeList: ArrayList<ManageNomineeListModel>) {
            accounts = accountForNomineeList
            // notifyDataSetChanged makes every visible row bind again from the new list.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return accounts.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val binding = (holder as ViewHolder).binding
                binding.cbAccForNominee.text = accounts[position].nomineeName
                val ch = binding.cbAccForNominee
                // The listener is cleared before setChecked, so checking a recycled box in code
                // does not fire the dispatcher left over from the row it showed before.
                ch.setOnCheckedChangeListener(null)
                ch.setChecked(accounts[position].isselected)
                if (accounts[position].isselected) {
                    ch.setTextColor(context.resources.getColor(R.color.color_tex_gray))
                } else {
                    ch.setTextColor(context.resources.getColor(R.color.gray_disable))
                }
                // A new dispatcher is attached after the state is set, so only user changes reach
                // it, along with this row's current position.
                ch.setOnCheckedChangeListener(CheckedChangeDispatcher(position,2, this))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = SelectAccountForNomineeAdapterItemBinding.inflate(LayoutInflater.from(parent.context),parent)
            return ViewHolder(binding)
        }

        inner class ViewHolder(public val binding: SelectAccountForNomineeAdapterItemBinding) : RecyclerView.ViewHolder(binding.root){

        }


        interface AccountSelectListener {
            /**
             * Receives the whole account list rather than a single row.
             */
            fun onAccountsSelected(accounts: ArrayList<ManageNomineeListModel>)
        }
}
