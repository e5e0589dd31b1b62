/*
 * Listener for the milestone goal product load in MilestonePointsFragment. onEmpty shows a failure
 * toast, and onLoaded hides the loader, refills the fragment's cartItems in place and switches
 * between the empty view and the product list. The adapter is created on the first loaded call and
 * is built with fragment.cartItems.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;

import java.util.List;

public final class OfferGoalCallback implements ListLoadListener {

    public final MilestonePointsFragment fragment;

    public OfferGoalCallback(final MilestonePointsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmpty() {
        // Both callbacks return early when the fragment is detached, since they read its activity
        // and views.
        if (fragment.getActivity() != null) {
            // The toast uses the goal failure text, not an empty-list message.
            Utils.getToastMsg(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.elite_sdk_goal_failure_txt), 0);
        }
    }

    @Override
    public void onLoaded(final List list) {
        if (fragment.getActivity() != null) {
            fragment.binding.loadingView.setVisibility(View.GONE);
            // A null list keeps the previous items, and the empty or list view then follows those
            // items.
            if (list != null) {
                fragment.cartItems.clear();
                fragment.cartItems.addAll(list);
            }
            // After the first load, loads only notify the adapter. The empty view and list
            // visibility are set on every load.
            if (fragment.productsAdapter != null) {
                fragment.productsAdapter.notifyDataSetChanged();
            }
                // Decided from cartItems after the refill, so an empty list shows the no-product
                // message and image and hides rvProducts.
                if (fragment.cartItems.isEmpty()) {
                    fragment.binding.emptyView.emptyLayout.setVisibility(View.VISIBLE);
                    fragment.binding.emptyView.messageText.setText(fragment.getActivity().getResources().getString(R.string.elite_sdk_no_eligible_product_found));
                    AppCompatImageView emptyImage = fragment.binding.emptyView.emptyImage;
                    FragmentActivity activity = fragment.getActivity();
                    // getActivity is read again for the drawable and checked before use.
                    if (activity != null) {
                        emptyImage.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_elite_sdk_no_product_found));
                    }
                    fragment.binding.rvProducts.setVisibility(View.GONE);
                } else {
                    fragment.binding.emptyView.emptyLayout.setVisibility(View.GONE);
                    fragment.binding.rvProducts.setVisibility(View.VISIBLE);
                }

            if (fragment.productsAdapter == null) {
                // The click handler is built with the fragment, so taps on products reach it.
                fragment.productsAdapter = new MilestoneProductAdapter(fragment.getActivity(), fragment.cartItems, new MerchandiseProductClickHandler(fragment));
                fragment.binding.rvProducts.setAdapter(fragment.productsAdapter);
            }
        }
    }
}
