package com.evvavo.http.request;

import com.google.gson.reflect.TypeToken;

import okhttp3.ResponseBody;

/**
 * A Gson TypeToken for ResponseBody; request holds the GetRequest it belongs to.
 */
class GetRequestResponseBodyType
extends TypeToken<ResponseBody> {
    public final GetRequest request;

    public GetRequestResponseBodyType(GetRequest getRequest) {
        this.request = getRequest;
    }
}
