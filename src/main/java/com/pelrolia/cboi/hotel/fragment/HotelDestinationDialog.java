/*
 * Shows a destination search dialog in which typed text drives network lookups that fill a list
 * adapter, and picking a row hands the entry to locationClickListener and closes the dialog. Each
 * request gets a HotelLocationsResponse that takes the next value of requestSeq when it is
 * created. Only a response whose number still matches requestSeq changes the screen, so a newer
 * request or shortened text makes older answers stale. Empty results and failures replace the list
 * with an error view, and retry re-sends the current text. Views and the adapter are set up in
 * onCreateView, and every other method relies on that having run first.
 */
package com.pelrolia.cboi.hotel.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.hotel.adapter.HotelDestinationListAdapter;
import com.pelrolia.cboi.hotel.interfacce.LocationClickListener;
import com.pelrolia.cboi.hotel.interfacce.RetryInterface;
import com.pelrolia.cboi.hotel.model.HotelDestinationResponseModel;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonArrayModel;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.request.Request;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;

import java.util.ArrayList;

/**
 * Represents the Destination dialog screen which helps user to select one destination for accommodation.
 */
public class HotelDestinationDialog extends DialogFragment implements LocationClickListener, RetryInterface {
    /**
     * Filled by ButterKnife in onCreateView and null before it.
     */
    @BindView(R2.id.recyclerViewHotelDestinations)
    public RecyclerView recyclerViewHotelLocation;
    @BindView(R2.id.ivClose)
    public CustomImageView ivClose;
    @BindView(R2.id.editTextSearch)
    public EditText editTextSearch;
    @BindView(R2.id.shimmerHotelDestinationList)
    public ShimmerFrameLayout shimmerHotelDestinationList;
    @BindView(R2.id.layoutEmptyView)
    public LinearLayout layoutEmptyView;
    @BindView(R2.id.tvErrorMsg)
    public CustomTextView tvErrorMsg;
    @BindView(R2.id.llBtnLayout)
    public LinearLayout llBtnLayout;

    /**
     * Passed to the adapter when it is created, then cleared and refilled in place rather than
     * reassigned, with notifyDataSetChanged after each change.
     */
    public ArrayList<HotelDestinationResponseModel> locations = new ArrayList<>();
    public HotelDestinationListAdapter adapter;
    /**
     * Receives the chosen destination. If it is null, choosing a row only clears the text and
     * closes the dialog.
     */
    public LocationClickListener locationClickListener;
    /**
     * Stays null until showEmptyState assigns this dialog, so the retry button fetches nothing
     * before an error or empty result has been shown.
     */
    public RetryInterface retryListener;
    /**
     * Number of the latest search. It is raised by each new HotelLocationsResponse and by edits
     * that leave fewer than three characters.
     */
    private int requestSeq;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.EliteSdkAppTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so no container layout params apply.
        View rootView = View.inflate(getContext(), R.layout.elite_sdk_hotel_destination_bottomsheet_dialog, null);
        ButterKnife.bind(this, rootView);
        // Passing this dialog as the listener routes row taps back through onLocationSelected.
        adapter = new HotelDestinationListAdapter(getActivity(), locations, this);
        recyclerViewHotelLocation.setAdapter(adapter);

