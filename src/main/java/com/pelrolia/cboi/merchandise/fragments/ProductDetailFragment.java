/*
 * Shows one merchandise product. onCreateView reads the "productId" argument, starts cart fetches
 * and requests the product, and GetProductDetails hands the result to setProductData, which fills
 * the image pager, text, price, points, shipping and discount views and wires the wishlist
 * checkbox. The cart lives in static fields of MerchandiseActivity (instanceCount and
 * selectedItems), which onCartUpdated, onResume and updateCartButtons read and write to choose
 * between the Add-to-cart and Go-to-cart buttons. An Add-to-cart tap sets addToCartPending so that
 * the next non-silent cart update shows a toast and swaps the buttons. Wishlist changes go through
 * an activity-scoped WishlistViewModel, whose observer re-checks the checkbox.
 */
package com.pelrolia.cboi.merchandise.fragments;

import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.customviews.EliteSdkLoopingViewPager;
import com.pelrolia.cboi.common.pageindicatorview.PageIndicatorView;
import com.pelrolia.cboi.merchandise.activities.MerchandiseActivity;
import com.pelrolia.cboi.merchandise.adapters.ItemImageInfiniteAdapter;
import com.pelrolia.cboi.merchandise.commonapi.CartProductPresenter;
import com.pelrolia.cboi.merchandise.commonapi.WishListApiManager;
import com.pelrolia.cboi.merchandise.models.CartModel;
import com.pelrolia.cboi.merchandise.models.ProductDetailsModel;
import com.pelrolia.cboi.merchandise.models.WishlistViewModel;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.request.Request;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;

import java.util.ArrayList;

/**
 * Acts as the CartCountListener for every CartProductPresenter it creates, so cart fetches and
 * adds all report back through onCartUpdated and onCartError; it also passes itself to
 * ItemImageInfiniteAdapter as its ItemImageClickListener.
 */
public class ProductDetailFragment  extends Fragment implements CartProductPresenter.CartCountListener, ItemImageInfiniteAdapter.ItemImageClickListener  {
    @BindView(R2.id.tvItemName)
    public TextView tvItemName;
    @BindView(R2.id.tvItemDetail)
    public TextView tvItemDetail;
    @BindView(R2.id.tvItemPrice)
    public TextView tvItemPrice;
    @BindView(R2.id.divider)
    public View divider;
    @BindView(R2.id.tvItemPoint)
    public TextView tvItemPoint;
    @BindView(R2.id.tvOriginalPrice)
    public TextView tvOriginalPrice;
    @BindView(R2.id.tvDetailLabel)
    public TextView tvDetailLabel;
    @BindView(R2.id.indicatorItemImage)
    public PageIndicatorView indicatorItemImage;
    @BindView(R2.id.tvShippingPrice)
    public TextView tvShippingPrice;
    @BindView(R2.id.shippingLayout)
    public ConstraintLayout shippingLayout;
    @BindView(R2.id.tvProductDiscount)
    public TextView tvProductDiscount;
    @BindView(R2.id.nestedScrollView)
    public NestedScrollView nestedScrollView;
    @BindView(R2.id.shimmerLayout)
    public ShimmerFrameLayout shimmerFrameLayout;
    @BindView(R2.id.btnAddCart)
    public Button btnAddCart;
    @BindView(R2.id.btnGotoCart)
    public Button btnGotoCart;
    @BindView(R2.id.cbWishList)
    public AppCompatCheckBox cbWishList;
    @BindView(R2.id.progressBarWishlist)
    public ProgressBar progressBarWishlist;

    /**
     * Callback for the host, fired after a wishlist add or remove succeeds while the fragment is
     * still attached.
     */
    public interface OnWishListChangeListener {
        void onWishListChanged();
    }

    /**
     * Set only by newInstance and may be null; the wishlist callbacks check for null before
     * calling it.
     */
    public OnWishListChangeListener wishListChangeListener;
    /**
     * Read from the "productId" argument in onCreateView; when no arguments are set it stays null
     * and no details are fetched.
     */
    public String productId;
    public ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Assigned in onViewCreated and shared with other fragments of the same activity.
     */
    public WishlistViewModel wishlistViewModel;
    @BindView(R2.id.vpItemImage)
    public EliteSdkLoopingViewPager vpItemImage;
    /**
     * True from an Add-to-cart tap until a non-silent cart update or a cart error; it decides
     * whether onCartUpdated shows the added toast and swaps the buttons.
     */
    public boolean addToCartPending = false;

