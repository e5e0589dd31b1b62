package app.ui;

/** Gson TypeToken that represents CommonJsonObjModel (raw type). */
 class RawCommonJsonTypeToken
        extends com.google.gson.reflect.TypeToken<com.talletor.networking.model.CommonJsonObjModel> {

    /**
     * The empty subclass lets Gson capture the type, here the raw CommonJsonObjModel with no type
     * argument.
     */
    public RawCommonJsonTypeToken() {
    }
}
