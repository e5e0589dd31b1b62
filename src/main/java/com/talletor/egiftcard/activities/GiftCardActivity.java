package com.talletor.egiftcard.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talletor.common.activity.BaseActivity;
import com.zaltelin.CentralBank.R;

import app.ui.ActivityGiftCardBinding;
import app.ui.BuyVoucherFragment;
import app.ui.EvoucherHomeFragment;

/**
 * Hosts the e-gift card screens in R.id.fragmentContainer: a voucher given by "egvId" opens its
 * purchase screen, otherwise the voucher home opens.
 */
public class GiftCardActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener {

    public FragmentManager fragmentManager = getSupportFragmentManager();
    public ActivityGiftCardBinding binding;
    /** The fragment shown in the container, refreshed on every back-stack change. */
    public Fragment currentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGiftCardBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        setSupportActionBar(binding.mToolbar);
        binding.backButton.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        fragmentManager.addOnBackStackChangedListener(this);
        if (getIntent().hasExtra("egvId")) {
            Fragment fragment = new BuyVoucherFragment();
            Bundle bundle = new Bundle();
            bundle.putString("egvId", getIntent().getStringExtra("egvId"));
            fragment.setArguments(bundle);
            currentFragment = fragment;
        } else {
            currentFragment = new EvoucherHomeFragment();
        }
        fragmentManager.beginTransaction().add(R.id.fragmentContainer, currentFragment).commit();
    }

    @Override
    public void onBackStackChanged() {
        currentFragment = fragmentManager.findFragmentById(R.id.fragmentContainer);
        if (currentFragment != null) {
            currentFragment.onResume();
        }
    }

    /** Title-only toolbar: the search field is closed and the title shown. */
    public void setupToolbar() {
        binding.searchView.setVisibility(View.GONE);
        binding.homeHeader.setVisibility(View.VISIBLE);
        binding.titleText.setVisibility(View.VISIBLE);
    }

    public void updateToolbar() {
        setupToolbar();
    }

    /** Back with the cart overlay open closes the overlay (GiftCardBackCallback). */
    public void closeCartOverlay() {
        binding.cartOverlay.setVisibility(View.GONE);
    }
}
