/*
 * Runs the cart screen, which loads the cart each time it resumes. It shows the cart in two lists
 * and a price summary. The user can pick or add a delivery address, and checkout is sent only
 * after several checks pass. onCreateView must run first, because every other method uses the
 * binding and both adapters. setCartCount fills saveForLaterProducts and then calls
 * refreshCartLists, which rebuilds cartProducts. When the cart is not empty it also loads contact
 * details, starts fetchAddresses and builds the terms text. setAddresses fills selectedAddress,
 * and placeOrder and the edit-address click read it.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.SessionManager;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.model.ApplicationDataManager;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.models.AddressModel;
import com.talletor.merchandise.models.CartModel;
import com.talletor.merchandise.models.CartProduct;
import com.talletor.merchandise.models.CheckoutRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for four views, as the cart response listener passed to
 * CartRequester, and as a Refreshable whose refresh only rebuilds the lists.
 */
public class ShoppingCartFragment extends BaseFragment implements CartResponseListener, Refreshable, View.OnClickListener {

    public ShimmerLayoutBinding binding;
    /**
     * Built up by updateCartTotals as the sum of final price times quantity; it is also the amount
     * the points figure is computed from.
     */
    public double totalFinalPrice;
    /**
     * Start from the application data in setCartCount. showAddress replaces each one only when the
     * selected address has a non-empty value, so a missing address field keeps the earlier value.
     */
    public String mobileNumber, email;
    /**
     * Final and changed only in place, because CartAdapter holds this same list instance; it is
     * filled from WishListManager.items by refreshCartLists.
     */
    public final ArrayList<CartProduct> cartProducts = new ArrayList<>();
    public AddressListAdapter addressAdapter;
    public List<AddressModel> addressList = new ArrayList<>();
    public BottomSheetDialog addressDialog;
    /**
     * Static, so the value is shared by every instance of the fragment and outlives the view.
     * setAddresses resets it to 0, and the bottom sheet reads it to choose a scroll position.
     */
    public static int selectedAddressIndex = 0;
    public AddressModel selectedAddress;
    /**
     * Holds the products from the latest cart response. CartAdapter2 is bound to this same
     * instance, so it is refilled in place and never reassigned.
     */
    public final ArrayList<CartProduct> saveForLaterProducts = new ArrayList<>();
    public CartAdapter2 saveForLaterAdapter;
    public CartAdapter cartAdapter;

    public ShoppingCartFragment() { }


    /**
     * Joins only the non-empty parts, each with its own separator. For parts A1, A2, S, C and P
     * the result is "A1 A2, S, C - P"; if A2 is empty it becomes "A1 S, C - P". A null model
     * changes nothing.
     */
    public final void showAddress(AddressModel addressModel) {
        if (addressModel != null) {
            String address = "";

            if (!TextUtils.isEmpty(addressModel.getAddress1())) {
                address += addressModel.getAddress1() + " ";
            }

            if (!TextUtils.isEmpty(addressModel.getAddress2())) {
                address += addressModel.getAddress2() + ", ";
            }

            if (!TextUtils.isEmpty(addressModel.getState())) {
                address += addressModel.getState() + ", ";
            }

            if (!TextUtils.isEmpty(addressModel.getCity())) {
                address += addressModel.getCity() + " - ";
            }

            if (!TextUtils.isEmpty(addressModel.getPincode())) {
                address += addressModel.getPincode();
            }

            binding.subtitleText.setText(address);

            if (!TextUtils.isEmpty(addressModel.getFullName())) {
                binding.totalText.setText(addressModel.getFullName());
            }

            mobileNumber = !TextUtils.isEmpty(addressModel.getContactNo()) ? addressModel.getContactNo()
                    : mobileNumber;

            email = !TextUtils.isEmpty(addressModel.getEmail()) ? addressModel.getEmail()
                    : email;

            // Must run after both contact fields are updated, because it decides divider and field
            // visibility from their combined state.
            updateContactVisibility();
        }
    }

