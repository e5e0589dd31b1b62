/*
 * Lets the user link a chosen UPI number to a payment address, then shows a receipt when the link
 * succeeds. onCreate reads the number and the current UPI ID from the fragment arguments.
 * onCreateView fills the form and loads payment addresses into the spinner, either from the shared
 * registry or by requesting them with this fragment as the listener. sendLinkRequest builds a
 * nested JSON request, keeps it in requestJson and sets actionName before it runs a
 * ServerRequestTask, and onResponse branches on actionName. A successful link reply is parsed with
 * Gson and passed to showSuccessScreen, which reads the stored request back to get the receipt's
 * IDs.
 */
package com.zaltelin.centralbankupi.upinumber;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.DBC;
import com.zaltelin.centralbankupi.UPIFragments.results.ReceiptFragment;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.location.LocationTracker;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.Utils.TransactionFactory;
import com.zaltelin.centralbankupi.Utils.TransactionInfo;
import com.zaltelin.centralbankupi.session.AppRegistry;
import com.zaltelin.centralbankupi.model.PaymentAddress;
import com.zaltelin.centralbankupi.upinumber.model.UpiCreationResponse;
import com.zaltelin.centralbankupi.upinumber.model.UpiNumberItem;
import com.zaltelin.centralbankupi.payments.PaymentAddressApi;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Replies to the tasks this fragment starts come back to onResponse, and only the actionName field
 * tells them apart.
 */
public class LinkUpiNumberFragment extends Fragment implements ServerRequestTask.ResponseListener {

    public View rootView;
    public EditText upiNumberInput;
    public EditText currentUpiInput;
    public Spinner paymentAddressSpinner;

    /**
     * When the registry is ready, this field is pointed at the registry's own entries list rather
     * than at a list of its own.
     */
    public ArrayList paymentAddresses = new ArrayList<>();

    /**
     * The payer account, IFSC and address are read from this object by sendLinkRequest without a
     * null check, so it must be set before that call. This class never assigns it.
     */
    public PaymentAddress payerDetails;
    /**
     * This is the number being linked, taken from the arguments. Its upiNumber fills the input and
     * is sent as regIdValue.
     */
    public UpiNumberItem.UpiNumberData selectedUpiNumber;
    /**
     * The current UPI ID from the arguments, or an empty string if absent. It is sent as prevVPA.
     */
    public String currentUpiId;

    public Button proceedButton;
    public ProgressDialog progressDialog;

    /**
     * Names the request in flight. onResponse compares it to choose how to read the reply, so it
     * must be set before the task starts.
     */
    public String actionName;

    public LinkUpiNumberFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() must be non-null here, so the fragment has to be created with an argument
        // bundle.
        currentUpiId = getArguments().getString("currentUPIId", "");
        String currentAccountNoId = getArguments().getString("currentAccountNo", "");
        String currentIFSCCode = getArguments().getString("currentIFSCCode", "");
        // The bundle must carry this parcelable, because onCreateView reads its upiNumber without
        // a null check.
        selectedUpiNumber = getArguments().getParcelable("selectedUpiNumberModel");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        DBC.showTitle(getResources().getString(R.string.title_link_upi_number));
        rootView = inflater.inflate(R.layout.fragment_link_upi_number, container, false);

        upiNumberInput = rootView.findViewById(R.id.edt_upi_number);
        currentUpiInput = rootView.findViewById(R.id.edt_current_upi_id);

        paymentAddressSpinner = rootView.findViewById(R.id.spPaymentAddress);
        proceedButton = rootView.findViewById(R.id.btnProceed);
        // The dialog cannot be cancelled, so the user cannot dismiss it while a request runs.
        // onResponse dismisses it.
        progressDialog = new ProgressDialog(this.getContext());
        progressDialog.setCancelable(false);

        upiNumberInput.setText(selectedUpiNumber.upiNumber);
        currentUpiInput.setText(currentUpiId);

        proceedButton.setOnClickListener(new UpiEligibilityClickListener(this));

