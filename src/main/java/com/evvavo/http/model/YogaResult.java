/*
 * Parses a JSON response text into status, error code, error description and a result string, and
 * reports success only when status equals 1. Keys missing from the JSON leave the defaults in
 * place.
 */
package com.evvavo.http.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *description：标准返回格式model
 */
public class YogaResult {

    private String result;

    private int status = 0;

    private int error_code = 0;

    private String error_desc = "";

    public static final String RESULT_RESULT = "result";

    public static final String RESULT_STATUS = "status";

    public static final String RESULT_ERROR_CODE = "error_code";

    public static final String RESULT_ERROR_DESC = "error_desc";

    /**
     * Throws JSONException when the text is not a JSON object. Each field is set only if its key
     * is present, so absent keys keep status 0, error_code 0, error_desc "" and result null. For
     * example, {"status":1,"result":{"a":2}} gives isSuccess() true and result "{\"a\":2}",
     * because optString returns a nested object as its JSON text.
     */
    public static YogaResult parseResult(String resultStr) throws JSONException {
        YogaResult yogaResult = new YogaResult();
        JSONObject jsonObject = new JSONObject(resultStr);
        if (jsonObject.has(RESULT_STATUS)) {
            yogaResult.setStatus(jsonObject.optInt(RESULT_STATUS));
        }
        if (jsonObject.has(RESULT_ERROR_CODE)) {
            yogaResult.setError_code(jsonObject.optInt(RESULT_ERROR_CODE));
        }
        if (jsonObject.has(RESULT_ERROR_DESC)) {
            yogaResult.setError_desc(jsonObject.optString(RESULT_ERROR_DESC));
        }
        if (jsonObject.has(RESULT_RESULT)) {
            yogaResult.setResult(jsonObject.optString(RESULT_RESULT));
        }
        return yogaResult;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_desc() {
        return error_desc;
    }

    public String getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any status other than 1 counts as failure, including the default 0 when the key is missing.
     */
    public boolean isSuccess() {
        return status == 1;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "YogaResult{" +
                "status=" + status +
                ", error_code=" + error_code +
                ", error_desc='" + error_desc + '\'' +
                ", result='" + result + '\'' +
                '}';
    }
}
