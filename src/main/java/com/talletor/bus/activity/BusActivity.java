package com.talletor.bus.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.talletor.Utility.Utils;
import com.talletor.common.activity.BaseActivity;
import com.zaltelin.CentralBank.R;

import app.ui.ActivityBusBinding;
import app.ui.BusHomeFragment;

/**
 * Hosts the bus booking flow, starting from BusHomeFragment in R.id.bus_containerBase.
 */
public class BusActivity extends BaseActivity {

    public ActivityBusBinding binding;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityBusBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.mToolbar);
        binding.toolbar.backButton.setOnClickListener(v -> onBackPressed());
        getSupportFragmentManager().beginTransaction().addToBackStack(null)
                .add(R.id.bus_containerBase, new BusHomeFragment()).commit();
    }

    /**
     * Pops only while more than one entry is stacked; with one or none the activity finishes, so
     * the container is never left empty.
     */
    @Override
    public void onBackPressed() {
        Utils.hideKeyboard(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStack();
        } else {
            finish();
            super.onBackPressed();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