        // If the registry has not loaded yet, the list is requested from the server and the
        // spinner is not filled here. The reply goes to this fragment as the listener.
        if (!AppRegistry.getInstance().ready) {
            PaymentAddressApi.fetchPaymentAddressList(this.getActivity(), this, false);
        } else {
            paymentAddresses = new ArrayList<>();
            paymentAddresses.clear();
            paymentAddresses = AppRegistry.getInstance().entries;
            // An empty list stops the flow here. The SDF flag is cleared, and a dialog that cannot
            // be cancelled appears whose only button is handled by DashboardRedirectListener.
            if (paymentAddresses.size() <= 0) {
                AppPrefs.getInstance().setFlag("SDF", false);
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                builder.setMessage(getResources().getString(R.string.msg_no_payment_address_add_one));
                builder.setPositiveButton(getResources().getString(R.string.btn_ok), new DashboardRedirectListener(this));
                builder.setCancelable(false);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();

            } else {
                // ArrayAdapter renders each spinner row from the PaymentAddress's toString().
                ArrayAdapter<PaymentAddress> beneficiaryArrayAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, paymentAddresses);
                beneficiaryArrayAdapter.setDropDownViewResource(R.layout.spinner_item_inside);
                paymentAddressSpinner.setAdapter(beneficiaryArrayAdapter);
                paymentAddressSpinner.setOnItemSelectedListener(new PaymentAddressSelectListener(this));
            }
        }

        return rootView;
    }

    /**
     * Registers the selected number against the chosen payer account with operation MODIFY, naming
     * the current UPI ID as prevVPA. onResponse calls it once the eligibility reply reports
     * success.
     */
    public final void sendLinkRequest() {
        progressDialog.setMessage(getString(R.string.msg_getting_payment_address_details));
        // The dialog is shown only while the activity is alive, because showing a dialog on a
        // finishing activity can throw.
        if (!getActivity().isFinishing()) {
            progressDialog.show(); // show progress dialog.
        }

        try {

            JSONObject parameters = new JSONObject();
            parameters.put("action", "PSPService");
            parameters.put("subAction", "ReqRegMapper");
            parameters.put("entityID", "centralbank");
            parameters.put("language", "en_US");
            parameters.put("mobileNo", AppPrefs.getInstance().getEncrypted("FGH"));
            parameters.put("channel", "UPI");

            String androidId = AppPrefs.getInstance().getAndroidId();

            parameters.put("sessionToken", androidId);

            JSONObject inputParameters = new JSONObject();

            inputParameters.put("regIdValue", selectedUpiNumber.upiNumber);
            // numbers shorter than 10 digits are sent as numeric IDs
            if (selectedUpiNumber.upiNumber.length() < 10) {
                inputParameters.put("regIdName", "NUMERICID");
            } else {
                // A value of length 10 or more, such as the ten-character 9876543210, is sent as
                // MOBILE. The test counts characters, not digits.
                inputParameters.put("regIdName", "MOBILE");
            }

            inputParameters.put("payerAccountNo", payerDetails.accountNumber);
            inputParameters.put("channel", "MOB");

            inputParameters.put("mobileNo", AppPrefs.getInstance().getEncrypted("FGH"));
            inputParameters.put("entityID", "centralbank");
            inputParameters.put("type", "CMREGISTRATION");
            inputParameters.put("setStatus", "ACTIVE");

            inputParameters.put("payerIFSC", payerDetails.ifsc);
            inputParameters.put("payerAddr", payerDetails.address);
            inputParameters.put("payerCode", "0000");
            inputParameters.put("txnNote", "UPIMAPPER");
            inputParameters.put("payerName", AppPrefs.getInstance().getEncryptedPair());
            inputParameters.put("payerAccType", "SAVINGS");
            inputParameters.put("operation", "MODIFY");
            inputParameters.put("prevVPA", currentUpiId);
            inputParameters.put("refUrl", "http://www.payee.example");
            inputParameters.put("status", "ACTIVE");

            inputParameters.put("consentValue", "Y");
            inputParameters.put("consentType", "MOBILE");
            inputParameters.put("consentName", "CMREGISTRATION");

            String requestId = AppUtils.generateRandomId();
            // The ID is CBI followed by the random ID with its hyphens removed, so a generated
            // 1a2b-3c4d gives CBI1a2b3c4d. showSuccessScreen later reads it back as the request
            // ID.
            inputParameters.put("txnID", "CBI".toUpperCase() + requestId.replaceAll("-", ""));

            JSONObject deviceObject = new JSONObject();
            deviceObject.put("mobileNo", AppPrefs.getInstance().getEncrypted("FGH"));

            String latitude = AppPrefs.getInstance().getEncrypted("GHJ");
            String longitude = AppPrefs.getInstance().getEncrypted("ASD");

            deviceObject.put("lng", longitude);
            deviceObject.put("lat", latitude);

            // The stored coordinates are sent unchanged and are also turned into a locality string
            // for the location field.
            deviceObject.put("location", AppUtils.getLocalityFromCoordinates(getContext(), latitude, longitude));
            deviceObject.put("ip", LocationTracker.getIpAddress());
            deviceObject.put("deviceID", androidId);
            deviceObject.put("os", "Android " + Build.VERSION.RELEASE);
            deviceObject.put("app", "com.zaltelin.centralbankupi");
            deviceObject.put("capability", "5200000200010004000639292929292");

            inputParameters.put("device", deviceObject);

            parameters.put("inputParam", inputParameters);
            // Kept so that showSuccessScreen can recover txnID and operation from the request that
            // produced the reply.
            requestJson = parameters;

            // Set before execute so that onResponse treats the reply as the link result.
            actionName = "linkUPINumberToNewUPIID";

            ServerRequestTask task = new ServerRequestTask(getActivity(), this, parameters, "", false);
            task.execute();
        }catch (Exception ignored){
            ignored.printStackTrace();
        }
    }

    /**
     * Returns early once the fragment is detached, because getContext and getResources need a
     * host. A null or empty reply gives the server-not-responding toast whatever actionName holds.
     */
    @Override
    public final void onResponse(String result) {
        if (getActivity() == null) {
            return;
        }
        if (!getActivity().isFinishing()) {
            progressDialog.dismiss(); // dismiss progressDialog
        }
        if (result == null || result.equals("")) {
            Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
        } else if ("CheckUPINumberEligibleForPort".equals(actionName)) {
            /**
             * Response after check number is eligible for port or not.
             */

            try {
                JSONObject responseObject = new JSONObject(result);

                // A status of either 00 or the text true counts as success. Any other status shows
                // the server's msg, or a generic message when msg is absent.
                if(responseObject.optString("status","").equals("00")  || responseObject.optString("status","").equals("true")) {
                    // Success leads straight into the link request. That request changes
                    // actionName, so its own reply takes the second branch.
                    sendLinkRequest();
                }else{
                    Toast.makeText(getContext(), responseObject.optString("msg", getString(R.string.something_went_wrong)), Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                // Reached when the reply is not valid JSON.
                Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }

            try {
                // The reply's length is logged after handling, whatever the outcome.
                Log.d("NPCI", "XML : " + result.length() + " chars");
            } catch (Exception ignored) {
            }

        } else if ("linkUPINumberToNewUPIID".equals(actionName)) {
            /**
             * Register the UPI Number to given UPI ID
             */
            try {
                JSONObject responseObject = new JSONObject(result);

                if(responseObject.optString("status","").equals("00")  || responseObject.optString("status","").equals("true")) {

                    // getJSONObject throws if responseParameter is missing, and the catch below
                    // turns that into the generic toast.
                    JSONObject paramObject = responseObject.getJSONObject("responseParameter");

                    UpiCreationResponse response = (UpiCreationResponse) new Gson().fromJson(String.valueOf(paramObject), UpiCreationResponse.class);
                    // Exceptions thrown while building the receipt also end up in the catch below.
                    showSuccessScreen(response);

                }else{
                    Toast.makeText(getContext(), responseObject.optString("msg", getString(R.string.something_went_wrong)), Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }

            try {
                Log.d("NPCI", "XML : " + result.length() + " chars");
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Holds the last request built by sendLinkRequest. showSuccessScreen reads its inputParam, so
     * this must be set before a link reply is handled.
     */
    public JSONObject requestJson;

    /**
     * Only the first entry in upiNumbers is shown. An empty list throws here, and because this
     * runs inside onResponse's try, that becomes the generic toast.
     */
    public final void showSuccessScreen(UpiCreationResponse response) {


        String requestId = requestJson.optJSONObject("inputParam").optString("txnID");
        String referenceNo = response.referenceNo;
        // sendLinkRequest set operation to MODIFY, so that is the value passed on here.
        String houtoutName = requestJson.optJSONObject("inputParam").optString("operation");


        ArrayList<TransactionInfo.TransactionDetail> details = new ArrayList<>();

        details.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.TYPE, ((UpiCreationResponse.UpiNumberEntry) response.upiNumbers.get(0)).type));
        details.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.UPINUMBER, ((UpiCreationResponse.UpiNumberEntry) response.upiNumbers.get(0)).upiNumber));
        details.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.STATUS, ((UpiCreationResponse.UpiNumberEntry) response.upiNumbers.get(0)).status));
        details.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.NEW_UPI_ID, response.newUpiId));
        details.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.ACCOUNT_NUMBER, response.accountNumber));
        details.add(new TransactionInfo.TransactionDetail(TransactionInfo.DetailLabel.ACCOUNT_TYPE, response.accountType));


        TransactionInfo info = TransactionFactory.createTransaction(
                "Success",
                "UPI Number linked Successfully",
                "",
                requestId,
                referenceNo,
                houtoutName,
                false,
                false,
                details
        );

        // The receipt replaces whatever is in fragmentHolderDashboard and gets its details under
        // keySuccessData.
        Bundle bundle = new Bundle();
        bundle.putParcelable("keySuccessData", info);
        ReceiptFragment fragment = new ReceiptFragment();
        FragmentNavigator.replaceWithSlide(getFragmentManager(),fragment, R.id.fragmentHolderDashboard, bundle);

    }
}
