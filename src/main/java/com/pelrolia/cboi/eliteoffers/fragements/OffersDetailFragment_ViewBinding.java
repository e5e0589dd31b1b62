/*
 * Wires the offer detail screen's views to an OffersDetailFragment and routes taps to the
 * fragment's own fields and methods. The constructor looks up each required view in the inflated
 * layout and stores most of them in the fragment's fields. It also attaches debounced click
 * listeners that call requestOffer, showTermsDialog, showAllStores or updateQuantity, or change
 * the fragment's quantity directly. Views that get a listener are also kept in this object's view*
 * fields so unbind can detach those listeners later. unbind may be called only once, and
 * afterwards the fragment's view fields are null.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomButton;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class OffersDetailFragment_ViewBinding implements Unbinder {
  public OffersDetailFragment target;

  /**
   * Each view* field holds a view that was given a click listener here; it is kept only so unbind
   * can remove that listener, and is null after unbind.
   */
  public View viewBtnGetOffer;

  public View viewLayoutTnc;

  public View viewBtnBookOffer;

  public View viewTvViewMoreStores;

  public View viewIvMinus;

  public View viewIvPlus;

  public View viewTxtTnc;

  /**
   * Must run on the UI thread with source as the root of the inflated detail layout.
   * Utils.findRequiredView and findRequiredViewAsType throw IllegalStateException when an id is
   * missing or its view has the wrong type, and the message includes the field or method text
   * passed with the id.
   */
  @UiThread
  public OffersDetailFragment_ViewBinding(final OffersDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.layout_scrollview, "field 'mScrollView'", NestedScrollView.class);
    target.mShimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'mShimmerLayout'", ShimmerFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_get_offer, "field 'mBtnGetOffer' and method 'onGetOffer'");
    target.mBtnGetOffer = Utils.castView(view, R.id.btn_get_offer, "field 'mBtnGetOffer'", CustomButton.class);
    viewBtnGetOffer = view;
    // The get-offer button always calls requestOffer with true. The book button further down
    // passes false, and only after the terms checkbox is ticked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestOffer(true);
      }
    });
    target.mImgOfferLogo = Utils.findRequiredViewAsType(source, R.id.ivOfferLogo, "field 'mImgOfferLogo'", CustomImageView.class);
    target.mTxtProductName = Utils.findRequiredViewAsType(source, R.id.txt_product_name, "field 'mTxtProductName'", CustomTextView.class);
    target.mTxtProductOffer = Utils.findRequiredViewAsType(source, R.id.txt_product_offer, "field 'mTxtProductOffer'", CustomTextView.class);
    target.mTxtOfferValid = Utils.findRequiredViewAsType(source, R.id.txt_offer_valid, "field 'mTxtOfferValid'", CustomTextView.class);
    target.mTxtPromoCode = Utils.findRequiredViewAsType(source, R.id.txt_product_code, "field 'mTxtPromoCode'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.layout_tnc, "field 'mLayoutTnc' and method 'onTncClick'");
    // castView here only checks that the view is a RelativeLayout. Its result is not stored in the
    // fragment; the view is kept only in viewLayoutTnc for its listener.
    Utils.castView(view, R.id.layout_tnc, "field 'mLayoutTnc'", RelativeLayout.class);
    viewLayoutTnc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The dialog opens only when offer details have loaded and carry non-empty terms. Before
        // the details arrive, or when the terms are null or empty, a tap does nothing. The txt_tnc
        // listener below applies the same check.
        if(target.offerDetails != null && target.offerDetails.getTnC() != null && !target.offerDetails.getTnC().isEmpty()) {
          target.showTermsDialog();
        }
      }
    });
    target.mTxtAboutOfferDetail = Utils.findRequiredViewAsType(source, R.id.txt_about_offer_detail, "field 'mTxtAboutOfferDetail'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_book_offer, "field 'btnBookOffer' and method 'onBookOfferClick'");
    target.btnBookOffer = Utils.castView(view, R.id.btn_book_offer, "field 'btnBookOffer'", CustomButton.class);
    viewBtnBookOffer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // check_terms_cond is read at click time and is assigned further down in this constructor.
        // Because the constructor finishes on the UI thread before this listener can run there,
        // the field is already set when a click arrives.
        if(target.check_terms_cond.isChecked()) {
          target.requestOffer(false);
        } else {
          // Without the tick no request is sent; the user only gets a short toast built from a
          // string resource.
          com.pelrolia.cboi.Utility.Utils.getToastMsg(target.getActivity(), target.getString(R.string.elite_sdk_error_please_accept_tnc), Toast.LENGTH_SHORT);
        }
      }
    });
    target.tvOfferTag = Utils.findRequiredViewAsType(source, R.id.tvOfferTag, "field 'tvOfferTag'", CustomTextView.class);
    target.linLayAmount = Utils.findRequiredViewAsType(source, R.id.linLayAmount, "field 'linLayAmount'", LinearLayout.class);
    target.linLayPromoCode = Utils.findRequiredViewAsType(source, R.id.linLayPromoCode, "field 'linLayPromoCode'", LinearLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", CustomTextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", CustomTextView.class);
    target.llTermLayout = Utils.findRequiredViewAsType(source, R.id.llTermLayout, "field 'llTermLayout'", LinearLayout.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", CustomTextView.class);
    target.check_terms_cond = Utils.findRequiredViewAsType(source, R.id.check_terms_cond, "field 'check_terms_cond'", AppCompatCheckBox.class);
    target.llStoreDetails = Utils.findRequiredViewAsType(source, R.id.llStoreDetails, "field 'llStoreDetails'", LinearLayout.class);
    target.tvAvailableStores = Utils.findRequiredViewAsType(source, R.id.tvAvailableStores, "field 'tvAvailableStores'", CustomTextView.class);
    target.llStores = Utils.findRequiredViewAsType(source, R.id.llStores, "field 'llStores'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvViewMoreStores, "field 'tvViewMoreStores' and method 'viewMoreStore'");
    target.tvViewMoreStores = Utils.castView(view, R.id.tvViewMoreStores, "field 'tvViewMoreStores'", CustomTextView.class);
    viewTvViewMoreStores = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The link is hidden before showAllStores runs, so it cannot be tapped again unless the
        // fragment makes it visible.
        target.tvViewMoreStores.setVisibility(View.GONE);
        target.showAllStores();

      }
    });
    // ivMinus and ivPlus are only given listeners and are not stored in the fragment. Both change
    // target.quantity directly and then call updateQuantity.
    view = Utils.findRequiredView(source, R.id.ivMinus, "method 'onMinusClick'");
    viewIvMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Keeps quantity at 1 or more. For example, from 2 one tap gives 1, and any further tap is
        // ignored.
        if(target.quantity > 1) {
          target.quantity--;
          target.updateQuantity();
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPlus, "method 'onPlusClick'");
    viewIvPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Keeps quantity at 9 or less. From 8 one tap gives 9; the next tap leaves 9 unchanged and
        // shows a toast instead.
        if(target.quantity < 9) {
          target.quantity++;
          target.updateQuantity();
        } else {
          com.pelrolia.cboi.Utility.Utils.getToastMsg(target.getActivity(), "Cannot add more than 9 items !!", Toast.LENGTH_SHORT);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_tnc, "method 'onTermsClick'");
    viewTxtTnc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        if(target.offerDetails != null && target.offerDetails.getTnC() != null && !target.offerDetails.getTnC().isEmpty()) {
          target.showTermsDialog();
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw IllegalStateException instead of calling
    // setOnClickListener on view fields that are already null.
    OffersDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mShimmerLayout = null;
    target.mBtnGetOffer = null;
    target.mImgOfferLogo = null;
    target.mTxtProductName = null;
    target.mTxtProductOffer = null;
    target.mTxtOfferValid = null;
    target.mTxtPromoCode = null;
    target.mTxtAboutOfferDetail = null;
    target.btnBookOffer = null;
    target.tvOfferTag = null;
    target.linLayAmount = null;
    target.linLayPromoCode = null;
    target.tvAmount = null;
    target.tvPoints = null;
    target.llTermLayout = null;
    target.tvQuantity = null;
    target.check_terms_cond = null;
    target.llStoreDetails = null;
    target.tvAvailableStores = null;
    target.llStores = null;
    target.tvViewMoreStores = null;

    // The anonymous listeners hold a reference to the fragment, so detaching them stops the views
    // from keeping it reachable through them.
    viewBtnGetOffer.setOnClickListener(null);
    viewBtnGetOffer = null;
    viewLayoutTnc.setOnClickListener(null);
    viewLayoutTnc = null;
    viewBtnBookOffer.setOnClickListener(null);
    viewBtnBookOffer = null;
    viewTvViewMoreStores.setOnClickListener(null);
    viewTvViewMoreStores = null;
    viewIvMinus.setOnClickListener(null);
    viewIvMinus = null;
    viewIvPlus.setOnClickListener(null);
    viewIvPlus = null;
    viewTxtTnc.setOnClickListener(null);
    viewTxtTnc = null;
  }
}
