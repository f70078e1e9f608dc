/*
 * Callback receiving bytes read, total content length and a finished flag during a transfer.
 */
package com.eldaza.futang.common.utils;

/**
 * Progress notifying details
 */
public interface ProgressListener {
    void onProgress(long bytesRead, long contentLength, boolean done);
}
