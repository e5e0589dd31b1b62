package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zaltelin.CentralBank.R;

/**
 * Data binding for R.layout.fragment_closure_m_m_d_c__r_d__f_d. The generated FragmentClosureMMDCRDFDBindingImpl hands the views it maps in order;
 * views that only the screen code reads are looked up by id.
 */
public abstract class FragmentClosureMMDCRDFDBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText etReason;

    @NonNull
    public final Spinner spinnerFromAccount;

    @NonNull
    public final Spinner spinnerCreditAccount;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ToolbarBinding mboundView1Toolbar;

    @NonNull
    public final EditText tpinET;

    protected FragmentClosureMMDCRDFDBinding(Object _bindingComponent, View _root, Button btnSubmit, EditText etReason, Spinner spinnerFromAccount, Spinner spinnerCreditAccount, CheckBox checkBox, ToolbarBinding mboundView1Toolbar, EditText tpinET) {
        super(_bindingComponent, _root, 1);
        this.btnSubmit = btnSubmit;
        this.etReason = etReason;
        this.spinnerFromAccount = spinnerFromAccount;
        this.spinnerCreditAccount = spinnerCreditAccount;
        this.checkBox = checkBox;
        this.mboundView1Toolbar = mboundView1Toolbar;
        this.tpinET = tpinET;
    }

    @NonNull
    public static FragmentClosureMMDCRDFDBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentClosureMMDCRDFDBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_closure_m_m_d_c__r_d__f_d, root, attachToRoot);
    }

    @NonNull
    public static FragmentClosureMMDCRDFDBinding bind(@NonNull View view) {
        return (FragmentClosureMMDCRDFDBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_closure_m_m_d_c__r_d__f_d);
    }
}
