/*
 * Captures the generic type of an operator-list response so Gson can deserialize it despite type
 * erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.recharge.model.OperatorListModel;

class OperatorListTypeToken extends TypeToken<CommonJsonArrayModel<OperatorListModel>> {
    public OperatorListTypeToken() {}
}
