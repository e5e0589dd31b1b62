/*
 * Shows the details of one UPI transaction passed in as a parcelable argument, and handles the
 * server replies for a status check and for a favourite toggle. onCreateView fills the header
 * views, colours the status and builds a label/value list for a RecyclerView, with rows that
 * depend on the transaction type and request mode. It then hands this fragment to click listeners
 * for repeat payment, favourite, share, status check and complaint. Those listeners start server
 * requests, and the replies come back to onResponse, which uses the action field to choose between
 * opening a status screen and flipping the favourite icon. shareBitmap writes a bitmap to a PNG
 * file and offers it to other apps through a send intent.
 */
package com.zaltelin.centralbankupi.UPIFragments.transactiondetails;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.galnenor.imageletter.MaterialLetterIcon;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.Utils.TransactionInfo.DetailLabel;
import com.zaltelin.centralbankupi.Utils.TransactionInfo.TransactionDetail;
import com.zaltelin.centralbankupi.Utils.DetailAdapter;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.model.TransactionDetailModel;
import com.zaltelin.centralbankupi.model.ComplaintDetails;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.text.Format;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import app.ui.FragmentClickListener;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.ViewInflater;

/**
 * Server replies arrive in onResponse. Each click listener gets this fragment instance, and the
 * action field must hold the name of the pending request before a reply comes in, because
 * onResponse calls action.equals without a null check.
 */
public class TransactionDetailsFragment extends Fragment implements ServerRequestTask.ResponseListener {
    /**
     * Mode value given to FragmentClickListener: 0 is used for the favourite text and
     * defaultMode+1, which is 1, for the share text.
     */
    public static final int defaultMode= 0x0000;

    public TransactionDetailModel transactionDetails;
    public String secretKey,requestId, mobileNo;
    public TextView payeeNameText, payeeUpiIdText, amountText, statusText, dateTimeText;
    public NestedScrollView scrollView;
    public RecyclerView detailsList;
    public TextView repeatPaymentText,addToFavouriteText,shareText;

    public Button checkStatusButton,raiseComplaintButton,homeButton;
    public MaterialLetterIcon profileIcon;
    public String transactionKey;
    public String action;
    public View rootView;
    public boolean isFavourite=false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DBC.showTitle(getResources().getString(R.string.title_detail_transaction));
        rootView = inflater.inflate(R.layout.dialog_transaction_details, container, false);
        secretKey = AppPrefs.getInstance().getEncrypted("FGH");
        requestId = AppPrefs.getUpiValue();
        mobileNo = AppPrefs.getInstance().getEncrypted("FGH");
        // The arguments must contain a TransactionDetailModel under "transDetailModel". Without it
        // transactionDetails is null and the first field read below throws NullPointerException.
        transactionDetails = getArguments().getParcelable("transDetailModel");
        ConstraintLayout layout = rootView.findViewById(R.id.cl_screenshot);
        scrollView = rootView.findViewById(R.id.scroll);
        profileIcon =  rootView.findViewById(R.id.IVprofileView);
        payeeNameText = rootView.findViewById(R.id.tv_payee_name);
        payeeUpiIdText = rootView.findViewById(R.id.tv_payee_upi_id);
        amountText = rootView.findViewById(R.id.tv_trans_amount);
        statusText = rootView.findViewById(R.id.tv_status);
        dateTimeText = rootView.findViewById(R.id.tv_trans_date_time);
        ImageView npciLogo = rootView.findViewById(R.id.imgNPCILogo);
        detailsList = rootView.findViewById(R.id.rv_success_details);

        repeatPaymentText = rootView.findViewById(R.id.tv_repeat_payment);
        addToFavouriteText = rootView.findViewById(R.id.tv_add_to_fav);
        shareText = rootView.findViewById(R.id.tv_share);

        checkStatusButton=rootView.findViewById(R.id.btn_check_transaction_status);


        raiseComplaintButton=rootView.findViewById(R.id.btn_raiseComplaint);
        homeButton=rootView.findViewById(R.id.btn_home);

        profileIcon.setInitials(true);
        profileIcon.setInitialsNumber(2);
        profileIcon.setLettersNumber(1);

        // The check-status button is hidden only when the model's checkStatusFlag is "Y" (any
        // case) and the status is exactly "PENDING". Every other combination shows it.
        if(transactionDetails.checkStatusFlag.equalsIgnoreCase("Y") && transactionDetails.status.equals("PENDING")){
            checkStatusButton.setVisibility(View.GONE);
        }else{
            checkStatusButton.setVisibility(View.VISIBLE);
        }


