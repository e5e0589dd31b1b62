/*
 * API callback that ignores failures and error responses; on success it only casts the payload to
 * the common JSON response model.
 */
package app.ui;

import com.talletor.networking.model.CommonJsonObjModel;

public final class EmptyApiCallback implements ApiCallback {
    @Override
    public void onFailure(AppException e) {

    }

    @Override
    public void onUnsuccessful(CommonJsonObjModel error) {

    }

    @Override
    public void onSuccess(Object data) {

        CommonJsonObjModel response = (CommonJsonObjModel) data;
    }
}
