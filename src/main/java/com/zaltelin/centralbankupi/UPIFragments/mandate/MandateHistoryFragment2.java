/*
 * Lists a user's UPI mandates for one tab of a pager and drives the actions on them: modify,
 * execute and revoke, while row taps open the details screen. fetchMandates sends a request
 * through ServerRequestTask with this fragment as listener. onResponse chooses how to read the
 * reply from the requestType field, which is set just before each request, so only the latest
 * request's kind is remembered. Parsed rows go into mandates, and updateList rebuilds the adapter
 * over them. A revoke runs as a chain: confirmRevoke's dialog, then a token and keys-XML step that
 * ends in UpiSessionManager.callRevokeMandate, then onCredentialResult calling revokeMandate,
 * whose reply brings a result dialog and a notification.
 */
package com.zaltelin.centralbankupi.UPIFragments.mandate;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.PlaceholderInterface;
import com.zaltelin.centralbankupi.Utils.AppConfig;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.Utils.location.LocationTracker;
import com.zaltelin.centralbankupi.adapters.MandateHistoryAdapter;
import com.zaltelin.centralbankupi.model.MandateRecord;
import com.zaltelin.centralbankupi.model.UserRole;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;
import com.zaltelin.centralbankupi.payments.ServerRequestTask.ResponseListener;
import com.zaltelin.centralbankupi.credential.UpiSessionManager;
import com.zaltelin.centralbankupi.credential.UpiSessionManager.CredentialCallback;
import com.zaltelin.centralbankupi.credential.UpiSessionManager.TokenCallback;
import com.zaltelin.centralbankupi.session.XmlHolder;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class MandateHistoryFragment2 extends Fragment implements ResponseListener, PlaceholderInterface, CredentialCallback, TokenCallback {
    // ── Fields ────────────────────────────────────────────────────────────────
    public View        v;
    /**
     * The pager's parent, whose fragment manager opens CreateMandateFragment in the modify flow.
     * It stays null when the no-argument constructor was used.
     */
    public ParentFragment fragPaServiceNavigation;
    /**
     * lv and tv exist only after onCreateView. tv is the empty-list message that updateList shows
     * or hides.
     */
    public ListView    lv;
    public TextView    tv;
    /**
     * mobileNo and deviceId are re-read from AppPrefs in onCreateView and in every fetchMandates.
     * deviceId also goes out as the list request's sessionToken and as the revoke request's device
     * ID.
     */
    public String    mobileNo;
    public String    deviceId;

    // Request / state
    public String    requestType, purposeCode, refId="";

    // Mandate data
    public ArrayList          mandates;
    /**
     * The row last picked by showMandateOptions or confirmRevoke. revokeMandate and both
     * callRevokeMandate calls read it, so it must be set before the revoke chain starts.
     */
    public MandateRecord      mandateHistory;

    // Adapter
    public MandateHistoryAdapter adapter;
    /**
     * Decides the row action in showMandateOptions, compared without case: "Payer" offers modify
     * and "Payee" offers execute. It is also passed to the adapter and used as the type of the
     * first fetch from onCreate.
     */
    public String        tabName;

    // ── Constructors ──────────────────────────────────────────────────────────
    public MandateHistoryFragment2() {}

    /**
     * The parent is cast to ParentFragment here and to ParentFragment when modifying, so it
     * must be both. name becomes tabName, which decides the action offered for each row.
     */
    @SuppressLint("ValidFragment")
    public MandateHistoryFragment2(final Fragment fragment, final String name) {
        // Creating the list here lets setUserVisibleHint clear it even if it runs before
        // onCreateView.
        this.mandates = new ArrayList();
        this.tabName = name;
        this.fragPaServiceNavigation = (ParentFragment)fragment;
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for this tab's own list at creation unless the tab is already visible, when
        // onCreateView fetches; later visibility changes ask for the role held by UserRole instead.
        if (!this.getUserVisibleHint()) {
            fetchMandates(this.tabName);
        }
    }

    /**
     * Inflates the tab layout, binds the list and empty-message views, and installs
     * MandateItemClickListener, so a tap on any row opens the details screen.
     */
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        this.v          = inflater.inflate(R.layout.mandate_tab_list, container, false);
        this.lv         = this.v.findViewById(R.id.listTransactionHistory);
        this.tv         = this.v.findViewById(R.id.txtErrorTransactionList);
        // This runs before mandates is replaced below, so the adapter is given the earlier list.
        // Rows fetched next appear when onResponse calls updateList with its own new list.
        this.updateList();

       this.mobileNo= AppPrefs.getInstance().getEncrypted("FGH");
        this.deviceId = AppPrefs.getUpiValue();
        this.mandates = new ArrayList();
        this.lv.setOnItemClickListener(new MandateItemClickListener(this));
        // The pager marks the first tab visible before the tab is attached, when no fetch can start.
        if (this.getUserVisibleHint()) {
            this.fetchMandates(UserRole.getInstance().role);
        }
        return this.v;
    }


    /**
     * Empties the current rows on every visibility change, shown or hidden. It fetches again only
     * when the tab is shown and attached to an activity, since fetchMandates hands getActivity()
     * to ServerRequestTask. The emptied list is not redrawn until updateList runs again.
     */
    @Override
    public final void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            Log.d("Kabir", "setUserVisibleHint " + isVisibleToUser);
        } catch (Exception e) {}
        if (this.mandates != null) {
            this.mandates.clear();
        }
        if (isVisibleToUser && this.getActivity() != null) {
            this.fetchMandates(UserRole.getInstance().role);
        }
    }

    // ── Data fetching ─────────────────────────────────────────────────────────

    public final void fetchMandates(final String txnType) {
        // Builds a MandateService getMandateTxnDetail request for this phone number, with txnType
        // fixed to MANDATE and the argument sent as type. A JSONException drops the request
        // silently and leaves the list as it was.
        try {
            this.mobileNo = AppPrefs.getInstance().getEncrypted("FGH");
            this.deviceId = AppPrefs.getUpiValue();
            JSONObject request = new JSONObject();
            request.put("action", "MandateService");
            request.put("subAction", "getMandateTxnDetail");
            request.put("entityID", "centralbank");
            request.put("sessionToken", this.deviceId);
            JSONObject inputParam = new JSONObject();
            inputParam.put("entityID", "centralbank");
            inputParam.put("mobileNo", this.mobileNo);
            inputParam.put("txnType", "MANDATE");
            inputParam.put("type", txnType);
            request.put("inputParam", inputParam);
            // Set before execute so that onResponse, which dispatches on requestType, reads the
            // reply as a mandate list.
            this.requestType = "getMandateTxnDetail";
            new ServerRequestTask(this.getActivity(), this, request).execute(new String[0]);
        }
        catch (JSONException ex) {}
    }

    /**
     * Rebuilds the adapter over the current mandates on every call, because onResponse assigns a
     * new list object rather than filling the one an earlier adapter was given. Does nothing while
     * the fragment is not added to an activity.
     */
    public final void updateList() {
        if (!this.isAdded()) {
            return;
        }
        this.getResources();
        this.getActivity();
        this.adapter = new MandateHistoryAdapter(this, this.mandates, this.tabName);
        if (this.mandates != null) {
            TextView tv;
            int visibility;
            if (this.mandates.size() > 0) {
                tv = this.tv;
                // There are rows, so the empty-list message is hidden.
                visibility = View.GONE;
            }
            else {
                tv = this.tv;
                visibility = View.VISIBLE;
            }
            // When mandates is null, the message keeps its old visibility. With zero rows it
            // shows; for example, a "01" list reply clears the list and the message appears.
            tv.setVisibility(visibility);
        }
        this.lv.setAdapter(this.adapter);
        this.lv.invalidateViews();
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Chooses an action for the row at position from its initiatedBy and from this tab, both
     * compared without case. A PAYER- or PAYEE-initiated row opens the "Modify" flow on the Payer
     * tab, or asks to execute on the Payee tab. Anything else, such as an empty initiatedBy or
     * another tab name, only shows a toast. For example, initiatedBy "payee" on tab "Payer" goes
     * to modify.
     */
    public final void showMandateOptions(final int position) {
        this.mandateHistory = (MandateRecord)this.mandates.get(position);
        if ((this.mandateHistory.getInitiatedBy().equalsIgnoreCase("PAYER") || this.mandateHistory.getInitiatedBy().equalsIgnoreCase("PAYEE")) && this.tabName.equalsIgnoreCase("Payer")) {
            final Bundle bundle = new Bundle();
            bundle.putParcelable("mandateHistory", this.mandateHistory);
            bundle.putString("flowIdentifier", "Modify");
            // Uses the parent's fragment manager rather than the activity's, so the parent must
            // have been passed to the two-argument constructor.
            FragmentNavigator.replaceWithSlide(((ParentFragment) this.fragPaServiceNavigation).getFragmentManager(), new CreateMandateFragment(), R.id.fragmentHolderDashboard, bundle);
            return;
        }
        if ((this.mandateHistory.getInitiatedBy().equalsIgnoreCase("PAYER") || this.mandateHistory.getInitiatedBy().equalsIgnoreCase("PAYEE")) && this.tabName.equalsIgnoreCase("Payee")) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext(), R.style.AlertDialogTheme);
            builder.setMessage("Do you want to Execute this mandate?");
            builder.setTitle("Alert");
            builder.setCancelable(false);
            builder.setPositiveButton(this.getResources().getString(R.string.btn_yes), new ExecuteConfirmListener(this));
            builder.setNegativeButton(this.getResources().getString(R.string.btn_no), new ExecuteCancelListener());
            builder.create().show();
            try {
                Log.d("NPCI", "Tarun : ");
            } catch (Exception e) {}
            return;
        }
        Toast.makeText(this.getContext(), "You are not able to modify this mandate ", Toast.LENGTH_SHORT).show();
    }

    /**
     * Offers the revoke confirmation only when the row's revocable flag is "Y" in any case. Yes
     * posts a PayeeRevokeTask and No goes to RevokeCancelListener. Any other value, including
     * empty, gives a toast. The row is kept in mandateHistory for the rest of the revoke chain.
     */
    public final void confirmRevoke(final int position) {
        this.mandateHistory = (MandateRecord)this.mandates.get(position);
        if (this.mandateHistory.getRevocable().equalsIgnoreCase("Y")) {
            final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.getContext(), R.style.AlertDialogTheme);
            builder.setMessage("Please note revocation of UPI Auto Pay Mandate may lead to breach of your obligations towards the beneficiary");
            builder.setTitle("Do you want to revoke this mandate?");
            builder.setCancelable(false);
            builder.setPositiveButton(this.getResources().getString(R.string.btn_yes), new PayeeRevokeConfirmListener(this));
            builder.setNegativeButton(this.getResources().getString(R.string.btn_no), new RevokeCancelListener());
            builder.create().show();
        }
        else {
            Toast.makeText(this.getContext(), "You are not able to revoke this mandate ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds and sends the revoke request for mandateHistory, which confirmRevoke must have set.
     * Any exception, such as a non-numeric amount, drops the request and shows a message.
     */
    public final void revokeMandate(final String ti, final String credential, final String cl, final String cd) {
        try {
            // Assembles a MandateService revokeMandate request. refId serves as both refID and
            // txnID, and mandateHistory supplies the payer account, the schedule and the payee.
            final JSONObject request = new JSONObject();
            request.put("action", "MandateService");
            request.put("subAction", "revokeMandate");
            request.put("entityID", "centralbank");
            final JSONObject inputParam = new JSONObject();
            inputParam.put("entityID", "centralbank");
            inputParam.put("refID", this.refId);
            inputParam.put("refUrl", "http://www.bank.example");
            inputParam.put("appID", "com.zaltelin.centralbankupi");
            inputParam.put("ifsc", this.mandateHistory.getPayerIfsc());
            inputParam.put("accNum", this.mandateHistory.getPayerAccount());
            inputParam.put("channel", "upi");
            inputParam.put("version", ("Android " + Build.VERSION.RELEASE));
            inputParam.put("applicationFormNo", "");
            inputParam.put("ipoNo", "");
            inputParam.put("accType", "");
            inputParam.put("mandateName", this.mandateHistory.getMandateName());
            inputParam.put("mandatePattern", this.mandateHistory.getFrequency());
            // These are exact, case-sensitive matches. For "Monthly", both rule fields are sent,
            // while "One time", "ONETIME", "Daily" and "As Presented" omit them.
            if (!this.mandateHistory.getFrequency().equals("One time") && !this.mandateHistory.getFrequency().equals("ONETIME") && !this.mandateHistory.getFrequency().equals("Daily") && !this.mandateHistory.getFrequency().equals("As Presented")) {
                inputParam.put("mandateRuleType", this.mandateHistory.getRecurrenceRuleType());
                inputParam.put("mandateRuleValue", this.mandateHistory.getRecurrenceRuleValue());
            }
            inputParam.put("mandateValidityStart", this.mandateHistory.getValidityStart());
            inputParam.put("mandateValidityEnd", this.mandateHistory.getValidityEnd());
            inputParam.put("umn", this.mandateHistory.getUmn());
            inputParam.put("txnType", "REVOKE");
            inputParam.put("orgTxnID", this.mandateHistory.getTxnId());
            inputParam.put("minAmountRule", "MAX");
            new SimpleDateFormat("ddMMyyyy hh:mm:ss");
            String blockFund;
            // Case-insensitive: an empty, "one time" or "onetime" frequency means purpose "00" with
            // funds blocked; every other frequency sends "14" without blocking.
            if (this.mandateHistory.getFrequency().equalsIgnoreCase("") || this.mandateHistory.getFrequency().equalsIgnoreCase("ONE TIME") || this.mandateHistory.getFrequency().equalsIgnoreCase("ONETIME")) {
                this.purposeCode = "00";
                blockFund = "Y";
            }
            else {
                this.purposeCode = "14";
                blockFund = "N";
            }
            inputParam.put("blockFund", blockFund);
            inputParam.put("purpose", this.purposeCode);
            inputParam.put("initiationMode", "00");
            String initiatedBy;
            // A stored initiatedBy is sent as it is. When it is empty, the row counts as PAYER
            // only if all four credential fields came back non-empty in the list reply; for
            // example, CREDTYPE present but CREDSUBTYPE empty gives PAYEE.
            if (this.mandateHistory.getInitiatedBy().equalsIgnoreCase("")) {
                if (!this.mandateHistory.getCredType().equalsIgnoreCase("") && !this.mandateHistory.getCredDLength().equalsIgnoreCase("") && !this.mandateHistory.getCredDType().equalsIgnoreCase("") && !this.mandateHistory.getCredSubType().equalsIgnoreCase("")) {
                    initiatedBy = "PAYER";
                }
                else {
                    initiatedBy = "PAYEE";
                }
            }
            else {
                initiatedBy = this.mandateHistory.getInitiatedBy();
            }
            inputParam.put("initiatedBy", initiatedBy);
            // payerName is put twice, and JSONObject.put replaces the earlier value, so the
            // record's remitter name from the later put is what goes out.
            inputParam.put("payerName", AppPrefs.getInstance().getEncryptedPair());
            inputParam.put("addressType", "ACCOUNT");
            inputParam.put("credType", "PIN");
            inputParam.put("credSubType", "MPIN");
            inputParam.put("mobileNo", AppPrefs.getInstance().getEncrypted("FGH"));
            inputParam.put("payerAddr", this.mandateHistory.getPayerAddress());
            inputParam.put("payerName", this.mandateHistory.getRemitterName());
            inputParam.put("txnID", this.refId);
            inputParam.put("txnNote", this.mandateHistory.getRemarks());
            inputParam.put("payMode", "PAYMENTADDRESS");
            inputParam.put("remarks", this.mandateHistory.getRemarks());
            // Tests the stored initiatedBy, not the value derived above. A row with an empty
            // initiatedBy therefore sends no credential fields even when it is treated as PAYER.
            if (this.mandateHistory.getInitiatedBy().equalsIgnoreCase("PAYER")) {
                inputParam.put("credData", credential);
                inputParam.put("credKi", cl);
                inputParam.put("credCode", cd);
            }
            inputParam.put("shareToPayee", this.mandateHistory.getShareToPayee());
            final JSONArray payeeDetails = new JSONArray();
            // The pattern gives at least one integer digit and exactly two decimals. An amount of
            // "1500" goes out as txnAmount "1500.00", while the payee entry keeps the raw "1500".
            final NumberFormat decimalFormat = new DecimalFormat("###########0.00");
            final JSONObject payee = new JSONObject();
            payee.put("payeeAddr", this.mandateHistory.getPayeeAddress());
            payee.put("payeeName", this.mandateHistory.getBenName());
            payee.put("txnAmount", ("" + this.mandateHistory.getAmount()));
            payeeDetails.put(payee);
            Double.parseDouble(this.mandateHistory.getAmount());
            inputParam.put("txnAmount", ("" + decimalFormat.format(Double.parseDouble(this.mandateHistory.getAmount()))));
            inputParam.put("payeeDetails", payeeDetails);
            final JSONObject device = new JSONObject();
            device.put("mobileNo", AppPrefs.getInstance().getEncrypted("FGH"));
            // Latitude is read from key "GHJ" and longitude from "ASD". Both also feed the
            // locality lookup below.
            final String latitude = AppPrefs.getInstance().getEncrypted("GHJ");
            final String longitude = AppPrefs.getInstance().getEncrypted("ASD");
            device.put("lng", longitude);
            device.put("lat", latitude);
            device.put("location", AppUtils.getLocalityFromCoordinates(this.getContext(), latitude, longitude));
            device.put("ip", LocationTracker.getIpAddress());
            device.put("deviceID", this.deviceId);
            device.put("os", ("Android " + Build.VERSION.RELEASE));
            device.put("app", "com.zaltelin.centralbankupi");
            device.put("capability", "5200000200010004000639292929292");
            inputParam.put("device", device);
            request.put("inputParam", inputParam);
            // Set just before sending so the reply is read by the revokeMandate branch of
            // onResponse. This constructor form also passes the revoke progress message and a true
            // flag.
            this.requestType = "revokeMandate";
            new ServerRequestTask(this.getActivity(), this, request, this.getString(R.string.msg_revoke_mandate), true).execute(new String[0]);
        }
        catch (Exception ex) {
            if (this.isAdded()) {
                Toast.makeText(this.getContext(), this.getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Posts a high-importance notification naming the revoked amount and payee address. It creates
     * the channel "ID" first so the builder has a channel to post to.
     */
    public final void showRevokeNotification(MandateRecord mandateHistory) {
        String content = "Mandate of Rs." + mandateHistory.getAmount() + " created for " + mandateHistory.getPayeeAddress() + " Revoked Successfully";
        String id = "ID";

        NotificationManager mNotificationManager =
                (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel mChannel =
                new NotificationChannel(id, "CentPay", NotificationManager.IMPORTANCE_HIGH);
        mNotificationManager.createNotificationChannel(mChannel);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getContext(), mChannel.getId());
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(content));
        mBuilder.setAutoCancel(true);
        mBuilder.setVibrate(new long[]{1000, 1000});
        mBuilder.setContentTitle("CentPay");
        mBuilder.setContentText(content);
        NotificationManager notificationManager = (NotificationManager) getActivity()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        Date now = new Date();
        // The id is the day and time packed as digits: day 25 at 14:03:07 gives 25140307, and the
        // largest possible value, 31235959, fits an int. Two revokes in the same second share an
        // id, so the later notification replaces the earlier.
        int notificationId = Integer.parseInt(
                new SimpleDateFormat("ddHHmmss", Locale.US).format(now));
        notificationManager.notify(notificationId, mBuilder.build());
    }


    /**
     * Shows a non-cancellable message whose only button, OK, sends the activity back. title is a
     * reference number placed after the msg_reference_no text, and an empty one leaves the dialog
     * untitled. Returns early when detached, since getString needs an attached fragment.
     */
    public final void showResultDialog(final String message, final String title) {
        if (!this.isAdded()) {
            return;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext(), R.style.AlertDialogTheme);
        if (!title.equals("")) {
            builder.setTitle(this.getString(R.string.msg_reference_no) + " " + title);
        }
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(this.getResources().getString(R.string.btn_ok), new ResultOkListener(this));
        builder.create().show();
    }

    /**
     * Same shape as showResultDialog, but titled by the record's rrn, and OK opens the details
     * screen for that record through ExecuteSuccessListener. getRrn must not be null; the execute
     * branch ensures this by storing "" when rrn is absent.
     */
    public final void showExecuteSuccess(final MandateRecord mandateRecord) {
        if (!this.isAdded()) {
            return;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext(), R.style.AlertDialogTheme);
        if (!mandateRecord.getRrn().equals("")) {
            builder.setTitle(this.getString(R.string.msg_reference_no) + " " + mandateRecord.getRrn());
        }
        builder.setMessage("Mandate Executed Successfully");
        builder.setCancelable(false);
        builder.setPositiveButton(this.getResources().getString(R.string.btn_ok), new ExecuteSuccessListener(this,mandateRecord));
        builder.create().show();
    }

    // ── Response & callbacks ──────────────────────────────────────────────────

    @Override
    public final void onResponse(String upmsg) {
        // A null, empty or "Error"-prefixed reply is treated as no server answer for every request
        // type, before requestType is consulted.
        if (upmsg == null || upmsg.equals("") || upmsg.startsWith("Error")) {
            Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
            return;
        }
        String string;
        // Each branch handles one requestType and returns. Order matters only for the last two,
        // where every value other than CheckTransaction is read as a token reply;
        // getMandateTxnDetail alone is compared without case.
        if (requestType.equalsIgnoreCase("getMandateTxnDetail")) {
            try {
                JSONObject resultSet = new JSONObject(upmsg);
                string = resultSet.optString("status");
                // Status "00" or "true" means success. The list is rebuilt from scratch, so a
                // reply with zero transactions empties the tab.
                if (string.equals("00") || string.equals("true")) {
                    JSONObject resultSet2 = new JSONObject(string = resultSet.optString("responseParameter"));
                    this.mandates = new ArrayList();
                    if (string == null) {
                        return;
                    }
                    JSONArray transactions = resultSet2.getJSONArray("transactions");
                    // Each transaction's upper-case keys are copied into a MandateRecord.
                    // optString gives "" for absent keys, so the equals checks made later on these
                    // fields do not meet null.
                    for (int i2 = 0; i2 < transactions.length(); ++i2) {
                        JSONObject transaction = transactions.getJSONObject(i2);
                        final MandateRecord obj = new MandateRecord();
                        if (transaction.has("ERRORMSG")) {
                            obj.setErrorMessage(transaction.optString("ERRORMSG"));
                        }
                        obj.setMandateName(transaction.optString("MANDATENAME"));
                        obj.setBankName(getBankName(transaction));
                        obj.setValidityEnd(transaction.optString("MANDATEENDDATE"));
                        obj.setRemarks(transaction.optString("REMARKS"));
                        obj.setFrequency(transaction.optString("FREQUENCY"));
                        obj.setRecurrenceRuleType(transaction.optString("RECURRENCERULETYPE"));
                        obj.setRecurrenceRuleValue(transaction.optString("RECURRENCERULEVALUE"));
                        obj.setTxnId(transaction.optString("TXNID"));
                        obj.setMobileNo(transaction.optString("MOBILENO"));
                        obj.setPayeeCode(transaction.optString("PAYEECODE"));
                        obj.setPayerAccount(transaction.optString("PAYERACCT"));
                        obj.setValidityStart(transaction.optString("MANDATESTARTDATE"));
                        obj.setCreatedTime(transaction.optString("CREATEDTIME"));
                        obj.setAmount(transaction.optString("AMOUNT"));
                        obj.setUmn(transaction.optString("UMN"));
                        if (transaction.has("REFURL")) {
                            obj.setRefUrl(transaction.optString("REFURL"));
                        }

                        if (transaction.has("RRN")) {
                            obj.setRrn(transaction.optString("RRN"));
                        } else {
                            obj.setRrn("");
                        }

                        obj.setPayerCode(transaction.optString("PAYERCODE"));
                        obj.setMandateVpa(transaction.optString("MANDATEVPA"));
                        obj.setError(transaction.optString("ERROR"));
                        obj.setPayeeAddress(transaction.optString("PAYEEADDR"));
                        obj.setPayerAddress(transaction.optString("PAYERADDR"));
                        obj.setMandateStatus(transaction.optString("MANDATESTATUS"));
                        obj.setRemitterName(transaction.optString("REMITTERNAME"));
                        obj.setPayerIfsc(transaction.optString("PAYERIFSC"));
                        obj.setBenName(transaction.optString("BENNAME"));
                        obj.setMandateCode(AppUtils.getMandateCode(getContext(), transaction.optString("MANDATENAME")));
                        obj.setInitiatedBy(transaction.optString("INITIATEDBY"));
                        obj.setShareToPayee(transaction.optString("SHARETOPAYEE"));
                        obj.setRevocable(transaction.optString("ISREVOKEABLE"));
                        obj.setExecutable(transaction.optString("EXECUTABLE"));
                        // The four credential fields are read together when any one is present,
                        // and are all set to "" otherwise. revokeMandate uses them to tell PAYER
                        // from PAYEE when initiatedBy is empty.
                        if (transaction.has("CREDDLENGTH") || transaction.has("CREDDTYPE") || transaction.has("CREDSUBTYPE") || transaction.has("CREDTYPE")) {
                            obj.setCredDLength(transaction.optString("CREDDLENGTH"));
                            obj.setCredDType(transaction.optString("CREDDTYPE"));
                            obj.setCredSubType(transaction.optString("CREDSUBTYPE"));
                            obj.setCredType(transaction.optString("CREDTYPE"));
                        } else {
                            obj.setCredDLength("");
                            obj.setCredDType("");
                            obj.setCredSubType("");
                            obj.setCredType("");
                        }
                        this.mandates.add(obj);
                    }
                    // Turns on this fragment's options menu only after a successful list reply.
                    this.setHasOptionsMenu(true);
                } else if (string.equals("01") || string.equals("false")) {
                    string = this.getString(R.string.unable_to_process);
                    if (resultSet.has("msg")) {
                        string = resultSet.optString("msg");
                    }
                    Toast.makeText(this.getContext(), string, Toast.LENGTH_LONG).show();
                    this.mandates.clear();
                } else {
                    return;
                }
                this.updateList();
            } catch (Exception e2) {
                Toast.makeText(this.getContext(), this.getString(R.string.unable_to_process), Toast.LENGTH_LONG).show();
            }
            return;
        }
        // On success the rrn comes from responseParameter, falling back to refId, and a record
        // rebuilt from the reply feeds the notification. A missing responseParameter throws and
        // ends in the toast below.
        if (requestType.equals("revokeMandate")) {
            try {
                final JSONObject resultSet2 = new JSONObject(upmsg);
                if (resultSet2.has("status")) {
                    string = resultSet2.optString("status");
                    String rrn;
                    if (string.equals("true") || string.equals("00") || string.equals("SUCCESS")) {
                        string = resultSet2.optString("msg");
                        if (resultSet2.getJSONObject("responseParameter").has("rrn")) {
                            rrn = resultSet2.getJSONObject("responseParameter").optString("rrn");
                        } else {
                            rrn = this.refId;
                        }
                        MandateRecord myMandate = new MandateRecord();
                        myMandate.setRrn(rrn);
                        myMandate.setUmn(resultSet2.getJSONObject("responseParameter").optString("UMN"));
                        myMandate.setAmount(resultSet2.getJSONObject("responseParameter").optString("AMOUNT"));
                        myMandate.setValidityStart(resultSet2.getJSONObject("responseParameter").optString("VALIDITY_START"));
                        myMandate.setValidityEnd(resultSet2.getJSONObject("responseParameter").optString("VALIDITY_END"));
                        myMandate.setPayeeAddress(resultSet2.getJSONObject("responseParameter").optString("PAYEE_ADDR"));
                        myMandate.setRemarks(resultSet2.getJSONObject("responseParameter").optString("TXN_NOTE"));
                        myMandate.setFrequency(resultSet2.getJSONObject("responseParameter").optString("frequency"));
                        myMandate.setRecurrenceRuleType(resultSet2.getJSONObject("responseParameter").optString("RECURRENCERULETYPE"));
                        myMandate.setRecurrenceRuleValue(resultSet2.getJSONObject("responseParameter").optString("RECURRENCERULEVALUE"));
                        this.showResultDialog("Mandate revoke successfully", rrn);
                        this.showRevokeNotification(myMandate);
                    } else {
                        // A failure still gets a result dialog, titled by rrn or refId, so OK
                        // sends the user back in either case.
                        this.showResultDialog(resultSet2.optString("msg"), resultSet2.getJSONObject("responseParameter").has("rrn") ? resultSet2.getJSONObject("responseParameter").optString("rrn") : this.refId);
                    }
                } else {
                    Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e2) {
                Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Keys-XML reply: RESULT is stored in XmlHolder and the CL app is registered with
        // "initial". Only then, with a non-empty XML, does the revoke credential step start for
        // mandateHistory and refId. Every other outcome shows something_went_wrong.
        if (requestType.equals("GetXML")) {
            try {
                JSONObject resultSet = new JSONObject(upmsg);
                if (resultSet.has("status")) {
                    string = resultSet.optString("status");
                    if (string.equals("00") || string.equals("true")) {
                        JSONObject js = resultSet.getJSONObject("responseParameter");
                        XmlHolder.getInstance().setXml(js.optString("RESULT"));
                        if (UpiSessionManager.registerClApp("initial")) {
                            if (!XmlHolder.getInstance().getXml().equals("")) {
                                UpiSessionManager.callRevokeMandate(this.mandateHistory, this.refId);
                            } else {
                                Toast.makeText(this.getContext(), this.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(this.getContext(), this.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this.getContext(), this.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this.getContext(), this.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e2) {
                Toast.makeText(this.getContext(), this.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
            try {
                Log.d("NPCI", "XML : " + upmsg);
            } catch (Exception e2) {}
            return;
        }

        // Execute reply: success builds a record from responseParameter's mixed-case keys for the
        // success dialog. A clear failure shows a result dialog titled by rrn, or untitled without
        // one. Any other status shows msg with an OK that goes back.
        if (requestType.equalsIgnoreCase("executeMandate")) {
            String txnId, msg;
            try {
                final JSONObject resultSet = new JSONObject(upmsg);
                string= resultSet.optString("status");
                if (string.equals("true") || string.equals("00") || string.equals("SUCCESS")) {
                    if (resultSet.getJSONObject("responseParameter").has("rrn")) {
                        txnId = resultSet.getJSONObject("responseParameter").optString("rrn");
                    }
                    else {
                        txnId = "";
                    }
                    final MandateRecord mandateRecord = new MandateRecord();
                    mandateRecord.setRrn(txnId);
                    mandateRecord.setUmn(resultSet.getJSONObject("responseParameter").optString("UMN"));
                    mandateRecord.setAmount(resultSet.getJSONObject("responseParameter").optString("amount"));
                    mandateRecord.setValidityStart(resultSet.getJSONObject("responseParameter").optString("VALIDITY_START"));
                    mandateRecord.setValidityEnd(resultSet.getJSONObject("responseParameter").optString("VALIDITY_END"));
                    mandateRecord.setPayerAddress(resultSet.getJSONObject("responseParameter").optString("payerAddress"));
                    mandateRecord.setPayeeAddress(resultSet.getJSONObject("responseParameter").optString("payeeAddress"));
                    mandateRecord.setRemarks(resultSet.getJSONObject("responseParameter").optString("REMARKS"));
                    mandateRecord.setFrequency(resultSet.getJSONObject("responseParameter").optString("frequency"));
                    this.showExecuteSuccess(mandateRecord);
                }
                else if (string.equals("false") || string.equals("01") || string.equals("FAILED")) {
                    this.showResultDialog("Mandate Execution Failed", resultSet.getJSONObject("responseParameter").has("rrn") ? resultSet.getJSONObject("responseParameter").optString("rrn") : "");
                }
                else {
                    msg = this.getString(R.string.unable_to_process);
                    if (resultSet.has("msg")) {
                        msg = resultSet.optString("msg");
                    }
                    final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.getContext(), R.style.AlertDialogTheme);
                    builder.setMessage(msg);
                    builder.setCancelable(false);
                    builder.setPositiveButton(this.getResources().getString(R.string.btn_ok), new ExecuteFailureListener(this));
                    builder.create().show();
                }
            }
            catch (JSONException ex2) {
                final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.getContext(), R.style.AlertDialogTheme);
                builder.setMessage(this.getString(R.string.unable_to_process));
                builder.setCancelable(false);
                builder.setPositiveButton(this.getResources().getString(R.string.btn_ok), new ErrorBackListener(this));
                builder.create().show();
            }
            return;
        }
        // Any other request is the token response: store the token, then fetch the keys XML or revoke
        if (!this.requestType.equals("CheckTransaction")) {
            try {
                final JSONObject resultSet = new JSONObject(upmsg);
                if (resultSet.has("status")) {
                    string = resultSet.optString("status");
                    if (string.equals("00") || string.equals("true")) {
                        upmsg = resultSet.getJSONObject("responseParameter").optString("RESULT");
                        if (upmsg != null && !upmsg.equals("")) {
                            // Expiry is 30 days from now, since field 5 is Calendar.DATE. It is
                            // stored as dd/MM/yyyy under "BNM", beside the token under "XCV".
                            final Calendar instance = Calendar.getInstance();
                            instance.setTime(new Date());
                            instance.add(5, 30);
                            final String format = new SimpleDateFormat("dd/MM/yyyy").format(instance.getTime());
                            try {
                                Log.d("NPCI", "Expiry : " + format);
                            } catch (Exception e2) {}
                            XmlHolder.getInstance().setToken(upmsg);
                            AppPrefs.getInstance().putEncrypted("XCV", upmsg);
                            AppPrefs.getInstance().putEncrypted("BNM", format);
                            // Without keys XML, the next reply must be the keys list, so
                            // requestType switches to GetXML before fetchListKeys. When XML is
                            // already held, registration and the revoke credential step follow at
                            // once.
                            if (XmlHolder.getInstance().getXml().equals("")) {
                                this.requestType = "GetXML";
                                UpiSessionManager.initialize(this);
                                UpiSessionManager.fetchListKeys();
                            } else if (UpiSessionManager.registerClApp("initial") && !XmlHolder.getInstance().getXml().equals("")) {
                                UpiSessionManager.callRevokeMandate(this.mandateHistory, this.refId);
                            } else {
                                Toast.makeText(this.getContext(), this.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                            }
                        }
                        else {
                            Toast.makeText(this.getContext(), this.getString(R.string.msg_token_not_generated), Toast.LENGTH_SHORT).show();
                        }
                    }
                    else {
                        Toast.makeText(this.getContext(), this.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    Toast.makeText(this.getContext(), this.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }
            catch (JSONException ex3) {
                Toast.makeText(this.getContext(), this.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (upmsg.equals("")) {
            Toast.makeText(this.getContext(), this.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
            return;
        }
        // CheckTransaction reply: success and failure statuses show msg with an OK that dismisses.
        // Any other status shows msg, or unable_to_process when there is none, and an unparseable
        // reply shows unable_to_process. None of these dialogs leaves the screen.
        try {
            final JSONObject resultSet = new JSONObject(upmsg);
            string = resultSet.optString("status");
            if (!string.equals("true") && !string.equals("00") && !string.equals("SUCCESS")) {
                if (!string.equals("false") && !string.equals("01") && !string.equals("FAILED")) {
                    String msg = this.getString(R.string.unable_to_process);
                    if (resultSet.has("msg")) {
                        msg = resultSet.optString("msg");
                    }
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext(), R.style.AlertDialogTheme);
                    builder.setMessage(msg);
                    builder.setCancelable(false);
                    builder.setPositiveButton(this.getResources().getString(R.string.btn_ok), new NoOpExecuteListener());
                    builder.create().show();
                }
                else {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext(), R.style.AlertDialogTheme);
                    builder.setMessage(resultSet.optString("msg"));
                    builder.setCancelable(false);
                    builder.setPositiveButton(this.getResources().getString(R.string.btn_ok), new DismissMessageListener());
                    builder.create().show();
                }
            }
            else {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext(), R.style.AlertDialogTheme);
                builder.setMessage(resultSet.optString("msg"));
                builder.setCancelable(false);
                builder.setPositiveButton(this.getResources().getString(R.string.btn_ok), new DismissSuccessListener());
                builder.create().show();
            }
        }
        catch (JSONException ex4) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext(), R.style.AlertDialogTheme);
            builder.setMessage(this.getString(R.string.unable_to_process));
            builder.setCancelable(false);
            builder.setPositiveButton(this.getResources().getString(R.string.btn_ok), new NoOpErrorListener());
            builder.create().show();
        }
    }

    /**
     * Takes the same next step as the token branch of onResponse when the token arrives as a
     * callback. It fetches the keys XML if none is held; otherwise it registers and starts the
     * revoke credential step.
     */
    @Override
    public final void onTokenReceived(final String tk, final String key) {
        if (XmlHolder.getInstance().getXml().equals("")) {
            this.requestType = "GetXML";
            UpiSessionManager.initialize(this);
            UpiSessionManager.fetchListKeys();
        } else if (UpiSessionManager.registerClApp("initial") && !XmlHolder.getInstance().getXml().equals("")) {
            UpiSessionManager.callRevokeMandate(this.mandateHistory, this.refId);
        } else {
            Toast.makeText(getContext(), getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Passes token, xml, ti and cl by position into revokeMandate's ti, credential, cl and cd, so
     * for a PAYER row xml goes out as credData, ti as credKi and cl as credCode. Nothing is sent
     * while AppConfig.enabled is false.
     */
    @Override
    public final void onCredentialResult(final String token, final String xml, final String ti, final String cl, final String credential, final String cd) {
        try {
            Log.d("NPCI", "Cred Data Received");
        } catch (Exception e) {}
        if (AppConfig.enabled) this.revokeMandate(token, xml, ti, cl);
    }

    /**
     * Returns BANKNAME when it is present and getString succeeds, and "" otherwise, so a record
     * never gets null from here.
     */
    public static String getBankName(final JSONObject jSONObject) {
        if (jSONObject.has("BANKNAME")) {
            try {
                return jSONObject.getString("BANKNAME");
            }
            catch (JSONException ex) {}
        }
        return "";
    }

}
