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
 * View binding of R.layout.elite_sdk_adapter_home_milestone_product_item.
 * Several fields name the same view: the names its callers use for it.
 */
public final class GoalProductBinding implements ViewBinding {

    @NonNull
    public final CardView rootView;

    @NonNull
    public final CustomImageView productImage;

    @NonNull
    public final LinearLayout productDetail;

    @NonNull
    public final CustomTextView productTitle;

    @NonNull
    public final CustomTextView productPrice;

    @NonNull
    public final CustomTextView productPoints;

    @NonNull
    public final CustomButton addGoalButton;

    @NonNull
    public final CustomImageView imgProduct;

    @NonNull
    public final CustomTextView txtPrice;

    @NonNull
    public final CustomTextView txtPoints;

    @NonNull
    public final CustomTextView txtProductName;

    @NonNull
    public final CustomButton btnAction;

    @NonNull
    public final CustomButton actionButton;

    @NonNull
    public final LinearLayout layoutProduct;

    @NonNull
    public final CardView root;

    public GoalProductBinding(@NonNull CardView rootView, @NonNull CustomButton addGoalButton, @NonNull CustomImageView productImage, @NonNull LinearLayout productDetail, @NonNull CustomTextView productPoints, @NonNull CustomTextView productPrice, @NonNull CustomTextView productTitle) {
        this.rootView = rootView;
        this.productImage = productImage;
        this.productDetail = productDetail;
        this.productTitle = productTitle;
        this.productPrice = productPrice;
        this.productPoints = productPoints;
        this.addGoalButton = addGoalButton;
        this.imgProduct = productImage;
        this.txtPrice = productPrice;
        this.txtPoints = productPoints;
        this.txtProductName = productTitle;
        this.btnAction = addGoalButton;
        this.actionButton = addGoalButton;
        this.layoutProduct = productDetail;
        this.root = rootView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

}
