/*
 * View binding that holds a ConstraintLayout root and one CustomTextView title. getRoot returns
 * the layout as the top of the hierarchy.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talletor.common.customviews.CustomTextView;

public final class ConstraintBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CustomTextView titleText;


    /**
     * Both views arrive already found; this binding does no lookup of its own.
     */
    public ConstraintBinding(@NonNull ConstraintLayout rootLayout,
                       @NonNull CustomTextView titleText) {
        this.rootLayout = rootLayout;

        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
