package com.talletor.hotel.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talletor.Utility.Utils;
import com.talletor.common.activity.BaseActivity;
import com.zaltelin.CentralBank.R;

import app.ui.ActivityHotelBinding;
import app.ui.HotelSearchFragment;

/**
 * Hosts the hotel flow, starting from HotelSearchFragment in R.id.hotel_containerBase.
 */
public class HotelActivity extends BaseActivity {

    /** The layout's views; the screens reach them through either name. */
    public ActivityHotelBinding binding, rootBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = rootBinding = ActivityHotelBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.mToolbar);
        binding.toolbar.backButton.setOnClickListener(v -> onBackPressed());
        getSupportFragmentManager().beginTransaction().add(R.id.hotel_containerBase, new HotelSearchFragment()).commit();
    }

    @Override
    public void onBackPressed() {
        // Hide the keyboard first so it does not stay open over the screen shown next.
        Utils.hideKeyboard(this);
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            // The pop runs synchronously, so the lookup below already sees the fragment now on
            // top, which reruns its resume logic.
            fm.popBackStackImmediate();
            Fragment fragment = fm.findFragmentById(R.id.hotel_containerBase);
            if (fragment != null) {
                fragment.onResume();
            }
        } else {
            finish();
            super.onBackPressed();
        }
    }
}
