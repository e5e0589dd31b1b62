/*
 * Handles the recommended-offers view-more link by building an EliteOfferListFragment through
 * newInstance and pushing it into the host's container. It differs from the buy-offers handler
 * only in the fifth and sixth flags (true, false here) and in the title resource. The coordinates
 * are passed as the strings 0.0.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.activity.EliteHomeActivity;
import com.pelrolia.cboi.eliteoffers.activities.EliteOfferActivity;

public class EliteOfferHomeFragment_ViewBinding$8 extends DebouncingOnClickListener {
  public final EliteOfferHomeFragment fragment;

  public EliteOfferHomeFragment_ViewBinding$8(EliteOfferHomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    EliteOfferHomeFragment fragment = this.fragment;
    // For any other host, or a detached fragment, neither branch runs.
    if (fragment.getActivity() instanceof EliteHomeActivity) {
      EliteHomeActivity eliteHomeActivity = (EliteHomeActivity) fragment.getActivity();
      // Both branches build identical arguments; only the activity type and the container id
      // differ.
      EliteOfferListFragment offerListFragment = EliteOfferListFragment.newInstance(null, null, null, true, true, false, "0.0", "0.0", null, false, null, fragment.getString(R.string.elite_sdk_recommended_offers), 20);
      eliteHomeActivity.addFragment(offerListFragment, R.id.containerBase, Boolean.TRUE);
    } else if (fragment.getActivity() instanceof EliteOfferActivity) {
      EliteOfferActivity eliteOfferActivity = (EliteOfferActivity) fragment.getActivity();
      EliteOfferListFragment offerListFragment2 = EliteOfferListFragment.newInstance(null, null, null, true, true, false, "0.0", "0.0", null, false, null, fragment.getString(R.string.elite_sdk_recommended_offers), 20);
      eliteOfferActivity.addFragment(offerListFragment2, R.id.fragmentContainer, Boolean.TRUE);
    }
  }
}
