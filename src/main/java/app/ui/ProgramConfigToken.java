package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.common.model.ProgramConfiguration;
import com.talletor.networking.model.CommonJsonObjModel;

/**
 * Captures the full generic type so Gson can parse ProgramConfiguration envelopes.
 */
class ProgramConfigToken extends TypeToken<CommonJsonObjModel<ProgramConfiguration>> {
    public ProgramConfigToken() {
    }
}
