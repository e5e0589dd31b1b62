/*
 * Shows the payment addresses in a dropdown, the bank accounts linked to the chosen address, and
 * the UPI numbers mapped to it, and starts balance, remove, set-default and UPI number status
 * requests. Each server call sets pendingRequest to a tag before it starts a ServerRequestTask
 * with this fragment as listener, and onResponse picks its branch by that tag, so a reply is
 * handled according to the request started last. On start, loadPaymentAddressesIfNeeded fills the
 * dropdown, from the server through onResult or from AppRegistry, then fetchPaymentAddressDetails
 * loads the accounts and loadPaymentAddresses loads the UPI numbers. A balance refresh goes
 * through UpiSessionManager steps (token, then key XML, then credential entry) before
 * onCredentialResult sends the enquiry.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.UPIFragments.results.ReceiptFragment;
import com.zaltelin.centralbankupi.Utils.AppConfig;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.AutoCompleteDropDown;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.Utils.TransactionFactory;
import com.zaltelin.centralbankupi.Utils.TransactionInfo;
import com.zaltelin.centralbankupi.Utils.location.LocationTracker;
import com.zaltelin.centralbankupi.adapters.AccountAdapter;
import com.zaltelin.centralbankupi.model.AccountItem;
import com.zaltelin.centralbankupi.model.PaymentAddress;
import com.zaltelin.centralbankupi.payments.PaymentAddressApi;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;
import com.zaltelin.centralbankupi.credential.UpiSessionManager;
import com.zaltelin.centralbankupi.session.AppRegistry;
import com.zaltelin.centralbankupi.session.XmlHolder;
import com.zaltelin.centralbankupi.upinumber.adapter.UpiNumberAdapter;
import com.zaltelin.centralbankupi.upinumber.model.UpiCreationResponse;
import com.zaltelin.centralbankupi.upinumber.model.UpiNumberItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides view clicks, it receives server replies through ServerRequestTask and token and
 * credential results through UpiSessionManager; the small listener classes in this package reach
 * its public fields and static methods directly.
 */
public class PaymentAddressFragment extends Fragment implements View.OnClickListener, ServerRequestTask.ResponseListener, ServerRequestTask.FailureListener, UpiSessionManager.CredentialCallback, UpiSessionManager.TokenCallback {
    public View rootView;
    public ListView accountListView;
    public AccountAdapter accountAdapter;
    /**
     * AccountItem entries for the selected address, rebuilt on each account details reply;
     * handleAccountAction and the balance branch index into it, so those indexes are only valid
     * for the last rebuilt list.
     */
    public ArrayList accountList = new ArrayList();
    public View addAccountButton;
    /**
     * Tag of the request started last; onResponse compares it with
     * getPaymentAddressDetailsService, GetXML, GetToken, getbalanceEnquiryService,
     * blockPaymentAddressService, changeAccountParamService, ValidateAddress, fetchUPINumbers and
     * changeUPINumberStatus, and ignores any reply whose tag matches none of them.
     */
    public String pendingRequest;
    public View addPaymentAddressButton;
    /**
     * Strings for the dropdown: a loading placeholder at first, then the addresses, or a single
     * no-address message when there are none.
     */
    public ArrayList paymentAddressList = new ArrayList();
    public AutoCompleteDropDown paymentAddressDropdown;
    /**
     * Created non-cancelable in onCreateView and shown before requests; onResponse dismisses it
     * first, so every reply closes it whatever its tag.
     */
    public ProgressDialog progressDialog;
    public String mobileNumber;
    public String transactionId;
    /**
     * Read from AppPrefs.getUpiValue; the balance and validate requests send it as sessionToken
     * and deviceID, while the other requests use the Android ID.
     */
    public String sessionToken;
    /**
     * The fields from here through accountType describe the last account handled by
     * handleAccountAction; startCredentialFlow, onCredentialResult and sendAccountParamRequest
     * read them.
     */
    public String accountNumber;
    public String ifscCode;
    public String bankName;
    /**
     * The text currently in the dropdown; it is the payer address in most requests and can still
     * hold the placeholder or the no-address message.
     */
    public String selectedPaymentAddress;
    public String credType;
    public String credSubType, credDLength, credDType, accountType;
    /**
     * Request built by showUpiNumberConfirmation; showUpiNumberResult reads its txnID and
     * operation back out, so the status reply must follow that request.
     */
    public JSONObject lastRequestJson;

