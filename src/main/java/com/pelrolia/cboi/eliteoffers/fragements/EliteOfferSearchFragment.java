/*
 * Shows live offer search results under a search box owned by the host activity, with optional
 * voice input. onCreateView takes the search view and mic icon from whichever host activity it
 * runs in, registers itself as the query listener, and shows the current offers list. Each text
 * change longer than two characters sends a search request whose listener carries an increasing
 * id, so only the latest response may replace the offers and re-enable submit. Submitting opens
 * EliteOfferActivity with the query. The mic asks for audio permission if needed, launches speech
 * recognition, and puts the first result back into the search box.
 */
package com.pelrolia.cboi.eliteoffers.fragements;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.activity.EliteHomeActivity;
import com.pelrolia.cboi.common.fragment.BaseFragment;
import com.pelrolia.cboi.eliteoffers.activities.EliteOfferActivity;
import com.pelrolia.cboi.eliteoffers.adapters.EliteOfferSearchAdapter;
import com.pelrolia.cboi.eliteoffers.models.HomeOffersModel;
import com.pelrolia.cboi.eliteoffers.models.HomePageDataModel;
import com.pelrolia.cboi.merchandise.activities.MerchandiseActivity;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.request.Request;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;

import java.util.ArrayList;
import java.util.Locale;

public class EliteOfferSearchFragment extends BaseFragment implements SearchView.OnQueryTextListener {
    @BindView(R.id.searchProductList)
    public RecyclerView rvOfferSearch;
    /**
     * Shared backing list passed to every new adapter; it is cleared and refilled in place rather
     * than replaced.
     */
    public ArrayList<HomeOffersModel> offers = new ArrayList<>();
    public SearchView searchView;
    /**
     * Stays null in an EliteOfferActivity host, so no voice button is wired there.
     */
    public ImageView micIcon;

    public SpeechRecognizer speechRecognizer;
    public Intent speechIntent;
    // Cleared while typing, set again once the search request completes
    public boolean submitEnabled = true;
    // Id of the most recently sent search request; older responses are ignored
    private int latestRequestId = 0;


