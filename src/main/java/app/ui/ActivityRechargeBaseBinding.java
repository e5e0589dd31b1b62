package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

/**
 * View binding of R.layout.activity_elite_sdk_recharge_base.
 */
public final class ActivityRechargeBaseBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout rechargeContainerBase;

    @NonNull
    public final RechargeToolbarBinding toolbar;

    public ActivityRechargeBaseBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout rechargeContainerBase, @NonNull RechargeToolbarBinding toolbar) {
        this.rootView = rootView;
        this.rechargeContainerBase = rechargeContainerBase;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRechargeBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_elite_sdk_recharge_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRechargeBaseBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.recharge_containerBase;
            FrameLayout rechargeContainerBase = ViewBindings.findChildViewById(rootView, id);
            if (rechargeContainerBase == null) {
                break missingId;
            }

            id = R.id.rechargeToolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            RechargeToolbarBinding toolbar = RechargeToolbarBinding.bind(toolbarView);

            return new ActivityRechargeBaseBinding((LinearLayout) rootView, rechargeContainerBase, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
