/*
 * Abstract data binding for the NRI email-OTP screen. It holds the proceed button, the email and
 * transaction-password fields, the email-OTP switch, the toolbar include and the content layout.
 * The generated subclass fills these through the protected constructor, and the static inflate and
 * bind methods reach this layout through DataBindingUtil.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zaltelin.CentralBank.R;

/**
 * Data binding for R.layout.fragment_email_otp_for_nri. The generated FragmentEmailOtpForNriBindingImpl hands the views it maps in order;
 * views that only the screen code reads are looked up by id.
 */
public abstract class FragmentEmailOtpForNriBinding extends ViewDataBinding {
    @NonNull
    public final Button btnProceed;

    @NonNull
    public final EditText edtEmailId;

    @NonNull
    public final EditText edtTransPass;

    @NonNull
    public final SwitchCompat lockSwitchEmailOtpStatus;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final LinearLayout contentLayout;

    protected FragmentEmailOtpForNriBinding(Object _bindingComponent, View _root, Button btnProceed, EditText edtEmailId, EditText edtTransPass, SwitchCompat lockSwitchEmailOtpStatus, ToolbarBinding toolbar, LinearLayout contentLayout) {
        // Reserves one observed local field, used by the implementation for the toolbar as field
        // 0.
        super(_bindingComponent, _root, 1);
        this.btnProceed = btnProceed;
        this.edtEmailId = edtEmailId;
        this.edtTransPass = edtTransPass;
        this.lockSwitchEmailOtpStatus = lockSwitchEmailOtpStatus;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static FragmentEmailOtpForNriBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the view is created detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEmailOtpForNriBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_email_otp_for_nri, root, attachToRoot);
    }

    @NonNull
    public static FragmentEmailOtpForNriBinding bind(@NonNull View view) {
        // Binds an already-inflated view of this layout with the default binding component.
        return (FragmentEmailOtpForNriBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_email_otp_for_nri);
    }
}
