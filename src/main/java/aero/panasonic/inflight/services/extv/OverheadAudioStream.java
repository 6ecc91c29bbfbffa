/*
 * Package-private enum of three channel kinds, each holding a display label.
 */
package aero.panasonic.inflight.services.extv;

enum OverheadAudioStream {
    AUDIO("Audio"),
    VIDEO("Video"),
    AUDIO_VIDEO("Audio Video");

    private String mStatus;

    OverheadAudioStream(String status) {
        mStatus = status;
    }

    /**
     * Returns the label given to the constructor, for example "Audio Video" for AUDIO_VIDEO.
     */
    public final String getChannelType() {
        return mStatus;
    }
}
