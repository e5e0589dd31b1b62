/*
 * Builds a "GetAllBins" request as soon as a loader is constructed and sends it through ApiClient
 * with a BinListCallback3 that wraps this loader. The program id from AppConfig is sent as is.
 * parseBins turns a JSON array of bins into AllBinsModel objects with Gson and keeps their numbers
 * in the shared static bins list. It then reports either that list or a "no data" message to the
 * BinListCallback2. Any exception while building or sending the request is reported through
 * onBinListFailure with a generic message.
 */
package app.ui;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.zaltelin.CentralBank.R;
import com.talletor.member.models.AllBinsModel;
import com.talletor.member.models.BinRequestModel;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches the BIN list from the server.
 * Publishes the result through a BinListCallback2 while keeping
 * in-memory bins list.
 */
public final class BinListLoader {

    public final Context context;
    public final BinListCallback2 callback;

    /** List populated after a successful fetch. */
    public static final ArrayList<String> bins = new ArrayList<>();

    /**
     * Creating a loader sends the request at once; there is no separate start call.
     */
    public BinListLoader (Context context,
                    BinListCallback2 callback) {

        this.context = context;
        this.callback = callback;
        try {
            JSONObject content = new JSONObject();

            JsonObject apiParameter = new JsonObject();
            // A missing program id is sent as an explicit JSON null instead of leaving the key
            // out.
            if (AppConfig.programId == null)
                apiParameter.add("programid", JsonNull.INSTANCE);
            else
                apiParameter.addProperty("programid", AppConfig.programId);

            BinRequestModel request = new BinRequestModel();
            request.setApiKey("GetAllBins");
            request.setApiParameters(apiParameter);
            request.setContent(content.toString());
            request.setUrl("");
            request.setBaseUrl(AppConfig.memberWrapUrl);
            // The context must be an AppCompatActivity. Any other context throws here, and the catch
            // below reports it through onBinListFailure.
            request.setmActivityContext((AppCompatActivity) context);
            request.setHeaders(ModuleIdParams.getModuleIdParamsE());
            request.setResponseType(new BinResponseType());


            // Send request
            ApiClient.getInstance().request(request,
                    new BinListCallback3(this), true);

        } catch (Exception e) {
            callback.onBinListFailure(
                    context.getResources().getString(R.string.elite_sdk_txt_something_went_wrong));
        }
    }

    public void parseBins(JSONArray array) {

        Type type = new AllBinsTypeToken().getType();
        // A null array becomes the text "null", which Gson reads as a null list, so it ends in the
        // failure branch below.
        ArrayList<AllBinsModel> allBinsModels = new Gson()
                .fromJson(String.valueOf(array), type);

        // The static list is cleared before the empty check, so an empty or null result leaves it
        // empty instead of holding the previous fetch.
        bins.clear();

        if (allBinsModels == null || allBinsModels.isEmpty()) {
            callback.onBinListFailure(
                    context.getResources().getString(R.string.elite_sdk_no_data_found));
            return;
        }

        // Only each model's number is kept, in response order, and duplicates stay as they are.
        for (AllBinsModel model : allBinsModels) {
            bins.add(model.getNumber());
        }
        callback.onBinListSuccess(bins);
    }
}
