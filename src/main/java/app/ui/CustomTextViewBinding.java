/*
 * Hand-built view binding that pairs a ConstraintLayout root with its CustomTextView title;
 * getRoot returns the root layout given to the constructor.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talletor.common.customviews.CustomTextView;

public final class CustomTextViewBinding implements ViewBinding {
    public final CustomTextView titleView;
    public final ConstraintLayout rootView;

    public CustomTextViewBinding(ConstraintLayout rootView, CustomTextView titleView) {
        this.rootView = rootView;
        this.titleView = titleView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