        // Collect requests show the payer name and address. All other modes show the payee name
        // and address, both still under the "To " prefix.
        if (transactionDetails.requestType.equalsIgnoreCase("Collect")) {
            // For collect requests the header takes its initials, name and address from the
            // remitter and payer fields, not the beneficiary and payee fields.
            profileIcon.setLetter(AppUtils.shortenName(transactionDetails.remitterName));
            ViewInflater.appendAndSetText(new StringBuilder("To "), transactionDetails.remitterName, payeeNameText);
            payeeUpiIdText.setText(transactionDetails.payerAddress);

        } else {
            profileIcon.setLetter(AppUtils.shortenName(transactionDetails.beneficiaryName));
            ViewInflater.appendAndSetText(new StringBuilder("To "), transactionDetails.beneficiaryName, payeeNameText);
            payeeUpiIdText.setText(transactionDetails.payeeAddress);

        }
        profileIcon.setShapeColor(getContext().getColor(R.color.upi_colorprimarydark));


        // Uses the en-IN currency format, so the amount shows with the rupee sign and Indian digit
        // grouping. The amount string must be a plain decimal number, or BigDecimal throws
        // NumberFormatException and view creation fails.
        Format format = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
        amountText.setText(format.format(new BigDecimal(transactionDetails.amount)));
        String inputFormat = "dd MMM yyyy HH:mm";
        String outputFormat = "EEEE, dd MMMM yyyy 'at' hh:mm a";
        // Joins day, month, year and time with single spaces so the result matches inputFormat.
        // The output pattern adds the weekday and full month name and uses a 12-hour clock, so a
        // time of 14:30 is shown as 02:30 PM.
        String dateInput = transactionDetails.day + " " + transactionDetails.month + " " + transactionDetails.year + " " + transactionDetails.time;
        // Keeps the unformatted date string. onResponse later copies it into
        // ComplaintDetails.transactionDate.
        transactionKey=dateInput;
        String dateOutput = AppUtils.reformatDate(inputFormat, outputFormat, dateInput);
        dateTimeText.setText(dateOutput);
        statusText.setText(transactionDetails.status);
        // Status matching is case-sensitive. COMPLETED and PARTIAL show green with a success icon.
        // FAILED, EXPIRED and DEEMED show red. PENDING shows orange. Any other value keeps the
        // layout's default colour and has no icon.
        if (transactionDetails.status.equals("COMPLETED")||transactionDetails.status.equals("PARTIAL")) {
            statusText.setTextColor(getResources().getColor(R.color.Green));
            statusText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_trans_success_small), null, null, null);
        } else if (transactionDetails.status.equals("FAILED")||transactionDetails.status.equals("EXPIRED")
                ||transactionDetails.status.equals("DEEMED")) {
            statusText.setTextColor(getResources().getColor(R.color.Red));
            statusText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_failed_small), null, null, null);
        } else if (transactionDetails.status.equals("PENDING")) {
            statusText.setTextColor(getResources().getColor(R.color.DarkOrange));
            statusText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_pending_small), null, null, null);
        }


        // isFavourite starts as the server flag ("Y" in any case) and is later inverted in
        // onResponse after each successful favourite request, so it tracks which icon is currently
        // shown.
        boolean favourite=transactionDetails.favourite.equalsIgnoreCase("Y");
        isFavourite=favourite;
        addToFavouriteText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(favourite?R.drawable.favouriteenabled:
                R.drawable.favourite), null, null, null);

        isFavourite=favourite;
        ArrayList<TransactionDetail> listData = new ArrayList<>();
        // Party rows depend on the type, compared without regard to case. CR has one layout for
        // collect requests and another for everything else. DR adds the payee UPI number when it
        // is present. RVSL and RFND use the same three rows. Any other type gets no party rows,
        // only the common rows below.
        if (transactionDetails.type.equalsIgnoreCase("CR")) {
            if (transactionDetails.requestType.equalsIgnoreCase("Collect")) {
                listData.add(new TransactionDetail(DetailLabel.COLLECT_REQUEST_TO, transactionDetails.remitterName));
                listData.add(new TransactionDetail(DetailLabel.COLLECT_REQUEST_UPI_ID, transactionDetails.payerAddress));
                // The UPI number row is added only when payerCmId is neither null nor empty, so
                // the list can be one row shorter.
                if (transactionDetails.payerCmId!= null && !transactionDetails.payerCmId.isEmpty())
                    listData.add(new TransactionDetail(DetailLabel.COLLECT_REQUEST_UPI_NUMBER, transactionDetails.payerCmId));
                listData.add(new TransactionDetail(DetailLabel.FROM_UPI_ID, transactionDetails.payeeAddress));
            } else {
                listData.add(new TransactionDetail(DetailLabel.RECEIVED_FROM, transactionDetails.remitterName));
                listData.add(new TransactionDetail(DetailLabel.RECEIVED_FROM_UPI_ID, transactionDetails.payerAddress));
                listData.add(new TransactionDetail(DetailLabel.TO_UPI_ID, transactionDetails.payeeAddress));
            }
        } else if (transactionDetails.type.equalsIgnoreCase("DR")) {
            listData.add(new TransactionDetail(DetailLabel.PAID_TO, transactionDetails.beneficiaryName));
            listData.add(new TransactionDetail(DetailLabel.TO_UPI_ID, transactionDetails.payeeAddress));
            if (transactionDetails.payeeCmId!= null && !transactionDetails.payeeCmId.isEmpty())
                listData.add(new TransactionDetail(DetailLabel.TO_UPI_NUMBER, transactionDetails.payeeCmId));
            listData.add(new TransactionDetail(DetailLabel.FROM_UPI_ID, transactionDetails.payerAddress));
        } else if (transactionDetails.type.equalsIgnoreCase("RVSL")) {
            listData.add(new TransactionDetail(DetailLabel.PAID_TO, transactionDetails.beneficiaryName));
            listData.add(new TransactionDetail(DetailLabel.TO_UPI_ID, transactionDetails.payeeAddress));
            listData.add(new TransactionDetail(DetailLabel.FROM_UPI_ID, transactionDetails.payerAddress));
        } else if (transactionDetails.type.equalsIgnoreCase("RFND")) {
            listData.add(new TransactionDetail(DetailLabel.PAID_TO, transactionDetails.beneficiaryName));
            listData.add(new TransactionDetail(DetailLabel.TO_UPI_ID, transactionDetails.payeeAddress));
            listData.add(new TransactionDetail(DetailLabel.FROM_UPI_ID, transactionDetails.payerAddress));
        }
        // These rows are appended for every type. An empty remarks string is shown as "NA". Both
        // the note row and the remarks row read the same remarks field.
        listData.add(new TransactionDetail(DetailLabel.TRANSACTION_ID, transactionDetails.txnId));
        listData.add(new TransactionDetail(DetailLabel.TRANSACTION_TYPE, transactionDetails.type));
        listData.add(new TransactionDetail(DetailLabel.MODE, transactionDetails.requestType));
        listData.add(new TransactionDetail(DetailLabel.RRN, transactionDetails.rrn));
        listData.add(new TransactionDetail(DetailLabel.TXN_NOTE, transactionDetails.remarks.isEmpty()
                ? "NA" : transactionDetails.remarks));
        listData.add(new TransactionDetail(DetailLabel.REMARKS, transactionDetails.remarks.isEmpty() ? "NA" : transactionDetails.remarks));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        detailsList.setLayoutManager(linearLayoutManager);
        DetailAdapter adapter = new DetailAdapter(getActivity(), listData);
        detailsList.setAdapter(adapter);

        // Each listener is given this fragment. The favourite and share texts use the same
        // listener class and differ only in the mode value, 0 or 1.
        repeatPaymentText.setOnClickListener(new RepeatPaymentListener(this));
        addToFavouriteText.setOnClickListener(new FragmentClickListener(this,defaultMode));
        shareText.setOnClickListener(new FragmentClickListener(this,defaultMode+1));
        checkStatusButton.setOnClickListener(new CheckTransactionListener(this));
        raiseComplaintButton.setOnClickListener(new ReceiptClickListener(this));


        return rootView;
    }

    /**
     * Any failure is only printed as a stack trace, with nothing shown to the user. This includes
     * a write error, a missing storage directory or a FileProvider authority that does not match a
     * provider declared in the manifest.
     */
    public static void shareBitmap(Context context, Bitmap bitmap, String fileName) {
        try {
            // The file goes into the shared Pictures directory as fileName plus ".png". An
            // existing file with the same name is overwritten.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName + ".png");
            // try-with-resources closes the stream before the intent is sent, so the file is fully
            // written when another app opens it. PNG is lossless, so the quality value of 100 has
            // no effect on the output.
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
            }

            Intent intent = new Intent(Intent.ACTION_SEND);
            // NEW_TASK lets startActivity work when the context passed in is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = FileProvider.getUriForFile(context, "com.zaltelin.centralbank", file);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("image/png");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onResponse(String r) {
        // A null or empty reply is treated as no response from the server and shows a toast,
        // whatever the action is.
        if (r != null && !r.equals("")) {
            if(action.equals("CheckTransaction")) {
                if (!r.equals("")) {
                    try {
                        JSONObject obj = new JSONObject(r);
                        String status = obj.optString("status");

                        // "true", "00" and "SUCCESS" all count as success for the status check. A
                        // success reply without responseParameter does nothing and shows nothing.
                        if ((status.equals("true") || status.equals("00") || status.equals("SUCCESS"))) {
                            if (obj.has("responseParameter")) {
                                JSONObject response = obj.getJSONObject("responseParameter");
                                Gson gson = new GsonBuilder().serializeNulls().create();
                                String fg = String.valueOf(response);
                                // Gson maps the fields of responseParameter onto ComplaintDetails
                                // by name. The nested complaintStatus block, when present, then
                                // overwrites the complaint fields from its upper-case keys.
                                ComplaintDetails complaintDetails = gson.fromJson(fg, ComplaintDetails.class);
                                TransactionStatusFragment transactionStatusFragment = new TransactionStatusFragment();
                                if(response.has("complaintStatus")){
                                    JSONObject complaintResponse = response.getJSONObject("complaintStatus");
                                    complaintDetails.complaintResult = complaintResponse.optString("COMPLAINT_RESULT");
                                    complaintDetails.complaintId = complaintResponse.optLong("COMPLAINT_ID");
                                    complaintDetails.msgUpper = complaintResponse.optString("msgUpper");
                                    complaintDetails.txnDateUpper = complaintResponse.optString("txnDateUpper");
                                    // The key is read as "queryTpe", exactly as spelled here. A
                                    // reply that uses any other spelling leaves queryType as an
                                    // empty string, because optString returns "" for a missing
                                    // key.
                                    complaintDetails.queryType = complaintResponse.optString("queryTpe");
                                    complaintDetails.complaintRemark = complaintResponse.optString("COMPLAINT_REMARK");
                                    complaintDetails.status = complaintResponse.optString("STATUS");
                                }
                                // Date, RRN and transaction id come from this fragment's own model
                                // rather than from the reply. The date is the unformatted "dd MMM
                                // yyyy HH:mm" string kept in transactionKey.
                                complaintDetails.transactionDate = transactionKey;
                                complaintDetails.rrn = transactionDetails.rrn;
                                complaintDetails.transactionId = transactionDetails.txnId;

                                Bundle bundle = new Bundle();
                                bundle.putParcelable("UDIRMODEL", complaintDetails);
                                // The status screen reads the model under the "UDIRMODEL" key and
                                // replaces the content of fragmentHolderDashboard with a slide
                                // transition.
                                FragmentNavigator.replaceWithSlide(
                                        getFragmentManager(),
                                        transactionStatusFragment,
                                        R.id.fragmentHolderDashboard,
                                        bundle
                                );
                            }
                        } else {
                            // On failure the server's "msg" is shown when present, otherwise the
                            // generic unable-to-process text. The dialog cannot be dismissed by
                            // tapping outside, only with OK, which does nothing else.
                            String msg = getString(R.string.unable_to_process);
                            if (obj.has("msg")) {
                                msg = obj.optString("msg");
                            }
                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                            builder.setMessage(msg);
                            builder.setCancelable(false);
                            builder.setPositiveButton(getResources().getString(R.string.btn_ok),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface paramDialogInterface,
                                                            int paramInt) {

                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                        }
                    } catch (JSONException e) {
                        // A reply that is not valid JSON, or whose responseParameter or
                        // complaintStatus is not an object, ends here with the same generic
                        // dialog.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                        builder.setMessage(getString(R.string.unable_to_process));
                        builder.setCancelable(false);
                        builder.setPositiveButton(getResources().getString(R.string.btn_ok),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface paramDialogInterface,
                                                        int paramInt) {

                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();

                }
            }else if(action.equals("addFavouriteTxnHistory")){
                try {
                    JSONObject obj = new JSONObject(r);
                    String status = obj.optString("status");

                    // Unlike the status check, only "true" and "00" count as success here, and a
                    // failed reply shows nothing.
                    if ((status.equals("true") || status.equals("00") )) {
                        // getString throws when "msg" is missing. The catch below then skips the
                        // toggle, so the icon and isFavourite stay unchanged.
                        String msg=obj.getString("msg");
                       AppUtils.showSnackbar(rootView,msg);
                        // The state is flipped only after the server confirms the change, so the
                        // icon always follows the last successful request and not the tap.
                        isFavourite=!isFavourite;
                        addToFavouriteText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(isFavourite?
                                R.drawable.favouriteenabled:R.drawable.favourite), null, null, null);

                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }else {
            Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
        }

    }
}
