/*
 * Builds the flight-cancellation screen: onCreateView inflates and checks the layout, hides the
 * main content behind a running shimmer, and sends a GET for the cancellation request whose id
 * comes from the fragment arguments, handing the reply to CancellationResponseCallback.
 * onViewCreated then obtains the activity-scoped view model, and onResume adjusts the toolbar of
 * whichever of two host activities holds the fragment. When the cancel button is tapped, onClick
 * turns each passenger's per-leg selection flags into cancellation records. With none selected it
 * shows an alert; otherwise it either fetches the order first or opens the reason dialog with the
 * cached reasons.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.activity.EliteHomeActivity;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomRecyclerView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.model.RedeemHistoryViewModel;
import com.talletor.flights.model.CancellationInfoList;
import com.talletor.flights.model.FlightDetails;
import com.talletor.flights.model.PaxDetails;
import com.talletor.payment.activity.PaymentActivity;

import java.util.ArrayList;

public class CancelOrderFragment extends BaseFragment  implements View.OnClickListener {
 
    public CancelOrderBinding binding;
    public RedeemHistoryViewModel viewModel;
    public String orderId;
    public String requestId;
    /**
     * Reasons handed to the reason dialog; onClick opens the dialog only when this list holds
     * entries, and fetches the order instead while it is empty.
     */
    public final ArrayList cancellationReasons = new ArrayList<>();
    /**
     * Passengers whose flight details onClick reads; it must be set before a cancel tap reaches
     * onClick, which iterates it directly.
     */
    public ArrayList<PaxDetails> paxDetails;
    /**
     * Replaced on every cancel tap by a new list holding only passengers with at least one leg
     * marked for cancellation.
     */
    public ArrayList selectedCancellations = new ArrayList<>();
    /**
     * When true, onClick copies the onward leg's selection onto the return leg, overriding the
     * return leg's own flag.
     */
    public boolean sameAsOnward;
    public String cancelNote;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_flight_cancel_order, container, false);

        // Resolve every required child view; a missing one is reported by its resource name
        int id;
        // The labelled block lets each failed lookup break out with id still holding the missing
        // view's id, so the code after the block can name it in the exception; the block returns
        // only when every lookup succeeds.
        missingId: {
            id = R.id.btnCancel;
            CustomButton btnCancel = (CustomButton) ViewBindings.findChildViewById(view, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.recyclerOnwardJourney;
            CustomRecyclerView recyclerOnwardJourney = (CustomRecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerOnwardJourney == null) {
                break missingId;
            }
            id = R.id.recyclerReturnJourney;
            CustomRecyclerView recyclerReturnJourney = (CustomRecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerReturnJourney == null) {
                break missingId;
            }
            id = R.id.shimmerLayout;
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, id);
            if (shimmerLayout == null) {
                break missingId;
            }
            id = R.id.tvOnwardJourney;
            CustomTextView tvOnwardJourney = (CustomTextView) ViewBindings.findChildViewById(view, id);
            if (tvOnwardJourney == null) {
                break missingId;
            }
            id = R.id.tvReturnJourney;
            CustomTextView tvReturnJourney = (CustomTextView) ViewBindings.findChildViewById(view, id);
            if (tvReturnJourney == null) {
                break missingId;
            }
            id = R.id.viewMain;
            RelativeLayout viewMain = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (viewMain == null) {
                break missingId;
            }
            id = R.id.viewPlaceholder;
            RelativeLayout viewPlaceholder = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (viewPlaceholder == null) {
                break missingId;
            }
            id = R.id.viewReturnJourney;
            LinearLayout viewReturnJourney = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (viewReturnJourney == null) {
                break missingId;
            }
            // The binding is built only after every lookup above has succeeded, so none of the
            // views it receives is null.
            binding = new CancelOrderBinding((RelativeLayout) view, btnCancel, recyclerOnwardJourney,
                    recyclerReturnJourney, shimmerLayout, tvOnwardJourney, tvReturnJourney, viewMain,
                    viewReturnJourney);

            // The content is hidden and the shimmer started before the request is sent, so the
            // loading placeholder is on screen while the reply is pending.
            viewMain.setVisibility(View.GONE);
            binding.shimmerLayout.setVisibility(View.VISIBLE);
            binding.shimmerLayout.startShimmer();

            // getArguments() must be non-null here; Bundle.getString returns null for an absent
            // key, and a null requestId would become the text "null" in the request path.
            orderId = getArguments().getString("ORDER_ID");
            requestId = getArguments().getString("REQUEST_ID");

            // get Cancellation Details
            ApiRequest apiRequest = new ApiRequest();
            apiRequest.setmActivityContext((AppCompatActivity) getActivity());
            apiRequest.setHeaders(ModuleIdParams.getHeaders());
            apiRequest.setBaseUrl(AppConfig.flightApiUrl);
            // Example: a requestId of R42 gives the path air/Cancellation/Request/R42, resolved
            // against the flight API base URL set above.
            apiRequest.setUrl("air/Cancellation/Request/" + requestId);
            apiRequest.setResponseType(new FlightCancellationTypeToken());
            // The callback receives this fragment so the reply can reach it; the final flag is
            // false here, unlike the true passed for the order fetch in onClick.
            ApiClient.getInstance().get(apiRequest, new CancellationResponseCallback(this), false);

            binding.btnCancel.setOnClickListener(this);

            return binding.rootView;
        }
        // Reached only through a break; getResourceName turns the failing id into its
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The two instanceof checks run independently; in any other host the toolbar is left as it
        // was.
        if (getActivity() instanceof EliteHomeActivity) {
            ((EliteHomeActivity) getActivity()).getSupportActionBar().setElevation(10);
            ((EliteHomeActivity) getActivity()).binding.titleText.setVisibility(View.VISIBLE);
            ((EliteHomeActivity) getActivity()).binding.titleText.setText(getString(R.string.elite_sdk_title_select_seat));
            ((EliteHomeActivity) getActivity()).binding.actionView.setVisibility(View.GONE);
        }
        // For the payment host the title sits in an inner binding, and no action view is hidden.
        if (getActivity() instanceof PaymentActivity) {
            ((PaymentActivity) getActivity()).getSupportActionBar().setElevation(10);
            ((PaymentActivity) getActivity()).binding.innerBinding.titleText.setVisibility(View.VISIBLE);
            ((PaymentActivity) getActivity()).binding.innerBinding.titleText.setText(getString(R.string.elite_sdk_title_select_seat));
        }


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoping the view model to the activity gives this fragment the same
        // RedeemHistoryViewModel instance as other fragments of that activity.
        viewModel = new ViewModelProvider(getActivity()).get(RedeemHistoryViewModel.class);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.btnCancel.getId()) {
            ArrayList tempCancellstions = new ArrayList<>();
            // The loop variable shadows the paxDetails field; each passenger's first flight detail
            // is treated as the onward leg and the second, when present, as the return leg.
            for (PaxDetails paxDetails : paxDetails) {
                CancellationInfoList data = new CancellationInfoList();
                data.setPaxDetailId(paxDetails.getPaxDetailId());
                // get(0) requires every passenger to have at least one flight detail.
                data.setOnwardJourneyCancell(((FlightDetails) paxDetails.getFlightDetails().get(0)).isSelectedForCancel());
                if (paxDetails.getFlightDetails().size() > 1) {
                    data.setReturnJourneyCancell(((FlightDetails) paxDetails.getFlightDetails().get(1)).isSelectedForCancel());
                }
                // Example: onward selected, return not selected and sameAsOnward true gives a
                // record with both flags true; with sameAsOnward false only the onward flag is
                // true.
                if (sameAsOnward) {
                    data.setReturnJourneyCancell(((FlightDetails) paxDetails.getFlightDetails().get(0)).isSelectedForCancel());
                }
                // Passengers with neither leg selected are dropped, so an empty result means
                // nothing was ticked.
                if (data.isOnwardJourneyCancell() || data.isReturnJourneyCancell()) {
                    tempCancellstions.add(data);
                }

            }

            // Replacing the list rather than appending keeps a second tap from repeating records
            // built by the first.
            selectedCancellations = tempCancellstions;

            if (selectedCancellations.isEmpty()) {
                Utils.showAlert(getActivity(), "Select passenger to cancel booking.", new NoOpDialogClickListener());
            } else {

                // With no cached reasons, the order is fetched first; otherwise the dialog opens
                // at once with the cached list.
                if (cancellationReasons.isEmpty()) {
                    ApiRequest apiRequest = new ApiRequest();
                    apiRequest.setmActivityContext((AppCompatActivity) getActivity());
                    apiRequest.setHeaders(ModuleIdParams.getHeaders());
                    apiRequest.setBaseUrl(AppConfig.flightApiUrl);
                    apiRequest.setUrl("air/Order/" + orderId);
                    apiRequest.setResponseType(new OrderDetailsResponseToken());
                    ApiClient.getInstance().get(apiRequest, new CancelBookingCallback(this), true);
                } else {
                    CancellationReasonDialog alert = new CancellationReasonDialog();
                    // The dialog gets this fragment as its cancelHandler.
                    alert.cancelHandler = this;
                    Bundle bundle = new Bundle();
                    // putParcelableArrayList requires each element of the raw list to be
                    // Parcelable.
                    bundle.putParcelableArrayList("CANCELLATION_REASONS_LIST", cancellationReasons);
                    alert.setArguments(bundle);
                    alert.show(getActivity().getSupportFragmentManager(), "");
                }


            }
        }

    }

}
