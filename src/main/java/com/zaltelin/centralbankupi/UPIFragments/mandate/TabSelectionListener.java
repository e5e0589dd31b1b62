/*
 * Keeps the shared UserRole singleton and the parent fragment's view pager in step with the
 * selected tab.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.util.Log;

import com.google.android.material.tabs.TabLayout;
import com.zaltelin.centralbankupi.model.UserRole;

class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    private final ParentFragment fragment;

    TabSelectionListener(ParentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try {
            Log.d("Alex", "onTabSelected");
        } catch (Exception e) {
        }
        // Tab text is matched case-insensitively: Created By Me sets the role to Payer and Created
        // By Others sets it to Payee, while any other label leaves the role unchanged.
        if (tab.getText().toString().equalsIgnoreCase("Created By Me")) {
            UserRole.getInstance().role = "Payer";
        } else if (tab.getText().toString().equalsIgnoreCase("Created By Others")) {
            UserRole.getInstance().role = "Payee";
        }
        // The pager always moves to the tab's position, whatever the tab's label.
        fragment.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
