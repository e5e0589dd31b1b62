package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talletor.common.customviews.CustomImageView;
import com.zaltelin.CentralBank.R;

/**
 * View binding of R.layout.elite_sdk_adapter_home_deals.
 * Several fields name the same view: the names its callers use for it.
 */
public final class HomeDealBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final CustomImageView imageView;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomImageView ivDeals;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout card;

    @NonNull
    public final RelativeLayout root;

    public HomeDealBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView, @NonNull CustomImageView imageView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.imageView = imageView;
        this.ivDeals = ViewBindings.findChildViewById(rootView, R.id.ivDeals);
        this.card = ViewBindings.findChildViewById(rootView, R.id.card);
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
