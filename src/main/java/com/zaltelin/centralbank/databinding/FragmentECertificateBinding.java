package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_e_certificate: the views its screen reads, found by id.
 */
public final class FragmentECertificateBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Button btnGeneratePdf;

    @NonNull
    public final LinearLayout clBody;

    @NonNull
    public final TextView dateTextView;

    @NonNull
    public final EditText edtPanCard;

    @NonNull
    public final View layoutRoot;

    @NonNull
    public final EditText panNumberEditText;

    @NonNull
    public final Spinner spnAccountNumber;

    @NonNull
    public final Spinner spnFinancialYear;

    @NonNull
    public final Spinner spnQuarter;

    @NonNull
    public final Spinner spnTypeOfCertificate;

    @NonNull
    public final TextView tvAccountNumber;

    @NonNull
    public final TextView tvDob;

    @NonNull
    public final TextView tvDobLabl;

    @NonNull
    public final TextView tvFinancialYear;

    @NonNull
    public final TextView tvFinancialYearText;

    @NonNull
    public final TextView tvInterestCertificateNote;

    @NonNull
    public final TextView tvPanCard;

    @NonNull
    public final TextView tvQuarter;

    private FragmentECertificateBinding(@NonNull View rootView, @NonNull Button btnGeneratePdf, @NonNull LinearLayout clBody, @NonNull TextView dateTextView, @NonNull EditText edtPanCard, @NonNull View layoutRoot, @NonNull EditText panNumberEditText, @NonNull Spinner spnAccountNumber, @NonNull Spinner spnFinancialYear, @NonNull Spinner spnQuarter, @NonNull Spinner spnTypeOfCertificate, @NonNull TextView tvAccountNumber, @NonNull TextView tvDob, @NonNull TextView tvDobLabl, @NonNull TextView tvFinancialYear, @NonNull TextView tvFinancialYearText, @NonNull TextView tvInterestCertificateNote, @NonNull TextView tvPanCard, @NonNull TextView tvQuarter) {
        this.rootView = rootView;
        this.btnGeneratePdf = btnGeneratePdf;
        this.clBody = clBody;
        this.dateTextView = dateTextView;
        this.edtPanCard = edtPanCard;
        this.layoutRoot = layoutRoot;
        this.panNumberEditText = panNumberEditText;
        this.spnAccountNumber = spnAccountNumber;
        this.spnFinancialYear = spnFinancialYear;
        this.spnQuarter = spnQuarter;
        this.spnTypeOfCertificate = spnTypeOfCertificate;
        this.tvAccountNumber = tvAccountNumber;
        this.tvDob = tvDob;
        this.tvDobLabl = tvDobLabl;
        this.tvFinancialYear = tvFinancialYear;
        this.tvFinancialYearText = tvFinancialYearText;
        this.tvInterestCertificateNote = tvInterestCertificateNote;
        this.tvPanCard = tvPanCard;
        this.tvQuarter = tvQuarter;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentECertificateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentECertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_e_certificate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentECertificateBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        missingId: {
            id = R.id.btn_generate_pdf;
            Button btnGeneratePdf = ViewBindings.findChildViewById(rootView, id);
            if (btnGeneratePdf == null) {
                break missingId;
            }

            id = R.id.cl_body;
            LinearLayout clBody = ViewBindings.findChildViewById(rootView, id);
            if (clBody == null) {
                break missingId;
            }

            id = R.id.tv_dob;
            TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateTextView == null) {
                break missingId;
            }

            id = R.id.edt_pan_card;
            EditText edtPanCard = ViewBindings.findChildViewById(rootView, id);
            if (edtPanCard == null) {
                break missingId;
            }

            id = R.id.layout_root;
            View layoutRoot = ViewBindings.findChildViewById(rootView, id);
            if (layoutRoot == null) {
                break missingId;
            }

            id = R.id.edt_pan_card;
            EditText panNumberEditText = ViewBindings.findChildViewById(rootView, id);
            if (panNumberEditText == null) {
                break missingId;
            }

            id = R.id.spn_account_number;
            Spinner spnAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (spnAccountNumber == null) {
                break missingId;
            }

            id = R.id.spn_financial_year;
            Spinner spnFinancialYear = ViewBindings.findChildViewById(rootView, id);
            if (spnFinancialYear == null) {
                break missingId;
            }

            id = R.id.spn_quarter;
            Spinner spnQuarter = ViewBindings.findChildViewById(rootView, id);
            if (spnQuarter == null) {
                break missingId;
            }

            id = R.id.spn_type_of_certificate;
            Spinner spnTypeOfCertificate = ViewBindings.findChildViewById(rootView, id);
            if (spnTypeOfCertificate == null) {
                break missingId;
            }

            id = R.id.tv_account_number;
            TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountNumber == null) {
                break missingId;
            }

            id = R.id.tv_dob;
            TextView tvDob = ViewBindings.findChildViewById(rootView, id);
            if (tvDob == null) {
                break missingId;
            }

            id = R.id.tv_dob_labl;
            TextView tvDobLabl = ViewBindings.findChildViewById(rootView, id);
            if (tvDobLabl == null) {
                break missingId;
            }

            id = R.id.tv_financial_year;
            TextView tvFinancialYear = ViewBindings.findChildViewById(rootView, id);
            if (tvFinancialYear == null) {
                break missingId;
            }

            id = R.id.tv_financial_year_text;
            TextView tvFinancialYearText = ViewBindings.findChildViewById(rootView, id);
            if (tvFinancialYearText == null) {
                break missingId;
            }

            id = R.id.tv_interest_certificate_note;
            TextView tvInterestCertificateNote = ViewBindings.findChildViewById(rootView, id);
            if (tvInterestCertificateNote == null) {
                break missingId;
            }

            id = R.id.tv_pan_card;
            TextView tvPanCard = ViewBindings.findChildViewById(rootView, id);
            if (tvPanCard == null) {
                break missingId;
            }

            id = R.id.tv_quarter;
            TextView tvQuarter = ViewBindings.findChildViewById(rootView, id);
            if (tvQuarter == null) {
                break missingId;
            }

            return new FragmentECertificateBinding(rootView, btnGeneratePdf, clBody, dateTextView, edtPanCard, layoutRoot, panNumberEditText, spnAccountNumber, spnFinancialYear, spnQuarter, spnTypeOfCertificate, tvAccountNumber, tvDob, tvDobLabl, tvFinancialYear, tvFinancialYearText, tvInterestCertificateNote, tvPanCard, tvQuarter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
