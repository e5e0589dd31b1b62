package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding of its layout.
 * Several fields name the same view: the names its callers use for it.
 */
public final class ShimmerLayerBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final View root;

    public ShimmerLayerBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerLayerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            return new ShimmerLayerBinding((View) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
