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
public final class VoucherItemBinding implements ViewBinding {

    @NonNull
    public final CardView rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final CustomImageView ivEgvPic;

    @NonNull
    public final LinearLayout llGiftVoucher;

    @NonNull
    public final CustomTextView tvEgvName;

    @NonNull
    public final CardView root;

    public VoucherItemBinding(@NonNull CardView rootView, @NonNull CardView cardView, @NonNull CustomImageView ivEgvPic, @NonNull LinearLayout llGiftVoucher, @NonNull CustomTextView tvEgvName) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivEgvPic = ivEgvPic;
        this.llGiftVoucher = llGiftVoucher;
        this.tvEgvName = tvEgvName;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