    /**
     * Resets totalFinalPrice first because the loop adds onto the field. It calls refreshCartLists
     * before branching, and the empty branch hands off to showEmptyState.
     */
    public final void updateCartTotals(ArrayList<CartProduct> cartProductsList) {
        totalFinalPrice = 0.00d;
        refreshCartLists();
        if (cartProductsList.isEmpty()) {
            showEmptyState();
        } else {
            binding.countText.setVisibility(View.VISIBLE);
            binding.bottomCard.setVisibility(View.VISIBLE);
            binding.submitButton.setVisibility(View.VISIBLE);
            binding.topCard.setVisibility(View.VISIBLE);
            binding.timeText.setVisibility(View.VISIBLE);
            binding.rightLayout.setVisibility(View.VISIBLE);
            double maxRetailprice = 0.00d;
            double netshippingPrice = 0.00d;
            double priceAfterTaxDiscount = 0.00d;
            // Each price is multiplied by quantity. For one item with MRP 500, shipping 40, price
            // 450 and quantity 2 the sums are 1000, 80 and 900.
            for (int i = 0; i < cartProductsList.size(); i++) {
                priceAfterTaxDiscount += cartProductsList.get(i).getProduct().getPrice() * cartProductsList.get(i).getQuantity();
                maxRetailprice += cartProductsList.get(i).getProduct().getMaxRetailPrice() * cartProductsList.get(i).getQuantity();
                netshippingPrice += cartProductsList.get(i).getProduct().getNetShippingPrice() * cartProductsList.get(i).getQuantity();
                this.totalFinalPrice = totalFinalPrice + cartProductsList.get(i).getProduct().getFinalPrice() * cartProductsList.get(i).getQuantity();
            }
            // Counts shipping as part of the saving. With the sums above the discount is 1000 + 80
            // - 900 = 180, so a non-zero shipping cost raises the discount shown.
            double discountPrice = maxRetailprice + netshippingPrice - priceAfterTaxDiscount;
            // Exact comparison with zero, so only a zero shipping sum shows the word instead of an
            // amount.
            if (netshippingPrice == 0) {
                binding.cityText.setText("Free");
            } else {
                binding.cityText.setText(getString(R.string.elite_sdk_Rs) + " " + Utils.formatDecimalAndRounded(getActivity(), netshippingPrice, "#.##"));
            }

            if (discountPrice == 0) {
                binding.discountLayout.setVisibility(View.GONE);
                binding.topDivider.setVisibility(View.GONE);
            } else {
                binding.discountLayout.setVisibility(View.VISIBLE);
                binding.topDivider.setVisibility(View.VISIBLE);
                binding.discountText.setText(getString(R.string.elite_sdk_Rs) + " " + Utils.formatDecimalAndRounded(getActivity(), discountPrice, "#.##"));
            }

            binding.dateText.setText(getString(R.string.elite_sdk_Rs) + " " + Utils.formatDecimalAndRounded(getActivity(), maxRetailprice, "#.##"));
            binding.statusText.setText(getString(R.string.elite_sdk_Rs) + " " + Utils.formatDecimalAndRounded(getActivity(), this.totalFinalPrice, "#.##"));
            // Converts the final total into points with a point rate looked up by a fixed key. The
            // result is shown in parentheses after the total.
            binding.hintText.setText("(" + Utils.formatDecimalAndRounded(getContext(), Utils.getPointForAmount(this.totalFinalPrice, Utils.getPointRate(getContext(), "825362de-db45-11e7-960e-00155dc90735")), "#.##") + " " + getContext().getString(R.string.elite_sdk_pts) + ")");
        }
    }

