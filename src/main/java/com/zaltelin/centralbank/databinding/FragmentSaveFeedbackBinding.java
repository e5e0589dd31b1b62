/*
 * Declares the typed fields and factory methods for the fragment_save_feedback binding. A subclass
 * passes the two buttons, the comments EditText, the rating bar and the included toolbar binding,
 * and the factories go through DataBindingUtil to create the binding registered for that layout.
 */
package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zaltelin.CentralBank.R;

/**
 * Data binding for R.layout.fragment_save_feedback. The generated FragmentSaveFeedbackBindingImpl hands the views it maps in order;
 * views that only the screen code reads are looked up by id.
 */
public abstract class FragmentSaveFeedbackBinding extends ViewDataBinding {
    /**
     * Typed as AppCompatButton, so the view mapped to it must be that class or a subclass.
     */
    @NonNull
    public final AppCompatButton cancelButton;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final EditText commentsEdit;

    @NonNull
    public final RatingBar ratingBar;

    /**
     * The included toolbar's own binding, not a View; its views are reached through it.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    protected FragmentSaveFeedbackBinding(Object _bindingComponent, View _root, AppCompatButton cancelButton, AppCompatButton submitButton, EditText commentsEdit, RatingBar ratingBar, ToolbarBinding toolbar) {
        // The 1 reserves one observed local field, used as field 0 for the included toolbar.
        super(_bindingComponent, _root, 1);
        this.cancelButton = cancelButton;
        this.submitButton = submitButton;
        this.commentsEdit = commentsEdit;
        this.ratingBar = ratingBar;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentSaveFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null root, the layout is inflated with no parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSaveFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the tree is also added to root; the returned binding is the same
        // either way.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_save_feedback, root, attachToRoot);
    }

    @NonNull
    public static FragmentSaveFeedbackBinding bind(@NonNull View view) {
        // The cast expects the view to come from fragment_save_feedback.
        return (FragmentSaveFeedbackBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_save_feedback);
    }
}
