package com.talletor.bus.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.talletor.common.activity.BaseActivity;
import com.zaltelin.CentralBank.R;

import app.ui.BusBackPressedCallback;
import app.ui.BusMenuProvider;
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
        // Back goes through the dispatcher to the screen's callback; the menu comes from its provider.
        getOnBackPressedDispatcher().addCallback(this, new BusBackPressedCallback(this));
        addMenuProvider(new BusMenuProvider(this));
        setSupportActionBar(binding.toolbar.mToolbar);
        binding.toolbar.backButton.setOnClickListener(v -> onBackPressed());
        getSupportFragmentManager().beginTransaction().addToBackStack(null)
                .add(R.id.bus_containerBase, new BusHomeFragment()).commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
