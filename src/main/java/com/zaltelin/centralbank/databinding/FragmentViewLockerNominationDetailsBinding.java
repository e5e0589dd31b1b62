package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zaltelin.CentralBank.R;

/**
 * Data binding for R.layout.fragment_view_locker_nomination_details. The generated FragmentViewLockerNominationDetailsBindingImpl hands the views it maps in order;
 * views that only the screen code reads are looked up by id.
 */
public abstract class FragmentViewLockerNominationDetailsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView cq8;

    @NonNull
    public final Button editButton;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final AppCompatTextView lockerAccountText;

    @NonNull
    public final AppCompatTextView guardianNameText;

    @NonNull
    public final AppCompatTextView lockerNumberText;

    @NonNull
    public final AppCompatTextView addressText;

    @NonNull
    public final AppCompatTextView dobText;

    @NonNull
    public final AppCompatTextView tvNomineeNameVal;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView relationText;

    @NonNull
    public final LinearLayout guardianLayout;

    protected FragmentViewLockerNominationDetailsBinding(Object _bindingComponent, View _root, AppCompatTextView cq8, Button editButton, ToolbarBinding toolbar, LinearLayout contentLayout, AppCompatTextView lockerAccountText, AppCompatTextView guardianNameText, AppCompatTextView lockerNumberText, AppCompatTextView addressText, AppCompatTextView dobText, AppCompatTextView tvNomineeNameVal, AppCompatTextView titleText, AppCompatTextView relationText) {
        super(_bindingComponent, _root, 1);
        this.cq8 = cq8;
        this.editButton = editButton;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.lockerAccountText = lockerAccountText;
        this.guardianNameText = guardianNameText;
        this.lockerNumberText = lockerNumberText;
        this.addressText = addressText;
        this.dobText = dobText;
        this.tvNomineeNameVal = tvNomineeNameVal;
        this.titleText = titleText;
        this.relationText = relationText;
        this.guardianLayout = _root.findViewById(R.id.guardian_layout);
    }

    @NonNull
    public static FragmentViewLockerNominationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentViewLockerNominationDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_view_locker_nomination_details, root, attachToRoot);
    }

    @NonNull
    public static FragmentViewLockerNominationDetailsBinding bind(@NonNull View view) {
        return (FragmentViewLockerNominationDetailsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_view_locker_nomination_details);
    }
}
