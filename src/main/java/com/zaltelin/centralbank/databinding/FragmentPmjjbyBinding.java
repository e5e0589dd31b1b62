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
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_pmjjby: the views its screen reads, found by id.
 */
public final class FragmentPmjjbyBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final RadioButton rbExecll;

    @NonNull
    public final ImageView imgRefAccBal;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final CheckBox cbAcceptTNC;

    @NonNull
    public final ConstraintLayout clNomineeMinor;

    @NonNull
    public final EditText edtGuardAdd;

    @NonNull
    public final EditText edtGuardName;

    @NonNull
    public final EditText edtInsuredCustName;

    @NonNull
    public final EditText edtNomiName;

    @NonNull
    public final EditText edtNomineeAdd;

    @NonNull
    public final EditText edtNomineeEmail;

    @NonNull
    public final EditText edtNomineeMob;

    @NonNull
    public final EditText edtPremiumAmt;

    @NonNull
    public final EditText edtTransPass;

    @NonNull
    public final EditText guardianAddressInput;

    @NonNull
    public final LinearLayout guardianLayout;

    @NonNull
    public final EditText guardianNameInput;

    @NonNull
    public final com.zaltelin.centralbank.utils.CustomRadionButtonGroup healthStatusGroup;

    @NonNull
    public final EditText nomineeAddressInput;

    @NonNull
    public final TextView nomineeDobLabel;

    @NonNull
    public final TextView nomineeDobText;

    @NonNull
    public final EditText nomineeEmailInput;

    @NonNull
    public final com.zaltelin.centralbank.utils.CustomRadionButtonGroup nomineeMinorGroup;

    @NonNull
    public final EditText nomineeMobileInput;

    @NonNull
    public final EditText nomineeNameInput;

    @NonNull
    public final EditText pensionAmountInput;

    @NonNull
    public final RadioButton rbBad;

    @NonNull
    public final RadioButton rbGood;

    @NonNull
    public final RadioButton rbNomiMinorNo;

    @NonNull
    public final RadioButton rbNomiMinorYes;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Spinner spnDebitAcc;

    @NonNull
    public final Spinner spnNomRelWithSub;

    @NonNull
    public final Spinner spnRegion;

    @NonNull
    public final EditText transactionPasswordInput;

    @NonNull
    public final TextView tvBal;

    @NonNull
    public final TextView tvNomineeDob;

    @NonNull
    public final TextView tvTNCLabl;

    private FragmentPmjjbyBinding(@NonNull View rootView, @NonNull RadioButton rbExecll, @NonNull ImageView imgRefAccBal, @NonNull Button btnSubmit, @NonNull CheckBox cbAcceptTNC, @NonNull ConstraintLayout clNomineeMinor, @NonNull EditText edtGuardAdd, @NonNull EditText edtGuardName, @NonNull EditText edtInsuredCustName, @NonNull EditText edtNomiName, @NonNull EditText edtNomineeAdd, @NonNull EditText edtNomineeEmail, @NonNull EditText edtNomineeMob, @NonNull EditText edtPremiumAmt, @NonNull EditText edtTransPass, @NonNull EditText guardianAddressInput, @NonNull LinearLayout guardianLayout, @NonNull EditText guardianNameInput, @NonNull com.zaltelin.centralbank.utils.CustomRadionButtonGroup healthStatusGroup, @NonNull EditText nomineeAddressInput, @NonNull TextView nomineeDobLabel, @NonNull TextView nomineeDobText, @NonNull EditText nomineeEmailInput, @NonNull com.zaltelin.centralbank.utils.CustomRadionButtonGroup nomineeMinorGroup, @NonNull EditText nomineeMobileInput, @NonNull EditText nomineeNameInput, @NonNull EditText pensionAmountInput, @NonNull RadioButton rbBad, @NonNull RadioButton rbGood, @NonNull RadioButton rbNomiMinorNo, @NonNull RadioButton rbNomiMinorYes, @NonNull LinearLayout rootLayout, @NonNull Spinner spnDebitAcc, @NonNull Spinner spnNomRelWithSub, @NonNull Spinner spnRegion, @NonNull EditText transactionPasswordInput, @NonNull TextView tvBal, @NonNull TextView tvNomineeDob, @NonNull TextView tvTNCLabl) {
        this.rootView = rootView;
        this.rbExecll = rbExecll;
        this.imgRefAccBal = imgRefAccBal;
        this.btnSubmit = btnSubmit;
        this.cbAcceptTNC = cbAcceptTNC;
        this.clNomineeMinor = clNomineeMinor;
        this.edtGuardAdd = edtGuardAdd;
        this.edtGuardName = edtGuardName;
        this.edtInsuredCustName = edtInsuredCustName;
        this.edtNomiName = edtNomiName;
        this.edtNomineeAdd = edtNomineeAdd;
        this.edtNomineeEmail = edtNomineeEmail;
        this.edtNomineeMob = edtNomineeMob;
        this.edtPremiumAmt = edtPremiumAmt;
        this.edtTransPass = edtTransPass;
        this.guardianAddressInput = guardianAddressInput;
        this.guardianLayout = guardianLayout;
        this.guardianNameInput = guardianNameInput;
        this.healthStatusGroup = healthStatusGroup;
        this.nomineeAddressInput = nomineeAddressInput;
        this.nomineeDobLabel = nomineeDobLabel;
        this.nomineeDobText = nomineeDobText;
        this.nomineeEmailInput = nomineeEmailInput;
        this.nomineeMinorGroup = nomineeMinorGroup;
        this.nomineeMobileInput = nomineeMobileInput;
        this.nomineeNameInput = nomineeNameInput;
        this.pensionAmountInput = pensionAmountInput;
        this.rbBad = rbBad;
        this.rbGood = rbGood;
        this.rbNomiMinorNo = rbNomiMinorNo;
        this.rbNomiMinorYes = rbNomiMinorYes;
        this.rootLayout = rootLayout;
        this.spnDebitAcc = spnDebitAcc;
        this.spnNomRelWithSub = spnNomRelWithSub;
        this.spnRegion = spnRegion;
        this.transactionPasswordInput = transactionPasswordInput;
        this.tvBal = tvBal;
        this.tvNomineeDob = tvNomineeDob;
        this.tvTNCLabl = tvTNCLabl;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPmjjbyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPmjjbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pmjjby, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPmjjbyBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.rb_execll;
            RadioButton rbExecll = ViewBindings.findChildViewById(rootView, id);
            if (rbExecll == null) {
                break missingId;
            }

            id = R.id.img_ref_acc_bal;
            ImageView imgRefAccBal = ViewBindings.findChildViewById(rootView, id);
            if (imgRefAccBal == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.cb_accept_tnc;
            CheckBox cbAcceptTNC = ViewBindings.findChildViewById(rootView, id);
            if (cbAcceptTNC == null) {
                break missingId;
            }

            id = R.id.cl_nominee_minor;
            ConstraintLayout clNomineeMinor = ViewBindings.findChildViewById(rootView, id);
            if (clNomineeMinor == null) {
                break missingId;
            }

            id = R.id.edt_guard_add;
            EditText edtGuardAdd = ViewBindings.findChildViewById(rootView, id);
            if (edtGuardAdd == null) {
                break missingId;
            }

            id = R.id.edt_guard_name;
            EditText edtGuardName = ViewBindings.findChildViewById(rootView, id);
            if (edtGuardName == null) {
                break missingId;
            }

            id = R.id.edt_insured_cust_name;
            EditText edtInsuredCustName = ViewBindings.findChildViewById(rootView, id);
            if (edtInsuredCustName == null) {
                break missingId;
            }

            id = R.id.edt_nomi_name;
            EditText edtNomiName = ViewBindings.findChildViewById(rootView, id);
            if (edtNomiName == null) {
                break missingId;
            }

            id = R.id.edt_nominee_add;
            EditText edtNomineeAdd = ViewBindings.findChildViewById(rootView, id);
            if (edtNomineeAdd == null) {
                break missingId;
            }

            id = R.id.edt_nominee_email;
            EditText edtNomineeEmail = ViewBindings.findChildViewById(rootView, id);
            if (edtNomineeEmail == null) {
                break missingId;
            }

            id = R.id.edt_nominee_mob;
            EditText edtNomineeMob = ViewBindings.findChildViewById(rootView, id);
            if (edtNomineeMob == null) {
                break missingId;
            }

            id = R.id.edt_premium_amt;
            EditText edtPremiumAmt = ViewBindings.findChildViewById(rootView, id);
            if (edtPremiumAmt == null) {
                break missingId;
            }

            id = R.id.edt_trans_pass;
            EditText edtTransPass = ViewBindings.findChildViewById(rootView, id);
            if (edtTransPass == null) {
                break missingId;
            }

            id = R.id.guardian_address_input;
            EditText guardianAddressInput = ViewBindings.findChildViewById(rootView, id);
            if (guardianAddressInput == null) {
                break missingId;
            }

            id = R.id.guardian_layout;
            LinearLayout guardianLayout = ViewBindings.findChildViewById(rootView, id);
            if (guardianLayout == null) {
                break missingId;
            }

            id = R.id.guardian_name_input;
            EditText guardianNameInput = ViewBindings.findChildViewById(rootView, id);
            if (guardianNameInput == null) {
                break missingId;
            }

            id = R.id.health_status_group;
            com.zaltelin.centralbank.utils.CustomRadionButtonGroup healthStatusGroup = ViewBindings.findChildViewById(rootView, id);
            if (healthStatusGroup == null) {
                break missingId;
            }

            id = R.id.nominee_address_input;
            EditText nomineeAddressInput = ViewBindings.findChildViewById(rootView, id);
            if (nomineeAddressInput == null) {
                break missingId;
            }

            id = R.id.nominee_dob_label;
            TextView nomineeDobLabel = ViewBindings.findChildViewById(rootView, id);
            if (nomineeDobLabel == null) {
                break missingId;
            }

            id = R.id.nominee_dob_text;
            TextView nomineeDobText = ViewBindings.findChildViewById(rootView, id);
            if (nomineeDobText == null) {
                break missingId;
            }

            id = R.id.nominee_email_input;
            EditText nomineeEmailInput = ViewBindings.findChildViewById(rootView, id);
            if (nomineeEmailInput == null) {
                break missingId;
            }

            id = R.id.nominee_minor_group;
            com.zaltelin.centralbank.utils.CustomRadionButtonGroup nomineeMinorGroup = ViewBindings.findChildViewById(rootView, id);
            if (nomineeMinorGroup == null) {
                break missingId;
            }

            id = R.id.nominee_mobile_input;
            EditText nomineeMobileInput = ViewBindings.findChildViewById(rootView, id);
            if (nomineeMobileInput == null) {
                break missingId;
            }

            id = R.id.nominee_name_input;
            EditText nomineeNameInput = ViewBindings.findChildViewById(rootView, id);
            if (nomineeNameInput == null) {
                break missingId;
            }

            id = R.id.pension_amount_input;
            EditText pensionAmountInput = ViewBindings.findChildViewById(rootView, id);
            if (pensionAmountInput == null) {
                break missingId;
            }

            id = R.id.rb_bad;
            RadioButton rbBad = ViewBindings.findChildViewById(rootView, id);
            if (rbBad == null) {
                break missingId;
            }

            id = R.id.rb_good;
            RadioButton rbGood = ViewBindings.findChildViewById(rootView, id);
            if (rbGood == null) {
                break missingId;
            }

            id = R.id.rb_nomi_minor_no;
            RadioButton rbNomiMinorNo = ViewBindings.findChildViewById(rootView, id);
            if (rbNomiMinorNo == null) {
                break missingId;
            }

            id = R.id.rb_nomi_minor_yes;
            RadioButton rbNomiMinorYes = ViewBindings.findChildViewById(rootView, id);
            if (rbNomiMinorYes == null) {
                break missingId;
            }

            id = R.id.root_layout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.spn_debit_acc;
            Spinner spnDebitAcc = ViewBindings.findChildViewById(rootView, id);
            if (spnDebitAcc == null) {
                break missingId;
            }

            id = R.id.spn_nom_rel_with_sub;
            Spinner spnNomRelWithSub = ViewBindings.findChildViewById(rootView, id);
            if (spnNomRelWithSub == null) {
                break missingId;
            }

            id = R.id.spn_region;
            Spinner spnRegion = ViewBindings.findChildViewById(rootView, id);
            if (spnRegion == null) {
                break missingId;
            }

            id = R.id.transaction_password_input;
            EditText transactionPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (transactionPasswordInput == null) {
                break missingId;
            }

            id = R.id.tv_bal;
            TextView tvBal = ViewBindings.findChildViewById(rootView, id);
            if (tvBal == null) {
                break missingId;
            }

            id = R.id.tv_nominee_dob;
            TextView tvNomineeDob = ViewBindings.findChildViewById(rootView, id);
            if (tvNomineeDob == null) {
                break missingId;
            }

            id = R.id.tv_tnclabl;
            TextView tvTNCLabl = ViewBindings.findChildViewById(rootView, id);
            if (tvTNCLabl == null) {
                break missingId;
            }

            return new FragmentPmjjbyBinding(rootView, rbExecll, imgRefAccBal, btnSubmit, cbAcceptTNC, clNomineeMinor, edtGuardAdd, edtGuardName, edtInsuredCustName, edtNomiName, edtNomineeAdd, edtNomineeEmail, edtNomineeMob, edtPremiumAmt, edtTransPass, guardianAddressInput, guardianLayout, guardianNameInput, healthStatusGroup, nomineeAddressInput, nomineeDobLabel, nomineeDobText, nomineeEmailInput, nomineeMinorGroup, nomineeMobileInput, nomineeNameInput, pensionAmountInput, rbBad, rbGood, rbNomiMinorNo, rbNomiMinorYes, rootLayout, spnDebitAcc, spnNomRelWithSub, spnRegion, transactionPasswordInput, tvBal, tvNomineeDob, tvTNCLabl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
