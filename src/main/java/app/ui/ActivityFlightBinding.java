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
 * View binding of R.layout.activity_elite_sdk_flight.
 * Several fields name the same view: the names its callers use for it.
 */
public final class ActivityFlightBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RechargeToolbarBinding toolbar;

    @NonNull
    public final FrameLayout flightContainerBase;

    @NonNull
    public final LinearLayout root;

    public ActivityFlightBinding(@NonNull LinearLayout rootView, @NonNull RechargeToolbarBinding toolbar, @NonNull FrameLayout flightContainerBase) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.flightContainerBase = flightContainerBase;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_elite_sdk_flight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFlightBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.flight_containerBase;
            FrameLayout flightContainerBase = ViewBindings.findChildViewById(rootView, id);
            if (flightContainerBase == null) {
                break missingId;
            }

            id = R.id.flightToolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            RechargeToolbarBinding toolbar = RechargeToolbarBinding.bind(toolbarView);

            return new ActivityFlightBinding((LinearLayout) rootView, toolbar, flightContainerBase);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