    /**
     * Binds the views with ButterKnife before anything touches them, then starts up to two cart
     * fetches and the product request; the product views are filled later by GetProductDetails.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_elite_sdk_product_detail, container, false);
        ButterKnife.bind(this, view);
        Bundle mArgs = getArguments();

        // A static count of zero triggers a cart fetch with false; its result arrives in
        // onCartUpdated, which rewrites the count.
        if (MerchandiseActivity.instanceCount == 0) {
            CartProductPresenter cartProductPresenter = new CartProductPresenter(getActivity(), ProductDetailFragment.this);
            cartProductPresenter.fetchCart(false);
        }

        if (mArgs != null) {
            productId = mArgs.getString("productId");
        }

        // An empty or missing id skips the request, so the details are never filled.
        if (! TextUtils.isEmpty(productId)) {
            fetchProductDetails(productId);
            shimmerFrameLayout.b();
        }

        // The cast requires the host to be MerchandiseActivity, or it throws ClassCastException.
        // When the cart icon is not visible a second fetch runs with true, so a zero count
        // together with a hidden icon sends both fetches.
        boolean isCartOpen =  getActivity() != null && ((MerchandiseActivity) getActivity()).ivMyCart.getVisibility() == View.VISIBLE;
        if (! isCartOpen && getActivity() != null) {
            CartProductPresenter cartProductPresenter = new CartProductPresenter(getActivity(), ProductDetailFragment.this);
            cartProductPresenter.fetchCart(true);
        }

        return view;
    }

    /**
     * Builds the product request and hands it to NetworkService; the reply goes to a new
     * GetProductDetails. For productId "42" the path is "Products/42" under merchandiseBaseUrl.
     */
    private void fetchProductDetails(String productId) {
        Request<CommonJsonObjModel<ProductDetailsModel>> getProductDetails = new Request<>();
        getProductDetails.setmActivityContext((AppCompatActivity) getActivity());
        getProductDetails.setBaseUrl(ApiConfiguration.merchandiseBaseUrl);
        getProductDetails.setUrl("Products/" + productId);
        getProductDetails.setHeaders(FcmExecutors.n0());
        // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson can
        // parse the nested ProductDetailsModel.
        getProductDetails.setResponseType(new TypeToken<CommonJsonObjModel<ProductDetailsModel>>() {
        });

        NetworkService.getInstance().postRequest(getProductDetails, new GetProductDetails(), false);
    }

    /**
     * Receives the product reply. A null body or a detached fragment is ignored. A body whose
     * isSuccess is false, or that has no data, shows its message as a toast. Otherwise the views
     * are filled, the placeholder is hidden and the cart buttons are set.
     */
    public class GetProductDetails implements RetrofitListener<CommonJsonObjModel<ProductDetailsModel>> {
        @Override
        public void onSuccess(CommonJsonObjModel<ProductDetailsModel> commonJsonObjModel) {
            if (commonJsonObjModel != null && getActivity() != null) {
                if (commonJsonObjModel.isSuccess() && commonJsonObjModel.getData() != null) {
                    final ProductDetailsModel itemData = commonJsonObjModel.getData();
                    if (getActivity() != null) {
                        setProductData(itemData);
                    }
                    // Runs after setProductData, so the content becomes visible only once it is
                    // filled.
                    hideShimmer();
                    updateCartButtons(productId);
                } else {
                    Utils.getToastMsg(getContext(), commonJsonObjModel.getMessage(), 0);
                }
            }
        }

        @Override
        public void onResponse2(CommonJsonObjModel objModel) {
            Utils.getToastMsg(getContext(), objModel.getMessage(), 0);
        }

        @Override
        public void onError2(RetrofitException e) {
            Utils.getToastMsg(getContext(), e.getMessage(), 0);
        }
    }

