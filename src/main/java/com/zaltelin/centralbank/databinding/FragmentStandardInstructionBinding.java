package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbank.utils.CustomRadionButtonGroup;

/**
 * View binding for R.layout.fragment_standard_instruction: the views its screen reads, found by id.
 */
public final class FragmentStandardInstructionBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final CustomRadionButtonGroup rgAccountType;

    @NonNull
    public final CustomRadionButtonGroup rgFrequency;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText edtAmt;

    @NonNull
    public final EditText edtRemarks;

    @NonNull
    public final EditText edtTransPass;

    @NonNull
    public final ImageView imgRefAccBal;

    @NonNull
    public final RadioButton rbFreqHalfYearly;

    @NonNull
    public final RadioButton rbFreqMonth;

    @NonNull
    public final RadioButton rbFreqQuarter;

    @NonNull
    public final RadioButton rbFreqYear;

    @NonNull
    public final RadioButton rbMyLoanAcc;

    @NonNull
    public final RadioButton rbMyPpfAcc;

    @NonNull
    public final RadioButton rbMySsy;

    @NonNull
    public final RadioButton rbOtherCbiAcc;

    @NonNull
    public final RadioButton rbOwnAcc;

    @NonNull
    public final Spinner spnFromAcc;

    @NonNull
    public final Spinner spnToAcc;

    @NonNull
    public final TextView tvBal;

    @NonNull
    public final TextView tvEndDate;

    @NonNull
    public final TextView tvStartDate;

    @NonNull
    public final TextView tvToAccAddres;

    @NonNull
    public final TextView tvTranStandingInstNote;

    private FragmentStandardInstructionBinding(@NonNull View rootView, @NonNull CustomRadionButtonGroup rgAccountType, @NonNull CustomRadionButtonGroup rgFrequency, @NonNull Button btnSubmit, @NonNull EditText edtAmt, @NonNull EditText edtRemarks, @NonNull EditText edtTransPass, @NonNull ImageView imgRefAccBal, @NonNull RadioButton rbFreqHalfYearly, @NonNull RadioButton rbFreqMonth, @NonNull RadioButton rbFreqQuarter, @NonNull RadioButton rbFreqYear, @NonNull RadioButton rbMyLoanAcc, @NonNull RadioButton rbMyPpfAcc, @NonNull RadioButton rbMySsy, @NonNull RadioButton rbOtherCbiAcc, @NonNull RadioButton rbOwnAcc, @NonNull Spinner spnFromAcc, @NonNull Spinner spnToAcc, @NonNull TextView tvBal, @NonNull TextView tvEndDate, @NonNull TextView tvStartDate, @NonNull TextView tvToAccAddres, @NonNull TextView tvTranStandingInstNote) {
        this.rootView = rootView;
        this.rgAccountType = rgAccountType;
        this.rgFrequency = rgFrequency;
        this.btnSubmit = btnSubmit;
        this.edtAmt = edtAmt;
        this.edtRemarks = edtRemarks;
        this.edtTransPass = edtTransPass;
        this.imgRefAccBal = imgRefAccBal;
        this.rbFreqHalfYearly = rbFreqHalfYearly;
        this.rbFreqMonth = rbFreqMonth;
        this.rbFreqQuarter = rbFreqQuarter;
        this.rbFreqYear = rbFreqYear;
        this.rbMyLoanAcc = rbMyLoanAcc;
        this.rbMyPpfAcc = rbMyPpfAcc;
        this.rbMySsy = rbMySsy;
        this.rbOtherCbiAcc = rbOtherCbiAcc;
        this.rbOwnAcc = rbOwnAcc;
        this.spnFromAcc = spnFromAcc;
        this.spnToAcc = spnToAcc;
        this.tvBal = tvBal;
        this.tvEndDate = tvEndDate;
        this.tvStartDate = tvStartDate;
        this.tvToAccAddres = tvToAccAddres;
        this.tvTranStandingInstNote = tvTranStandingInstNote;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStandardInstructionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStandardInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_standard_instruction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStandardInstructionBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.rg_account_type;
            CustomRadionButtonGroup rgAccountType = ViewBindings.findChildViewById(rootView, id);
            if (rgAccountType == null) {
                break missingId;
            }

            id = R.id.rg_frequency;
            CustomRadionButtonGroup rgFrequency = ViewBindings.findChildViewById(rootView, id);
            if (rgFrequency == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.edt_amt;
            EditText edtAmt = ViewBindings.findChildViewById(rootView, id);
            if (edtAmt == null) {
                break missingId;
            }

            id = R.id.edt_remarks;
            EditText edtRemarks = ViewBindings.findChildViewById(rootView, id);
            if (edtRemarks == null) {
                break missingId;
            }

            id = R.id.edt_trans_pass;
            EditText edtTransPass = ViewBindings.findChildViewById(rootView, id);
            if (edtTransPass == null) {
                break missingId;
            }

            id = R.id.img_ref_acc_bal;
            ImageView imgRefAccBal = ViewBindings.findChildViewById(rootView, id);
            if (imgRefAccBal == null) {
                break missingId;
            }

            id = R.id.rb_freq_half_yearly;
            RadioButton rbFreqHalfYearly = ViewBindings.findChildViewById(rootView, id);
            if (rbFreqHalfYearly == null) {
                break missingId;
            }

            id = R.id.rb_freq_month;
            RadioButton rbFreqMonth = ViewBindings.findChildViewById(rootView, id);
            if (rbFreqMonth == null) {
                break missingId;
            }

            id = R.id.rb_freq_quarter;
            RadioButton rbFreqQuarter = ViewBindings.findChildViewById(rootView, id);
            if (rbFreqQuarter == null) {
                break missingId;
            }

            id = R.id.rb_freq_year;
            RadioButton rbFreqYear = ViewBindings.findChildViewById(rootView, id);
            if (rbFreqYear == null) {
                break missingId;
            }

            id = R.id.rb_my_loan_acc;
            RadioButton rbMyLoanAcc = ViewBindings.findChildViewById(rootView, id);
            if (rbMyLoanAcc == null) {
                break missingId;
            }

            id = R.id.rb_my_ppf_acc;
            RadioButton rbMyPpfAcc = ViewBindings.findChildViewById(rootView, id);
            if (rbMyPpfAcc == null) {
                break missingId;
            }

            id = R.id.rb_my_ssy;
            RadioButton rbMySsy = ViewBindings.findChildViewById(rootView, id);
            if (rbMySsy == null) {
                break missingId;
            }

            id = R.id.rb_other_cbi_acc;
            RadioButton rbOtherCbiAcc = ViewBindings.findChildViewById(rootView, id);
            if (rbOtherCbiAcc == null) {
                break missingId;
            }

            id = R.id.rb_own_acc;
            RadioButton rbOwnAcc = ViewBindings.findChildViewById(rootView, id);
            if (rbOwnAcc == null) {
                break missingId;
            }

            id = R.id.spn_from_acc;
            Spinner spnFromAcc = ViewBindings.findChildViewById(rootView, id);
            if (spnFromAcc == null) {
                break missingId;
            }

            id = R.id.spn_to_acc;
            Spinner spnToAcc = ViewBindings.findChildViewById(rootView, id);
            if (spnToAcc == null) {
                break missingId;
            }

            id = R.id.tv_bal;
            TextView tvBal = ViewBindings.findChildViewById(rootView, id);
            if (tvBal == null) {
                break missingId;
            }

            id = R.id.tv_end_date;
            TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
            if (tvEndDate == null) {
                break missingId;
            }

            id = R.id.tv_start_date;
            TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDate == null) {
                break missingId;
            }

            id = R.id.tv_to_acc_addres;
            TextView tvToAccAddres = ViewBindings.findChildViewById(rootView, id);
            if (tvToAccAddres == null) {
                break missingId;
            }

            id = R.id.tv_tran_standing_inst_note;
            TextView tvTranStandingInstNote = ViewBindings.findChildViewById(rootView, id);
            if (tvTranStandingInstNote == null) {
                break missingId;
            }

            return new FragmentStandardInstructionBinding(rootView, rgAccountType, rgFrequency, btnSubmit, edtAmt, edtRemarks, edtTransPass, imgRefAccBal, rbFreqHalfYearly, rbFreqMonth, rbFreqQuarter, rbFreqYear, rbMyLoanAcc, rbMyPpfAcc, rbMySsy, rbOtherCbiAcc, rbOwnAcc, spnFromAcc, spnToAcc, tvBal, tvEndDate, tvStartDate, tvToAccAddres, tvTranStandingInstNote);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
