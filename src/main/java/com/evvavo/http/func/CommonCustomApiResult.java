package com.evvavo.http.func;

import com.evvavo.http.model.ApiResult;

/**
 * Holds a response envelope in its own fields and overrides every accessor of ApiResult, so reads
 * and writes go only to the fields declared here. Only status 1 counts as success.
 */
public class CommonCustomApiResult<T> extends ApiResult<T> {

    /**
     * With these defaults, a fresh instance reports isOk() false until a status of 1 is set.
     */
    private int status = 0;
    private int error_code = 0;
    private String error_desc = "";
    private T result;

    @Override
    public int getError_code() {
        return error_code;
    }

    @Override
    public String getError_desc() {
        return error_desc;
    }

    @Override
    public T getResult() {
        return result;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public boolean isOk() {
        // Any other status, including the default 0, is treated as a failure.
        return this.status == 1;
    }

    @Override
    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    @Override
    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    @Override
    public void setResult(T result) {
        this.result = result;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "CommonCustomApiResult{" +
                "status=" + status +
                ", error_code=" + error_code +
                ", error_desc='" + error_desc + '\'' +
                ", result=" + result +
                '}';
    }
}
