package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.fragment_elite_sdk_itinerary.
 * Several fields name the same view: the names its callers use for it.
 */
public final class FragmentEliteSdkItineraryBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomButton btnProceedPayment;

    @NonNull
    public final AppCompatCheckBox checkTermsCond;

    @NonNull
    public final FareDetailBinding fareLayout;

    @NonNull
    public final CustomImageView imgDown;

    @NonNull
    public final CustomImageView imgDown3;

    @NonNull
    public final CustomImageView imgDown4;

    @NonNull
    public final ConstraintLayout layoutMainFare;

    @NonNull
    public final ConstraintLayout layoutMiniFare;

    @NonNull
    public final ConstraintLayout layoutReview;

    @NonNull
    public final RecyclerView recMiniFare;

    @NonNull
    public final RecyclerView recReview;

    @NonNull
    public final RecyclerView recTraveller;

    @NonNull
    public final CustomTextView txtPolicy;

    @NonNull
    public final CustomTextView txtTitleFare;

    @NonNull
    public final RecyclerView rvTravellers;

    @NonNull
    public final View root;

    public FragmentEliteSdkItineraryBinding(@NonNull ConstraintLayout rootView, @NonNull CustomButton btnProceedPayment, @NonNull AppCompatCheckBox checkTermsCond, @NonNull FareDetailBinding fareLayout, @NonNull CustomImageView imgDown, @NonNull CustomImageView imgDown3, @NonNull CustomImageView imgDown4, @NonNull ConstraintLayout layoutMainFare, @NonNull ConstraintLayout layoutMiniFare, @NonNull ConstraintLayout layoutReview, @NonNull RecyclerView recMiniFare, @NonNull RecyclerView recReview, @NonNull RecyclerView recTraveller, @NonNull CustomTextView txtPolicy, @NonNull CustomTextView txtTitleFare) {
        this.rootView = rootView;
        this.btnProceedPayment = btnProceedPayment;
        this.checkTermsCond = checkTermsCond;
        this.fareLayout = fareLayout;
        this.imgDown = imgDown;
        this.imgDown3 = imgDown3;
        this.imgDown4 = imgDown4;
        this.layoutMainFare = layoutMainFare;
        this.layoutMiniFare = layoutMiniFare;
        this.layoutReview = layoutReview;
        this.recMiniFare = recMiniFare;
        this.recReview = recReview;
        this.recTraveller = recTraveller;
        this.txtPolicy = txtPolicy;
        this.txtTitleFare = txtTitleFare;
        this.rvTravellers = recTraveller;
        this.root = (View) rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
