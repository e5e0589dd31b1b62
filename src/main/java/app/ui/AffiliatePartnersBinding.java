package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.elite_sdk_adapter_affiliate_partners.
 * Several fields name the same view: the names its callers use for it.
 */
public final class AffiliatePartnersBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CustomImageView ivAffilliatePartners;

    @NonNull
    public final CustomTextView textMultiplier;

    @NonNull
    public final CustomTextView txtBrandName;

    @NonNull
    public final LinearLayout root;

    public AffiliatePartnersBinding(@NonNull LinearLayout rootView, @NonNull CustomImageView ivAffilliatePartners, @NonNull CustomTextView textMultiplier, @NonNull CustomTextView txtBrandName) {
        this.rootView = rootView;
        this.ivAffilliatePartners = ivAffilliatePartners;
        this.textMultiplier = textMultiplier;
        this.txtBrandName = txtBrandName;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
