package com.pelrolia.cboi.eliteoffers.fragements;

import android.os.Bundle;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.common.activity.EliteHomeActivity;
import com.pelrolia.cboi.eliteoffers.activities.EliteOfferActivity;
import com.pelrolia.cboi.eliteoffers.models.EliteOfferCategoriesResponse;

import java.util.ArrayList;

/**
 * Handles the categories view-more link by pushing an EliteCategoriesFragment whose arguments hold
 * the fragment's categories list. The container depends on the host: containerBase for
 * EliteHomeActivity and fragmentContainer for EliteOfferActivity.
 */
public class EliteOfferHomeFragment_ViewBinding$7 extends DebouncingOnClickListener {
  public final EliteOfferHomeFragment fragment;

  public EliteOfferHomeFragment_ViewBinding$7(EliteOfferHomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    EliteOfferHomeFragment fragment = this.fragment;
    // For any other host, or a null activity after detach, neither branch runs and nothing is
    // shown.
    if (fragment.getActivity() instanceof EliteHomeActivity) {
      EliteHomeActivity eliteHomeActivity = (EliteHomeActivity) fragment.getActivity();
      // The categories list is read when the link is clicked, not when the listener was created.
      ArrayList<EliteOfferCategoriesResponse.ElitePageData> arrayList = fragment.categories;
      EliteCategoriesFragment eliteCategoriesFragment2 = new EliteCategoriesFragment();
      Bundle bundle2 = new Bundle();
      // The list goes in under ELITE_CATEGORIES with putSerializable, so ElitePageData must be
      // Serializable when the bundle is saved with the fragment's state.
      bundle2.putSerializable("ELITE_CATEGORIES", arrayList);
      eliteCategoriesFragment2.setArguments(bundle2);
      eliteHomeActivity.addFragment(eliteCategoriesFragment2, R.id.containerBase, Boolean.TRUE);
    } else if (fragment.getActivity() instanceof EliteOfferActivity) {
      EliteOfferActivity eliteOfferActivity = (EliteOfferActivity) fragment.getActivity();
      ArrayList<EliteOfferCategoriesResponse.ElitePageData> arrayList2 = fragment.categories;
      EliteCategoriesFragment eliteCategoriesFragment2 = new EliteCategoriesFragment();
      Bundle bundle2 = new Bundle();
      bundle2.putSerializable("ELITE_CATEGORIES", arrayList2);
      eliteCategoriesFragment2.setArguments(bundle2);
      eliteOfferActivity.addFragment(eliteCategoriesFragment2, R.id.fragmentContainer, Boolean.TRUE);
    }
  }
}
