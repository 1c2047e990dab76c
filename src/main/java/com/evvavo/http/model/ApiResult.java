/*
 * Holds the status, error code, description and typed result of one response; isOk looks at the
 * status alone.
 */
package com.evvavo.http.model;

/**
 * The server's envelope: status 1 is success, otherwise error_code and error_desc say why.
 */
public class ApiResult<T> {

    private int status;
    private int error_code;
    private String error_desc;
    private T result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public boolean isOk() {
        // An int field defaults to 0, so an envelope whose status was never set reads as not ok;
        // result may still be null when status is 1.
        return status == 1;
    }
}
