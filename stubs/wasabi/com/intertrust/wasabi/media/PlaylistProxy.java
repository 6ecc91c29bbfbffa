/*
 * Stand-in for Intertrust's Wasabi DRM SDK (not served): PlaylistProxy, the local proxy that
 * serves protected HLS. Without the native runtime no proxy can be made.
 */
package com.intertrust.wasabi.media;

import com.intertrust.wasabi.ErrorCodeException;

public class PlaylistProxy {

    public enum MediaSourceType {
        HLS,
        DASH
    }

    public static class MediaSourceParams {
        public int bitrateBitsPerSecond;
        public int durationSeconds;
        public String language;
    }

    public PlaylistProxy() throws ErrorCodeException {
        throw new ErrorCodeException(ErrorCodeException.ERROR_NOT_AVAILABLE, "Wasabi runtime is not available");
    }

    public void start() throws ErrorCodeException {
    }

    public void stop() throws ErrorCodeException {
    }

    public String makeUrl(String url, MediaSourceType type, MediaSourceParams params) throws ErrorCodeException {
        throw new ErrorCodeException(ErrorCodeException.ERROR_NOT_AVAILABLE, "Wasabi runtime is not available");
    }
}
