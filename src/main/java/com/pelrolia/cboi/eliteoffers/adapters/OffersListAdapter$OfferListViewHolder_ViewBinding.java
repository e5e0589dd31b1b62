/*
 * Looks up each view of an offer row inside the inflated row view and stores it in the matching
 * public field of the view holder, then nulls those fields again on unbind. The constructor fills
 * every field at once, so the holder is usable as soon as construction returns. Unbind works once
 * per binding: the first call drops the target reference, so a second call throws.
 */
package com.pelrolia.cboi.eliteoffers.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class OffersListAdapter$OfferListViewHolder_ViewBinding implements Unbinder {
    public OffersListAdapter.OfferListViewHolder target;

    @UiThread
    public OffersListAdapter$OfferListViewHolder_ViewBinding(OffersListAdapter.OfferListViewHolder target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws if the id is absent from the row layout or the view
        // is not of the given class, and the quoted field name goes into that error message.
        target.ivBrandLogo = Utils.findRequiredViewAsType(source, R.id.ivBrandLogo, "field 'ivBrandLogo'", CustomImageView.class);
        target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tvBrandName, "field 'tvBrandName'", CustomTextView.class);
        target.tvOfferTitle = Utils.findRequiredViewAsType(source, R.id.tvOfferTitle, "field 'tvOfferTitle'", CustomTextView.class);
        target.tvKnowMore = Utils.findRequiredViewAsType(source, R.id.tvKnowMore, "field 'tvKnowMore'", CustomTextView.class);
        target.tvBuyNow = Utils.findRequiredViewAsType(source, R.id.tvBuyNow, "field 'tvBuyNow'", CustomTextView.class);
        target.tvOfferTag = Utils.findRequiredViewAsType(source, R.id.tvOfferTag, "field 'tvOfferTag'", CustomTextView.class);
        target.cbPinned = Utils.findRequiredViewAsType(source, R.id.cb_pinned, "field 'cbPinned'", AppCompatCheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied into a local before the field is nulled, so the views can still be
        // cleared after the binding gives up its reference.
        OffersListAdapter.OfferListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBrandLogo = null;
        target.tvBrandName = null;
        target.tvOfferTitle = null;
        target.tvKnowMore = null;
        target.tvBuyNow = null;
        target.tvOfferTag = null;
        target.cbPinned = null;
    }
}
