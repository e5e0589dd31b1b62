package app.ui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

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

    @NonNull
    public final RecyclerView contentLayout;

    @NonNull
    public final CustomImageView arrowIcon;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final AppCompatSeekBar priceSeekBar;

    @NonNull
    public final CustomTextView priceValueText;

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
        this.contentLayout = recBusOperator;
        this.arrowIcon = imgDown2;
        this.checkBox = cbmTicket;
        this.priceSeekBar = skPrice1;
        this.priceValueText = txtMaxPrice;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
