/*
 * Shows live product search results as the user types in a search box owned by the host activity,
 * and hands a submitted query to a results screen. Each query of three or more characters posts a
 * request, and its GetSearchedProducts callback refills the shared products list that the adapter
 * displays. A counter makes sure only the newest request's answer is applied. Voice input fills
 * the same box: the mic click checks the record-audio permission, launches the system recognizer
 * and submits the first match. The host must be EliteHomeActivity or MerchandiseActivity, since
 * views and toolbar controls come from it.
 */
package com.pelrolia.cboi.merchandise.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognitionListener;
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.messaging.FcmExecutors;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.common.ApiConfiguration;
import com.pelrolia.cboi.common.activity.EliteHomeActivity;
import com.pelrolia.cboi.merchandise.activities.MerchandiseActivity;
import com.pelrolia.cboi.merchandise.adapters.SearchProductAdapter;
import com.pelrolia.cboi.merchandise.models.SalesProductModel;
import com.pelrolia.cboi.networking.interfaces.RetrofitListener;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.request.Request;
import com.pelrolia.cboi.networking.service.NetworkService;
import com.pelrolia.cboi.networking.utility.RetrofitException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchProductFragment extends Fragment implements SearchView.OnQueryTextListener, SearchProductAdapter.SearchItemClickListener,
        RecognitionListener {
    @BindView(R2.id.searchProductList)
    public RecyclerView searchProductList;
    public SearchProductAdapter searchProductAdapter;
    /**
     * Shared with the adapter, which is given this very list; it is only cleared and refilled in
     * place so the adapter keeps seeing it.
     */
    public List<SalesProductModel.Products> products = new ArrayList<>();
    /**
     * Gate for onQueryTextSubmit; while false, submits are ignored.
     */
    public boolean canSubmitQuery = true;

    /**
     * Bumped by each new GetSearchedProducts and by each too-short query; a response counts only
     * if its own id still equals this value.
     */
    private int latestSearchId;

    public SpeechRecognizer speechRecognizer;

    public Intent speechIntent;
    public ImageView micIcon;
    public SearchView searchView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_search_product, container, false);
        ButterKnife.bind(this, view);
        if (getActivity() != null) {
            searchProductAdapter = new SearchProductAdapter(products, this);
            searchProductList.setAdapter(searchProductAdapter);
        }
        if (getActivity() != null) {
            // The search box and mic belong to the host activity, not this layout; any host that
            // is not EliteHomeActivity is cast to MerchandiseActivity.
            searchView = getActivity() instanceof EliteHomeActivity ? ((EliteHomeActivity) getActivity()).searchView : ((MerchandiseActivity) getActivity()).searchBox;
            micIcon = getActivity() instanceof EliteHomeActivity ? ((EliteHomeActivity) getActivity()).ivMic : ((MerchandiseActivity) getActivity()).ivMic;
        }
        searchView.setOnQueryTextListener(this);
        micIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without record-audio permission the request goes out with code 1, and
                // onRequestPermissionsResult resumes voice search if it is granted.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                } else {
                    startVoiceSearch();
                }

            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // The host's search box and mic outlive this view, so their listeners, which point at this
        // fragment, are removed here.
        searchView.setOnQueryTextListener(null);
        micIcon.setOnClickListener(null);
        super.onDestroyView();
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Queries of three or more characters search. For example, "sh" clears the list while
        // "sho" sends a request with the text URL-encoded into the key parameter.
        if (newText.length() > 2) {
            Request<CommonJsonObjModel<SalesProductModel>> salesProductModelRequest = new Request<>();
            salesProductModelRequest.setmActivityContext((AppCompatActivity) getActivity());
            salesProductModelRequest.setBaseUrl(ApiConfiguration.merchandiseBaseUrl);
            salesProductModelRequest.setUrl("Products?e.key=" + Uri.encode(newText));
            salesProductModelRequest.setHeaders(FcmExecutors.n0());
            salesProductModelRequest.setResponseType(new TypeToken<CommonJsonObjModel<SalesProductModel>>() {
            });
            // Each qualifying keystroke sends its own request. Only the response to the latest
            // request rewrites the shared products list in GetSearchedProducts.
            NetworkService.getInstance().postRequest(salesProductModelRequest, new GetSearchedProducts(), true);
        } else {
            // Invalidates any request still in flight, so a late response cannot refill the list
            // after it was cleared for a short query.
            latestSearchId++;
            if (products != null && !products.isEmpty()) {
                products.clear();
                searchProductAdapter.notifyDataSetChanged();
            }
        }
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (canSubmitQuery) {
            if (getActivity() != null) {
                if (getActivity() instanceof MerchandiseActivity) {// already in MerchandiseActivity: show the results in place
                    // Pops the top back-stack entry, then hides the search box and shows a results
                    // fragment that carries the submitted query.
                    getFragmentManager().popBackStack();
                    ((MerchandiseActivity) getActivity()).hideSearchBox();
                    Fragment fragment = new SearchValuePressFragment();
                    ((SearchValuePressFragment) fragment).searchKey = query;
                    ((MerchandiseActivity) getActivity()).replaceFragment(fragment, R.id.fragmentContainer, true);
                } else {
                    // From any other host the query travels as the SearchValue extra to a new
                    // MerchandiseActivity.
                    Intent i = new Intent(getActivity(), MerchandiseActivity.class);
                    i.putExtra("SearchValue", query);
                    startActivity(i);
                }


            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Sets the host's toolbar for search mode. On the home activity the back arrow shows
            // and the title and logo hide; on MerchandiseActivity the search, cart and wishlist
            // icons hide.
            if (getActivity() instanceof EliteHomeActivity) {
                ((EliteHomeActivity) getActivity()).getSupportActionBar().setElevation(4.0F);
                ((EliteHomeActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
                ((EliteHomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.GONE);
                ((EliteHomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.GONE);
                ((EliteHomeActivity) getActivity()).ivActionBarLogo.setVisibility(View.GONE);
            } else {
                ((MerchandiseActivity) getActivity()).hideSearchIcon();
                ((MerchandiseActivity) getActivity()).hideCartBadge();
                ((MerchandiseActivity) getActivity()).hideWishlistIcon();
            }
        }
    }

    public final void startVoiceSearch() {
        // The recognizer and intent are built once and reused; the intent asks for free-form
        // speech in the device's default language.
        if (speechRecognizer == null || speechIntent == null) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getActivity());
            speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
            speechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Hi speak something");
        }
        // The recognition screen starts with request code 11, which onActivityResult matches.
        startActivityForResult(speechIntent, 11);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            // Only the first match is used; setQuery with submit true fills the search box and
            // submits it, which runs onQueryTextSubmit.
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (matches != null) {
                searchView.setQuery(matches.get(0), true);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        // The mic is tinted green while the recognizer listens and reset in onEndOfSpeech.
        micIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.elite_sdk_offer_green));
    }

    @Override
    public void onBeginningOfSpeech() {

    }

    @Override
    public void onRmsChanged(float rmsdB) {

    }

    @Override
    public void onBufferReceived(byte[] buffer) {

    }

    @Override
    public void onEndOfSpeech() {
        micIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.elite_sdk_toolbar_title_color));
    }

    @Override
    public void onError(int error) {
    }

    @Override
    public void onResults(Bundle bundle) {
        // Same handling as onActivityResult: the first recognized phrase is submitted as the
        // query.
        ArrayList<String> matches = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (matches != null) {
            searchView.setQuery(matches.get(0), true);
        }
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1 is the request sent from the mic click; an empty result array is ignored.
        if (requestCode == 1 && grantResults.length > 0) {
            if (permissions[0].equals(Manifest.permission.RECORD_AUDIO) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startVoiceSearch();
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                Utils.showAlert(getActivity(), "You click on Never ask again for Audio Record permission please change the permission from app setting", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
            }
        }
    }

    /**
     * Callback for one search request; its id is taken from latestSearchId when the callback is
     * constructed, just before the request is posted.
     */
    public class GetSearchedProducts implements RetrofitListener {

        /**
         * Example: starting from 0, typing "sho" then "shoe" creates ids 1 and 2. If the answer
         * for 1 arrives later, it finds latestSearchId at 2 and is dropped.
         */
        private final int searchId = ++latestSearchId;

        @Override
        public void onDataReceived(Object o) {
            if (searchId != latestSearchId) {
                return;
            }
            CommonJsonObjModel<SalesProductModel> commonJsonObjModel = (CommonJsonObjModel<SalesProductModel>) o;
            // A null body or a detached fragment leaves the list as it was.
            if (commonJsonObjModel == null || getActivity() == null) {
                return;
            }
            // Each remaining outcome replaces the list: the found products on success, otherwise
            // an empty list, so a failed or empty answer shows no leftover results.
            if (commonJsonObjModel.isSuccess()) {
                if (commonJsonObjModel.getData() != null && commonJsonObjModel.getData().getProducts() != null && !commonJsonObjModel.getData().getProducts().isEmpty()) {
                    products.clear();
                    products.addAll(commonJsonObjModel.getData().getProducts());
                    searchProductAdapter.notifyDataSetChanged();
                } else {
                    products.clear();
                    searchProductAdapter.notifyDataSetChanged();
                }
            } else {
                products.clear();
                searchProductAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onResponse2(CommonJsonObjModel commonJsonObjModel) {

        }

        /**
         * Errors leave the current list untouched.
         */
        @Override
        public void onError2(RetrofitException retrofitException) {

        }
    }
}
