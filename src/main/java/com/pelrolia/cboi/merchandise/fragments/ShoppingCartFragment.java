/*
 * Shows the merchandise cart: items, saved-for-later products, an order summary, a delivery
 * address and a terms link, and hands a successful checkout response on to payment. Each onResume
 * asks a CartProductPresenter for the cart, and the presenter reports back through onCartUpdated.
 * That callback refills the shared product lists, refreshes the saved-for-later section and, when
 * the cart has items, posts an address request answered by GetAddress. Adapter callbacks recompute
 * the summary through updateOrderSummary, which also sets totalAmount. GetCheckOut later reads
 * totalAmount, cartProducts, mobileNumber and emailId to build the payment details, so those
 * fields must already be filled when checkout returns.
 */
package com.pelrolia.cboi.merchandise.fragments;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.SessionManager;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.common.fragment.EliteDashboardFragment;
import com.pelrolia.cboi.merchandise.activities.MerchandiseActivity;
import com.pelrolia.cboi.merchandise.adapters.AddressListAdapter;
import com.pelrolia.cboi.merchandise.adapters.CartListAdapter;
import com.pelrolia.cboi.merchandise.adapters.SaveForLaterListAdapter;
import com.pelrolia.cboi.merchandise.commonapi.CartProductPresenter;
import com.pelrolia.cboi.merchandise.models.AddressModel;
import com.pelrolia.cboi.merchandise.models.CartModel;
import com.pelrolia.cboi.merchandise.models.CartProduct;
import com.pelrolia.cboi.merchandise.models.CheckoutResponse;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonArrayModel;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.request.Request;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;
import com.pelrolia.cboi.payment.models.PaymentDetailsModel;

