package aero.panasonic.inflight.services.exconnect.v1;

import org.json.JSONObject;

/**
 * Whether the device must solve a captcha before it is enabled for internet access.
 */
public class CaptchaRequirement {

    private final boolean captchaRequired;

    public CaptchaRequirement(JSONObject json) {
        captchaRequired = json.optBoolean("captcha_required");
    }

    public boolean isCaptchaRequired() {
        return captchaRequired;
    }
}
