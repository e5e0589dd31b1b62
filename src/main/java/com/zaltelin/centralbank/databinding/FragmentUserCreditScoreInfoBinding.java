/*
 * Declares the view handles for the user credit score info form layout, and the static entry
 * points that create them. The handles are a proceed button, five text entry fields, the included
 * toolbar binding and the layout that holds it. The inflate overloads and bind go through
 * DataBindingUtil with this layout's resource id. DataBindingUtil returns the concrete subclass,
 * whose constructor fills these final fields once, so a caller can read them straight after
 * inflating.
 */
package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zaltelin.CentralBank.R;

/**
 * Data binding for R.layout.fragment_user_credit_score_info. The generated FragmentUserCreditScoreInfoBindingImpl hands the views it maps in order;
 * views that only the screen code reads are looked up by id.
 */
public abstract class FragmentUserCreditScoreInfoBinding extends ViewDataBinding {
    @NonNull
    public final Button btnProceed;

    @NonNull
    public final EditText etEmailId;

    @NonNull
    public final EditText etFirstName;

    @NonNull
    public final EditText etLastName;

    @NonNull
    public final EditText etMobNo;

    @NonNull
    public final EditText etPanNo;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * The trailing 1 tells ViewDataBinding there is one local observable field, which the subclass
     * uses for the included toolbar at index 0. The parameter order here must match the order in
     * which the subclass passes its mapped views.
     */
    protected FragmentUserCreditScoreInfoBinding(Object _bindingComponent, View _root, Button btnProceed, EditText etEmailId, EditText etFirstName, EditText etLastName, EditText etMobNo, EditText etPanNo, ToolbarBinding toolbar, LinearLayout contentLayout) {
        super(_bindingComponent, _root, 1);
        this.btnProceed = btnProceed;
        this.etEmailId = etEmailId;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etMobNo = etMobNo;
        this.etPanNo = etPanNo;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static FragmentUserCreditScoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false leaves the new view unattached and without layout parameters
        // from any parent, for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserCreditScoreInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the subclass instance for this layout id, so the declared return type holds.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_user_credit_score_info, root, attachToRoot);
    }

    @NonNull
    public static FragmentUserCreditScoreInfoBinding bind(@NonNull View view) {
        // Uses the default binding component, so any component set through
        // DataBindingUtil.setDefaultComponent also applies to views bound here.
        return (FragmentUserCreditScoreInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_user_credit_score_info);
    }
}
