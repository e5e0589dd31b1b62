/*
 * Shows the user's pending collect and mandate notifications and runs the accept, snooze and
 * reject flows for them. Every server call sets serviceFlag before starting a ServerRequestTask
 * with this fragment as listener, and onResponse, the one reply handler, branches on that flag.
 * Parsed rows live in the static notificationList; onResult(int, String) records the tapped row in
 * selectedIndex and copies its fields into instance fields that the dialogs, helper listeners and
 * later requests read. Accepting continues through the token and list-keys steps, a credential
 * flow, and onCredentialResult, whose reply opens a receipt.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.media.MediaPlayer;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.results.ReceiptFragment;
import com.zaltelin.centralbankupi.Utils.AppConfig;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;

import com.zaltelin.centralbankupi.Utils.TransactionFactory;
import com.zaltelin.centralbankupi.Utils.TransactionInfo;
import com.zaltelin.centralbankupi.Utils.location.LocationTracker;
import com.zaltelin.centralbankupi.adapters.NotificationAdapter;
import com.zaltelin.centralbankupi.credential.CredentialBuilder;
import com.zaltelin.centralbankupi.credential.UpiSessionManager;
import com.zaltelin.centralbankupi.model.TransactionDetails;
import com.zaltelin.centralbankupi.payments.PaymentAddressApi;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;
import com.zaltelin.centralbankupi.session.AppRegistry;
import com.zaltelin.centralbankupi.session.XmlHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.npci.upi.security.services.CLRemoteResultReceiver;

/**
 * One instance receives the server replies, the accept dialog's callback and the session manager's
 * token and credential callbacks, so all state for a flow sits in the fields below.
 */
