package com.talletor.hotel.activity;

import android.os.Bundle;

import com.talletor.common.activity.BaseActivity;
import com.zaltelin.CentralBank.R;

import app.ui.HotelBackPressedCallback;
import app.ui.HotelMenuProvider;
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
        // Back goes through the dispatcher to the screen's callback; the menu comes from its provider.
        getOnBackPressedDispatcher().addCallback(this, new HotelBackPressedCallback(this));
        addMenuProvider(new HotelMenuProvider(this));
        setSupportActionBar(binding.toolbar.mToolbar);
        binding.toolbar.backButton.setOnClickListener(v -> onBackPressed());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.hotel_containerBase, new HotelSearchFragment()).commit();
        }
    }
}
