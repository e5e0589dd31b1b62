/*
 * Abstract side of the fragment_track_complaint_details data binding: inflation and binding are
 * delegated to DataBindingUtil with that layout id, and subclasses supply the included toolbar's
 * binding through the constructor.
 */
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
 * Data binding for R.layout.fragment_track_complaint_details. The generated FragmentTrackComplaintDetailsBindingImpl hands the views it maps in order;
 * views that only the screen code reads are looked up by id.
 */
public abstract class FragmentTrackComplaintDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding toolbarBinding;

    protected FragmentTrackComplaintDetailsBinding(Object _bindingComponent, View _root, ToolbarBinding toolbarBinding) {
        // Reserves one observed local field, used by the subclass for the toolbar binding.
        super(_bindingComponent, _root, 1);
        // Set once here and final, so it refers to the same toolbar binding for this object's
        // life.
        this.toolbarBinding = toolbarBinding;
    }

    @NonNull
    public static FragmentTrackComplaintDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the full form with a null root and attachToRoot false, so the view is not
        // added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrackComplaintDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_track_complaint_details, root, attachToRoot);
    }

    @NonNull
    public static FragmentTrackComplaintDetailsBinding bind(@NonNull View view) {
        return (FragmentTrackComplaintDetailsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_track_complaint_details);
    }
}
