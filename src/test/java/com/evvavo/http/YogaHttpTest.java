/*
 * Runs real YogaHttp calls against a loopback HttpServer. Its single handler records the raw
 * query, the body text and the headers of the latest request, then answers a fixed success JSON.
 * start binds a free port and points YogaHttp at it with a device-id supplier returning "dev-1".
 * Tests read the recorded fields after each blocking call, so every check refers to the call just
 * finished. assertSigned recomputes the sign from the received params.
 */
package com.evvavo.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evvavo.http.utils.HttpUtil;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.Observable;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Signing and common headers, through real calls to a loopback server. */
public class YogaHttpTest {

    static HttpServer server;
    static String url;
    /**
     * volatile because the server's handler thread writes these fields and the test thread reads
     * them after blockingFirst returns.
     */
    static volatile String query, body;
    static volatile Headers headers;

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 lets the system choose a free port, which is read back to build url.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            query = ex.getRequestURI().getRawQuery();
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            headers = ex.getRequestHeaders();
            // The body uses the status/result shape the client unwraps, so a String call yields
            // "ok".
            byte[] out = "{\"status\":1,\"result\":\"ok\"}".getBytes();
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        YogaHttp.init(null, url, null, null, null, () -> "dev-1");
    }

    @AfterClass
    public static void stop() {
        server.stop(0);
    }

    static Map<String, String> parse(String s) throws Exception {
        Map<String, String> map = new TreeMap<>();
        for (String pair : s.split("&")) {
            String[] kv = pair.split("=", 2);
            // Each pair must contain "="; the split stops at the first one so values may hold
            // more. Values are URL-decoded, so both "y+z" and "y%20z" become "y z".
            map.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        return map;
    }

    /** sign = md5 of all other params sorted by key, "k=v&...&signkey=<key>". */
    static void assertSigned(Map<String, String> params) {
        // This removes sign from the caller's map, and TreeMap then iterates the rest in key
        // order, e.g. "a=1&b=2&deviceId=dev-1&time=...&" before the sign key part.
        String sign = params.remove("sign");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        assertEquals(HttpUtil.md5(sb + "signkey=YOUR_SIGN_KEY"), sign);
    }

    @Test
    public void getAndPostAreSignedWithDeviceIdAndTime() throws Exception {
        // Params are given b before a, so the sign only matches if the client sorts keys too; time
        // is in seconds and may drift up to 5 s from the test clock.
        assertEquals("ok", YogaHttp.get("a/b").params("b", "2").params("a", "1").generateObservable(String.class).blockingFirst());
        Map<String, String> q = parse(query);
        assertEquals("dev-1", q.get("deviceId"));
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(q.get("time"))) < 5);
        assertSigned(q);

        // A POST carries its params, deviceId, time and sign in the form body, so the body rather
        // than the query is parsed.
        YogaHttp.post("c").params("x", "y z").generateObservable(String.class).blockingFirst();
        Map<String, String> f = parse(body);
        assertEquals("y z", f.get("x"));
        assertSigned(f);
    }

    @Test
    public void commonHeadersOnEveryCallAndRequestHeadersOnlyOnTheirOwn() {
        // Both calls are built before either runs, so the header given to the second must still
        // not appear on the first.
        Observable<String> plain = YogaHttp.get("h").generateObservable();
        Observable<String> own = YogaHttp.get("h").headers("X-Req", "1").generateObservable();
        plain.blockingFirst();
        assertNull(headers.getFirst("X-Req"));
        // The device-id header is filled from the supplier passed to init.
        assertEquals("dev-1", headers.getFirst("rendalor-deviceId"));
        own.blockingFirst();
        assertEquals("1", headers.getFirst("X-Req"));
    }
}