public class UpiNotificationFragment extends Fragment implements ServerRequestTask.ResponseListener,
        ServerRequestTask.FailureListener, AcceptNotificationDialog.NotificationListener,
        UpiSessionManager.TokenCallback, UpiSessionManager.CredentialCallback, PlaceholderInterface, UpiResultCallback {
    /**
     * Set just before each request so onResponse knows which reply it is reading; a request
     * started before an earlier reply arrives changes how that earlier reply is read.
     */
    public String serviceFlag;
    /**
     * The RESULT array of the last successful notification reply, as parsed.
     */
    public JSONArray notificationsJson;
    /**
     * Static, so it outlives this fragment and is shared with the listeners, which reach it
     * through selectedIndex. Each notification reply replaces it with a new list, even a failed
     * one, and only rows not marked EXPIRED are kept.
     */
    public static ArrayList<TransactionDetails> notificationList;
    /**
     * rootFragment and self both point at this fragment once onCreateView runs and are handed to
     * NotificationAdapter.
     */
    public UpiNotificationFragment rootFragment;
    public View rootView;
    public RecyclerView recyclerView;
    /**
     * Read from the encrypted FGH entry in onCreateView; every request built in this fragment and
     * its listeners carries it as mobileNo.
     */
    public String mobileNumber;
    /**
     * From AppPrefs.getUpiValue; sent as the spam request's sessionToken and as deviceID in both
     * accept requests.
     */
    public String deviceId;
    /**
     * Replaced on each tap in onResult; it keeps the tap time when the expiry text is empty or
     * does not parse.
     */
    public Calendar now;
    public TextView errorTextView;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * The snooze date, seeded with today in onResult's SNOOZE branch and replaced by
     * SnoozeDateSetListener; selectedMonth is zero-based, as Calendar months are.
     */
    public int selectedYear;
    public int selectedDay;
    public int selectedMonth;
    /**
     * dd/MM/yyyy text of the picked snooze date, later joined with selectedTime to form
     * snoozeTime.
     */
    public String selectedDate;
    /**
     * Hour and minute when the snooze flow starts; the time picker opens at them.
     */
    public int currHour;
    public int currMinute;
    public String selectedTime;
    /**
     * Expiry hour and minute of the selected row in the device's time zone, set only when its
     * expiry text parses, so an empty expiry leaves the previous row's values.
     */
    public int expiryHour;
    public int expiryMinute;
    /**
     * Index of the tapped row in notificationList, -1 until the first tap; the reject listeners
     * and the receipt builders read the row through it, so the list must not change between the
     * tap and those reads.
     */
    public int selectedIndex = -1;
    /**
     * Raw expireAfter text of the selected row, parsed as dd/MM/yyyy HH:mm:ss; an empty value
     * skips expiry parsing and is still sent as expireAfter in the snooze request.
     */
    public String expiryDate;
    public UpiNotificationFragment self;
    /**
     * The last collect accept request, kept so the reply branch can put its txnID on the receipt.
     */
    public JSONObject acceptRequest;
    /**
     * Type of the selected row; MANDATE_NOTIFICATION in any letter case sends accept and reject
     * through the mandate services.
     */
    public String notificationType;
    /**
     * The last mandate accept request; its txnAmount and txnID go on the mandate receipt and its
     * detail rows.
     */
    public JSONObject mandateAcceptRequest;
    /**
     * transactionId, transactionAmount and the payer and payee fields are copied from the selected
     * row in onResult's ACCEPT and SNOOZE branches; the reject listener also writes transactionId
     * before sending.
     */
    public String transactionId;
    public String transactionAmount;
    public String payerAddress;
    public String payerAccount;
    public String payeeAddress;
    public String payerIfsc;
    /**
     * Expiry moment of the selected row, used as the snooze date picker's latest date.
     */
    public Calendar expTime;
    /**
     * SnoozeDateSetListener sets this to NEXT, TODAY, PREVIOUS, EXPIRYTODAY or EXPIRY.
     * SnoozeTimeSetListener builds a snooze request only for NEXT, TODAY, EXPIRY and EXPIRYTODAY.
     */
    public String expiryFlag = "";
    /**
     * Tag of the last period radio button picked, sent as blockPeriod; nothing here clears it.
     */
    public String blockPeriod = "";
    /**
     * Both pickers are rebuilt on each SNOOZE tap; the time picker is also reopened by
     * SnoozeDateSetListener and by the snackbar's Select action.
     */
    public DatePickerDialog datePickerDialog;
    public TimePickerDialog timePickerDialog;
    /**
     * Category values; BLOCK is compared against the tag of the chosen category radio button, and
     * any other pick becomes SPAM.
     */
    public final String BLOCK = "BLOCK";
    public final String SPAM = "SPAM";
    public final String REJECT = "REJECT";
    /**
     * Chosen reject action, REJECT by default; RejectSubmitListener sends a plain reject for any
     * value other than BLOCK or SPAM.
     */
    public String rejectCategory = REJECT;
    /**
     * Sent as consentFlag with the invoice details when the selected row's isGst is Y.
     */
    public String consentFlag = "N";

    /**
     * Runs when a row's action is tapped, with the row index and ACCEPT, SNOOZE or REJECT in any
     * letter case; any other action only refreshes the expiry fields. It first reads the row's
     * expiry and type, then opens the accept dialog, the snooze date picker or the reject dialog,
     * each of which continues the flow through its own listeners.
     */
    @Override
    public final void onResult(int selectedPosition, String action) {
        selectedIndex = selectedPosition;
        // Fresh calendars on each tap, so an earlier row's expiry does not carry into the picker
        // limits.
        expTime = Calendar.getInstance();
        now = Calendar.getInstance();
        expiryDate = notificationList.get(selectedIndex).expireAfter;

        DateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        try {
            Log.d("NPCI", "Notification Expiry : " + expiryDate);
        } catch (Exception ignored) {
        }

        // The type is read before the action branches because the reject, accept and credential
        // steps all test it.
        notificationType = notificationList.get(selectedIndex).notificationType;

        try {
            // A parse failure shows an error dialog, but the chosen action still opens afterwards
            // with whatever expiry values are left.
            if (!expiryDate.equals("")) {
                Date expiryDate1 = df.parse(expiryDate);

                expTime.setTimeInMillis(expiryDate1.getTime());
                // These feed SnoozeTimeSetListener's checks; for an expiry text ending in 18:04:30
                // they become 18 and 4, and the seconds are dropped.
                expiryHour = expiryDate1.getHours();
                expiryMinute = expiryDate1.getMinutes();

                now.setTimeInMillis(new Date().getTime());
                try {
                    Log.d("NPCI", "Noti : " + expTime.getTime() + " curr : " + now.getTime());
                } catch (Exception ignored) {
                }

                expTime.after(now);
                // "now" becomes the start of today, used as the earliest snooze date
                now.set(Calendar.HOUR_OF_DAY, now.getMinimum(Calendar.HOUR_OF_DAY));
                now.set(Calendar.MINUTE, now.getMinimum(Calendar.MINUTE));
                now.set(Calendar.SECOND, now.getMinimum(Calendar.SECOND));
                now.set(Calendar.MILLISECOND, now.getMinimum(Calendar.MILLISECOND));
            }
        } catch (Exception e1) {
            showErrorDialog(getString(R.string.unable_to_process), "");
        }

        try {
            Log.d("NPCI", "Selected Notification : " + selectedIndex);
        } catch (Exception ignored) {
        }
        if (action.equalsIgnoreCase("ACCEPT")) {

            // The accept dialog gets the row's payment details as string arguments; this fragment
            // is its target, reachable from the dialog through getTargetFragment.
            AcceptNotificationDialog obj = new AcceptNotificationDialog();
            obj.setTargetFragment(UpiNotificationFragment.this, 0);

            FragmentManager fragmentManager = getFragmentManager();
            Bundle args = new Bundle();
            // These fields outlive the dialog: the credential flows and onCredentialResult read
            // them later.
            transactionId = notificationList.get(selectedIndex).txnId;
            transactionAmount = notificationList.get(selectedIndex).txnAmount;
            payerAddress = notificationList.get(selectedIndex).payerAddress;
            payerAccount = notificationList.get(selectedIndex).payerAccount;
            payeeAddress = notificationList.get(selectedIndex).payeeAddress;
            payerIfsc = notificationList.get(selectedIndex).payerIfsc;

            String payeeName = notificationList.get(selectedIndex).payeeName;
            String remark = notificationList.get(selectedIndex).txnNote;
            String minAmount = notificationList.get(selectedIndex).minAmount;
            String notificationType = notificationList.get(selectedIndex).notificationType;

            args.putString("TransactionAmount", transactionAmount);
            args.putString("TransactionId", transactionId);
            args.putString("PayerAddress", payerAddress);
            args.putString("PayerAccount", payerAccount);
            args.putString("PayerIFSC", payerIfsc);
            args.putString("PayeeAddress", payeeAddress);
            args.putString("PayeeName", payeeName);
            args.putString("Remark", remark);
            args.putString("notificationType", notificationType);

            // A null or empty minimum amount is passed as the text 0.
            if (minAmount == null || minAmount.equalsIgnoreCase("")) {
                args.putString("MinAmount", "0");
            } else {
                args.putString("MinAmount", minAmount);
            }

            obj.setArguments(args);
            obj.show(fragmentManager, "Dialog Fragment");

        } else if (action.equalsIgnoreCase("SNOOZE")) {
            // The snooze flow needs the same row fields as accept, since SnoozeTimeSetListener
            // sends the amount, id and payee address.
            transactionId = notificationList.get(selectedIndex).txnId;
            transactionAmount = notificationList.get(selectedIndex).txnAmount;
            payerAddress = notificationList.get(selectedIndex).payerAddress;
            payerAccount = notificationList.get(selectedIndex).payerAccount;
            payeeAddress = notificationList.get(selectedIndex).payeeAddress;
            payerIfsc = notificationList.get(selectedIndex).payerIfsc;
            expiryDate = notificationList.get(selectedIndex).expireAfter;

            Calendar currentTime = Calendar.getInstance();
            currentTime.setTimeInMillis(new Date().getTime());

            // Picker starting values come from the current moment, so the date picker opens at
            // today and the time picker at the current time in 24-hour view.
            selectedYear = currentTime.get(Calendar.YEAR);
            selectedMonth = currentTime.get(Calendar.MONTH);
            selectedDay = currentTime.get(Calendar.DAY_OF_MONTH);

            currHour = currentTime.get(Calendar.HOUR_OF_DAY);
            currMinute = currentTime.get(Calendar.MINUTE);

            timePickerDialog = new TimePickerDialog(getContext(), R.style.AlertDialogTheme, new SnoozeTimeSetListener(this), currHour, currMinute, true);

            datePickerDialog = new DatePickerDialog(getActivity(), android.R.style.Theme_Material_Light_Dialog, new SnoozeDateSetListener(this), selectedYear, selectedMonth, selectedDay);

            // The date picker only offers days between now and expTime; picking one calls
            // SnoozeDateSetListener, which then opens the time picker.
            datePickerDialog.getDatePicker().setMinDate(now.getTimeInMillis());
            datePickerDialog.getDatePicker().setMaxDate(expTime.getTimeInMillis());
            datePickerDialog.setMessage(getString(R.string.msg_date_for_snoozing_notification));
            timePickerDialog.setMessage(getString(R.string.msg_time_for_snoozing_notification));
            datePickerDialog.show();


        } else if (action.equalsIgnoreCase("REJECT")) {

            // The reject dialog opens in plain reject mode: the period group, its title and the
            // reset button are hidden and the confirm button reads reject.
            final Dialog dialog = new Dialog(getContext());
            dialog.setContentView(R.layout.dialog_radio_button);

            TextView txtTitle = dialog.findViewById(R.id.txtTitle);
            TextView btnBlockTitle = dialog.findViewById(R.id.txtBlockTitle);
            RadioGroup rgBlockSpam = dialog.findViewById(R.id.rgBlockSpam);
            final RadioGroup rgBlockPeriod = dialog.findViewById(R.id.rgBlockPeriod);
            Button btnCancel = dialog.findViewById(R.id.btnCancel);
            final Button btnReset = dialog.findViewById(R.id.btnReset);
            final Button btnBlock = dialog.findViewById(R.id.btnBlock);

            btnBlock.setText(getString(R.string.btn_reject));
            rgBlockPeriod.setVisibility(View.GONE);
            btnBlockTitle.setVisibility(View.GONE);
            btnReset.setVisibility(View.GONE);

            txtTitle.setText(getString(R.string.msg_want_to_reject_request));
            // The period title already names the payee, ready for when BLOCK makes it visible.
            btnBlockTitle.setText(getString(R.string.msg_how_long_you_want_to_block, notificationList.get(selectedIndex).payeeAddress));

            // Reset on each new dialog so a BLOCK or SPAM choice from an earlier dialog does not
            // steer this one.
            rejectCategory = REJECT;
            btnCancel.setOnClickListener(new DismissDialogListener(dialog));

            // The two radio groups switch what the dialog shows, reset returns it to plain reject,
            // and the confirm button sends the chosen request and closes the dialog; all four
            // listeners write their state into this fragment.
            rgBlockPeriod.setOnCheckedChangeListener(new BlockPeriodChangeListener(this, btnBlock, btnReset));

            rgBlockSpam.setOnCheckedChangeListener(new RejectCategoryChangeListener(this, txtTitle, btnBlock, rgBlockPeriod, btnBlockTitle, btnReset));

            btnBlock.setOnClickListener(new RejectSubmitListener(this, dialog));

            btnReset.setOnClickListener(new RejectResetListener(this, rgBlockSpam, rgBlockPeriod, txtTitle, btnBlock, btnBlockTitle, btnReset));

            dialog.show();
        }
    }

    /**
     * Handles every reply to a ServerRequestTask started with this fragment as listener. It stops
     * a running refresh spinner, treats a null or empty reply as no server response, then branches
     * on serviceFlag; in each branch the status true or 00 means success, and in the accept
     * branches 01 means failure and anything else pending.
     */
    @Override
    public final void onResponse(String response) {
        try {
            Log.d("NPCI", "Service Flag : " + serviceFlag);
        } catch (Exception ignored) {
        }

        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }

        // Both empty checks toast only while the fragment is attached, since getResources and
        // getContext need an attached fragment.
        if (response == null) {
            if (isAdded()) {
                Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
            }
            return;
        }

        if (response.equals("")) {
            if (isAdded()) {
                Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
            }
            return;
        }
        if ("getNotificationService".equals(serviceFlag)) {
            try {
                // The list is replaced before the status is checked, so a failed reply also leaves
                // the static list empty.
                notificationList = null;

                notificationList = new ArrayList<>();

                JSONObject responseJSONObject = new JSONObject(response);
                String status = responseJSONObject.optString("status");

                if (status.equals("true") || status.equals("00")) {
                    // The reply is parsed again to reach responseParameter.RESULT, the array of
                    // notification objects; a missing key throws and ends in the generic error
                    // dialog.
                    notificationsJson = new JSONObject(response).getJSONObject("responseParameter").getJSONArray("RESULT");

                    recyclerView.setVisibility(View.VISIBLE);
                    errorTextView.setVisibility(View.GONE);

                    for (int i = 0; i < notificationsJson.length(); i++) {
                        JSONObject json = notificationsJson.getJSONObject(i);

                        TransactionDetails transactionDetails = new TransactionDetails();
                        // optString gives an empty string for a missing key, so every field is
                        // non-null, and an absent responseStatus counts as not expired.
                        String txnId = json.optString("txnID");
                        String payeeAddr = json.optString("payeeAddr");
                        String txnAmount = json.optString("txnAmount");
                        String payerAddr = json.optString("payerAddr");
                        String token = json.optString("expireAfter");
                        String payerAccount = json.optString("payerAccount");
                        String payerIfsc = json.optString("payerIfsc");
                        String txnNote = json.optString("txnNote");
                        String requestTime = json.optString("requestTime");
                        String payeeName = json.optString("payeeName");
                        String minAmount = json.optString("minAmount");
                        String refUrl = json.optString("refURL");
                        String notificationType = json.optString("notificationType");
                        String consentFlag = json.optString("isGst");
                        String invoiceName = json.optString("invoiceName");
                        String invoiceNumber = json.optString("invoiceNumber");
                        String txnStatus = json.optString("responseStatus");

                        // An empty payee name falls back to the payee address, which then appears
                        // in the row title and as PAID_TO on receipts.
                        if (payeeName.equals("")) {
                            payeeName = payeeAddr;
                        }

                        transactionDetails.title = getString(R.string.msg_collect_notification, payeeName, txnAmount);
                        transactionDetails.expireAfter = token;

                        try {
                            Log.d("NPCI", "Expire After : " + transactionDetails.expireAfter);
                        } catch (Exception e) {
                            // do nothing
                        }

                        transactionDetails.txnAmount = txnAmount;
                        transactionDetails.payeeAddress = payeeAddr;
                        transactionDetails.txnId = txnId;
                        transactionDetails.payerAccount = payerAccount;
                        transactionDetails.setPayerAddress(payerAddr);
                        transactionDetails.setPayerIfsc(payerIfsc);
                        transactionDetails.setTxnNote(txnNote);
                        transactionDetails.setRequestTime(requestTime);
                        transactionDetails.setPayeeName(payeeName);
                        transactionDetails.setMinAmount(minAmount);
                        transactionDetails.setRefUrl(refUrl);
                        transactionDetails.setNotificationType(notificationType);
                        transactionDetails.setIsGst(consentFlag);
                        transactionDetails.setInvoiceNumber(invoiceNumber);
                        transactionDetails.setInvoiceName(invoiceName);

                        // Rows whose responseStatus is EXPIRED in any case are dropped and the
                        // rest keep their server order; selectedIndex counts rows in this filtered
                        // list.
                        if (!txnStatus.equalsIgnoreCase("EXPIRED")) {
                            notificationList.add(transactionDetails);
                        }
                    }

                    // When every row was dropped or none came back, the list is hidden and the
                    // error text says no data was found.
                    if (!notificationList.isEmpty()) {
                        NotificationAdapter notificationAdapter = new NotificationAdapter(notificationList, self, rootFragment, getActivity(), getResources());
                        recyclerView.setAdapter(notificationAdapter);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

                        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
                        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.my_custom_divider));

                        // Each successful refresh runs this branch again, so the divider is added
                        // only when the list has no decoration yet.
                        if (recyclerView.getItemDecorationCount() == 0) {
                            recyclerView.addItemDecoration(dividerItemDecoration);
                        }
                        // The adapter's static selected position goes back to -1 for the new list.
                        NotificationAdapter.selectedPosition = -1;


                        if (swipeRefresh != null) {
                            // The refresh listener is attached only here, after a non-empty list
                            // loads, so a swipe before that calls no listener.
                            swipeRefresh.setOnRefreshListener(new NotificationRefreshListener(this));
                        }

                        fetchPaymentAddresses();

                    } else {
                        recyclerView.setVisibility(View.GONE);
                        errorTextView.setText("No Data Found");
                        errorTextView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On a failed status the server's msg, when present, replaces the generic text
                    // in the error view; a failure reading that text ends the branch with an error
                    // dialog.
                    String error;
                    try {
                        error = getString(R.string.unable_to_process);
                    } catch (Exception e) {
                        showErrorDialog(getString(R.string.unable_to_process), "");
                        return;
                    }
                    if (responseJSONObject.has("msg")) {
                        error = responseJSONObject.optString("msg");
                    }

                    recyclerView.setVisibility(View.GONE);
                    errorTextView.setText(error);
                    errorTextView.setVisibility(View.VISIBLE);

                }
            } catch (Exception e) {
                showErrorDialog(getString(R.string.unable_to_process), "");
            }
        } else if (serviceFlag.equals("GetXML")) {

            // Handles the list-keys reply: the XML in responseParameter.RESULT is stored in
            // XmlHolder, then UpiSessionManager.registerClApp must succeed and the XML must be
            // non-empty before the mandate or collect credential flow starts, chosen by
            // notificationType. Every other outcome, including a reply without status, ends in the
            // same toast.
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (!jsonObject.has("status")) {
                    Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

                } else {
                    String status = jsonObject.optString("status");
                    if (status.equals("00") || status.equals("true")) {
                        JSONObject responseParameter = jsonObject.getJSONObject("responseParameter");
                        String xml = responseParameter.optString("RESULT");

                        XmlHolder.getInstance().setXml(xml);

                        boolean isRegistered = UpiSessionManager.registerClApp("initial");

                        if (isRegistered) {
                            if (!XmlHolder.getInstance().xml.equals("")) {
                                if (notificationType.equalsIgnoreCase("MANDATE_NOTIFICATION")) {
                                    startMandateCredentialFlow();
                                } else {
                                    startCollectCredentialFlow();
                                }

                            } else {
                                Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e1) {
                Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
            try {
                Log.d("NPCI", "XML : " + response);
            } catch (Exception ignored) {
            }
        } else if ("GetToken".equals(serviceFlag)) {

            // Handles the token reply; the token must be non-empty before anything is stored, and
            // the flow then continues as onTokenReceived does.
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (!jsonObject.has("status")) {
                    Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                } else {
                    String status = jsonObject.optString("status");
                    if (status.equals("00") || status.equals("true")) {

                        JSONObject responseParameter = jsonObject.getJSONObject("responseParameter");
                        String token = responseParameter.optString("RESULT");

                        if (token == null || token.equals("")) {
                            Toast.makeText(getContext(), getString(R.string.msg_token_not_generated), Toast.LENGTH_SHORT).show();
                        } else {
                            // the token expires 30 days from today
                            Calendar c2 = Calendar.getInstance();
                            c2.setTime(new Date());
                            c2.add(Calendar.DATE, 30);

                            String output = new SimpleDateFormat("dd/MM/yyyy").format(c2.getTime());

                            try {
                                Log.d("NPCI", "Expiry : " + output);
                            } catch (Exception ignored) {
                            }

                            // The token is held in XmlHolder for this session and stored encrypted
                            // under XCV, with the expiry date text under BNM.
                            XmlHolder.getInstance().token = token;

                            AppPrefs.getInstance().putEncrypted("XCV", token);
                            AppPrefs.getInstance().putEncrypted("BNM", output);
                            try {
                                Log.d("NPCI", "Token received, Expiry : " + output);
                            } catch (Exception ignored) {
                            }

                            // With no XML yet the flag becomes GetXML before the list keys are
                            // fetched, so a reply delivered to this fragment is read by the GetXML
                            // branch.
                            if (XmlHolder.getInstance().xml.equals("")) {
                                serviceFlag = "GetXML";
                                UpiSessionManager.initialize(this);
                                UpiSessionManager.fetchListKeys();
                            } else {
                                boolean isRegistered = UpiSessionManager.registerClApp("initial");
                                if (isRegistered) {
                                    if (!XmlHolder.getInstance().xml.equals("")) {
                                        if (notificationType.equalsIgnoreCase("MANDATE_NOTIFICATION")) {
                                            startMandateCredentialFlow();
                                        } else {
                                            startCollectCredentialFlow();
                                        }
                                    } else {
                                        Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                    } else {
                        Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (JSONException e) {
                Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }

        } else if ("acceptNotificationsService".equals(serviceFlag)) {
            // Turns the collect accept reply into a receipt: status true or 00 gives Success with
            // a short sound, 01 gives Failed and any other status Pending. All three carry the
            // amount from transactionAmount and the id from the saved acceptRequest.
            try {
                FragmentManager fm;
                Bundle args;
                JSONObject responseJSONObject = new JSONObject(response);
                String status = responseJSONObject.optString("status");

                if (status.equals("true") || status.equals("00")) {
                    String rrn;
                    // The receipt's RRN is responseParameter.rrn when present, otherwise the
                    // transaction id.
                    if (responseJSONObject.has("responseParameter") && responseJSONObject.getJSONObject("responseParameter").has("rrn") && responseJSONObject.getJSONObject("responseParameter").optString("rrn") != null) {
                        rrn = responseJSONObject.getJSONObject("responseParameter").optString("rrn");
                    } else {
                        rrn = transactionId;
                    }

                    if (responseJSONObject.getJSONObject("responseParameter").has("gstMsg")) {
                        responseJSONObject.getJSONObject("responseParameter").optString("gstMsg", "");
                    }

                    // PlaybackCompletionListener stops the player when the sound ends.
                    MediaPlayer mediaPlayer = MediaPlayer.create(getActivity(), R.raw.upi_mogo_one_sec);
                    mediaPlayer.start();
                    mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener());
                    TransactionInfo data = TransactionFactory.createTransaction("Success", "Money send successfully", transactionAmount, acceptRequest.optJSONObject("inputParam").optString("txnID"), responseJSONObject.optJSONObject("responseParameter").optString("responseTime", ""), "PAY", false, true, buildTransactionDetails(responseJSONObject.optString("msg"), rrn));

                    // The receipt data travels under keySuccessData to a ReceiptFragment that
                    // replaces this one in fragmentHolderDashboard.
                    args = new Bundle();
                    args.putParcelable("keySuccessData", data);
                    fm = getFragmentManager();

                    FragmentNavigator.replaceWithSlide(fm, new ReceiptFragment(), R.id.fragmentHolderDashboard, args);
                } else if (status.equals("01")) {
                    String rrn;
                    if (responseJSONObject.has("responseParameter") && responseJSONObject.getJSONObject("responseParameter").has("rrn") && responseJSONObject.getJSONObject("responseParameter").optString("rrn") != null) {
                        rrn = responseJSONObject.getJSONObject("responseParameter").optString("rrn");
                    } else {
                        rrn = transactionId;
                    }

                    TransactionInfo data = TransactionFactory.createTransaction("Failed", "Send Money failed", transactionAmount, acceptRequest.optJSONObject("inputParam").optString("txnID"), responseJSONObject.optJSONObject("responseParameter").optString("responseTime", ""), "PAY", false, true, buildTransactionDetails(responseJSONObject.optString("msg"), rrn));

                    args = new Bundle();
                    args.putParcelable("keySuccessData", data);
                    fm = getFragmentManager();

                    FragmentNavigator.replaceWithSlide(fm, new ReceiptFragment(), R.id.fragmentHolderDashboard, args);

                } else {
                    String rrn;
                    if (responseJSONObject.has("responseParameter") && responseJSONObject.getJSONObject("responseParameter").has("rrn") && responseJSONObject.getJSONObject("responseParameter").optString("rrn") != null) {
                        rrn = responseJSONObject.getJSONObject("responseParameter").optString("rrn");
                    } else {
                        rrn = transactionId;
                    }

                    TransactionInfo data = TransactionFactory.createTransaction("Pending", "Send Money is Pending", transactionAmount, acceptRequest.optJSONObject("inputParam").optString("txnID"), responseJSONObject.optJSONObject("responseParameter").optString("responseTime", ""), "PAY", false, true, buildTransactionDetails(responseJSONObject.optString("msg"), rrn));

                    args = new Bundle();
                    args.putParcelable("keySuccessData", data);
                    fm = getFragmentManager();

                    FragmentNavigator.replaceWithSlide(fm, new ReceiptFragment(), R.id.fragmentHolderDashboard, args);
                }
            } catch (Exception e) {
                // Any parse or lookup failure, such as a reply without responseParameter or a
                // missing acceptRequest, shows the generic error with the transaction id as the
                // RRN title.
                showErrorDialog(getString(R.string.unable_to_process), transactionId);
            }
        } else if ("acceptMandateNotificationsService".equals(serviceFlag)) {
            // Mandate counterpart of the accept branch: the amount and id come from the saved
            // mandateAcceptRequest, the detail rows from buildMandateDetails, and no sound plays.
            try {

                FragmentManager fm;
                Bundle args;

                JSONObject responseJSONObject = new JSONObject(response);
                String status = responseJSONObject.optString("status");

                if (status.equals("true") || status.equals("00")) {

                    String rrn;
                    if (responseJSONObject.has("responseParameter") && responseJSONObject.getJSONObject("responseParameter").has("rrn") && responseJSONObject.getJSONObject("responseParameter").optString("rrn") != null) {
                        rrn = responseJSONObject.getJSONObject("responseParameter").optString("rrn");
                    } else {
                        rrn = transactionId;
                    }


                    TransactionInfo data = TransactionFactory.createTransaction("Success", "Mandate accepted Successfully", mandateAcceptRequest.optJSONObject("inputParam").optString("txnAmount"), mandateAcceptRequest.optJSONObject("inputParam").optString("txnID"), responseJSONObject.optJSONObject("responseParameter").optString("responseTime", ""), "PAY", false, true, buildMandateDetails(responseJSONObject.optString("msg"), rrn));

                    args = new Bundle();
                    args.putParcelable("keySuccessData", data);
                    fm = getFragmentManager();

                    FragmentNavigator.replaceWithSlide(fm, new ReceiptFragment(), R.id.fragmentHolderDashboard, args);
                } else if (status.equals("01")) {
                    String rrn;
                    if (responseJSONObject.has("responseParameter") && responseJSONObject.getJSONObject("responseParameter").has("rrn") && responseJSONObject.getJSONObject("responseParameter").optString("rrn") != null) {
                        rrn = responseJSONObject.getJSONObject("responseParameter").optString("rrn");
                    } else {
                        rrn = transactionId;
                    }

                    TransactionInfo data = TransactionFactory.createTransaction("Failed", "Failed to accept Mandate", mandateAcceptRequest.optJSONObject("inputParam").optString("txnAmount"), mandateAcceptRequest.optJSONObject("inputParam").optString("txnID"), responseJSONObject.optJSONObject("responseParameter").optString("responseTime", ""), "PAY", false, true, buildMandateDetails(responseJSONObject.optString("msg"), rrn));

                    args = new Bundle();
                    args.putParcelable("keySuccessData", data);
                    fm = getFragmentManager();

                    FragmentNavigator.replaceWithSlide(fm, new ReceiptFragment(), R.id.fragmentHolderDashboard, args);

                } else {
                    String rrn;
                    if (responseJSONObject.has("responseParameter") && responseJSONObject.getJSONObject("responseParameter").has("rrn") && responseJSONObject.getJSONObject("responseParameter").optString("rrn") != null) {
                        rrn = responseJSONObject.getJSONObject("responseParameter").optString("rrn");
                    } else {
                        rrn = transactionId;
                    }

                    // Only the pending mandate receipt falls back to the generic text when the
                    // reply has no msg.
                    TransactionInfo data = TransactionFactory.createTransaction("Pending", "Mandate Acceptance Pending", mandateAcceptRequest.optJSONObject("inputParam").optString("txnAmount"), mandateAcceptRequest.optJSONObject("inputParam").optString("txnID"), responseJSONObject.optJSONObject("responseParameter").optString("responseTime", ""), "PAY", false, true, buildMandateDetails(responseJSONObject.optString("msg", getString(R.string.unable_to_process)), rrn));

                    args = new Bundle();
                    args.putParcelable("keySuccessData", data);
                    fm = getFragmentManager();

                    FragmentNavigator.replaceWithSlide(fm, new ReceiptFragment(), R.id.fragmentHolderDashboard, args);
                }
            } catch (Exception e) {
                showErrorDialog(getString(R.string.unable_to_process), transactionId);
            }
        } else if ("snoozeService".equals(serviceFlag)) {
            // Every snooze outcome, success included, is shown through showErrorDialog: the
            // activation text, the server's msg, or the generic text.
            try {
                String msg;
                JSONObject responseJSONObject = new JSONObject(response);
                String status = responseJSONObject.optString("status");
                if (status.equals("true") || status.equals("00")) {
                    msg = getString(R.string.msg_snooze_activated);

                } else if (responseJSONObject.has("msg")) {
                    msg = responseJSONObject.optString("msg");
                } else {
                    msg = getString(R.string.unable_to_process);
                }
                showErrorDialog(msg, "");
            } catch (Exception e) {
                showErrorDialog(getString(R.string.unable_to_process), "");
            }
        } else if ("RejectService".equals(serviceFlag)) {
            // A successful reject shows the server's msg, or the default success text, in an alert
            // that cannot be cancelled, so only its OK button and RejectConfirmListener close it;
            // failures use showErrorDialog.
            try {
                JSONObject responseJSONObject = new JSONObject(response);
                String status = responseJSONObject.optString("status");
                if (status.equals("true") || status.equals("00")) {
                    String successMsg = getString(R.string.msg_request_rejected_successfully);
                    String msg = responseJSONObject.has("msg") ? responseJSONObject.optString("msg") : successMsg;

                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);

                    builder.setMessage(msg);
                    builder.setCancelable(false);
                    builder.setPositiveButton(getResources().getString(R.string.btn_ok), new RejectConfirmListener(this));

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                } else if (responseJSONObject.has("msg")) {
                    showErrorDialog(responseJSONObject.optString("msg"), "");
                } else {
                    showErrorDialog(getString(R.string.unable_to_process), "");
                }

            } catch (Exception e) {
                showErrorDialog(getString(R.string.unable_to_process), "");
            }
        } else if ("rejectMandate".equals(serviceFlag)) {
            // Same handling as RejectService, with MandateRejectConfirmListener behind the OK
            // button.
            try {
                JSONObject responseJSONObject = new JSONObject(response);
                String status = responseJSONObject.optString("status");
                if (status.equals("true") || status.equals("00")) {
                    String successMsg = getString(R.string.msg_request_rejected_successfully);
                    String msg = responseJSONObject.has("msg") ? responseJSONObject.optString("msg") : successMsg;

                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);

                    builder.setMessage(msg);
                    builder.setCancelable(false);
                    builder.setPositiveButton(getResources().getString(R.string.btn_ok), new MandateRejectConfirmListener(this));

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                } else if (responseJSONObject.has("msg")) {
                    showErrorDialog(responseJSONObject.optString("msg"), "");
                } else {
                    showErrorDialog(getString(R.string.unable_to_process), "");
                }

            } catch (Exception e) {
                showErrorDialog(getString(R.string.unable_to_process), "");
            }
        } else if ("BlockService".equals(serviceFlag)) {
            // Block success uses the rejected-successfully text as its default message and
            // BlockConfirmListener behind OK.
            try {
                JSONObject responseJSONObject = new JSONObject(response);
                String status = responseJSONObject.optString("status");
                if (status.equals("true") || status.equals("00")) {
                    String successMsg = getString(R.string.msg_request_rejected_successfully);
                    String msg = responseJSONObject.has("msg") ? responseJSONObject.optString("msg") : successMsg;

                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                    builder.setMessage(msg);
                    builder.setCancelable(false);

                    builder.setPositiveButton(getResources().getString(R.string.btn_ok), new BlockConfirmListener(this));
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                } else if (responseJSONObject.has("msg")) {
                    showErrorDialog(responseJSONObject.optString("msg"), "");
                } else {
                    showErrorDialog(getString(R.string.unable_to_process), "");
                }

            } catch (Exception e) {
                showErrorDialog(getString(R.string.unable_to_process), "");
            }
        } else if ("SpamService".equals(serviceFlag)) {
            // Spam success has its own default text and SpamConfirmListener behind OK.
            try {
                JSONObject responseJSONObject = new JSONObject(response);
                String status = responseJSONObject.optString("status");

                try {
                    Log.d("NPCI", "Status : " + status);
                } catch (Exception ignored) {
                }

                if (status.equals("true") || status.equals("00")) {
                    try {
                        Log.d("NPCI", "IF ");
                    } catch (Exception ignored) {
                    }
                    String successMsg = getString(R.string.msg_request_spammed_successfully);
                    String msg = responseJSONObject.has("msg") ? responseJSONObject.optString("msg") : successMsg;

                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);

                    builder.setMessage(msg);
                    builder.setCancelable(false);
                    builder.setPositiveButton(getResources().getString(R.string.btn_ok), new SpamConfirmListener(this));

                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                } else if (responseJSONObject.has("msg")) {
                    showErrorDialog(responseJSONObject.optString("msg"), "");
                } else {
                    showErrorDialog(getString(R.string.unable_to_process), "");
                }

            } catch (Exception e) {
                showErrorDialog(getString(R.string.unable_to_process), "");
            }
        }

    }

    /**
     * Continues the accept flow once a token exists; status and msg are not read. Without
     * list-keys XML it switches serviceFlag to GetXML and fetches the keys, otherwise registration
     * must succeed before the mandate or collect credential flow starts, and a failed registration
     * shows a toast.
     */
    @Override
    public final void onTokenReceived(String status, String msg) {
        if (XmlHolder.getInstance().xml.equals("")) {
            serviceFlag = "GetXML";
            UpiSessionManager.initialize(this);
            UpiSessionManager.fetchListKeys();
        } else {
            boolean CLResult = UpiSessionManager.registerClApp("initial");
            if (CLResult && !XmlHolder.getInstance().xml.equals("")) {
                try {
                    Log.d("NPCI-L", "CLRegistered");
                } catch (Exception ignored) {
                }
                if (notificationType.equalsIgnoreCase("MANDATE_NOTIFICATION")) {
                    startMandateCredentialFlow();
                } else {
                    startCollectCredentialFlow();
                }
            } else {
                Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Static so the snooze listeners can call it with the fragment, whose getView must be
     * non-null. An empty actionText gives a plain long snackbar and any other value gives one
     * whose Select action reopens the time picker, so only whether actionText is empty matters,
     * not its text.
     */
    public static void showSnackbar(UpiNotificationFragment reference, String text, String actionText) {
        Snackbar snackbar;

        if (actionText.equals("")) {
            snackbar = Snackbar
                    .make(reference.getView(), text, Snackbar.LENGTH_LONG)
                    .setActionTextColor(reference.getResources().getColor(android.R.color.holo_red_light));
        } else {
            snackbar = Snackbar
                    .make(reference.getView(), text, Snackbar.LENGTH_LONG)
                    .setAction("Select", new SnackbarActionListener(reference));
        }

        snackbar.show();
    }

    /**
     * Builds the collect receipt's detail rows from the selected row, with transactionId as the
     * id, DR as the type and the given notes and rrn; selectedIndex must still point at the
     * accepted row.
     */
    public final ArrayList<TransactionInfo.TransactionDetail> buildTransactionDetails(String notes, String rrn) {
        ArrayList<TransactionInfo.TransactionDetail> result = new ArrayList<>();
        result.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.PAID_TO, notificationList.get(selectedIndex).payeeName));
        result.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TO_UPI_ID, notificationList.get(selectedIndex).payeeAddress));
        result.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.FROM_UPI_ID, notificationList.get(selectedIndex).payerAddress));
        result.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.FROM_UPI_ACCOUNT, notificationList.get(selectedIndex).payerAccount));

        result.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TRANSACTION_ID, transactionId));
        result.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TRANSACTION_TYPE, "DR"));
        result.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TXN_NOTE, notes));
        result.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.RRN, rrn));
        return result;
    }

    /**
     * Same rows as buildTransactionDetails plus a MODE row, with the id taken from
     * mandateAcceptRequest, which must be set before this runs.
     */
    public final ArrayList<TransactionInfo.TransactionDetail> buildMandateDetails(String notes, String rrn) {
        ArrayList<TransactionInfo.TransactionDetail> result = new ArrayList<>();
        result.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.PAID_TO, notificationList.get(selectedIndex).payeeName));
        result.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TO_UPI_ID, notificationList.get(selectedIndex).payeeAddress));
        result.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.FROM_UPI_ID, notificationList.get(selectedIndex).payerAddress));
        result.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.FROM_UPI_ACCOUNT, notificationList.get(selectedIndex).payerAccount));

        result.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TRANSACTION_ID, mandateAcceptRequest.optJSONObject("inputParam").optString("txnID")));
        result.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TRANSACTION_TYPE, "DR"));
        result.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.MODE, "UPI MANDATE"));

        result.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TXN_NOTE, notes));
        result.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.RRN, rrn));
        return result;
    }

    /**
     * Requests the payment address list with this fragment as listener only when AppRegistry.ready
     * is false; otherwise it does nothing.
     */
    public final void fetchPaymentAddresses() {
        try {
            Log.d("NPCI", "getPaymentAddressList");
        } catch (Exception ignored) {
        }
        AppRegistry.getInstance();
        if (!AppRegistry.ready) {
            PaymentAddressApi.fetchPaymentAddressList(getActivity(), UpiNotificationFragment.this, true);
        }
    }

    /**
     * Shows a non-cancelable alert with the message; a non-null, non-empty rrn adds a title made
     * of the RRN label and the value. Its OK button goes to ErrorDialogListener.
     */
    public final void showErrorDialog(String message, String rrn) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
        if (rrn != null && !rrn.equals("")) {
            builder.setTitle(getString(R.string.lbl_rrn_colon) + rrn);
        }
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.btn_ok), new ErrorDialogListener(this));
        builder.create().show();
    }

    /**
     * Starts PIN capture for a mandate: it collects the selected row's payment fields and the
     * payer address's credential settings, stores the bank name, credential key and controls,
     * transaction id and request type in UpiSessionManager's static fields, then calls
     * clServices.getCredential with the payload, trust block and pay info built from the same
     * values.
     */
    public final void startMandateCredentialFlow() {
        // The Bundle only gathers values to read back below and is never passed on;
        // getAddressDetails is called once per field, with indexes 1 to 5 filling BankName,
        // credType, credSubType, credDLength and credDType.
        BaseBundle args = new Bundle();
        args.putString("TransactionID", transactionId);
        args.putString("TransactionAmount", transactionAmount);
        args.putString("PayerAddress", payerAddress);
        args.putString("PayerAccount", payerAccount);
        args.putString("PayeeAddress", payeeAddress);
        args.putString("PayerIFSC", payerIfsc);
        args.putString("BankName", PaymentAddressApi.getAddressDetails(payerAddress)[1]);
        args.putString("credType", PaymentAddressApi.getAddressDetails(payerAddress)[2]);
        args.putString("credSubType", PaymentAddressApi.getAddressDetails(payerAddress)[3]);
        args.putString("credDLength", PaymentAddressApi.getAddressDetails(payerAddress)[4]);
        args.putString("credDType", PaymentAddressApi.getAddressDetails(payerAddress)[5]);
        try {
            Log.d("NPCI", "callGetCredentialMandateNotificationTPIN");
        } catch (Exception ignored) {
        }
        UpiSessionManager.bankName = args.getString("BankName");
        String dlen = args.getString("credDLength");
        String dtype = args.getString("credDType");
        String stype = args.getString("credSubType");
        String type = args.getString("credType");

        // An empty credential key stops the flow with a toast shown on UpiSessionManager.currentActivity.
        UpiSessionManager.credentialKey = CredentialBuilder.getCredentialKey();
        // The controls ask for a PIN with the payer's credential type, subtype, digit type and
        // length; the remaining arguments are empty.
        UpiSessionManager.credControls = CredentialBuilder.buildCredential("PIN", type, stype, dtype, dlen, "", "", "", "");

        if (UpiSessionManager.credentialKey.equals("")) {
            Toast.makeText(UpiSessionManager.currentActivity, UpiSessionManager.currentActivity.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        } else {
            UpiSessionManager.transactionId = args.getString("TransactionID");
            String txnAmount = args.getString("TransactionAmount");

            String payerAddress = args.getString("PayerAddress");
            args.getString("PayerAccount");
            String payeeAddress = args.getString("PayeeAddress");
            args.getString("PayerIFSC");
            String requestType = "mandate";

            UpiSessionManager.currentCredType = requestType;

            // The same amount, id and addresses feed the transaction payload, the trust block
            // built from its text and the pay info, so all three describe one request.
            JSONObject txnPayload = UpiSessionManager.txnPayload(txnAmount, UpiSessionManager.transactionId, payerAddress, payeeAddress, requestType);
            String trustedPayload = UpiSessionManager.trustBlock(txnPayload.toString());
            JSONArray payInfo = UpiSessionManager.payInfo(payeeAddress, txnAmount, "Accept Request", UpiSessionManager.transactionId, payerAddress);
            CLRemoteResultReceiver receiver = UpiSessionManager.res();

            // This flow passes a fixed en_US locale, while the collect flow passes
            // UpiSessionManager.getLanguage().
            UpiSessionManager.clServices.getCredential("NPCI", UpiSessionManager.credentialKey, UpiSessionManager.credControls, UpiSessionManager.uiConfig(false, false), txnPayload.toString(), payInfo.toString(), trustedPayload.toString(), "en_US", receiver);
        }
    }

    /**
     * Collect counterpart of startMandateCredentialFlow: request type collect, a localized
     * accept-request label in the pay info and the session language for getCredential.
     */
    public final void startCollectCredentialFlow() {
        BaseBundle args = new Bundle();
        args.putString("TransactionID", transactionId);
        args.putString("TransactionAmount", transactionAmount);
        args.putString("PayerAddress", payerAddress);
        args.putString("PayerAccount", payerAccount);
        args.putString("PayeeAddress", payeeAddress);
        args.putString("PayerIFSC", payerIfsc);
        args.putString("BankName", PaymentAddressApi.getAddressDetails(payerAddress)[1]);
        args.putString("credType", PaymentAddressApi.getAddressDetails(payerAddress)[2]);
        args.putString("credSubType", PaymentAddressApi.getAddressDetails(payerAddress)[3]);
        args.putString("credDLength", PaymentAddressApi.getAddressDetails(payerAddress)[4]);
        args.putString("credDType", PaymentAddressApi.getAddressDetails(payerAddress)[5]);
        try {
            Log.d("NPCI", "callGetCredentialNotificationTPIN");
        } catch (Exception ignored) {
        }
        UpiSessionManager.bankName = args.getString("BankName");
        String dlen = args.getString("credDLength");
        String dtype = args.getString("credDType");
        String stype = args.getString("credSubType");
        String type = args.getString("credType");

        UpiSessionManager.credentialKey = CredentialBuilder.getCredentialKey();
        UpiSessionManager.credControls = CredentialBuilder.buildCredential("PIN", type, stype, dtype, dlen, "", "", "", "");
        if (UpiSessionManager.credentialKey.equals("")) {
            Toast.makeText(UpiSessionManager.currentActivity, UpiSessionManager.currentActivity.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

        } else {
            UpiSessionManager.transactionId = args.getString("TransactionID");
            String txnAmount = args.getString("TransactionAmount");

            String payerAddress = args.getString("PayerAddress");
            args.getString("PayerAccount");
            String payeeAddress = args.getString("PayeeAddress");
            args.getString("PayerIFSC");
            String requestType = "collect";

            UpiSessionManager.currentCredType = requestType;

            JSONObject txnPayload = UpiSessionManager.txnPayload(txnAmount, UpiSessionManager.transactionId, payerAddress, payeeAddress, requestType);
            String trustedPayload = UpiSessionManager.trustBlock(txnPayload.toString());
            // The label is read through UpiSessionManager.currentFragment, which must be attached
            // for getString to work.
            JSONArray payInfo = UpiSessionManager.payInfo(payeeAddress, txnAmount, UpiSessionManager.currentFragment.getString(R.string.txt_accept_request), UpiSessionManager.transactionId, payerAddress);
            CLRemoteResultReceiver receiver = UpiSessionManager.res();

            UpiSessionManager.clServices.getCredential("NPCI", UpiSessionManager.credentialKey, UpiSessionManager.credControls, UpiSessionManager.uiConfig(false, false), txnPayload.toString(), payInfo.toString(), trustedPayload.toString(), UpiSessionManager.getLanguage(), receiver);
        }
    }

    /**
     * Sends RequestNotification for the stored mobile number; onCreateView calls it once and
     * NotificationRefreshListener on each swipe. A JSON error is swallowed and nothing is sent.
     */
    public final void requestNotifications() {
        try {
            JSONObject requestToBAnk = new JSONObject();
            requestToBAnk.put("action", "PSPService");
            requestToBAnk.put("subAction", "RequestNotification");
            requestToBAnk.put("entityID", "centralbank");

            JSONObject jsonObjectRequestToBank = new JSONObject();

            jsonObjectRequestToBank.put("entityID", "centralbank");
            jsonObjectRequestToBank.put("mobileNo", mobileNumber);

            requestToBAnk.put("inputParam", jsonObjectRequestToBank);

            // The flag is set before the task starts so the reply is read by the
            // getNotificationService branch.
            serviceFlag = "getNotificationService";
            new ServerRequestTask(getActivity(), UpiNotificationFragment.this, requestToBAnk).execute();
        } catch (Exception ignored) {
        }
    }

    /**
     * Handles a result string: null shows a toast, and only a reply with a msg key is passed to
     * PaymentAddressApi.parsePaymentAddressResponse; malformed JSON is ignored.
     */
    @Override
    public final void onResult(String data) {
        if (data == null) {
            Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
            return;
        }
        try {
            if (new JSONObject(data).has("msg")) {
                String loadStatus = PaymentAddressApi.parsePaymentAddressResponse(getActivity(), UpiNotificationFragment.this, data);
                loadStatus.equals("AVAILABLE");
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Inflates the notification layout, keeps its list, error text and swipe container in fields,
     * reads the mobile number and device id, and sends the first notification request.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        DBC.showTitle(getResources().getString(R.string.title_notifiaction));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        rootView = inflater.inflate(R.layout.fragment_notification_upi, container, false);
        rootFragment = this;

        self = this;
        setHasOptionsMenu(true);
        recyclerView = rootView.findViewById(R.id.listTransactionHistory);

        mobileNumber = AppPrefs.getInstance().getEncrypted("FGH");
        deviceId = AppPrefs.getUpiValue();

        errorTextView = rootView.findViewById(R.id.txtErrorNotificationList);
        errorTextView.setVisibility(View.GONE);

        swipeRefresh = rootView.findViewById(R.id.swipeContainer);
        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // The request is sent only after recyclerView, errorTextView and swipeRefresh are
        // assigned, since onResponse uses them.
        requestNotifications();

        return rootView;
    }

    /**
     * The home item pops the back stack and consumes the event; other items get the default
     * handling.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_home) {
            FragmentNavigator.popBackStack(getFragmentManager());

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Receives the captured credential and, only while AppConfig.enabled is true, sends the accept
     * request: MandateService acceptMandate for mandate notifications, PSPService
     * AcceptNotification otherwise. Both carry credData, credKi and credCode with the transaction
     * id as refID and txnID, the amount, and a device block. The request is saved in a field
     * before sending so onResponse can read its txnID.
     */
    @Override
    public final void onCredentialResult(String executionType, String credData, String credKi, String credCode, String accountIndex, String mpinCount) {

        try {
            Log.d("NPCI", "Cred Data Received");
        } catch (Exception ignored) {
        }
        if (AppConfig.enabled) {

            if (notificationType.equalsIgnoreCase("MANDATE_NOTIFICATION")) {

                try {
                    JSONObject sendMandatePayload = new JSONObject();

                    sendMandatePayload.put("action", "MandateService");
                    sendMandatePayload.put("subAction", "acceptMandate");
                    sendMandatePayload.put("entityID", "centralbank");

                    JSONObject jsonObjectMandatePayload = new JSONObject();

                    jsonObjectMandatePayload.put("entityID", "centralbank");
                    jsonObjectMandatePayload.put("refID", transactionId);
                    jsonObjectMandatePayload.put("refUrl", "http://www.bank.example");
                    jsonObjectMandatePayload.put("credType", "PIN");
                    jsonObjectMandatePayload.put("credSubType", "MPIN");
                    jsonObjectMandatePayload.put("credData", credData);
                    jsonObjectMandatePayload.put("txnNote", "Req Pay");
                    jsonObjectMandatePayload.put("txnID", transactionId);
                    jsonObjectMandatePayload.put("credKi", credKi);
                    jsonObjectMandatePayload.put("credCode", credCode);
                    jsonObjectMandatePayload.put("txnAmount", transactionAmount);
                    jsonObjectMandatePayload.put("mobileNo", mobileNumber);

                    // The device block holds the mobile number, the stored coordinates, a
                    // locality, the IP address, device id, OS release and app id, plus a fixed
                    // capability value.
                    final JSONObject device = new JSONObject();
                    device.put("mobileNo", mobileNumber);

                    // Coordinates come from the encrypted GHJ and ASD entries; here the locality
                    // is looked up from them, while the collect request sends the stored VBN entry
                    // instead.
                    String lat = AppPrefs.getInstance().getEncrypted("GHJ");
                    String lng = AppPrefs.getInstance().getEncrypted("ASD");

                    device.put("lat", lat);
                    device.put("lng", lng);
                    device.put("location", AppUtils.getLocalityFromCoordinates(getContext(), lat, lng));
                    device.put("ip", LocationTracker.getIpAddress());
                    device.put("deviceID", deviceId);
                    device.put("os", "Android " + Build.VERSION.RELEASE);
                    device.put("app", "com.zaltelin.centralbankupi");
                    device.put("capability", "5200000200010004000639292929292");
                    jsonObjectMandatePayload.put("device", device);

                    sendMandatePayload.put("inputParam", jsonObjectMandatePayload);


                    mandateAcceptRequest = sendMandatePayload;// save request and use it in callback to gateway details
                    serviceFlag = "acceptMandateNotificationsService";
                    new ServerRequestTask(getActivity(), UpiNotificationFragment.this, sendMandatePayload).execute();

                } catch (Exception ignored) {
                }
            } else {
                try {
                    JSONObject sendRAPData = new JSONObject();

                    sendRAPData.put("action", "PSPService");
                    sendRAPData.put("subAction", "AcceptNotification");
                    sendRAPData.put("entityID", "centralbank");

                    JSONObject jsonRAPData = new JSONObject();

                    jsonRAPData.put("entityID", "centralbank");
                    jsonRAPData.put("refID", transactionId);
                    jsonRAPData.put("refUrl", "http://www.bank.example");
                    jsonRAPData.put("credType", "PIN");
                    jsonRAPData.put("credSubType", "MPIN");
                    jsonRAPData.put("credData", credData);
                    jsonRAPData.put("txnNote", "Req Pay");
                    jsonRAPData.put("txnID", transactionId);
                    jsonRAPData.put("credKi", credKi);
                    jsonRAPData.put("credCode", credCode);
                    jsonRAPData.put("txnAmount", transactionAmount);
                    jsonRAPData.put("txnAmount", transactionAmount);

                    // Only rows with isGst Y, in any case, add the invoice number and name and the
                    // consentFlag field.
                    if (notificationList.get(selectedIndex).isGst.equalsIgnoreCase("Y")) {
                        JSONObject jsonInvoiceDetail = new JSONObject();
                        jsonInvoiceDetail.put("invoiceNo", notificationList.get(selectedIndex).invoiceNumber);
                        jsonInvoiceDetail.put("invoiceName", notificationList.get(selectedIndex).invoiceName);
                        jsonRAPData.put("invoiceDetail", jsonInvoiceDetail);
                        jsonRAPData.put("consentFlag", consentFlag);

                    }


                    final JSONObject device = new JSONObject();
                    device.put("mobileNo", mobileNumber);
                    String lat = AppPrefs.getInstance().getEncrypted("GHJ");
                    String lng = AppPrefs.getInstance().getEncrypted("ASD");
                    String location = AppPrefs.getInstance().getEncrypted("VBN");

                    device.put("lat", lat);
                    device.put("lng", lng);
                    device.put("location", location);
                    device.put("ip", LocationTracker.getIpAddress());
                    device.put("deviceID", deviceId);
                    device.put("os", "Android " + Build.VERSION.RELEASE);
                    device.put("app", "com.zaltelin.centralbankupi");
                    device.put("capability", "5200000200010004000639292929292");

                    jsonRAPData.put("device", device);

                    sendRAPData.put("inputParam", jsonRAPData);


                    acceptRequest = sendRAPData;// save request and use it in callback to gateway details
                    serviceFlag = "acceptNotificationsService";
                    new ServerRequestTask(getActivity(), UpiNotificationFragment.this, sendRAPData).execute();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
