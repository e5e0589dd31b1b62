package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.fragment_elite_sdk_categories.
 */
public final class FragmentEliteSdkCategoriesBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    public FragmentEliteSdkCategoriesBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
