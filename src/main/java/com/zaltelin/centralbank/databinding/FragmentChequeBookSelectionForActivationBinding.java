package com.zaltelin.centralbank.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the cheque book selection layout, including its RecyclerView, transaction
 * password field, terms checkbox and submit button.
 */
public abstract class FragmentChequeBookSelectionForActivationBinding extends ViewDataBinding {

    public static final int noId = 0;
    public final Button btnSubmit;
    public final CheckBox cbAcceptTNC;
    public final EditText edtTransPass;
    public final RecyclerView rvChequeBook;
    public final ToolbarBinding toolbar;
    public final TextView tvBranch;
    public final TextView tvCustName;

    public FragmentChequeBookSelectionForActivationBinding(Object _bindingComponent, View _root, Button btnSubmit
            , CheckBox cbAcceptTNC, EditText edtTransPass, RecyclerView rvChequeBook
            , ToolbarBinding toolbar, TextView tvBranch, TextView tvCustName) {
        // The 1 reserves a single observed local field. The toolbar is field 0, matched in the
        // subclass's onFieldChange.
        super(_bindingComponent, _root, 1);

        this.btnSubmit = btnSubmit;
        this.cbAcceptTNC = cbAcceptTNC;
        this.edtTransPass = edtTransPass;
        this.rvChequeBook = rvChequeBook;
        this.toolbar = toolbar;
        this.tvBranch = tvBranch;
        this.tvCustName = tvCustName;
    }
}
