package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbank.utils.CustomRadionButtonGroup;

/**
 * Data binding for R.layout.fragment_positive_pay_request. The generated FragmentPositivePayRequestBindingImpl hands the views it maps in order;
 * views that only the screen code reads are looked up by id.
 */
public abstract class FragmentPositivePayRequestBinding extends ViewDataBinding {
    @NonNull
    public final EditText ammountet;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final TextView chequdatepicker;

    @NonNull
    public final EditText chequno;

    @NonNull
    public final EditText etBenName;

    @NonNull
    public final RadioButton rbCollection;

    @NonNull
    public final RadioButton rbIndividual;

    @NonNull
    public final CustomRadionButtonGroup rgDraweeType;

    @NonNull
    public final Spinner spnCollectionType;

    @NonNull
    public final Spinner spnDebAcc;

    @NonNull
    public final ToolbarBinding layoutToolbar;

    @NonNull
    public final TextView tvChequeNumber;

    @NonNull
    public final TextView tvCollectionType;

    protected FragmentPositivePayRequestBinding(Object _bindingComponent, View _root, EditText ammountet, Button btnSubmit, TextView chequdatepicker, EditText chequno, EditText etBenName, RadioButton rbCollection, RadioButton rbIndividual, CustomRadionButtonGroup rgDraweeType, Spinner spnCollectionType, Spinner spnDebAcc, ToolbarBinding layoutToolbar, TextView tvChequeNumber, TextView tvCollectionType) {
        super(_bindingComponent, _root, 1);
        this.ammountet = ammountet;
        this.btnSubmit = btnSubmit;
        this.chequdatepicker = chequdatepicker;
        this.chequno = chequno;
        this.etBenName = etBenName;
        this.rbCollection = rbCollection;
        this.rbIndividual = rbIndividual;
        this.rgDraweeType = rgDraweeType;
        this.spnCollectionType = spnCollectionType;
        this.spnDebAcc = spnDebAcc;
        this.layoutToolbar = layoutToolbar;
        this.tvChequeNumber = tvChequeNumber;
        this.tvCollectionType = tvCollectionType;
    }

    @NonNull
    public static FragmentPositivePayRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPositivePayRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_positive_pay_request, root, attachToRoot);
    }

    @NonNull
    public static FragmentPositivePayRequestBinding bind(@NonNull View view) {
        return (FragmentPositivePayRequestBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_positive_pay_request);
    }
}
