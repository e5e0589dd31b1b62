/*
 * Handles the gift-card view-more link by starting GiftCardActivity with the boolean extra
 * show_e_voucher set to true.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.content.Intent;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.pelrolia.cboi.egiftcard.activities.GiftCardActivity;

public class EliteOfferHomeFragment_ViewBinding$12 extends DebouncingOnClickListener {
  public final EliteOfferHomeFragment fragment;

  public EliteOfferHomeFragment_ViewBinding$12(EliteOfferHomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    EliteOfferHomeFragment fragment= this.fragment;
    Intent intent= new Intent(fragment.getActivity(),GiftCardActivity.class);
    // This flag is the only extra sent, so no offer list or title from the fragment reaches the
    // gift card screen.
    intent.putExtra("show_e_voucher",true);
    fragment.startActivity(intent);
  }
}
