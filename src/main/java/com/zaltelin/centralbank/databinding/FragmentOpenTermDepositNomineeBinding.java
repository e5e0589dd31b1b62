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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbank.utils.CustomRadionButtonGroup;

/**
 * Data binding for R.layout.fragment_open_term_deposit_nominee. The generated FragmentOpenTermDepositNomineeBindingImpl hands the views it maps in order;
 * views that only the screen code reads are looked up by id.
 */
public abstract class FragmentOpenTermDepositNomineeBinding extends ViewDataBinding {
    @NonNull
    public final Button btnNext;

    @NonNull
    public final ConstraintLayout llGuardianDetails;

    @NonNull
    public final EditText etNomineeAddress;

    @NonNull
    public final EditText etGuardianName;

    @NonNull
    public final EditText etNomineeName;

    @NonNull
    public final RadioButton rbNomiMinorNo;

    @NonNull
    public final RadioButton rbNomiMinorYes;

    @NonNull
    public final CustomRadionButtonGroup rgNomiMinor;

    @NonNull
    public final Spinner spNomineeTitle;

    @NonNull
    public final Spinner spNomineeRelation;

    @NonNull
    public final ToolbarBinding layoutToolbar;

    @NonNull
    public final TextView tvNomineeDob;

    @NonNull
    public final TextView btnRemoveNominee;

    @NonNull
    public final TextView btnSelectNominee;

    protected FragmentOpenTermDepositNomineeBinding(Object _bindingComponent, View _root, Button btnNext, ConstraintLayout llGuardianDetails, EditText etNomineeAddress, EditText etGuardianName, EditText etNomineeName, RadioButton rbNomiMinorNo, RadioButton rbNomiMinorYes, CustomRadionButtonGroup rgNomiMinor, Spinner spNomineeTitle, Spinner spNomineeRelation, ToolbarBinding layoutToolbar, TextView tvNomineeDob, TextView btnRemoveNominee, TextView btnSelectNominee) {
        super(_bindingComponent, _root, 1);
        this.btnNext = btnNext;
        this.llGuardianDetails = llGuardianDetails;
        this.etNomineeAddress = etNomineeAddress;
        this.etGuardianName = etGuardianName;
        this.etNomineeName = etNomineeName;
        this.rbNomiMinorNo = rbNomiMinorNo;
        this.rbNomiMinorYes = rbNomiMinorYes;
        this.rgNomiMinor = rgNomiMinor;
        this.spNomineeTitle = spNomineeTitle;
        this.spNomineeRelation = spNomineeRelation;
        this.layoutToolbar = layoutToolbar;
        this.tvNomineeDob = tvNomineeDob;
        this.btnRemoveNominee = btnRemoveNominee;
        this.btnSelectNominee = btnSelectNominee;
    }

    @NonNull
    public static FragmentOpenTermDepositNomineeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOpenTermDepositNomineeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_open_term_deposit_nominee, root, attachToRoot);
    }

    @NonNull
    public static FragmentOpenTermDepositNomineeBinding bind(@NonNull View view) {
        return (FragmentOpenTermDepositNomineeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_open_term_deposit_nominee);
    }
}
