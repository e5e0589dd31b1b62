/*
 * Binds a flight trip row layout to typed view fields. bind looks up each required child by id in
 * a fixed order and returns a binding only when all of them are found. Otherwise it throws
 * NullPointerException naming the first id that is missing. The row's root must be a
 * ConstraintLayout, because bind casts the given view to that type.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public final class FlightTripItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CustomTextView arrivalCity;
    public final CustomTextView arrivalTerminal;
    public final CustomTextView arrivalTime;
    public final CustomTextView classText;
    public final CustomTextView departureCity;
    public final CustomTextView departureTime;
    /**
     * Holds the view found under the ivDivider id.
     */
    public final CustomImageView divider;
    public final CustomTextView terminal;
    public final CustomTextView totalDuration;

    /**
     * The divider comes before the text views, unlike the field order. All nine text parameters
     * share one type, so the compiler cannot catch two of them being swapped; callers must keep
     * this exact order.
     */
    public FlightTripItemBinding(ConstraintLayout root, CustomImageView divider, CustomTextView arrivalCity, CustomTextView arrivalTerminal, CustomTextView arrivalTime, CustomTextView classText, CustomTextView departureCity, CustomTextView departureTime, CustomTextView terminal, CustomTextView totalDuration) {
        this.root = root;
        this.divider = divider;
        this.arrivalCity = arrivalCity;
        this.arrivalTerminal = arrivalTerminal;
        this.arrivalTime = arrivalTime;
        this.classText = classText;
        this.departureCity = departureCity;
        this.departureTime = departureTime;
        this.terminal = terminal;
        this.totalDuration = totalDuration;
    }

    public static FlightTripItemBinding bind(View view) {
        // id always holds the id under lookup. Example: if imgforward is absent, id equals
        // R.id.imgforward when control falls through to the exception.
        int id = R.id.imgbackward;

        // The backward and forward images are required, so bind fails without them, but they are
        // not kept in the binding.
        CustomImageView imgbackward = (CustomImageView) ViewBindings.findChildViewById(view, R.id.imgbackward);

        if (imgbackward != null) {
            id = R.id.imgforward;

            CustomImageView imgforward = (CustomImageView) ViewBindings.findChildViewById(view, R.id.imgforward);

            if (imgforward != null) {
                id = R.id.ivDivider;

                CustomImageView customImageView = (CustomImageView) ViewBindings.findChildViewById(view, R.id.ivDivider);

                if (customImageView != null) {
                    id = R.id.txt_arrivalCity;

                    CustomTextView textArrivalCity = (CustomTextView) ViewBindings.findChildViewById(view, R.id.txt_arrivalCity);

                    if (textArrivalCity != null) {
                        id = R.id.txt_arrival_terminal;


                        CustomTextView textArrivalTerminal = (CustomTextView) ViewBindings.findChildViewById(view, R.id.txt_arrival_terminal);

                        if (textArrivalTerminal != null) {
                            id = R.id.txt_arrival_time;


                            CustomTextView textArrivalTime = (CustomTextView) ViewBindings.findChildViewById(view, R.id.txt_arrival_time);

                            if (textArrivalTime != null) {
                                id = R.id.txt_class;

                                CustomTextView textClass = (CustomTextView) ViewBindings.findChildViewById(view, R.id.txt_class);

                                if (textClass != null) {
                                    id = R.id.txt_departureCity;

                                    CustomTextView textDepartureCity = (CustomTextView) ViewBindings.findChildViewById(view, R.id.txt_departureCity);

                                    if (textDepartureCity != null) {
                                        id = R.id.txt_departure_time;

                                        CustomTextView textDepartureTime = (CustomTextView) ViewBindings.findChildViewById(view, R.id.txt_departure_time);

                                        if (textDepartureTime != null) {
                                            id = R.id.txt_terminal;

                                            CustomTextView textTerminal = (CustomTextView) ViewBindings.findChildViewById(view, R.id.txt_terminal);

                                            if (textTerminal != null) {
                                                id = R.id.txt_total_duration;

                                                CustomTextView textTotalDuration = (CustomTextView) ViewBindings.findChildViewById(view, R.id.txt_total_duration);
                                                if (textTotalDuration != null) {
                                                    // Throws ClassCastException if the row's root is not
                                                    // a ConstraintLayout.
                                                    return new FlightTripItemBinding((ConstraintLayout) view, customImageView, textArrivalCity, textArrivalTerminal, textArrivalTime, textClass, textDepartureCity, textDepartureTime, textTerminal, textTotalDuration);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the failing id into its full resource name for the message.
        String missingId = view.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
