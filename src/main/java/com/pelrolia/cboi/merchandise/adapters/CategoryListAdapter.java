/*
 * Drives a category menu in an ExpandableListView, with groups at the top level. Each child is a
 * subcategory: one with no deeper subcategories is drawn as a plain text row, and one with deeper
 * levels is drawn as its own nested ExpandableListView backed by SubCategoryListAdapter. Clicks
 * inside a nested list go through handleChildClick to the onChildClick listener, which must be set
 * on childClickListener before any such click. The subCategories field is state shared between the
 * view code and the click handler.
 */
package com.pelrolia.cboi.merchandise.adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelrolia.cboi.merchandise.models.Group;
import com.pelrolia.cboi.merchandise.models.SubCategories;

import java.util.List;

public class CategoryListAdapter extends BaseExpandableListAdapter {
    public FragmentActivity activity;
    public List<Group> groups;
    public List<SubCategories> subCategories;
    public onChildClick childClickListener;
    /**
     * Screen height in pixels, read once in the constructor and used to cap the height of nested
     * lists.
     */
    public int screenHeight;

    public CategoryListAdapter(FragmentActivity activity,
                               List<Group> subCategories) {
        this.activity = activity;
        this.groups = subCategories;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
    }

    @Override
    public Object getChild(int groupPosition, int childposition) {
        return groups.get(groupPosition).getSubCategories().get(childposition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        // Kept in a field so handleChildClick can reach it. It holds the children of the group
        // bound or clicked last.
        subCategories = groups.get(groupPosition).getSubCategories();

        // Each subcategory must have a non-null list of subcategories; an empty list marks a leaf,
        // which is drawn as a text row.
        if (subCategories.get(childPosition).getSubCategories().isEmpty()) {
            final String children = subCategories.get(childPosition).getName();
            // A recycled nested list cannot serve as a text row, so a fresh row is inflated in
            // that case too.
            if (convertView == null || convertView instanceof ExpandableListView) {
                LayoutInflater infalInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(
                        com.pelrolia.cboi.R.layout.elite_sdk_merchandise_list_2, null);
            }
            TextView item = convertView.findViewById(com.pelrolia.cboi.R.id.tvItem);
            item.setText(children);
            return convertView;
        } else {
            // A new nested list is built on every call, and convertView is not reused.
            ExpandableListView childList = new ExpandableListView(activity) {
                @Override
                public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    // Width is fixed at the parent's measured width, and height may go up to twice
                    // the screen height. On a 1920-pixel screen the cap is 3840 pixels, so the
                    // nested list can grow to show its rows inside the outer list.
                    int widthMode = MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(),
                            MeasureSpec.EXACTLY);
                    int heightMode = MeasureSpec.makeMeasureSpec(screenHeight * 2,
                            MeasureSpec.AT_MOST);

                    setMeasuredDimension(widthMode, heightMode);
                    super.onMeasure(widthMode, heightMode);
                }
            };
            childList.setAdapter(new SubCategoryListAdapter(activity, subCategories.get(childPosition)));
            childList.setGroupIndicator(null);
            childList.setDivider(null);
            // Keeps at most one inner group open: expanding a different group collapses the one
            // recorded last. The first expand finds -1 recorded.
            childList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                private int lastExpandedGroup = -1;

                @Override
                public void onGroupExpand(int groupPosition) {
                    if (groupPosition != lastExpandedGroup) {
                        childList.collapseGroup(lastExpandedGroup);
                    }
                    lastExpandedGroup = groupPosition;
                }
            });
            childList.setOnChildClickListener((parent1, v, innerGroupPosition, childPosition1, id) -> {
                // Reloads subCategories for this outer group, because binding other groups may
                // have replaced the field since this list was built.
                subCategories = groups.get(groupPosition).getSubCategories();
                handleChildClick(childPosition, parent1, v, innerGroupPosition, childPosition1, id);
                return false;
            });

            return childList;
        }
    }

    /**
     * Takes, from the clicked subcategory's deeper list, the entry at the inner child position and
     * passes it on. The listener's groupPosition argument receives the outer child position, and
     * the inner group position is not passed along.
     */
    private boolean handleChildClick(int childPosition,
                                     ExpandableListView parent, View v, int groupPosition, int childPosition1,
                                     long id) {
        Group group = subCategories.get(childPosition).getSubCategories().get(childPosition1);
        childClickListener.onChildClicked(parent, v, childPosition, childPosition1, id, group);
        return false;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with a null subcategory list has no children.
        return groups.get(groupPosition).getSubCategories() != null ?
                groups.get(groupPosition).getSubCategories().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, and hasStableIds returns true for them.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(
                    com.pelrolia.cboi.R.layout.elite_sdk_merchandise_group, null);
        }

        TextView lblListHeader = convertView.findViewById(com.pelrolia.cboi.R.id.tvCategory);
        ImageView ivCategoryExpand = convertView.findViewById(com.pelrolia.cboi.R.id.ivCategoryExpand);
        lblListHeader.setText(this.groups.get(groupPosition).getName());

        // Shows the up arrow while expanded and the down arrow while collapsed.
        if (isExpanded)
            ivCategoryExpand.setImageResource(com.pelrolia.cboi.R.drawable.ic_elite_sdk_uparrow);
        else
            ivCategoryExpand.setImageResource(com.pelrolia.cboi.R.drawable.ic_elite_sdk_downarrow);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public interface onChildClick {
        void onChildClicked(ExpandableListView parent, View v, int groupPosition,
                            int childPosition, long id, Group group);
    }
}
