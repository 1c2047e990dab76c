package com.evvavo.http.exception;

import java.io.IOException;

/**
 * A downloaded package could not be unpacked.
 */
public class UnZipException extends IOException {

    public UnZipException(String url, Throwable cause) {
        super(url, cause);
    }
}
