/*
 * Lists profile menu rows whose titles and icons come from two array resources, read by position.
 * Both arrays are loaded once in the constructor. The row count is the length of the title array,
 * and each bound row gets a click listener carrying this adapter and its position. Row views are
 * bound by hand, and creation fails with the missing view's resource name.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public final class ProfilePageAdapter extends RecyclerView.Adapter {
    @Override
    public int getItemCount() {
        // The count follows the title array only; icons are read at the same positions.
        return titles.length();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder4 productViewHolder = (ProductViewHolder4) holder;

        ProfileItemBinding binding = productViewHolder.binding;

        AppCompatImageView iconView = binding.ivAccountTabIcon;
        TypedArray iconArray = icons;
        FragmentActivity context = activity;
        // The arrays hold resource ids. A position with no resource yields the default 0.
        int resourceId = iconArray.getResourceId(position, 0);
        if (context != null) {
            iconView.setImageDrawable(AppCompatResources.getDrawable((Context) context, resourceId));
        }

        binding.tvAccountTabTitle.setText(context.getResources().getString(titles.getResourceId(position, 0)));
        // A new listener is created on each bind, so it carries the position given at bind time.
        binding.root.setOnClickListener(new ProfileMenuClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = R.layout.elite_sdk_item_profile_page;

        View rootView = ViewInflater.inflateLayout(parent, layoutId, parent, false);

        // id tracks the view being looked up, so the exception names the first one that is
        // missing.
        int id = R.id.ivAccountTabIcon;
        CustomImageView ivAccountTabIcon = (CustomImageView) ViewBindings.findChildViewById(rootView, R.id.ivAccountTabIcon);
        if (ivAccountTabIcon != null) {
            id = R.id.tvAccountTabTitle;
            CustomTextView tvAccountTabTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.tvAccountTabTitle);
            if (tvAccountTabTitle != null) {
                return new ProductViewHolder4(new ProfileItemBinding((LinearLayout) rootView, ivAccountTabIcon, tvAccountTabTitle));
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Resources are read through activity, so it must be non-null at construction.
     */
    public ProfilePageAdapter(FragmentActivity activity, EliteProfileFragment listener) {
        this.activity = activity;
        this.listener = listener;
        this.titles = this.activity.getResources().obtainTypedArray(R.array.elite_sdk_my_profile_title);
        this.icons = this.activity.getResources().obtainTypedArray(R.array.elite_Sdk_my_profile_icon);
    }

    public final FragmentActivity activity;
    public final EliteProfileFragment listener;
    public final TypedArray titles;
    public final TypedArray icons;
}
