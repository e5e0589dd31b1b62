/*
 * Collects first name, last name and email from a new user during registration. onCreateView
 * builds an InputValidator that gives each field a required rule plus a name or email rule, and
 * hands the form to UserDetailsNextListener, which validates on Next and stores the values. The
 * fragment also watches the input fields and strips every space typed or pasted into the two name
 * fields. onResponse turns only null, empty or "Error"-prefixed replies into a toast.
 */
package com.zaltelin.centralbankupi.Registration;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.Utils.AppPrefs;
import com.zaltelin.centralbankupi.Utils.validation.FieldValidator;
import com.zaltelin.centralbankupi.Utils.validation.InputValidator;
import com.zaltelin.centralbankupi.Utils.validation.rules.EmailRule;
import com.zaltelin.centralbankupi.Utils.validation.rules.NameRule;
import com.zaltelin.centralbankupi.Utils.validation.rules.RequiredFieldRule;
import com.zaltelin.centralbankupi.payments.ServerRequestTask;

/**
 * The fragment is registered as the TextWatcher on all three fields, but only onTextChanged does
 * any work.
 */
public class UserDetailsFragment extends Fragment implements TextWatcher, ServerRequestTask.ResponseListener {
    public EditText emailInput;
    public EditText firstNameInput;
    public EditText lastNameInput;
    /**
     * This is built in onCreateView, and UserDetailsNextListener calls validate on it, so it must
     * exist before Next can be clicked.
     */
    public InputValidator formValidator;
    public Button nextButton;
    public View rootView;

    /**
     * TextWatcher requires this method and beforeTextChanged, but neither has anything to do.
     */
    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        RHA.setTitleText(getResources().getString(R.string.title_user_information));
        this.rootView = layoutInflater.inflate(R.layout.fragment_user_regi_details, viewGroup, false);
        AppPrefs instance = AppPrefs.getInstance();
        instance.getClass();
        AppPrefs.getEncrypted("FGH");

        AppPrefs instance2 = AppPrefs.getInstance();
        instance2.getClass();
        AppPrefs.getAndroidId();

        this.firstNameInput = this.rootView.findViewById(R.id.edtfirstname);
        this.lastNameInput = this.rootView.findViewById(R.id.edtlastname);
        this.emailInput = this.rootView.findViewById(R.id.edtuseremailid);
        this.nextButton = this.rootView.findViewById(R.id.btngonext);


        FragmentActivity activity = getActivity();

        // Validation rules
        this.formValidator = new InputValidator(activity);
        // Both name fields get the same pair of rules, while the email field uses EmailRule in
        // place of NameRule.
        FieldValidator fieldValidator = new FieldValidator(this.firstNameInput);
        fieldValidator.addRule(new RequiredFieldRule(activity));
        fieldValidator.addRule(new NameRule(activity));
        this.formValidator.addField(fieldValidator);

        InputValidator inputValidator = this.formValidator;
        FieldValidator fieldValidator2 = new FieldValidator(this.lastNameInput);
        fieldValidator2.addRule(new RequiredFieldRule(activity));
        fieldValidator2.addRule(new NameRule(activity));
        inputValidator.addField(fieldValidator2);

        InputValidator inputValidator2 = this.formValidator;
        FieldValidator fieldValidator3 = new FieldValidator(this.emailInput);
        fieldValidator3.addRule(new RequiredFieldRule(activity));
        fieldValidator3.addRule(new EmailRule(activity));
        inputValidator2.addField(fieldValidator3);

        this.nextButton.setOnClickListener(new UserDetailsNextListener(this));
        // The fragment watches all three fields, so every edit in any of them, including the email
        // field, runs onTextChanged.
        this.firstNameInput.addTextChangedListener(this);
        this.lastNameInput.addTextChangedListener(this);
        this.emailInput.addTextChangedListener(this);

        // The window pans to keep the focused field visible above the keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return this.rootView;
    }

    /**
     * Spaces are removed from both name fields whichever field changed, and the email field is
     * never altered.
     */
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (this.firstNameInput.getText().toString().contains(" ")) {
            EditText editText = this.firstNameInput;
            // The cursor moves back by the number of spaces before it. For "Ann Lee" with the
            // cursor at 4, the prefix "Ann " loses one space and gives 3, which sits just after
            // "Ann" in "AnnLee". Math.max guards against a selection start of -1.
            int cursor = editText.getText().toString().substring(0, Math.max(0, editText.getSelectionStart())).replaceAll(" ", "").length();
            // setText fires onTextChanged again, but that nested call finds no space in this
            // field, so the re-entry stops after one level.
            editText.setText(editText.getText().toString().replaceAll(" ", ""));
            editText.setSelection(cursor);
        }
        // The same steps apply to the last name, so a space in either field is stripped on the
        // same change.
        if (this.lastNameInput.getText().toString().contains(" ")) {
            EditText editText = this.lastNameInput;
            int cursor = editText.getText().toString().substring(0, Math.max(0, editText.getSelectionStart())).replaceAll(" ", "").length();
            editText.setText(editText.getText().toString().replaceAll(" ", ""));
            editText.setSelection(cursor);
        }
    }

    @Override
    public final void onResponse(String response) {
        Context context;
        String message;
        // A null, empty or "Error"-prefixed reply leads to the something-went-wrong toast.
        if (response != null && !response.equals("") && !response.startsWith("Error")) {
            if (!response.equals("")) {
                // This screen sends no request of its own, so such a reply needs nothing from it.
                return;
            }
            context = getContext();
            message = getResources().getString(R.string.server_not_responding);
        } else {
            context = getContext();
            message = getString(R.string.something_went_wrong);
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

}
