/*
 * Turns the outcome of a static-content list request into calls on the owning loader's callback. A
 * successful reply with a non-empty data list goes to onResponse. A transport error, an
 * unsuccessful reply, or a missing or empty list goes to onFailure with a message.
 */
package app.ui;

import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;

public final class ApiListCallback implements ApiCallback {
    public final StaticContentLoader owner;

    public ApiListCallback(StaticContentLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(AppException e) {
        owner.callback.onFailure(e.getLocalizedMessage());
    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel commonJsonObjModel) {
        owner.callback.onFailure(commonJsonObjModel.getMessage());
    }

    @Override
    public void onSuccess(Object object) {
        CommonJsonArrayModel staticContentList = (CommonJsonArrayModel) object;
        if (staticContentList != null && staticContentList.isSuccess() && staticContentList.getData() != null && staticContentList.getData().size() > 0) {
            owner.callback.onResponse(staticContentList.getData());
        } else {
            // A null, failed or empty list is reported with an empty message, because no server
            // text applies here.
            owner.callback.onFailure("");
        }
    }
}
