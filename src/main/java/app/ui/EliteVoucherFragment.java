/*
 * Shows a searchable list of gift voucher products inside GiftCardActivity. loadVouchers asks a
 * GiftCardProductFetcher for products only while the list is empty, and shows a shimmer
 * placeholder in the meantime. The fetcher answers through setItems, which fills the list with a
 * new adapter, or through clear, which swaps the list for an error view with retry and cancel
 * buttons. Search text from the activity's search view reaches the adapter through
 * onQueryTextChange. onCreateView must have set binding before any of these callbacks run.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zaltelin.CentralBank.R;
import com.talletor.egiftcard.activities.GiftCardActivity;

import java.util.ArrayList;
import java.util.List;

public class EliteVoucherFragment extends BaseFragment implements SearchView.OnQueryTextListener, DataListener, View.OnClickListener {
    public VoucherFragmentBinding binding;
    public EgvVoucherAdapter adapter;
    /**
     * Cached products. While this list is non-empty, loadVouchers does not fetch again, so
     * resuming the fragment reuses the data.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Created on the first load and reused by later loads and retries.
     */
    public GiftCardProductFetcher presenter;

    @Override
    public void setItems(List items) {
        if (getActivity() != null) {
            GiftCardActivity euserNewActivity = (GiftCardActivity) getActivity();
            // The activity's search icon is shown only when its search view is hidden and the
            // current fragment is an EvoucherHomeFragment on page index 0, so other pages keep the
            // icon's current visibility.
            if (euserNewActivity.binding.searchView.getVisibility() == View.GONE) {
                Fragment currentFragment = euserNewActivity.currentFragment;
                if (currentFragment != null && ((currentFragment instanceof EvoucherHomeFragment) && ((EvoucherHomeFragment) 
                        currentFragment).binding.viewPager.getCurrentItem() == 0)) {
                    euserNewActivity.binding.searchIcon.setVisibility(View.VISIBLE);
                }
            }
            // Clearing before addAll makes each delivery replace the list instead of appending to
            // it.
            this.items.clear();
            this.items.addAll(items);
            if (getActivity() != null) {
                // Each delivery builds a new adapter, and onQueryTextChange filters whichever
                // adapter is current.
                this.adapter = new EgvVoucherAdapter(getActivity(), this.items, this);
                this.binding.voucherList.setAdapter(this.adapter);
            }
            this.binding.shimmerLayout.stopShimmer();
            this.binding.shimmerLayout.setVisibility(View.GONE);
            this.binding.voucherList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clear() {
        if (getActivity() != null) {
            this.binding.shimmerLayout.stopShimmer();
            this.binding.shimmerLayout.setVisibility(View.GONE);
            this.binding.voucherList.setVisibility(View.VISIBLE);
            this.binding.voucherList.setVisibility(View.GONE);
            // The error view shows a placeholder image and the generic error text, and its retry
            // and cancel buttons are handled in onClick.
            this.binding.emptyView.container.setVisibility(View.VISIBLE);
            AppCompatImageView appCompatImageView = this.binding.emptyView.errorImage;
            FragmentActivity activity = getActivity();
            if (activity != null) {
                appCompatImageView.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_elite_sdk_merchandise_placeholder));
            }
            this.binding.emptyView.errorMessage.setText(R.string.elite_sdk_error_text);
        }
    }

    public void loadVouchers() {
        // Example: the first onResume with no items creates the fetcher, starts a fetch and shows
        // the shimmer. A later onResume after, say, 12 products arrived skips this whole block.
        if (this.items.isEmpty() && getActivity() != null) {
            if (this.presenter == null) {
                this.presenter = new GiftCardProductFetcher(getActivity(), this);
            }
            this.presenter.fetchProducts();
            // The error view is hidden before the shimmer starts, so a retry does not leave both
            // views showing.
            this.binding.emptyView.container.setVisibility(View.GONE);
            this.binding.shimmerLayout.setVisibility(View.VISIBLE);
            this.binding.shimmerLayout.startShimmer();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // Called on every resume; the empty-list guard inside prevents a second fetch once data is
        // present.
        loadVouchers();
        // When data is already present, setItems will not run again, so the same search-icon rule
        // is applied here. The listener is then re-registered so the shared search view filters
        // this list.
        if (getActivity() != null) {
            if (!this.items.isEmpty()) {
                GiftCardActivity euserNewActivity = (GiftCardActivity) getActivity();
                if (euserNewActivity.binding.searchView.getVisibility() == View.GONE) {
                    Fragment currentFragment = euserNewActivity.currentFragment;
                    if (currentFragment != null && ((currentFragment instanceof EvoucherHomeFragment) && ((EvoucherHomeFragment) 
                            currentFragment).binding.viewPager.getCurrentItem() == 0)) {
                        euserNewActivity.binding.searchIcon.setVisibility(View.VISIBLE);
                    }
                }
            }
            ((GiftCardActivity) getActivity()).binding.searchView.setOnQueryTextListener(this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup rootViewGroup, Bundle savedInstanceState) {
        View root = layoutInflater.inflate(R.layout.fragment_elite_sdk_evoucher, rootViewGroup, false);
        // id tracks the view currently being looked up, so the exception below names the first
        // child that is missing.
        int id = R.id.elite_sdk_empty_view;
        View childView = ViewBindings.findChildViewById(root, R.id.elite_sdk_empty_view);
        if (childView != null) {
            EliteErrorBinding root2 = EliteErrorBinding.bind(childView);
            id = R.id.shimmer_layout;

            ShimmerFrameLayout importedV7 = (ShimmerFrameLayout) ViewBindings.findChildViewById(root, R.id.shimmer_layout);

            if (importedV7 != null) {
                id = R.id.voucherList;

                RecyclerView importedViewPager = (RecyclerView) ViewBindings.findChildViewById(root, R.id.voucherList);

                if (importedViewPager != null) {
                    this.binding = new VoucherFragmentBinding((FrameLayout) root, root2, importedV7, importedViewPager);
                    // Both buttons of the error view route to onClick, which tells them apart by
                    // id.
                    root2.cancelButton.setOnClickListener(this);
                    this.binding.emptyView.retryButton.setOnClickListener(this);
                    return this.binding.root;
                }
            }
        }

        String missingId = root.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the search view; filtering happens only as the
        // text changes.
        return false;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View clickedView) {
        // Retry hides the error view and reloads. Cancel acts like the back button, and only while
        // the fragment is attached.
        if (clickedView.getId() == this.binding.emptyView.retryButton.getId()) {
            this.binding.emptyView.container.setVisibility(View.GONE);
            loadVouchers();
        } else if (clickedView.getId() == this.binding.emptyView.cancelButton.getId() && getActivity() != null) {
            getActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public boolean onQueryTextChange(String newText) {
        // A fresh filter over the current adapter is built for every text change.
        new EgvProductFilter2(this.adapter).filter(newText);
        return false;
    }
}
