/*
 * Shows the complaints raised from this device's stored mobile number and lets the user open the
 * status of one of them. fetchComplaints sends a request and records its kind in pendingAction.
 * onResponse branches on that value and either fills complaints and complaintNumbers for the
 * spinner or turns a status reply into a ComplaintDetails passed to TransactionStatusFragment. A
 * spinner position indexes both complaints and complaintNumbers, so selectedIndex links the
 * selection to its parsed item. onCreateView must run first, because both callbacks use the views
 * and the progress dialog it creates.
 */
package com.zaltelin.centralbankupi.UPIFragments.complaints;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.GsonBuilder;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.UPIFragments.transactiondetails.TransactionStatusFragment;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.model.ComplaintDetails;
import com.zaltelin.centralbankupi.model.ComplaintItem;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import java.util.ArrayList;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComplaintListFragment extends Fragment implements ServerRequestTask.ResponseListener {
    public View rootView;

    public Spinner complaintSpinner;
    public FloatingActionButton addButton;
    public String mobileNumber;
    public ProgressDialog progressDialog;

    /**
     * Parsed complaints, in reply order. A new list replaces it on each list reply that carries a
     * result array.
     */
    public ArrayList complaints = new ArrayList();
    /**
     * Kind of the request in flight. onResponse compares it with "GetComplaintsForMobile" or
     * "CheckTransaction", and any other value makes the reply be dropped after the dialog is
     * dismissed.
     */
    public String pendingAction;
    public String pendingMessage;
    /**
     * Filled from AppPrefs.getUpiValue in onCreateView. The list request sends the Android id as
     * its sessionToken instead of this field.
     */
    public String sessionToken;
    public String pendingValue;
    public TextView statusValueText;
    public TextView transactionIdText;
    public TextView subjectText;
    public TextView descriptionText;
    public TextView commentsText;
    public TextView feedbackTimeText;
    public TextView commentsLabel;
    public TextView rrnLabel;
    public TextView rrnText;
    public TextView feedbackUpdateTimeText;
    public TextView feedbackUpdateTimeLabel;
    public LinearLayout detailLayout;
    /**
     * Spinner labels: a loading placeholder at first, then one complaint number per result, or a
     * single no-data label when the result array is empty.
     */
    public String[] complaintNumbers;
    /**
     * Position into complaints. The CheckTransaction branch reads that entry, so the position must
     * refer to a parsed complaint.
     */
    public int selectedIndex;
    /** The spinner label, reference, resolution and transaction id of the complaint shown. */
    public String selectedComplaint, referenceValue, resolutionValue, orgTxnId;
    public Button checkTransactionButton;
    public String pendingText;
    public String pendingTitle;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onResponse(String response) {
        // The dialog is dismissed before any check, so a null, empty or unparseable reply still
        // releases the non-cancelable progress dialog.
        this.progressDialog.dismiss();
        if (response == null || response.equals("")) {
            Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
        } else if (this.pendingAction.equals("GetComplaintsForMobile")) {
            try {
                AlertDialog.Builder builder;
                String msg;
                String positiveButtonText;
                DialogInterface.OnClickListener clickListener;
                JSONObject json = new JSONObject(response);
                String responseStatus = json.optString("status");

                // A list reply counts as successful only when status is exactly "success" or "00".
                // Any other value, including a missing status (optString gives ""), goes to the
                // error dialog.
                if (responseStatus.equals("success") || responseStatus.equals("00")) {
                    JSONObject respParams = json.getJSONObject("responseParameter");
                    new JSONArray();

                    // A successful reply without a result array means there are no complaints, and
                    // an information dialog is shown instead of a spinner update.
                    if (respParams.has("result")) {
                        JSONArray results = respParams.getJSONArray("result");
                        this.complaints = new ArrayList();
                        // Sized from the reply so position i in the spinner lines up with
                        // complaints.get(i).
                        this.complaintNumbers = new String[results.length()];

                        for (int i = 0; i < results.length(); i++) {
                            ComplaintItem item = new ComplaintItem();
                            JSONObject object = results.getJSONObject(i);
                            object.optString("complaintNo");
                            this.complaintNumbers[i] = object.optString("complaintNo");
                            item.description = object.optString("descritpion");
                            item.feedbackTime = object.optString("feedbackTime");
                            item.rrn = object.optString("rrn");
                            item.status = object.optString("status");
                            item.subject = object.optString("subject");
                            item.transactionId = object.optString("transactionID");
                            // Comments and feedbackUpdateTime are copied only when their keys
                            // exist. Otherwise they keep their ComplaintItem defaults rather than
                            // being set to "".
                            if (object.has("comments")) {
                                item.comments = object.optString("comments");
                            }
                            if (object.has("feedbackUpdateTime")) {
                                item.feedbackUpdateTime = object.optString("feedbackUpdateTime");
                            }
                            this.complaints.add(item);
                        }

                        // An empty array leaves a zero-length label array, so one no-data label is
                        // put in its place to keep the spinner from being empty. Three results
                        // give three labels and no placeholder.
                        if (this.complaintNumbers.length == 0) {
                            this.complaintNumbers = new String[]{getString(R.string.lbl_no_data_found)};
                        }
                        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<>(this.getContext(), android.R.layout.simple_spinner_item, this.complaintNumbers);
                        stringArrayAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                        this.complaintSpinner.setAdapter(stringArrayAdapter);
                    } else {
                        // A server "msg" replaces the default no-complaint text. The dialog stays
                        // cancelable.
                        msg = getString(R.string.no_complaint);
                        if (json.has("msg")) {
                            msg = json.optString("msg");
                        }
                        builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                        builder.setMessage(msg);
                        positiveButtonText = getResources().getString(R.string.btn_ok);
                        clickListener = new DismissDialogListener();
                        builder.setPositiveButton(positiveButtonText, clickListener);
                        builder.create().show();
                    }
                } else {
                    // Failure status: the server "msg" wins over the generic text. The dialog is
                    // not cancelable, so it closes only through its OK button and
                    // NavigateBackListener.
                    msg = getString(R.string.something_went_wrong);
                    if (json.has("msg")) {
                        msg = json.optString("msg");
                    }
                    builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                    builder.setMessage(msg);
                    builder.setCancelable(false);
                    positiveButtonText = getResources().getString(R.string.btn_ok);
                    clickListener = new NavigateBackListener(this);
                    builder.setPositiveButton(positiveButtonText, clickListener);
                    builder.create().show();
                }
            } catch (JSONException e) {
                // Malformed JSON or a missing responseParameter object ends here, with a
                // non-cancelable generic error.
                AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext(), R.style.AlertDialogTheme);
                builder.setMessage(getString(R.string.something_went_wrong));
                builder.setCancelable(false);
                builder.setPositiveButton(getResources().getString(R.string.btn_ok), new NavigateBackOnCloseListener(this));
                builder.create().show();
            }
        } else if (this.pendingAction.equals("CheckTransaction")) {
            if (!response.equals("")) {
                try {
                    AlertDialog.Builder builder;
                    String msg;
                    JSONObject json = new JSONObject(response);
                    String responseStatus = json.optString("status");

                    // Status checks are case-sensitive. "true", "00" and "SUCCESS" are accepted
                    // here, while "success" is not.
                    if (responseStatus.equals("true") || responseStatus.equals("00") || responseStatus.equals("SUCCESS")) {
                        // A successful status without responseParameter shows nothing and does not
                        // navigate.
                        if (json.has("responseParameter")) {
                            JSONObject respParams = json.getJSONObject("responseParameter");
                            GsonBuilder gsonBuilder = new GsonBuilder();
                            gsonBuilder.serializeNulls();
                            // Gson fills ComplaintDetails from the top-level fields of
                            // responseParameter. serializeNulls affects only serialization, not
                            // this parse.
                            ComplaintDetails details = (ComplaintDetails) gsonBuilder.create().fromJson(String.valueOf(respParams), ComplaintDetails.class);
                            TransactionStatusFragment statusFragment = new TransactionStatusFragment();
                            // Fields from the nested complaintStatus object overwrite the Gson
                            // values. Absent keys become "" or, for COMPLAINT_ID, 0 through the
                            // opt getters.
                            if (respParams.has("complaintStatus")) {
                                JSONObject statusObj = respParams.getJSONObject("complaintStatus");
                                details.complaintResult = statusObj.optString("COMPLAINT_RESULT");
                                details.complaintId = statusObj.optLong("COMPLAINT_ID");
                                details.messageUpper = statusObj.optString("msgUpper");
                                details.txnDateUpper = statusObj.optString("txnDateUpper");
                                details.queryType = statusObj.optString("queryTpe");
                                details.complaintRemark = statusObj.optString("COMPLAINT_REMARK");
                                details.status = statusObj.optString("STATUS");
                            }
                            // feedbackTime and rrn come from the list entry at selectedIndex, not
                            // from this reply.
                            details.feedbackTime = ((ComplaintItem) this.complaints.get(this.selectedIndex)).feedbackTime;
                            details.rrn = ((ComplaintItem) this.complaints.get(this.selectedIndex)).rrn;
                            Bundle bundle = new Bundle();
                            // The next fragment receives the merged details under the key
                            // "UDIRMODEL".
                            bundle.putParcelable("UDIRMODEL", details);
                            FragmentNavigator.replaceWithSlide(this.getFragmentManager(), statusFragment, R.id.fragmentHolderDashboard, bundle);
                        }
                    } else {
                        // Rejected status: the server message is shown if present, and OK does
                        // nothing beyond closing the dialog.
                        msg = getString(R.string.unable_to_process);
                        if (json.has("msg")) {
                            msg = json.optString("msg");
                        }
                        builder = new AlertDialog.Builder(this.getContext(), R.style.AlertDialogTheme);
                        builder.setMessage(msg);
                        builder.setCancelable(false);
                        builder.setPositiveButton(this.getResources().getString(R.string.btn_ok), new NoOpClickListener());
                        builder.create().show();
                    }
                } catch (JSONException e) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext(), R.style.AlertDialogTheme);
                    builder.setMessage(getString(R.string.unable_to_process));
                    builder.setCancelable(false);
                    builder.setPositiveButton(getResources().getString(R.string.btn_ok), new NoOpCancelListener());
                    builder.create().show();
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(this.getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Builds the list request (action "Complaint", subAction "GetComplaintsForMobile", the mobile
     * number inside inputParam) and sends it. All JSON puts run before any UI change, so a
     * JSONException leaves the screen untouched and sends nothing.
     */
    public final void fetchComplaints() {
        AppPrefs.getInstance();
        // Read again here so each fetch uses the value stored at that moment.
        this.mobileNumber = AppPrefs.getEncrypted("FGH");
        try {
            JSONObject request = new JSONObject();
            request.put("action", "Complaint");
            request.put("subAction", "GetComplaintsForMobile");
            request.put("entityID", "centralbank");
            request.put("sessionToken", AppPrefs.getInstance().getAndroidId());
            JSONObject params = new JSONObject();
            params.put("entityID", "centralbank");
            params.put("mobileNo", mobileNumber);
            request.put("inputParam", params);
            // GONE drops the detail block from the layout while the list loads, unlike the
            // INVISIBLE set in onCreateView.
            this.detailLayout.setVisibility(View.GONE);
            // Must be set before execute so that onResponse routes the reply to the list branch.
            this.pendingAction = "GetComplaintsForMobile";
            this.progressDialog.setMessage(getString(R.string.msg_please_wait));
            this.progressDialog.show();
            // This fragment is the ResponseListener, so the reply is handled by onResponse.
            new ServerRequestTask(getActivity(), this, request, "", false).execute();
        } catch (JSONException ignored) {
        }
    }

    @Override
    public final Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation = super.onCreateAnimation(transit, enter, nextAnim);
        // When super supplies no animation but a resource id was given, that resource is loaded so
        // a listener can still be attached.
        if (animation == null && nextAnim != 0) {
            animation = AnimationUtils.loadAnimation(this.getContext(), nextAnim);
        }
        // With no animation, this call throws on null and the catch loads the list at once when
        // entering. The list therefore also loads when there is no transition.
        try {
            animation.setAnimationListener(new AnimationEndListener(this, enter));
        } catch (Exception e) {
            // An exit transition without an animation loads nothing.
            if (enter) {
                fetchComplaints();
            }
        }

        return animation;
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Placeholder label shown until the first list reply arrives.
        this.complaintNumbers = new String[]{getString(R.string.lbl_getting_complaints_number)};
        this.sessionToken = AppPrefs.getUpiValue();
        DBC.showTitle(getResources().getString(R.string.title_complaint_list));
        this.rootView = inflater.inflate(R.layout.fragment_complaints_list, container, false);
        AppPrefs.getInstance();
        this.mobileNumber = AppPrefs.getEncrypted("FGH");
        this.complaintSpinner = this.rootView.findViewById(R.id.complaintsListSpinner);
        this.addButton = this.rootView.findViewById(R.id.fabAddAddress);
        this.statusValueText = this.rootView.findViewById(R.id.statusValue);
        this.checkTransactionButton = this.rootView.findViewById(R.id.btnCheckTran);
        this.transactionIdText = this.rootView.findViewById(R.id.transactionIdValue);
        this.subjectText = this.rootView.findViewById(R.id.subjectValue);
        this.descriptionText = this.rootView.findViewById(R.id.descriptionValue);
        this.commentsText = this.rootView.findViewById(R.id.commentsValue);
        this.feedbackTimeText = this.rootView.findViewById(R.id.feedBackTimeValue);
        this.commentsLabel = this.rootView.findViewById(R.id.commentsView);
        this.rrnText = this.rootView.findViewById(R.id.rrnValue);
        this.rrnLabel = this.rootView.findViewById(R.id.rrnView);
        this.detailLayout = this.rootView.findViewById(R.id.llAddressDetail);
        // INVISIBLE keeps the block's space but hides it until data for a complaint is available.
        this.detailLayout.setVisibility(View.INVISIBLE);
        this.feedbackUpdateTimeText = this.rootView.findViewById(R.id.feedBackUpdateTimeValue);
        this.feedbackUpdateTimeLabel = this.rootView.findViewById(R.id.feedBackUpdateTimeView);
        this.progressDialog = new ProgressDialog(getContext());
        // Not cancelable, so the spinner blocks input until onResponse dismisses it.
        this.progressDialog.setCancelable(false);
        this.checkTransactionButton.setOnClickListener(new CheckTransactionClickListener(this));
        this.addButton.setOnClickListener(new OpenComplaintListener(this));
        this.complaintSpinner.setOnItemSelectedListener(new ComplaintSelectedListener(this));
        return this.rootView;
    }
}