    /**
     * Replaces the list contents rather than the list itself, so addressAdapter, which receives
     * addressList, sees the change. The first address becomes the selection. An empty result
     * clears the selection, closes any open picker and shows the add-address prompt in place of
     * the address block.
     */
    public final void setAddresses(List<AddressModel> addressModels) {
        binding.leftLayout.setVisibility(View.VISIBLE);
        binding. titleText.setVisibility(View.GONE);
        addressList.clear();
        addressList.addAll(addressModels);
        selectedAddressIndex = 0;
        if (!addressList.isEmpty()) {
            selectedAddress = addressModels.get(0);
            showAddress(selectedAddress);
        } else {
            if (addressDialog != null) {
                addressDialog.dismiss();
            }
            selectedAddress = null;
            binding.leftLayout.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds the form on top of the current screen and puts it on the back stack, so pressing back
     * returns to the cart. It needs the host to be MerchandiseActivity.
     */
    public final void openAddAddress() {
        if (getActivity() != null) {
            AddAddressFragment fragment = new AddAddressFragment(this);
            FragmentManager manager = ((MerchandiseActivity) getActivity()).getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.addToBackStack(null);
            transaction.add(R.id.fragmentContainer, fragment).commit();
        }
    }

    /**
     * Requests the "Address" endpoint under the merchandise base URL. The response goes to
     * AddressResponseCallback, which is given this fragment.
     */
    public final void fetchAddresses() {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.setmActivityContext((AppCompatActivity) getActivity());
        apiRequest.setBaseUrl(AppConfig.merchandiseApiUrl);
        apiRequest.setUrl("Address");
        apiRequest.setHeaders(ModuleIdParams.getModuleIdParamsF());
        apiRequest.setResponseType(new AddressTypeToken());

        ApiClient.getInstance().get(apiRequest, new AddressResponseCallback(this), true);
    }

    /**
     * Shows masked values only. The divider is hidden when both email and mobile are empty, and
     * each field is shown or hidden on its own.
     */
    public final void updateContactVisibility() {
        if (TextUtils.isEmpty(email) && TextUtils.isEmpty(mobileNumber)) {
            binding.bottomDivider.setVisibility(View.GONE);
            binding.pointsText.setVisibility(View.GONE);
            binding.offerText.setVisibility(View.GONE);
        } else {
            binding.bottomDivider.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(email)) {
                binding.pointsText.setVisibility(View.VISIBLE);
                binding.pointsText.setText(Utils.getMaskedEmail(email));
            } else {
                binding.pointsText.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(mobileNumber)) {
                binding.offerText.setVisibility(View.VISIBLE);
                binding.offerText.setText(Utils.getMaskedMobileNo(mobileNumber));
            } else {
                binding.offerText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Joins the agreement sentence from resources and adds the data-sharing phrase only when the
     * boolean resource is set. The same flag controls that phrase's span further down.
     */
    public final void setupTermsText() {
        String text = getString(R.string.elite_sdk_txt_i_agree_to_the) + " " + getString(R.string.elite_sdk_merchandise_title) + " " + getString(R.string.elite_sdk_txt_booking_policy) + " " + getString(R.string.elite_sdk_txt_and_its) + " " + getString(R.string.elite_sdk_txt_terms_and_condition);

        if (getResources().getBoolean(R.bool.elite_sdk_is_data_sharing_policy)) {
            text = ViewInflater.newConcat(text, " ").append(getString(R.string.elite_sdk_txt_and)).append(" ").append(getString(R.string.elite_sdk_txt_data_sharing_policy)).toString();
        }
        SpannableString spannableString = new SpannableString(text);
        TermsClickSpan bookingPolicy = new TermsClickSpan(this);
        FragmentClickableSpan termsCondition = new FragmentClickableSpan(this);
        DataStorageClickableSpan dataSharingPolicy = new DataStorageClickableSpan(this);

        // Each span covers the first place its phrase appears in the joined text, from that index
        // to the index plus the phrase length. The exclusive flags keep text typed at either edge
        // out of the span.
        int startIndex = spannableString.toString().indexOf(getString(R.string.elite_sdk_txt_booking_policy));
        int endIndex = startIndex + getString(R.string.elite_sdk_txt_booking_policy).length();
        spannableString.setSpan(bookingPolicy, spannableString.toString().indexOf(getString(R.string.elite_sdk_txt_booking_policy)), endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        startIndex = spannableString.toString().indexOf(getString(R.string.elite_sdk_txt_terms_and_condition));
        endIndex = startIndex + getString(R.string.elite_sdk_txt_terms_and_condition).length();

        spannableString.setSpan(termsCondition, spannableString.toString().indexOf(getString(R.string.elite_sdk_txt_terms_and_condition)), endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (getResources().getBoolean(R.bool.elite_sdk_is_data_sharing_policy)) {
            startIndex = spannableString.toString().indexOf(getString(R.string.elite_sdk_txt_data_sharing_policy));
            endIndex = startIndex + getString(R.string.elite_sdk_txt_data_sharing_policy).length();
            spannableString.setSpan(dataSharingPolicy, spannableString.toString().indexOf(getString(R.string.elite_sdk_txt_data_sharing_policy)), endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.ratingText.setText(spannableString);
        Utils.setSpannableTextColour(getContext(),binding.ratingText);
    }

    @Override
    public final void refresh() {
        refreshCartLists();
    }

    /**
     * Three checks run in order: the session cart count must be positive; an address must be
     * selected with non-blank address text on screen; and the terms box must be ticked. Only then
     * is checkout sent, using the same address id for billing and shipping.
     */
    public final void placeOrder() {
        if (SessionManager.getInstance(getActivity()).getCartCount() > 0) {
            if (selectedAddress != null && !TextUtils.isEmpty(binding.subtitleText.getText().toString().trim())) {
                if (binding.termsCheckBox.isChecked()) {
                    CheckoutRequest request = new CheckoutRequest();
                    request.setmActivityContext((AppCompatActivity) getActivity());
                    request.setBillingAddressId(selectedAddress.getId());
                    request.setShippingAddressId(selectedAddress.getId());
                    request.setBaseUrl(AppConfig.merchandiseApiUrl);
                    request.setUrl("Checkout");
                    request.setHeaders(ModuleIdParams.getModuleIdParamsF());
                    request.setResponseType(new CheckoutResponseToken());

                    ApiClient.getInstance().request(request, new CheckoutCallback(this), true);
                } else {
                    // Scrolls to the block that contains the terms checkbox before showing the
                    // toast, so the user can see what to tick.
                    binding.scrollContainer.scrollTo(0, binding.rightLayout.getTop());
                    Utils.getToastMsg(getContext(), getString(R.string.elite_sdk_tnc_agree_txt), Toast.LENGTH_SHORT);
                }
            } else {
                // With no usable address the add form opens straight away, and the toast explains
                // why.
                openAddAddress();
                Utils.getToastMsg(getContext(), getString(R.string.elite_sdk_add_address_msg), Toast.LENGTH_SHORT);
            }
        } else Utils.getToastMsg(getActivity(), getString(R.string.elite_sdk_txt_shopping_Cart_is_empty), Toast.LENGTH_SHORT);
    }

    /**
     * Branches on cartProducts, the list rebuilt by refreshCartLists, not on the list given to
     * updateCartTotals. Only the first branch replaces the whole scroll area with the empty
     * message.
     */
    public final void showEmptyState() {
        if (cartProducts.isEmpty()){
            binding.scrollContainer.setVisibility(View.GONE);
            binding.toolbarInclude.container.setVisibility(View.VISIBLE);
            binding.toolbarInclude.errorMessage.setText(R.string.elite_sdk_txt_shopping_Cart_is_empty);
            binding.toolbarInclude.buttonLayout.setVisibility(View.GONE);
            binding.submitButton.setVisibility(View.GONE);
        }else {
            binding.bodyLayout.setVisibility(View.GONE);
            binding.bottomCard.setVisibility(View.GONE);
            binding.countText.setVisibility(View.GONE);
            binding.topCard.setVisibility(View.GONE);
            binding.timeText.setVisibility(View.GONE);
            binding.rightLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds cartProducts in place and then notifies cartAdapter, so cartAdapter must already
     * exist. For stored ids {1, 2, 3} and fetched ids {2}, the result is {1, 3}. The nested loop
     * compares every pair of items.
     */
    public final void refreshCartLists() {
        boolean isMatched = false;
        cartProducts.clear();
        // Keep only the stored items that are not already in the fetched cart
        for (CartProduct cartProduct : WishListManager.items) {
            for (CartProduct cartProduct2 : saveForLaterProducts) {
                if (cartProduct.getProduct().getId().equals(cartProduct2.getProduct().getId())) {
                    isMatched = true;
                }
            }
            if (!isMatched) {
                cartProducts.add(cartProduct);
            }
            // Reset for each outer item. Without it, one match would drop every stored item after
            // it.
            isMatched = false;
        }

        // Hides the second list and its footer when nothing is left after filtering.
        if (cartProducts.isEmpty()) {
            binding.secondaryList.setVisibility(View.GONE);
            binding.footerText.setVisibility(View.GONE);
        } else {
            binding.secondaryList.setVisibility(View.VISIBLE);
            binding.footerText.setVisibility(View.VISIBLE);
        }

        // The loading placeholder stops here, whether or not any items remain.
        binding.tertiaryShimmer.stopShimmer();
        binding.tertiaryShimmer.setVisibility(View.GONE);
        binding.footerLayout.setVisibility(View.VISIBLE);

        cartAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onCartResponseError(String message) { }

    @Override
    public final void onClick(View v) {

        // Opens the address form prefilled with the selected address, passed as a Parcelable under
        // "addressModel".
        if (v.getId() == binding.priceText.getId()) {

            if (getActivity() != null) {
                AddAddressFragment fragment = new AddAddressFragment(this);
                Bundle bundle = new Bundle();
                // When an email is on screen, it is written into the selected address model itself
                // before that model is passed on.
                if (!TextUtils.isEmpty(binding.pointsText.getText().toString().trim())) {
                    selectedAddress.setEmail(TextUtils.isEmpty(email) ? "" : email);
                }
                bundle.putParcelable("addressModel", selectedAddress);
                fragment.setArguments(bundle);
                FragmentManager manager = ((MerchandiseActivity) getActivity()).getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.addToBackStack(null);
                transaction.add(R.id.fragmentContainer, fragment).commit();
            }

        } else if (v.getId() == binding.taxText.getId()) {
            // With saved addresses, opens a bottom sheet picker. A new adapter is made each time
            // the sheet opens. With none saved, it goes straight to the add form.
            if (addressList.size() > 0) {
                addressDialog = new BottomSheetDialog(getContext());
                View contentView = View.inflate(getContext(), R.layout.fragment_elite_sdk_select_address, null);
                RecyclerView recyclerView = contentView.findViewById(R.id.addressList);
                Button btnNewAdd = contentView.findViewById(R.id.btnNewAdd);
                CustomImageView imageView = contentView.findViewById(R.id.ivClose);
                addressDialog.setContentView(contentView);
                // Applies the screen-recording setting to the dialog window and wraps the window's
                // existing callback. This is done after setContentView and before show.
                Utils.screenRecordingDisable(addressDialog.getWindow(), getContext());
                Window window = addressDialog.getWindow();
                if (window != null) {
                    Window.Callback callback = window.getCallback();
                    window.setCallback(new WindowCallbackWrapper(callback, getActivity()));
                }
                addressDialog.show();
                LinearLayoutManager manager = new LinearLayoutManager(getContext());
                recyclerView.setAdapter(addressAdapter = new AddressListAdapter(addressList, this));
                addressAdapter.notifyDataSetChanged();
                // Scrolls one row above the selection so the selected row is not at the top edge,
                // except at index 0 or the last index. With 5 addresses: index 2 scrolls to 1,
                // index 4 to 4, and index 0 to 0.
                recyclerView.scrollToPosition((selectedAddressIndex - 1) >= 0 && selectedAddressIndex != addressList.size() - 1 ? selectedAddressIndex - 1 : selectedAddressIndex);
                btnNewAdd.setOnClickListener(v1 -> {
                    // Closes the sheet before opening the add form, so the sheet does not stay on
                    // top of the form.
                    addressDialog.dismiss();
                    openAddAddress();
                });

                imageView.setOnClickListener(view -> addressDialog.dismiss());
            } else {
                openAddAddress();
            }
        } else if (v.getId() ==binding.titleText.getId()) {
            openAddAddress();
        } else if (v.getId() == binding.submitButton.getId()) {
            // Checkout needs both masked contact fields to be filled. Otherwise the
            // receipt-details dialog is opened on those two views, with BookingTextListener as its
            // callback.
            if (!TextUtils.isEmpty(binding.pointsText.getText()) && !TextUtils.isEmpty(binding.offerText.getText())) {
                placeOrder();
            } else {
                Utils.openReceiptDetailsDialog(getActivity(),
                        binding.offerText,
                        binding.pointsText,
                        new BookingTextListener(this));
            }
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle icicle) {
        binding = ShimmerLayoutBinding.inflate(inflater, container, false);
        // Tints the terms checkbox with the same color used for the clickable terms links.
        binding.termsCheckBox.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.elite_sdk_spannable_text_color)));
        binding.priceText.setOnClickListener(this);
        binding.taxText.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);

        // The adapters take the fragment's list instances, which is why every later update clears
        // and refills those lists instead of replacing them.
        saveForLaterAdapter = new CartAdapter2(getContext(), saveForLaterProducts, this);
        binding.primaryList.setAdapter(saveForLaterAdapter);

        cartAdapter = new CartAdapter(getActivity(), cartProducts, this);
        binding.secondaryList.setAdapter(cartAdapter);

        return binding.rootLayout;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Loads the cart each time the fragment resumes; the cart result is handled by
            // setCartCount.
            new CartRequester(getActivity(), this).fetchCart(false);
        }
        ((MerchandiseActivity)getActivity()).resetToolbar();
        ((MerchandiseActivity)getActivity()).toolbarBinding.toolbarTitle.setText(getActivity().getResources().getString(R.string.elite_sdk_cart_txt));
        ((MerchandiseActivity)getActivity()).toolbarBinding.primaryAction.setVisibility(View.GONE);
        ((MerchandiseActivity)getActivity()).toolbarBinding.secondaryAction.setVisibility(View.GONE);
    }

    @Override
    public final void setCartCount(CartModel model, boolean isCartFetch) {
        if (model.getCartProducts() != null) {
            if (getActivity() != null) {
                if (saveForLaterProducts.size()>0) {
                    saveForLaterProducts.clear();
                }

                saveForLaterProducts.addAll(model.getCartProducts());
                refreshCartLists();
                // Hides both loading placeholders and shows the list body, summary card and submit
                // button.
                binding.secondaryShimmer.stopShimmer();
                binding.secondaryShimmer.setVisibility(View.GONE);
                binding.primaryShimmer.stopShimmer();
                binding.primaryShimmer.setVisibility(View.GONE);
                binding.bodyLayout.setVisibility(View.VISIBLE);
                binding.bottomCard.setVisibility(View.VISIBLE);
                binding.submitButton.setVisibility(View.VISIBLE);
                binding.rightLayout.setVisibility(View.VISIBLE);
                saveForLaterAdapter.notifyDataSetChanged();
                // Stores the item count in the host activity's static field, and the branch below
                // depends on it.
                MerchandiseActivity.cartCount = Utils.getMerchandiseProductsCount(model.getCartProducts());
                if (MerchandiseActivity.cartCount > 0) {
                    binding.toolbarInclude.container.setVisibility(View.GONE);
                    // Contact details are reloaded from the application data on every cart
                    // response. showAddress may then replace them when the address response
                    // arrives.
                    email = ApplicationDataManager.getInstance().getApplicationData().getEmailId();
                    mobileNumber = ApplicationDataManager.getInstance().getApplicationData().getMobileNumber();
                    updateContactVisibility();
                    // Fetches addresses and builds the terms text only when the cart count is
                    // positive.
                    fetchAddresses();
                    setupTermsText();
                } else {
                    showEmptyState();
                }
            }
        }
    }
}
