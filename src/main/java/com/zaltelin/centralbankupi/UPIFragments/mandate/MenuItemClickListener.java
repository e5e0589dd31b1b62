/*
 * Routes toolbar menu picks on the mandate details screen. Modify opens CreateMandateFragment in
 * Modify mode, and revoke asks for confirmation in an alert. Check-transaction builds a JSON
 * request and sends it with ServerRequestTask, and the pause switch item opens the fragment's
 * pause or unpause dialog. Each branch reads the fragment's flowIdentifier, mandate and session
 * fields. Every path returns true, so the click is always reported as handled.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import org.json.JSONException;
import org.json.JSONObject;

class MenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    public final MandateDetailsFragment fragment;

    public MenuItemClickListener(MandateDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // This local named fragment shadows the field, so the field is always reached through
        // this.fragment below.
        Fragment fragment;
        Bundle args;

        int id = item.getItemId();
        if (id == R.id.mandate_modify) {
            // Modify works only in the "Details" flow. PAYER opens CreateMandateFragment and PAYEE
            // opens CreateMandateFragment, compared ignoring case. Any other role gets a toast.
            if (this.fragment.flowIdentifier.equalsIgnoreCase("Details") && this.fragment.mandate.role.equalsIgnoreCase("PAYER")) {
                // The mandate travels as a parcelable under mandateHistory, with flowIdentifier
                // set to Modify.
                args = new Bundle();
                args.putParcelable("mandateHistory", this.fragment.mandate);
                args.putString("flowIdentifier", "Modify");
                fragment = new CreateMandateFragment();
                FragmentNavigator.replaceWithSlide(this.fragment.getFragmentManager(), fragment,
                        R.id.fragmentHolderDashboard, args);
            } else if (this.fragment.flowIdentifier.equalsIgnoreCase("Details") && this.fragment.mandate.role.equalsIgnoreCase(
                    "PAYEE")) {
                args = new Bundle();
                args.putParcelable("mandateHistory", this.fragment.mandate);
                args.putString("flowIdentifier", "Modify");
                fragment = new CreateMandateFragment();
                FragmentNavigator.replaceWithSlide(this.fragment.getFragmentManager(), fragment,
                        R.id.fragmentHolderDashboard, args);
            } else {
                // Also reached for any role whenever flowIdentifier is not Details.
                Toast.makeText(this.fragment.getContext(), "You are not able to modify this mandate ",
                        Toast.LENGTH_SHORT).show();
            }
            return true;
        } else if (id == R.id.mandate_revoke) {

            // Revoke needs the "Details" flow and revocable equal to "Y" in any case. Otherwise a
            // toast is shown.
            if (this.fragment.flowIdentifier.equalsIgnoreCase("Details") && this.fragment.mandate.revocable.equalsIgnoreCase("Y")) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.fragment.getContext(), R.style.AlertDialogTheme);
                // Set the message show for the Alert time
                builder.setMessage("Do you want to revoke this mandate?");
                // Set Alert Title
                builder.setTitle("Alert");
                // Not cancelable, so tapping outside or pressing back leaves the alert open and
                // only Yes or No close it.
                builder.setCancelable(false);
                // Set the positive button with yes name
                builder.setPositiveButton(this.fragment.getResources().getString(R.string.btn_yes), new RevokeConfirmListener(this.fragment));
                // No goes to RevokeCancelListener, which dismisses the alert on a later
                // message-loop turn.
                builder.setNegativeButton(this.fragment.getResources().getString(R.string.btn_no), new RevokeCancelListener());
                // Create the Alert dialog
                AlertDialog alertDialog = builder.create();
                // Show the Alert Dialog box
                alertDialog.show();
            } else {
                // Shown when the flow is not Details or revocable is anything other than Y.
                Toast.makeText(this.fragment.getContext(), "You are not able to revoke this mandate ", Toast.LENGTH_SHORT).show();
            }
            return true;
        } else if (id == R.id.mandate_checktrans) {
            MandateDetailsFragment detailsFragment;

            detailsFragment = this.fragment;
            // A JSONException from any put skips sending the request, and true is still returned.
            try {
                // The top level carries action MandateService, subAction checkMandate, the entity
                // and the fragment's deviceId as sessionToken. inputParam carries the mobile
                // number, the mandate's txnId as both orgTxnID and refID, and its umn and purpose.
                JSONObject payload = new JSONObject();
                payload.put("action", "MandateService");
                payload.put("subAction", "checkMandate");
                payload.put("entityID", "centralbank");
                payload.put("sessionToken", detailsFragment.deviceId);
                JSONObject inputParam = new JSONObject();
                inputParam.put("entityID", "centralbank");
                inputParam.put("mobileNo", detailsFragment.mobileNo);
                inputParam.put("orgTxnID", detailsFragment.mandate.txnId);
                inputParam.put("refID", detailsFragment.mandate.txnId);
                inputParam.put("refUrl", "http://www.payments.example");
                inputParam.put("initiationMode", "11");
                inputParam.put("umn", detailsFragment.mandate.umn);
                inputParam.put("purpose", detailsFragment.mandate.purpose);
                payload.put("inputParam", inputParam);
                // Set before the task starts, so the fragment's pending action is already
                // CheckTransaction while the request runs.
                detailsFragment.pendingAction = "CheckTransaction";
                // Executed with an empty argument array. All data travels in the payload.
                new ServerRequestTask(detailsFragment.getActivity(), detailsFragment, payload).execute(new String[0]);
            } catch (JSONException error) {
            }
            return true;
        }


        // Not part of the else-if chain, but reached only when no earlier id matched, since those
        // branches return.
        if (id == R.id.switch_comp_pause) {
            // The dialog follows the switch's current state: checked shows pause, unchecked shows
            // unpause.
            if (this.fragment.pauseSwitch.isChecked()) {

                this.fragment.getString(R.string.confirm_delete_message);
                this.fragment.showPauseConfirmDialog(this.fragment.getContext(), this.fragment.getString(R.string.lbl_pause), this.fragment.getString(R.string.btn_yes), this.fragment.getString(R.string.btn_no));

            } else if (!this.fragment.pauseSwitch.isChecked()) {
                this.fragment.getString(R.string.confirm_delete_message);
                this.fragment.showUnpauseConfirmDialog(this.fragment.getContext(), this.fragment.getString(R.string.lbl_unpause), this.fragment.getString(R.string.btn_yes), this.fragment.getString(R.string.btn_no));

            }


        }

        // Ids not handled above also return true.
        return true;
    }

}
