package app.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.elite_sdk_hotel_guest_details.
 * Several fields name the same view: the names its callers use for it.
 */
public final class GuestDetailsBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CustomButton btnGuestContinue;

    @NonNull
    public final CheckBox cbTnC;

    @NonNull
    public final ConstraintLayout constraintFareLayout;

    @NonNull
    public final CustomEditText etGuestEmail;

    @NonNull
    public final CustomEditText etGuestFirstName;

    @NonNull
    public final CustomEditText etGuestLastName;

    @NonNull
    public final CustomEditText etGuestMobileNumber;

    @NonNull
    public final CustomEditText etGuestPanCardNumber;

    @NonNull
    public final ConstraintLayout fareConstraintLayout;

    @NonNull
    public final ScrollView guestScrollView;

    @NonNull
    public final CustomImageView ivHotel;

    @NonNull
    public final CustomImageView ivViewFareDetail;

    @NonNull
    public final Spinner spinnerTitle;

    @NonNull
    public final TextInputLayout tilGuestEmail;

    @NonNull
    public final TextInputLayout tilGuestFirstName;

    @NonNull
    public final TextInputLayout tilGuestLastName;

    @NonNull
    public final TextInputLayout tilGuestMobileNumber;

    @NonNull
    public final TextInputLayout tilGuestPanCardNumber;

    @NonNull
    public final CustomTextView tvBaseFare;

    @NonNull
    public final CustomTextView tvDiscount;

    @NonNull
    public final CustomTextView tvDiscountLabel;

    @NonNull
    public final CustomTextView tvHotelDate;

    @NonNull
    public final CustomTextView tvHotelName;

    @NonNull
    public final CustomTextView tvHotelRoomType;

    @NonNull
    public final CustomTextView tvHotelTotalAmt;

    @NonNull
    public final CustomTextView tvOtherCharges;

    @NonNull
    public final CustomTextView tvRoomCount;

    @NonNull
    public final CustomTextView tvTaxes;

    @NonNull
    public final CustomTextView tvTnC;

    @NonNull
    public final Spinner titleSpinner;

    @NonNull
    public final CustomEditText firstName;

    @NonNull
    public final CustomEditText lastName;

    @NonNull
    public final CustomEditText mobile;

    @NonNull
    public final CustomEditText email;

    @NonNull
    public final CustomEditText emailInput;

    @NonNull
    public final CustomEditText mobileInput;

    @NonNull
    public final CustomTextView totalAmountText;

    @NonNull
    public final RelativeLayout root;

    public GuestDetailsBinding(@NonNull RelativeLayout rootView, @NonNull CustomButton btnGuestContinue, @NonNull CheckBox cbTnC, @NonNull ConstraintLayout constraintFareLayout, @NonNull CustomEditText etGuestEmail, @NonNull CustomEditText etGuestFirstName, @NonNull CustomEditText etGuestLastName, @NonNull CustomEditText etGuestMobileNumber, @NonNull CustomEditText etGuestPanCardNumber, @NonNull ConstraintLayout fareConstraintLayout, @NonNull ScrollView guestScrollView, @NonNull CustomImageView ivHotel, @NonNull CustomImageView ivViewFareDetail, @NonNull Spinner spinnerTitle, @NonNull TextInputLayout tilGuestEmail, @NonNull TextInputLayout tilGuestFirstName, @NonNull TextInputLayout tilGuestLastName, @NonNull TextInputLayout tilGuestMobileNumber, @NonNull TextInputLayout tilGuestPanCardNumber, @NonNull CustomTextView tvBaseFare, @NonNull CustomTextView tvDiscount, @NonNull CustomTextView tvDiscountLabel, @NonNull CustomTextView tvHotelDate, @NonNull CustomTextView tvHotelName, @NonNull CustomTextView tvHotelRoomType, @NonNull CustomTextView tvHotelTotalAmt, @NonNull CustomTextView tvOtherCharges, @NonNull CustomTextView tvRoomCount, @NonNull CustomTextView tvTaxes, @NonNull CustomTextView tvTnC) {
        this.rootView = rootView;
        this.btnGuestContinue = btnGuestContinue;
        this.cbTnC = cbTnC;
        this.constraintFareLayout = constraintFareLayout;
        this.etGuestEmail = etGuestEmail;
        this.etGuestFirstName = etGuestFirstName;
        this.etGuestLastName = etGuestLastName;
        this.etGuestMobileNumber = etGuestMobileNumber;
        this.etGuestPanCardNumber = etGuestPanCardNumber;
        this.fareConstraintLayout = fareConstraintLayout;
        this.guestScrollView = guestScrollView;
        this.ivHotel = ivHotel;
        this.ivViewFareDetail = ivViewFareDetail;
        this.spinnerTitle = spinnerTitle;
        this.tilGuestEmail = tilGuestEmail;
        this.tilGuestFirstName = tilGuestFirstName;
        this.tilGuestLastName = tilGuestLastName;
        this.tilGuestMobileNumber = tilGuestMobileNumber;
        this.tilGuestPanCardNumber = tilGuestPanCardNumber;
        this.tvBaseFare = tvBaseFare;
        this.tvDiscount = tvDiscount;
        this.tvDiscountLabel = tvDiscountLabel;
        this.tvHotelDate = tvHotelDate;
        this.tvHotelName = tvHotelName;
        this.tvHotelRoomType = tvHotelRoomType;
        this.tvHotelTotalAmt = tvHotelTotalAmt;
        this.tvOtherCharges = tvOtherCharges;
        this.tvRoomCount = tvRoomCount;
        this.tvTaxes = tvTaxes;
        this.tvTnC = tvTnC;
        this.titleSpinner = spinnerTitle;
        this.firstName = etGuestFirstName;
        this.lastName = etGuestLastName;
        this.mobile = etGuestMobileNumber;
        this.email = etGuestEmail;
        this.emailInput = etGuestEmail;
        this.mobileInput = etGuestMobileNumber;
        this.totalAmountText = tvHotelTotalAmt;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
