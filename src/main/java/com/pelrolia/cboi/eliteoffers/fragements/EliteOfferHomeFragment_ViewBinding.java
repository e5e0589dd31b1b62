/*
 * Wires the offer home fragment to its inflated layout. The constructor looks up each required
 * view under source by id, stores it into the matching fragment field, and gives each of the
 * twelve clickable views its own listener from classes $1 to $12. Those listeners hold the
 * fragment and read its fields only when clicked. This object keeps the fragment and every
 * clickable view, so that unbind can later null the fragment's view fields and detach each
 * listener. unbind succeeds once; a second call throws.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.common.customviews.EliteSdkLoopingViewPager;
import com.pelrolia.cboi.common.pageindicatorview.PageIndicatorView;

/**
 * Implements Unbinder, so the owner releases every view reference through a single unbind call.
 */
public class EliteOfferHomeFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment being bound. It is set in the constructor and cleared by unbind, where
   * null means the bindings were already released.
   */
  public EliteOfferHomeFragment target;

  /**
   * Each of these twelve fields holds a view that received a click listener and is kept so unbind
   * can remove it. For the four images, the same view is also stored, cast, in the fragment.
   */
  public View imgExclusiveOffersView;

  public View imgContinueSearchView;

  public View imgSpotlightOffersView;

  public View imgTopPicksView;

  /**
   * The eight view-more links from here on get no fragment field in this class; this object is the
   * only place here that keeps them.
   */
  public View viewMoreNearByOffersView;

  public View viewMoreCollectedOffersView;

  public View viewMoreCategoriesView;

  public View viewMoreRecommendedOffersView;

  public View viewMoreSalableOffersView;

  public View viewMoreAffiliateOffersView;

  public View viewMoreExclusiveDealsView;

  public View viewMoreGiftCardOffersView;

  /**
   * Must be called on the main thread, with source as the root of the inflated layout. A missing
   * id, or a view of the wrong class, makes the lookup throw here instead of failing later when
   * the field is first used.
   */
  @UiThread
  public EliteOfferHomeFragment_ViewBinding(final EliteOfferHomeFragment target, View source) {
    // Stored first so that unbind can reach the same fragment later.
    this.target = target;

    // Reused for each clickable view below; it is reassigned before every listener is attached.
    View view;
    // Each offer section is bound as a trio: its RecyclerView, its shimmer placeholder and its
    // enclosing layout. The quoted string only names the field in any exception message.
    target.rvCategories = Utils.findRequiredViewAsType(source, R.id.rv_categories, "field 'rvCategories'", RecyclerView.class);
    target.shimmerRvCategory = Utils.findRequiredViewAsType(source, R.id.shimmer_rv_category, "field 'shimmerRvCategory'", ShimmerFrameLayout.class);
    // The enclosing layouts are bound as plain View without a cast, so any view class is accepted
    // for these ids.
    target.viewCategoriesList = Utils.findRequiredView(source, R.id.rl_categories, "field 'viewCategoriesList'");
    target.rvRecommendedOffers = Utils.findRequiredViewAsType(source, R.id.rv_recommended_offers, "field 'rvRecommendedOffers'", RecyclerView.class);
    target.shimmerRvRecommendedOffers = Utils.findRequiredViewAsType(source, R.id.shimmer_rv_recommended_offers, "field 'shimmerRvRecommendedOffers'", ShimmerFrameLayout.class);
    target.viewRecommendedOffersList = Utils.findRequiredView(source, R.id.rl_recommended_offers, "field 'viewRecommendedOffersList'");
    target.rvSalableOffers = Utils.findRequiredViewAsType(source, R.id.rv_salable_offers, "field 'rvSalableOffers'", RecyclerView.class);
    target.shimmerRvSalableOffers = Utils.findRequiredViewAsType(source, R.id.shimmer_rv_salable_offers, "field 'shimmerRvSalableOffers'", ShimmerFrameLayout.class);
    target.viewSalableOffersList = Utils.findRequiredView(source, R.id.rl_salable_offers, "field 'viewSalableOffersList'");
    target.rvAffiliateOffers = Utils.findRequiredViewAsType(source, R.id.rv_affiliate_offers, "field 'rvAffiliateOffers'", RecyclerView.class);
    target.shimmerRvAffiliateOffers = Utils.findRequiredViewAsType(source, R.id.shimmer_rv_affiliate_offers, "field 'shimmerRvAffiliateOffers'", ShimmerFrameLayout.class);
    target.viewAffiliateOffersList = Utils.findRequiredView(source, R.id.rl_affiliate_offers, "field 'viewAffiliateOffersList'");
    target.rvCollectedOffers = Utils.findRequiredViewAsType(source, R.id.rv_collected_offers, "field 'rvCollectedOffers'", RecyclerView.class);
    target.shimmerRvCollectedOffers = Utils.findRequiredViewAsType(source, R.id.shimmer_rv_collected_offers, "field 'shimmerRvCollectedOffers'", ShimmerFrameLayout.class);
    target.viewCollectedOffersList = Utils.findRequiredView(source, R.id.rl_collected_offers, "field 'viewCollectedOffersList'");
    // Three banner areas follow, each made of a frame, a looping pager and a page indicator.
    target.flBanner = Utils.findRequiredViewAsType(source, R.id.flBanner, "field 'flBanner'", FrameLayout.class);
    target.pagerPrimary = Utils.findRequiredViewAsType(source, R.id.pagerPrimary, "field 'pagerPrimary'", EliteSdkLoopingViewPager.class);
    // The primary indicator's id is indicator, while the other two use secondaryIndicator and
    // tertiaryIndicator.
    target.primaryIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'primaryIndicator'", PageIndicatorView.class);
    target.shimmerExclusiveBanner = Utils.findRequiredViewAsType(source, R.id.shimmer_exclusive_banner, "field 'shimmerExclusiveBanner'", ShimmerFrameLayout.class);
    target.flBannerSceondary = Utils.findRequiredViewAsType(source, R.id.flBannerSceondary, "field 'flBannerSceondary'", FrameLayout.class);
    target.pagerSecondary = Utils.findRequiredViewAsType(source, R.id.pagerSecondary, "field 'pagerSecondary'", EliteSdkLoopingViewPager.class);
    target.indicatorSecondary = Utils.findRequiredViewAsType(source, R.id.secondaryIndicator, "field 'indicatorSecondary'", PageIndicatorView.class);
    target.flBannerTertiary = Utils.findRequiredViewAsType(source, R.id.flBannerTertiary, "field 'flBannerTertiary'", FrameLayout.class);
    target.pagerTertiary = Utils.findRequiredViewAsType(source, R.id.pagerTertiary, "field 'pagerTertiary'", EliteSdkLoopingViewPager.class);
    target.indicatorTertiary = Utils.findRequiredViewAsType(source, R.id.tertiaryIndicator, "field 'indicatorTertiary'", PageIndicatorView.class);
    // Shimmer placeholders for two more banner slots; these get no pager or frame field here.
    target.shimmerDealBanner = Utils.findRequiredViewAsType(source, R.id.shimmer_deal_banner, "field 'shimmerDealBanner'", ShimmerFrameLayout.class);
    target.shimmerTravelBanner = Utils.findRequiredViewAsType(source, R.id.shimmer_travel_banner, "field 'shimmerTravelBanner'", ShimmerFrameLayout.class);
    // The collected-offer count and the total savings text are bound without listeners.
    target.txtTotalCollectedOffers = Utils.findRequiredViewAsType(source, R.id.txt_collected_offers, "field 'txtTotalCollectedOffers'", CustomTextView.class);
    target.txtTotalOfferDiscount = Utils.findRequiredViewAsType(source, R.id.txt_total_savings, "field 'txtTotalOfferDiscount'", CustomTextView.class);
    target.rvNearByOffers = Utils.findRequiredViewAsType(source, R.id.rv_near_by_offers, "field 'rvNearByOffers'", RecyclerView.class);
    target.shimmerRvNearByOffers = Utils.findRequiredViewAsType(source, R.id.shimmer_rv_near_by_offers, "field 'shimmerRvNearByOffers'", ShimmerFrameLayout.class);
    target.viewNearByOffersList = Utils.findRequiredView(source, R.id.rl_near_by_offers, "field 'viewNearByOffersList'");
    target.rvExclusiveDeals = Utils.findRequiredViewAsType(source, R.id.rv_exclusive_deals, "field 'rvExclusiveDeals'", RecyclerView.class);
    target.shimmerRvExclusiveDeals = Utils.findRequiredViewAsType(source, R.id.shimmer_rv_exclusive_deals, "field 'shimmerRvExclusiveDeals'", ShimmerFrameLayout.class);
    target.viewExclusiveDealsList = Utils.findRequiredView(source, R.id.rl_exclusive_deals, "field 'viewExclusiveDealsList'");
    target.rvGiftCardOffers = Utils.findRequiredViewAsType(source, R.id.rv_giftcard_offers, "field 'rvGiftCardOffers'", RecyclerView.class);
    target.shimmerRvGiftCardOffers = Utils.findRequiredViewAsType(source, R.id.shimmer_rv_giftcard_offers, "field 'shimmerRvGiftCardOffers'", ShimmerFrameLayout.class);
    target.viewGiftCardOffersList = Utils.findRequiredView(source, R.id.rl_giftcard_offers, "field 'viewGiftCardOffersList'");
    // Each clickable image is found once as a plain View, cast for the fragment field, kept in
    // this class and then given its listener. The description names both the field and the
    // handler, so a failure message points to either one.
    view = Utils.findRequiredView(source, R.id.img_exclusive_offers, "field 'imgExclusiveOffers' and method 'onClickButtonTopCategory'");
    target.imgExclusiveOffers = Utils.castView(view, R.id.img_exclusive_offers, "field 'imgExclusiveOffers'", CustomImageView.class);
    imgExclusiveOffersView = view;
    // The listener captures the fragment now but reads txtExclusiveOffers and labelExclusiveOffers
    // only on click, so binding those two after this line is fine.
    view.setOnClickListener(new EliteOfferHomeFragment_ViewBinding$1(target));
    target.txtExclusiveOffers = Utils.findRequiredViewAsType(source, R.id.txt_exclusive_offers, "field 'txtExclusiveOffers'", CustomTextView.class);
    target.labelExclusiveOffers = Utils.findRequiredViewAsType(source, R.id.label_exclusive_offers, "field 'labelExclusiveOffers'", CustomTextView.class);
    // The search image gets listener $2, which reads txtContinueSearch; that field is bound right
    // after.
    view = Utils.findRequiredView(source, R.id.img_continue_search, "field 'imgContinueSearch' and method 'onClickButtonSearch'");
    target.imgContinueSearch = Utils.castView(view, R.id.img_continue_search, "field 'imgContinueSearch'", CustomImageView.class);
    imgContinueSearchView = view;
    view.setOnClickListener(new EliteOfferHomeFragment_ViewBinding$2(target));
    target.txtContinueSearch = Utils.findRequiredViewAsType(source, R.id.txt_continue_search, "field 'txtContinueSearch'", CustomTextView.class);
    // The spotlight image gets listener $3, which opens the AGE list.
    view = Utils.findRequiredView(source, R.id.img_spotlight_offers, "field 'imgSpotlightOffers' and method 'onClickButtonAge'");
    target.imgSpotlightOffers = Utils.castView(view, R.id.img_spotlight_offers, "field 'imgSpotlightOffers'", CustomImageView.class);
    imgSpotlightOffersView = view;
    view.setOnClickListener(new EliteOfferHomeFragment_ViewBinding$3(target));
    target.txtSpotlightOffers = Utils.findRequiredViewAsType(source, R.id.txt_spotlight_offers, "field 'txtSpotlightOffers'", CustomTextView.class);
    // The top-picks image gets listener $4, which opens the GENDER list.
    view = Utils.findRequiredView(source, R.id.img_top_picks, "field 'imgTopPicks' and method 'onClickButtonGender'");
    target.imgTopPicks = Utils.castView(view, R.id.img_top_picks, "field 'imgTopPicks'", CustomImageView.class);
    imgTopPicksView = view;
    view.setOnClickListener(new EliteOfferHomeFragment_ViewBinding$4(target));
    target.txtTopPicks = Utils.findRequiredViewAsType(source, R.id.txt_top_picks, "field 'txtTopPicks'", CustomTextView.class);
    // From here on, each view-more link is looked up only to attach its listener and to be
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.txt_view_more_near_by_offers, "method 'onClickViewMoreNearByOffer'");
    viewMoreNearByOffersView = view;
    view.setOnClickListener(new EliteOfferHomeFragment_ViewBinding$5(target));
    view = Utils.findRequiredView(source, R.id.txt_view_more_collected_offers, "method 'onClickViewMoreCollectedOffer'");
    viewMoreCollectedOffersView = view;
    view.setOnClickListener(new EliteOfferHomeFragment_ViewBinding$6(target));
    view = Utils.findRequiredView(source, R.id.txt_view_more_categories, "method 'onClickViewMoreCategories'");
    viewMoreCategoriesView = view;
    view.setOnClickListener(new EliteOfferHomeFragment_ViewBinding$7(target));
    view = Utils.findRequiredView(source, R.id.txt_view_more_recommended_offers, "method 'onClickViewMoreRecommendedOffer'");
    viewMoreRecommendedOffersView = view;
    // The recommended and buy-offers links use $8 and $9, which differ only in flags and title.
    view.setOnClickListener(new EliteOfferHomeFragment_ViewBinding$8(target));
    view = Utils.findRequiredView(source, R.id.txt_view_more_salable_offers, "method 'onClickViewMoreBuyOffer'");
    viewMoreSalableOffersView = view;
    view.setOnClickListener(new EliteOfferHomeFragment_ViewBinding$9(target));
    view = Utils.findRequiredView(source, R.id.txt_view_more_affiliate_offers, "method 'onClickViewMoreAffiliateOffer'");
    viewMoreAffiliateOffersView = view;
    // The affiliate, exclusive-deals and gift-card links start activities instead of pushing
    // fragments.
    view.setOnClickListener(new EliteOfferHomeFragment_ViewBinding$10(target));
    view = Utils.findRequiredView(source, R.id.txt_view_more_exclusive_deals, "method 'onClickViewMoreExclusiveDeals'");
    viewMoreExclusiveDealsView = view;
    view.setOnClickListener(new EliteOfferHomeFragment_ViewBinding$11(target));
    view = Utils.findRequiredView(source, R.id.txt_view_more_giftcard_offers, "method 'onClickViewMoreGiftCardOffer'");
    viewMoreGiftCardOffersView = view;
    view.setOnClickListener(new EliteOfferHomeFragment_ViewBinding$12(target));
  }

  /**
   * Releases the bindings once. Subclasses that override it must call this method, and a second
   * call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    EliteOfferHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the fragment's fields are, so any later call sees the bindings
    // as released.
    this.target = null;

    // Nulls every view field that the constructor set in the fragment, so the views can be
    // collected while the fragment lives on. Fragment code that reads these fields afterwards gets
    // null.
    target.rvCategories = null;
    target.shimmerRvCategory = null;
    target.viewCategoriesList = null;
    target.rvRecommendedOffers = null;
    target.shimmerRvRecommendedOffers = null;
    target.viewRecommendedOffersList = null;
    target.rvSalableOffers = null;
    target.shimmerRvSalableOffers = null;
    target.viewSalableOffersList = null;
    target.rvAffiliateOffers = null;
    target.shimmerRvAffiliateOffers = null;
    target.viewAffiliateOffersList = null;
    target.rvCollectedOffers = null;
    target.shimmerRvCollectedOffers = null;
    target.viewCollectedOffersList = null;
    target.flBanner = null;
    target.pagerPrimary = null;
    target.primaryIndicator = null;
    target.shimmerExclusiveBanner = null;
    target.flBannerSceondary = null;
    target.pagerSecondary = null;
    target.indicatorSecondary = null;
    target.flBannerTertiary = null;
    target.pagerTertiary = null;
    target.indicatorTertiary = null;
    target.shimmerDealBanner = null;
    target.shimmerTravelBanner = null;
    target.txtTotalCollectedOffers = null;
    target.txtTotalOfferDiscount = null;
    target.rvNearByOffers = null;
    target.shimmerRvNearByOffers = null;
    target.viewNearByOffersList = null;
    target.rvExclusiveDeals = null;
    target.shimmerRvExclusiveDeals = null;
    target.viewExclusiveDealsList = null;
    target.rvGiftCardOffers = null;
    target.shimmerRvGiftCardOffers = null;
    target.viewGiftCardOffersList = null;
    target.imgExclusiveOffers = null;
    target.txtExclusiveOffers = null;
    target.labelExclusiveOffers = null;
    target.imgContinueSearch = null;
    target.txtContinueSearch = null;
    target.imgSpotlightOffers = null;
    target.txtSpotlightOffers = null;
    target.imgTopPicks = null;
    target.txtTopPicks = null;

    // Each listener holds the fragment, so removing it from its view breaks the link from view to
    // fragment. This class then drops the view as well.
    imgExclusiveOffersView.setOnClickListener(null);
    imgExclusiveOffersView = null;
    imgContinueSearchView.setOnClickListener(null);
    imgContinueSearchView = null;
    imgSpotlightOffersView.setOnClickListener(null);
    imgSpotlightOffersView = null;
    imgTopPicksView.setOnClickListener(null);
    imgTopPicksView = null;
    // The view-more links are detached in the same way, even though the fragment never held them.
    viewMoreNearByOffersView.setOnClickListener(null);
    viewMoreNearByOffersView = null;
    viewMoreCollectedOffersView.setOnClickListener(null);
    viewMoreCollectedOffersView = null;
    viewMoreCategoriesView.setOnClickListener(null);
    viewMoreCategoriesView = null;
    viewMoreRecommendedOffersView.setOnClickListener(null);
    viewMoreRecommendedOffersView = null;
    viewMoreSalableOffersView.setOnClickListener(null);
    viewMoreSalableOffersView = null;
    viewMoreAffiliateOffersView.setOnClickListener(null);
    viewMoreAffiliateOffersView = null;
    viewMoreExclusiveDealsView.setOnClickListener(null);
    viewMoreExclusiveDealsView = null;
    viewMoreGiftCardOffersView.setOnClickListener(null);
    viewMoreGiftCardOffersView = null;
  }
}
