/*
 * Screen for filing a complaint against a UPI transaction. onCreateView inflates the form and
 * reads the mobile number, session token and email from AppPrefs. It then either fills the
 * transaction spinner from the arguments the caller passed or asks the server for the user's
 * transaction ID list. Listeners in this package handle the later steps:
 * TransactionIdSelectedListener updates the RRN and subject controls on each selection, and
 * SubmitClickListener validates the form and sends the Register request. Replies arrive in
 * onResponse, which branches on requestAction, a shared field that each sender sets just before it
 * starts ServerRequestTask.
 */
package com.zaltelin.centralbankupi.UPIFragments.complaints;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.GsonBuilder;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.validation.FieldValidator;
import com.zaltelin.centralbankupi.Utils.validation.InputValidator;
import com.zaltelin.centralbankupi.Utils.validation.rules.EmailRule;
import com.zaltelin.centralbankupi.Utils.validation.rules.RequiredFieldRule;
import com.zaltelin.centralbankupi.model.TransactionItem;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import java.util.ArrayList;
import java.util.List;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComplaintLodgementFragment extends Fragment implements ServerRequestTask.ResponseListener {
    public View rootView;
    public EditText emailInput;
    public EditText subjectInput;
    public EditText descriptionInput;
    public Button submitButton;
    public Spinner txnIdSpinner;
    /**
     * Holds TransactionItem objects parsed from the transaction ID list, in the same order as
     * displayItems, so one spinner position indexes both. It stays empty when the transaction
     * comes from arguments or when the list is empty.
     */
    public ArrayList complaintList;
    public EditText rrnInput;
    /**
     * Text of the transaction spinner's current item. It is sent as both orgTxnID and refID on
     * submit.
     */
    public String selectedTxnId;
    public String tranId;
    public String rrn;
    public String txnDateTime;
    public Spinner subjectSpinner;
    /**
     * True when the chosen transaction is a merchant one. It selects the subject spinner instead
     * of the free-text subject, both in the layout and in the submitted subject.
     */
    public boolean isMerchant = false;
    /**
     * RRN values parallel to displayItems. The spinner listener copies valueItems[position] into
     * the RRN field.
     */
    public String[] valueItems;
    /**
     * Names the last request sent, "Register" or "TransactionIdList", so onResponse knows how to
     * read the reply. Replies for any other action fall through both branches.
     */
    public String requestAction;
    public String sessionToken;
    public String mobileNo;
    /**
     * Labels shown in the transaction spinner: a loading placeholder, a no-data label, the
     * server's txnId values, or the single tranId from arguments.
     */
    public String[] displayItems;
    public InputValidator inputValidator;
    public TextView titleView;

    /**
     * A null or empty result means no reply arrived, and only a toast is shown. Otherwise the
     * reply is parsed as JSON, and its "status" counts as success when it equals "success" or
     * "00".
     */
    @Override
    public final void onResponse(String result) {
        if (result == null || result.equals("")) {
            Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
            return;
        }
        // Register reply: a success that carries a "msg" key shows the complaint number from
        // responseParameter.complainID in a non-cancelable dialog whose OK pops the back stack. A
        // success without "msg" shows a generic failure toast, and a failure shows "msg" when
        // present.
        if (requestAction.equals("Register")) {
            try {
                JSONObject jsonResponse = new JSONObject(result);
                String status = jsonResponse.optString("status");
                if (status.equals("success") || status.equals("00")) {
                    if (jsonResponse.has("msg")) {
                        // getJSONObject throws if responseParameter is missing, which ends in the
                        // catch below with the generic failure toast.
                        JSONObject responseParameter = jsonResponse.getJSONObject("responseParameter");
                        String complaintNumber = responseParameter.optString("complainID");
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                        builder.setTitle(getString(R.string.title_complaint_no, complaintNumber.toString()));
                        builder.setMessage(getString(R.string.msg_complaint_submit_confirmation));
                        builder.setCancelable(false);
                        builder.setPositiveButton(getResources().getString(R.string.btn_ok), new PopBackStackListener(this));
                        builder.show();

                    } else {
                        Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_LONG).show();
                    }

                } else {
                    if (jsonResponse.has("msg")) {
                        String errorMessage = jsonResponse.optString("msg");
                        Toast.makeText(getContext(), errorMessage.toString(), Toast.LENGTH_LONG).show();
                    } else
                        Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_LONG).show();
                }
                return;
            } catch (JSONException e) {
                Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_LONG).show();
                return;
            }

        } else if (requestAction.equals("TransactionIdList")) {
            try {
                JSONObject jsonResponse = new JSONObject(result);
                String status = jsonResponse.optString("status");
                if (!status.equals("success") && !status.equals("00")) {
                    String message = getString(R.string.something_went_wrong);
                    if (jsonResponse.has("msg")) {
                        message = jsonResponse.optString("msg");
                    }
                    AlertDialog.Builder alert2 = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                    alert2.setMessage(message);
                    alert2.setCancelable(false);
                    alert2.setPositiveButton(getResources().getString(R.string.btn_ok), new ExitOnOkListener(this));
                    alert2.create().show();

                } else {
                    JSONObject responseParameter = jsonResponse.getJSONObject("responseParameter");
                    if (responseParameter.has("result")) {
                        JSONObject resultObject = responseParameter.getJSONObject("result");
                        JSONArray resultList = resultObject.getJSONArray("resultList");
                        // An empty resultList replaces the labels with a single no-data entry and
                        // leaves valueItems and complaintList as they were.
                        if (resultList.length() == 0) {
                            displayItems = new String[]{getString(R.string.lbl_no_data_found)};
                        } else {
                            displayItems = new String[resultList.length()];
                            valueItems = new String[resultList.length()];
                            // Each entry is read twice: Gson maps the whole object into a
                            // TransactionItem with nulls kept, and txnId and rrn are copied into
                            // the parallel label and value arrays. For example, with three entries
                            // and complaintList starting empty, spinner position 2 maps to
                            // displayItems[2], valueItems[2] and complaintList.get(2).
                            for (int i = 0; i < resultList.length(); i++) {
                                GsonBuilder builder = new GsonBuilder();
                                builder.serializeNulls();
                                TransactionItem transactionItem = (TransactionItem) builder.create().fromJson(String.valueOf(resultList.getJSONObject(i)), TransactionItem.class);
                                complaintList.add(transactionItem);
                                displayItems[i] = resultList.getJSONObject(i).optString("txnId");
                                valueItems[i] = resultList.getJSONObject(i).optString("rrn");
                            }
                        }

                        // A fresh adapter is needed because displayItems now refers to a new
                        // array.
                        ArrayAdapter txnIdListSpinner = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, displayItems);
                        txnIdListSpinner.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                        txnIdSpinner.setAdapter(txnIdListSpinner);

                    }
                }
            } catch (JSONException e) {
                AlertDialog.Builder errorDialog = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                errorDialog.setMessage(getString(R.string.something_went_wrong));
                errorDialog.setCancelable(false);
                errorDialog.setPositiveButton(getResources().getString(R.string.btn_ok), new ExitOnErrorListener(this));
                errorDialog.create().show();
            }
        }


    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Placeholders shown until the transaction list arrives. complaintList starts empty so its
        // indexes match the next list.
        displayItems = new String[]{getString(R.string.lbl_getting_transaction_id)};
        valueItems = new String[]{getString(R.string.hintRrn)};
        complaintList = new ArrayList();
        DBC.showTitle(getResources().getString(R.string.title_complaint_lodgement));
        rootView = layoutInflater.inflate(R.layout.fragment_complaint_lodgement, viewGroup, false);
        Bundle tags = getArguments();
        // The mobile number and session token are read once here and reused by every request this
        // screen and its listeners build.
        mobileNo = AppPrefs.getInstance().getEncrypted("FGH");
        sessionToken = AppPrefs.getUpiValue();
        emailInput = rootView.findViewById(R.id.txtCMEmail);
        subjectInput = rootView.findViewById(R.id.txtCMSubject);
        descriptionInput = rootView.findViewById(R.id.txtCMDescription);
        subjectSpinner = rootView.findViewById(R.id.spn_desc);
        titleView = rootView.findViewById(R.id.titleSubject);
        rrnInput = rootView.findViewById(R.id.txtCMRrn);
        submitButton = rootView.findViewById(R.id.btnRequestComplaint);
        txnIdSpinner = rootView.findViewById(R.id.transactionIdDropdown);

        // Arguments mean the caller already chose a transaction: its RRN is shown read-only, and
        // the merchant flag decides between the subject spinner with fixed reasons and the
        // free-text subject.
        if (tags != null) {
            tranId = tags.getString("tranId");
            rrn = tags.getString("RRN");
            txnDateTime = tags.getString("TXNDATETIME");
            isMerchant = tags.getBoolean("ISMERCHANT");
            this.rrnInput.setText(rrn);
            this.rrnInput.setEnabled(false);

            if (isMerchant) {

                titleView.setVisibility(View.VISIBLE);
                subjectSpinner.setVisibility(View.VISIBLE);
                subjectInput.setVisibility(View.GONE);

                // Entry 0 is a prompt, not a reason. SubmitClickListener rejects position 0.
                List<String> listItems = new ArrayList<>();
                listItems.add("Select Subject/Reason");
                listItems.add("Goods & services not provided/received");
                listItems.add("Credit not processed for cancelled or returned goods & services");
                listItems.add("Account debited but transaction confirmation not received at merchant location");
                listItems.add("Duplicate/Multiple Transaction");

                ArrayAdapter adapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, listItems);
                adapter.setDropDownViewResource(R.layout.spinner_item_inside);
                subjectSpinner.setAdapter(adapter);
            } else {
                titleView.setVisibility(View.GONE);
                subjectSpinner.setVisibility(View.GONE);
                subjectInput.setVisibility(View.VISIBLE);
            }

        }
        // A stored email is prefilled and locked. With none, the user types it and the email rules
        // below check it.
        String emailId = AppPrefs.getInstance().getEncrypted("WER");
        if (emailId != null) {
            this.emailInput.setText(AppPrefs.getInstance().getEncrypted("WER"));
            this.emailInput.setEnabled(false);
        }
        // Shows the placeholder labels at once, before any reply arrives.
        ArrayAdapter dropdownAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, displayItems);
        dropdownAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        txnIdSpinner.setAdapter(dropdownAdapter);
        // The list is fetched only when there are no arguments. requestAction is set before
        // execute so that the reply is routed to the list branch.
        if (tags == null && tranId == null) {
            try {
                JSONObject jsonRequest = new JSONObject();
                jsonRequest.put("action", "TransactionLog");
                jsonRequest.put("subAction", "TransactionIdList");
                jsonRequest.put("entityID", "centralbank");
                jsonRequest.put("sessionToken", sessionToken);

                JSONObject transactionIdListObject = new JSONObject();
                transactionIdListObject.put("entityID", "centralbank");
                transactionIdListObject.put("mobileNo", mobileNo);
                jsonRequest.put("inputParam", transactionIdListObject);
                requestAction = "TransactionIdList";
                new ServerRequestTask(getActivity(), this, jsonRequest).execute();
            } catch (JSONException e) {
            }
        } else {
            // With arguments, the spinner holds only the passed transaction, with its RRN as the
            // matching value.
            displayItems = new String[]{tranId};
            valueItems = new String[]{rrn};
            ArrayAdapter adapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, displayItems);
            adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
            txnIdSpinner.setAdapter(adapter);
        }
        FragmentActivity activity = getActivity();
        // SubmitClickListener runs these validators before any subject check: the email must be
        // present and well formed, and the RRN and description must be present.
        inputValidator = new InputValidator(activity);
        FieldValidator emailValidator = new FieldValidator(emailInput);
        emailValidator.addRule(new RequiredFieldRule(activity));
        emailValidator.addRule(new EmailRule(activity));
        inputValidator.addValidator(emailValidator);

        FieldValidator rrnValidator = new FieldValidator(rrnInput);
        rrnValidator.addRule(new RequiredFieldRule(activity));
        inputValidator.addValidator(rrnValidator);

        FieldValidator descriptionValidator = new FieldValidator(descriptionInput);
        descriptionValidator.addRule(new RequiredFieldRule(activity));
        inputValidator.addValidator(descriptionValidator);
        // Listeners are attached last, after every view and array they read has been set.
        submitButton.setOnClickListener(new SubmitClickListener(this));
        txnIdSpinner.setOnItemSelectedListener(new TransactionIdSelectedListener(this));

        return rootView;
    }
}
