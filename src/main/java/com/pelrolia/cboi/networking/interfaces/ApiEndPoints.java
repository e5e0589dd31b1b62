/*
 * Builds the request URL by appending "Request" to ApiConfiguration.baseUrl.
 */
package com.pelrolia.cboi.networking.interfaces;

import com.pelrolia.cboi.common.ApiConfiguration;

public interface ApiEndPoints {
    String requestEndpoint = ApiConfiguration.baseUrl+"Request";

}
