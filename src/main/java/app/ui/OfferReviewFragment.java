/*
 * Shows an order summary for an offer purchase and starts the booking. onCreateView inflates the
 * layout and binds every required child view. It fills the recipient's name, masked email and
 * masked mobile from the stored application data, and the amount, points, quantity and offer
 * details from this fragment's fields. onClick checks the receiver's name, email and mobile before
 * sending a booking request. It can also open a contact dialog to add or edit the receiver. Every
 * alert is given this fragment as its button listener.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.Utility.Validation;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.model.ApplicationDataManager;
import com.talletor.common.model.ApplicationDataModel;
import com.talletor.eliteoffers.activities.EliteOfferActivity;
import com.talletor.eliteoffers.models.EliteOfferDetails;
import com.talletor.eliteoffers.models.OfferBookingRequest;

/**
 * Implements both click interfaces: view clicks drive the screen, and the dialog-button handler is
 * what the validation alerts receive.
 */
public class OfferReviewFragment extends BaseFragment implements View.OnClickListener, DialogInterface.OnClickListener {

    public OfferReviewBinding binding;
    /**
     * email and mobile start as the stored user's values. They are the ones validated before
     * booking and handed to the edit dialog, while only masked forms are displayed.
     */
    public String email, mobile, offerId;
    /**
     * Read by onCreateView but never assigned in this class, so the caller must set them before
     * the view is built.
     */
    public double amountRupees, pointsTotal;
    public int quantity;
    /**
     * Must be non-null when the view is created, since its price, brand and images are read there.
     * onClick checks it again before booking.
     */
    public EliteOfferDetails offerDetails;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_offer_review, container, false);

        // Each lookup records its id first, so a missing view is reported by name below.
        int missingId = R.id.btnMakePayment;
        // Any missing view breaks out of this labeled block to the exception at the end. Reaching
        // the return means every view was found.
        bindViews:
        {
            CustomButton btnMakePayment = ViewBindings.findChildViewById(view, missingId);
            if (btnMakePayment == null) break bindViews;
            missingId = R.id.ivOfferLogo;
            CustomImageView ivOfferLogo = ViewBindings.findChildViewById(view, missingId);
            if (ivOfferLogo == null) break bindViews;
            missingId = R.id.tvAddNewDetails;
            CustomTextView tvAddNewDetails = ViewBindings.findChildViewById(view, missingId);
            if (tvAddNewDetails == null) break bindViews;
            missingId = R.id.tvAmount;
            CustomTextView tvAmount = ViewBindings.findChildViewById(view, missingId);
            if (tvAmount == null) break bindViews;
            missingId = R.id.tvEditDetails;
            CustomTextView tvEditDetails = ViewBindings.findChildViewById(view, missingId);
            if (tvEditDetails == null) break bindViews;
            missingId = R.id.tvOfferName;
            CustomTextView tvOfferName = ViewBindings.findChildViewById(view, missingId);
            if (tvOfferName == null) break bindViews;
            missingId = R.id.tvOfferQuantity;
            CustomTextView tvOfferQuantity = ViewBindings.findChildViewById(view, missingId);
            if (tvOfferQuantity == null) break bindViews;
            missingId = R.id.tvPoints;
            CustomTextView tvPoints = ViewBindings.findChildViewById(view, missingId);
            if (tvPoints == null) break bindViews;
            missingId = R.id.tvReceipEmail;
            CustomTextView tvReceipEmail = ViewBindings.findChildViewById(view, missingId);
            if (tvReceipEmail == null) break bindViews;
            missingId = R.id.tvReceipMobile;
            CustomTextView tvReceipMobile = ViewBindings.findChildViewById(view, missingId);
            if (tvReceipMobile == null) break bindViews;
            missingId = R.id.tvReceipName;
            CustomTextView tvReceipName = ViewBindings.findChildViewById(view, missingId);
            if (tvReceipName == null) break bindViews;
            missingId = R.id.tvReceiverEmail;
            CustomTextView tvReceiverEmail = ViewBindings.findChildViewById(view, missingId);
            if (tvReceiverEmail == null) break bindViews;
            missingId = R.id.tvReceiverMobile;
            CustomTextView tvReceiverMobile = ViewBindings.findChildViewById(view, missingId);
            if (tvReceiverMobile == null) break bindViews;
            missingId = R.id.tvReceiverName;
            CustomTextView tvReceiverName = ViewBindings.findChildViewById(view, missingId);
            if (tvReceiverName == null) break bindViews;
            missingId = R.id.tvTotalAmtSumm;
            CustomTextView tvTotalAmtSumm = ViewBindings.findChildViewById(view, missingId);
            if (tvTotalAmtSumm == null) break bindViews;
            missingId = R.id.tvTotalAmtTobe;
            CustomTextView tvTotalAmtTobe = ViewBindings.findChildViewById(view, missingId);
            if (tvTotalAmtTobe == null) break bindViews;
            missingId = R.id.tvTotalPointTobe;
            CustomTextView tvTotalPointTobe = ViewBindings.findChildViewById(view, missingId);
            if (tvTotalPointTobe == null) break bindViews;

            // The root is cast to RelativeLayout, so the layout's root element must be of that
            // type.
            binding = new OfferReviewBinding((RelativeLayout) view, btnMakePayment, ivOfferLogo, tvAddNewDetails,
                    tvAmount, tvEditDetails, tvOfferName, tvOfferQuantity, tvPoints, tvReceipEmail, tvReceipMobile,
                    tvReceipName, tvReceiverEmail, tvReceiverMobile, tvReceiverName, tvTotalAmtSumm, tvTotalAmtTobe,
                    tvTotalPointTobe);

            // A null last name shows the first name alone; plain concatenation would add a
            // trailing " null". Both the receipt and the receiver sections show the same user.
            ApplicationDataModel userData = ApplicationDataManager.getInstance().getApplicationData();
            if (userData.getLastName() != null) {
                binding.tvReceipName.setText(userData.getFirstName() + " " + userData.getLastName());
            } else {
                binding.tvReceipName.setText(userData.getFirstName());
            }

            if (userData.getLastName() != null) {
                binding.tvReceiverName.setText(userData.getFirstName() + " " + userData.getLastName());
            } else {
                binding.tvReceiverName.setText(userData.getFirstName());
            }

            email = userData.getEmailId();
            mobile = userData.getMobileNumber();

            binding.tvReceipEmail.setText(Utils.getMaskedEmail(userData.getEmailId()));
            binding.tvReceiverEmail.setText(Utils.getMaskedEmail(email));
            binding.tvReceipMobile.setText(Utils.getMaskedMobileNo(userData.getMobileNumber()));
            binding.tvReceiverMobile.setText(Utils.getMaskedMobileNo(mobile));

            // The amount appears three times and the points twice, all formatted with the same
            // "#.##" pattern, so the figures match across the screen.
            binding.tvAmount.setText(Utils.formatDecimalAndRounded(getActivity(), amountRupees, "#.##"));
            binding.tvPoints.setText("(" + Utils.formatDecimalAndRounded(getActivity(), pointsTotal, "#.##") + " " + getString(R.string.elite_sdk_pts) + ".)");

            binding.tvTotalAmtSumm.setText(getString(R.string.elite_sdk_rupee_item) + " " + Utils.formatDecimalAndRounded(getActivity(), amountRupees, "#.##"));
            binding.tvTotalAmtTobe.setText(getString(R.string.elite_sdk_rupee_item) + " " + Utils.formatDecimalAndRounded(getActivity(), amountRupees, "#.##"));
            binding.tvTotalPointTobe.setText(Utils.formatDecimalAndRounded(getActivity(), pointsTotal, "#.##") + " " + getString(R.string.elite_sdk_pts) + ".");

            // For quantity 2 this reads "Quantity: 2 X " followed by the formatted retail price.
            binding.tvOfferQuantity.setText("Quantity: " + quantity + " X " + Utils.formatDecimalAndRounded(getActivity(), offerDetails.getRetailPrice(), "#.##"));
            binding.tvOfferName.setText(offerDetails.getBrandName());

            // Loads the first image's path with the placeholder as fallback. An empty image list
            // or a blank path sets the placeholder drawable directly, which needs a non-null
            // activity.
            if (offerDetails.getImages().size() > 0 && !TextUtils.isEmpty(offerDetails.getImages().get(0).getPath())) {
                binding.ivOfferLogo.loadImageWithPlaceholder(getActivity(), R.drawable.ic_elite_sdk_egv_placeholder, offerDetails.getImages().get(0).getPath());
            } else if (getActivity() != null) {
                binding.ivOfferLogo.setImageDrawable(AppCompatResources.getDrawable(getActivity(), R.drawable.ic_elite_sdk_egv_placeholder));
            }

            // The title bar changes only when the host is EliteOfferActivity; other hosts keep
            // their own title.
            if (getActivity() != null && getActivity() instanceof EliteOfferActivity) {
                ((EliteOfferActivity) getActivity()).binding.tvTitle.setVisibility(View.VISIBLE);
                ((EliteOfferActivity) getActivity()).binding.tvTitle.setText(getString(R.string.elite_sdk_order_summary_title));
            }

            binding.btnMakePayment.setOnClickListener(this);
            binding.tvAddNewDetails.setOnClickListener(this);
            binding.tvEditDetails.setOnClickListener(this);

            return binding.rootView;
        }
        // Turns the recorded id into its resource name, so the message names the view that failed
        // to bind.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View v) {
        // Checks run in order and stop at the first failure: receiver name, email present, mobile
        // present and valid, then email format. Only a badly formed email reaches the final else.
        if (v.getId() == binding.btnMakePayment.getId()) {
            // The name is read from the displayed text, not from a field.
            if (TextUtils.isEmpty(binding.tvReceiverName.getText().toString())) {
                Utils.showAlert(getActivity(), getString(R.string.elite_sdk_error_please_enter_full_name), this);
            } else if (TextUtils.isEmpty(email)) {
                Utils.showAlert(getActivity(), getString(R.string.elite_sdk_error_please_enter_email), this);
            } else if (TextUtils.isEmpty(mobile) || !Validation.isValidMobile(mobile)) {
                Utils.showAlert(getActivity(), getString(R.string.elite_sdk_error_please_enter_valid_mobile_number), this);
            } else if (Validation.isValidEmail(email)) {
                // With offerDetails null the tap does nothing and shows no alert.
                if (offerDetails != null) {
                    // Only offerId and quantity are set as request values. The reply goes to
                    // OfferBookingCallback, which is given this fragment.
                    OfferBookingRequest request = new OfferBookingRequest();
                    request.setmActivityContext((AppCompatActivity) getActivity());
                    request.setHeaders(ModuleIdParams.getOfferHeaders());
                    request.setResponseType(new OfferBookingTypeToken());
                    request.setOfferId(offerId);
                    request.setQuantity(quantity);
                    request.setBaseUrl(AppConfig.offersApiUrl);
                    request.setUrl("eliteoffers/initiate");

                    ApiClient.getInstance().request(request, new OfferBookingCallback(this), true);
                }
            } else {
                Utils.showAlert(getActivity(), getString(R.string.elite_sdk_error_enter_valid_email), this);
            }
        } else if (v.getId() == binding.tvAddNewDetails.getId()) {
            // Add opens the contact dialog with empty name, email and mobile and a
            // ReceiptDetailsCallback. Edit fills in the current values and uses
            // MaskedContactListener, so the two paths return through different callbacks.
            ContactDialogFragment dialog = new ContactDialogFragment("", "", "", new ReceiptDetailsCallback(this));
            dialog.show(getActivity().getSupportFragmentManager(), "");
        } else if (v.getId() == binding.tvEditDetails.getId()) {
            ContactDialogFragment dialog = new ContactDialogFragment(binding.tvReceiverName.getText().toString(), email, mobile, new MaskedContactListener(this));
            dialog.show(getActivity().getSupportFragmentManager(), "");
        }
    }

    /**
     * Receives the button clicks of the validation alerts and takes no action.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
