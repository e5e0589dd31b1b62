/*
 * Debounced click listener that forwards each accepted click on its view to the activity's
 * onClickBackButton, which runs the usual back handling.
 */
package com.pelrolia.cboi.eliteoffers.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class EliteOfferActivity_ViewBinding$2 extends DebouncingOnClickListener {
  public final EliteOfferActivity target;

  public EliteOfferActivity_ViewBinding$2(EliteOfferActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClickBackButton(view);
  }
}
