/*
 * Debounced click listener that keeps a reference to the activity; its doClick receives the click
 * and does nothing with it.
 */
package com.pelrolia.cboi.eliteoffers.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class EliteOfferActivity_ViewBinding$1 extends DebouncingOnClickListener {
  public final EliteOfferActivity target;

  public EliteOfferActivity_ViewBinding$1(EliteOfferActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {

  }
}
