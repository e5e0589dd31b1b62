/*
 * Holds the offer list fragment for the banner adapter's no-banners callback and defines no
 * methods of its own.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import com.pelrolia.cboi.eliteoffers.adapters.EliteOfferBannerAdapter;

public class EliteOfferListFragment$1 implements EliteOfferBannerAdapter.NoBannersListener {
    public final EliteOfferListFragment val$fragment;

    public EliteOfferListFragment$1(EliteOfferListFragment fragment) {
        val$fragment = fragment;
    }
}
