/*
 * Declares the binding type for the book request layout, exposing only the included toolbar's
 * binding; both inflate overloads and bind pass R.layout.fragment_book_request to DataBindingUtil.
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
 * Data binding for R.layout.fragment_book_request. The generated FragmentBookRequestBindingImpl hands the views it maps in order;
 * views that only the screen code reads are looked up by id.
 */
public abstract class FragmentBookRequestBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding toolbar;

    protected FragmentBookRequestBinding(Object _bindingComponent, View _root, ToolbarBinding toolbar) {
        // The 1 reserves one observed local field, the toolbar, which the subclass handles as
        // local field 0.
        super(_bindingComponent, _root, 1);
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentBookRequestBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means the new root gets no parent layout params and is not
        // attached; the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBookRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_book_request, root, attachToRoot);
    }

    @NonNull
    public static FragmentBookRequestBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent, which is null unless one has been set.
        return (FragmentBookRequestBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_book_request);
    }
}
