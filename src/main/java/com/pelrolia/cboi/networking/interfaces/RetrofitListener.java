/*
 * Callback contract for network calls, giving a typed payload, a CommonJsonObjModel response, or a
 * RetrofitException.
 */
package com.pelrolia.cboi.networking.interfaces;

import com.pelrolia.cboi.networking.model.CommonJsonObjModel;
import com.pelrolia.cboi.networking.utility.RetrofitException;

public interface RetrofitListener<T> {

    void onDataReceived(T t);

    void onResponse2(CommonJsonObjModel commonJsonObjModel);

    void onError2(RetrofitException retrofitError);
}
