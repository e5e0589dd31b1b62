/*
 * Builds and sends a collect request that asks another party to pay into one of the user's own
 * payment addresses. The other party is named either by payment address or by UPI number and must
 * be verified by the server before a send. After that the user confirms amount, optional minimum
 * amount, remark and validity. Every server call runs through ServerRequestTask with this fragment
 * as listener, and the single pendingAction string decides which branch of onResponse reads the
 * reply. A QR code from the camera or a gallery image can prefill the form through decodeQrResult
 * and applyScannedQr. The public static helpers take the fragment as a parameter and work on its
 * public fields.
 */
package com.zaltelin.centralbankupi.UPIFragments.collect;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.UPIFragments.results.ReceiptFragment;
import com.zaltelin.centralbankupi.Utils.AppConfig;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.Utils.validation.FieldValidator;
import com.zaltelin.centralbankupi.Utils.validation.InputValidator;
import com.zaltelin.centralbankupi.Utils.validation.rules.AddressFormatRule;
import com.zaltelin.centralbankupi.Utils.validation.rules.AmountLimitRule;
import com.zaltelin.centralbankupi.Utils.validation.rules.AmountPrecisionRule;
import com.zaltelin.centralbankupi.Utils.validation.rules.AmountRule;
import com.zaltelin.centralbankupi.Utils.validation.rules.MaxLengthRule;
import com.zaltelin.centralbankupi.Utils.validation.rules.RequiredFieldRule;
import com.zaltelin.centralbankupi.Utils.TransactionFactory;
import com.zaltelin.centralbankupi.Utils.TransactionInfo;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.UpiQrParser;
import com.zaltelin.centralbankupi.Utils.location.LocationTracker;
import com.zaltelin.centralbankupi.adapters.FavouritePayeeAdapter;
import com.zaltelin.centralbankupi.session.BankRegistry;
import com.zaltelin.centralbankupi.session.AppRegistry;
import com.zaltelin.centralbankupi.model.PaymentAddress;
import com.zaltelin.centralbankupi.model.QrPaymentData;
import com.zaltelin.centralbankupi.upinumber.model.NumberListItem;
import com.zaltelin.centralbankupi.payments.FavouritesApi;
import com.zaltelin.centralbankupi.payments.PaymentAddressApi;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for row clicks in the address favourites list, for text changes in both
 * target fields, for server replies and for camera scan results. Other callbacks are delegated to
 * small listener objects that receive this fragment.
 */
public class RequestMoneyFragment extends Fragment implements AdapterView.OnItemClickListener, TextWatcher , ServerRequestTask.ResponseListener, ServerRequestTask.FailureListener, ZXingScannerView.ResultHandler {

    /**
     * One adapter backs both favourites lists. afterTextChanged filters it by address text or by
     * UPI number, depending on which field was edited.
     */
    public FavouritePayeeAdapter favouriteAdapter;
    public ArrayList favourites;
    public ListView favouriteList;
    public CheckBox addFavouriteCheckBox;
    public EditText toAddressField, payerNameField, amountField, remarkField, minAmountField, validityField;
    public Button sendButton, chooseFromGalleryButton;
    public EditText upiNumberField;
    /**
     * txnId is generated by requestCollectMoney only while it is empty, so an id taken from a
     * UPIQR code survives to the send. payeeCode starts at "0000", is replaced by the verification
     * CODE or by a QR merchant code, and clearForm sets it back to "0000".
     */
    public String txnId = "", refId = "", payeeCode = "0000", refUrl = "";
    public TextInputLayout validityLayout;
    /**
     * Read once from preferences in the constructor and sent as the mobile number in every request
     * this fragment builds.
     */
    public final String mobileNo;

    public LinearLayout mappedHolderLayout;
    public LinearLayout mappedHolderTitleLayout;
    public LinearLayout payerDetailsLayout;
    public ConstraintLayout mainUpiNumberLayout;
    public ConstraintLayout verifiedUpiNumberLayout;

    public ListView upiNumberFavouriteList;
    public Spinner fromAddressSpinner;
    public Spinner requestModeSpinner;
    public ImageView contactBookImage;
    public TextView verifyUpiNumberText;

    public FrameLayout qrFrameLayout;
    public RelativeLayout cameraNoteLayout;
    public ImageView closeQrImage;
    public ZXingScannerView qrScannerView;
    public QrPaymentData qrResult;

    public TextView verifiedUpiNumberText;
    public TextView verifiedNameText;
    public TextView verifiedUpiIdText;
    public CheckBox addUpiNumberFavouriteCheckBox;
    /**
     * Filled from the number-verification reply or from favourite arguments. requestCollectMoney,
     * buildTransactionDetails and confirmRequest read its upiId, name and upiNumber in number
     * mode, so it must be non-null there.
     */
    public NumberListItem verifiedPayer;
    public boolean upiNumberMode = false;
    /**
     * Set true only when a verification reply carries RESULT. Any edit of the address text sets it
     * false again. confirmRequest refuses an address-mode send while it is false.
     */
    public boolean addressVerified = false;
    public boolean upiNumberVerified = false;

    public TextView mappedAccountNoText, mappedAccountNameText;
    /**
     * applyScannedQr overwrites these values. confirmRequest compares against the exact starting
     * values to tell whether a QR range is in force.
     */
    public double minRange = -1231, maxRange = -1232;

    /**
     * Snapshot of the form taken by confirmRequest and read later by requestCollectMoney, so the
     * request is built from the values shown in the confirmation dialog.
     */
    public String payeeAddress, payerName, amount, myUpiId, note,
            minAmount;
    /**
     * Index 0 selects payment-address mode and index 1 selects UPI-number mode.
     * buildTransactionDetails compares selectedMode against these same strings.
     */
    public String[] requestModes;
    public InputValidator inputValidators;

    //Server variables
    public ServerRequestTask currentTask;
    public String responseStatus;
    /**
     * Each request sets this just before it starts, and onResponse branches on its value. Only one
     * kind of reply can therefore be interpreted at a time.
     */
    public String pendingAction = "";
    /**
     * Single placeholder row shown in the own-address spinner until the real address list is
     * loaded.
     */
    public String[] loadingMessages;
    /**
     * Taken from the collect reply. It falls back to txnId when the reply carries no rrn.
     */
    public String rrn = "";
    /**
     * Kept after sending so onResponse can read the amount, txnID and txnType back for the
     * receipt.
     */
    public JSONObject requestJson;
    public final String deviceId;
    public String selectedMode = "";
    public String selectedItem;
    public ArrayList addressList = new ArrayList();
    public View rootView;

    /**
     * Static, so the values are shared by every instance of this fragment. addFavouriteRequested
     * makes a successful address verification chain an AddFavourites request.
     * addFavouriteAfterSend makes the AddFavourites reply chain requestCollectMoney.
     */
    public static boolean addFavouriteRequested;
    public static boolean addFavouriteAfterSend;

    /**
     * Validity moment picked by the user. month is zero-based as in Calendar and is shown plus
     * one.
     */
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    /** "TODAY" or "NEXT": whether the picked validity date is today; the time picker then keeps the time in the future. */
    public String unusedText = "";



    /**
     * mobileNo and deviceId are fixed at construction and stay the same for the life of the
     * fragment.
     */
    public RequestMoneyFragment() {
        mobileNo = AppPrefs.getInstance().getString("FGH");
        AppPrefs.getInstance().getName();
        deviceId = AppPrefs.getInstance().getAndroidId();
    }


