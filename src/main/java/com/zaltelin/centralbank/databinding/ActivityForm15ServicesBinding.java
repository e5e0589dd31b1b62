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
 * Data binding for R.layout.activity_form15_services. The generated ActivityForm15ServicesBindingImpl hands the views it maps in order;
 * views that only the screen code reads are looked up by id.
 */
public abstract class ActivityForm15ServicesBinding extends ViewDataBinding {
    protected ActivityForm15ServicesBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    @NonNull
    public static ActivityForm15ServicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForm15ServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_form15_services, root, attachToRoot);
    }

    @NonNull
    public static ActivityForm15ServicesBinding bind(@NonNull View view) {
        return (ActivityForm15ServicesBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_form15_services);
    }
}
