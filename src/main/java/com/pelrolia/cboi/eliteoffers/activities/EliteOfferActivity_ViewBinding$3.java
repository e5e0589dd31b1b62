/*
 * Debounced click listener that shows the pinned offers list inside the activity it holds.
 */
package com.pelrolia.cboi.eliteoffers.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.eliteoffers.fragements.EliteOfferListFragment;

public class EliteOfferActivity_ViewBinding$3 extends DebouncingOnClickListener {
  public final EliteOfferActivity target;

  public EliteOfferActivity_ViewBinding$3(EliteOfferActivity target) {
    this.target = target;
  }

  // Opens the pinned offers list
  @Override
  public void doClick(View view) {
    // The title is the pinned-offers string resource, and the fragment goes into containerBase,
    // not the fragmentContainer used by onCreate. addFragment receives true here, where onCreate
    // passes false.
    target.addFragment(EliteOfferListFragment.newInstance(null, null, null, true, false, false
                    , "0.0", "0.0", null, true, null, target.getString(R.string.elite_sdk_pinned_offers), 20), R.id.containerBase, true);
  }
}
