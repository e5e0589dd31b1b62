/*
 * Click handler for the confirm button of a pause-mandate bottom sheet: it closes the sheet, sets
 * pauseRequested on the MandateDetailsFragment and stores a new transaction reference on it.
 * Mandates whose payer IFSC starts with "CBIN" go to PaymentFragment with the mandate, a
 * "PauseMandate" flow tag and the reference. All other mandates go through UpiSessionManager,
 * which needs a bound service and a token, then non-empty XML and a successful registerClApp,
 * before callPauseMandate is sent. When a step is missing, the handler records it in pendingAction
 * and starts that step instead of pausing.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.accounts.PaymentFragment;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.credential.UpiSessionManager;
import com.zaltelin.centralbankupi.session.XmlHolder;

class PauseConfirmListener implements View.OnClickListener {
     public final EditText input;
     public final BottomSheetDialog dialog;
     public final EditText secondInput;
     public final MandateDetailsFragment fragment;

    public PauseConfirmListener(MandateDetailsFragment fragment, BottomSheetDialog dialog, EditText input, EditText secondInput) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.input = input;
        this.secondInput = secondInput;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        try {
            Log.d("NPCI", "tvYes Click");
        } catch (Exception e) {
        }
        // The flag is set before branching, so it is true on every path, including those that stop
        // early.
        fragment.pauseRequested = true;
        input.getText().toString();
        secondInput.getText().toString();

        // A new reference is made on every click and replaces any earlier transactionRefId; for
        // example, random id "ab-12" becomes "CBIab12", with its case kept.
        String randomId = AppUtils.generateRandomId();
        fragment.transactionRefId = "CBI".toUpperCase() + randomId.replaceAll("-", "");
        // payerIfsc must be non-null here or startsWith throws; the comparison is case-sensitive.
        if (fragment.mandate.payerIfsc.startsWith("CBIN".toUpperCase())) {

            Bundle bundle = new Bundle();
            bundle.putParcelable("mandateHistory", fragment.mandate);
            bundle.putString("FlowIdentifier", "PauseMandate");
            bundle.putString("transactionId", fragment.transactionRefId);

            FragmentNavigator.replaceWithSlide(fragment.getFragmentManager(), new PaymentFragment(), R.id.fragmentHolderDashboard, bundle);

        } else {
            // Both the token and credential callbacks are bound before the state checks, so they
            // are already in place whichever step is started below.
            UpiSessionManager.initialize(fragment);
            UpiSessionManager.bindTokenCallback();
            UpiSessionManager.initialize(fragment);
            UpiSessionManager.bindCredentialCallback();
            // A missing service binding or an empty token takes priority: the CL service is
            // started and the method returns, so on this click there is no XML check and no pause
            // request.
            if (!UpiSessionManager.isServiceBound || XmlHolder.getInstance().token.equals("")) {
                fragment.pendingAction = "GetToken";
                UpiSessionManager.initialize(fragment);
                UpiSessionManager.initClService(fragment.getActivity(), fragment);
                return;
            }
            // Registration is only tried once XmlHolder holds non-empty XML; otherwise key
            // fetching is started and pendingAction becomes "GetXML".
            if (!XmlHolder.getInstance().xml.equals("")) {
                // XML is checked again after registerClApp("initial"); a failed registration or
                // empty XML ends with only a short "unable to process" toast.
                if (UpiSessionManager.registerClApp("initial")) {
                    if (!XmlHolder.getInstance().xml.equals("")) {
                        try {
                            Log.d("NPCI-L", "CLRegistered");
                        } catch (Exception e) {
                        }
                        UpiSessionManager.callPauseMandate(fragment.mandate, fragment.transactionRefId);
                    } else {
                        Toast.makeText(fragment.getContext(), fragment.getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                }

            } else {
                fragment.pendingAction = "GetXML";
                UpiSessionManager.initialize(fragment);
                UpiSessionManager.fetchListKeys();
            }
        }

    }
}
