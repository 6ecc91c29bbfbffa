package com.aldarex.arkface;

public final class R {

    private R() {
    }

    public static final class styleable {
        public static final int SeekCircle_cornerRaius = 0;
        public static final int SeekCircle_max = 1;
        public static final int SeekCircle_progress = 2;
        public static final int[] SeekCircle = {attr.cornerRaius, attr.max, attr.progress};
        public static final int UIFaceCapture_cameraPreviewWeight = 0;
        public static final int UIFaceCapture_cutoutBackgroundColor = 1;
        public static final int UIFaceCapture_enableVibration = 2;
        public static final int UIFaceCapture_holderViewWeightSum = 3;
        public static final int UIFaceCapture_livenessActionCount = 4;
        public static final int UIFaceCapture_livenessAnimAlpha = 5;
        public static final int UIFaceCapture_livenessAnimLeft = 6;
        public static final int UIFaceCapture_livenessAnimRight = 7;
        public static final int UIFaceCapture_livenessAnimShowDelayMs = 8;
        public static final int UIFaceCapture_livenessAnimShowDurationMs = 9;
        public static final int UIFaceCapture_livenessCloseLeftEyeMsg = 10;
        public static final int UIFaceCapture_livenessCloseRightEyeMsg = 11;
        public static final int UIFaceCapture_livenessHeadCenterMsg = 12;
        public static final int UIFaceCapture_livenessHeadLeftMsg = 13;
        public static final int UIFaceCapture_livenessHeadRightMsg = 14;
        public static final int UIFaceCapture_livenessMode = 15;
        public static final int UIFaceCapture_livenessModeActionsEyeBlinkEnabled = 16;
        public static final int UIFaceCapture_livenessModeAnimShouldBlurCameraView = 17;
        public static final int UIFaceCapture_livenessOffLookCameraMsg = 18;
        public static final int UIFaceCapture_livenessPhotoCount = 19;
        public static final int UIFaceCapture_livenessTextColor = 20;
        public static final int UIFaceCapture_livenessTextSize = 21;
        public static final int UIFaceCapture_livenessTextSizeUnit = 22;
        public static final int UIFaceCapture_livenessTextStyle = 23;
        public static final int UIFaceCapture_minimumBrightnessLevel = 24;
        public static final int UIFaceCapture_minimumEyesOpenProbability = 25;
        public static final int UIFaceCapture_progressActiveLineColor1 = 26;
        public static final int UIFaceCapture_progressActiveLineColor2 = 27;
        public static final int UIFaceCapture_progressInactiveLineColor1 = 28;
        public static final int UIFaceCapture_progressInactiveLineColor2 = 29;
        public static final int UIFaceCapture_textBackgroundColor = 30;
        public static final int UIFaceCapture_textViewGravity = 31;
        public static final int UIFaceCapture_textViewLocation = 32;
        public static final int UIFaceCapture_textViewWeight = 33;
        public static final int UIFaceCapture_timeoutDurationMs = 34;
        public static final int UIFaceCapture_warningMessageEyesClosed = 35;
        public static final int UIFaceCapture_warningMessageFaceMissing = 36;
        public static final int UIFaceCapture_warningMessageMultipleFacesDetected = 37;
        public static final int UIFaceCapture_warningMessageStayStill = 38;
        public static final int UIFaceCapture_warningMessageTooDark = 39;
        public static final int[] UIFaceCapture = {attr.cameraPreviewWeight, attr.cutoutBackgroundColor, attr.enableVibration, attr.holderViewWeightSum, attr.livenessActionCount, attr.livenessAnimAlpha, attr.livenessAnimLeft, attr.livenessAnimRight, attr.livenessAnimShowDelayMs, attr.livenessAnimShowDurationMs, attr.livenessCloseLeftEyeMsg, attr.livenessCloseRightEyeMsg, attr.livenessHeadCenterMsg, attr.livenessHeadLeftMsg, attr.livenessHeadRightMsg, attr.livenessMode, attr.livenessModeActionsEyeBlinkEnabled, attr.livenessModeAnimShouldBlurCameraView, attr.livenessOffLookCameraMsg, attr.livenessPhotoCount, attr.livenessTextColor, attr.livenessTextSize, attr.livenessTextSizeUnit, attr.livenessTextStyle, attr.minimumBrightnessLevel, attr.minimumEyesOpenProbability, attr.progressActiveLineColor1, attr.progressActiveLineColor2, attr.progressInactiveLineColor1, attr.progressInactiveLineColor2, attr.textBackgroundColor, attr.textViewGravity, attr.textViewLocation, attr.textViewWeight, attr.timeoutDurationMs, attr.warningMessageEyesClosed, attr.warningMessageFaceMissing, attr.warningMessageMultipleFacesDetected, attr.warningMessageStayStill, attr.warningMessageTooDark};