    /**
     * Inflates the form, binds views and listeners, then applies the "flow" argument. FAV prefills
     * a favourite, REPEAT refills an earlier request, and any other value starts empty in address
     * mode.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must be built before the spinner adapter below, which shows this array while addresses
        // load.
        loadingMessages = new String[]{getString(R.string.lbl_getting_payment_address)};
        DBC.showTitle(getResources().getString(R.string.title_request_money));
        rootView = inflater.inflate(R.layout.fragment_request_money, container, false);
        setHasOptionsMenu(true);

        fromAddressSpinner = rootView.findViewById(R.id.spFromAddress);
        toAddressField = rootView.findViewById(R.id.txtToAddress);
        payerNameField = rootView.findViewById(R.id.txtPayerName);
        // The payer name field is only filled and shown by a successful address verification, so
        // the user never edits it here.
        payerNameField.setEnabled(false);
        payerNameField.setVisibility(View.GONE);
        amountField = rootView.findViewById(R.id.txtAmount);
        minAmountField = rootView.findViewById(R.id.txtMinAmount);
        remarkField = rootView.findViewById(R.id.txtRemark);
        validityLayout = rootView.findViewById(R.id.requestValidityView);
        validityField = rootView.findViewById(R.id.txtRequestValidity);
        // Not focusable, so a tap reaches the click listener set further down instead of opening
        // the keyboard.
        validityField.setFocusable(false);
        sendButton = rootView.findViewById(R.id.btnnRMRequest);
        chooseFromGalleryButton = rootView.findViewById(R.id.btnChooseFromGallery);
        mappedAccountNoText = rootView.findViewById(R.id.txtMappedAccountNo);
        mappedAccountNameText = rootView.findViewById(R.id.txtMappedAccountName);
        mappedHolderLayout = rootView.findViewById(R.id.llMappedHolder);
        mappedHolderTitleLayout = rootView.findViewById(R.id.llMappedHolderTitle);
        favouriteList = rootView.findViewById(R.id.lvFavouriteList);
        addFavouriteCheckBox = rootView.findViewById(R.id.chkAddFavReq);
        qrFrameLayout = rootView.findViewById(R.id.qrFrameLayout);
        cameraNoteLayout = rootView.findViewById(R.id.rlCameraNote);
        closeQrImage = rootView.findViewById(R.id.imgCloseQR);
        // Created here but attached to qrFrameLayout only inside startQrScan, and detached again
        // by stopQrScan.
        qrScannerView = new ZXingScannerView(getContext());

        payerDetailsLayout = rootView.findViewById(R.id.llPayerDetails);
        requestModeSpinner = rootView.findViewById(R.id.spRequestMoneyMode);
        mainUpiNumberLayout = rootView.findViewById(R.id.cl_main_upi_number);
        verifiedUpiNumberLayout = rootView.findViewById(R.id.cl_verified_upi_number_details);
        upiNumberField = rootView.findViewById(R.id.edt_upi_number);
        contactBookImage = rootView.findViewById(R.id.img_contact_book_for_upi_number);
        verifyUpiNumberText = rootView.findViewById(R.id.tv_verify_upi_number);
        // TextView

        verifiedUpiIdText = rootView.findViewById(R.id.tv_verified_upi_id);
        verifiedNameText = rootView.findViewById(R.id.tv_verified_name);
        verifiedUpiNumberText = rootView.findViewById(R.id.tv_verified_upi_no);

        //CheckBox
        addUpiNumberFavouriteCheckBox = rootView.findViewById(R.id.chkAddFav_UPINumber);

        //ListView
        upiNumberFavouriteList =rootView.findViewById(R.id.lvUpiNumberFavList);




        //Date Picker
        Calendar c = Calendar.getInstance();
        // The date parts are read before 30 minutes are added to the time. At 23:45 the default is
        // therefore today's date with 00:15. requestCollectMoney then computes a negative
        // difference and applies its 5-minute floor.
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        c.add(Calendar.MINUTE, 30);//add half an hour
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);


        //make default validity
        validityField.setText(String.format("%02d-%02d-%4d %02d:%02d",day
                , (month+1),year, hour, minute));


        // Day, month plus one, year, hour and minute are formatted as shown above. Day 5 with
        // month index 2 starts the text with "05-03-". updateValidityText uses the same pattern.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, loadingMessages);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        fromAddressSpinner.setAdapter(dataAdapter);

        // Stays hidden until a verification reply succeeds for the typed address.
        addFavouriteCheckBox.setVisibility(View.GONE);

        // upiNumberMode is still false at this point, so address-mode rules are installed first.
        // Both load calls may start server requests.
        setupInputValidators();
        loadPaymentAddresses();
        loadFavourites();

        // These listener objects receive this fragment so they can read and change its fields.
        fromAddressSpinner.setOnItemSelectedListener(new AccountSelectedListener(this));
        upiNumberFavouriteList.setOnItemClickListener(new SuggestionClickListener(this));
        addUpiNumberFavouriteCheckBox.setOnClickListener(new FavouriteToggleClickListener(this));
        addFavouriteCheckBox.setOnClickListener(new FavouriteCheckListener(this));
        closeQrImage.setOnClickListener(new RefreshClickListener(this));

        // The order of this array must match the setSelection indexes used below and in the flow
        // handling.
        requestModes = new String[]{getString(R.string.lbl_payment_address),
                getString(R.string.hint_upi_number)};
        ArrayAdapter<String> dataAdapterPayeeMode = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1,
                requestModes);
        dataAdapterPayeeMode.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        requestModeSpinner.setAdapter(dataAdapterPayeeMode);
        requestModeSpinner.setOnItemSelectedListener(new PaymentModeSelectedListener(this));
        contactBookImage.setOnClickListener(new ContactPickClickListener(this));
        verifyUpiNumberText.setOnClickListener(new UpiNumberClickListener(this));


        // Both fields share one watcher. afterTextChanged tells them apart by comparing the
        // Editable instance.
        toAddressField.addTextChangedListener(this);
        upiNumberField.addTextChangedListener(this);

        // Amounts and the address get input filters from AppConfig, which restrict what can be
        // typed.
        amountField.setFilters(new InputFilter[]{AppConfig.createTextFilter()});
        minAmountField.setFilters(new InputFilter[]{AppConfig.createTextFilter()});
        toAddressField.setFilters(new InputFilter[]{AppConfig.createUpiIdFilter()});

        // Opens the validity date chooser. The time is set later through showTimePicker.
        validityField.setOnClickListener(new ValidityDateClickListener(this));

        amountField.setOnFocusChangeListener(new AmountFocusListener(this));
        minAmountField.setOnFocusChangeListener(new ToAmountFocusListener(this));


        toAddressField.setOnFocusChangeListener(new VpaFocusListener(this));

        sendButton.setOnClickListener(new SubmitClickListener(this));
        chooseFromGalleryButton.setOnClickListener(new ImagePickClickListener(this));

        // A non-null arguments bundle holding a "flow" string is required here; without one this
        // line throws.
        if (getArguments().getString("flow").equalsIgnoreCase("FAV")) {
            // A favourite with a non-empty cmid is treated as an already verified UPI number, and
            // no server call is made.
            if (getArguments().getString("cmid") != null && !getArguments().getString("cmid").isEmpty()) {
                requestModeSpinner.setSelection(1);
                verifiedPayer = new NumberListItem();
                verifiedPayer.upiId = getArguments().getString("Address", "") ;
                verifiedPayer.upiNumber = getArguments().getString("cmid", "");
                verifiedPayer.name = getArguments().getString("Name", "");
                // for favourites
                upiNumberFavouriteList.setVisibility(View.GONE);
                // for verified layout
                verifiedUpiNumberLayout.setVisibility(View.VISIBLE);
                verifiedUpiNumberText.setText(verifiedPayer.upiNumber);
                verifiedNameText.setText(verifiedPayer.name);
                verifiedUpiIdText.setText(verifiedPayer.upiId);
                // The watcher is removed around setText because afterTextChanged would otherwise
                // clear verifiedPayer and upiNumberVerified right after they were set.
                upiNumberField.removeTextChangedListener(this);
                upiNumberField.setText(verifiedPayer.upiNumber);
                upiNumberField.addTextChangedListener(this);
                contactBookImage.setImageResource(R.drawable.ic_tick_green_solid);
                contactBookImage.setEnabled(false);
                upiNumberVerified = true;

                // adding on favourites
                updateUpiNumberFavouriteCheckBox();

                // Needs verifiedPayer already set, because updateUpiNumberFavouriteCheckBox reads
                // its upiNumber. Focus then moves to the amount field with the keyboard shown.
                amountField.requestFocus();
                InputMethodManager imgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

                imgr.showSoftInput(amountField, InputMethodManager.SHOW_IMPLICIT);

            } else if (getArguments().getString("Address") != null && !getArguments().getString("Address").isEmpty()) {
                // A favourite given by address is accepted only if it contains "@". Verification
                // then starts at once.
                toAddressField.setText(getArguments().getString("Address"));
                if (toAddressField.getText().toString().contains("@")) {


                    // When the address is already a favourite, the box is shown checked and
                    // locked, and a pending add request is dropped.
                    if (BankRegistry.getInstance().containsBank(toAddressField.getText().toString())) {
                        addFavouriteCheckBox.setChecked(true);
                        addFavouriteCheckBox.setEnabled(false);
                        addFavouriteRequested = false;
                    } else {
                        addFavouriteCheckBox.setChecked(false);
                        addFavouriteCheckBox.setEnabled(true);
                    }
                    // Verification must not trigger a send by itself, so the send flag is cleared
                    // before verifyPaymentAddress runs.
                    addFavouriteAfterSend = false;
                    verifyPaymentAddress();
                } else {
                    Toast.makeText(getContext(), getString(R.string.error_valid_vpa), Toast.LENGTH_SHORT).show();
                }

                favouriteList.setVisibility(View.GONE);


            }
        } else if (getArguments().getString("flow").equalsIgnoreCase("REPEAT")) {
            // REPEAT fills both the amount and the minimum amount with the earlier amount.
            amountField.setText(getArguments().getString("Amount", ""));
            minAmountField.setText(getArguments().getString("Amount", ""));
            remarkField.setText(getArguments().getString("Remark", ""));

            // Setting the number text fires the watcher, which leaves the number unverified. The
            // user has to verify it again before sending.
            if(getArguments().getString("PaymentMode", "").equalsIgnoreCase("UPINUMBER")){
                requestModeSpinner.setSelection(1);
                upiNumberField.setText(getArguments().getString("upiNumber", ""));

            }else{
                // An earlier address is checked and verified in the same way as in the FAV branch.
                requestModeSpinner.setSelection(0);
                toAddressField.setText(getArguments().getString("collectRequestUPI_ID", ""));

                if (toAddressField.getText().length() > 0) {
                    if (toAddressField.getText().toString().contains("@")) {


                        if (BankRegistry.getInstance().containsBank(toAddressField.getText().toString())) {
                            addFavouriteCheckBox.setChecked(true);
                            addFavouriteCheckBox.setEnabled(false);
                            addFavouriteRequested = false;
                        } else {
                            addFavouriteCheckBox.setChecked(false);
                            addFavouriteCheckBox.setEnabled(true);
                        }
                        addFavouriteAfterSend = false;
                        verifyPaymentAddress();
                    } else {
                        Toast.makeText(getContext(), getString(R.string.error_valid_vpa), Toast.LENGTH_SHORT).show();
                    }

                    favouriteList.setVisibility(View.GONE);

                }
                // Address mode is selected again after the address handling.
                requestModeSpinner.setSelection(0);

            }

        } else {
            // Any other flow starts an empty form in payment-address mode.
            requestModeSpinner.setSelection(0);
        }

        return rootView;

    }


    /**
     * Builds a fresh InputValidator on each call, so calling it after a mode change replaces the
     * earlier rule set. Number mode checks the UPI number, and address mode checks the address and
     * payer name. Both modes check the amount, and only address mode checks validity.
     */
    public final void setupInputValidators() {
        inputValidators = new InputValidator(getActivity());
        FieldValidator fieldValidator;
        // In number mode only the number field is built here. The shared addField call after the
        // branch registers it.
        if (upiNumberMode) {
            fieldValidator = new FieldValidator(upiNumberField);
            fieldValidator.addRule(new RequiredFieldRule(getActivity()));
            fieldValidator.addRule(new MaxLengthRule(getActivity(), 8));
        } else {
            // Validate "To Address" field
            fieldValidator = new FieldValidator(toAddressField);
            // The address validator is registered inside the branch. The payer-name validator
            // built next is registered by the shared call that follows.
            fieldValidator.addRule(new RequiredFieldRule(getActivity()));
            fieldValidator.addRule(new MaxLengthRule(getActivity(), 5));
            inputValidators.addField(fieldValidator);

            // Validate "Payer Name" field
            fieldValidator = new FieldValidator(payerNameField);
            // The payer name must be present, which in practice means the address verification has
            // succeeded and filled it.
            fieldValidator.addRule(new RequiredFieldRule(getActivity()));
            fieldValidator.addRule(new AddressFormatRule(getActivity()));
        }

        inputValidators.addField(fieldValidator);


        // Validate "Amount" field
        fieldValidator = new FieldValidator(amountField);
        // Four amount rules in this order: present, precision, limit, then the general amount
        // check.
        fieldValidator.addRule(new RequiredFieldRule(getActivity()));
        fieldValidator.addRule(new AmountPrecisionRule(getActivity()));
        fieldValidator.addRule(new AmountLimitRule(getActivity()));
        fieldValidator.addRule(new AmountRule(getActivity()));
        inputValidators.addField(fieldValidator);

        // Validity is required only in address mode, matching requestCollectMoney, which sends an
        // expiry only in that mode.
        if (!upiNumberMode) {
            // Validate "Request Validity" field
            fieldValidator = new FieldValidator(validityField);
            fieldValidator.addRule(new RequiredFieldRule(getActivity()));
            inputValidators.addField(fieldValidator);
        }
    }



