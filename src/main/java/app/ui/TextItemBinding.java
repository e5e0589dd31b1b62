/*
 * View binding that pairs a ConstraintLayout root with one label text view. Both views are
 * supplied by the caller, and getRoot returns the root.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talletor.common.customviews.CustomTextView;

public final class TextItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CustomTextView label;

    public TextItemBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextView label) {
        this.root = rootView;
        this.label = label;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
