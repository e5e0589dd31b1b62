/*
 * Holds the inputs and results of one network call in mutable fields that are set and read through
 * plain accessors. The inputs are the target addresses, the method name, the parameter and header
 * maps, and a Gson TypeToken for the reply. The results are kept in two untyped slots. Nothing is
 * checked or defaulted here except networkRequestCode, which starts at 0, so every other field
 * stays null until its setter is called.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class ApiRequest {

    private AppCompatActivity mActivityContext;

    private String url;

    private String baseUrl;

    private String requestMethod;

    /**
     * setParams keeps the caller's map object itself, so later changes to that map show up through
     * getParams.
     */
    private HashMap<String,Object> params;

    /**
     * Like params, the header map is stored by reference, not copied.
     */
    private HashMap<String,String> headers;

    /**
     * Held as a raw TypeToken, so the reply type is not tied to a generic parameter of this class.
     */
    private TypeToken responseType;

    /**
     * Stays 0 unless setNetworkRequestCode is called.
     */
    private int networkRequestCode = 0;

    /**
     * Read by getData and written by setData; kept apart from response.
     */
    private Object Data;

    /**
     * Untyped, so a reader must cast it to whatever type was stored.
     */
    private Object response;

    public AppCompatActivity getmActivityContext() {
        return mActivityContext;
    }

    public void setmActivityContext(AppCompatActivity mActivityContext) {
        this.mActivityContext = mActivityContext;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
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

    public TypeToken getResponseType() {
        return responseType;
    }

    public void setResponseType(TypeToken responseType) {
        this.responseType = responseType;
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
        this.Data = data;
    }

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}
