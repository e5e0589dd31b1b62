package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;

/**
 * View binding of R.layout.fragment_elite_sdk_hotel_cancellation_dialog.
 * Several fields name the same view: the names its callers use for it.
 */
public final class HotelCancelBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CustomButton btnNo;

    @NonNull
    public final CustomButton btnYes;

    @NonNull
    public final LinearLayout llProgressBar;

    @NonNull
    public final CustomTextView txtMessage;

    @NonNull
    public final RelativeLayout root;

    public HotelCancelBinding(@NonNull RelativeLayout rootView, @NonNull CustomButton btnNo, @NonNull CustomButton btnYes, @NonNull LinearLayout llProgressBar, @NonNull CustomTextView txtMessage) {
        this.rootView = rootView;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.llProgressBar = llProgressBar;
        this.txtMessage = txtMessage;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
