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
 * View binding of R.layout.activity_elite_sdk_hotel.
 * Several fields name the same view: the names its callers use for it.
 */
public final class ActivityHotelBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final HotelToolbarBinding toolbar;

    @NonNull
    public final FrameLayout hotelContainerBase;

    @NonNull
    public final HotelToolbarBinding innerBinding;

    @NonNull
    public final LinearLayout root;

    public ActivityHotelBinding(@NonNull LinearLayout rootView, @NonNull HotelToolbarBinding toolbar, @NonNull FrameLayout hotelContainerBase) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.hotelContainerBase = hotelContainerBase;
        this.innerBinding = toolbar;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHotelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_elite_sdk_hotel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHotelBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.hotel_containerBase;
            FrameLayout hotelContainerBase = ViewBindings.findChildViewById(rootView, id);
            if (hotelContainerBase == null) {
                break missingId;
            }

            id = R.id.hotelToolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            HotelToolbarBinding toolbar = HotelToolbarBinding.bind(toolbarView);

            return new ActivityHotelBinding((LinearLayout) rootView, toolbar, hotelContainerBase);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
