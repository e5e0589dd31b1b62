package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbank.utils.CustomRadionButtonGroup;

/**
 * View binding for R.layout.fragment_apply_new_debit_card: the views its screen reads, found by id.
 * The screen's code reads some views under two names, each pair one view: the name on the card
 * (etNameDisplayedOnDebitCard, edtNameOnCard), the transaction PIN (etNewDebitCardPassword,
 * edtTransPass), the fetched address (etNewDebitCardAddress, etComments) and the two delivery
 * choices (rbCurrentAdrress, rbCU; rbNewAdrress, rbBR).
 */
public final class FragmentApplyNewDebitCardBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final CustomRadionButtonGroup rgYesNoOnDebitCardType;

    @NonNull
    public final EditText etNameDisplayedOnDebitCard;

    @NonNull
    public final RadioButton rbCurrentAdrress;

    @NonNull
    public final EditText etNewDebitCardBranch;

    @NonNull
    public final RadioButton rbNewAdrress;

    @NonNull
    public final EditText etNewDebitCardPassword;

    @NonNull
    public final EditText etNewDebitCardAddress;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final CardView cvCardCharges;

    @NonNull
    public final EditText edtAccHolName;

    @NonNull
    public final EditText edtNameOnCard;

    @NonNull
    public final EditText edtTransPass;

    @NonNull
    public final EditText etComments;

    @NonNull
    public final RadioButton rbBR;

    @NonNull
    public final RadioButton rbCU;

    @NonNull
    public final RadioButton rbSameNameOncardNo;

    @NonNull
    public final RadioButton rbSameNameOncardYes;

    @NonNull
    public final RadioGroup rgDelAddres;

    @NonNull
    public final RecyclerView rvCardCharges;

    @NonNull
    public final Spinner spnAccountNumber;

    @NonNull
    public final Spinner spnCardType;

    @NonNull
    public final TextView tvTaxnote;

    @NonNull
    public final TextView tvViewDeatDebcardCharge;

    private FragmentApplyNewDebitCardBinding(@NonNull View rootView, @NonNull CustomRadionButtonGroup rgYesNoOnDebitCardType, @NonNull EditText etNameDisplayedOnDebitCard, @NonNull RadioButton rbCurrentAdrress, @NonNull EditText etNewDebitCardBranch, @NonNull RadioButton rbNewAdrress, @NonNull EditText etNewDebitCardPassword, @NonNull EditText etNewDebitCardAddress, @NonNull Button btnSubmit, @NonNull CardView cvCardCharges, @NonNull EditText edtAccHolName, @NonNull EditText edtNameOnCard, @NonNull EditText edtTransPass, @NonNull EditText etComments, @NonNull RadioButton rbBR, @NonNull RadioButton rbCU, @NonNull RadioButton rbSameNameOncardNo, @NonNull RadioButton rbSameNameOncardYes, @NonNull RadioGroup rgDelAddres, @NonNull RecyclerView rvCardCharges, @NonNull Spinner spnAccountNumber, @NonNull Spinner spnCardType, @NonNull TextView tvTaxnote, @NonNull TextView tvViewDeatDebcardCharge) {
        this.rootView = rootView;
        this.rgYesNoOnDebitCardType = rgYesNoOnDebitCardType;
        this.etNameDisplayedOnDebitCard = etNameDisplayedOnDebitCard;
        this.rbCurrentAdrress = rbCurrentAdrress;
        this.etNewDebitCardBranch = etNewDebitCardBranch;
        this.rbNewAdrress = rbNewAdrress;
        this.etNewDebitCardPassword = etNewDebitCardPassword;
        this.etNewDebitCardAddress = etNewDebitCardAddress;
        this.btnSubmit = btnSubmit;
        this.cvCardCharges = cvCardCharges;
        this.edtAccHolName = edtAccHolName;
        this.edtNameOnCard = edtNameOnCard;
        this.edtTransPass = edtTransPass;
        this.etComments = etComments;
        this.rbBR = rbBR;
        this.rbCU = rbCU;
        this.rbSameNameOncardNo = rbSameNameOncardNo;
        this.rbSameNameOncardYes = rbSameNameOncardYes;
        this.rgDelAddres = rgDelAddres;
        this.rvCardCharges = rvCardCharges;
        this.spnAccountNumber = spnAccountNumber;
        this.spnCardType = spnCardType;
        this.tvTaxnote = tvTaxnote;
        this.tvViewDeatDebcardCharge = tvViewDeatDebcardCharge;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentApplyNewDebitCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentApplyNewDebitCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_apply_new_debit_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentApplyNewDebitCardBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.rg_yes_no_on_debit_card_type;
            CustomRadionButtonGroup rgYesNoOnDebitCardType = ViewBindings.findChildViewById(rootView, id);
            if (rgYesNoOnDebitCardType == null) {
                break missingId;
            }

            id = R.id.edt_name_on_card;
            EditText etNameDisplayedOnDebitCard = ViewBindings.findChildViewById(rootView, id);
            if (etNameDisplayedOnDebitCard == null) {
                break missingId;
            }

            id = R.id.rb_cu;
            RadioButton rbCurrentAdrress = ViewBindings.findChildViewById(rootView, id);
            if (rbCurrentAdrress == null) {
                break missingId;
            }

            id = R.id.et_new_debit_card_branch;
            EditText etNewDebitCardBranch = ViewBindings.findChildViewById(rootView, id);
            if (etNewDebitCardBranch == null) {
                break missingId;
            }

            id = R.id.rb_br;
            RadioButton rbNewAdrress = ViewBindings.findChildViewById(rootView, id);
            if (rbNewAdrress == null) {
                break missingId;
            }

            id = R.id.edt_trans_pass;
            EditText etNewDebitCardPassword = ViewBindings.findChildViewById(rootView, id);
            if (etNewDebitCardPassword == null) {
                break missingId;
            }

            id = R.id.et_comments;
            EditText etNewDebitCardAddress = ViewBindings.findChildViewById(rootView, id);
            if (etNewDebitCardAddress == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.cv_card_charges;
            CardView cvCardCharges = ViewBindings.findChildViewById(rootView, id);
            if (cvCardCharges == null) {
                break missingId;
            }

            id = R.id.edt_acc_hol_name;
            EditText edtAccHolName = ViewBindings.findChildViewById(rootView, id);
            if (edtAccHolName == null) {
                break missingId;
            }

            id = R.id.edt_name_on_card;
            EditText edtNameOnCard = ViewBindings.findChildViewById(rootView, id);
            if (edtNameOnCard == null) {
                break missingId;
            }

            id = R.id.edt_trans_pass;
            EditText edtTransPass = ViewBindings.findChildViewById(rootView, id);
            if (edtTransPass == null) {
                break missingId;
            }

            id = R.id.et_comments;
            EditText etComments = ViewBindings.findChildViewById(rootView, id);
            if (etComments == null) {
                break missingId;
            }

            id = R.id.rb_br;
            RadioButton rbBR = ViewBindings.findChildViewById(rootView, id);
            if (rbBR == null) {
                break missingId;
            }

            id = R.id.rb_cu;
            RadioButton rbCU = ViewBindings.findChildViewById(rootView, id);
            if (rbCU == null) {
                break missingId;
            }

            id = R.id.rb_same_name_oncard_no;
            RadioButton rbSameNameOncardNo = ViewBindings.findChildViewById(rootView, id);
            if (rbSameNameOncardNo == null) {
                break missingId;
            }

            id = R.id.rb_same_name_oncard_yes;
            RadioButton rbSameNameOncardYes = ViewBindings.findChildViewById(rootView, id);
            if (rbSameNameOncardYes == null) {
                break missingId;
            }

            id = R.id.rg_del_addres;
            RadioGroup rgDelAddres = ViewBindings.findChildViewById(rootView, id);
            if (rgDelAddres == null) {
                break missingId;
            }

            id = R.id.rv_card_charges;
            RecyclerView rvCardCharges = ViewBindings.findChildViewById(rootView, id);
            if (rvCardCharges == null) {
                break missingId;
            }

            id = R.id.spn_account_number;
            Spinner spnAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (spnAccountNumber == null) {
                break missingId;
            }

            id = R.id.spn_card_type;
            Spinner spnCardType = ViewBindings.findChildViewById(rootView, id);
            if (spnCardType == null) {
                break missingId;
            }

            id = R.id.tv_taxnote;
            TextView tvTaxnote = ViewBindings.findChildViewById(rootView, id);
            if (tvTaxnote == null) {
                break missingId;
            }

            id = R.id.tv_view_deat_debcard_charge;
            TextView tvViewDeatDebcardCharge = ViewBindings.findChildViewById(rootView, id);
            if (tvViewDeatDebcardCharge == null) {
                break missingId;
            }

            return new FragmentApplyNewDebitCardBinding(rootView, rgYesNoOnDebitCardType, etNameDisplayedOnDebitCard, rbCurrentAdrress, etNewDebitCardBranch, rbNewAdrress, etNewDebitCardPassword, etNewDebitCardAddress, btnSubmit, cvCardCharges, edtAccHolName, edtNameOnCard, edtTransPass, etComments, rbBR, rbCU, rbSameNameOncardNo, rbSameNameOncardYes, rgDelAddres, rvCardCharges, spnAccountNumber, spnCardType, tvTaxnote, tvViewDeatDebcardCharge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
