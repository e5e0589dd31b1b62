/*
 * Subclassing captures List<AllBinsModel> at runtime so Gson can deserialize that list type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talletor.member.models.AllBinsModel;

import java.util.List;

class AllBinsTypeToken extends TypeToken<List<AllBinsModel>> {
    public AllBinsTypeToken() {
    }
}
