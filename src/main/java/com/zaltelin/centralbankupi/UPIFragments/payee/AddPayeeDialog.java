/*
 * Shows a dialog for choosing, checking and confirming a payee payment address, and also for
 * managing favourite and blocked payees, depending on the "TYPE" argument. A null type is a send
 * flow with a favourites drop-down, "FAVOURITE" offers removal, "BLOCKED" offers unblocking,
 * "Scanned" fills the fields from scan arguments and checks the address at once, and any other
 * type adds a favourite. Every server call goes through ServerRequestTask or FavouritesApi with
 * this dialog as listener, and it first stores a key in pendingAction so that onResponse can pick
 * the matching branch. Results go back to the target fragment through PayeeConfirmListener, so the
 * target must implement that interface.
 */
package com.zaltelin.centralbankupi.UPIFragments.payee;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppConfig;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.location.LocationTracker;
import com.zaltelin.centralbankupi.Utils.validation.FieldValidator;
import com.zaltelin.centralbankupi.Utils.validation.InputValidator;
import com.zaltelin.centralbankupi.Utils.validation.rules.AddressFormatRule;
import com.zaltelin.centralbankupi.Utils.validation.rules.AmountLimitRule;
import com.zaltelin.centralbankupi.Utils.validation.rules.AmountPrecisionRule;
import com.zaltelin.centralbankupi.Utils.validation.rules.AmountRule;
import com.zaltelin.centralbankupi.Utils.validation.rules.RequiredFieldRule;
import com.zaltelin.centralbankupi.adapters.FavouritePayeeAdapter;
import com.zaltelin.centralbankupi.payments.FavouritesApi;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;
import com.zaltelin.centralbankupi.session.AppSession;
import com.zaltelin.centralbankupi.session.BankRegistry;
import com.zaltelin.centralbankupi.session.SingletonHolder2;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own listener for address-field edits, button and checkbox clicks, favourite-row
 * clicks and server responses, so all of those callbacks share the fields below.
 */
