package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_mahila_samman_vas: the views its screen reads, found by id.
 */
public final class FragmentMahilaSammanVasBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvGetNominees;

    @NonNull
    public final Button btnProceed;

    @NonNull
    public final CheckBox cbTermsConditions;

    @NonNull
    public final EditText etDepositAmount;

    @NonNull
    public final EditText etGuardianName;

    @NonNull
    public final EditText etNomineeAddress;

    @NonNull
    public final EditText etNomineeName;

    @NonNull
    public final EditText etTransactionPassword;

    @NonNull
    public final ImageView imgRefAccBal;

    @NonNull
    public final LinearLayout llMinorDetails;

    @NonNull
    public final com.zaltelin.centralbank.utils.CustomRadionButtonGroup minorSelectionGroup;

    @NonNull
    public final RadioButton rbMinorNo;

    @NonNull
    public final RadioButton rbMinorYes;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Spinner spnAccountNumber;

    @NonNull
    public final Spinner spnNomineeRelation;

    @NonNull
    public final Spinner spnNomineeTitle;

    @NonNull
    public final TextView tvBal;

    @NonNull
    public final TextView tvDepositPeriod;

    @NonNull
    public final TextView tvNomineeDob;

    @NonNull
    public final TextView tvRemoveNominee;

    @NonNull
    public final TextView tvSchemeDetails;

    private FragmentMahilaSammanVasBinding(@NonNull View rootView, @NonNull TextView tvGetNominees, @NonNull Button btnProceed, @NonNull CheckBox cbTermsConditions, @NonNull EditText etDepositAmount, @NonNull EditText etGuardianName, @NonNull EditText etNomineeAddress, @NonNull EditText etNomineeName, @NonNull EditText etTransactionPassword, @NonNull ImageView imgRefAccBal, @NonNull LinearLayout llMinorDetails, @NonNull com.zaltelin.centralbank.utils.CustomRadionButtonGroup minorSelectionGroup, @NonNull RadioButton rbMinorNo, @NonNull RadioButton rbMinorYes, @NonNull LinearLayout rootLayout, @NonNull Spinner spnAccountNumber, @NonNull Spinner spnNomineeRelation, @NonNull Spinner spnNomineeTitle, @NonNull TextView tvBal, @NonNull TextView tvDepositPeriod, @NonNull TextView tvNomineeDob, @NonNull TextView tvRemoveNominee, @NonNull TextView tvSchemeDetails) {
        this.rootView = rootView;
        this.tvGetNominees = tvGetNominees;
        this.btnProceed = btnProceed;
        this.cbTermsConditions = cbTermsConditions;
        this.etDepositAmount = etDepositAmount;
        this.etGuardianName = etGuardianName;
        this.etNomineeAddress = etNomineeAddress;
        this.etNomineeName = etNomineeName;
        this.etTransactionPassword = etTransactionPassword;
        this.imgRefAccBal = imgRefAccBal;
        this.llMinorDetails = llMinorDetails;
        this.minorSelectionGroup = minorSelectionGroup;
        this.rbMinorNo = rbMinorNo;
        this.rbMinorYes = rbMinorYes;
        this.rootLayout = rootLayout;
        this.spnAccountNumber = spnAccountNumber;
        this.spnNomineeRelation = spnNomineeRelation;
        this.spnNomineeTitle = spnNomineeTitle;
        this.tvBal = tvBal;
        this.tvDepositPeriod = tvDepositPeriod;
        this.tvNomineeDob = tvNomineeDob;
        this.tvRemoveNominee = tvRemoveNominee;
        this.tvSchemeDetails = tvSchemeDetails;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMahilaSammanVasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMahilaSammanVasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mahila_samman_vas, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMahilaSammanVasBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.tv_get_nominees;
            TextView tvGetNominees = ViewBindings.findChildViewById(rootView, id);
            if (tvGetNominees == null) {
                break missingId;
            }

            id = R.id.btn_proceed;
            Button btnProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnProceed == null) {
                break missingId;
            }

            id = R.id.cb_terms_conditions;
            CheckBox cbTermsConditions = ViewBindings.findChildViewById(rootView, id);
            if (cbTermsConditions == null) {
                break missingId;
            }

            id = R.id.et_deposit_amount;
            EditText etDepositAmount = ViewBindings.findChildViewById(rootView, id);
            if (etDepositAmount == null) {
                break missingId;
            }

            id = R.id.et_guardian_name;
            EditText etGuardianName = ViewBindings.findChildViewById(rootView, id);
            if (etGuardianName == null) {
                break missingId;
            }

            id = R.id.et_nominee_address;
            EditText etNomineeAddress = ViewBindings.findChildViewById(rootView, id);
            if (etNomineeAddress == null) {
                break missingId;
            }

            id = R.id.et_nominee_name;
            EditText etNomineeName = ViewBindings.findChildViewById(rootView, id);
            if (etNomineeName == null) {
                break missingId;
            }

            id = R.id.et_transaction_password;
            EditText etTransactionPassword = ViewBindings.findChildViewById(rootView, id);
            if (etTransactionPassword == null) {
                break missingId;
            }

            id = R.id.img_ref_acc_bal;
            ImageView imgRefAccBal = ViewBindings.findChildViewById(rootView, id);
            if (imgRefAccBal == null) {
                break missingId;
            }

            id = R.id.ll_minor_details;
            LinearLayout llMinorDetails = ViewBindings.findChildViewById(rootView, id);
            if (llMinorDetails == null) {
                break missingId;
            }

            id = R.id.minor_selection_group;
            com.zaltelin.centralbank.utils.CustomRadionButtonGroup minorSelectionGroup = ViewBindings.findChildViewById(rootView, id);
            if (minorSelectionGroup == null) {
                break missingId;
            }

            id = R.id.rb_minor_no;
            RadioButton rbMinorNo = ViewBindings.findChildViewById(rootView, id);
            if (rbMinorNo == null) {
                break missingId;
            }

            id = R.id.rb_minor_yes;
            RadioButton rbMinorYes = ViewBindings.findChildViewById(rootView, id);
            if (rbMinorYes == null) {
                break missingId;
            }

            id = R.id.root_layout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.spn_account_number;
            Spinner spnAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (spnAccountNumber == null) {
                break missingId;
            }

            id = R.id.spn_nominee_relation;
            Spinner spnNomineeRelation = ViewBindings.findChildViewById(rootView, id);
            if (spnNomineeRelation == null) {
                break missingId;
            }

            id = R.id.spn_nominee_title;
            Spinner spnNomineeTitle = ViewBindings.findChildViewById(rootView, id);
            if (spnNomineeTitle == null) {
                break missingId;
            }

            id = R.id.tv_bal;
            TextView tvBal = ViewBindings.findChildViewById(rootView, id);
            if (tvBal == null) {
                break missingId;
            }

            id = R.id.tv_deposit_period;
            TextView tvDepositPeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvDepositPeriod == null) {
                break missingId;
            }

            id = R.id.tv_nominee_dob;
            TextView tvNomineeDob = ViewBindings.findChildViewById(rootView, id);
            if (tvNomineeDob == null) {
                break missingId;
            }

            id = R.id.tv_remove_nominee;
            TextView tvRemoveNominee = ViewBindings.findChildViewById(rootView, id);
            if (tvRemoveNominee == null) {
                break missingId;
            }

            id = R.id.tv_scheme_details;
            TextView tvSchemeDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvSchemeDetails == null) {
                break missingId;
            }

            return new FragmentMahilaSammanVasBinding(rootView, tvGetNominees, btnProceed, cbTermsConditions, etDepositAmount, etGuardianName, etNomineeAddress, etNomineeName, etTransactionPassword, imgRefAccBal, llMinorDetails, minorSelectionGroup, rbMinorNo, rbMinorYes, rootLayout, spnAccountNumber, spnNomineeRelation, spnNomineeTitle, tvBal, tvDepositPeriod, tvNomineeDob, tvRemoveNominee, tvSchemeDetails);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
