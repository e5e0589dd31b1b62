/*
 * Shows the wish-list by copying WishListManager's static items into this fragment's own list,
 * which backs a CartProductAdapter. On resume, an empty local list starts a load through
 * WishListManager with a ListStateListener wrapping this fragment. A list that already holds items
 * is refreshed from the static items without a new request. refresh and refreshList both copy the
 * static items in; refresh also shows the empty message with Retry. Retry reloads, Cancel goes
 * back, and the activity-scoped WishlistViewModel redraws the list on each change.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.zaltelin.CentralBank.R;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.models.WishlistViewModel;

import java.util.ArrayList;

public class WishlistFragment extends BaseFragment implements Refreshable, View.OnClickListener {
    /**
     * The adapter's data; refreshList and refresh clear and refill it from WishListManager.items
     * rather than replacing it.
     */
    public final ArrayList items = new ArrayList<>();
    public SaleBinding binding;
    public CartProductAdapter adapter;
    public WishlistViewModel wishlistViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SaleBinding.inflate(inflater, container);// Inflate the layout using ViewBinding
        binding.emptyView.retryButton.setOnClickListener(this);
        binding.emptyView.cancelButton.setOnClickListener(this);

        // The adapter is only created while the fragment is attached to an activity, and
        // refreshList and refresh both depend on it.
        if (getActivity() != null) {
            adapter = new CartProductAdapter(getActivity(), items, this);
            binding.recyclerView.setAdapter(adapter);
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (items.isEmpty())
            new WishListManager(new ListStateListener(this)).loadWishList(getActivity());
        else {
            // With items already held, the shimmer covers the screen while the shared list is
            // checked again.
            binding.shimmerLayout.setVisibility(View.VISIBLE);
            binding.shimmerLayout.startShimmer();
            binding.emptyView.container.setVisibility(View.GONE);
            binding.listLayout.setVisibility(View.GONE);

            // The shared list may have been emptied elsewhere; with zero items the empty message
            // is shown without Retry and the shimmer is stopped.
            if (WishListManager.items.size()!=0) {
                refreshList();
            }else {
                showEmptyMessage(getString(R.string.elite_sdk_no_data_found));
                binding.emptyView.retryButton.setVisibility(View.GONE);
                binding.shimmerLayout.stopShimmer();
                binding.shimmerLayout.setVisibility(View.GONE);
            }
        }

        ((MerchandiseActivity) getActivity()).binding.searchIcon.setVisibility(View.GONE);
        ((MerchandiseActivity) getActivity()).binding.searchIcon.setVisibility(View.GONE);
        ((MerchandiseActivity) getActivity()).binding.filterIcon.setVisibility(View.GONE);
        ((MerchandiseActivity) getActivity()).updateToolbar();
        ((MerchandiseActivity) getActivity()).binding.titleText.setText(getString(R.string.elite_sdk_text_wishlist));

    }

    public void refreshList() {
        items.clear();
        items.addAll(WishListManager.items);

        // The shimmer is stopped only if it is on, so this also works when the list is already
        // showing.
        if (binding.shimmerLayout.isShimmerVisible()) {
            binding.shimmerLayout.stopShimmer();
            binding.shimmerLayout.setVisibility(View.GONE);
        }
        binding.listLayout.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.VISIBLE);

        adapter.notifyDataSetChanged();
    }

    public void showEmptyMessage(String message) {
        binding.listLayout.setVisibility(View.GONE);
        binding.emptyView.container.setVisibility(View.VISIBLE);
        binding.emptyView.errorMessage.setText(message);
    }

    @Override
    public void refresh() {
        // Runs only while attached, since it reads string resources and changes views.
        if (getActivity() != null && isAdded()) {
            if (WishListManager.items.isEmpty()) {
                showEmptyMessage(getString(R.string.elite_sdk_no_data_found));
                // Unlike the resume path, an empty result here offers Retry.
                binding.emptyView.retryButton.setVisibility(View.VISIBLE);
            } else {
                items.clear();
                items.addAll(WishListManager.items);
                binding.emptyView.container.setVisibility(View.GONE);
                binding.listLayout.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.emptyView.retryButton.getId()) {
            // The empty panel is hidden before reloading, so the result of the new load decides
            // what is shown next.
            binding.emptyView.container.setVisibility(View.GONE);
            new WishListManager(new ListStateListener(this)).loadWishList(getActivity());
        } else if (v.getId() == binding.emptyView.cancelButton.getId()) {
            // Cancel behaves like the system Back button.
            if (getActivity() != null)
                getActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The same activity-scoped instance is shared with any other fragment of this activity
        // that requests it.
        wishlistViewModel = new ViewModelProvider(getActivity()).get(WishlistViewModel.class);
        // Observer to refresh adapter when wishlist updates
        // The value is the id of the product added or removed; any change refreshes the list.
        wishlistViewModel.getAddedOrRemovedFromWishlist().observe(getViewLifecycleOwner(), hasChanged -> {
            // A null value causes no redraw.
            if (hasChanged != null)
                adapter.notifyDataSetChanged();
        });
    }
}
