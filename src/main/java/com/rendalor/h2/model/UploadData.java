package com.rendalor.h2.model;

/**
 * Result of a practice upload; status is "success" when it was recorded.
 */
public class UploadData {
    private String status;

    public String getStatus() {
        return status;
    }
}
