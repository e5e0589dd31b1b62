package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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
 * View binding for R.layout.fragment_apy_optional_nominee: the views its screen reads, found by id.
 */
public final class FragmentApyOptionalNomineeBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final EditText nomineeNameText;

    @NonNull
    public final EditText guardianNameText;

    @NonNull
    public final EditText guardianAddressText;

    @NonNull
    public final EditText transactionPasswordText;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView nomineeDobText;

    @NonNull
    public final com.zaltelin.centralbank.utils.CustomRadionButtonGroup beneficiarySelector;

    @NonNull
    public final com.zaltelin.centralbank.utils.CustomRadionButtonGroup incomeTaxPayerSelector;

    @NonNull
    public final com.zaltelin.centralbank.utils.CustomRadionButtonGroup smsAlertSelector;

    @NonNull
    public final com.zaltelin.centralbank.utils.CustomRadionButtonGroup nomineeMinorSelector;

    @NonNull
    public final LinearLayout guardianLayout;

    @NonNull
    public final LinearLayout nomineeDobLayout;

    @NonNull
    public final RadioButton rbBenOfSssNo;

    @NonNull
    public final CheckBox cbAcceptTNC;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final RadioButton rbBenOfSssYes;

    @NonNull
    public final RadioButton rbNomiMinorNo;

    @NonNull
    public final RadioButton rbNomiMinorYes;

    @NonNull
    public final RadioButton rbPayingItaxNo;

    @NonNull
    public final RadioButton rbPayingItaxYes;

    @NonNull
    public final RadioButton rbSubSmsalertNo;

    @NonNull
    public final RadioButton rbSubSmsalertYes;

    @NonNull
    public final Spinner spnNomRelWithSub;

    @NonNull
    public final TextView tvNomineeDob;

    @NonNull
    public final TextView tvTNCLabl;

    private FragmentApyOptionalNomineeBinding(@NonNull View rootView, @NonNull EditText nomineeNameText, @NonNull EditText guardianNameText, @NonNull EditText guardianAddressText, @NonNull EditText transactionPasswordText, @NonNull LinearLayout rootLayout, @NonNull TextView nomineeDobText, @NonNull com.zaltelin.centralbank.utils.CustomRadionButtonGroup beneficiarySelector, @NonNull com.zaltelin.centralbank.utils.CustomRadionButtonGroup incomeTaxPayerSelector, @NonNull com.zaltelin.centralbank.utils.CustomRadionButtonGroup smsAlertSelector, @NonNull com.zaltelin.centralbank.utils.CustomRadionButtonGroup nomineeMinorSelector, @NonNull LinearLayout guardianLayout, @NonNull LinearLayout nomineeDobLayout, @NonNull RadioButton rbBenOfSssNo, @NonNull CheckBox cbAcceptTNC, @NonNull Button btnSubmit, @NonNull RadioButton rbBenOfSssYes, @NonNull RadioButton rbNomiMinorNo, @NonNull RadioButton rbNomiMinorYes, @NonNull RadioButton rbPayingItaxNo, @NonNull RadioButton rbPayingItaxYes, @NonNull RadioButton rbSubSmsalertNo, @NonNull RadioButton rbSubSmsalertYes, @NonNull Spinner spnNomRelWithSub, @NonNull TextView tvNomineeDob, @NonNull TextView tvTNCLabl) {
        this.rootView = rootView;
        this.nomineeNameText = nomineeNameText;
        this.guardianNameText = guardianNameText;
        this.guardianAddressText = guardianAddressText;
        this.transactionPasswordText = transactionPasswordText;
        this.rootLayout = rootLayout;
        this.nomineeDobText = nomineeDobText;
        this.beneficiarySelector = beneficiarySelector;
        this.incomeTaxPayerSelector = incomeTaxPayerSelector;
        this.smsAlertSelector = smsAlertSelector;
        this.nomineeMinorSelector = nomineeMinorSelector;
        this.guardianLayout = guardianLayout;
        this.nomineeDobLayout = nomineeDobLayout;
        this.rbBenOfSssNo = rbBenOfSssNo;
        this.cbAcceptTNC = cbAcceptTNC;
        this.btnSubmit = btnSubmit;
        this.rbBenOfSssYes = rbBenOfSssYes;
        this.rbNomiMinorNo = rbNomiMinorNo;
        this.rbNomiMinorYes = rbNomiMinorYes;
        this.rbPayingItaxNo = rbPayingItaxNo;
        this.rbPayingItaxYes = rbPayingItaxYes;
        this.rbSubSmsalertNo = rbSubSmsalertNo;
        this.rbSubSmsalertYes = rbSubSmsalertYes;
        this.spnNomRelWithSub = spnNomRelWithSub;
        this.tvNomineeDob = tvNomineeDob;
        this.tvTNCLabl = tvTNCLabl;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentApyOptionalNomineeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentApyOptionalNomineeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_apy_optional_nominee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentApyOptionalNomineeBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.nominee_name_text;
            EditText nomineeNameText = ViewBindings.findChildViewById(rootView, id);
            if (nomineeNameText == null) {
                break missingId;
            }

            id = R.id.guardian_name_text;
            EditText guardianNameText = ViewBindings.findChildViewById(rootView, id);
            if (guardianNameText == null) {
                break missingId;
            }

            id = R.id.guardian_address_text;
            EditText guardianAddressText = ViewBindings.findChildViewById(rootView, id);
            if (guardianAddressText == null) {
                break missingId;
            }

            id = R.id.transaction_password_text;
            EditText transactionPasswordText = ViewBindings.findChildViewById(rootView, id);
            if (transactionPasswordText == null) {
                break missingId;
            }

            id = R.id.root_layout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.nominee_dob_text;
            TextView nomineeDobText = ViewBindings.findChildViewById(rootView, id);
            if (nomineeDobText == null) {
                break missingId;
            }

            id = R.id.beneficiary_selector;
            com.zaltelin.centralbank.utils.CustomRadionButtonGroup beneficiarySelector = ViewBindings.findChildViewById(rootView, id);
            if (beneficiarySelector == null) {
                break missingId;
            }

            id = R.id.income_tax_payer_selector;
            com.zaltelin.centralbank.utils.CustomRadionButtonGroup incomeTaxPayerSelector = ViewBindings.findChildViewById(rootView, id);
            if (incomeTaxPayerSelector == null) {
                break missingId;
            }

            id = R.id.sms_alert_selector;
            com.zaltelin.centralbank.utils.CustomRadionButtonGroup smsAlertSelector = ViewBindings.findChildViewById(rootView, id);
            if (smsAlertSelector == null) {
                break missingId;
            }

            id = R.id.nominee_minor_selector;
            com.zaltelin.centralbank.utils.CustomRadionButtonGroup nomineeMinorSelector = ViewBindings.findChildViewById(rootView, id);
            if (nomineeMinorSelector == null) {
                break missingId;
            }

            id = R.id.guardian_layout;
            LinearLayout guardianLayout = ViewBindings.findChildViewById(rootView, id);
            if (guardianLayout == null) {
                break missingId;
            }

            id = R.id.nominee_dob_layout;
            LinearLayout nomineeDobLayout = ViewBindings.findChildViewById(rootView, id);
            if (nomineeDobLayout == null) {
                break missingId;
            }

            id = R.id.rb_ben_of_sss_no;
            RadioButton rbBenOfSssNo = ViewBindings.findChildViewById(rootView, id);
            if (rbBenOfSssNo == null) {
                break missingId;
            }

            id = R.id.cb_accept_tnc;
            CheckBox cbAcceptTNC = ViewBindings.findChildViewById(rootView, id);
            if (cbAcceptTNC == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.rb_ben_of_sss_yes;
            RadioButton rbBenOfSssYes = ViewBindings.findChildViewById(rootView, id);
            if (rbBenOfSssYes == null) {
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

            id = R.id.rb_paying_itax_no;
            RadioButton rbPayingItaxNo = ViewBindings.findChildViewById(rootView, id);
            if (rbPayingItaxNo == null) {
                break missingId;
            }

            id = R.id.rb_paying_itax_yes;
            RadioButton rbPayingItaxYes = ViewBindings.findChildViewById(rootView, id);
            if (rbPayingItaxYes == null) {
                break missingId;
            }

            id = R.id.rb_sub_smsalert_no;
            RadioButton rbSubSmsalertNo = ViewBindings.findChildViewById(rootView, id);
            if (rbSubSmsalertNo == null) {
                break missingId;
            }

            id = R.id.rb_sub_smsalert_yes;
            RadioButton rbSubSmsalertYes = ViewBindings.findChildViewById(rootView, id);
            if (rbSubSmsalertYes == null) {
                break missingId;
            }

            id = R.id.spn_nom_rel_with_sub;
            Spinner spnNomRelWithSub = ViewBindings.findChildViewById(rootView, id);
            if (spnNomRelWithSub == null) {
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

            return new FragmentApyOptionalNomineeBinding(rootView, nomineeNameText, guardianNameText, guardianAddressText, transactionPasswordText, rootLayout, nomineeDobText, beneficiarySelector, incomeTaxPayerSelector, smsAlertSelector, nomineeMinorSelector, guardianLayout, nomineeDobLayout, rbBenOfSssNo, cbAcceptTNC, btnSubmit, rbBenOfSssYes, rbNomiMinorNo, rbNomiMinorYes, rbPayingItaxNo, rbPayingItaxYes, rbSubSmsalertNo, rbSubSmsalertYes, spnNomRelWithSub, tvNomineeDob, tvTNCLabl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
