package com.zaltelin.centralbank.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentChequeBookActivationBinding extends ViewDataBinding {

    public static final int noId = 0;
    public final Button btnSubmit;
    public final Spinner spnAccNo;
    public final ToolbarBinding toolbar;

    public FragmentChequeBookActivationBinding(Object _bindingComponent, View _root, Button btnSubmit
            , Spinner spnAccNo, ToolbarBinding toolbar) {
        // The 1 is the number of observed local fields. The toolbar is field 0, which the
        // subclass's onFieldChange matches.
        super(_bindingComponent, _root, 1);

        this.btnSubmit = btnSubmit;
        this.spnAccNo = spnAccNo;
        this.toolbar = toolbar;
    }
}
