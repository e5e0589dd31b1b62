/*
 * A minimal ViewBinding that wraps an existing FrameLayout and returns it as the root view; it
 * holds no child views.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameLayoutBinding implements ViewBinding {
    public final FrameLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public FrameLayoutBinding(FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }
}
