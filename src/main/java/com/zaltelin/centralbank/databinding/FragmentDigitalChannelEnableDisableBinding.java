/*
 * Abstract data binding for the digital-channel screen. It holds the proceed button, the
 * transaction-password field, the internet- and mobile-banking switches, the toolbar include and
 * the content layout. The generated subclass fills these through the protected constructor, and
 * callers get instances from the static inflate and bind methods, which go through DataBindingUtil
 * with this layout id.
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
 * Data binding for R.layout.fragment_digital_channel_enable_disable. The generated FragmentDigitalChannelEnableDisableBindingImpl hands the views it maps in order;
 * views that only the screen code reads are looked up by id.
 */
public abstract class FragmentDigitalChannelEnableDisableBinding extends ViewDataBinding {
    @NonNull
    public final Button btnProceed;

    @NonNull
    public final EditText edtTransPass;

    @NonNull
    public final SwitchCompat lockSwitchInternetBanking;

    @NonNull
    public final SwitchCompat lockSwitchMobileBankingStatus;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final LinearLayout contentLayout;

    protected FragmentDigitalChannelEnableDisableBinding(Object _bindingComponent, View _root, Button btnProceed, EditText edtTransPass, SwitchCompat lockSwitchInternetBanking, SwitchCompat lockSwitchMobileBankingStatus, ToolbarBinding toolbar, LinearLayout contentLayout) {
        // One observed local field is reserved, and the implementation uses it for the toolbar as
        // field 0.
        super(_bindingComponent, _root, 1);
        this.btnProceed = btnProceed;
        this.edtTransPass = edtTransPass;
        this.lockSwitchInternetBanking = lockSwitchInternetBanking;
        this.lockSwitchMobileBankingStatus = lockSwitchMobileBankingStatus;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static FragmentDigitalChannelEnableDisableBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the view is created detached and unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDigitalChannelEnableDisableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_digital_channel_enable_disable, root, attachToRoot);
    }

    @NonNull
    public static FragmentDigitalChannelEnableDisableBinding bind(@NonNull View view) {
        // Binds an already-inflated view of this layout using the default binding component.
        return (FragmentDigitalChannelEnableDisableBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_digital_channel_enable_disable);
    }
}
