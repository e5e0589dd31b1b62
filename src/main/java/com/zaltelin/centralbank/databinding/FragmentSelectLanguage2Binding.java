/*
 * Holds the views of the fragment_select_language2 layout, each looked up once by id. Both inflate
 * overloads end in bind, which either returns a binding whose looked-up views were all found or
 * throws.
 */
package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.fragment_select_language2: the views its screen reads, found by id.
 */
public final class FragmentSelectLanguage2Binding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final RecyclerView rvLanguage;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentSelectLanguage2Binding(@NonNull View rootView, @NonNull RecyclerView rvLanguage, @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.rvLanguage = rvLanguage;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectLanguage2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectLanguage2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false and added by hand below, so root is always the layout's own
        // top view, never the parent; attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_select_language2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectLanguage2Binding bind(@NonNull View rootView) {
        // The id of the view being looked up, so a missing one can be named.
        int id;
        // Each step stores its id before searching, so a break leaves id naming the missing view;
        // rv_language is checked first, so if both are absent it is the one reported.
        missingId: {
            id = R.id.rv_language;
            RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (rvLanguage == null) {
                break missingId;
            }

            id = R.id.root_layout;
            ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            return new FragmentSelectLanguage2Binding(rootView, rvLanguage, rootLayout, rvLanguage);
        }
        // Reached only through a break; getResourceName turns the numeric id into a readable name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
