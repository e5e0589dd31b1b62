/*
 * Handles the nearby-offers view-more link by pushing a NearByOffersFragment that carries the
 * fragment's current latitude and longitude. The host activity decides the container:
 * EliteHomeActivity uses containerBase and EliteOfferActivity uses fragmentContainer. Apart from
 * that, the two branches are the same.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.os.Bundle;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.activity.EliteHomeActivity;
import com.pelrolia.cboi.eliteoffers.activities.EliteOfferActivity;

public class EliteOfferHomeFragment_ViewBinding$5 extends DebouncingOnClickListener {
  public final EliteOfferHomeFragment fragment;

  public EliteOfferHomeFragment_ViewBinding$5(EliteOfferHomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    EliteOfferHomeFragment fragment = this.fragment;
    // The click does nothing if the host is any other activity, or if the fragment is detached so
    // that getActivity returns null.
    if (fragment.getActivity() instanceof EliteHomeActivity) {
      EliteHomeActivity eliteHomeActivity = (EliteHomeActivity) fragment.getActivity();
      // location is read without a null check, so it must be set before this link can be clicked.
      double d = fragment.location.getLatitude();
      double d2 = fragment.location.getLongitude();
      NearByOffersFragment nearByOffersFragment2 = new NearByOffersFragment();
      Bundle bundle2 = new Bundle();
      // The coordinates are stored as doubles under LATITUDE and LONGITUDE, which the new fragment
      // reads from its arguments.
      bundle2.putDouble("LATITUDE", d);
      bundle2.putDouble("LONGITUDE", d2);
      nearByOffersFragment2.setArguments(bundle2);
      eliteHomeActivity.addFragment(nearByOffersFragment2, R.id.containerBase, Boolean.TRUE);
    } else if (fragment.getActivity() instanceof EliteOfferActivity) {
      EliteOfferActivity eliteOfferActivity = (EliteOfferActivity) fragment.getActivity();
      double d3 = fragment.location.getLatitude();
      double d4 = fragment.location.getLongitude();
      NearByOffersFragment nearByOffersFragment2 = new NearByOffersFragment();
      Bundle bundle2 = new Bundle();
      bundle2.putDouble("LATITUDE", d3);
      bundle2.putDouble("LONGITUDE", d4);
      nearByOffersFragment2.setArguments(bundle2);
      eliteOfferActivity.addFragment(nearByOffersFragment2, R.id.fragmentContainer, Boolean.TRUE);
    }
  }
}
