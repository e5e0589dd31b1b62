/*
 * Declares the handles for the credit score terms layout, and the static entry points that build
 * them. The handles are the Cq1 text view, the included toolbar and its content layout.
 * Construction goes through DataBindingUtil using this layout's id, which returns the concrete
 * subclass that sets these final fields once.
 */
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

/**
 * Data binding for R.layout.fragment_view_credit_score_content_tnc. The generated FragmentViewCreditScoreContentTncBindingImpl hands the views it maps in order;
 * views that only the screen code reads are looked up by id.
 */
public abstract class FragmentViewCreditScoreContentTncBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView cq1Text;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * The 1 reports one local observable field, used by the subclass for the toolbar at index 0.
     * The parameter order must match the order in which the subclass passes its slots.
     */
    protected FragmentViewCreditScoreContentTncBinding(Object _bindingComponent, View _root, AppCompatTextView cq1Text, ToolbarBinding toolbar, LinearLayout contentLayout) {
        super(_bindingComponent, _root, 1);
        this.cq1Text = cq1Text;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static FragmentViewCreditScoreContentTncBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false give a detached view with no parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentViewCreditScoreContentTncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil maps this layout id to its subclass, so the return type is satisfied.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_view_credit_score_content_tnc, root, attachToRoot);
    }

    @NonNull
    public static FragmentViewCreditScoreContentTncBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent, so a component set through setDefaultComponent
        // also applies.
        return (FragmentViewCreditScoreContentTncBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_view_credit_score_content_tnc);
    }
}