    public ImageView qrCodeView;
    /**
     * Static, so it is shared by all instances; -1 until a Refresh sets it, and the balance reply
     * writes into accountList at this index.
     */
    public static int selectedAccountIndex = -1;
    /**
     * Read by showUpiNumberError and showUpiNumberResult to choose texts; the empty default
     * matches no case, which gives an empty title or message.
     */
    public String upiNumberStatus = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle data) {
        // The placeholder is added before any adapter exists; PaymentAddressSelectListener
        // compares the picked text with this same label and reloads when they match.
        paymentAddressList.add(getResources().getString(R.string.lbl_getting_payment_address));
        rootView = inflater.inflate(R.layout.fragment_payment_address_cb, container, false);
        DBC.showTitle(AppPrefs.getInstance().getEncryptedPair());
        addAccountButton = rootView.findViewById(R.id.btnAddAccount);
        addPaymentAddressButton = rootView.findViewById(R.id.btnAddPaymentAddress);

        accountListView = rootView.findViewById(R.id.list);
        qrCodeView = rootView.findViewById(R.id.imgQR);

        CardView cardUpiNumber = rootView.findViewById(R.id.cv_upi_number);
        createUpiNumberButton = rootView.findViewById(R.id.btn_create_upi_number);
        upiNumbersRecycler = rootView.findViewById(R.id.rv_upi_numbers);

        // Both buttons route to this fragment's onClick, which tells them apart by view id.
        addAccountButton.setOnClickListener(this);
        addPaymentAddressButton.setOnClickListener(this);

        // Mobile number taken from encrypted prefs; it goes into every request this fragment
        // builds.
        mobileNumber = AppPrefs.getInstance().getEncrypted("FGH");
        sessionToken = AppPrefs.getUpiValue();

        paymentAddressDropdown = rootView.findViewById(R.id.spPaymentAddress);
        ImageView btnRefreshbalance = rootView.findViewById(R.id.btnRefreshBalance);

        // Non-cancelable, so the user cannot dismiss it while a request runs; only code closes it.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        // Picking an address runs PaymentAddressSelectListener, which refetches accounts; tapping
        // the QR image sends a ValidateAddress request that ends in the QR dialog.
        paymentAddressDropdown.setOnItemClickListener(new PaymentAddressSelectListener(this));
        qrCodeView.setOnClickListener(new ValidateAddressClickListener(this));
        createUpiNumberButton.setOnClickListener(new CreateUpiClickListener(this));
        // Starts the load chain: addresses, then accounts of the first address, then its UPI
        // numbers.
        loadPaymentAddressesIfNeeded();
        return rootView;
    }

    /**
     * If AppRegistry is not ready, asks PaymentAddressApi and the reply arrives in onResult, which
     * calls back here once the registry is filled; otherwise builds the dropdown from registry
     * entries and fetches accounts for the first item. The progress dialog shown here stays open
     * until onResponse or onResult closes it.
     */
    public void loadPaymentAddressesIfNeeded() {
        progressDialog.setMessage(getString(R.string.msg_getting_payment_address));
        progressDialog.show();
        if (!AppRegistry.getInstance().ready) {
            // The third argument is false here; its meaning lies inside PaymentAddressApi.
            PaymentAddressApi.fetchPaymentAddressList(getActivity(), PaymentAddressFragment.this, false);
        } else {
            // A fresh list drops the placeholder and anything onResult appended, so the dropdown
            // holds only registry addresses.
            paymentAddressList = new ArrayList();
            paymentAddressList.clear();
            ArrayList listPaymentAddress = AppRegistry.getInstance().entries;
            // With an empty registry the dropdown gets the no-address message and the user is sent
            // to add an address.
            if (listPaymentAddress.size() > 0) {
                for (int i = 0; i < listPaymentAddress.size(); i++) {
                    paymentAddressList.add(((PaymentAddress) listPaymentAddress.get(i)).address);
                }
            } else {
                paymentAddressList.add(getResources().getString(R.string.msg_no_payment_address));
                showNoPaymentAddressDialog();
            }
            // Each rebuild makes a new adapter from paymentAddressList.
            ArrayAdapter adapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, paymentAddressList);
            adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
            try {
                Log.d("NPCI", "2");
            } catch (Exception e) {
            }
            paymentAddressDropdown.setAdapter(adapter);
            paymentAddressDropdown.setText((CharSequence) adapter.getItem(0), false);

            // The first item is fetched even when it is the no-address message; for example, an
            // empty registry leads to a GetPaymentAddress request whose paymentAddress is that
            // message text.
            selectedPaymentAddress = paymentAddressDropdown.getText().toString();
            fetchPaymentAddressDetails(selectedPaymentAddress);

            // DBC.defaultIndex of -1 means none is set; this runs after the fetch above, so the
            // accounts requested are still those of item 0.
            if (DBC.defaultIndex != -1) {
                paymentAddressDropdown.setSelection(DBC.defaultIndex);
            }

        }
    }

    /**
     * Builds a GetPaymentAddress request for the given address, with the Android ID as
     * sessionToken, and tags it so onResponse rebuilds the account list. A JSON error while
     * building is swallowed and no request is sent.
     */
    public void fetchPaymentAddressDetails(String vpa) {
        progressDialog.setMessage(getString(R.string.msg_getting_payment_address_details));
        progressDialog.show();
        try {
            JSONObject request = new JSONObject();
            request.put("action", "PaymentAddress");
            request.put("subAction", "GetPaymentAddress");
            request.put("entityID", "centralbank");
            request.put("sessionToken", AppPrefs.getInstance().getAndroidId());

            JSONObject inputParam = new JSONObject();
            inputParam.put("paymentAddress", vpa);
            inputParam.put("entityID", "centralbank");
            inputParam.put("mobileNo", mobileNumber);
            request.put("inputParam", inputParam);
            // The tag must be set before execute, since onResponse dispatches on it.
            pendingRequest = "getPaymentAddressDetailsService";
            new ServerRequestTask(getActivity(), PaymentAddressFragment.this, request, "", false).execute();
        } catch (Exception e) {
        }
    }

    /**
     * The add-account button opens AddAccountFragment with the current address and an AddAccount
     * flow id; the add-address button opens the dashboard. Both replace the content of the
     * dashboard holder with a slide.
     */
    @Override
    public void onClick(View v) {
        Bundle data;
        int id = v.getId();
        if (id == R.id.btnAddAccount) {
            data = new Bundle();
            data.putString("PaymentAddress", selectedPaymentAddress);
            data.putString("FlowIdentifier", "AddAccount");
            FragmentNavigator.replaceWithSlide(getFragmentManager(), new AddAccountFragment(), R.id.fragmentHolderDashboard, data);
        } else if (id == R.id.btnAddPaymentAddress) {
            FragmentNavigator.replaceWithSlide(getFragmentManager(), new DashboardFragment(), R.id.fragmentHolderDashboard, null);
        }
    }

    /**
     * Single entry point for replies to this fragment's ServerRequestTask calls. It closes the
     * progress dialog, stops with a toast on a null or empty reply whatever the tag, then runs the
     * branch whose tag matches pendingRequest. The tests use both equals and equalsIgnoreCase, so
     * the case of the last three tags does not matter.
     */
    @Override
    public void onResponse(String response) {
        progressDialog.dismiss();
        if (response == null || response.equals("")) {
            Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
            return;
        }
        // Account details for the selected address: each RESULT element becomes an AccountItem,
        // then the list adapter is rebuilt and the UPI number fetch is chained.
        if ("getPaymentAddressDetailsService".equals(pendingRequest)) {
            // A new list on each reply keeps accounts of a previously selected address out of the
            // view.
            this.accountList = new ArrayList();
            try {
                JSONObject jsonResponse = new JSONObject(response);
                // Without a status the method returns before the adapter rebuild and the UPI
                // number fetch, so the view keeps its previous adapter.
                if (!jsonResponse.has("status")) {
                    return;
                }
                // Only status 00 counts as success here; other branches also accept true.
                if (jsonResponse.optString("status").equals("00")) {
                    JSONObject responseParameter = jsonResponse.getJSONObject("responseParameter");
                    if (responseParameter.has("RESULT")) {
                        try {
                            Log.d("NPCI", "Result");
                        } catch (Exception e) {
                        }
                        JSONArray resultArray = responseParameter.getJSONArray("RESULT");
                        try {
                            Log.d("NPCI", "Result" + resultArray.length());
                        } catch (Exception e) {
                        }
                        // An empty RESULT array, a missing RESULT or a failed status hides the
                        // list but still installs an empty adapter and fetches UPI numbers.
                        if (resultArray.length() > 0) {
                            accountListView.setVisibility(View.VISIBLE);
                            int i = 0;
                            while (true) {
                                if (i >= resultArray.length()) {
                                    break;
                                }
                                JSONObject account = resultArray.getJSONObject(i);
                                // optString yields an empty string for a missing field, so a
                                // partial element still becomes an AccountItem.
                                String paAccountIfsc = account.optString("ifsc");
                                String paAccountNo = account.optString("accountNo");
                                String paAccountAEBA = account.optString("AEBA");
                                String paAccountType = account.optString("accountType");
                                String paBankName = account.optString("bankName");
                                String paAccountCredLength = account.optString("credLength");
                                String paAccountCredType = account.optString("credType");
                                String paAccountCredDType = account.optString("credPinType");
                                String paAccountCredSubType = account.optString("credPinSubType");
                                // A missing defaultAccount counts as default: an element with only
                                // accountNo gets isDefault true, while a value of N or YES gets
                                // false, since only Y and y match.
                                String backendDefault = "Y";
                                if (account.has("defaultAccount")) {
                                    backendDefault = account.optString("defaultAccount");
                                }

                                AccountItem pv = new AccountItem();
                                pv.accountNo = paAccountNo;

                                if (backendDefault.equals("Y") || backendDefault.equals("y")) {
                                    pv.isDefault = true;
                                } else {
                                    pv.isDefault = false;
                                }

                                // The display copy comes from AppConfig.maskAllButLast4, and the
                                // full number stays in accountNo for requests.
                                pv.maskedAccountNo = AppConfig.maskAllButLast4(paAccountNo);
                                pv.ifsc = paAccountIfsc;
                                pv.accountType = paAccountType;
                                // The balance starts as the registry's not-available marker until
                                // a Refresh reply fills it in.
                                pv.balance = AppRegistry.NOT_AVAILABLE;
                                pv.bankName = paBankName;
                                pv.credLength = paAccountCredLength;
                                pv.credDType = paAccountCredDType;
                                pv.credType = paAccountCredType;
                                pv.credSubType = paAccountCredSubType;
                                accountList.add(pv);
                                i++;
                            }
                        } else {
                            accountListView.setVisibility(View.GONE);
                        }
                    } else {
                        accountListView.setVisibility(View.GONE);
                    }
                } else {
                    accountListView.setVisibility(View.GONE);
                }
                // throws when the fragment is not attached
                getResources();
                // A new adapter is set on each reply rather than the old one being updated.
                accountAdapter = new AccountAdapter(PaymentAddressFragment.this, accountList);
                accountListView.setAdapter(accountAdapter);
                accountAdapter.notifyDataSetChanged();

                // After the accounts are listed, the UPI numbers are fetched; that call changes
                // pendingRequest to fetchUPINumbers.
                loadPaymentAddresses();
            } catch (JSONException e) {
                accountListView.setVisibility(View.GONE);
                accountAdapter = new AccountAdapter(PaymentAddressFragment.this, accountList);
                accountListView.setAdapter(accountAdapter);
                accountAdapter.notifyDataSetChanged();
                Toast.makeText(getContext(), this.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                loadPaymentAddresses();
            }
        } else if (pendingRequest.equals("GetXML")) {

            try {
                JSONObject jSONObject = new JSONObject(response);
                boolean credentialFlowStarted = false;
                if (jSONObject.has("status")) {
                    String optString = jSONObject.optString("status");

                    // 00 and true are both accepted as success.
                    if (optString.equals("00") || optString.equals("true")) {
                        JSONObject responseParameter = jSONObject.getJSONObject("responseParameter");
                        XmlHolder toXml = XmlHolder.getInstance();
                        String xml = responseParameter.optString("RESULT");
                        toXml.setXml(xml);
                        if (UpiSessionManager.registerClApp("initial")) {
                            if (!XmlHolder.getInstance().xml.equals("")) {
                                startCredentialFlow();
                                credentialFlowStarted = true;
                            }
                        }
                    }
                }
                // The flag tells a failure in any nested check apart from the success path, so one
                // toast covers all of them.
                if (!credentialFlowStarted) {
                    Toast.makeText(getContext(), this.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e2) {
                Toast.makeText(getContext(), this.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }

            try {

                // The full reply is logged after handling, success or not.
                Log.d("NPCI", "XML : " + response);

            } catch (Exception e) {
            }
        } else if ("GetToken".equals(pendingRequest)) {

            try {
                JSONObject jSONObject = new JSONObject(response);
                // A reply without status falls through to the silent return below, with no toast.
                if (jSONObject.has("status")) {
                    String optString = jSONObject.optString("status");

                    if (!optString.equals("00") && !optString.equals("true")) {
                        Toast.makeText(getContext(), this.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String token = jSONObject.getJSONObject("responseParameter").optString("RESULT");
                    if (token != null && !token.equals("")) {
                        // The expiry is today plus 30 days, formatted day/month/year, and is
                        // stored beside the token.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date());
                        calendar.add(Calendar.DATE, 30);
                        String format = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());
                        try {

                            Log.d("NPCI", "Expiry : " + format);

                        } catch (Exception e) {
                        }
                        // The token is kept in memory for handleAccountAction's token check and
                        // also in encrypted prefs.
                        XmlHolder.getInstance().token = token;
                        AppPrefs.getInstance().putEncrypted("XCV", token);
                        AppPrefs.getInstance().putEncrypted("BNM", format);
                        try {

                            Log.d("NPCI", "Token stored, Expiry : " + format);

                        } catch (Exception e) {
                        }


                        // With no key XML yet the tag becomes GetXML, so the key fetch's reply is
                        // handled by the GetXML branch above.
                        if (XmlHolder.getInstance().xml.equals("")) {
                            pendingRequest = "GetXML";
                            UpiSessionManager.initialize(PaymentAddressFragment.this);
                            UpiSessionManager.fetchListKeys();
                            return;
                        } else {
                            if (UpiSessionManager.registerClApp("initial")) {
                                if (!XmlHolder.getInstance().xml.equals("")) {
                                    startCredentialFlow();
                                    return;
                                }
                            }
                            Toast.makeText(getContext(), this.getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // Reached when the success reply carries an empty token.
                    Toast.makeText(getContext(), this.getString(R.string.msg_token_not_generated), Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            } catch (JSONException e2) {
                Toast.makeText(getContext(), this.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        } else if ("getbalanceEnquiryService".equals(pendingRequest)) {
            try {
                JSONObject jsonResponse = new JSONObject(response);
                if (jsonResponse.optString("status").equals("00")) {
                    JSONObject responseParameter = jsonResponse.getJSONObject("responseParameter");
                    ((AccountItem) accountList.get(selectedAccountIndex)).balance = responseParameter.optString("RESULT");
                    ((AccountItem) accountList.get(selectedAccountIndex)).ledgerBalance = responseParameter.optString("ledgerBal");
                    // throws when the fragment is not attached
                    getResources();
                    accountAdapter = new AccountAdapter(PaymentAddressFragment.this, accountList);
                    accountListView.setAdapter(accountAdapter);
                    accountAdapter.notifyDataSetChanged();
                } else {
                    String msg = getString(R.string.unable_to_process);
                    if (jsonResponse.has("msg")) {
                        msg = jsonResponse.optString("msg");
                    }
                    Context context = getContext();
                    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
                    builder.setMessage(msg);
                    builder.setNegativeButton(getResources().getString(R.string.btn_ok), new BalanceErrorOkListener());
                    builder.setCancelable(false);
                    builder.create().show();
                }
            } catch (JSONException e) {
                Context context = getContext();
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
                builder.setMessage(getString(R.string.unable_to_process));
                builder.setNegativeButton(getResources().getString(R.string.btn_ok), new BalanceExceptionOkListener());
                builder.setCancelable(false);
                builder.create().show();
            }
        } else if ("blockPaymentAddressService".equals(pendingRequest)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.optString("status").equals("00")) {
                    Context context = getContext();
                    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
                    builder.setMessage(jsonObject.optString("msg"));
                    builder.setNegativeButton(getResources().getString(R.string.btn_ok), new RefreshAddressListener(this));
                    builder.setCancelable(false);
                    builder.create().show();
                } else {
                    String msg = getString(R.string.unable_to_process);
                    if (jsonObject.has("msg")) {
                        msg = jsonObject.optString("msg");
                    }
                    Context context = getContext();
                    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
                    builder.setMessage(msg);
                    builder.setNegativeButton(getResources().getString(R.string.btn_ok), new FailureOkListener());
                    builder.setCancelable(false);
                    builder.create().show();
                }
            } catch (JSONException e) {
                Context context = getContext();
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
                builder.setMessage(getString(R.string.unable_to_process));
                builder.setNegativeButton(getResources().getString(R.string.btn_ok), new PopBackListener(this));
                builder.setCancelable(false);
                builder.create().show();
            }

        }else if ("changeAccountParamService".equals(pendingRequest)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.optString("status");
                // The registry and notification flags are reset before the status is checked, so
                // the next address load goes back to the server whether or not the change
                // succeeded.
                DBC.notificationHandled = false;
                AppRegistry.ready = false;
                if (status.equals("00")) {
                    Context context = getContext();
                    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
                    builder.setMessage(jsonObject.optString("msg"));
                    // OK refetches the account list for the same address through
                    // ReloadAddressListener, so the change shows in the list.
                    builder.setNegativeButton(getResources().getString(R.string.btn_ok), new ReloadAddressListener(this));
                    builder.setCancelable(false);
                    builder.create().show();
                } else {
                    String msg = getString(R.string.unable_to_process);
                    if (jsonObject.has("msg")) {
                        msg = jsonObject.optString("msg");
                    }
                    Context context = getContext();
                    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
                    builder.setMessage(msg);
                    builder.setNegativeButton(getResources().getString(R.string.btn_ok), new AccountUpdateFailListener());
                    builder.setCancelable(false);
                    builder.create().show();
                }
            } catch (Exception e) {
                Context context = getContext();
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
                builder.setMessage(getString(R.string.unable_to_process));
                builder.setNegativeButton(getResources().getString(R.string.btn_ok), new AccountUpdateErrorListener());
                builder.setCancelable(false);
                builder.create().show();
            }
        } else if ("ValidateAddress".equalsIgnoreCase(pendingRequest)) {
            QrGeneratorDialog qrGeneratedDialog = new QrGeneratorDialog();
            FragmentManager fm = getFragmentManager();
            Bundle arguments = new Bundle();

            ArrayList vpaList = new ArrayList();
            vpaList.addAll(paymentAddressList);

            arguments.putString("PaymentAddress", this.selectedPaymentAddress);
            try {
                JSONObject jSONObject = new JSONObject(response);
                if (jSONObject.getJSONObject("responseParameter").has("RESULT")) {
                    arguments.putString("PaymentName", jSONObject.getJSONObject("responseParameter").optString("RESULT"));
                }
            } catch (Exception e) {
            }
            qrGeneratedDialog.setArguments(arguments);
            qrGeneratedDialog.show(fm, "QRDialog");
        } else if ("fetchUPINumbers".equalsIgnoreCase(pendingRequest)) {
            try {
                JSONObject jSONObject = new JSONObject(response);
                if (jSONObject.optString("status", "").equals("00")
                        || jSONObject.optString("status", "").equals("true")) {
                    JSONObject resultData = jSONObject.getJSONObject("responseParameter").getJSONObject("RESULT");
                    UpiNumberItem upiNumberItem = (UpiNumberItem) new Gson().fromJson(String.valueOf(resultData), UpiNumberItem.class);
                    showUpiNumbers(upiNumberItem.upiNumbers);
                }
            } catch (Exception e) {
                Toast.makeText(getContext(), this.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }

            try {
                Log.d("NPCI", "XML : " + response);
            } catch (Exception e) {
            }
        } else if ("changeUPINumberStatus".equalsIgnoreCase(pendingRequest)) {
            AppRegistry.ready = false;
            DBC.notificationHandled = false;
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.optString("status", "").equals("00")
                        || jsonObject.optString("status", "").equals("true")) {
                    JSONObject responseParameter = jsonObject.getJSONObject("responseParameter");
                    // The whole responseParameter object, not only RESULT, is mapped onto
                    // UpiCreationResponse.
                    UpiCreationResponse upiCreationResponse = (UpiCreationResponse) new Gson().fromJson(String.valueOf(responseParameter), UpiCreationResponse.class);
                    showUpiNumberResult(upiCreationResponse);
                } else {
                    // The server's msg is used when present, otherwise the generic text.
                    showUpiNumberError(jsonObject.optString("msg", getString(R.string.something_went_wrong)));

                }
            } catch (Exception e) {
                Toast.makeText(getContext(), this.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

            }

            try {
                Log.d("NPCI", "XML : " + response);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Picks a title from upiNumberStatus and shows msg in an OK-only dialog. BLOCK, UNBLOCK, an
     * empty status or any other value give an empty title, and then no dialog is shown at all.
     */
    public void showUpiNumberError(String msg) {
        String title = "";
        if (upiNumberStatus.equalsIgnoreCase("INACTIVE")) {
            title = getResources().getString(R.string.str_cant_disabled_upi_number);
        } else if (upiNumberStatus.equalsIgnoreCase("ACTIVE")) {
            title = getResources().getString(R.string.str_cant_activate_upi_number);
        } else if (upiNumberStatus.equalsIgnoreCase("DEREGISTER")) {
            title = getResources().getString(R.string.str_cant_delete_upi_number);
        } else if (upiNumberStatus.equalsIgnoreCase("BLOCK")) {
            title = "";
        } else if (upiNumberStatus.equalsIgnoreCase("UNBLOCK")) {
            title = "";
        }
        if (title != null && !title.isEmpty()) {

            AppUtils.showConfirmationDialog(getContext(), title, msg, null, getResources().getString(R.string.btn_ok), null, new EmptyConfirmCallback());
        }
    }

    /**
     * Builds the success receipt for a UPI number status change and opens ReceiptFragment in the
     * dashboard holder. It expects lastRequestJson to be the request just sent, since txnID and
     * operation come from its inputParam. BLOCK, UNBLOCK and unmatched statuses give an empty
     * message; DELETE shares the deleted text with DEREGISTER.
     */
    public void showUpiNumberResult(UpiCreationResponse upiCreationResponse) {

        String msg = "";
        if (upiNumberStatus.equalsIgnoreCase("INACTIVE")) {
            msg = (getResources().getString(R.string.str_upi_number_disabled_successfully1));
        } else if (upiNumberStatus.equalsIgnoreCase("ACTIVE")) {
            msg = (getResources().getString(R.string.str_upi_number_activated_successfully1));
        } else if (upiNumberStatus.equalsIgnoreCase("DEREGISTER") || upiNumberStatus.equalsIgnoreCase("DELETE")) {
            msg = (getResources().getString(R.string.str_upi_number_deleted_successfully1));
        } else if (upiNumberStatus.equalsIgnoreCase("BLOCK")) {
            msg = "";
        } else if (upiNumberStatus.equalsIgnoreCase("UNBLOCK")) {
            msg = "";
        }

        String s_transactionID = "";
        if (lastRequestJson.optJSONObject("inputParam").has("txnID")) {
            s_transactionID = (lastRequestJson.optJSONObject("inputParam").optString("txnID"));
        }
        String resultResponse = upiCreationResponse.result;
        String operation = "";
        if (lastRequestJson.optJSONObject("inputParam").has("operation")) {
            operation = (lastRequestJson.optJSONObject("inputParam").optString("operation"));
        }

        ArrayList<TransactionInfo.TransactionDetail> detailList = new ArrayList<>();
        ArrayList upiNumberDetails = upiCreationResponse.upiNumberDetails;

        // Type, number and status come from the first upiNumberDetails entry only; an empty list
        // throws IndexOutOfBoundsException, which onResponse's catch turns into a toast.
        detailList.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TYPE, ((UpiCreationResponse.UpiNumberEntry) upiNumberDetails.get(0)).type));
        detailList.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.UPINUMBER, ((UpiCreationResponse.UpiNumberEntry) upiNumberDetails.get(0)).upiNumber));
        detailList.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.STATUS, ((UpiCreationResponse.UpiNumberEntry) upiNumberDetails.get(0)).status));
        detailList.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.UPI_ID, upiCreationResponse.upiId));
        detailList.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.ACCOUNT_NUMBER, upiCreationResponse.accountNumber));
        detailList.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.ACCOUNT_TYPE, upiCreationResponse.accountType));

        // Passes the fixed result text Success, the chosen message, the txnID and operation taken
        // from the request, the server's result, two false flags and the detail rows.
        TransactionInfo transactionInfo = TransactionFactory.createTransaction(
                "Success", msg, "", s_transactionID,
                resultResponse, operation, false, false, detailList);
        Bundle bundle = new Bundle();
        // ReceiptFragment reads the receipt under the keySuccessData key.
        bundle.putParcelable("keySuccessData", transactionInfo);

        FragmentNavigator.replaceWithSlide(getFragmentManager(), new ReceiptFragment(), R.id.fragmentHolderDashboard, bundle);

    }

    /**
     * Found in onCreateView and filled by showUpiNumbers.
     */
    public RecyclerView upiNumbersRecycler;
    /**
     * The list last shown, kept by reference.
     */
    public ArrayList upiNumberList;

    /**
     * Shows the UPI numbers as a vertical list whose item clicks open the options dialog. The
     * create button stays visible while fewer than three numbers are listed: two numbers show it,
     * three hide it. INVISIBLE keeps its space in the layout. A null list throws inside
     * onResponse's try, which shows a toast.
     */
    public void showUpiNumbers(ArrayList upi_numbers) {
        upiNumberList = upi_numbers;

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        upiNumbersRecycler.setLayoutManager(mLayoutManager);
        UpiNumberAdapter cardAdapter = new UpiNumberAdapter(getContext(), upi_numbers);
        cardAdapter.itemClickListener = new UpiNumberItemClickListener(this);
        upiNumbersRecycler.setAdapter(cardAdapter);
        if (upi_numbers.size() < 3) {
            createUpiNumberButton.setVisibility(View.VISIBLE);
        } else {
            createUpiNumberButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Found in onCreateView; showUpiNumbers toggles its visibility.
     */
    public Button createUpiNumberButton;

    /**
     * Credential callback from UpiSessionManager after PIN entry. When AppConfig.enabled is set,
     * it sends a BalanceEnquiry using the account fields set by handleAccountAction and the stored
     * device details; otherwise nothing is sent. The transactionId parameter shadows the field, so
     * refID and txnID come from the callback argument.
     */
    @Override
    public void onCredentialResult(String transactionId, String mpinData, String ki, String sessionKey, String s, String validFrom) {

        try {

            Log.d("NPCI", "Cred Data Received");

        } catch (Exception e) {
        }

        if (AppConfig.enabled) {
            try {

                JSONObject jsonRequest = new JSONObject();
                jsonRequest.put("action", "PSPService");
                jsonRequest.put("subAction", "BalanceEnquiry");
                jsonRequest.put("entityID", "centralbank");
                // sessionToken is the UPI value from prefs and is also sent as deviceID below,
                // unlike requests that use the Android ID.
                jsonRequest.put("sessionToken", sessionToken);

                JSONObject inputParam = new JSONObject();
                inputParam.put("entityID", "centralbank");
                inputParam.put("refID", transactionId);
                inputParam.put("refUrl", "http://www.bank.example");
                inputParam.put("payerName", AppPrefs.getInstance().getEncryptedPair());
                inputParam.put("addressType", "ACCOUNT");
                inputParam.put("credType", "PIN");
                inputParam.put("credSubType", "MPIN");
                // The PIN block, key index and session key from the callback are sent as given.
                inputParam.put("credData", mpinData);
                inputParam.put("credKi", ki);
                inputParam.put("mobileNo", mobileNumber);
                inputParam.put("credCode", sessionKey);
                inputParam.put("payerAddr", selectedPaymentAddress);
                inputParam.put("ifsc", ifscCode);
                inputParam.put("txnID", transactionId);
                inputParam.put("txnNote", "Bal Enquiry");
                inputParam.put("accNum", accountNumber);
                inputParam.put("accType", accountType);
                inputParam.put("requestType", "BalEnq");

                JSONObject device = new JSONObject();
                device.put("mobileNo", mobileNumber);

                String lat = AppPrefs.getInstance().getEncrypted("GHJ");
                String lng = AppPrefs.getInstance().getEncrypted("ASD");
                String loc = AppPrefs.getInstance().getEncrypted("VBN");
                device.put("lng", lng);
                device.put("lat", lat);
                device.put("location", loc);
                device.put("ip", LocationTracker.getIpAddress());
                device.put("deviceID", sessionToken);
                device.put("os", "Android " + Build.VERSION.RELEASE);
                device.put("app", "com.zaltelin.centralbankupi");
                device.put("capability", "5200000200010004000639292929292");
                inputParam.put("device", device);

                jsonRequest.put("inputParam", inputParam);

                // The tag routes the reply to the balance branch, which writes into accountList at
                // selectedAccountIndex.
                pendingRequest = "getbalanceEnquiryService";
                new ServerRequestTask(getActivity(), PaymentAddressFragment.this, jsonRequest).execute();
            } catch (Exception e) {
            }
        }

    }

    /**
     * Token callback from UpiSessionManager; status and message are ignored. It takes the same
     * next step as the GetToken branch of onResponse: fetch the key XML under the GetXML tag when
     * none is held, else register and start credential entry, with a toast if that fails.
     */
    @Override
    public void onTokenReceived(String status, String message) {

        if (XmlHolder.getInstance().xml.equals("")) {
            pendingRequest = "GetXML";
            UpiSessionManager.initialize(PaymentAddressFragment.this);
            UpiSessionManager.fetchListKeys();
        } else {
            if (UpiSessionManager.registerClApp("initial")) {
                if (!XmlHolder.getInstance().xml.equals("")) {
                    startCredentialFlow();
                    return;
                }
            }
            Toast.makeText(getContext(), this.getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
            return;
        }


    }

    /**
     * Passes the address, account, transaction id and credential settings of the last handled
     * account to UpiSessionManager.callBalanceEnquiry. The fragment implements CredentialCallback,
     * whose onCredentialResult builds the balance request.
     */
    public void startCredentialFlow() {
        Bundle b = new Bundle();
        b.putString("PaymentAddress", selectedPaymentAddress);
        b.putString("AccountNo", accountNumber);
        b.putString("TransactionId", transactionId);
        b.putString("BankName", bankName);
        b.putString("credType", credType);
        b.putString("credSubType", credSubType);
        b.putString("credDLength", credDLength);
        b.putString("credDType", credDType);

        UpiSessionManager.callBalanceEnquiry(b);

    }

    /**
     * Requests the UPI numbers mapped to the selected address (subAction GetAddress, txnType
     * FETCH), with the Android ID as sessionToken and deviceID, and tags the reply
     * fetchUPINumbers. The progress dialog is shown only while the activity is not finishing, and
     * a build error is printed with no request sent.
     */
    public void loadPaymentAddresses() {
        progressDialog.setMessage(getString(R.string.msg_getting_payment_address_details));
        if (!getActivity().isFinishing()) {
            progressDialog.show();
        }
        try {
            JSONObject jsonRequest = new JSONObject();
            jsonRequest.put("action", "PSPService");
            jsonRequest.put("subAction", "GetAddress");
            jsonRequest.put("entityID", "centralbank");
            jsonRequest.put("language", "en_US");
            jsonRequest.put("mobileNo", AppPrefs.getInstance().getEncrypted("FGH"));
            jsonRequest.put("channel", "UPI");
            String androidId = AppPrefs.getInstance().getAndroidId();
            jsonRequest.put("sessionToken", androidId);

            JSONObject requestParameters = new JSONObject();
            requestParameters.put("consentFlag", "Y");
            requestParameters.put("addressType", "ACCOUNT");
            requestParameters.put("channel", "MOB");
            requestParameters.put("entityID", "centralbank");
            requestParameters.put("txnType", "FETCH");
            requestParameters.put("language", "en_US");
            requestParameters.put("mobileNo", AppPrefs.getInstance().getEncrypted("FGH"));
            requestParameters.put("payerType", "PERSON");
            requestParameters.put("subtype", "VPA");
            requestParameters.put("payerAddr", selectedPaymentAddress);
            requestParameters.put("payerName", AppPrefs.getInstance().getEncryptedPair());
            requestParameters.put("payerCode", "0000");
            requestParameters.put("txnNote", "UPIMAPPER");
            requestParameters.put("consentType", "CMREGISTRATION");
            requestParameters.put("refUrl", "http://www.bank.example");


            // The transaction id is the fixed prefix followed by the random id with its hyphens
            // removed; a random id of a1-b2 gives the prefix followed by a1b2.
            String n = AppUtils.generateRandomId();
            String txnID = "CBI".toUpperCase() + n.replaceAll("-", "");
            requestParameters.put("txnID", txnID);

            JSONObject device = new JSONObject();
            device.put("mobileNo", AppPrefs.getInstance().getEncrypted("FGH"));
            String lat = AppPrefs.getInstance().getEncrypted("GHJ");
            String lng = AppPrefs.getInstance().getEncrypted("ASD");
            device.put("lng", lng);
            device.put("lat", lat);
            // The locality is worked out from the stored coordinates here, while
            // onCredentialResult sends a stored location value instead.
            device.put("location", AppUtils.getLocalityFromCoordinates(getContext(), lat, lng));
            device.put("ip", LocationTracker.getIpAddress());
            device.put("deviceID", androidId);
            device.put("os", "Android " + Build.VERSION.RELEASE);
            device.put("app", "com.zaltelin.centralbankupi");
            device.put("capability", "5200000200010004000639292929292");
            requestParameters.put("device", device);

            jsonRequest.put("inputParam", requestParameters);

            pendingRequest = "fetchUPINumbers";
            new ServerRequestTask(getActivity(), PaymentAddressFragment.this, jsonRequest, "", false).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reply to PaymentAddressApi.fetchPaymentAddressList. Only replies carrying a msg field are
     * processed. Any exception closes the progress dialog and leaves the dropdown as it was.
     */
    @Override
    public void onResult(String string) {
        // A null reply ends with a toast only.
        if (string == null) {
            Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
            return;
        }
        try {
            if (new JSONObject(string).has("msg")) {
                // PaymentAddressApi fills AppRegistry from the reply; AVAILABLE means addresses
                // were found.
                String response = PaymentAddressApi.parsePaymentAddressResponse(getActivity(), PaymentAddressFragment.this, string);
                boolean ready = AppRegistry.ready;
                if (response.equals("AVAILABLE")) {
                    try {
                        ArrayList listPaymentAddress = AppRegistry.getInstance().entries;
                        for (int i = 0; i < listPaymentAddress.size(); i++) {
                            // Appends to the current list, which still holds the placeholder from
                            // onCreateView; with two addresses the adapter below briefly has three
                            // items until loadPaymentAddressesIfNeeded rebuilds the list.
                            paymentAddressList.add(((PaymentAddress) listPaymentAddress.get(i)).address);
                        }

                        // The dialog stays open with a new message, since the account fetch that
                        // follows closes it.
                        progressDialog.setMessage(getString(R.string.msg_getting_payment_address_details));
                    } catch (Exception e) {
                    }
                } else {
                    // No addresses: the dialog closes, and the no-address message and the
                    // add-address dialog are shown.
                    progressDialog.dismiss();
                    paymentAddressList.add(getResources().getString(R.string.msg_no_payment_address));
                    showNoPaymentAddressDialog();
                }

                ArrayAdapter adapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, paymentAddressList);
                adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);

                try {
                    Log.d("NPCI", "1");
                } catch (Exception e) {
                }

                // This adapter is replaced again on the AVAILABLE path.
                paymentAddressDropdown.setAdapter(adapter);

                if (DBC.defaultIndex != -1) {
                    paymentAddressDropdown.setSelection(DBC.defaultIndex);
                }
                // The registry is ready now: the cached path shows the first UPI ID and fetches
                // its accounts, whose reply closes the progress dialog left open above.
                if (response.equals("AVAILABLE")) {
                    loadPaymentAddressesIfNeeded();
                }
            } else {
                progressDialog.dismiss();
                Toast.makeText(getContext(), this.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(getContext(), this.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears a stored flag, then shows a non-cancelable message whose only button, OK, leads to
     * the dashboard through AddAddressDialogListener.
     */
    public void showNoPaymentAddressDialog() {
        AppPrefs.getInstance().putFlag("SDF", Boolean.FALSE);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
        builder.setMessage(getResources().getString(R.string.msg_no_payment_address_add_one));
        builder.setPositiveButton(getResources().getString(R.string.btn_ok), new AddAddressDialogListener(this));
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * Sends a ReqRegMapper MODIFY request that sets a UPI number to the given status, for the
     * selected address, and tags the reply changeUPINumberStatus. Callers pass the fragment
     * explicitly because the method is static.
     */
    public static void showUpiNumberConfirmation(PaymentAddressFragment fragment, UpiNumberItem.UpiNumberData item, String status) {
        fragment.progressDialog.setMessage(fragment.getString(R.string.msg_getting_payment_address_details));
        if (!fragment.getActivity().isFinishing()) {
            fragment.progressDialog.show();
        }
        // Looks for the registry entry whose address equals the selection, ignoring case; with no
        // match the freshly constructed PaymentAddress supplies the IFSC and account number.
        ArrayList listPaymentAddress = AppRegistry.getInstance().entries;
        PaymentAddress paymentAddress = new PaymentAddress();
        for (int i = 0; i < listPaymentAddress.size(); i++) {
            if (fragment.selectedPaymentAddress.equalsIgnoreCase(((PaymentAddress) listPaymentAddress.get(i)).address)) {
                paymentAddress = (PaymentAddress) listPaymentAddress.get(i);
                break;
            }
        }
        try {
            JSONObject jsonRequest = new JSONObject();
            jsonRequest.put("action", "PSPService");
            jsonRequest.put("subAction", "ReqRegMapper");
            jsonRequest.put("entityID", "centralbank");
            jsonRequest.put("language", "en_US");
            jsonRequest.put("mobileNo", AppPrefs.getInstance().getEncrypted("FGH"));
            jsonRequest.put("channel", "UPI");
            String androidId = AppPrefs.getInstance().getAndroidId();
            jsonRequest.put("sessionToken", androidId);

            JSONObject requestParameters = new JSONObject();

            requestParameters.put("regIdValue", item.upiNumber);
            requestParameters.put("channel", "MOB");
            requestParameters.put("entityID", "centralbank");
            requestParameters.put("mobileNo", AppPrefs.getInstance().getEncrypted("FGH"));
            requestParameters.put("type", "CMREGISTRATION");
            // setStatus carries the requested status, while status below carries the number's
            // current one.
            requestParameters.put("setStatus", status);
            requestParameters.put("consentName", "CMREGISTRATION");
            requestParameters.put("payerAddr", fragment.selectedPaymentAddress);
            requestParameters.put("payerName", AppPrefs.getInstance().getEncryptedPair());
            requestParameters.put("payerCode", "0000");
            requestParameters.put("payerIFSC", paymentAddress.ifsc);
            requestParameters.put("payerAccountNo", paymentAddress.accountNumber);
            // The account type is sent as SAVINGS, whatever the account.
            requestParameters.put("payerAccType", "SAVINGS");
            requestParameters.put("txnNote", "UPIMAPPER");
            requestParameters.put("consentType", "MOBILE");
            requestParameters.put("operation", "MODIFY");
            requestParameters.put("refUrl", "http://www.bank.example");
            requestParameters.put("status", item.status);
            requestParameters.put("consentValue", "Y");
            String n = AppUtils.generateRandomId();
            String txnID = "CBI".toUpperCase() + n.replaceAll("-", "");
            requestParameters.put("txnID", txnID);

            JSONObject device = new JSONObject();
            device.put("mobileNo", AppPrefs.getInstance().getEncrypted("FGH"));
            String lat = AppPrefs.getInstance().getEncrypted("GHJ");
            String lng = AppPrefs.getInstance().getEncrypted("ASD");
            device.put("lng", lng);
            device.put("lat", lat);
            device.put("location", AppUtils.getLocalityFromCoordinates(fragment.getContext(), lat, lng));
            device.put("ip", LocationTracker.getIpAddress());
            device.put("deviceID", androidId);
            device.put("os", "Android " + Build.VERSION.RELEASE);
            device.put("app", "com.zaltelin.centralbankupi");
            device.put("capability", "5200000200010004000639292929292");
            requestParameters.put("device", device);

            jsonRequest.put("inputParam", requestParameters);
            // Kept so showUpiNumberResult can read txnID and operation from it once the reply
            // arrives.
            fragment.lastRequestJson = jsonRequest;
            fragment.pendingRequest = "changeUPINumberStatus";
            new ServerRequestTask(fragment.getActivity(), fragment, jsonRequest, "", false).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by the remove and set-default confirmations: DeleteAccountToVPA with N, or
     * ChangeDefaultAccMapping with Y. It uses the account fields copied by handleAccountAction, so
     * it must follow that call for the same account. The reply is handled by the
     * changeAccountParamService branch.
     */
    public static void sendAccountParamRequest(PaymentAddressFragment fragment, String subAction, String defaultAccount) {
        fragment.progressDialog.setMessage(fragment.getString(R.string.msg_getting_payment_address_details));
        fragment.progressDialog.show();
        try {
            JSONObject jsonRequest = new JSONObject();
            jsonRequest.put("action", "PaymentAddress");
            jsonRequest.put("subAction", subAction);
            jsonRequest.put("entityID", "centralbank");
            jsonRequest.put("sessionToken", AppPrefs.getInstance().getAndroidId());

            JSONObject inputParam = new JSONObject();
            inputParam.put("entityID", "centralbank");
            inputParam.put("mobileNo", fragment.mobileNumber);
            inputParam.put("payerName", AppPrefs.getInstance().getEncryptedPair());
            inputParam.put("payerAddr", fragment.selectedPaymentAddress);
            inputParam.put("ifsc", fragment.ifscCode);
            inputParam.put("accNum", fragment.accountNumber);
            inputParam.put("addressType", "ACCOUNT");
            inputParam.put("accType", fragment.accountType);
            inputParam.put("defaultAccFlag", defaultAccount);
            jsonRequest.put("inputParam", inputParam);

            fragment.pendingRequest = "changeAccountParamService";
            new ServerRequestTask(fragment.getActivity(), fragment, jsonRequest, "", false).execute();
        } catch (Exception e) {
        }
    }

    /**
     * Copies the account at index i into the fragment's account fields, then runs the action named
     * by str. Refresh starts the balance flow, while Remove and Default ask for confirmation. A
     * null list or an index at or beyond its size does nothing; only the upper bound is checked.
     */
    public void handleAccountAction(final int i, String str) {

        if (this.accountList != null && i < this.accountList.size()) {
            ifscCode = ((AccountItem) accountList.get(i)).ifsc;
            accountNumber = ((AccountItem) accountList.get(i)).accountNo;
            accountType = ((AccountItem) accountList.get(i)).accountType;
            bankName = ((AccountItem) accountList.get(i)).bankName;
            credDLength = ((AccountItem) accountList.get(i)).credLength;
            credDType = ((AccountItem) accountList.get(i)).credDType;
            credType = ((AccountItem) accountList.get(i)).credType;
            credSubType = ((AccountItem) accountList.get(i)).credSubType;

            try {

                Log.d("NPCI", "Account : " + accountNumber + " IFSC : " + ifscCode);

            } catch (Exception e) {
            }

            LayoutInflater layoutInflater = AccountAdapter.inflater;
            // Refresh goes through up to three steps: get a token when the service is unbound or
            // no token is held, otherwise fetch the key XML when none is held, otherwise register
            // and open credential entry at once.
            if (str.equals("Refresh")) {
                // Recorded so the balance reply knows which row to update.
                selectedAccountIndex = i;

                try {

                    Log.d("NPCI", "Start");

                } catch (Exception e) {
                }

                // initialize(this) is called before each bind so both callbacks point to this
                // fragment.
                UpiSessionManager.initialize(this);
                UpiSessionManager.bindTokenCallback();

                UpiSessionManager.initialize(this);
                UpiSessionManager.bindCredentialCallback();

                // A new transaction id for each refresh, built as in loadPaymentAddresses.
                String n = AppUtils.generateRandomId();
                transactionId = "CBI".toUpperCase() + n.replaceAll("-", "");


                XmlHolder.getInstance();
                try {

                    Log.d("NPCI", "CL Init : " + UpiSessionManager.isServiceBound);

                } catch (Exception e) {
                }


                if (!UpiSessionManager.isServiceBound || XmlHolder.getInstance().token.equals("")) {
                    // The GetToken branch of onResponse continues the flow after the token reply.
                    pendingRequest = "GetToken";

                    try {

                        Log.d("NPCI", "Starting service");

                    } catch (Exception e) {
                    }

                    UpiSessionManager.initialize(this);
                    UpiSessionManager.initClService(getActivity(), this);

                } else {
                    try {

                        Log.d("NPCI", "XML : " + XmlHolder.getInstance().xml);

                    } catch (Exception e) {
                    }
                    if (XmlHolder.getInstance().xml.equals("")) {
                        pendingRequest = "GetXML";
                        UpiSessionManager.initialize(this);
                        UpiSessionManager.fetchListKeys();


                    } else {
                        if (UpiSessionManager.registerClApp("initial")) {
                            if (!XmlHolder.getInstance().xml.equals("")) {
                                startCredentialFlow();
                                return;
                            }
                        }
                        Toast.makeText(getContext(), this.getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            } else {

                // Any action other than Remove or Default still shows this dialog, with no message
                // and only the No button.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                if (str.equals("Remove")) {
                    builder.setMessage(getString(R.string.msg_remove_account));

                    builder.setPositiveButton(getString(R.string.btn_yes), new DeleteAccountConfirmListener(this));


                } else if (str.equals("Default")) {
                    builder.setMessage(getString(R.string.msg_set_account_default));
                    builder.setPositiveButton(getString(R.string.btn_yes), new SetDefaultAccountConfirmListener(this));


                }
                builder.setNegativeButton(getString(R.string.btn_no), new CancelRemoveListener());
                builder.setCancelable(false);
                builder.create().show();



            }
        }
    }




}
