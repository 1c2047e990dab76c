/*
 * Checks how the observer turns a thrown error into what its subclass callbacks receive. outcome
 * feeds one throwable into onError(Throwable) of an anonymous HttpObserver. It returns the message
 * passed to onError(YogaApiException), or the marker "login" when onFailLogin fires. code999
 * builds a server error with code 999 and the given description.
 */
package app.callback;

import static org.junit.Assert.assertEquals;

import com.evvavo.http.exception.YogaApiException;
import com.google.gson.JsonParseException;

import java.net.SocketTimeoutException;

import org.junit.Test;

/** Error mapping of the observer behind every request. */
public class HttpObserverTest extends testing.AppTest {

    static String outcome(Throwable e) {
        // A one-element array lets the anonymous class store the result; it stays null if neither
        // callback runs.
        String[] out = {null};
        new HttpObserver<String>() {
            @Override
            public void onError(YogaApiException ex) {
                out[0] = ex.getMessage();
            }

            @Override
            public void onFailLogin() {
                out[0] = "login";
            }
        }.onError(e);
        return out[0];
    }

    static YogaApiException code999(String desc) {
        YogaApiException e = new YogaApiException(desc);
        e.setErrorCode(999);
        return e;
    }

    @Test
    public void code999ForcesLoginUnlessTheServerSaysWhy() {
        // With code 999, an empty description ends in the login callback, while a non-empty one is
        // passed on as the error message instead.
        assertEquals("login", outcome(code999("")));
        String tooMany = "\u5df2\u8d85\u8fc7\u6700\u591a\u767b\u5f55\u8bbe\u5907\u6570\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55";
        assertEquals(tooMany, outcome(code999(tooMany)));
    }

    @Test
    public void failuresGetUserFacingMessages() {
        // A timeout and a JSON parse failure each become a fixed user-facing text, not the
        // exception's own message such as "bad".
        assertEquals("\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\uff0c\u8bf7\u91cd\u8bd5", outcome(new SocketTimeoutException()));
        assertEquals("\u670d\u52a1\u5668\u53ef\u80fd\u51fa\u73b0\u6545\u969c\uff0c\u5de5\u7a0b\u5e08\u6b63\u5728\u52aa\u529b\u4fee\u590d\u4e2d",
                outcome(new YogaApiException(new JsonParseException("bad"), null, "<html>")));
    }
}
