/*
 * Shows a dialog that collects a name, an email and a mobile number, and pre-fills them from the
 * values given to the constructor. onCreateDialog passes the dialog's window to
 * Utils.screenRecordingDisable. onCreateView inflates the layout, checks that each required child
 * view exists, builds the binding and routes both buttons to onClick. onStart widens the window to
 * full width. On submit the fields are checked in the order name, email, mobile, and the first
 * failing field gets an error; only when all three pass is the dialog dismissed and the listener,
 * if any, given the texts.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.Utility.Validation;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomTextView;

public final class ContactDialogFragment extends DialogFragment implements View.OnClickListener {

    public final String initialName;
    public final String initialEmail;
    public final String initialMobile;
    /**
     * May be null, as the no-argument constructor shows, so onClick checks it before calling.
     */
    public final StringTripleListener callback;

    /**
     * Stays null until onCreateView gets through every view check; onClick reads it, and clicks
     * only arrive through the listeners set at the same point.
     */
    public OfferDialogBinding binding;

    /**
     * The framework uses this constructor when it recreates a fragment, so a recreated dialog has
     * no initial values and no listener, and a valid submit then only dismisses it.
     */
    public ContactDialogFragment() {
        this(null, null, null, null);
    }

    public ContactDialogFragment(String name, String email, String mobile, StringTripleListener listener) {
        initialName = name;
        initialEmail = email;
        initialMobile = mobile;
        callback = listener;
    }

    @Override
    public void onClick(View view) {

        // Buttons are told apart by comparing IDs with the binding's views; a click from any other
        // view does nothing.
        if (view.getId() == binding.btnCancel.getId()) {
            dismiss();
        } else if (view.getId() == binding.btnSubmit.getId()) {

            // Checks run on trimmed text, so a name of only spaces trims to empty and fails here
            // before isAlpha is reached.
            if (!TextUtils.isEmpty(binding.edtUserName.getText().toString().trim()) && Validation.isAlpha(binding.edtUserName.getText().toString().trim())) {
                // Email is only checked once the name has passed; an empty or invalid email puts
                // an error on the email field and stops there, so the mobile field is not checked.
                if (TextUtils.isEmpty(binding.edtUserEmail.getText().toString().trim()) || !Validation.isValidEmail(binding.edtUserEmail.getText().toString().trim())) {
                    Utils.showInputEditTextError(binding.edtUserEmail, getString(R.string.elite_sdk_error_please_enter_email));
                } else if (TextUtils.isEmpty(binding.edtUserMobile.getText().toString().trim()) || !Validation.isValidMobile(binding.edtUserMobile.getText().toString().trim())) {
                    Utils.showInputEditTextError(binding.edtUserMobile, getString(R.string.elite_sdk_error_please_enter_valid_mobile_number));
                } else {
                    // binding still holds the field views after dismiss, so the reads below still
                    // see the entered text.
                    dismiss();
                    // Unlike the checks above, these reads are not trimmed, so the listener gets
                    // any leading or trailing spaces as typed.
                    String name = binding.edtUserName.getText().toString();
                    String email = binding.edtUserEmail.getText().toString();
                    String mobile = binding.edtUserMobile.getText().toString();
                    if (callback != null) {
                        callback.onClick(name, email, mobile);
                    }
                }
            } else {
                // Reached when the name is empty or fails isAlpha; neither email nor mobile is
                // checked in this case.
                Utils.showInputEditTextError(binding.edtUserName, getString(R.string.elite_sdk_hint_enter_username));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guarded because getDialog can return null, and the window is then left as it is.
        if (getDialog() != null) {
            // MATCH_PARENT stretches the dialog across the screen width, and WRAP_CONTENT keeps
            // its height to its content.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Utils.screenRecordingDisable(dialog.getWindow(), getContext());
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.elite_sdk_offer_dialog, container, false);
        // Same pattern as the view holders: missingId tracks the ID being looked up so a missing
        // view can be named in the exception.
        int missingId = R.id.btn_cancel;
        // Only the two buttons and three edit texts are kept for the binding; the input layouts,
        // linear layouts, txtDetails and R.id.view are only checked for presence.
        CustomTextView btnCancel = (CustomTextView) ViewBindings.findChildViewById(view, R.id.btn_cancel);
        if (btnCancel != null) {
            missingId = R.id.btn_submit;
            CustomTextView btnSubmit = (CustomTextView) ViewBindings.findChildViewById(view, R.id.btn_submit);
            if (btnSubmit != null) {
                missingId = R.id.edtUserEmail;
                CustomEditText edtUserEmail = (CustomEditText) ViewBindings.findChildViewById(view, R.id.edtUserEmail);
                if (edtUserEmail != null) {
                    missingId = R.id.edtUserMobile;
                    CustomEditText edtUserMobile = (CustomEditText) ViewBindings.findChildViewById(view, R.id.edtUserMobile);
                    if (edtUserMobile != null) {
                        missingId = R.id.edtUserName;
                        CustomEditText edtUserName = (CustomEditText) ViewBindings.findChildViewById(view, R.id.edtUserName);
                        if (edtUserName != null) {
                            missingId = R.id.inputUserEmail;
                            if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.inputUserEmail) != null) {
                                missingId = R.id.inputUserMobile;
                                if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.inputUserMobile) != null) {
                                    missingId = R.id.inputUserName;
                                    if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.inputUserName) != null) {
                                        missingId = R.id.linLayBtn;
                                        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.linLayBtn) != null) {
                                            missingId = R.id.linLayMain;
                                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.linLayMain) != null) {
                                                missingId = R.id.txtDetails;
                                                if ((CustomTextView) ViewBindings.findChildViewById(view, R.id.txtDetails) != null) {
                                                    missingId = R.id.view;
                                                    if (ViewBindings.findChildViewById(view, R.id.view) != null) {
                                                        // The inflated root is cast to LinearLayout, so the
                                                        // layout's root element has to be one.
                                                        binding = new OfferDialogBinding((LinearLayout) view, btnCancel, btnSubmit, edtUserEmail, edtUserMobile, edtUserName);
                                                        binding.btnCancel.setOnClickListener(this);
                                                        binding.btnSubmit.setOnClickListener(this);
                                                        // The constructor values are written into the fields
                                                        // each time the view is created.
                                                        binding.edtUserName.setText(initialName);
                                                        binding.edtUserEmail.setText(initialEmail);
                                                        binding.edtUserMobile.setText(initialMobile);

                                                        return binding.root;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and missingId then holds that view's ID. For
        // example, if btn_cancel is found but btn_submit is not, missingId is R.id.btn_submit and
        // its resource name ends the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
