package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.zaltelin.CentralBank.R;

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

    /** Looked up by id; null where the layout lacks it. */
    public final RecyclerView childAgeSpinner2;

    /** Looked up by id; null where the layout lacks it. */
    public final RecyclerView childAgeSpinner4;

    /** Looked up by id; null where the layout lacks it. */
    public final RecyclerView childAgeSpinner3;

    /** Looked up by id; null where the layout lacks it. */
    public final RecyclerView childAgeSpinner1;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView tvCancelRoom;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView tvRoomNumber;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView tvValueAdult;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView tvValueChildAge;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout spinnerChildOneAge;

    /** Looked up by id; null where the layout lacks it. */
    public final AppCompatSpinner spinnerChildTwoAge;

    /** Looked up by id; null where the layout lacks it. */
    public final AppCompatSpinner spinnerChildThreeAge;

    /** Looked up by id; null where the layout lacks it. */
    public final AppCompatSpinner spinnerChildFourAge;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomImageView ivAddAdult;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomImageView imgRemoveAdult;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomImageView ivAddChild;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomImageView ivRemoveChild;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout viewChildOneAge;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout viewChildTwoAge;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout viewChildThreeAge;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout viewChildFourAge;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomButton adultsIncrementButton;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomButton childrenIncrementButton;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView adultsCountText;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomButton childDecrementButton;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomButton childIncrementButton;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView childCountText;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView tvChildCount;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomImageView ivChildIncrement;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomImageView ivAdultIncrement;

    @NonNull
    public final ConstraintLayout root;

    public CardviewAddHotelRoomBinding(@NonNull ConstraintLayout rootView, @NonNull CustomImageView customImageView2, @NonNull CustomImageView customImageView3, @NonNull CustomImageView customImageView4, @NonNull CustomImageView customImageView6, @NonNull Spinner spinner, @NonNull Spinner spinner2, @NonNull Spinner spinner3, @NonNull Spinner spinner4, @NonNull CustomImageView customImageView7, @NonNull CustomTextView customTextView5, @NonNull CustomTextView customTextView6, @NonNull CustomTextView customTextView7, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6) {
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
        this.childAgeSpinner2 = ViewBindings.findChildViewById(rootView, R.id.childAgeSpinner2);
        this.childAgeSpinner4 = ViewBindings.findChildViewById(rootView, R.id.childAgeSpinner4);
        this.childAgeSpinner3 = ViewBindings.findChildViewById(rootView, R.id.childAgeSpinner3);
        this.childAgeSpinner1 = ViewBindings.findChildViewById(rootView, R.id.childAgeSpinner1);
        this.tvCancelRoom = ViewBindings.findChildViewById(rootView, R.id.tvCancelRoom);
        this.tvRoomNumber = ViewBindings.findChildViewById(rootView, R.id.tvRoomNumber);
        this.tvValueAdult = ViewBindings.findChildViewById(rootView, R.id.tvValueAdult);
        this.tvValueChildAge = ViewBindings.findChildViewById(rootView, R.id.tvValueChildAge);
        this.spinnerChildOneAge = ViewBindings.findChildViewById(rootView, R.id.spinnerChildOneAge);
        this.spinnerChildTwoAge = ViewBindings.findChildViewById(rootView, R.id.spinnerChildTwoAge);
        this.spinnerChildThreeAge = ViewBindings.findChildViewById(rootView, R.id.spinnerChildThreeAge);
        this.spinnerChildFourAge = ViewBindings.findChildViewById(rootView, R.id.spinnerChildFourAge);
        this.ivAddAdult = ViewBindings.findChildViewById(rootView, R.id.ivAddAdult);
        this.imgRemoveAdult = ViewBindings.findChildViewById(rootView, R.id.imgRemoveAdult);
        this.ivAddChild = ViewBindings.findChildViewById(rootView, R.id.ivAddChild);
        this.ivRemoveChild = ViewBindings.findChildViewById(rootView, R.id.ivRemoveChild);
        this.viewChildOneAge = ViewBindings.findChildViewById(rootView, R.id.viewChildOneAge);
        this.viewChildTwoAge = ViewBindings.findChildViewById(rootView, R.id.viewChildTwoAge);
        this.viewChildThreeAge = ViewBindings.findChildViewById(rootView, R.id.viewChildThreeAge);
        this.viewChildFourAge = ViewBindings.findChildViewById(rootView, R.id.viewChildFourAge);
        this.adultsIncrementButton = ViewBindings.findChildViewById(rootView, R.id.adultsIncrementButton);
        this.childrenIncrementButton = ViewBindings.findChildViewById(rootView, R.id.childrenIncrementButton);
        this.adultsCountText = ViewBindings.findChildViewById(rootView, R.id.adultsCountText);
        this.childDecrementButton = ViewBindings.findChildViewById(rootView, R.id.childDecrementButton);
        this.childIncrementButton = ViewBindings.findChildViewById(rootView, R.id.childIncrementButton);
        this.childCountText = ViewBindings.findChildViewById(rootView, R.id.childCountText);
        this.tvChildCount = ViewBindings.findChildViewById(rootView, R.id.tvChildCount);
        this.ivChildIncrement = ViewBindings.findChildViewById(rootView, R.id.ivChildIncrement);
        this.ivAdultIncrement = ViewBindings.findChildViewById(rootView, R.id.ivAdultIncrement);
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
