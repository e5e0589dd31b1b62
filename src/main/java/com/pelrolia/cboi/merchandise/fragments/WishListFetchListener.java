/*
 * Reacts to the result of a wish-list fetch by updating a WishListMerchandiseFragment's views. A
 * non-empty shared EliteDashboardFragment.cartProducts shows the list. An empty one shows the
 * no-data message and the retry button. An error shows the message text. The retry button's click
 * handler in the binding class creates it.
 */
package com.pelrolia.cboi.merchandise.fragments;

import android.view.View;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.fragment.EliteDashboardFragment;
import com.pelrolia.cboi.merchandise.commonapi.WishListApiManager;

public class WishListFetchListener implements WishListApiManager.WishListListener
{
    public final WishListMerchandiseFragment fragment;
    
    @Override
    public void onWishListLoaded()
    {
        // Callbacks can arrive after the fragment has left its activity, so both checks skip view
        // updates then; getString would throw on a detached fragment.
        if(fragment.getActivity() != null && fragment.isAdded())
        {
            // The callback carries no data, so the result is read from the static shared list.
            if(EliteDashboardFragment.cartProducts.size() != 0)
            {
                fragment.showProductList();
            } else
            {
                fragment.showEmptyMessage(fragment.getString(R.string.elite_sdk_no_data_found));
                fragment.btnRetry.setVisibility(View.VISIBLE);
            }
            // The progress bar is hidden on both branches.
            fragment.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onWishListError(String message)
    {
        if(fragment.getActivity() != null && fragment.isAdded())
        {
            fragment.relLayProductList.setVisibility(View.GONE);
            fragment.llEmptyLayout.setVisibility(View.VISIBLE);
            fragment.tvErrorMsg.setText(message);
        }
    }

    public WishListFetchListener(WishListMerchandiseFragment fragment)
    {
        this.fragment = fragment;
    }

}
