/*
 * View binding for the common detail layout. The two-argument inflate looks up each required child
 * by id inside a labelled block, throws as soon as one is absent, and keeps only the statement
 * button and the details list. The three-argument form builds on it, since the two-argument form
 * always inflates unattached.
 */
package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;

public final class FragmentCommonDetailBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnGenerateStatement;

    @NonNull
    public final RecyclerView rvDetails;

    public FragmentCommonDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnGenerateStatement, @NonNull RecyclerView rvDetails) {
        this.rootView = rootView;
        this.btnGenerateStatement = btnGenerateStatement;
        this.rvDetails = rvDetails;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    /** The three-argument form the screens call; attachToParent adds the view to parent. */
    @NonNull
    public static FragmentCommonDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached first, so the parent supplies only layout params. The root is added
        // afterwards only if attaching was asked for and parent is non-null; a null parent skips
        // the attach without error.
        FragmentCommonDetailBinding binding = inflate(inflater, parent);
        if (attachToParent && parent != null) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }

    @NonNull
    public static FragmentCommonDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.fragment_common_detail, parent, false);
        // Holds the id being looked up at each step, so the error after the block names the first
        // view that was missing.
        int id;
        missingId: {
            id = R.id.btn_generate_statement;
            Button btnGenerateStatement = ViewBindings.findChildViewById(rootView, id);
            if (btnGenerateStatement == null) {
                break missingId;
            }

            // The card must be present even though no field of the binding holds it.
            id = R.id.card_view_acc;
            CardView cardViewAcc = ViewBindings.findChildViewById(rootView, id);
            if (cardViewAcc == null) {
                break missingId;
            }

            id = R.id.rvDetails;
            RecyclerView rvDetails = ViewBindings.findChildViewById(rootView, id);
            if (rvDetails == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding.bind(toolbar);

            // The cast requires the layout's top element to be a ConstraintLayout.
            return new FragmentCommonDetailBinding((ConstraintLayout) rootView, btnGenerateStatement,
                    rvDetails);
        }
        // Reached only through break. For example, a missing rvDetails gives a message ending in
        // that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
