/*
 * Stand-in for Huawei ML Kit's MLFace (not served): one detected face.
 */
package com.huawei.hms.mlsdk.face;

import android.graphics.Rect;

/**
 * Only border, Y/Z angles and eye features; Huawei's MLFace also gives emotions and face shapes.
 */
public class MLFace {
    private final Rect border;
    private final float rotationAngleY;
    private final float rotationAngleZ;
    private final MLFaceFeature features;

    public MLFace(Rect border, float rotationAngleY, float rotationAngleZ, MLFaceFeature features) {
        this.border = border;
        this.rotationAngleY = rotationAngleY;
        this.rotationAngleZ = rotationAngleZ;
        this.features = features;
    }

    public Rect getBorder() {
        return border;
    }

    public float getRotationAngleY() {
        return rotationAngleY;
    }

    public float getRotationAngleZ() {
        return rotationAngleZ;
    }

    public MLFaceFeature getFeatures() {
        return features;
    }
}
