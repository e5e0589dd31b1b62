/*
 * Gson TypeToken keeping the full CommonJsonObjModel<MemberTokenResponse> type for parsing member
 * token replies.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.model.MemberTokenResponse;

class MemberTokenResponseType extends TypeToken<CommonJsonObjModel<MemberTokenResponse>> {
    public MemberTokenResponseType() {
    }
}
