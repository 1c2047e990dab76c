/*
 * Feeds JSON bodies straight into the two response converters and checks what they return or
 * throw. yogaError runs YogaResultFunc and hands back the exception it throws, failing the test if
 * none comes. apiResult wraps the payload type as ApiResult<payload> with Gson's type helper and
 * runs ApiResultFunc with a CallBack whose methods do nothing. The last check also parses raw JSON
 * through ApiResultParser.
 */
package com.evvavo.http.func;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.evvavo.http.callback.CallBack;
import com.evvavo.http.exception.ApiException;
import com.evvavo.http.exception.YogaApiException;
import com.evvavo.http.model.ApiResult;
import com.google.gson.internal.$Gson$Types;

import app.network.ApiResultParser;
import io.reactivex.disposables.Disposable;
import java.lang.reflect.Type;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.json.JSONException;
import org.junit.Test;

/** Body -> bean or error: the Yoga pipeline, the legacy ApiResult pipeline and its parser. */
public class ResultFuncTest {

    /**
     * Gson fills n by field name from the "result" object.
     */
    static class Bean { int n; }

    static ResponseBody body(String json) {
        return ResponseBody.create(MediaType.get("application/json"), json);
    }

    static Exception yogaError(String json) {
        try {
            new YogaResultFunc<Bean>(Bean.class, null).apply(body(json));
        } catch (Exception e) {
            return e;
        }
        throw new AssertionError("no error");
    }

    @Test
    public void yogaResultGivesBeanOrServerErrorOrParseError() throws Exception {
        // Status 1 counts as success, and the "result" object is mapped to Bean, giving n = 3.
        assertEquals(3, new YogaResultFunc<Bean>(Bean.class, null).apply(body("{\"status\":1,\"result\":{\"n\":3}}")).n);
        // A non-1 status becomes a SERVER_ERROR, with error_code as its code and error_desc as its
        // message.
        YogaApiException server = (YogaApiException) yogaError("{\"status\":0,\"error_code\":999,\"error_desc\":\"gone\"}");
        assertEquals(999, server.getErrorCode());
        assertEquals("gone", server.getMessage());
        assertEquals(YogaApiException.ERROR_TYPE.SERVER_ERROR, server.getErrorType());
        // A body that is not JSON keeps the JSONException as its cause and the raw text "<html>"
        // as the response string.
        YogaApiException parse = (YogaApiException) yogaError("<html>");
        assertTrue(parse.getThrowable() instanceof JSONException);
        assertEquals("<html>", parse.getResponseString());
    }

    static <T> T apiResult(Type payload, String json) throws Exception {
        CallBack<T> cb = new CallBack<T>() {
            public void onStart() {}
            public void onSuccess(T model) {}
            public T onManual(String json) { return null; }
            public void onSave(T data) {}
            public T onMerage(T data) { return data; }
            public void onFail(ApiException e) {}
            public void onError(ApiException e) {}
            public void onCompleted() {}
            public void doOnSubscribe(Disposable d) {}
        };
        // A null owner with raw type ApiResult gives ApiResult<payload>, which the function needs
        // to decode "result" as the payload type.
        Type type = $Gson$Types.newParameterizedTypeWithOwner(null, ApiResult.class, payload);
        return new ApiResultFunc<T>(null, false, cb, type).apply(body(json));
    }

    @Test
    public void apiResultGivesPayloadOrServerError() throws Exception {
        assertEquals(4, ((Bean) apiResult(Bean.class, "{\"status\":1,\"result\":{\"n\":4}}")).n);
        // A success body with no "result" yields an empty string for a String payload, not null.
        assertEquals("", apiResult(String.class, "{\"status\":1}"));
        try {
            // Status 2 is an error as well: error_code 7 and error_desc "no" end up on the thrown
            // ApiException.
            apiResult(String.class, "{\"status\":2,\"error_code\":7,\"error_desc\":\"no\"}");
            fail();
        } catch (ApiException e) {
            assertEquals(7, e.getError_code());
            assertEquals("no", e.getMessage());
            assertEquals(ApiException.ERROR_TYPE.SERVER_ERROR, e.getError_type());
        }
        // The parser keeps result as raw JSON text, so the object {"a":1} comes back as the string
        // "{\"a\":1}".
        ApiResult<String> parsed = ApiResultParser.INSTANCE.parseJson("{\"status\":1,\"result\":{\"a\":1}}");
        assertTrue(parsed.isOk());
        assertEquals("{\"a\":1}", parsed.getResult());
    }
}
