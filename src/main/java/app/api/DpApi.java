/*
 * Declares one Retrofit POST that sends a ConsentRequest as the body; the Continuation parameter
 * makes it a suspending call returning a raw Response.
 */
package app.api;

import app.consent.ConsentRequest;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Сервис DP.
 */
public interface DpApi {

    @POST("/factory/v1/dp/mikt")
    @Nullable
    Object submitConsent(@Body @NotNull ConsentRequest request,
                         @NotNull Continuation<? super Response<Object>> continuation);
}
