/*
 * Captures CommonJsonObjModel<Boolean> as a full generic type for Gson deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.networking.model.CommonJsonObjModel;

class BooleanResponseTypeToken extends TypeToken<CommonJsonObjModel<Boolean>> {
  public BooleanResponseTypeToken() {
  }
}
