/*
 * Captures the full generic type CommonJsonObjModel<ProfileResponseModel> so Gson can parse
 * profile responses into it.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.common.model.ProfileResponseModel;
import com.talletor.networking.model.CommonJsonObjModel;

class ProfileResponseType extends TypeToken<CommonJsonObjModel<ProfileResponseModel>> {
    public ProfileResponseType() {
    }
}
