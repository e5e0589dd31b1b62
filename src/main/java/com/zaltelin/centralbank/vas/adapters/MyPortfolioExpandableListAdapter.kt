/*
 * Supplies an expandable list of portfolio groups, each showing a name and a formatted total net
 * worth, with child rows showing an account balance, number and type. Child rows come from each
 * group's childList, except for redirect groups, which report no children and so cannot expand.
 * Both view methods reuse convertView and keep their looked-up views in a holder stored as the
 * view's tag. Group and child ids are just their positions, so hasStableIds returns false. Each
 * time a group header is bound, its colors are reset first and then its indicator is chosen from
 * the redirect flag, the hasChild flag and the expanded state.
 */
package com.zaltelin.centralbank.vas.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.databinding.MyPortfolioChildItemBinding
import com.zaltelin.centralbank.databinding.MyPortfolioGroupItemBinding
import com.zaltelin.centralbank.utils.Utilities
import com.zaltelin.centralbank.vas.models.MyPortfolioExpandedListModel
import com.zaltelin.centralbank.vas.models.ProtfolioChild

class MyPortfolioExpandableListAdapter(context: FragmentActivity, groups: ArrayList<MyPortfolioExpandedListModel>) :
    BaseExpandableListAdapter() {
    private val context: Context
    private val groups: ArrayList<MyPortfolioExpandedListModel>
    private val inflater: LayoutInflater

    override fun getChild(groupPosition: Int, childPosition: Int): ProtfolioChild {
        // childList must be non-null for any group whose children are asked for; otherwise the !!
        // throws.
        return groups[groupPosition].childList!![childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View? {
        var convertView : View? = convertView
        var holder: ItemViewHolder?

        if(convertView == null){
            // The view is inflated without a parent, so the list adds it itself.
            val binding = MyPortfolioChildItemBinding.inflate( inflater, null, false)
            convertView = binding.root

            holder = ItemViewHolder()
            holder.apply {
                holder.amount = binding.tvTrnsAmt
                holder.transId = binding.tvTransId
                holder.accType = binding.tvAccType
            }
            // Storing the holder as the tag lets a reused view skip the lookups; the else branch
            // depends on every convertView having been made here.
            convertView.setTag(holder)
        }else{
            holder = convertView.tag as ItemViewHolder
        }

        // accBalance must be non-null or the !! throws; it is converted to a Double before
        // formatting.
        holder!!.amount.text = Utilities.formatAmount(getChild(groupPosition, childPosition).accBalance!!.toDouble())

        holder.transId!!.text = getChild(groupPosition,childPosition).accNo
        holder.accType!!.text = getChild(groupPosition,childPosition).act_type

        return convertView
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // A redirect group reports zero children even when childList has items. Any other group
        // needs a non-null childList.
        return if (groups[groupPosition].isredirect) {
            0
        } else groups[groupPosition].childList!!.size
    }

    override fun getGroup(groupPosition: Int): MyPortfolioExpandedListModel {
        return groups[groupPosition]
    }

    override fun getGroupCount(): Int {
        return groups.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View? {
        var convertView : View? = convertView
        var holder: GroupViewHolder?

        if(convertView == null){
            val binding =  MyPortfolioGroupItemBinding.inflate(inflater,null,false)

            convertView = binding.root

            holder = GroupViewHolder()
            holder.apply {
                    holder.title = binding.tvGroupTitle
                    holder.networth = binding.tvTotalNetworth
                    holder.indicator = binding.imgGroupindicator
                    holder.layout = binding.root
            }

            convertView.setTag(holder)
        }else{
            holder = convertView.tag as GroupViewHolder
        }

        holder.title.text = getGroup(groupPosition).groupName
        holder.networth.text = Utilities.formatAmount(getGroup(groupPosition).totalNetworth!!.toDouble())
        // White background and black text are set before the branches, because a reused view may
        // come from an expanded group painted in colorPrimary.
        holder.layout.setBackgroundColor(context.resources.getColor(R.color.white))
        holder.title.setTextColor(context.resources.getColor(R.color.black))
        holder.networth.setTextColor(context.resources.getColor(R.color.black))
        // Redirect is checked first, so it wins over hasChild. The indicator uses the hasChild
        // flag, while the child count comes from childList, and only a group with hasChild set
        // that is not a redirect gets the open or close icon and the expanded colors.
        if (getGroup(groupPosition).isredirect) {
            holder.indicator.setImageDrawable(context.getDrawable(R.drawable.ic_redirect_link_icon))
        } else if (!getGroup(groupPosition).hasChild) {
            holder.indicator.setImageDrawable(context.getDrawable(R.drawable.ic_arrow_right_new))
        } else {
            if (isExpanded) {
                holder.layout.setBackgroundColor(context.resources.getColor(R.color.colorPrimary))
                holder.title.setTextColor(context.resources.getColor(R.color.white))
                holder.networth.setTextColor(context.resources.getColor(R.color.white))
                holder.indicator.setImageDrawable(context.getDrawable(R.drawable.ic_expandable_group_open))
            } else {
                holder.indicator.setImageDrawable(context.getDrawable(R.drawable.ic_expandable_group_close))
            }
        }

        return convertView
    }

    /**
     * Ids are positions, which change when the groups list changes, so they are not reported as
     * stable.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Its lateinit fields are set once, when a new group view is inflated, and are read on every
     * later bind.
     */
    inner class GroupViewHolder{
        lateinit  var title: TextView
        lateinit var networth: TextView
        lateinit var indicator: ImageView
        lateinit var layout: View
    }

    inner class ItemViewHolder {
        lateinit var amount: TextView
        lateinit var transId: TextView
        lateinit var accType: TextView
    }

    /**
     * LayoutInflater.from needs the context, so the inflater is built here next to it.
     */
    init {
        this.context = context
        this.groups = groups
        inflater = LayoutInflater.from(context)
    }
}
