/*
 * Reads a response body into a string and converts it to the requested type through YogaResult. A
 * null type returns the raw text. Otherwise the envelope is parsed, and a failed result becomes a
 * YogaApiException. The inner result is returned as the envelope itself, as a string, or as a
 * Gson-parsed object of the given type. Any other error is wrapped in a YogaApiException with the
 * request and the raw text, and the body is always closed.
 */
package com.evvavo.http.func;

import com.google.gson.JsonParseException;
import com.evvavo.http.exception.YogaApiException;
import com.evvavo.http.model.YogaResult;
import com.evvavo.http.request.BaseRequest;
import com.evvavo.http.utils.GsonUtil;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import io.reactivex.functions.Function;

/**
 * ================================================
 * 将 {@link ResponseBody} 的字符串解析成 {@link YogaResult}，并转换成所需的数据类型
 *
 * ================================================
 */
public class YogaResultFunc<T> implements Function<ResponseBody, T> {

    /**
     * Unlike ApiResultFunc, this is the type of the inner result itself, not of a wrapper around
     * it.
     */
    private final Type mType;
    private BaseRequest mRequest;

    public YogaResultFunc(Type type, BaseRequest request) {
        this.mType = type;
        this.mRequest = request;
    }

    @Override
    public T apply(@io.reactivex.annotations.NonNull ResponseBody responseBody) throws Exception {
        String result = responseBody.string();
        try {
            if (mType == null) {
                return (T) result;
            } else {
                YogaResult httpResult = YogaResult.parseResult(result);
                if (!httpResult.isSuccess()) {
                    throw new YogaApiException(httpResult);
                }
                if (mType == YogaResult.class) {
                    return (T) httpResult;
                } else if (mType == String.class) {
                    if (httpResult.getResult() == null) {
                        return (T) "";
                    }
                    return (T) httpResult.getResult();
                }
                Object value = GsonUtil.parseJson(httpResult.getResult(), mType);
                // A null parse is treated as an error, so callers never receive null.
                if (value == null) {
                    throw new com.google.gson.JsonParseException(result);
                }
                return (T) value;
            }
        } catch (Exception e) {
            if (e instanceof YogaApiException) {
                throw e;
            }
            throw new YogaApiException(e, mRequest, result);
        } finally {
            responseBody.close();
        }
    }
}
