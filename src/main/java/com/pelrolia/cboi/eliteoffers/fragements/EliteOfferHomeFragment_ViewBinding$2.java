/*
 * Handles the continue-search image by asking the fragment to open an offer list of kind SEARCH.
 * The list is titled from resources, uses the search caption as subtitle and passes the same
 * trailing 10 as the other image handlers.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.pelrolia.cboi.R;

public class EliteOfferHomeFragment_ViewBinding$2 extends DebouncingOnClickListener {
  public final EliteOfferHomeFragment fragment;

  public EliteOfferHomeFragment_ViewBinding$2(EliteOfferHomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    EliteOfferHomeFragment fragment = this.fragment;
    // Line separators in the caption become spaces, so a two-line caption is shown as one line.
    fragment.openOfferList("SEARCH", fragment.getString(R.string.elite_sdk_title_more_to_explore),
        fragment.txtContinueSearch.getText().toString().replaceAll(
            System.getProperty("line.separator"), " "), 10);
  }
}
