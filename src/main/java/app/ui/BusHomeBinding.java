package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomImageView;

/**
 * View binding of R.layout.fragment_elite_sdk_bus_home.
 * Several fields name the same view: the names its callers use for it.
 */
public final class BusHomeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomButton searchButton;

    @NonNull
    public final CustomEditText fromCityEdit;

    @NonNull
    public final CustomEditText toCityEdit;

    @NonNull
    public final CustomEditText travelDateEdit;

    @NonNull
    public final CustomImageView reverseImage;

    @NonNull
    public final CustomImageView travelDateImage;

    @NonNull
    public final LinearLayout travelDateLayout;

    @NonNull
    public final LinearLayout fromCityLayout;

    @NonNull
    public final LinearLayout toCityLayout;

    @NonNull
    public final CustomEditText tvFromCity;

    @NonNull
    public final CustomEditText tvToCity;

    @NonNull
    public final CustomEditText dateText;

    @NonNull
    public final ConstraintLayout root;

    public BusHomeBinding(@NonNull ConstraintLayout rootView, @NonNull CustomButton searchButton, @NonNull CustomEditText fromCityEdit, @NonNull CustomEditText toCityEdit, @NonNull CustomEditText travelDateEdit, @NonNull CustomImageView reverseImage, @NonNull CustomImageView travelDateImage, @NonNull LinearLayout travelDateLayout, @NonNull LinearLayout fromCityLayout, @NonNull LinearLayout toCityLayout) {
        this.rootView = rootView;
        this.searchButton = searchButton;
        this.fromCityEdit = fromCityEdit;
        this.toCityEdit = toCityEdit;
        this.travelDateEdit = travelDateEdit;
        this.reverseImage = reverseImage;
        this.travelDateImage = travelDateImage;
        this.travelDateLayout = travelDateLayout;
        this.fromCityLayout = fromCityLayout;
        this.toCityLayout = toCityLayout;
        this.tvFromCity = fromCityEdit;
        this.tvToCity = toCityEdit;
        this.dateText = travelDateEdit;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
