/*
 * Handles the reply to a member point balance request made by PointBalanceFetcher. On a successful
 * reply with data, it copies the balance into the shared application data and the program
 * configuration, then reports done. Every other outcome sets the fetcher's static isFirstFetch
 * back to true and reports a message. The success path is the only one that leaves isFirstFetch
 * unchanged.
 */
package app.ui;

import com.zaltelin.CentralBank.R;
import com.talletor.common.model.ApplicationDataManager;
import com.talletor.common.model.ApplicationDataModel;
import com.talletor.common.model.ProgramConfiguration;
import com.talletor.member.models.MemberPointResponseModel;
import com.talletor.networking.model.CommonJsonObjModel;

public final class MemberPointCallback implements ApiCallback {
    @Override
    public void onFailure(AppException error) {
        // The exception's message is passed to the owner's callback.
        PointBalanceFetcher.isFirstFetch = true;
        owner.callback.onResult(error.getMessage());
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel innerCallback) {
        PointBalanceFetcher.isFirstFetch = true;
        owner.callback.onResult(innerCallback.getMessage());
    }

    @Override
    public void onSuccess(Object result) {
        CommonJsonObjModel response = (CommonJsonObjModel) result;
        PointBalanceFetcher pointBalanceFetcher = this.owner;
        // A null reply falls back to the generic error string from resources.
        if (response != null) {
            if (response.isSuccess() && response.getData() != null) {

                ApplicationDataModel applicationData = ApplicationDataManager.getInstance().getApplicationData();
                // Negative balances are stored as zero
                if (((MemberPointResponseModel.ApoinData) response.getData()).getPoint() < 0.0 ||
                        ((MemberPointResponseModel.ApoinData) response.getData()).getAmount() < 0.0) {
                    ((MemberPointResponseModel.ApoinData) response.getData()).setPoint(0.0);
                    ((MemberPointResponseModel.ApoinData) response.getData()).setAmount(0.0);
                }
                // Both values are zeroed when either one is negative. For example, points -5 with
                // amount 12 are stored as 0 and 0.
                applicationData.setMemberPointInfo( ((MemberPointResponseModel.ApoinData) response.getData()));

                // Points, provisional bank points, amount and point rate are also kept in separate
                // fields, and the model is written back through the manager.
                applicationData.setAvailablePoints(((MemberPointResponseModel.ApoinData) response.getData()).getPoint());
                applicationData.setTotalProvisionalPoints(((MemberPointResponseModel.ApoinData) response.getData()).getTotalProvisionalPoints().getTotalBankPoints());
                applicationData.setUserAvailableBalance(((MemberPointResponseModel.ApoinData) response.getData()).getAmount());
                applicationData.setRedemptionPointRate(((MemberPointResponseModel.ApoinData) response.getData()).getPointRate());
                ApplicationDataManager.getInstance().setApplicationData(applicationData);
                // The point rate is also set on the program configuration singleton.
                ProgramConfiguration.getInstance()
                        .setRedemptionPointRate(((MemberPointResponseModel.ApoinData) response.getData()).getPointRate());
                // onDone is reached only after every field has been stored.
                pointBalanceFetcher.callback.onDone();

            } else {
                PointBalanceFetcher.isFirstFetch = true;
                pointBalanceFetcher.callback.onResult(response.getMessage());
            }
        } else {
            PointBalanceFetcher.isFirstFetch = true;
            pointBalanceFetcher.callback.onResult(pointBalanceFetcher.activity.getResources().getString(R.string.elite_sdk_error_text));
        }
    }

    public MemberPointCallback(PointBalanceFetcher owner) {
        this.owner = owner;
    }

    public final PointBalanceFetcher owner;
}
