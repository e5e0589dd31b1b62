/*
 * Declares the typed view fields for the fragment_m_m_i_d_generation layout and the static entry
 * points that create or look up its binding. The toolbar arrives as a nested binding from an
 * included layout rather than as a plain view.
 */
package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zaltelin.CentralBank.R;

/**
 * Data binding for R.layout.fragment_m_m_i_d_generation. The generated FragmentMMIDGenerationBindingImpl hands the views it maps in the
 * order of this constructor.
 */
public abstract class FragmentMMIDGenerationBinding extends ViewDataBinding {
    @NonNull
    public final Button proceedButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ToolbarBinding toolbarBinding;

    protected FragmentMMIDGenerationBinding(Object _bindingComponent, View _root, Button proceedButton, RecyclerView recyclerView, ToolbarBinding toolbarBinding) {
        // The 1 reserves one observed local field slot, which the subclass uses for toolbarBinding
        // as local field 0.
        super(_bindingComponent, _root, 1);
        this.proceedButton = proceedButton;
        this.recyclerView = recyclerView;
        this.toolbarBinding = toolbarBinding;
    }

    @NonNull
    public static FragmentMMIDGenerationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMMIDGenerationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil builds the concrete binding registered for this layout and returns it
        // with these fields filled.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_m_m_i_d_generation, root, attachToRoot);
    }

    @NonNull
    public static FragmentMMIDGenerationBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component. The cast assumes the view
        // came from fragment_m_m_i_d_generation.
        return (FragmentMMIDGenerationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_m_m_i_d_generation);
    }
}
