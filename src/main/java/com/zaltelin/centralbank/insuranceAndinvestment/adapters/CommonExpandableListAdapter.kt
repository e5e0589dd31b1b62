/*
 * Feeds an ExpandableListView from a list of CommonExpandableListModel, one group per entry, with
 * the entry's childList as its child rows. Group rows use i_n_i_group_item and child rows use
 * i_n_i_child_item; each row keeps a view holder in its tag, so recycled views skip the id
 * lookups. A group reports children only when it is not a redirect and has hasChild set, so
 * redirect and childless groups never expand. The group row's icon and colours show whether the
 * group is a redirect, has no children, is expanded or is collapsed.
 */
package com.zaltelin.centralbank.insuranceAndinvestment.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import com.zaltelin.CentralBank.R
import com.zaltelin.centralbank.insuranceAndinvestment.models.CommonExpandableListModel

/**
 * The list is stored by reference, not copied, so later changes to it show up in the rows the
 * adapter builds.
 */
class CommonExpandableListAdapter(context: FragmentActivity, groupList: ArrayList<CommonExpandableListModel>) : BaseExpandableListAdapter() {
    private val groupList: ArrayList<CommonExpandableListModel>
    private val inflater: LayoutInflater
    private val context: Context

    init {
        this.context = context
        this.groupList = groupList
        inflater = LayoutInflater.from(context)
    }

    /**
     * childList!! throws when a group has no child list, so callers must stay below
     * getChildrenCount for that group.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        return groupList[groupPosition].childList!![childPosition]
    }

    /**
     * Child ids are only unique within one group, which fits hasStableIds returning false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View? {
        // A new row is inflated only when there is no view to recycle; a recycled view gets its
        // holder back from the tag.
        var convertView: View? = convertView
        val holder: ItemViewHolder
        if (convertView == null) {
            val view: View = inflater.inflate(R.layout.i_n_i_child_item, null)

            holder = ItemViewHolder()
            // A layout without tv_child_title fails at once with the resource name, not later with
            // a bare null pointer.
            holder.titleView = ViewBindings.findChildViewById(view, R.id.tv_child_title)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_child_title))
            view.setTag(holder)
            convertView = view
        } else {
            // The cast assumes the recycled view was built by this method.
            holder = convertView.getTag() as ItemViewHolder
        }
        val item = groupList[groupPosition].childList!![childPosition]

        holder.titleView!!.setText(item.childName)
        return convertView
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Example: isredirect=true and hasChild=true gives 0; isredirect=false and hasChild=true
        // with 3 children gives 3. hasChild=true with a null childList throws.
        return if (!groupList.get(groupPosition).isredirect && groupList.get(groupPosition).hasChild) groupList[groupPosition].childList!!.size else 0
    }

    override fun getGroup(groupPosition: Int): CommonExpandableListModel {
        return groupList[groupPosition]
    }

    override fun getGroupCount(): Int {
        return groupList.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View? {
        var convertView: View? = convertView
        val holder: GroupViewHolder
        if (convertView == null) {
            val view: View = inflater.inflate(R.layout.i_n_i_group_item, null)

            holder = GroupViewHolder()
            // The layout's root must be a ConstraintLayout, or this cast throws.
            holder.rootLayout = view as ConstraintLayout
            holder.indicatorView = ViewBindings.findChildViewById(view, R.id.img_groupindicator)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.img_groupindicator))
            holder.titleView = ViewBindings.findChildViewById(view, R.id.tv_group_title)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_group_title))
            view.setTag(holder)
            convertView = view
        } else {
            holder = convertView.getTag() as GroupViewHolder
        }
        // Background and text colour are reset on each bind, because a recycled row may still have
        // the expanded colours.
        holder.titleView!!.setText(getGroup(groupPosition).groupName)
        holder.rootLayout!!.setBackgroundColor(context.getResources().getColor(R.color.white))
        holder.titleView!!.setTextColor(context.getResources().getColor(R.color.black))
        // The checks run in order: the redirect icon comes first, even for a group with children,
        // then the childless arrow, then the expanded or collapsed state.
        if(getGroup(groupPosition).isredirect) {
            holder.indicatorView!!.setImageDrawable(context.getDrawable(R.drawable.ic_redirect_link_icon))
        }
        else if(!getGroup(groupPosition).hasChild) {
            holder.indicatorView!!.setImageDrawable(context.getDrawable(R.drawable.ic_arrow_right_new))
        } else if (isExpanded) {
            // Only an expanded group with children gets the primary background and white text.
            holder.rootLayout!!.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary))
            holder.titleView!!.setTextColor(context.getResources().getColor(R.color.white))
            holder.indicatorView!!.setImageDrawable(context.getDrawable(R.drawable.ic_expandable_group_open))
        } else {
            holder.indicatorView!!.setImageDrawable(context.getDrawable(R.drawable.ic_expandable_group_close))
        }
        return convertView
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Child rows accept clicks, so the list's child click listener fires for them.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    inner class GroupViewHolder {
        var titleView: TextView? = null
        var indicatorView: ImageView? = null
        var rootLayout: ConstraintLayout? = null
    }

    inner class ItemViewHolder {
        var titleView: TextView? = null
    }
}
