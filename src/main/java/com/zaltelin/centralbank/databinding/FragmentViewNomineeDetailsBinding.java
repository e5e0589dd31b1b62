package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zaltelin.CentralBank.R;

/**
 * Data binding for R.layout.fragment_view_nominee_details. The generated FragmentViewNomineeDetailsBindingImpl hands the views it maps in order;
 * views that only the screen code reads are looked up by id.
 */
public abstract class FragmentViewNomineeDetailsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvAccountNumberLabel;

    @NonNull
    public final Button btnDelete;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final LinearLayout toolbarContainer;

    @NonNull
    public final AppCompatTextView tvAccountNumber;

    @NonNull
    public final AppCompatTextView tvGuardianNameAndAddress;

    @NonNull
    public final AppCompatTextView tvNomineeAddress;

    @NonNull
    public final AppCompatTextView tvNomineeDob;

    @NonNull
    public final AppCompatTextView tvNomineeName;

    @NonNull
    public final AppCompatTextView tvNomineeNameValAcc;

    @NonNull
    public final AppCompatTextView tvNomineeTitle;

    @NonNull
    public final TextView tvNomineeRelation;

    protected FragmentViewNomineeDetailsBinding(Object _bindingComponent, View _root, AppCompatTextView tvAccountNumberLabel, Button btnDelete, Button btnSave, ToolbarBinding toolbar, LinearLayout toolbarContainer, AppCompatTextView tvAccountNumber, AppCompatTextView tvGuardianNameAndAddress, AppCompatTextView tvNomineeAddress, AppCompatTextView tvNomineeDob, AppCompatTextView tvNomineeName, AppCompatTextView tvNomineeNameValAcc, AppCompatTextView tvNomineeTitle) {
        super(_bindingComponent, _root, 1);
        this.tvAccountNumberLabel = tvAccountNumberLabel;
        this.btnDelete = btnDelete;
        this.btnSave = btnSave;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
        this.tvAccountNumber = tvAccountNumber;
        this.tvGuardianNameAndAddress = tvGuardianNameAndAddress;
        this.tvNomineeAddress = tvNomineeAddress;
        this.tvNomineeDob = tvNomineeDob;
        this.tvNomineeName = tvNomineeName;
        this.tvNomineeNameValAcc = tvNomineeNameValAcc;
        this.tvNomineeTitle = tvNomineeTitle;
        this.tvNomineeRelation = tvNomineeNameValAcc;
    }

    @NonNull
    public static FragmentViewNomineeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentViewNomineeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_view_nominee_details, root, attachToRoot);
    }

    @NonNull
    public static FragmentViewNomineeDetailsBinding bind(@NonNull View view) {
        return (FragmentViewNomineeDetailsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_view_nominee_details);
    }
}
