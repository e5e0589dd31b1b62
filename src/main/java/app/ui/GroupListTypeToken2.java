/*
 * Gson type token that keeps the generic type CommonJsonArrayModel<Group> available for response
 * parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.merchandise.models.Group;
import com.talletor.networking.model.CommonJsonArrayModel;

class GroupListTypeToken2 extends TypeToken<CommonJsonArrayModel<Group>> {
    public GroupListTypeToken2() {
    }
}
