/*
 * Handles the top-picks image by asking the fragment to open an offer list of kind GENDER. The
 * list is titled from a resource, uses the top-picks caption as subtitle and passes the shared
 * trailing 10.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.pelrolia.cboi.R;

public class EliteOfferHomeFragment_ViewBinding$4 extends DebouncingOnClickListener {
  public final EliteOfferHomeFragment fragment;

  public EliteOfferHomeFragment_ViewBinding$4(EliteOfferHomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    EliteOfferHomeFragment fragment = this.fragment;
    // As in the other image handlers, line separators in the caption become single spaces.
    fragment.openOfferList("GENDER", fragment.getString(R.string.elite_sdk_txt_top_picks_for_you),
        fragment.txtTopPicks.getText().toString().replaceAll(System.getProperty("line.separator"),
            " "), 10);
  }
}
