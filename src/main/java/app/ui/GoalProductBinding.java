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
 * Several fields name the same view: the names its callers use for it.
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

    public final CustomButton btnAction;

    /** The same view under the name the click dispatcher (ListItemClickListener 5) reads. */
    public final CustomButton actionButton;

    public final LinearLayout layoutProduct;

    @NonNull
    public final CustomImageView imgProduct;

    @NonNull
    public final CustomTextView txtPrice;

    @NonNull
    public final CustomTextView txtPoints;

    @NonNull
    public final CustomTextView txtProductName;

    @NonNull
    public final CardView root;

    public GoalProductBinding(@NonNull CardView rootView, @NonNull CustomButton addGoalButton, @NonNull CustomImageView productImage, @NonNull LinearLayout productDetail, @NonNull CustomTextView productPoints, @NonNull CustomTextView productPrice, @NonNull CustomTextView productTitle) {
        this.rootView = rootView;
        this.addGoalButton = addGoalButton;
        this.productImage = productImage;
        this.productDetail = productDetail;
        this.productPoints = productPoints;
        this.productPrice = productPrice;
        this.productTitle = productTitle;
        this.btnAction = addGoalButton;
        this.actionButton = this.btnAction;
        this.layoutProduct = productDetail;
        this.imgProduct = productImage;
        this.txtPrice = productPrice;
        this.txtPoints = productPoints;
        this.txtProductName = productTitle;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
