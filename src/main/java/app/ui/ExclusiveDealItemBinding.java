package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomImageView;

/**
 * View binding of its layout.
 * Several fields name the same view: the names its callers use for it.
 */
public final class ExclusiveDealItemBinding implements ViewBinding {

    @NonNull
    public final CardView rootView;

    @NonNull
    public final CardView card;

    @NonNull
    public final CustomImageView ivBrandLogo;

    @NonNull
    public final CardView root;

    public ExclusiveDealItemBinding(@NonNull CardView rootView, @NonNull CardView card, @NonNull CustomImageView ivBrandLogo) {
        this.rootView = rootView;
        this.card = card;
        this.ivBrandLogo = ivBrandLogo;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
