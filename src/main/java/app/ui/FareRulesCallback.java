/*
 * Handles the fare rules response for the itinerary screen. Failures and unsuccessful replies are
 * toasted in their string form. A successful reply shows the first fare section's text in a
 * web-view dialog. When no section comes back, it falls back to requesting the rules as static
 * content.
 */
package app.ui;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.flights.model.FareSearchResponseModel;
import com.talletor.flights.model.FareSectionModel;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;

import java.util.ArrayList;

public final class FareRulesCallback implements ApiCallback {
    public final ItineraryFragment fragment;

    public FareRulesCallback(ItineraryFragment itineraryFragment) {
        this.fragment = itineraryFragment;
    }

    @Override
    public void onFailure(AppException appException) {
        Utils.getToastMsg(this.fragment.activity, appException.toString(), 0);
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel jsonObjModel) {
        Utils.getToastMsg(this.fragment.activity, jsonObjModel.toString(), 0);
    }

    @Override
    public void onSuccess(Object response) {
        CommonJsonArrayModel jsonArrayModel = (CommonJsonArrayModel) response;
        ItineraryFragment itineraryFragment = this.fragment;
        // Nothing happens once the fragment is detached, since the dialog and the resources need
        // its activity.
        if (itineraryFragment.getActivity() != null) {
            // A failed reply or an empty data list also ends here without any message.
            if (jsonArrayModel != null && jsonArrayModel.isSuccess() && jsonArrayModel.getData() != null && jsonArrayModel.getData().size() > 0) {
                ArrayList<FareSectionModel> fareSections = ((FareSearchResponseModel) jsonArrayModel.getData().get(0)).getFareSections();
                if (fareSections.size() > 0) {
                    // The text is kept on the fragment before it goes to the dialog, which is
                    // shown under tag Constraints in the child fragment manager.
                    itineraryFragment.unusedText = fareSections.get(0).getText();
                    WebViewDialogFragment.newInstance(itineraryFragment.getString(R.string.elite_sdk_static_content_flight_rules_regulation), itineraryFragment.unusedText, itineraryFragment.getString(R.string.elite_sdk_rules_and_restraction)).show(itineraryFragment.getChildFragmentManager(), "Constraints");
                    return;
                }
                // Reached only when the first result has an empty section list; the rules are then
                // requested as static content.
                Utils.callStaticContentApi(itineraryFragment.getActivity().getResources().getString(R.string.elite_sdk_static_content_flight_rules_regulation), itineraryFragment.getString(R.string.elite_sdk_static_content_short_name), itineraryFragment.getActivity(), null);
            }
        }
    }
}
