/*
 * Decides whether one detected face satisfies one liveness action, with matching overloads for ML
 * Kit's Face and Huawei's MLFace that apply the same thresholds. The head-turn checks compare yaw
 * (the Y Euler angle) against both the action's target angle and a fixed 25 margin. The center
 * check accepts yaw within plus or minus 10 and ignores the action's angle. The eye checks pass
 * when one eye's open probability is below 0.1 while the other reaches a minimum supplied by the
 * caller. Nothing but a static log tag is kept between calls, so the methods may be called in any
 * order, and every outcome is logged at debug level.
 */
package com.aldarex.arkface.livenesscheck;

import android.util.Log;

import com.google.mlkit.vision.face.Face;
import com.huawei.hms.mlsdk.face.MLFace;

public class LivenessChecker {
    /**
     * Static, so every instance logs under the same tag.
     */
    private static String Logtag = "Ark_LChecker";

    public boolean handleLeftLivenessCheck(Face face, LivenessCheckActionEnum livenessCheckAction) {
        float roty = face.getHeadEulerAngleY();
        int targetAngle = livenessCheckAction.getTargetAngle();
        Log.d(Logtag, "handleLeftLivenessCheck => roty : '" + roty + "', targetAngle : '" + targetAngle + "'");
        // Both bounds must hold, so the stricter one decides: with a target of -36, yaw -30 fails
        // and -40 passes; with a target of 36, only the bound of -25 matters, so -30 passes.
        if (!(roty <= targetAngle && roty < -25.0f)) {
            Log.d(Logtag, "handleLeftLivenessCheck => Fail!");
            return false;
        }
        Log.d(Logtag, "handleLeftLivenessCheck => Success!");
        return true;
    }

    public boolean handleRightLivenessCheck(Face face, LivenessCheckActionEnum livenessCheckAction) {
        float roty = face.getHeadEulerAngleY();
        int targetAngle = livenessCheckAction.getTargetAngle();
        Log.d(Logtag, "handleRightLivenessCheck => roty : '" + roty + "',  target : '" + targetAngle + "'");
        // Mirrors the left check: yaw must exceed 25 and also reach the target, so with a target
        // of 36, yaw 30 fails and 40 passes.
        if (!(roty >= targetAngle && roty > 25.0f)) {
            Log.d(Logtag, "handleRightLivenessCheck => Fail!");
            return false;
        }
        Log.d(Logtag, "handleRightLivenessCheck => Success!");
        return true;
    }

    public boolean handleCenterLivenessCheck(Face face, LivenessCheckActionEnum livenessCheckAction) {
        float roty = face.getHeadEulerAngleY();
        // rotz is read only for the log line; the decision uses yaw alone.
        float rotz = face.getHeadEulerAngleZ();
        Log.d(Logtag, "handleCenterLivenessCheck => rotz : '" + rotz + "', roty : '" + roty + "'");
        // The window is fixed and inclusive whatever the action's target is: yaw 10.0 passes and
        // 10.5 fails.
        if (!(roty <= 10.0f && roty >= -10.0f)) {
            Log.d(Logtag, "handleCenterLivenessCheck => Fail!");
            return false;
        }
        Log.d(Logtag, "handleCenterLivenessCheck => Success!");
        return true;
    }

    public boolean handleRightEyeOpen(Face face, double minimumNormalAxisWhenNotLooking) {
        // ML Kit returns these probabilities as nullable Float objects, so a missing value fails
        // here before unboxing it to float could throw.
        if (face.getLeftEyeOpenProbability() == null) {
            Log.d(Logtag, "handleRightEyeOpen => Fail! (getLeftEyeOpenProbability is null)");
            return false;
        } else if (face.getRightEyeOpenProbability() == null) {
            Log.d(Logtag, "handleRightEyeOpen => Fail! (getRightEyeOpenProbability is null)");
            return false;
        } else {
            float leftEyeOpenProb = face.getLeftEyeOpenProbability();
            float rightEyeOpenProb = face.getRightEyeOpenProbability();
            Log.d(Logtag, "handleRightEyeOpen => leftEyeOpenProb : '" + leftEyeOpenProb + "', rightEyeOpenProb : '" + rightEyeOpenProb + "'");
            // Needs the right eye nearly shut (below 0.1) and the left at least at the caller's
            // minimum: right 0.05 with left 0.8 against a minimum of 0.6 passes, while right 0.15
            // fails whatever the left is.
            if (!(((double) rightEyeOpenProb) < 0.1d && ((double) leftEyeOpenProb) >= minimumNormalAxisWhenNotLooking)) {
                Log.d(Logtag, "handleRightEyeOpen => Fail!");
                return false;
            }
            Log.d(Logtag, "handleRightEyeOpen => Success!");
            return true;
        }
    }

