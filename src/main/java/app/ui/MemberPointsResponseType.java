/*
 * Gson type token for MemberPointResponseModel, parsed directly rather than inside the
 * CommonJsonObjModel envelope.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.member.models.MemberPointResponseModel;

class MemberPointsResponseType extends TypeToken<MemberPointResponseModel> {
    public MemberPointsResponseType() {}
}
