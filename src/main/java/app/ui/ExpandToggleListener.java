/*
 * Toggles a collapsible details text and its arrow icon, accordion style. A click collapses
 * detailsView if it is open. Otherwise it closes secondDetailsView if that is open, then opens
 * detailsView. The two constructors differ only in parameter order and in the mode they set. Mode
 * decides which icon receives the black tint at each step: arrowIcon in mode 0, secondArrowIcon in
 * mode 1.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public final class ExpandToggleListener implements View.OnClickListener {
    /**
     * 0 from the first constructor and 1 from the second; being final, it stays fixed for the
     * listener's life.
     */
    public final int mode;
    public final CustomTextView detailsView;
    public final CustomTextView secondDetailsView;
    public final CustomImageView arrowIcon;
    public final CustomImageView secondArrowIcon;
    public final Context context;

    public ExpandToggleListener(CustomTextView detailsView,
                         CustomImageView arrowIcon,
                         Context context,
                         CustomTextView secondDetailsView,
                         CustomImageView secondArrowIcon) {
        this.mode = 0;
        this.detailsView = detailsView;
        this.arrowIcon = arrowIcon;
        this.context = context;
        this.secondDetailsView = secondDetailsView;
        this.secondArrowIcon = secondArrowIcon;
    }

    /**
     * Takes the same fields as the first constructor in a different parameter order; choosing this
     * constructor is the only way to get mode 1.
     */
    public ExpandToggleListener(CustomTextView detailsView,
                         CustomImageView arrowIcon,
                         CustomImageView secondArrowIcon,
                         Context context,
                         CustomTextView secondDetailsView) {
        this.mode = 1;
        this.detailsView = detailsView;
        this.arrowIcon = arrowIcon;
        this.secondArrowIcon = secondArrowIcon;
        this.context = context;
        this.secondDetailsView = secondDetailsView;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // An open section is collapsed, shown with a down arrow and the click ends there,
                // so a second click undoes the first.
                if (detailsView.getVisibility() == View.VISIBLE) {
                    detailsView.setVisibility(View.GONE);
                    arrowIcon.setImageResource(R.drawable.ic_elite_sdk_downarrow);
                    arrowIcon.setImageTintList(
                            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.elite_sdk_black))
                    );
                    return;
                }

                // The other section is closed before opening this one, so this click does not
                // leave both open.
                if (secondDetailsView.getVisibility() == View.VISIBLE) {
                    secondDetailsView.setVisibility(View.GONE);
                    secondArrowIcon.setImageResource(R.drawable.ic_elite_sdk_downarrow);
                    arrowIcon.setImageTintList(
                            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.elite_sdk_black))
                    );
                }

                // Opening always ends with detailsView shown and an up arrow on arrowIcon.
                detailsView.setVisibility(View.VISIBLE);
                arrowIcon.setImageResource(R.drawable.ic_elite_sdk_uparrow);
                arrowIcon.setImageTintList(
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.elite_sdk_black))
                );
                return;
            case 1:
            // Any mode other than 0 takes this path; it mirrors case 0 except that each tint is
            // applied to secondArrowIcon instead of arrowIcon.
            default:
                if (detailsView.getVisibility() == View.VISIBLE) {
                    detailsView.setVisibility(View.GONE);
                    arrowIcon.setImageResource(R.drawable.ic_elite_sdk_downarrow);
                    secondArrowIcon.setImageTintList(
                            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.elite_sdk_black))
                    );
                    return;
                }

                if (secondDetailsView.getVisibility() == View.VISIBLE) {
                    secondDetailsView.setVisibility(View.GONE);
                    secondArrowIcon.setImageResource(R.drawable.ic_elite_sdk_downarrow);
                    secondArrowIcon.setImageTintList(
                            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.elite_sdk_black))
                    );
                }

                detailsView.setVisibility(View.VISIBLE);
                arrowIcon.setImageResource(R.drawable.ic_elite_sdk_uparrow);
                secondArrowIcon.setImageTintList(
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.elite_sdk_black))
                );
        }
    }
}
