/*
 * Stand-in for Intertrust's Wasabi DRM SDK (not served): Runtime. The native Wasabi runtime is
 * not available here, so initialising it fails and DRM playback stays off.
 */
package com.intertrust.wasabi;

public final class Runtime {

    public enum Property {
        TLS_VERSION_MINOR_LOW,
        TLS_VERSION_MINOR_HIGH
    }

    private Runtime() {
    }

    public static void initialize(String workingDirectory) throws ErrorCodeException {
        throw new ErrorCodeException(ErrorCodeException.ERROR_NOT_AVAILABLE, "Wasabi runtime is not available");
    }

    public static void setProperty(Property property, Object value) throws ErrorCodeException {
        throw new ErrorCodeException(ErrorCodeException.ERROR_NOT_AVAILABLE, "Wasabi runtime is not available");
    }
}
