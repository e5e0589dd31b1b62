/*
 * Handles the spotlight image by asking the fragment to open an offer list of kind AGE. The list
 * is titled from a resource, uses the spotlight caption as subtitle and passes the shared trailing
 * 10.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.pelrolia.cboi.R;

public class EliteOfferHomeFragment_ViewBinding$3 extends DebouncingOnClickListener {
  public final EliteOfferHomeFragment fragment;

  public EliteOfferHomeFragment_ViewBinding$3(EliteOfferHomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    EliteOfferHomeFragment fragment = this.fragment;
    // Line separators in the caption are replaced with spaces, so a two-line caption becomes a
    // single-line subtitle.
    fragment.openOfferList("AGE",
        fragment.getString(R.string.elite_sdk_title_specially_curated_offer),
        fragment.txtSpotlightOffers.getText().toString().replaceAll(System.getProperty("line.separator"),
            " "), 10);
  }
}
