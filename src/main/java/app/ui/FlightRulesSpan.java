/*
 * Clickable text span on the itinerary screen that opens one of four rule or policy texts, chosen
 * by the action code given at construction. Fare rules are fetched from the flight API the first
 * time and afterwards shown from text cached on the fragment. The other three actions load static
 * content through Utils.callStaticContentApi.
 */
package app.ui;

import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;

public final class FlightRulesSpan extends ClickableSpan {
    /**
     * Action codes matched in onClick; any other value makes a click do nothing.
     */
    private static final int ACTION_FARE_RULES = 1;
    private static final int ACTION_BOOKING_POLICY = 2;
    private static final int ACTION_TERMS_CONDITIONS = 3;
    private static final int ACTION_DATA_POLICY = 4;
    public final ItineraryFragment fragment;
    public final int action;

    public FlightRulesSpan(ItineraryFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View widget) {
        if (action == ACTION_FARE_RULES) {

            // Any exception in the fare rules branch is swallowed, so a failure while building the
            // request or showing the dialog leaves the click with no visible result.
            try {
                //check if response for fare rules has been loaded

                if (TextUtils.isEmpty(fragment.unusedText)) {

                    // A null or empty fragment.unusedText means no fare rules are cached yet, so
                    // they are requested with a loader and FareRulesCallback gets the reply.
                    // Otherwise the cached text is shown again in a WebViewDialogFragment tagged
                    // Constraints.
                    ApiRequest params = new ApiRequest();
                    params.setmActivityContext((AppCompatActivity) fragment.getActivity());
                    params.setBaseUrl(AppConfig.flightApiUrl);
                    // The path is built from the reviewed flight's request id and is relative to
                    // AppConfig.flightApiUrl, so setupEnvironment must already have set that URL.
                    params.setUrl("air/request/"
                            + fragment.reviewFlightResponse.getRequestId() + "/FareRules");
                    params.setHeaders(ModuleIdParams.getModuleIdParams());
                    params.setResponseType(new FareSearchListTypeToken());
                    ApiClient.getInstance().get(params, new FareRulesCallback(fragment), true);
                } else {
                    //the response has been loaded already, show it again
                    WebViewDialogFragment.newInstance(fragment.getString(
                            R.string.elite_sdk_static_content_flight_rules_regulation),
                            fragment.unusedText,
                            fragment.getString(R.string.elite_sdk_rules_and_restraction))
                            .show(fragment.getChildFragmentManager(), "Constraints");
                }


            } catch (Exception e) {
            }
        } else if (action == ACTION_BOOKING_POLICY) {
            // The last three actions differ only in the string resource that names the content.
            // They sit outside the try, so an exception here, such as a null activity from a
            // detached fragment, propagates.
            Utils.callStaticContentApi(fragment.getActivity().getResources()
                    .getString(R.string.elite_sdk_static_content_flight_booking_policy),
                    fragment.getString(R.string.elite_sdk_static_content_short_name),
                    fragment.getActivity(), null);
        } else if (action == ACTION_TERMS_CONDITIONS) {
            Utils.callStaticContentApi(fragment.getActivity().getResources()
                    .getString(R.string.elite_sdk_static_content_flight_terms_condition_link),
                    fragment.getString(R.string.elite_sdk_static_content_short_name),
                    fragment.getActivity(), null);
        } else if(action == ACTION_DATA_POLICY){
            Utils.callStaticContentApi(fragment.getActivity().getResources()
                    .getString(R.string.elite_sdk_data_storage_sharing_flight),
                    fragment.getString(R.string.elite_sdk_static_content_short_name),
                    fragment.getActivity(), null);
        }
    }
}
