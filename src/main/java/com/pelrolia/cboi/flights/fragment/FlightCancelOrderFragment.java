/*
 * Shows a booking's passengers for cancellation and sends the chosen cancellation to the flight
 * service. onCreateView hides the content behind a shimmer placeholder and posts a request for the
 * booking's cancellation details. CancelOrderRequestResponses stores the returned passenger list
 * and international flag in fields, fills one or two journey lists and reveals the content. The
 * cancel button turns the selections held on those same PaxDetails objects into
 * CancellationInfoList entries, asks for confirmation and posts them.
 * CancellationInitiateResponses then passes the returned cancellation id, with orderId and
 * requestId, to PaymentApis.cancelOrder.
 */
package com.pelrolia.cboi.flights.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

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
import com.pelrolia.cboi.common.activity.EliteHomeActivity;
import com.pelrolia.cboi.common.customviews.CustomRecyclerView;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.common.fragment.ConfirmationDialogFragment;
import com.pelrolia.cboi.flights.adapter.CancelFlightBookingAdapter;
import com.pelrolia.cboi.flights.model.CancellationInfoList;
import com.pelrolia.cboi.flights.model.FlightCancellationInitiateRequest;
import com.pelrolia.cboi.flights.model.FlightCancellationInitiateResponse;
import com.pelrolia.cboi.flights.model.FlightCancellationResponseModel;
import com.pelrolia.cboi.flights.model.PaxDetails;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.request.Request;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;
import com.pelrolia.cboi.payment.utility.PaymentApis;

import java.util.ArrayList;

public class FlightCancelOrderFragment extends BaseFragment {

    /**
     * Booking request id read from the "REQUEST_ID" argument; it ends the details URL path and is
     * sent again in the initiate request and the payment cancellation.
     */
    public String requestId;
    /**
     * Set from the details response; when true the booking is shown as one journey, and the first
     * flight entry's selection counts for both directions.
     */
    public boolean international;
    /**
     * Passenger list from the details response; both adapters receive this same list, and
     * onClickCancelTicket later reads isSelectedForCancel from its flight entries.
     */
    public ArrayList<PaxDetails> paxDetails;
    /**
     * Read from the "ORDER_ID" argument and used only when the payment cancellation is made.
     */
    public String orderId;

