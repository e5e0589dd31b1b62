/*
 * Runs the reset-login-password flow by sending PasscodeService requests and handling each reply
 * in onResponse. It chooses the branch by the action string stored in lastAction just before each
 * request. On view creation it asks for the accounts linked to the stored mobile number. A
 * successful reply fills the spinner and keeps the returned sessionId, which later requests send
 * back; status "01" instead starts deregistration, whose success clears preferences and restarts
 * at SSA. Later replies chain account verification into OTP generation, which reveals the OTP
 * field, and OTP verification, which replaces this screen with AccountFragment.
 */
package com.zaltelin.centralbankupi.Registration;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.SSA;
import com.zaltelin.centralbankupi.UPIFragments.AccountFragment;
import com.zaltelin.centralbankupi.Utils.OTPReader.SmsReceiver;
import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import java.util.ArrayList;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordOtpFragment extends Fragment implements ServerRequestTask.ResponseListener {
    public static final int MODE_DEFAULT;
    /**
     * Read from AppPrefs.getUpiValue in onCreateView and placed in the outer object of every
     * request this class builds.
     */
    public String sessionToken;
    public String mobileNumber;
    /**
     * Reset to empty on each onCreateView, then set from the account-list reply, either on success
     * or on status "01". It is sent with the deregister and OTP requests and passed to
     * AccountFragment after OTP verification.
     */
    public String sessionId;
    public View rootView;

    public EditText accountNoEditText;
    public Spinner accountSpinner;
    public EditText otpEditText;
    public TextView resendOtpView;

    public Button proceedButton;
    /**
     * onResponse reads only this field to decide how to parse a reply, so a reply is always
     * handled as the request sent last; each request method sets it before calling execute.
     */
    public String lastAction;
    /**
     * Filled in step with accountNumbers from the same entries, so position i in the spinner,
     * which shows names, matches accountNumbers at position i.
     */
    public ArrayList accountNames;
    public ArrayList accountNumbers;
    public String pendingText;
    public String pendingLabel;
    public int attemptCount = 0;
    /**
     * Starts as empty so the equalsIgnoreCase check after OTP verification can run when no
     * arguments were given; it is overwritten with the "DisableBiometric" argument when arguments
     * exist.
     */
    public String flowIdentifier = "";
    /**
     * Kept so onDestroyView can tell whether SmsReceiver still holds this fragment's listener
     * before clearing it.
     */
    private OtpSmsListener registeredSmsListener;

    static {
        MODE_DEFAULT = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        RHA.setTitleText(getResources().getString(R.string.reset_login_password));

        // Cleared so a sessionId from an earlier view of this fragment is not sent before the new
        // account-list reply sets it.
        sessionId = "";
        rootView = inflater.inflate(R.layout.fragment_forgot_password_otp, container, false);
        if (getArguments() != null) {
            flowIdentifier = getArguments().getString("DisableBiometric");
        }


        // Decrypted mobile number, sent as mobileNo in the account-list, deregister and OTP
        // requests.
        mobileNumber = AppPrefs.getInstance().getEncrypted("FGH");

        sessionToken = AppPrefs.getUpiValue();

        accountNoEditText = rootView.findViewById(R.id.edtAccountNo);
        resendOtpView = rootView.findViewById(R.id.tvResendOtp);
        otpEditText = rootView.findViewById(R.id.edtOtp);
        proceedButton = rootView.findViewById(R.id.btnProceed);

        accountSpinner = rootView.findViewById(R.id.linkAccountSpinner);

        // Every request has the same shape: action, subAction, entityID and sessionToken on the
        // outer object, with request data nested under inputParam. If building the JSON throws,
        // nothing is sent and the spinner stays empty.
        try {
            JSONObject actionParam = new JSONObject();
            actionParam.put("action", "PasscodeService");
            actionParam.put("subAction", "getAccountListForResetPassCode");
            actionParam.put("entityID", "samplebank");
            actionParam.put("sessionToken", this.sessionToken);
            lastAction = "getAccountListForResetPassCode";
            JSONObject inputParam = new JSONObject();
            inputParam.put("entityID", "samplebank");
            inputParam.put("mobileNo", mobileNumber);

            actionParam.put("inputParam", inputParam);
            new ServerRequestTask(getActivity(), this, actionParam).execute();
        } catch (JSONException ignored) {

        }

        // Each listener gets this fragment so it can read its fields and call its methods.
        resendOtpView.setOnClickListener(new ActionClickListener(this));
        proceedButton.setOnClickListener(new VerifySubmitListener(this));
        accountSpinner.setOnItemSelectedListener(new SecurityQuestionSelectedListener(this));

        // Panning keeps the focused OTP or account field visible above the keyboard without
        // resizing the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // SmsReceiver keeps one static listener, so this assignment replaces whatever was
        // registered before; the same listener object is also kept in registeredSmsListener for
        // the check on teardown.
        OtpSmsListener otpSmsListener = new OtpSmsListener(this);
        registeredSmsListener = otpSmsListener;
        SmsReceiver.callerId = 4;
        SmsReceiver.listener = otpSmsListener;
        return rootView;
    }

    /**
     * Called from the "01" branch of the account-list reply. It sends the sessionId from that
     * reply together with the app package name as appID. Its reply is handled by the deregister
     * branch, which clears stored preferences and restarts at SSA on success.
     */
    public final void deregisterPasscode() {
        try {
            JSONObject actionParam = new JSONObject();
            actionParam.put("action", "PasscodeService");
            actionParam.put("subAction", "deregisterForResetPasscode");
            actionParam.put("entityID", "samplebank");
            actionParam.put("sessionToken", this.sessionToken);
            JSONObject inputParam = new JSONObject();


            inputParam.put("entityID", "samplebank");
            inputParam.put("appID", getContext().getPackageName());
            inputParam.put("mobileNo", this.mobileNumber);
            inputParam.put("sessionId", this.sessionId);

            actionParam.put("inputParam", inputParam);
            lastAction = "deregisterForResetPasscode";
            new ServerRequestTask(getActivity(), this, actionParam).execute();
        } catch (JSONException ignored) {

        }
    }


    /**
     * Called when account verification succeeds. The reply goes to the generateOtpForPasscode
     * branch, which shows the OTP field and resend link on success.
     */
    public final void requestOtpForPasscode() {
        try {
            JSONObject actionParam = new JSONObject();
            actionParam.put("action", "PasscodeService");
            actionParam.put("subAction", "generateOtpForPasscode");
            actionParam.put("entityID", "samplebank");
            actionParam.put("sessionToken", this.sessionToken);
            JSONObject inputParam = new JSONObject();


            inputParam.put("entityID", "samplebank");
            inputParam.put("mobileNo", this.mobileNumber);
            inputParam.put("sessionId", this.sessionId);

            actionParam.put("inputParam", inputParam);
            lastAction = "generateOtpForPasscode";
            new ServerRequestTask(getActivity(), this, actionParam).execute();
        } catch (JSONException ignored) {

        }
    }

    /**
     * The dialog cannot be dismissed by back or outside taps, so the user must press OK, which is
     * handled by BackDialogListener.
     */
    public final void showMessage(String msg) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton(
                getResources().getString(R.string.btn_ok),
                new BackDialogListener(this));

        AlertDialog alert = builder.create();

        alert.show();
    }

    @Override
    public void onDestroyView() {
        // Cleared only when it is still this fragment's listener, so a listener registered by a
        // screen created afterwards is left in place.
        if (SmsReceiver.listener == registeredSmsListener) {
            SmsReceiver.listener = null;
        }
        registeredSmsListener = null;
        super.onDestroyView();
    }

    @Override
    public final void onResponse(String response) {

        // Session-expired check runs before the action-specific handling
        try {
            // A reply with status "09" shows a non-cancelable session-expired dialog whose OK runs
            // ExitDialogListener. Text that is not JSON throws here and is ignored, so it falls
            // through to the empty check and the branch for lastAction.
            JSONObject error = new JSONObject(response);
            String status = error.optString("status");
            if (status.equals("09")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
                builder.setMessage(getContext().getResources().getString(R.string.msg_session_expired));
                builder.setTitle(getContext().getResources().getString(R.string.title_session_expired));
                builder.setPositiveButton(
                        getContext().getResources().getString(R.string.btn_ok),
                        new ExitDialogListener(this));
                builder.setCancelable(false);

                AlertDialog alert = builder.create();
                alert.show();
            }
        } catch (JSONException e) {

        }
        // An empty reply shows a toast and stops before any branch tries to parse it.
        if (response == null || response.equals("")) {
            Toast.makeText(getContext(), getResources().getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
            return;
        }
        String message;
        if (lastAction.equals("deregisterForResetPasscode")) {
            try {
                JSONObject json = new JSONObject(response);
                String status = json.optString("status");
                // Every branch treats "true", "00" or "SUCCESS" as success; any other status goes
                // to that branch's failure path.
                if (status.equals("true") || status.equals("00") || status.equals("SUCCESS")) {

                    // Preferences are cleared before SSA starts, and finishing the activity means
                    // back does not return to this flow.
                    AppPrefs.getInstance().clearPrefs();


                    startActivity(new Intent(getContext(), SSA.class));
                    getActivity().finish();
                }
            } catch (JSONException e) {
                message = getString(R.string.unable_to_process);
                showMessage(message);
            }
        } else if (lastAction.equals("getAccountListForResetPassCode")) {
            accountNames = new ArrayList<>();
            accountNumbers = new ArrayList<>();
            try {
                JSONObject json = new JSONObject(response);

                String status = json.optString("status");
                if (status.equals("true") || status.equals("00") || status.equals("SUCCESS")) {
                    JSONObject responseParameter = json.getJSONObject("responseParameter");
                    JSONArray accountArray = responseParameter.getJSONArray("accountList");

                    // Each entry is "accountNumber|accountName"
                    for (int i = 0; i < accountArray.length(); i++) {
                        // The regex escapes the pipe, so an entry such as "1234|Savings" yields
                        // number "1234" and name "Savings".
                        String[] accountDetails = accountArray.getString(i).split("\\|");
                        accountNumbers.add(accountDetails[0]);
                        accountNames.add(accountDetails[1]);
                    }
                    sessionId = responseParameter.optString("sessionId");

                    // The adapter is built over accountNames, so the spinner shows names while the
                    // matching numbers stay in accountNumbers.
                    ArrayAdapter<ArrayList> dataAdapter = new ArrayAdapter(getContext(), R.layout.spinner_item, accountNames);
                    dataAdapter.setDropDownViewResource(R.layout.spinner_item_inside);
                    accountSpinner.setAdapter(dataAdapter);
                } else if (status.equals("01")) {
                    JSONObject responseParameter = json.getJSONObject("responseParameter");
                    this.sessionId = responseParameter.optString("sessionId");

                    deregisterPasscode();
                } else {
                    // The generic text is used only when the reply has no "msg" field; otherwise
                    // the server's message is shown.
                    String msg = getString(R.string.something_went_wrong);
                    if (json.has("msg")) {
                        msg = json.optString("msg");
                    }

                    showMessage(msg);

                }
            } catch (JSONException e) {
                message = getString(R.string.unable_to_process);
                showMessage(message);
            }
        } else if (lastAction.equals("verifyAccountNumberForPasscode")) {
            try {
                try {
                    Log.d("NPCI", response);
                } catch (Exception e) {

                }
                JSONObject json = new JSONObject(response);
                String status = json.optString("status");
                if (status.equals("true") || status.equals("00") || status.equals("SUCCESS")) {
                    requestOtpForPasscode();

                } else {
                    String msg = getString(R.string.something_went_wrong);
                    if (json.has("msg")) {
                        msg = json.optString("msg");
                    }

                    showMessage(msg);

                }
            } catch (JSONException e) {
                message = getString(R.string.something_went_wrong);
                showMessage(message);
            }
        } else if (lastAction.equals("generateOtpForPasscode")) {
            try {
                try {
                    Log.d("NPCI", response);
                } catch (Exception e) {

                }
                JSONObject json = new JSONObject(response);
                String status = json.optString("status");
                if (status.equals("true") || status.equals("00") || status.equals("SUCCESS")) {
                    // The OTP input and resend link become visible only once an OTP has been
                    // generated successfully.
                    otpEditText.setVisibility(View.VISIBLE);
                    resendOtpView.setVisibility(View.VISIBLE);
                } else {
                    String msg = getString(R.string.something_went_wrong);
                    if (json.has("msg")) {
                        msg = json.optString("msg");
                    }

                    showMessage(msg);

                }
            } catch (JSONException e) {
                message = getString(R.string.something_went_wrong);
                showMessage(message);
            }
        } else if (lastAction.equals("verifyOtpForPasscode")) {
            try {
                try {
                    Log.d("NPCI", response);
                } catch (Exception e) {

                }
                JSONObject json = new JSONObject(response);
                String status = json.optString("status");
                if (status.equals("true") || status.equals("00") || status.equals("SUCCESS")) {
                    // This fragment is popped before AccountFragment is added. AccountFragment
                    // receives FlowIdentifier "ForgotPassword" and the current sessionId.
                    FragmentNavigator.popBackStack(getFragmentManager());

                    Bundle arguments = new Bundle();
                    arguments.putString("FlowIdentifier","ForgotPassword");
                    arguments.putString("sessionId", this.sessionId);
                    // When the flag equals "DisableBiometric" in any case, AccountFragment goes
                    // into the dashboard container; otherwise it goes into the registration
                    // container.
                    if (flowIdentifier.equalsIgnoreCase("DisableBiometric")) {
                        FragmentNavigator.replaceWithSlide(getFragmentManager(), new AccountFragment(), R.id.fragmentHolderDashboard, arguments);
                    } else {
                        FragmentNavigator.replaceWithSlide(getFragmentManager(), new AccountFragment(), R.id.fragmentHolderRegistration, arguments);
                    }

                } else {
                    String msg = getString(R.string.something_went_wrong);
                    if (json.has("msg")) {
                        msg = json.optString("msg");
                    }

                    showMessage(msg);

                }
            } catch (JSONException e) {
                message = getString(R.string.something_went_wrong);
                showMessage(message);
            }
        }
    }


}
