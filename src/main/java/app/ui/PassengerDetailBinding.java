package app.ui;

import android.view.View;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.elite_sdk_row_bus_passenger_details.
 * Several fields name the same view: the names its callers use for it.
 */
public final class PassengerDetailBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomTextView noOfPassengers;

    @NonNull
    public final AppCompatRadioButton rbFemale;

    @NonNull
    public final AppCompatRadioButton rbMale;

    @NonNull
    public final RadioGroup rgGender;

    @NonNull
    public final CustomEditText userAge;

    @NonNull
    public final CustomEditText userFirstName;

    @NonNull
    public final CustomEditText userLastName;

    @NonNull
    public final AppCompatRadioButton femaleOption;

    @NonNull
    public final AppCompatRadioButton maleOption;

    @NonNull
    public final ConstraintLayout root;

    public PassengerDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextView noOfPassengers, @NonNull AppCompatRadioButton rbFemale, @NonNull AppCompatRadioButton rbMale, @NonNull RadioGroup rgGender, @NonNull CustomEditText userAge, @NonNull CustomEditText userFirstName, @NonNull CustomEditText userLastName) {
        this.rootView = rootView;
        this.noOfPassengers = noOfPassengers;
        this.rbFemale = rbFemale;
        this.rbMale = rbMale;
        this.rgGender = rgGender;
        this.userAge = userAge;
        this.userFirstName = userFirstName;
        this.userLastName = userLastName;
        this.femaleOption = rbFemale;
        this.maleOption = rbMale;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
