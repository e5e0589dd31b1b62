/*
 * Fills the dashboard fragment's view fields from an inflated layout and connects its five "view
 * all" labels to the fragment's click handlers, then undoes both in unbind. The constructor looks
 * up every id in source and casts each to the field's declared type. Each lookup fails with an
 * exception naming the field if the view is absent or of another type. Each clickable label is
 * also kept in a field of this object so unbind can detach its listener. The constructor runs once
 * per binding; unbind may follow once, and a second call throws.
 */
package com.pelrolia.cboi.common.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.common.customviews.EliteSdkLoopingViewPager;
import com.pelrolia.cboi.common.pageindicatorview.PageIndicatorView;

public class EliteDashboardFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind and is null afterwards, which is how a repeated unbind
     * is detected.
     */
    public EliteDashboardFragment target;

    /**
     * These five views duplicate the fragment's view-all label fields so that unbind can still
     * reach them to remove listeners after it has nulled those fragment fields.
     */
    public View cashbackViewAllClickView;
    public View eVoucherViewAllClickView;
    public View recommendedViewAllClickView;
    public View popularViewAllClickView;
    public View offersViewAllClickView;

    @UiThread
    public EliteDashboardFragment_ViewBinding(EliteDashboardFragment target, View source) {
        this.target = target;

        // The quoted text only feeds the error message; it has no effect on which view is found.
        target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vpBanner, "field 'vpBanner'", EliteSdkLoopingViewPager.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", PageIndicatorView.class);
        target.flBanner = Utils.findRequiredViewAsType(source, R.id.flBanner, "field 'flBanner'", FrameLayout.class);
        target.rvRedemptionOptions = Utils.findRequiredViewAsType(source, R.id.rv_redemption_options, "field 'rvRedemptionOptions'", RecyclerView.class);
        // Fetched as a plain View with no cast, so any widget type at this id is accepted.
        target.viewCashbackOffers = Utils.findRequiredView(source, R.id.view_cashback_offers, "field 'viewCashbackOffers'");
        target.rvCashbackOffers = Utils.findRequiredViewAsType(source, R.id.rv_cashback_offers, "field 'rvCashbackOffers'", RecyclerView.class);
        target.shimmerCashbackOffers = Utils.findRequiredViewAsType(source, R.id.shimmer_cashback_offers, "field 'shimmerCashbackOffers'", ShimmerFrameLayout.class);
        // Scratch reference reused by each of the five view-all sections: the view is found once,
        // cast into the fragment's typed field, and kept uncast for the listener.
        View view;
        // The description names both the field and the handler because this one lookup serves both
        // bindings.
        view = Utils.findRequiredView(source, R.id.txt_view_all_cashback_offers, "field 'txtCashbackOffersViewAll' and method 'onClickMerchantStoreViewMore'");
        target.txtCashbackOffersViewAll = Utils.castView(view, R.id.txt_view_all_cashback_offers, "field 'txtCashbackOffersViewAll'", CustomTextView.class);
        cashbackViewAllClickView = view;
        // DebouncingOnClickListener drops further taps until its posted re-enable runs, so a fast
        // double tap invokes the handler once.
        cashbackViewAllClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Uses the constructor's target parameter, not this.target, so a click reaches the
                // fragment whatever the binding field holds; unbind removes the listener to stop
                // that.
                target.onClickMerchantStoreViewMore();
            }
        });
        // The e-voucher, recommended, popular and offers sections repeat the cashback pattern:
        // container, shimmer, list, then a view-all label wired to its own handler.
        target.viewEVoucher = Utils.findRequiredView(source, R.id.view_e_voucher, "field 'viewEVoucher'");
        target.shimmerEVoucher = Utils.findRequiredViewAsType(source, R.id.shimmer_e_voucher, "field 'shimmerEVoucher'", ShimmerFrameLayout.class);
        target.rvEVoucher = Utils.findRequiredViewAsType(source, R.id.rv_e_voucher, "field 'rvEVoucher'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.txt_view_all_e_voucher, "field 'txtEVoucherViewAll' and method 'onClickEVoucherViewMore'");
        target.txtEVoucherViewAll = Utils.castView(view, R.id.txt_view_all_e_voucher, "field 'txtEVoucherViewAll'", CustomTextView.class);
        eVoucherViewAllClickView = view;
        eVoucherViewAllClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEVoucherViewMore();
            }
        });
        target.viewRecommendedProducts = Utils.findRequiredView(source, R.id.view_recommended_products, "field 'viewRecommendedProducts'");
        target.shimmerRecommendedProducts = Utils.findRequiredViewAsType(source, R.id.shimmer_recommended_products, "field 'shimmerRecommendedProducts'", ShimmerFrameLayout.class);
        target.rvRecommendedProducts = Utils.findRequiredViewAsType(source, R.id.rv_recommended_products, "field 'rvRecommendedProducts'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.txt_view_all_recommended_products, "field 'txtRecommendedProductsViewAll' and method 'onClickRecommendedProductViewMore'");
        target.txtRecommendedProductsViewAll = Utils.castView(view, R.id.txt_view_all_recommended_products, "field 'txtRecommendedProductsViewAll'", CustomTextView.class);
        recommendedViewAllClickView = view;
        recommendedViewAllClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRecommendedProductViewMore();
            }
        });
        target.viewPopularCategories = Utils.findRequiredView(source, R.id.view_popular_categories, "field 'viewPopularCategories'");
        target.shimmerPopularCategories = Utils.findRequiredViewAsType(source, R.id.shimmer_popular_categories, "field 'shimmerPopularCategories'", ShimmerFrameLayout.class);
        target.rvPopularCategories = Utils.findRequiredViewAsType(source, R.id.rv_popular_categories, "field 'rvPopularCategories'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.txt_view_all_popular_categories, "field 'txtPopularCategoriesViewAll' and method 'onClickPopularCategoriesViewMore'");
        target.txtPopularCategoriesViewAll = Utils.castView(view, R.id.txt_view_all_popular_categories, "field 'txtPopularCategoriesViewAll'", CustomTextView.class);
        popularViewAllClickView = view;
        popularViewAllClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPopularCategoriesViewMore();
            }
        });
        target.viewOffers = Utils.findRequiredView(source, R.id.view_offers, "field 'viewOffers'");
        target.shimmerOffers = Utils.findRequiredViewAsType(source, R.id.shimmer_offers, "field 'shimmerOffers'", ShimmerFrameLayout.class);
        target.rvOffers = Utils.findRequiredViewAsType(source, R.id.rv_offers, "field 'rvOffers'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.txt_view_all_offers, "field 'txtOffersViewAll' and method 'onClickOffersViewMore'");
        target.txtOffersViewAll = Utils.castView(view, R.id.txt_view_all_offers, "field 'txtOffersViewAll'", CustomTextView.class);
        offersViewAllClickView = view;
        offersViewAllClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOffersViewMore();
            }
        });
    }

    /**
     * Drops every view reference from the fragment and every listener from the labels; it can be
     * called once only.
     */
    @Override
    @CallSuper
    public void unbind() {
        EliteDashboardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call hits the null check above.
        this.target = null;

        // Every view field set in the constructor is nulled here, so adding a binding means adding
        // its reset too.
        target.vpBanner = null;
        target.mIndicator = null;
        target.flBanner = null;
        target.rvRedemptionOptions = null;
        target.viewCashbackOffers = null;
        target.rvCashbackOffers = null;
        target.shimmerCashbackOffers = null;
        target.txtCashbackOffersViewAll = null;
        target.viewEVoucher = null;
        target.shimmerEVoucher = null;
        target.rvEVoucher = null;
        target.txtEVoucherViewAll = null;
        target.viewRecommendedProducts = null;
        target.shimmerRecommendedProducts = null;
        target.rvRecommendedProducts = null;
        target.txtRecommendedProductsViewAll = null;
        target.viewPopularCategories = null;
        target.shimmerPopularCategories = null;
        target.rvPopularCategories = null;
        target.txtPopularCategoriesViewAll = null;
        target.viewOffers = null;
        target.shimmerOffers = null;
        target.rvOffers = null;
        target.txtOffersViewAll = null;

        // Listeners are removed through this binding's own references, since the matching fragment
        // fields were nulled just above; all five are non-null because the constructor assigned
        // each of them.
        cashbackViewAllClickView.setOnClickListener(null);
        cashbackViewAllClickView = null;
        eVoucherViewAllClickView.setOnClickListener(null);
        eVoucherViewAllClickView = null;
        recommendedViewAllClickView.setOnClickListener(null);
        recommendedViewAllClickView = null;
        popularViewAllClickView.setOnClickListener(null);
        popularViewAllClickView = null;
        offersViewAllClickView.setOnClickListener(null);
        offersViewAllClickView = null;
    }
}
