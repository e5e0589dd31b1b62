/*
 * Shows the wish list in a RecyclerView and keeps it in step with the static
 * EliteDashboardFragment.cartProducts. onCreateView binds the views and gives the adapter this
 * fragment's own cartProducts list, which later code clears and refills in place. onResume fetches
 * through WishListApiManager when that local copy is empty, or else redraws from the shared list,
 * then adjusts the host MerchandiseActivity's toolbar. Changes arrive through onWishListChanged
 * and through a WishlistViewModel observed in onViewCreated. WishListFetchListener also calls
 * showProductList and showEmptyMessage after a retry.
 */
package com.pelrolia.cboi.merchandise.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.common.customviews.CustomButton;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.common.fragment.EliteDashboardFragment;
import com.pelrolia.cboi.merchandise.activities.MerchandiseActivity;
import com.pelrolia.cboi.merchandise.adapters.WishListMerchandiseAdapter;
import com.pelrolia.cboi.merchandise.commonapi.WishListApiManager;
import com.pelrolia.cboi.merchandise.models.CartProduct;
import com.pelrolia.cboi.merchandise.models.WishlistViewModel;

import java.util.ArrayList;
import java.util.List;

public class WishListMerchandiseFragment extends BaseFragment  implements WishListMerchandiseAdapter.ItemClickListener
        , ProductDetailFragment.OnWishListChangeListener{


    @BindView(R2.id.relLayProductList)
    public RelativeLayout relLayProductList;
    @BindView(R2.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R2.id.rvProductList)
    public RecyclerView rvProductList;
    @BindView(R2.id.shimmer_layout)
    public ShimmerFrameLayout shimmerFrameLayout;
    @BindView(R2.id.tvErrorMsg)
    public TextView tvErrorMsg;

    @BindView(R2.id.btnRetry)
    public CustomButton btnRetry;
    @BindView(R2.id.llEmptyLayout)
    public LinearLayout llEmptyLayout;
    public WishListMerchandiseAdapter adapter;

    public WishlistViewModel viewModel;
    /**
     * Handed to the adapter and cleared and refilled rather than reassigned, so the adapter's
     * reference keeps pointing at current data.
     */
    public List<CartProduct> cartProducts;

    public WishListMerchandiseFragment() {
        cartProducts = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_sale, container, false);
        ButterKnife.bind(this, view);

        if (getActivity() != null) {
            // The adapter gets the activity as context and this fragment as its item click
            // listener.
            adapter = new WishListMerchandiseAdapter(getActivity(), cartProducts, this);
            rvProductList.setAdapter(adapter);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty local copy is taken to mean nothing was loaded yet, so a wish list that is
        // empty is fetched again on every resume.
        if (cartProducts.isEmpty()){
            // Same handling as WishListFetchListener, except that an error goes through
            // showEmptyMessage.
            new WishListApiManager(new WishListApiManager.WishListListener() {
                @Override
                public void onWishListLoaded() {
                    if (getActivity() != null && isAdded()) {
                        if (EliteDashboardFragment.cartProducts.size() != 0) {
                            showProductList();
                        } else {
                            showEmptyMessage(getString(R.string.elite_sdk_no_data_found));
                            btnRetry.setVisibility(View.VISIBLE);
                        }
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onWishListError(String message) {
                    if (getActivity() != null && isAdded()) {
                        showEmptyMessage(message);
                    }
                }
            }).fetchWishList(getActivity());
        }else {
            // The list was loaded before: the views are reset to the placeholder state, then
            // redrawn from the shared list, which may differ from the local copy.
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.b();
            llEmptyLayout.setVisibility(View.GONE);
            relLayProductList.setVisibility(View.GONE);
            if (EliteDashboardFragment.cartProducts.size() != 0) {
                showProductList();
            } else {
                shimmerFrameLayout.c();
                shimmerFrameLayout.setVisibility(View.GONE);
                showEmptyMessage(getString(R.string.elite_sdk_no_data_found));
                // Here the retry button stays hidden, whereas the fetch path and onWishListChanged
                // show it for an empty list.
                btnRetry.setVisibility(View.GONE);
            }
        }
        ((MerchandiseActivity) getActivity()).hideSearchIcon();
        ((MerchandiseActivity) getActivity()).hideSearchIcon();
        ((MerchandiseActivity) getActivity()).hideWishlistIcon();
        ((MerchandiseActivity) getActivity()).hideCartBadge();
        ((MerchandiseActivity) getActivity()).tvToolbarTitle.setText(getString(R.string.elite_sdk_text_wishlist));

    }

    /**
     * Clearing before copying keeps repeated calls from adding duplicates; a shared list of 3 with
     * a local list of 3 gives 3 rows, not 6.
     */
    public final void showProductList() {
        cartProducts.clear();
        cartProducts.addAll(EliteDashboardFragment.cartProducts);
        if (shimmerFrameLayout != null && shimmerFrameLayout.c) {
            shimmerFrameLayout.c();
            shimmerFrameLayout.setVisibility(View.GONE);
        }
        relLayProductList.setVisibility(View.VISIBLE);
        rvProductList.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Hides the list and shows the empty layout with msg; the progress bar and retry button are
     * left to callers.
     */
    public final void showEmptyMessage(String msg) {
        relLayProductList.setVisibility(View.GONE);
        llEmptyLayout.setVisibility(View.VISIBLE);
        tvErrorMsg.setText(msg);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ViewModel is scoped to the activity, so other fragments of it share the same
        // instance. Each emitted value only redraws the current local list, without copying the
        // shared list. Observing with the view lifecycle owner stops delivery once this view is
        // destroyed.
        viewModel = new ViewModelProvider(getActivity()).get(WishlistViewModel.class);
        viewModel.getAddedOrRemovedFromWishlist().observe(getViewLifecycleOwner(), response ->{
            if(adapter!=null)
                adapter.notifyDataSetChanged();
        });
    }

    /**
     * Refills the local list from the shared list without changing any visibility; an empty shared
     * list shows the no-data message with retry.
     */
    @Override
    public void onWishListChanged() {
        if ((getActivity() != null) && (isAdded())) {

            if (EliteDashboardFragment.cartProducts.isEmpty()){
                showEmptyMessage(getString(R.string.elite_sdk_no_data_found));
                btnRetry.setVisibility(View.VISIBLE);
            }else {
                cartProducts.clear();
                cartProducts.addAll(EliteDashboardFragment.cartProducts);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
