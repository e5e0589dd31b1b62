package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of its layout.
 * Several fields name the same view: the names its callers use for it.
 */
public final class CardviewAddHotelRoomBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomImageView customImageView2;

    @NonNull
    public final CustomImageView customImageView3;

    @NonNull
    public final CustomImageView customImageView4;

    @NonNull
    public final CustomImageView customImageView6;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final Spinner spinner2;

    @NonNull
    public final Spinner spinner3;

    @NonNull
    public final Spinner spinner4;

    @NonNull
    public final CustomImageView customImageView7;

    @NonNull
    public final CustomTextView customTextView5;

    @NonNull
    public final CustomTextView customTextView6;

    @NonNull
    public final CustomTextView customTextView7;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final LinearLayout linearLayout4;

    @NonNull
    public final LinearLayout linearLayout5;

    @NonNull
    public final LinearLayout linearLayout6;

    @NonNull
    public final RecyclerView childAgeSpinner2;

    @NonNull
    public final RecyclerView childAgeSpinner4;

    @NonNull
    public final RecyclerView childAgeSpinner3;

    @NonNull
    public final RecyclerView childAgeSpinner1;

    @NonNull
    public final CustomTextView tvCancelRoom;

    @NonNull
    public final CustomTextView tvRoomNumber;

    @NonNull
    public final CustomTextView tvValueAdult;

    @NonNull
    public final CustomTextView tvValueChildAge;

    @NonNull
    public final LinearLayout spinnerChildOneAge;

    @NonNull
    public final AppCompatSpinner spinnerChildTwoAge;

    @NonNull
    public final AppCompatSpinner spinnerChildThreeAge;

    @NonNull
    public final AppCompatSpinner spinnerChildFourAge;

    @NonNull
    public final CustomImageView ivAddAdult;

    @NonNull
    public final CustomImageView imgRemoveAdult;

    @NonNull
    public final CustomImageView ivAddChild;

    @NonNull
    public final CustomImageView ivRemoveChild;

    @NonNull
    public final LinearLayout viewChildOneAge;

    @NonNull
    public final LinearLayout viewChildTwoAge;

    @NonNull
    public final LinearLayout viewChildThreeAge;

    @NonNull
    public final LinearLayout viewChildFourAge;

    @NonNull
    public final CustomButton adultsIncrementButton;

    @NonNull
    public final CustomButton childrenIncrementButton;

    @NonNull
    public final CustomTextView adultsCountText;

    @NonNull
    public final CustomButton childDecrementButton;

    @NonNull
    public final CustomButton childIncrementButton;

    @NonNull
    public final CustomTextView childCountText;

    @NonNull
    public final CustomTextView tvChildCount;

    @NonNull
    public final CustomImageView ivChildIncrement;

    @NonNull
    public final CustomImageView ivAdultIncrement;

    @NonNull
    public final ConstraintLayout root;

    public CardviewAddHotelRoomBinding(@NonNull ConstraintLayout rootView, @NonNull CustomImageView customImageView2, @NonNull CustomImageView customImageView3, @NonNull CustomImageView customImageView4, @NonNull CustomImageView customImageView6, @NonNull Spinner spinner, @NonNull Spinner spinner2, @NonNull Spinner spinner3, @NonNull Spinner spinner4, @NonNull CustomImageView customImageView7, @NonNull CustomTextView customTextView5, @NonNull CustomTextView customTextView6, @NonNull CustomTextView customTextView7, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6, @NonNull RecyclerView childAgeSpinner2, @NonNull RecyclerView childAgeSpinner4, @NonNull RecyclerView childAgeSpinner3, @NonNull RecyclerView childAgeSpinner1, @NonNull CustomTextView tvCancelRoom, @NonNull CustomTextView tvRoomNumber, @NonNull CustomTextView tvValueAdult, @NonNull CustomTextView tvValueChildAge, @NonNull LinearLayout spinnerChildOneAge, @NonNull AppCompatSpinner spinnerChildTwoAge, @NonNull AppCompatSpinner spinnerChildThreeAge, @NonNull AppCompatSpinner spinnerChildFourAge, @NonNull CustomImageView ivAddAdult, @NonNull CustomImageView imgRemoveAdult, @NonNull CustomImageView ivAddChild, @NonNull CustomImageView ivRemoveChild, @NonNull LinearLayout viewChildOneAge, @NonNull LinearLayout viewChildTwoAge, @NonNull LinearLayout viewChildThreeAge, @NonNull LinearLayout viewChildFourAge, @NonNull CustomButton adultsIncrementButton, @NonNull CustomButton childrenIncrementButton, @NonNull CustomTextView adultsCountText, @NonNull CustomButton childDecrementButton, @NonNull CustomButton childIncrementButton, @NonNull CustomTextView childCountText, @NonNull CustomTextView tvChildCount, @NonNull CustomImageView ivChildIncrement, @NonNull CustomImageView ivAdultIncrement) {
        this.rootView = rootView;
        this.customImageView2 = customImageView2;
        this.customImageView3 = customImageView3;
        this.customImageView4 = customImageView4;
        this.customImageView6 = customImageView6;
        this.spinner = spinner;
        this.spinner2 = spinner2;
        this.spinner3 = spinner3;
        this.spinner4 = spinner4;
        this.customImageView7 = customImageView7;
        this.customTextView5 = customTextView5;
        this.customTextView6 = customTextView6;
        this.customTextView7 = customTextView7;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.childAgeSpinner2 = childAgeSpinner2;
        this.childAgeSpinner4 = childAgeSpinner4;
        this.childAgeSpinner3 = childAgeSpinner3;
        this.childAgeSpinner1 = childAgeSpinner1;
        this.tvCancelRoom = tvCancelRoom;
        this.tvRoomNumber = tvRoomNumber;
        this.tvValueAdult = tvValueAdult;
        this.tvValueChildAge = tvValueChildAge;
        this.spinnerChildOneAge = spinnerChildOneAge;
        this.spinnerChildTwoAge = spinnerChildTwoAge;
        this.spinnerChildThreeAge = spinnerChildThreeAge;
        this.spinnerChildFourAge = spinnerChildFourAge;
        this.ivAddAdult = ivAddAdult;
        this.imgRemoveAdult = imgRemoveAdult;
        this.ivAddChild = ivAddChild;
        this.ivRemoveChild = ivRemoveChild;
        this.viewChildOneAge = viewChildOneAge;
        this.viewChildTwoAge = viewChildTwoAge;
        this.viewChildThreeAge = viewChildThreeAge;
        this.viewChildFourAge = viewChildFourAge;
        this.adultsIncrementButton = adultsIncrementButton;
        this.childrenIncrementButton = childrenIncrementButton;
        this.adultsCountText = adultsCountText;
        this.childDecrementButton = childDecrementButton;
        this.childIncrementButton = childIncrementButton;
        this.childCountText = childCountText;
        this.tvChildCount = tvChildCount;
        this.ivChildIncrement = ivChildIncrement;
        this.ivAdultIncrement = ivAdultIncrement;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
