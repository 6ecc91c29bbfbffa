/*
 * Stand-in for ML Kit face detection (com.google.mlkit:face-detection is not served):
 * FaceDetection.getClient. The detector has no face model here and finds no faces.
 */
package com.google.mlkit.vision.face;

public final class FaceDetection {

    private FaceDetection() {
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector(options);
    }
}