    public boolean handleLeftEyeOpen(Face face, double minimumNormalAxisWhenNotLooking) {
        if (face.getLeftEyeOpenProbability() == null) {
            Log.d(Logtag, "handleLeftEyeOpen => Fail! (getLeftEyeOpenProbability is null)");
            return false;
        } else if (face.getRightEyeOpenProbability() == null) {
            Log.d(Logtag, "handleLeftEyeOpen => Fail! (getRightEyeOpenProbability is null)");
            return false;
        } else {
            float leftEyeOpenProb = face.getLeftEyeOpenProbability();
            float rightEyeOpenProb = face.getRightEyeOpenProbability();
            Log.d(Logtag, "handleLeftEyeOpen =>  leftEyeOpenProb : '" + leftEyeOpenProb + "', rightEyeOpenProb : '" + rightEyeOpenProb + "'");
            // Mirror of the rule above with the eyes swapped: the left must be below 0.1 and the
            // right at least at the minimum, so left 0.02 with right 0.5 against a minimum of 0.6
            // fails.
            if (!(((double) leftEyeOpenProb) < 0.1d && ((double) rightEyeOpenProb) >= minimumNormalAxisWhenNotLooking)) {
                Log.d(Logtag, "handleLeftEyeOpen => Fail!");
                return false;
            }
            Log.d(Logtag, "handleLeftEyeOpen => Success!");
            return true;
        }
    }

    /**
     * Huawei counterpart of the ML Kit left check, reading yaw from getRotationAngleY and applying
     * the same target and -25 bounds.
     */
    public boolean handleLeftLivenessCheck(MLFace face, LivenessCheckActionEnum livenessCheckAction) {
        float roty = face.getRotationAngleY();
        int targetAngle = livenessCheckAction.getTargetAngle();
        Log.d(Logtag, "handleLeftLivenessCheck => roty : '" + roty + "', targetAngle : '" + targetAngle + "'");
        if (!(roty <= targetAngle && roty < -25.0f)) {
            Log.d(Logtag, "handleLeftLivenessCheck => Fail!");
            return false;
        }
        Log.d(Logtag, "handleLeftLivenessCheck => Success!");
        return true;
    }

    /**
     * Same rule as the ML Kit right check: yaw above 25 and at least the target.
     */
    public boolean handleRightLivenessCheck(MLFace face, LivenessCheckActionEnum livenessCheckAction) {
        float roty = face.getRotationAngleY();
        int targetAngle = livenessCheckAction.getTargetAngle();
        Log.d(Logtag, "handleRightLivenessCheck => roty : '" + roty + "',  targetAngle : '" + targetAngle + "'");
        if (!(roty >= targetAngle && roty > 25.0f)) {
            Log.d(Logtag, "handleRightLivenessCheck => Fail!");
            return false;
        }
        Log.d(Logtag, "handleRightLivenessCheck => Success!");
        return true;
    }

    /**
     * Uses the same fixed window of plus or minus 10 as the ML Kit center check; rotz is only
     * logged.
     */
    public boolean handleCenterLivenessCheck(MLFace face, LivenessCheckActionEnum livenessCheckAction) {
        float roty = face.getRotationAngleY();
        float rotz = face.getRotationAngleZ();
        Log.d(Logtag, "handleCenterLivenessCheck =>  rotz : '" + rotz + "', roty : '" + roty + "'");
        if (!(roty <= 10.0f && roty >= -10.0f)) {
            Log.d(Logtag, "handleCenterLivenessCheck => Fail!");
            return false;
        }
        Log.d(Logtag, "handleCenterLivenessCheck => Success!");
        return true;
    }

    public boolean handleRightEyeOpen(MLFace face, double minimumNormalAxisWhenNotLooking) {
        // The probabilities come from the face's features as primitive floats, so there is no null
        // branch here, unlike the ML Kit overload.
        float leftEyeOpenProb = face.getFeatures().getLeftEyeOpenProbability();
        float rightEyeOpenProb = face.getFeatures().getRightEyeOpenProbability();
        Log.d(Logtag, "handleRightEyeOpen => leftEyeOpenProb : '" + leftEyeOpenProb + "', rightEyeOpenProb : '" + rightEyeOpenProb + "'");
        // The same thresholds as the ML Kit right-eye method, so both detectors pass or fail a
        // frame on equal probabilities.
        if (!(((double) rightEyeOpenProb) < 0.1d && ((double) leftEyeOpenProb) >= minimumNormalAxisWhenNotLooking)) {
            Log.d(Logtag, "handleRightEyeOpen => Fail!");
            return false;
        }
        Log.d(Logtag, "handleRightEyeOpen => Success!");
        return true;
    }

    public boolean handleLeftEyeOpen(MLFace face, double minimumNormalAxisWhenNotLooking) {
        // Compared as in the ML Kit left-eye method: left below 0.1, right at least the minimum.
        float leftEyeOpenProb = face.getFeatures().getLeftEyeOpenProbability();
        float rightEyeOpenProb = face.getFeatures().getRightEyeOpenProbability();
        Log.d(Logtag, "handleLeftEyeOpen => leftEyeOpenProb : '" + leftEyeOpenProb + "', rightEyeOpenProb : '" + rightEyeOpenProb + "'");
        if (!(((double) leftEyeOpenProb) < 0.1d && ((double) rightEyeOpenProb) >= minimumNormalAxisWhenNotLooking)) {
            Log.d(Logtag, "handleLeftEyeOpen => Fail!");
            return false;
        }
        Log.d(Logtag, "handleLeftEyeOpen => Success!");
        return true;
    }
}