    @BindView(R2.id.viewMain)
    public View viewMain;
    @BindView(R2.id.tvOnwardJourney)
    public CustomTextView tvOnwardJourney;
    @BindView(R2.id.recyclerOnwardJourney)
    public CustomRecyclerView recyclerOnwardJourney;
    @BindView(R2.id.tvReturnJourney)
    public CustomTextView tvReturnJourney;
    @BindView(R2.id.recyclerReturnJourney)
    public CustomRecyclerView recyclerReturnJourney;
    @BindView(R2.id.viewReturnJourney)
    public View viewReturnJourney;
    @BindView(R2.id.shimmerLayout)
    public ShimmerFrameLayout shimmerLayout;

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_elite_sdk_flight_cancel_order, container, false);
        ButterKnife.bind(this, view);
        // Content stays hidden until the details response arrives, so only the placeholder is
        // visible while the request is pending.
        viewMain.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.b();

        // Both ids are read before the request is built, because requestId forms the end of the
        // URL path below.
        orderId = getArguments().getString("ORDER_ID");
        requestId = getArguments().getString("REQUEST_ID");

        Request mRequest = new Request();
        mRequest.setmActivityContext((AppCompatActivity)getActivity());
        mRequest.setHeaders(FcmExecutors.X());
        mRequest.setBaseUrl(ApiConfiguration.FLIGHT_BASE_URL);
        mRequest.setUrl("air/Cancellation/Request/" + requestId);
        // The anonymous TypeToken subclass keeps the full generic type, so the body can be parsed
        // as CommonJsonObjModel wrapping FlightCancellationResponseModel.
        mRequest.setResponseType(new TypeToken<CommonJsonObjModel<FlightCancellationResponseModel>>() {
        });
        // The reply is handled later by CancelOrderRequestResponses, which fills the views bound
        // above.
        NetworkService.getInstance().postRequest(mRequest, new CancelOrderRequestResponses(), false);


        return view;
    }


    /**
     * Runs on every resume, so the toolbar elevation and title are restored after returning from
     * another screen; the casts require the host to be EliteHomeActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((EliteHomeActivity) getActivity()).getSupportActionBar().setElevation(10);
        ((EliteHomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
        ((EliteHomeActivity) getActivity()).tvToolbarTitle.setText(getString(R.string.elite_sdk_title_select_seat));
    }

    /**
     * Builds one CancellationInfoList per passenger with at least one journey selected. Example: a
     * domestic round trip with two flight entries, onward unselected and return selected, gives
     * onward false and return true, and the passenger is kept.
     */
    @OnClick(R2.id.btnCancel)
    public void onClickCancelTicket() {
        final ArrayList<CancellationInfoList> cancellationInfoLists = new ArrayList<>();
        for (PaxDetails details : paxDetails) {
            CancellationInfoList cancellationInfo = new CancellationInfoList();
            cancellationInfo.setPaxDetailId(details.getPaxDetailId());
            // Index 0 is the onward journey, so every passenger needs at least one flight entry.
            cancellationInfo.setOnwardJourneyCancell(details.getFlightDetails().get(0).isSelectedForCancel());
            // The return flag is copied from a second entry only when one exists.
            if (details.getFlightDetails().size() > 1) {
                cancellationInfo.setReturnJourneyCancell(details.getFlightDetails().get(1).isSelectedForCancel());
            }
            // International bookings carry both journeys in a single flight entry
            if (international) {
                // Runs after the size check, so for an international booking the first entry's
                // selection replaces any value taken from a second entry; one selected entry marks
                // both directions.
                cancellationInfo.setReturnJourneyCancell(details.getFlightDetails().get(0).isSelectedForCancel());
            }
            // Passengers with neither direction chosen are left out of the request.
            if (!cancellationInfo.isOnwardJourneyCancell() && !cancellationInfo.isReturnJourneyCancell()) {
                continue;
            }
            cancellationInfoLists.add(cancellationInfo);
        }
        // With nobody selected, only an alert is shown and no request is sent.
        if (cancellationInfoLists.isEmpty()) {
            Utils.showAlert(getActivity(), "Select passenger to cancel booking.", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        } else {
            // The list is final so the confirmation callback can capture it; cancellation starts
            // only from the first button, and the second button does nothing here.
            Utils.showConfirmationDialog(getActivity(), null,
                    getString(R.string.elite_sdk_cancel_booking_confirmation),
                    getString(R.string.elite_sdk_yes_btn_txt),
                    getString(R.string.elite_sdk_no_btn_txt), true,
                    new ConfirmationDialogFragment.OnConfirmationListener() {
                        @Override
                        public void onFirstButtonClick() {
                            initiateCancellation(cancellationInfoLists);
                        }

                        @Override
                        public void onSecondButtonClick() {
                        }
                    });
        }
    }

    /**
     * Posts the selected passengers as a JSON body together with the requestId that loaded the
     * details; the reply goes to CancellationInitiateResponses.
     */
    private void initiateCancellation(ArrayList<CancellationInfoList> cancellationInfoLists) {
        FlightCancellationInitiateRequest mRequest = new FlightCancellationInitiateRequest();
        mRequest.setmActivityContext((AppCompatActivity) getActivity());
        mRequest.setHeaders(FcmExecutors.X());
        mRequest.setBaseUrl(ApiConfiguration.FLIGHT_BASE_URL);
        mRequest.setUrl("air/Cancellation/Initiate");
        mRequest.setRequestId(requestId);
        mRequest.setCancellationInfoList(cancellationInfoLists);
        mRequest.setResponseType(new TypeToken<CommonJsonObjModel<FlightCancellationInitiateResponse>>() {
        });
        NetworkService.getInstance().postJsonRequest(mRequest, new CancellationInitiateResponses(), true);
    }

    /**
     * Handles the details reply: stores the passenger data, fills the onward list, shows or hides
     * the return list and swaps the placeholder for the content.
     */
    public class CancelOrderRequestResponses implements RetrofitListener {
        @Override
        public void onSuccess(Object o) {

            CommonJsonObjModel mresponse = (CommonJsonObjModel) o;
            // The fragment may have been detached while the request was pending; getString and the
            // views need an attached activity, so the result is dropped.
            if (getActivity() == null || mresponse == null) {
                return;
            }
            if (mresponse.isSuccess() && mresponse.getData() != null) {

                international = ((FlightCancellationResponseModel) mresponse.getData()).isInternational();
                paxDetails = ((FlightCancellationResponseModel) mresponse.getData()).getPaxDetails();
                CancelFlightBookingAdapter cancelOnwardJourneyAdapter = new CancelFlightBookingAdapter(paxDetails, true);

                // The heading uses the first passenger's flight entries, so one route is shown for
                // all passengers.
                tvOnwardJourney.setText(getString(R.string.elite_sdk_select_passenger_for) + " "+
                        paxDetails.get(0).getFlightDetails().get(0).getFrom() + " " + getString(R.string.elite_sdk_text_to) + " " + paxDetails.get(0).getFlightDetails().get(0).getTo());
                recyclerOnwardJourney.setAdapter(cancelOnwardJourneyAdapter);

                // A separate return list appears only for non-international bookings whose first
                // passenger has a second flight entry; an international booking with two entries
                // still shows only the onward list.
                if (!international && paxDetails.get(0).getFlightDetails().size() > 1) {
                    viewReturnJourney.setVisibility(View.VISIBLE);
                    tvReturnJourney.setText(getString(R.string.elite_sdk_select_passenger_for) + " " + paxDetails.get(0).getFlightDetails().get(1).getFrom() + " " + getString(R.string.elite_sdk_text_to) + " " + paxDetails.get(0).getFlightDetails().get(1).getTo());
                    CancelFlightBookingAdapter cancelReturnJourneyAdapter = new CancelFlightBookingAdapter(paxDetails, false);
                    recyclerReturnJourney.setAdapter(cancelReturnJourneyAdapter);
                } else {
                    viewReturnJourney.setVisibility(View.GONE);
                }
                shimmerLayout.c();
                shimmerLayout.setVisibility(View.GONE);
                viewMain.setVisibility(View.VISIBLE);

            } else {
                // An unsuccessful reply or one without data shows the server message, and the
                // placeholder stays in place.
                Utils.getToastMsg(getActivity(), mresponse.getMessage(), Toast.LENGTH_LONG);
            }
        }


        /**
         * Both failure callbacks only show a message; no fields change and the placeholder
         * remains.
         */
        @Override
        public void onResponse2(CommonJsonObjModel response) {
            Utils.getToastMsg(getActivity(), response.getMessage(), Toast.LENGTH_LONG);
        }

        @Override
        public void onError2(RetrofitException error) {
            Utils.getToastMsg(getActivity(), error.getMessage(), Toast.LENGTH_LONG);
        }
    }


    /**
     * Handles the initiate reply; the order is cancelled on the payment side only when a non-empty
     * cancellationId comes back.
     */
    public class CancellationInitiateResponses implements RetrofitListener {
        @Override
        public void onSuccess(Object o) {

            CommonJsonObjModel<FlightCancellationInitiateResponse> mResponse = (CommonJsonObjModel) o;
            // Same detached-fragment guard as the details handler, since a toast or PaymentApis
            // needs the activity.
            if (getActivity() == null || mResponse == null) {
                return;
            }
            if (mResponse.isSuccess() && !TextUtils.isEmpty(((FlightCancellationInitiateResponse)mResponse.getData()).getCancellationId())) {

                PaymentApis paymentApis = new PaymentApis(getActivity());
                // The order id, the booking request id and the new cancellation id are sent
                // together in this call.
                paymentApis.cancelOrder(orderId,requestId, mResponse.getData().getCancellationId(),
                        FcmExecutors.X());


            } else {
                // Shown both when the reply is unsuccessful and when it succeeds with an empty
                // cancellation id.
                Utils.getToastMsg(getActivity(), mResponse.getMessage(), Toast.LENGTH_LONG);
            }
        }

        /**
         * Failure callbacks leave the selection intact, so the user can press cancel again.
         */
        @Override
        public void onResponse2(CommonJsonObjModel response) {
            Utils.getToastMsg(getActivity(), response.getMessage(), Toast.LENGTH_LONG);
        }

        @Override
        public void onError2(RetrofitException error) {
            Utils.getToastMsg(getActivity(), error.getMessage(), Toast.LENGTH_LONG);
        }
    }



}
