package com.zaltelin.centralbank.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the NEFT enquiry layout.
 */
public abstract class FragmentNEFTEnquiryBinding extends ViewDataBinding {
    public final Button proceedButton;
    public final ToolbarBinding toolbarBinding;
    public final EditText utrNoEditText;
    public final EditText tpinEditText;

    /**
     * Root comes first and the component last here, unlike the other bindings.
     */
    public FragmentNEFTEnquiryBinding(View _root, Button proceedButton, EditText utrNoEditText, EditText tpinEditText, ToolbarBinding toolbarBinding, Object _bindingComponent) {
        super(_bindingComponent, _root, 1);
        this.proceedButton = proceedButton;
        this.toolbarBinding = toolbarBinding;
        this.utrNoEditText = utrNoEditText;
        this.tpinEditText = tpinEditText;
    }
}
