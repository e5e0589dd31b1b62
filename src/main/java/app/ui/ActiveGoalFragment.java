/*
 * Shows the user's current reward goal: the first cart product, its price and point cost, how far
 * the available points go toward it, and actions to redeem, remove, view details or open the goal
 * history. onCreateView inflates and binds the layout, then starts a cart request and a
 * point-balance fetch whose handlers are given this fragment; bindCart fills the goal card from a
 * cart model. onViewCreated observes an activity-scoped MilestoneViewModel, and every tappable
 * view routes to onClick, which acts on the static selectedCart. bindCart, onClick and onResume
 * dereference binding, so they rely on onCreateView having completed.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.activity.EliteHomeActivity;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.model.ApplicationDataManager;
import com.talletor.merchandise.models.CartModel;
import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.rpgoals.models.MilestoneViewModel;

import java.util.ArrayList;

/**
 * Serves as its own click listener, so one onClick handles every goal-card tap by comparing view
 * ids.
 */
public class ActiveGoalFragment extends BaseFragment implements View.OnClickListener {

    public final ArrayList productList;
    public final ArrayList historyList;
    /**
     * Assigned in onCreateView only after every required view is found; until then it is null and
     * any method that touches it would throw.
     */
    public ActiveGoalBinding binding;
    public ProductsAdapter addressAdapter;
    /**
     * Set in onViewCreated to the activity-scoped instance; the same instance is handed to the
     * remove-milestone dialog, so both work on the same goal data.
     */
    public MilestoneViewModel milestoneViewModel;
    /**
     * Static, so it is shared by every instance of this fragment and outlives any one of them.
     * onClick only reads it and uses its first cart product; when it is null or has no products
     * the redeem, remove and detail taps do nothing.
     */
    public static CartModel selectedCart;
    public double pointsValue;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; this one
     * only creates the two empty lists.
     */
    public ActiveGoalFragment() {
        productList = new ArrayList<>();
        historyList = new ArrayList<>();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to container, since the fragment manager attaches the
        // returned root itself.
        View view = inflater.inflate(R.layout.elite_sdk_fragment_r_p_goals, container, false);
        // Binds every required view; the first missing one is reported by its resource name.
        int missingId = R.id.cvActiveGoal;
        CardView cvActiveGoal = (CardView) ViewBindings.findChildViewById(view, R.id.cvActiveGoal);
        if (cvActiveGoal != null) {
            // Each step stores the next ID in missingId before its lookup, so when a lookup
            // returns null the nesting falls through to the throw at the end carrying that view's
            // ID. Example: if cvActiveGoal and divider exist but ivPoints is absent, missingId is
            // R.id.ivPoints when the throw is reached.
            missingId = R.id.divider;
            // divider, ivPoints, tvAchievedPoints, tvEarnMore, tvPointsLabel and tvRedeemNow are
            // only checked for presence; they must exist but are not passed to the binding.
            if (ViewBindings.findChildViewById(view, R.id.divider) != null) {
                missingId = R.id.ivPoints;
                if ((CustomImageView) ViewBindings.findChildViewById(view, R.id.ivPoints) != null) {
                    missingId = R.id.ivProduct;
                    CustomImageView ivProduct = (CustomImageView) ViewBindings.findChildViewById(view, R.id.ivProduct);
                    if (ivProduct != null) {
                        missingId = R.id.mileStoneProductsViewPager;
                        ViewPager2 mileStoneProductsViewPager = (ViewPager2) ViewBindings.findChildViewById(view,
                                R.id.mileStoneProductsViewPager);
                        if (mileStoneProductsViewPager != null) {
                            missingId = R.id.milestoneSeekbar;
                            AppCompatSeekBar milestoneSeekbar = (AppCompatSeekBar) ViewBindings.findChildViewById(view,
                                    R.id.milestoneSeekbar);
                            if (milestoneSeekbar != null) {
                                missingId = R.id.milestoneTabLayout;
                                TabLayout milestoneTabLayout = (TabLayout) ViewBindings.findChildViewById(view,
                                        R.id.milestoneTabLayout);
                                if (milestoneTabLayout != null) {
                                    missingId = R.id.rlEarnMore;
                                    RelativeLayout rlEarnMore = (RelativeLayout) ViewBindings.findChildViewById(view,
                                            R.id.rlEarnMore);
                                    if (rlEarnMore != null) {
                                        missingId = R.id.rlPrice;
                                        RelativeLayout rlPrice = (RelativeLayout) ViewBindings.findChildViewById(view,
                                                R.id.rlPrice);
                                        if (rlPrice != null) {
                                            missingId = R.id.rlRedeemNow;
                                            RelativeLayout rlRedeemNow = (RelativeLayout) ViewBindings.findChildViewById(view,
                                                    R.id.rlRedeemNow);
                                            if (rlRedeemNow != null) {
                                                missingId = R.id.rvInterestedProds;
                                                RecyclerView rvInterestedProds = (RecyclerView) ViewBindings.findChildViewById(view,
                                                        R.id.rvInterestedProds);
                                                if (rvInterestedProds != null) {
                                                    missingId = R.id.shimmerActiveGoal;
                                                    ShimmerFrameLayout shimmerActiveGoal = (ShimmerFrameLayout) ViewBindings.findChildViewById(view,
                                                            R.id.shimmerActiveGoal);
                                                    if (shimmerActiveGoal != null) {
                                                        missingId = R.id.shimmerHighEndProducts;
                                                        ShimmerFrameLayout shimmerHighEndProducts = (ShimmerFrameLayout) ViewBindings.findChildViewById(view,
                                                                R.id.shimmerHighEndProducts);
                                                        if (shimmerHighEndProducts != null) {
                                                            missingId = R.id.shimmerPointBalance;
                                                            ShimmerFrameLayout shimmerPointBalance = (ShimmerFrameLayout) ViewBindings.findChildViewById(view,
                                                                    R.id.shimmerPointBalance);
                                                            if (shimmerPointBalance != null) {
                                                                missingId = R.id.tvAchieved;
                                                                CustomTextView tvAchieved = (CustomTextView) ViewBindings.findChildViewById(view,
                                                                        R.id.tvAchieved);
                                                                if (tvAchieved != null) {
                                                                    missingId = R.id.tvAchievedPoints;
                                                                    if ((CustomTextView) ViewBindings.findChildViewById(view,
                                                                            R.id.tvAchievedPoints) != null) {
                                                                        missingId = R.id.tvAvailablePoints;
                                                                        CustomTextView tvAvailablePoints = (CustomTextView) ViewBindings.findChildViewById(view,
                                                                                R.id.tvAvailablePoints);
                                                                        if (tvAvailablePoints != null) {
                                                                            missingId = R.id.tvEarnMore;
                                                                            if ((CustomTextView) ViewBindings.findChildViewById(view,
                                                                                    R.id.tvEarnMore) != null) {
                                                                                missingId = R.id.tvLableInterestedProduct;
                                                                                CustomTextView tvLableInterestedProduct = (CustomTextView) ViewBindings.findChildViewById(view,
                                                                                        R.id.tvLableInterestedProduct);
                                                                                if (tvLableInterestedProduct != null) {
                                                                                    missingId = R.id.tvMilestoneHistory;
                                                                                    CustomTextView tvMilestoneHistory = (CustomTextView) ViewBindings.findChildViewById(view,
                                                                                            R.id.tvMilestoneHistory);
                                                                                    if (tvMilestoneHistory != null) {
                                                                                        missingId = R.id.tvPointsLabel;
                                                                                        if ((CustomTextView) ViewBindings.findChildViewById(view,
                                                                                                R.id.tvPointsLabel) != null) {
                                                                                            missingId = R.id.tvProdPoints;
                                                                                            CustomTextView tvProdPoints = (CustomTextView) ViewBindings.findChildViewById(view,
                                                                                                    R.id.tvProdPoints);
                                                                                            if (tvProdPoints != null) {
                                                                                                missingId = R.id.tvProductName;
                                                                                                CustomTextView tvProductName = (CustomTextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tvProductName);
                                                                                                if (tvProductName != null) {
                                                                                                    missingId = R.id.tvRedeemNow;
                                                                                                    if ((CustomTextView) ViewBindings.findChildViewById(view,
                                                                                                            R.id.tvRedeemNow) != null) {
                                                                                                        missingId = R.id.tvRemainingPoints;
                                                                                                        CustomTextView tvRemainingPoints = (CustomTextView) ViewBindings.findChildViewById(view,
                                                                                                                R.id.tvRemainingPoints);
                                                                                                        if (tvRemainingPoints != null) {
                                                                                                            missingId = R.id.tvRemoveMilestone;
                                                                                                            CustomTextView tvRemoveMilestone = (CustomTextView) ViewBindings.findChildViewById(view,
                                                                                                                    R.id.tvRemoveMilestone);
                                                                                                            if (tvRemoveMilestone != null) {
                                                                                                                missingId = R.id.tvUserAvailablePoints;
                                                                                                                CustomTextView tvUserAvailablePoints = (CustomTextView) ViewBindings.findChildViewById(view,
                                                                                                                        R.id.tvUserAvailablePoints);
                                                                                                                if (tvUserAvailablePoints != null) {
                                                                                                                    missingId = R.id.tvUserName;
                                                                                                                    CustomTextView tvUserName = (CustomTextView) ViewBindings.findChildViewById(view,
                                                                                                                            R.id.tvUserName);
                                                                                                                    if (tvUserName != null) {
                                                                                                                        missingId = R.id.tvprice;
                                                                                                                        CustomTextView tvprice = (CustomTextView) ViewBindings.findChildViewById(view,
                                                                                                                                R.id.tvprice);
                                                                                                                        if (tvprice != null) {
                                                                                                                            // Reached only when all lookups succeed. The root is
                                                                                                                            // cast to NestedScrollView, so the layout's root
                                                                                                                            // element must be one or a ClassCastException is
                                                                                                                            // thrown here.
                                                                                                                            binding = new ActiveGoalBinding((NestedScrollView) view, cvActiveGoal,
                                                                                                                                    ivProduct, mileStoneProductsViewPager, milestoneSeekbar,
                                                                                                                                    milestoneTabLayout, rlEarnMore, rlPrice, rlRedeemNow,
                                                                                                                                    rvInterestedProds, shimmerActiveGoal, shimmerHighEndProducts,
                                                                                                                                    shimmerPointBalance, tvAchieved, tvAvailablePoints,
                                                                                                                                    tvLableInterestedProduct, tvMilestoneHistory, tvProdPoints,
                                                                                                                                    tvProductName, tvRemainingPoints, tvRemoveMilestone,
                                                                                                                                    tvUserAvailablePoints, tvUserName, tvprice);

                                                                                                                            // rlEarnMore is registered through the local
                                                                                                                            // variable and the rest through the binding; all of
                                                                                                                            // them land in onClick, which tells them apart by
                                                                                                                            // id.
                                                                                                                            rlEarnMore.setOnClickListener(this);
                                                                                                                            binding.tvRemoveMilestone.setOnClickListener(this);
                                                                                                                            binding.rlRedeemNow.setOnClickListener(this);
                                                                                                                            binding.rlPrice.setOnClickListener(this);
                                                                                                                            binding.tvProductName.setOnClickListener(this);
                                                                                                                            binding.ivProduct.setOnClickListener(this);
                                                                                                                            binding.tvMilestoneHistory.setOnClickListener(this);

                                                                                                                            // Requests the cart with a GET on the Cart path of
                                                                                                                            // the mileage API base URL, with module id headers;
                                                                                                                            // CartCallbackHandler receives the result together
                                                                                                                            // with this fragment. The host must be an
                                                                                                                            // AppCompatActivity because getActivity is cast to
                                                                                                                            // one.
                                                                                                                            ApiRequest apiRequest = new ApiRequest();
                                                                                                                            apiRequest.setmActivityContext((AppCompatActivity) getActivity());
                                                                                                                            apiRequest.setBaseUrl(AppConfig.mileageApiUrl);
                                                                                                                            apiRequest.setUrl("Cart");
                                                                                                                            apiRequest.setHeaders(ModuleIdParams.getModuleIdParams());
                                                                                                                            // The response type token tells the client which
                                                                                                                            // type to deserialize the cart reply into.
                                                                                                                            apiRequest.setResponseType(new CartResponseTypeToken2());
                                                                                                                            CartCallbackHandler callback = new CartCallbackHandler(this);
                                                                                                                            ApiClient.getInstance().get(apiRequest, callback, false);
                                                                                                                            // The point-balance shimmer is forced visible only
                                                                                                                            // while the static PointBalanceFetcher.isFirstFetch
                                                                                                                            // flag is set; otherwise it keeps its layout
                                                                                                                            // visibility.
                                                                                                                            if (PointBalanceFetcher.isFirstFetch)
                                                                                                                                binding.shimmerPointBalance.setVisibility(View.VISIBLE);

                                                                                                                            // Started only after binding is assigned, like the
                                                                                                                            // cart request above, so handlers that hold this
                                                                                                                            // fragment find the views already bound.
                                                                                                                            PointBalanceFetcher fetcher = new PointBalanceFetcher(getActivity(), new MilestoneTabsSetup(this), false);
                                                                                                                            fetcher.fetchPointBalance();
                                                                                                                            return binding.rootView;
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns missingId into its
        // package:id/entry name for the exception message, e.g. ending in id/tvprice.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Fills the goal card from the first product of cartModel; a null model or an empty product
     * list hides the card instead. Returns at once when the fragment has no activity, so a
     * response arriving after detach changes nothing.
     */
    public final void bindCart(CartModel cartModel) {
        if (getActivity() == null) {
            return;
        }
        // Loading ends on every attached call, including the empty-cart case, and the seekbar is
        // disabled so it only displays progress and cannot be dragged.
        binding.shimmerActiveGoal.setVisibility(View.GONE);
        binding.milestoneSeekbar.setEnabled(false);
        // Null is tested before getCartProducts is called, so for a non-null model getCartProducts
        // itself must not return null.
        if (cartModel == null || cartModel.getCartProducts().isEmpty()) {
            binding.cvActiveGoal.setVisibility(View.GONE);
        } else {
            binding.cvActiveGoal.setVisibility(View.VISIBLE);
            // Only the first cart product is shown; any further products are ignored.
            binding.tvProductName.setText(cartModel.getCartProducts().get(0).getProduct().getName());
            // Images is a nested list: the path comes from the first entry of the first inner
            // list, so that inner list must be non-empty. With no images the placeholder drawable
            // is set directly, and only while an activity is available.
            if (cartModel.getCartProducts().get(0).getProduct().getImages().size() > 0) {
                binding.ivProduct.loadImageWithPlaceholder(getActivity(), R.drawable.ic_elite_sdk_milestone_place_holder, cartModel.getCartProducts().get(0).getProduct().getImages().get(0).get(0).getPath());
            } else {
                AppCompatImageView productImage = binding.ivProduct;
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    productImage.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_elite_sdk_milestone_place_holder));
                }
            }
            // Price text is the currency string resource, a space and the formatted final price;
            // the point cost below is that price converted by Utils.getPointForAmount.
            binding.tvprice.setText(getActivity().getResources().getString(R.string.elite_sdk_Rs) + " " + Utils.getFormatedNumber(cartModel.getCartProducts().get(0).getProduct().getFinalPrice()));
            binding.tvProdPoints.setText(Utils.getFormatedNumber(Utils.getPointForAmount(getActivity(), cartModel.getCartProducts().get(0).getProduct().getFinalPrice())) + " " + getActivity().getResources().getString(R.string.elite_sdk_pts));
            // Compares the available balance with the goal's point cost. Example: 600 available
            // against a cost of 1,000 gives "You are 400 points away", hides redeem and shows
            // remove. With 1,000 or more available the achieved text shows, redeem appears and
            // remove hides; equality counts as achieved because the test is strictly less.
            if (ApplicationDataManager.getInstance().getApplicationData().getAvailablePoints() < Utils.getPointForAmount(getActivity(), cartModel.getCartProducts().get(0).getProduct().getFinalPrice())) {
                binding.tvRemainingPoints.setText("You are " + Utils.getFormatedNumber(Utils.getPointForAmount(getActivity(), cartModel.getCartProducts().get(0).getProduct().getFinalPrice()) - ApplicationDataManager.getInstance().getApplicationData().getAvailablePoints()) + " points away from your Goal");
                binding.rlRedeemNow.setVisibility(View.GONE);
                binding.tvRemoveMilestone.setVisibility(View.VISIBLE);
            } else {
                binding.tvRemainingPoints.setText(R.string.elite_sdk_txt_achieved_milestone);
                binding.rlRedeemNow.setVisibility(View.VISIBLE);
                binding.tvRemoveMilestone.setVisibility(View.GONE);
            }
            // The percentage stays 0 unless the host is EliteHomeActivity. It is available / cost
            // * 100, formatted with the "##" pattern and parsed as an int, so formatDecimal must
            // return a plain integer string or parseInt throws NumberFormatException. Example: 600
            // of 1,000 gives 60.0, which must come back as "60".
            int value = 0;
            if (getActivity() instanceof EliteHomeActivity) {
                EliteHomeActivity eliteHomeActivity = (EliteHomeActivity) getActivity();
                double availablePoints = ApplicationDataManager.getInstance().getApplicationData().getAvailablePoints();
                double pointsAmountLimit = Utils.getPointForAmount(getActivity(), cartModel.getCartProducts().get(0).getProduct().getFinalPrice());
                value = Integer.parseInt(Utils.formatDecimal(availablePoints / pointsAmountLimit * 100, "##"));
            }
            // Values of 100 or more are capped: 1,500 of 1,000 gives 150, yet the text reads
            // "Achieved: 100%" and the progress is set to 100.
            if (value < 100) {
                binding.tvAchieved.setText("Achieved: " + value + " % of 100%");
                binding.milestoneSeekbar.setProgress(value);
            } else {
                binding.tvAchieved.setText("Achieved: 100%");
                binding.milestoneSeekbar.setProgress(100);
            }
            // tvAvailablePoints receives the goal's point cost, the same figure as tvProdPoints,
            // not the user's balance.
            binding.tvAvailablePoints.setText(Utils.getFormatedNumber(Utils.getPointForAmount(getActivity(), cartModel.getCartProducts().get(0).getProduct().getFinalPrice())) + " " + getActivity().getResources().getString(R.string.elite_sdk_pts));
        }
    }


    /**
     * Dispatches by comparing v's id with each bound view's id in turn, and the first match wins.
     * Goal actions read selectedCart rather than the model last passed to bindCart and do nothing
     * when it is null or has no products.
     */
    @Override
    public final void onClick(View v) {
        if (v.getId() == binding.rlEarnMore.getId()) {
            // Earn-more opens static content identified by two string resources and needs no cart.
            Utils.callStaticContentApi(getString(R.string.elite_sdk_static_content_overview), getString(R.string.elite_sdk_static_content_short_name), getActivity(), null);

        } else if (v.getId() == binding.tvRemoveMilestone.getId()) {
            // Shown only while attached and with a non-empty selectedCart; the dialog receives the
            // same activity-scoped view model this fragment observes.
            if (getActivity() != null && selectedCart != null && selectedCart.getCartProducts().size() > 0) {
                MilestoneDialog removeMilestoneDialog = new MilestoneDialog(milestoneViewModel);
                removeMilestoneDialog.show(getActivity(), null);
            }
        } else if (v.getId() == binding.rlRedeemNow.getId()) {
            if (selectedCart != null && selectedCart.getCartProducts().size() > 0) {
                // Redeem starts the buy-now flow for the first cart product's id.
                Utils.buyNowMerchandiseProduct(getActivity(), selectedCart.getCartProducts().get(0).getProduct().getId());
            }
        } else if (v.getId() == binding.rlPrice.getId()) {
            // Price, name and image taps share one action: fetch the first product's details by
            // id, handing this fragment and the product to ProductSelectionCallback.
            if (selectedCart != null && selectedCart.getCartProducts().size() > 0) {
                SalesProductModel.Products products = selectedCart.getCartProducts().get(0).getProduct();
                MilestoneDetailsSheet productSelectedFrag = new MilestoneDetailsSheet();
                productSelectedFrag.fetchProduct(getActivity(), products.getId(), new ProductSelectionCallback(this,products));
            }
        } else if (v.getId() == binding.tvProductName.getId()) {
            if (selectedCart != null && selectedCart.getCartProducts().size() > 0) {
                SalesProductModel.Products products = selectedCart.getCartProducts().get(0).getProduct();
                MilestoneDetailsSheet productSelectedFrag = new MilestoneDetailsSheet();
                productSelectedFrag.fetchProduct(getActivity(), products.getId(), new ProductSelectionCallback(this,products));
            }
        } else if (v.getId() == binding.ivProduct.getId()) {
            if (selectedCart != null && selectedCart.getCartProducts().size() > 0) {
                SalesProductModel.Products products = selectedCart.getCartProducts().get(0).getProduct();
                MilestoneDetailsSheet productSelectedFrag = new MilestoneDetailsSheet();
                productSelectedFrag.fetchProduct(getActivity(), products.getId(), new ProductSelectionCallback(this,products));
            }
        } else if (v.getId() == binding.tvMilestoneHistory.getId()) {
            // Only an EliteHomeActivity host is handled. The history fragment is added into
            // containerBase rather than replacing what is there, so this fragment stays beneath
            // it, and addToBackStack lets Back remove the history screen and return here.
            if (getActivity() instanceof EliteHomeActivity) {
                EliteHomeActivity eliteHomeActivity = (EliteHomeActivity) getActivity();
                MilestoneHistoryFragment riskFactoryFrag = new MilestoneHistoryFragment();
                FragmentManager fragmentManager = eliteHomeActivity.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.add(R.id.containerBase, riskFactoryFrag).commit();
            }
        }
    }


    /**
     * Runs on every return to the screen, so the title and the "<first name>'s Goal" heading
     * reflect the current application data; binding is already set here because onCreateView has
     * returned.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (getActivity() instanceof EliteHomeActivity) {
            EliteHomeActivity eliteHomeActivity = (EliteHomeActivity) getActivity();
            eliteHomeActivity.setTitleText(getActivity().getResources().getString(R.string.elite_sdk_reward_goal));
        }

        binding.tvUserName.setText(ApplicationDataManager.getInstance().getApplicationData().getFirstName()+"'s Goal");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ViewModelProvider keyed on the activity returns the same MilestoneViewModel to every
        // fragment of that activity; requireActivity throws IllegalStateException when the
        // fragment is detached.
        milestoneViewModel = new ViewModelProvider(requireActivity()).get(MilestoneViewModel.class);
        // Observing with the view lifecycle owner drops the CartObserver when the view is
        // destroyed, so a recreated view registers a fresh observer instead of piling up
        // duplicates.
        milestoneViewModel.getMileStoneViewModel().observe(getViewLifecycleOwner(), new CartObserver(this));
    }
}
