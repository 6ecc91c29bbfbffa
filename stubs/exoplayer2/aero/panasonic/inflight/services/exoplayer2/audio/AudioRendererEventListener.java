/*
 * Stand-in for ExoPlayer 2.9 (relocated by the SDK to aero.panasonic.inflight.services.exoplayer2; no registry
 * serves it at a usable version): AudioRendererEventListener. Only the members the SDK calls; the player decodes and renders
 * nothing, it keeps its state (prepared, playing, position, tracks selected).
 */
package aero.panasonic.inflight.services.exoplayer2.audio;

import aero.panasonic.inflight.services.exoplayer2.Format;
import aero.panasonic.inflight.services.exoplayer2.decoder.DecoderCounters;

public interface AudioRendererEventListener {
    default void onAudioEnabled(DecoderCounters counters) {
    }

    default void onAudioSessionId(int audioSessionId) {
    }

    default void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    default void onAudioInputFormatChanged(Format format) {
    }

    default void onAudioSinkUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
    }

    default void onAudioDisabled(DecoderCounters counters) {
    }
}
