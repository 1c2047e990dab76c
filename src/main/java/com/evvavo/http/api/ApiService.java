package com.evvavo.http.api;

import java.util.Map;

import k7.m_2;

import okhttp3.ResponseBody;

import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {

    @GET
    m_2<ResponseBody> get(@Url String url, @QueryMap Map<String, String> params);

    @DELETE
    m_2<ResponseBody> delete(@Url String url, @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    m_2<ResponseBody> post(@Url String url, @FieldMap Map<String, String> params);

}
