/*
 * Handles the collected-offers view-more link by pushing a CollectedOfferFragment whose arguments
 * hold the fragment's collectedOffers list. EliteHomeActivity receives it in containerBase and
 * EliteOfferActivity in fragmentContainer; no other activity type is handled.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.os.Bundle;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.activity.EliteHomeActivity;
import com.pelrolia.cboi.eliteoffers.activities.EliteOfferActivity;
import com.pelrolia.cboi.eliteoffers.models.PurchasedOfferDetailsModel;

import java.util.ArrayList;

public class EliteOfferHomeFragment_ViewBinding$6 extends DebouncingOnClickListener {
  public final EliteOfferHomeFragment fragment;

  public EliteOfferHomeFragment_ViewBinding$6(EliteOfferHomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    EliteOfferHomeFragment fragment = this.fragment;
    // If the host is neither activity type, or getActivity returns null because the fragment is
    // detached, both checks fail and the click is ignored.
    if (fragment.getActivity() instanceof EliteHomeActivity) {
      EliteHomeActivity eliteHomeActivity = (EliteHomeActivity) fragment.getActivity();
      // The list is taken at click time, so it reflects whatever collectedOffers holds when the
      // link is tapped.
      ArrayList<PurchasedOfferDetailsModel> arrayList = fragment.collectedOffers;
      CollectedOfferFragment collectedOfferFragment2 = new CollectedOfferFragment();
      Bundle bundle2 = new Bundle();
      // The list is stored with putSerializable under COLLECTED_OFFERS, so
      // PurchasedOfferDetailsModel must be Serializable for the bundle to be written out with
      // saved state.
      bundle2.putSerializable("COLLECTED_OFFERS", arrayList);
      collectedOfferFragment2.setArguments(bundle2);
      eliteHomeActivity.addFragment(collectedOfferFragment2, R.id.containerBase, Boolean.TRUE);
    } else if (fragment.getActivity() instanceof EliteOfferActivity) {
      EliteOfferActivity eliteOfferActivity = (EliteOfferActivity) fragment.getActivity();
      ArrayList<PurchasedOfferDetailsModel> arrayList2 = fragment.collectedOffers;
      CollectedOfferFragment collectedOfferFragment2 = new CollectedOfferFragment();
      Bundle bundle2 = new Bundle();
      bundle2.putSerializable("COLLECTED_OFFERS", arrayList2);
      collectedOfferFragment2.setArguments(bundle2);
      eliteOfferActivity.addFragment(collectedOfferFragment2, R.id.fragmentContainer, Boolean.TRUE);
    }
  }
}
