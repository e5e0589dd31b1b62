package com.talletor.flights.activity;

import android.os.Bundle;

import com.talletor.common.activity.BaseActivity;
import com.zaltelin.CentralBank.R;

import app.ui.FlightBackPressedCallback;
import app.ui.FlightMenuProvider;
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
        // Back goes through the dispatcher to the screen's callback; the menu comes from its provider.
        getOnBackPressedDispatcher().addCallback(this, new FlightBackPressedCallback(this));
        addMenuProvider(new FlightMenuProvider(this));
        setSupportActionBar(binding.toolbar.mToolbar);
        binding.toolbar.backButton.setOnClickListener(v -> onBackPressed());
        // The home is stacked too: the back callback pops only above one entry and closes the activity on the last.
        getSupportFragmentManager().beginTransaction().addToBackStack(null)
                .add(R.id.flight_containerBase, new FlightHomeFragment()).commit();
    }
}
