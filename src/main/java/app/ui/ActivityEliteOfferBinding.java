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
 * View binding of R.layout.activity_elite_sdk_elite_offer.
 * Several fields name the same view: the names its callers use for it.
 */
public final class ActivityEliteOfferBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Toolbar mToolbar;

    @NonNull
    public final LinearLayout mainToolbarContent;

    @NonNull
    public final CustomImageView backButton;

    @NonNull
    public final CustomImageView logoImage;

    @NonNull
    public final CustomTextView titleText;

    @NonNull
    public final CustomTextView locationView;

    @NonNull
    public final LinearLayout searchModeView;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final ImageView voiceSearchIcon;

    @NonNull
    public final CustomImageView ivSearch;

    @NonNull
    public final CustomImageView ivExplore;

    @NonNull
    public final CustomImageView filterView;

    @NonNull
    public final CustomImageView cartButton;

    @NonNull
    public final CustomImageView notificationButton;

    @NonNull
    public final CustomImageView toolbarMenu;

    @NonNull
    public final CustomImageView homeButton;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final CustomImageView ivBack;

    @NonNull
    public final CustomImageView toolbarBack;

    @NonNull
    public final CustomTextView toolbarTitle;

    @NonNull
    public final CustomTextView tvTitle;

    @NonNull
    public final CustomImageView logoView;

    @NonNull
    public final CustomImageView toolbarLogo;

    @NonNull
    public final CustomImageView ivLogo;

    @NonNull
    public final CustomImageView toolbarCart;

    @NonNull
    public final CustomImageView ivHome;

    @NonNull
    public final LinearLayout appBar;

    @NonNull
    public final LinearLayout root;

    public ActivityEliteOfferBinding(@NonNull LinearLayout rootView, @NonNull Toolbar mToolbar, @NonNull LinearLayout mainToolbarContent, @NonNull CustomImageView backButton, @NonNull CustomImageView logoImage, @NonNull CustomTextView titleText, @NonNull CustomTextView locationView, @NonNull LinearLayout searchModeView, @NonNull SearchView searchView, @NonNull ImageView voiceSearchIcon, @NonNull CustomImageView ivSearch, @NonNull CustomImageView ivExplore, @NonNull CustomImageView filterView, @NonNull CustomImageView cartButton, @NonNull CustomImageView notificationButton, @NonNull CustomImageView toolbarMenu, @NonNull CustomImageView homeButton, @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.mToolbar = mToolbar;
        this.mainToolbarContent = mainToolbarContent;
        this.backButton = backButton;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.locationView = locationView;
        this.searchModeView = searchModeView;
        this.searchView = searchView;
        this.voiceSearchIcon = voiceSearchIcon;
        this.ivSearch = ivSearch;
        this.ivExplore = ivExplore;
        this.filterView = filterView;
        this.cartButton = cartButton;
        this.notificationButton = notificationButton;
        this.toolbarMenu = toolbarMenu;
        this.homeButton = homeButton;
        this.fragmentContainer = fragmentContainer;
        this.ivBack = backButton;
        this.toolbarBack = backButton;
        this.toolbarTitle = titleText;
        this.tvTitle = titleText;
        this.logoView = logoImage;
        this.toolbarLogo = logoImage;
        this.ivLogo = logoImage;
        this.toolbarCart = cartButton;
        this.ivHome = homeButton;
        this.appBar = mainToolbarContent;
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEliteOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_elite_sdk_elite_offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEliteOfferBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.mToolbar;
            Toolbar mToolbar = ViewBindings.findChildViewById(rootView, id);
            if (mToolbar == null) {
                break missingId;
            }

            id = R.id.mainToolbarContent;
            LinearLayout mainToolbarContent = ViewBindings.findChildViewById(rootView, id);
            if (mainToolbarContent == null) {
                break missingId;
            }

            id = R.id.ivBack;
            CustomImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            CustomImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            CustomTextView locationView = ViewBindings.findChildViewById(rootView, id);
            if (locationView == null) {
                break missingId;
            }

            id = R.id.linLaySearch;
            LinearLayout searchModeView = ViewBindings.findChildViewById(rootView, id);
            if (searchModeView == null) {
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

            id = R.id.ivSearch;
            CustomImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.ivExplore;
            CustomImageView ivExplore = ViewBindings.findChildViewById(rootView, id);
            if (ivExplore == null) {
                break missingId;
            }

            id = R.id.ivFilter;
            CustomImageView filterView = ViewBindings.findChildViewById(rootView, id);
            if (filterView == null) {
                break missingId;
            }

            id = R.id.ivPinnedOffers;
            CustomImageView cartButton = ViewBindings.findChildViewById(rootView, id);
            if (cartButton == null) {
                break missingId;
            }

            id = R.id.ivNotification;
            CustomImageView notificationButton = ViewBindings.findChildViewById(rootView, id);
            if (notificationButton == null) {
                break missingId;
            }

            id = R.id.ivMenu;
            CustomImageView toolbarMenu = ViewBindings.findChildViewById(rootView, id);
            if (toolbarMenu == null) {
                break missingId;
            }

            id = R.id.ivHome;
            CustomImageView homeButton = ViewBindings.findChildViewById(rootView, id);
            if (homeButton == null) {
                break missingId;
            }

            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            return new ActivityEliteOfferBinding((LinearLayout) rootView, mToolbar, mainToolbarContent, backButton, logoImage, titleText, locationView, searchModeView, searchView, voiceSearchIcon, ivSearch, ivExplore, filterView, cartButton, notificationButton, toolbarMenu, homeButton, fragmentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
