/*
 * Gson type token that keeps the String type argument of CommonJsonObjModel for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.networking.model.CommonJsonObjModel;

class CommonJsonStringToken extends TypeToken<CommonJsonObjModel<String>> {
	
	public CommonJsonStringToken() {
	}
}
