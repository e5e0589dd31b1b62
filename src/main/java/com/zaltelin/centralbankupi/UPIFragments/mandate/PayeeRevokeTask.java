/*
 * Runnable that starts revoking a mandate: it first writes a fresh reference id into
 * holder.f.refId and then takes one of three paths. On the "Payee" tab it calls revokeMandate with
 * the reference and three empty strings. Otherwise, a payer IFSC starting with "CBIN" sends
 * mandateHistory to PaymentFragment under a "RevokeMandate" flow tag. Any other mandate goes
 * through UpiSessionManager's service, token, XML and registration checks before
 * callRevokeMandate. When a prerequisite is missing, the next step is recorded in requestType and
 * started instead.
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

class PayeeRevokeTask implements Runnable {
    public final PayeeRevokeConfirmListener holder;

    public PayeeRevokeTask(PayeeRevokeConfirmListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        String randomId = AppUtils.generateRandomId();
        // Dashes are removed from the random id and "CBI" is put in front, so "ab-12" becomes
        // "CBIab12".
        holder.f.refId = "CBI".toUpperCase() + randomId.replaceAll("-", "");
        // The match ignores case, so "payee" or "PAYEE" also take the direct path; tabName must be
        // non-null.
        if (holder.f.tabName.equalsIgnoreCase("Payee")) {
            holder.f.revokeMandate(holder.f.refId, "", "","");
        } else {
            if (holder.f.mandateHistory.payerIfsc.startsWith("CBIN".toUpperCase())) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("mandateHistory", holder.f.mandateHistory);
                // Unlike the pause and role-based revoke flows, no transactionId is put into this
                // bundle, so PaymentFragment receives only the mandate and the flow tag.
                bundle.putString("FlowIdentifier", "RevokeMandate");

                // parentHost must be a ParentFragment here, or the cast throws
                // ClassCastException.
                FragmentNavigator.replaceWithSlide(((ParentFragment) holder.f.fragPaServiceNavigation).getFragmentManager(),new PaymentFragment(),R.id.fragmentHolderDashboard,bundle);
            } else {
                UpiSessionManager.initialize(holder.f);
                UpiSessionManager.bindTokenCallback();
                UpiSessionManager.initialize(holder.f);
                UpiSessionManager.bindCredentialCallback();
                // An unbound service or empty token starts the CL service, sets requestType to
                // "GetToken" and returns, so no revoke is sent on this run.
                if (!UpiSessionManager.isServiceBound || XmlHolder.getInstance().token.equals("")) {
                    holder.f.requestType = "GetToken";
                    UpiSessionManager.initialize(holder.f);
                    UpiSessionManager.initClService(holder.f.getActivity(), holder.f);
                    return;
                }
                // Registration is attempted only when XmlHolder has non-empty XML; otherwise
                // requestType becomes "GetXML" and key fetching starts.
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
                            UpiSessionManager.callRevokeMandate(holder.f.mandateHistory, holder.f.refId);
                        } else {
                            Toast.makeText(holder.f.getContext(),holder.f.getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(holder.f.getContext(),holder.f.getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    holder.f.requestType = "GetXML";
                    UpiSessionManager.initialize(holder.f);
                    UpiSessionManager.fetchListKeys();
                }
            }
        }

    }
}
