/*
 * Builds the profile menu from two resource arrays, one of title strings and one of icons, read
 * once in the constructor and indexed by row position. The title array sets the row count, and its
 * string ids also decide what a tap does. Some titles push a fragment into the home activity's
 * container, some load a static content page, one logs the user out and one opens the merchandise
 * screen in wishlist mode. The listener must be the profile fragment, and for the fragment rows
 * its activity must be the home activity.
 */
package com.pelrolia.cboi.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.activity.BaseActivity;
import com.pelrolia.cboi.common.activity.EliteHomeActivity;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.common.fragment.EarnedPointsFragment;
import com.pelrolia.cboi.common.fragment.EliteProfileFragment;
import com.pelrolia.cboi.common.fragment.FAQFragment;
import com.pelrolia.cboi.common.fragment.PointsRedemptionHistoryFragment;
import com.pelrolia.cboi.merchandise.activities.MerchandiseActivity;

public class MyProfileAdapter extends RecyclerView.Adapter {

    public Context context;
    public AccountOptionsClickListener clickListener;
    /**
     * The two arrays are matched by index, so the icon array needs at least as many entries as the
     * title array.
     */
    public TypedArray titleArray, iconArray;

    public MyProfileAdapter(Context context, AccountOptionsClickListener clickListener) {

        this.context = context;
        this.clickListener = clickListener;

        titleArray = context.getResources().obtainTypedArray(R.array.elite_sdk_my_profile_title);
        iconArray = context.getResources().obtainTypedArray(R.array.elite_Sdk_my_profile_icon);

    }

    @Override
    public int getItemCount() {
        // The title array alone fixes the count: eight titles give eight rows.
        return titleArray.length();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        MyAccountViewHolder viewHolder = (MyAccountViewHolder) holder;

        // Both lookups use the same position, and getResourceId falls back to 0 when an entry
        // holds no resource.
        viewHolder.ivAccountTabIcon.setDrawableFromResource(context, iconArray.getResourceId(position, 0));
        viewHolder.tvAccountTabTitle.setText(context.getResources().getString(titleArray.getResourceId(position, 0)));

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The title's string id, not its text, is the action key. If the array is
                // reordered, each action moves with its title.
                int resourceId = titleArray.getResourceId(position, 0);
                // The listener is the hosting profile fragment
                Fragment fragment = (EliteProfileFragment) clickListener;
                BaseActivity activity;
                BaseFragment nextFragment;
                // Redemptions, earnings and FAQ only pick the activity and the next fragment here.
                // The push happens once at the end.
                if (resourceId == R.string.elite_sdk_profile_redemptions) {
                    activity = (EliteHomeActivity) fragment.getActivity();
                    nextFragment = new PointsRedemptionHistoryFragment();
                } else if (resourceId == R.string.elite_sdk_profile_earnings) {
                    activity = (EliteHomeActivity) fragment.getActivity();
                    nextFragment = new EarnedPointsFragment();
                } else if (resourceId == R.string.elite_sdk_profile_overview) {
                    // Overview, terms and privacy call the static content helper with the page
                    // name, the short name and the activity. They then return without pushing a
                    // fragment.
                    Utils.callStaticContentApi(fragment.getActivity().getResources().getString(R.string.elite_sdk_static_content_overview),
                            fragment.getString(R.string.elite_sdk_static_content_short_name), fragment.getActivity());
                    return;
                } else if (resourceId == R.string.elite_sdk_profile_t_and_c) {
                    Utils.callStaticContentApi(fragment.getActivity().getResources().getString(R.string.elite_sdk_static_content_tnc),
                            fragment.getString(R.string.elite_sdk_static_content_short_name), fragment.getActivity());
                    return;
                } else if (resourceId == R.string.elite_sdk_profile_faq) {
                    activity = (EliteHomeActivity) fragment.getActivity();
                    nextFragment = new FAQFragment();
                } else if (resourceId == R.string.elite_sdk_profile_policy) {
                    Utils.callStaticContentApi(fragment.getString(R.string.elite_sdk_static_content_privacy_policy),
                            fragment.getString(R.string.elite_sdk_static_content_short_name), fragment.getActivity());
                    return;
                } else if (resourceId == R.string.elite_sdk_profile_logout) {
                    // Logout is handed to the shared helper with the hosting activity.
                    Utils.logOutUser(fragment.getActivity());
                    return;
                } else {
                    // Wishlist opens the merchandise screen with "isHomeWishList" set to true. Any
                    // title with no branch does nothing on tap.
                    if (resourceId == R.string.elite_sdk_text_wishlist) {
                        Intent intent = new Intent(fragment.getActivity(), MerchandiseActivity.class);
                        intent.putExtra("isHomeWishList", true);
                        fragment.startActivity(intent);
                    }
                    return;
                }
                // Only the three fragment rows reach this line, so activity and nextFragment are
                // always assigned here. The new fragment goes into the containerBase view.
                activity.replaceFragment(nextFragment, R.id.containerBase, Boolean.TRUE);

            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Rows are inflated with the adapter's context and not attached to the parent, since the
        // recycler attaches them.
        return new MyAccountViewHolder(LayoutInflater.from(context).inflate(R.layout.elite_sdk_item_profile_page, parent, false));

    }

    /**
     * Declares no methods: clicks are handled in this adapter by casting the listener to the
     * profile fragment.
     */
    public interface AccountOptionsClickListener {

    }

    public class MyAccountViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.ivAccountTabIcon)
        public CustomImageView ivAccountTabIcon;

        @BindView(R2.id.tvAccountTabTitle)
        public CustomTextView tvAccountTabTitle;

        public MyAccountViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }
}
