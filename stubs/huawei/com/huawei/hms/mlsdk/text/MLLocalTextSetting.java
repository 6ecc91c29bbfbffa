/*
 * Stand-in for Huawei ML Kit's MLLocalTextSetting (not served): on-device OCR settings.
 */
package com.huawei.hms.mlsdk.text;

/**
 * The text analyzer here ignores mode and language, unlike Huawei's, whose recognition follows
 * them.
 */
public class MLLocalTextSetting {
    public static final int OCR_DETECT_MODE = 1;
    public static final int OCR_TRACKING_MODE = 2;

    private final int ocrMode;
    private final String language;

    private MLLocalTextSetting(int ocrMode, String language) {
        this.ocrMode = ocrMode;
        this.language = language;
    }

    public int getOCRMode() {
        return ocrMode;
    }

    public String getLanguage() {
        return language;
    }

    public static class Factory {
        private int ocrMode = OCR_DETECT_MODE;
        private String language = "rm";

        public Factory setOCRMode(int ocrMode) {
            this.ocrMode = ocrMode;
            return this;
        }

        public Factory setLanguage(String language) {
            this.language = language;
            return this;
        }

        public MLLocalTextSetting create() {
            return new MLLocalTextSetting(ocrMode, language);
        }
    }
}
