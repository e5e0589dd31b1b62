package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.zaltelin.CentralBank.R;

/**
 * View binding of R.layout.fragment_elite_sdk_bus_filter.
 * Several fields name the same view: the names its callers use for it.
 */
public final class FragmentBusFilterBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomButton btnApplyFilter;

    @NonNull
    public final AppCompatCheckBox cbmTicket;

    @NonNull
    public final CustomImageView imgDown2;

    @NonNull
    public final ConstraintLayout layoutBusOperator;

    @NonNull
    public final RecyclerView recBusOperator;

    @NonNull
    public final RecyclerView recBusType;

    @NonNull
    public final RecyclerView recDepartureTime;

    @NonNull
    public final AppCompatSeekBar skPrice1;

    @NonNull
    public final CustomTextView txtAll;

    @NonNull
    public final CustomTextView txtClear;

    @NonNull
    public final CustomTextView txtMaxPrice;

    @NonNull
    public final CustomTextView txtMinPrice;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomTextView priceValueText;

    /** Looked up by id; null where the layout lacks it. */
    public final LinearLayout contentLayout;

    /** Looked up by id; null where the layout lacks it. */
    public final CustomImageView arrowIcon;

    /** Looked up by id; null where the layout lacks it. */
    public final AppCompatCheckBox checkBox;

    /** Looked up by id; null where the layout lacks it. */
    public final ProgressBar priceSeekBar;

    @NonNull
    public final ConstraintLayout root;

    public FragmentBusFilterBinding(@NonNull ConstraintLayout rootView, @NonNull CustomButton btnApplyFilter, @NonNull AppCompatCheckBox cbmTicket, @NonNull CustomImageView imgDown2, @NonNull ConstraintLayout layoutBusOperator, @NonNull RecyclerView recBusOperator, @NonNull RecyclerView recBusType, @NonNull RecyclerView recDepartureTime, @NonNull AppCompatSeekBar skPrice1, @NonNull CustomTextView txtAll, @NonNull CustomTextView txtClear, @NonNull CustomTextView txtMaxPrice, @NonNull CustomTextView txtMinPrice) {
        this.rootView = rootView;
        this.btnApplyFilter = btnApplyFilter;
        this.cbmTicket = cbmTicket;
        this.imgDown2 = imgDown2;
        this.layoutBusOperator = layoutBusOperator;
        this.recBusOperator = recBusOperator;
        this.recBusType = recBusType;
        this.recDepartureTime = recDepartureTime;
        this.skPrice1 = skPrice1;
        this.txtAll = txtAll;
        this.txtClear = txtClear;
        this.txtMaxPrice = txtMaxPrice;
        this.txtMinPrice = txtMinPrice;
        this.priceValueText = ViewBindings.findChildViewById(rootView, R.id.priceValueText);
        this.contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
        this.arrowIcon = ViewBindings.findChildViewById(rootView, R.id.arrowIcon);
        this.checkBox = ViewBindings.findChildViewById(rootView, R.id.checkBox);
        this.priceSeekBar = ViewBindings.findChildViewById(rootView, R.id.priceSeekBar);
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
