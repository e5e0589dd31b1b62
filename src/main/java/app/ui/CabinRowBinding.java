package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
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
    public final AppCompatRadioButton radioCabinSelected;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final AppCompatRadioButton cabinRadio;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout cabinItem;

    @NonNull
    public final ConstraintLayout root;

    public CabinRowBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatRadioButton radioCabinSelected, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.radioCabinSelected = radioCabinSelected;
        this.viewDivider = viewDivider;
        this.cabinRadio = radioCabinSelected;
        this.divider = viewDivider;
        this.cabinItem = rootView;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
