/*
 * Handles the confirm button of a bottom sheet. It closes the sheet, marks an unpause request on
 * the details fragment and gives the fragment a fresh transaction reference. When the mandate's
 * IFSC does not start with CBIN, it drives UpiSessionManager, which needs a bound service, a token
 * and XML key data before the pause call. Each missing step is written to the fragment's
 * pendingAction before that step is requested. For CBIN accounts it instead opens PaymentFragment
 * with the mandate, the flow name unPauseMandate and the reference.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.accounts.PaymentFragment;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.session.XmlHolder;
import com.zaltelin.centralbankupi.credential.UpiSessionManager;

class ConfirmPauseClickListener implements View.OnClickListener {
    public final MandateDetailsFragment fragment;
    public final BottomSheetDialog dialog;

    public ConfirmPauseClickListener(MandateDetailsFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View onClickEvent) {
        // Dismissed first, so the sheet is gone whichever branch below runs, including the toast
        // path.
        this.dialog.dismiss();
        try {
            Log.d("NPCI", "tvYes Click");
        } catch (Exception logError) {
        }
        boolean requested;
        requested = true;
        this.fragment.unpauseRequested = requested;


        // The reference is CBI followed by the random id with every hyphen removed. For example,
        // an id of 12ab-34cd gives CBI12ab34cd.
        this.fragment.transactionRefId = "CBI".toUpperCase() + AppUtils.generateRandomId().replaceAll("-", "");

        if (!this.fragment.mandate.ifsc.startsWith("CBIN".toUpperCase())) {
            // The token and credential callbacks are bound before any service check, and each
            // binding is preceded by initialize with the same fragment.
            UpiSessionManager.initialize(this.fragment);
            UpiSessionManager.bindTokenCallback();

            UpiSessionManager.initialize(this.fragment);
            UpiSessionManager.bindCredentialCallback();


            if (UpiSessionManager.isServiceBound) {
                // A non-empty token is required. An empty one falls through to the GetToken path
                // below.
                if (XmlHolder.getInstance().token.equals("") == false) {
                    // Empty XML means the key data is not loaded yet, so GetXML is recorded and
                    // the key list is fetched instead of pausing.
                    if (XmlHolder.getInstance().xml.equals("")) {
                        this.fragment.pendingAction = "GetXML";
                        UpiSessionManager.initialize(this.fragment);
                        UpiSessionManager.fetchListKeys();
                    } else {
                        // The pause call runs only if registration with the argument initial
                        // succeeds and the XML is still non-empty. Otherwise a short
                        // unable-to-process toast shows.
                        if (UpiSessionManager.registerClApp("initial") && !XmlHolder.getInstance().xml.equals("")) {
                            try {
                                Log.d("NPCI-L", "CLRegistered");
                            } catch (Exception loge) {
                            }
                            UpiSessionManager.callPauseMandate(this.fragment.mandate, this.fragment.transactionRefId);
                        } else {
                            Toast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.unable_to_process),
                                    Toast.LENGTH_SHORT).show();

                        }
                    }
                } else {
                    this.fragment.pendingAction = "GetToken";
                    UpiSessionManager.initialize(this.fragment);
                    UpiSessionManager.initClService(this.fragment.getActivity(), this.fragment);
                }
            } else {
                // An unbound service takes the same GetToken path as a missing token and starts
                // the service with the fragment's activity and the fragment.
                this.fragment.pendingAction = "GetToken";
                UpiSessionManager.initialize(this.fragment);
                UpiSessionManager.initClService(this.fragment.getActivity(), this.fragment);

            }

        } else {


            // The transactionRefId set above is passed on under the key transactionId.
            Bundle args = new Bundle();
            args.putParcelable("mandateHistory", this.fragment.mandate);
            args.putString("FlowIdentifier", "unPauseMandate");

            args.putString("transactionId", this.fragment.transactionRefId);


            Fragment paymentFragment = new PaymentFragment();
            FragmentNavigator.replaceWithSlide(this.fragment.getFragmentManager(), paymentFragment,
                    R.id.fragmentHolderDashboard, args);
        }
    }
}
