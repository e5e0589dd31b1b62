/*
 * A fragment that runs the send-money screen. The user picks a payer address and a payment mode
 * (payment address list, UPI number, MMID with mobile, account with IFSC, or the Aadhaar and RuPay
 * variants) and fills in the payee. The fragment then sends JSON requests through
 * ServerRequestTask. Each request first stores a key in requestType, and onResponse uses that key
 * to decide how to handle the reply, so every call must set requestType before it runs a task. The
 * payment ends in onCredentialResult, which builds the transfer from the fields gathered earlier
 * and keeps it in sendMoneyRequest for the receipt. A non-null AppSession.instance or
 * SingletonHolder2.instance marks a pre-filled external session; it locks the mode and hides the
 * add and scan buttons, and onDestroy clears both.
 */
package com.zaltelin.centralbankupi.UPIFragments.payee;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.Result;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.UPIFragments.results.ReceiptFragment;
import com.zaltelin.centralbankupi.Utils.AppConfig;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.AutoCompleteDropDown;
import com.zaltelin.centralbankupi.Utils.location.LocationTracker;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.Utils.TransactionFactory;
import com.zaltelin.centralbankupi.Utils.TransactionInfo;
import com.zaltelin.centralbankupi.Utils.UpiQrParser;
import com.zaltelin.centralbankupi.Utils.validation.FieldValidator;
import com.zaltelin.centralbankupi.Utils.validation.InputValidator;
import com.zaltelin.centralbankupi.Utils.validation.rules.AddressFormatRule;
import com.zaltelin.centralbankupi.Utils.validation.rules.AmountLimitRule;
import com.zaltelin.centralbankupi.Utils.validation.rules.AmountPrecisionRule;
import com.zaltelin.centralbankupi.Utils.validation.rules.AmountRule;
import com.zaltelin.centralbankupi.Utils.validation.rules.MaxLengthRule;
import com.zaltelin.centralbankupi.Utils.validation.rules.RequiredFieldRule;
import com.zaltelin.centralbankupi.adapters.BankListAdapter;
import com.zaltelin.centralbankupi.adapters.FavouritePayeeAdapter;
import com.zaltelin.centralbankupi.adapters.PayeeAdapter;
import com.zaltelin.centralbankupi.credential.UpiSessionManager;
import com.zaltelin.centralbankupi.model.AccountInfo;
import com.zaltelin.centralbankupi.model.BankAccount;
import com.zaltelin.centralbankupi.model.BankInfo;
import com.zaltelin.centralbankupi.model.GstSplitData;
import com.zaltelin.centralbankupi.model.PaymentAddress;
import com.zaltelin.centralbankupi.model.QrPaymentData;
import com.zaltelin.centralbankupi.payments.FavouritesApi;
import com.zaltelin.centralbankupi.payments.PaymentAddressApi;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;
import com.zaltelin.centralbankupi.session.AppRegistry;
import com.zaltelin.centralbankupi.session.AppSession;
import com.zaltelin.centralbankupi.session.BankListLoader;
import com.zaltelin.centralbankupi.session.BankRegistry;
import com.zaltelin.centralbankupi.session.SingletonHolder2;
import com.zaltelin.centralbankupi.session.XmlHolder;
import com.zaltelin.centralbankupi.upinumber.model.NumberListItem;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executors;


import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is the listener for its own server tasks, the add-payee dialog, the credential and
 * token callbacks, the barcode scanner, and text edits on the UPI number field (registered with
 * upiNumberInput only).
 */
