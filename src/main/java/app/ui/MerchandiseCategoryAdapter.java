/*
 * Backs a two-level expandable list of merchandise groups, with a third level nested inside child
 * rows. Group rows show the group name and an up or down arrow that follows the expanded state;
 * their views are bound once and cached in a GroupViewHolder tag. A child whose own subcategory
 * list is empty is a plain text row. Any other child is a fresh SubCategoryListView with a
 * SubCategoryListAdapter over that subcategory. Click handling for nested rows goes to
 * MerchandiseChildClickListener, which receives this adapter and the child position. The adapter
 * keeps the subCategories field and the screen height measured at construction.
 */
package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.merchandise.models.Group;
import com.talletor.merchandise.models.SubCategories;

import java.util.ArrayList;
import java.util.List;

public final class MerchandiseCategoryAdapter extends BaseExpandableListAdapter {

    /**
     * Raw list; each element is cast to Group when read.
     */
    public final ArrayList groups;
    public final FragmentActivity activity;
    /**
     * Reassigned on every getChildView call, so it holds the subcategory list of whichever group
     * was rendered last.
     */
    public List subCategories;
    /**
     * Measured once from the default display when the adapter is created; it does not follow later
     * size changes.
     */
    public final int screenHeight;

    public MerchandiseOptionsListener merchandiseOptionsListener;

    public MerchandiseCategoryAdapter(FragmentActivity activity, ArrayList groups) {

        this.activity = activity;
        this.groups = groups;

        final DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns a SubCategories element from the group's list; the list is not checked for null
        // here.
        return ((Group) groups.get(groupPosition)).getSubCategories().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions within the group.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {

        subCategories = ((Group) groups.get(groupPosition)).getSubCategories();

        // A subcategory with no nested subcategories is a leaf and gets a text row. Any other
        // subcategory becomes an expandable nested list.
        if (((SubCategories) subCategories.get(childPosition)).getSubCategories().isEmpty()) {

            String children = ((SubCategories) subCategories.get(childPosition)).getName();

            // A recycled nested list view cannot serve as a text row, so a fresh layout is
            // inflated in that case as well as when there is none.
            if (convertView == null || convertView instanceof SubCategoryListView) {
                LayoutInflater layoutInflater = (LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflating with a null parent means the layout root's layout parameters are not
                // applied.
                convertView = layoutInflater.inflate(R.layout.elite_sdk_merchandise_list_2, null);
            }
            TextView listChild = convertView.findViewById(R.id.tvItem);
            listChild.setText(children);

            return convertView;

        } else {

            // The nested list is built anew on each call and never taken from convertView.
            final SubCategoryListView listView = new SubCategoryListView(this, activity, parent);
            listView.setAdapter(new SubCategoryListAdapter(activity, (SubCategories) subCategories.get(childPosition)));
            //makes sure we don't add an indicator to the sub list
            listView.setGroupIndicator(null);
            listView.setDivider(null);
            // The expand listener is given the nested list itself, so it acts on that list's
            // groups.
            listView.setOnGroupExpandListener(new ExclusiveGroupExpandListener2(listView));

            //respond to clicks on the actual sub-list items
            listView.setOnChildClickListener(new MerchandiseChildClickListener(MerchandiseCategoryAdapter.this, childPosition));

            return listView;

        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // A group whose subcategory list is null reports zero children instead of failing.
        if (((Group) groups.get(groupPosition)).getSubCategories() != null)
            return ((Group) groups.get(groupPosition)).getSubCategories().size();
        else
            return 0;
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
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;

        // On first use the block finds the views, builds the holder, tags the row with it and
        // breaks out, skipping the tag read below. A recycled row goes straight to the tag read.
        // Any missing view throws with its resource name.
        bindGroup:
        {
            if (convertView == null) {

                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                View groupView = inflater.inflate(R.layout.elite_sdk_merchandise_group, parent, false);

                int missingId = R.id.divider;
                // The divider is only checked for presence; no reference to it is kept.
                if (ViewBindings.findChildViewById(groupView, R.id.divider) != null) {
                    missingId = R.id.ivCategoryExpand;
                    ImageView expandIcon = ViewBindings.findChildViewById(groupView, R.id.ivCategoryExpand);
                    if (expandIcon != null) {
                        missingId = R.id.tvCategory;
                        CustomTextView categoryName = ViewBindings.findChildViewById(groupView, R.id.tvCategory);
                        if (categoryName != null) {
                            ConstraintLayout rootLayout = (ConstraintLayout) groupView;
                            convertView = rootLayout;
                            holder = new GroupViewHolder(rootLayout, expandIcon, categoryName);

                            convertView.setTag(holder);
                            break bindGroup;
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: "
                        .concat(groupView.getResources().getResourceName(missingId)));
            }
            holder = (GroupViewHolder) convertView.getTag();
        }

        holder.categoryName.setText(((Group) groups.get(groupPosition)).getName());

        // The arrow is reset on every bind because recycled group rows may carry the other icon.
        if (isExpanded) {
            holder.expandIcon.setImageResource(R.drawable.ic_elite_sdk_uparrow);
        } else {
            holder.expandIcon.setImageResource(R.drawable.ic_elite_sdk_downarrow);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        // Returning true lets clicks on child rows reach the list's child click listeners.
        return true;
    }
}
