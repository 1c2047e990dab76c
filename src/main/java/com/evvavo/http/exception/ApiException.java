/*
 * Exception carrying an error code, a message, a type flag, the source throwable and request, and
 * the raw response text. Only the ApiResult constructor and the five-argument constructor mark
 * SERVER_ERROR; the others keep OTHER_ERROR. handleException turns any Throwable into this type
 * without re-wrapping one that already is.
 */
package com.evvavo.http.exception;

import android.text.TextUtils;

import com.evvavo.http.model.ApiResult;
import com.evvavo.http.request.BaseRequest;

public class ApiException extends Exception {

    public static class ERROR_TYPE {
        /**
         * 服务器返回错误类型（包含后台返回的错误）
         */
        public static final int SERVER_ERROR = 0;

        /**
         * 其他错误类型
         */
        public static final int OTHER_ERROR = 1;
    }

    /**
     * 错误消息
     */
    private String message = "";
    /**
     * 错误码
     */
    private int errorCode;
    /**
     * 错误类型
     */
    private int errorType = ERROR_TYPE.OTHER_ERROR;
    /**
     * 异常
     */
    private Throwable throwable;
    /**
     * 请求
     */
    private BaseRequest request;
    /**
     * 接口返回的数据，不一定是 json 格式【例如：<></>】
     */
    private String responseString;

    /**
     * A null result still yields SERVER_ERROR, with code 0 and an empty message.
     */
    public ApiException(ApiResult apiResult) {
        errorType = ERROR_TYPE.SERVER_ERROR;
        if (apiResult == null) {
            return;
        }
        this.errorCode = apiResult.getError_code();
        this.message = apiResult.getError_desc();
    }

    public ApiException() {
    }

    /**
     * A foreign throwable is wrapped with OTHER_ERROR, code 0 and an empty message. No super
     * constructor receives it, so it is reachable only through getThrowable, and getCause returns
     * null.
     */
    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        return new ApiException(e, null, null);
    }

    public ApiException(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public ApiException(int errorCode, String message, Throwable throwable, BaseRequest request, String responseString) {
        errorType = ERROR_TYPE.SERVER_ERROR;
        this.errorCode = errorCode;
        this.message = message;
        this.throwable = throwable;
        this.request = request;
        this.responseString = responseString;
    }

    public ApiException(Throwable throwable, BaseRequest request, String responseString) {
        this.throwable = throwable;
        this.request = request;
        this.responseString = responseString;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getError_code() {
        return errorCode;
    }

    public int getError_type() {
        return errorType;
    }

    /**
     * Returns this class's own field rather than Throwable's detail message, so it stays empty
     * unless a constructor or setMessage filled it.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public BaseRequest getRequest() {
        return request;
    }

    /**
     * 接口返回的数据，不一定是 json 格式【例如：<></>】
     */
    public String getResponseString() {
        // Both null and empty come back as an empty string.
        return TextUtils.isEmpty(responseString) ? "" : responseString;
    }

    public Throwable getThrowable() {
        return throwable;
    }

}
