package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zaltelin.CentralBank.R;

/**
 * Data binding for R.layout.fragment_green_pin. The generated FragmentGreenPinBindingImpl hands the views it maps in order;
 * views that only the screen code reads are looked up by id.
 */
public abstract class FragmentGreenPinBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText edtAmtPinConfirm;

    @NonNull
    public final EditText edtAtmPin;

    @NonNull
    public final EditText edtCardNo;

    @NonNull
    public final EditText edtCvv;

    @NonNull
    public final EditText etTpin;

    @NonNull
    public final Spinner spnMonths;

    @NonNull
    public final Spinner spnYear;

    @NonNull
    public final ToolbarBinding toolbar;

    protected FragmentGreenPinBinding(Object _bindingComponent, View _root, Button btnSubmit, EditText edtAmtPinConfirm, EditText edtAtmPin, EditText edtCardNo, EditText edtCvv, EditText etTpin, Spinner spnMonths, Spinner spnYear, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, 1);
        this.btnSubmit = btnSubmit;
        this.edtAmtPinConfirm = edtAmtPinConfirm;
        this.edtAtmPin = edtAtmPin;
        this.edtCardNo = edtCardNo;
        this.edtCvv = edtCvv;
        this.etTpin = etTpin;
        this.spnMonths = spnMonths;
        this.spnYear = spnYear;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentGreenPinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGreenPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_green_pin, root, attachToRoot);
    }

    @NonNull
    public static FragmentGreenPinBinding bind(@NonNull View view) {
        return (FragmentGreenPinBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_green_pin);
    }
}
