/*
 * Retrofit calls that each take a full URL and a caller-built header map, and return the response
 * body as a raw Gson JsonElement for the caller to parse. POST and PUT send a body string with a
 * fixed JSON Content-Type header. DELETE and the plain GET send no body. The GET with a query map
 * appends its entries as query parameters.
 */
package app.ui;

import com.google.gson.JsonElement;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Interface model for defining Retrofit APIs
 */
public interface HttpApi {

    @POST
    @Headers({"Content-Type: application/json"})
    Call<JsonElement> postJson(@Url String url, @HeaderMap HashMap<String, String> headers,
                               @Body String jsonString);

    @PUT
    @Headers({"Content-Type: application/json"})
    Call<JsonElement> putJson(@Url String url, @HeaderMap HashMap<String, String> headers,
                              @Body String body);

    @DELETE
    Call<JsonElement> deleteJson(@Url String url, @HeaderMap HashMap<String, String> headers);

    @GET
    Call<JsonElement> getJson(@Url String url, @HeaderMap HashMap<String, String> headers);

    /**
     * Retrofit turns each key and value into its string form as one query parameter; a null key or
     * value in the map makes Retrofit throw.
     */
    @GET
    Call<JsonElement> getJsonWithQuery(@Url String url, @HeaderMap HashMap<String, String> headers,
                                       @QueryMap HashMap<Object, Object> params);

}
