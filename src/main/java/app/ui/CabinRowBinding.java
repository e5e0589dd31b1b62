package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltelin.CentralBank.R;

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

    /** Looked up by id; null where the layout lacks it. */
    public final AppCompatCheckBox cabinRadio;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout divider;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout cabinItem;

    @NonNull
    public final ConstraintLayout root;

    public CabinRowBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatRadioButton appCompatRadioButton, @NonNull View findChildViewById) {
        this.rootView = rootView;
        this.appCompatRadioButton = appCompatRadioButton;
        this.findChildViewById = findChildViewById;
        this.cabinRadio = ViewBindings.findChildViewById(rootView, R.id.cabinRadio);
        this.divider = ViewBindings.findChildViewById(rootView, R.id.divider);
        this.cabinItem = ViewBindings.findChildViewById(rootView, R.id.cabinItem);
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
