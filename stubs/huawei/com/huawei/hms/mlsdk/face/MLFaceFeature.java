/*
 * Stand-in for Huawei ML Kit's MLFaceFeature (not served): eye-open probabilities of a face.
 */
package com.huawei.hms.mlsdk.face;

public class MLFaceFeature {
    private final float leftEyeOpenProbability;
    private final float rightEyeOpenProbability;

    public MLFaceFeature(float leftEyeOpenProbability, float rightEyeOpenProbability) {
        this.leftEyeOpenProbability = leftEyeOpenProbability;
        this.rightEyeOpenProbability = rightEyeOpenProbability;
    }

    public float getLeftEyeOpenProbability() {
        return leftEyeOpenProbability;
    }

    public float getRightEyeOpenProbability() {
        return rightEyeOpenProbability;
    }
}
