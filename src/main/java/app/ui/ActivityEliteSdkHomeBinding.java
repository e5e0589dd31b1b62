package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.zaltelin.CentralBank.R;

/**
 * View binding of R.layout.activity_elite_sdk_home, built by EliteHomeActivity from the views it
 * looks up. The screens shown in the activity name the toolbar's views in several ways; each of
 * those names is a field holding the same view.
 */
public final class ActivityEliteSdkHomeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CustomImageView imgHelp;
    @NonNull
    public final CustomImageView imgSearchView;
    @NonNull
    public final CustomImageView imgTransaction;
    @NonNull
    public final CustomImageView ivActionBarLogo;
    @NonNull
    public final CustomImageView ivActionBarLogoShoonya;
    @NonNull
    public final CustomImageView ivBack;
    @NonNull
    public final CustomImageView ivHomeIcon;
    @NonNull
    public final ImageView ivMic;
    @NonNull
    public final CustomImageView ivOverView;
    @NonNull
    public final CustomImageView ivPinnedOffers;
    @NonNull
    public final LinearLayout linLaySearch;
    @NonNull
    public final LinearLayout llPointsView;
    @NonNull
    public final Toolbar mToolbar;
    @NonNull
    public final LinearLayout rlUserProfile;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final ShimmerFrameLayout shimmerPointView;
    @NonNull
    public final CustomTextView tvEarnedPoints;
    @NonNull
    public final CustomTextView tvToolbarTitle;
    @NonNull
    public final CustomTextView txtAvailablePointsLabel;
    /** The app bar, the toolbar's main row and the location line, found in the root. */
    @NonNull
    public final View headerLayout, homeHeader, toolbarLayout, mainToolbarContent;
    @NonNull
    public final CustomTextView locationView, toolbarLocation, subtitleText;

    // Back arrow
    public final CustomImageView backButton, backIcon, toolbarBack;
    // Title
    public final CustomTextView titleText, toolbarTitle, tvTitle, titleHeader, titleLayout;
    // Logo
    public final CustomImageView logoImage, logoView, toolbarLogo, ivLogo, appLogo, homeLogo;
    // Home (log out and close)
    public final CustomImageView homeIcon, ivHome, homeButton;
    // Search icon, search row and voice search
    public final CustomImageView searchIcon, searchButton, ivSearch;
    public final LinearLayout searchLayout, searchModeView, closeButton;
    public final ImageView voiceSearchIcon, micButton;
    // Points
    public final LinearLayout pointsLayout;
    // Profile
    public final LinearLayout profileButton;
    // Help icon, replaced by the options menu
    public final CustomImageView menuButton, toolbarMenu, menuLayout;
    // Transactions icon
    public final CustomImageView notificationButton, notificationIcon, toolbarNotification, actionView;
    // Pinned offers icon
    public final CustomImageView cartButton, cartIcon, cartLayout, cartView, ivCart, toolbarCart;
    // Overview icon
    public final CustomImageView filterButton, filterIcon, filterLayout;
    // Second logo
    public final CustomImageView logoutButton;

    public ActivityEliteSdkHomeBinding(@NonNull ConstraintLayout rootView, @NonNull CustomImageView imgHelp,
                                       @NonNull CustomImageView imgSearchView, @NonNull CustomImageView imgTransaction,
                                       @NonNull CustomImageView ivActionBarLogo, @NonNull CustomImageView ivActionBarLogoShoonya,
                                       @NonNull CustomImageView ivBack, @NonNull CustomImageView ivHomeIcon,
                                       @NonNull ImageView ivMic, @NonNull CustomImageView ivOverView,
                                       @NonNull CustomImageView ivPinnedOffers, @NonNull LinearLayout linLaySearch,
                                       @NonNull LinearLayout llPointsView, @NonNull Toolbar mToolbar,
                                       @NonNull LinearLayout rlUserProfile, @NonNull SearchView searchView,
                                       @NonNull ShimmerFrameLayout shimmerPointView, @NonNull CustomTextView tvEarnedPoints,
                                       @NonNull CustomTextView tvToolbarTitle, @NonNull CustomTextView txtAvailablePointsLabel) {
        this.rootView = rootView;
        this.imgHelp = imgHelp;
        this.imgSearchView = imgSearchView;
        this.imgTransaction = imgTransaction;
        this.ivActionBarLogo = ivActionBarLogo;
        this.ivActionBarLogoShoonya = ivActionBarLogoShoonya;
        this.ivBack = ivBack;
        this.ivHomeIcon = ivHomeIcon;
        this.ivMic = ivMic;
        this.ivOverView = ivOverView;
        this.ivPinnedOffers = ivPinnedOffers;
        this.linLaySearch = linLaySearch;
        this.llPointsView = llPointsView;
        this.mToolbar = mToolbar;
        this.rlUserProfile = rlUserProfile;
        this.searchView = searchView;
        this.shimmerPointView = shimmerPointView;
        this.tvEarnedPoints = tvEarnedPoints;
        this.tvToolbarTitle = tvToolbarTitle;
        this.txtAvailablePointsLabel = txtAvailablePointsLabel;
        this.headerLayout = this.homeHeader = this.toolbarLayout = rootView.findViewById(R.id.appBar);
        this.mainToolbarContent = rootView.findViewById(R.id.lin_lay);
        this.locationView = this.toolbarLocation = this.subtitleText = rootView.findViewById(R.id.tvLocation);
        this.backButton = this.backIcon = this.toolbarBack = ivBack;
        this.titleText = this.toolbarTitle = this.tvTitle = this.titleHeader = this.titleLayout = tvToolbarTitle;
        this.logoImage = this.logoView = this.toolbarLogo = this.ivLogo = this.appLogo = this.homeLogo = ivActionBarLogo;
        this.homeIcon = this.ivHome = this.homeButton = ivHomeIcon;
        this.searchIcon = this.searchButton = this.ivSearch = imgSearchView;
        this.searchLayout = this.searchModeView = this.closeButton = linLaySearch;
        this.voiceSearchIcon = this.micButton = ivMic;
        this.pointsLayout = llPointsView;
        this.profileButton = rlUserProfile;
        this.menuButton = this.toolbarMenu = this.menuLayout = imgHelp;
        this.notificationButton = this.notificationIcon = this.toolbarNotification = this.actionView = imgTransaction;
        this.cartButton = this.cartIcon = this.cartLayout = this.cartView = this.ivCart = this.toolbarCart = ivPinnedOffers;
        this.filterButton = this.filterIcon = this.filterLayout = ivOverView;
        this.logoutButton = ivActionBarLogoShoonya;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
