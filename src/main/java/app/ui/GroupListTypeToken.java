/*
 * Captures CommonJsonArrayModel<Group> as a runtime Type so Gson can parse a group list.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.merchandise.models.Group;
import com.talletor.networking.model.CommonJsonArrayModel;

class GroupListTypeToken extends TypeToken<CommonJsonArrayModel<Group>> {
    public GroupListTypeToken() {}
}
