/*
 * Retrofit service that POSTs a string body with caller-given headers to a full URL and returns a
 * Gson JsonElement.
 */
package app.ui;

import com.google.gson.JsonElement;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PostService {

    @POST
    Call<JsonElement> postJson(@Url String url, @HeaderMap HashMap<String, String> headers, @Body String body);
}
