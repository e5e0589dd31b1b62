/*
 * Shows a transaction receipt from a TransactionInfo passed in the fragment arguments and wires
 * its buttons to small listener classes in this package. Favourite and check-status clicks call
 * addFavouriteTransaction or checkTransaction. Each of these builds a JSON payload, records its
 * kind in lastRequest and starts a ServerRequestTask with this fragment as listener. onResponse
 * branches on lastRequest: a status reply opens TransactionStatusFragment or shows an error
 * dialog, and a favourite reply swaps the star icon and shows the server message. Back and home
 * both start the DBC activity.
 */
package com.zaltelin.centralbankupi.UPIFragments.results;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.UPIFragments.transactiondetails.TransactionStatusFragment;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.DetailAdapter;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.Utils.QrListener;
import com.zaltelin.centralbankupi.Utils.TransactionInfo;
import com.zaltelin.centralbankupi.model.ComplaintDetails;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;


import org.json.JSONException;
import org.json.JSONObject;

/**
 * ReceiptFragment displays the transaction receipt with its details.
 * Provides adding to favourites, checking the transaction status, sharing a screenshot,
 * and back navigation to the dashboard.
 */
public class ReceiptFragment extends Fragment implements ServerRequestTask.ResponseListener {

    protected TextView statusText;
    /**
     * Set in onCreate. When it is null the views stay unfilled, and each listener that reads it
     * does nothing.
     */
    protected TransactionInfo successData;
    /**
     * homeButton, checkStatusButton and scrollView are also read by ScreenshotClickListener, so
     * onCreateView must assign them before any click.
     */
    protected TextView homeButton;
    protected TextView checkStatusButton;
    /**
     * Records which request was sent last, and onResponse uses it to choose a parser. Only one
     * value is kept, so each reply is parsed as the latest request type. It starts empty, so a
     * reply arriving before any request is ignored.
     */
    protected String lastRequest = "";

