/*
 * Hosts the recharge flow. It inflates the base layout, binds the toolbar through ButterKnife,
 * reads the optional "phoneNo" and "FragmentName" extras, and places a RechargeFragment in
 * recharge_containerBase, passing on the fragment name as that fragment's "FragmentName" argument
 * when one is given. A back press, from the system or from the toolbar's back icon, pops the
 * fragment back stack first and finishes the activity only when the stack is empty.
 */
package com.pelrolia.cboi.recharge.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.activity.BaseActivity;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.recharge.fragment.RechargeFragment;

public class RechargeBaseActivity extends BaseActivity {

    @BindView(R.id.mToolbar)
    public Toolbar toolbar;

    @BindView(R.id.tvToolbarTitle)
    public CustomTextView tvToolbarTitle;

    public RechargeFragment rechargeFragment;
    public String phoneNumber = "";
    public String fragmentName = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elite_sdk_recharge_base);
        // Binding has to follow setContentView and come before setSupportActionBar, because
        // toolbar is null until this call fills it.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        if (getIntent()!=null && getIntent().hasExtra("phoneNo")){
            phoneNumber =  getIntent().getStringExtra("phoneNo");
        }

        if (getIntent()!=null &&  getIntent().hasExtra("FragmentName")){
            fragmentName =  getIntent().getStringExtra("FragmentName");
        }

        Fragment fragment = null;
        // rechargeFragment is assigned only on this path; with no fragment name it stays null
        // while an unnamed RechargeFragment is shown.
        if (fragmentName !=null){
            rechargeFragment = new RechargeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("FragmentName", fragmentName);
            rechargeFragment.setArguments(bundle);
            fragment = rechargeFragment;
        }else{
            fragment = new RechargeFragment();
        }

        addFragment(fragment,R.id.recharge_containerBase,false);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        Utils.hideKeyboard(RechargeBaseActivity.this);


        FragmentManager fragmentManager = getSupportFragmentManager();

        if (fragmentManager.getBackStackEntryCount() > 0) {
            // The pop is synchronous, so findFragmentById below returns the fragment now on top,
            // and that fragment then gets onResume called directly.
            fragmentManager.popBackStackImmediate();
            Fragment fragment = fragmentManager.findFragmentById(R.id.recharge_containerBase);

            if (fragment != null) fragment.onResume();

        } else {
            finish();
            super.onBackPressed();
        }
    }

    @OnClick(R.id.ivBack)
    public void onClickBackButton(View view) {
        onBackPressed();
    }
}
