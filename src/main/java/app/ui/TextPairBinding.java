/*
 * View binding whose root is a CustomTextView and which also holds a CustomTextView field. getRoot
 * returns the root for attaching.
 */
package app.ui;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.talletor.common.customviews.CustomTextView;

public final class TextPairBinding implements ViewBinding {
    public final CustomTextView rootView;

    public final CustomTextView textView;

    public TextPairBinding(CustomTextView rootView,
                           CustomTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
