package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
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
    public final NestedScrollView rootView;

    @NonNull
    public final LinearLayout layoutReview;

    @NonNull
    public final CustomImageView imgDown;

    @NonNull
    public final LinearLayout itineraryDetails;

    @NonNull
    public final CustomTextView txtBusName;

    @NonNull
    public final CustomTextView tvTravellingInfo;

    @NonNull
    public final CustomTextView txtDepartureTime;

    @NonNull
    public final CustomTextView txtArrivalTime;

    @NonNull
    public final CustomTextView txtTotalDuration;

    @NonNull
    public final CustomTextView txtBoardingValue;

    @NonNull
    public final CustomTextView txtBoardingChange;

    @NonNull
    public final CustomTextView txtDropValue;

    @NonNull
    public final CustomTextView txtDropChange;

    @NonNull
    public final CustomTextView txtSeatValue;

    @NonNull
    public final LinearLayout layoutTraveller;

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
    public final LinearLayout layoutMainFare;

    @NonNull
    public final CustomImageView imgDown4;

    @NonNull
    public final FareDetailBinding fareLayout;

    @NonNull
    public final AppCompatCheckBox checkTermsCond;

    @NonNull
    public final CustomTextView txtPolicy;

    @NonNull
    public final CustomButton btnProceedPayment;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView tvCompanyName;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView tvFromCity;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView tvToCity;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView tvPickupPoint;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView tvDropPoint;

    @NonNull
    public final FareDetailBinding fareDetails;

    @NonNull
    public final NestedScrollView root;

    public ReviewBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout layoutReview, @NonNull CustomImageView imgDown, @NonNull LinearLayout itineraryDetails, @NonNull CustomTextView txtBusName, @NonNull CustomTextView tvTravellingInfo, @NonNull CustomTextView txtDepartureTime, @NonNull CustomTextView txtArrivalTime, @NonNull CustomTextView txtTotalDuration, @NonNull CustomTextView txtBoardingValue, @NonNull CustomTextView txtBoardingChange, @NonNull CustomTextView txtDropValue, @NonNull CustomTextView txtDropChange, @NonNull CustomTextView txtSeatValue, @NonNull LinearLayout layoutTraveller, @NonNull CustomImageView imgDown2, @NonNull LinearLayout travellerValues, @NonNull CustomTextView txtName, @NonNull CustomTextView txtEmailId, @NonNull CustomTextView txtMobileNo, @NonNull LinearLayout layoutMainFare, @NonNull CustomImageView imgDown4, @NonNull FareDetailBinding fareLayout, @NonNull AppCompatCheckBox checkTermsCond, @NonNull CustomTextView txtPolicy, @NonNull CustomButton btnProceedPayment) {
        this.rootView = rootView;
        this.layoutReview = layoutReview;
        this.imgDown = imgDown;
        this.itineraryDetails = itineraryDetails;
        this.txtBusName = txtBusName;
        this.tvTravellingInfo = tvTravellingInfo;
        this.txtDepartureTime = txtDepartureTime;
        this.txtArrivalTime = txtArrivalTime;
        this.txtTotalDuration = txtTotalDuration;
        this.txtBoardingValue = txtBoardingValue;
        this.txtBoardingChange = txtBoardingChange;
        this.txtDropValue = txtDropValue;
        this.txtDropChange = txtDropChange;
        this.txtSeatValue = txtSeatValue;
        this.layoutTraveller = layoutTraveller;
        this.imgDown2 = imgDown2;
        this.travellerValues = travellerValues;
        this.txtName = txtName;
        this.txtEmailId = txtEmailId;
        this.txtMobileNo = txtMobileNo;
        this.layoutMainFare = layoutMainFare;
        this.imgDown4 = imgDown4;
        this.fareLayout = fareLayout;
        this.checkTermsCond = checkTermsCond;
        this.txtPolicy = txtPolicy;
        this.btnProceedPayment = btnProceedPayment;
        this.tvCompanyName = ViewBindings.findChildViewById(rootView, R.id.tvCompanyName);
        this.tvFromCity = ViewBindings.findChildViewById(rootView, R.id.tvFromCity);
        this.tvToCity = ViewBindings.findChildViewById(rootView, R.id.tvToCity);
        this.tvPickupPoint = ViewBindings.findChildViewById(rootView, R.id.tvPickupPoint);
        this.tvDropPoint = ViewBindings.findChildViewById(rootView, R.id.tvDropPoint);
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
    public static ReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static ReviewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.layoutReview;
            LinearLayout layoutReview = ViewBindings.findChildViewById(rootView, id);
            if (layoutReview == null) {
                break missingId;
            }

            id = R.id.imgDown;
            CustomImageView imgDown = ViewBindings.findChildViewById(rootView, id);
            if (imgDown == null) {
                break missingId;
            }

            id = R.id.itineraryDetails;
            LinearLayout itineraryDetails = ViewBindings.findChildViewById(rootView, id);
            if (itineraryDetails == null) {
                break missingId;
            }

            id = R.id.txtBusName;
            CustomTextView txtBusName = ViewBindings.findChildViewById(rootView, id);
            if (txtBusName == null) {
                break missingId;
            }

            id = R.id.tvTravellingInfo;
            CustomTextView tvTravellingInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvTravellingInfo == null) {
                break missingId;
            }

            id = R.id.txtDepartureTime;
            CustomTextView txtDepartureTime = ViewBindings.findChildViewById(rootView, id);
            if (txtDepartureTime == null) {
                break missingId;
            }

            id = R.id.txtArrivalTime;
            CustomTextView txtArrivalTime = ViewBindings.findChildViewById(rootView, id);
            if (txtArrivalTime == null) {
                break missingId;
            }

            id = R.id.txtTotalDuration;
            CustomTextView txtTotalDuration = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalDuration == null) {
                break missingId;
            }

            id = R.id.txtBoardingValue;
            CustomTextView txtBoardingValue = ViewBindings.findChildViewById(rootView, id);
            if (txtBoardingValue == null) {
                break missingId;
            }

            id = R.id.txtBoardingChange;
            CustomTextView txtBoardingChange = ViewBindings.findChildViewById(rootView, id);
            if (txtBoardingChange == null) {
                break missingId;
            }

            id = R.id.txtDropValue;
            CustomTextView txtDropValue = ViewBindings.findChildViewById(rootView, id);
            if (txtDropValue == null) {
                break missingId;
            }

            id = R.id.txtDropChange;
            CustomTextView txtDropChange = ViewBindings.findChildViewById(rootView, id);
            if (txtDropChange == null) {
                break missingId;
            }

            id = R.id.txtSeatValue;
            CustomTextView txtSeatValue = ViewBindings.findChildViewById(rootView, id);
            if (txtSeatValue == null) {
                break missingId;
            }

            id = R.id.layoutTraveller;
            LinearLayout layoutTraveller = ViewBindings.findChildViewById(rootView, id);
            if (layoutTraveller == null) {
                break missingId;
            }

            id = R.id.imgDown2;
            CustomImageView imgDown2 = ViewBindings.findChildViewById(rootView, id);
            if (imgDown2 == null) {
                break missingId;
            }

            id = R.id.travellerValues;
            LinearLayout travellerValues = ViewBindings.findChildViewById(rootView, id);
            if (travellerValues == null) {
                break missingId;
            }

            id = R.id.txtName;
            CustomTextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.txtEmailId;
            CustomTextView txtEmailId = ViewBindings.findChildViewById(rootView, id);
            if (txtEmailId == null) {
                break missingId;
            }

            id = R.id.txtMobileNo;
            CustomTextView txtMobileNo = ViewBindings.findChildViewById(rootView, id);
            if (txtMobileNo == null) {
                break missingId;
            }

            id = R.id.layoutMainFare;
            LinearLayout layoutMainFare = ViewBindings.findChildViewById(rootView, id);
            if (layoutMainFare == null) {
                break missingId;
            }

            id = R.id.imgDown4;
            CustomImageView imgDown4 = ViewBindings.findChildViewById(rootView, id);
            if (imgDown4 == null) {
                break missingId;
            }

            id = R.id.checkTermsCond;
            AppCompatCheckBox checkTermsCond = ViewBindings.findChildViewById(rootView, id);
            if (checkTermsCond == null) {
                break missingId;
            }

            id = R.id.txtPolicy;
            CustomTextView txtPolicy = ViewBindings.findChildViewById(rootView, id);
            if (txtPolicy == null) {
                break missingId;
            }

            id = R.id.btnProceedPayment;
            CustomButton btnProceedPayment = ViewBindings.findChildViewById(rootView, id);
            if (btnProceedPayment == null) {
                break missingId;
            }

            id = R.id.fareLayout;
            View fareLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (fareLayoutView == null) {
                break missingId;
            }
            FareDetailBinding fareLayout = FareDetailBinding.bind(fareLayoutView);

            return new ReviewBinding((NestedScrollView) rootView, layoutReview, imgDown, itineraryDetails, txtBusName, tvTravellingInfo, txtDepartureTime, txtArrivalTime, txtTotalDuration, txtBoardingValue, txtBoardingChange, txtDropValue, txtDropChange, txtSeatValue, layoutTraveller, imgDown2, travellerValues, txtName, txtEmailId, txtMobileNo, layoutMainFare, imgDown4, fareLayout, checkTermsCond, txtPolicy, btnProceedPayment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
