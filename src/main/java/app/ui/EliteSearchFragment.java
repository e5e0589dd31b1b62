/*
 * Shows offer search results in a list while reusing the hosting activity's toolbar SearchView and
 * voice icon instead of views of its own. onCreateView picks those views by host type, registers
 * this fragment as the query listener and sets up an adapter over the shared items list, and
 * onResume switches the host toolbar into search mode. Typing more than two characters sends an
 * offers request handled by OffersCallback, shorter text empties the list, and submitting opens
 * EliteOfferActivity with the query. Voice input runs through activity-result launchers for the
 * permission and the speech screen.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zaltelin.CentralBank.R;
import com.talletor.common.activity.EliteHomeActivity;
import com.talletor.eliteoffers.activities.EliteOfferActivity;
import com.talletor.merchandise.activities.MerchandiseActivity;

import java.util.ArrayList;
import java.util.Locale;

public class EliteSearchFragment extends BaseFragment implements SearchView.OnQueryTextListener {
    public ListLayoutBinding2 binding;
    /**
     * Shared by every adapter this fragment creates; the same list object is cleared and reused
     * rather than replaced.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Every text change sets it to false, and submit opens the offer screen only while it is still
     * true.
     */
    public boolean allowSubmit = true;
    // Id of the most recently sent search request; OffersCallback ignores answers to older ones
    public int latestRequestId = 0;
    public SearchView searchView;
    public Intent speechIntent;
    public SpeechRecognizer speechRecognizer;

    public final static int defaultState = 0;
    /**
     * Result launchers must be registered before the fragment is created, which a field
     * initializer guarantees; speech results go to VoiceSearchResultCallback.
     */
    public final ActivityResultLauncher<Intent> speechLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new VoiceSearchResultCallback(this));

    /**
     * Builds the recognizer and the free-form speech intent once and reuses them on later calls;
     * the language tag comes from the device default locale, such as en-US, and the intent is
     * launched through speechLauncher.
     */
    public void startVoiceSearch() {
        if (speechRecognizer == null || speechIntent == null) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getActivity());
            speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
            speechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Hi speak something");
        }
        speechLauncher.launch(speechIntent);
    }

    public ActivityResultLauncher<String> permissionLauncher;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onAttach still comes before the fragment is created, as registration requires; the grant
        // result goes to a PermissionResultCallback's onActivityResult.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                new PermissionResultCallback(this, 11)::onActivityResult);
    }

    /**
     * Stays null when the host is EliteOfferActivity, which hides its voice icon instead, so no
     * voice listener is attached there.
     */
    public ImageView voiceButton;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_elite_sdk_search_product, container, false);
        RecyclerView searchProductList = ViewBindings.findChildViewById(root, R.id.searchProductList);
        if (searchProductList == null) {
            String name = root.getResources().getResourceName(R.id.searchProductList);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // The layout root must be a FrameLayout containing searchProductList, otherwise inflation
        // fails naming that resource.
        binding = new ListLayoutBinding2((FrameLayout) root, searchProductList);
        if (getActivity() != null) {

            // Any host that is neither EliteHomeActivity nor EliteOfferActivity is cast to
            // MerchandiseActivity, so a fourth host type would throw ClassCastException.
            if (getActivity() instanceof EliteHomeActivity) {
                searchView=((EliteHomeActivity) getActivity()).binding.searchView;
                voiceButton = ((EliteHomeActivity) getActivity()).binding.voiceSearchIcon;

            }else if(getActivity() instanceof EliteOfferActivity) {
                searchView=((EliteOfferActivity) getActivity()).binding.searchView;
                ((EliteOfferActivity) getActivity()).binding.voiceSearchIcon.setVisibility(View.GONE);

            }else {
                searchView=((MerchandiseActivity) getActivity()).binding.searchView;
                voiceButton = ((MerchandiseActivity) getActivity()).binding.voiceSearchIcon;
            }
        }
        HomeOffersAdapter2 homeOffersAdapter = new HomeOffersAdapter2(items, new OwnerRef(this));
        binding.list.setAdapter(homeOffersAdapter);
        // The fragment becomes the listener of the host's SearchView; onDestroyView removes it so
        // the host stops calling into a fragment whose view is gone.
        searchView.setOnQueryTextListener(this);
        if (voiceButton != null) {
            voiceButton.setOnClickListener(new AudioPermissionClickListener(EliteSearchFragment.this));
        }
        // Bound to the view lifecycle at RESUMED, the menu provider is active only while the
        // fragment is resumed and is dropped when its view is destroyed.
        requireActivity().addMenuProvider(new OptionMenuProvider(), EliteSearchFragment.this.getViewLifecycleOwner(),
                Lifecycle.State.RESUMED);
        return binding.getRoot();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (allowSubmit) {
            Intent intent = new Intent(getActivity(), EliteOfferActivity.class);
            intent.putExtra("search_key", query);
            startActivity(intent);
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        allowSubmit = false;
        // Only queries longer than two characters reach the server: abc sends a request, while ab
        // clears the list and installs a fresh adapter over the emptied items.
        if (s.length() > 2) {
            loadOffers(s);
        } else {
            items.clear();
            HomeOffersAdapter2 adapter = new HomeOffersAdapter2(items, new OwnerRef(this));
            binding.list.setAdapter(adapter);
        }
        return false;
    }

    private void loadOffers(String searchString) {
        ApiRequest request = new ApiRequest();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl(AppConfig.offersApiUrl);
        // Uri.encode escapes the query for the URL, so hot tea is sent as hot%20tea; the response
        // is parsed with HomePageTypeToken and handed to OffersCallback.
        request.setUrl("eliteoffers/offers?request.key="+Uri.encode(searchString));
        request.setHeaders(ModuleIdParams.getHeaders());
        request.setResponseType(new HomePageTypeToken());
        ApiClient.getInstance().get(request, new OffersCallback(this), true);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        searchView.setOnQueryTextListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reshapes the host toolbar for search: the home screen hides its title, logo,
        // location, notification, cart and voice icon and shows the search views, the offer screen
        // hides title, menu and cart, and any other host calls
        // MerchandiseActivity.showSearchToolbar.
        if (getActivity() != null) {
            if (getActivity() instanceof EliteHomeActivity) {
                ((EliteHomeActivity) getActivity()).getSupportActionBar().setElevation(4.0f);
                ((EliteHomeActivity) getActivity()).binding.searchModeView.setVisibility(View.VISIBLE);
                ((EliteHomeActivity) getActivity()).binding.toolbarTitle.setVisibility(View.GONE);
                ((EliteHomeActivity) getActivity()).binding.toolbarLogo.setVisibility(View.GONE);
                ((EliteHomeActivity) getActivity()).binding.toolbarLocation.setVisibility(View.GONE);
                ((EliteHomeActivity) getActivity()).binding.searchView.setVisibility(View.VISIBLE);
                ((EliteHomeActivity) getActivity()).binding.toolbarNotification.setVisibility(View.GONE);
                ((EliteHomeActivity) getActivity()).binding.toolbarCart.setVisibility(View.GONE);
                ((EliteHomeActivity) getActivity()).binding.voiceSearchIcon.setVisibility(View.GONE);
            }else if (getActivity() instanceof EliteOfferActivity) {
                ((EliteOfferActivity) getActivity()).binding.toolbarTitle.setVisibility(View.GONE);
                ((EliteOfferActivity) getActivity()).binding.searchModeView.setVisibility(View.VISIBLE);
                ((EliteOfferActivity) getActivity()).binding.toolbarMenu.setVisibility(View.GONE);
                ((EliteOfferActivity) getActivity()).binding.searchView.setVisibility(View.VISIBLE);
                ((EliteOfferActivity) getActivity()).binding.toolbarCart.setVisibility(View.GONE);
            } else {
                ((MerchandiseActivity) getActivity()).binding.toolbarTitle.setVisibility(View.GONE);
                ((MerchandiseActivity) getActivity()).showSearchToolbar();
            }
        }
    }
}
