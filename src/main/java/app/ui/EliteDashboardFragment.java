/*
 * Builds and fills the dashboard screen. onCreateView inflates the layout, checks that each
 * required child view exists and wraps them in a CategoriesLayoutBinding. onResume then decides
 * what to load. When a member token is stored and ActivityHolder2.sharedNames is set, it requests
 * each section (cashback offers, e-vouchers, recommended products, popular categories, offers)
 * only while that section is still empty, and shows a shimmer placeholder until the callbacks that
 * were given this fragment fill it. Otherwise onResume either loads an SSL key or validates the
 * SSO token read from the arguments. onClick routes the "view all" labels to each section's
 * activity.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zaltelin.CentralBank.R;
import com.talletor.common.SDKCommonFields;
import com.talletor.common.SessionManager;
import com.talletor.common.activity.EliteHomeActivity;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.egiftcard.activities.GiftCardActivity;
import com.talletor.eliteoffers.activities.EliteOfferActivity;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.models.Group;

import java.util.ArrayList;
import java.util.Collections;

public class EliteDashboardFragment extends BaseFragment implements Refreshable, View.OnClickListener {
  /**
   * Assigned only when every required view is found. onResume, refresh and onClick dereference it,
   * so they depend on onCreateView having returned normally.
   */
  public CategoriesLayoutBinding binding;
  /**
   * Read from the fragment arguments under SDKCommonFields.SSO_TOKEN, and null when no arguments
   * were supplied. It is passed to SsoTokenValidator when the member is not yet logged in.
   */
  public String ssoToken;
  public BannerIndicator hotelSearchBinding;
  /**
   * Holds the popular categories shown. onResume calls loadCategories only while this list is
   * empty, so a filled list is not reloaded on later resumes.
   */
  public final ArrayList categories = new ArrayList<>();
  /**
   * Static, so one list is shared by every instance of this fragment. onResume loads the wish list
   * only while the list is empty.
   */
  public static final ArrayList cachedItems = new ArrayList<>();
  /**
   * Cleared on the first logged-in resume, so the program config is requested once per fragment
   * instance.
   */
  public boolean isFirstLoad = true;
  /**
   * An empty list both triggers a reload of the recommended section on resume and makes its "view
   * all" tap do nothing.
   */
  public final ArrayList recommendedProducts = new ArrayList<>();
  public final ArrayList pendingOffers = new ArrayList<>();

  /**
   * Inflates without attaching to the container; the fragment framework attaches the returned root
   * view itself.
   */
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_elite_dashboard, container, false);
    // every view of the layout is required; the first missing id is reported
    int missingId;
    // Each lookup stores its id in missingId before searching, so a break leaves the id of the
    // view that was not found. Success returns from inside the block, and only a break reaches the
    // throw below it.
    missingViews:
    {
      missingId = R.id.flBanner;
      FrameLayout flBanner = ViewBindings.findChildViewById(view, R.id.flBanner);
      if (flBanner == null) break missingViews;
      missingId = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(view, R.id.horizontalScrollView);
      if (horizontalScrollView == null) break missingViews;
      missingId = R.id.indicator;
      LinearLayout indicator = ViewBindings.findChildViewById(view, R.id.indicator);
      if (indicator == null) break missingViews;
      missingId = R.id.rv_cashback_offers;
      RecyclerView rvCashbackOffers = ViewBindings.findChildViewById(view, R.id.rv_cashback_offers);
      if (rvCashbackOffers == null) break missingViews;
      missingId = R.id.rv_e_voucher;
      RecyclerView rvEVoucher = ViewBindings.findChildViewById(view, R.id.rv_e_voucher);
      if (rvEVoucher == null) break missingViews;
      missingId = R.id.rv_offers;
      RecyclerView rvOffers = ViewBindings.findChildViewById(view, R.id.rv_offers);
      if (rvOffers == null) break missingViews;
      missingId = R.id.rv_popular_categories;
      RecyclerView rvPopularCategories = ViewBindings.findChildViewById(view, R.id.rv_popular_categories);
      if (rvPopularCategories == null) break missingViews;
      missingId = R.id.rv_recommended_products;
      RecyclerView rvRecommendedProducts = ViewBindings.findChildViewById(view, R.id.rv_recommended_products);
      if (rvRecommendedProducts == null) break missingViews;
      missingId = R.id.rv_redemption_options;
      RecyclerView rvRedemptionOptions = ViewBindings.findChildViewById(view, R.id.rv_redemption_options);
      if (rvRedemptionOptions == null) break missingViews;
      missingId = R.id.shimmer_cashback_offers;
      ShimmerFrameLayout shimmerCashbackOffers = ViewBindings.findChildViewById(view, R.id.shimmer_cashback_offers);
      if (shimmerCashbackOffers == null) break missingViews;
      missingId = R.id.shimmer_e_voucher;
      ShimmerFrameLayout shimmerEVoucher = ViewBindings.findChildViewById(view, R.id.shimmer_e_voucher);
      if (shimmerEVoucher == null) break missingViews;
      missingId = R.id.shimmer_offers;
      ShimmerFrameLayout shimmerOffers = ViewBindings.findChildViewById(view, R.id.shimmer_offers);
      if (shimmerOffers == null) break missingViews;
      missingId = R.id.shimmer_popular_categories;
      ShimmerFrameLayout shimmerPopularCategories = ViewBindings.findChildViewById(view, R.id.shimmer_popular_categories);
      if (shimmerPopularCategories == null) break missingViews;
      missingId = R.id.shimmer_recommended_products;
      ShimmerFrameLayout shimmerRecommendedProducts = ViewBindings.findChildViewById(view, R.id.shimmer_recommended_products);
      if (shimmerRecommendedProducts == null) break missingViews;
      // The label text views are only checked for presence. They are not kept, because the binding
      // constructor takes no label fields.
      missingId = R.id.txt_cashback_offers_label;
      if (ViewBindings.<CustomTextView>findChildViewById(view, R.id.txt_cashback_offers_label) == null) break missingViews;
      missingId = R.id.txt_e_voucher_label;
      if (ViewBindings.<CustomTextView>findChildViewById(view, R.id.txt_e_voucher_label) == null) break missingViews;
      missingId = R.id.txt_offers_label;
      if (ViewBindings.<CustomTextView>findChildViewById(view, R.id.txt_offers_label) == null) break missingViews;
      missingId = R.id.txt_popular_categories_label;
      if (ViewBindings.<CustomTextView>findChildViewById(view, R.id.txt_popular_categories_label) == null) break missingViews;
      missingId = R.id.txt_recommended_products_label;
      if (ViewBindings.<CustomTextView>findChildViewById(view, R.id.txt_recommended_products_label) == null) break missingViews;
      missingId = R.id.txt_redeem_label;
      if (ViewBindings.<CustomTextView>findChildViewById(view, R.id.txt_redeem_label) == null) break missingViews;
      missingId = R.id.txt_view_all_cashback_offers;
      CustomTextView txtViewAllCashbackOffers = ViewBindings.findChildViewById(view, R.id.txt_view_all_cashback_offers);
      if (txtViewAllCashbackOffers == null) break missingViews;
      missingId = R.id.txt_view_all_e_voucher;
      CustomTextView txtViewAllEVoucher = ViewBindings.findChildViewById(view, R.id.txt_view_all_e_voucher);
      if (txtViewAllEVoucher == null) break missingViews;
      missingId = R.id.txt_view_all_offers;
      CustomTextView txtViewAllOffers = ViewBindings.findChildViewById(view, R.id.txt_view_all_offers);
      if (txtViewAllOffers == null) break missingViews;
      missingId = R.id.txt_view_all_popular_categories;
      CustomTextView txtViewAllPopularCategories = ViewBindings.findChildViewById(view, R.id.txt_view_all_popular_categories);
      if (txtViewAllPopularCategories == null) break missingViews;
      missingId = R.id.txt_view_all_recommended_products;
      CustomTextView txtViewAllRecommendedProducts = ViewBindings.findChildViewById(view, R.id.txt_view_all_recommended_products);
      if (txtViewAllRecommendedProducts == null) break missingViews;
      missingId = R.id.view_cashback_offers;
      LinearLayout viewCashbackOffers = ViewBindings.findChildViewById(view, R.id.view_cashback_offers);
      if (viewCashbackOffers == null) break missingViews;
      missingId = R.id.view_e_voucher;
      LinearLayout viewEVoucher = ViewBindings.findChildViewById(view, R.id.view_e_voucher);
      if (viewEVoucher == null) break missingViews;
      missingId = R.id.view_offers;
      LinearLayout viewOffers = ViewBindings.findChildViewById(view, R.id.view_offers);
      if (viewOffers == null) break missingViews;
      missingId = R.id.view_popular_categories;
      LinearLayout viewPopularCategories = ViewBindings.findChildViewById(view, R.id.view_popular_categories);
      if (viewPopularCategories == null) break missingViews;
      missingId = R.id.view_recommended_products;
      LinearLayout viewRecommendedProducts = ViewBindings.findChildViewById(view, R.id.view_recommended_products);
      if (viewRecommendedProducts == null) break missingViews;
      missingId = R.id.vpBanner;
      ViewPager2 vpBanner = ViewBindings.findChildViewById(view, R.id.vpBanner);
      if (vpBanner == null) break missingViews;

      // The layout root is cast to NestedScrollView, so the root element of
      // fragment_elite_dashboard must be one or the cast fails.
      binding = new CategoriesLayoutBinding((NestedScrollView) view, flBanner,
              horizontalScrollView, indicator, rvCashbackOffers, rvEVoucher, rvOffers,
              rvPopularCategories, rvRecommendedProducts, rvRedemptionOptions,
              shimmerCashbackOffers, shimmerEVoucher, shimmerOffers, shimmerPopularCategories,
              shimmerRecommendedProducts, txtViewAllCashbackOffers, txtViewAllEVoucher,
              txtViewAllOffers, txtViewAllPopularCategories, txtViewAllRecommendedProducts,
              viewCashbackOffers, viewEVoucher, viewOffers, viewPopularCategories,
              viewRecommendedProducts, vpBanner);
      // The arguments are optional; without them ssoToken stays null.
      if (getArguments() != null) {
        ssoToken = getArguments().getString(SDKCommonFields.SSO_TOKEN);
      }

      // The binder is not kept. Only its construction with the activity and the redemption list is
      // used here.
      new RedemptionListBinder(getActivity(), binding.rvRedemptionOptions);
      // The banner is requested here only if ActivityHolder2.sharedNames is already set when the view is
      // created.
      if (ActivityHolder2.sharedNames != null) {
        loadBanner();
      }

      // All five "view all" labels share this fragment as their listener, and onClick tells them
      // apart by view id.
      binding.txtViewAllOffers.setOnClickListener(this);
      binding.txtViewAllEVoucher.setOnClickListener(this);
      binding.txtViewAllCashbackOffers.setOnClickListener(this);
      binding.txtViewAllRecommendedProducts.setOnClickListener(this);
      binding.txtViewAllPopularCategories.setOnClickListener(this);
      return binding.rootView;
    }
    // Reached only through a break. The resource name turns the numeric id into a readable name
    // for the exception message.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Casts the host to EliteHomeActivity, so this fragment must live in that activity. It shows
    // the logo, points and menu, and hides the title, back button, search, filter and cart.
    if (getActivity() != null) {
      ((EliteHomeActivity) getActivity()).binding.toolbarTitle.setVisibility(View.GONE);
      ((EliteHomeActivity) getActivity()).binding.backButton.setVisibility(View.GONE);
      ((EliteHomeActivity) getActivity()).binding.toolbarLogo.setVisibility(View.VISIBLE);
      ((EliteHomeActivity) getActivity()).binding.pointsLayout.setVisibility(View.VISIBLE);
      ((EliteHomeActivity) getActivity()).binding.searchLayout.setVisibility(View.GONE);
      ((EliteHomeActivity) getActivity()).binding.menuButton.setVisibility(View.VISIBLE);
      ((EliteHomeActivity) getActivity()).binding.filterLayout.setVisibility(View.GONE);
      ((EliteHomeActivity) getActivity()).binding.cartLayout.setVisibility(View.GONE);
    }
    // Redraws the existing recommended rows on every resume, but only once an adapter has been
    // set.
    if (binding.rvRecommendedProducts.getAdapter() != null) {
      binding.rvRecommendedProducts.getAdapter().notifyDataSetChanged();
    }
    // if already logged in
    SharedPrefsManager.initialize2(getActivity());
    // Section loading needs both a stored member_token and loaded sharedNames; if either is
    // missing, the else branch sets those up instead.
    if (SharedPrefsManager.getInstance().preferences.contains("member_token") &&
            ActivityHolder2.sharedNames != null) {
      // The flag is cleared before the fetch, so a failed config request is not retried on later
      // resumes of this instance.
      if (isFirstLoad) {
        isFirstLoad = false;
        new ProgramConfigLoader((AppCompatActivity) getActivity(), new NoOpCallback()).
                fetchProgramConfig();
      }
      // Unlike the section loads, the point balance is fetched again on every logged-in resume.
      new PointBalanceFetcher(getActivity(), new EliteHomeCallback(this), false)
              .fetchPointBalance();

      // Because cachedItems is static, once it holds items no dashboard instance loads the wish
      // list again.
      if (cachedItems.isEmpty()) {
        new WishListManager(new EmptyCallbacks()).loadWishList(getActivity());
      }

      // A section reloads only while its adapter is missing or holds zero items, so loaded data
      // survives later resumes. Until the callback arrives, the shimmer is shown and the list and
      // its "view all" label are hidden.
      if (binding.rvCashbackOffers.getAdapter() == null ||
              binding.rvCashbackOffers.getAdapter().getItemCount() == 0) {
        binding.viewCashbackOffers.setVisibility(View.VISIBLE);
        binding.shimmerCashbackOffers.setVisibility(View.VISIBLE);
        binding.rvCashbackOffers.setVisibility(View.GONE);
        binding.txtViewAllCashbackOffers.setVisibility(View.GONE);
        binding.shimmerCashbackOffers.startShimmer();
        // Requests offers of type "Affiliate", the same type the cashback "view all" passes to
        // EliteOfferActivity. ProductListCallback fills the cashback section.
        new OfferPinManager(new ProductListCallback(this))
                .fetchOffers(getActivity(),
                        null,
                        false,
                        false,
                        false,
                        "Affiliate",
                        1,
                        10,
                        0.0,
                        0.0,
                        null);
      }
      if (binding.rvEVoucher.getAdapter() == null ||
              binding.rvEVoucher.getAdapter().getItemCount() == 0) {
        binding.viewEVoucher.setVisibility(View.VISIBLE);
        binding.shimmerEVoucher.setVisibility(View.VISIBLE);
        binding.rvEVoucher.setVisibility(View.GONE);
        binding.txtViewAllEVoucher.setVisibility(View.GONE);
        binding.shimmerEVoucher.startShimmer();
        // The e-voucher section is filled from gift-card products through ProductListCallback2.
        new GiftCardProductFetcher(getActivity(), new ProductListCallback2(this)).fetchProducts();
      }

      // This section checks the backing list rather than the adapter. It uses the same query
      // string that the recommended "view all" passes to MerchandiseActivity.
      if (recommendedProducts.isEmpty()) {
        binding.viewRecommendedProducts.setVisibility(View.VISIBLE);
        binding.shimmerRecommendedProducts.setVisibility(View.VISIBLE);
        binding.rvRecommendedProducts.setVisibility(View.GONE);
        binding.txtViewAllRecommendedProducts.setVisibility(View.GONE);
        binding.shimmerRecommendedProducts.startShimmer();
        new CategoryFetcher(getActivity(), new ProductsLoadListener(this))
                .fetchUrl("Products?e.IsRecommended=true");
      }

      // loadCategories chooses between the session's cached categories and a network request.
      if (categories.isEmpty()) {
        loadCategories();
      }

      if (binding.rvOffers.getAdapter() == null ||
              binding.rvOffers.getAdapter().getItemCount() == 0) {
        binding.viewOffers.setVisibility(View.VISIBLE);
        binding.shimmerOffers.setVisibility(View.VISIBLE);
        binding.rvOffers.setVisibility(View.GONE);
        binding.txtViewAllOffers.setVisibility(View.GONE);
        binding.shimmerOffers.startShimmer();
        // Differs from the cashback request only in having no offer type and in its fourth and
        // fifth flags being true. OfferCategoriesListener fills the offers section.
        new OfferPinManager(new OfferCategoriesListener(this))
                .fetchOffers(getActivity(),
                        null,
                        false,
                        true,
                        true,
                        null,
                        1,
                        10,
                        0.0,
                        0.0,
                        null);
      }
    } else {
      // Without sharedNames, an SSL key loader is started and RefreshOnDialogListener gets its
      // result. With sharedNames but no member token, the SSO token is validated and
      // HomeScreenLoader gets the result. Neither helper object is kept.
      if (ActivityHolder2.sharedNames == null) {
        new SslKeyLoader(getActivity(), new RefreshOnDialogListener(this));
      } else {
        new SsoTokenValidator((AppCompatActivity) getActivity(),
                ssoToken, new HomeScreenLoader(this))
                .validateToken();
      }

    }
  }

  /**
   * Shows the banner frame and requests the static banner content, which HomeBannersCallback
   * receives. onCreateView calls this only when sharedNames is already set.
   */
  public final void loadBanner() {
    binding.flBanner.setVisibility(View.VISIBLE);
    new StaticContentLoader().loadStaticContent(getActivity(),
            getString(R.string.elite_sdk_static_content_short_name),
            "",
            getString(R.string.elite_sdk_static_content_type_banner),
            false, new HomeBannersCallback(this));
  }

  /**
   * Refills categories from SessionManager on each call. If the session holds none, it shows the
   * shimmer and requests the categories from the merchandise API, and CategoriesCallback handles
   * the reply. Otherwise it sorts them and binds a new PopularCategoryAdapter.
   */
  public final void loadCategories() {
    categories.clear();
    categories.addAll(SessionManager.getInstance(getActivity()).getCategories());
    if (categories.isEmpty()) {
      binding.shimmerPopularCategories.setVisibility(View.VISIBLE);
      binding.rvPopularCategories.setVisibility(View.GONE);
      binding.txtViewAllPopularCategories.setVisibility(View.GONE);
      binding.shimmerPopularCategories.startShimmer();
      ApiRequest request = new ApiRequest();
      request.setmActivityContext(((AppCompatActivity) getActivity()));
      request.setBaseUrl(AppConfig.merchandiseApiUrl);
      request.setUrl("Categories?categoryId= ");
      request.setHeaders(ModuleIdParams.getMerchandiseHeaders());
      request.setResponseType(new GroupListTypeToken());
      ApiClient.getInstance().get(request, new CategoriesCallback(this), false);
    } else {
      binding.viewPopularCategories.setVisibility(View.VISIBLE);
      // Sorts the field in place, so categories keeps the same order the adapter displays.
      Collections.sort(categories, new Group.CategoryComparator());
      PopularCategoryAdapter categoryAdapter = new PopularCategoryAdapter(getActivity(), categories);
      binding.rvPopularCategories.setAdapter(categoryAdapter);
      binding.shimmerPopularCategories.setVisibility(View.GONE);
      binding.rvPopularCategories.setVisibility(View.VISIBLE);
      binding.txtViewAllPopularCategories.setVisibility(View.VISIBLE);
      binding.shimmerPopularCategories.stopShimmer();
      binding.viewPopularCategories.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Unlike onResume, this calls the recommended adapter without a null check, so that adapter must
   * be set before refresh is called.
   */
  @Override
  public final void refresh() {
    binding.rvRecommendedProducts.getAdapter().notifyDataSetChanged();
  }

  @Override
  public final void onClick(View view) {
    if (view.getId() == binding.txtViewAllCashbackOffers.getId()) {
      // Passes an empty offer list together with the title and the "Affiliate" type, so
      // EliteOfferActivity receives no preloaded offers.
      ArrayList offersModel = new ArrayList<>();
      String title = getString(R.string.elite_sdk_affiliate_partners);
      Intent intent = new Intent(getActivity(), EliteOfferActivity.class);
      intent.putParcelableArrayListExtra("offer_list", offersModel);
      intent.putExtra("page_title", title);
      intent.putExtra("offer_type", "Affiliate");
      startActivity(intent);
    } else if (view.getId() == binding.txtViewAllEVoucher.getId()) {
      FragmentActivity activity = getActivity();
      Intent intent = new Intent(activity, GiftCardActivity.class);
      activity.startActivity(intent);
    } else if (view.getId() == binding.txtViewAllRecommendedProducts.getId()) {
      // A tap is ignored while the fragment is detached or while no recommended products have
      // arrived yet.
      if (getActivity() == null) return;
      if (!recommendedProducts.isEmpty()) {
        Intent intent = new Intent(getActivity(), MerchandiseActivity.class);
        intent.putExtra("MERCHANDISE_PRODUCT_TYPE", "Products?e.IsRecommended=true");
        intent.putExtra("page_title", getString(R.string.elite_sdk_recommended_products));
        getActivity().startActivity(intent);
      }

    } else if (view.getId() == binding.txtViewAllPopularCategories.getId()) {
      // Opens MerchandiseActivity with only the isViewMore flag, with no product type or title.
      Intent intent = new Intent(getActivity(), MerchandiseActivity.class);
      intent.putExtra("isViewMore", true);
      getActivity().startActivity(intent);
    } else if (view.getId() == binding.txtViewAllOffers.getId()) {
      Intent intent = new Intent(getActivity(), EliteOfferActivity.class);
      intent.putExtra("isViewMoreOffer", true);
      getActivity().startActivity(intent);
    } else {
      // Any other view id acts only when the host is EliteOfferActivity. It then stacks a
      // recommended-offers list fragment in fragmentContainer.
      if (getActivity() instanceof EliteOfferActivity) {
        EliteOfferActivity offerActivity = (EliteOfferActivity) getActivity();
        EliteOfferListFragment fragment = EliteOfferListFragment
                .newInstance(null,
                        null,
                        null,
                        true,
                        false,
                        null,
                        false,
                        null,
                        getString(R.string.elite_sdk_recommended_offers),
                        20);
        FragmentTransaction transaction = offerActivity.getSupportFragmentManager().beginTransaction();
        // The back-stack entry lets Back remove the added list. Using add rather than replace
        // keeps the current fragment underneath it.
        transaction.addToBackStack(null);
        transaction.add(R.id.fragmentContainer, fragment).commit();
      }

    }
  }
}
