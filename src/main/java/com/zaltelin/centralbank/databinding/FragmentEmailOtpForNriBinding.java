package com.zaltelin.centralbank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the email OTP layout. Each view field is final and set once from the constructor.
 */
public abstract class FragmentEmailOtpForNriBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final android.widget.Button btnProceed;
    @NonNull
    public final android.widget.EditText edtEmailId;
    @NonNull
    public final android.widget.EditText edtTransPass;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat lockSwitchEmailOtpStatus;
    @NonNull
    public final com.zaltelin.centralbank.databinding.ToolbarBinding toolbar;
    @NonNull
    public final android.widget.LinearLayout contentLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentEmailOtpForNriBinding(@Nullable Object _bindingComponent, @NonNull View _root
        , android.widget.Button btnProceed
        , android.widget.EditText edtEmailId
        , android.widget.EditText edtTransPass
        , androidx.appcompat.widget.SwitchCompat lockSwitchEmailOtpStatus
        , com.zaltelin.centralbank.databinding.ToolbarBinding Toolbar
        , android.widget.LinearLayout contentLayout
    ) {
        // The 1 is the count of observed local fields: the toolbar, as id 0.
        super(_bindingComponent, _root, 1);
        this.btnProceed = btnProceed;
        this.edtEmailId = edtEmailId;
        this.edtTransPass = edtTransPass;
        this.lockSwitchEmailOtpStatus = lockSwitchEmailOtpStatus;
        // The capitalized parameter Toolbar is stored in the field toolbar.
        this.toolbar = Toolbar;
        this.contentLayout = contentLayout;
    }
}
