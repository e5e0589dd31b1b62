/*
 * Callback contract for an API call: transport failure, error reply, or success result.
 */
package app.ui;

import com.talletor.networking.model.CommonJsonObjModel;

public interface ApiCallback {
    void onFailure(AppException e);

    void onUnsuccessful(CommonJsonObjModel<?> errorModel);

    void onSuccess(Object result);
}
