package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbank.utils.ToggleButton;

/**
 * Data binding for R.layout.fragment_open_term_depo. The generated FragmentOpenTermDepoBindingImpl hands the views it maps in order;
 * views that only the screen code reads are looked up by id.
 */
public abstract class FragmentOpenTermDepoBinding extends ViewDataBinding {
    @NonNull
    public final ToggleButton toggleButton;

    @NonNull
    public final ConstraintLayout autoRenwal;

    @NonNull
    public final Button proceedButton;

    @NonNull
    public final EditText amountEditText;

    @NonNull
    public final EditText tpin;

    @NonNull
    public final ImageView imgRefAccBal;

    @NonNull
    public final LinearLayout monthLayout;

    @NonNull
    public final LinearLayout yearLayout;

    @NonNull
    public final LinearLayout tenureLayout;

    @NonNull
    public final RadioButton noNomineeRadio;

    @NonNull
    public final RadioButton rbAddNomineeYes;

    @NonNull
    public final RadioButton rbFdr;

    @NonNull
    public final RadioButton rbMmdc;

    @NonNull
    public final RadioGroup nomineeRadioGroup;

    @NonNull
    public final RadioGroup rgDepType;

    @NonNull
    public final Spinner debitAccountSpinner;

    @NonNull
    public final Spinner depositSchemeSpinner;

    @NonNull
    public final Spinner daysSpinner;

    @NonNull
    public final Spinner monthSpinner;

    @NonNull
    public final Spinner yearSpinner;

    @NonNull
    public final TextView termsLinkText;

    @NonNull
    public final ToolbarBinding toolbarBinding;

    @NonNull
    public final TextView amountLabel;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView tvDepType;

    @NonNull
    public final TextView tvDepositType;

    @NonNull
    public final TextView tvDepositTypeLabl;

    @NonNull
    public final TextView daysLabel;

    @NonNull
    public final TextView tvViewDeposit;

    @NonNull
    public final TextView amountInWordsText;

    @NonNull
    public final Button backButton;

    @NonNull
    public final ConstraintLayout clSelectedDocument;

    @NonNull
    public final ConstraintLayout clSelectedFatcaDoc;

    @NonNull
    public final ConstraintLayout clSelectedIdProofDoc;

    @NonNull
    public final ConstraintLayout clSelectedKycDoc;

    @NonNull
    public final ConstraintLayout clSelectedSelfDeclDoc;

    @NonNull
    public final ConstraintLayout clSelectedUtilityDoc;

    @NonNull
    public final ConstraintLayout clSelectedVisaDoc;

    @NonNull
    public final Button clearButton;

    @NonNull
    public final TextView daysInfoLabel;

    @NonNull
    public final LinearLayout daysInfoLayout;

    @NonNull
    public final LinearLayout floatingRateLayout;

    @NonNull
    public final LinearLayout installmentInfoLayout;

    @NonNull
    public final Button nomineeDetailsButton;

    @NonNull
    public final TextView schemeNoteLabel;

    @NonNull
    public final TextView schemeNoteText;

    @NonNull
    public final TextView termsCheckText;

    @NonNull
    public final TextView tvSelectedFatcaFile;

    @NonNull
    public final TextView tvSelectedFileName;

    @NonNull
    public final TextView tvSelectedIdProofFile;

    @NonNull
    public final TextView tvSelectedKycFile;

    @NonNull
    public final TextView tvSelectedSelfDeclFile;

    @NonNull
    public final TextView tvSelectedUtilityFile;

    @NonNull
    public final TextView tvSelectedVisaFile;

