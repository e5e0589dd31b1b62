/*
 * Requests the regions of a recharge operator on behalf of MobileRechargeFragment. The response
 * goes to ListResponseCallback2, which receives this requester and, through it, the fragment.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.talletor.recharge.model.OperatorListModel;

import java.util.HashMap;

public final class RegionRequester {
    public final MobileRechargeFragment view;

    public RegionRequester(MobileRechargeFragment view) {
        this.view = view;
    }

    public final void fetchOperatorRegions(FragmentActivity fragmentActivity, OperatorListModel operator, HashMap headers) {
        ApiRequest request = new ApiRequest();
        request.setmActivityContext((AppCompatActivity) fragmentActivity);
        request.setBaseUrl(AppConfig.recommendationApiUrl);
        // An operator with code ABC gives Recharge/Operators/ABC/Region, resolved against
        // recommendationApiUrl.
        request.setUrl("Recharge/Operators/" + operator.getCode() + "/Region");
        request.setHeaders(headers);
        request.setResponseType(new RegionListTypeToken());
        ApiClient.getInstance().get(request, new ListResponseCallback2(this), true);
    }
}