        // getDialog is null when the fragment is not shown as a dialog. Otherwise the keyboard is
        // kept open so typing can start at once.
        if (getDialog() != null)
            getDialog().getWindow()
                    .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        return rootView;
    }

    @OnClick(R2.id.btnCancel)
    void onClickCancel() {

        dismiss();
    }

    @OnClick(R2.id.ivBack)
    void onClickBack() {
        // Setting empty text runs onTextChange, which raises requestSeq, so a response still in
        // flight is ignored after the dialog closes.
        editTextSearch.setText("");
        dismiss();
    }

    @OnClick(R2.id.btnRetry)
    void onClickRetry() {
        // Shows the loading view and hides the error, then repeats the search for the text already
        // in the field.
        shimmerHotelDestinationList.setVisibility(View.VISIBLE);
        layoutEmptyView.setVisibility(View.GONE);
        if (retryListener != null) {
            ((HotelDestinationDialog) retryListener).fetchLocations();
        }
    }

    @OnClick(R2.id.ivClose)
    void onClickClose() {
        // The empty text goes through onTextChange, which hides this icon, clears the results and
        // makes pending responses stale.
        editTextSearch.setText("");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Starts a search once more than two characters are typed, otherwise clears the shown results.
     */
    @OnTextChanged(R2.id.editTextSearch)
    void onTextChange(Editable s) {
        // The clear icon is shown only while the field holds text.
        if (adapter != null && !TextUtils.isEmpty(s)) {
            ivClose.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(s)) {
            ivClose.setVisibility(View.GONE);
        }
        // Three or more characters start a request on every further change. Typing "Delh" sends
        // two requests, one for "Del" and one for "Delh". Shorter text clears any shown results
        // and drops responses to earlier searches.
        if (s.length() > 2) {
            shimmerHotelDestinationList.setVisibility(View.VISIBLE);
            shimmerHotelDestinationList.b();
            fetchLocations();
        } else {
            // Raising the counter makes every response already in flight fail its seq ==
            // requestSeq check.
            requestSeq++;
            showLocations();
            if (locations != null && !locations.isEmpty()) {
                locations.clear();
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Appends the field's current text to the locations path and posts the request. Creating the
     * response object takes the next sequence number, so every earlier pending search becomes
     * stale.
     */
    public void fetchLocations() {
        Request<CommonJsonArrayModel<HotelDestinationResponseModel>> request = new Request<>();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl(ApiConfiguration.hotelBaseUrl);
        request.setUrl("Hotel/Locations/" + editTextSearch.getText().toString());
        request.setHeaders(FcmExecutors.c0());
        request.setResponseType(new TypeToken<CommonJsonArrayModel<HotelDestinationResponseModel>>() {
        });
        // The HotelLocationsResponse field initializer runs here and raises requestSeq.
        NetworkService.getInstance().postRequest(request, new HotelLocationsResponse(), false);
    }

    /**
     * Switches to list mode by hiding the loading and empty views and showing the list. The data
     * is left untouched.
     */
    public final void showLocations() {
        if(shimmerHotelDestinationList.c) {
            shimmerHotelDestinationList.c();
        }
        shimmerHotelDestinationList.setVisibility(View.GONE);
        layoutEmptyView.setVisibility(View.GONE);
        recyclerViewHotelLocation.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onLocationSelected(HotelDestinationResponseModel destinationResponseModel) {
        if (locationClickListener != null) {
            locationClickListener.onLocationSelected(destinationResponseModel);
        }
        editTextSearch.setText("");
        dismiss();
    }

    /**
     * Declared as an inner class, not static, so its callbacks read requestSeq and update the
     * enclosing dialog's list and views.
     */
    public class HotelLocationsResponse implements RetrofitListener {
        /**
         * For example, a search for "Del" takes 1 and a later one for "Delh" takes 2. When the
         * "Del" answer arrives, requestSeq is 2, so that answer is dropped.
         */
        private final int seq = ++requestSeq;

        @Override
        public void onSuccess(Object response) {
            CommonJsonArrayModel<HotelDestinationResponseModel> model = (CommonJsonArrayModel<HotelDestinationResponseModel>) response;
            // A null getActivity means the fragment is detached, so the result is discarded.
            if (getActivity() != null && seq == requestSeq) {
                if (model != null && model.isSuccess()) {
                    // Non-empty data replaces the list. Null or empty data shows the no-results
                    // message with the button row hidden.
                    if (model.getData() != null && !model.getData().isEmpty() && model.getData().size() > 0) {
                        locations.clear();
                        locations.addAll(model.getData());
                        adapter.notifyDataSetChanged();
                        showLocations();
                    } else {
                        resetLocations();
                        showEmptyState(getString(R.string.elite_sdk_no_hotel_location_found), true);
                    }
                } else {
                    // An unsuccessful or null model shows the generic error and keeps the buttons,
                    // so retry is possible.
                    resetLocations();
                    showEmptyState(getString(R.string.elite_sdk_error_text), false);
                }
            }
        }

        @Override
        public void onResponse2(CommonJsonObjModel response) {
            if (getActivity() != null && seq == requestSeq) {
                resetLocations();
                showEmptyState(getString(R.string.elite_sdk_error_text), false);
            }
        }

        @Override
        public void onError2(RetrofitException retrofitError) {
            if (getActivity() != null && seq == requestSeq) {
                resetLocations();
                showEmptyState(getString(R.string.elite_sdk_error_text), false);
            }
        }
    }

    /**
     * Empties the list and switches to list mode. Callers then show the empty view on top through
     * showEmptyState.
     */
    public void resetLocations() {
        locations.clear();
        adapter.notifyDataSetChanged();
        showLocations();
    }

    /**
     * Assigns this dialog as retryListener, which is what lets the retry button fetch again.
     * Passing true hides the whole button row.
     */
    public void showEmptyState(String message, boolean hidePositiveButton) {
        retryListener = this;
        shimmerHotelDestinationList.setVisibility(View.GONE);
        layoutEmptyView.setVisibility(View.VISIBLE);
        tvErrorMsg.setText(message);
        if (hidePositiveButton) {
            llBtnLayout.setVisibility(View.GONE);
        }
    }
}
