package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.zaltelin.CentralBank.R;

/**
 * View binding of R.layout.activity_elite_sdk_gift_card.
 * Several fields name the same view: the names its callers use for it.
 */
public final class ActivityGiftCardBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Toolbar mToolbar;

    @NonNull
    public final LinearLayout homeHeader;

    @NonNull
    public final CustomImageView backButton;

    @NonNull
    public final CustomTextView titleText;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final CustomImageView toolbarAction;

    @NonNull
    public final FrameLayout cartOverlay;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final CustomImageView searchIcon;

    @NonNull
    public final LinearLayout root;

    public ActivityGiftCardBinding(@NonNull LinearLayout rootView, @NonNull Toolbar mToolbar, @NonNull LinearLayout homeHeader, @NonNull CustomImageView backButton, @NonNull CustomTextView titleText, @NonNull SearchView searchView, @NonNull CustomImageView toolbarAction, @NonNull FrameLayout cartOverlay, @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.mToolbar = mToolbar;
        this.homeHeader = homeHeader;
        this.backButton = backButton;
        this.titleText = titleText;
        this.searchView = searchView;
        this.toolbarAction = toolbarAction;
        this.cartOverlay = cartOverlay;
        this.fragmentContainer = fragmentContainer;
        this.searchIcon = toolbarAction;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGiftCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_elite_sdk_gift_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGiftCardBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.mToolbar;
            Toolbar mToolbar = ViewBindings.findChildViewById(rootView, id);
            if (mToolbar == null) {
                break missingId;
            }

            id = R.id.mainToolbarContent;
            LinearLayout homeHeader = ViewBindings.findChildViewById(rootView, id);
            if (homeHeader == null) {
                break missingId;
            }

            id = R.id.ivBack;
            CustomImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.tvToolbarTitle;
            CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.searchBox;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            CustomImageView toolbarAction = ViewBindings.findChildViewById(rootView, id);
            if (toolbarAction == null) {
                break missingId;
            }

            id = R.id.cartOverlay;
            FrameLayout cartOverlay = ViewBindings.findChildViewById(rootView, id);
            if (cartOverlay == null) {
                break missingId;
            }

            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            return new ActivityGiftCardBinding((LinearLayout) rootView, mToolbar, homeHeader, backButton, titleText, searchView, toolbarAction, cartOverlay, fragmentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
