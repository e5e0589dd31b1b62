package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.networking.model.CommonJsonObjModel;

/**
 * The subclass keeps the full generic type at runtime, which erasure would drop, so Gson can build
 * CommonJsonObjModel<SalesProductModel>.
 */
class SalesProductResponseType2 extends TypeToken<CommonJsonObjModel<SalesProductModel>> {
    public SalesProductResponseType2() {
    }
}
