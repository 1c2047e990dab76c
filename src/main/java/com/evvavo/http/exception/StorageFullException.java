package com.evvavo.http.exception;

import java.io.IOException;

/**
 * Not enough free storage for a download of the given size.
 */
public class StorageFullException extends IOException {

    private final long mSize;

    public StorageFullException(long size) {
        super("storage full, need " + size);
        mSize = size;
    }

    public long getSize() {
        return mSize;
    }
}
