/*
 * Shows one offer's details and lets the user pick a quantity and then get or book it.
 * onCreateView binds every required view, reads the offer id, title and optional store list from
 * the arguments, and builds the tappable terms text. It then starts the detail fetch while a
 * shimmer placeholder hides the content; showLoadError undoes that state and leaves the screen.
 * The plus and minus taps keep quantity within 1 to 9 and recompute price and points from
 * offerDetails. The get and book buttons both go through handleRedeemAction, which picks an
 * affiliate dialog, a deal page, the disclaimer sheet or the review fragment.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.eliteoffers.activities.EliteOfferActivity;
import com.talletor.eliteoffers.models.EliteOfferDetails;
import com.talletor.eliteoffers.models.StoreDetailsModel;
import com.talletor.merchandise.activities.MerchandiseActivity;

import java.util.ArrayList;

public class OfferDetailFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Used only as the first index of the store-row loops, so the first row's tag is "0".
     */
    public static final int NO_STORE_INDEX = 0;
    /**
     * Assigned in onCreateView and null before it, so every method that touches binding needs
     * onCreateView to have returned.
     */
    public EliteOfferDetailBinding binding;
    /**
     * Cached host activity; showLoadError uses it for its toast.
     */
    public AppCompatActivity hostActivity;
    /**
     * Both totals stay 0.0 until updatePriceDisplay runs; openRedeemFragment hands them to the
     * review screen as they are.
     */
    public double totalPoints;
    public double totalPrice;
    /**
     * onClick keeps this between 1 and 9 inclusive; it starts at 1 so the minus button does
     * nothing at first.
     */
    public int quantity = 1;
    public EliteOfferDetails offerDetails;
    public String offerId;
    public String offerTitle;
    /**
     * Final list that is refilled rather than replaced: onCreateView clears it before adding the
     * stores from the arguments, so a second onCreateView does not duplicate them.
     */
    public final ArrayList<StoreDetailsModel> storeList = new ArrayList<>();
    /**
     * An empty or null value and any type other than "Affiliate" or "Deal" lead to the same
     * get/book handling in handleRedeemAction.
     */
    public String storeOfferType = "";

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_elite_sdk_offers_detail, container, false);
        // Holds the id being checked; after a break it still names the missing view, which the
        // exception message reports.
        int id;
        // Every required view has to be present; the first missing one ends in the exception below
        missingId:
        {
            id = R.id.btn_book_offer;
            CustomButton btnBookOffer = ViewBindings.findChildViewById(view, id);
            if (btnBookOffer == null) break missingId;
            id = R.id.btn_get_offer;
            CustomButton btnGetOffer = ViewBindings.findChildViewById(view, id);
            if (btnGetOffer == null) break missingId;
            id = R.id.check_terms_cond;
            AppCompatCheckBox checkTermsCond = ViewBindings.findChildViewById(view, id);
            if (checkTermsCond == null) break missingId;
            id = R.id.con_lay_about;
            ConstraintLayout conLayAbout = ViewBindings.findChildViewById(view, id);
            if (conLayAbout == null) break missingId;
            id = R.id.con_lay_steps_to_redeem;
            ConstraintLayout conLayStepsToRedeem = ViewBindings.findChildViewById(view, id);
            if (conLayStepsToRedeem == null) break missingId;
            id = R.id.con_lay_tnc;
            ConstraintLayout conLayTnc = ViewBindings.findChildViewById(view, id);
            if (conLayTnc == null) break missingId;
            id = R.id.copyIcon;
            ImageView copyIcon = ViewBindings.findChildViewById(view, id);
            if (copyIcon == null) break missingId;
            id = R.id.iv_about;
            CustomImageView ivAbout = ViewBindings.findChildViewById(view, id);
            if (ivAbout == null) break missingId;
            id = R.id.ivMinus;
            CustomImageView ivMinus = ViewBindings.findChildViewById(view, id);
            if (ivMinus == null) break missingId;
            id = R.id.ivOfferLogo;
            CustomImageView ivOfferLogo = ViewBindings.findChildViewById(view, id);
            if (ivOfferLogo == null) break missingId;
            id = R.id.ivPlus;
            CustomImageView ivPlus = ViewBindings.findChildViewById(view, id);
            if (ivPlus == null) break missingId;
            id = R.id.iv_steps_to_redeem;
            CustomImageView ivStepsToRedeem = ViewBindings.findChildViewById(view, id);
            if (ivStepsToRedeem == null) break missingId;
            id = R.id.iv_tnc;
            CustomImageView ivTnc = ViewBindings.findChildViewById(view, id);
            if (ivTnc == null) break missingId;
            id = R.id.layout_scrollview;
            NestedScrollView layoutScrollview = ViewBindings.findChildViewById(view, id);
            if (layoutScrollview == null) break missingId;
            id = R.id.linLayAmount;
            LinearLayout linLayAmount = ViewBindings.findChildViewById(view, id);
            if (linLayAmount == null) break missingId;
            id = R.id.linLayPromoCode;
            LinearLayout linLayPromoCode = ViewBindings.findChildViewById(view, id);
            if (linLayPromoCode == null) break missingId;
            // This view and several others below are only checked for presence and are not passed
            // into the binding.
            id = R.id.linLayRupee;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.llQuantity;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.llStoreDetails;
            LinearLayout llStoreDetails = ViewBindings.findChildViewById(view, id);
            if (llStoreDetails == null) break missingId;
            id = R.id.llStores;
            LinearLayout llStores = ViewBindings.findChildViewById(view, id);
            if (llStores == null) break missingId;
            id = R.id.llTermLayout;
            LinearLayout llTermLayout = ViewBindings.findChildViewById(view, id);
            if (llTermLayout == null) break missingId;
            id = R.id.relLayBtn;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(view, id);
            if (shimmerLayout == null) break missingId;
            id = R.id.tvAmount;
            CustomTextView tvAmount = ViewBindings.findChildViewById(view, id);
            if (tvAmount == null) break missingId;
            id = R.id.tvAvailableStores;
            CustomTextView tvAvailableStores = ViewBindings.findChildViewById(view, id);
            if (tvAvailableStores == null) break missingId;
            id = R.id.tvOfferTag;
            CustomTextView tvOfferTag = ViewBindings.findChildViewById(view, id);
            if (tvOfferTag == null) break missingId;
            id = R.id.tvPoints;
            CustomTextView tvPoints = ViewBindings.findChildViewById(view, id);
            if (tvPoints == null) break missingId;
            id = R.id.tvQuantity;
            CustomTextView tvQuantity = ViewBindings.findChildViewById(view, id);
            if (tvQuantity == null) break missingId;
            id = R.id.tv_tnc;
            CustomTextView tvTnc = ViewBindings.findChildViewById(view, id);
            if (tvTnc == null) break missingId;
            id = R.id.tvViewMoreStores;
            CustomTextView tvViewMoreStores = ViewBindings.findChildViewById(view, id);
            if (tvViewMoreStores == null) break missingId;
            id = R.id.txt_about;
            CustomTextView txtAbout = ViewBindings.findChildViewById(view, id);
            if (txtAbout == null) break missingId;
            id = R.id.txt_about_detail;
            CustomTextView txtAboutDetail = ViewBindings.findChildViewById(view, id);
            if (txtAboutDetail == null) break missingId;
            id = R.id.txt_about_offer;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.txt_about_offer_detail;
            CustomTextView txtAboutOfferDetail = ViewBindings.findChildViewById(view, id);
            if (txtAboutOfferDetail == null) break missingId;
            id = R.id.txt_offer_valid;
            CustomTextView txtOfferValid = ViewBindings.findChildViewById(view, id);
            if (txtOfferValid == null) break missingId;
            id = R.id.txt_product_code;
            CustomTextView txtProductCode = ViewBindings.findChildViewById(view, id);
            if (txtProductCode == null) break missingId;
            id = R.id.txt_product_name;
            CustomTextView txtProductName = ViewBindings.findChildViewById(view, id);
            if (txtProductName == null) break missingId;
            id = R.id.txt_product_offer;
            CustomTextView txtProductOffer = ViewBindings.findChildViewById(view, id);
            if (txtProductOffer == null) break missingId;
            id = R.id.txt_steps_to_redeem;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.txt_steps_to_redeem_detail;
            CustomTextView txtStepsToRedeemDetail = ViewBindings.findChildViewById(view, id);
            if (txtStepsToRedeemDetail == null) break missingId;
            id = R.id.txt_tnc;
            if (ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.txt_tnc_detail;
            CustomTextView txtTncDetail = ViewBindings.findChildViewById(view, id);
            if (txtTncDetail == null) break missingId;

            // The cast requires the layout's root to be a ConstraintLayout; that root is what
            // onCreateView returns.
            binding = new EliteOfferDetailBinding((ConstraintLayout) view, btnBookOffer, btnGetOffer, checkTermsCond,
                    conLayAbout, conLayStepsToRedeem, conLayTnc, copyIcon, ivAbout, ivMinus, ivOfferLogo, ivPlus,
                    ivStepsToRedeem, ivTnc, layoutScrollview, linLayAmount, linLayPromoCode, llStoreDetails, llStores,
                    llTermLayout, shimmerLayout, tvAmount, tvAvailableStores, tvOfferTag, tvPoints, tvQuantity, tvTnc,
                    tvViewMoreStores, txtAbout, txtAboutDetail, txtAboutOfferDetail, txtOfferValid, txtProductCode,
                    txtProductName, txtProductOffer, txtStepsToRedeemDetail, txtTncDetail);

            // These eight views share this fragment's onClick, which tells them apart by comparing
            // view ids.
            binding.ivMinus.setOnClickListener(this);
            binding.ivPlus.setOnClickListener(this);
            binding.tvViewMoreStores.setOnClickListener(this);
            binding.btnBookOffer.setOnClickListener(this);
            binding.btnGetOffer.setOnClickListener(this);
            binding.conLayStepsToRedeem.setOnClickListener(this);
            binding.conLayAbout.setOnClickListener(this);
            binding.conLayTnc.setOnClickListener(this);
            // The copy icon is not routed through onClick; it gets its own ClickListener.
            binding.copyIcon.setOnClickListener(new ClickListener(this, 4));

            // Throws ClassCastException if the host is not an AppCompatActivity.
            hostActivity = (AppCompatActivity) getActivity();
            binding.checkTermsCond.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.elite_sdk_spannable_text_color)));

            // Without arguments, offerId and offerTitle stay null, the store section keeps the
            // visibility set in the layout, and getOfferDetails is still called with the null id.
            Bundle bundle = getArguments();
            if (bundle != null) {
                offerId = bundle.getString("offer_id");
                offerTitle = bundle.getString("offer_title");
                // Whether a store list was passed decides whether the store section is shown at
                // all.
                if (bundle.getParcelableArrayList("store_list") != null) {
                    ArrayList<StoreDetailsModel> selectedStores = bundle.getParcelableArrayList("store_list");
                    storeList.clear();
                    storeList.addAll(selectedStores);
                    // Read only when a store list exists; a missing key gives null, which
                    // TextUtils.isEmpty treats the same as empty.
                    storeOfferType = bundle.getString("store_offer_type");

                    binding.llStoreDetails.setVisibility(View.VISIBLE);
                    // For example, with five stores the header reads the available-stores text
                    // followed by " (5)".
                    binding.tvAvailableStores.setText(getString(R.string.elite_sdk_available_stores) + " (" + storeList.size() + ")");
                    // Making "view more" visible first puts populateStoreList in its short mode,
                    // which shows at most three rows.
                    binding.tvViewMoreStores.setVisibility(View.VISIBLE);
                    populateStoreList();
                } else {
                    binding.llStoreDetails.setVisibility(View.GONE);
                }
            }

            updateToolbarTitle();

            // The text is the accept phrase, a space, the terms phrase and a trailing space.
            String acceptTxt = getString(R.string.elite_sdk_txt_accept) + " " + getString(R.string.elite_sdk_text_terms_con) + " ";
            SpannableString spannableText = new SpannableString(acceptTxt);
            // The span runs from the first occurrence of the terms phrase to the end, so it takes
            // in the trailing space. If the accept phrase itself contained the terms phrase, the
            // span would start inside the accept phrase.
            spannableText.setSpan(new TncClickableSpan(this), spannableText.toString().indexOf(getString(R.string.elite_sdk_text_terms_con)), spannableText.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.tvTnc.setText(spannableText);
            // Without LinkMovementMethod the clickable span would not receive taps.
            binding.tvTnc.setMovementMethod(LinkMovementMethod.getInstance());

            // The fetch starts last, after the views it hides and shows have been bound.
            getOfferDetails(offerId);

            return binding.root;
        }
        // Reached only through a break; getResourceName turns the id into its resource name for
        // the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The next line casts the host to EliteOfferActivity without a check, so resuming requires
        // that host, unlike updateToolbarTitle.
        updateToolbarTitle();
        ((EliteOfferActivity) getActivity()).toolbarBinding.tvTitle.setText(offerTitle);
    }

    /**
     * isGetOffer is true from the get button and false from the book button once the terms box is
     * checked. The "Affiliate" and "Deal" checks ignore case and ignore isGetOffer, so both
     * buttons behave alike for those types. Every other type takes the same path as an empty type:
     * get shows the disclaimer sheet, fetching its text first if needed, and book opens the review
     * fragment.
     */
    public final void handleRedeemAction(boolean isGetOffer) {
        if (!TextUtils.isEmpty(storeOfferType)) {
            if (storeOfferType.equalsIgnoreCase("Affiliate")) {
                // Passes only the offer id; the price and quantity chosen here are not used on
                // this path.
                Utils.callAffiliateDialog(this.offerId, getActivity());
            } else if (storeOfferType.equalsIgnoreCase("Deal")) {
                Intent intent = new Intent(getActivity(), MerchandiseActivity.class);
                // Dereferences offerDetails, so the offer details must have been loaded before a
                // deal offer is redeemed.
                intent.putExtra("deals_url", offerDetails.getOnlineUrl());
                startActivity(intent);
            } else {
                if (isGetOffer) {
                    // A null cacheKey means the disclaimer text has not been fetched yet.
                    // RefreshCallback receives the result of the fetch.
                    if (StaticContentLoader.cacheKey == null) {
                        Utils.callStaticContentApi(getActivity().getString(R.string.elite_sdk_static_content_disclaimer),
                                getActivity().getString(R.string.elite_sdk_static_content_short_name), getActivity(), new RefreshCallback(this));
                    } else {
                        showBottomSheetDialog();
                    }
                } else {
                    openRedeemFragment();
                }
            }
        } else {
            if (isGetOffer) {
                if (StaticContentLoader.cacheKey == null) {
                    Utils.callStaticContentApi(getActivity().getString(R.string.elite_sdk_static_content_disclaimer),
                            getActivity().getString(R.string.elite_sdk_static_content_short_name), getActivity(), new RefreshCallback(this));
                } else {
                    showBottomSheetDialog();
                }
            } else {
                openRedeemFragment();
            }
        }
    }

    /**
     * Works in two modes keyed on the "view more" link's visibility. While it is visible, it
     * appends up to the first three stores without clearing llStores. Once it is hidden, it clears
     * llStores and adds every store. With five stores, the first call shows rows 0 to 2, and after
     * "view more" the container is rebuilt with rows 0 to 4.
     */
    public final void populateStoreList() {
        if (binding.tvViewMoreStores.getVisibility() == View.VISIBLE) {
            // The first three stores, or all of them when there are fewer; with two stores, size
            // is 2.
            int size = 3;
            if (storeList.size() > 3) {
                size = 3;
            } else {
                size = storeList.size();
            }
            for (int i = NO_STORE_INDEX; i < size; i++) {
                LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
                // With a null parent the root's XML layout params are ignored, and addView gives
                // the row LinearLayout's default params.
                @SuppressLint("InflateParams") View location_view = layoutInflater.inflate(R.layout.elite_sdk_location_view, null);
                // Each row is tagged with its index as a string, matching its position in
                // storeList.
                location_view.setTag(Integer.toString(i));

                CustomTextView tvStoreData = location_view.findViewById(R.id.tvStoreData);
                CustomTextView tvStoreDistance = location_view.findViewById(R.id.tvStoreDistance);

                // The distance value is shown with " KM." appended, so 2.5 shows as "2.5 KM.".
                tvStoreDistance.setText(storeList.get(i).getDistance() + " KM.");
                tvStoreData.setText(storeList.get(i).getName());
                binding.llStores.addView(location_view);

                // Each row gets its own listener instance, built with this fragment.
                location_view.setOnClickListener(new StoreMapClickListener(this));
            }
        } else {
            // Clearing first stops the three rows from the short mode being shown twice.
            binding.llStores.removeAllViews();
            for (int i = NO_STORE_INDEX; i < storeList.size(); i++) {
                LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
                @SuppressLint("InflateParams") View location_view = layoutInflater.inflate(R.layout.elite_sdk_location_view, null);
                location_view.setTag(Integer.toString(i));

                CustomTextView tvStoreData = location_view.findViewById(R.id.tvStoreData);
                CustomTextView tvStoreDistance = location_view.findViewById(R.id.tvStoreDistance);

                tvStoreDistance.setText(storeList.get(i).getDistance() + " KM.");
                tvStoreData.setText(storeList.get(i).getName());
                binding.llStores.addView(location_view);

                location_view.setOnClickListener(new StoreMapClickListener(this));
            }
        }
    }

    /**
     * Copies the current offer, totals, quantity and id into the review fragment's public fields.
     * The arguments bundle it attaches is empty, so these fields are the only way the values reach
     * that fragment.
     */
    public final void openRedeemFragment() {
        EliteOfferDetails offerDetails = this.offerDetails;
        double totalPrice = this.totalPrice;
        double totalPoints = this.totalPoints;
        int quantity = this.quantity;
        String offerId = this.offerId;

        Bundle args = new Bundle();
        OfferReviewFragment paymentSummaryFragment = new OfferReviewFragment();
        paymentSummaryFragment.offerDetails = offerDetails;
        paymentSummaryFragment.amountRupees = totalPrice;
        paymentSummaryFragment.pointsTotal = totalPoints;
        paymentSummaryFragment.quantity = quantity;
        paymentSummaryFragment.offerId = offerId;
        paymentSummaryFragment.setArguments(args);
        FragmentTransaction transaction = ((EliteOfferActivity) getActivity()).getSupportFragmentManager().beginTransaction();
        // Putting it on the back stack lets back return here. Using add rather than replace keeps
        // this fragment's view in place underneath.
        transaction.addToBackStack(null);
        transaction.add(R.id.fragmentContainer, paymentSummaryFragment).commit();
    }

    /**
     * Shows the disclaimer text in StaticContentLoader.cacheKey. handleRedeemAction calls this
     * only once that key is non-null.
     */
    public final void showBottomSheetDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        final View view = View.inflate(getActivity(), R.layout.elite_sdk_layout_bottom_sheet_dialog, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // Applied to the dialog's own window, which is separate from the activity's window.
        Utils.screenRecordingDisable(dialog.getWindow(), getContext());

        LinearLayout llBottomSheet = view.findViewById(R.id.ll_bottom_sheet);
        BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(llBottomSheet);
        // Opens fully expanded and cannot be swiped away; outside taps still cancel it because of
        // setCanceledOnTouchOutside.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.setHideable(false);

        bottomSheetBehavior.addBottomSheetCallback(new SheetStateCallback(bottomSheetBehavior));

        CustomTextView textMessage = view.findViewById(R.id.text_message);
        textMessage.setText(StaticContentLoader.cacheKey);

        CustomButton buttonProceed = view.findViewById(R.id.button_proceed);
        CustomButton buttonCancel = view.findViewById(R.id.button_cancel);

        // Proceed hands both this fragment and the dialog to LinkClickListener; cancel only acts
        // on the dialog.
        buttonProceed.setOnClickListener(new LinkClickListener(this, dialog));
        buttonCancel.setOnClickListener(new DialogDismissClickListener(dialog, 0));

        dialog.show();
    }

    /**
     * Shows the shimmer and hides the content and get button until a result comes back.
     * EliteOfferCallback receives this fragment, and showLoadError restores the views if the load
     * fails.
     */
    private void getOfferDetails(final String offerId) {
        binding.shimmerLayout.setVisibility(View.VISIBLE);
        binding.shimmerLayout.startShimmer();
        binding.layoutScrollview.setVisibility(View.GONE);
        binding.btnGetOffer.setVisibility(View.GONE);

        final ApiRequest apiRequest = new ApiRequest();
        apiRequest.setmActivityContext((AppCompatActivity) getActivity());
        apiRequest.setBaseUrl(AppConfig.offersApiUrl);
        apiRequest.setHeaders(ModuleIdParams.getModuleIdParams());
        // The offer id is appended to the path as is; a null id becomes the text "null".
        apiRequest.setUrl("eliteoffers/offers/id/" + offerId);
        // OfferDetailsType tells the client which type to parse the response into.
        apiRequest.setResponseType(new OfferDetailsType());

        ApiClient.getInstance().get(apiRequest, new EliteOfferCallback(this), false);
    }

    /**
     * Needs offerDetails to be non-null. Price is the retail price times quantity, so 250 times 3
     * gives 750. Points are then derived from that price and a rate looked up with a fixed key.
     * Both totals are stored for openRedeemFragment as well as displayed.
     */
    public final void updatePriceDisplay() {
        totalPrice = offerDetails.getRetailPrice() * quantity;
        binding.tvQuantity.setText(quantity + "");
        binding.tvAmount.setText(Utils.formatDecimalAndRounded(getActivity(), totalPrice, "#.##") + "");
        totalPoints = Utils.getPointForAmount(totalPrice, Utils.getPointRate(getActivity(), "a3a6b4c5-b031-11e8-8b08-00155dc9974a"));
        binding.tvPoints.setText("(" + Utils.formatDecimalAndRounded(getActivity(), totalPoints, "#.##") + " " + getString(R.string.elite_sdk_pts) + ")");
    }

    public final void updateToolbarTitle() {
        // Does nothing when the fragment is detached or hosted by another activity, so
        // onCreateView can call it safely.
        if (getActivity() != null) {
            // Turns the toolbar into a detail header: title and back button shown, search, filter
            // and location hidden.
            if (getActivity() instanceof EliteOfferActivity) {
                ((EliteOfferActivity) getActivity()).toolbarBinding.tvTitle.setText(offerTitle);
                ((EliteOfferActivity) getActivity()).toolbarBinding.searchView.setVisibility(View.GONE);
                ((EliteOfferActivity) getActivity()).toolbarBinding.filterView.setVisibility(View.GONE);
                ((EliteOfferActivity) getActivity()).toolbarBinding.backButton.setVisibility(View.VISIBLE);
                ((EliteOfferActivity) getActivity()).toolbarBinding.tvTitle.setVisibility(View.VISIBLE);
                ((EliteOfferActivity) getActivity()).toolbarBinding.locationView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Static so a callback holding the fragment can call it. It first reverses the loading state
     * from getOfferDetails and shows the message, then goes back, which closes this screen when an
     * activity is still attached.
     */
    public static void showLoadError(OfferDetailFragment fragment, String message) {
        fragment.binding.shimmerLayout.stopShimmer();
        fragment.binding.shimmerLayout.setVisibility(View.GONE);
        fragment.binding.layoutScrollview.setVisibility(View.VISIBLE);
        fragment.binding.btnGetOffer.setVisibility(View.VISIBLE);

        // Uses the cached hostActivity, which stays set even if getActivity now returns null.
        Utils.getToastMsg(fragment.hostActivity, message, Toast.LENGTH_SHORT);
        if (fragment.getActivity() != null) fragment.getActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public final void onClick(View view) {
        // Minus does nothing at quantity 1, so the quantity never goes below 1.
        if (view.getId() == binding.ivMinus.getId()) {
            if (quantity > 1) {
                quantity--;
                updatePriceDisplay();
            }
        } else if (view.getId() == binding.ivPlus.getId()) {
            // At 9, plus only shows a toast: tapping it at 9 leaves quantity at 9, and tapping it
            // at 8 makes 9.
            if (quantity < 9) {
                quantity += 1;
                updatePriceDisplay();
            } else {
                Utils.getToastMsg(getActivity(), "Cannot add more than 9 items !!", Toast.LENGTH_SHORT);
            }
        } else if (view.getId() == binding.tvViewMoreStores.getId()) {
            // Hiding the link first puts populateStoreList in its full-list mode.
            binding.tvViewMoreStores.setVisibility(View.GONE);
            populateStoreList();
        } else if (view.getId() == binding.btnBookOffer.getId()) {
            // Only booking needs the terms box checked; the get button goes straight to
            // handleRedeemAction.
            if (binding.checkTermsCond.isChecked()) {
                handleRedeemAction(false);
            } else {
                Utils.getToastMsg(getActivity(), getString(R.string.elite_sdk_error_please_accept_tnc), Toast.LENGTH_SHORT);
            }
        } else if (view.getId() == binding.btnGetOffer.getId()) {
            handleRedeemAction(true);
        } else if (view.getId() == binding.conLayStepsToRedeem.getId()) {
            // The three detail sections behave as an accordion. Opening one closes the other two
            // and sets their arrows back to down. Closing the open one only swaps its arrow and
            // leaves its tint as it was.
            if (binding.txtStepsToRedeemDetail.getVisibility() == View.VISIBLE) {
                binding.txtStepsToRedeemDetail.setVisibility(View.GONE);
                binding.ivStepsToRedeem.setImageResource(R.drawable.ic_elite_sdk_downarrow);
            } else {
                if (binding.txtAboutDetail.getVisibility() == View.VISIBLE) {
                    binding.txtAboutDetail.setVisibility(View.GONE);
                    binding.ivAbout.setImageResource(R.drawable.ic_elite_sdk_downarrow);
                    binding.ivAbout.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.elite_sdk_black)));
                }
                if (binding.txtTncDetail.getVisibility() == View.VISIBLE) {
                    binding.txtTncDetail.setVisibility(View.GONE);
                    binding.ivTnc.setImageResource(R.drawable.ic_elite_sdk_downarrow);
                    binding.ivTnc.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.elite_sdk_black)));
                }
                binding.txtStepsToRedeemDetail.setVisibility(View.VISIBLE);
                binding.ivStepsToRedeem.setImageResource(R.drawable.ic_elite_sdk_uparrow);
                binding.ivStepsToRedeem.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.elite_sdk_black)));
            }
        } else if (view.getId() == binding.conLayAbout.getId()) {
            // Same accordion rule as above, with "about" as the section being toggled.
            if (binding.txtAboutDetail.getVisibility() == View.VISIBLE) {
                binding.txtAboutDetail.setVisibility(View.GONE);
                binding.ivAbout.setImageResource(R.drawable.ic_elite_sdk_downarrow);
            } else {
                if (binding.txtStepsToRedeemDetail.getVisibility() == View.VISIBLE) {
                    binding.txtStepsToRedeemDetail.setVisibility(View.GONE);
                    binding.ivStepsToRedeem.setImageResource(R.drawable.ic_elite_sdk_downarrow);
                    binding.ivStepsToRedeem.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.elite_sdk_black)));
                }
                if (binding.txtTncDetail.getVisibility() == View.VISIBLE) {
                    binding.txtTncDetail.setVisibility(View.GONE);
                    binding.ivTnc.setImageResource(R.drawable.ic_elite_sdk_downarrow);
                    binding.ivTnc.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.elite_sdk_black)));
                }
                binding.txtAboutDetail.setVisibility(View.VISIBLE);
                binding.ivAbout.setImageResource(R.drawable.ic_elite_sdk_uparrow);
                binding.ivAbout.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.elite_sdk_black)));
            }
        } else if (view.getId() == binding.conLayTnc.getId()) {
            // Same accordion rule, with the terms section as the one being toggled.
            if (binding.txtTncDetail.getVisibility() == View.VISIBLE) {
                binding.txtTncDetail.setVisibility(View.GONE);
                binding.ivTnc.setImageResource(R.drawable.ic_elite_sdk_downarrow);
            } else {
                if (binding.txtStepsToRedeemDetail.getVisibility() == View.VISIBLE) {
                    binding.txtStepsToRedeemDetail.setVisibility(View.GONE);
                    binding.ivStepsToRedeem.setImageResource(R.drawable.ic_elite_sdk_downarrow);
                    binding.ivStepsToRedeem.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.elite_sdk_black)));
                }
                if (binding.txtAboutDetail.getVisibility() == View.VISIBLE) {
                    binding.txtAboutDetail.setVisibility(View.GONE);
                    binding.ivAbout.setImageResource(R.drawable.ic_elite_sdk_downarrow);
                    binding.ivAbout.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.elite_sdk_black)));
                }
                binding.txtTncDetail.setVisibility(View.VISIBLE);
                binding.ivTnc.setImageResource(R.drawable.ic_elite_sdk_uparrow);
                binding.ivTnc.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.elite_sdk_black)));
            }
        }
    }
}
