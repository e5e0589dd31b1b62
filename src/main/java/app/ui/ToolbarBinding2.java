/*
 * View binding for a layout whose root is a Toolbar holding a back icon, a home icon and a title.
 * bind looks up the three children in a fixed order and builds the binding, or throws a
 * NullPointerException naming the first child it did not find. The root Toolbar is stored twice,
 * as toolbar and as toolbarRoot, and getRoot returns the first.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.customviews.CustomTextView;

public final class ToolbarBinding2 implements ViewBinding {
    /**
     * Holds the root view; bind passes this same Toolbar for toolbarRoot as well.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivHomeIcon;

    @NonNull
    public final Toolbar toolbarRoot;

    @NonNull
    public final CustomTextView tvToolbarTitle;

    public ToolbarBinding2(
            @NonNull final Toolbar rootView,
            @NonNull final ImageView ivBack,
            @NonNull final ImageView ivHomeIcon,
            @NonNull final Toolbar toolbar,
            @NonNull final CustomTextView tvToolbarTitle
    ) {
        // Parameter and field names cross over: rootView fills toolbar, and the toolbar parameter
        // fills toolbarRoot.
        this.toolbar = rootView;
        this.ivBack = ivBack;
        this.ivHomeIcon = ivHomeIcon;
        this.toolbarRoot = toolbar;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    @NonNull
    public static ToolbarBinding2 bind(@NonNull final View rootView) {
        // missingId always holds the ID currently being looked up, so the exception below names the
        // first required child that is missing.
        int missingId = R.id.ivBack;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);

        if (ivBack != null) {
            missingId = R.id.ivHomeIcon;
            ImageView ivHomeIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivHomeIcon);

            if (ivHomeIcon != null) {
                // The root itself is cast, so binding any view that is not a Toolbar throws
                // ClassCastException here.
                Toolbar toolbar = (Toolbar) rootView;
                missingId = R.id.tvToolbarTitle;
                CustomTextView tvToolbarTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.tvToolbarTitle);

                if (tvToolbarTitle != null) {
                    return new ToolbarBinding2((Toolbar) rootView, ivBack, ivHomeIcon, toolbar, tvToolbarTitle);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.toolbar;
    }
}
