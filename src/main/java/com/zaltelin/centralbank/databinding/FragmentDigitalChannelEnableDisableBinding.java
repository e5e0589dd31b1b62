package com.zaltelin.centralbank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the digital channel enable and disable layout. Each view field is final and set
 * once from the constructor.
 */
public abstract class FragmentDigitalChannelEnableDisableBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final android.widget.Button btnProceed;
    @NonNull
    public final android.widget.EditText edtTransPass;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat lockSwitchInternetBanking;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat lockSwitchMobileBankingStatus;
    @NonNull
    public final com.zaltelin.centralbank.databinding.ToolbarBinding toolbar;
    @NonNull
    public final android.widget.LinearLayout contentLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentDigitalChannelEnableDisableBinding(@Nullable Object _bindingComponent, @NonNull View _root
        , android.widget.Button btnProceed
        , android.widget.EditText edtTransPass
        , androidx.appcompat.widget.SwitchCompat lockSwitchInternetBanking
        , androidx.appcompat.widget.SwitchCompat lockSwitchMobileBankingStatus
        , com.zaltelin.centralbank.databinding.ToolbarBinding Toolbar
        , android.widget.LinearLayout contentLayout
    ) {
        // The 1 is the count of observed local fields: the toolbar, as id 0.
        super(_bindingComponent, _root, 1);
        this.btnProceed = btnProceed;
        this.edtTransPass = edtTransPass;
        this.lockSwitchInternetBanking = lockSwitchInternetBanking;
        this.lockSwitchMobileBankingStatus = lockSwitchMobileBankingStatus;
        // The capitalized parameter Toolbar is stored in the field toolbar.
        this.toolbar = Toolbar;
        this.contentLayout = contentLayout;
    }
}
