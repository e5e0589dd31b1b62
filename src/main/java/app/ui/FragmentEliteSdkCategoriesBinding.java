package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.fragment_elite_sdk_categories.
 * Several fields name the same view: the names its callers use for it.
 */
public final class FragmentEliteSdkCategoriesBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout root;

    public FragmentEliteSdkCategoriesBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
