package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of its layout.
 */
public final class GoalProductBinding implements ViewBinding {

    @NonNull
    public final CardView rootView;

    @NonNull
    public final CustomButton addGoalButton;

    @NonNull
    public final CustomImageView productImage;

    @NonNull
    public final LinearLayout productDetail;

    @NonNull
    public final CustomTextView productPoints;

    @NonNull
    public final CustomTextView productPrice;

    @NonNull
    public final CustomTextView productTitle;

    public GoalProductBinding(@NonNull CardView rootView, @NonNull CustomButton addGoalButton, @NonNull CustomImageView productImage, @NonNull LinearLayout productDetail, @NonNull CustomTextView productPoints, @NonNull CustomTextView productPrice, @NonNull CustomTextView productTitle) {
        this.rootView = rootView;
        this.addGoalButton = addGoalButton;
        this.productImage = productImage;
        this.productDetail = productDetail;
        this.productPoints = productPoints;
        this.productPrice = productPrice;
        this.productTitle = productTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
