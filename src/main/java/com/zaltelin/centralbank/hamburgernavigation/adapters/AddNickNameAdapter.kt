/*
 * Shows a list of accounts and their nicknames, one row per FetchNickNameModel in items. Each bind
 * fills the account number, name, type and branch, then chooses which nickname to show, and its
 * style, from the item's update flag. Row clicks go to an ItemClickListener built from this
 * adapter and the row position. nicknameListener is only stored here, and nothing in this class
 * calls it.
 */
package com.zaltelin.centralbank.hamburgernavigation.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.ItemClickListener
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.hamburgernavigation.model.FetchNickNameModel

/**
 * items is read on every bind and every count, so after replacing or changing it, a matching
 * notify call is needed for the list to redraw.
 */
class AddNickNameAdapter(
    val context: Context,
    var items: ArrayList<FetchNickNameModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var nicknameListener: NicknameSelectListener? = null

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val accountNumberView: TextView = view.findViewById(R.id.accNumVal)
        val accountNameView: TextView = view.findViewById(R.id.accNameVal)
        val accountTypeView: TextView = view.findViewById(R.id.accTypeVal)
        val branchView: TextView = view.findViewById(R.id.accBranchVal)
        val nicknameLabel: TextView = view.findViewById(R.id.someid)
        val nicknameView: TextView = view.findViewById(R.id.accNickNameVal)
        val rootLayout: ConstraintLayout = view.findViewById(R.id.cl_root)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with no parent drops the row's own root layout params, so full-width,
        // wrap-height params are set by hand. Without them the row could size to its content.
        val layoutView = View.inflate(context, R.layout.fetchnicknameitem, null)
        layoutView.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        return ViewHolder(layoutView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, rootPos: Int) {
        holder as ViewHolder
        val position = rootPos
        val item = items[position]
        val accountNumber = item.accountNumber
        holder.accountNumberView.setText(accountNumber)
        holder.accountNameView.setText(item.accountName?.trim())
        holder.accountTypeView.setText(item.accountType)
        holder.branchView.setText(item.branch)

        val nicknameLabel = holder.nicknameLabel
        val nicknameView = holder.nicknameView
        val updatedNickname = item.updatedNickname

        // The updated nickname is used only when it is flagged and non-empty. For example,
        // isNicknameUpdated true with an empty updatedNickname falls to the else branch and shows
        // accountNickname in normal gray.
        if (item.isNicknameUpdated && !updatedNickname.isNullOrEmpty()) {
            nicknameView.setText(updatedNickname.trim())
            nicknameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            nicknameLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            nicknameLabel.setTextColor(ContextCompat.getColor(context, R.color.colorSecondary))
            nicknameView.setTextColor(ContextCompat.getColor(context, R.color.colorSecondary))
        } else {
            nicknameView.setText(item.accountNickname?.trim())
            // Typeface and colors are reset in this branch as well, because rows are recycled. A
            // holder last bound to an updated item would otherwise stay bold and colored.
            nicknameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            nicknameLabel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            nicknameLabel.setTextColor(ContextCompat.getColor(context, R.color.color_tex_gray))
            nicknameView.setTextColor(ContextCompat.getColor(context, R.color.color_tex_gray))
        }

        // A new listener is made on each bind so that it carries this row's position. The whole
        // row layout is the click target, not a single field.
        holder.rootLayout.setOnClickListener(ItemClickListener(this, position, 7))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    interface NicknameSelectListener
}
