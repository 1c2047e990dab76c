/*
 * Same error record as ApiException, but built from YogaResult and extending IOException. It can
 * therefore be thrown from code that declares only IOException, such as OkHttp interceptors. Only
 * the YogaResult constructor marks SERVER_ERROR, and setErrorCode can change the code afterwards.
 */
package com.evvavo.http.exception;

import android.text.TextUtils;

import com.evvavo.http.model.YogaResult;
import com.evvavo.http.request.BaseRequest;

import java.io.IOException;

public class YogaApiException extends IOException {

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

    public YogaApiException(YogaResult apiResult) {
        errorType = ERROR_TYPE.SERVER_ERROR;
        if (apiResult == null) {
            return;
        }
        this.errorCode = apiResult.getError_code();
        this.message = apiResult.getError_desc();
    }

    public YogaApiException() {
    }

    /**
     * Returns an existing instance unchanged. Anything else becomes OTHER_ERROR with code 0 and an
     * empty message, and the original is kept in throwable.
     */
    public static YogaApiException handleException(Throwable e) {
        if (e instanceof YogaApiException) {
            return (YogaApiException) e;
        }
        return new YogaApiException(e, null, null);
    }

    /**
     * The only constructor that also passes the text to IOException; getMessage still reads the
     * field, which holds the same value.
     */
    public YogaApiException(String msg) {
        super(msg);
        this.message = msg;
    }

    public YogaApiException(Throwable throwable, BaseRequest request, String responseString) {
        this.throwable = throwable;
        this.request = request;
        this.responseString = responseString;
    }

    @Deprecated
    public String getErrorDesc() {
        return getMessage();
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorType() {
        return errorType;
    }

    /**
     * Overrides the IOException message, so setMessage changes what callers and getErrorDesc see.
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
