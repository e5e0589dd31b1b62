/*
 * Shows a searchable list of bus cities, using either a list handed to the constructor or one
 * requested from the bus service. onCreateView binds the layout and attaches a text watcher to the
 * search field in the host activity's toolbar. It then calls showCities directly, or calls
 * fetchCities, whose BusCityListResponse callbacks fill cityList and call showCities or switch to
 * the empty or error panel through showEmptyState. showCities and setupSearchView build the
 * adapter and reveal the toolbar search box, and the watcher filters that adapter. The toolbar
 * views belong to the activity and outlive this fragment, so onDestroyView hides the search box
 * and detaches the watcher.
 */
package com.pelrolia.cboi.bus.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.bus.activity.BusActivity;
import com.pelrolia.cboi.bus.adapter.BusCityListAdapter;
import com.pelrolia.cboi.bus.model.GetBusCityListResponseModel;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.customviews.CustomButton;
import com.pelrolia.cboi.common.customviews.CustomImageView;
import com.pelrolia.cboi.common.customviews.CustomTextView;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.flights.FlightUtils;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonArrayModel;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.request.Request;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;

import java.util.ArrayList;

public class BusCityListFragment extends BaseFragment implements View.OnClickListener, BusCityListAdapter.SelectedBusListener {

    /**
     * Chooses the search hint in setupSearchView: true gives the "depart from" text and false the
     * "return from" text.
     */
    public boolean isDeparture;
    public Toolbar toolbar;
    public EditText searchEditText;
    public View searchView;
    public ImageView searchIcon;
    /**
     * Held in a field so onDestroyView can remove the same instance that onCreateView added to the
     * shared toolbar field.
     */
    private TextWatcher searchWatcher;
    /**
     * The three-argument constructor stores the caller's list itself, so the clear and addAll in
     * onSuccess also change the caller's list.
     */
    public ArrayList<GetBusCityListResponseModel> cityList = new ArrayList<>();

    @BindView(R2.id.recities)
    public RecyclerView mRecCities;

    @BindView(R2.id.main_layout)
    public ConstraintLayout mMainLayout;

    @BindView(R2.id.shimmer_layout)
    public ShimmerFrameLayout mShimmerLayout;

    @BindView(R2.id.empty_list_view)
    public View mEmptyView;

    @BindView(R2.id.ivErrorPic)
    public CustomImageView mErrorPic;

    @BindView(R2.id.btnRetry)
    public CustomButton mBtnRetry;

    @BindView(R2.id.btnCancel)
    public CustomButton mBtnCancel;

    @BindView(R2.id.llBtnLayout)
    public LinearLayout mBtnLayout;

    @BindView(R2.id.tvErrorMsg)
    public CustomTextView mTxtErrorMsg;

    public BusCityListAdapter adapter;
    public AppCompatActivity activity;
    public GetBusCityListResponseModel city = new GetBusCityListResponseModel();

    public BusCityListFragment(GetBusCityListResponseModel selectedCity) {
        city = selectedCity;
    }

    /**
     * A fragment built through this constructor keeps isDeparture false and cityList empty, so
     * onCreateView always fetches cities for it.
     */
    public BusCityListFragment() {
    }

