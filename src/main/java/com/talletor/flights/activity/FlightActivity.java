package com.talletor.flights.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talletor.Utility.Utils;
import com.talletor.common.activity.BaseActivity;
import com.zaltelin.CentralBank.R;

import app.ui.ActivityFlightBinding;
import app.ui.FlightHomeFragment;

/**
 * Hosts the flight booking flow, starting from FlightHomeFragment in R.id.flight_containerBase.
 */
public class FlightActivity extends BaseActivity {

    public ActivityFlightBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFlightBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.mToolbar);
        binding.toolbar.backButton.setOnClickListener(v -> onBackPressed());
        getSupportFragmentManager().beginTransaction().add(R.id.flight_containerBase, new FlightHomeFragment()).commit();
    }

    /**
     * Pops one entry and resumes the fragment now shown; with an empty back stack the activity
     * closes.
     */
    @Override
    public void onBackPressed() {
        Utils.hideKeyboard(this);
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStackImmediate();
            Fragment fragment = fm.findFragmentById(R.id.flight_containerBase);
            if (fragment != null) {
                fragment.onResume();
            }
        } else {
            finish();
            super.onBackPressed();
        }
    }
}
