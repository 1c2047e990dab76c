/*
 * Declares three Retrofit endpoints: GET, DELETE and form-encoded POST. Each takes its full URL
 * per call through @Url and returns the raw ResponseBody as an Observable. The HttpHeaders
 * argument travels as the request tag, not as actual headers.
 */
package com.evvavo.http.api;

import com.evvavo.http.model.HttpHeaders;

import java.util.Map;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Tag;
import retrofit2.http.Url;

public interface ApiService {

    @GET
    Observable<ResponseBody> get(@Url String url, @QueryMap Map<String, String> params, @Tag HttpHeaders headers);

    @DELETE
    Observable<ResponseBody> delete(@Url String url, @QueryMap Map<String, String> params, @Tag HttpHeaders headers);

    @FormUrlEncoded
    @POST
    Observable<ResponseBody> post(@Url String url, @FieldMap Map<String, String> params, @Tag HttpHeaders headers);

}
