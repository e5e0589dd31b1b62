package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomImageView;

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
    public final CustomEditText ettraveller;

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
    public final TextInputLayout tiltraveller;

    @NonNull
    public final View viewDivider1;

    @NonNull
    public final CustomEditText etTraveller;

    @NonNull
    public final TextInputLayout tilTraveller;

    @NonNull
    public final CustomEditText destinationText;

    @NonNull
    public final CustomEditText originText;

    @NonNull
    public final CustomEditText cabinClassText;

    @NonNull
    public final TextInputLayout classInputLayout;

    @NonNull
    public final TextInputLayout departureInputLayout;

    @NonNull
    public final TextInputLayout destinationInputLayout;

    @NonNull
    public final TextInputLayout originInputLayout;

    @NonNull
    public final TextInputLayout returnInputLayout;

    @NonNull
    public final TextInputLayout travellersInputLayout;

    @NonNull
    public final CustomEditText passengerText;

    @NonNull
    public final ConstraintLayout root;

    public FlightTabBinding(@NonNull ConstraintLayout rootView, @NonNull CustomEditText etCityFrom, @NonNull CustomEditText etCityTo, @NonNull CustomEditText etClass, @NonNull CustomEditText etDeparture, @NonNull CustomEditText etReturn, @NonNull CustomEditText ettraveller, @NonNull CustomImageView imgClass, @NonNull CustomImageView imgDeparture, @NonNull CustomImageView imgReturn, @NonNull CustomImageView imgReverse, @NonNull CustomImageView imgTraveller, @NonNull LinearLayout linFromCity, @NonNull LinearLayout linToCity, @NonNull TextInputLayout tilCityFrom, @NonNull TextInputLayout tilCityTo, @NonNull TextInputLayout tilClass, @NonNull TextInputLayout tilDeparture, @NonNull TextInputLayout tilReturn, @NonNull TextInputLayout tiltraveller, @NonNull View viewDivider1) {
        this.rootView = rootView;
        this.etCityFrom = etCityFrom;
        this.etCityTo = etCityTo;
        this.etClass = etClass;
        this.etDeparture = etDeparture;
        this.etReturn = etReturn;
        this.ettraveller = ettraveller;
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
        this.tiltraveller = tiltraveller;
        this.viewDivider1 = viewDivider1;
        this.etTraveller = ettraveller;
        this.tilTraveller = tiltraveller;
        this.destinationText = etCityTo;
        this.originText = etCityFrom;
        this.cabinClassText = etClass;
        this.classInputLayout = tilClass;
        this.departureInputLayout = tilDeparture;
        this.destinationInputLayout = tilCityTo;
        this.originInputLayout = tilCityFrom;
        this.returnInputLayout = tilReturn;
        this.travellersInputLayout = tiltraveller;
        this.passengerText = ettraveller;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
