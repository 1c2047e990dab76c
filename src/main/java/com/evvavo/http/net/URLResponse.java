package com.evvavo.http.net;

import java.net.HttpURLConnection;

/**
 * The answer to a URLCall; its body is read from the connection on demand.
 */
public class URLResponse {

    private final HttpURLConnection mConnection;

    public URLResponse(HttpURLConnection connection) {
        mConnection = connection;
    }

    public URLResponseBody body() {
        return new URLResponseBody(mConnection);
    }
}
