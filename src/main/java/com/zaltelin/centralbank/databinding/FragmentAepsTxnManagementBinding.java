package com.zaltelin.centralbank.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the submit button, password field, both spinners, the toolbar binding and the content
 * layout, all non-null.
 */
public abstract class FragmentAepsTxnManagementBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;

    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText transPasswordEdit;
    @NonNull
    public final Spinner aepsControlSpinner;
    @NonNull
    public final Spinner creditAccountSpinner;
    @NonNull
    public final com.zaltelin.centralbank.databinding.ToolbarBinding toolbarBinding;
    @NonNull
    public final LinearLayout contentLayout;

    static {
        DEFAULT_ID = 0;
    }

    public FragmentAepsTxnManagementBinding(Object _bindingComponent, View _root,
        Button submitButton, EditText transPasswordEdit, Spinner aepsControlSpinner,
        Spinner creditAccountSpinner, com.zaltelin.centralbank.databinding.ToolbarBinding toolbarBinding,
        LinearLayout contentLayout) {
        // One observed local field, the included toolbar binding, handled as local field id 0.
        super(_bindingComponent, _root, 1);
        // The parameter order must match the slots the Impl passes: 13, 9, 7, 5, 2, then 1.
        this.submitButton = submitButton;
        this.transPasswordEdit = transPasswordEdit;
        this.aepsControlSpinner = aepsControlSpinner;
        this.creditAccountSpinner = creditAccountSpinner;
        this.toolbarBinding = toolbarBinding;
        this.contentLayout = contentLayout;
    }

}
