/*
 * Fills a collected-offer row holder's four view fields from its item view and clears them again
 * on unbind. Each lookup throws if the id is missing or the view has another type, so both row
 * layouts the adapter inflates must contain all four views.
 */
package com.pelrolia.cboi.eliteoffers.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;

public class EliteCollectedOfferAdapter$CollectedOffer_ViewBinding implements Unbinder {
    public EliteCollectedOfferAdapter.CollectedOffer target;

    @UiThread
    public EliteCollectedOfferAdapter$CollectedOffer_ViewBinding(EliteCollectedOfferAdapter.CollectedOffer target, View source) {
        this.target = target;

        target.imgOffer = Utils.findRequiredViewAsType(source, R.id.img_offer, "field 'imgOffer'", CustomImageView.class);
        target.tvOfferDetails = Utils.findRequiredViewAsType(source, R.id.tv_offer_details, "field 'tvOfferDetails'", CustomTextView.class);
        target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", CustomTextView.class);
        target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tvValidity'", CustomTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EliteCollectedOfferAdapter.CollectedOffer target = this.target;
        // A null target means unbind already ran, and the check makes a second call fail with an
        // exception rather than pass unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgOffer = null;
        target.tvOfferDetails = null;
        target.tvBrandName = null;
        target.tvValidity = null;
    }
}
