/*
 * Hand-built view binding for a layout whose root is a ScrollView holding a title text view; it
 * stores both views and returns the ScrollView as its root.
 */
package app.ui;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talletor.common.customviews.CustomTextView;

public final class ScrollViewBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final CustomTextView titleText;

    public ScrollViewBinding(
            @NonNull ScrollView rootView,
            @NonNull CustomTextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
