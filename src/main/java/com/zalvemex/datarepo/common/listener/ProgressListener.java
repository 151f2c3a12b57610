package com.zalvemex.datarepo.common.listener;

/**
 * Single callback for progress; no range is enforced by the interface.
 */
public interface ProgressListener {
    /**
     * Report the progress.
     * @param progress Progress.
     */
    void onProgress(float progress);
}
