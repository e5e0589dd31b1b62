package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.fragment_elite_sdk_bus_passenger_details.
 * Several fields name the same view: the names its callers use for it.
 */
public final class PassengerDetailsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomButton btnContinue;

    @NonNull
    public final TextInputLayout inputEmail;

    @NonNull
    public final TextInputLayout inputFullName;

    @NonNull
    public final TextInputLayout inputMobile;

    @NonNull
    public final RecyclerView passengerDetails;

    @NonNull
    public final CustomTextView tvTravellingInfo;

    @NonNull
    public final CustomTextView txtBusName;

    @NonNull
    public final CustomTextView txtSeatValue;

    @NonNull
    public final CustomEditText userEmail;

    @NonNull
    public final CustomEditText userFullName;

    @NonNull
    public final CustomEditText userMobile;

    @NonNull
    public final CustomTextView tvTripSummary;

    @NonNull
    public final ConstraintLayout root;

    public PassengerDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull CustomButton btnContinue, @NonNull TextInputLayout inputEmail, @NonNull TextInputLayout inputFullName, @NonNull TextInputLayout inputMobile, @NonNull RecyclerView passengerDetails, @NonNull CustomTextView tvTravellingInfo, @NonNull CustomTextView txtBusName, @NonNull CustomTextView txtSeatValue, @NonNull CustomEditText userEmail, @NonNull CustomEditText userFullName, @NonNull CustomEditText userMobile) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.inputEmail = inputEmail;
        this.inputFullName = inputFullName;
        this.inputMobile = inputMobile;
        this.passengerDetails = passengerDetails;
        this.tvTravellingInfo = tvTravellingInfo;
        this.txtBusName = txtBusName;
        this.txtSeatValue = txtSeatValue;
        this.userEmail = userEmail;
        this.userFullName = userFullName;
        this.userMobile = userMobile;
        this.tvTripSummary = tvTravellingInfo;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
