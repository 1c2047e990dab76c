package com.evvavo.http.request;

import com.google.gson.reflect.TypeToken;

import okhttp3.ResponseBody;

/**
 * A Gson TypeToken for ResponseBody; request holds the PostRequest it belongs to.
 */
class PostRequestResponseBodyType
extends TypeToken<ResponseBody> {
    public final PostRequest request;

    public PostRequestResponseBodyType(PostRequest postRequest) {
        this.request = postRequest;
    }
}
