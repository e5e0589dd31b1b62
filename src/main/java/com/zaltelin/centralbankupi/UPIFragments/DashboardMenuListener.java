/*
 * Routes dashboard popup menu choices to screens. Each recognised item id goes back, opens a
 * fragment in the dashboard container with a slide transition, or asks the dashboard to confirm
 * logout. The dashboard is reached through the MenuClickListener holder. Where one target fragment
 * serves several flows, a FlowIdentifier string in its arguments selects the flow.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.accounts.AccountListFragment;
import com.zaltelin.centralbankupi.UPIFragments.complaints.ComplaintListFragment;
import com.zaltelin.centralbankupi.UPIFragments.merchant.MerchantRegistrationFragment;
import com.zaltelin.centralbankupi.UPIFragments.paymentaddress.ProfileFragment;
import com.zaltelin.centralbankupi.upinumber.CreateUpiNumberFragment;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

import app.ui.ViewInflater;

class DashboardMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final MenuClickListener holder;
    public DashboardMenuListener(MenuClickListener h) { this.holder = h; }
    @Override
    public boolean onMenuItemClick(MenuItem item) {
            int id = item.getItemId();
            // The toolbar home id is handled like the system back action on the dashboard.
            if (id == android.R.id.home) {
                holder.dashboard.onBackPressed();
                return true;
            } else if (id == R.id.menu_my_profile) {
                // The profile screen is opened in its UpdatePassword flow.
                Bundle args1 = ViewInflater.stringBundle("FlowIdentifier", "UpdatePassword");
                FragmentNavigator.replaceWithSlide(holder.dashboard.getSupportFragmentManager(), new ProfileFragment(), R.id.fragmentHolderDashboard, args1);
                return true;
            } else if (id == R.id.menu_create_upi_number) {
                Bundle args1 = ViewInflater.stringBundle("FlowIdentifier", "CreateUPINumber");
                FragmentNavigator.replaceWithSlide(holder.dashboard.getSupportFragmentManager(), new CreateUpiNumberFragment() , R.id.fragmentHolderDashboard, args1);
                return true;
            }
            else if (id == R.id.menu_set_mpin) {
                Bundle args1 = ViewInflater.stringBundle("FlowIdentifier", "MBankingRegister");
                FragmentNavigator.replaceWithSlide(holder.dashboard.getSupportFragmentManager(), new AccountListFragment(), R.id.fragmentHolderDashboard, args1);
                return true;
            } else if (id == R.id.menu_change_mpin) {
                Bundle args1 = ViewInflater.stringBundle("FlowIdentifier", "ChangeMPIN");
                FragmentNavigator.replaceWithSlide(holder.dashboard.getSupportFragmentManager(), new AccountListFragment(), R.id.fragmentHolderDashboard, args1);
                return true;
            }
            else if (id == R.id.menu_i_am_merchant) {
                FragmentNavigator.replaceWithSlide(holder.dashboard.getSupportFragmentManager(), new MerchantRegistrationFragment(), R.id.fragmentHolderDashboard, null);
                return true;
            }
            else if (id == R.id.menu_complains) {
                FragmentNavigator.replaceWithSlide(holder.dashboard.getSupportFragmentManager(), new ComplaintListFragment(), R.id.fragmentHolderDashboard, null);
                return true;
            }
            else if (id == R.id.menu_faq) {
                FragmentNavigator.replaceWithSlide(holder.dashboard.getSupportFragmentManager(), new FaqFragment(), R.id.fragmentHolderDashboard, null);
                return true;
            } else if (id == R.id.menu_logout) {
                holder.dashboard.showLogoutConfirm();
                return true;
            }

        // Unmatched ids also return true, so every click is reported as handled and none falls
        // through to other handlers.
        return true;
    }
}
