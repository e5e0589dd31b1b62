/*
 * Loads the member's point balance from the member API, but only while the shared flag allows it.
 * The first call zeroes the stored available points, provisional points, balance and rate, clears
 * the flag, and sends a GET whose result goes to a MemberPointCallback holding this fetcher. Any
 * later call skips the request and calls the callback's onDone at once.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.talletor.common.model.ApplicationDataManager;
import com.talletor.common.model.ApplicationDataModel;

public final class PointBalanceFetcher {
    public final OperatorCallback callback;
    public final FragmentActivity activity;
    /**
     * Static, so the fetch-once rule spans every fetcher instance in the process, not just one
     * screen.
     */
    public static boolean isFirstFetch = true;
    /** Set when a balance fetch ended without a balance (the profile's callback marks it). */
    public static boolean syncDone;
    public final boolean showLoader;

    public PointBalanceFetcher(FragmentActivity activity, OperatorCallback callback, boolean showLoader) {
        this.activity = activity;
        this.callback = callback;
        this.showLoader = showLoader;
    }

    public void fetchPointBalance() {
        if (isFirstFetch) {
            ApplicationDataModel applicationData = ApplicationDataManager.getInstance().getApplicationData();
            // Zeroed first, so until the response arrives the stored data shows 0 rather than
            // older values.
            applicationData.setAvailablePoints(0.0);
            applicationData.setTotalProvisionalPoints(0.0);
            applicationData.setUserAvailableBalance(0.0);
            applicationData.setRedemptionPointRate(0.0);
            ApplicationDataManager.getInstance().setApplicationData(applicationData);
            // Cleared before the request is sent, so later calls skip the request until a
            // failure sets it again.
            isFirstFetch = false;

            StringBuilder pointsBuilder = new StringBuilder();
            // For a customer id of 42, the path becomes "Member/42/GetPointBalance", appended to
            // the member API base URL.
            pointsBuilder.append("Member")
                    .append("/")
                    .append(ApplicationDataManager.getInstance().getApplicationData().getUniqueCustomerId())
                    .append("/")
                    .append("GetPointBalance");

            ApiRequest apiRequest = new ApiRequest();
            // The activity must be an AppCompatActivity, or this cast throws ClassCastException.
            apiRequest.setmActivityContext((AppCompatActivity) activity);
            apiRequest.setBaseUrl(AppConfig.memberApiUrl);
            apiRequest.setUrl(pointsBuilder.toString());
            apiRequest.setHeaders(ModuleIdParams.getHeaders());
            apiRequest.setResponseType(new MemberPointsResponseType());
            ApiClient.getInstance().get(apiRequest, new MemberPointCallback(this), showLoader);
        } else {
            callback.onDone();
        }
    }

}
