/*
 * Carries what one network call needs (address parts, parameters, headers, method, response type
 * and the starting activity) and later holds the typed result. RequestHeaders and NetworkService
 * read it through the getters.
 */
package com.pelrolia.cboi.networking.request;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class Request<T> {

    public String baseUrl;
    /**
     * Path appended to baseUrl; RequestHeaders trims both and joins them with no separator, so any
     * slash between them must come from one of the two values.
     */
    public String url;
    public HashMap<String, Object> params;
    public HashMap<String, String> headers;
    /**
     * Compared case-insensitively with GET and DELETE by RequestHeaders, so it must not be null
     * there; any other value makes this Request object itself be serialized to JSON as the signed
     * body.
     */
    public String requestMethod;
    public TypeToken responseType;
    public T response;
    /**
     * NetworkService casts this to BaseActivity when it shows the no-connection dialog, so on that
     * path it must be that subtype.
     */
    public AppCompatActivity mActivityContext;
    public int networkRequestCode = 0;
    public Object Data;

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public TypeToken getResponseType() {
        return responseType;
    }

    public void setResponseType(TypeToken responseType) {
        this.responseType = responseType;
    }

    public T getResponse() {
        return response;
    }

    public void setResponse(T response) {
        this.response = response;
    }

    public AppCompatActivity getmActivityContext() {
        return mActivityContext;
    }

    public void setmActivityContext(AppCompatActivity mActivityContext) {
        this.mActivityContext = mActivityContext;
    }

    public int getNetworkRequestCode() {
        return networkRequestCode;
    }

    public void setNetworkRequestCode(int networkRequestCode) {
        this.networkRequestCode = networkRequestCode;
    }

    public Object getData() {
        return Data;
    }

    public void setData(Object data) {
        Data = data;
    }
}
