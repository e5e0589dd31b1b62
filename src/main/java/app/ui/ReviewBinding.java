package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.zaltelin.CentralBank.R;

/**
 * View binding of R.layout.fragment_elite_sdk_bus_review.
 * Several fields name the same view: the names its callers use for it.
 */
public final class ReviewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layoutReview;

    @NonNull
    public final CustomImageView imgDown;

    @NonNull
    public final ConstraintLayout itineraryDetails;

    @NonNull
    public final CustomTextView txtBusName;

    @NonNull
    public final CustomTextView tvCompanyName;

    @NonNull
    public final CustomTextView txtSeatValue;

    @NonNull
    public final CustomTextView tvTravellingInfo;

    @NonNull
    public final CustomTextView tvFromCity;

    @NonNull
    public final CustomTextView txtDepartureTime;

    @NonNull
    public final CustomTextView tvToCity;

    @NonNull
    public final CustomTextView txtArrivalTime;

    @NonNull
    public final CustomTextView txtTotalDuration;

    @NonNull
    public final CustomTextView tvPickupPoint;

    @NonNull
    public final CustomTextView txtBoardingValue;

    @NonNull
    public final CustomTextView txtBoardingChange;

    @NonNull
    public final CustomTextView tvDropPoint;

    @NonNull
    public final CustomTextView txtDropValue;

    @NonNull
    public final CustomTextView txtDropChange;

    @NonNull
    public final ConstraintLayout layoutTraveller;

    @NonNull
    public final CustomImageView imgDown2;

    @NonNull
    public final LinearLayout travellerValues;

    @NonNull
    public final CustomTextView txtName;

    @NonNull
    public final CustomTextView txtEmailId;

    @NonNull
    public final CustomTextView txtMobileNo;

    @NonNull
    public final ConstraintLayout layoutMainFare;

    @NonNull
    public final CustomImageView imgDown4;

    @NonNull
    public final FareDetailBinding fareLayout;

    @NonNull
    public final CustomTextView txtPolicy;

    @NonNull
    public final AppCompatCheckBox checkTermsCond;

    @NonNull
    public final CustomButton btnProceedPayment;

    @NonNull
    public final FareDetailBinding fareDetails;

    @NonNull
    public final ConstraintLayout root;

    public ReviewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutReview, @NonNull CustomImageView imgDown, @NonNull ConstraintLayout itineraryDetails, @NonNull CustomTextView txtBusName, @NonNull CustomTextView tvCompanyName, @NonNull CustomTextView txtSeatValue, @NonNull CustomTextView tvTravellingInfo, @NonNull CustomTextView tvFromCity, @NonNull CustomTextView txtDepartureTime, @NonNull CustomTextView tvToCity, @NonNull CustomTextView txtArrivalTime, @NonNull CustomTextView txtTotalDuration, @NonNull CustomTextView tvPickupPoint, @NonNull CustomTextView txtBoardingValue, @NonNull CustomTextView txtBoardingChange, @NonNull CustomTextView tvDropPoint, @NonNull CustomTextView txtDropValue, @NonNull CustomTextView txtDropChange, @NonNull ConstraintLayout layoutTraveller, @NonNull CustomImageView imgDown2, @NonNull LinearLayout travellerValues, @NonNull CustomTextView txtName, @NonNull CustomTextView txtEmailId, @NonNull CustomTextView txtMobileNo, @NonNull ConstraintLayout layoutMainFare, @NonNull CustomImageView imgDown4, @NonNull FareDetailBinding fareLayout, @NonNull CustomTextView txtPolicy, @NonNull AppCompatCheckBox checkTermsCond, @NonNull CustomButton btnProceedPayment) {
        this.rootView = rootView;
        this.layoutReview = layoutReview;
        this.imgDown = imgDown;
        this.itineraryDetails = itineraryDetails;
        this.txtBusName = txtBusName;
        this.tvCompanyName = tvCompanyName;
        this.txtSeatValue = txtSeatValue;
        this.tvTravellingInfo = tvTravellingInfo;
        this.tvFromCity = tvFromCity;
        this.txtDepartureTime = txtDepartureTime;
        this.tvToCity = tvToCity;
        this.txtArrivalTime = txtArrivalTime;
        this.txtTotalDuration = txtTotalDuration;
        this.tvPickupPoint = tvPickupPoint;
        this.txtBoardingValue = txtBoardingValue;
        this.txtBoardingChange = txtBoardingChange;
        this.tvDropPoint = tvDropPoint;
        this.txtDropValue = txtDropValue;
        this.txtDropChange = txtDropChange;
        this.layoutTraveller = layoutTraveller;
        this.imgDown2 = imgDown2;
        this.travellerValues = travellerValues;
        this.txtName = txtName;
        this.txtEmailId = txtEmailId;
        this.txtMobileNo = txtMobileNo;
        this.layoutMainFare = layoutMainFare;
        this.imgDown4 = imgDown4;
        this.fareLayout = fareLayout;
        this.txtPolicy = txtPolicy;
        this.checkTermsCond = checkTermsCond;
        this.btnProceedPayment = btnProceedPayment;
        this.fareDetails = fareLayout;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_elite_sdk_bus_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReviewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.layout_review;
            ConstraintLayout layoutReview = ViewBindings.findChildViewById(rootView, id);
            if (layoutReview == null) {
                break missingId;
            }

            id = R.id.imgDown;
            CustomImageView imgDown = ViewBindings.findChildViewById(rootView, id);
            if (imgDown == null) {
                break missingId;
            }

            id = R.id.itinerary_details;
            ConstraintLayout itineraryDetails = ViewBindings.findChildViewById(rootView, id);
            if (itineraryDetails == null) {
                break missingId;
            }

            id = R.id.txt_bus_name;
            CustomTextView txtBusName = ViewBindings.findChildViewById(rootView, id);
            if (txtBusName == null) {
                break missingId;
            }

            id = R.id.tvCompanyName;
            CustomTextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyName == null) {
                break missingId;
            }

            id = R.id.txt_seat_value;
            CustomTextView txtSeatValue = ViewBindings.findChildViewById(rootView, id);
            if (txtSeatValue == null) {
                break missingId;
            }

            id = R.id.tvTravellingInfo;
            CustomTextView tvTravellingInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvTravellingInfo == null) {
                break missingId;
            }

            id = R.id.tvFromCity;
            CustomTextView tvFromCity = ViewBindings.findChildViewById(rootView, id);
            if (tvFromCity == null) {
                break missingId;
            }

            id = R.id.txt_departure_time;
            CustomTextView txtDepartureTime = ViewBindings.findChildViewById(rootView, id);
            if (txtDepartureTime == null) {
                break missingId;
            }

            id = R.id.tvToCity;
            CustomTextView tvToCity = ViewBindings.findChildViewById(rootView, id);
            if (tvToCity == null) {
                break missingId;
            }

            id = R.id.txt_arrival_time;
            CustomTextView txtArrivalTime = ViewBindings.findChildViewById(rootView, id);
            if (txtArrivalTime == null) {
                break missingId;
            }

            id = R.id.txt_total_duration;
            CustomTextView txtTotalDuration = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalDuration == null) {
                break missingId;
            }

            id = R.id.tvPickupPoint;
            CustomTextView tvPickupPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvPickupPoint == null) {
                break missingId;
            }

            id = R.id.txt_boarding_value;
            CustomTextView txtBoardingValue = ViewBindings.findChildViewById(rootView, id);
            if (txtBoardingValue == null) {
                break missingId;
            }

            id = R.id.txt_boarding_change;
            CustomTextView txtBoardingChange = ViewBindings.findChildViewById(rootView, id);
            if (txtBoardingChange == null) {
                break missingId;
            }

            id = R.id.tvDropPoint;
            CustomTextView tvDropPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvDropPoint == null) {
                break missingId;
            }

            id = R.id.txt_drop_value;
            CustomTextView txtDropValue = ViewBindings.findChildViewById(rootView, id);
            if (txtDropValue == null) {
                break missingId;
            }

            id = R.id.txt_drop_change;
            CustomTextView txtDropChange = ViewBindings.findChildViewById(rootView, id);
            if (txtDropChange == null) {
                break missingId;
            }

            id = R.id.layout_traveller;
            ConstraintLayout layoutTraveller = ViewBindings.findChildViewById(rootView, id);
            if (layoutTraveller == null) {
                break missingId;
            }

            id = R.id.imgDown2;
            CustomImageView imgDown2 = ViewBindings.findChildViewById(rootView, id);
            if (imgDown2 == null) {
                break missingId;
            }

            id = R.id.traveller_values;
            LinearLayout travellerValues = ViewBindings.findChildViewById(rootView, id);
            if (travellerValues == null) {
                break missingId;
            }

            id = R.id.txt_name;
            CustomTextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.txt_email_id;
            CustomTextView txtEmailId = ViewBindings.findChildViewById(rootView, id);
            if (txtEmailId == null) {
                break missingId;
            }

            id = R.id.txt_mobile_no;
            CustomTextView txtMobileNo = ViewBindings.findChildViewById(rootView, id);
            if (txtMobileNo == null) {
                break missingId;
            }

            id = R.id.layout_main_fare;
            ConstraintLayout layoutMainFare = ViewBindings.findChildViewById(rootView, id);
            if (layoutMainFare == null) {
                break missingId;
            }

            id = R.id.imgDown4;
            CustomImageView imgDown4 = ViewBindings.findChildViewById(rootView, id);
            if (imgDown4 == null) {
                break missingId;
            }

            id = R.id.fare_layout;
            View fareLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (fareLayoutView == null) {
                break missingId;
            }
            FareDetailBinding fareLayout = FareDetailBinding.bind(fareLayoutView);

            id = R.id.txt_policy;
            CustomTextView txtPolicy = ViewBindings.findChildViewById(rootView, id);
            if (txtPolicy == null) {
                break missingId;
            }

            id = R.id.check_terms_cond;
            AppCompatCheckBox checkTermsCond = ViewBindings.findChildViewById(rootView, id);
            if (checkTermsCond == null) {
                break missingId;
            }

            id = R.id.btnProceedPayment;
            CustomButton btnProceedPayment = ViewBindings.findChildViewById(rootView, id);
            if (btnProceedPayment == null) {
                break missingId;
            }

            return new ReviewBinding((ConstraintLayout) rootView, layoutReview, imgDown, itineraryDetails, txtBusName, tvCompanyName, txtSeatValue, tvTravellingInfo, tvFromCity, txtDepartureTime, tvToCity, txtArrivalTime, txtTotalDuration, tvPickupPoint, txtBoardingValue, txtBoardingChange, tvDropPoint, txtDropValue, txtDropChange, layoutTraveller, imgDown2, travellerValues, txtName, txtEmailId, txtMobileNo, layoutMainFare, imgDown4, fareLayout, txtPolicy, checkTermsCond, btnProceedPayment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
