/*
 * Hosts a four-digit numeric keypad that walks the user through up to three entry stages (current
 * PIN, new PIN, confirmation) for the deactivate-account, change-MPIN, update-password and
 * forgot-password flows chosen by the FlowIdentifier argument. onClick appends digits to the
 * buffer of the active stage, and updateDots mirrors that buffer's length on screen.
 * SubmitClickListener advances the stages and sends the request, while ClearClickListener empties
 * the active stage. The fragment is also the ServerRequestTask listener: onResponse turns a
 * success status into a posted ResponseRunnable and any other reply into a dialog, whose
 * DialogClickListener ends the flow. The stage flags and PIN buffers are public fields shared with
 * those helper classes.
 */
package com.zaltelin.centralbankupi.UPIFragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Registration.RHA;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountFragment extends Fragment implements View.OnClickListener, ServerRequestTask.ResponseListener {

    public View rootView;
    public ImageView pinDot1, pinDot2, pinDot3, pinDot4;
    /**
     * Set true by DialogClickListener when a result dialog is acknowledged, except after a
     * successful deactivation; it is static, so it outlives this fragment instance.
     */
    public static boolean pinFlowDone;

    public Button keyButton1, keyButton2, keyButton3, keyButton4, keyButton5,
            keyButton6, keyButton7, keyButton8, keyButton9, keyButton0;

    public ImageView submitIcon, clearIcon, fingerPrintView;

    public TextView promptView, setMpinTitle, pinLessLoginView;

    /**
     * Digit buffers for the three stages; onClick never lets any of them grow past four
     * characters, and the reset methods and listeners set them back to empty.
     */
    public String currentPin = "", newPin = "", confirmPin = "";

    /**
     * Stage flags are read together: both false means the current PIN is being typed, only
     * currentPinEntered true means the new PIN, and both true means the confirmation.
     */
    public boolean currentPinEntered = false, newPinEntered = false;

    /**
     * Filled only when a ChangeMPIN confirmation is submitted; deviceInfo is nested inside
     * credentialParams, which becomes the inputParam of credentialRequest.
     */
    public JSONObject credentialRequest, credentialParams, deviceInfo;

    /**
     * flowIdentifier comes from the FlowIdentifier argument and selects prompts, titles and the
     * request sent; sessionToken and mobileNumber are loaded from AppPrefs in onCreateView.
     */
    public String sessionToken, mobileNumber, flowIdentifier;

    /**
     * Loaded in onCreateView and replayed on the prompt and the submit icon when a stage changes
     * or an entry is too short.
     */
    public Animation shakeAnimation;
    /**
     * Holds the DisableBiometric argument, kept as an empty string when it is absent.
     */
    public String disableBiometric = "";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hides the soft keyboard using the window token of the fragment's view, which exists by
        // this callback.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    public AccountFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rootView = inflater.inflate(R.layout.fragment_pin_handler, container, false);

        // getString returns null for a missing key; the null check below normalises that to an
        // empty string.
        if (getArguments() != null) {
            disableBiometric = getArguments().getString("DisableBiometric");
        }

        flowIdentifier = getArguments().getString("FlowIdentifier");
        if (disableBiometric == null)
            disableBiometric = "";

        // Deactivation and MPIN change set the title through DBC; every other flow sets it through
        // RHA.
        if("DeActivateAccount".equals(flowIdentifier))
            DBC.showTitle(getResources().getString(R.string.title_deactivate_account));
        else if ("ChangeMPIN".equals(flowIdentifier))
            DBC.showTitle(getResources().getString(R.string.title_update_mpin));
        else{
            String sessionId = getArguments().getString("sessionId");
            RHA.setTitleText(getResources().getString(R.string.title_update_password));
        }

        // The banner, fingerprint and pin-less login views of the shared layout are hidden,
        // leaving only the keypad, prompt and dots.
        ConstraintLayout bannerCL = rootView.findViewById(R.id.bannerCL);
        bannerCL.setVisibility(View.GONE);

        setMpinTitle = rootView.findViewById(R.id.textSetMpin);
        fingerPrintView = rootView.findViewById(R.id.fingerPrintIm);
        pinLessLoginView = rootView.findViewById(R.id.pinLessLoginTv);

        fingerPrintView.setVisibility(View.GONE);
        pinLessLoginView.setVisibility(View.GONE);

        setMpinTitle.setText(getResources().getString(R.string.lbl_enter_apppass));

        pinDot1 = rootView.findViewById(R.id.imageMpin1);
        pinDot2 = rootView.findViewById(R.id.imageMpin2);
        pinDot3 = rootView.findViewById(R.id.imageMpin3);
        pinDot4 = rootView.findViewById(R.id.imageMpin4);
        promptView = rootView.findViewById(R.id.textSetMpin);

        TextView forgotButton = rootView.findViewById(R.id.textViewForgotAccessCode);
        forgotButton.setVisibility(View.GONE);

        keyButton1 = rootView.findViewById(R.id.button1);
        keyButton2 = rootView.findViewById(R.id.button2);
        keyButton3 = rootView.findViewById(R.id.button3);
        keyButton4 = rootView.findViewById(R.id.button4);
        keyButton5 = rootView.findViewById(R.id.button5);
        keyButton6 = rootView.findViewById(R.id.button6);
        keyButton7 = rootView.findViewById(R.id.button7);
        keyButton8 = rootView.findViewById(R.id.button8);
        keyButton9 = rootView.findViewById(R.id.button9);
        keyButton0 = rootView.findViewById(R.id.button0);

        submitIcon = rootView.findViewById(R.id.mpinSubmit);
        clearIcon = rootView.findViewById(R.id.clearMpinBtn);

        // UpdatePassword and ChangeMPIN start by asking for the current PIN; every other flow
        // starts directly at the new-PIN stage, with currentPin left empty.
        if ("UpdatePassword".equals(flowIdentifier) || "ChangeMPIN".equals(flowIdentifier))
            resetToCurrentPin();
        else
            resetToNewPin();
        newPinEntered = false;
        shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.textview_animation);
        promptView.startAnimation(shakeAnimation);

        // The Android id doubles as the session token of every request and as the deviceID in the
        // ChangeMPIN device block.
        sessionToken = AppPrefs.getInstance().getAndroidId();

        // Sent as mobileNo in each request that SubmitClickListener builds.
        mobileNumber = AppPrefs.getInstance().getEncrypted("FGH");
        AppPrefs.getInstance().getEncrypted("ERT");
        AppPrefs.getInstance().getEncrypted("TYU");
        String payerAcType =  AppPrefs.getInstance().getEncrypted("WER");
        AppPrefs.getInstance().getEncryptedPair();

        // All ten digit buttons share onClick, which tells them apart by view id; the labels set
        // below play no part in which digit is appended.
        keyButton1.setOnClickListener(this);
        keyButton2.setOnClickListener(this);
        keyButton3.setOnClickListener(this);
        keyButton4.setOnClickListener(this);
        keyButton5.setOnClickListener(this);
        keyButton6.setOnClickListener(this);
        keyButton7.setOnClickListener(this);
        keyButton8.setOnClickListener(this);
        keyButton9.setOnClickListener(this);
        keyButton0.setOnClickListener(this);

        keyButton1.setText("1");
        keyButton2.setText("2");
        keyButton3.setText("3");
        keyButton4.setText("4");
        keyButton5.setText("5");
        keyButton6.setText("6");
        keyButton7.setText("7");
        keyButton8.setText("8");
        keyButton9.setText("9");
        keyButton0.setText("0");

        // Submit and clear get their own listeners, which read and write this fragment's public
        // fields.
        submitIcon.setOnClickListener(new SubmitClickListener(this));
        clearIcon.setOnClickListener(new ClearClickListener(this));

        View view = getView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        return rootView;
    }

    /**
     * Restarting the first stage on every resume discards any digits typed before the fragment was
     * paused, so a returning user re-enters the whole sequence.
     */
    @Override
    public void onResume() {

        if ("UpdatePassword".equals(flowIdentifier) || "ChangeMPIN".equals(flowIdentifier))
            resetToCurrentPin();
        else
            resetToNewPin();
        newPinEntered = false;

        super.onResume();
    }


    /**
     * Shows a short snackbar anchored on the fragment's root view; SubmitClickListener uses it for
     * validation messages.
     */
    public static void showSnackbar(AccountFragment fragment, String message) {
        Snackbar mySnackbar = Snackbar.make(fragment.getView(), message, Snackbar.LENGTH_SHORT);
        mySnackbar.show();
    }

    /**
     * Returns to the first stage: all three buffers and both flags are cleared. The prompt asks
     * for the current app password in UpdatePassword and for the current MPIN otherwise.
     */
    public final void resetToCurrentPin() {
        newPin = "";
        confirmPin = "";
        currentPin = "";
        currentPinEntered = false;
        newPinEntered = false;
        if ("UpdatePassword".equals(flowIdentifier))
            promptView.setText(getResources().getString(R.string.lbl_current_apppass));
        else
            promptView.setText(getResources().getString(R.string.lbl_current_mpin));
        updateDots();
    }

    /**
     * Moves to the new-PIN stage by marking the current stage done without touching currentPin, so
     * a typed current PIN is kept for the comparison and request in SubmitClickListener.
     * DeActivateAccount asks for the app password, the password flows ask for a new app password,
     * and the rest ask for a new MPIN.
     */
    public final void resetToNewPin() {
        newPin = "";
        confirmPin = "";
        newPinEntered = false;
        currentPinEntered = true;
        if ("DeActivateAccount".equals(flowIdentifier))
            promptView.setText(getResources().getString(R.string.lbl_enter_apppass));
        else if ("UpdatePassword".equals(flowIdentifier) || "ForgotPassword".equals(flowIdentifier))
            promptView.setText(getResources().getString(R.string.lbl_enter_new_apppass));
        else
            promptView.setText(getResources().getString(R.string.lbl_enter_new_mpin));
        updateDots();
    }

    /**
     * Shows the length of the active buffer as filled dots, revealing clear from one digit on and
     * submit only at four. Cases 0 to 3 break to the last line, which blanks the fourth dot; case
     * 4 returns so that dot stays filled. Example: confirmPin "12" in the confirm stage fills dots
     * one and two, blanks three and four, shows clear and hides submit.
     */
    public final void updateDots() {
        int currentLength = 0;
        if (currentPinEntered)
            currentLength = (newPinEntered ? confirmPin.length() :
                    newPin.length());
        else
            currentLength = currentPin.length();
        switch (currentLength) {
            case 0:
                clearIcon.setVisibility(View.INVISIBLE);
                submitIcon.setVisibility(View.INVISIBLE);
                pinDot1.setImageResource(R.drawable.circle_blank);
                pinDot2.setImageResource(R.drawable.circle_blank);
                pinDot3.setImageResource(R.drawable.circle_blank);
                break;
            case 1:
                clearIcon.setVisibility(View.VISIBLE);
                submitIcon.setVisibility(View.INVISIBLE);
                pinDot1.setImageResource(R.drawable.circle_filled);
                pinDot2.setImageResource(R.drawable.circle_blank);
                pinDot3.setImageResource(R.drawable.circle_blank);
                break;
            case 2:
                clearIcon.setVisibility(View.VISIBLE);
                submitIcon.setVisibility(View.INVISIBLE);
                pinDot1.setImageResource(R.drawable.circle_filled);
                pinDot2.setImageResource(R.drawable.circle_filled);
                pinDot3.setImageResource(R.drawable.circle_blank);
                break;
            case 3:
                clearIcon.setVisibility(View.VISIBLE);
                submitIcon.setVisibility(View.INVISIBLE);
                pinDot1.setImageResource(R.drawable.circle_filled);
                pinDot2.setImageResource(R.drawable.circle_filled);
                pinDot3.setImageResource(R.drawable.circle_filled);
                break;
            case 4:
                clearIcon.setVisibility(View.VISIBLE);
                submitIcon.setVisibility(View.VISIBLE);
                submitIcon.setAnimation(shakeAnimation);
                pinDot1.setImageResource(R.drawable.circle_filled);
                pinDot2.setImageResource(R.drawable.circle_filled);
                pinDot3.setImageResource(R.drawable.circle_filled);
                pinDot4.setImageResource(R.drawable.circle_filled);
                return;
            // Lengths above four cannot arise through onClick; in that case the dots are left as
            // they are.
            default:
                return;
        }
        pinDot4.setImageResource(R.drawable.circle_blank);
    }

    @Override
    public void onClick(View view) {

        // The digit goes to the buffer of the active stage, and a press on a full buffer is
        // ignored, so typing 1, 2, 3, 4, 5 keeps "1234".
        if (!currentPinEntered) {
            if (currentPin.length() >= 4)
                return;
            int id = view.getId();
            if (id == R.id.button1) {
                currentPin += "1";
            } else if (id == R.id.button2) {
                currentPin += "2";
            } else if (id == R.id.button3) {
                currentPin += "3";
            } else if (id == R.id.button4) {
                currentPin += "4";
            } else if (id == R.id.button5) {
                currentPin += "5";
            } else if (id == R.id.button6) {
                currentPin += "6";
            } else if (id == R.id.button7) {
                currentPin += "7";
            } else if (id == R.id.button8) {
                currentPin += "8";
            } else if (id == R.id.button9) {
                currentPin += "9";
            } else if (id == R.id.button0) {
                currentPin += "0";
            }
        } else if (newPinEntered) {
            if (confirmPin.length() >= 4)
                return;
            int id = view.getId();
            if (id == R.id.button1) {
                confirmPin += "1";
            } else if (id == R.id.button2) {
                confirmPin += "2";
            } else if (id == R.id.button3) {
                confirmPin += "3";
            } else if (id == R.id.button4) {
                confirmPin += "4";
            } else if (id == R.id.button5) {
                confirmPin += "5";
            } else if (id == R.id.button6) {
                confirmPin += "6";
            } else if (id == R.id.button7) {
                confirmPin += "7";
            } else if (id == R.id.button8) {
                confirmPin += "8";
            } else if (id == R.id.button9) {
                confirmPin += "9";
            } else if (id == R.id.button0) {
                confirmPin += "0";
            }
        } else {
            if (newPin.length() >= 4)
                return;
            int id = view.getId();
            if (id == R.id.button1) {
                newPin += "1";
            } else if (id == R.id.button2) {
                newPin += "2";
            } else if (id == R.id.button3) {
                newPin += "3";
            } else if (id == R.id.button4) {
                newPin += "4";
            } else if (id == R.id.button5) {
                newPin += "5";
            } else if (id == R.id.button6) {
                newPin += "6";
            } else if (id == R.id.button7) {
                newPin += "7";
            } else if (id == R.id.button8) {
                newPin += "8";
            } else if (id == R.id.button9) {
                newPin += "9";
            } else if (id == R.id.button0) {
                newPin += "0";
            }
        }

        // Refreshes the dots even when the view id matched no digit button, in which case the
        // buffer is unchanged.
        updateDots();
    }

    /**
     * Shows a non-cancelable result dialog, so the user must press OK; DialogClickListener
     * receives finish and uses it to choose between ending the process and popping the back stack.
     */
    public final void showDialog(String message, final boolean finish) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.btn_ok), new DialogClickListener(this, finish));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onResponse(String response) {
        // A null or empty reply only shows a toast; the stage and buffers are kept as they were.
        if (response == null || response.equals("")) {
            Toast.makeText(getContext(), getResources().
                    getString(R.string.server_not_responding), Toast.LENGTH_LONG).show();
        } else {

            try {

                JSONObject jsonObject = new JSONObject(response);

                // Any of three status spellings counts as success; optString gives an empty string
                // for a missing status, which falls into the failure branch.
                String status = jsonObject.optString("status");
                if (status.equals("true") || status.equals("00") || status.equals("SUCCESS")) {

                    // The success handling is posted through a Handler bound to the calling
                    // thread's Looper, so ResponseRunnable runs as a later message rather than
                    // inside this callback.
                    Handler myHandler = new Handler();
                    ResponseRunnable runnable = new ResponseRunnable(this, jsonObject);
                    myHandler.post(runnable);

                } else {
                    // Failure shows the server's msg when that key is present, otherwise a generic
                    // text. finish is true, so the dialog sets pinFlowDone and pops the back stack
                    // even in the deactivation flow.
                    String msg = getString(R.string.unable_to_process);
                    if (jsonObject.has("msg"))
                        msg = jsonObject.optString("msg");
                    showDialog(msg, true);
                }
            } catch (JSONException e) {
                // A reply that is not valid JSON gets the same generic failure dialog.
                showDialog(getString(R.string.unable_to_process), true);
            }
        }
    }
}
