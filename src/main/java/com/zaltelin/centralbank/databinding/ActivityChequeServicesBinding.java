/*
 * Wraps the root of the cheque services layout: inflate builds the view tree with no parent and
 * passes its root to the constructor, and getRoot returns that same view.
 */
package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityChequeServicesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityChequeServicesBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    /** Inflates R.layout.activity_cheque_services, whose root is the ConstraintLayout. */
    @NonNull
    public static ActivityChequeServicesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no layout params are built for the root here; the cast throws
        // ClassCastException if the layout's root is a different view type.
        return new ActivityChequeServicesBinding(
                (ConstraintLayout) inflater.inflate(com.zaltelin.CentralBank.R.layout.activity_cheque_services, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
