package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talletor.common.customviews.CustomTextView;
import com.zaltelin.CentralBank.R;

/**
 * View binding of R.layout.elite_sdk_layout_route.
 * Several fields name the same view: the names its callers use for it.
 */
public final class LayoutRouteBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CustomTextView departureCity;

    @NonNull
    public final CustomTextView departureTime;

    @NonNull
    public final CustomTextView arrivalCity;

    @NonNull
    public final CustomTextView arrivalTime;

    @NonNull
    public final CustomTextView arrivalTerminal;

    @NonNull
    public final CustomTextView terminal;

    @NonNull
    public final CustomTextView classText;

    @NonNull
    public final CustomTextView totalDuration;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout root;

    public LayoutRouteBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView departureCity, @NonNull CustomTextView departureTime, @NonNull CustomTextView arrivalCity, @NonNull CustomTextView arrivalTime, @NonNull CustomTextView arrivalTerminal, @NonNull CustomTextView terminal, @NonNull CustomTextView classText, @NonNull CustomTextView totalDuration, @NonNull View divider) {
        this.rootView = rootView;
        this.departureCity = departureCity;
        this.departureTime = departureTime;
        this.arrivalCity = arrivalCity;
        this.arrivalTime = arrivalTime;
        this.arrivalTerminal = arrivalTerminal;
        this.terminal = terminal;
        this.classText = classText;
        this.totalDuration = totalDuration;
        this.divider = divider;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRouteBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.departureCity;
            CustomTextView departureCity = ViewBindings.findChildViewById(rootView, id);
            if (departureCity == null) {
                break missingId;
            }

            id = R.id.departureTime;
            CustomTextView departureTime = ViewBindings.findChildViewById(rootView, id);
            if (departureTime == null) {
                break missingId;
            }

            id = R.id.arrivalCity;
            CustomTextView arrivalCity = ViewBindings.findChildViewById(rootView, id);
            if (arrivalCity == null) {
                break missingId;
            }

            id = R.id.arrivalTime;
            CustomTextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
            if (arrivalTime == null) {
                break missingId;
            }

            id = R.id.arrivalTerminal;
            CustomTextView arrivalTerminal = ViewBindings.findChildViewById(rootView, id);
            if (arrivalTerminal == null) {
                break missingId;
            }

            id = R.id.terminal;
            CustomTextView terminal = ViewBindings.findChildViewById(rootView, id);
            if (terminal == null) {
                break missingId;
            }

            id = R.id.classText;
            CustomTextView classText = ViewBindings.findChildViewById(rootView, id);
            if (classText == null) {
                break missingId;
            }

            id = R.id.totalDuration;
            CustomTextView totalDuration = ViewBindings.findChildViewById(rootView, id);
            if (totalDuration == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            return new LayoutRouteBinding((LinearLayout) rootView, departureCity, departureTime, arrivalCity, arrivalTime, arrivalTerminal, terminal, classText, totalDuration, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
