/*
 * Loads the list of recharge operators with a GET to "Recharge/Operators/" on the recommendation
 * API. The reply is parsed with OperatorListTypeToken and handled by a ListResponseCallback4 built
 * with this loader.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

public final class RechargeOperatorsLoader {

    public final BaseFragment api;

    public RechargeOperatorsLoader(ItemsLoadedListener callback) {
        // The listener passed in must be a BaseFragment, because it is cast and kept as one.
        this.api = (BaseFragment) callback;
    }

    public final void fetchOperators(FragmentActivity activity, HashMap headers) {
        ApiRequest request = new ApiRequest();
        // The activity must be an AppCompatActivity for this cast to succeed.
        request.setmActivityContext((AppCompatActivity) activity);
        request.setBaseUrl(AppConfig.recommendationApiUrl);
        request.setUrl("Recharge/Operators/");
        request.setHeaders(headers);
        request.setResponseType(new OperatorListTypeToken());
        ApiClient.getInstance().get(request, new ListResponseCallback4(this), true);
    }
}
