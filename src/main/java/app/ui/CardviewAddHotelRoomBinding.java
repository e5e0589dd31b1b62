package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.cardview_add_hotel_room.
 * Several fields name the same view: the names its callers use for it.
 */
public final class CardviewAddHotelRoomBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomImageView imgRemoveAdult;

    @NonNull
    public final CustomImageView ivAddAdult;

    @NonNull
    public final CustomImageView ivAddChild;

    @NonNull
    public final CustomImageView ivRemoveChild;

    @NonNull
    public final Spinner spinnerChildFourAge;

    @NonNull
    public final Spinner spinnerChildOneAge;

    @NonNull
    public final Spinner spinnerChildThreeAge;

    @NonNull
    public final Spinner spinnerChildTwoAge;

    @NonNull
    public final CustomImageView tvCancelRoom;

    @NonNull
    public final CustomTextView tvRoomNumber;

    @NonNull
    public final CustomTextView tvValueAdult;

    @NonNull
    public final CustomTextView tvValueChildAge;

    @NonNull
    public final LinearLayout viewChildFourAge;

    @NonNull
    public final LinearLayout viewChildOneAge;

    @NonNull
    public final LinearLayout viewChildThreeAge;

    @NonNull
    public final LinearLayout viewChildTwoAge;

    @NonNull
    public final CustomTextView adultsCountText;

    @NonNull
    public final CustomImageView adultsIncrementButton;

    @NonNull
    public final CustomImageView ivAdultIncrement;

    @NonNull
    public final CustomTextView childCountText;

    @NonNull
    public final CustomTextView tvChildCount;

    @NonNull
    public final CustomImageView childDecrementButton;

    @NonNull
    public final CustomImageView childIncrementButton;

    @NonNull
    public final CustomImageView childrenIncrementButton;

    @NonNull
    public final CustomImageView ivChildIncrement;

    @NonNull
    public final Spinner childAgeSpinner1;

    @NonNull
    public final Spinner childAgeSpinner2;

    @NonNull
    public final Spinner childAgeSpinner3;

    @NonNull
    public final Spinner childAgeSpinner4;

    @NonNull
    public final ConstraintLayout root;

    public CardviewAddHotelRoomBinding(@NonNull ConstraintLayout rootView, @NonNull CustomImageView imgRemoveAdult, @NonNull CustomImageView ivAddAdult, @NonNull CustomImageView ivAddChild, @NonNull CustomImageView ivRemoveChild, @NonNull Spinner spinnerChildFourAge, @NonNull Spinner spinnerChildOneAge, @NonNull Spinner spinnerChildThreeAge, @NonNull Spinner spinnerChildTwoAge, @NonNull CustomImageView tvCancelRoom, @NonNull CustomTextView tvRoomNumber, @NonNull CustomTextView tvValueAdult, @NonNull CustomTextView tvValueChildAge, @NonNull LinearLayout viewChildFourAge, @NonNull LinearLayout viewChildOneAge, @NonNull LinearLayout viewChildThreeAge, @NonNull LinearLayout viewChildTwoAge) {
        this.rootView = rootView;
        this.imgRemoveAdult = imgRemoveAdult;
        this.ivAddAdult = ivAddAdult;
        this.ivAddChild = ivAddChild;
        this.ivRemoveChild = ivRemoveChild;
        this.spinnerChildFourAge = spinnerChildFourAge;
        this.spinnerChildOneAge = spinnerChildOneAge;
        this.spinnerChildThreeAge = spinnerChildThreeAge;
        this.spinnerChildTwoAge = spinnerChildTwoAge;
        this.tvCancelRoom = tvCancelRoom;
        this.tvRoomNumber = tvRoomNumber;
        this.tvValueAdult = tvValueAdult;
        this.tvValueChildAge = tvValueChildAge;
        this.viewChildFourAge = viewChildFourAge;
        this.viewChildOneAge = viewChildOneAge;
        this.viewChildThreeAge = viewChildThreeAge;
        this.viewChildTwoAge = viewChildTwoAge;
        this.adultsCountText = tvValueAdult;
        this.adultsIncrementButton = ivAddAdult;
        this.ivAdultIncrement = ivAddAdult;
        this.childCountText = tvValueChildAge;
        this.tvChildCount = tvValueChildAge;
        this.childDecrementButton = ivRemoveChild;
        this.childIncrementButton = ivAddChild;
        this.childrenIncrementButton = ivAddChild;
        this.ivChildIncrement = ivAddChild;
        this.childAgeSpinner1 = spinnerChildOneAge;
        this.childAgeSpinner2 = spinnerChildTwoAge;
        this.childAgeSpinner3 = spinnerChildThreeAge;
        this.childAgeSpinner4 = spinnerChildFourAge;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