    public EliteOfferSearchFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_elite_sdk_search_product, container, false);
        // Must run before refreshOfferAdapter, which reads the rvOfferSearch field bound here.
        ButterKnife.bind(this, v);
        if (getActivity() != null) {
            if (getActivity() instanceof EliteHomeActivity) {
                searchView = ((EliteHomeActivity) getActivity()).searchView;
                micIcon = ((EliteHomeActivity) getActivity()).ivMic;
            } else if (getActivity() instanceof EliteOfferActivity) {
                searchView = ((EliteOfferActivity) getActivity()).searchBox;
            } else {
                searchView = ((MerchandiseActivity) getActivity()).searchBox;
                micIcon = ((MerchandiseActivity) getActivity()).ivMic;
            }

        }
        // Fills the list with whatever offers holds now, which is empty on a fresh fragment.
        refreshOfferAdapter();
        searchView.setOnQueryTextListener(this);
        if (micIcon != null) {
            micIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Permission request code 1 is matched in onRequestPermissionsResult, which
                    // starts recognition once the permission is granted.
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                    } else {
                        startVoiceRecognition();
                    }
                }
            });
        }
        return v;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // submitEnabled is false from the first keystroke until the matching search response
        // arrives. For example, if the user types "shoe" and submits before the response comes
        // back, the submit is ignored.
        if (submitEnabled) {
            Intent intent = new Intent(getActivity(), EliteOfferActivity.class);
            intent.putExtra("search_key", query);
            startActivity(intent);
        }

        // Returning false lets the SearchView also run its default submit handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Cleared on every change, including short text that sends no request; in that case it
        // stays false until a later request completes.
        submitEnabled = false;
        // Three characters minimum: "ab" clears the results, while "abc" sends a request.
        if (newText.length() > 2) {
            Request<CommonJsonObjModel<HomePageDataModel>> request = new Request<>();
            request.setmActivityContext((AppCompatActivity) getActivity());
            request.setBaseUrl(ApiConfiguration.OFFERS_BASE_URL);
            // Uri.encode escapes the text, so "10% off" becomes "10%25%20off" and spaces or
            // symbols cannot break the query string.
            request.setUrl("eliteoffers/offers?request.key=" + Uri.encode(newText));
            request.setHeaders(FcmExecutors.t0());
            request.setResponseType(new TypeToken<CommonJsonObjModel<HomePageDataModel>>() {
            });
            // A new listener is created for each request, and its field initializer takes the next
            // request id at this point.
            NetworkService.getInstance().postRequest(request, new OfferListResponseListener(), true);
        } else {
            // Short queries clear the results locally with no network call, and a new adapter is
            // set over the emptied list.
            offers.clear();
            refreshOfferAdapter();
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Switches the host toolbar into search mode by showing the back arrow and search box and
        // hiding the title and other toolbar items; the branches mirror the host types handled in
        // onCreateView.
        if (getActivity() != null) {
            if (getActivity() instanceof EliteHomeActivity) {
                ((EliteHomeActivity) getActivity()).getSupportActionBar().setElevation(4);

                ((EliteHomeActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
                ((EliteHomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.GONE);

                ((EliteHomeActivity) getActivity()).img_search_view.setVisibility(View.GONE);
                ((EliteHomeActivity) getActivity()).ivActionBarLogo.setVisibility(View.GONE);
                ((EliteHomeActivity) getActivity()).searchView.setVisibility(View.VISIBLE);
                ((EliteHomeActivity) getActivity()).rlUserProfile.setVisibility(View.GONE);
                ((EliteHomeActivity) getActivity()).ivPinnedOffers.setVisibility(View.GONE);
            } else if (getActivity() instanceof EliteOfferActivity) {
                ((EliteOfferActivity) getActivity()).ivSearch.setVisibility(View.GONE);
                ((EliteOfferActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
                ((EliteOfferActivity) getActivity()).tvToolbarTitle.setVisibility(View.GONE);
                ((EliteOfferActivity) getActivity()).searchBox.setVisibility(View.VISIBLE);
                ((EliteOfferActivity) getActivity()).ivPinnedOffers.setVisibility(View.GONE);
            } else {
                ((MerchandiseActivity) getActivity()).hideSearchIcon();
                ((MerchandiseActivity) getActivity()).hideCartBadge();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    public final void startVoiceRecognition() {
        // Both are built together on the first voice tap and reused on later taps.
        if (speechRecognizer == null || speechIntent == null) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getActivity());
            speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
            speechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Hi speak something");
        }
        // Request code 11 is matched in onActivityResult.
        startActivityForResult(speechIntent, 11);
    }

    public final void refreshOfferAdapter() {
        // A fresh adapter is created on each refresh rather than notifying the old one; the click
        // callback passed in declares no methods.
        EliteOfferSearchAdapter adapter = new EliteOfferSearchAdapter(getActivity(), offers, new IOfferClick() {
        });
        rvOfferSearch.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Handles only results from this voice request; a cancelled recognition returns another
        // result code and is ignored.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (result != null) {
                // Takes the first recognized phrase, and passing true also submits it through the
                // search view's query listener.
                searchView.setQuery(result.get(0), true);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        /*
         * if request is cancelled, the result arrays are empty
         * */
        if (requestCode == 1 && permissions.length > 0 && grantResults.length > 0) {
            // Only the first entry is checked, since the request asks for RECORD_AUDIO alone.
            if (permissions[0].equals(Manifest.permission.RECORD_AUDIO) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startVoiceRecognition();
            } else {
                // shouldShowRequestPermissionRationale returns false once the user has chosen not
                // to be asked again, so only then does the alert point to app settings; a plain
                // denial shows nothing.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                    Utils.showAlert(getActivity(), "You click on Never ask again for Audio Record permission please change the permission from app setting", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //#DO Nothing
                        }
                    });
                }

            }
        }
    }

    public interface IOfferClick {

    }

    public class OfferListResponseListener implements RetrofitListener {
        /**
         * Each listener takes its id when it is constructed, and a later request bumps
         * latestRequestId, so callbacks from earlier listeners see a mismatch and return. For
         * example, queries "abc" then "abcd" get ids 1 and 2; if request 1 answers after request
         * 2, its response is dropped.
         */
        private final int requestId = ++latestRequestId;

        @Override
        public void onSuccess(Object obj) {
            if (requestId != latestRequestId) {
                return;
            }
            CommonJsonObjModel<HomePageDataModel> commonJsonObjModel = (CommonJsonObjModel<HomePageDataModel>) obj;
            submitEnabled = true;
            // A missing or empty offer list keeps the previous results on screen; only a non-empty
            // list replaces them.
            if (commonJsonObjModel != null && commonJsonObjModel.getData() != null && commonJsonObjModel.getData().getLstOffers() != null && commonJsonObjModel.getData().getLstOffers().size() > 0) {
                offers.clear();
                offers.addAll(commonJsonObjModel.getData().getLstOffers());
                refreshOfferAdapter();
            }
        }

        @Override
        public void onResponse2(CommonJsonObjModel obj) {
            if (requestId != latestRequestId) {
                return;
            }
            // Non-success callbacks only re-enable submit and leave the current results as they
            // are.
            submitEnabled = true;
        }

        @Override
        public void onError2(RetrofitException error) {
            if (requestId != latestRequestId) {
                return;
            }
            submitEnabled = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
