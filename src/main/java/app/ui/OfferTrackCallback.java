/*
 * Handles the result of an offer tracking call for an OfferTracker's activity. Failures and
 * unsuccessful responses show a generic error toast. A success with a tracking id and a non-empty
 * redirect URL opens that URL with a view intent. A success without a tracking id shows the
 * server's message. Every path needs the tracker's activity to be non-null before it shows or
 * starts anything.
 */
package app.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.zaltelin.CentralBank.R;
import com.talletor.Utility.Utils;
import com.talletor.eliteoffers.models.OfferTrackResponseModel;
import com.talletor.networking.model.CommonJsonObjModel;

import java.util.List;

public final class OfferTrackCallback implements ApiCallback {
    public final OfferTracker tracker;

    public OfferTrackCallback(OfferTracker redeemOfferTask) {
        this.tracker = redeemOfferTask;
    }

    @Override
    public void onFailure(AppException e) {
        if (tracker.activity != null) Utils.getToastMsg(tracker.activity,
                tracker.activity.getString(R.string.elite_sdk_txt_something_went_wrong), Toast.LENGTH_SHORT);
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel error) {
        if (tracker.activity != null) Utils.getToastMsg(tracker.activity,
                tracker.activity.getString(R.string.elite_sdk_txt_something_went_wrong), Toast.LENGTH_SHORT);
    }

    @Override
    public void onSuccess(Object data) {
        CommonJsonObjModel response = (CommonJsonObjModel) data;

        // A missing response or payload leads to the generic error toast; a missing activity shows nothing.
        if (tracker.activity != null && response != null && response.getData() != null) {
            // The payload is cast to OfferTrackResponseModel without a type check; a null or empty
            // tracking id leads to the message toast in the else branch.
            if (!TextUtils.isEmpty(((OfferTrackResponseModel) response.getData()).getTrackingId())
            ) {
                OfferTrackResponseModel data1 = (OfferTrackResponseModel) response.getData();
                // With a tracking id but a null or empty redirect URL, nothing is shown or opened.
                if (data1 != null &&
                        data1.getRedirectUrl() != null &&
                        data1.getRedirectUrl() != null &&
                        !data1.getRedirectUrl().isEmpty()) {
                    String redirectUrl = data1.getRedirectUrl();
                    if (!redirectUrl.startsWith("http://") && !redirectUrl.startsWith("https://")) {
                        redirectUrl = "http://" + redirectUrl;
                    }

                    Intent install = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(redirectUrl));

                    // The handler lookup only decides whether the data is set a second time; the
                    // intent is started after it in either case.
                    PackageManager packManager = tracker.activity.getPackageManager();
                    List resolvedActivities = packManager.queryIntentActivities(install,
                            PackageManager.MATCH_DEFAULT_ONLY);

                    if (resolvedActivities.size() == 0) {
                        install.setData(Uri.parse(redirectUrl));
                    }

                    tracker.activity.startActivity(install);
                }

            }
            else
            {
                // The server's own message is shown here, not the generic error text.
                Utils.getToastMsg(tracker.activity, response.getMessage(), Toast.LENGTH_SHORT);

            }
        } else if (tracker.activity != null) {

            Utils.getToastMsg(tracker.activity,
                    tracker.activity.getString(R.string.elite_sdk_txt_something_went_wrong), Toast.LENGTH_SHORT);
        }

    }
}
