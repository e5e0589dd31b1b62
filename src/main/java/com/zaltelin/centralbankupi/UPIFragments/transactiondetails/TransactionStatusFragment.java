/*
 * Shows the status of a transaction, and of any complaint raised on it, from a ComplaintDetails
 * object passed in the arguments under UDIRMODEL. onCreateView maps the response code to a status
 * text, a count of steps held back in completedSteps and an attention icon. For codes 007 and 008
 * the complaint and reversal state also feed that mapping. From these it draws a four-step
 * transaction progress view. When a complaint exists, it reuses and may overwrite the same two
 * fields to draw a three-step complaint view and fills in the complaint details, while the
 * raise-complaint button's final visibility comes from canRaiseComplaint.
 */
package com.zaltelin.centralbankupi.UPIFragments.transactiondetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.Utils.StepsView.VerticalStepView;
import com.zaltelin.centralbankupi.model.ComplaintDetails;

import java.util.ArrayList;
import java.util.List;

public class TransactionStatusFragment extends Fragment {
    public View rootView;
    public VerticalStepView stepView,complaintStepView;
    public TextView statusText, remarkText, txnIdText, txnDateText, txnStatusValueText, txnTypeText, queryTypeText, messageText, complaintRemarkText, complaintTitleText;
    /**
     * The number of steps subtracted from the step count to give a step view's completing
     * position. A value of 0 passes the full count.
     */
    public int completedSteps = 0;
    public Button raiseComplaintButton;
    public ComplaintDetails transactionData;
    public LinearLayout complaintLayout, complaintContainer;
    /**
     * The resource for the step view's attention icon. It stays the error icon unless a status
     * branch changes it.
     */
    public int statusIconRes = R.drawable.ic_baseline_error;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle onSaveInstanceState) {

        // Inflate the layout for this fragment
        String text = this.getResources().getString(R.string.title_status_transaction);
        DBC.showTitle(text);
        rootView = inflater.inflate(R.layout.fragment_transaction_check_status, container, false);

        complaintLayout = rootView.findViewById(R.id.compLayout);
        complaintContainer = rootView.findViewById(R.id.linearLayoutId);
        raiseComplaintButton = rootView.findViewById(R.id.btnRaiseComp);
        complaintTitleText = rootView.findViewById(R.id.titleComplaintStatus);
        statusText = rootView.findViewById(R.id.txnStatus);
        remarkText = rootView.findViewById(R.id.txnRemark);
        txnIdText = rootView.findViewById(R.id.txtTranId);
        txnDateText = rootView.findViewById(R.id.txtDate);
        txnStatusValueText = rootView.findViewById(R.id.txtStatus);
        txnTypeText = rootView.findViewById(R.id.txtTxnType);
        queryTypeText = rootView.findViewById(R.id.txtQueryType);
        messageText = rootView.findViewById(R.id.txtMsg);
        complaintRemarkText = rootView.findViewById(R.id.complaintRemark);

        // The fragment requires arguments holding a UDIRMODEL parcelable. Without them,
        // getArguments() or the field read fails with a NullPointerException.
        transactionData = getArguments().getParcelable("UDIRMODEL");
        remarkText.setText(transactionData.txnRemark);

        // A null or unlisted response code keeps the defaults: completedSteps 0, the error icon
        // and the layout's own status text.
        if (transactionData.responseCode != null) {
            if (transactionData.responseCode.equalsIgnoreCase("000")) {
                completedSteps = 0;
                statusText.setText("Transaction Successful");
                statusIconRes = R.drawable.ic_baseline_error;
            } else if (transactionData.responseCode.equalsIgnoreCase("001")) {
                statusText.setText("Transaction Failed");
                completedSteps = 3;
                statusIconRes = R.drawable.ic_baseline_cancel_24;
            } else if (transactionData.responseCode.equalsIgnoreCase("006")) {
                statusText.setText("Transaction Failed");
                completedSteps = 2;
                statusIconRes = R.drawable.ic_baseline_cancel_24;
            } else if (transactionData.responseCode.equalsIgnoreCase("008")) {
                if (transactionData.complaintRaised){
                    // complaintStatus and reversalCode must be non-null here. A closed complaint
                    // with a reversal code other than 009 changes state only for 010. An open
                    // complaint, or a closed one with 009, falls to the else branch and holds back
                    // 2 steps.
                    if (transactionData.complaintStatus.equalsIgnoreCase("closed") && !transactionData.reversalCode.equalsIgnoreCase("009")){
                        if (transactionData.reversalCode.equalsIgnoreCase("010")){
                            statusText.setText("Debit Reversal Failed.");
                            completedSteps = 3;
                            statusIconRes = R.drawable.ic_baseline_cancel_24;
                        }
                    } else {
                        completedSteps = 2;
                        statusText.setText("Debit Reversal Failed.");
                        statusIconRes = R.drawable.ic_baseline_cancel_24;
                    }
                }else {
                    completedSteps = 3;
                    statusIconRes = R.drawable.ic_baseline_check_circle;
                }


            } else if (transactionData.responseCode.equalsIgnoreCase("004")
                    || transactionData.responseCode.equalsIgnoreCase("002")) {
                // Pending codes 004 and 002 hold back 3 steps, and 005 holds back 2, all with the
                // error icon.
                statusText.setText("Transaction Pending");
                completedSteps = 3;
                statusIconRes = R.drawable.ic_baseline_error;
            } else if (transactionData.responseCode.equalsIgnoreCase("005")) {
                statusText.setText("Transaction Pending");
                completedSteps = 2;
                statusIconRes = R.drawable.ic_baseline_error;
            } else if (transactionData.responseCode.equalsIgnoreCase("007")) {
                if (transactionData.complaintRaised){
                    // A complaint that is not closed, or one closed with a reversal code other
                    // than 009 or 010, leaves the defaults.
                    if (transactionData.complaintStatus.equalsIgnoreCase("closed")) {
                        if (transactionData.reversalCode.equalsIgnoreCase("009")){
                            completedSteps = 2;
                            statusText.setText("Debit Reversal Successful.");
                            statusIconRes =R.drawable.ic_baseline_check_circle;

                        } else if (transactionData.reversalCode.equalsIgnoreCase("010")){
                            statusText.setText("Debit Reversal Failed.");
                            completedSteps =3;
                            statusIconRes =R.drawable.ic_baseline_cancel_24;
                        }
                    }
                }else {
                    completedSteps = 2;
                    statusText.setText("Debit Reversal Successful.");
                    statusIconRes =R.drawable.ic_baseline_check_circle;
                }


            }
        }


        stepView = rootView.findViewById(R.id.stepView);
        List<String> steps = new ArrayList<>();
        steps.add("Money Initiated");
        steps.add("Money Debited from Bank");
        steps.add("Money sent to receiver's Bank");
        steps.add("Payment Completed");
        // The completing position is 4 minus completedSteps: code 001 gives 4 - 3 = 1, code 006
        // gives 2, and code 000 gives 4. This view is built before the complaint block, so changes
        // made there do not reach it.
        stepView.setStepsViewIndicatorComplectingPosition(steps.size() - completedSteps)
                .reverseDraw(false)
                .setTextSize(16)
                .setStepViewTexts(steps)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(getActivity(), R.color.completed_text_color))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(getActivity(), android.R.color.tertiary_text_dark))
                .setStepViewComplectedTextColor(ContextCompat.getColor(getActivity(), android.R.color.black))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(getActivity(), android.R.color.black))
                .setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_baseline_check_circle))
                .setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_baseline_radio_button_checked_24))
                .setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(getActivity(), statusIconRes));

        if (transactionData.complaintRaised) {
            complaintLayout.setVisibility(View.VISIBLE);
            complaintContainer.setVisibility(View.VISIBLE);
            complaintTitleText.setVisibility(View.VISIBLE);
            complaintRemarkText.setText(transactionData.complaintRemark);
            // These overwrite the transaction-level values for the complaint view only: closed
            // gives 0 and open gives 2. Any other status keeps what the response-code branch set.
            if (transactionData.complaintStatus.equalsIgnoreCase("closed")){
                completedSteps = 0;
                statusIconRes =R.drawable.ic_baseline_error;
                // This hiding is final only when canRaiseComplaint is false, because the check
                // below sets the button's visibility again.
                raiseComplaintButton.setVisibility(View.GONE);
            } else if (transactionData.complaintStatus.equalsIgnoreCase("Open")) {

                completedSteps = 2;
                statusIconRes =R.drawable.ic_baseline_error;
                raiseComplaintButton.setVisibility(View.GONE);
            }


            complaintStepView = rootView.findViewById(R.id.stepViewComplaint);
            List<String> stepsComp = new ArrayList<>();
            stepsComp.add("Complaint Initiated");
            stepsComp.add("Resolution in progress");
            stepsComp.add("Complaint Resolved");
            // There are three steps, so the position is 3 minus completedSteps. Closed gives 3,
            // open gives 1, and a carried-over value of 3 gives 0.
            complaintStepView.setStepsViewIndicatorComplectingPosition(stepsComp.size() - completedSteps)
                    .reverseDraw(false)
                    .setTextSize(16)
                    .setStepViewTexts(stepsComp)
                    .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(getActivity(), R.color.completed_text_color))
                    .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(getActivity(), android.R.color.tertiary_text_dark))
                    .setStepViewComplectedTextColor(ContextCompat.getColor(getActivity(), android.R.color.black))
                    .setStepViewUnComplectedTextColor(ContextCompat.getColor(getActivity(), android.R.color.black))
                    .setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_baseline_check_circle))
                    .setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_baseline_radio_button_checked_24))
                    .setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(getActivity(), statusIconRes));

            // The concatenation turns complaintTxnId into its string form, and a null becomes
            // "null".
            txnIdText.setText(transactionData.complaintTxnId + "");
            txnDateText.setText(transactionData.complaintDate);
            queryTypeText.setText(transactionData.queryType);
            messageText.setText(transactionData.complaintMessage);
            // The transaction type label is fixed to UPI rather than taken from the data.
            txnTypeText.setText("UPI");
            txnStatusValueText.setText(transactionData.complaintStatus);
        } else {
            // Without a complaint, the whole complaint section is hidden and its step view is
            // never configured.
            complaintLayout.setVisibility(View.GONE);
            complaintContainer.setVisibility(View.GONE);
            complaintTitleText.setVisibility(View.GONE);

        }

        // This runs last, so it decides the button's visibility whatever the complaint branch
        // above set.
        if (transactionData.canRaiseComplaint) {
            raiseComplaintButton.setVisibility(View.VISIBLE);

        } else {
            raiseComplaintButton.setVisibility(View.GONE);
        }

        // A DetailClickListener bound to this fragment is attached even when the button is hidden.
        raiseComplaintButton.setOnClickListener(new DetailClickListener(this));


        return rootView;
    }
}
