package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zaltelin.CentralBank.R;

/**
 * Data binding for R.layout.fragment_apply15_g_h. The generated FragmentApply15GHBindingImpl hands the views it maps in order;
 * views that only the screen code reads are looked up by id.
 */
public abstract class FragmentApply15GHBinding extends ViewDataBinding {
    @NonNull
    public final EditText aggreamountET;

    @NonNull
    public final Button btnProceed;

    @NonNull
    public final EditText dateET;

    @NonNull
    public final EditText edtAssesmentYr;

    @NonNull
    public final EditText edtEstimatedTotalIncomePrevYear;

    @NonNull
    public final EditText totalFormsInput;

    @NonNull
    public final EditText transactionPasswordInput;

    @NonNull
    public final EditText estimatedIncomeEarnedDeposit;

    @NonNull
    public final EditText formtypeET;

    @NonNull
    public final EditText panET;

    @NonNull
    public final EditText previousyearET;

    @NonNull
    public final RadioButton rbIncTaxNo;

    @NonNull
    public final RadioButton rbIncTaxYes;

    @NonNull
    public final RadioGroup rgCollectFrom;

    @NonNull
    public final CheckBox termsCheckBox;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextView txtTermConditions;

    /** The declaration group (R.id.taxaxtRadio): in the layout, but not handed over by the Impl. */
    @NonNull
    public final RadioGroup taxaxtRadio;

    protected FragmentApply15GHBinding(Object _bindingComponent, View _root, EditText aggreamountET, Button btnProceed, EditText dateET, EditText edtAssesmentYr, EditText edtEstimatedTotalIncomePrevYear, EditText totalFormsInput, EditText transactionPasswordInput, EditText estimatedIncomeEarnedDeposit, EditText formtypeET, EditText panET, EditText previousyearET, RadioButton rbIncTaxNo, RadioButton rbIncTaxYes, RadioGroup rgCollectFrom, CheckBox termsCheckBox, ToolbarBinding toolbar, TextView txtTermConditions) {
        super(_bindingComponent, _root, 1);
        this.aggreamountET = aggreamountET;
        this.taxaxtRadio = _root.findViewById(R.id.taxaxtRadio);
        this.btnProceed = btnProceed;
        this.dateET = dateET;
        this.edtAssesmentYr = edtAssesmentYr;
        this.edtEstimatedTotalIncomePrevYear = edtEstimatedTotalIncomePrevYear;
        this.totalFormsInput = totalFormsInput;
        this.transactionPasswordInput = transactionPasswordInput;
        this.estimatedIncomeEarnedDeposit = estimatedIncomeEarnedDeposit;
        this.formtypeET = formtypeET;
        this.panET = panET;
        this.previousyearET = previousyearET;
        this.rbIncTaxNo = rbIncTaxNo;
        this.rbIncTaxYes = rbIncTaxYes;
        this.rgCollectFrom = rgCollectFrom;
        this.termsCheckBox = termsCheckBox;
        this.toolbar = toolbar;
        this.txtTermConditions = txtTermConditions;
    }

    @NonNull
    public static FragmentApply15GHBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentApply15GHBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_apply15_g_h, root, attachToRoot);
    }

    @NonNull
    public static FragmentApply15GHBinding bind(@NonNull View view) {
        return (FragmentApply15GHBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_apply15_g_h);
    }
}
