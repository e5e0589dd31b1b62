/*
 * Hosts the bus booking screens. onCreate sets the layout, installs the toolbar as the action bar
 * and adds the home fragment to the base container. Back presses and toolbar-up presses share one
 * path: it pops fragments while more than one back stack entry remains, and otherwise closes the
 * activity.
 */
package com.pelrolia.cboi.bus.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.bus.fragment.BusHomeFragment;
import com.pelrolia.cboi.common.activity.BaseActivity;

public class BusActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before any navigation, whether a fragment is popped or the
        // activity closes.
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
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_elite_sdk_bus);

        Toolbar toolbar = findViewById(R.id.mToolbar);
        setSupportActionBar(toolbar);

        addFragment(new BusHomeFragment(), R.id.bus_containerBase, true);

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
