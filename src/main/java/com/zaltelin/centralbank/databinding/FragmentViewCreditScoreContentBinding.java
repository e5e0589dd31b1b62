/*
 * Declares the view handles for the credit score content layout, and the static entry points that
 * create them. The handles are a text view, a proceed button, an agree checkbox, a terms text
 * view, the included toolbar and its content layout. Creation goes through DataBindingUtil with
 * this layout's id, which yields the concrete subclass. That subclass fills the final fields once,
 * so they are ready as soon as inflate or bind returns.
 */
package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zaltelin.CentralBank.R;

/**
 * Data binding for R.layout.fragment_view_credit_score_content. The generated FragmentViewCreditScoreContentBindingImpl hands the views it maps in order;
 * views that only the screen code reads are looked up by id.
 */
public abstract class FragmentViewCreditScoreContentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView cq2Text;

    @NonNull
    public final Button btnProceed;

    @NonNull
    public final CheckBox cbAgree;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView txtTerms;

    /**
     * The 1 passed up is the count of local observable fields. The subclass uses it for the
     * toolbar at index 0. The subclass must pass views in exactly this parameter order.
     */
    protected FragmentViewCreditScoreContentBinding(Object _bindingComponent, View _root, AppCompatTextView cq2Text, Button btnProceed, CheckBox cbAgree, ToolbarBinding toolbar, LinearLayout contentLayout, TextView txtTerms) {
        super(_bindingComponent, _root, 1);
        this.cq2Text = cq2Text;
        this.btnProceed = btnProceed;
        this.cbAgree = cbAgree;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.txtTerms = txtTerms;
    }

    @NonNull
    public static FragmentViewCreditScoreContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attach false, the view gets no parent layout parameters and is not
        // added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentViewCreditScoreContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the subclass for this layout id, which makes the declared return
        // type hold.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_view_credit_score_content, root, attachToRoot);
    }

    @NonNull
    public static FragmentViewCreditScoreContentBinding bind(@NonNull View view) {
        // Binds with the default component, so a component installed through
        // DataBindingUtil.setDefaultComponent reaches this view too.
        return (FragmentViewCreditScoreContentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_view_credit_score_content);
    }
}
