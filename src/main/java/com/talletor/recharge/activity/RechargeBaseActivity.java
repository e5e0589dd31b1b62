package com.talletor.recharge.activity;

import android.os.Bundle;

import com.talletor.common.activity.BaseActivity;
import com.zaltelin.CentralBank.R;

import app.ui.RechargeBackCallback;
import app.ui.RechargeMenuProvider;
import app.ui.ActivityRechargeBaseBinding;
import app.ui.RechargeFragment;

/**
 * Hosts a single RechargeFragment in recharge_containerBase. The launching intent may carry
 * "phoneNo" and "FragmentName" (mobile or dth) extras.
 */
public class RechargeBaseActivity extends BaseActivity {

    public ActivityRechargeBaseBinding binding;
    public RechargeFragment rechargeFragment;
    /** The number to recharge, given by the launcher; empty when none was given. */
    public String pendingMobileNumber = "";
    public String fragmentName = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRechargeBaseBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        // Back goes through the dispatcher to the screen's callback; the menu comes from its provider.
        getOnBackPressedDispatcher().addCallback(this, new RechargeBackCallback(this));
        addMenuProvider(new RechargeMenuProvider(this));
        setSupportActionBar(binding.toolbar.mToolbar);
        binding.toolbar.backButton.setOnClickListener(v -> onBackPressed());
        if (getIntent().hasExtra("phoneNo")) {
            pendingMobileNumber = getIntent().getStringExtra("phoneNo");
        }
        if (getIntent().hasExtra("FragmentName")) {
            fragmentName = getIntent().getStringExtra("FragmentName");
        }
        rechargeFragment = new RechargeFragment();
        if (fragmentName != null) {
            Bundle bundle = new Bundle();
            bundle.putString("FragmentName", fragmentName);
            rechargeFragment.setArguments(bundle);
        }
        getSupportFragmentManager().beginTransaction().add(R.id.recharge_containerBase, rechargeFragment).commit();
    }
}
