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
public final class ItemRowBinding implements ViewBinding {

    @NonNull
    public final CardView rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final CustomImageView brandLogo;

    @NonNull
    public final CustomImageView offersLogo;

    @NonNull
    public final LinearLayout cardLayout;

    @NonNull
    public final CustomTextView offersName;

    @NonNull
    public final CustomImageView ivBrandLogo;

    @NonNull
    public final CustomImageView ivOffersLogo;

    @NonNull
    public final LinearLayout llCardView;

    @NonNull
    public final CustomTextView txtOffersName;

    @NonNull
    public final CardView root;

    public ItemRowBinding(@NonNull CardView rootView, @NonNull CardView cardView, @NonNull CustomImageView brandLogo, @NonNull CustomImageView offersLogo, @NonNull LinearLayout cardLayout, @NonNull CustomTextView offersName) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.brandLogo = brandLogo;
        this.offersLogo = offersLogo;
        this.cardLayout = cardLayout;
        this.offersName = offersName;
        this.ivBrandLogo = brandLogo;
        this.ivOffersLogo = offersLogo;
        this.llCardView = cardLayout;
        this.txtOffersName = offersName;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
