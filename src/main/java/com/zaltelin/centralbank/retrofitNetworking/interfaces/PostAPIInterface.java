/*
 * Retrofit endpoint that posts a list of multipart parts to uploadFile.
 */
package com.zaltelin.centralbank.retrofitNetworking.interfaces;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public  interface PostAPIInterface {

    @POST("uploadFile")
    @Multipart
    @Nullable
    Object uploadFiles(@Part @NotNull List<MultipartBody.Part> files, @NotNull Continuation<? super Response<String>> continuation);

}
