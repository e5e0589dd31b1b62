package app.ui;

import android.view.View;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.elite_sdk_hotel_select_room_row.
 * Several fields name the same view: the names its callers use for it.
 */
public final class RoomRateBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RadioButton roomTypeRadioButton;

    @NonNull
    public final ConstraintLayout roomRowContainer;

    @NonNull
    public final CustomTextView tvCancellationPolicy;

    @NonNull
    public final CustomTextView tvRoomInclusion;

    @NonNull
    public final CustomTextView tvRoomNightStay;

    @NonNull
    public final CustomTextView tvRoomPrice;

    @NonNull
    public final CustomTextView tvRoomType;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final ConstraintLayout root;

    public RoomRateBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton roomTypeRadioButton, @NonNull ConstraintLayout roomRowContainer, @NonNull CustomTextView tvCancellationPolicy, @NonNull CustomTextView tvRoomInclusion, @NonNull CustomTextView tvRoomNightStay, @NonNull CustomTextView tvRoomPrice, @NonNull CustomTextView tvRoomType) {
        this.rootView = rootView;
        this.roomTypeRadioButton = roomTypeRadioButton;
        this.roomRowContainer = roomRowContainer;
        this.tvCancellationPolicy = tvCancellationPolicy;
        this.tvRoomInclusion = tvRoomInclusion;
        this.tvRoomNightStay = tvRoomNightStay;
        this.tvRoomPrice = tvRoomPrice;
        this.tvRoomType = tvRoomType;
        this.radioButton = roomTypeRadioButton;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
