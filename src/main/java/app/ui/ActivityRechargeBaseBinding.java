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
 * Several fields name the same view: the names its callers use for it.
 */
public final class ActivityRechargeBaseBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RechargeToolbarBinding toolbar;

    @NonNull
    public final FrameLayout rechargeContainerBase;

    @NonNull
    public final LinearLayout root;

    public ActivityRechargeBaseBinding(@NonNull LinearLayout rootView, @NonNull RechargeToolbarBinding toolbar, @NonNull FrameLayout rechargeContainerBase) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.rechargeContainerBase = rechargeContainerBase;
        this.root = rootView;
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

            return new ActivityRechargeBaseBinding((LinearLayout) rootView, toolbar, rechargeContainerBase);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
