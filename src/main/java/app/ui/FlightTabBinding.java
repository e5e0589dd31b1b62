package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.zaltelin.CentralBank.R;

/**
 * View binding of R.layout.elite_sdk_fragment_flight_tab.
 * Several fields name the same view: the names its callers use for it.
 */
public final class FlightTabBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomEditText etCityFrom;

    @NonNull
    public final CustomEditText etCityTo;

    @NonNull
    public final CustomEditText etClass;

    @NonNull
    public final CustomEditText etDeparture;

    @NonNull
    public final CustomEditText etReturn;

    @NonNull
    public final CustomEditText etTraveller;

    @NonNull
    public final CustomImageView imgClass;

    @NonNull
    public final CustomImageView imgDeparture;

    @NonNull
    public final CustomImageView imgReturn;

    @NonNull
    public final CustomImageView imgReverse;

    @NonNull
    public final CustomImageView imgTraveller;

    @NonNull
    public final LinearLayout linFromCity;

    @NonNull
    public final LinearLayout linToCity;

    @NonNull
    public final TextInputLayout tilCityFrom;

    @NonNull
    public final TextInputLayout tilCityTo;

    @NonNull
    public final TextInputLayout tilClass;

    @NonNull
    public final TextInputLayout tilDeparture;

    @NonNull
    public final TextInputLayout tilReturn;

    @NonNull
    public final TextInputLayout tilTraveller;

    @NonNull
    public final View viewDivider1;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView originText;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView destinationText;

    /** Looked up by id; null where the layout lacks it. */
    public final TextInputLayout originInputLayout;

    /** Looked up by id; null where the layout lacks it. */
    public final TextInputLayout destinationInputLayout;

    /** Looked up by id; null where the layout lacks it. */
    public final TextInputLayout classInputLayout;

    /** Looked up by id; null where the layout lacks it. */
    public final TextInputLayout departureInputLayout;

    /** Looked up by id; null where the layout lacks it. */
    public final TextInputLayout returnInputLayout;

    /** Looked up by id; null where the layout lacks it. */
    public final TextInputLayout travellersInputLayout;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView cabinClassText;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView passengerText;

    @NonNull
    public final ConstraintLayout root;

    public FlightTabBinding(@NonNull ConstraintLayout rootView, @NonNull CustomEditText etCityFrom, @NonNull CustomEditText etCityTo, @NonNull CustomEditText etClass, @NonNull CustomEditText etDeparture, @NonNull CustomEditText etReturn, @NonNull CustomEditText etTraveller, @NonNull CustomImageView imgClass, @NonNull CustomImageView imgDeparture, @NonNull CustomImageView imgReturn, @NonNull CustomImageView imgReverse, @NonNull CustomImageView imgTraveller, @NonNull LinearLayout linFromCity, @NonNull LinearLayout linToCity, @NonNull TextInputLayout tilCityFrom, @NonNull TextInputLayout tilCityTo, @NonNull TextInputLayout tilClass, @NonNull TextInputLayout tilDeparture, @NonNull TextInputLayout tilReturn, @NonNull TextInputLayout tilTraveller, @NonNull View viewDivider1) {
        this.rootView = rootView;
        this.etCityFrom = etCityFrom;
        this.etCityTo = etCityTo;
        this.etClass = etClass;
        this.etDeparture = etDeparture;
        this.etReturn = etReturn;
        this.etTraveller = etTraveller;
        this.imgClass = imgClass;
        this.imgDeparture = imgDeparture;
        this.imgReturn = imgReturn;
        this.imgReverse = imgReverse;
        this.imgTraveller = imgTraveller;
        this.linFromCity = linFromCity;
        this.linToCity = linToCity;
        this.tilCityFrom = tilCityFrom;
        this.tilCityTo = tilCityTo;
        this.tilClass = tilClass;
        this.tilDeparture = tilDeparture;
        this.tilReturn = tilReturn;
        this.tilTraveller = tilTraveller;
        this.viewDivider1 = viewDivider1;
        this.originText = ViewBindings.findChildViewById(rootView, R.id.originText);
        this.destinationText = ViewBindings.findChildViewById(rootView, R.id.destinationText);
        this.originInputLayout = ViewBindings.findChildViewById(rootView, R.id.originInputLayout);
        this.destinationInputLayout = ViewBindings.findChildViewById(rootView, R.id.destinationInputLayout);
        this.classInputLayout = ViewBindings.findChildViewById(rootView, R.id.classInputLayout);
        this.departureInputLayout = ViewBindings.findChildViewById(rootView, R.id.departureInputLayout);
        this.returnInputLayout = ViewBindings.findChildViewById(rootView, R.id.returnInputLayout);
        this.travellersInputLayout = ViewBindings.findChildViewById(rootView, R.id.travellersInputLayout);
        this.cabinClassText = ViewBindings.findChildViewById(rootView, R.id.cabinClassText);
        this.passengerText = ViewBindings.findChildViewById(rootView, R.id.passengerText);
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