public class AddPayeeDialog extends DialogFragment
    implements AdapterView.OnItemClickListener, TextWatcher, View.OnClickListener, ServerRequestTask.ResponseListener {

    public EditText payeeNameInput;
    public EditText payeeAddressInput;
    public EditText amountInput;
    public EditText tipAmountInput;
    public TextInputLayout tipLayout;
    public TextView minAmountView;

    public Button submitButton;
    public Button cancelButton;
    public Button removeButton;
    public Button unblockButton;

    public ListView favouriteListView;
    public CheckBox favouriteCheckBox;
    /**
     * Raw list taken from BankRegistry and passed to the adapter; it is replaced each time
     * favourites are loaded.
     */
    public ArrayList favouriteList;
    public FavouritePayeeAdapter favouriteAdapter;
    public View rootView;

    /**
     * Built by setupValidators; validate() gates the submit path in onClick once the address is
     * verified or holds no "@".
     */
    public InputValidator addressValidator;
    /**
     * Becomes true only after a successful ValidateAddress response or when scan arguments supply
     * a name; every edit of the address field sets it back to false, and onClick uses it to choose
     * between verifying and proceeding.
     */
    public boolean addressVerified = false;
    /**
     * Set only when scan arguments carry a name; afterwards verifyAddress returns at once and the
     * favourites drop-down stays hidden while typing.
     */
    public boolean scannedFlowStarted = false;
    /**
     * Holds the key of the most recently started request; onResponse compares it against fixed
     * strings, so it must be set before each request is executed.
     */
    public String pendingAction;
    /**
     * onStart runs each time the dialog becomes visible, so this flag limits view lookup and mode
     * setup to the first call.
     */
    public boolean firstStart = true;
    public TextView titleView;
    public String mobileNumber;
    public String deviceId;
    public String payeeType;
    /**
     * Both limits keep these starting values unless the scanned branch of onStart overwrites them;
     * validateAndSubmit and onClick compare against these exact numbers to tell whether any limit
     * was set.
     */
    public double maxAmount = -1211;
    public double minAmount = -1212;
    /**
     * Static, so it is shared by every instance; onCreate resets it, the favourite checkbox sets
     * it, and refreshFavouriteState clears it for payees that are already favourites.
     */
    public static boolean favouriteAdded = false;
    /**
     * Sent to the listener on confirm; a ValidateAddress response replaces it with its CODE value.
     */
    public String responseCode = "0000";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the shared flag so that a checkbox action in an earlier dialog does not switch on
        // the extra amount check in this one.
        favouriteAdded = false;
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppDialogTheme);
        // Back presses and outside taps do not close the dialog; only the buttons and some server
        // responses call dismiss.
        this.setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; all view lookups wait until onStart, which reads from this
        // stored root.
        this.rootView = inflater.inflate(R.layout.dialog_add_payee, container, false);
        try {
            Log.d("DEVLOG", "Extream Painahdgjaghdjkasjdhahsdjafsd");
        } catch (Exception ex) {
        }
        return this.rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if(this.firstStart) {
            // The mobile number read here goes into every request body that this dialog builds.
            this.mobileNumber = AppPrefs.getInstance().getEncrypted("FGH");
            AppPrefs.getInstance().getEncryptedPair();
            this.deviceId = AppPrefs.getInstance().getAndroidId();


            titleView = rootView.findViewById(R.id.txtAddPayeetxt);
            this.payeeNameInput = this.rootView.findViewById(R.id.txtPayeeName);

            minAmountView = rootView.findViewById(R.id.txtMinAmount);
            this.tipLayout = rootView.findViewById(R.id.tipView);

            this.amountInput = this.rootView.findViewById(R.id.txtAmount);
            this.tipAmountInput = this.rootView.findViewById(R.id.txtTipAmount);

            this.payeeAddressInput =  this.rootView.findViewById(R.id.txtPayeeAddress);
            this.submitButton = this.rootView.findViewById(R.id.btnAddPayeeSubmit);
            this.cancelButton = this.rootView.findViewById(R.id.btnCancel);
            this.removeButton = this.rootView.findViewById(R.id.btnRemove);
            this.unblockButton = this.rootView.findViewById(R.id.btnUnblock);

            this.favouriteCheckBox = this.rootView.findViewById(R.id.chkAddFav);
            this.favouriteListView = this.rootView.findViewById(R.id.lvFavList);
            // The name field can never be typed into; it is filled from a verification response, a
            // favourite row or the arguments.
            this.payeeNameInput.setEnabled(false);

            this.favouriteListView.setVisibility(View.GONE);
            this.favouriteCheckBox.setVisibility(View.GONE);
            minAmountView.setVisibility(View.GONE);

            // payeeType is read only a few lines below, so at this point it is still null and this
            // first build always includes the amount rules; the add-favourite branch later
            // rebuilds the validator without them.
            setupValidators();
            // Any change to the address, including setText calls in this class, passes through
            // onTextChanged, which clears verification and filters the favourites list.
            this.payeeAddressInput.addTextChangedListener(this);

            this.amountInput.setFilters(new InputFilter[]{ AppConfig.createTextFilter() });
            this.tipAmountInput.setFilters(new InputFilter[]{ AppConfig.createTextFilter() });

            // Every button and the checkbox share onClick, which switches on the view id.
            this.submitButton.setOnClickListener((View.OnClickListener) this);
            unblockButton.setOnClickListener(this);
            this.cancelButton.setOnClickListener((View.OnClickListener) this);
            this.removeButton.setOnClickListener((View.OnClickListener) this);
            this.favouriteCheckBox.setOnClickListener((View.OnClickListener) this);
            this.payeeAddressInput.setOnFocusChangeListener(new VpaFocusListener(this));
            // Arguments must be set before the dialog is shown; this and nearly every branch below
            // read them without a null check.
            this.payeeType = getArguments().getString("TYPE");
            favouriteCheckBox.setVisibility(View.GONE);
            // Null type: send flow with favourites available for lookup and an amount field.
            if(this.payeeType == null){
                loadFavourites();
                amountInput.setVisibility(View.VISIBLE);

                // Setting the text here calls onTextChanged, which resets addressVerified and may
                // show the drop-down if favourites are already loaded.
                if(getArguments().getString("ScannedPayee") != null){
                    payeeAddressInput.setText(getArguments().getString("ScannedPayee"));
                }
                if(getArguments().getString("ScannedAmount") != null){
                    String amount = getArguments().getString("ScannedAmount");
                    // When a scanned amount is given, focus moves to the amount field before it is
                    // filled.
                    amountInput.requestFocus();
                    amountInput.setText((amount));
                }

                payeeAddressInput.setEnabled(true);
                // The button reads verify until a successful ValidateAddress response changes it
                // to proceed.
                submitButton.setText(getString(R.string.btn_verify));
                payeeNameInput.setVisibility(View.GONE);
                submitButton.setVisibility(View.VISIBLE);
                removeButton.setVisibility(View.GONE);
                unblockButton.setVisibility(View.GONE);

            } else if(this.payeeType.equals("FAVOURITE")){
                // Favourite mode is read-only: the address is locked, the amount is hidden and
                // only removal is offered.
                String payeeName = getArguments().getString("Name");
                String payeeAddress = "";

                // A non-empty "cmid" argument is shown in place of the address with its own hint;
                // btnRemove checks the same argument to choose the parameter position for the
                // delete call.
                if(getArguments().getString("cmid") != null && !getArguments().getString("cmid").isEmpty()) {
                    payeeAddress = getArguments().getString("cmid");
                    payeeAddressInput.setHint(getString(R.string.str_payee_upi_number));
                } else {
                    payeeAddressInput.setHint(getString(R.string.hint_payee_address));
                    payeeAddress = getArguments().getString("Address");
                }

                payeeAddressInput.setText(payeeAddress);
                payeeNameInput.setText(AppUtils.stripSpecialCharacters(payeeName));
                payeeAddressInput.setEnabled(false);
                titleView.setText(getResources().getString(R.string.title_favourites));
                amountInput.setVisibility(View.GONE);
                removeButton.setVisibility(View.VISIBLE);
                unblockButton.setVisibility(View.GONE);
                submitButton.setVisibility(View.GONE);
            } else if(this.payeeType.equals("BLOCKED")){
                // Blocked mode shows the stored name and address and only offers unblocking.
                String payeeName = getArguments().getString("Name");
                String payeeAddress = getArguments().getString("Address");
                payeeAddressInput.setText(payeeAddress);
                payeeNameInput.setText(AppUtils.stripSpecialCharacters(payeeName));
                payeeAddressInput.setEnabled(false);
                titleView.setText(getResources().getString(R.string.title_blocekd));
                amountInput.setVisibility(View.GONE);
                removeButton.setVisibility(View.GONE);
                unblockButton.setVisibility(View.VISIBLE);
                submitButton.setVisibility(View.GONE);
            } else if ("Scanned".equals(this.payeeType)){
                // Scanned mode sends ValidateAddress right away, using the scanned address and
                // name from the arguments rather than from the fields.
                try {
                    // Create the request
                    JSONObject request = new JSONObject();
                    request.put("action", "PSPService");
                    request.put("subAction", "ValidateAddress");
                    request.put("entityID", "centralbank");

                    JSONObject sendRequest = new JSONObject();
                    sendRequest.put("entityID", "centralbank");
                    sendRequest.put("mobileNo", mobileNumber);
                    sendRequest.put("refID", "1234");
                    sendRequest.put("refUrl", "http://www.refsite.example");
                    // payeeType is "Scanned" in this branch, so the payer address comes from the
                    // "selectedPayerAddress" argument.
                    String selectedPayer = this.payeeType==null? SendMoneyFragment.payerAddress : getArguments().getString("selectedPayerAddress");
                    sendRequest.put("payerAddr", selectedPayer);
                    sendRequest.put("txnNote", "Send request");
                    sendRequest.put("payerName", AppPrefs.getInstance().getEncryptedPair());

                    String txnId = AppUtils.generateRandomId();
                    // Builds the transaction id as a fixed prefix plus the random id with hyphens
                    // removed; for example a random id "ab-12-cd" becomes the prefix followed by
                    // "ab12cd".
                    sendRequest.put("txnID", "CBI".toUpperCase() + txnId.replaceAll("-", ""));

                    JSONArray payees = new JSONArray();
                    JSONObject payee = new JSONObject();
                    payee.put("payeeAddr", getArguments().getString("ScannedPayee"));
                    payee.put("payeeName", getArguments().getString("ScannedName"));
                    payees.put(payee);
                    // org.json put replaces the value under an existing key, so this single payee
                    // object is later swapped for the payees array at the "payeeDetails" key.
                    sendRequest.put("payeeDetails", payee);

                    // Two stored preference values serve as latitude and longitude, both sent raw
                    // and resolved into a locality for the device block.
                    String lat = AppPrefs.getInstance().getEncrypted("GHJ");
                    String lng = AppPrefs.getInstance().getEncrypted("ASD");
                    AppPrefs.getInstance().getEncrypted("VBN");

                    JSONObject device = new JSONObject();
                    device.put("mobileNo", mobileNumber);
                    device.put("lng", lng);
                    device.put("lat", lat);
                    device.put("location", AppUtils.getLocalityFromCoordinates(getContext(), lat, lng));
                    device.put("ip", LocationTracker.getIpAddress());
                    device.put("deviceID", this.deviceId);
                    device.put("os", "Android " + Build.VERSION.RELEASE);
                    device.put("app", "com.zaltelin.centralbankupi");
                    device.put("capability", "5200000200010004000639292929292");
                    sendRequest.put("device", device);

                    // put stores the sendRequest object itself, so the array written to it on the
                    // next line still shows up inside request when it is sent.
                    request.put("inputParam", sendRequest);
                    sendRequest.put("payeeDetails", payees);

                    // Set before execute so that the response is handled by the ValidateAddress
                    // branch of onResponse.
                    pendingAction = "ValidateAddress";
                    ServerRequestTask asyncTask = new ServerRequestTask(getActivity(), this, request, getString(R.string.msg_verifying_payment_address), true);
                    asyncTask.execute();
                } catch (Exception e) {
                }
                // The view setup below runs whether or not building the request threw, since that
                // exception is caught and ignored.
                amountInput.setVisibility(View.VISIBLE);
                payeeAddressInput.setEnabled(true);
                submitButton.setText(getString(R.string.btn_verify));
                payeeNameInput.setVisibility(View.GONE);
                submitButton.setVisibility(View.VISIBLE);
                removeButton.setVisibility(View.GONE);
                unblockButton.setVisibility(View.GONE);
                String payee = getArguments().getString("ScannedPayee");
                String amt = getArguments().getString("ScannedAmount");
                String min_amt = getArguments().getString("ScannedMinAmount");
                String name = getArguments().getString("ScannedName");
                // A missing tip flag counts as "N"; only "Y", in any letter case, shows the tip
                // field and attaches a watcher that is given the scanned amount.
                String isTipEnabled = getArguments().getString("ScannedTip") != null? getArguments().getString("ScannedTip") : "N";

                if(isTipEnabled.equalsIgnoreCase("Y")) {
                    tipLayout.setVisibility(View.VISIBLE);
                    tipAmountInput.addTextChangedListener(new AmountTextWatcher(this, amt));
                } else {
                    tipLayout.setVisibility(View.GONE);
                }

                // Null, empty and the literal text "null" all count as no address; a real scanned
                // address is filled in and locked.
                if (payee != null && !payee.equals("") && !payee.equalsIgnoreCase("null")) {
                    payeeAddressInput.setEnabled(false);
                    payeeAddressInput.setText(payee);
                }

                if(AppSession.activeMandate == null || SingletonHolder2.instance == null) {
                    if(!"Scanned".equals(this.payeeType)) {
                        loadFavourites();
                    }
                }
                // A usable scanned name is trusted at once: the dialog is marked verified, the
                // button reads proceed, and scannedFlowStarted stops any later verifyAddress call.
                if (name != null && !name.equals("") && !name.equalsIgnoreCase("null")) {
                    payeeNameInput.setText(AppUtils.stripSpecialCharacters(name));
                    payeeNameInput.setVisibility(View.VISIBLE);
                    submitButton.setText(getString(R.string.btn_proceed));
                    addressVerified = true;
                    scannedFlowStarted = true;

                    // Shows the favourite checkbox and locks it if the scanned address is already
                    // stored.
                    refreshFavouriteState();
                }
                try {
                    // A missing or non-numeric amount gives 0, for example null makes parseDouble
                    // throw and the catch sets 0; validateAndSubmit then applies only the minimum.
                    maxAmount = Double.parseDouble(amt);
                } catch (Exception e){maxAmount = 0;}
                try {
                    // An empty minimum becomes "0"; a null minimum makes isEmpty throw, and the
                    // catch also gives 0.
                    minAmount = Double.parseDouble(min_amt.isEmpty() ? "0" : min_amt);
                } catch (Exception e){minAmount = 0;}
                amountInput.requestFocus();
                // Hands both the raw strings and the parsed limits to AppUtils so it can set up
                // the amount field and the minimum-amount label.
                AppUtils.setAmountFieldState(amountInput, amt, maxAmount, minAmountView, min_amt, minAmount, getContext());
            }else{
                // Any other type is the add-favourite flow: the address can be edited, the amount
                // is hidden, and onClick sends the add request once the type is "Add".
                payeeAddressInput.setEnabled(true);
                titleView.setText(getResources().getString(R.string.title_add_favourite));
                removeButton.setVisibility(View.GONE);
                unblockButton.setVisibility(View.GONE);
                amountInput.setVisibility(View.GONE);
                submitButton.setVisibility(View.VISIBLE);
                submitButton.setText(getString(R.string.btn_verify));
                payeeNameInput.setVisibility(View.GONE);
                // Rebuilds the validator now that payeeType is set and is neither null nor
                // "Scanned", so the amount rules from the earlier build are dropped.
                setupValidators();
            }
            // Cleared at the end so that later onStart calls leave the fields as the user left
            // them.
            this.firstStart = false;
        }
    }

    /**
     * If the registry has no list, fetches favourites from the server and fills the adapter in the
     * GetFavourite branch of onResponse; otherwise builds the adapter straight from the registry.
     * Either way the list stays hidden until onTextChanged shows it for typed text.
     */
    public final void loadFavourites() {
        if(!BankRegistry.getInstance().available) {
            pendingAction = "GetFavourite";
            FavouritesApi.fetchFavourites(this);
        } else {
            // The keyboard can only be hidden when the fragment view exists, because its window
            // token is needed.
            if(getView() != null) {
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getView().getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
            }
            favouriteList = BankRegistry.getInstance().copyBanks();
            favouriteAdapter = new FavouritePayeeAdapter(getContext(), favouriteList);
            favouriteListView.setAdapter(favouriteAdapter);
            favouriteListView.setVisibility(View.GONE);
            // Row clicks come back to onItemClick, which copies the chosen favourite into the
            // fields.
            favouriteListView.setOnItemClickListener(AddPayeeDialog.this);
        }
    }

    /**
     * Groups the per-field rules into one InputValidator whose validate() result onClick checks;
     * each call builds a new validator, replacing the last one.
     */
    public final void setupValidators() {
        final FragmentActivity activity = getActivity();

        //Setup Address Validator
        addressValidator = new InputValidator(activity);
        FieldValidator payeeAddrValidator = new FieldValidator(this.payeeAddressInput);
        payeeAddrValidator.addRule(new RequiredFieldRule(activity));
        addressValidator.addField(payeeAddrValidator);

        // The name field is required, so validation fails until verification, a favourite row or a
        // scanned name has filled it.
        FieldValidator payeeNameValidator = new FieldValidator(this.payeeNameInput);
        payeeNameValidator.addRule(new RequiredFieldRule(activity));
        payeeNameValidator.addRule(new AddressFormatRule(activity));
        addressValidator.addField(payeeNameValidator);
        // Amount rules apply only to the two sending modes, null and "Scanned".
        if(payeeType==null || payeeType.equals("Scanned")) {
            FieldValidator amountValidator = new FieldValidator(amountInput);
            amountValidator.addRule(new RequiredFieldRule(activity));
            amountValidator.addRule(new AmountRule(activity));
            amountValidator.addRule(new AmountPrecisionRule(activity));
            amountValidator.addRule(new AmountLimitRule(activity));
            addressValidator.addField(amountValidator);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Runs on each change to the address text, whether typed or set in code, so any address change
     * clears verification and resets the highlight color.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.payeeAddressInput.setTextColor(getResources().getColor(R.color.upi_colorprimarydark));
        addressVerified = false;
        // The adapter exists only after favourites load; until then the drop-down and checkbox are
        // left as they are.
        if(favouriteAdapter != null) {
            favouriteAdapter.filterByAddressOrNickname(this.payeeAddressInput.getText().toString());

            // A changed address may no longer match the stored favourite, so the checkbox is
            // hidden and unchecked until the next verification.
            this.favouriteCheckBox.setVisibility(View.GONE);
            this.favouriteCheckBox.setChecked(false);

            // Shows the drop-down for non-empty text, except in a scanned flow that already has a
            // trusted name.
            if((payeeAddressInput.getText().length() > 0) && ! ("Scanned".equals(this.payeeType) && scannedFlowStarted)){
                this.favouriteListView.setVisibility(View.VISIBLE);
                ListView listView = favouriteListView;
                Adapter adapter = listView.getAdapter();
                if (adapter != null) {

                    // Resize the list to the total height of its items
                    int totalHeight = 0;
                    int count1 = adapter.getCount();
                    for (int i = 0; i < count1; i++) {
                        View listItem = adapter.getView(i, null, favouriteListView);
                        // Measuring with (0, 0) passes unspecified size specs, so each row reports
                        // its natural height.
                        listItem.measure(0, 0);
                        totalHeight += listItem.getMeasuredHeight();
                    }

                    ViewGroup.LayoutParams params = listView.getLayoutParams();
                    params.height = totalHeight + (listView.getDividerHeight() * (count1 - 1));
                    listView.setLayoutParams(params);
                    listView.requestLayout();
                }
            } else {
                this.favouriteListView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {
        // Switches on the id of the clicked view; each case starts one action or one server
        // request.
        switch (v.getId()) {
            case R.id.btnAddPayeeSubmit:
                // Sending to the payer's own address is refused, compared without letter case; the
                // "selectedPayerAddress" argument must be present here, because toString is called
                // on it.
                if(payeeAddressInput.getText().toString().equalsIgnoreCase(getArguments().getString("selectedPayerAddress").toString())){
                    payeeAddressInput.requestFocus();
                    payeeAddressInput.selectAll();
                    payeeAddressInput.setError(getResources().getString(R.string.same_vpa));
                }else {

                    // An unverified address that contains "@" is always verified first; the other
                    // checks run only after verification or for text without "@".
                    if(!addressVerified && payeeAddressInput.getText().toString().contains("@")) {

                        try {
                            Log.d("NPCI", "Calling from 2");
                        } catch (Exception ex) {
                        }

                        verifyAddress();
                    } else if(!this.addressValidator.validate()){
                        Toast.makeText(getContext(), getString(R.string.error_valid_vpa), Toast.LENGTH_SHORT).show();
                    }else{
                        if(payeeType==null || payeeType.equals("Scanned")) {
                            try {
                                try {
                                    Log.d("NPCI", "VPA : " + addressVerified + " " + payeeAddressInput.getText().toString().contains("@"));
                                } catch (Exception ex) {
                                }
                                // Rewrites the amount with exactly two decimals and a US decimal
                                // point, so "12.5" becomes "12.50" and "7" becomes "7.00"; text
                                // that is not a number throws here and ends in the invalid-amount
                                // toast.
                                NumberFormat formatter = new DecimalFormat("###########0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                amountInput.setText(formatter.format(Double.parseDouble(amountInput.getText().toString())) + "");
                                // This extra range check runs only after the favourite checkbox
                                // was ticked in this dialog; when the limits differ and the amount
                                // is outside them it stops here, for example max 100, min 10 and
                                // amount 5 gives the between error.
                                if (AddPayeeDialog.favouriteAdded) {
                                    // True unless both limits still hold their starting values,
                                    // meaning the scanned branch set at least one.
                                    if (maxAmount != -1211 || minAmount != -1212) {
                                        // A maximum of 0 means only the minimum applies; for
                                        // example min 50 and amount 20 gives the greater-than
                                        // error.
                                        if (maxAmount == 0) {
                                            if (!(Double.parseDouble(amountInput.getText().toString()) >= minAmount)) {
                                                amountInput.requestFocus();
                                                amountInput.setError(getString(R.string.error_amount_must_be_greater_than, minAmount + ""));
                                                return;
                                            }
                                        } else {
                                            if (Double.parseDouble(amountInput.getText().toString()) <= maxAmount && Double.parseDouble(amountInput.getText().toString()) >= minAmount) {

                                            } else if (maxAmount != minAmount) {
                                                amountInput.requestFocus();
                                                amountInput.setError(getString(R.string.error_amount_must_be_between, minAmount + "", maxAmount + ""));
                                                return;
                                            }
                                        }
                                    }
                                }
                                // Reached after all the checks above; it repeats the range logic
                                // and then confirms to the target fragment.
                                validateAndSubmit();
                            } catch (Exception ex) {
                                Toast.makeText(getContext(), getString(R.string.validation_not_valid_amount), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } else if (payeeType.equalsIgnoreCase("Add")) {


                            // Add mode stores the verified address and name as a favourite; the
                            // AddFavourite1 branch of onResponse confirms and closes the dialog on
                            // success.
                            pendingAction = "AddFavourite1";
                            FavouritesApi.addFavourite(this, this.payeeAddressInput.getText().toString(), "", this.payeeNameInput.getText().toString());


                        } else {
                            // The remaining types repeat the verify-first rule and otherwise
                            // confirm straight away.
                            if (!addressVerified && payeeAddressInput.getText().toString().contains("@")) {

                                try {
                                    Log.d("NPCI", "Calling from 3");
                                } catch (Exception ex) {
                                }

                                verifyAddress();
                            } else {
                                validateAndSubmit();
                            }
                        }
                    }
                }
                break;
            // Sends an unblock request for the shown address and name; the Unblock branch of
            // onResponse confirms and closes on success.
            case R.id.btnUnblock:
                try {
                    // Create the request
                    JSONObject request = new JSONObject();
                    request.put("action", "PSPService");
                    request.put("subAction", "UnBlockNotification");
                    request.put("entityID", "centralbank");

                    JSONObject inputParam = new JSONObject();
                    inputParam.put("entityID", "centralbank");
                    inputParam.put("mobileNo", mobileNumber);
                    inputParam.put("paymentAddress", payeeAddressInput.getText().toString());
                    inputParam.put("nickName", payeeNameInput.getText().toString());

                    request.put("inputParam", inputParam);
                    pendingAction = "Unblock";
                    // Uses the three-argument constructor, without the progress message the verify
                    // requests pass.
                    ServerRequestTask asyncTask = new ServerRequestTask(getActivity(), this, request);
                    asyncTask.execute();
                } catch (Exception ex) {}
                break;
            case R.id.btnCancel:
                // Clearing the address also runs onTextChanged before the dialog is dismissed.
                payeeAddressInput.setText("");
                ((DialogFragment) this).dismiss();
                // In a mandate or scanned flow the activity is also backed out of, not only this
                // dialog closed.
                if(AppSession.activeMandate != null || SingletonHolder2.instance != null) {
                    getActivity().onBackPressed();
                }
                if(payeeType != null && payeeType.equals("Scanned")){
                    getActivity().onBackPressed();
                }
                break;
            // The "cmid" argument decides whether the shown value goes in the second or the third
            // parameter of the delete call.
            case R.id.btnRemove:
                pendingAction = "DeleteFavourite";
                if(getArguments().getString("cmid") != null && !getArguments().getString("cmid").isEmpty()) {
                    FavouritesApi.deleteFavourite(this, "", payeeAddressInput.getText().toString());
                } else {
                    FavouritesApi.deleteFavourite(this, payeeAddressInput.getText().toString(), "");
                }
                break;
            case R.id.chkAddFav:
                // The checkbox acts at once: ticking adds a favourite, unticking deletes it. The
                // shared flag is set on click, before the response; onResponse only puts the
                // checkbox back on failure.
                if(this.favouriteCheckBox.isChecked()){
                    pendingAction = "AddFavourite";
                    FavouritesApi.addFavourite(this, this.payeeAddressInput.getText().toString(), "", this.payeeNameInput.getText().toString());
                    AddPayeeDialog.favouriteAdded = true;
                }else{
                    pendingAction = "DeleteFavourite1";
                    FavouritesApi.deleteFavourite(this, this.payeeAddressInput.getText().toString(), "");
                    AddPayeeDialog.favouriteAdded = false;
                }
                break;
        }
    }

    /**
     * Checks the amount against the limits and, if allowed, closes the dialog and passes name,
     * address, amount and responseCode to the target fragment. The target must implement
     * PayeeConfirmListener, or the cast throws.
     */
    public final void validateAndSubmit(){
        // Both limits unchanged means no scanned limits, so no range check is made.
        if (maxAmount == -1211 && minAmount == -1212) {
            dismiss();
            ((PayeeConfirmListener) getTargetFragment()).onPayeeConfirmed(payeeNameInput.getText().toString(), payeeAddressInput.getText().toString(), amountInput.getText().toString(), responseCode);
        } else {
            // A maximum of 0 applies only the lower bound; for example min 50 and amount 49.99
            // sets the greater-than error and returns.
            if(maxAmount == 0) {
                if (Double.parseDouble(amountInput.getText().toString()) >= minAmount) {
                    dismiss();
                    ((PayeeConfirmListener) getTargetFragment()).onPayeeConfirmed(payeeNameInput.getText().toString(), payeeAddressInput.getText().toString(), amountInput.getText().toString(), responseCode);
                } else {
                    amountInput.requestFocus();
                    amountInput.setError(getString(R.string.error_amount_must_be_greater_than, minAmount + ""));
                    return;
                }
            } else {
                // Inside the limits, for example max 100, min 10 and amount 40, confirms at once.
                if (Double.parseDouble(amountInput.getText().toString()) <= maxAmount
                        && Double.parseDouble(amountInput.getText().toString()) >= minAmount) {
                    dismiss();
                    ((PayeeConfirmListener) getTargetFragment()).onPayeeConfirmed(payeeNameInput.getText().toString(), payeeAddressInput.getText().toString(), amountInput.getText().toString(), responseCode);
                } else  if (maxAmount == minAmount) {
                    dismiss();
                    ((PayeeConfirmListener) getTargetFragment()).onPayeeConfirmed(payeeNameInput.getText().toString(), payeeAddressInput.getText().toString(), amountInput.getText().toString(), responseCode);
                } else {
                    // Otherwise, for example max 100, min 10 and amount 150, the between error is
                    // shown and the dialog stays open.
                    amountInput.requestFocus();
                    amountInput.setError(getString(R.string.error_amount_must_be_between, minAmount + "", maxAmount + ""));
                    return;
                }
            }
        }
    }

    /**
     * Handles the reply to whichever request pendingAction names; in every branch a "status" of
     * "true" or "00" counts as success.
     */
    @Override
    public void onResponse(String response){
        // Skips all work once the fragment is detached, because each branch needs a context,
        // resources or views.
        if(isAdded()) {
            // A null or empty reply only shows the server-not-responding toast, whatever the
            // pending action.
            if (response != null && !response.equals("")) {
                if (pendingAction.equals("GetFavourite")) {
                    try {
                        // Only an "AVAILABLE" status makes the adapter be rebuilt from the
                        // registry; any other status or exception leaves the drop-down as it was.
                        String status = FavouritesApi.parseFavouritesResponse(response);
                        if(status.equals("AVAILABLE")) {
                            this.favouriteList = BankRegistry.getInstance().copyBanks();
                            this.favouriteAdapter = new FavouritePayeeAdapter(getContext(), this.favouriteList);
                            this.favouriteListView.setAdapter(this.favouriteAdapter);
                            this.favouriteListView.setVisibility(View.GONE);
                            this.favouriteListView.setOnItemClickListener(this);
                        }
                    } catch (Exception ex) {
                    }
                } else if(pendingAction.equals("AddFavourite1")) {
                    // Add-favourite reply from the add flow: on success it confirms with empty
                    // strings and closes; on failure it shows the server message or a default one
                    // and keeps the dialog open.
                    try {
                        JSONObject responseJson = new JSONObject(response);
                        String status = responseJson.optString("status");
                        if(status.equals("true") || status.equals("00")) {
                            // Marking the registry unavailable makes the next loadFavourites call
                            // fetch a fresh list from the server.
                            BankRegistry.getInstance().available = false;
                            Toast.makeText(getContext(), getString(R.string.msg_payee_added_to_favourite), Toast.LENGTH_LONG).show();
                            if(getView() != null) {
                                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getView().getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
                            }
                            ((PayeeConfirmListener) getTargetFragment()).onPayeeConfirmed("", "", "", "");
                            dismiss();
                        } else {
                            Toast.makeText(getContext(), responseJson.optString("msg", getString(R.string.msg_unable_to_add_favourite)), Toast.LENGTH_SHORT).show();
                        }
                    } catch(Exception ex) {
                         Toast.makeText(getContext(), getString(R.string.msg_unable_to_add_favourite), Toast.LENGTH_SHORT).show();
                    }
                } else if(pendingAction.equals("AddFavourite")) {
                    // Checkbox add reply: the dialog stays open and the checkbox is set to match
                    // the outcome, unticked again on failure or a bad reply.
                    try {
                        JSONObject responseJson = new JSONObject(response);
                        String status = responseJson.optString("status");
                        if(status.equals("true") || status.equals("00")) {
                            BankRegistry.getInstance().available = false;
                            Toast.makeText(getContext(), getString(R.string.msg_payee_added_to_favourite), Toast.LENGTH_LONG).show();
                            if(getView() != null) {
                                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getView().getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
                            }
                            this.favouriteCheckBox.setChecked(true);
                        } else {
                            this.favouriteCheckBox.setChecked(false);
                            Toast.makeText(getContext(), responseJson.optString("msg", getString(R.string.msg_unable_to_add_favourite)), Toast.LENGTH_SHORT).show();
                        }
                    } catch(Exception ex) {
                        this.favouriteCheckBox.setChecked(false);
                        Toast.makeText(getContext(), getString(R.string.msg_unable_to_add_favourite), Toast.LENGTH_SHORT).show();
                    }
                } else if(pendingAction.equals("DeleteFavourite1")) {
                    // Checkbox delete reply: the mirror of the add case, re-ticking the checkbox
                    // when the removal fails.
                    try {
                        JSONObject responseJson = new JSONObject(response);
                        String status = responseJson.optString("status");
                        if(status.equals("true") || status.equals("00")) {
                            BankRegistry.getInstance().available = false;
                            Toast.makeText(getContext(), getString(R.string.msg_payee_removed_from_favourite), Toast.LENGTH_LONG).show();
                            if(getView() != null) {
                                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getView().getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
                            }
                            this.favouriteCheckBox.setChecked(false);
                        } else {
                            this.favouriteCheckBox.setChecked(true);
                            Toast.makeText(getContext(), responseJson.optString("msg", getString(R.string.msg_unable_to_remove_favourite)), Toast.LENGTH_SHORT).show();
                        }
                    } catch(Exception ex) {
                        this.favouriteCheckBox.setChecked(true);
                        Toast.makeText(getContext(), getString(R.string.msg_unable_to_remove_favourite), Toast.LENGTH_SHORT).show();
                    }
                } else if(pendingAction.equals("DeleteFavourite")) {
                    // Remove-button reply: success confirms with empty strings and closes; a reply
                    // that cannot be parsed also closes the dialog, with an error toast.
                    try {
                        JSONObject responseJson = new JSONObject(response);
                        String status = responseJson.optString("status");
                        if(status.equals("true") || status.equals("00")) {
                            // Reached through the class rather than getInstance(), so available is
                            // a static field and this is the same flag the other branches set.
                            BankRegistry.available = false;
                            Toast.makeText(getContext(), getString(R.string.msg_payee_removed_from_favourite), Toast.LENGTH_LONG).show();
                            if(getView() != null) {
                                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getView().getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
                            }
                            ((PayeeConfirmListener) getTargetFragment()).onPayeeConfirmed("", "", "", "");
                            dismiss();
                        } else {
                            Toast.makeText(getContext(), responseJson.optString("msg", getString(R.string.msg_unable_to_remove_favourite)), Toast.LENGTH_SHORT).show();
                        }
                    } catch(Exception ex) {
                        dismiss();
                        Toast.makeText(getContext(), getString(R.string.msg_unable_to_remove_favourite), Toast.LENGTH_SHORT).show();
                    }
                } else if(pendingAction.equals("ValidateAddress")) {
                    // Address check reply: on success with a RESULT, the name is filled in, the
                    // CODE is kept for confirmation, and the dialog counts as verified.
                    try {
                        if (!response.equals("")) {
                            JSONObject responseJson = new JSONObject(response);
                            String status = responseJson.optString("status");
                            if ((status.equals("true")) || status.equals("00")) {
                                if (responseJson.has("responseParameter")) {
                                    if (responseJson.getJSONObject("responseParameter").has("RESULT")) {
                                        String name = responseJson.getJSONObject("responseParameter").optString("RESULT");
                                        responseCode = responseJson.getJSONObject("responseParameter").optString("CODE");
                                        this.payeeNameInput.setText(AppUtils.stripSpecialCharacters(name));
                                        this.payeeNameInput.setError(null);
                                        this.payeeNameInput.setVisibility(View.VISIBLE);
                                        this.addressVerified = true;
                                        this.submitButton.setText(getString(R.string.btn_proceed));

                                        // Non-null types other than scanned stop here, with "Add"
                                        // changing the button to submit; the send and scanned
                                        // flows go on to show the favourite checkbox.
                                        if (payeeType != null && !payeeType.equalsIgnoreCase("scanned")) {
                                            if (this.payeeType.equalsIgnoreCase("Add")) {
                                                this.submitButton.setText(getString(R.string.btn_submit));
                                            }
                                            return;
                                        }
                                        this.favouriteCheckBox.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                // Failed check: returns to the unverified state, selects the
                                // address for retyping and shows the server message or a default
                                // error in a fixed highlight color.
                                this.favouriteCheckBox.setVisibility(View.GONE);
                                this.submitButton.setText(getString(R.string.btn_verify));
                                this.addressVerified = false;
                                this.payeeNameInput.setText("");
                                this.payeeNameInput.setVisibility(View.GONE);

                                this.payeeAddressInput.requestFocus();
                                this.payeeAddressInput.selectAll();

                                if (responseJson.has("msg") && !responseJson.optString("msg").equals("")) {
                                    this.payeeAddressInput.setError(responseJson.optString("msg"));
                                } else {
                                    this.payeeAddressInput.setError(getString(R.string.error_payment_address_not_valid));
                                }
                                this.payeeAddressInput.setTextColor(Color.parseColor("#FF8C00"));
                            }
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding),   Toast.LENGTH_LONG).show();

                            return;
                        }
                    } catch (Exception ex) {
                        // A reply that cannot be parsed hides the name and checkbox and marks the
                        // address field with an unable-to-validate error.
                        this.favouriteCheckBox.setVisibility(View.GONE);
                        this.payeeNameInput.setText("");
                        this.payeeNameInput.setVisibility(View.GONE);
                        this.payeeAddressInput.setError(getString(R.string.error_unable_to_validate_payment_address));
                        this.payeeAddressInput.setTextColor(Color.parseColor("#FF8C00"));
                    }
                }else if(pendingAction.equals("Unblock")) {
                    // Unblock reply: success confirms with empty strings and closes; failure shows
                    // the server message if one is present; a parse error closes the dialog with a
                    // toast.
                    try {
                        JSONObject responseJson = new JSONObject(response);
                        String status = responseJson.optString("status");
                        if (status.equals("true") || status.equals("00")) {
                            Toast.makeText(getContext(), getString(R.string.msg_payee_removed_from_blocked), Toast.LENGTH_LONG).show();
                            if (getView() != null) {
                                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getView().getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
                            }
                            ((PayeeConfirmListener) getTargetFragment()).onPayeeConfirmed("", "", "", "");
                            dismiss();
                        } else {
                            if (responseJson.has("msg")) {
                                Toast.makeText(getContext(), responseJson.optString("msg"), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), getString(R.string.msg_unable_to_unblock), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception ex) {
                        dismiss();
                        Toast.makeText(getContext(), getString(R.string.msg_unable_to_unblock), Toast.LENGTH_SHORT).show();
                    }
                }
            }else{
                Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
                return;
            }
        }
    }

    /**
     * Sends ValidateAddress for the typed address, with the same body as the scanned branch of
     * onStart; the outcome arrives in onResponse. It does nothing once a scanned flow has a
     * trusted name.
     */
    public final void verifyAddress() {
        if(scannedFlowStarted) return;

        try {
            Log.d("NPCI", "Called verify VPA");
        } catch (Exception ex) {
        }

        // Resets to the unverified state before the request, so a stale name cannot be confirmed
        // while the check is running.
        this.submitButton.setText(getString(R.string.btn_verify));
        this.payeeNameInput.setVisibility(View.GONE);
        this.payeeNameInput.setText("");
        this.payeeNameInput.setError(null);
        this.addressVerified = false;

        try {
            // Create the request
            JSONObject request = new JSONObject();
            request.put("action", "PSPService");
            request.put("subAction", "ValidateAddress");
            request.put("entityID", "centralbank");

            JSONObject sendRequest = new JSONObject();
            sendRequest.put("entityID", "centralbank");
            sendRequest.put("mobileNo", mobileNumber);
            sendRequest.put("refID", "1234");
            sendRequest.put("refUrl", "http://www.refsite.example");
            // With a null type the payer address comes from SendMoneyFragment's static field;
            // otherwise from the "selectedPayerAddress" argument.
            String selectedPayer = this.payeeType==null? SendMoneyFragment.payerAddress : getArguments().getString("selectedPayerAddress");
            sendRequest.put("payerAddr", selectedPayer);
            sendRequest.put("txnNote", "Send request");
            sendRequest.put("payerName", AppPrefs.getInstance().getEncryptedPair());

            String txnId = AppUtils.generateRandomId();
            sendRequest.put("txnID", "CBI".toUpperCase() + txnId.replaceAll("-", ""));

            JSONArray payees = new JSONArray();
            JSONObject payee = new JSONObject();
            payee.put("payeeAddr", this.payeeAddressInput.getText().toString());
            // The name field was cleared a few lines above, so the payee name sent here is always
            // an empty string.
            payee.put("payeeName", this.payeeNameInput.getText().toString());
            payees.put(payee);

            sendRequest.put("payeeDetails", payee);

            String lat = AppPrefs.getInstance().getEncrypted("GHJ");
            String lng = AppPrefs.getInstance().getEncrypted("ASD");
            AppPrefs.getInstance().getEncrypted("VBN");

            JSONObject device = new JSONObject();
            device.put("mobileNo", mobileNumber);
            device.put("lng", lng);
            device.put("lat", lat);
            device.put("location", AppUtils.getLocalityFromCoordinates(getContext(), lat, lng));
            device.put("ip", LocationTracker.getIpAddress());
            device.put("deviceID", this.deviceId);
            device.put("os", "Android " + Build.VERSION.RELEASE);
            device.put("app", "com.zaltelin.centralbankupi");
            device.put("capability", "5200000200010004000639292929292");
            sendRequest.put("device", device);

            request.put("inputParam", sendRequest);
            // Replaces the single payee object with the array at the same key; request already
            // holds sendRequest itself, so the array is what gets sent.
            sendRequest.put("payeeDetails", payees);

            // Set before execute so that the reply reaches the ValidateAddress branch.
            pendingAction = "ValidateAddress";

            if(payeeType != null) {
                getArguments().getString("selectedPayerAddress");
            }
            String message = getString(R.string.msg_verifying_payment_address);
            ServerRequestTask asyncTask = new ServerRequestTask(getActivity(), this, request, message, true);
            asyncTask.execute();
        } catch (Exception ex) {}
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Copies the chosen favourite into the fields; the name is set first because the address
        // setText that follows clears only verification, not the name.
        this.payeeNameInput.setText(AppUtils.stripSpecialCharacters(favouriteAdapter.getNickName(position)));
        this.payeeAddressInput.setText(favouriteAdapter.getAddress(position));
        // Setting the address runs onTextChanged, which shows the drop-down again for non-empty
        // text, so it is hidden after the setText.
        this.favouriteListView.setVisibility(View.GONE);
        this.amountInput.requestFocus();
        // Moves the user on to the amount; the address is still unverified, so the next submit
        // verifies it if it contains "@".
        InputMethodManager imm =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(amountInput, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Shows the favourite checkbox and syncs it with the registry: a stored address is ticked and
     * locked, with the shared flag cleared so onClick skips its extra amount check; any other
     * address is unticked and can be changed.
     */
    public final void refreshFavouriteState() {
        favouriteCheckBox.setVisibility(View.VISIBLE);
        if(BankRegistry.getInstance().containsBank(this.payeeAddressInput.getText().toString())){
            this.favouriteCheckBox.setChecked(true);
            this.favouriteCheckBox.setEnabled(false);
            AddPayeeDialog.favouriteAdded = false;
        }else{
            this.favouriteCheckBox.setChecked(false);
            this.favouriteCheckBox.setEnabled(true);
        }
    }

    /**
     * Must be implemented by the target fragment; favourite, removal and unblock successes call it
     * with four empty strings, while payee confirmation passes name, address, formatted amount and
     * response code.
     */
    public static interface PayeeConfirmListener {
        public void onPayeeConfirmed(String name, String vpa, String amount, String resCode);
    }
}