    protected View rootView;
    protected ImageView statusImage;
    protected TextView messageText;
    protected TextView amountText;
    protected TextView dateTimeText;
    protected ImageView npciLogo;
    protected RecyclerView detailsList;
    protected TextView repeatPaymentButton;
    protected TextView addToFavButton;
    protected TextView shareButton;
    protected NestedScrollView scrollView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast only checks that the host implements QrListener; the result is discarded,
            // and a host that doesn't implement it fails here with ClassCastException.
            QrListener listener = (QrListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    context.toString() + " must implement SuccessFragmentActionCallback");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing bundle leaves successData null.
            successData = bundle.getParcelable("keySuccessData");
        }
        BackPressCallback backPressCallback = new BackPressCallback(this);
        // Registering with this fragment as lifecycle owner keeps the callback active only while
        // the fragment is started and removes it on destroy.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        DBC.showTitle(getResources().getString(R.string.title_receipt));

        rootView = inflater.inflate(R.layout.fragment_common_success, container, false);

        ConstraintLayout captureScreenLayout = rootView.findViewById(R.id.cl_screen_shot);
        scrollView = rootView.findViewById(R.id.scroll);

        statusImage = rootView.findViewById(R.id.img_trans_status);
        statusText = rootView.findViewById(R.id.tv_trans_status);
        messageText = rootView.findViewById(R.id.tv_trans_msg);
        amountText = rootView.findViewById(R.id.tv_trans_amount);
        dateTimeText = rootView.findViewById(R.id.tv_trans_date_time);
        npciLogo = rootView.findViewById(R.id.imgNPCILogo);
        detailsList = rootView.findViewById(R.id.rv_success_details);
        repeatPaymentButton = rootView.findViewById(R.id.tv_repeat_payment);
        addToFavButton = rootView.findViewById(R.id.tv_add_to_fav);
        shareButton = rootView.findViewById(R.id.tv_share);
        checkStatusButton = rootView.findViewById(R.id.btn_check_transaction_status);
        homeButton = rootView.findViewById(R.id.btn_home);

        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);

        // The repeat button gets a listener that does nothing, so it can be visible yet inert.
        repeatPaymentButton.setOnClickListener(new NoOpClickListener());

        addToFavButton.setOnClickListener(new FavouriteClickListener(this));

        shareButton.setOnClickListener(new ScreenshotClickListener(this));

        checkStatusButton.setOnClickListener(new CheckStatusClickListener(this));

        homeButton.setOnClickListener(new HomeClickListener(this));

        // All view filling depends on successData; without it the inflated layout is returned with
        // its default visibility.
        if (successData != null) {
            // A name other than Success, Pending or Failed keeps the layout's default image and
            // color, but the text still shows the name followed by an exclamation mark.
            if (successData.name.equalsIgnoreCase("Success")) {
                statusImage.setImageDrawable(getResources().getDrawable(R.drawable.transuccess));
                statusText.setTextColor(getResources().getColor(R.color.Green));
            } else if (successData.name.equalsIgnoreCase("Pending")) {
                statusImage.setImageDrawable(getResources().getDrawable(R.drawable.tranpending));
                statusText.setTextColor(getResources().getColor(R.color.Orange));
            } else if (successData.name.equalsIgnoreCase("Failed")) {
                statusImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_failed));
                statusText.setTextColor(getResources().getColor(R.color.Red));
            }
            statusText.setText(successData.name + "!");

            messageText.setText(successData.value);

            NumberFormat numberFormat = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
            // type carries the amount as a decimal string, formatted as rupees in the en-IN
            // locale. For example, "1500.5" shows two decimals and Indian digit grouping. Text
            // that BigDecimal can't parse throws NumberFormatException here.
            if (successData.type != null && !successData.type.isEmpty()) {
                amountText.setText(numberFormat.format(new BigDecimal(successData.type)));
            } else {
                amountText.setText("");
            }

            String formattedDate = "";
            // status carries the timestamp in the dd MMM yy, HH:mm:ss pattern and is rewritten to
            // a weekday-first long form with a 12-hour clock, so 14:30:00 becomes 02:30 PM. With
            // no timestamp, the current device time is shown in the same form.
            if (successData.status != null && !successData.status.isEmpty()) {
                formattedDate = AppUtils.reformatDate("dd MMM yy, HH:mm:ss", "EEEE, dd MMMM yyyy 'at' hh:mm a", successData.status);
            } else {
                formattedDate = new SimpleDateFormat("EEEE, dd MMMM yyyy 'at' hh:mm a", Locale.ENGLISH).format(new Date());
            }
            dateTimeText.setText(formattedDate);
            // Each action has its own flag: active for share, flagged for favourite, enabled for
            // repeat, verified for check status, visible for home and editable for the logo.
            shareButton.setVisibility(successData.active ? View.VISIBLE : View.GONE);
            addToFavButton.setVisibility(successData.flagged ? View.VISIBLE : View.GONE);
            repeatPaymentButton.setVisibility(successData.enabled ? View.VISIBLE : View.GONE);
            checkStatusButton.setVisibility(successData.verified ? View.VISIBLE : View.GONE);
            homeButton.setVisibility(successData.visible ? View.VISIBLE : View.GONE);
            npciLogo.setVisibility(successData.editable ? View.VISIBLE : View.GONE);

            LinearLayoutManager layouManager = new LinearLayoutManager(getActivity());
            detailsList.setLayoutManager(layouManager);
            // Detail rows come straight from successData.items in a vertical list.
            DetailAdapter successDetailAdapter = new DetailAdapter(getActivity(), successData.items);
            detailsList.setAdapter(successDetailAdapter);
        }

        return rootView;
    }

    /**
     * The session token here is AppPrefs.getUpiValue(), unlike checkTransaction, and the mobile
     * number is the encrypted preference under key FGH.
     */
    protected void addFavouriteTransaction(String txnID, String type) {

        AppPrefs appPrefs = AppPrefs.getInstance();
        String mobileNo = appPrefs.getEncrypted("FGH");
        String upiID = AppPrefs.getUpiValue();

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "PSPService");
            jsonObject.put("subAction", "addFavouriteTxnHistory");
            jsonObject.put("entityID", "centralbank");
            jsonObject.put("sessionToken", upiID);

            JSONObject argument = new JSONObject();
            argument.put("entityID", "centralbank");
            argument.put("mobileNo", mobileNo);
            argument.put("txnID", txnID);
            argument.put("type", type);
            argument.put("lang", "en");

            jsonObject.put("inputParam", argument);

            // Set only after the payload is complete, so a JSONException leaves lastRequest
            // unchanged and sends no request.
            lastRequest = "addFavouriteTxnHistory";
            new ServerRequestTask(getActivity(), this, jsonObject).execute();

        } catch (JSONException e) {
            // Handle JSON exception silently
        }
    }

    /**
     * The receipt's date fills both orgTxnID and refID, and txnType fills both requestType and
     * txnType. Callers must ensure successData is non-null, because only JSONException is caught.
     */
    protected void checkTransaction(String txnType) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "CheckTransaction");
            jsonObject.put("subAction", "CheckTransaction");
            jsonObject.put("entityID", "centralbank");
            jsonObject.put("sessionToken", AppPrefs.getInstance().getAndroidId());

            JSONObject argument = new JSONObject();
            argument.put("entityID", "centralbank");
            argument.put("mobileNo", AppPrefs.getInstance().getEncrypted("FGH"));
            argument.put("orgTxnID", successData.date);
            argument.put("requestType", txnType);
            argument.put("txnType", txnType);
            argument.put("refID", successData.date);
            argument.put("refUrl", "http://www.bank.example");
            argument.put("remarks", "UDIR");
            argument.put("subtype", "TXN");

            jsonObject.put("inputParam", argument);
            lastRequest = "CheckTransaction";
            new ServerRequestTask(getActivity(), this, jsonObject).execute();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Allocates an empty ARGB_8888 bitmap, 4 bytes per pixel, for the caller to draw on; nothing
     * is read from a view. Parameters arrive height first but are passed to createBitmap width
     * first.
     */
    Bitmap loadBitmapFromView(int height, int width) {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Writes a PNG to the public Pictures directory, then offers it through a share chooser. Any
     * failure is printed and reported to the user with a toast.
     */
    public static void saveAndShare(Context context, Bitmap bitmap, String imgName) {

        try {
            String fileName = imgName;
            // FileOutputStream truncates, so an existing file with the same name is overwritten.
            File myPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName + ".png");

            FileOutputStream fos = new FileOutputStream(myPath);

            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

            fos.flush();
            fos.close();

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // NEW_TASK lets the share start from a Context that isn't an Activity, since this
            // static method accepts any Context.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // getUriForFile throws IllegalArgumentException when the file isn't covered by a
            // FileProvider configured for that authority, which ends in the toast below.
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context,
                    "com.zaltelin.centralbank", myPath));
            shareIntent.setType("image/png");
            context.startActivity(shareIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, context.getString(R.string.unable_to_process), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(String serverResponse) {

        // A null or empty reply shows this toast whichever request was sent.
        if (serverResponse != null && !serverResponse.equals("")) {

            if (lastRequest.equals("CheckTransaction")) {
                if (!serverResponse.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(serverResponse);
                        String status = jsonObject.optString("status");
                        String errorMessage = getString(R.string.unable_to_process);

                        // Success here means exactly true, 00 or SUCCESS. A success without
                        // responseParameter does nothing.
                        if (status.equals("true") || status.equals("00") || status.equals("SUCCESS")) {
                            if (jsonObject.has("responseParameter")) {
                                JSONObject responseParameter = jsonObject.getJSONObject("responseParameter");
                                GsonBuilder gsonBuilder = new GsonBuilder();
                                gsonBuilder.serializeNulls();
                                ComplaintDetails complaintDetails = (ComplaintDetails) gsonBuilder.create().fromJson(String.valueOf(responseParameter), ComplaintDetails.class);
                                Bundle bundle = new Bundle();
                                TransactionStatusFragment transactionStatusFragment = new TransactionStatusFragment();
                                // complaintStatus fields override what Gson mapped. optString
                                // yields an empty string and optLong yields 0 for a missing key,
                                // so absent fields become empty or zero, not null.
                                if (responseParameter.has("complaintStatus")) {
                                    JSONObject complaintStatusObj = responseParameter.getJSONObject("complaintStatus");
                                    complaintDetails.complaintResult = complaintStatusObj.optString("COMPLAINT_RESULT");
                                    complaintDetails.complaintId = complaintStatusObj.optLong("COMPLAINT_ID");
                                    complaintDetails.msgUpper = complaintStatusObj.optString("msgUpper");
                                    complaintDetails.txnDateUpper = complaintStatusObj.optString("txnDateUpper");
                                    complaintDetails.queryType = complaintStatusObj.optString("queryTpe");
                                    complaintDetails.complaintRemark = complaintStatusObj.optString("COMPLAINT_REMARK");
                                    complaintDetails.status = complaintStatusObj.optString("STATUS");
                                }
                                // Date and ID always come from the receipt, not from the server
                                // reply.
                                complaintDetails.txnDate = successData.status;
                                complaintDetails.txnId = successData.date;
                                bundle.putParcelable("UDIRMODEL", complaintDetails);
                                FragmentNavigator.replaceWithSlide(getFragmentManager(), transactionStatusFragment, R.id.fragmentHolderDashboard, bundle);
                            }
                        } else {
                            // A server msg, when present, replaces the generic text.
                            if (jsonObject.has("msg")) {
                                errorMessage = jsonObject.optString("msg");
                            }
                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                            builder.setMessage(errorMessage);
                            builder.setCancelable(false);
                            builder.setPositiveButton(getResources().getString(R.string.btn_ok), new OkDialogListener());
                            Dialog dialog = builder.create();
                            dialog.show();
                        }
                    } catch (JSONException jsonException) {
                        // Invalid JSON, or a responseParameter or complaintStatus that isn't an
                        // object, ends here in the generic error dialog.
                        jsonException.printStackTrace();
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                        builder.setMessage(getString(R.string.unable_to_process));
                        builder.setCancelable(false);
                        builder.setPositiveButton(getResources().getString(R.string.btn_ok), new ErrorDialogListener());
                        Dialog dialog = builder.create();
                        dialog.show();
                    }
                } else {
                    Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                }
            } else if (lastRequest.equals("addFavouriteTxnHistory")) {
                try {
                    JSONObject jsonObject = new JSONObject(serverResponse);
                    String status = jsonObject.optString("status");
                    // Only 00 or true count here; SUCCESS does not.
                    if (status.equals("00") || status.equals("true")) {
                        if (jsonObject.has("responseParameter")) {
                            JSONObject responseParameter = jsonObject.optJSONObject("responseParameter");
                            if (responseParameter.has("transactions")) {
                                JSONObject keyTransactions = responseParameter.optJSONObject("transactions");
                                // Y shows the filled icon and N the plain one; any other value
                                // leaves the icon unchanged.
                                if (keyTransactions.optString("favourite").equalsIgnoreCase("Y")) {
                                    addToFavButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.favouriteenabled), null, null, null);
                                } else if (keyTransactions.optString("favourite").equalsIgnoreCase("N")) {
                                    addToFavButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.favourite), null, null, null);
                                }
                            }
                        }
                        // getString throws when msg is missing, so no snackbar appears; the icon
                        // change above is kept and the exception is printed below.
                        AppUtils.showSnackbar(rootView, jsonObject.getString("msg"));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
        }
    }
}
