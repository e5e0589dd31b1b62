/*
 * Full-screen dialog where the user searches for a hotel destination and picks one for the hotel
 * search screen. Each keystroke runs onTextChanged: past two characters it shows the shimmer and
 * sends a location request, and otherwise it clears the list. Results and errors come back through
 * HotelListCallback, and showError puts the retry view on screen. Picking a row calls
 * onDestinationSelected, which forwards the choice to hotelSearchFragment and dismisses the
 * dialog. setDestinationList can be called before the view exists, because destinations is created
 * in the constructor and only cleared and refilled in place.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.common.SessionManager;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.model.CommonModelInterface;
import com.talletor.hotel.model.HotelDestinationResponseModel;

import java.util.ArrayList;

public class HotelDestinationDialog extends DialogFragment implements View.OnClickListener, TextWatcher, DestinationSelectListener {

    public DialogHotelDestinationBinding binding;
    public HotelSearchFragment hotelSearchFragment;
    public HotelDestinationAdapter adapter;
    /**
     * The same list object is handed to the adapter in onCreateView, so setDestinationList and
     * onTextChanged change it in place instead of replacing it.
     */
    public final ArrayList<HotelDestinationResponseModel> destinations;
    /**
     * Null until showError runs; retry reads it to decide whether to search again.
     */
    public HotelDestinationDialog hotelDestinationDialog;
    /** Counts the searches; only the reply to the latest one still shown is used. */
    public int requestSeq;

    public HotelDestinationDialog() {
        destinations = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because DialogFragment reads its style when it creates the dialog, which
        // happens after this call.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.EliteSdkAppTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Applied to the dialog's own window, which is separate from the activity's window.
        Utils.screenRecordingDisable(dialog.getWindow(), getContext());
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.elite_sdk_hotel_destination_bottomsheet_dialog, container, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.editTextSearch;
        EditText editTextSearch = (EditText) ViewBindings.findChildViewById(view, R.id.editTextSearch);
        if (editTextSearch != null) {
            missingId = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
            if (ivBack != null) {
                missingId = R.id.ivClose;
                CustomImageView ivClose = (CustomImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
                if (ivClose != null) {
                    missingId = R.id.ivHomeIcon;
                    CustomImageView ivHomeIcon = (CustomImageView) ViewBindings.findChildViewById(view, R.id.ivHomeIcon);
                    if (ivHomeIcon != null) {
                        missingId = R.id.layoutEmptyView;
                        View layoutEmptyView = ViewBindings.findChildViewById(view, R.id.layoutEmptyView);
                        if (layoutEmptyView != null) {
                            EliteErrorBinding emptyViewBinding = EliteErrorBinding.bind(layoutEmptyView);
                            missingId = R.id.mToolbar;
                            // The toolbar, search bar, title layout and toolbar title are only
                            // checked for presence; none of them is stored in the binding.
                            if ((Toolbar) ViewBindings.findChildViewById(view, R.id.mToolbar) != null) {
                                missingId = R.id.recyclerViewHotelDestinations;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerViewHotelDestinations);
                                if (recyclerView != null) {
                                    missingId = R.id.searchBar;
                                    if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.searchBar) != null) {
                                        missingId = R.id.shimmerHotelDestinationList;
                                        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, R.id.shimmerHotelDestinationList);
                                        if (shimmerLayout != null) {
                                            missingId = R.id.titleLayout;
                                            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.titleLayout) != null) {
                                                missingId = R.id.tvToolbarTitle;
                                                if ((CustomTextView) ViewBindings.findChildViewById(view, R.id.tvToolbarTitle) != null) {
                                                    // Every required view was found, so the root is cast
                                                    // to LinearLayout and the binding is built from the
                                                    // views found above.
                                                    LinearLayout rootLayout = (LinearLayout) view;
                                                    binding = new DialogHotelDestinationBinding(rootLayout, editTextSearch, ivBack, ivClose, ivHomeIcon, emptyViewBinding, recyclerView, shimmerLayout);
                                                    getActivity();
                                                    adapter = new HotelDestinationAdapter(destinations, this);
                                                    binding.recyclerViewHotelDestinations.setAdapter(adapter);
                                                    binding.ivBack.setOnClickListener(this);
                                                    binding.ivClose.setOnClickListener(this);
                                                    binding.ivHomeIcon.setOnClickListener(this);
                                                    binding.layoutEmptyView.retryButton.setOnClickListener(this);
                                                    binding.layoutEmptyView.closeButton.setOnClickListener(this);
                                                    // The dialog itself handles text changes, so typing
                                                    // drives onTextChanged below.
                                                    binding.editTextSearch.addTextChangedListener(this);
                                                    binding.editTextSearch.requestFocus();
                                                    Utils.showKeyboardInFragment(binding.editTextSearch, getActivity());
                                                    // The soft input mode is set only when a dialog
                                                    // already exists.
                                                    if (getDialog() != null)
                                                        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                                                    return binding.rootView;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; missingId then holds the first id not found.
        // For example, if ivClose is absent, the message names ivClose.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Hands the dialog the search screen that receives the chosen destination and the
     * destinations to list until the user types.
     */
    public void setDestinationList(ArrayList<HotelDestinationResponseModel> list, HotelSearchFragment fragment) {
        // The fragment is stored before the list, and it is used later by onDestinationSelected.
        hotelSearchFragment = fragment;
        destinations.clear();
        destinations.addAll(list);
        // Before onCreateView the adapter is null; the refilled list is shown once the adapter is
        // created over it.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows errorMsg in the empty view in place of the shimmer. It stores the dialog in its own
     * hotelDestinationDialog field, which is what lets retry search again. hideRetry hides the
     * retry row; otherwise it is shown.
     */
    public static void showError(HotelDestinationDialog hotelDestinationDialog, String errorMsg, boolean hideRetry) {

        hotelDestinationDialog.hotelDestinationDialog = hotelDestinationDialog;
        hotelDestinationDialog.binding.shimmerHotelDestinationList.setVisibility(View.GONE);
        hotelDestinationDialog.binding.layoutEmptyView.rootView.setVisibility(View.VISIBLE);
        hotelDestinationDialog.binding.layoutEmptyView.messageText.setText(errorMsg);
        if (hideRetry)
            hotelDestinationDialog.binding.layoutEmptyView.retryLayout.setVisibility(View.GONE);
        else
            hotelDestinationDialog.binding.layoutEmptyView.retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by id. Clearing the text fires onTextChanged, which hides ivClose and
        // empties the list.
        if (v.getId() == binding.ivClose.getId()) {
            binding.editTextSearch.setText("");
        } else if (v.getId() == binding.ivBack.getId()) {
            binding.editTextSearch.setText("");
            this.dismiss();
        } else if (v.getId() == binding.layoutEmptyView.closeButton.getId()) {
            this.dismiss();
        } else if (v.getId() == binding.layoutEmptyView.retryButton.getId()) {
            binding.shimmerHotelDestinationList.setVisibility(View.VISIBLE);
            binding.layoutEmptyView.rootView.setVisibility(View.GONE);
            // Retry searches again only after showError has stored the dialog in
            // hotelDestinationDialog; otherwise it only swaps the error view for the shimmer.
            if (this.hotelDestinationDialog != null)
                this.hotelDestinationDialog.searchLocations();
        } else if (v.getId() == binding.ivHomeIcon.getId()) {
            // The home icon clears the session, reports the logout and closes the SDK from the
            // context, which is cast to Activity.
            SessionManager.getInstance(getContext()).clearSession(getContext());
            CommonModelInterface.getInstance().setUserLogoutCallback();
            Utils.closeEliteSDK((Activity) getContext());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field's current text instead of the s argument; the two hold the same text
        // here.
        CharSequence edtTxtPlace = binding.editTextSearch.getText();
        if (adapter != null && !TextUtils.isEmpty(edtTxtPlace)) {
            binding.ivClose.setVisibility(View.VISIBLE);

        } else if (TextUtils.isEmpty(edtTxtPlace)) {
            binding.ivClose.setVisibility(View.GONE);
        }
        // A search is sent on each change once the text has three or more characters. Typing "Goa"
        // sends one request, and typing "Goas" then sends another; "Go" sends none.
        if (edtTxtPlace.length() > 2) {
            binding.shimmerHotelDestinationList.setVisibility(View.VISIBLE);
            binding.shimmerHotelDestinationList.startShimmer();
            searchLocations();
        } else {
            // Below three characters, replies to earlier searches are dropped, old results are
            // cleared in place, and the list is redrawn only if there were any.
            requestSeq++;
            binding.shimmerHotelDestinationList.setVisibility(View.GONE);
            // The adapter is redrawn only when there was something to clear, so deleting text from
            // an empty list does no redraw.
            if (destinations != null && !destinations.isEmpty()) {
                destinations.clear();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onDestinationSelected(HotelDestinationResponseModel destination) {
        // With no hotelSearchFragment set, the choice is dropped but the dialog still clears and
        // closes.
        if (hotelSearchFragment != null)
            hotelSearchFragment.onDestinationSelected(destination);
        // Clearing the text goes through onTextChanged, which bumps requestSeq and empties the
        // list before the dialog is dismissed.
        binding.editTextSearch.setText("");
        dismiss();
    }

    /**
     * GET request to hotelApiUrl + "Hotel/Locations/" followed by the search text, encoded as a path segment.
     * HotelListCallback handles the response.
     */
    public void searchLocations() {

        ApiRequest request = new ApiRequest();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl(AppConfig.hotelApiUrl);
        // The text is encoded as a single path segment, so "New York" becomes
        // "Hotel/Locations/New%20York", and a "/" in the text is encoded instead of adding a
        // segment.
        request.setUrl("Hotel/Locations/" + Uri.encode(binding.editTextSearch.getText().toString()));
        request.setHeaders(ModuleIdParams.getModuleIdParamsD());
        request.setResponseType(new HotelDestinationTypeToken());
        // HotelListCallback is given this dialog so it can fill destinations or call showError.
        ApiClient.getInstance().get(request, new HotelListCallback(this), false);
    }

}
