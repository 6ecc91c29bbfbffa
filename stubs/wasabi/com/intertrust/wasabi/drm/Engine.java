/*
 * Stand-in for Intertrust's Wasabi DRM SDK (not served): the DRM Engine. Without the native
 * runtime no engine can be made.
 */
package com.intertrust.wasabi.drm;

import com.intertrust.wasabi.ErrorCodeException;

public class Engine {

    public Engine() throws ErrorCodeException {
        throw new ErrorCodeException(ErrorCodeException.ERROR_NOT_AVAILABLE, "Wasabi runtime is not available");
    }

    public boolean isPersonalized() throws ErrorCodeException {
        return false;
    }

    public void personalize(String personalizationToken) throws ErrorCodeException {
        throw new ErrorCodeException(ErrorCodeException.ERROR_NOT_AVAILABLE, "Wasabi runtime is not available");
    }

    public void destroy() {
    }
}
