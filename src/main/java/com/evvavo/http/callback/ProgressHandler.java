package com.evvavo.http.callback;

/**
 * Progress of a download or unzip: total and current bytes, and a percentage.
 */
public interface ProgressHandler {
    void updateProgress(long total, long current, int progress);
}
