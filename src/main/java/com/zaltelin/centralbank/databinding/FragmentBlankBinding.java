package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zaltelin.CentralBank.R;

/**
 * Data binding for R.layout.fragment_blank. The generated FragmentBlankBindingImpl hands the views it maps in order;
 * views that only the screen code reads are looked up by id.
 */
public abstract class FragmentBlankBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding toolbar;

    protected FragmentBlankBinding(Object _bindingComponent, View _root, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, 1);
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_blank, root, attachToRoot);
    }

    @NonNull
    public static FragmentBlankBinding bind(@NonNull View view) {
        return (FragmentBlankBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_blank);
    }
}
