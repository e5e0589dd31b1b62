package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.elite_sdk_item_cart_list.
 * Several fields name the same view: the names its callers use for it.
 */
public final class ItemCartListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomButton btnMinus;

    @NonNull
    public final CustomButton btnPlus;

    @NonNull
    public final View divider;

    @NonNull
    public final CustomImageView ivItemPic;

    @NonNull
    public final LinearLayout llQuantity;

    @NonNull
    public final CustomTextView tvItemAmt;

    @NonNull
    public final CustomTextView tvItemDes;

    @NonNull
    public final CustomTextView tvItemPoint;

    @NonNull
    public final CustomTextView tvItemRemove;

    @NonNull
    public final CustomTextView tvItemSaveForLater;

    @NonNull
    public final TextView tvQuantity;

    @NonNull
    public final ConstraintLayout root;

    public ItemCartListBinding(@NonNull ConstraintLayout rootView, @NonNull CustomButton btnMinus, @NonNull CustomButton btnPlus, @NonNull View divider, @NonNull CustomImageView ivItemPic, @NonNull LinearLayout llQuantity, @NonNull CustomTextView tvItemAmt, @NonNull CustomTextView tvItemDes, @NonNull CustomTextView tvItemPoint, @NonNull CustomTextView tvItemRemove, @NonNull CustomTextView tvItemSaveForLater, @NonNull TextView tvQuantity) {
        this.rootView = rootView;
        this.btnMinus = btnMinus;
        this.btnPlus = btnPlus;
        this.divider = divider;
        this.ivItemPic = ivItemPic;
        this.llQuantity = llQuantity;
        this.tvItemAmt = tvItemAmt;
        this.tvItemDes = tvItemDes;
        this.tvItemPoint = tvItemPoint;
        this.tvItemRemove = tvItemRemove;
        this.tvItemSaveForLater = tvItemSaveForLater;
        this.tvQuantity = tvQuantity;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
