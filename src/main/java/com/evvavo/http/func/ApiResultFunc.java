/*
 * Reads a response body once into a string and turns it into the value a CallBack expects. The
 * type must be a parameterized type; if its raw class is not ApiResult, the raw string is returned
 * unchanged. For ApiResult wrappers, the root object is parsed first and a non-OK status becomes
 * an ApiException. The "result" text is then handed to the callback's manual parser, returned as a
 * string, or parsed by Gson into the first type argument. Every other failure is rethrown as an
 * ApiException carrying the request and the raw body, and the body is closed in all cases.
 */
package com.evvavo.http.func;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.evvavo.http.callback.CallBack;
import com.evvavo.http.exception.ApiException;
import com.evvavo.http.model.ApiResult;
import com.evvavo.http.request.BaseRequest;
import com.evvavo.http.utils.GsonUtil;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.functions.Function;

/**
 * ================================================
 * Description: 将 {@link ResponseBody} 的字符串解析成 {@link ApiResult}，并转换成回调所需的数据类型
 *
 * ================================================
 */
public class ApiResultFunc<T> implements Function<ResponseBody, T> {
    public CallBack<T> callBack;
    /** 手动解析字符串 */
    public boolean isManualParse;
    public Type type;
    private BaseRequest mRequest;

    public ApiResultFunc(BaseRequest request, boolean isManualParse, @NonNull CallBack<T> callBack, Type type) {
        this.mRequest = request;
        this.isManualParse = isManualParse;
        this.callBack = callBack;
        this.type = type;
    }

    /** 解析根json对象 */
    private ApiResult parseApiResult(String json) throws JSONException {
        ApiResult apiResult = new ApiResult();
        if (TextUtils.isEmpty(json)) {
            return apiResult;
        }
        JSONObject jsonObject = new JSONObject(json);
        if (jsonObject.has("status")) {
            apiResult.setStatus(jsonObject.optInt("status"));
        }
        if (jsonObject.has("error_code")) {
            apiResult.setError_code(jsonObject.optInt("error_code"));
        }
        if (jsonObject.has("error_desc")) {
            apiResult.setError_desc(jsonObject.optString("error_desc"));
        }
        if (jsonObject.has("result")) {
            apiResult.setResult(jsonObject.optString("result"));
        }
        return apiResult;
    }

    @Override
    public T apply(@NonNull ResponseBody responseBody) throws Exception {
        // string() consumes the body, so it is read once here and the same text serves both
        // parsing and error reports.
        String serverJson = responseBody.string();
        //noinspection unchecked
        try {
            // Without a callback or a generic type, the target of "result" cannot be found; the
            // JsonParseException thrown here is caught below and wrapped.
            if (callBack == null || !(type instanceof ParameterizedType)) {
                throw new com.google.gson.JsonParseException(serverJson);
            }
            if (!((Class) ((ParameterizedType) type).getRawType()).equals(ApiResult.class)) {
                return (T) serverJson;
            }
            ApiResult apiResult = parseApiResult(serverJson);
            //从服务器返回的数据中，提取约定好的字段，判断业务逻辑是否成功
            if (!apiResult.isOk()) {
                throw new ApiException(apiResult);
            }
            if (isManualParse) {
                return callBack.onManual((String) apiResult.getResult());
            }
            if (type == ApiResult.class) {
                return (T) apiResult;
            }
            /* 有数据的成功返回 */
            ParameterizedType parameterizedType = (ParameterizedType) type;
            // The first type argument is the target for "result", e.g. ApiResult<Foo> gives Foo.
            Type rawType = parameterizedType.getActualTypeArguments()[0];
            /* 防止 返回的 result 为空引起异常 */
            if (rawType == String.class) {
                // A null result becomes an empty string rather than a null value.
                return apiResult.getResult() == null ? (T) "" : (T) apiResult.getResult().toString();
            }
            Object data = GsonUtil.parseJson((String) apiResult.getResult(), rawType);
            if (data == null) {
                throw new com.google.gson.JsonParseException(serverJson);
            }
            return (T) data;
        } catch (Exception e) {
            // An ApiException from a failed status passes through as it is; anything else, parse
            // errors included, is wrapped with the request and the raw text.
            if (e instanceof ApiException) {
                throw e;
            }
            throw new ApiException(e, mRequest, serverJson);
        } finally {
            responseBody.close();
        }
    }
}
