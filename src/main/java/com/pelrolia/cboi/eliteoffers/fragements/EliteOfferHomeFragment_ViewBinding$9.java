/*
 * Handles the buy-offers view-more link in the same way as the recommended handler, but with the
 * fifth and sixth flags swapped to false, true and with the buy-offers title. The list is pushed
 * into containerBase or fragmentContainer according to the host activity.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.activity.EliteHomeActivity;
import com.pelrolia.cboi.eliteoffers.activities.EliteOfferActivity;

public class EliteOfferHomeFragment_ViewBinding$9 extends DebouncingOnClickListener {
  public final EliteOfferHomeFragment fragment;

  public EliteOfferHomeFragment_ViewBinding$9(EliteOfferHomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    EliteOfferHomeFragment fragment = this.fragment;
    // If the host is another activity type or the fragment has no activity, the click has no
    // effect.
    if (fragment.getActivity() instanceof EliteHomeActivity) {
      EliteHomeActivity eliteHomeActivity = (EliteHomeActivity) fragment.getActivity();
      // The same arguments are used in the other branch: null filters, 0.0 coordinate strings and
      // a trailing 20.
      EliteOfferListFragment offerListFragment = EliteOfferListFragment.newInstance(null, null, null, true, false, true, "0.0", "0.0", null, false, null, fragment.getString(R.string.elite_sdk_buy_offers), 20);
      eliteHomeActivity.addFragment(offerListFragment, R.id.containerBase, Boolean.TRUE);
    } else if (fragment.getActivity() instanceof EliteOfferActivity) {
      EliteOfferActivity eliteOfferActivity = (EliteOfferActivity) fragment.getActivity();
      EliteOfferListFragment offerListFragment2 = EliteOfferListFragment.newInstance(null, null, null, true, false, true, "0.0", "0.0", null, false, null, fragment.getString(R.string.elite_sdk_buy_offers), 20);
      eliteOfferActivity.addFragment(offerListFragment2, R.id.fragmentContainer, Boolean.TRUE);
    }
  }
}
