package com.talletor.eliteoffers.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talletor.Utility.Utils;
import com.talletor.common.activity.BaseActivity;
import com.zaltelin.CentralBank.R;

import java.util.ArrayList;

import app.ui.ActivityEliteOfferBinding;
import app.ui.CollectedOffersFragment;
import app.ui.EliteOfferHomeFragment;
import app.ui.EliteOfferListFragment;
import app.ui.NearByOffersFragment;
import app.ui.OfferDetailFragment;
import app.ui.OffersListFragment;
import app.ui.OffersListFragment2;

/**
 * Hosts the elite-offer screens in R.id.fragmentContainer; the intent extras pick the first
 * screen.
 */
public class EliteOfferActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener {

    public FragmentManager fragmentManager = getSupportFragmentManager();
    /** The toolbar's views; the screens reach them through either name. */
    public ActivityEliteOfferBinding binding, toolbarBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = toolbarBinding = ActivityEliteOfferBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        setSupportActionBar(binding.mToolbar);
        binding.backButton.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        // The first extra found picks the screen; with none of them the offers home opens.
        if (getIntent().getStringExtra("offer_id") != null) {
            Fragment fragment = new OfferDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("offer_id", getIntent().getStringExtra("offer_id"));
            bundle.putString("offer_title", getIntent().getStringExtra("offer_title"));
            // store_offer_type is forwarded only together with a non-null store_list.
            if (getIntent().getParcelableArrayListExtra("store_list") != null) {
                bundle.putParcelableArrayList("store_list", getIntent().getParcelableArrayListExtra("store_list"));
                bundle.putString("store_offer_type", getIntent().getStringExtra("store_offer_type"));
            }
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (getIntent().getParcelableArrayListExtra("offer_list") != null) {
            Fragment fragment = new OffersListFragment2();
            Bundle bundle = new Bundle();
            bundle.putString("pageTitle", getIntent().getStringExtra("page_title"));
            bundle.putString("pageType", getIntent().getStringExtra("offer_type"));
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (getIntent().hasExtra("search_key")) {
            OffersListFragment fragment = new OffersListFragment();
            fragment.setArguments(new Bundle());
            // The search key goes through a field, not the arguments bundle.
            fragment.searchKey = getIntent().getStringExtra("search_key");
            addFragment(fragment);
        } else if (getIntent().hasExtra("isViewMoreNearByOffer")) {
            Fragment fragment = new NearByOffersFragment();
            Bundle bundle = new Bundle();
            bundle.putDouble("LATITUDE", getIntent().getDoubleExtra("latitude", 0));
            bundle.putDouble("LONGITUDE", getIntent().getDoubleExtra("longitude", 0));
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (getIntent().hasExtra("isViewMoreCollectedOffer")) {
            Fragment fragment = new CollectedOffersFragment();
            Bundle bundle = new Bundle();
            ArrayList collected = getIntent().getParcelableArrayListExtra("collectedOfferList");
            bundle.putSerializable("COLLECTED_OFFERS", collected);
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (getIntent().hasExtra("isViewMoreRecommendedOffer")) {
            addFragment(EliteOfferListFragment.newInstance(null, null, null, true, false, null, false, null,
                    getString(R.string.elite_sdk_recommended_offers), 20));
        } else if (getIntent().hasExtra("isViewMoreBuyOffer")) {
            addFragment(EliteOfferListFragment.newInstance(null, null, null, false, true, null, false, null,
                    getString(R.string.elite_sdk_buy_offers), 20));
        } else if (getIntent().hasExtra("isViewMoreOffer")) {
            addFragment(EliteOfferListFragment.newInstance(null, null, null, false, false, null, false, null,
                    getString(R.string.elite_sdk_offers_title), 20));
        } else if (getIntent().hasExtra("isDisplayOffer")) {
            addFragment(EliteOfferListFragment.newInstance(null, null, null, false, false,
                    getIntent().getStringExtra("intent"), false, getIntent().getStringExtra("title"),
                    getIntent().getStringExtra("bannerTitle"), getIntent().getIntExtra("visibleThreshold", 10)));
        } else {
            addFragment(new EliteOfferHomeFragment());
        }
    }

    private void addFragment(Fragment fragment) {
        fragmentManager.beginTransaction().add(R.id.fragmentContainer, fragment).commit();
    }

    /**
     * Hides the keyboard, then pops one back-stack entry. With an empty stack it falls back to the
     * default back handling.
     */
    @Override
    public void onBackPressed() {
        Utils.hideKeyboard(this);
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            fragmentManager.removeOnBackStackChangedListener(this);
            // Registering here makes onBackStackChanged run after the pop.
            fragmentManager.addOnBackStackChangedListener(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Calls onResume on the fragment now shown in fragmentContainer so it can refresh after a pop.
     */
    @Override
    public void onBackStackChanged() {
        fragmentManager.removeOnBackStackChangedListener(this);
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragmentContainer);
        if (fragment != null) {
            fragment.onResume();
        }
    }
}
