package com.evvavo.http.exception;

import java.io.IOException;

/**
 * The server refused the download (any answer other than 2xx).
 */
public class ResourceForbiddenException extends IOException {
}
