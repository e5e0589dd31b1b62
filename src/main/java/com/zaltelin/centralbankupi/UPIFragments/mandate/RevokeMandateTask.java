/*
 * Runnable that starts revoking the mandate held by the fragment of its RevokeConfirmListener. It
 * first stores a fresh transaction reference on that fragment and then decides by role: a null,
 * blank or PAYEE role revokes directly through revokeMandateWithCredential with three empty
 * strings. For any other role, a payer IFSC starting with "CBIN" sends the mandate, a
 * "RevokeMandate" flow tag and the reference to PaymentFragment. Remaining mandates go through
 * UpiSessionManager, which needs a bound service and token, then non-empty XML and a successful
 * registerClApp, before callRevokeMandate. When a step is missing, it is recorded in pendingAction
 * and started instead.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.accounts.PaymentFragment;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.credential.UpiSessionManager;
import com.zaltelin.centralbankupi.session.XmlHolder;

class RevokeMandateTask implements Runnable {
    public final RevokeConfirmListener holder;

    public RevokeMandateTask(RevokeConfirmListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        String randomId = AppUtils.generateRandomId();
        // Dashes are stripped from the random id and "CBI" is prefixed, so "ab-12" becomes
        // "CBIab12"; each run replaces the previous reference.
        holder.fragment.transactionRefId = "CBI".toUpperCase() + randomId.replaceAll("-", "");
        // The null test comes first so the later calls cannot throw; only the blank test trims, so
        // "payee" goes direct but " PAYEE " with spaces falls to the payer path.
        if (holder.fragment.mandate.role == null || holder.fragment.mandate.role.equalsIgnoreCase("PAYEE") || holder.fragment.mandate.role.trim().equalsIgnoreCase("")) {
            holder.fragment.revokeMandateWithCredential("", "", "");
        } else {

            // payerIfsc must be non-null here, and the prefix match is case-sensitive.
            if (holder.fragment.mandate.payerIfsc.startsWith("CBIN".toUpperCase())) {

                Bundle bundle = new Bundle();
                bundle.putParcelable("mandateHistory", holder.fragment.mandate);
                bundle.putString("FlowIdentifier", "RevokeMandate");
                bundle.putString("transactionId",holder.fragment.transactionRefId);

                FragmentNavigator.replaceWithSlide(holder.fragment.getFragmentManager(),new PaymentFragment(),R.id.fragmentHolderDashboard,bundle);
            } else {
                UpiSessionManager.initialize(holder.fragment);
                UpiSessionManager.bindTokenCallback();
                UpiSessionManager.initialize(holder.fragment);
                UpiSessionManager.bindCredentialCallback();
                // An unbound service or empty token starts the CL service with pendingAction
                // "GetToken" and returns, so nothing is revoked on this run.
                if (!UpiSessionManager.isServiceBound || XmlHolder.getInstance().token.equals("")) {
                    holder.fragment.pendingAction = "GetToken";
                    UpiSessionManager.initialize(holder.fragment);
                    UpiSessionManager.initClService(holder.fragment.getActivity(), holder.fragment);
                    return;
                }
                // Registration needs non-empty XML first; without it, pendingAction becomes
                // "GetXML" and key fetching starts.
                if (!XmlHolder.getInstance().xml.equals("")) {
                    if (UpiSessionManager.registerClApp("initial")) {
                        // XML is checked again after registerClApp("initial"); a failed
                        // registration or empty XML ends with only a short "unable to process"
                        // toast.
                        if (!XmlHolder.getInstance().xml.equals("")) {
                            try {
                                Log.d("NPCI-L", "CLRegistered");
                            } catch (Exception e) {
                            }
                            UpiSessionManager.callRevokeMandate(holder.fragment.mandate, holder.fragment.transactionRefId);
                        } else {
                            Toast.makeText(holder.fragment.getContext(),holder.fragment.getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(holder.fragment.getContext(),holder.fragment.getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    holder.fragment.pendingAction = "GetXML";
                    UpiSessionManager.initialize(holder.fragment);
                    UpiSessionManager.fetchListKeys();
                }
            }

        }
    }
}
