/*
 * Shows the list of e-gift vouchers. On resume it asks an EgvProductPresenter for products while a
 * shimmer placeholder is visible, and the presenter answers through onProductsLoaded or onError.
 * Loaded products are sorted by name, ignoring case, and handed to an EVoucherListAdapter whose
 * filter is driven by the activity's search box. Picking a voucher opens a BuyVoucherNewFragment
 * with the code under "egvId". egvProducts outlives the view, so products are requested again only
 * while the list is empty.
 */
package com.pelrolia.cboi.egiftcard.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.egiftcard.activities.GiftCardActivity;
import com.pelrolia.cboi.egiftcard.adapters.EVoucherListAdapter;
import com.pelrolia.cboi.egiftcard.apimanager.EgvProductPresenter;
import com.pelrolia.cboi.egiftcard.models.EgvProductModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EVoucherFragment extends BaseFragment
        implements EVoucherListAdapter.OnClickEgvListener, SearchView.OnQueryTextListener,
        EgvProductPresenter.EgvProductListener {

    @BindView(R2.id.voucherList)
    public RecyclerView rvVoucherList;
    @BindView(R2.id.shimmer_layout)
    public ShimmerFrameLayout shimmerFrameLayout;
    @BindView(R2.id.llEmptyLayout)
    public LinearLayout llEmptyLayout;
    @BindView(R2.id.ivErrorPic)
    public CustomImageView ivErrorPic;
    @BindView(R2.id.tvErrorMsg)
    public TextView tvErrorMsg;

    /**
     * The adapter outlives the view together with egvProducts, and loadProducts reattaches it when
     * a recreated RecyclerView has no adapter.
     */
    public EVoucherListAdapter adapter;
    public List<EgvProductModel> egvProducts = new ArrayList<>();
    public EgvProductPresenter presenter;

    public EVoucherFragment() {
        // Required empty public constructor.
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =
                inflater.inflate(R.layout.fragment_elite_sdk_evoucher, container, false);
        // The @BindView fields stay null until this bind runs, so no view field may be used before
        // onCreateView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onEgvSelected(String code) {
        if (getActivity() != null) {
            // Each selection creates a new purchase fragment whose only argument is the chosen
            // code.
            Fragment ins = new BuyVoucherNewFragment();
            Bundle bundle = new Bundle();
            bundle.putString("egvId", code);
            ins.setArguments(bundle);
            ((GiftCardActivity) getActivity()).loadFragment(ins, R.id.fragmentContainer, true);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Loading runs first. The search box shows here only when products are already cached;
        // otherwise onProductsLoaded shows it.
        loadProducts();
        if (getActivity() != null) {
            if (!egvProducts.isEmpty())
                ((GiftCardActivity) getActivity()).showSearchBox();
            ((GiftCardActivity) getActivity()).searchBox.setOnQueryTextListener(this);
        }
    }

    public final void loadProducts() {
        // With an empty list, this starts a fetch and shows the placeholder. With cached products
        // and a recreated list view, it reattaches the adapter without a new request.
        if (egvProducts.isEmpty() && getActivity() != null) {
            // The presenter is created once and reused for later loads and retries.
            if (presenter == null) {
                presenter = new EgvProductPresenter(getActivity(), this);
            }
            presenter.loadProducts();
            llEmptyLayout.setVisibility(View.GONE);
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.b();
        } else if (adapter != null && rvVoucherList.getAdapter() == null) {
            rvVoucherList.setAdapter(adapter);
            shimmerFrameLayout.setVisibility(View.GONE);
            rvVoucherList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView, since filtering already
        // follows each text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Each change in the query refilters the adapter's list.
        adapter.getFilter().filter(newText);
        return false;
    }

    @Override
    public void onProductsLoaded(List<EgvProductModel> egvProductModelList) {
        if (getActivity() != null) {
            ((GiftCardActivity) getActivity()).showSearchBox();

            // The list is cleared and refilled in place, so the fragment and the new adapter hold
            // the same List object.
            egvProducts.clear();
            egvProducts.addAll(egvProductModelList);
            // Names are compared without case, so "alpha" sorts before "Beta".
            Collections.sort(egvProducts, new Comparator<EgvProductModel>() {
                @Override
                public int compare(EgvProductModel x, EgvProductModel y) {
                    return x.getName().compareToIgnoreCase(y.getName());
                }
            });
            if (getActivity() != null) {
                adapter = new EVoucherListAdapter(getActivity(), egvProducts,
                        false, this);
                rvVoucherList.setAdapter(adapter);
            }
            // The placeholder is hidden and the list shown once the adapter is set.
            shimmerFrameLayout.c();
            shimmerFrameLayout.setVisibility(View.GONE);
            rvVoucherList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError() {
        if (getActivity() != null) {
            shimmerFrameLayout.c();
            shimmerFrameLayout.setVisibility(View.GONE);
            rvVoucherList.setVisibility(View.VISIBLE);
            rvVoucherList.setVisibility(View.GONE);

            // On failure the list is hidden and the empty layout shows a placeholder image and
            // error text. egvProducts is left untouched, so a retry fetches again if it is still
            // empty.
            llEmptyLayout.setVisibility(View.VISIBLE);
            ivErrorPic.setDrawableFromResource(getActivity(), R.drawable.ic_elite_sdk_merchandise_placeholder);
            tvErrorMsg.setText(R.string.elite_sdk_error_text);
        }
    }
}
