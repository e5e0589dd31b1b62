/*
 * Click listener given to every collected-offer row; onClick has an empty body.
 */
package com.pelrolia.cboi.eliteoffers.adapters;

import android.view.View;

public class EliteCollectedOfferAdapter$CollectedOffer$1 implements View.OnClickListener {

    @Override
    public void onClick(View v) {

    }
}
