/*
 * Gson type token for a CommonJsonObjModel wrapping a PinUnpinResponse; subclassing keeps the type
 * argument at runtime.
 */
package app.ui;

class PinUnpinJsonTypeToken
        extends com.google.gson.reflect.TypeToken<
        com.talletor.networking.model.CommonJsonObjModel<
        com.talletor.eliteoffers.models.PinUnpinResponse>> {

    public PinUnpinJsonTypeToken() {}
}
