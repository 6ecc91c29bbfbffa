/*
 * Receives ExoPlayer events for player state, audio and video renderers, DRM, media-source loading
 * and internal load control, and relays a few of them to one IExoPlayerClientEventListener,
 * logging the rest under TAG. The main work happens in onTracksChanged: it reads renderer indices
 * and track groups back from the client's player, builds ordered soundtrack and subtitle maps,
 * finds the selected group of each kind, and hands everything over in one SelectedTracks. The
 * client listener is the only state. Some callbacks null-check it and others call it directly, so
 * it must be set before the player starts reporting.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.exoplayer2.C;
import aero.panasonic.inflight.services.exoplayer2.ExoPlaybackException;
import aero.panasonic.inflight.services.exoplayer2.Format;
import aero.panasonic.inflight.services.exoplayer2.PlaybackParameters;
import aero.panasonic.inflight.services.exoplayer2.Player;
import aero.panasonic.inflight.services.exoplayer2.Renderer;
import aero.panasonic.inflight.services.exoplayer2.Timeline;
import aero.panasonic.inflight.services.exoplayer2.audio.AudioRendererEventListener;
import aero.panasonic.inflight.services.exoplayer2.decoder.DecoderCounters;
import aero.panasonic.inflight.services.exoplayer2.drm.DefaultDrmSessionEventListener;
import aero.panasonic.inflight.services.exoplayer2.source.MediaSource;
import aero.panasonic.inflight.services.exoplayer2.source.MediaSourceEventListener;
import aero.panasonic.inflight.services.exoplayer2.source.TrackGroup;
import aero.panasonic.inflight.services.exoplayer2.source.TrackGroupArray;
import aero.panasonic.inflight.services.exoplayer2.trackselection.TrackSelection;
import aero.panasonic.inflight.services.exoplayer2.trackselection.TrackSelectionArray;
import aero.panasonic.inflight.services.exoplayer2.util.Util;
import aero.panasonic.inflight.services.exoplayer2.video.VideoRendererEventListener;
import aero.panasonic.inflight.services.utils.Log;

import android.view.Surface;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

class PlayerEventListener implements Player.EventListener,
        AudioRendererEventListener,
        DefaultDrmSessionEventListener,
        MediaSourceEventListener,
        VideoRendererEventListener,
        ExoPlayerInternalStateChangedListener {
    private static final String TAG = "setIndex";
    /**
     * Target of every forwarded event; it stays null until setClientListener is called, and
     * replacing it redirects later events only.
     */
    private IExoPlayerClientEventListener listener;

    public PlayerEventListener() {
    }

    public final void setClientListener(IExoPlayerClientEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        Log.v(TAG, "onTimelineChanged.Received manifest: " + timeline);

        // Only timelines holding at least one window are passed on, and nothing is sent while no
        // listener is set.
        if (timeline.getWindowCount() > 0 && listener != null) {
            Log.v(TAG, "onTimelineChanged.Received manifest: " + timeline.getPeriodCount());
            Log.v(TAG, "onTimelineChanged.Received manifest: " + timeline.getWindowCount());

            listener.onTimelineChanged(timeline, manifest);
        }
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Log.v(TAG, "onTracksChanged: " + trackGroups);

        if (listener != null) {

            // LinkedHashMap keeps keys in first-insertion order, so the client sees languages in
            // track order; a repeated key keeps its first position but takes the latest value.
            Map<String, String> subtitleMap = new LinkedHashMap<>();
            Map<String, String> soundTrackMap = new LinkedHashMap<>();

            SelectedTracks selectedStreams = new SelectedTracks();

            // These four values come from the client's player. getStreamIndex, getNextStreamIndex
            // and getStreamCount serve as the audio, text and video renderer indices for
            // getTrackGroups and trackSelections.get. getOutputCount serves as a source type, and
            // its values 2 and 0 decide how map values are built below.
            int audioRendererIndex = listener.getPlayer().getStreamIndex();
            int textRendererIndex = listener.getPlayer().getNextStreamIndex();
            int videoRendererIndex = listener.getPlayer().getStreamCount();
            int mediaSourceType = listener.getPlayer().getOutputCount();

            Log.v(TAG, "AudioRendererIndex: " + audioRendererIndex);
            Log.v(TAG, "textRendererIndex: " + textRendererIndex);
            Log.v(TAG, "videoRendererIndex: " + videoRendererIndex);
            Log.v(TAG, "MediaSourceType: " + mediaSourceType);

            TrackGroupArray audios = listener.getPlayer().getTrackGroups(audioRendererIndex);

            Log.v(TAG, "Audio track group array: " + audios);

            TrackGroupArray texts = listener.getPlayer().getTrackGroups(textRendererIndex);

            Log.v(TAG, "Text track group array: " + texts);

            TrackGroupArray videos = listener.getPlayer().getTrackGroups(videoRendererIndex);

            Log.v(TAG, "Video track group array: " + videos);

            // A null group array skips that kind entirely, leaving its SelectedTracks fields at
            // their defaults.
            if (videos != null) {
                for (int i = 0; i < videos.length; i++) {
                    TrackGroup videoTrackGroup = videos.get(i);
                    for (int j = 0; j < videoTrackGroup.length; j++) {
                        videoTrackGroup.getFormat(j);

                        // The video selection counts as chosen for group i when its track group
                        // equals this group and it contains track j. videoIndex records the group
                        // index i, not j, and a later match overwrites an earlier one.
                        TrackSelection videoTrackSelection = trackSelections.get(videoRendererIndex);

                        if (videoTrackSelection != null) {
                            if (videoTrackSelection.getTrackGroup().equals(videoTrackGroup)) {
                                if (videoTrackSelection.indexOf(j) != C.INDEX_UNSET) {
                                    android.util.Log.v(TAG,  "Selected video index: " + i);
                                    selectedStreams.videoIndex = i;
                                }
                            }
                        }
                    }
                }

            }

            if (audios != null) {
                for (int i = 0; i < audios.length; i++) {
                    TrackGroup AudioTrackGroup = audios.get(i);
                    for (int j = 0; j < AudioTrackGroup.length; j++) {
                        Log.v(TAG, "Audio track index: " + j + ", track length: " + AudioTrackGroup.length);
                        Format audioFormat = AudioTrackGroup.getFormat(j);
                        if (audioFormat != null) {
                            Log.v(TAG, "Audio id: " + audioFormat.id);
                            Log.v(TAG, "Audio codes: " + audioFormat.codecs);
                            Log.v(TAG, "Audio containerMimeType: " + audioFormat.containerMimeType);
                            Log.v(TAG, "Audio sampleMimeType: " + audioFormat.sampleMimeType);
                        }

                        // Only audio tracks with a declared language enter the map or can be
                        // marked selected; the key is the normalized language code.
                        if (audioFormat != null && audioFormat.language != null) {
                            String audioLanguage = Util.normalizeLanguageCode(audioFormat.language);
                            String id = audioFormat.id;
                            // With source type 2 the value is the track id, and with type 0 it is
                            // the language itself. Any other type, or type 2 with a null id, adds
                            // no entry but still allows the selection check below.
                            if (id != null && mediaSourceType == 2) {
                                // Keep only the part after the first colon of the track id
                                if (id.contains(":")) {
                                    // Example: id "a:b:c" becomes "b:c", since only the first
                                    // colon is cut; an id without a colon is kept whole.
                                    id = id.substring(audioFormat.id.indexOf(":") + 1);
                                }
                                soundTrackMap.put(audioLanguage, id);
                            } else if (mediaSourceType == 0) {
                                soundTrackMap.put(audioLanguage, audioLanguage);
                            }

                            // Unlike video and text, the audio match compares the selection's
                            // selected format with this track's format before checking that j is
                            // in the selection. audioIndex is again the group index i, and the
                            // last match wins.
                            TrackSelection audioTrackSelection = trackSelections.get(audioRendererIndex);

                            if (audioTrackSelection != null) {
                                if (audioTrackSelection.getSelectedFormat().equals(audioFormat)) {
                                    if (audioTrackSelection.indexOf(j) != C.INDEX_UNSET) {
                                        Log.v(TAG, "Selected audio index at " + i + " is " + audioLanguage);
                                        selectedStreams.audioIndex = i;
                                        selectedStreams.audioLanguage = audioLanguage;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (texts != null) {
                for (int i = 0; i < texts.length; i++) {
                    TrackGroup textTrackGroup = texts.get(i);
                    for (int j = 0; j < textTrackGroup.length; j++) {
                        Format textFormat = textTrackGroup.getFormat(j);

                        if (textFormat != null) {
                            Log.v(TAG, "Text language: " + textFormat.language);
                            Log.v(TAG, "Text id: " + textFormat.id);
                            Log.v(TAG, "Text codes: " + textFormat.codecs);
                            Log.v(TAG, "Text containerMimeType: " + textFormat.containerMimeType);
                            Log.v(TAG, "Text sampleMimeType: " + textFormat.sampleMimeType);
                        }

                        // Closed-caption tracks pass even without a language, while other text
                        // tracks need one.
                        if ((textFormat != null && textFormat.language != null) || ExoUtil.isCCFormat(textFormat)){
                            String textLanguage = Util.normalizeLanguageCode(textFormat.language);

                            // The null key maps to "Off". It is put before any other entry, and
                            // re-putting keeps its place, so "Off" is always the first subtitle
                            // option whenever the map is not empty.
                            subtitleMap.put(null, "Off");
                            if (ExoUtil.isCCFormat(textFormat)) {
                                // All closed-caption tracks share the single key "closedcaption",
                                // so several of them yield one entry.
                                subtitleMap.put("closedcaption", "Closed Caption");
                            } else {
                                // Subtitle ids are stored whole, without the colon trimming
                                // applied to audio ids. Type 0 needs a non-null normalized
                                // language.
                                if (textFormat.id != null && mediaSourceType == 2) {
                                    subtitleMap.put(textLanguage, textFormat.id);
                                } else if (mediaSourceType == 0 && textLanguage != null) {
                                    subtitleMap.put(textLanguage, textLanguage);
                                }
                            }

                            TrackSelection textTrackSelection = trackSelections.get(textRendererIndex);

                            if (textTrackSelection != null) {
                                if (textTrackSelection.getTrackGroup().equals(textTrackGroup)) {
                                    if (textTrackSelection.indexOf(j) != C.INDEX_UNSET) {
                                        android.util.Log.v(TAG, "Selected text index: " + i + " is " + textLanguage);
                                        selectedStreams.subtitleIndex = i;
                                        selectedStreams.subtitleLanguage = textLanguage;

                                        // Besides index and language, a selected closed-caption
                                        // track also sets the closed-caption flag on
                                        // SelectedTracks.
                                        if (ExoUtil.isCCFormat(textFormat)) {
                                             selectedStreams.setClosedCaption(true);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            Log.v(TAG, "Subtitle Map: " + subtitleMap);
            Log.v(TAG, "SoundtrackMap Map: " + soundTrackMap);

            Log.v(TAG, "Selected subtitle: " + selectedStreams.subtitleIndex);
            Log.v(TAG, "Selected soundtrack: " + selectedStreams.audioIndex);

            // The maps are attached only after all three scans, so the client receives one
            // complete SelectedTracks per tracks change. This happens even when every group array
            // was null, in which case both maps are empty.
            selectedStreams.soundtrackMap = soundTrackMap;
            selectedStreams.subtitleMap = subtitleMap;

            listener.onTracksReceived(selectedStreams);
        }
    }

    /**
     * Loading changes reach the client only when a listener is set.
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {
        Log.v(TAG, "onLoadingChanged");

        if (this.listener != null) {
            Log.v(TAG, "Call client onLoadingChanged");
            listener.onLoadingChanged(isLoading);
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Log.v(TAG, "onPlayerStateChanged: playWhenReady= " + playWhenReady + ", playbackState= " + playbackState);
        if (listener != null) {
            Log.v(TAG, "call client onPlayerStateChanged");
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    /**
     * Repeat-mode, shuffle and playback-parameter changes are logged only.
     */
    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Log.v(TAG, "onRepeatModeChanged.Received repeatMode: " + repeatMode);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Log.v(TAG, "onShuffleModeEnabledChanged.Received shuffleModeEnabled: " + shuffleModeEnabled);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Log.v(TAG, "onPlayerError.Received error: " + error.getMessage());

        // There is no null check: error.type and the message go straight to the client, so a
        // missing listener here throws NullPointerException.
        listener.onPlayerError(error.type, error.getMessage());
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Log.v(TAG, "On Position discontinued");

        // Discontinuities caused by a seek or seek adjustment are not forwarded, since seek
        // completion arrives through onSeekProcessed. Every other reason reaches
        // onPositionDiscontinued, again without a null check.
        if (reason == Player.DISCONTINUITY_REASON_SEEK || reason == Player.DISCONTINUITY_REASON_SEEK_ADJUSTMENT) {
            // No action.
        }
        else {
            listener.onPositionDiscontinued();
        }
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Log.v(TAG, "onPlaybackParametersChanged");
    }

    @Override
    public void onSeekProcessed() {
        Log.v(TAG, "onSeekProcessed");
        if (listener != null) {
            listener.onSeekProcessed();
        }
    }

    /**
     * The audio renderer callbacks from here on only log; none of them reaches the client.
     */
    @Override
    public void onAudioEnabled(DecoderCounters counters) {
        Log.v(TAG, "onAudioEnabled.Received counters: " + counters);
    }

    @Override
    public void onAudioSessionId(int audioSessionId) {
        Log.v(TAG, "onAudioSessionId.Received audioSessionId: " + audioSessionId);
    }

    @Override
    public void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        Log.v(TAG, "onAudioDecoderInitialized.Received decoderName: " + decoderName);
    }

    @Override
    public void onAudioInputFormatChanged(Format format) {
        Log.v(TAG, "onAudioInputFormatChanged.Received format: " + format.codecs);
    }

    @Override
    public void onAudioSinkUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        Log.v(TAG, "onAudioSinkUnderrun.Received bufferSize: " + bufferSize);
    }

    @Override
    public void onAudioDisabled(DecoderCounters counters) {
        Log.v(TAG, "onAudioDisabled.Received counters.droppedBufferCount: " + counters.droppedBufferCount);
    }

    /**
     * The video renderer callbacks likewise only log.
     */
    @Override
    public void onVideoEnabled(DecoderCounters counters) {
        Log.v(TAG, "onVideoEnabled.Received counters.droppedBufferCount: " + counters.droppedBufferCount);
    }

    @Override
    public void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        Log.v(TAG, "onVideoDecoderInitialized.Received decoderName: " + decoderName);
    }

    @Override
    public void onVideoInputFormatChanged(Format format) {
        Log.v(TAG, "onVideoInputFormatChanged.Received format: " + format.codecs);
    }

    @Override
    public void onDroppedFrames(int count, long elapsedMs) {
        Log.v(TAG, "onDroppedFrames.Received count: " + count);
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        Log.v(TAG, "onVideoSizeChanged.Received width: " + width + ", height: " + height);
    }

    @Override
    public void onRenderedFirstFrame(Surface surface) {
        Log.v(TAG, "onRenderedFirstFrame.Received");
    }

    @Override
    public void onVideoDisabled(DecoderCounters counters) {
        Log.v(TAG, "onVideoDisabled.Received");
    }

    /**
     * DRM session events, including onDrmSessionManagerError, are only logged and never reach the
     * client; the exception itself is not logged.
     */
    @Override
    public void onDrmKeysLoaded() {
        Log.v(TAG, "onDrmKeysLoaded.Received");
    }

    @Override
    public void onDrmSessionManagerError(Exception e) {
        Log.v(TAG, "onDrmSessionManagerError.Received");
    }

    @Override
    public void onDrmKeysRestored() {
        Log.v(TAG, "onDrmKeysRestored.Received");
    }

    @Override
    public void onDrmKeysRemoved() {
        Log.v(TAG, "onDrmKeysRemoved.Received");
    }

    /**
     * Load-control release, stop and track selection are accepted and ignored; only the prepared
     * event below is forwarded.
     */
    @Override
    public void onLoadControlReleased() {

    }

    @Override
    public void onLoadControlStopped() {

    }

    @Override
    public void onLoadControlTracksSelected(Renderer[] renderers, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadControlPrepared() {
        // Forwarded unconditionally, so the listener must already be set when load control reports
        // preparation.
        listener.onPrepared();
    }

    @Override
    public void onExoPlayerViewCreated() {
        Log.v(TAG, "ExoPlayerView changed");
        if (listener != null) {
            // Creation of the player view is reported to the client as onExoPlayerViewChanged,
            // while its destruction below is only logged.
            listener.onExoPlayerViewChanged();
        }
    }

    @Override
    public void onExoPlayerViewDestroyed() {
        Log.v(TAG, "onExoPlayerViewDestroyed.Received");
    }

    @Override
    public void onMediaPeriodCreated(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        Log.v(TAG, "onMediaPeriodCreated.Received");
    }

    @Override
    public void onMediaPeriodReleased(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        Log.v(TAG, "onMediaPeriodReleased.Received");
    }

    /**
     * Media-source load lifecycle events are logged only; in this family, only onLoadError can
     * reach the client.
     */
    @Override
    public void onLoadStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Log.v(TAG, "onLoadStarted.Received");
    }

    @Override
    public void onLoadCompleted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Log.v(TAG, "onLoadCompleted.Received");
    }

    @Override
    public void onLoadCanceled(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Log.v(TAG, "onLoadCanceled.Received");
    }

    @Override
    public void onLoadError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        Log.e(TAG, "loadError" + error + ", wasCanceled: " + wasCanceled);

        // Only canceled loads become a client error, with type 0 and the text "Load error", after
        // which the exception goes to Log.exception. A load error that was not canceled is only
        // logged at error level.
        if (wasCanceled) {
            listener.onPlayerError(0, "Load error");
            Log.exception(error);
        }
    }

    /**
     * Reading start, upstream discards and downstream format changes are ignored.
     */
    @Override
    public void onReadingStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {

    }

    @Override
    public void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {

    }

    @Override
    public void onDownstreamFormatChanged(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {

    }
}
