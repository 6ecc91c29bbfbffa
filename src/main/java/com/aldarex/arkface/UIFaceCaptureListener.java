package com.aldarex.arkface;

/**
 * Outcome of a face capture: success, a failure with its status code, a timeout, and the
 * guidance messages shown while capturing.
 */
public interface UIFaceCaptureListener {
    void onFaceCapturedSuccessfully();

    void onFaceCaptureFailed(int statusCode);

    void onFaceCaptureTimeout();

    void onFaceCaptureNewMessage(String message);
}
