/*
 * Wraps the views of the feedback layout for data binding. The static inflate and bind methods
 * pass the fragment_feedback layout id to DataBindingUtil, which builds a
 * FragmentFeedbackBindingImpl. That subclass fills the final fields through the protected
 * constructor. The fields are set once and never reassigned, so a screen can read them as soon as
 * it has inflated the layout.
 */
package com.zaltelin.centralbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zaltelin.CentralBank.R;

/**
 * Data binding for R.layout.fragment_feedback. The generated FragmentFeedbackBindingImpl hands the views it maps in order;
 * views that only the screen code reads are looked up by id.
 */
public abstract class FragmentFeedbackBinding extends ViewDataBinding {
    /**
     * The eight view fields come from the subclass constructor, each taken from its mapped slot;
     * for example, cancelButton is the slot that btn_cancel maps to.
     */
    @NonNull
    public final AppCompatButton cancelButton;

    @NonNull
    public final AppCompatButton btnSubmit;

    @NonNull
    public final EditText commentsEdit;

    @NonNull
    public final EditText emailEdit;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final Spinner topicSpinner;

    @NonNull
    public final Spinner typeSpinner;

    @NonNull
    public final ToolbarBinding toolbar;

    protected FragmentFeedbackBinding(Object _bindingComponent, View _root, AppCompatButton cancelButton, AppCompatButton btnSubmit, EditText commentsEdit, EditText emailEdit, RatingBar ratingBar, Spinner topicSpinner, Spinner typeSpinner, ToolbarBinding toolbar) {
        // The third argument, 1, is the number of local field ids this binding observes. The
        // subclass handles id 0 as the included toolbar in onFieldChange.
        super(_bindingComponent, _root, 1);
        this.cancelButton = cancelButton;
        this.btnSubmit = btnSubmit;
        this.commentsEdit = commentsEdit;
        this.emailEdit = emailEdit;
        this.ratingBar = ratingBar;
        this.topicSpinner = topicSpinner;
        this.typeSpinner = typeSpinner;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_feedback, root, attachToRoot);
    }

    @NonNull
    public static FragmentFeedbackBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the app-wide default binding component. The
        // layout id picks this layout's binding class, which is why the cast holds.
        return (FragmentFeedbackBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_feedback);
    }
}
