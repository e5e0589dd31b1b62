package app.ui;

import android.content.Context;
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
import com.talletor.merchandise.models.SubCategories;

/**
 * Expandable list adapter for a single category: the one group is the category and its children
 * are its subcategories, each shown by name. Group rows show a plus or minus icon that follows the
 * expansion state, and they cache their views in a holder stored as the row's tag. Child rows look
 * up their text view every time. Ids are plain positions and are declared unstable.
 */
public final class SubCategoryListAdapter extends BaseExpandableListAdapter
{
	public final SubCategories category;
	public final Context context;

	public SubCategoryListAdapter(FragmentActivity fragmentActivity, SubCategories subCategories) {
		super();
		this.context = fragmentActivity;
		this.category = subCategories;
	}

	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		// Returns the whole subcategory list, whatever childPosition is.
		return this.category.getSubCategories();
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public final View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup parent) {
		// childPosition indexes straight into the subcategory list, so it must be below
		// getChildrenCount.
		final String name = this.category.getSubCategories().get(childPosition).getName();
		if (view == null) {
			// A recycled child row is reused as it is; a new one is inflated without a parent.
			view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.elite_sdk_merchandise_list_2, null);
		}
		final TextView textView = view.findViewById(R.id.tvItem);
		textView.setText(name);
		return view;
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		return this.category.getSubCategories().size();
	}

	@Override
	public final Object getGroup(int groupPosition) {
		return this.category;
	}

	@Override
	public final int getGroupCount() {
		// There is always exactly one group, so the list only ever asks for group position 0.
		return 1;
	}

	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
		View view2;
		ImageView imageView;
		CustomTextView customTextView;
		final String name = this.category.getName();
		// A new row is inflated and checked for both required children; if either is absent, a
		// NullPointerException naming that view is thrown.
		if (view == null) {
			view2 = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.elite_sdk_merchandise_list_1, parent, false);
			// missingId holds the id being looked up, so the exception names the view that is missing.
			int missingId = R.id.ivSubExpand;
			ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view2, R.id.ivSubExpand);
			if (imageView2 != null) {
				missingId = R.id.tvSubCategory;
				final CustomTextView customTextView2 = (CustomTextView) ViewBindings.findChildViewById(view2, R.id.tvSubCategory);
				if (customTextView2 != null) {
					final ConstraintLayout constraintLayout = (ConstraintLayout) view2;
					view = constraintLayout;
					GroupViewHolder2 groupViewHolder2 = new GroupViewHolder2(constraintLayout, imageView2, customTextView2);
					// The holder is stored as the tag so that recycled rows can skip the lookups
					// in the else branch.
					constraintLayout.setTag(groupViewHolder2);
					imageView = imageView2;
					customTextView = customTextView2;
				} else {
					view = view2;
					String resourceName = view.getResources().getResourceName(missingId);
					throw new NullPointerException("Missing required view with ID: " + resourceName);
				}
			} else {
				view = view2;
				String resourceName2 = view.getResources().getResourceName(missingId);
				throw new NullPointerException("Missing required view with ID: " + resourceName2);
			}
		} else {
			// A recycled row must carry the holder set above, because this cast relies on it.
			GroupViewHolder2 groupViewHolder2 = (GroupViewHolder2) view.getTag();
			imageView = groupViewHolder2.ivSubExpand;
			customTextView = groupViewHolder2.tvSubCategory;
		}
		customTextView.setText(name);
		// Minus when the group is expanded, plus when it is collapsed.
		if (isExpanded) {
			imageView.setImageResource(R.drawable.ic_elite_sdk_minus_symbol);
		} else {
			imageView.setImageResource(R.drawable.ic_elite_sdk_plus_symbol);
		}
		return view;
	}

	@Override
	public final boolean hasStableIds() {
		// Ids are only positions, so they do not stay tied to an item when the data changes.
		return false;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
