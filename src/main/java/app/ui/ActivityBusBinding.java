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
 * View binding of R.layout.activity_elite_sdk_bus.
 * Several fields name the same view: the names its callers use for it.
 */
public final class ActivityBusBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RechargeToolbarBinding toolbar;

    @NonNull
    public final FrameLayout busContainerBase;

    @NonNull
    public final LinearLayout root;

    public ActivityBusBinding(@NonNull LinearLayout rootView, @NonNull RechargeToolbarBinding toolbar, @NonNull FrameLayout busContainerBase) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.busContainerBase = busContainerBase;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_elite_sdk_bus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBusBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.bus_containerBase;
            FrameLayout busContainerBase = ViewBindings.findChildViewById(rootView, id);
            if (busContainerBase == null) {
                break missingId;
            }

            id = R.id.busToolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            RechargeToolbarBinding toolbar = RechargeToolbarBinding.bind(toolbarView);

            return new ActivityBusBinding((LinearLayout) rootView, toolbar, busContainerBase);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
