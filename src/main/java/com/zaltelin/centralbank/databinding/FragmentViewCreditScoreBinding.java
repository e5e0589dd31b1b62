package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbank.utils.HalfGauge;

/**
 * Data binding for R.layout.fragment_view_credit_score. The generated FragmentViewCreditScoreBindingImpl hands the views it maps in order;
 * views that only the screen code reads are looked up by id.
 */
public abstract class FragmentViewCreditScoreBinding extends ViewDataBinding {
    @NonNull
    public final HalfGauge gauge;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final AppCompatTextView txtActiveCreditAccounts;

    @NonNull
    public final AppCompatTextView txtClosedCreditAccounts;

    @NonNull
    public final AppCompatTextView txtSecureOutstandingBalance;

    @NonNull
    public final AppCompatTextView txtTotalCreditAccounts;

    @NonNull
    public final AppCompatTextView txtTotalOutstandingBalance;

    @NonNull
    public final AppCompatTextView txtUnsecureOutstandingBalance;

    protected FragmentViewCreditScoreBinding(Object _bindingComponent, View _root, HalfGauge gauge, ToolbarBinding toolbar, LinearLayout contentLayout, AppCompatTextView txtActiveCreditAccounts, AppCompatTextView txtClosedCreditAccounts, AppCompatTextView txtSecureOutstandingBalance, AppCompatTextView txtTotalCreditAccounts, AppCompatTextView txtTotalOutstandingBalance, AppCompatTextView txtUnsecureOutstandingBalance) {
        super(_bindingComponent, _root, 1);
        this.gauge = gauge;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.txtActiveCreditAccounts = txtActiveCreditAccounts;
        this.txtClosedCreditAccounts = txtClosedCreditAccounts;
        this.txtSecureOutstandingBalance = txtSecureOutstandingBalance;
        this.txtTotalCreditAccounts = txtTotalCreditAccounts;
        this.txtTotalOutstandingBalance = txtTotalOutstandingBalance;
        this.txtUnsecureOutstandingBalance = txtUnsecureOutstandingBalance;
    }

    @NonNull
    public static FragmentViewCreditScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentViewCreditScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_view_credit_score, root, attachToRoot);
    }

    @NonNull
    public static FragmentViewCreditScoreBinding bind(@NonNull View view) {
        return (FragmentViewCreditScoreBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_view_credit_score);
    }
}
