package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of its layout.
 * Several fields name the same view: the names its callers use for it.
 */
public final class PopularCategoryBinding implements ViewBinding {

    @NonNull
    public final CardView rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final CustomImageView imageView;

    @NonNull
    public final LinearLayout cardLayout;

    @NonNull
    public final CustomTextView title;

    @NonNull
    public final CardView root;

    public PopularCategoryBinding(@NonNull CardView rootView, @NonNull CardView cardView, @NonNull CustomImageView imageView, @NonNull LinearLayout cardLayout, @NonNull CustomTextView title) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.imageView = imageView;
        this.cardLayout = cardLayout;
        this.title = title;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