public class SendMoneyFragment extends Fragment implements
        ServerRequestTask.ResponseListener,
        AddPayeeDialog.PayeeConfirmListener,
        UpiSessionManager.CredentialCallback,
        ServerRequestTask.FailureListener,
        TextWatcher,
        UpiSessionManager.TokenCallback,
        ZXingScannerView.ResultHandler {

    /**
     * This field is static, so its value is shared by every instance. The static request builders
     * verifyVpa and validateUpiNumber read it. showSelectedAccount, loadPaymentAddresses and
     * onResult write it from the From drop-down.
     */
    public static String payerAddress = "";
    /**
     * Static, so it is shared by every instance of the fragment; onDestroyView sets it to null
     * only while it still points at this fragment's own view.
     */
    public static EditText schedulePayInput;

    public EditText remarkInput;
    public EditText aadharInput;
    public EditText amountInput;
    public EditText payeeNameInput;
    public EditText accountNoInput;
    public EditText confirmAccountNoInput;
    public EditText ifscCodeInput;
    public EditText mobileNoInput;
    public EditText mmidInput;
    public EditText rupayCardInput;
    public EditText iinAadharInput;
    public EditText selfAmountInput;
    public EditText selfRemarkInput;
    public EditText ifscInitInput;

    public TextInputLayout iinAadharLayout;
    public TextInputLayout accountNoLayout;
    public TextInputLayout confirmAccountNoLayout;
    public TextInputLayout mobileNoLayout;
    public TextInputLayout mmidLayout;
    public TextInputLayout payeeNameLayout;
    public TextInputLayout amountLayout;
    public TextInputLayout schedulePayLayout;

    public Button validatePayeeButton;
    public Button scanPayeeButton;
    public Button selfTransferButton;
    public Button sendMoneyButton;

    public LinearLayout mappedHolderLayout;
    public LinearLayout mappedHolderTitleLayout;
    public LinearLayout containerLayout;
    public LinearLayout selfTransferLayout;
    public LinearLayout gstLayout;

    public Spinner ifscSpinner;
    public Spinner iinSpinner;
    public TextView ifscCodeLabel;
    public TextView bankIfscLabel;
    public TextView bankIinLabel;
    public TextView payeeListLabel;
    public TextView bankNameView;
    public TextView invoiceNumberView;
    public TextView invoiceNameView;
    public TextView paymentModeLabel;
    public TextView verifyUpiNumberView;
    public TextView verifiedUpiIdView;
    public TextView verifiedNameView;
    public TextView verifiedUpiNoView;
    public TextView mappedAccountNoView;
    public TextView mappedAccountNameView;
    public TextView minAmountView;

    public ConstraintLayout upiNumberLayout;
    public ConstraintLayout verifiedUpiDetailsLayout;
    public EditText upiNumberInput;
    public ImageView contactBookImage;
    public CheckBox addFavouriteUpiBox;
    public CheckBox gstConsentBox;

    public AutoCompleteDropDown fromAddressDropDown;
    public AutoCompleteDropDown toAccountDropDown;
    public AutoCompleteDropDown paymentModeDropDown;

    public ListView favouriteListView;
    public ListView payeeListView;

    public View rootView;
    public Bundle transferArgs;
    public QrPaymentData qrData;
    public NumberListItem verifiedUpiPayee;
    /**
     * Set in onCredentialResult just before the transfer is sent, then read back in the
     * sendMoneyService branch to fill the receipt amount, id, type and payee rows.
     */
    public JSONObject sendMoneyRequest;
    public GstSplitData gstSplit;
    public BankAccount selectedAccount;

    /**
     * Filled from the RESULT array of the getAccountListService reply; bankAccountNames holds the
     * display name of the entry at the same index.
     */
    public ArrayList bankAccountList;
    public ArrayList bankAccountNames;
    /**
     * A copy of the BankRegistry list, refreshed by loadFavourites and the GetFavourite branch,
     * and shown filtered while the user types a UPI number.
     */
    public ArrayList upiFavouriteList;
    public FavouritePayeeAdapter favouriteAdapter;
    public PayeeAdapter payeeAdapter;
    /**
     * Entries added by onPayeeConfirmed; setupValidators replaces it with an empty list each time
     * payment address mode is set up, and addPayee refuses an eleventh entry.
     */
    public ArrayList payeeItems;

    /**
     * All three are rebuilt by setupValidators on every mode change; validatorAmount gathers the
     * amount, name, mobile and Aadhaar rules, validatorPayee the account rules, and validatorIin
     * the IIN Aadhaar rules.
     */
    public InputValidator validatorAmount;
    public InputValidator validatorPayee;
    public InputValidator validatorIin;

    /**
     * A single placeholder shown in the From drop-down until the addresses arrive;
     * showSelectedAccount hides the mapped account panel while this text is selected.
     */
    public String[] gettingAddressLabels;
    /**
     * Four labels in fixed order: payment address, UPI number, MMID, account. The flows and
     * resetQrFields select a mode by these indices 0 to 3.
     */
    public String[] paymentModeLabels;

    public String mobileNumber;
    /**
     * Read from AppPrefs in onCreateView; sent as sessionToken in the QR request and as the
     * deviceID of the transfer.
     */
    public String sessionToken;
    public String paymentModeText;
    /**
     * One of UPINUMBER, MOBILE, PAYMENTADDRESS, ACCOUNT, AADHAAR, RUPAY or IIN_AADHAAR once
     * onPaymentModeSelected has run; it stays empty between onCreateView and that first call.
     */
    public String paymentMode;
    public String payeeAddressText;
    public String payeeAccountText;
    public String payeeIfscText;
    public String payeeMobileText;
    public String payeeMmidText;
    public String payeeName;
    /**
     * The single-payee path sends this string as it is; in payment address mode onCredentialResult
     * overwrites it with the total of all payee amounts.
     */
    public String txnAmount;
    public String txnNote;
    public String aadhaarNumber;
    public String payeeAccountNumber;
    public String payeeIfsc;
    public String payeeMobile;
    public String payeeMmid;
    public String rupayCardNumber;
    public String iinNumber;
    public String selectedBankCode;

    public String gstIn;
    public String invoiceNo;
    public String invoiceName;
    public String invoiceDate;
    public String merchantTerminalId;
    public String merchantStoreId;
    public String merchantId;
    public String merchantTier;
    public String merchantPincode;
    public String qrMedium;
    public String qrExpiry;
    public String qrTimestamp;
    public String qrVersion;

    /**
     * purposeCode and initiationMode fall back to "00" whenever a QR or session gives no value,
     * and the transfer uses "00" again if they end up empty.
     */
    public String purposeCode = "00";
    public String initiationMode = "00";
    public String refId = "";
    /**
     * The default "0000" is restored by resetQrFields; QR data, the ValidateAddress reply's CODE
     * or onPayeeConfirmed can replace it, and each payee detail of the transfer carries it.
     */
    public String payeeCode = "0000";
    public String minAmount = "";
    public String refUrl = "";
    public String intentResponse = "";
    /**
     * The key that onResponse uses to choose how a reply is handled; a key it does not list falls
     * through to the token generation handling at the end.
     */
    public String requestType = "";
    /**
     * Taken from the reply's responseParameter, or txnId when the reply has none. It must be set
     * before buildTransactionDetails runs, since that method reads it for the RRN row.
     */
    public String rrn = "";
    /** Read from the payer address details when the payment is confirmed. */
    public String credType, credSubType, credDType, payerCodeValue, invoiceDateRaw;
    /** The device id sent as session token when the own accounts are listed. */
    public String deviceIdText;
    /** The IIN of the bank chosen for an Aadhaar payment; the Aadhaar field keeps it as prefix. */
    public String iinPrefix = "";
    /** IFSC suffix of the payer account, to refuse a transfer to the same account. */
    public String selectedIfscSuffix = "";
    /**
     * The list behind the From drop-down; onResult adds to it without clearing it first, whereas
     * loadPaymentAddresses starts a new list.
     */
    public ArrayList paymentAddressNames = new ArrayList<>();
    /**
     * PaymentAddress objects appended by loadPaymentAddresses in the same order as their names.
     */
    public final ArrayList paymentAddressList = new ArrayList<>();
    public ArrayList bankList = new ArrayList<>();
    /**
     * Touch state shared with swipeTouchListener: swiping turns true once a drag passes the touch
     * slop; itemPressed blocks a second ACTION_DOWN until ACTION_UP or ACTION_CANCEL.
     */
    public boolean swiping = false;
    public boolean itemPressed = false;
    /**
     * handleQrData overwrites both from the QR amount and minimum amount, storing 0 when the text
     * does not parse.
     */
    public double qrAmountValue = -1211.0;
    public double qrMinAmountValue = -1212.0;
    public String payerAccountNumber = "";
    public String payerAccountId = "";
    /**
     * Set from the QRPAY arguments; when true, an amount above 2000 opens the gallery QR error
     * dialog instead of the normal next step.
     */
    public boolean qrFromGallery = false;
    /**
     * Empty until a QR or an external session supplies one; onCredentialResult falls back to the
     * id the credential flow generated when it is empty or the text "null".
     */
    public String txnId = "";
    /**
     * Today's year, zero-based month and day, taken once in onCreateView.
     */
    public int currentYear = 0;
    public int currentMonth = 0;
    public int currentDay = 0;
    /**
     * Switched to "Y" only when handleQrData sees a QR of category GST; "Y" adds the GST, invoice
     * and QR blocks to the transfer.
     */
    public String gstBreakUp = "N";
    /**
     * True only after a successful validateUPINumber reply or a favourite loaded with a cmid; any
     * edit of the UPI number field and any mode change reset it.
     */
    public boolean upiNumberVerified = false;
    /**
     * Passed to startActivityForResult for the contact picker and matched again in
     * onActivityResult.
     */
    public final int contactPickRequestCode = 111;
    /**
     * In the REPEAT flow these hold the first four characters of the stored IFSC and the
     * remainder; populateBankSpinner looks up the bank by repeatBankCode.
     */
    public String repeatBankCode = "";
    public String repeatIfscSuffix = "";
    /**
     * Set only by the REPEAT flow; it makes populateBankSpinner look for the stored bank instead
     * of keeping position 0.
     */
    public boolean isRepeatFlow = false;

    /**
     * Given to PayeeAdapter only outside external sessions. A horizontal drag past the touch slop
     * moves and fades the row, and on release the row either slides off or springs back.
     */
    public final View.OnTouchListener swipeTouchListener = new View.OnTouchListener() {
        public float mDownX;
        public int mSwipeSlop = -1;

        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            // A value below zero marks the slop as not read yet, so it is read from
            // ViewConfiguration on the first event, when a context is available.
            if (mSwipeSlop < 0) {
                mSwipeSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            }
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    AppUtils.log("NPCI", "ACTION_DOWN");
                    // Returning false for a second press refuses that gesture while another row's
                    // gesture is still tracked.
                    if (itemPressed) {
                        return false;
                    }
                    itemPressed = true;
                    mDownX = motionEvent.getX();
                    break;
                // A cancelled gesture puts the row back at full opacity and offset 0, and frees
                // the list for the next press.
                case MotionEvent.ACTION_CANCEL:
                    AppUtils.log("NPCI", "ACTION_CANCEL");
                    view.setAlpha(1);
                    view.setTranslationX(0);
                    itemPressed = false;
                    break;
                case MotionEvent.ACTION_UP:
                    // Only a gesture that became a swipe animates; a plain tap falls to the else
                    // branch below.
                    if (swiping) {
                        float deltaX = view.getTranslationX() + motionEvent.getX() - mDownX;
                        float deltaXAbs = Math.abs(deltaX);
                        float fractionCovered;
                        float endX;
                        float endAlpha;
                        boolean remove;
                        if (deltaXAbs > view.getWidth() / 4) {
                            // Greater than a quarter of the width, animate it off the list
                            fractionCovered = deltaXAbs / view.getWidth();
                            endX = deltaX < 0 ? -view.getWidth() : view.getWidth();
                            endAlpha = 0;
                            remove = true;
                        } else {
                            // Not far enough, animate it back
                            fractionCovered = 1 - (deltaXAbs / view.getWidth());
                            endX = 0;
                            endAlpha = 1;
                            remove = false;
                        }
                        // The animation takes the remaining share of 250 ms. On a 400 px row, a
                        // 150 px drag passes the 100 px quarter: fractionCovered is 0.375, so the
                        // row slides off in 156 ms. A 60 px drag gives fractionCovered 0.85, so it
                        // springs back in 37 ms.
                        long duration = (int) ((1 - fractionCovered) * 250);
                        // The list stays disabled while the row animates; the end action gets the
                        // row and the remove flag.
                        payeeListView.setEnabled(false);
                        view.animate().setDuration(duration).
                                alpha(endAlpha).translationX(endX).withEndAction(new SwipeResetRunnable(SendMoneyFragment.this, view, remove));
                    } else {
                        // The swipe-to-remove hint appears only outside external sessions,
                        // matching the cases where rows get the swipe listener.
                        if (AppSession.instance == null && SingletonHolder2.instance == null) {
                            Toast.makeText(getContext(), getString(R.string.msg_swipe_to_remove), Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Cleared on every release so the next ACTION_DOWN is accepted.
                    itemPressed = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    AppUtils.log("NPCI", "ACTION_MOVE");
                    // getX is relative to the row, which has already moved, so the current
                    // translation is added back to get a steady position for comparison with
                    // mDownX.
                    float x = view.getTranslationX() + motionEvent.getX();
                    float deltaXAbs = Math.abs(x - mDownX);
                    if (!swiping) {
                        AppUtils.log("NPCI", "!mSwiping");
                        // The drag becomes a swipe once it passes the slop; from then on the
                        // ListView is told not to take over the gesture as a vertical scroll.
                        if (deltaXAbs > mSwipeSlop) {
                            AppUtils.log("NPCI", "deltaXAbs > mSwipeSlop");
                            swiping = true;
                            payeeListView.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    if (swiping) {
                        // The offset follows the finger and the alpha falls linearly: a 200 px
                        // drag on a 400 px row shows at 0.5.
                        view.setTranslationX(x - mDownX);
                        view.setAlpha(1 - deltaXAbs / view.getWidth());
                    }
                    break;
                default:
                    // Other actions are not consumed, so the row's default handling still gets
                    // them.
                    return false;
            }
            return true;
        }
    };

    /**
     * payerAddress is assigned from the drop-down text inside the condition, before the
     * placeholder check, so even "getting payment address" ends up in it. For a real address, the
     * entry at index in AppRegistry supplies the account shown, masked to its last four digits,
     * and the bank name.
     */
    public final void showSelectedAccount(int index) {
        int visibility;
        if (!(payerAddress = fromAddressDropDown.getText().toString()).toLowerCase().contains("getting payment address")
                && !payerAddress.toLowerCase().contains("no payment address")) {
            AppUtils.log("NPCI", "Selected  : " + index + " Account : " + AppRegistry.getEntry(index).accountNumber);
            // Both payer account fields get the same account number from the registry entry.
            payerAccountNumber = AppRegistry.getEntry(index).accountNumber;
            payerAccountId = AppRegistry.getEntry(index).accountNumber;
            mappedAccountNoView.setText(AppConfig.maskAllButLast4(AppRegistry.getEntry(index).accountNumber));
            mappedAccountNameView.setText(AppRegistry.getEntry(index).bankName);
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        // One visibility value drives both the title and the body of the mapped account panel, so
        // they show and hide together.
        mappedHolderTitleLayout.setVisibility(visibility);
        mappedHolderLayout.setVisibility(visibility);
    }

    /**
     * Does nothing when the fragment is not attached. An empty referenceNo leaves the dialog
     * without a title, and referenceNo must not be null because equals is called on it.
     */
    public final void showResponseDialog(String message, String referenceNo) {
        if (isAdded()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
            if (!referenceNo.equals("")) {
                builder.setTitle(getString(R.string.msg_reference_no) + " " + referenceNo);
            }
            builder.setMessage(message);
            builder.setCancelable(false);
            builder.setPositiveButton(getResources().getString(R.string.btn_ok), new ResultOnClickListener(this));
            builder.create().show();
        }
    }

    /**
     * verifiedUpiPayee must already be set. If its cmid is already in BankRegistry, the box is
     * checked and disabled so it cannot be added twice; otherwise it is unchecked and enabled.
     */
    public final void updateFavouriteCheckbox() {
        addFavouriteUpiBox.setVisibility(View.VISIBLE);
        if (BankRegistry.getInstance().containsBank(verifiedUpiPayee.cmid)) {
            addFavouriteUpiBox.setChecked(true);
            addFavouriteUpiBox.setEnabled(false);
        } else {
            addFavouriteUpiBox.setChecked(false);
            addFavouriteUpiBox.setEnabled(true);
        }
    }

    /**
     * Every request's reply lands here and is handled according to requestType; each branch
     * returns. Any exception not caught inside a branch reaches the outer catch, which shows a
     * toast only while the fragment is attached.
     */
    @Override
    public final void onResponse(String response) {
        try {
            // A null or empty body is reported the same way, as the server not responding.
            if (response == null) {
                Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
                return;
            }
            if (response.equals("")) {
                Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
                return;
            }
            // The expired flag is checked before the status, so an expired QR shows its own alert
            // even when the status reports success. A reply without status returns silently, a
            // status other than "00" or "true" resets the QR fields, and only a success reaches
            // handleQrData.
            if (requestType.equals("validateQrSignature")) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (!json.has("status")) {
                        return;
                    }
                    String status = json.optString("status");
                    // The flag is compared without regard to case and counts as "N" when absent,
                    // so only "Y" or "y" blocks the QR.
                    if (json.has("responseParameter")
                            && json.getJSONObject("responseParameter").optString("qrExpired", "N").equalsIgnoreCase("Y")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                        builder.setTitle("Alert");
                        builder.setMessage("This QR is expired.");
                        builder.setPositiveButton("OK", new DismissCallbackListener(this));
                        builder.setCancelable(false);
                        builder.show();
                        return;
                    }
                    // Both "00" and "true" count as success here, as in the other branches.
                    if (!status.equals("00") && !status.equals("true")) {
                        resetQrFields();
                        Toast.makeText(getContext(), getString(R.string.msg_qr_parsing_problem), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (JSONException exception) {
                    return;
                }
                // Reached only after a valid signature, so QR fields are applied only then.
                handleQrData();
                return;
            }
            // Status "true" or "00" is a success, "01" a failure, and any other status is pending;
            // each case builds a receipt and opens ReceiptFragment. A reply without
            // responseParameter makes getJSONObject throw, and the catch then shows the failure
            // dialog with txnId as reference.
            if (requestType.equals("sendMoneyService")) {
                try {
                    JSONObject json = new JSONObject(response);
                    String status = json.optString("status");
                    String msg = json.optString("msg");
                    Bundle bundle;
                    TransactionInfo transactionInfo;
                    // A failure or pending reply also fills intentResponse, and in both cases it
                    // reports status=FAILURE.
                    if (!status.equals("true") && !status.equals("00")) {
                        if (status.equals("01")) {
                            getString(R.string.unable_to_process);
                            if (json.has("msg")) {
                                json.optString("msg");
                            }
                            // Falls back to the txnId of this fragment when the server sends no
                            // rrn.
                            rrn = json.getJSONObject("responseParameter").has("rrn")
                                    ? json.getJSONObject("responseParameter").optString("rrn") : txnId;
                            if (AppSession.getIntentRequest() != null) {
                                // The string has the form
                                // txnId=T1&responseCode=01&approvalRefNo=R9&status=FAILURE&txnRef=REF,
                                // using the txnId and txnRef of the intent request.
                                intentResponse = "txnId=" + AppSession.getIntentRequest().getTxnId() + "&responseCode=" + status
                                        + "&approvalRefNo=" + rrn + "&status=FAILURE&txnRef="
                                        + AppSession.getIntentRequest().getTxnRef();
                            }
                            // Amount, id and type come from the request this fragment sent, not
                            // from the reply; only the response time comes from the reply.
                            transactionInfo = TransactionFactory.createTransaction("Failed", "Send Money Transaction is Failed",
                                    sendMoneyRequest.optJSONObject("inputParam").optString("txnAmount"),
                                    sendMoneyRequest.optJSONObject("inputParam").optString("txnID"),
                                    json.getJSONObject("responseParameter").optString("responseTime"),
                                    sendMoneyRequest.optJSONObject("inputParam").optString("txnType"), true, true,
                                    buildTransactionDetails(sendMoneyRequest, msg));
                        } else {
                            getString(R.string.unable_to_process);
                            if (json.has("msg")) {
                                json.optString("msg");
                            }
                            rrn = json.getJSONObject("responseParameter").has("rrn")
                                    ? json.getJSONObject("responseParameter").optString("rrn") : txnId;
                            if (AppSession.getIntentRequest() != null) {
                                intentResponse = "txnId=" + AppSession.getIntentRequest().getTxnId() + "&responseCode=" + status
                                        + "&approvalRefNo=" + rrn + "&status=FAILURE&txnRef="
                                        + AppSession.getIntentRequest().getTxnRef();
                            }
                            transactionInfo = TransactionFactory.createTransaction("Pending", "Send Money Transaction is pending",
                                    sendMoneyRequest.optJSONObject("inputParam").optString("txnAmount"),
                                    sendMoneyRequest.optJSONObject("inputParam").optString("txnID"),
                                    json.getJSONObject("responseParameter").optString("responseTime"),
                                    sendMoneyRequest.optJSONObject("inputParam").optString("txnType"), true, true,
                                    buildTransactionDetails(sendMoneyRequest, msg));
                        }
                    } else {
                        rrn = json.getJSONObject("responseParameter").has("rrn")
                                ? json.getJSONObject("responseParameter").optString("rrn") : txnId;
                        if (json.getJSONObject("responseParameter").has("gstMsg")) {
                            json.getJSONObject("responseParameter").optString("gstMsg", "");
                        }
                        if (AppSession.getIntentRequest() != null) {
                            intentResponse = "txnId=" + AppSession.getIntentRequest().getTxnId() + "&responseCode=" + status
                                    + "&approvalRefNo=" + rrn + "&status=SUCCESS&txnRef="
                                    + AppSession.getIntentRequest().getTxnRef();
                        }
                        // A short sound plays on success only; the completion listener is attached
                        // after start.
                        MediaPlayer mPlayer = MediaPlayer.create(getActivity(), R.raw.upi_mogo_one_sec);
                        mPlayer.start();
                        mPlayer.setOnCompletionListener(new StopPlayerOnCompletionListener());
                        transactionInfo = TransactionFactory.createTransaction("Success", "Send Money Transaction has been done",
                                sendMoneyRequest.optJSONObject("inputParam").optString("txnAmount"),
                                sendMoneyRequest.optJSONObject("inputParam").optString("txnID"),
                                json.getJSONObject("responseParameter").optString("responseTime"),
                                sendMoneyRequest.optJSONObject("inputParam").optString("txnType"), true, true,
                                buildTransactionDetails(sendMoneyRequest, msg));
                    }
                    // ReceiptFragment reads the receipt from the "keySuccessData" key of this
                    // bundle.
                    bundle = new Bundle();
                    bundle.putParcelable("keySuccessData", transactionInfo);
                    FragmentNavigator.replaceWithSlide(getFragmentManager(), new ReceiptFragment(), R.id.fragmentHolderDashboard, bundle);
                } catch (Exception exception) {
                    // The intent caller gets responseCode 01 with an empty approval reference when
                    // the reply could not be handled.
                    if (AppSession.getIntentRequest() != null) {
                        intentResponse = "txnId=" + AppSession.getIntentRequest().getTxnId()
                                + "&responseCode=01&approvalRefNo=&status=FAILURE&txnRef="
                                + AppSession.getIntentRequest().getTxnRef();
                    }
                    showResponseDialog(getString(R.string.unable_to_process), txnId);
                }
                return;
            }
            // The favourite list is rebuilt only when the parse reports "AVAILABLE". It stays
            // hidden here; onTextChanged shows it when the UPI number field has text.
            if (requestType.equals("GetFavourite")) {
                if (FavouritesApi.parseFavouritesResponse(response).equals("AVAILABLE")) {
                    upiFavouriteList = BankRegistry.getInstance().copyBanks();
                    favouriteAdapter = new FavouritePayeeAdapter(getContext(), upiFavouriteList);
                    favouriteListView.setAdapter(favouriteAdapter);
                    favouriteListView.setVisibility(View.GONE);
                }
                return;
            }
            // This reply follows UpiSessionManager.fetchListKeys; on success the credential flow
            // continues with sendMoney, and every failure path shows a generic toast.
            if (requestType.equals("GetXML")) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.has("status")) {
                        String status = json.optString("status");
                        if (status.equals("00") || status.equals("true")) {
                            JSONObject responseParameter = json.getJSONObject("responseParameter");
                            // The RESULT text is stored first, because UpiSessionManager.registerClApp and
                            // the emptiness check both read it from XmlHolder.
                            XmlHolder.getInstance().setXmlData(responseParameter.optString("RESULT"));
                            if (UpiSessionManager.registerClApp("initial")
                                    && !XmlHolder.getInstance().getXmlData().equals("")) {
                                UpiSessionManager.sendMoney(transferArgs);
                            } else {
                                Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception exception) {
                    Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
                // The raw body is logged only after the branch has been handled.
                AppUtils.log("NPCI", "XML : ".concat(response));
                return;
            }
            // The bank spinner is filled whatever the parse result, using whatever BankListLoader
            // now holds.
            if (requestType.equals("GetBankDetails")) {
                BankListLoader.getInstance();
                String result = BankListLoader.parseBankList(response);
                BankListLoader.getInstance();
                AppUtils.log("NPCI", "Bank Details : " + result + " Fetched : " + BankListLoader.available);
                BankListLoader.getInstance();
                if (BankListLoader.available) {
                    BankListLoader.getInstance();
                    result.equalsIgnoreCase("AVAILABLE");
                }
                // Fills the IFSC spinner in ACCOUNT mode and the IIN spinner otherwise.
                populateBankSpinner();
                return;
            }
            // Like the QR signature branch but without the expiry check; a failed or missing
            // status returns without resetting the form.
            if (requestType.equals("VerifySignature")) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (!json.has("status")) {
                        return;
                    }
                    String status = json.optString("status");
                    if (!status.equals("00") && !status.equals("true")) {
                        return;
                    }
                    AppUtils.log("DEV", "Call from Response 4");
                } catch (JSONException exception) {
                    return;
                }
                handleQrData();
                return;
            }
            // Handles the reply to verifyVpa. Status "true" or "00" fills the payee name from the
            // decoded RESULT. Status "03" only shows the name field. Any other status clears both
            // account fields and marks the account field with the server message. A CODE in the
            // reply is stored in payeeCode.
            if (requestType.equals("ValidateAddress")) {
                if (response.equals("")) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    JSONObject json = new JSONObject(response);
                    String status = json.optString("status");
                    boolean isTrue = status.equals("true");
                    // Inside this block the status is neither "true" nor "00", so only "03" gets
                    // past the next check.
                    if (!isTrue && !status.equals("00")) {
                        if (!status.equals("true") && !status.equals("03")) {
                            sendMoneyButton.setText(getString(R.string.btn_verify));
                            accountNoInput.setText("");
                            confirmAccountNoInput.setText("");
                            payeeNameLayout.setVisibility(View.GONE);
                            accountNoInput.requestFocus();
                            if (json.has("msg") && !json.optString("msg").equals("")) {
                                accountNoInput.setError(json.optString("msg"));
                            } else {
                                accountNoInput.setError(getString(R.string.error_account_number_not_valid));
                            }
                            accountNoInput.setTextColor(Color.parseColor("#FF8C00"));
                            return;
                        }
                        // For "03" the name field is shown and the button switches to transfer,
                        // but no name is filled in.
                        if (json.has("responseParameter")
                                && json.getJSONObject("responseParameter").has("RESULT")) {
                            json.getJSONObject("responseParameter").optString("RESULT");
                            payeeNameLayout.setVisibility(View.VISIBLE);
                            sendMoneyButton.setText(getString(R.string.btn_transfer));
                        }
                    } else {
                        // RESULT holds the encoded account holder name, which AppUtils.decodeValue
                        // turns back into text before it is shown.
                        if (json.has("responseParameter")
                                && json.getJSONObject("responseParameter").has("RESULT")) {
                            String result = json.getJSONObject("responseParameter").optString("RESULT");
                            payeeNameInput.setText(AppUtils.decodeValue(result));
                            payeeNameInput.setError(null);
                            payeeNameLayout.setVisibility(View.VISIBLE);
                            sendMoneyButton.setText(getString(R.string.btn_transfer));
                        }
                    }
                    // Without a CODE, payeeCode keeps its earlier value.
                    if (!json.has("responseParameter")
                            || !json.getJSONObject("responseParameter").has("CODE")) {
                        return;
                    }
                    // The payee code from the reply becomes the payeeCode of the transfer.
                    payeeCode = json.getJSONObject("responseParameter").optString("CODE");
                } catch (Exception exception) {
                    // Any error while parsing hides the name and reports that the payee could not
                    // be validated.
                    payeeNameInput.setText("");
                    payeeNameLayout.setVisibility(View.GONE);
                    accountNoInput.setError(getString(R.string.error_unable_to_validate_payment_address));
                    accountNoInput.setTextColor(Color.parseColor("#FF8C00"));
                }
                return;
            }
            // Handles the self transfer account list. Only "true" or "00" is read on. The RESULT
            // array is mapped to BankAccount objects with Gson, and the first account is
            // preselected. An empty array makes getItem(0) throw, and the outer catch turns that
            // into the generic toast.
            if ("getAccountListService".equals(requestType)) {
                JSONObject json = new JSONObject(response);
                if (!json.optString("status").equals("true")
                        && !json.optString("status").equals("00")) {
                    return;
                }
                // The value is read as text and parsed again, so this works whether the server
                // nests an object or sends it as a JSON string.
                String responseParameter = json.optString("responseParameter");
                JSONArray jsonArray = new JSONObject(responseParameter).getJSONArray("RESULT");
                GsonBuilder builder = new GsonBuilder();
                builder.serializeNulls();
                Gson gson = builder.create();
                // New lists each time, so a repeated request replaces the accounts instead of
                // adding to them.
                bankAccountList = new ArrayList<>();
                bankAccountNames = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    BankAccount bankAccount = (BankAccount) gson.fromJson(String.valueOf(jsonArray.getJSONObject(i)), BankAccount.class);
                    bankAccountList.add(bankAccount);
                    bankAccountNames.add(bankAccount.getDisplayName());
                }
                selectedAccount = new BankAccount();
                ArrayAdapter adapter = new ArrayAdapter<>(getContext(),
                        android.R.layout.simple_list_item_1, bankAccountNames);
                adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                toAccountDropDown.setAdapter(adapter);
                // Passing false sets the text without filtering the drop-down.
                toAccountDropDown.setText((CharSequence) adapter.getItem(0), false);
                selectedAccount = (BankAccount) bankAccountList.get(0);
                bankNameView.setText(selectedAccount.getBankName());
                sendMoneyButton.setVisibility(View.VISIBLE);
                // Later picks in the drop-down go through PayeeItemClickListener.
                toAccountDropDown.setOnItemClickListener(new PayeeItemClickListener(this));
                return;
            }
            // Handles the reply to validateUpiNumber. A success fills the verified panel from
            // responseParameter, shows the green tick, disables the contact button and refreshes
            // the favourite box. A failure shows the server message, or a generic one.
            if ("validateUPINumber".equals(requestType)) {
                try {
                    JSONObject json = new JSONObject(response);
                    if (!json.optString("status", "").equals("00")
                            && !json.optString("status", "").equals("true")) {
                        upiNumberVerified = false;
                        Toast.makeText(getContext(), json.optString("msg", getString(R.string.something_went_wrong)),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        // getJSONObject throws when the key is missing, so a success without
                        // responseParameter ends in the catch below.
                        JSONObject jsonObject = json.getJSONObject("responseParameter");
                        if (jsonObject != null) {
                            verifiedUpiPayee = (NumberListItem) new Gson()
                                    .fromJson(String.valueOf(jsonObject.toString()), NumberListItem.class);
                            verifiedUpiDetailsLayout.setVisibility(View.VISIBLE);
                            verifiedUpiNoView.setText(verifiedUpiPayee.getCmid());
                            verifiedNameView.setText(verifiedUpiPayee.getName());
                            verifiedUpiIdView.setText(verifiedUpiPayee.getAddress());
                            contactBookImage.setImageResource(R.drawable.ic_tick_green_solid);
                            contactBookImage.setEnabled(false);
                            // Set only after the panel is filled, so the verified flag and the
                            // visible details agree.
                            upiNumberVerified = true;
                            updateFavouriteCheckbox();
                        } else {
                            upiNumberVerified = false;
                            Toast.makeText(getContext(), json.optString(getString(R.string.something_went_wrong)),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception exception) {
                    Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
                AppUtils.log("NPCI", "XML : ".concat(response));
                return;
            }
            // On failure the box stays checked only when the message says the payee is already a
            // favourite. On success BankRegistry.available is cleared, so the next loadFavourites
            // fetches the list again.
            if (requestType.equals("AddFavouriteUPINumber")) {
                try {
                    JSONObject json = new JSONObject(response);
                    String status = json.optString("status");
                    if (!status.equals("true") && !status.equals("00")) {
                        // The text is matched as a substring of msg, with case as written.
                        if (json.optString("msg", "").contains("already added to the Favourite List")) {
                            addFavouriteUpiBox.setChecked(true);
                        } else {
                            addFavouriteUpiBox.setChecked(false);
                        }
                        Toast.makeText(getContext(),
                                json.optString("msg", getString(R.string.msg_unable_to_add_favourite)), Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }
                    // getInstance is called so the registry exists before its static flag is
                    // written.
                    BankRegistry.getInstance();
                    BankRegistry.available = false;
                    Toast.makeText(getContext(), getString(R.string.msg_payee_added_to_favourite), Toast.LENGTH_LONG).show();
                    if (getView() != null) {
                        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    addFavouriteUpiBox.setChecked(true);
                } catch (Exception exception) {
                    addFavouriteUpiBox.setChecked(false);
                    Toast.makeText(getContext(), getString(R.string.msg_unable_to_add_favourite), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // The mirror of the add branch: a failed removal puts the check back, and a success
            // clears the cached flag and unchecks the box.
            if (requestType.equals("DeleteFavouriteUPINumber")) {
                try {
                    JSONObject json = new JSONObject(response);
                    String status = json.optString("status");
                    if (!status.equals("true") && !status.equals("00")) {
                        // The box goes back to checked, since the payee is still a favourite.
                        addFavouriteUpiBox.setChecked(true);
                        Toast.makeText(getContext(),
                                json.optString("msg", getString(R.string.msg_unable_to_remove_favourite)),
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Clearing the flag makes loadFavourites fetch a fresh list instead of reusing
                    // the cached one.
                    BankRegistry.getInstance();
                    BankRegistry.available = false;
                    Toast.makeText(getContext(), getString(R.string.msg_payee_removed_from_favourite), Toast.LENGTH_LONG)
                            .show();
                    if (getView() != null) {
                        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    addFavouriteUpiBox.setChecked(false);
                } catch (Exception exception) {
                    addFavouriteUpiBox.setChecked(true);
                    Toast.makeText(getContext(), getString(R.string.msg_unable_to_remove_favourite), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Any other request type is the token generation response
            try {
                // A token response must carry status "00" or "true" and a non-empty RESULT; every
                // other outcome falls through to one toast at the end.
                JSONObject json = new JSONObject(response);
                String message;
                if (json.has("status")) {
                    String status = json.optString("status");
                    if (status.equals("00") || status.equals("true")) {
                        // optString never returns null, so an absent RESULT shows up as an empty
                        // string.
                        String token = json.getJSONObject("responseParameter").optString("RESULT");
                        if (token == null || token.equals("")) {
                            message = getString(R.string.msg_token_not_generated);
                        } else {
                            // The expiry is set 30 days after today and formatted as dd/MM/yyyy.
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(new Date());
                            calendar.add(Calendar.DATE, 30);
                            String expiry = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());
                            AppUtils.log("NPCI", "Expiry : " + expiry);
                            XmlHolder.getInstance();
                            XmlHolder.setToken(token);
                            // The token is kept under "XCV" and its expiry under "BNM", and
                            // XmlHolder holds it for this run.
                            AppPrefs.getInstance().putString("XCV", token);
                            AppPrefs.getInstance().putString("BNM", expiry);
                            AppUtils.log("NPCI", "Token stored, Expiry : " + expiry);
                            // With no list-keys XML loaded yet, the keys are fetched first; the
                            // GetXML branch then registers and calls sendMoney.
                            if (XmlHolder.getInstance().getXmlData().equals("")) {
                                requestType = "GetXML";
                                UpiSessionManager.initialize(this);
                                UpiSessionManager.fetchListKeys();
                                return;
                            }
                            // With XML already present, registration and sendMoney run at once; a
                            // failed registration ends in the generic message.
                            if (UpiSessionManager.registerClApp("initial")
                                    && !XmlHolder.getInstance().getXmlData().equals("")) {
                                UpiSessionManager.sendMoney(transferArgs);
                                return;
                            }
                            message = getString(R.string.something_went_wrong);
                        }
                    } else {
                        message = getString(R.string.something_went_wrong);
                    }
                } else {
                    message = getString(R.string.something_went_wrong);
                }
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            } catch (JSONException exception) {
                Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception exception) {
            // Only a toast is shown, and only while attached, because getString needs the fragment
            // to be attached.
            if (isAdded()) {
                Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Static helper that checks a payee account before transfer. The account number from the
     * confirm field is joined with "@", the upper-cased IFSC parts and a fixed suffix: account
     * 12345 with IFSC parts ABCD and 0001234 gives 12345@ABCD0001234 plus the suffix. The reply is
     * handled in the ValidateAddress branch, and any exception while building the request is
     * ignored.
     */
    public static void verifyVpa(SendMoneyFragment fragment) {
        AppUtils.log("NPCI", "Called verify VPA");
        fragment.sendMoneyButton.setText(fragment.getString(R.string.btn_verify));
        fragment.payeeNameLayout.setVisibility(View.GONE);
        fragment.payeeNameInput.setText("");
        fragment.payeeNameInput.setError(null);
        // The confirm field is used, so the address follows the second entry of the account
        // number.
        String payeeAddress = fragment.confirmAccountNoInput.getText().toString() + "@"
                + fragment.ifscInitInput.getText().toString().toUpperCase()
                + fragment.ifscCodeInput.getText().toString().toUpperCase() + ".ifsc.npci";
        try {
            JSONObject requestParameter = new JSONObject();
            requestParameter.put("action", "PSPService");
            requestParameter.put("subAction", "ValidateAddress");
            requestParameter.put("entityID", "centralbank");
            JSONObject inputParameter = new JSONObject();
            inputParameter.put("entityID", "centralbank");
            inputParameter.put("mobileNo", fragment.mobileNumber);
            inputParameter.put("refID", "1234");
            inputParameter.put("refUrl", "http://www.bank.example");
            inputParameter.put("payerAddr", payerAddress);
            inputParameter.put("txnNote", "Send request");
            inputParameter.put("payerName", AppPrefs.getInstance().getPayerName());
            // The transaction id is the prefix followed by the random id with its hyphens removed.
            String uuid = AppUtils.generateRandomId();
            inputParameter.put("txnID", "CBI".toUpperCase() + uuid.replaceAll("-", ""));
            JSONArray payeeDetails = new JSONArray();
            JSONObject payeeDetail = new JSONObject();
            payeeDetail.put("payeeAddr", payeeAddress);
            payeeDetail.put("payeeName", fragment.payeeNameInput.getText().toString());
            payeeDetails.put(payeeDetail);
            inputParameter.put("payeeDetails", payeeDetail);
            // The values under "GHJ" and "ASD" are sent as latitude and longitude, and AppUtils
            // turns them into a locality for the location field.
            String lat = AppPrefs.getInstance().getString("GHJ");
            String lng = AppPrefs.getInstance().getString("ASD");
            AppPrefs.getInstance().getString("VBN");
            JSONObject device = new JSONObject();
            device.put("mobileNo", fragment.mobileNumber);
            device.put("lng", lng);
            device.put("lat", lat);
            device.put("location", AppUtils.getLocalityFromCoordinates(fragment.getContext(), lat, lng));
            device.put("ip", LocationTracker.getIpAddress());
            // The session token read in onCreateView is sent as the device id.
            device.put("deviceID", fragment.sessionToken);
            device.put("os", "Android " + Build.VERSION.RELEASE);
            device.put("app", "com.zaltelin.centralbankupi");
            device.put("capability", "5200000200010004000639292929292");
            inputParameter.put("device", device);
            requestParameter.put("inputParam", inputParameter);
            // This later put replaces the single object stored under payeeDetails above, so the
            // request carries the array.
            inputParameter.put("payeeDetails", payeeDetails);
            // requestType is set before the task runs so onResponse picks the ValidateAddress
            // branch.
            fragment.requestType = "ValidateAddress";
            new ServerRequestTask(fragment.getActivity(), fragment, requestParameter,
                    fragment.getString(R.string.msg_verifying_account_number), true).execute(new String[0]);
        } catch (Exception exception) {
        }
    }

    /**
     * Chooses between the gallery QR error and the payment confirmation. The confirmation dialog
     * uses the custom layout, cannot be cancelled by tapping outside, and colours its buttons once
     * it is shown.
     */
    public static void showPayConfirmDialog(SendMoneyFragment fragment) {
        // The amount tested is that of the first payee only; "2500" from a gallery QR in payment
        // address mode gives 2500.0 > 2000.0 and shows the error.
        if (fragment.qrFromGallery && fragment.paymentMode.equals("PAYMENTADDRESS")
                && Float.parseFloat((String) fragment.payeeAdapter.collectByField("Amount").get(0)) > 2000.0) {
            AppUtils.showConfirmationDialog(fragment.getContext(), "QR Code Error", fragment.getString(R.string.gallery_qr), "", "OK", "",
                    new PaymentCallbackA(fragment));
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
            builder.setCancelable(false);
            // The layout is inflated with no parent, as a dialog view has none until it is shown.
            builder.setView(fragment.getLayoutInflater().inflate(R.layout.custom_alert_dialog, null));
            builder.setPositiveButton(fragment.getContext().getResources().getString(R.string.btn_ok),
                    new ConfirmPaymentDialogClickListener(fragment));
            builder.setNegativeButton(fragment.getContext().getResources().getString(R.string.btn_cancel),
                    new DismissDialogClickListener());
            AlertDialog dialog = builder.create();
            // Button colours are set in the show listener, because the buttons exist only once the
            // dialog is shown.
            dialog.setOnShowListener(new ButtonColorOnShowListener(fragment, dialog));
            dialog.show();
        }
    }

    /**
     * Static helper that looks up a UPI number: the digits in the field with a fixed mapper suffix
     * become the payee address, for example 12345 gives 12345 followed by that suffix. The reply
     * is handled in the validateUPINumber branch; any exception is printed and no request is sent.
     */
    public static void validateUpiNumber(SendMoneyFragment fragment) {
        try {
            JSONObject requestParameter = new JSONObject();
            requestParameter.put("action", "PSPService");
            requestParameter.put("subAction", "ValidateAddress");
            requestParameter.put("entityID", "centralbank");
            requestParameter.put("language", "en_US");
            // The mobile number under "FGH" appears at both the top level and in inputParam, and
            // again in the device block.
            requestParameter.put("mobileNo", AppPrefs.getInstance().getString("FGH"));
            requestParameter.put("channel", "UPI");
            // The same session token is used as sessionToken and as deviceID.
            String token = AppPrefs.getInstance().getSessionToken();
            requestParameter.put("sessionToken", token);
            JSONObject inputParameter = new JSONObject();
            inputParameter.put("entityID", "centralbank");
            inputParameter.put("mobileNo", AppPrefs.getInstance().getString("FGH"));
            inputParameter.put("channel", "UPI");
            inputParameter.put("language", "en_US");
            inputParameter.put("addressType", "ACCOUNT");
            inputParameter.put("txnNote", "UPIMAPPER");
            inputParameter.put("txnType", "ValAdd");
            inputParameter.put("payerType", "PERSON");
            inputParameter.put("payerAddr", payerAddress);
            inputParameter.put("payerName", AppPrefs.getInstance().getPayerName());
            inputParameter.put("payerCode", "0000");
            inputParameter.put("payerIDValue", "123");
            inputParameter.put("refUrl", "http://www.bank.example");
            String uuid = AppUtils.generateRandomId();
            inputParameter.put("txnID", "CBI".toUpperCase() + uuid.replaceAll("-", ""));
            JSONArray payeeDetails = new JSONArray();
            JSONObject payeeDetail = new JSONObject();
            // The address is the text of the field as typed, with no trimming.
            payeeDetail.put("payeeAddr", fragment.upiNumberInput.getText().toString() + "@mapper.npci");
            payeeDetails.put(payeeDetail);
            inputParameter.put("payeeDetails", payeeDetails);
            JSONObject device = new JSONObject();
            device.put("mobileNo", AppPrefs.getInstance().getString("FGH"));
            String lat = AppPrefs.getInstance().getString("GHJ");
            String lng = AppPrefs.getInstance().getString("ASD");
            device.put("lng", lng);
            device.put("lat", lat);
            device.put("location", AppUtils.getLocalityFromCoordinates(fragment.getContext(), lat, lng));
            device.put("ip", LocationTracker.getIpAddress());
            device.put("deviceID", token);
            device.put("os", "Android " + Build.VERSION.RELEASE);
            device.put("app", "com.zaltelin.centralbankupi");
            device.put("capability", "5200000200010004000639292929292");
            inputParameter.put("device", device);
            requestParameter.put("inputParam", inputParameter);
            // Set before the task runs so the reply reaches the validateUPINumber branch.
            fragment.requestType = "validateUPINumber";
            new ServerRequestTask(fragment.getActivity(), fragment, requestParameter,
                    fragment.getString(R.string.msg_validating_upi_number), true).execute(new String[0]);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The scanned result itself is not read: any earlier QR data is dropped, and the options menu
     * is turned off while the scan button is visible.
     */
    @Override
    public final void handleResult(Result result) {
        // Dropping qrData makes onPaymentModeSelected clear the form again on its next call.
        qrData = null;

        if (scanPayeeButton.getVisibility() != View.GONE) {
            setHasOptionsMenu(false);
        }
    }

    /**
     * Both arguments are unused. Without list-keys XML the keys are fetched first, and the GetXML
     * branch then continues; otherwise the app is registered and sendMoney is called at once.
     */
    @Override
    public final void onTokenReceived(String s, String s1) {
        // Reads the xml field directly, while onResponse uses getXmlData.
        if (XmlHolder.getInstance().xml.equals("")) {
            requestType = "GetXML";
            UpiSessionManager.initialize(this);
            UpiSessionManager.fetchListKeys();
        } else {
            if (UpiSessionManager.registerClApp("initial") && !XmlHolder.getInstance().xml.equals("")) {
                UpiSessionManager.sendMoney(transferArgs);
                return;
            }
            Toast.makeText(getContext(),
                    getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the receipt rows from the request sent and the current state of the fragment. Only
     * the first entry of payeeDetails is shown, so a payment to several addresses lists one payee.
     * The rows used depend on paymentMode, and RUPAY and the Aadhaar modes add no payee-specific
     * rows.
     */
    public final ArrayList<TransactionInfo.TransactionDetail> buildTransactionDetails(JSONObject request, String txnNote) {

        ArrayList<TransactionInfo.TransactionDetail> transactionDetails = new ArrayList<>();
        // The request must hold a non-empty payeeDetails array; otherwise the chain ends in a
        // NullPointerException, which the caller's catch turns into the failure dialog.
        JSONObject payeeDetails = request.optJSONObject("inputParam").optJSONArray("payeeDetails").optJSONObject(0);
        transactionDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.PAID_TO, payeeDetails.optString("payeeName")));
        // The order of rows here is the order on the receipt.
        if ("PAYMENTADDRESS".equals(paymentMode)) {
            transactionDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TO_UPI_ID, payeeDetails.optString("payeeAddr")));
        } else if ("UPINUMBER".equals(paymentMode)) {
            transactionDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TO_UPI_ID, payeeDetails.optString("payeeAddr")));
            transactionDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TO_UPI_NUMBER, payeeDetails.optString("payeeCmid")));
        } else if ("MOBILE".equals(paymentMode)) {
            transactionDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TO_MMID, payeeDetails.optString("mmid")));
            transactionDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TO_MOBILE, payeeDetails.optString("mobile")));
        } else if ("ACCOUNT".equals(paymentMode)) {
            transactionDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TO_ACCOUNT_NO, payeeDetails.optString("accNum")));
            transactionDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TO_IFSC_CODE, payeeDetails.optString("ifsc")));
        }

        transactionDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.FROM_UPI_ID, payerAddress));
        // The payer account is masked by AppUtils.maskPrefix with a count of 2 and "X".
        transactionDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.FROM_UPI_ACCOUNT, AppUtils.maskPrefix(2, payerAccountNumber, "X")));
        transactionDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TXN_NOTE, txnNote));
        // An empty remark is shown as "NA".
        transactionDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.REMARKS,
                (remarkInput.getText().toString().isEmpty() ? "NA" : remarkInput.getText().toString())));
        // rrn must already be set for the current reply, which the sendMoneyService branch does
        // before it calls this method.
        transactionDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.RRN, rrn));

        return transactionDetails;
    }

    /**
     * Sizes a ListView to show all its rows, for use inside the scroll view. Each row is measured
     * with unbounded specs, 50 px is added per row, and dividers go between rows: three rows of
     * 120 px with a 2 px divider give 3 × 170 + 2 × 2 = 514. It returns false only when the list
     * has no adapter.
     */
    public final boolean adjustListHeight(ListView listView) {

        Adapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int items = listAdapter.getCount();

            AppUtils.log("NPCI", "Payee count " + items);
            if (items <= 0) {
                // Outside UPI number mode, an empty list brings back the validate and scan buttons
                // in place of the list, remark and send button.
                if (!paymentModeText.equalsIgnoreCase(getString(R.string.hint_upi_number))) {
                    // hide the list when it is empty
                    payeeListView.setVisibility(View.GONE);
                    payeeListLabel.setVisibility(View.GONE);
                    remarkInput.setVisibility(View.GONE);
                    sendMoneyButton.setVisibility(View.GONE);
                    validatePayeeButton.setVisibility(View.VISIBLE);
                    scanPayeeButton.setVisibility(View.VISIBLE);
                    setHasOptionsMenu(false);
                }
            } else {
                // In external sessions the entry buttons are hidden once the list has rows;
                // outside such sessions they keep the state set by onPayeeConfirmed.
                if (AppSession.instance != null || SingletonHolder2.instance != null) {
                    if (!paymentModeText.equalsIgnoreCase(getString(R.string.hint_upi_number))) {
                        // remove prior button visibility if any items in list
                        validatePayeeButton.setVisibility(View.GONE);
                        scanPayeeButton.setVisibility(View.GONE);
                        selfTransferButton.setVisibility(View.GONE);
                    }
                }
            }

            int padding = 50;
            int totalHeight = 0;

            // getView with a null convertView inflates a new row for each item just to measure it.
            for (int i = 0; i < items; i++) {
                View itemView = listAdapter.getView(i, null, listView);
                itemView.measure(0, 0);
                totalHeight += (itemView.getMeasuredHeight() + padding);
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // n rows have n − 1 dividers between them.
            params.height = totalHeight + (items - 1) * listView.getDividerHeight();
            listView.setLayoutParams(params);
            listView.requestLayout();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks the account form. Position 0 of the bank spinner counts as no bank, which gives a
     * toast. The IFSC, account and confirm fields must all be non-empty, and the two account
     * numbers must match ignoring case. Only a mismatch marks a field with an error; a missing
     * field just returns false.
     */
    public final boolean validateFields() {
        ArrayList filledFields = new ArrayList<>();
        // Position 0 is treated as "no bank chosen".
        if (ifscSpinner.getSelectedItemPosition() == 0) {
            Toast.makeText(getContext(), getString(R.string.validations_select_bank_ifsc), Toast.LENGTH_SHORT).show();
            return false;
        } else {
            if (ifscCodeInput.getText().length() > 0) {
                filledFields.add(ifscCodeInput.getText().toString());
            }

            if (accountNoInput.getText().length() > 0) {
                filledFields.add(accountNoInput.getText().toString());
            }

            if (confirmAccountNoInput.getText().length() > 0) {
                filledFields.add(confirmAccountNoInput.getText().toString());
            }

            // Three entries means each of the three fields has text.
            if (filledFields.size() == 3) {
                if (!accountNoInput.getText().toString().equalsIgnoreCase(confirmAccountNoInput.getText().toString())) {
                    confirmAccountNoInput.setError(getString(R.string.validations_acc_no_not_match));
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Sends the raw QR text and its signature for server checks; the reply is handled in the
     * validateQrSignature branch. qrData must already hold the parsed QR, since its orgId and
     * expiry are read here. A null key is sent as an empty string, and newlines are removed from
     * both values.
     */
    public final void validateQrSignature(String signedKey, String qrString) {
        try {
            if (signedKey == null) {
                signedKey = "";
            }
            JSONObject requestParameter = new JSONObject();
            requestParameter.put("action", "GenerateQRSignature");
            requestParameter.put("subAction", "ValidateQRSignature");
            requestParameter.put("entityID", "centralbank");
            requestParameter.put("sessionToken", sessionToken);

            JSONObject inputParameter = new JSONObject();
            inputParameter.put("entityID", "centralbank");
            // Newlines are removed after trimming, so a QR copied across lines is sent as one
            // line.
            inputParameter.put("qrData", qrString.trim().replaceAll("\\n", ""));
            inputParameter.put("signedKey", signedKey.trim().replaceAll("\\n", ""));
            // qrData is read here, so a null qrData throws and the catch below ignores it.
            inputParameter.put("orgID", qrData.orgId);
            inputParameter.put("qrExpiry", qrData.qrExpire);
            inputParameter.put("mobileNo", AppPrefs.getInstance().getString("FGH"));
            requestParameter.put("inputParam", inputParameter);
            requestType = "validateQrSignature";

            new ServerRequestTask(getActivity(), this, requestParameter, "Validate QR Signature...", true).execute(new String[0]);
        } catch (Exception exception) {
        }
    }

    /**
     * Fills the bank spinner from BankListLoader. bankList and the adapter get separate copies of
     * the loaded banks. In the REPEAT flow the entry whose ifsc equals repeatBankCode (ignoring
     * case) is selected; otherwise position 0 is selected.
     */
    public final void populateBankSpinner() {
        BankListLoader bankListLoader = BankListLoader.getInstance();
        ArrayList banks = new ArrayList<>();
        banks.addAll(bankListLoader.banks);
        bankList = banks;
        BankListLoader bankListLoader1 = BankListLoader.getInstance();
        ArrayList adapterBanks = new ArrayList<>();
        adapterBanks.addAll(bankListLoader1.banks);
        getResources();
        BankListAdapter bankListAdapter = new BankListAdapter(this, adapterBanks);
        (paymentMode.equalsIgnoreCase("ACCOUNT") ? ifscSpinner : iinSpinner).setAdapter(bankListAdapter);
        int selectionPosition = 0;
        // When the REPEAT flow's bank code matches no entry, the method returns before setting any
        // selection.
        if (isRepeatFlow && repeatBankCode != null && !repeatBankCode.isEmpty()) {
            while (true) {
                if (selectionPosition >= bankList.size()) {
                    return;
                }
                if (((BankInfo) bankList.get(selectionPosition)).ifsc.equalsIgnoreCase(repeatBankCode)) {
                    break;
                }
                selectionPosition++;
            }
        }
        // The selection is made on the IFSC spinner even when the adapter went to the IIN spinner.
        ifscSpinner.setSelection(selectionPosition);
    }

    /**
     * Rebuilds the three validators for the current paymentMode. The mode string is first turned
     * into a local code 0 to 4, which is separate from the label indices. UPINUMBER, RUPAY and any
     * unknown mode get no mode-specific rules. Payment address mode also resets the payee list;
     * every other mode adds the payee name and amount rules.
     */
    public final void setupValidators() {
        // Focus is cleared first, so a field that loses focus does not fire its focus listener
        // against validators that are being replaced.
        View currentFocus = getActivity().getCurrentFocus();
        if (currentFocus != null) {
            currentFocus.clearFocus();
        }

        FragmentActivity currentActivity = getActivity();
        validatorAmount = null;
        validatorAmount = new InputValidator(currentActivity);
        validatorPayee = new InputValidator(currentActivity);
        validatorIin = new InputValidator(currentActivity);
        int paymentModePosition;
        // The mode string becomes a local code for the rule switch below; for example ACCOUNT
        // becomes 4, which adds the account, confirm and IFSC rules.
        switch (paymentMode) {
            case "MOBILE":
                paymentModePosition = 3;
                break;
            case "PAYMENTADDRESS":
                paymentModePosition = 0;
                break;
            case "IIN_AADHAAR":
                paymentModePosition = 2;
                break;
            case "AADHAAR":
                paymentModePosition = 1;
                break;
            case "ACCOUNT":
                paymentModePosition = 4;
                break;
            default:
                paymentModePosition = -1;
                break;
        }
        FieldValidator fieldValidator;
        // The length limits are 12 for Aadhaar, 6 for IIN, 10 for mobile and 7 for MMID and the
        // IFSC suffix.
        switch (paymentModePosition) {
            case 1:
                fieldValidator = new FieldValidator(aadharInput);
                fieldValidator.addRule(new RequiredFieldRule(currentActivity));
                fieldValidator.addRule(new MaxLengthRule(currentActivity, 12));
                validatorAmount.add(fieldValidator);
                break;
            case 2:
                fieldValidator = new FieldValidator(aadharInput);
                fieldValidator.addRule(new RequiredFieldRule(currentActivity));
                fieldValidator.addRule(new MaxLengthRule(currentActivity, 12));
                validatorIin.add(fieldValidator);
                fieldValidator = new FieldValidator(iinAadharInput);
                fieldValidator.addRule(new RequiredFieldRule(currentActivity));
                fieldValidator.addRule(new MaxLengthRule(currentActivity, 6));
                validatorIin.add(fieldValidator);
                break;
            case 3:
                fieldValidator = new FieldValidator(mobileNoInput);
                fieldValidator.addRule(new RequiredFieldRule(currentActivity));
                fieldValidator.addRule(new MaxLengthRule(currentActivity, 10));
                validatorAmount.add(fieldValidator);
                fieldValidator = new FieldValidator(mmidInput);
                fieldValidator.addRule(new RequiredFieldRule(currentActivity));
                fieldValidator.addRule(new MaxLengthRule(currentActivity, 7));
                validatorAmount.add(fieldValidator);
                break;
            case 4:
                fieldValidator = new FieldValidator(accountNoInput);
                fieldValidator.addRule(new RequiredFieldRule(currentActivity));
                validatorPayee.add(fieldValidator);
                fieldValidator = new FieldValidator(confirmAccountNoInput);
                fieldValidator.addRule(new RequiredFieldRule(currentActivity));
                validatorPayee.add(fieldValidator);
                fieldValidator = new FieldValidator(ifscCodeInput);
                fieldValidator.addRule(new RequiredFieldRule(currentActivity));
                fieldValidator.addRule(new AddressFormatRule(currentActivity));
                fieldValidator.addRule(new MaxLengthRule(currentActivity, 7));
                validatorPayee.add(fieldValidator);
                break;
            default:
                break;
        }

        // Payment address mode starts with an empty payee list and a new adapter; the send button
        // is made INVISIBLE instead of GONE, so it keeps its space.
        if (paymentMode.equals("PAYMENTADDRESS")) {
            payeeListLabel.setVisibility(View.GONE);
            payeeListView.setVisibility(View.GONE);
            remarkInput.setVisibility(View.GONE);
            sendMoneyButton.setVisibility(View.INVISIBLE);
            // Replacing the list here drops any payees added before the mode was chosen again.
            payeeItems = new ArrayList<>();
            payeeAdapter = new PayeeAdapter(getActivity(), payeeItems, getResources(), swipeTouchListener);
            payeeListView.setAdapter(payeeAdapter);
        } else {
            // Every other mode checks the payee name and the amount, including its precision and
            // limit.
            remarkInput.setVisibility(View.VISIBLE);
            sendMoneyButton.setVisibility(View.VISIBLE);
            fieldValidator = new FieldValidator(payeeNameInput);
            fieldValidator.addRule(new RequiredFieldRule(currentActivity));
            fieldValidator.addRule(new AddressFormatRule(currentActivity));
            validatorAmount.add(fieldValidator);
            fieldValidator = new FieldValidator(amountInput);
            fieldValidator.addRule(new RequiredFieldRule(currentActivity));
            fieldValidator.addRule(new AmountRule(currentActivity));
            fieldValidator.addRule(new AmountPrecisionRule(currentActivity));
            fieldValidator.addRule(new AmountLimitRule(currentActivity));
            validatorAmount.add(fieldValidator);
        }

        AppUtils.log("NPCI", "Emd of Valication");
    }

    /**
     * Starts the payment for an external session. With AppSession.instance set, its payee, amount
     * and references are copied into this fragment and the add-payee dialog opens as "Scanned".
     * With only SingletonHolder2.instance set, the dialog opens with no payee or amount. Without
     * either, the favourites are loaded instead.
     */
    public final void handleScannedQr() {
        if (AppSession.instance != null) {
            validatePayeeButton.setVisibility(View.GONE);
            scanPayeeButton.setVisibility(View.GONE);
            selfTransferButton.setVisibility(View.GONE);
            String scannedName = AppSession.getInstance().payeeName;
            String scannedPayee = AppSession.getInstance().payeeAddress;
            String scannedNote = AppSession.getInstance().txnNote;
            String scannedAmount = AppSession.getInstance().amount;
            String scannedMinAmount = AppSession.getInstance().minAmount;
            // The reference, merchant code, URL and transaction id of the session replace those of
            // this fragment; a null purpose or initiation mode becomes "00".
            refId = AppSession.getInstance().txnRef;
            payeeCode = AppSession.getInstance().merchantCode;
            refUrl = AppSession.getInstance().url;
            txnId = AppSession.getInstance().txnId;
            purposeCode = AppSession.getInstance().purpose == null ? "00"
                    : AppSession.getInstance().purpose;
            initiationMode = AppSession.getInstance().initiationMode != null
                    ? AppSession.getInstance().initiationMode : "00";

            AddPayeeDialog addPayeeDialog = new AddPayeeDialog();
            addPayeeDialog.setTargetFragment(this, 0);

            FragmentManager fragmentManager = getFragmentManager();
            Bundle args = new Bundle();
            args.putString("selectedPayerAddress", payerAddress);
            args.putString("ScannedName", scannedName);
            args.putString("ScannedPayee", scannedPayee);
            args.putString("ScannedAmount", scannedAmount);
            args.putString("ScannedMinAmount", scannedMinAmount);
            // The session's note fills the remark field, which AppUtils.setTextOrDisable may lock.
            AppUtils.setTextOrDisable(scannedNote, remarkInput);
            args.putString("TYPE", "Scanned");

            addPayeeDialog.setArguments(args);
            addPayeeDialog.setCancelable(false);
            addPayeeDialog.show(fragmentManager, "Dialog Fragment");
        } else if (SingletonHolder2.instance != null) {
            validatePayeeButton.setVisibility(View.GONE);
            scanPayeeButton.setVisibility(View.GONE);
            selfTransferButton.setVisibility(View.GONE);

            if (SingletonHolder2.instance == null) {
                SingletonHolder2.instance = new SingletonHolder2();
            }
            if (SingletonHolder2.instance == null) {
                SingletonHolder2.instance = new SingletonHolder2();
            }

            AddPayeeDialog addPayeeDialog = new AddPayeeDialog();
            addPayeeDialog.setTargetFragment(this, 0);

            FragmentManager fragmentManager = getFragmentManager();
            Bundle args = new Bundle();
            args.putString("selectedPayerAddress", payerAddress);
            // Null payee and amount leave the dialog fields empty for the user to fill in.
            args.putString("ScannedPayee", null);
            args.putString("ScannedAmount", null);
            args.putString("TYPE", "Scanned");

            addPayeeDialog.setArguments(args);
            addPayeeDialog.setCancelable(false);
            addPayeeDialog.show(fragmentManager, "Dialog Fragment");
        } else {
            // Outside any session this only prepares the favourite suggestions and turns off the
            // options menu.
            loadFavourites();
            setHasOptionsMenu(false);
        }
    }

    /**
     * Applies a QR that has passed the signature check. Merchant references and amounts are
     * copied, and GST data is read when the QR has it. An address with "@" then opens the
     * add-payee dialog. A valid BharatQR account QR instead switches to account mode and fills the
     * account fields. Anything else resets the form with an error toast.
     */
    public final void handleQrData() {
        QrPaymentData data = qrData;
        String scannedPayee = data.payeeAddress;
        String scannedName = data.payeeName;
        String scannedAmount = data.amount;
        String scannedNote = data.transactionNote;
        payeeCode = data.merchantCode;
        minAmount = data.minAmount;
        refUrl = data.url;
        refId = data.transactionRef;
        purposeCode = data.purpose == null ? "00" : data.purpose;
        initiationMode = data.initiationMode != null ? data.initiationMode : "00";

        // Only the UPIQR source type brings its own transaction id.
        if (data.sourceType.equals("UPIQR")) {
            txnId = qrData.transactionId;
        }
        // A BharatQR marked invalid is reset at once, before any field is filled.
        if (qrData.sourceType.equals("BharatQR")) {
            if (!qrData.valid) {
                resetQrFields();
                return;
            }
            // An editable remark is filled with the decoded note but stays editable; otherwise
            // setTextOrDisable fills it and may lock it.
            if (qrData.remarkEditable) {
                remarkInput.setEnabled(true);
                if (!qrData.txnNote.equalsIgnoreCase("")) {
                    remarkInput.setText(AppUtils.decodeValue(qrData.txnNote));
                }
            } else {
                AppUtils.setTextOrDisable(qrData.txnNote, remarkInput);
            }
        }

        if (!qrData.invoiceName.isEmpty()) {
            invoiceNameView.setText("Invoice Name: " + qrData.invoiceName);
        }
        if (!qrData.invoiceNo.isEmpty()) {
            invoiceNumberView.setText("Invoice Number: " + qrData.invoiceNo);
        }

        // The GST block is used when the category is GST or a GSTIN is present; without either it
        // stays hidden.
        if (!qrData.qrCategory.equalsIgnoreCase("GST") && qrData.gstIn.isEmpty()) {
            gstLayout.setVisibility(View.GONE);
        } else {
            gstLayout.setVisibility(View.VISIBLE);
            if (!qrData.invoiceName.isEmpty()) {
                invoiceNameView.setText("Invoice Name: " + qrData.invoiceName);
            }
            if (!qrData.invoiceNo.isEmpty()) {
                invoiceNumberView.setText("Invoice Number: " + qrData.invoiceNo);
            }
            // gstBreakUp becomes "Y" only for category GST, so a QR that carries just a GSTIN
            // shows the block but sends no GST details.
            gstBreakUp = qrData.qrCategory.equalsIgnoreCase("GST") ? "Y" : "N";
            gstIn = qrData.gstIn;
            invoiceNo = qrData.invoiceNo;
            invoiceDate = qrData.invoiceDate;
            invoiceName = qrData.invoiceName;
            qrMedium = qrData.qrMedium;
            qrTimestamp = qrData.qrTs;
            qrExpiry = qrData.qrExpire;
            qrVersion = qrData.version;
            merchantId = qrData.mid;
            merchantTerminalId = qrData.mtid;
            merchantStoreId = qrData.msid;
            merchantPincode = qrData.pinCode;
            merchantTier = qrData.tier;
            gstSplit = new GstSplitData();
            // The split text is read as entries of the form name:value joined by "|";
            // "CGST:9|SGST:9" sets cgst and sgst to "9". Each entry needs a value after its colon,
            // because entry[1] is read for it.
            String[] splitEntries = qrData.split.split("\\|");
            for (int n = 0; n < splitEntries.length; n++) {
                String[] entry = splitEntries[n].split(":");
                if (entry[0].toString().equalsIgnoreCase("CGST")) {
                    gstSplit.cgst = entry[1].isEmpty() ? "" : entry[1];
                }
                if (entry[0].toString().equalsIgnoreCase("GST")) {
                    gstSplit.gst = entry[1].isEmpty() ? "" : entry[1];
                }
                if (entry[0].toString().equalsIgnoreCase("SGST")) {
                    gstSplit.sgst = entry[1].isEmpty() ? "" : entry[1];
                }
                if (entry[0].toString().equalsIgnoreCase("IGST")) {
                    gstSplit.igst = entry[1].isEmpty() ? "" : entry[1];
                }
                if (entry[0].toString().equalsIgnoreCase("CESS")) {
                    gstSplit.cess = entry[1].isEmpty() ? "" : entry[1];
                }
                if (entry[0].toString().equalsIgnoreCase("GSTIncentive")) {
                    gstSplit.gstIncentive = entry[1].isEmpty() ? "" : entry[1];
                }
                if (entry[0].toString().equalsIgnoreCase("GSTPCT")) {
                    gstSplit.gstPct = entry[1].isEmpty() ? "" : entry[1];
                }
            }
        }

        // The values kept here feed AppUtils.setAmountFieldState; an empty or malformed amount is
        // stored as 0.
        try {
            qrAmountValue = Double.parseDouble(qrData.amount);
        } catch (Exception exception) {
            qrAmountValue = 0;
        }

        try {
            qrMinAmountValue = Double.parseDouble(qrData.minAmount);
        } catch (Exception exception) {
            qrMinAmountValue = 0;
        }

        // An address containing "@" is a payment address, and it goes to the add-payee dialog
        // together with the tip flag and the minimum amount.
        if (scannedPayee.contains("@")) {
            AppUtils.log("DEV", "This is what I wanted");
            AddPayeeDialog addPayeeDialog = new AddPayeeDialog();
            addPayeeDialog.setTargetFragment(this, 0);

            FragmentManager fragmentManager = getFragmentManager();
            Bundle args = new Bundle();
            args.putString("selectedPayerAddress", payerAddress);
            args.putString("ScannedName", scannedName);
            args.putString("ScannedPayee", scannedPayee);
            args.putString("ScannedAmount", scannedAmount);
            args.putString("ScannedTip", qrData.enTips);
            args.putString("ScannedMinAmount", minAmount);

            // For BharatQR the remark was already set above, so it is not set again here.
            if (!qrData.sourceType.equals("BharatQR")) {
                AppUtils.setTextOrDisable(scannedNote, remarkInput);
            }

            // The mode is locked so the scanned payee cannot be moved to another mode.
            paymentModeDropDown.setEnabled(false);

            args.putString("TYPE", "Scanned");

            addPayeeDialog.setArguments(args);
            addPayeeDialog.show(fragmentManager, "Dialog Fragment");
        } else {
            // An address without "@" is accepted only from a valid BharatQR of account type, whose
            // refId then replaces the reference.
            if (qrData.valid && qrData.sourceType.equals("BharatQR")) {
                refId = qrData.refId;
                if (qrData.accountType.equals("ACCOUNT")) {
                    AppUtils.log("NPCI", "Account/IFSC : " + qrData.accountNumber.trim() + "/" + qrData.ifsc);
                    // The label must be set before onPaymentModeSelected, which reads the mode
                    // from the drop-down text. Because qrData is set, that call shows and hides
                    // fields without clearing them.
                    paymentModeDropDown.setText(paymentModeLabels[3], false);
                    onPaymentModeSelected(3);
                    paymentModeDropDown.setEnabled(false);
                    AppUtils.setTextOrDisable(qrData.accountNumber, accountNoInput);

                    confirmAccountNoInput.setText(qrData.accountNumber);
                    // An IFSC such as ABCD0123456 is split into ABCD for the first field and
                    // 0123456 for the second; an IFSC shorter than four characters throws.
                    AppUtils.setTextOrDisable(qrData.ifsc.substring(0, 4), ifscInitInput);

                    AppUtils.setTextOrDisable(qrData.ifsc.substring(4), ifscCodeInput);
                    AppUtils.setTextOrDisable(qrData.payeeName, payeeNameInput);

                    // The QR amount and minimum amount decide whether the amount field is fixed
                    // and whether the minimum is shown.
                    AppUtils.setAmountFieldState(amountInput, qrData.amount.trim(), qrAmountValue, minAmountView,
                            qrData.minAmount.trim(), qrMinAmountValue, getContext());
                } else {
                    AppUtils.log("NPCI", "Error 3");
                    resetQrFields();
                    Toast.makeText(getContext(), getString(R.string.msg_invalid_bharat_qr), Toast.LENGTH_SHORT).show();
                }
            } else {
                AppUtils.log("NPCI", "Error 4");
                resetQrFields();
                Toast.makeText(getContext(), getString(R.string.msg_qr_parsing_problem), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns the QR-derived values to their defaults and clears the amount, name, minimum and
     * remark. It then switches to label index 0, payment address, and runs onPaymentModeSelected
     * for that mode.
     */
    public final void resetQrFields() {
        refId = "";
        payeeCode = "0000";
        minAmount = "";
        refUrl = "";
        amountInput.setText("");
        payeeNameInput.setText("");
        minAmountView.setText("");
        minAmountView.setVisibility(View.GONE);
        remarkInput.setText("");
        // false stops the drop-down from filtering while the text is set.
        paymentModeDropDown.setText(paymentModeLabels[0], false);
        onPaymentModeSelected(0);
    }

    /**
     * Opens the add-payee dialog with the current payer address, or shows a Snackbar once ten
     * payees are listed.
     */
    public final void addPayee() {
        // With 10 payees in the list, an eleventh is refused.
        if (payeeItems.size() >= 10) {
            String message = getString(R.string.msg_maximum_ten_payee);
            try {
                Snackbar.make(getActivity().findViewById(R.id.rootView), message, Snackbar.LENGTH_LONG).show();
            } catch (Exception exception) {
            }
        } else {
            AddPayeeDialog addPayeeDialog = new AddPayeeDialog();
            addPayeeDialog.setTargetFragment(this, 0);
            FragmentManager fragmentManager = getFragmentManager();
            Bundle bundle = new Bundle();
            bundle.putString("selectedPayerAddress", payerAddress);
            addPayeeDialog.setArguments(bundle);
            addPayeeDialog.show(fragmentManager, "Dialog Fragment");
        }
    }

    /**
     * Writes false under "SDF" even when the fragment is detached; the dialog itself is shown only
     * while attached.
     */
    public final void showNoPaymentAddressDialog() {
        // The preference is written before the isAdded check, so it is stored in both cases.
        AppPrefs.getInstance().putBoolean("SDF", Boolean.FALSE);
        if (isAdded()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
            builder.setMessage(getResources().getString(R.string.msg_no_payment_address_add_one));
            builder.setPositiveButton(getResources().getString(R.string.btn_ok), new OpenHomeClickListener(this));
            builder.setCancelable(false);
            builder.create().show();
        }
    }

    /**
     * Only onTextChanged does work for the UPI number field; this callback and beforeTextChanged
     * are empty.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
    }

    /**
     * The position argument is not read; the mode comes from the drop-down text, matched against
     * English labels and escaped labels in pairs. Each pair sets one paymentMode. A text that
     * matches no case throws IllegalArgumentException, so every label in paymentModeLabels must
     * match one of them. Every field is hidden first, and only those of the chosen mode are shown
     * again.
     */
    public final void onPaymentModeSelected(int position) {
        // The text is also kept in paymentModeText, which adjustListHeight compares with the UPI
        // number hint.
        String selectedPaymentModeString = paymentModeDropDown.getText().toString();
        paymentModeText = selectedPaymentModeString;
        // Every input, list and button is hidden first, so no field from the previous mode stays
        // visible.
        minAmountView.setVisibility(View.GONE);
        amountLayout.setVisibility(View.GONE);
        amountLayout.invalidate();
        payeeNameLayout.setVisibility(View.GONE);
        payeeNameLayout.invalidate();
        aadharInput.setVisibility(View.GONE);
        aadharInput.invalidate();
        accountNoLayout.setVisibility(View.GONE);
        accountNoLayout.invalidate();
        confirmAccountNoLayout.setVisibility(View.GONE);
        confirmAccountNoLayout.invalidate();
        ifscCodeInput.setVisibility(View.GONE);
        ifscCodeInput.invalidate();
        mobileNoLayout.setVisibility(View.GONE);
        mobileNoLayout.invalidate();
        mmidLayout.setVisibility(View.GONE);
        mmidInput.invalidate();
        rupayCardInput.setVisibility(View.GONE);
        rupayCardInput.invalidate();
        iinAadharLayout.setVisibility(View.GONE);
        iinAadharLayout.invalidate();
        payeeListLabel.setVisibility(View.GONE);
        payeeListLabel.setVisibility(View.GONE);
        payeeListView.setVisibility(View.GONE);
        payeeListView.invalidate();
        validatePayeeButton.setVisibility(View.GONE);
        validatePayeeButton.invalidate();
        selfTransferButton.setVisibility(View.GONE);
        selfTransferButton.invalidate();
        scanPayeeButton.setVisibility(View.GONE);
        bankIfscLabel.setVisibility(View.GONE);
        ifscSpinner.setVisibility(View.GONE);
        ifscSpinner.invalidate();
        bankIinLabel.setVisibility(View.GONE);
        iinSpinner.setVisibility(View.GONE);
        iinSpinner.invalidate();
        ifscInitInput.setVisibility(View.GONE);
        ifscInitInput.invalidate();
        ifscCodeLabel.setVisibility(View.GONE);
        upiNumberLayout.setVisibility(View.GONE);
        // Any mode change clears the UPI number check.
        upiNumberVerified = false;
        int paymentModePosition;
        // The escaped cases are compared character by character with the label text; the other
        // cases are plain English labels.
        switch (selectedPaymentModeString) {
            case "UPI \u0928\u0902\u092c\u0930":
                paymentModePosition = 0;
                break;
            case "\u090f\u092e\u090f\u092e\u0906\u0908\u0921\u0940":
                paymentModePosition = 1;
                break;
            case "UPI ID":
                paymentModePosition = 2;
                break;
            case "\u092a\u0947\u092e\u0947\u0902\u091f \u090f\u0921\u094d\u0930\u0947\u0938":
                paymentModePosition = 3;
                break;
            case "MMID":
                paymentModePosition = 4;
                break;
            case "\u0916\u093e\u0924\u093e":
                paymentModePosition = 5;
                break;
            case "Account":
                paymentModePosition = 6;
                break;
            case "\u0906\u0927\u093e\u0930 \u0915\u093e\u0930\u094d\u0921":
                paymentModePosition = 7;
                break;
            case "Aadhaar Card":
                paymentModePosition = 8;
                break;
            case "UPI Number":
                paymentModePosition = 9;
                break;
            case "RuPay Card":
                paymentModePosition = 10;
                break;
            case "IIN Aadhaar":
                paymentModePosition = 11;
                break;
            case "\u0906\u0908\u0906\u0908\u090f\u0928 \u0906\u0927\u093e\u0930 \u0915\u093e\u0930\u094d\u0921":
                paymentModePosition = 12;
                break;
            default:
                paymentModePosition = -1;
                break;
        }
        // Each pair of codes, one English and one escaped label, leads to the same mode.
        switch (paymentModePosition) {
            case 0:
            case 9:
                paymentMode = "UPINUMBER";
                upiNumberLayout.setVisibility(View.VISIBLE);
                verifiedUpiDetailsLayout.setVisibility(View.GONE);

                // clear any previous view for verified upi number details
                verifiedNameView.setText("");
                verifiedUpiIdView.setText("");
                verifiedUpiIdView.setText("");
                upiNumberVerified = false;
                upiNumberInput.invalidate();

                amountLayout.setVisibility(View.VISIBLE);
                amountInput.invalidate();
                setHasOptionsMenu(false);
                break;
            case 1:
            case 4:
                paymentMode = "MOBILE";
                mobileNoLayout.setVisibility(View.VISIBLE);
                mobileNoInput.invalidate();
                mmidLayout.setVisibility(View.VISIBLE);
                mmidInput.invalidate();

                amountLayout.setVisibility(View.VISIBLE);
                amountInput.invalidate();

                payeeNameLayout.setVisibility(View.VISIBLE);
                payeeNameInput.setEnabled(true);
                payeeNameInput.invalidate();
                setHasOptionsMenu(false);
                break;

            case 2:
            case 3:
                paymentMode = "PAYMENTADDRESS";
                payeeListLabel.setVisibility(View.VISIBLE);
                payeeListView.setVisibility(View.VISIBLE);
                payeeListView.invalidate();

                // Outside external sessions the validate, scan and self transfer buttons offer the
                // ways to add a payee.
                if (AppSession.instance == null && SingletonHolder2.instance == null) {
                    validatePayeeButton.setVisibility(View.VISIBLE);
                    validatePayeeButton.invalidate();
                    scanPayeeButton.setVisibility(View.VISIBLE);
                    selfTransferButton.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
            case 6:
                paymentMode = "ACCOUNT";
                accountNoLayout.setVisibility(View.VISIBLE);
                accountNoLayout.invalidate();

                amountLayout.setVisibility(View.VISIBLE);
                amountLayout.invalidate();
                payeeNameLayout.setVisibility(View.VISIBLE);

                payeeNameLayout.setEnabled(true);
                payeeNameLayout.invalidate();
                setHasOptionsMenu(false);

                ifscCodeInput.setVisibility(View.VISIBLE);
                ifscCodeInput.invalidate();

                ifscInitInput.setVisibility(View.VISIBLE);
                ifscInitInput.invalidate();

                ifscCodeLabel.setVisibility(View.VISIBLE);
                // Without a QR the confirm field and bank spinner are shown for manual entry. A QR
                // account payment has no confirm field, and its amount field follows the QR
                // amount.
                if (qrData == null) {
                    confirmAccountNoLayout.setVisibility(View.VISIBLE);
                    bankIfscLabel.setVisibility(View.VISIBLE);
                    ifscSpinner.setVisibility(View.VISIBLE);
                } else {
                    confirmAccountNoLayout.setVisibility(View.GONE);
                    AppUtils.setAmountFieldState(amountInput, qrData.amount.trim(), qrAmountValue, minAmountView,
                            qrData.minAmount.trim(), qrMinAmountValue, getContext());
                }

                confirmAccountNoLayout.invalidate();
                ifscSpinner.invalidate();
                break;
            case 7:
            case 8:
                paymentMode = "AADHAAR";
                aadharInput.setVisibility(View.VISIBLE);
                aadharInput.invalidate();
                amountLayout.setVisibility(View.VISIBLE);
                amountInput.invalidate();
                payeeNameLayout.setVisibility(View.VISIBLE);
                payeeNameInput.invalidate();
                setHasOptionsMenu(false);
                break;
            case 10:
                paymentMode = "RUPAY";
                rupayCardInput.setVisibility(View.VISIBLE);
                rupayCardInput.invalidate();
                amountLayout.setVisibility(View.VISIBLE);
                amountInput.invalidate();
                payeeNameLayout.setVisibility(View.VISIBLE);
                payeeNameInput.invalidate();
                setHasOptionsMenu(false);
                break;
            case 11:
            case 12:
                paymentMode = "IIN_AADHAAR";
                aadharInput.setVisibility(View.VISIBLE);
                aadharInput.invalidate();

                amountLayout.setVisibility(View.VISIBLE);
                amountInput.invalidate();
                payeeNameLayout.setVisibility(View.VISIBLE);
                payeeNameInput.invalidate();
                setHasOptionsMenu(false);

                iinAadharLayout.setVisibility(View.VISIBLE);
                iinAadharInput.invalidate();

                bankIinLabel.setVisibility(View.VISIBLE);
                iinSpinner.setVisibility(View.VISIBLE);
                iinSpinner.invalidate();
                break;
            default:
                // Reached when the drop-down shows a label this switch does not know.
                throw new IllegalArgumentException("Invalid mode of payment: ".concat(selectedPaymentModeString));
        }

        // Outside external sessions the validators follow the new mode, and the form is cleared
        // unless a QR is being applied.
        if (AppSession.instance == null && SingletonHolder2.instance == null) {
            setupValidators();
            // Keeping the fields while qrData is set lets handleQrData fill the account fields
            // after switching modes.
            if (qrData == null) {
                AppUtils.log("NPCI", "Clear Form");
                remarkInput.setText("");
                amountInput.setText("");
                payeeNameInput.setText("");
                aadharInput.setText("");
                accountNoInput.setText("");
                confirmAccountNoInput.setText("");
                ifscCodeInput.setText("");
                ifscInitInput.setText("");
                iinAadharInput.setText("");
                mmidInput.setText("");
                mobileNoInput.setText("");
                rupayCardInput.setText("");
                schedulePayInput.setText("");
                upiNumberInput.setText("");
                verifiedUpiIdView.setText("");
                verifiedNameView.setText("");
                verifiedUpiNoView.setText("");
            }
        }

        // The account and IIN Aadhaar modes need the bank list; it is fetched once, and the reply
        // fills the spinner in the GetBankDetails branch. Once loaded, it fills the spinner at
        // once.
        if ((paymentMode.equalsIgnoreCase("ACCOUNT") || paymentMode.equalsIgnoreCase("IIN_AADHAAR")) && qrData == null) {
            BankListLoader.getInstance();
            if (!BankListLoader.available) {
                // request bank details
                requestType = "GetBankDetails";
                JSONObject requestParameter = new JSONObject();
                try {
                    requestParameter.put("action", "PSPService");
                    requestParameter.put("subAction", "GetBankDetailList");
                    requestParameter.put("entityID", "centralbank");
                    requestParameter.put("sessionToken", AppPrefs.getInstance().getSessionToken());

                    JSONObject inputParameter = new JSONObject();
                    inputParameter.put("entityID", "centralbank");
                    requestParameter.put("inputParam", inputParameter);
                    // This task is made without a message or the final flag that the other
                    // requests pass.
                    new ServerRequestTask(getActivity(), this, requestParameter).execute(new String[0]);
                } catch (Exception exception) {
                }
            } else {
                // Bank Details found, populate Spinner
                populateBankSpinner();
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Adds a payee confirmed in the dialog to the payee list. A payee address already listed,
     * compared ignoring case, shows an alert and adds nothing. The adapter is then rebuilt, with
     * swipe removal only outside external sessions, the list is sized, and the send button
     * replaces the entry buttons.
     */
    @Override
    public final void onPayeeConfirmed(String payeeName, String payeeAddress, String amount, String code) {
        payeeCode = code;
        // The swipe hint is shown only for the first payee and only outside external sessions.
        if (payeeItems.size() <= 0 && AppSession.instance == null && SingletonHolder2.instance == null) {
            Toast.makeText(getContext(), getString(R.string.msg_swipe_to_remove), Toast.LENGTH_SHORT).show();
        }

        // The address of each listed payee is stored in its accountNo field.
        for (AccountInfo account : (ArrayList<AccountInfo>) payeeItems) {
            String existingAddress = account.accountNo;
            // Duplicates are found by case-insensitive equality of the addresses.
            if (existingAddress != null && existingAddress.equalsIgnoreCase(payeeAddress)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                builder.setMessage(getString(R.string.msg_payment_address_already_exist, payeeAddress));
                builder.setCancelable(false);
                builder.setPositiveButton(getResources().getString(R.string.btn_ok), new NoOpDialogClickListener());
                builder.create().show();
                return;
            }
        }

        // AccountInfo fields are reused: accountName holds the amount, accountNo the payee
        // address, and accountIfsc the payee name.
        AccountInfo accountInfo = new AccountInfo();
        accountInfo.accountName = amount;
        accountInfo.accountNo = payeeAddress;
        accountInfo.accountIfsc = payeeName;
        payeeItems.add(accountInfo);

        payeeListLabel.setVisibility(View.VISIBLE);
        payeeListView.setVisibility(View.VISIBLE);

        // External-session rows get no touch listener, so they cannot be swiped away.
        if (AppSession.instance == null && SingletonHolder2.instance == null) {
            payeeAdapter = new PayeeAdapter(getActivity(), payeeItems, getResources(), swipeTouchListener);
        } else {
            payeeAdapter = new PayeeAdapter(getActivity(), payeeItems, getResources(), null);
        }
        payeeListView.setAdapter(payeeAdapter);
        remarkInput.setVisibility(View.VISIBLE);

        // Called after setting the adapter, because the height is measured from its rows.
        adjustListHeight(payeeListView);
        payeeAdapter.collectByField("Address");
        sendMoneyButton.setVisibility(View.VISIBLE);
        validatePayeeButton.setVisibility(View.GONE);
        scanPayeeButton.setVisibility(View.GONE);
        selfTransferButton.setVisibility(View.GONE);

        AppUtils.log("NPCI", "PayeeArray : " + payeeItems.size() + " List : " + payeeListView.getCount());
        // Refreshes the favourite suggestions after each added payee.
        loadFavourites();
    }

    /**
     * Uses the cached favourites when BankRegistry.available is set; otherwise fetches them and
     * handles the reply in the GetFavourite branch.
     */
    public final void loadFavourites() {
        BankRegistry.getInstance();
        if (!BankRegistry.available) {
            // Request
            requestType = "GetFavourite";
            FavouritesApi.fetchFavourites(this);
        } else {
            // Available
            if (getView() != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            }

            // The adapter gets a copy of the registry list, so filtering does not change the
            // cached favourites.
            upiFavouriteList = BankRegistry.getInstance().copyBanks();
            favouriteAdapter = new FavouritePayeeAdapter(getContext(), upiFavouriteList);
            favouriteListView.setAdapter(favouriteAdapter);
            favouriteListView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the From drop-down with the user's payment addresses. If AppRegistry is not ready they
     * are fetched, and the reply arrives in onResult. Otherwise the cached entries are used, or
     * the no-address dialog appears when there are none. The first entry is selected, and the
     * method then either loads favourites or starts the external session.
     */
    public final void loadPaymentAddresses() {
        AppUtils.log("NPCI", "getPaymentAddressList");
        AppRegistry.getInstance();
        // A fetch does not fill the drop-down here; onResult does that once the list arrives.
        if (!AppRegistry.ready) {
            PaymentAddressApi.fetchPaymentAddressList(getActivity(), this, true);
        } else {
            paymentAddressNames = new ArrayList<>();
            // The list is new, so each call starts from an empty drop-down.
            paymentAddressNames.clear();
            ArrayList tempPAList = AppRegistry.entries;
            // With no entries, the placeholder text fills the drop-down and showSelectedAccount
            // hides the mapped panel.
            if (tempPAList.size() > 0) {
                for (int i1 = 0; i1 < tempPAList.size(); i1++) {
                    paymentAddressNames.add(((PaymentAddress) tempPAList.get(i1)).address);
                    AppUtils.log("NPCI", "temp.get(i).getPaymentAddress() : " + ((PaymentAddress) tempPAList.get(i1)).address);
                    paymentAddressList.add((PaymentAddress) tempPAList.get(i1));
                }
            } else {
                // no payment address found
                paymentAddressNames.add(getResources().getString(R.string.msg_no_payment_address));
                showNoPaymentAddressDialog();
            }
            ArrayAdapter adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, paymentAddressNames);
            adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
            fromAddressDropDown.setAdapter(adapter);
            // The first address is selected and its account shown at once.
            fromAddressDropDown.setText((CharSequence) adapter.getItem(0));
            showSelectedAccount(0);

            // Outside sessions the QRPAY flow skips favourites here; the arguments must contain
            // "flow", otherwise getString returns null and the call throws.
            if (AppSession.instance == null && SingletonHolder2.instance == null) {
                // QRPAY goes on through the QR signature request instead.
                if (!getArguments().getString("flow").equalsIgnoreCase("QRPAY")) {
                    loadFavourites();
                    setHasOptionsMenu(false);
                }
            } else {
                paymentModeDropDown.setEnabled(false);
                payerAddress = fromAddressDropDown.getText().toString();
                handleScannedQr();
            }
        }
    }

    /**
     * The payment-address fetch can answer through this callback: a body with "msg" is parsed as
     * that list. Outside a scanned session, favourites load; otherwise the scanned-session handler runs.
     */
    @Override
    public final void onResult(String detail) {
        if (detail == null) {
            Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
            return;
        }
        try {
            // Only a body with "msg" is parsed as a payment address list; other bodies skip
            // straight to the session or favourites step below.
            if (new JSONObject(detail).has("msg")) {
                String result = PaymentAddressApi.parsePaymentAddressResponse(getActivity(), this, detail);
                // The names are appended to the list as it stands, so earlier entries stay in the
                // drop-down.
                if (result.equals("AVAILABLE")) {
                    try {
                        ArrayList temp = AppRegistry.entries;
                        for (int i1 = 0; i1 < temp.size(); i1++) {
                            paymentAddressNames.add(((PaymentAddress) temp.get(i1)).address);
                        }
                    } catch (Exception exception) {
                    }
                } else {
                    paymentAddressNames.add(getResources().getString(R.string.msg_no_payment_address));
                    showNoPaymentAddressDialog();
                }
                ArrayAdapter adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, paymentAddressNames);
                adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                fromAddressDropDown.setAdapter(adapter);
                fromAddressDropDown.setText((CharSequence) adapter.getItem(0));
                showSelectedAccount(0);
            }
        } catch (Exception exception) {
        }
        AppUtils.log("NPCI", "argument : " + getArguments());
        // This step runs whether or not the body was parsed, and even after an exception.
        if (AppSession.instance == null && SingletonHolder2.instance == null) {
            loadFavourites();
            setHasOptionsMenu(false);
        } else {
            paymentModeDropDown.setEnabled(false);
            payerAddress = fromAddressDropDown.getText().toString();
            handleScannedQr();
        }
    }

    /**
     * Handles the contact picker. If the contact has a phone number, each number is cleaned of
     * "-", "(", ")" and spaces, and the last one read is kept. That number is cut to its last ten
     * digits, put in the UPI number field and verified at once.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == contactPickRequestCode && resultCode == Activity.RESULT_OK) {

            Uri contactData = data.getData();

            // The picked contact's row gives the has-phone flag and the contact id.
            Cursor contactCursor = getActivity().getContentResolver().query(contactData, null, null, null, null);
            contactCursor.moveToFirst();

            String hasPhone = contactCursor.getString(contactCursor.
                    getColumnIndexOrThrow(ContactsContract.Contacts.HAS_PHONE_NUMBER));
            String contactNumber = "";
            String id = contactCursor.getString(contactCursor.getColumnIndexOrThrow("_id"));

            // The has-phone column is read as text, and "1" means the contact has a number.
            if (hasPhone.equals("1")) {
                Cursor phones = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.
                        Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);

                // Each number read replaces the previous one, so the contact's last number is
                // used.
                while (phones.moveToNext()) {
                    contactNumber = phones.getString(phones.getColumnIndex(ContactsContract.
                            CommonDataKinds.Phone.NUMBER)).replaceAll("[-() ]", "");
                }
                phones.close();

                // "+1 (234) 567-8901" becomes "+12345678901", 12 characters, which is cut to
                // "2345678901".
                if (contactNumber.length() > 10) {
                    contactNumber = contactNumber.substring(contactNumber.length() - 10);
                }

                // Set the value to the editText
                upiNumberInput.setText(contactNumber);
                // The click runs the same verification as a tap on verify.
                verifyUpiNumberView.performClick();

            } else {
                Toast.makeText(getActivity(), "This contact has no phone number", Toast.LENGTH_LONG).show();
            }
            contactCursor.close();
        }
    }

    /**
     * The add and QR items are always shown as actions; add is handled in onOptionsItemSelected,
     * and the QR item is not handled in this class.
     */
    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.add_payee, menu);
        // The menu is inflated here, and mode changes then turn it off through
        // setHasOptionsMenu(false).
        setMenuVisibility(true);

        MenuItem actionAdd = menu.findItem(R.id.action_add);
        MenuItem actionScan = menu.findItem(R.id.action_qr);

        MenuItemCompat.setShowAsAction(actionAdd, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        MenuItemCompat.setShowAsAction(actionScan, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
    }

    /**
     * Builds the screen. Labels and prefs are read, the views bound, a mode chosen from the "flow"
     * argument, and the validators and listeners set up. The payer addresses are then loaded
     * before the FAV, REPEAT, QRPAY and Self flows run. Every flow check calls getString on the
     * arguments, so they must hold "flow".
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        AppUtils.log("NPCI", "OnCreateView" + viewGroup);

        // The labels are built here, as getString needs the fragment to be attached.
        gettingAddressLabels = new String[]{getString(R.string.lbl_getting_payment_address)};
        paymentModeLabels = new String[]{getString(R.string.lbl_payment_address), getString(R.string.hint_upi_number),
                getString(R.string.lbl_mmid), getString(R.string.lbl_account)};

        DBC.showTitle(getResources().getString(R.string.title_send_money));
        rootView = layoutInflater.inflate(R.layout.fragment_send_money, viewGroup, false);

        getActivity();
        Executors.newSingleThreadExecutor();

        // The mobile number under "FGH" and the session token are read once and reused for later
        // requests.
        mobileNumber = AppPrefs.getInstance().getString("FGH");
        AppPrefs.getInstance().getPayerName();
        sessionToken = AppPrefs.getInstance().getSessionToken();

        paymentModeLabel = rootView.findViewById(R.id.txtPaymentMode);
        paymentMode = "";

        ScrollView scrollView = rootView.findViewById(R.id.ScrollView01);

        bankNameView = rootView.findViewById(R.id.bankName);
        containerLayout = rootView.findViewById(R.id.containerEx);
        selfTransferLayout = rootView.findViewById(R.id.selfTransferLayout);
        selfAmountInput = rootView.findViewById(R.id.txtAmountSelf);
        selfRemarkInput = rootView.findViewById(R.id.txtRemarkSelf);
        fromAddressDropDown = rootView.findViewById(R.id.spFromAddress);
        toAccountDropDown = rootView.findViewById(R.id.spToAccount);
        gstConsentBox = rootView.findViewById(R.id.gstConsent);
        paymentModeDropDown = rootView.findViewById(R.id.spPaymentMode);
        ifscSpinner = rootView.findViewById(R.id.spBankListIFSC);
        iinSpinner = rootView.findViewById(R.id.spBankListIIN);
        ifscInitInput = rootView.findViewById(R.id.txtIfscInit);
        ifscCodeLabel = rootView.findViewById(R.id.txtIFSCCodeLabel);
        bankIfscLabel = rootView.findViewById(R.id.txtBankIfscLabel);
        bankIinLabel = rootView.findViewById(R.id.txtBankIinLabel);
        iinAadharLayout = rootView.findViewById(R.id.iinAadharView);
        accountNoLayout = rootView.findViewById(R.id.accountNoView);
        confirmAccountNoLayout = rootView.findViewById(R.id.confirmAccountNoView);
        mobileNoLayout = rootView.findViewById(R.id.mobileNoView);
        mmidLayout = rootView.findViewById(R.id.mmidView);
        payeeNameLayout = rootView.findViewById(R.id.payeeNameView);
        amountLayout = rootView.findViewById(R.id.amountView);
        schedulePayLayout = rootView.findViewById(R.id.schedulePayView);
        gstLayout = rootView.findViewById(R.id.gstView);
        invoiceNumberView = rootView.findViewById(R.id.invoiceNumber);
        invoiceNameView = rootView.findViewById(R.id.invoiceName);
        amountInput = rootView.findViewById(R.id.txtAmount);
        payeeNameInput = rootView.findViewById(R.id.txtPayeeName);
        remarkInput = rootView.findViewById(R.id.txtRemark);
        aadharInput = rootView.findViewById(R.id.txtAadharCard);
        accountNoInput = rootView.findViewById(R.id.txtAccountNo);
        confirmAccountNoInput = rootView.findViewById(R.id.txtConfirmAccountNo);
        mappedAccountNoView = rootView.findViewById(R.id.txtMappedAccountNo);
        mappedAccountNameView = rootView.findViewById(R.id.txtMappedAccountName);
        minAmountView = rootView.findViewById(R.id.txtMinAmount);
        mappedHolderLayout = rootView.findViewById(R.id.llMappedHolder);
        mappedHolderTitleLayout = rootView.findViewById(R.id.llMappedHolderTitle);
        LinearLayout llInner = rootView.findViewById(R.id.llInnerDetails);
        ifscCodeInput = rootView.findViewById(R.id.txtIfscCode);
        mobileNoInput = rootView.findViewById(R.id.txtMobileNo);
        mmidInput = rootView.findViewById(R.id.txtMMID);
        rupayCardInput = rootView.findViewById(R.id.txtRupayCard);
        iinAadharInput = rootView.findViewById(R.id.txtIINAadhar);
        schedulePayInput = rootView.findViewById(R.id.txtSchedulePay);
        // Not focusable, so taps go to its click listener instead of opening the keyboard.
        schedulePayInput.setFocusable(false);
        // The IIN and IFSC fields cannot be typed into; they are filled in code, for example by
        // handleQrData and the REPEAT flow.
        iinAadharInput.setEnabled(false);
        ifscInitInput.setEnabled(false);
        ifscCodeInput.setEnabled(false);
        upiNumberLayout = rootView.findViewById(R.id.cl_main_upi_number);
        verifiedUpiDetailsLayout = rootView.findViewById(R.id.cl_verified_upi_number_details);
        upiNumberInput = rootView.findViewById(R.id.edt_upi_number);
        contactBookImage = rootView.findViewById(R.id.img_contact_book_for_upi_number);
        verifyUpiNumberView = rootView.findViewById(R.id.tv_verify_upi_number);
        verifiedUpiIdView = rootView.findViewById(R.id.tv_verified_upi_id);
        verifiedNameView = rootView.findViewById(R.id.tv_verified_name);
        verifiedUpiNoView = rootView.findViewById(R.id.tv_verified_upi_no);
        addFavouriteUpiBox = rootView.findViewById(R.id.chkAddFav_UPINumber);
        favouriteListView = rootView.findViewById(R.id.lvUpiNumberFavList);
        payeeListView = rootView.findViewById(R.id.lvPayeeList);
        payeeListLabel = rootView.findViewById(R.id.txtPayeeList);
        // Starts empty; setupValidators may replace it later.
        payeeItems = new ArrayList<>();

        payeeListLabel.setVisibility(View.GONE);
        payeeListView.setVisibility(View.GONE);
        validatePayeeButton = rootView.findViewById(R.id.btnValidatePayee);
        selfTransferButton = rootView.findViewById(R.id.btnSelf);
        sendMoneyButton = rootView.findViewById(R.id.btnSMTransfer);
        scanPayeeButton = rootView.findViewById(R.id.btnScanPayee);

        schedulePayLayout.setVisibility(View.GONE);

        // The current date is taken once, when the view is created.
        Calendar currentDate = Calendar.getInstance();
        currentYear = currentDate.get(Calendar.YEAR);
        currentMonth = currentDate.get(Calendar.MONTH);
        currentDay = currentDate.get(Calendar.DAY_OF_MONTH);

        // A missing argument bundle or view inside this block throws NullPointerException, which
        // the catch swallows; the later flow checks call getArguments again.
        try {
            // payment mode drop down
            ArrayAdapter addressAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, paymentModeLabels);
            addressAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
            paymentModeDropDown.setAdapter(addressAdapter);

            AppUtils.log("NPCI", "Dash Flow:- " + getArguments().getString("flow"));

            // Mode 0, payment address, is selected first so every flow starts from a known state.
            paymentModeDropDown.setText((CharSequence) addressAdapter.getItem(0), false);
            onPaymentModeSelected(0);

            // The "ptui", "ptm", "ptc" and "bt" flows fix the mode to label index 0, 2, 1 and 3
            // and hide the mode picker.
            if (getArguments().getString("flow").equalsIgnoreCase("ptui")) {
                paymentModeDropDown.setText((CharSequence) addressAdapter.getItem(0), false);
                onPaymentModeSelected(0);
                paymentModeDropDown.setVisibility(View.GONE);
                paymentModeLabel.setVisibility(View.GONE);
                scanPayeeButton.setVisibility(View.GONE);
                selfTransferButton.setVisibility(View.GONE);
            }

            // Index 2 is the MMID label, which maps to MOBILE.
            if (getArguments().getString("flow").equalsIgnoreCase("ptm")) {
                // MMID
                paymentModeDropDown.setText((CharSequence) addressAdapter.getItem(2), false);
                onPaymentModeSelected(2);
                paymentModeDropDown.setVisibility(View.GONE);
                paymentModeLabel.setVisibility(View.GONE);
            }

            if (getArguments().getString("flow").equalsIgnoreCase("ptc")) {
                // UPI number
                paymentModeDropDown.setText((CharSequence) addressAdapter.getItem(1), false);
                onPaymentModeSelected(1);
                paymentModeDropDown.setVisibility(View.GONE);
                paymentModeLabel.setVisibility(View.GONE);
            }

            if (getArguments().getString("flow").equalsIgnoreCase("bt")) {
                // Account
                paymentModeDropDown.setText((CharSequence) addressAdapter.getItem(3), false);
                onPaymentModeSelected(3);
                paymentModeDropDown.setVisibility(View.GONE);
                paymentModeLabel.setVisibility(View.GONE);
            }

            // payment address drop down
            ArrayAdapter payerAddressAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, gettingAddressLabels);
            // The From drop-down shows the placeholder until loadPaymentAddresses or onResult
            // replaces it.
            payerAddressAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
            fromAddressDropDown.setAdapter(payerAddressAdapter);
            fromAddressDropDown.setText((CharSequence) payerAddressAdapter.getItem(0), false);
        } catch (NullPointerException ex) {
        }

        AppUtils.log("NPCI", "Emd of InitClass");

        // setupValidators is called here again, after the flow's mode is set, so the rules match
        // that mode.
        setupValidators();

        // The focus listeners on the IFSC, account and confirm fields drive account checking when
        // focus leaves them.
        ifscCodeInput.setOnFocusChangeListener(new AccountFocusValidator(this));
        accountNoInput.setOnFocusChangeListener(new PayeeFocusValidator(this));
        confirmAccountNoInput.setOnFocusChangeListener(new ValidateFocusListener(this));
        paymentModeDropDown.setOnItemClickListener(new AddressItemClickListener(this));
        fromAddressDropDown.setOnItemClickListener(new SpinnerItemClickListener(this));
        ifscSpinner.setOnItemSelectedListener(new BankSpinnerSelectedListener(this));
        iinSpinner.setOnItemSelectedListener(new IfscSpinnerSelectedListener(this));
        iinAadharInput.addTextChangedListener(new IinPrefixTextWatcher(this));
        amountInput.setOnFocusChangeListener(new AmountFocusListener(this));
        selfAmountInput.setOnFocusChangeListener(new SecondAmountFocusListener(this));
        schedulePayInput.setOnClickListener(new ShowDatePickerListener(this));
        validatePayeeButton.setOnClickListener(new RefreshClickListener(this));
        selfTransferButton.setOnClickListener(new GetAccountsClickListener(this));
        scanPayeeButton.setOnClickListener(new OpenDestinationClickListener(this));
        contactBookImage.setOnClickListener(new ContactPickClickListener(this));
        favouriteListView.setOnItemClickListener(new UpiSuggestionClickListener(this));
        // The fragment itself watches the UPI number field; its onTextChanged clears the check on
        // every edit.
        upiNumberInput.addTextChangedListener(this);
        verifyUpiNumberView.setOnClickListener(new UpiVerifyClickListener(this));
        addFavouriteUpiBox.setOnClickListener(new FavouriteToggleClickListener(this));
        sendMoneyButton.setOnClickListener(new ProceedClickListener(this));

        // The filter from AppConfig limits what can be typed into the amount field.
        amountInput.setFilters(new InputFilter[]{AppConfig.createTextFilter()});

        AppUtils.log("NPCI", "Emd of InitCallback");

        // Runs before the flows below, so payerAddress is already set when their dialogs are
        // opened from cached addresses.
        loadPaymentAddresses();

        // With no cmid, the FAV flow opens the add-payee dialog with the stored address. With a
        // cmid, it switches to UPI number mode and shows the favourite as already verified.
        if (getArguments().getString("flow").equalsIgnoreCase("FAV")) {
            // A null or empty cmid means a new favourite is being added.
            if (getArguments().getString("cmid") == null || getArguments().getString("cmid").isEmpty()) {
                // Add new Favourite
                AutoCompleteTextView autoCompleteTextView = paymentModeDropDown;
                autoCompleteTextView.setText(autoCompleteTextView.getAdapter().getItem(0).toString(), false);
                onPaymentModeSelected(0);
                AddPayeeDialog addPayeeDialog = new AddPayeeDialog();
                addPayeeDialog.setTargetFragment(this, 0);
                FragmentManager fragmentManager = getFragmentManager();
                Bundle bundle = new Bundle();
                bundle.putString("ScannedPayee", getArguments().getString("Address"));
                bundle.putString("selectedPayerAddress", payerAddress);
                addPayeeDialog.setArguments(bundle);
                addPayeeDialog.show(fragmentManager, "Dialog Fragment");
            } else {
                // Load from Favorite
                AutoCompleteTextView autoCompleteTextView = paymentModeDropDown;
                // The labels are taken from the drop-down's adapter, which holds paymentModeLabels
                // in the same order.
                autoCompleteTextView.setText(autoCompleteTextView.getAdapter().getItem(1).toString(), false);
                onPaymentModeSelected(1);
                upiNumberInput.setText(getArguments().getString("cmid", ""));
                verifiedUpiPayee = new NumberListItem();
                verifiedUpiPayee.address = getArguments().getString("Address", "");
                verifiedUpiPayee.cmid = getArguments().getString("cmid", "");
                verifiedUpiPayee.name = getArguments().getString("Name", "");
                favouriteListView.setVisibility(View.GONE);
                verifiedUpiDetailsLayout.setVisibility(View.VISIBLE);
                verifiedUpiNoView.setText(verifiedUpiPayee.cmid);
                verifiedNameView.setText(verifiedUpiPayee.name);
                verifiedUpiIdView.setText(verifiedUpiPayee.address);
                // The watcher is removed while the text is set, because onTextChanged would wipe
                // the verified details just filled in.
                upiNumberInput.removeTextChangedListener(this);
                upiNumberInput.setText(verifiedUpiPayee.cmid);
                upiNumberInput.addTextChangedListener(this);
                contactBookImage.setImageResource(R.drawable.ic_tick_green_solid);
                contactBookImage.setEnabled(false);
                // The payee counts as verified without a server call, since the favourite already
                // holds its address and cmid.
                upiNumberVerified = true;
                updateFavouriteCheckbox();
                amountInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(amountInput, InputMethodManager.SHOW_IMPLICIT);
            }
        }

        // Repeats an earlier payment: the stored mode decides which fields are filled from the
        // arguments. A missing or PAYMENTADDRESS mode opens the add-payee dialog with the stored
        // address and amount.
        if (getArguments().getString("flow").equalsIgnoreCase("REPEAT")) {
            isRepeatFlow = true;
            // This value is overwritten by onPaymentModeSelected, which derives the mode from the
            // chosen label.
            paymentMode = getArguments().getString("PaymentMode", "");
            // An empty mode is treated the same as PAYMENTADDRESS.
            if (getArguments().getString("PaymentMode", "").isEmpty() || getArguments().getString("PaymentMode", "").equalsIgnoreCase("PAYMENTADDRESS")) {
                AutoCompleteTextView autoCompleteTextView = paymentModeDropDown;
                autoCompleteTextView.setText(autoCompleteTextView.getAdapter().getItem(0).toString(), false);
                onPaymentModeSelected(0);
                AddPayeeDialog addPayeeDialog = new AddPayeeDialog();
                addPayeeDialog.setTargetFragment(this, 0);
                FragmentManager fragmentManager = getFragmentManager();
                Bundle bundle = new Bundle();
                bundle.putString("ScannedPayee", getArguments().getString("Address"));
                bundle.putString("ScannedAmount", getArguments().getString("Amount"));
                bundle.putString("selectedPayerAddress", payerAddress);
                addPayeeDialog.setArguments(bundle);
                addPayeeDialog.show(fragmentManager, "Dialog Fragment");

            } else if (getArguments().getString("PaymentMode", "").equalsIgnoreCase("UPINUMBER")) {
                AutoCompleteTextView autoCompleteTextView = paymentModeDropDown;
                autoCompleteTextView.setText(autoCompleteTextView.getAdapter().getItem(1).toString(), false);
                onPaymentModeSelected(1);
                // The fields are filled after onPaymentModeSelected, since that call clears the
                // form when there is no QR.
                upiNumberInput.setText(getArguments().getString("upiNumber", ""));
                amountInput.setText(getArguments().getString("Amount", ""));
                remarkInput.setText(getArguments().getString("Remark", ""));

            } else if (getArguments().getString("PaymentMode", "").equalsIgnoreCase("MOBILE")) {
                AutoCompleteTextView autoCompleteTextView = paymentModeDropDown;
                autoCompleteTextView.setText(autoCompleteTextView.getAdapter().getItem(2).toString(), false);
                onPaymentModeSelected(2);
                mobileNoInput.setText(getArguments().getString("mobileNo", ""));
                mmidInput.setText(getArguments().getString("mmid", ""));
                payeeNameInput.setText(getArguments().getString("payeeName", ""));
                amountInput.setText(getArguments().getString("Amount", ""));
                remarkInput.setText(getArguments().getString("Remark", ""));

            } else if (getArguments().getString("PaymentMode", "").equalsIgnoreCase("ACCOUNT")) {
                AutoCompleteTextView autoCompleteTextView = paymentModeDropDown;
                autoCompleteTextView.setText(autoCompleteTextView.getAdapter().getItem(3).toString(), false);
                // The bank code is set before onPaymentModeSelected so populateBankSpinner can
                // select that bank; the stored IFSC must have at least four characters.
                repeatBankCode = getArguments().getString("ifsc", "").substring(0, 4);
                repeatIfscSuffix = getArguments().getString("ifsc", "").substring(4);
                // In account mode this call either fills the spinner at once or fetches the bank
                // list first.
                onPaymentModeSelected(3);
                amountInput.setText(getArguments().getString("Amount", ""));
                remarkInput.setText(getArguments().getString("Remark", ""));
                ifscCodeInput.setText(repeatIfscSuffix);
                accountNoInput.setText(getArguments().getString("accountNo", ""));
                confirmAccountNoInput.setText(getArguments().getString("accountNo", ""));
                // A ResendCountDownTimer bound to this fragment is started after the account
                // fields are filled.
                new ResendCountDownTimer(this).start();
            }
        }

        // Parses the QR text passed in. A gallery QR with an amount above 2000 shows the error
        // dialog; any other parsed QR goes to validateQrSignature. A missing or unparsable QR, or
        // any exception, resets the form with an error toast.
        if (getArguments().getString("flow").equalsIgnoreCase("QRPAY")) {
            String qrStringFromBundle = getArguments().getString("qrString");
            // getBoolean gives false when the key is absent.
            qrFromGallery = getArguments().getBoolean("qrFromGallery");
            try {
                qrData = null;
                resetQrFields();
                if (qrStringFromBundle != null) {
                    String qrString = qrStringFromBundle.trim();
                    qrData = UpiQrParser.parseQr(getContext(), qrString);
                    if (qrData != null) {
                        MediaPlayer mPlayer = MediaPlayer.create(getActivity(), R.raw.upi_mogo_three_sec);
                        mPlayer.start();
                        mPlayer.setOnCompletionListener(new StopPlayerCompletionListener());
                        // An empty amount skips the check, so only a parsed amount such as 2500.0
                        // triggers the error.
                        if (qrFromGallery && !qrData.amount.isEmpty() && Double.parseDouble(qrData.amount) > 2000.0) {
                            AppUtils.showConfirmationDialog(getContext(), "QR Code Error", getString(R.string.gallery_qr), "", "OK", "",
                                    new PaymentCallbackB(this));
                        } else {
                            // The signature and the trimmed raw text go to the server; the fields
                            // are filled only from the reply.
                            validateQrSignature(qrData.sign, qrStringFromBundle.trim());
                        }
                    } else {
                        resetQrFields();
                        Toast.makeText(getContext(), getString(R.string.msg_qr_parsing_problem), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    resetQrFields();
                    Toast.makeText(getContext(), getString(R.string.msg_qr_parsing_problem), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception exception) {
                resetQrFields();
                Toast.makeText(getContext(), getString(R.string.msg_qr_parsing_problem), Toast.LENGTH_SHORT).show();
            }
        }

        // The Self flow simulates a tap on the self transfer button.
        if (getArguments().getString("flow").equalsIgnoreCase("Self")) {
            selfTransferButton.performClick();
        }

        return rootView;
    }

    /**
     * Releases the static date field when this fragment's view is destroyed.
     */
    @Override
    public final void onDestroyView() {
        // Compared by reference, so another instance's field is left alone.
        if (rootView != null && schedulePayInput == rootView.findViewById(R.id.txtSchedulePay)) {
            schedulePayInput = null;
        }
        super.onDestroyView();
    }

    /**
     * Clearing both holders means the next fragment starts in the normal flow, not the external
     * session.
     */
    @Override
    public final void onDestroy() {
        if (AppSession.instance != null) {
            AppSession.instance = null;
        }

        if (SingletonHolder2.instance != null) {
            SingletonHolder2.instance = null;
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_add) {
            addPayee();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Nothing runs when the result array is null or empty.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults != null && grantResults.length > 0) {
            switch (requestCode) {
                // Code 109 opens the contact picker, and its result returns to onActivityResult
                // with request code 111.
                case 109: {
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(intent, contactPickRequestCode);
                    break;
                }
                default:
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    break;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Any edit of the UPI number cancels its check: the verified panel is hidden, the contact
     * button comes back, and the favourite box is unchecked. With favourites loaded, the list is
     * filtered by the typed text and shown only while the field has text.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The check is cleared even when the text is set in code, unless the watcher was removed
        // first, as in the FAV flow.
        verifiedUpiDetailsLayout.setVisibility(View.GONE);
        verifiedNameView.setText("");
        verifiedUpiIdView.setText("");
        verifiedUpiNoView.setText("");
        contactBookImage.setImageResource(R.drawable.ic_contacts_book);
        contactBookImage.setEnabled(true);
        upiNumberVerified = false;
        addFavouriteUpiBox.setChecked(false);
        upiNumberInput.setTextColor(getResources().getColor(R.color.upi_colorprimarydark));
        // The filtering and list display need the favourites to have loaded.
        if (favouriteAdapter != null) {
            favouriteAdapter.filterByUpiNumber(upiNumberInput.getText().toString());
            addFavouriteUpiBox.setVisibility(View.GONE);
            addFavouriteUpiBox.setChecked(false);
            // An empty field hides the suggestions; otherwise the list is shown and resized to its
            // filtered rows.
            if (upiNumberInput.getText().length() <= 0) {
                favouriteListView.setVisibility(View.GONE);
            } else {
                favouriteListView.setVisibility(View.VISIBLE);
                adjustListHeight(favouriteListView);
            }
        }
    }

    /**
     * Builds and sends the fund transfer once the credential flow returns credData, credKi and
     * credCode. Nothing is sent unless AppConfig.enabled is set, and any exception while
     * building the request is swallowed.
     */
    @Override
    public final void onCredentialResult(String generatedTxnId, String credData, String credKi, String credCode,
                                         String credType, String credSubType) {

        AppUtils.log("NPCI", "Cred Data Received");
        // The flag in AppConfig decides whether a transfer is built at all.
        if (AppConfig.enabled) {
            try {
                JSONObject clientRequestParameter = new JSONObject();
                clientRequestParameter.put("action", "FundTransfer");
                clientRequestParameter.put("subAction", "FundsTransfer");
                clientRequestParameter.put("entityID", "centralbank");

                // A txnId from a QR or session is kept; otherwise the id from the credential flow
                // is used.
                if (txnId == null || txnId.equals("") || txnId.equalsIgnoreCase("null")) {
                    txnId = generatedTxnId;
                }
                JSONObject inputParameter = new JSONObject();
                inputParameter.put("entityID", "centralbank");
                // The reference falls back to the generated id, and the URL to a fixed default,
                // when empty or the text "null".
                inputParameter.put("refID", refId != null && !refId.equals("") && !refId.equalsIgnoreCase("null")
                        ? refId : generatedTxnId);
                inputParameter.put("refUrl", refUrl != null && !refUrl.equals("") && !refUrl.equalsIgnoreCase("null")
                        ? refUrl : "http://www.bank.example");
                inputParameter.put("payerName", AppPrefs.getInstance().getPayerName());
                inputParameter.put("txnType", "PAY");
                inputParameter.put("addressType", "ACCOUNT");
                inputParameter.put("credType", "PIN");
                inputParameter.put("credSubType", "MPIN");
                inputParameter.put("credData", credData);
                inputParameter.put("credKi", credKi);
                inputParameter.put("credCode", credCode);
                // Empty values fall back to "00" here as well.
                inputParameter.put("initiationMode", initiationMode.isEmpty() ? "00" : initiationMode);
                inputParameter.put("purpose", !purposeCode.isEmpty() ? purposeCode : "00");
                inputParameter.put("mobileNo", mobileNumber);
                inputParameter.put("payerAddr", payerAddress);
                inputParameter.put("txnID", txnId);
                inputParameter.put("txnNote", txnNote);
                // A UPI number payment is sent with the PAYMENTADDRESS pay mode, using the address
                // from the verified payee.
                if (paymentMode.equalsIgnoreCase("UPINUMBER")) {
                    inputParameter.put("payMode", "PAYMENTADDRESS");
                } else {
                    inputParameter.put("payMode", paymentMode);
                }
                // The GST block reads qrData directly, so it relies on gstBreakUp being "Y" only
                // after handleQrData has set qrData.
                if (gstBreakUp.equalsIgnoreCase("Y")) {
                    JSONObject qrDetail = new JSONObject();
                    inputParameter.put("gstBreakUp", gstBreakUp);
                    inputParameter.put("consentFlag", gstConsentBox.isChecked() ? "Y" : "N");
                    inputParameter.put("gstIn", gstIn);
                    inputParameter.put("mtid", merchantTerminalId);
                    inputParameter.put("msid", merchantStoreId);
                    inputParameter.put("mid", merchantId);
                    inputParameter.put("pincode", merchantPincode);
                    inputParameter.put("tier", merchantTier);
                    if (gstSplit != null) {
                        JSONObject gstSplitData = new JSONObject();
                        gstSplitData.put("cgst", gstSplit.cgst);
                        gstSplitData.put("sgst", gstSplit.sgst);
                        gstSplitData.put("cess", gstSplit.cess);
                        gstSplitData.put("igst", gstSplit.igst);
                        gstSplitData.put("gst", gstSplit.gst);
                        gstSplitData.put("gstincentive", gstSplit.gstIncentive);
                        gstSplitData.put("gstpct", gstSplit.gstPct);
                        inputParameter.put("splitAmount", gstSplitData);
                    }
                    JSONObject invoiceDetail = new JSONObject();
                    invoiceDetail.put("invoiceNo", invoiceNo);
                    invoiceDetail.put("invoiceDate", invoiceDate);
                    invoiceDetail.put("invoiceName", invoiceName);
                    inputParameter.put("invoiceDetail", invoiceDetail);
                    // The QR details are copied from qrData rather than from the fields saved in
                    // handleQrData.
                    qrDetail.put("qrMedium", qrData.qrMedium);
                    qrDetail.put("qrTs", qrData.qrTs);
                    qrDetail.put("qrExpire", qrData.qrExpire);
                    qrDetail.put("qVer", qrData.version);
                    inputParameter.put("qrDetail", qrDetail);
                }

                JSONArray payeeDetails = new JSONArray();

                // In payment address mode, transferArgs must hold three lists of the same length,
                // ePayeeAddress, ePayeeName and eAmount, read at the same index for each payee.
                if ("PAYMENTADDRESS".equals(paymentMode)) {
                    // Two decimals with US symbols, so the decimal separator is a point in every
                    // locale: 25.5 becomes "25.50".
                    NumberFormat formatter = new DecimalFormat("###########0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    double totalAmount = 0.0;
                    // Amounts "100" and "25.5" give payee amounts "100.00" and "25.50" and a total
                    // of 125.5.
                    for (int i = 0; i < transferArgs.getStringArrayList("ePayeeAddress").size(); i++) {
                        JSONObject payeeDetail = new JSONObject();
                        AppUtils.log("NPCI", "Address : " + transferArgs.getStringArrayList("ePayeeAddress").get(i));
                        AppUtils.log("NPCI", "Amount : " + transferArgs.getStringArrayList("eAmount").get(i));
                        payeeDetail.put("payeeAddr", transferArgs.getStringArrayList("ePayeeAddress").get(i));
                        payeeDetail.put("payeeName", transferArgs.getStringArrayList("ePayeeName").get(i));
                        AppUtils.log("NPCI", "PayeeCode: " + payeeCode);
                        payeeDetail.put("payeeCode", payeeCode);
                        payeeDetail.put("txnAmount", "" + formatter.format(Double.parseDouble(transferArgs.getStringArrayList("eAmount").get(i))));
                        payeeDetails.put(payeeDetail);
                        totalAmount += Double.parseDouble(transferArgs.getStringArrayList("eAmount").get(i));
                    }
                    // The total is formatted the same way, so 125.5 is sent as "125.50".
                    txnAmount = "" + totalAmount;
                    inputParameter.put("txnAmount", "" + formatter.format(Double.parseDouble(txnAmount)));

                    // With tips enabled on a GST QR, the tip is the total minus the QR amount:
                    // 125.5 − 100 gives "25.5", sent unformatted.
                    if (gstBreakUp.equalsIgnoreCase("Y") && qrData != null && qrData.enTips.equalsIgnoreCase("Y")) {
                        inputParameter.put("enTip", "" + (totalAmount - Double.parseDouble(qrData.amount)));
                    }

                } else {
                    // The other modes send a single payee, whose identifiers come from fields set
                    // before the credential flow started.
                    JSONObject payeeDetail = new JSONObject();
                    AppUtils.log("NPCI", "PayeeCode: " + payeeCode);
                    payeeDetail.put("payeeCode", payeeCode);
                    if ("AADHAAR".equals(paymentMode)) {
                        payeeDetail.put("uid", aadhaarNumber);
                    } else if ("MOBILE".equals(paymentMode)) {
                        payeeDetail.put("mmid", payeeMmid);
                        payeeDetail.put("mobile", payeeMobile);
                    } else if ("ACCOUNT".equals(paymentMode)) {
                        payeeDetail.put("accNum", payeeAccountNumber);
                        payeeDetail.put("ifsc", payeeIfsc);
                    } else if ("RUPAY".equals(paymentMode)) {
                        payeeDetail.put("cardNum", rupayCardNumber);
                    } else if ("IIN_AADHAAR".equals(paymentMode)) {
                        payeeDetail.put("iin", iinNumber);
                        payeeDetail.put("uid", aadhaarNumber);
                    } else if ("UPINUMBER".equals(paymentMode)) {
                        payeeDetail.put("payeeAddr", verifiedUpiPayee.address);
                        payeeDetail.put("payeeCmid", verifiedUpiPayee.cmid);
                    }
                    // txnAmount is sent as stored, for both the request and the payee.
                    inputParameter.put("txnAmount", txnAmount);
                    payeeDetail.put("payeeName", payeeName);
                    payeeDetail.put("txnAmount", txnAmount);
                    payeeDetails.put(payeeDetail);
                }
                inputParameter.put("payeeDetails", payeeDetails);
                JSONObject device = new JSONObject();
                device.put("mobileNo", mobileNumber);
                String lat = AppPrefs.getInstance().getString("GHJ");
                String lng = AppPrefs.getInstance().getString("ASD");
                // Here the location is the value stored under "VBN", whereas verifyVpa works it
                // out from the coordinates.
                String location = AppPrefs.getInstance().getString("VBN");
                device.put("lng", lng);
                device.put("lat", lat);
                device.put("location", location);
                device.put("ip", LocationTracker.getIpAddress());
                device.put("deviceID", sessionToken);
                device.put("os", "Android " + Build.VERSION.RELEASE);
                device.put("app", "com.zaltelin.centralbankupi");
                device.put("capability", "5200000200010004000639292929292");
                inputParameter.put("device", device);
                clientRequestParameter.put("inputParam", inputParameter);
                // Stored before the request runs, so the sendMoneyService branch can read it from
                // the reply.
                sendMoneyRequest = clientRequestParameter;
                requestType = "sendMoneyService";
                AppUtils.log("NPCI", "Send money request prepared");
                // The reply is handled in the sendMoneyService branch of onResponse.
                new ServerRequestTask(
                        getActivity(),
                        this,
                        clientRequestParameter,
                        getString(R.string.msg_sending_money),
                        true).execute(new String[0]);
            } catch (Exception exception) {
            }
        }
    }
}