    /**
     * Swaps the placeholder for the content; the now-visible scroll view also tells onResume that
     * the product has loaded.
     */
    private void hideShimmer() {
        shimmerFrameLayout.c();
        shimmerFrameLayout.setVisibility(View.GONE);
        nestedScrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing when the fragment is detached. Each call replaces the checkbox listener,
     * rebuilds the image list and resets every price, shipping and discount view, so it can run
     * again with new data.
     */
    public void setProductData(final ProductDetailsModel itemData) {
        if (getActivity() != null) {
            cbWishList.setOnClickListener(view -> {
                // Hiding the checkbox behind the progress bar blocks further taps while the
                // request runs; both callbacks restore it, but only while the fragment is
                // attached.
                cbWishList.setVisibility(View.GONE);
                progressBarWishlist.setVisibility(View.VISIBLE);
                // Chooses add or remove from the cached wishlist state at tap time, not from the
                // checkbox's checked state.
                if (Utils.isMerchandiseWishListed(itemData.getId())){


                    WishListApiManager wishlistApiManager =  WishListApiManager.create(new WishListApiManager.WishListListener() {
                        @Override
                        public void onWishListLoaded() {
                            if (getActivity() != null) {
                                progressBarWishlist.setVisibility(View.GONE);
                                cbWishList.setVisibility(View.VISIBLE);
                                Utils.getToastMsg(getActivity(), getString(R.string.elite_sdk_text_product_removed_from_wishlist), Toast.LENGTH_SHORT);
                                if (wishListChangeListener != null) {
                                    wishListChangeListener.onWishListChanged();
                                }
                            }

                            // Runs even when the fragment is detached, so other observers of the
                            // shared ViewModel still learn of the change.
                            wishlistViewModel.onAddedOrRemovedFromWishlist(itemData.getId());
                        }

                        @Override
                        public void onWishListError(String error) {
                            Utils.getToastMsg(getActivity(), error, Toast.LENGTH_SHORT);
                            if (getActivity() != null) {
                                progressBarWishlist.setVisibility(View.GONE);
                                cbWishList.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                    // The removal path passes the wishlist entry id, mapped from the product id by
                    // getMerchandiseWishListedId, to fetchWishListItem; its success toast reports
                    // removal.
                    String wishListedProductId = Utils.getMerchandiseWishListedId(itemData.getId());
                    wishlistApiManager.fetchWishListItem(getActivity(), wishListedProductId);

                } else {

                    WishListApiManager wishlistApiManager = WishListApiManager.create(new WishListApiManager.WishListListener() {
                        @Override
                        public void onWishListLoaded() {
                            if (getActivity() != null) {
                                progressBarWishlist.setVisibility(View.GONE);
                                cbWishList.setVisibility(View.VISIBLE);
                                Utils.getToastMsg(getActivity(), getResources().getString(R.string.elite_sdk_text_product_added_to_wishlist), Toast.LENGTH_SHORT);
                                if (wishListChangeListener != null) {
                                    wishListChangeListener.onWishListChanged();
                                }
                            }
                            wishlistViewModel.onAddedOrRemovedFromWishlist(itemData.getId());
                        }

                        @Override
                        public void onWishListError(String error) {
                            Utils.getToastMsg(getActivity(),error,Toast.LENGTH_SHORT);
                            if (getActivity() != null) {
                                progressBarWishlist.setVisibility(View.GONE);
                                cbWishList.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    // The add path sends the product id itself.
                    wishlistApiManager.addToWishList(getActivity(), itemData.getId());
                }
            });

            // Sets the cart buttons from MerchandiseActivity.selectedItems before the prices are
            // filled.
            updateCartButtons(itemData.getId());

            // Only the first image of the first group is taken. imageUrls is cleared first, so each
            // call to setProductData starts from an empty list.
            imageUrls.clear();
            if (itemData.getImages() != null && itemData.getImages().size() > 0 && itemData.getImages().get(0).size() > 0 && !TextUtils.isEmpty(itemData.getImages().get(0).get(0).getPath())) {
                imageUrls.add(itemData.getImages().get(0).get(0).getPath());
            }

            // With no usable image the pager is hidden; with one image the adapter is set without
            // looping.
            if (imageUrls.size() > 0) {
                ItemImageInfiniteAdapter itemImageInfiniteAdapter = new ItemImageInfiniteAdapter(getActivity(), imageUrls, true, this);
                vpItemImage.setAdapter(itemImageInfiniteAdapter);
            } else {
                vpItemImage.setVisibility(View.GONE);
            }

            // Looping and the page indicator are set up only for more than one URL; after that the
            // indicator's selection follows onPageChanged.
            if (imageUrls.size() > 1) {
                vpItemImage.initLooping();
                indicatorItemImage.setVisibility(View.VISIBLE);
                indicatorItemImage.setCount(vpItemImage.getIndicatorCount());
                vpItemImage.setIndicatorPageChangeListener(new EliteSdkLoopingViewPager.IndicatorPageChangeListener() {
                    @Override
                    public void onIndicatorProgress(int selectingPosition, float progress) {
                    }

                    @Override
                    public void onPageChanged(int newIndicatorPosition) {
                        indicatorItemImage.setSelection(newIndicatorPosition);
                    }

                });
            }


            tvItemName.setText(itemData.getName());
            tvDetailLabel.setText("Product Details");
            // setJustificationMode exists only from API 26 (Android O); older devices keep the
            // default alignment.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tvItemDetail.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            }
            tvItemDetail.setText(Utils.fromHtml(itemData.getFullDesc()));
            // Both prices are doubles, so the text shows a decimal, for example "499.0" after the
            // currency string and a space.
            final double amount = itemData.getOfferPrice();
            final double keyAmount = itemData.getMaxRetailPrice();

            tvItemPrice.setText(getString(R.string.elite_sdk_Rs) + " " + amount);
            // A boolean resource decides whether points are shown; when it is false, both the
            // divider and the points text are hidden. Points come from Utils.getPointForAmount,
            // using the rate Utils.getPointRate returns for the fixed id string.
            if (getActivity().getResources().getBoolean(R.bool.elite_sdk_show_points)) {
                tvItemPoint.setText(Utils.getPointForAmount(amount, Utils.getPointRate(getActivity(), "825362de-db45-11e7-960e-00155dc90735")) + " " + getString(R.string.elite_sdk_pts));
            } else {
                divider.setVisibility(View.GONE);
                tvItemPoint.setVisibility(View.GONE);
            }

            // Example: an offer of 499.0 with an MRP of 799.0 shows 799.0 struck through; equal
            // prices, or an offer above MRP, hide it. The strike flag is ORed into the existing
            // paint flags so the other flags stay.
            if (amount < keyAmount) {
                if (tvOriginalPrice.getVisibility() == View.GONE){
                    tvOriginalPrice.setVisibility(View.VISIBLE);
                }
                tvOriginalPrice.setText(getString(R.string.elite_sdk_Rs) + " " + keyAmount);
                tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                tvOriginalPrice.setVisibility(View.GONE);
            }

            double shippingPrice = itemData.getShippingPrice();
            // Any non-zero shipping price, compared exactly as a double, shows the shipping row;
            // 0.0 hides it.
            if (shippingPrice != 0) {
                if (shippingLayout.getVisibility() == View.GONE) {
                    shippingLayout.setVisibility(View.VISIBLE);
                }
                tvShippingPrice.setText(getString(R.string.elite_sdk_Rs) + " "+shippingPrice);
            } else {
                shippingLayout.setVisibility(View.GONE);
            }

            // INVISIBLE rather than GONE keeps the badge's space in the layout. Math.round turns a
            // discount of 12.6 into 13, shown as "13% OFF"; a discount of zero or below hides it.
            if (itemData.getDiscount() > 0) {
                if (tvProductDiscount.getVisibility() == View.INVISIBLE) {
                    tvProductDiscount.setVisibility(View.VISIBLE);
                }
                tvProductDiscount.setText(Math.round(itemData.getDiscount()) + "% OFF");
            } else {
                tvProductDiscount.setVisibility(View.INVISIBLE);
            }
        }


    }

    /**
     * Called through ButterKnife's debounced click. The pending flag is set before the request so
     * onCartUpdated can tell this add from other cart updates; one unit of productId is added.
     */
    @OnClick(R2.id.btnAddCart)
    protected void addToCart(View view) {
        if (getActivity() != null) {
            addToCartPending = true;
            CartProductPresenter cartProductPresenter = new CartProductPresenter(getActivity(), this);
            cartProductPresenter.addToCart(1, productId);
        }
    }

    /**
     * Opens the cart screen in the activity's fragmentContainer through
     * MerchandiseActivity.addFragment.
     */
    @OnClick(R2.id.btnGotoCart)
    protected void gotoCart(View view) {
        if (getActivity() != null) {
            final ShoppingCartFragment shoppingCartFragment = new ShoppingCartFragment();
            ((MerchandiseActivity) getActivity()).addFragment(shoppingCartFragment, R.id.fragmentContainer, true);
        }

    }

    /**
     * Runs on every return to this screen, so the toolbar, badge and buttons reflect cart or
     * wishlist changes made elsewhere.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            ((MerchandiseActivity) getActivity()).hideSearchIcon();
            ((MerchandiseActivity) getActivity()).updateCartBadge(MerchandiseActivity.instanceCount);
            ((MerchandiseActivity) getActivity()).showWishlistIcon();

            String merchandiseToolbarTitle = getString(R.string.elite_sdk_merchandise_title);
            ((MerchandiseActivity) getActivity()).tvToolbarTitle.setText(merchandiseToolbarTitle);

            // If the cart was emptied elsewhere (count zero), a visible Go-to-cart button is
            // swapped back to Add-to-cart.
            if (MerchandiseActivity.instanceCount == 0 && btnGotoCart.getVisibility() == View.VISIBLE) {
                btnGotoCart.setVisibility(View.GONE);
                btnAddCart.setVisibility(View.VISIBLE);
            }

        }
        // Re-syncs the checkbox from the cached wishlist state each time the screen resumes.
        cbWishList.setChecked(Utils.isMerchandiseWishListed(productId));

        // Runs only once the details are loaded; before that, onSuccess sets the buttons itself.
        if (nestedScrollView.getVisibility() == View.VISIBLE) {
            updateCartButtons(productId);
        }
    }


    /**
     * Sets only the listener; the caller must still add a "productId" argument for onCreateView to
     * load a product. The listener is held in a plain field, not in the arguments.
     */
    public static ProductDetailFragment newInstance(OnWishListChangeListener listener) {

        ProductDetailFragment productDetailFragment = new ProductDetailFragment();
        productDetailFragment.wishListChangeListener = listener;
        return productDetailFragment;
    }

    /**
     * Every cart result rewrites the static count and the badge, silent or not; the toast and the
     * button swap happen only for a pending add on a non-silent update.
     */
    @Override
    public void onCartUpdated(CartModel cartModel, boolean isSilentUpdate) {
        if (getActivity() != null) {
            MerchandiseActivity.instanceCount = com.pelrolia.cboi.Utility.Utils.getMerchandiseProductsCount(cartModel.getCartProducts());
            ((MerchandiseActivity) getActivity()).updateCartBadge(MerchandiseActivity.instanceCount);
            if (addToCartPending && !isSilentUpdate) {

                addToCartPending = false;

                // A silent update leaves the pending flag set, shows no toast and leaves the
                // buttons unchanged.
                if (!isSilentUpdate) {
                    Utils.getToastMsg(getContext(), getString(R.string.elite_sdk_add_cart_msg), Toast.LENGTH_SHORT);
                    btnAddCart.setVisibility(View.GONE);
                    btnGotoCart.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Exactly one of the two buttons ends up visible: Go-to-cart when the id is in
     * MerchandiseActivity.selectedItems, otherwise Add-to-cart.
     */
    public final void updateCartButtons(String productId) {
        if (MerchandiseActivity.selectedItems.contains(productId)) {
            btnAddCart.setVisibility(View.GONE);
            btnGotoCart.setVisibility(View.VISIBLE);
        } else {
            btnAddCart.setVisibility(View.VISIBLE);
            btnGotoCart.setVisibility(View.GONE);
        }

    }

    /**
     * Clears the pending add so a later cart update does not report it as added; no message is
     * shown here.
     */
    @Override
    public void onCartError(String error) {
        addToCartPending = false;
    }

    /**
     * The ViewModel comes from the activity, so every fragment of that activity shares the same
     * instance; the observer is tied to the view lifecycle and stops when the view is destroyed.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        wishlistViewModel = new ViewModelProvider(getActivity()).get(WishlistViewModel.class);
        wishlistViewModel.getAddedOrRemovedFromWishlist().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                // The emitted value is a product id String, and the checkbox takes that id's
                // cached wishlisted state.
                String productId = ((String) o);
                cbWishList.setChecked(Utils.isMerchandiseWishListed(productId));
            }
        });
    }
}
