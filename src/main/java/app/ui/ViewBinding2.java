package app.ui;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.elite_sdk_cardview_recharge_plan_item.
 * Several fields name the same view: the names its callers use for it.
 */
public final class ViewBinding2 implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final CustomTextView amount;

    @NonNull
    public final CustomTextView description;

    @NonNull
    public final CustomTextView title;

    @NonNull
    public final RelativeLayout root;

    public ViewBinding2(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout, @NonNull CustomTextView amount, @NonNull CustomTextView description, @NonNull CustomTextView title) {
        this.rootView = rootView;
        this.layout = layout;
        this.amount = amount;
        this.description = description;
        this.title = title;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