    public BusCityListFragment(boolean isDeparture, ArrayList<GetBusCityListResponseModel> cityList) {
        this.isDeparture = isDeparture;
        this.cityList = cityList;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_bus_city_list, container, false);
        ButterKnife.bind(this, view);
        activity = (AppCompatActivity) getActivity();
        toolbar = activity.findViewById(R.id.mToolbar);
        searchIcon = toolbar.findViewById(R.id.imgSearch);
        searchEditText = toolbar.findViewById(R.id.etSearchCity);
        searchView = toolbar.findViewById(R.id.flight_search_view);
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only queries of three or more characters, or an empty query, reach the filter;
                // one or two characters leave the last filter in place. For example, deleting
                // "Pun" down to "Pu" keeps the "Pun" results until the field is cleared.
                if (charSequence.length() >= 3) {
                    // The adapter exists only after showCities has run, so typing during loading
                    // is ignored.
                    if (adapter == null)
                        return;
                    adapter.getFilter().filter(charSequence);
                } else if (charSequence.length() == 0) {
                    if (adapter == null)
                        return;
                    adapter.getFilter().filter(charSequence);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // searchIcon serves as the clear button (see setupSearchView), so it is shown only
                // while there is text to clear.
                if (TextUtils.isEmpty(editable.toString())) {
                    searchIcon.setVisibility(View.GONE);
                } else {
                    searchIcon.setVisibility(View.VISIBLE);
                }
            }
        };
        searchEditText.addTextChangedListener(searchWatcher);
        // A non-empty list from the constructor skips the network call entirely.
        if (cityList.isEmpty())
            fetchCities();
        else
            showCities(cityList);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The search box lives in the activity's toolbar, so it would stay visible on the next
        // screen without this.
        searchView.setVisibility(View.GONE);
        searchEditText.removeTextChangedListener(searchWatcher);
    }

    public void fetchCities() {
        // The search box stays hidden while loading; setupSearchView shows it again once a
        // response arrives.
        searchView.setVisibility(View.GONE);
        FlightUtils.configureFlightView(activity, 1, null, 4, getString(R.string.elite_sdk_toolbar_bus));
        // The shimmer placeholder replaces the list until setupSearchView swaps them back.
        mShimmerLayout.setVisibility(View.VISIBLE);
        mRecCities.setVisibility(View.GONE);
        mShimmerLayout.b();
        try {
            Request request = new Request<>();
            request.setmActivityContext((AppCompatActivity) getActivity());
            request.setBaseUrl(ApiConfiguration.BUS_BASE_URL);
            request.setUrl("Bus/City");
            request.setHeaders(FcmExecutors.i());
            // The anonymous TypeToken subclass keeps the full generic type, so the response is
            // parsed as a CommonJsonArrayModel of GetBusCityListResponseModel, which onSuccess
            // then casts.
            TypeToken<CommonJsonArrayModel<GetBusCityListResponseModel>> type = new TypeToken<CommonJsonArrayModel<GetBusCityListResponseModel>>() {
            };
            request.setResponseType(type);
            // The result arrives later through one of the BusCityListResponse callbacks, not as a
            // return value.
            NetworkService.getInstance().postRequest(request, new BusCityListResponse(), false);
        } catch (Exception e) {
        }
    }

    public void setupSearchView() {
        // The search box is set up only when this fragment is the one currently in
        // bus_containerBase; the shimmer-to-list swap at the end runs either way.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.bus_containerBase);
        if (activity != null && fragment instanceof BusCityListFragment) {
            searchView.setVisibility(View.VISIBLE);
            // Final copies let the Runnable below capture them.
            final EditText editText = searchEditText;
            final AppCompatActivity currentActivity = activity;
            if (currentActivity != null && editText != null) {
                // Focus the search field and open the keyboard once the view is ready
                editText.post(new Runnable() {
                    @Override
                    public void run() {
                        editText.requestFocus();
                        ((InputMethodManager) currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                    }
                });
            }
            // Hides the toolbar's up and home affordances while the search field is on show.
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(false);
            // Clearing the text fires the watcher with length 0, which hides the clear icon and
            // resets any adapter filter. When called from showCities, the new adapter does not
            // exist yet, so only an adapter from an earlier call is reset.
            searchEditText.setText("");
            searchEditText.setHint(isDeparture ? activity.getResources().getString(R.string.elite_sdk_hint_depart_from) : activity.getResources().getString(R.string.elite_sdk_hint_return_from));
            // Clearing the text also filters through the watcher when an adapter exists; the
            // explicit empty filter repeats that step directly.
            searchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    searchEditText.setText("");
                    if (adapter != null)
                        adapter.getFilter().filter("");
                }
            });
        }
        mShimmerLayout.setVisibility(View.GONE);
        mRecCities.setVisibility(View.VISIBLE);
        mShimmerLayout.c();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Receives the result of the request made in fetchCities. Every callback first checks
     * getActivity() so that a response arriving after the fragment has detached changes no views.
     */
    public class BusCityListResponse implements RetrofitListener, DialogInterface.OnClickListener {
        @Override
        public void onSuccess(Object data) {
            // The raw cast matches the response type registered through the TypeToken in
            // fetchCities.
            CommonJsonArrayModel responseObj = ((CommonJsonArrayModel) data);
            if (getActivity() != null) {
                // There are three outcomes: success with cities shows the list, success with null
                // or empty data shows "no city found" without buttons, and a failed response shows
                // the error text with retry and cancel.
                if (responseObj != null && responseObj.isSuccess()) {
                    if (responseObj.getData() != null && !responseObj.getData().isEmpty()) {
                        setupSearchView();
                        // Clearing first means a retry replaces the list rather than appending a
                        // second copy.
                        cityList.clear();
                        cityList.addAll(responseObj.getData());
                        showCities(cityList);
                    } else {
                        showEmptyState(BusCityListFragment.this, true);
                    }
                } else {
                    showEmptyState(BusCityListFragment.this, false);
                }
            }
        }

        /**
         * This callback is handled as a failure: it shows the retry panel and still restores the
         * search box and list visibility.
         */
        @Override
        public void onResponse2(CommonJsonObjModel responseObj) {
            if (getActivity() != null) {
                showEmptyState(BusCityListFragment.this, false);
                setupSearchView();
            }
        }

        @Override
        public void onError2(RetrofitException error) {
            if (getActivity() != null) {
                showEmptyState(BusCityListFragment.this, false);
                setupSearchView();
            }
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    /**
     * Static and given the fragment explicitly, so the callbacks above and the retry listener all
     * drive the same views. hideButton true means "no cities found" with no actions, and false
     * means a general error with retry and cancel.
     */
    public static void showEmptyState(final BusCityListFragment fragment, boolean hideButton) {
        if (hideButton) {
            fragment.mBtnLayout.setVisibility(View.GONE);
            fragment.mTxtErrorMsg.setText(fragment.getString(R.string.elite_sdk_text_no_city_found));
        } else {
            fragment.mBtnLayout.setVisibility(View.VISIBLE);
            fragment.mTxtErrorMsg.setText(fragment.getString(R.string.elite_sdk_error_text));
        }
        // The main layout is hidden and the empty view shown; the retry listener below reverses
        // both.
        fragment.mMainLayout.setVisibility(View.GONE);
        fragment.mErrorPic.setDrawableFromResource(fragment.activity, R.drawable.ic_elite_sdk_no_flight);
        fragment.mEmptyView.setVisibility(View.VISIBLE);
        // The host activity must be a BusActivity, or this cast throws when cancel is tapped.
        fragment.mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BusActivity) fragment.getActivity()).onBackPressed();
            }
        });
        // setOnClickListener replaces any earlier listener, so repeated failures do not stack
        // retries. Retry restores the main layout and runs fetchCities again from the shimmer
        // state.
        fragment.mBtnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.mMainLayout.setVisibility(View.VISIBLE);
                fragment.mEmptyView.setVisibility(View.GONE);
                fragment.fetchCities();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * setupSearchView runs first to stop the shimmer and reveal the RecyclerView. A new adapter is
     * then built on each call over the given list, with this fragment as its selection listener.
     */
    public final void showCities(ArrayList<GetBusCityListResponseModel> cityList) {
        setupSearchView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mRecCities.setLayoutManager(layoutManager);
        adapter = new BusCityListAdapter(cityList, this);
        // Declares that item changes never resize the RecyclerView itself, so it can skip
        // re-measuring.
        mRecCities.setHasFixedSize(true);
        mRecCities.setAdapter(adapter);
        mRecCities.setItemAnimator(new DefaultItemAnimator());
    }
}
