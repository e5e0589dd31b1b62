/*
 * Gson type token for replies whose data is a ProgramConfiguration.
 */
package com.pelrolia.cboi.common.apimanager;

import com.google.gson.reflect.TypeToken;
import com.pelrolia.cboi.common.model.ProgramConfiguration;
import com.pelrolia.cboi.networking.model.CommonJsonObjModel;

public class ProgramConfigManager$1 extends TypeToken<CommonJsonObjModel<ProgramConfiguration>> {
}
