package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.zaltelin.CentralBank.R;

/**
 * View binding of R.layout.elite_sdk_hotel_toolbar.
 * Several fields name the same view: the names its callers use for it.
 */
public final class HotelToolbarBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Toolbar mToolbar;

    @NonNull
    public final CustomImageView backButton;

    @NonNull
    public final CustomImageView ivLogo;

    @NonNull
    public final CustomTextView toolbarTitle;

    @NonNull
    public final LinearLayout layoutSearchSummary;

    @NonNull
    public final CustomTextView tvLocation;

    @NonNull
    public final CustomTextView tvDates;

    @NonNull
    public final CustomTextView roomsText;

    @NonNull
    public final CustomImageView ivPrimaryAction;

    @NonNull
    public final CustomImageView ivSecondaryAction;

    @NonNull
    public final CustomTextView tvTitle;

    @NonNull
    public final CustomImageView primaryAction;

    @NonNull
    public final CustomImageView secondaryAction;

    @NonNull
    public final CustomTextView locationText;

    @NonNull
    public final CustomTextView dateText;

    @NonNull
    public final LinearLayout root;

    public HotelToolbarBinding(@NonNull LinearLayout rootView, @NonNull Toolbar mToolbar, @NonNull CustomImageView backButton, @NonNull CustomImageView ivLogo, @NonNull CustomTextView toolbarTitle, @NonNull LinearLayout layoutSearchSummary, @NonNull CustomTextView tvLocation, @NonNull CustomTextView tvDates, @NonNull CustomTextView roomsText, @NonNull CustomImageView ivPrimaryAction, @NonNull CustomImageView ivSecondaryAction) {
        this.rootView = rootView;
        this.mToolbar = mToolbar;
        this.backButton = backButton;
        this.ivLogo = ivLogo;
        this.toolbarTitle = toolbarTitle;
        this.layoutSearchSummary = layoutSearchSummary;
        this.tvLocation = tvLocation;
        this.tvDates = tvDates;
        this.roomsText = roomsText;
        this.ivPrimaryAction = ivPrimaryAction;
        this.ivSecondaryAction = ivSecondaryAction;
        this.tvTitle = toolbarTitle;
        this.primaryAction = ivPrimaryAction;
        this.secondaryAction = ivSecondaryAction;
        this.locationText = tvLocation;
        this.dateText = tvDates;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HotelToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.mToolbar;
            Toolbar mToolbar = ViewBindings.findChildViewById(rootView, id);
            if (mToolbar == null) {
                break missingId;
            }

            id = R.id.ivBack;
            CustomImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            CustomImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tvToolbarTitle;
            CustomTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.layoutSearchSummary;
            LinearLayout layoutSearchSummary = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearchSummary == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            CustomTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tvDates;
            CustomTextView tvDates = ViewBindings.findChildViewById(rootView, id);
            if (tvDates == null) {
                break missingId;
            }

            id = R.id.tvRooms;
            CustomTextView roomsText = ViewBindings.findChildViewById(rootView, id);
            if (roomsText == null) {
                break missingId;
            }

            id = R.id.ivPrimaryAction;
            CustomImageView ivPrimaryAction = ViewBindings.findChildViewById(rootView, id);
            if (ivPrimaryAction == null) {
                break missingId;
            }

            id = R.id.ivSecondaryAction;
            CustomImageView ivSecondaryAction = ViewBindings.findChildViewById(rootView, id);
            if (ivSecondaryAction == null) {
                break missingId;
            }

            return new HotelToolbarBinding((LinearLayout) rootView, mToolbar, backButton, ivLogo, toolbarTitle, layoutSearchSummary, tvLocation, tvDates, roomsText, ivPrimaryAction, ivSecondaryAction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
