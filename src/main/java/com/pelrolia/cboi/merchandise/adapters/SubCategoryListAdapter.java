/*
 * Feeds an ExpandableListView with a single group: the SubCategories object passed in. Its name is
 * the header, and the entries of its getSubCategories list are the children. Row views are reused
 * when the list supplies a convert view and inflated otherwise. Group and child ids are just their
 * indices.
 */
package com.pelrolia.cboi.merchandise.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.merchandise.models.SubCategories;

public class SubCategoryListAdapter extends BaseExpandableListAdapter {
    public Context context;
    public SubCategories subCategories;

    public SubCategoryListAdapter(Context context, SubCategories subCategories) {
        this.context = context;
        this.subCategories = subCategories;
    }

    @Override
    public Object getChild(int i, int i1) {
        return subCategories.getSubCategories();
    }

    @Override
    public long getChildId(int i, int i1) {
        // The child id is the child's index, which is unique within the one group.
        return i1;
    }

    @Override
    public View getChildView(int i, final int i1, boolean b, View view, ViewGroup viewGroup) {
        // Each child entry is cast to SubCategories to read its name, so the list must hold only
        // SubCategories objects.
        final String childText = ((SubCategories) subCategories.getSubCategories().get(i1)).getName();

        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent; the same view is rebound on later calls, because only the
            // text changes.
            view = inflater.inflate(R.layout.elite_sdk_merchandise_list_2, null);
        }

        TextView txtListChild = (TextView) view.findViewById(R.id.tvItem);
        txtListChild.setText(childText);
        return view;
    }

    @Override
    public int getChildrenCount(int i) {
        // The child count is the size of the list, whatever group index is passed.
        return subCategories.getSubCategories().size();
    }

    @Override
    public Object getGroup(int i) {
        return subCategories;
    }

    @Override
    public int getGroupCount() {
        // There is always exactly one group, so the group index is always 0; getGroup and
        // getGroupView ignore it.
        return 1;
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        String headerTitle = ((SubCategories) getGroup(i)).getName();
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.elite_sdk_merchandise_list_1, null);
        }

        TextView lblListHeader = (TextView) view.findViewById(R.id.tvSubCategory);
        ImageView ivExpand = (ImageView) view.findViewById(R.id.ivSubExpand);
        lblListHeader.setText(headerTitle);

        // b is the expanded flag: the minus icon shows when the group is open, the plus icon when
        // it is closed.
        ivExpand.setImageResource(b ? R.drawable.ic_elite_sdk_minus_symbol : R.drawable.ic_elite_sdk_plus_symbol);

        return view;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so the list is told they are not stable when the data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }
}
