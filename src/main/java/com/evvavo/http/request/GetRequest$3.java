package com.evvavo.http.request;

import com.google.gson.reflect.TypeToken;

import okhttp3.ResponseBody;

/**
 * A Gson TypeToken for ResponseBody; this$0 holds the GetRequest it belongs to.
 */
class GetRequest$3
extends TypeToken<ResponseBody> {
    public final GetRequest this$0;

    public GetRequest$3(GetRequest getRequest) {
        this.this$0 = getRequest;
    }
}
