/*
 * Shows one product's details and offers either Add to Cart or Go to Cart for it, based on cart
 * state kept in static fields of MerchandiseActivity. onCreateView reads productId from the
 * arguments, starts the detail request handled by ProductDetailsCallback and, when needed, asks
 * CartRequester for the cart. CartRequester reports back through setCartCount or
 * onCartResponseError. The addingToCart flag tells setCartCount whether a result follows an add
 * made from this screen. onResume resets the header, the wish-list checkbox and the buttons each
 * time the screen becomes active.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.models.CartModel;
import com.talletor.merchandise.models.WishlistViewModel;

import java.util.ArrayList;

public class ProductDetailFragment extends Fragment implements CartResponseListener, View.OnClickListener {

    public ProductDetailsBinding binding;
    /**
     * A cart count equal to this makes onCreateView fetch the cart and makes onResume fall back to
     * Add to Cart.
     */
    public static final int NO_CART_COUNT = 0;
    public String productId;
    public Fragment pendingFragment;
    public WishlistViewModel wishlistViewModel;
    /** The names the wish-list callbacks use for this screen's binding, the screen that opened it and the view model. */
    public ProductDetailsBinding productBinding;
    public Fragment parentFragment, listFragment;
    public WishlistViewModel wishlistCallback, wishlistListener;

    /**
     * Manages the visibility of action buttons (Add to Cart / Go to Cart)
     * based on whether the current product is already in the cart.
     */
    public void updateButtonVisibility(String productId) {
        // Looks the id up in the static collection of cart product ids, which is shared across
        // merchandise screens.
        if (MerchandiseActivity.cartProductIds.contains(productId)) {
            // Product already in cart → show "Go to Cart"
            binding.addCartButton.setVisibility(View.GONE);
            binding.gotoCartButton.setVisibility(View.VISIBLE);
        } else {
            // Product not in cart → show "Add to Cart"
            binding.addCartButton.setVisibility(View.VISIBLE);
            binding.gotoCartButton.setVisibility(View.GONE);
        }
    }

    public String title;

    @Override
    public void onCartResponseError(String message) {
        // A failed cart call clears the flag, so a later cart result is not taken as the success
        // of that add.
        addingToCart = false;
    }

    public boolean addingToCart = false;

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.addCartButton.getId()) {
            // Requests need a live activity as context, so the click is ignored once the fragment
            // is detached.
            if (getActivity() == null) return;
            // Set before the request so that the cart result arriving in setCartCount is
            // recognised as the outcome of this add.
            addingToCart = true;
            new CartRequester(getActivity(), this).addToCart(productId);
        } else if (v.getId() == binding.gotoCartButton.getId()) {
            if (getActivity() == null) return;
            MerchandiseActivity merchandiseActivity = (MerchandiseActivity) getActivity();

            // Go to the Shopping Cart screen
            final ShoppingCartFragment cartFragment = new ShoppingCartFragment();
            FragmentManager fragmentManager = merchandiseActivity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.addToBackStack(null);
            // The cart screen is added over this one and put on the back stack, so Back returns to
            // this product.
            fragmentTransaction.add(R.id.fragmentContainer, cartFragment).commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the view using ViewBinding
        binding = ProductDetailsBinding.inflate(inflater, container, false);
        productBinding = binding;
        // Both names hold the enclosing fragment, which is null when this fragment sits directly
        // in the activity.
        parentFragment = listFragment = getParentFragment();

        Bundle bundle = getArguments();

        // With a cart count of zero the cart is fetched; combined with the badge check below, two
        // fetches can start when the screen opens.
        if (MerchandiseActivity.cartCount == NO_CART_COUNT)
            new CartRequester(getActivity(), this).fetchCart(false);

        if (bundle != null) {
            // productId stays null without arguments, and then no detail request is made.
            productId = bundle.getString("productId");
        }

        if (!TextUtils.isEmpty(productId))
            getProductDetails(productId);

        if (getActivity() != null)
            if (((MerchandiseActivity) getActivity()).binding.cartBadge.getVisibility() != View.VISIBLE) {
                if (getActivity() != null)
                    new CartRequester(getActivity(), this).fetchCart(true);
            }


        // Set up click listeners
        binding.addCartButton.setOnClickListener(this);
        binding.gotoCartButton.setOnClickListener(this);

        return binding.getRoot();
    }

    public final ArrayList items = new ArrayList<>();

    private void getProductDetails(String productId) {
        ApiRequest productDetailsReq = new ApiRequest();
        productDetailsReq.setmActivityContext((AppCompatActivity) getActivity());
        productDetailsReq.setBaseUrl(AppConfig.merchandiseApiUrl);
        // The product id goes into the path exactly as given.
        productDetailsReq.setUrl("Products/" + productId);
        productDetailsReq.setHeaders(ModuleIdParams.getMerchandiseParams());
        productDetailsReq.setResponseType(new ProductDetailsToken());
        // call api
        ApiClient.getInstance().get(productDetailsReq, new ProductDetailsCallback(this), false);
        // The shimmer starts once the request has been handed to the client.
        binding.shimmerLayout.startShimmer();
    }

    @Override
    public void setCartCount(CartModel cartModel, boolean error) {
        if (getActivity() != null) {
            // The count is derived from the cart's product list and stored in the static field,
            // where onResume and other screens read it.
            MerchandiseActivity.cartCount = Utils.getMerchandiseProductsCount(cartModel.getCartProducts());
            ((MerchandiseActivity) getActivity()).updateCartCount(MerchandiseActivity.cartCount);

            // The flag is true for a plain cart fetch, which leaves a pending add waiting for its
            // own result.
            if (addingToCart && !error) {
                addingToCart = false;
                Utils.getToastMsg(getContext(), getString(R.string.elite_sdk_add_cart_msg), Toast.LENGTH_SHORT);
                binding.addCartButton.setVisibility(View.GONE);
                binding.gotoCartButton.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Adjust header UI when fragment becomes active
            ((MerchandiseActivity) getActivity()).binding.searchIcon.setVisibility(View.GONE);
            ((MerchandiseActivity) getActivity()).updateCartCount(MerchandiseActivity.cartCount);
            ((MerchandiseActivity) getActivity()).binding.filterIcon.setVisibility(View.VISIBLE);

            if (this.title != null)
                ((MerchandiseActivity) getActivity()).binding.titleText.setText(this.title);

            // ✅ Update cart button visibility as soon as fragment resumes
            if (MerchandiseActivity.cartCount == NO_CART_COUNT && binding.gotoCartButton.getVisibility() == View.VISIBLE) {
                binding.gotoCartButton.setVisibility(View.GONE);
                binding.addCartButton.setVisibility(View.VISIBLE);

            }
        }
                // ✅ Update WishList Checkbox state as soon as fragment resumes
                binding.wishListCheckBox.setChecked(Utils.isMerchandiseWishListed(this.productId));
            // Toggle button visibility again once the product content is shown
        if (binding.nestedScrollView.getVisibility() == View.VISIBLE)
            updateButtonVisibility(this.productId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so this fragment shares one WishlistViewModel with any other
        // fragment that asks the same activity for it, such as the wish-list screen.
        wishlistViewModel = new ViewModelProvider(getActivity()).get(WishlistViewModel.class);
        wishlistCallback = wishlistListener = wishlistViewModel;
        // Observe wishlist updates
        wishlistViewModel.getAddedOrRemovedFromWishlist().observe(getViewLifecycleOwner(), hasChanged -> {
        });
    }
}
