/*
 * Receives audio and video renderer callbacks and writes each one to the verbose log as the
 * callback name followed by its arguments joined by commas. No field or player state is read or
 * changed, so registering or removing an instance has no effect on playback. Every shown override
 * follows the same pattern of one log line under one tag.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.exoplayer2.Format;
import aero.panasonic.inflight.services.exoplayer2.analytics.AnalyticsListener;
import aero.panasonic.inflight.services.exoplayer2.audio.AudioRendererEventListener;
import aero.panasonic.inflight.services.exoplayer2.decoder.DecoderCounters;
import aero.panasonic.inflight.services.exoplayer2.video.VideoRendererEventListener;
import aero.panasonic.inflight.services.utils.Log;

import android.view.Surface;

class EventLogger implements AnalyticsListener, AudioRendererEventListener, VideoRendererEventListener {
    /**
     * All entries from this class use this tag string exactly as written, so a log filter on it
     * collects every event below.
     */
    private static final String TAG = "isCurrentWindowSeekable";

    public EventLogger() {
    }

    /**
     * The DecoderCounters argument is written through its own toString, so the log shows whatever
     * that object reports.
     */
    @Override
    public void onAudioEnabled(DecoderCounters decoderCounters) {
        Log.v(TAG,
                "onAudioEnabled: " + decoderCounters);
    }

    @Override
    public void onAudioSessionId(int audioSessionId) {
        Log.v(TAG,
                "onAudioSessionId: " + audioSessionId);
    }

    @Override
    public void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        Log.v(TAG,
                "onAudioDecoderInitialized: " + decoderName + ", " + initializedTimestampMs + ", " + initializationDurationMs);
    }

    @Override
    public void onAudioInputFormatChanged(Format format) {
        Log.v(TAG, "onAudioInputFormatChanged: " + format);
    }

    /**
     * Logged in order: the buffer size, that buffer's duration in ms, and the ms elapsed since the
     * sink was last fed.
     */
    @Override
    public void onAudioSinkUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        Log.v(TAG,
                "onAudioSinkUnderrun: " + bufferSize + ", " + bufferSizeMs + ", " + elapsedSinceLastFeedMs);
    }

    @Override
    public void onAudioDisabled(DecoderCounters decoderCounters) {
        Log.v(TAG, "onAudioDisabled: " + decoderCounters);
    }

    @Override
    public void onVideoEnabled(DecoderCounters decoderCounters) {
        Log.v(TAG, "onVideoEnabled: " + decoderCounters);
    }

    @Override
    public void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        Log.v(TAG,
                "onVideoDecoderInitialized: " + decoderName + ", " + initializedTimestampMs + ", " + initializationDurationMs);
    }

    @Override
    public void onVideoInputFormatChanged(Format format) {
        Log.v(TAG, "onVideoInputFormatChanged: " + format);
    }

    /**
     * Logged as the dropped-frame count followed by the ms period over which those frames were
     * counted.
     */
    @Override
    public void onDroppedFrames(int count, long elapsedMs) {
        Log.v(TAG,
                "onDroppedFrames: " + count + ", " + elapsedMs);
    }

    /**
     * Width and height come first, then the rotation not yet applied, then the pixel aspect ratio.
     */
    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        Log.v(TAG,
                "onVideoSizeChanged: " + width + " , " + height + ", " + unappliedRotationDegrees + ", " + pixelWidthHeightRatio);
    }

    @Override
    public void onRenderedFirstFrame(Surface surface) {
        Log.v(TAG, "onRenderedFirstFrame: " + surface);
    }

    @Override
    public void onVideoDisabled(DecoderCounters decoderCounters) {
        Log.v(TAG, "onVideoDisabled: " + decoderCounters);
    }
}
