package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talletor.common.customviews.CustomImageView;

/**
 * Binding with a CardView root and a single image. It has no inflate method, so the caller
 * supplies both views.
 */
public final class ImageCardBinding implements ViewBinding {
    @NonNull
    public final CardView root;
    @NonNull
    public final CustomImageView image;
    /** Names other code uses for views of this binding. */
    @NonNull
    public final CardView rootView;


    public ImageCardBinding(
        @NonNull CardView root,
        @NonNull CustomImageView image
    ) {
        this.root = root;
        this.image = image;
        this.rootView = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
