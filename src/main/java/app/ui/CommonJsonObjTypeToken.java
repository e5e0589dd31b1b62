package app.ui;

import com.talletor.networking.model.CommonJsonObjModel;

/** Gson TypeToken that represents CommonJsonObjModel (raw type). */
class CommonJsonObjTypeToken extends com.google.gson.reflect.TypeToken<CommonJsonObjModel> {

    /**
     * The empty subclass lets Gson read the raw CommonJsonObjModel type.
     */
    public CommonJsonObjTypeToken() {
    }
}
