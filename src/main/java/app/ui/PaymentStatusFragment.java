/*
 * Shows the outcome of a payment: it reads a module id and transaction details from its arguments,
 * binds the status layout by hand, and fills the headline, detail text, icon and button according
 * to the transaction status and, on success, the module. A click on the receipt link opens a
 * TransactionDetailsDialog with the same details, and the done button returns to the home screen,
 * finishes the activity and reports the session callback. onCreate must run before onCreateView,
 * since the view code reads the fields it sets.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.SessionManager;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.model.CommonModelInterface;
import com.talletor.common.model.TransactionDetailsModel;
import com.talletor.payment.activity.PaymentActivity;

public class PaymentStatusFragment extends BaseFragment implements View.OnClickListener {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Set in onCreateView and read by onClick; clicks can only arrive after it exists because the
     * listeners are attached there.
     */
    public FragmentPaymentStatusBinding binding;
    /**
     * Module id from the arguments; on success it picks the messages, and a null value there makes
     * the String switch throw NullPointerException.
     */
    public String moduleId;
    /**
     * Parcelable details from the arguments; onCreateView dereferences it without a null check, so
     * the argument must be present.
     */
    public TransactionDetailsModel transactionDetails;

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == binding.textViewReceipt.getId()) {
            TransactionDetailsDialog dialog = new TransactionDetailsDialog();
            Bundle bundle = new Bundle();
            // The dialog receives the same parcelable under the key TRANSACTION_DETAILS, so it
            // shows what this screen was built from.
            bundle.putParcelable("TRANSACTION_DETAILS", transactionDetails);
            dialog.setArguments(bundle);
            dialog.show(getChildFragmentManager(), "");

        } else if (id == binding.buttonDone.getId()) {
            // Guarded because the fragment may be detached; home navigation is requested before
            // finish(), and the session callback is told true last.
            if (getActivity() != null) {
                Utils.backToHomeScreen(getActivity());
                getActivity().finish();
                CommonModelInterface.getInstance().sessionCallback(true);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave both fields null, which onCreateView does not tolerate.
        if (getArguments() != null) {
            moduleId = getArguments().getString("moduleId");
            getArguments().getString("orderId");
            transactionDetails = getArguments().getParcelable("transactionDetailsModel");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_elite_sdk_payment_status_dialog, container, false);
        CustomButton buttonDone = (CustomButton) ViewBindings.findChildViewById(view, R.id.buttonDone);
        CustomImageView imgSuccess = (CustomImageView) ViewBindings.findChildViewById(view, R.id.imgSuccess);
        CustomTextView textDate = (CustomTextView) ViewBindings.findChildViewById(view, R.id.text_date);
        CustomTextView textOrderNo = (CustomTextView) ViewBindings.findChildViewById(view, R.id.text_order_no);
        CustomTextView textPrimary = (CustomTextView) ViewBindings.findChildViewById(view, R.id.textPrimary);
        CustomTextView textSecondary = (CustomTextView) ViewBindings.findChildViewById(view, R.id.textSecondary);
        CustomTextView textViewReceipt = (CustomTextView) ViewBindings.findChildViewById(view, R.id.textViewReceipt);

        // the first required view that the layout lacks, if any
        int missingId = 0;
        if (buttonDone == null) {
            missingId = R.id.buttonDone;
        } else if (imgSuccess == null) {
            missingId = R.id.imgSuccess;
        } else if (textDate == null) {
            missingId = R.id.text_date;
        } else if (textOrderNo == null) {
            missingId = R.id.text_order_no;
        } else if (textPrimary == null) {
            missingId = R.id.textPrimary;
        } else if (textSecondary == null) {
            missingId = R.id.textSecondary;
        } else if (textViewReceipt == null) {
            missingId = R.id.textViewReceipt;
        }
        if (missingId != 0) {
            // The message names the resource, e.g. "Missing required view with ID: " followed by
            // the package-qualified name of buttonDone.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root is cast to ConstraintLayout, so the layout's top element must be one.
        binding = new FragmentPaymentStatusBinding((ConstraintLayout) view, buttonDone, imgSuccess, textDate,
                textOrderNo, textPrimary, textSecondary, textViewReceipt);

        // An empty or null order number hides the reference line instead of showing just the
        // label.
        if (TextUtils.isEmpty(transactionDetails.getOrderNo())) {
            binding.textOrderNo.setVisibility(View.GONE);
        } else {
            // The label string is followed directly by the number, with no separator added here.
            binding.textOrderNo.setText(getResources().getString(R.string.elite_sdk_reference_no) + transactionDetails.getOrderNo());
        }

        // Shows the device's current time in milliseconds, not a time taken from the transaction.
        // The pattern uses 12-hour hh together with an am/pm marker.
        binding.textDate.setText(Utils.getDateFromUnix("dd MMM yyyy | hh:mm:ss aa", System.currentTimeMillis() + ""));

        // equalsIgnoreCase lets "SUCCESSFUL" or "successful" match; a null status skips both
        // checks and lands in the pending branch.
        if (transactionDetails.getStatus() != null && transactionDetails.getStatus().equalsIgnoreCase("Successful")) {
            // Each known module id picks its own headline; any other id falls to the generic text.
            switch (moduleId) {
                case "e1427d3b-db3f-11e7-960e-00155dc90735":
                    binding.textPrimary.setText("Your hotel booking was\nsuccessful");
                    break;
                case "f5bd690b-d9cd-11e7-960e-00155dc90735":
                    binding.textPrimary.setText("DTH recharge\ndone successfully!");
                    break;
                case "3a0d3ee2-e422-11e8-9b38-00155dc9974a":
                    binding.textPrimary.setText("Gift card\nsent successfully!");
                    break;
                case "ac8469c0-d430-11e7-960e-00155dc90735":
                    binding.textPrimary.setText("Your tickets are\nbooked successfully");
                    break;
                case "53d0ad6e-2f5c-11e9-9b37-00155d360e1e":
                    binding.textPrimary.setText("Bill payment\ndone successfully!");
                    break;
                case "df7691da-282f-11e8-931f-00155dc905b9":
                    binding.textPrimary.setText("Your bus booking is\ndone successfully");
                    break;
                case "a875d9e5-f928-11e8-83a3-00155dc997a9":
                    binding.textPrimary.setText("Congratulations !");
                    break;
                case "ba28f740-da29-11e7-960e-00155dc90735":
                    binding.textPrimary.setText("Congratulations!");
                    break;
                case "99aff46f-bdfa-11e7-8376-00155d0a0867":
                    binding.textPrimary.setText("Mobile recharge\ndone successfully!");
                    break;
                case "825362de-db45-11e7-960e-00155dc90735":
                    SessionManager.getInstance(getActivity());
                    // reset the cart count
                    PreferencesHelper.saveInt(0, "cartCount");
                    binding.textPrimary.setText("Order successfully\nplaced");
                    break;
                default:
                    binding.textPrimary.setText("Payment done successfully");
                    break;
            }

            // A second switch on the same id sets the detail line; only four ids have their own
            // text, the rest share the default.
            switch (moduleId) {
                case "3a0d3ee2-e422-11e8-9b38-00155dc9974a":
                    binding.textSecondary.setText("Order information was sent to your registered E-mail ID");
                    break;
                case "df7691da-282f-11e8-931f-00155dc905b9":
                    binding.textSecondary.setText("You are ready to travel, Confirmation receipt will be sent to your registered E-mail ID");
                    break;
                case "ba28f740-da29-11e7-960e-00155dc90735":
                    binding.textSecondary.setText("Your flight booking was successful, Confirmation receipt will be sent to your registered E-mail ID");
                    break;
                case "825362de-db45-11e7-960e-00155dc90735":
                    binding.textSecondary.setText("Order information was sent to your registered E-mail ID");
                    break;
                default:
                    binding.textSecondary.setText("Confirmation receipt will be sent to your registered E-mail ID");
                    break;
            }

            binding.imgSuccess.setImageDrawable(getResources().getDrawable(R.drawable.ic_elite_sdk_payment_success));

        } else if (transactionDetails.getStatus() != null && transactionDetails.getStatus().equalsIgnoreCase("failed")) {
            binding.textPrimary.setText(getString(R.string.elite_sdk_text_payment_failed));
            binding.buttonDone.setText(getString(R.string.elite_sdk_button_ok));

            binding.textSecondary.setText(getResources().getText(R.string.elite_sdk_transaction_failed));
            // INVISIBLE keeps the link's space in the layout, unlike GONE, so the other views stay
            // where they are.
            binding.textViewReceipt.setVisibility(View.INVISIBLE);
            binding.imgSuccess.setImageDrawable(getResources().getDrawable(R.drawable.ic_elite_sdk_payment_failed));
        } else {
            // pending or unknown status
            binding.textPrimary.setText(getString(R.string.elite_sdk_text_payment_pending));
            binding.buttonDone.setText(getString(R.string.elite_sdk_button_ok));

            binding.textSecondary.setText(getResources().getText(R.string.elite_sdk_transaction_pending));
            binding.textViewReceipt.setVisibility(View.INVISIBLE);
            binding.imgSuccess.setImageDrawable(getResources().getDrawable(R.drawable.ic_elite_sdk_payment_pending));
        }
        // Both listeners are set in every branch, so a failed or pending screen's done button runs
        // the same return-home path.
        binding.textViewReceipt.setOnClickListener(this);
        binding.buttonDone.setOnClickListener(this);
        return binding.root;
    }

    /**
     * The host must be a PaymentActivity, or the cast throws ClassCastException; the header action
     * is hidden every time the screen resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((PaymentActivity) getActivity()).binding.header.headerAction.setVisibility(View.GONE);
    }
}
