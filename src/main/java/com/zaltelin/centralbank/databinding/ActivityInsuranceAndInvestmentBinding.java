/*
 * Connects the insurance and investment screen's inflated views to typed fields. inflate creates
 * the view tree and may attach it, then bind finds the required container and fails at once if it
 * is absent. Both fields are set only in the private constructor, so every instance comes from
 * bind.
 */
package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;

/**
 * View binding for R.layout.activity_insurance_and_investment: the activity's root and the container its screens are placed in.
 */
public final class ActivityInsuranceAndInvestmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout container;

    private ActivityInsuranceAndInvestmentBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout container) {
        this.rootLayout = rootLayout;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityInsuranceAndInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInsuranceAndInvestmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the parent shape the root's layout
        // params and leaves the add to the next step; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_insurance_and_investment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInsuranceAndInvestmentBinding bind(@NonNull View rootView) {
        // findChildViewById searches below rootView, so the root itself never counts as the
        // container; a missing one throws with the id's resource name, and a root that isn't a
        // ConstraintLayout fails the cast on return.
        FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.container));
        }
        return new ActivityInsuranceAndInvestmentBinding((ConstraintLayout) rootView, container);
    }
}
