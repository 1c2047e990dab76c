package com.evvavo.http.request;

import com.google.gson.reflect.TypeToken;

import okhttp3.ResponseBody;

/**
 * A Gson TypeToken for ResponseBody; this$0 holds the PostRequest it belongs to.
 */
class PostRequest$3
extends TypeToken<ResponseBody> {
    public final PostRequest this$0;

    public PostRequest$3(PostRequest postRequest) {
        this.this$0 = postRequest;
    }
}
