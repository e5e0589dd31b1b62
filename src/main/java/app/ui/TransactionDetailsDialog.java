/*
 * Shows one transaction, read from the "TRANSACTION_DETAILS" argument in onCreate, as a bottom
 * sheet receipt and lets the user get its PDF or cancel a booking. onCreateView fills the binding
 * from the model, builds the price breakup from PURCHASE payment entries and relabels the download
 * button when the PDF already exists in public Downloads. onClick tells the two buttons apart by
 * view id. downloadReceipt either opens the local PDF through a FileProvider or requests it from
 * the order API, choosing by the button's current text. The permission launcher registered in
 * onAttach calls downloadReceipt again after a grant.
 */
package app.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.activity.EliteHomeActivity;
import com.talletor.common.model.PaymentTransactionsModel;
import com.talletor.common.model.TransactionDetailsModel;
import com.talletor.payment.activity.PaymentActivity;

import java.io.File;
import java.util.HashMap;

/**
 * A bottom sheet dialog fragment that displays transaction details and its receipt.
 */
public class TransactionDetailsDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    /** Read (and unused) by the sheet's show listener. */
    public static final int DEFAULT_STATUS_CODE = 0;

    /**
     * View binding inflated in onCreateView; onClick and downloadReceipt also reach views through
     * it, so they rely on onCreateView having run.
     */
    public TransactionDetailsBinding binding;

    /**
     * The transaction shown, unparceled in onCreate; null when there are no arguments or no entry
     * under that key, which makes onCreateView dismiss at once.
     */
    public TransactionDetailsModel transaction;

    /**
     * Set to true once any payment entry has type PURCHASE, whatever its payment type; while it
     * stays false the price breakup is hidden.
     */
    public boolean hasPurchasePayment;

    /**
     * Asks for WRITE_EXTERNAL_STORAGE below API 33; registered in onAttach because
     * registerForActivityResult must run before the fragment is created.
     */
    public ActivityResultLauncher<String> permissionLauncher;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            transaction = getArguments().getParcelable("TRANSACTION_DETAILS");
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = TransactionDetailsBinding.inflate(inflater, container, false);

        // Transaction details null
        if (transaction == null) {
            // The root is still returned so the method keeps its non-null contract.
            dismiss();
            return binding.getRoot();
        }

        // Handle elite cancel booking
        if (getActivity() != null && transaction.getModuleId() != null) {
            // Only these two module ids can show the cancel button, and only when the status is
            // "successful" in any letter case; onClick handles exactly the same two ids.
            switch (transaction.getModuleId()) {
                case "e1427d3b-db3f-11e7-960e-00155dc90735":
                case "ba28f740-da29-11e7-960e-00155dc90735":
                    if (transaction.getStatus().equalsIgnoreCase("successful")) {
                        binding.btnCancelBooking.setVisibility(View.VISIBLE);
                    } else {
                        binding.btnCancelBooking.setVisibility(View.GONE);
                    }
                    break;

                default:
                    binding.btnCancelBooking.setVisibility(View.GONE);
            }
        }

        // Show transaction type icons
        Utils.setTransactionImage(getActivity(), binding.transactionIcon, transaction.getModuleId());

        // Show transaction module name
        binding.txtTransactionModule.setText(Utils.getModuleNameByModuleId(getActivity(), transaction.getModuleId()) + " Receipt");

        //Show payment status
        binding.txtTransactionStatus.setText(transaction.getStatus());

        //Show payment description
        binding.txtTransactionName.setText(transaction.getDescription());

        //Show total amount
        binding.txtTotalAmount.setText(getString(R.string.elite_sdk_rs) + " " + Utils.formatDecimalAndRounded(getActivity(), transaction.getAmount(), "#.##"));

        //Show order date
        binding.txtOrderDate.setText(Utils.getDateFromUnix("dd MMM yyyy | hh:mm a", (transaction.getTransactionDate() == 0L ? System.currentTimeMillis() : transaction.getTransactionDate()) + ""));

        //Show order id
        binding.txtOrderId.setText(transaction.getOrderNo());

        //Show order amount
        binding.txtOrderAmount.setText(getString(R.string.elite_sdk_rs) + " " + Utils.formatDecimalAndRounded(getActivity(), transaction.getAmount(), "#.##"));

        // Null and empty detail lists both take the else branch, which hides the price breakup.
        if (null != transaction.getTransactionDetails() && !transaction.getTransactionDetails().isEmpty()) {
            //Show payment details
            for (PaymentTransactionsModel transaction : transaction.getTransactionDetails()) {
                // Entries of any other transaction type are skipped and do not set
                // hasPurchasePayment.
                if (transaction.getTransactionType().equalsIgnoreCase("PURCHASE")) {
                    hasPurchasePayment = true;
                    // Each recognised payment type reveals the breakup section plus its own label
                    // and value, so mixed entries show several rows; a repeated type overwrites
                    // its row with the later entry's amount.
                    if (transaction.getPaymentType().equalsIgnoreCase("POINT")) {
                        binding.conLayPriceBreakup.setVisibility(View.VISIBLE);

                        binding.labelPayByPoint.setVisibility(View.VISIBLE);
                        binding.txtPayByPoint.setVisibility(View.VISIBLE);
                        // Joins the entry's amount and its points value: an entry with amount A
                        // and points value P reads the currency label, A, then P and the points
                        // label in brackets.
                        binding.txtPayByPoint.setText(getString(R.string.elite_sdk_rs) + " " + Utils.formatDecimalAndRounded(getActivity(), transaction.getAmount(), "#.##") + " (" + Utils.formatDecimalAndRounded(getActivity(), transaction.getPaymentTypeValue(), "#.##") + " " + getString(R.string.elite_sdk_pts) + ")");
                    } else if (transaction.getPaymentType().equalsIgnoreCase("CASH")) {
                        binding.conLayPriceBreakup.setVisibility(View.VISIBLE);

                        binding.labelPayByCash.setVisibility(View.VISIBLE);
                        binding.txtPayByCash.setVisibility(View.VISIBLE);
                        binding.txtPayByCash.setText(getString(R.string.elite_sdk_rs) + " " + Utils.formatDecimalAndRounded(getActivity(), transaction.getAmount(), "#.##"));
                    } else if (transaction.getPaymentType().equalsIgnoreCase("COUPON")) {
                        binding.conLayPriceBreakup.setVisibility(View.VISIBLE);

                        binding.labelPayByCoupon.setVisibility(View.VISIBLE);
                        binding.txtPayByCoupon.setVisibility(View.VISIBLE);
                        binding.txtPayByCoupon.setText(getString(R.string.elite_sdk_rs) + " " + Utils.formatDecimalAndRounded(getActivity(), transaction.getAmount(), "#.##"));
                    } else if (transaction.getPaymentType().equalsIgnoreCase("COIN")) {
                        binding.conLayPriceBreakup.setVisibility(View.VISIBLE);

                        binding.labelPayByCoin.setVisibility(View.VISIBLE);
                        binding.txtPayByCoin.setVisibility(View.VISIBLE);

                        // For coin payments the total and order amount set earlier are overwritten
                        // with the whole transaction's amount, the total labelled in coins and the
                        // order amount with no unit.
                        binding.txtTotalAmount.setText(Utils.formatDecimalAndRounded(getActivity(), this.transaction.getAmount(), "#.##") + " " + getString(R.string.elite_sdk_txt_coins));
                        binding.txtOrderAmount.setText(Utils.formatDecimalAndRounded(getActivity(), this.transaction.getAmount(), "#.##"));
                        binding.txtPayByCoin.setText(Utils.formatDecimalAndRounded(getActivity(), transaction.getAmount(), "#.##") + " " + getString(R.string.elite_sdk_txt_coins));
                    }
                }
            }
            // A PURCHASE entry with an unrecognised payment type still sets the flag, so the
            // section then keeps its layout visibility with no rows revealed.
            if (!hasPurchasePayment)
                binding.conLayPriceBreakup.setVisibility(View.GONE);
        } else {
            binding.conLayPriceBreakup.setVisibility(View.GONE);
        }

        //Set status tag background color
        switch (transaction.getStatus().toLowerCase()) {
            case "failed":
            case "paymentcancelled":
            case "cancelled":
                binding.txtTransactionStatus.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.elite_sdk_trans_failed)));
                break;

            case "successful":
            case "paymentrefunded":
                binding.txtTransactionStatus.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.elite_sdk_trans_success)));
                break;

            default:
                binding.txtTransactionStatus.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.elite_sdk_trans_process)));
                break;
        }

        // Show the view receipt text if the receipt is already downloaded
        if (transaction.getOrderId() != null && getActivity() != null) {
            // The path is the public Downloads folder, a slash, the app name and folder name
            // strings joined directly, then the order id plus ".pdf"; downloadReceipt builds the
            // same path and the two must stay identical.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    + "/" + getActivity().getResources().getString(R.string.elite_sdk_app_name)
                    + getActivity().getResources().getString(R.string.elite_sdk_receipt_folder_name), transaction.getOrderId() + ".pdf");
            // When the file exists the button is relabelled; downloadReceipt later compares the
            // button text with the elite_sdk_view_receipt string to choose between opening and
            // downloading.
            if (file.exists()) {
                if (getActivity() != null)
                    binding.btnDownloadReceipt.setText(getActivity().getResources().getString(R.string.elite_sdk_button_view_receipt));
            }
        }

        // Both buttons share this fragment as listener; onClick tells them apart by view id.
        binding.btnDownloadReceipt.setOnClickListener(this);
        binding.btnCancelBooking.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Applied to the dialog's own window, which is separate from the host activity's window.
        Utils.screenRecordingDisable(dialog.getWindow(), getContext());

        dialog.setOnShowListener(new BottomSheetShowListener(this));

        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Set activity result launcher to handle permission request result
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), permission -> {
            // A denied request does nothing; a granted one continues into downloadReceipt as if
            // the button had been tapped again.
            if (permission) {
                downloadReceipt();
            }
        });
    }

    @Override
    public void onClick(@NonNull View view) {
        if (view.getId() == binding.btnDownloadReceipt.getId()) {
            // From API 33 no storage permission is requested and the download runs at once; below
            // it the permission is asked for first when not yet granted, and with no activity
            // nothing happens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                downloadReceipt();
            } else if (getActivity() != null) {
                // Check permission
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // The launcher's callback starts the download after a grant, so nothing more
                    // is done here.
                    permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    downloadReceipt();
                }
            }
        } else if (view.getId() == binding.btnCancelBooking.getId()) {
            // The first id opens CancelOrderFragment and closes this sheet; the second shows
            // HotelCancelDialogFragment over the sheet and keeps it open; any other id does
            // nothing.
            if (transaction.getModuleId().equals("ba28f740-da29-11e7-960e-00155dc90735")) {
                // Prepare cancel order fragment
                Fragment cancelOrderFragment = new CancelOrderFragment();
                Bundle bundle = new Bundle();
                bundle.putString("ORDER_ID", transaction.getOrderId());
                bundle.putString("REQUEST_ID", transaction.getRequestId());
                cancelOrderFragment.setArguments(bundle);

                // Add cancel order fragment
                if (getActivity() instanceof EliteHomeActivity) {
                    FragmentTransaction fragmentTransaction = ((EliteHomeActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                    // The back stack entry lets Back remove the cancel fragment, and add keeps the
                    // current fragment in place rather than replacing it.
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.add(R.id.containerBase, cancelOrderFragment).commit();
                } else if (getActivity() instanceof PaymentActivity) {
                    FragmentTransaction fragmentTransaction = ((PaymentActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.add(R.id.fragmentContainer, cancelOrderFragment).commit();
                }

                // Dismiss current fragment
                dismiss();
            } else if (transaction.getModuleId().equals("e1427d3b-db3f-11e7-960e-00155dc90735")) {
                // Show the cancel dialog
                HotelCancelDialogFragment fragment = new HotelCancelDialogFragment(transaction.getModuleId(), transaction.getRequestId(), this);
                fragment.show(getActivity().getSupportFragmentManager(), "");
            }
        }
    }


    public final void downloadReceipt() {
        // The button text picks the path: equal to the elite_sdk_view_receipt string, ignoring
        // case, opens the saved PDF; any other text starts a download.
        if (binding.btnDownloadReceipt.getText().toString().equalsIgnoreCase(getActivity().getResources().getString(R.string.elite_sdk_view_receipt))) {
            Context context = getActivity();
            if (context != null) {
                try {
                    // Must match the path built in onCreateView, since that existence check
                    // decided the button text.
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                            + "/" + context.getResources().getString(R.string.elite_sdk_app_name)
                            + context.getResources().getString(R.string.elite_sdk_receipt_folder_name), transaction.getOrderId() + ".pdf");
                    // The authority is the package name plus ".provider" and must match the
                    // declared FileProvider. Otherwise getUriForFile throws, and the catch below
                    // tells the user the receipt could not be opened.
                    Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "application/pdf");
                    // FLAG_GRANT_READ_URI_PERMISSION lets the viewing app read the content URI,
                    // which it could not open otherwise.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                } catch (Exception e) {
                    // Any failure here, including having no installed app that can view PDFs, ends
                    // in this toast.
                    Toast.makeText(context, "Unable to open the receipt", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // The loader is shown and the button greyed, made unclickable and disabled before the
            // request, so another tap cannot start a second download.
            binding.progressLoader.setVisibility(View.VISIBLE);
            binding.btnDownloadReceipt.setTextColor(getActivity().getResources().getColor(R.color.elite_sdk_tertiary_text_color));
            binding.btnDownloadReceipt.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.elite_sdk_light_gray)));
            binding.btnDownloadReceipt.setClickable(false);
            binding.btnDownloadReceipt.setEnabled(false);
            // Creating a activity holder
            ActivityHolder activityHolder = new ActivityHolder(getActivity(), transaction.getOrderId(), new ModelHolder(this));

            // Initializing an api request instance
            ApiRequest apiRequest = new ApiRequest();
            apiRequest.setmActivityContext((AppCompatActivity) getActivity());
            apiRequest.setBaseUrl(AppConfig.orderApiUrl);
            // The receipt path is keyed by order id; for example, order id 123 gives
            // "Order/123/Receipt" under the order API.
            apiRequest.setUrl("Order/" + transaction.getOrderId() + "/Receipt");
            HashMap<String, String> headers = new HashMap<>();
            // The ModuleId header is a fixed value, not the transaction's own module id.
            headers.put("ModuleId", "0f57b4ef-bdfa-11e7-8376-00155d0a0867");
            apiRequest.setHeaders(headers);
            apiRequest.setResponseType(new ReceiptResponseTypeToken());

            // Send http request
            ApiClient.getInstance().get(apiRequest, new ReceiptDownloadCallback(activityHolder), false);
        }
    }
}
