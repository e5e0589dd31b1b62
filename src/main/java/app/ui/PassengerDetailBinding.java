package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomTextView;
import com.zaltelin.CentralBank.R;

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

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout femaleOption;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout maleOption;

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
        this.femaleOption = ViewBindings.findChildViewById(rootView, R.id.femaleOption);
        this.maleOption = ViewBindings.findChildViewById(rootView, R.id.maleOption);
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
