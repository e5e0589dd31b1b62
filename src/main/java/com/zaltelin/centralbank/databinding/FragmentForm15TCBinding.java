/*
 * Holds four members of the fragment_form15_t_c layout: a proceed button, a RecyclerView, a check
 * box and the included toolbar's binding. FragmentForm15TCBindingImpl passes them in through the
 * constructor. The inflate and bind methods go through DataBindingUtil with that layout id to
 * create the binding.
 */
package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zaltelin.CentralBank.R;

/**
 * Data binding for R.layout.fragment_form15_t_c. The generated FragmentForm15TCBindingImpl hands the views it maps in order;
 * views that only the screen code reads are looked up by id.
 */
public abstract class FragmentForm15TCBinding extends ViewDataBinding {
    @NonNull
    public final Button proceedButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CheckBox termsCheckBox;

    @NonNull
    public final ToolbarBinding toolbar;

    protected FragmentForm15TCBinding(Object _bindingComponent, View _root, Button proceedButton, RecyclerView recyclerView, CheckBox termsCheckBox, ToolbarBinding toolbar) {
        // 1 is the count of local field ids observed, and id 0 is the toolbar.
        super(_bindingComponent, _root, 1);
        this.proceedButton = proceedButton;
        this.recyclerView = recyclerView;
        this.termsCheckBox = termsCheckBox;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentForm15TCBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the caller places the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentForm15TCBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_form15_t_c, root, attachToRoot);
    }

    @NonNull
    public static FragmentForm15TCBinding bind(@NonNull View view) {
        // Uses the default binding component. The layout id chooses the binding class, which is
        // why the cast holds.
        return (FragmentForm15TCBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_form15_t_c);
    }
}
