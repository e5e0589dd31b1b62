/*
 * Binds one row of the domestic return-flight list. inflate builds the row, checks that every
 * expected view is present and passes the root plus seven views to the constructor. The
 * constructor stores each view under two names, so code written for either naming reaches the same
 * objects, and getRoot returns the ConstraintLayout root.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public final class ReturnWayRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CustomImageView image;

    @NonNull
    public final CustomTextView airlineName;

    @NonNull
    public final CustomTextView durationStop;

    @NonNull
    public final CustomTextView points;

    @NonNull
    public final CustomTextView refundable;

    @NonNull
    public final CustomTextView time;

    @NonNull
    public final CustomTextView price;
    /** Names other code uses for views of this binding. */
    @NonNull
    public final ConstraintLayout rootView;


    /** The names the outbound result rows use for the same views. */
    @NonNull
    public final CustomImageView ivAirlineLogo;

    @NonNull
    public final CustomTextView tvAirlineName, tvPrice, tvFareType, tvTimings, tvDuration, tvPoints;

    /**
     * Both naming sets are filled from the same arguments, so text set through tvPrice shows on
     * the price view and vice versa; the fields are final, so the pairs cannot drift apart.
     */
    public ReturnWayRowBinding(
        @NonNull ConstraintLayout root,
        @NonNull CustomImageView image,
        @NonNull CustomTextView airlineName,
        @NonNull CustomTextView durationStop,
        @NonNull CustomTextView points,
        @NonNull CustomTextView refundable,
        @NonNull CustomTextView time,
        @NonNull CustomTextView price
    ) {
        this.root = root;
        this.image = image;
        this.airlineName = airlineName;
        this.durationStop = durationStop;
        this.points = points;
        this.refundable = refundable;
        this.time = time;
        this.price = price;
        this.rootView = root;
        this.ivAirlineLogo = image;
        this.tvAirlineName = airlineName;
        this.tvPrice = price;
        // The fare-type name maps to the refundable view, timings to time and duration to the
        // duration-and-stop view, so these pairs differ in wording but not in object.
        this.tvFareType = refundable;
        this.tvTimings = time;
        this.tvDuration = durationStop;
        this.tvPoints = points;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ReturnWayRowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent) {
        // parent only supplies layout parameters; with attachToParent false the caller adds the
        // row to a container itself.
        View root = inflater.inflate(R.layout.elite_sdk_row_returnway_domestic_list, parent, false);
        // Each lookup finds a view by id and throws a NullPointerException carrying the full
        // resource name when it is absent, so a row layout without txtprice, for instance, fails
        // before any binding exists.
        int id = R.id.imgAirline;

        CustomImageView customImageView = ViewBindings.findChildViewById(root, id);

        if (customImageView == null) {
            String name = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // ll_airline and viewDivider are only checked for presence and are not kept; the divider
        // must be a CustomImageView for its assignment to succeed.
        id = R.id.ll_airline;
        LinearLayout llAirline = ViewBindings.findChildViewById(root, id);
        if (llAirline == null) {
            String name = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.txt_airline_name;
        CustomTextView customTextView1 = ViewBindings.findChildViewById(root, id);

        if (customTextView1 == null) {
            String name = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.txt_duration_stop;
        CustomTextView customTextView2 = ViewBindings.findChildViewById(root, id);
        if (customTextView2 == null) {
            String name = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.txt_points;
        CustomTextView customTextView3 = ViewBindings.findChildViewById(root, id);
        if (customTextView3 == null) {
            String name = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.txt_refundable;
        CustomTextView customTextView4 = ViewBindings.findChildViewById(root, id);
        if (customTextView4 == null) {
            String name = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.txt_time;
        CustomTextView customTextView5 = ViewBindings.findChildViewById(root, id);
        if (customTextView5 == null) {
            String name = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.txtprice;
        CustomTextView customTextView6 = ViewBindings.findChildViewById(root, id);
        if (customTextView6 == null) {
            String name = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.viewDivider;
        CustomImageView customImageView2 = ViewBindings.findChildViewById(root, id);
        if (customImageView2 == null) {
            String name = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // The root is cast to ConstraintLayout, and the views go in constructor order: logo,
        // airline name, duration, points, refundable, time, price; swapping two would put text on
        // the wrong view.
        return new ReturnWayRowBinding((ConstraintLayout) root, customImageView, customTextView1,
            customTextView2, customTextView3, customTextView4, customTextView5, customTextView6
        );
    }

}