    /**
     * Uses cached favourites when BankRegistry reports them available. Otherwise it fetches them
     * and onResponse builds the adapter in its GetFavourite branch. Both lists start hidden and
     * appear only while the user types.
     */
    public final void loadFavourites() {
        if (!BankRegistry.getInstance().available) {
            pendingAction = "GetFavourite";
            FavouritesApi.fetchFavourites(this);

        } else {
            // Works on a copy, so filtering in the adapter does not change the registry's list.
            favourites = BankRegistry.getInstance().copyBanks();
            favouriteAdapter = new FavouritePayeeAdapter(getContext(), favourites);

            //New Favourite For UPI Number
            upiNumberFavouriteList.setAdapter(favouriteAdapter);
            upiNumberFavouriteList.setVisibility(View.GONE);
            //New Favourite for UPI ID
            favouriteList.setAdapter(favouriteAdapter);
            favouriteList.setVisibility(View.GONE);
            // Only the address list uses this fragment's onItemClick. The number list got its own
            // listener in onCreateView.
            favouriteList.setOnItemClickListener(this);
        }
    }

    /**
     * Fills the own-address spinner from AppRegistry when it is ready, or fetches the list first.
     * An empty list shows a placeholder row and a dialog that leads to the dashboard.
     */
    public final void loadPaymentAddresses() {
        // The fetch reply comes back through onResult, which parses it and fills the spinner the
        // same way.
        if (!AppRegistry.getInstance().ready)
            PaymentAddressApi.fetchPaymentAddressList(getActivity(), this, true);
        else {
            addressList = new ArrayList();
            addressList.clear();
            ArrayList paddress = AppRegistry.entries;

            // The addresses keep their registry order, so spinner position i matches registry
            // entry i.
            if (paddress.size() > 0) {
                for (int i = 0; i < paddress.size(); i++) {
                    addressList.add(((PaymentAddress) paddress.get(i)).address);
                }
            } else {
                addressList.add(getResources().getString(R.string.msg_no_payment_address));
                showNoPaymentAddressDialog();
            }
            // Creating adapter for spinner
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, addressList);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
            // attaching data adapter to spinner
            fromAddressSpinner.setAdapter(dataAdapter);
        }
    }


    /**
     * Asks the server to validate the typed address, sending the user's own address as payer and
     * the typed address as the only payee. The reply is handled in onResponse under
     * verifyPaymentAddMethod.
     */
    public final void verifyPaymentAddress()
    {
        final String number = mobileNo;
        JSONObject data = new JSONObject();
        String subAction = "ValidateAddress";
        String action = "PSPService";
        JSONObject inputParam = new JSONObject();
        JSONArray payeeArray = new JSONArray();
        JSONObject payee;
        String location = "";

        // The previous verification is discarded before the request, so a slow or failing reply
        // cannot leave an old name shown as verified.
        payerNameField.setText("");
        payerNameField.setError(null);
        addressVerified = false;
        payerNameField.setVisibility(View.GONE);

        try {
            // The outer object carries the routing fields, and inputParam carries the request
            // body. The same layout is used by the other two request builders.
            data.put("action", action);
            data.put("subAction", subAction);
            data.put("entityID", "centralbank");

            inputParam.put("entityID", "centralbank");
            inputParam.put("mobileNo", number);
            inputParam.put("refID", "1234");
            inputParam.put("refUrl", "http://www.bank.example");
            inputParam.put("payerAddr", myUpiId);
            inputParam.put("txnNote", "Collect request");
            inputParam.put("payerName", AppPrefs.getInstance().getName());
            // A local txnId that is "CBI" followed by a random id with its dashes removed. The
            // field txnId used for sending is left untouched.
            String tempTxnID = AppUtils.generateRandomId();
            String txnId = "CBI" + tempTxnID.replaceAll("-", "");
            inputParam.put("txnID", txnId);

            // payeeName is left empty, because the server supplies the name in its RESULT field.
            payee = new JSONObject();
            payee.put("payeeAddr", toAddressField.getText().toString());
            payee.put("payeeName", "");
            payeeArray.put(payee);
            inputParam.put("payeeDetails", payeeArray);

            // Preference values stored under GHJ and ASD are sent as lat and lng, and a locality
            // is derived from them.
            String latitude = AppPrefs.getInstance().getString("GHJ");
            String longitude = AppPrefs.getInstance().getString("ASD");
            AppPrefs.getInstance().getString("VBN");

            location = AppUtils.getLocalityFromCoordinates(getContext(), latitude, longitude);

            // A device block built the same way is also sent by requestCollectMoney and
            // validateUpiNumber.
            JSONObject device = new JSONObject();
            device.put("mobileNo", number);
            device.put("lng", longitude);
            device.put("lat", latitude);
            device.put("location", location);
            device.put("ip", LocationTracker.getIpAddress());
            device.put("deviceID", deviceId);
            device.put("os", "Android " + Build.VERSION.RELEASE);
            device.put("app", "com.zaltelin.centralbankupi");
            device.put("capability", "5200000200010004000639292929292");

            inputParam.put("device", device);

            data.put("inputParam", inputParam);

            // Set before the task starts, so the reply is routed to the verification branch.
            pendingAction = "verifyPaymentAddMethod";

            // Any earlier task is cancelled first, so repeated verifications leave only the latest
            // reply to be read under this action.
            if (currentTask != null)
                currentTask.cancel(true);
            // This constructor form passes a progress message and a boolean flag.
            currentTask = new ServerRequestTask(getActivity(), this, data, getString(R.string.msg_verifying_payment_address), true);
            currentTask.execute();
        } catch (JSONException e) {

        }
    }


    /**
     * Handles replies parsed by PaymentAddressApi. Only a JSON reply with a "msg" key is used, and
     * the spinner adapter is rebuilt from addressList afterwards.
     */
    @Override
    public void onResult(String result) {
        // A null reply means no server answer; the user is told and nothing changes.
        if (result == null) {
            Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
            return;
        }

        try {

            JSONObject responseJSON = new JSONObject(result);
            if (responseJSON.has("msg")) {

                // On "AVAILABLE" the addresses are appended from AppRegistry. Any other status
                // adds the placeholder row and shows the dialog for adding an address.
                String status = PaymentAddressApi.parsePaymentAddressResponse(getActivity(), this, result);
                if (status.equals("AVAILABLE")) {

                    try {
                        ArrayList paddress = AppRegistry.entries;
                        for (int i = 0; i < paddress.size(); i++) {
                            addressList.add(((PaymentAddress) paddress.get(i)).address);
                        }

                    } catch (Exception e) {

                    }
                } else {
                    addressList.add(getResources().getString(R.string.msg_no_payment_address));
                    showNoPaymentAddressDialog();
                }

                // Creating adapter for spinner
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, addressList);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                // attaching data adapter to spinner
                fromAddressSpinner.setAdapter(dataAdapter);

            }

        } catch (Exception e) {
            // The reply can arrive after the fragment has been detached, so the toast is only
            // shown while it is still added.
            if (isAdded())
                Toast.makeText(getContext(), getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Central reply handler. pendingAction picks the branch: verification, favourites load or add,
     * UPI-number check, favourite add or remove for numbers, or the collect request itself. Every
     * branch treats a status of "true" or "00" as success.
     */
    @Override
    public void onResponse(String result) {
        // An empty or null reply stops here, whatever action was pending.
        if (result == null || result.equals("")) {
            Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
            return;
        }

        if (pendingAction.equals("verifyPaymentAddMethod")) {
            try {

                JSONObject responseJSON = new JSONObject(result);
                String status = responseJSON.optString("status");

                // On success the address text turns black again. The name and the add-favourite
                // box appear only when responseParameter holds RESULT.
                if (status.equals("true") || status.equals("00")) {

                    if (responseJSON.has("responseParameter")) {
                        if (responseJSON.getJSONObject("responseParameter").has("RESULT")) {
                            // RESULT becomes the shown payer name. CODE replaces payeeCode, which
                            // requestCollectMoney later sends.
                            String benefName = responseJSON.getJSONObject("responseParameter").optString("RESULT");
                            payeeCode = responseJSON.getJSONObject("responseParameter").optString("CODE");

                            // The name passes through AppUtils.stripSpecialCharacters before it is
                            // shown and later used in the request.
                            payerNameField.setText(AppUtils.stripSpecialCharacters(benefName));
                            toAddressField.setError(null);
                            addressVerified = true;
                            payerNameField.setVisibility(View.VISIBLE);
                            addFavouriteCheckBox.setVisibility(View.VISIBLE);
                        }
                    }

                    toAddressField.setTextColor(Color.BLACK);

                    // pendingAction is switched before the call, so the add reply is parsed by the
                    // AddFavourites branch.
                    if (addFavouriteRequested) {
                        pendingAction = "AddFavourites";

                        FavouritesApi.addFavourite(this, toAddressField.getText().toString(), "", payerNameField.getText().toString());
                    }

                } else {
                    // A failed verification hides the name and the favourite box. It shows the
                    // server's msg, or a default, as the field error.
                    addFavouriteCheckBox.setVisibility(View.GONE);
                    addressVerified = false;
                    payerNameField.setVisibility(View.GONE);
                    payerNameField.setText("");

                    if (responseJSON.has("msg") && !responseJSON.optString("msg").equals("")) {
                        toAddressField.setError(responseJSON.optString("msg"));

                    } else
                        toAddressField.setError(getString(R.string.error_payment_address_not_valid));
                    // Orange text marks the address as rejected. Editing it resets the colour in
                    // afterTextChanged.
                    toAddressField.setTextColor(Color.parseColor("#FF8C00"));
                }
            } catch (Exception e) {
                // A malformed reply clears the name and, while the fragment is attached, shows an
                // error dialog.
                payerNameField.setText("");
                if (!isAdded())
                    return;
                android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                dialog.setMessage(getString(R.string.something_went_wrong));
                dialog.setPositiveButton(getResources().getString(R.string.btn_ok), new BackOnClickListenerM(this));

                dialog.show();
            }
        } else if (pendingAction.equals("GetFavourite")) {

            try {

                // Only an "AVAILABLE" status rebuilds the adapter. Any other status leaves the
                // lists as they were.
                String status = FavouritesApi.parseFavouritesResponse(result);
                if (status.equals("AVAILABLE")) {
                    favourites = BankRegistry.getInstance().copyBanks();
                    Log.d("NPCI", "Robin : " + favourites.size());
                    favouriteAdapter = new FavouritePayeeAdapter(getContext(), favourites);

                    //New Favourite For UPI Number
                    upiNumberFavouriteList.setAdapter(favouriteAdapter);
                    upiNumberFavouriteList.setVisibility(View.GONE);
                    //New Favourite for UPI ID
                    favouriteList.setAdapter(favouriteAdapter);
                    favouriteList.setVisibility(View.GONE);
                    favouriteList.setOnItemClickListener(this);
                }

            } catch (Exception e) {
                if (!isAdded())
                    return;
                AlertDialog.Builder dialog = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                dialog.setMessage(getString(R.string.something_went_wrong));
                dialog.setPositiveButton(getResources().getString(R.string.btn_ok), new BackOnClickListenerN(this));

                dialog.show();
            }

        } else if (pendingAction.equals("AddFavourites")) {
            try {
                JSONObject response = new JSONObject(result);
                String status = response.optString("status");
                if (status.equals("true") || status.equals("00")) {
                    // Marking the registry unavailable makes the next loadFavourites call fetch
                    // the list again, so the new favourite appears.
                    BankRegistry.available = false;
                    Toast.makeText(getContext(), getString(R.string.msg_payer_added_to_favourite_list), Toast.LENGTH_SHORT).show();
                    addFavouriteCheckBox.setChecked(true);
                    addFavouriteRequested = false;

                    if (getView() != null) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                } else {
                    Toast.makeText(getContext(), getString(R.string.msg_unable_to_add_favourite), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                if (isAdded()) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                    dialog.setMessage(getString(R.string.something_went_wrong));
                    dialog.setPositiveButton(getResources().getString(R.string.btn_ok), new BackOnClickListenerO(this));

                    dialog.show();
                }
            }

            // Runs after both success and failure of the add, so a send chained to it goes ahead
            // either way.
            if (addFavouriteAfterSend) {
                requestCollectMoney();
            }
        } else if ("validateUPINumber".equals(pendingAction)) {
            try {

                JSONObject responseData = new JSONObject(result);
                // The verified details come from responseParameter, which Gson maps onto
                // NumberListItem fields. A missing responseParameter throws and ends in the
                // generic toast in the catch.
                if (responseData.optString("status", "").equals("00")
                        || responseData.optString("status", "").equals("true")) {
                    JSONObject responseParameter = responseData.getJSONObject("responseParameter");
                    if (responseParameter != null) {
                        Gson gson = new Gson();
                        // verifiedPayer is set before the views are filled, because those views
                        // and updateUpiNumberFavouriteCheckBox read it.
                        verifiedPayer = (NumberListItem)
                                gson.fromJson
                                        (String.valueOf(responseParameter.toString())
                                                , NumberListItem.class);
                        verifiedUpiNumberLayout.setVisibility(View.VISIBLE);
                        verifiedUpiNumberText.setText(verifiedPayer.upiNumber);
                        verifiedNameText.setText(verifiedPayer.name);
                        verifiedUpiIdText.setText(verifiedPayer.upiId);
                        contactBookImage.setImageResource(R.drawable.ic_tick_green_solid);
                        contactBookImage.setEnabled(false);
                        upiNumberVerified = true;
                        amountField.requestFocus();
                        updateUpiNumberFavouriteCheckBox();
                    } else {
                        verifiedPayer = null;
                        upiNumberVerified = false;
                        Toast.makeText(getContext()
                                ,
                                responseData.optString(getString(R.string.something_went_wrong)),
                                Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // A rejected number shows the server msg, or a default message when no msg is
                    // given.
                    Toast.makeText(getContext()
                            ,
                            responseData.optString("msg",
                                    getString(R.string.something_went_wrong))
                            , Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
            Log.d("NPCI", "XML : " + result);

        } else if (pendingAction.equals("AddFavouriteUPINumber")) {
            try {
                // Success marks the registry stale and checks the box. A failure whose msg says
                // the number is already a favourite still leaves the box checked.
                JSONObject response = new JSONObject(result);
                String status = response.optString("status");
                if (status.equals("true") || status.equals("00")) {
                    BankRegistry.getInstance().available = false;
                    Toast.makeText(getContext(), getString(R.string.msg_payee_added_to_favourite), Toast.LENGTH_LONG).show();
                    if (getView() != null) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    addUpiNumberFavouriteCheckBox.setChecked(true);
                } else {
                    if (response.optString("msg", "").contains("already added to the Favourite List"))
                        addUpiNumberFavouriteCheckBox.setChecked(true);
                    else
                        addUpiNumberFavouriteCheckBox.setChecked(false);
                    Toast.makeText(getContext(),
                            response.optString("msg",
                                    getString(R.string.msg_unable_to_add_favourite)),
                            Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                addUpiNumberFavouriteCheckBox.setChecked(false);
                Toast.makeText(getContext(), getString(R.string.msg_unable_to_add_favourite), Toast.LENGTH_SHORT).show();
            }

        } else if (pendingAction.equals("DeleteFavouriteUPINumber")) {
            try {
                // Mirrors the add branch: success unchecks the box, and any failure puts the check
                // back.
                JSONObject response = new JSONObject(result);
                String status = response.optString("status");
                if (status.equals("true") || status.equals("00")) {
                    BankRegistry.getInstance().available = false;
                    Toast.makeText(getContext(), getString(R.string.msg_payee_removed_from_favourite), Toast.LENGTH_LONG).show();
                    if (getView() != null) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    addUpiNumberFavouriteCheckBox.setChecked(false);
                } else {
                    addUpiNumberFavouriteCheckBox.setChecked(true);
                    Toast.makeText(getContext(),
                            response.optString("msg",
                                    getString(R.string.msg_unable_to_remove_favourite))
                            , Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                addUpiNumberFavouriteCheckBox.setChecked(true);
                Toast.makeText(getContext(), getString(R.string.msg_unable_to_remove_favourite), Toast.LENGTH_SHORT).show();
            }

        } else if (pendingAction.equals("requestFunTransferService")) {
            try {
                JSONObject responseJSON = new JSONObject(result);
                // The reply status decides which receipt is built. All three outcomes open
                // ReceiptFragment with the data under "keySuccessData".
                responseStatus = responseJSON.optString("status");
                if(responseJSON.has("responseParameter") &&
                        responseJSON.getJSONObject("responseParameter").has("rrn"))
                    rrn = responseJSON.getJSONObject("responseParameter").optString("rrn");

                // A reply without rrn falls back to txnId, so the receipt always shows an id.
                if(rrn.equalsIgnoreCase(""))
                    rrn = txnId;

                // "true" or "00" gives a Success receipt. Amount, id and type are read back from
                // requestJson, and responseTime comes from responseParameter.
                if (responseStatus.equals("true") || responseStatus.equals("00")) {
                    TransactionInfo transactionInfo = TransactionFactory.createTransaction("Success",
                            "Collect Money request created Successfully.",
                            requestJson.optJSONObject("inputParam")
                                    .optString("txnAmount"),
                            requestJson.optJSONObject("inputParam")
                                    .optString("txnID"),
                            responseJSON.getJSONObject("responseParameter").optString("responseTime"),
                            requestJson.optJSONObject("inputParam").optString("txnType"),
                            false, true, buildTransactionDetails(requestJson
                                    , responseJSON.optString("msg")));

                    Bundle bundle = new Bundle();
                    bundle.putParcelable("keySuccessData", transactionInfo);

                    FragmentNavigator.replaceWithSlide(getFragmentManager(),
                            new ReceiptFragment(), R.id.fragmentHolderDashboard, bundle);

                } else if(responseStatus.equals("01")) {
                    // Status "01" is Failed when msg contains "failed", "Failed" or "FAILED", and
                    // Pending otherwise. For example, "Transaction FAILED" gives Failed and
                    // "declined" gives Pending.
                    String msgToUser = getString(R.string.unable_to_process);
                    if(responseJSON.has("msg")) {
                        msgToUser = responseJSON.optString("msg");
                    }

                    TransactionInfo transactionInfo
                            = TransactionFactory.createTransaction(
                                    msgToUser.contains("failed") || msgToUser.contains("Failed")|| msgToUser.contains("FAILED")? "Failed":"Pending",
                            "Collect Money request failed.",
                            requestJson.optJSONObject("inputParam")
                                    .optString("txnAmount"),
                            requestJson.optJSONObject("inputParam")
                                    .optString("txnID"),
                            responseJSON.getJSONObject("responseParameter").optString("responseTime"),
                            requestJson.optJSONObject("inputParam").optString("txnType"),
                            false, true, buildTransactionDetails(requestJson
                                    , responseJSON.optString("msg")));

                    Bundle bundle = new Bundle();
                    bundle.putParcelable("keySuccessData", transactionInfo);

                    FragmentNavigator.replaceWithSlide(getFragmentManager(),
                            new ReceiptFragment(), R.id.fragmentHolderDashboard, bundle);
                } else {
                    // Any other status is shown as Pending, with the server msg or a default text.
                    String msgToUser = getString(R.string.unable_to_process);
                    TransactionInfo transactionInfo
                            = TransactionFactory.createTransaction(
                            "Pending",
                            responseJSON.has("msg")?responseJSON.optString("msg")
                                    :msgToUser,
                            requestJson.optJSONObject("inputParam")
                                    .optString("txnAmount"),
                            requestJson.optJSONObject("inputParam")
                                    .optString("txnID"),
                            responseJSON.getJSONObject("responseParameter").optString("responseTime"),
                            requestJson.optJSONObject("inputParam").optString("txnType"),
                            false, true, buildTransactionDetails(requestJson
                                    , responseJSON.optString("msg")));

                    Bundle bundle = new Bundle();
                    bundle.putParcelable("keySuccessData", transactionInfo);

                    FragmentNavigator.replaceWithSlide(getFragmentManager(),
                            new ReceiptFragment(), R.id.fragmentHolderDashboard, bundle);
                }

            } catch (JSONException e) {
                // Only JSONException is caught here, which includes a reply without
                // responseParameter; it leads to an error dialog while attached.
                if (!isAdded())
                    return;
                AlertDialog.Builder dialog = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                dialog.setMessage(getString(R.string.something_went_wrong));
                dialog.setPositiveButton(getResources().getString(R.string.btn_ok), new BackOnClickListenerL(this));

                dialog.show();

            }
        }

    }

    /**
     * Builds the receipt's detail rows in a fixed order: payer name, payer UPI id (plus the number
     * in number mode), note, own address, remark and rrn. An empty remark is shown as "NA". If
     * selectedMode matches neither mode label, no payer id rows are added.
     */
    public final ArrayList buildTransactionDetails(JSONObject requestJson, String txnNote) {
        ArrayList transactionDetails = new ArrayList();
        JSONArray listJson = requestJson.optJSONObject("inputParam").optJSONArray("payeeDetails");
        JSONObject payeeDetails = listJson.optJSONObject(0);
        transactionDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.PAYER_NAME,
                requestJson.optJSONObject("inputParam").optString("payerName")));
        // selectedMode must equal one of the requestModes strings. In number mode verifiedPayer
        // must be non-null.
        if(selectedMode.equals(getString(R.string.lbl_payment_address))) {
            transactionDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.PAYER_UPI_ID,
                    requestJson.optJSONObject("inputParam").optString("payerAddr")));
        } else if (selectedMode.equals(getString(R.string.hint_upi_number))) {
            transactionDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.PAYER_UPI_ID,
                    verifiedPayer.upiId));
            transactionDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.PAYER_UPI_NUMBER,
                    verifiedPayer.upiNumber));
        }
        transactionDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TXN_NOTE,
                txnNote));
        transactionDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.MY_UPI_ID,
                myUpiId));
        transactionDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.REMARKS,
                remarkField.getText().toString().isEmpty()?"NA":remarkField.getText().toString()));
        transactionDetails.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.RRN,
                rrn));

        return transactionDetails;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Decides which field changed by Editable identity. Either way, any edit drops that field's
     * verification before the favourites suggestions are filtered.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // The address edit resets the colour and verification before the adapter check, so these
        // resets happen even while favourites are still loading.
        if(editable == toAddressField.getEditableText()) {
            toAddressField.setTextColor(getResources().getColor(R.color.upi_colorprimarydark));


            // Editing the address discards its verification, hides the verified name and resets
            // the add-favourite box.
            addressVerified = false;
            payerNameField.setVisibility(View.GONE);
            // Until favourites have loaded there is nothing to filter, so the box and the list
            // stay as they are.
            if(favouriteAdapter ==null)return;
            favouriteAdapter.filterByAddressOrNickname(toAddressField.getText().toString());
            addFavouriteCheckBox.setVisibility(View.GONE);
            addFavouriteCheckBox.setChecked(false);
            // The list is shown only for non-empty text and is resized so every filtered row gets
            // its full height.
            if (toAddressField.getText().length() > 0) {
                favouriteList.setVisibility(View.VISIBLE);
                setListHeightToContent(favouriteList);
            } else {
                favouriteList.setVisibility(View.GONE);
            }
        } else if (editable == upiNumberField.getEditableText()) {


            // Every number edit, typed or set from code, clears the verified details and
            // re-enables the contact picker. This is why the FAV flow detaches the watcher while
            // it sets the number.
            verifiedUpiNumberLayout.setVisibility(View.GONE);
            verifiedNameText.setText("");
            verifiedUpiIdText.setText("");
            verifiedUpiNumberText.setText("");
            contactBookImage.setImageResource(R.drawable.ic_contacts_book);
            contactBookImage.setEnabled(true);
            upiNumberVerified = false;
            verifiedPayer = null;
            addUpiNumberFavouriteCheckBox.setChecked(false);
            upiNumberField.setTextColor(getResources().getColor(R.color.upi_colorprimarydark));

            // The same early return as for addresses applies while the adapter is missing.
            if(favouriteAdapter == null)return;
            favouriteAdapter.filterByUpiNumber(upiNumberField.getText().toString());
            addUpiNumberFavouriteCheckBox.setVisibility(View.GONE);
            addUpiNumberFavouriteCheckBox.setChecked(false);
            // visible when length is above 0
            if (upiNumberField.getText().length() > 0) {
                upiNumberFavouriteList.setVisibility(View.VISIBLE);
                setListHeightToContent(upiNumberFavouriteList);
            } else {
                upiNumberFavouriteList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Requires verifiedPayer to be non-null. A number already in the favourites shows as checked
     * and locked, and a new number shows as an unchecked, enabled box.
     */
    public final void updateUpiNumberFavouriteCheckBox() {
        addUpiNumberFavouriteCheckBox.setVisibility(View.VISIBLE);
        if(BankRegistry.getInstance().containsBank(verifiedPayer.upiNumber)) {
            addUpiNumberFavouriteCheckBox.setChecked(true);
            addUpiNumberFavouriteCheckBox.setEnabled(false);
        } else {
            addUpiNumberFavouriteCheckBox.setChecked(false);
            addUpiNumberFavouriteCheckBox.setEnabled(true);
        }
    }



    /**
     * Resets the QR-derived reference values and empties the form, re-enabling fields that a QR
     * code may have locked. Clearing the address fires afterTextChanged, which also drops the
     * address verification.
     */
    public final void clearForm() {
        refUrl = "";
        refId = "";
        payeeCode = "0000";
        addressVerified = false;
        minAmountField.setText("");
        amountField.setText("");
        payerNameField.setText("");
        // Fires the address watcher, which hides the name and the suggestion list.
        toAddressField.setText("");
        remarkField.setText("");
        payerNameField.setVisibility(View.GONE);

        minAmountField.setVisibility(View.VISIBLE);

        minAmountField.setEnabled(true);
        amountField.setEnabled(true);
        toAddressField.setEnabled(true);
        remarkField.setEnabled(true);
    }

    /**
     * Sums each row's measured height plus one divider between each pair of rows. Three rows of 48
     * px with 1 px dividers give 146 px. Returns false only when the list has no adapter.
     */
    public boolean setListHeightToContent(ListView myListView) {

        Adapter listAdapter = myListView.getAdapter();

        if (listAdapter == null) {
            // pre-condition
            return false;
        }
        int totalHeight = 0;

        // A new view is built for every row, so the cost grows with the number of filtered
        // favourites.
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, myListView);

            // measure(0, 0) uses unspecified constraints, so each row reports its natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        int dividerHeight = myListView.getDividerHeight();
        ViewGroup.LayoutParams params = myListView.getLayoutParams();
        params.height = totalHeight + (dividerHeight * (listAdapter.getCount() - 1));

        myListView.setLayoutParams(params);
        myListView.requestLayout();

        return true;
    }

    /**
     * Handles two result codes: 12143 for an image chosen from the gallery, which is decoded as a
     * QR code, and 111 for a picked contact, whose phone number fills the UPI number field.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case 12143: // QR image picked from the gallery
                if (resultCode == Activity.RESULT_OK) {
                    decodeQrResult(intent, null);


                }
                break;
            case 111: // contact picked for the UPI number
                if (resultCode == Activity.RESULT_OK) {
                    // Reads the contact's has-phone flag and id. The id is then used to look up
                    // the contact's phone rows.
                    Uri contactUri = intent.getData();

                    Cursor cursor = getActivity().getContentResolver().query(contactUri
                            , null, null, null, null);
                    cursor.moveToFirst();
                    int column = cursor
                            .getColumnIndexOrThrow(ContactsContract.Contacts.HAS_PHONE_NUMBER);
                    String hasNumber = cursor.getString(column);
                    column = cursor
                            .getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone._ID);
                    String id = cursor.getString(column);
                    // The flag is stored as the string "1" when the contact has a number.
                    if (hasNumber.equals("1")) {
                        Cursor numbers = getActivity().getContentResolver()
                                .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                        String number = "";
                        // Only the last phone row is kept. Dashes, parentheses and spaces are
                        // removed from it.
                        while (numbers.moveToNext()) {
                            number = numbers.getString(numbers.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA));
                            number = number.replaceAll("[-() ]", "");
                        }
                        numbers.close();
                        // Longer numbers keep their last ten characters, so a country-prefixed
                        // number such as "+" and two digits followed by ten digits loses its
                        // prefix.
                        if (number.length() > 10)
                            number = number.substring(number.length() - 10);

                        // Setting the text fires the watcher, so any earlier verification of the
                        // number is dropped.
                        upiNumberField.setText(number);
                    } else {
                        Toast.makeText(getActivity(), "This contact has no phone number", Toast.LENGTH_LONG).show();
                    }
                    cursor.close();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, intent);
        }

    }

    /**
     * Each case reads grantResults[0], which assumes one permission per request. Camera (103)
     * starts scanning. Storage (12233) opens the gallery with result code 12143. Contacts (109)
     * opens the contact picker with result code 111.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 103: // camera permission for QR scanning
                // A denial shows a non-cancelable dialog offering to grant the permission or
                // cancel.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startQrScan();
                } else {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                    dialog.setMessage(getString(R.string.msg_grant_camera_storage_permission));
                    dialog.setCancelable(false);
                    dialog.setPositiveButton(getString(R.string.btn_grant), new RetryDialogListener(this));
                    dialog.setNegativeButton(getString(R.string.btn_cancel), new NoOpDialogListener());

                    dialog.create().show();
                }
                break;
            case 12233: // storage permission for picking a QR image
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The gallery result comes back to onActivityResult under 12143 and is decoded
                    // there.
                    Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(pickPhoto, 12143);
                } else {
                    if (!isAdded())
                        return;
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                    dialog.setMessage(getString(R.string.msg_grant_storage_permission_for));
                    dialog.setCancelable(false);
                    dialog.setPositiveButton(getString(R.string.btn_grant), new RetryClickListener(this));
                    dialog.setNegativeButton(getString(R.string.btn_cancel), new NoOpClickListener());

                    dialog.create().show();
                }
                break;


            // The contact picker opens in this case without reading the grant result.
            case 109: // contacts permission
                Intent contactPicker = new Intent(Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(contactPicker, 111);
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Adds the QR action to the toolbar, shown when there is room.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.qr, menu);

        MenuItem qrItem = menu.findItem(R.id.action_qr);
        MenuItemCompat.setShowAsAction(qrItem,
                MenuItemCompat.SHOW_AS_ACTION_IF_ROOM |
                        MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
    }

    /**
     * action_home pops the back stack. action_qr scans at once if the camera permission is held,
     * and otherwise requests it with code 103.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_home) {
            FragmentNavigator.popBackStack(getFragmentManager());
            return true;
        } else if (id == R.id.action_qr) {
            boolean cameraGranted = (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED);
            if (cameraGranted) {
                startQrScan();
                return true;

            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 103);
                return true;

            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Cancels the request held in currentTask so its reply does not reach a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        if (currentTask != null) {
            currentTask.cancel(true);
            Log.d("NPCI","Destroyed");
        }
        super.onDestroy();

    }

    /**
     * Stops the scanner whenever the fragment pauses, so the camera is released when leaving the
     * screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (qrScannerView != null) {
            stopQrScan();
        }
    }

    /**
     * Fills the name and address from the tapped favourite and moves focus to the amount with the
     * keyboard shown.
     */
    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {

        String name = favouriteAdapter.getNickName(i);
        payerNameField.setText(AppUtils.stripSpecialCharacters(name));
        String address = favouriteAdapter.getAddress(i);
        // Setting the address fires afterTextChanged. That hides the name field, marks the address
        // unverified and shows the suggestion list again.
        toAddressField.setText(address);
        // Runs after setText on purpose, because the watcher has just made the list visible again.
        favouriteList.setVisibility(View.GONE);

        amountField.requestFocus();
        InputMethodManager imgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        imgr.showSoftInput(amountField, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Attaches the scanner view, starts the camera and clears the six form fields and their
     * errors, then hides the keyboard. Any exception, such as attaching the view a second time, is
     * swallowed. stopQrScan must run before the next start.
     */
    public final void startQrScan() {
        Log.d("NPCI", "Scan View");
        try {
            qrFrameLayout.addView(qrScannerView);
            qrScannerView.setResultHandler(this);
            qrFrameLayout.setVisibility(View.VISIBLE);
            cameraNoteLayout.setVisibility(View.VISIBLE);
            qrScannerView.startCamera();

            clearField(upiNumberField);
            clearField(toAddressField);
            clearField(amountField);
            clearField(remarkField);
            clearField(minAmountField);
            clearField(payerNameField);

            Context ctx = getContext();
            InputMethodManager imm = (InputMethodManager)ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = ((Activity) ctx).getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch(Exception e) {}
    }
    /**
     * Camera scan results are decoded the same way as gallery images, passing no intent.
     */
    @Override
    public void handleResult(Result result) {
        decodeQrResult(null, result);
    }

    /**
     * Decodes a QR code either from a gallery image URI in data or from a camera Result. It then
     * hands the text to UpiQrParser. On success applyScannedQr fills the form; otherwise the form
     * is cleared and a parsing toast is shown.
     */
    public final void decodeQrResult(Intent data, Result results) {
        Result result = null;
        try {
            // The old QR data, the scanner and the form are cleared first, so a failed decode
            // never leaves values from the previous code.
            qrResult = null;
            stopQrScan();
            clearForm();

            if (data != null) {
                Context context = getContext();
                try {
                    Uri selectedImage = data.getData();
                    // first pass only reads the image bounds
                    BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
                    // A bounds-only pass reads the image size without allocating pixels.
                    boundsOptions.inJustDecodeBounds = true;
                    InputStream boundsStream = context.getContentResolver().openInputStream(selectedImage);
                    try {
                        BitmapFactory.decodeStream(boundsStream, null, boundsOptions);
                    } finally {
                        if (boundsStream != null)
                            boundsStream.close();
                    }
                    BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                    // The sample size is doubled until the larger image side fits within the
                    // larger screen side, so the pixel array stays near the screen's size.
                    int maxSide = Math.max(context.getResources().getDisplayMetrics().widthPixels,
                            context.getResources().getDisplayMetrics().heightPixels);
                    decodeOptions.inSampleSize = 1;
                    // The sample size doubles until the larger side fits. A 4000 px image on a
                    // screen whose larger side is 2000 px gives 4000/1 > 2000, so the size becomes
                    // 2, and 4000/2 = 2000 stops the loop.
                    while (Math.max(boundsOptions.outWidth, boundsOptions.outHeight) / decodeOptions.inSampleSize > maxSide)
                        decodeOptions.inSampleSize *= 2;
                    InputStream imageStream = context.getContentResolver().openInputStream(selectedImage);
                    Bitmap bitmap;
                    try {
                        bitmap = BitmapFactory.decodeStream(imageStream, null, decodeOptions);
                    } finally {
                        if (imageStream != null)
                            imageStream.close();
                    }
                    // A null bitmap means the stream was not a decodable image.
                    if (bitmap == null) {
                        Toast.makeText(context, context.getString(R.string.msg_qr_parsing_problem), Toast.LENGTH_SHORT).show();
                    } else {
                        int width = bitmap.getWidth(), height = bitmap.getHeight();
                        // The ARGB pixels are copied out, and the bitmap is recycled before
                        // decoding to free its memory.
                        int[] pixels = new int[width * height];
                        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                        bitmap.recycle();

                        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
                        BinaryBitmap bBitmap = new BinaryBitmap(new HybridBinarizer(source));
                        MultiFormatReader reader = new MultiFormatReader(); // use this otherwise ChecksumException

                        // Sets the character set hint to ISO-8859-1 and enables TRY_HARDER, which
                        // spends more time looking for a code.
                        Hashtable hints = new Hashtable();
                        hints.put(DecodeHintType.CHARACTER_SET, "ISO-8859-1");
                        hints.put(DecodeHintType.TRY_HARDER, true);
                        reader.setHints(hints);
                        result = reader.decode(bBitmap, hints);
                    }
                } catch (Exception | OutOfMemoryError e) {
                    Toast.makeText(context, context.getString(R.string.msg_qr_parsing_problem), Toast.LENGTH_SHORT).show();
                    result = null;
                }
            } else {
                result = results;
            }

            // A failed decode leaves result null, so this call throws. The outer catch then clears
            // the form and shows the parsing toast.
            String contents = result.getText();
            if (contents != null) {
                contents = contents.trim();
                // Surrounding whitespace is trimmed first. Only a non-null parse result is
                // applied.
                if ((qrResult = UpiQrParser.parseQr(getContext(), contents)) != null) {
                    applyScannedQr();
                    return;
                }
            }
            clearForm();
            Toast.makeText(getContext(), getString(R.string.msg_qr_parsing_problem), Toast.LENGTH_SHORT).show();
        } catch (Exception e1) {
            clearForm();
            Toast.makeText(getContext(), getString(R.string.msg_qr_parsing_problem), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Detaches and hides the scanner, then clears the result handler before stopping the camera,
     * so no later frame delivers a result.
     */
    public final void stopQrScan() {
        qrFrameLayout.removeAllViews();
        qrFrameLayout.setVisibility(View.GONE);
        cameraNoteLayout.setVisibility(View.GONE);

        qrScannerView.setResultHandler(null);
        qrScannerView.removeAllViews();
        qrScannerView.stopCamera();
    }


    /**
     * Builds the FundsTransfer request of type COLLECT. The user's own address is the payee, and
     * the snapshot from confirmRequest or the verified number supplies the payer. requestJson is
     * kept for the receipt.
     */
    public final void requestCollectMoney() {
        String number = mobileNo;

        JSONObject data = new JSONObject();
        JSONObject inputParam = new JSONObject();
        JSONObject payee = new JSONObject();
        JSONArray payeeArray = new JSONArray();

        try {
            String subAction = "FundsTransfer";
            String action = "FundTransfer";
            data.put("action", action);
            data.put("subAction", subAction);
            data.put("entityID", "centralbank");
            data.put("sessionToken", AppPrefs.getInstance().getAndroidId());

            payeeArray = new JSONArray();

            // The own address and the user's name are sent as the payee, with the amount and
            // payeeCode.
            payee.put("payeeAddr", myUpiId);
            payee.put("payeeName", AppPrefs.getInstance().getName());
            payee.put("txnAmount", amount);
            payee.put("payeeCode", payeeCode);

            payeeArray.put(payee);
            inputParam.put("payeeDetails", payeeArray);
            inputParam.put("purpose", "00");
            inputParam.put("minAmountRule", minAmount);
            inputParam.put("addressType", "ACCOUNT");
            inputParam.put("mobileNo", number);
            inputParam.put("payMode", "PAYMENTADDRESS");
            inputParam.put("entityID", "centralbank");
            inputParam.put("txnType", "COLLECT");
            inputParam.put("txnNote", note);
            inputParam.put("remarks", remarkField.getText().toString());
            inputParam.put("lang", "en");

            // Number mode sends the verified UPI id, name and number. Address mode sends the
            // address and name captured by confirmRequest.
            if(upiNumberMode) {
                inputParam.put("credKi", "");
                inputParam.put("payerAddr", verifiedPayer.upiId);
                inputParam.put("payerName", verifiedPayer.name);
                inputParam.put("payerCmid", verifiedPayer.upiNumber);
            } else {
                inputParam.put("payerAddr", payeeAddress);
                inputParam.put("payerName", payerName);
            }
            // The same code is sent as both payeeCode and payerCode.
            inputParam.put("payerCode", payeeCode);

            // A txnId already set, for example from a UPIQR code, is reused. Otherwise a new "CBI"
            // id is generated.
            if (txnId == null || txnId.equals("")) {
                String tempTxnID = AppUtils.generateRandomId();
                txnId = "CBI" + tempTxnID.replaceAll("-", "");
            }

            inputParam.put("txnID", txnId);
            // An empty ref value, or the literal "null" from a QR code, falls back to txnId for
            // refID and to a default value for refUrl.
            inputParam.put("refID", refId != null && !refId.equals("") && !refId.equals("null") ? refId : txnId);
            inputParam.put("refUrl", refUrl != null && !refUrl.equals("") && !refUrl.equals("null") ? refUrl : "http://www.bank.example");
            inputParam.put("initiationMode", "00");
            inputParam.put("txnAmount", amount);





            // Only address mode sends an expiry: the whole minutes between the chosen validity and
            // now, truncated. Both calendars keep the current seconds, so choosing 14:30 at 14:07
            // gives a difference a few milliseconds short of 23 minutes, which truncates to 22.
            if(!upiNumberMode) {
                Calendar futureDate = Calendar.getInstance();
                futureDate.set(Calendar.DATE, day);
                futureDate.set(Calendar.MONTH, month);
                futureDate.set(Calendar.YEAR, year);

                // Adding time for expiry after rule
                futureDate.set(Calendar.HOUR_OF_DAY, hour);
                futureDate.set(Calendar.MINUTE, minute);
                // then to get current date time
                Calendar currentDate = Calendar.getInstance();

                // difference in milliseconds
                long difference = futureDate.getTimeInMillis() - currentDate.getTimeInMillis();
                // To convert milliseconds to min(difference in milliseconds)
                long diffMinutes = difference / (60 * 1000);

                Log.d("NPCI", "Minutes : " + diffMinutes);
                // A validity in the past or within the current minute falls back to 5 minutes.
                if (diffMinutes <= 0) {
                    diffMinutes =  5;
                }

                inputParam.put("expreAfterRule", diffMinutes);

                Log.d("NPCI", "Expiry Time : " +  inputParam.optString("expreAfterRule"));
            }

            // Here the locality is read directly from preferences under VBN, while the lat and lng
            // use the same keys as in verifyPaymentAddress.
            String latitude = AppPrefs.getInstance().getString("GHJ");
            String longitude = AppPrefs.getInstance().getString("ASD");
            String locality = AppPrefs.getInstance().getString("VBN");

            JSONObject device = new JSONObject();
            device.put("mobileNo", number);
            device.put("lng", longitude);
            device.put("lat", latitude);
            device.put("location", locality);
            device.put("ip", LocationTracker.getIpAddress());
            device.put("deviceID", deviceId);
            device.put("os", "Android " + Build.VERSION.RELEASE);
            device.put("app", "com.zaltelin.centralbankupi");
            device.put("capability", "5200000200010004000639292929292");

            inputParam.put("device", device);


            data.put("inputParam", inputParam);
            // Stored before the task starts, so the receipt branch of onResponse can read it.
            requestJson = data;

            pendingAction = "requestFunTransferService";

            currentTask = new ServerRequestTask(getActivity(), this, data);
            currentTask.execute();
        } catch (Exception e) {

        }
    }

    /**
     * Captures the form into the snapshot fields and checks the amount against the minimum or the
     * QR range. It then asks for confirmation in a dialog. Amount text is parsed directly, so it
     * must already hold a number when this runs.
     */
    private void confirmRequest() {
        payeeAddress = toAddressField.getText().toString();
        payerName = payerNameField.getText().toString();

        amount = amountField.getText().toString();
        minAmount = minAmountField.getText().toString();
        note = remarkField.getText().toString();

        // An empty minimum is sent as "0.00".
        if (minAmountField.getText().length() <= 0)
            minAmount = "0.00";


        // Number mode proceeds at once. Address mode needs a successful verification, otherwise
        // the error branch at the end runs.
        if (upiNumberMode || addressVerified) {
            if (upiNumberMode) {
                // Outside QR ranges, a minimum larger than the amount is rejected on the minimum
                // field.
                if (Double.parseDouble(minAmount) > Double.parseDouble(amount)) {
                    minAmountField.setError(getString(R.string.error_invalid_minimum_amount));
                    minAmountField.requestFocus();
                    return;
                }
            } else {

                // A QR range is in force. Here minRange holds the QR amount and maxRange the QR
                // minimum. A zero amount requires amount ≥ minimum. Otherwise the amount must lie
                // between them, or they are equal.
                if(minRange != -1231 || maxRange != -1232) {
                    if (minRange == 0) {
                        // For example, a QR with no amount and a minimum of 100 accepts 150 and
                        // rejects 50 with the "greater than" message.
                        if (Double.parseDouble(amount) >= maxRange) {

                        } else {
                            amountField.requestFocus();
                            amountField.selectAll();
                            amountField.setError(getString(R.string.error_amount_must_be_greater_than, "" + maxRange));

                            return;
                        }
                    } else if ((Double.parseDouble(amount) <= minRange) && (Double.parseDouble(amount) >= maxRange)) {

                    } else if (minRange == maxRange) {

                    } else {
                        // For example, amount 500 and minimum 100 accept 100 to 500. Anything else
                        // shows the "between" message with 100 and 500.
                        amountField.requestFocus();
                        amountField.selectAll();
                        amountField.setError(getString(R.string.error_amount_must_be_between, "" + maxRange, "" + minRange));

                        return;
                    }
                } else if (Double.parseDouble(minAmount) > Double.parseDouble(amount)) {
                    // Without a QR range, only the minimum-versus-amount rule applies.
                    minAmountField.setError(getString(R.string.error_invalid_minimum_amount));
                    minAmountField.requestFocus();
                    return;
                }
            }


            // The dialog is skipped when the fragment is detached, and then nothing is sent. The
            // message names the other party by verified UPI id in number mode and by typed address
            // otherwise.
            if (isAdded()) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                String msg = null;
                if(upiNumberMode) {
                    msg = getString(R.string.msg_request_money_pre_confirmation, amount,
                                    payerName + " (" + verifiedPayer.upiId + ")");
                } else {
                    msg = getString(R.string.msg_request_money_pre_confirmation, amount,
                            payerName + " (" + payeeAddress + ")");
                }
                dialog.setMessage(msg);
                dialog.setCancelable(false);
                // The Yes button passes this fragment to the next step, and No closes the dialog
                // through its own listener.
                dialog.setPositiveButton(getString(R.string.btn_yes), new FavouriteConfirmDialogListener(this));
                dialog.setNegativeButton(getString(R.string.btn_no), new BackOnClickListenerI(this));

                dialog.create().show();
            }

        } else {
            // An unverified address clears the name and puts the error on the address field.
            payerNameField.setText("");
            toAddressField.requestFocus();
            toAddressField.selectAll();
            toAddressField.setError(getString(R.string.error_payment_address_not_valid));
            return;
        }
    }

    /**
     * Copies the parsed QR data into the form and locks fields the QR fixes. Note, reference URL,
     * reference id, merchant code and, for UPIQR codes, the transaction id are taken over. Amount
     * fields are enabled or locked from the parsed amount and minimum.
     */
    public final void applyScannedQr() {
        String qrPayee = qrResult.payeeAddress;
        String qrPayer = qrResult.payeeName;

        // The local names are crossed with the fields they read: maxAmount holds the QR
        // minimumAmount and minAmount holds the QR amount.
        String maxAmount = qrResult.minimumAmount;
        String minAmount = qrResult.amount;
        String note = qrResult.note;


        this.payeeCode = qrResult.merchantCode;

        refUrl = qrResult.referenceUrl;

        refId = qrResult.transactionRef;

        // Only a UPIQR code supplies its own transaction id. Other codes leave txnId for
        // requestCollectMoney to generate.
        if (qrResult.qrType.equals("UPIQR"))
            txnId = qrResult.transactionId;

        // Only an address containing "@" is accepted. Anything else clears the form and shows the
        // parsing toast.
        if (qrPayee.contains("@")) {
            payerNameField.setText(AppUtils.stripSpecialCharacters(qrPayer));

            // An invalid BharatQR code clears the form and stops. An editable remark is prefilled
            // but left enabled.
            if (qrResult.qrType.equals("BharatQR")) {
                if(!qrResult.valid) {
                    clearForm();
                    return;
                }
                if(qrResult.remarksEditable) {
                    remarkField.setEnabled(true);
                    if (!qrResult.note.equalsIgnoreCase(""))
                        remarkField.setText(AppUtils.stripSpecialCharacters(qrResult.note));

                } else {
                    AppUtils.setTextOrDisable(qrResult.note, remarkField);
                }
            } else {
                AppUtils.setTextOrDisable(note, remarkField);
            }



            AppUtils.setTextOrDisable(qrPayee, toAddressField);

            toAddressField.requestFocus();

            // Values that cannot be parsed, including empty or "null", become 0. For example, a
            // blank QR amount gives minRange 0.
            try {
                minRange = Float.parseFloat(minAmount);
            } catch (Exception e) {
                minRange = 0;
            }
            try {
                maxRange = Float.parseFloat(maxAmount);
            } catch (Exception e) {
                maxRange = 0;
            }

            toAddressField.clearFocus();


            try {
                // A zero amount is prefilled but editable. A positive amount is fixed. A negative
                // amount is cleared and left editable.
                if (minAmount != null && !minAmount.equals("") && !minAmount.equalsIgnoreCase("null")) {
                    if (minRange == 0)  {
                        amountField.setText(minAmount);
                        amountField.setEnabled(true);
                    } else {
                        if (minRange > 0) {
                            amountField.setText(minAmount);
                            amountField.setEnabled(false);
                        } else {
                            amountField.setText("");
                            amountField.setEnabled(true);
                        }
                    }
                } else {
                    amountField.setEnabled(true);
                }

            } catch (Exception e) {
                amountField.setEnabled(true);
            }

            // A minimum is present. For example, amount 0 with minimum 100 shows a locked 100 as
            // the minimum and keeps the amount editable.
            if (maxAmount != null && !maxAmount.equals("") && !maxAmount.equalsIgnoreCase("null")) {
                try {

                    // With a zero amount, a zero minimum hides the minimum field. A positive
                    // minimum is shown locked. Otherwise the minimum field is hidden.
                    if (minRange == 0) {
                        amountField.setEnabled(true);

                        if (maxRange == 0){
                            minAmountField.setEnabled(false);
                            minAmountField.setText("");
                            minAmountField.setVisibility(View.GONE);
                        } else {
                            if (maxRange > minRange) {
                                // if max range is greater
                                minAmountField.setText(maxAmount);
                                minAmountField.setEnabled(false);

                            } else {
                                minAmountField.setText("");
                                minAmountField.setVisibility(View.GONE);
                            }
                        }
                    } else if(maxRange == minRange) {
                        // Equal amount and minimum, say 500 and 500, lock both fields.
                        amountField.setEnabled(false);
                        minAmountField.setEnabled(false);
                        minAmountField.setText(maxAmount);
                    } else {
                        // Amount 500 with minimum 100 keeps the amount editable and shows 100
                        // locked. A minimum above the amount, such as 800, hides it and locks the
                        // amount.
                        if ((maxRange > 0) && (maxRange < minRange)) {
                            amountField.setEnabled(true);
                            minAmountField.setText(maxAmount);
                            minAmountField.setEnabled(false);
                        } else {
                            minAmountField.setVisibility(View.GONE);
                            minAmountField.setEnabled(false);
                            amountField.setEnabled(false);
                        }
                    }

                } catch (Exception e) {
                    // On an exception the minimum field is hidden, and a positive amount stays
                    // locked.
                    minAmountField.setVisibility(View.GONE);

                    // max range
                    minAmountField.setText("");


                    if (minRange > 0) {
                        amountField.setEnabled(false);
                    }

                }
            } else {
                // Without a minimum the field is hidden. A positive QR amount stays locked.
                minAmountField.setVisibility(View.GONE);
                // max range null or empty.

                minAmountField.setText("");

                if (minRange > 0) {
                    amountField.setEnabled(false);
                }
            }

        } else {
            clearForm();
            Toast.makeText(getContext(), getString(R.string.msg_qr_parsing_problem), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Records the preference flag under SDF as false before checking isAdded, so the flag is
     * written even when no dialog can be shown. OK leads to the dashboard, and the dialog cannot
     * be dismissed otherwise.
     */
    public final void showNoPaymentAddressDialog() {
        AppPrefs.getInstance().setFlag("SDF", Boolean.FALSE);
        if (!isAdded())
            return;
        AlertDialog.Builder dialog1 = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
        dialog1.setMessage(getResources().getString(R.string.msg_no_payment_address_add_one));
        dialog1.setPositiveButton(getResources().getString(R.string.btn_ok), new DashboardNavigateDialogListener(this));
        dialog1.setCancelable(false);
        dialog1.create().show();
    }

    //--------------------------------------------------------------------//
    public static void clearField(EditText editText) {
        // Also fires any text watcher on the field. For the two watched fields this drops their
        // verification.
        editText.setText("");
        editText.setError(null);
        editText.invalidate();
    }

    /**
     * Needs the activity to contain a view with id rootView. Any failure, including a detached
     * fragment, is ignored without a message.
     */
    public static void showSnackbar(RequestMoneyFragment fragment, String s) {
        try {
            Snackbar.make(fragment.getActivity().findViewById(R.id.rootView), s, Snackbar.LENGTH_LONG).show();
        } catch (Exception e) {

        }
    }

    /**
     * Uses the same pattern as the default text set in onCreateView, with the zero-based month
     * shown plus one.
     */
    public static void updateValidityText(RequestMoneyFragment fragment) {
        fragment.validityField.setText(String.format("%02d-%02d-%4d %02d:%02d",fragment.day
                , (fragment.month+1),fragment.year, fragment.hour, fragment.minute));
    }

    /**
     * Advances the stored time by one minute before opening a 24-hour picker. A time of 10:59
     * becomes 11:00 and 23:59 becomes 00:00 without changing the day. Each call advances it again,
     * even if the picker is dismissed.
     */
    public static void showTimePicker(RequestMoneyFragment fragment) {
        try {

            // The hour rolls over only when the minute is about to wrap from 59 to 0.
            if (fragment.minute == 59) {
                // to handle 24 hour rule
                fragment.hour = (fragment.hour + 1) % 24;
            }

            // to handle minute rule --> modulus of 60
            fragment.minute = (++fragment.minute) % 60;

            Log.d("NPCI", "Time : " + fragment.hour + ":" + fragment.minute);

            // The chosen time is handled by the listener created here, which receives the
            // fragment.
            TimePickerDialog timePickerDialog = new TimePickerDialog(fragment.getContext(), R.style.AlertDialogTheme, new ValidityTimeSetListener(fragment), fragment.hour, fragment.minute, true);

            timePickerDialog.show();
        } catch (Exception e) {
        }
    }// end method --> showTimePicker

    /**
     * Builds a ValidateAddress request for the typed UPI number and sets pendingAction to
     * validateUPINumber. The reply fills verifiedPayer in onResponse. Any exception only prints
     * its stack trace.
     */
    public static void validateUpiNumber(RequestMoneyFragment fragment) {

        try{
            JSONObject data = new JSONObject();
            String subAction = "ValidateAddress";
            String action = "PSPService";
            JSONObject inputParam = new JSONObject();

            data.put("action", action);
            data.put("subAction", subAction);
            data.put("entityID", "centralbank");
            data.put("language", "en_US");
            data.put("mobileNo", AppPrefs.getInstance().getString("FGH"));
            data.put("channel", "UPI");
            String sessionToken = AppPrefs.getInstance().getAndroidId();
            data.put("sessionToken", sessionToken);

            inputParam.put("entityID", "centralbank");
            inputParam.put("mobileNo", AppPrefs.getInstance().getString("FGH"));
            inputParam.put("channel", "UPI");
            inputParam.put("language", "en_US");
            inputParam.put("addressType", "ACCOUNT");
            inputParam.put("txnNote", "UPIMAPPER");
            inputParam.put("txnType", "ValAdd");
            inputParam.put("payerType", "PERSON");
            inputParam.put("refID", "1234");
            inputParam.put("refUrl", "http://www.bank.example");
            inputParam.put("payerAddr", fragment.myUpiId);
            inputParam.put("payerName", AppPrefs.getInstance().getName());
            inputParam.put("payerCode", "0000");
            inputParam.put("payerIDValue", "123");
            String txnid = AppUtils.generateRandomId();
            txnid = "CBI" +txnid.replaceAll("-", "");
            inputParam.put("txnID" , txnid);


            JSONArray array=new JSONArray();
            JSONObject inner=new JSONObject();
            // The payee address is the typed number with a fixed mapper domain appended.
            inner.put("payeeAddr" , fragment.upiNumberField.getText().toString()+"@mapper.npci");
            array.put(inner);
            inputParam.put("payeeDetails" , array);


            JSONObject device = new JSONObject();
            device.put("mobileNo", AppPrefs.getInstance().getString("FGH"));
            String latitude = AppPrefs.getInstance().getString("GHJ");
            String longitude = AppPrefs.getInstance().getString("ASD");
            device.put("lng",longitude);
            device.put("lat", latitude);
            device.put("location",AppUtils.getLocalityFromCoordinates(fragment.getContext(), latitude, longitude));
            device.put("ip", LocationTracker.getIpAddress());
            device.put("deviceID",sessionToken);
            device.put("os", "Android " + Build.VERSION.RELEASE);
            device.put("app", "com.zaltelin.centralbankupi");
            device.put("capability", "5200000200010004000639292929292");


            inputParam.put("device", device);

            data.put("inputParam", inputParam);

            // Set before the task starts, so onResponse parses the reply as a number check.
            fragment.pendingAction = "validateUPINumber";

            // The task is kept in a local variable, not in currentTask.
            ServerRequestTask currentTask = new ServerRequestTask(fragment.getActivity(), fragment, data,fragment.getString(R.string.msg_validating_upi_number),true);
            currentTask.execute();
        }catch (Exception e){
            e.printStackTrace();
        }

    }// end method --> validateUpiNumber

    /**
     * Static entry point to the private confirmRequest, for callers that hold only the fragment.
     */
    public static void confirmRequest(RequestMoneyFragment fragment) {
        fragment.confirmRequest();
    }

    /**
     * Opens the system settings page for this app's package, for example so a permission can be
     * granted there. NEW_TASK starts that page in its own task.
     */
    public static void openAppSettings(RequestMoneyFragment fragment) {
        Uri uri = Uri.fromParts("package", fragment.getContext().getPackageName(), null);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fragment.startActivity(intent);
    }
}
