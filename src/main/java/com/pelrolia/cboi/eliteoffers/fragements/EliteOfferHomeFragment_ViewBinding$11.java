/*
 * Handles the exclusive-deals view-more link by starting MerchandiseActivity with the fragment's
 * exclusiveDeals list under offer_list, the same key the affiliate handler uses.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.content.Intent;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.pelrolia.cboi.merchandise.activities.MerchandiseActivity;

public class EliteOfferHomeFragment_ViewBinding$11 extends DebouncingOnClickListener {
  public final EliteOfferHomeFragment fragment;

  public EliteOfferHomeFragment_ViewBinding$11(EliteOfferHomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    EliteOfferHomeFragment fragment = this.fragment;
    Intent intent= new Intent(fragment.getActivity(),MerchandiseActivity.class);
    // Only the list is sent; unlike the affiliate handler, no page title or offer type extra is
    // added here.
    intent.putParcelableArrayListExtra("offer_list", fragment.exclusiveDeals);
    fragment.startActivity(intent);

  }
}
