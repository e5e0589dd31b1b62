package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.elite_sdk_row_flight_cabin_list.
 * Several fields name the same view: the names its callers use for it.
 */
public final class CabinRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatRadioButton appCompatRadioButton;

    @NonNull
    public final View findChildViewById;

    @NonNull
    public final AppCompatCheckBox cabinRadio;

    @NonNull
    public final LinearLayout divider;

    @NonNull
    public final LinearLayout cabinItem;

    @NonNull
    public final ConstraintLayout root;

    public CabinRowBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatRadioButton appCompatRadioButton, @NonNull View findChildViewById, @NonNull AppCompatCheckBox cabinRadio, @NonNull LinearLayout divider, @NonNull LinearLayout cabinItem) {
        this.rootView = rootView;
        this.appCompatRadioButton = appCompatRadioButton;
        this.findChildViewById = findChildViewById;
        this.cabinRadio = cabinRadio;
        this.divider = divider;
        this.cabinItem = cabinItem;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
