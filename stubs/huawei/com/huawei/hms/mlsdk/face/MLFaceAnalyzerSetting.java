/*
 * Stand-in for Huawei ML Kit's MLFaceAnalyzerSetting (not served): face detection settings.
 */
package com.huawei.hms.mlsdk.face;

/**
 * Nothing reads these values: this analyzer returns no faces whatever they are, while Huawei's
 * detects key points, features and tracking as set.
 */
public class MLFaceAnalyzerSetting {
    private final Factory factory;

    private MLFaceAnalyzerSetting(Factory factory) {
        this.factory = factory;
    }

    public static class Factory {
        private int keyPointType;
        private int featureType;
        private int shapeType;
        private boolean tracingAllowed;
        private int tracingMode;
        private int performanceType;
        private boolean poseDisabled;

        public Factory setKeyPointType(int keyPointType) {
            this.keyPointType = keyPointType;
            return this;
        }

        public Factory setFeatureType(int featureType) {
            this.featureType = featureType;
            return this;
        }

        public Factory setShapeType(int shapeType) {
            this.shapeType = shapeType;
            return this;
        }

        public Factory setTracingAllowed(boolean tracingAllowed, int tracingMode) {
            this.tracingAllowed = tracingAllowed;
            this.tracingMode = tracingMode;
            return this;
        }

        public Factory setPerformanceType(int performanceType) {
            this.performanceType = performanceType;
            return this;
        }

        public Factory setPoseDisabled(boolean poseDisabled) {
            this.poseDisabled = poseDisabled;
            return this;
        }

        public MLFaceAnalyzerSetting create() {
            return new MLFaceAnalyzerSetting(this);
        }
    }
}
