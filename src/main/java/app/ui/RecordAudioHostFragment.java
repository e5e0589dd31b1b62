/*
 * Product search screen that shows live results under the host activity's search bar and takes
 * voice input. Typing more than two characters sends a product query whose reply goes to
 * SalesProductsCallback; shorter text raises latestSearchId and clears the shown list. Submitting
 * either swaps in a ProductListFragment2 inside MerchandiseActivity or starts MerchandiseActivity
 * with the query. The search view and voice icon belong to the host, which is EliteHomeActivity or
 * is cast to MerchandiseActivity. Voice input runs through speechLauncher, whose result goes to
 * SearchVoiceResultCallback.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.activity.EliteHomeActivity;
import com.talletor.merchandise.activities.MerchandiseActivity;

import java.util.ArrayList;
import java.util.Locale;

public class RecordAudioHostFragment  extends Fragment implements androidx.appcompat.widget.SearchView.OnQueryTextListener
        , RecognitionListener {

    /**
     * This list is given to SalesProductAdapter; after it is cleared below, notifyDataSetChanged
     * refreshes the rows.
     */
    public final ArrayList cartProducts = new ArrayList<>();
    public SalesProductAdapter adapter;
    public ListLayoutBinding2 binding;
    public ActivityResultLauncher<String> permissionLauncher;
    public SearchView searchView;
    public static final int DEFAULT_INDEX = 0;
    public SpeechRecognizer speechRecognizer;
    public Intent speechIntent;

    public ImageView voiceIcon;
    /**
     * Final and true, so the check in onQueryTextSubmit depends only on the activity being
     * attached.
     */
    public final boolean canSearch = true;
    // Raised by every search request and by clearing the list, so only the latest request's
    // reply is shown.
    public int latestSearchId;

    /**
     * Registered at construction, early in the fragment's life as the activity-result API
     * requires; startVoiceSearch launches it later.
     */
    public final ActivityResultLauncher<Intent> speechLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new SearchVoiceResultCallback(this)
            );

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered in onCreate, before the view exists, for the same reason as speechLauncher.
        permissionLauncher =
                registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                        new PermissionResultCallback(this, 12)::onActivityResult
                );

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elite_sdk_search_product, container, false);
        // The results list is required; if the id is absent, the thrown message names the
        // resource.
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.searchProductList);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.searchProductList)));
        }
        binding = new ListLayoutBinding2((FrameLayout) view, list);
        // The adapter is created only while attached; otherwise adapter stays null and the list
        // has no adapter.
        if (getActivity() != null) {
            adapter = new SalesProductAdapter(cartProducts, this);
            binding.list.setAdapter(adapter);
        }
        if (getActivity() != null) {
            // Any host other than EliteHomeActivity is cast to MerchandiseActivity, so a third
            // host type throws ClassCastException.
            if (getActivity() instanceof EliteHomeActivity) {
                searchView = ((EliteHomeActivity) getActivity()).binding.searchView;
                voiceIcon = ((EliteHomeActivity) getActivity()).binding.voiceSearchIcon;
            } else {
                searchView = ((MerchandiseActivity) getActivity()).binding.searchView;
                voiceIcon = ((MerchandiseActivity) getActivity()).binding.voiceSearchIcon;
            }
        }
        searchView.setOnQueryTextListener(this);
        voiceIcon.setOnClickListener(new RecordAudioClickListener(this));

        // Tied to the view lifecycle, so the menu provider is active only while the view is
        // resumed and is removed with the view.
        requireActivity().addMenuProvider(new OptionMenuProvider2(), getViewLifecycleOwner(), Lifecycle.State.RESUMED);

        return binding.root;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false below lets SearchView perform its default submit handling after this
        // code.
        if (canSearch && getActivity() != null) {
            if (getActivity() instanceof MerchandiseActivity) {
                // This search fragment is popped first, so back from the results returns past it.
                getParentFragmentManager().popBackStack();
                ((MerchandiseActivity) getActivity()).hideSearchBar();
                ProductListFragment2 productFragment = new ProductListFragment2();
                productFragment.searchKey = query;
                getActivity().getSupportFragmentManager().beginTransaction().addToBackStack(null).
                        add(R.id.fragmentContainer, productFragment).commit();
            } else {
                Intent intent = new Intent(getActivity(), MerchandiseActivity.class);
                intent.putExtra("SearchValue", query);
                startActivity(intent);
            }
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // "sh" (two characters) clears the list; "shi" (three) sends a query.
        if (newText.length() > 2) {
            ApiRequest request = new ApiRequest();
            request.setmActivityContext(((AppCompatActivity) getActivity()));
            request.setBaseUrl(AppConfig.merchandiseApiUrl);
            // The text is URI-encoded into the query string: "red shoe" becomes "red%20shoe".
            request.setUrl("Products?e.key=".concat(Uri.encode(newText)));
            request.setHeaders(ModuleIdParams.getModuleIdParams());
            request.setResponseType(new SalesProductResponseType());
            ApiClient.getInstance().get(request, new SalesProductsCallback(this), true);

        } else {
            latestSearchId++;
            if (cartProducts != null && !cartProducts.isEmpty()) {
                cartProducts.clear();
                adapter.notifyDataSetChanged();
            }
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The search view belongs to the host activity and outlives this view, so the listener is
        // detached to stop queries reaching a fragment without a view.
        searchView.setOnQueryTextListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume the host's chrome is reset: the search area is shown, and the header and
        // menu are hidden.
        if (getActivity() != null) {
            if (getActivity() instanceof EliteHomeActivity) {
                ((EliteHomeActivity) getActivity()).getSupportActionBar().setElevation(4);
                ((EliteHomeActivity) getActivity()).binding.searchLayout.setVisibility(View.VISIBLE);
                ((EliteHomeActivity) getActivity()).binding.headerLayout.setVisibility(View.GONE);
                ((EliteHomeActivity) getActivity()).binding.menuLayout.setVisibility(View.GONE);
            } else {
                ((MerchandiseActivity) getActivity()).binding.headerLayout.setVisibility(View.GONE);
                ((MerchandiseActivity) getActivity()).showSearchBar();
                ((MerchandiseActivity) getActivity()).binding.menuLayout.setVisibility(View.GONE);
            }
        }

    }

    public void startVoiceSearch() {
        // The recognizer and intent are built on the first call and reused afterwards; the
        // language tag follows the device locale, e.g. "en-US".
        if (speechRecognizer == null || speechIntent == null) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getActivity());
            speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
            speechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Hi speak something");
        }
        // The recognition intent runs as an activity for result; its reply is handled by
        // SearchVoiceResultCallback.
        speechLauncher.launch(speechIntent);
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        // The icon is tinted green while listening and reset in onEndOfSpeech.
        voiceIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.elite_sdk_offer_green));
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
        voiceIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.elite_sdk_toolbar_title_color));

    }

    @Override
    public void onError(int error) {
    }

    @Override
    public void onResults(Bundle results) {
        ArrayList<String> verbatim = results
                .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (verbatim != null) {
            // Only the top result is used; submit=true makes SearchView call onQueryTextSubmit
            // with it.
            searchView.setQuery(verbatim.get(0), true);
        }
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
