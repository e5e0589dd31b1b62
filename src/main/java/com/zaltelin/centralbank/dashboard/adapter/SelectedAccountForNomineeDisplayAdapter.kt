/*
 * Lists accounts for display only. Each row shows the account's short name followed by " A/c ",
 * and its account number. No listeners are attached, and the list is never modified. The app
 * argument is not kept.
 */
package com.zaltelin.centralbank.dashboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltelin.centralbank.dashboard.model.FetchAccountForNomineeResponseModel
import com.zaltelin.centralbank.databinding.SelectedAccForNomineeDisplayAdapterItemBinding
import com.zaltelin.centralbank.utils.APP

class SelectedAccountForNomineeDisplayAdapter(
    app: APP,
    val accounts: ArrayList<FetchAccountForNomineeResponseModel>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return accounts!!.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // Inflating with the parent and attachToRoot false gives the row its layout params, and
        // RecyclerView attaches the row itself later.
        val binding = SelectedAccForNomineeDisplayAdapterItemBinding.inflate(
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
        binding.tvAccType.text = accounts!![position].accountShortName + " A/c "
        // For example, short name Current and number 5678 put "Current A/c " in tvAccType and
        // "5678" in tvAccNo.
        binding.tvAccNo.text = accounts!![position].accountno.toString() + ""
    }

    inner class ViewHolder(val binding: SelectedAccForNomineeDisplayAdapterItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