    protected FragmentOpenTermDepoBinding(Object _bindingComponent, View _root, ToggleButton toggleButton, ConstraintLayout autoRenwal, Button proceedButton, EditText amountEditText, EditText tpin, ImageView imgRefAccBal, LinearLayout monthLayout, LinearLayout yearLayout, LinearLayout tenureLayout, RadioButton noNomineeRadio, RadioButton rbAddNomineeYes, RadioButton rbFdr, RadioButton rbMmdc, RadioGroup nomineeRadioGroup, RadioGroup rgDepType, Spinner debitAccountSpinner, Spinner depositSchemeSpinner, Spinner daysSpinner, Spinner monthSpinner, Spinner yearSpinner, TextView termsLinkText, ToolbarBinding toolbarBinding, TextView amountLabel, TextView balanceText, TextView tvDepType, TextView tvDepositType, TextView tvDepositTypeLabl, TextView daysLabel, TextView tvViewDeposit, TextView amountInWordsText) {
        super(_bindingComponent, _root, 1);
        this.toggleButton = toggleButton;
        this.autoRenwal = autoRenwal;
        this.proceedButton = proceedButton;
        this.amountEditText = amountEditText;
        this.tpin = tpin;
        this.imgRefAccBal = imgRefAccBal;
        this.monthLayout = monthLayout;
        this.yearLayout = yearLayout;
        this.tenureLayout = tenureLayout;
        this.noNomineeRadio = noNomineeRadio;
        this.rbAddNomineeYes = rbAddNomineeYes;
        this.rbFdr = rbFdr;
        this.rbMmdc = rbMmdc;
        this.nomineeRadioGroup = nomineeRadioGroup;
        this.rgDepType = rgDepType;
        this.debitAccountSpinner = debitAccountSpinner;
        this.depositSchemeSpinner = depositSchemeSpinner;
        this.daysSpinner = daysSpinner;
        this.monthSpinner = monthSpinner;
        this.yearSpinner = yearSpinner;
        this.termsLinkText = termsLinkText;
        this.toolbarBinding = toolbarBinding;
        this.amountLabel = amountLabel;
        this.balanceText = balanceText;
        this.tvDepType = tvDepType;
        this.tvDepositType = tvDepositType;
        this.tvDepositTypeLabl = tvDepositTypeLabl;
        this.daysLabel = daysLabel;
        this.tvViewDeposit = tvViewDeposit;
        this.amountInWordsText = amountInWordsText;
        this.backButton = _root.findViewById(R.id.back_button);
        this.clSelectedDocument = _root.findViewById(R.id.cl_selected_document);
        this.clSelectedFatcaDoc = _root.findViewById(R.id.cl_selected_fatca_doc);
        this.clSelectedIdProofDoc = _root.findViewById(R.id.cl_selected_id_proof_doc);
        this.clSelectedKycDoc = _root.findViewById(R.id.cl_selected_kyc_doc);
        this.clSelectedSelfDeclDoc = _root.findViewById(R.id.cl_selected_self_decl_doc);
        this.clSelectedUtilityDoc = _root.findViewById(R.id.cl_selected_utility_doc);
        this.clSelectedVisaDoc = _root.findViewById(R.id.cl_selected_visa_doc);
        this.clearButton = _root.findViewById(R.id.clear_button);
        this.daysInfoLabel = _root.findViewById(R.id.days_info_label);
        this.daysInfoLayout = _root.findViewById(R.id.days_info_layout);
        this.floatingRateLayout = _root.findViewById(R.id.floating_rate_layout);
        this.installmentInfoLayout = _root.findViewById(R.id.installment_info_layout);
        this.nomineeDetailsButton = _root.findViewById(R.id.nominee_details_button);
        this.schemeNoteLabel = _root.findViewById(R.id.scheme_note_label);
        this.schemeNoteText = _root.findViewById(R.id.scheme_note_text);
        this.termsCheckText = _root.findViewById(R.id.terms_check_text);
        this.tvSelectedFatcaFile = _root.findViewById(R.id.tv_selected_fatca_file);
        this.tvSelectedFileName = _root.findViewById(R.id.tv_selected_file_name);
        this.tvSelectedIdProofFile = _root.findViewById(R.id.tv_selected_id_proof_file);
        this.tvSelectedKycFile = _root.findViewById(R.id.tv_selected_kyc_file);
        this.tvSelectedSelfDeclFile = _root.findViewById(R.id.tv_selected_self_decl_file);
        this.tvSelectedUtilityFile = _root.findViewById(R.id.tv_selected_utility_file);
        this.tvSelectedVisaFile = _root.findViewById(R.id.tv_selected_visa_file);
    }

    @NonNull
    public static FragmentOpenTermDepoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOpenTermDepoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_open_term_depo, root, attachToRoot);
    }

    @NonNull
    public static FragmentOpenTermDepoBinding bind(@NonNull View view) {
        return (FragmentOpenTermDepoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_open_term_depo);
    }
}
