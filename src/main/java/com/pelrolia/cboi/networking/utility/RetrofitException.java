/*
 * Unchecked exception for failed Retrofit calls, carrying a message and an optional cause.
 */
package com.pelrolia.cboi.networking.utility;

import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitException extends RuntimeException {

    public enum Kind {
        /**
         * Connection error
         */
        NETWORK,
        /**
         * Server Error
         */
        HTTP,
        /**
         * Other unexpected error
         */
        UNEXPECTED
    }

    public RetrofitException(String message, Throwable cause) {
        super(message, cause);
    }

    public static RetrofitException create(String url, Response response, Retrofit retrofit) {
        // The message is response.a.d and response.a.c joined by one space, and the cause passed
        // on is null.
        String message = response.a.d + " " + response.a.c;
        Kind kind = Kind.HTTP;
        return new RetrofitException(message, null);
    }
}
