/*
 * Click handler for the exclusive-offers image. It asks the fragment to open an offer list of kind
 * TOPCATEGORY, titled from a string resource, with a subtitle built from two text views.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.pelrolia.cboi.R;

public class EliteOfferHomeFragment_ViewBinding$1 extends DebouncingOnClickListener {
  public final EliteOfferHomeFragment fragment;

  public EliteOfferHomeFragment_ViewBinding$1(EliteOfferHomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    EliteOfferHomeFragment fragment = this.fragment;
    // The label and the text are joined with one space, and then each platform line separator
    // becomes a space. For example, "Best\nDeals" and "Today" give "Best Deals Today".
    fragment.openOfferList("TOPCATEGORY", fragment.getString(R.string.elite_sdk_top_categories),
        (fragment.labelExclusiveOffers.getText().toString()+" "+fragment.txtExclusiveOffers.getText()
            .toString()).replaceAll(
            System.getProperty("line.separator"), " "), 10);
  }
}