import unnamed.UiHelpers;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCartFragment extends BaseFragment implements CartProductPresenter.CartCountListener, CartListAdapter.UpdateSummaryListener, AddressDetailFragment.AddressChangeListener, AddressListAdapter.AddressClickListener, SaveForLaterListAdapter.SaveForLaterListener, ProductDetailFragment.OnWishListChangeListener {

  @BindView(R2.id.shimmer_product)
  public ShimmerFrameLayout shimmerProduct;
  @BindView(R2.id.con_lay_product)
  public ConstraintLayout conLayProduct;
  @BindView(R2.id.rv_products)
  public RecyclerView rvProducts;
  @BindView(R2.id.tv_offer_price)
  public TextView tvOfferPrice;
  @BindView(R2.id.tv_shipping_price)
  public TextView tvShippingPrice;
  @BindView(R2.id.tv_realPrice)
  public TextView tvRealPrice;
  @BindView(R2.id.btn_checkout)
  public Button btnCheckout;
  @BindView(R2.id.tv_summary)
  public TextView tvSummary;
  @BindView(R2.id.tv_total_price)
  public TextView tvTotalPrice;
  @BindView(R2.id.cv_receipt)
  public CardView cvReceipt;
  @BindView(R2.id.cv_summary)
  public CardView cvSummary;
  @BindView(R2.id.rv_saveForLater)
  public RecyclerView rvSaveForLater;
  @BindView(R2.id.con_lay_saveForLater)
  public ConstraintLayout conLaySaveForLater;
  @BindView(R2.id.txt_saveForLater)
  public TextView txtSaveForLater;
  @BindView(R2.id.shimmer_saveForLater)
  public ShimmerFrameLayout shimmerSaveForLater;
  @BindView(R2.id.shimmer_order_summary)
  public ShimmerFrameLayout shimmerOrderSummary;
  @BindView(R2.id.cb_TnC)
  public CheckBox cbTnC;
  @BindView(R2.id.tv_TnC)
  public TextView tvTnC;
  @BindView(R2.id.ll_TnC)
  public ViewGroup llTnC;
  @BindView(R2.id.ll_filled_address)
  public ViewGroup llFilledAddress;
  @BindView(R2.id.tv_name_value)
  public TextView tvName;
  @BindView(R2.id.tv_address_value)
  public TextView tvAddressValue;
  @BindView(R2.id.tv_phone_value)
  public TextView tvPhoneValue;
  @BindView(R2.id.tv_email_value)
  public TextView tvEmailValue;
  @BindView(R2.id.tv_add_address)
  public TextView tvAddAddress;
  @BindView(R2.id.view_divider)
  public View divider;
  @BindView(R2.id.tv_discountPrice_title)
  public ViewGroup clDiscountPrice;
  @BindView(R2.id.nested_scroll_view)
  public NestedScrollView nestedScrollView;

  /**
   * The adapters built in onCreateView hold these same list objects, so the lists are cleared and
   * refilled in place rather than reassigned, and the adapters then see the new contents.
   */
  public List<CartProduct> cartProducts = new ArrayList<>();
  public ArrayList<CartProduct> saveForLaterProducts = new ArrayList<>();
  public List<AddressModel> addressList = new ArrayList<>();
  /**
   * Sum of finalPrice times quantity, written by updateOrderSummary and read by GetCheckOut as the
   * amount to pay.
   */
  public double totalAmount;
  public CartListAdapter cartListAdapter;
  public SaveForLaterListAdapter saveForLaterAdapter;
  public AddressListAdapter addressListAdapter;
  public AddressModel selectedAddress;
  /**
   * Static, so one value is shared by every instance of this fragment; both address loads reset it
   * to 0.
   */
  public static int selectedAddressIndex;
  public BottomSheetDialog addressBottomSheet;

  /**
   * Filled from the session when the cart loads and overwritten by showAddress when the chosen
   * address has its own contact details; checkout sends these values.
   */
  public String emailId, mobileNumber;

  public ShoppingCartFragment() {
    // Required empty public constructor
  }

  // Click handler for the address sheet's cancel action
  public static void dismissAddressSheet(ShoppingCartFragment fragment, View view) {
    // Assumes addressBottomSheet has already been created, since nothing here assigns it.
    fragment.addressBottomSheet.dismiss();
  }

  @Override
  public void onCartUpdated(CartModel cartModel, boolean isOnCreate) {
    // A null product list, or a fragment no longer attached to an activity, leaves the screen
    // unchanged.
    if (cartModel.getCartProducts() != null && getActivity() != null) {

      if (cartProducts.size() > 0) {
        cartProducts.clear();
      }

      cartProducts.addAll(cartModel.getCartProducts());

      refreshSaveForLaterProducts();

      shimmerProduct.c();
      shimmerProduct.setVisibility(View.GONE);
      shimmerOrderSummary.c();
      shimmerOrderSummary.setVisibility(View.GONE);
      conLayProduct.setVisibility(View.VISIBLE);
      cvSummary.setVisibility(View.VISIBLE);
      btnCheckout.setVisibility(View.VISIBLE);
      llTnC.setVisibility(View.VISIBLE);


      cartListAdapter.notifyDataSetChanged();

      // The shared activity count decides whether the address, contact and terms sections are set
      // up at all.
      MerchandiseActivity.instanceCount = Utils.getMerchandiseProductsCount(cartModel.getCartProducts());

      if (MerchandiseActivity.instanceCount > 0) {

        emailId = SessionManager.getInstance(getActivity()).getApplicationData().getEmailId();
        mobileNumber = SessionManager.getInstance(getActivity()).getApplicationData().getMobileNumber();

        tvEmailValue.setText(Utils.getMaskedEmail(emailId));
        tvPhoneValue.setText(Utils.getMaskedMobileNo(mobileNumber));

        Request request = new Request();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl(ApiConfiguration.URL_USER_DETAILS);
        request.setUrl("Address");
        request.setHeaders(FcmExecutors.n0());
        // The anonymous TypeToken tells the network layer to parse the reply as a list of
        // addresses for GetAddress.
        request.setResponseType(new TypeToken<CommonJsonArrayModel<AddressModel>>() {
        });


        NetworkService.getInstance().postRequest(request, new GetAddress(), true);

        String str = getString(R.string.elite_sdk_merchandise_tnc_txt);
        SpannableString ss = new SpannableString(str);
        ClickableSpan clickableSpan = new ClickableSpan() {
          @Override
          public void onClick(@NonNull View view) {
            Utils.callStaticContentApi(getActivity().getResources().getString(R.string.static_content_merchandise_tnc), getString(R.string.elite_sdk_static_content_short_name),getActivity());
          }
        };

        // The last 18 characters of the text link to the terms page
        ss.setSpan(clickableSpan, str.length() - 18, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvTnC.setText(ss);
        tvTnC.setMovementMethod(LinkMovementMethod.getInstance());

        cvSummary.setVisibility(View.VISIBLE);
        btnCheckout.setVisibility(View.VISIBLE);
        cvReceipt.setVisibility(View.VISIBLE);
        llTnC.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public void onCartError(String error) {

  }

  /**
   * Rebuilds the saved-for-later list from the static wish list, keeping only products whose id
   * matches no cart item; for example, wish list {A, B} and cart {B} leave {A}. Each wish-list
   * entry is checked against every cart entry.
   */
  public final void refreshSaveForLaterProducts() {
    saveForLaterProducts.clear();
    for (CartProduct wishListProduct : EliteDashboardFragment.wishListProducts) {

      boolean isAddedInCart = false;
      for (CartProduct cartProduct : cartProducts) {
        if (wishListProduct.getProduct().getId().equals(cartProduct.getProduct().getId())) {
          isAddedInCart = true;
        }
      }
      if (!isAddedInCart) {
        saveForLaterProducts.add(wishListProduct);
      }
    }

    // An empty result hides both the list and its heading, but the section container is still
    // shown below.
    if (saveForLaterProducts.isEmpty()) {
      rvSaveForLater.setVisibility(View.GONE);
      txtSaveForLater.setVisibility(View.GONE);
    } else {
      rvSaveForLater.setVisibility(View.VISIBLE);
      txtSaveForLater.setVisibility(View.VISIBLE);
    }


    shimmerSaveForLater.c();
    shimmerSaveForLater.setVisibility(View.GONE);
    conLaySaveForLater.setVisibility(View.VISIBLE);

    saveForLaterAdapter.notifyDataSetChanged();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_elite_sdk_shopping_cart, container, false);
    // Binding must happen before the adapters are attached, because rvProducts and rvSaveForLater
    // are injected here.
    ButterKnife.bind(this, view);
    cartListAdapter = new CartListAdapter(getContext(), cartProducts, this);
    rvProducts.setAdapter(cartListAdapter);
    saveForLaterAdapter = new SaveForLaterListAdapter(getActivity(), saveForLaterProducts, this);
    rvSaveForLater.setAdapter(saveForLaterAdapter);
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();

    if (getActivity() != null) {
      // Refetches the cart on every resume, so returning from an address or detail screen redraws
      // the cart through onCartUpdated.
      new CartProductPresenter(getActivity(), this).fetchCart(false);
    }

    // The host must be a MerchandiseActivity, or these casts throw ClassCastException.
    if (getActivity() != null) {
      ((MerchandiseActivity) getActivity()).hideCartBadge();
      ((MerchandiseActivity) getActivity()).hideSearchIcon();
      ((MerchandiseActivity) getActivity()).hideWishlistIcon();
    }
  }

  // Dismisses the address sheet and opens the add-address screen
  private void onAddAddressFromSheet(View view) {
    addressBottomSheet.dismiss();
    addAddress();
  }

  /**
   * Static entry point that lets code holding only the fragment reach the private handler.
   */
  public static void addAddressFromSheet(ShoppingCartFragment fragment, View view) {
    fragment.onAddAddressFromSheet(view);
  }

  /**
   * Resets totalAmount, then sums four quantity-weighted totals. For one line with price 80, MRP
   * 100, net shipping 10 and quantity 2: discount 160, real 200, shipping 20, and saving (200 +
   * 20) − 160 = 60.
   */
  public void updateOrderSummary(List<CartProduct> cartProducts) {
    totalAmount = 0;
    refreshSaveForLaterProducts();
    // An emptied cart hides the summary and checkout controls, then leaves the screen through the
    // activity's back press.
    if (cartProducts.isEmpty()) {
      tvSummary.setVisibility(View.GONE);
      cvSummary.setVisibility(View.GONE);
      btnCheckout.setVisibility(View.GONE);
      cvReceipt.setVisibility(View.GONE);
      llTnC.setVisibility(View.GONE);
      getActivity().onBackPressed();
    } else {

      tvSummary.setVisibility(View.VISIBLE);
      cvSummary.setVisibility(View.VISIBLE);
      btnCheckout.setVisibility(View.VISIBLE);
      cvReceipt.setVisibility(View.VISIBLE);
      llTnC.setVisibility(View.VISIBLE);


      double discountPrice = 0, realPrice = 0, shippingPrice = 0;

      for (int i = 0; i < cartProducts.size(); i++) {
        discountPrice = discountPrice + cartProducts.get(i).getProduct().getPrice() * cartProducts.get(i).getQuantity();
        realPrice = realPrice + cartProducts.get(i).getProduct().getMaxRetailPrice() * cartProducts.get(i).getQuantity();
        shippingPrice = shippingPrice + cartProducts.get(i).getProduct().getNetShippingPrice() * cartProducts.get(i).getQuantity();
        totalAmount = totalAmount + cartProducts.get(i).getProduct().getFinalPrice() * cartProducts.get(i).getQuantity();
      }

      double totalDiscount = (realPrice + shippingPrice) - discountPrice;

      // A shipping total of exactly 0 shows "Free"; any other value is shown after the currency
      // string.
      tvShippingPrice.setText((shippingPrice == 0 ? "Free" : getString(R.string.elite_sdk_Rs) + " " + shippingPrice));

      // The saving row and its divider are hidden only when the saving is exactly 0.0.
      if (totalDiscount == 0) {
        clDiscountPrice.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
      } else {
        clDiscountPrice.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        tvOfferPrice.setText(getString(R.string.elite_sdk_Rs) + " " + totalDiscount);
      }

      tvRealPrice.setText(getString(R.string.elite_sdk_Rs) + " " + realPrice);

      // The shown total comes from finalPrice, not from the MRP, discount and shipping figures
      // above.
      tvTotalPrice.setText(getString(R.string.elite_sdk_Rs) + " " + totalAmount);

    }
  }

  /**
   * Also reached from the address sheet; the new screen receives this fragment as its
   * AddressChangeListener so the result can come back here.
   */
  @OnClick(R2.id.tv_add_address)
  public void addAddress() {
    if (getActivity() != null) {
      AddressDetailFragment fragment = new AddressDetailFragment(this);
      ((MerchandiseActivity) getActivity()).addFragment(fragment, R.id.fragmentContainer, true);
    }
  }

  @Override
  public void onSummaryUpdated() {
    // Called by the cart adapter after an item changes, so the totals follow the shared
    // cartProducts list.
    updateOrderSummary(cartProducts);
  }

  /**
   * Joins the non-empty parts in a fixed order with fixed separators: address1 "A1", address2
   * "A2", state "S", city "C" and pincode "P" give "A1 A2, S, C - P". An empty part is skipped
   * together with its separator.
   */
  public void showAddress(AddressModel address) {

    if (address != null) {

      String finalAddress = "";
      if (!TextUtils.isEmpty(address.getAddress1())) {
        finalAddress = UiHelpers.newBuilderWith(finalAddress).append(address.getAddress1()).append(" ").toString();
      }
      if (!TextUtils.isEmpty(address.getAddress2())) {
        finalAddress = UiHelpers.newBuilderWith(finalAddress).append(address.getAddress2()).append(", ").toString();
      }
      if (!TextUtils.isEmpty(address.getState())) {
        finalAddress = UiHelpers.newBuilderWith(finalAddress).append(address.getState()).append(", ").toString();
      }
      if (!TextUtils.isEmpty(address.getCity())) {
        finalAddress = UiHelpers.newBuilderWith(finalAddress).append(address.getCity()).append(" - ").toString();
      }
      if (!TextUtils.isEmpty(address.getPincode())) {
        finalAddress = UiHelpers.newBuilderWith(finalAddress).append(address.getPincode()).toString();
      }

      tvAddressValue.setText(finalAddress);
      // Name, phone and email are only overwritten when present, so an address without them keeps
      // the values already on screen.
      if (!TextUtils.isEmpty(address.getFullName())) {

        tvName.setText(address.getFullName());
      }
      if (!TextUtils.isEmpty(address.getContactNo())) {
        // Keeps the address contact number in the field so checkout sends it.
        mobileNumber = address.getContactNo();
        tvPhoneValue.setText(Utils.getMaskedMobileNo(mobileNumber));
      }
      if (!TextUtils.isEmpty(address.getEmail())) {
        emailId = address.getEmail();
        tvEmailValue.setText(Utils.getMaskedEmail(emailId));
      }
    }
  }

  /**
   * Copies the given addresses into the existing list, selects the first one and shows it.
   */
  public void setAddressList(List<AddressModel> addressList) {
    llFilledAddress.setVisibility(View.VISIBLE);
    tvAddAddress.setVisibility(View.GONE);
    this.addressList.clear();
    this.addressList.addAll(addressList);
    selectedAddressIndex = 0;

    if (!this.addressList.isEmpty()) {
      selectedAddress = addressList.get(0);
      showAddress(selectedAddress);
    } else {
      // When no address remains, the sheet is dismissed, which needs addressBottomSheet to exist,
      // and the add-address prompt replaces the filled card.
      addressBottomSheet.dismiss();
      selectedAddress = null;
      llFilledAddress.setVisibility(View.GONE);
      tvAddAddress.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Handles the address fetch posted from onCartUpdated; on success with data it selects the first
   * address.
   */
  public class GetAddress implements RetrofitListener {
    @Override
    public void onDataReceived(Object o) {
      CommonJsonArrayModel<AddressModel> commonModel = (CommonJsonArrayModel<AddressModel>) o;
      if (getActivity() == null) {
        return;
      }

      if (commonModel == null) {
        return;
      }
      // A failed or null-data reply leaves the address views as they were.
      if (commonModel.isSuccess()) {
        if (commonModel.getData() != null) {
          if (!commonModel.getData().isEmpty()) {
            cvReceipt.setVisibility(View.VISIBLE);
            llFilledAddress.setVisibility(View.VISIBLE);
            tvAddAddress.setVisibility(View.GONE);
            // Replaces the field with the response's list object, whereas setAddressList copies
            // into the existing list.
            addressList = commonModel.getData();
            selectedAddress = addressList.get(0);
            selectedAddressIndex = 0;
            showAddress(selectedAddress);
          } else {
            llFilledAddress.setVisibility(View.GONE);
            tvAddAddress.setVisibility(View.VISIBLE);
          }
        }
      }

    }

    @Override
    public void onResponse2(CommonJsonObjModel commonJsonObjModel) {
      Utils.getToastMsg(getActivity(), commonJsonObjModel.getMessage(), Toast.LENGTH_SHORT);
    }

    @Override
    public void onError2(RetrofitException e) {
      Utils.getToastMsg(getActivity(), e.getMessage(), Toast.LENGTH_SHORT);
    }
  }

  /**
   * Handles removal of the address at position; position must be a valid index in addressList when
   * the reply arrives.
   */
  public class RemoveAddress implements RetrofitListener {
    public int position;

    public RemoveAddress(int position) {
      this.position = position;
    }

    @Override
    public void onDataReceived(Object o) {
      CommonJsonArrayModel<AddressModel> commonJsonArrayModel = (CommonJsonArrayModel<AddressModel>) o;
      if (getActivity() != null && commonJsonArrayModel != null && commonJsonArrayModel.isSuccess()
              && commonJsonArrayModel.getData() != null) {
        // The local removal and refresh run first, then setAddressList replaces the list contents
        // with the server's returned addresses.
        addressList.remove(position);
        Utils.getToastMsg(getContext(), getString(R.string.elite_sdk_remove_address_msg), Toast.LENGTH_SHORT);

        addressListAdapter.notifyDataSetChanged();

        setAddressList(commonJsonArrayModel.getData());

      } else if (commonJsonArrayModel != null) {
        Utils.getToastMsg(getActivity(), commonJsonArrayModel.getMessage(), Toast.LENGTH_SHORT);
      }
    }

    @Override
    public void onResponse2(CommonJsonObjModel commonJsonObjModel) {
      Utils.getToastMsg(getActivity(), commonJsonObjModel.getMessage(), Toast.LENGTH_SHORT);
    }

    @Override
    public void onError2(RetrofitException e) {
      Utils.getToastMsg(getActivity(), e.getMessage(), Toast.LENGTH_SHORT);
    }
  }

  /**
   * Turns a successful checkout reply into payment details and passes them on together with the
   * activity.
   */
  public class GetCheckOut implements RetrofitListener {
    @Override
    public void onDataReceived(Object o) {
      CommonJsonObjModel<CheckoutResponse> commonModel = (CommonJsonObjModel<CheckoutResponse>) o;
      if (getActivity() == null) {
        return;
      }
      if (commonModel == null) {
        return;
      }
      if (commonModel.isSuccess() && commonModel.getData() != null) {

          // The checkout reply's request id goes into the payment details as their request id.
          String pointBalanceRequestId = commonModel.getData().getRequestId();
          PaymentDetailsModel paymentDetails = new PaymentDetailsModel();
          paymentDetails.setModuleId("825362de-db45-11e7-960e-00155dc90735");
          paymentDetails.setRequestId(pointBalanceRequestId);
          // Missing contact values are sent as empty strings rather than null.
          paymentDetails.setMobileNumber(TextUtils.isEmpty(mobileNumber) ? "" : mobileNumber);
          paymentDetails.setEmailId(TextUtils.isEmpty(emailId) ? "" : emailId);
          // Uses the total from the most recent updateOrderSummary, not a fresh recalculation.
          paymentDetails.setTotalAmount(totalAmount);


          String productNameList = "";

          // Product names are joined with a trailing comma after each name, e.g. "Mug,Cap,".
          for (CartProduct product : cartProducts) {
            productNameList = UiHelpers.newBuilderWith(productNameList).append(product.getProduct().getName()).append(",").toString();
          }
          paymentDetails.setDescription(productNameList);

          FcmExecutors.j(getActivity(), paymentDetails);
      } else {
        // A non-success reply, or one with no data, shows the server message as a toast.
        Utils.getToastMsg(getActivity(), commonModel.getMessage(), Toast.LENGTH_SHORT);
      }
    }

    @Override
    public void onResponse2(CommonJsonObjModel commonJsonObjModel) {
      Utils.getToastMsg(getActivity(), commonJsonObjModel.getMessage(), Toast.LENGTH_SHORT);
    }

    @Override
    public void onError2(RetrofitException e) {
      Utils.getToastMsg(getActivity(), e.getMessage(), Toast.LENGTH_SHORT);
    }
  }
}
