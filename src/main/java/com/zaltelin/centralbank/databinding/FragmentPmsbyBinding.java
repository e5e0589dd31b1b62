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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_pmsby: the views its screen reads, found by id.
 */
public final class FragmentPmsbyBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final CheckBox cbAcceptTNC;

    @NonNull
    public final EditText edtInsuredCustName;

    @NonNull
    public final EditText edtPremiumAmount;

    @NonNull
    public final EditText guardianAddressInput;

    @NonNull
    public final LinearLayout guardianLayout;

    @NonNull
    public final EditText guardianNameInput;

    @NonNull
    public final com.zaltelin.centralbank.utils.CustomRadionButtonGroup handicappedRadioGroup;

    @NonNull
    public final ImageView imgRefAccBal;

    @NonNull
    public final EditText nomineeAddressInput;

    @NonNull
    public final LinearLayout nomineeDobLayout;

    @NonNull
    public final TextView nomineeDobText;

    @NonNull
    public final EditText nomineeEmailInput;

    @NonNull
    public final com.zaltelin.centralbank.utils.CustomRadionButtonGroup nomineeMinorRadioGroup;

    @NonNull
    public final EditText nomineeMobileInput;

    @NonNull
    public final EditText nomineeNameInput;

    @NonNull
    public final RadioButton rbHandiNo;

    @NonNull
    public final RadioButton rbHandiYes;

    @NonNull
    public final RadioButton rbNomiMinorNo;

    @NonNull
    public final RadioButton rbNomiMinorYes;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Spinner spnFromAcc;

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

    private FragmentPmsbyBinding(@NonNull View rootView, @NonNull Button btnSubmit, @NonNull CheckBox cbAcceptTNC, @NonNull EditText edtInsuredCustName, @NonNull EditText edtPremiumAmount, @NonNull EditText guardianAddressInput, @NonNull LinearLayout guardianLayout, @NonNull EditText guardianNameInput, @NonNull com.zaltelin.centralbank.utils.CustomRadionButtonGroup handicappedRadioGroup, @NonNull ImageView imgRefAccBal, @NonNull EditText nomineeAddressInput, @NonNull LinearLayout nomineeDobLayout, @NonNull TextView nomineeDobText, @NonNull EditText nomineeEmailInput, @NonNull com.zaltelin.centralbank.utils.CustomRadionButtonGroup nomineeMinorRadioGroup, @NonNull EditText nomineeMobileInput, @NonNull EditText nomineeNameInput, @NonNull RadioButton rbHandiNo, @NonNull RadioButton rbHandiYes, @NonNull RadioButton rbNomiMinorNo, @NonNull RadioButton rbNomiMinorYes, @NonNull LinearLayout rootLayout, @NonNull Spinner spnFromAcc, @NonNull Spinner spnNomRelWithSub, @NonNull Spinner spnRegion, @NonNull EditText transactionPasswordInput, @NonNull TextView tvBal, @NonNull TextView tvNomineeDob, @NonNull TextView tvTNCLabl) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.cbAcceptTNC = cbAcceptTNC;
        this.edtInsuredCustName = edtInsuredCustName;
        this.edtPremiumAmount = edtPremiumAmount;
        this.guardianAddressInput = guardianAddressInput;
        this.guardianLayout = guardianLayout;
        this.guardianNameInput = guardianNameInput;
        this.handicappedRadioGroup = handicappedRadioGroup;
        this.imgRefAccBal = imgRefAccBal;
        this.nomineeAddressInput = nomineeAddressInput;
        this.nomineeDobLayout = nomineeDobLayout;
        this.nomineeDobText = nomineeDobText;
        this.nomineeEmailInput = nomineeEmailInput;
        this.nomineeMinorRadioGroup = nomineeMinorRadioGroup;
        this.nomineeMobileInput = nomineeMobileInput;
        this.nomineeNameInput = nomineeNameInput;
        this.rbHandiNo = rbHandiNo;
        this.rbHandiYes = rbHandiYes;
        this.rbNomiMinorNo = rbNomiMinorNo;
        this.rbNomiMinorYes = rbNomiMinorYes;
        this.rootLayout = rootLayout;
        this.spnFromAcc = spnFromAcc;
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
    public static FragmentPmsbyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPmsbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pmsby, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPmsbyBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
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

            id = R.id.edt_insured_cust_name;
            EditText edtInsuredCustName = ViewBindings.findChildViewById(rootView, id);
            if (edtInsuredCustName == null) {
                break missingId;
            }

            id = R.id.edt_premium_amount;
            EditText edtPremiumAmount = ViewBindings.findChildViewById(rootView, id);
            if (edtPremiumAmount == null) {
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

            id = R.id.handicapped_radio_group;
            com.zaltelin.centralbank.utils.CustomRadionButtonGroup handicappedRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (handicappedRadioGroup == null) {
                break missingId;
            }

            id = R.id.img_ref_acc_bal;
            ImageView imgRefAccBal = ViewBindings.findChildViewById(rootView, id);
            if (imgRefAccBal == null) {
                break missingId;
            }

            id = R.id.nominee_address_input;
            EditText nomineeAddressInput = ViewBindings.findChildViewById(rootView, id);
            if (nomineeAddressInput == null) {
                break missingId;
            }

            id = R.id.nominee_dob_layout;
            LinearLayout nomineeDobLayout = ViewBindings.findChildViewById(rootView, id);
            if (nomineeDobLayout == null) {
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

            id = R.id.nominee_minor_radio_group;
            com.zaltelin.centralbank.utils.CustomRadionButtonGroup nomineeMinorRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (nomineeMinorRadioGroup == null) {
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

            id = R.id.rb_handi_no;
            RadioButton rbHandiNo = ViewBindings.findChildViewById(rootView, id);
            if (rbHandiNo == null) {
                break missingId;
            }

            id = R.id.rb_handi_yes;
            RadioButton rbHandiYes = ViewBindings.findChildViewById(rootView, id);
            if (rbHandiYes == null) {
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

            id = R.id.spn_from_acc;
            Spinner spnFromAcc = ViewBindings.findChildViewById(rootView, id);
            if (spnFromAcc == null) {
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

            return new FragmentPmsbyBinding(rootView, btnSubmit, cbAcceptTNC, edtInsuredCustName, edtPremiumAmount, guardianAddressInput, guardianLayout, guardianNameInput, handicappedRadioGroup, imgRefAccBal, nomineeAddressInput, nomineeDobLayout, nomineeDobText, nomineeEmailInput, nomineeMinorRadioGroup, nomineeMobileInput, nomineeNameInput, rbHandiNo, rbHandiYes, rbNomiMinorNo, rbNomiMinorYes, rootLayout, spnFromAcc, spnNomRelWithSub, spnRegion, transactionPasswordInput, tvBal, tvNomineeDob, tvTNCLabl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
