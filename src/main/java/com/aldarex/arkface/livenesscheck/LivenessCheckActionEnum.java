package com.aldarex.arkface.livenesscheck;

/**
 * The eye actions carry 0; the eye checks shown never read targetAngle.
 */
public enum LivenessCheckActionEnum {
    MoveHeadLeft(36),
    MoveHeadRight(-36),
    Center(10),
    OpenRightEye(0),
    OpenLeftEye(0);

    private final int targetAngle;

    public int getTargetAngle() {
        return this.targetAngle;
    }

    LivenessCheckActionEnum(int targetAngle) {
        this.targetAngle = targetAngle;
    }
}
