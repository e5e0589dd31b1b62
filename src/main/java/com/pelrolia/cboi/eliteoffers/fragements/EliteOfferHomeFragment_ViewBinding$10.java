/*
 * Handles the affiliate view-more link by starting EliteOfferActivity with three extras: the
 * fragment's affiliate offers, a title from resources and the fixed type Affiliate. Unlike the
 * fragment-pushing handlers, it pushes no fragment into the current host.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.content.Intent;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.eliteoffers.activities.EliteOfferActivity;
import com.pelrolia.cboi.eliteoffers.models.HomeOffersModel;

import java.util.ArrayList;

public class EliteOfferHomeFragment_ViewBinding$10 extends DebouncingOnClickListener {
  public final EliteOfferHomeFragment fragment;

  public EliteOfferHomeFragment_ViewBinding$10(EliteOfferHomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    EliteOfferHomeFragment fragment = this.fragment;
    // The list is read from the fragment at click time, so it carries whatever affiliateOffers
    // holds at that moment.
    ArrayList<HomeOffersModel> arrayList = fragment.affiliateOffers;
    String str = fragment.getString(R.string.elite_sdk_affiliate_partners);
    Intent intent = new Intent(fragment.getActivity(), EliteOfferActivity.class);
    // putParcelableArrayListExtra requires the element type to be Parcelable, so HomeOffersModel
    // must stay Parcelable for this to compile.
    intent.putParcelableArrayListExtra("offer_list", arrayList);
    intent.putExtra("page_title", str);
    intent.putExtra("offer_type", "Affiliate");
    fragment.startActivity(intent);
  }
}
