package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of one placeholder row of a list's loading shimmer: a plain view with no children
 * that the code reads.
 */
public final class ShimmerLayerBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    public ShimmerLayerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerLayerBinding bind(@NonNull View rootView) {
        return new ShimmerLayerBinding(rootView);
    }
}
