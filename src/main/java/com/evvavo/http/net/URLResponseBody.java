package com.evvavo.http.net;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class URLResponseBody {

    private final HttpURLConnection mConnection;

    public URLResponseBody(HttpURLConnection connection) {
        mConnection = connection;
    }

    /**
     * Connects if not yet connected.
     */
    public int code() throws IOException {
        return mConnection.getResponseCode();
    }

    public boolean success(int code) {
        return code >= 200 && code < 300;
    }

    /**
     * Length of this response's body (for a range request, the remaining bytes); -1 if unknown.
     */
    public long contentLength() {
        return mConnection.getContentLengthLong();
    }

    public InputStream byteStream() throws IOException {
        return mConnection.getInputStream();
    }
}
