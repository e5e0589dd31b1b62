/*
 * Runs when the delete button is pressed and first checks that at least one address would remain.
 * If so, it builds a JSON request listing each selected address and starts a ServerRequestTask,
 * passing the fragment, which implements that task's listener interfaces. If the check fails, it
 * shows a dialog whose OK button backs out of the screen.
 */
package com.zaltelin.centralbankupi.UPIFragments.paymentaddress;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;


import org.json.JSONArray;
import org.json.JSONObject;

class DeleteAddressClickListener implements View.OnClickListener {

    public final DeletePaymentAddressFragment fragment;

    public DeleteAddressClickListener(DeletePaymentAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // With a single address nothing may be removed, so control goes to the dialog at the
        // bottom.
        if (fragment.allAddresses.size() > 1) {
            // Not every address may be selected: with 3 addresses, 2 selected (2 < 3) sends the
            // request, while 3 selected falls to the dialog below.
            if (fragment.selectedAddresses.size() < fragment.allAddresses.size()) {
                // The mobile number stored under "FGH" goes into inputParam, and the session token
                // goes into the outer object.
                String mobileNo = AppPrefs.getInstance().getEncrypted("FGH");
                String sessionToken = AppPrefs.getUpiValue();

                JSONObject main = new JSONObject();
                JSONObject inputParam = new JSONObject();

                try {
                    try {
                        Log.d("NPCI", "getVirtualList method");
                    } catch (Exception ignored) {
                    }

                    main.put("action", "PaymentAddress");
                    main.put("subAction", "TogglePaymentAddress");
                    main.put("entityID", "centralbank");
                    main.put("sessionToken", sessionToken);

                    inputParam.put("entityID", "centralbank");
                    inputParam.put("mobileNo", mobileNo);

                    // One object per selected label, each holding a single payeeAddr field, in the
                    // order the labels were selected.
                    JSONArray payeeDetailsArr = new JSONArray();
                    for (int i = 0; i < fragment.selectedAddresses.size(); i++) {
                        JSONObject payeeDetails = new JSONObject();
                        payeeDetails.put("payeeAddr", fragment.selectedAddresses.get(i));
                        payeeDetailsArr.put(payeeDetails);
                    }

                    inputParam.put("payeeDetails", payeeDetailsArr);
                    main.put("inputParam", inputParam);

                    // Any exception while building or starting the request is caught and ignored,
                    // so nothing is shown to the user in that case.
                    ServerRequestTask request = new ServerRequestTask(
                            fragment.getActivity(),
                            fragment,
                            main
                    );
                    request.execute();
                } catch (Exception ignored) {
                }

            } else {
                // Same title and message as the single-address dialog below; only the OK listener
                // class differs.
                AlertDialog.Builder dialog = new AlertDialog.Builder(fragment.getContext(), R.style.AlertDialogTheme);
                dialog.setTitle(fragment.getString(R.string.msg_cant_delete_payment_adress));
                dialog.setMessage(fragment.getString(R.string.msg_delete_payment_adress_message));
                dialog.setPositiveButton(fragment.getResources().getString(R.string.btn_ok), new CannotDeleteBackListener(this));
                dialog.create().show();
            }
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(fragment.getContext(), R.style.AlertDialogTheme);
            dialog.setTitle(fragment.getString(R.string.msg_cant_delete_payment_adress));
            dialog.setMessage(fragment.getString(R.string.msg_delete_payment_adress_message));
            dialog.setPositiveButton(fragment.getResources().getString(R.string.btn_ok), new SingleAddressBackListener(this));
            dialog.create().show();
        }

    }
}
