/*
 * Bottom sheet that asks the user to confirm cancelling a hotel booking and, on confirmation,
 * sends the cancellation request. The booking id and the reason are stored in the fragment
 * arguments by the three-argument constructor and read back in onViewCreated, so they survive the
 * system re-creating the sheet through the empty constructor. Pressing yes locks the sheet, swaps
 * the message for a progress bar and sends a GET request; its reply goes to CancelOrderCallback
 * through a HotelCancelRequester built with this sheet. Pressing no dismisses the sheet.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.model.RedeemHistoryViewModel;

public final class HotelCancelDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    // Set by the caller only; a sheet re-created by the system has none.
    public TransactionDetailsDialog cancelCallback;
    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance.
     */
    public RedeemHistoryViewModel viewModel;
    public HotelCancelBinding binding;
    public String cancelReason;
    public String bookingId;

    /**
     * The framework re-creates fragments through a public no-argument constructor; values then
     * come only from the saved arguments.
     */
    public HotelCancelDialogFragment() {
    }

    public HotelCancelDialogFragment(String cancelReason, String bookingId, TransactionDetailsDialog cancelCallback) {
        Bundle bundle = new Bundle();
        bundle.putString("CANCEL_REASON", cancelReason);
        bundle.putString("BOOKING_ID", bookingId);
        setArguments(bundle);
        this.cancelCallback = cancelCallback;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read here rather than in the constructor, so values restored from arguments after
        // re-creation are used as well.
        cancelReason = requireArguments().getString("CANCEL_REASON");
        bookingId = requireArguments().getString("BOOKING_ID");
        viewModel = new ViewModelProvider(getActivity()).get(RedeemHistoryViewModel.class);
    }


    @SuppressLint("UseRequireInsteadOfGet")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_hotel_cancellation_dialog, container, false);
        // id always holds the view looked up last, so the exception names the first required view
        // that is missing.
        int id = R.id.btnNo;
        CustomButton btnNo = (CustomButton) ViewBindings.findChildViewById(view, R.id.btnNo);
        if (btnNo != null) {
            id = R.id.btnYes;
            CustomButton btnYes = (CustomButton) ViewBindings.findChildViewById(view, R.id.btnYes);
            if (btnYes != null) {
                id = R.id.llProgressBar;
                LinearLayout llProgressBar = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llProgressBar);
                if (llProgressBar != null) {
                    id = R.id.relMainView;
                    // relMainView is only checked for presence and is not kept in the binding.
                    if (ViewBindings.findChildViewById(view, R.id.relMainView) != null) {
                        id = R.id.txtMessage;
                        CustomTextView txtMessage = (CustomTextView) ViewBindings.findChildViewById(view, R.id.txtMessage);
                        if (txtMessage != null) {
                            binding = new HotelCancelBinding((RelativeLayout) view, btnNo, btnYes, llProgressBar, txtMessage);
                            binding.btnNo.setOnClickListener(this);
                            binding.btnYes.setOnClickListener(this);
                            return binding.root;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @SuppressLint("UseRequireInsteadOfGet")
    @Override
    public void onClick(View v) {
        if (v.getId() == binding.btnYes.getId()) {
            // The sheet cannot be dismissed by back or an outside tap while the request is in
            // flight.
            setCancelable(false);
            binding.txtMessage.setVisibility(View.GONE);
            binding.llProgressBar.setVisibility(View.VISIBLE);
            FragmentActivity activity = getActivity();
            HotelCancelRequester requester = new HotelCancelRequester(activity, bookingId, cancelReason, this,
                    new ValueHolder2(this));
            ApiRequest apiRequest = new ApiRequest();
            apiRequest.setmActivityContext((AppCompatActivity) activity);
            apiRequest.setHeaders(ModuleIdParams.getHotelHeaders());
            apiRequest.setBaseUrl(AppConfig.hotelApiUrl);
            // The booking id goes into the path, e.g. B123 gives Hotel/Cancellation/Request/B123;
            // the reason is not sent in the URL and reaches only the requester.
            apiRequest.setUrl("Hotel/Cancellation/Request/" + bookingId);
            apiRequest.setResponseType(new HotelCancellationResponseType());
            ApiClient.getInstance().get(apiRequest, new CancelOrderCallback(requester), false);
        } else if (v.getId() == binding.btnNo.getId()) {
            this.dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A dialog gets its own window apart from the activity's, so whatever
        // Utils.screenRecordingDisable sets has to be applied to this window.
        Utils.screenRecordingDisable(dialog.getWindow(),getContext());
        return dialog;
    }
}
