package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * View binding of R.layout.activity_elite_sdk_merchandise.
 * Several fields name the same view: the names its callers use for it.
 */
public final class ActivityMerchandiseBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Toolbar mToolbar;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final CustomImageView backButton;

    @NonNull
    public final CustomTextView toolbarTitle;

    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final ImageView voiceSearchIcon;

    @NonNull
    public final LinearLayout menuLayout;

    @NonNull
    public final CustomImageView primaryAction;

    @NonNull
    public final CustomImageView secondaryAction;

    @NonNull
    public final CustomImageView filterIcon;

    @NonNull
    public final CustomImageView toolbarAction;

    @NonNull
    public final CustomTextView cartBadge;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final LinearLayout homeHeader;

    @NonNull
    public final LinearLayout toolbarLayout;

    @NonNull
    public final CustomTextView titleText;

    @NonNull
    public final CustomTextView titleHeader;

    @NonNull
    public final CustomImageView searchIcon;

    @NonNull
    public final CustomImageView toolbarIconStart;

    @NonNull
    public final CustomImageView toolbarIconFirst;

    @NonNull
    public final CustomImageView toolbarIconEnd;

    @NonNull
    public final CustomImageView toolbarIconSecond;

    @NonNull
    public final CustomImageView headerActionView;

    @NonNull
    public final CustomTextView tvTitle;

    @NonNull
    public final LinearLayout root;

    public ActivityMerchandiseBinding(@NonNull LinearLayout rootView, @NonNull Toolbar mToolbar, @NonNull LinearLayout headerLayout, @NonNull CustomImageView backButton, @NonNull CustomTextView toolbarTitle, @NonNull LinearLayout searchLayout, @NonNull SearchView searchView, @NonNull ImageView voiceSearchIcon, @NonNull LinearLayout menuLayout, @NonNull CustomImageView primaryAction, @NonNull CustomImageView secondaryAction, @NonNull CustomImageView filterIcon, @NonNull CustomImageView toolbarAction, @NonNull CustomTextView cartBadge, @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.mToolbar = mToolbar;
        this.headerLayout = headerLayout;
        this.backButton = backButton;
        this.toolbarTitle = toolbarTitle;
        this.searchLayout = searchLayout;
        this.searchView = searchView;
        this.voiceSearchIcon = voiceSearchIcon;
        this.menuLayout = menuLayout;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.filterIcon = filterIcon;
        this.toolbarAction = toolbarAction;
        this.cartBadge = cartBadge;
        this.fragmentContainer = fragmentContainer;
        this.homeHeader = headerLayout;
        this.toolbarLayout = headerLayout;
        this.titleText = toolbarTitle;
        this.titleHeader = toolbarTitle;
        this.searchIcon = primaryAction;
        this.toolbarIconStart = primaryAction;
        this.toolbarIconFirst = primaryAction;
        this.toolbarIconEnd = secondaryAction;
        this.toolbarIconSecond = secondaryAction;
        this.headerActionView = toolbarAction;
        this.tvTitle = toolbarTitle;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMerchandiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_elite_sdk_merchandise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMerchandiseBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.mToolbar;
            Toolbar mToolbar = ViewBindings.findChildViewById(rootView, id);
            if (mToolbar == null) {
                break missingId;
            }

            id = R.id.mainToolbarContent;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.ivBack;
            CustomImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.tvToolbarTitle;
            CustomTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.linLaySearch;
            LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.searchBox;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.ivMic;
            ImageView voiceSearchIcon = ViewBindings.findChildViewById(rootView, id);
            if (voiceSearchIcon == null) {
                break missingId;
            }

            id = R.id.menuLayout;
            LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
            if (menuLayout == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            CustomImageView primaryAction = ViewBindings.findChildViewById(rootView, id);
            if (primaryAction == null) {
                break missingId;
            }

            id = R.id.ivWishlist;
            CustomImageView secondaryAction = ViewBindings.findChildViewById(rootView, id);
            if (secondaryAction == null) {
                break missingId;
            }

            id = R.id.ivFilter;
            CustomImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
            if (filterIcon == null) {
                break missingId;
            }

            id = R.id.ivMyCart;
            CustomImageView toolbarAction = ViewBindings.findChildViewById(rootView, id);
            if (toolbarAction == null) {
                break missingId;
            }

            id = R.id.tvCartCount;
            CustomTextView cartBadge = ViewBindings.findChildViewById(rootView, id);
            if (cartBadge == null) {
                break missingId;
            }

            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            return new ActivityMerchandiseBinding((LinearLayout) rootView, mToolbar, headerLayout, backButton, toolbarTitle, searchLayout, searchView, voiceSearchIcon, menuLayout, primaryAction, secondaryAction, filterIcon, toolbarAction, cartBadge, fragmentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
