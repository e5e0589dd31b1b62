/*
 * Shows an existing UPI ID and UPI number taken from the arguments and handles the server's reply
 * to a UPI number creation request. onCreate reads existingVPADetails and the FlowIdentifier flag,
 * and onCreateView fills the two fields from ExistingVpaDetails. onResponse acts only when
 * requestAction is CreateUPINumberService. Status "00" or "true" shows a success dialog, which
 * gets UpiLinkSuccessCallback only in the flow case. Any other status shows a failure dialog with
 * UpiLinkFailureCallback.
 */
package com.zaltelin.centralbankupi.upinumber;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.model.PaymentAddress;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;
import com.zaltelin.centralbankupi.upinumber.model.ExistingVpaDetails;
import com.zaltelin.centralbankupi.upinumber.model.UpiCreationResponse;

import org.json.JSONObject;

public class UpiNumberLinkFragment extends Fragment implements ServerRequestTask.ResponseListener {

    public View rootView;
    public EditText previousUpiIdEdit;
    public ExistingVpaDetails existingVpaDetails;
    /**
     * Empty by default, so onResponse ignores replies until requestAction is set to
     * CreateUPINumberService.
     */
    public String requestAction = "";
    /**
     * Read from the FlowIdentifier argument. It decides whether the success dialog gets a
     * callback, and UpiLinkSuccessCallback checks it again.
     */
    public boolean flowIdentifier=false;

    @Override
    public void onResponse(final String response) {
        // A null or empty reply is reported before the action check, so it shows a toast whatever
        // requestAction holds.
        if (response == null || response.equals("")) {
            Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
            return;
        }

        if (requestAction.equals("CreateUPINumberService")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Either "00" or the text "true" counts as success; a missing status reads as ""
                // and takes the failure path.
                if (jsonObject.optString("status", "").equals("00") || jsonObject.optString("status", "").equals("true")) {

                    // getJSONObject throws when responseParameter is missing, so even a success
                    // status then ends in the catch with a generic toast.
                    JSONObject responseParameter = jsonObject.getJSONObject("responseParameter");
                    String body = responseParameter + "";
                    final UpiCreationResponse upiCreationResponse = new Gson().fromJson(String.valueOf(body), UpiCreationResponse.class);

                    if (!flowIdentifier) {
                        String msg = getResources().getString(R.string.str_Upi_number_linked_succesfully);
                        AppUtils.showConfirmationDialog(getContext(), msg,"",null,getResources().getString(R.string.btn_ok),null,null);
                    } else {
                        String msg = getResources().getString(R.string.str_Upi_number_linked_succesfully);
                        AppUtils.showConfirmationDialog(getContext(), msg,"",null,getResources().getString(R.string.btn_ok),null,new UpiLinkSuccessCallback(this));
                    }
                } else {
                    AppUtils.showConfirmationDialog(getContext(),getResources().getString(R.string.str_Upi_number_creation_failed),"",null,getResources().getString(R.string.btn_ok),null,new UpiLinkFailureCallback());

                }

            } catch (Exception e) {
                Toast.makeText(getContext(),getString(R.string.something_went_wrong),Toast.LENGTH_SHORT).show();
            }
            // The reply's length is logged after every outcome of this branch, including a parse error.
            AppUtils.logDebug("NPCI", "XML : " + response.length() + " chars");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaymentAddress selectedPaymentAddress = getArguments().getParcelable("selectedPaymentAddress");
        existingVpaDetails = getArguments().getParcelable("existingVPADetails");
        // Defaults to false when the argument is absent.
        flowIdentifier=getArguments().getBoolean("FlowIdentifier", false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_upi_number_with_already_linked_app, container, false);
        previousUpiIdEdit = rootView.findViewById(R.id.edt_previous_upi_id);
        EditText upiNumberEdit = rootView.findViewById(R.id.edt_upi_number);
        final CheckBox termsAndConditionCheckBox = rootView.findViewById(R.id.cb_tnc);
        TextView termsAndConditionTextView = rootView.findViewById(R.id.tv_tnc2);

        Button submitButton = rootView.findViewById(R.id.btnsubmit);
        // existingVpaDetails must be present in the arguments, because both fields are filled from
        // it.
        previousUpiIdEdit.setText(existingVpaDetails.previousUpiId);
        upiNumberEdit.setText(existingVpaDetails.getUpiNumberItem().upiNumber);

        return rootView;
    }


}