        private styleable() {
        }
    }

    public static final class layout {
        public static final int uifacecapture_custom_view_layout = 2131559727;

        private layout() {
        }
    }

    public static final class id {
        public static final int blurred_image_view = 2131362130;
        public static final int gifImageView = 2131367734;
        public static final int livenessTextView = 2131369209;
        public static final int seekCircle = 2131369889;
        public static final int transparent_circle_view = 2131370235;
        public static final int uifacecapture_black_mask = 2131370354;
        public static final int uifacecapture_camera_view = 2131370355;
        public static final int uifacecapture_preview_view = 2131370356;
        public static final int uifacecapture_text_and_camera_holder_view = 2131370357;
        public static final int uifacecapture_text_background_view = 2131370358;

        private id() {
        }
    }

    public static final class drawable {
        public static final int left_anim = 2131232309;
        public static final int left_anim_new = 2131232310;
        public static final int right_anim = 2131232765;
        public static final int right_anim_new = 2131232766;

        private drawable() {
        }
    }

    public static final class color {
        public static final int default_face_camera_cutout_background_color = 2131099859;
        public static final int default_face_text_background_color = 2131099860;
        public static final int default_face_text_color = 2131099861;
        public static final int seek_circle_active_color = 2131100785;
        public static final int seek_circle_inactive_color = 2131100786;

        private color() {
        }
    }

    public static final class attr {
        public static final int cameraPreviewWeight = 2130968836;
        public static final int cornerRaius = 2130969078;
        public static final int cutoutBackgroundColor = 2130969106;
        public static final int enableVibration = 2130969223;
        public static final int holderViewWeightSum = 2130969387;
        public static final int livenessActionCount = 2130969621;
        public static final int livenessAnimAlpha = 2130969622;
        public static final int livenessAnimLeft = 2130969623;
        public static final int livenessAnimRight = 2130969624;
        public static final int livenessAnimShowDelayMs = 2130969625;
        public static final int livenessAnimShowDurationMs = 2130969626;
        public static final int livenessCloseLeftEyeMsg = 2130969627;
        public static final int livenessCloseRightEyeMsg = 2130969628;
        public static final int livenessHeadCenterMsg = 2130969629;
        public static final int livenessHeadLeftMsg = 2130969630;
        public static final int livenessHeadRightMsg = 2130969631;
        public static final int livenessMode = 2130969632;
        public static final int livenessModeActionsEyeBlinkEnabled = 2130969633;
        public static final int livenessModeAnimShouldBlurCameraView = 2130969634;
        public static final int livenessOffLookCameraMsg = 2130969635;
        public static final int livenessPhotoCount = 2130969636;
        public static final int livenessTextColor = 2130969637;
        public static final int livenessTextSize = 2130969638;
        public static final int livenessTextSizeUnit = 2130969639;
        public static final int livenessTextStyle = 2130969640;
        public static final int max = 2130969724;
        public static final int minimumBrightnessLevel = 2130969751;
        public static final int minimumEyesOpenProbability = 2130969752;
        public static final int progress = 2130969919;
        public static final int progressActiveLineColor1 = 2130969920;
        public static final int progressActiveLineColor2 = 2130969921;
        public static final int progressInactiveLineColor1 = 2130969927;
        public static final int progressInactiveLineColor2 = 2130969928;
        public static final int textBackgroundColor = 2130970276;
        public static final int textViewGravity = 2130970301;
        public static final int textViewLocation = 2130970302;
        public static final int textViewWeight = 2130970303;
        public static final int timeoutDurationMs = 2130970334;
        public static final int warningMessageEyesClosed = 2130970462;
        public static final int warningMessageFaceMissing = 2130970463;
        public static final int warningMessageMultipleFacesDetected = 2130970464;
        public static final int warningMessageStayStill = 2130970465;
        public static final int warningMessageTooDark = 2130970466;

        private attr() {
        }
    }
}
