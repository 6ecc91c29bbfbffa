/*
 * Stand-in for ExoPlayer 2.9 (relocated by the SDK to aero.panasonic.inflight.services.exoplayer2; no registry
 * serves it at a usable version): DefaultTrackSelector: maps the groups to renderers by track type and selects by parameters (disabled renderers, overrides, preferred languages). Only the members the SDK calls; the player decodes and renders
 * nothing, it keeps its state (prepared, playing, position, tracks selected).
 */
package aero.panasonic.inflight.services.exoplayer2.trackselection;

import aero.panasonic.inflight.services.exoplayer2.C;
import aero.panasonic.inflight.services.exoplayer2.Format;
import aero.panasonic.inflight.services.exoplayer2.Renderer;
import aero.panasonic.inflight.services.exoplayer2.source.TrackGroup;
import aero.panasonic.inflight.services.exoplayer2.source.TrackGroupArray;
import aero.panasonic.inflight.services.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This stub types each group by the MIME type of its first format and offers the group to every
 * renderer of that type. ExoPlayer's selector instead asks each renderer which formats it supports
 * and maps each group to one renderer only. Every selection made here is a fixed single track.
 */
public class DefaultTrackSelector extends TrackSelector {

    public static final class SelectionOverride {
        public final int groupIndex;
        public final int[] tracks;
        public final int length;

        public SelectionOverride(int groupIndex, int... tracks) {
            this.groupIndex = groupIndex;
            this.tracks = Arrays.copyOf(tracks, tracks.length);
            this.length = tracks.length;
        }
    }

    public static final class Parameters {
        public final String preferredAudioLanguage;
        public final String preferredTextLanguage;
        private final Set<Integer> disabledRenderers;
        private final Map<Integer, Map<TrackGroupArray, SelectionOverride>> overrides;

        Parameters(String preferredAudioLanguage, String preferredTextLanguage, Set<Integer> disabledRenderers,
                   Map<Integer, Map<TrackGroupArray, SelectionOverride>> overrides) {
            this.preferredAudioLanguage = preferredAudioLanguage;
            this.preferredTextLanguage = preferredTextLanguage;
            this.disabledRenderers = disabledRenderers;
            this.overrides = overrides;
        }

        public boolean getRendererDisabled(int rendererIndex) {
            return disabledRenderers.contains(rendererIndex);
        }

        public SelectionOverride getSelectionOverride(int rendererIndex, TrackGroupArray groups) {
            Map<TrackGroupArray, SelectionOverride> rendererOverrides = overrides.get(rendererIndex);
            return rendererOverrides != null ? rendererOverrides.get(groups) : null;
        }

        public ParametersBuilder buildUpon() {
            return new ParametersBuilder(this);
        }
    }

    public static final class ParametersBuilder {
        private String preferredAudioLanguage;
        private String preferredTextLanguage;
        private final Set<Integer> disabledRenderers;
        private final Map<Integer, Map<TrackGroupArray, SelectionOverride>> overrides;

        public ParametersBuilder() {
            this(new Parameters(null, null, new HashSet<Integer>(),
                    new HashMap<Integer, Map<TrackGroupArray, SelectionOverride>>()));
        }

        ParametersBuilder(Parameters initialValues) {
            preferredAudioLanguage = initialValues.preferredAudioLanguage;
            preferredTextLanguage = initialValues.preferredTextLanguage;
            disabledRenderers = new HashSet<>(initialValues.disabledRenderers);
            overrides = new HashMap<>();
            for (Map.Entry<Integer, Map<TrackGroupArray, SelectionOverride>> entry : initialValues.overrides.entrySet()) {
                overrides.put(entry.getKey(), new HashMap<>(entry.getValue()));
            }
        }

        public ParametersBuilder setPreferredAudioLanguage(String preferredAudioLanguage) {
            this.preferredAudioLanguage = Util.normalizeLanguageCode(preferredAudioLanguage);
            return this;
        }

        public ParametersBuilder setPreferredTextLanguage(String preferredTextLanguage) {
            this.preferredTextLanguage = Util.normalizeLanguageCode(preferredTextLanguage);
            return this;
        }

        public ParametersBuilder setRendererDisabled(int rendererIndex, boolean disabled) {
            if (disabled) {
                disabledRenderers.add(rendererIndex);
            } else {
                disabledRenderers.remove(rendererIndex);
            }
            return this;
        }

        public ParametersBuilder setSelectionOverride(int rendererIndex, TrackGroupArray groups, SelectionOverride override) {
            Map<TrackGroupArray, SelectionOverride> rendererOverrides = overrides.get(rendererIndex);
            if (rendererOverrides == null) {
                rendererOverrides = new HashMap<>();
                overrides.put(rendererIndex, rendererOverrides);
            }
            rendererOverrides.put(groups, override);
            return this;
        }

        public ParametersBuilder clearSelectionOverrides(int rendererIndex) {
            overrides.remove(rendererIndex);
            return this;
        }

        public Parameters build() {
            return new Parameters(preferredAudioLanguage, preferredTextLanguage, new HashSet<>(disabledRenderers),
                    new HashMap<>(overrides));
        }
    }

    /** The groups of the last prepared source, by renderer. */
    public static final class MappedTrackInfo {
        private final TrackGroupArray[] rendererTrackGroups;

        MappedTrackInfo(TrackGroupArray[] rendererTrackGroups) {
            this.rendererTrackGroups = rendererTrackGroups;
        }

        public int getRendererCount() {
            return rendererTrackGroups.length;
        }

        public TrackGroupArray getTrackGroups(int rendererIndex) {
            return rendererIndex >= 0 && rendererIndex < rendererTrackGroups.length
                    ? rendererTrackGroups[rendererIndex] : null;
        }
    }

    private Parameters parameters = new ParametersBuilder().build();
    private MappedTrackInfo currentMappedTrackInfo;
    private Renderer[] renderers;

    public DefaultTrackSelector() {
    }

    public Parameters getParameters() {
        return parameters;
    }

    public ParametersBuilder buildUponParameters() {
        return parameters.buildUpon();
    }

    public void setParameters(ParametersBuilder parametersBuilder) {
        parameters = parametersBuilder.build();
        invalidate();
    }

    public MappedTrackInfo getCurrentMappedTrackInfo() {
        return currentMappedTrackInfo;
    }

    @Override
    public TrackSelectionArray selectTracks(Renderer[] renderers, TrackGroupArray trackGroups) {
        this.renderers = renderers;
        TrackGroupArray[] rendererGroups = new TrackGroupArray[renderers.length];
        TrackSelection[] selections = new TrackSelection[renderers.length];
        for (int i = 0; i < renderers.length; i++) {
            List<TrackGroup> groups = new ArrayList<>();
            for (int g = 0; g < trackGroups.length; g++) {
                TrackGroup group = trackGroups.get(g);
                if (group.length > 0 && trackTypeOf(group.getFormat(0)) == renderers[i].getTrackType()) {
                    groups.add(group);
                }
            }
            rendererGroups[i] = new TrackGroupArray(groups.toArray(new TrackGroup[0]));
        }
        currentMappedTrackInfo = new MappedTrackInfo(rendererGroups);
        for (int i = 0; i < renderers.length; i++) {
            selections[i] = select(i, renderers[i].getTrackType(), rendererGroups[i]);
        }
        return new TrackSelectionArray(selections);
    }

    private TrackSelection select(int rendererIndex, int trackType, TrackGroupArray groups) {
        if (parameters.getRendererDisabled(rendererIndex) || groups.length == 0) {
            return null;
        }
        SelectionOverride override = parameters.getSelectionOverride(rendererIndex, groups);
        // An override naming several tracks selects only its first track here, while ExoPlayer's
        // selector builds an adaptive selection over all the tracks of the override.
        if (override != null && override.groupIndex < groups.length && override.length > 0) {
            return new FixedTrackSelection(groups.get(override.groupIndex), override.tracks[0]);
        }
        String language = trackType == C.TRACK_TYPE_AUDIO ? parameters.preferredAudioLanguage
                : trackType == C.TRACK_TYPE_TEXT ? parameters.preferredTextLanguage : null;
        for (int g = 0; g < groups.length; g++) {
            TrackGroup group = groups.get(g);
            for (int t = 0; t < group.length; t++) {
                String trackLanguage = Util.normalizeLanguageCode(group.getFormat(t).language);
                if (language != null && language.equals(trackLanguage)) {
                    return new FixedTrackSelection(group, t);
                }
            }
        }
        // Text is only shown in a preferred language; video and audio fall back to the first track.
        if (trackType == C.TRACK_TYPE_TEXT || trackType == C.TRACK_TYPE_METADATA) {
            // Metadata tracks are never selected here, while ExoPlayer's selector picks one for
            // renderers of other types. Its text choice also honours default and forced flags,
            // which this stub ignores.
            return null;
        }
        // Audio and video fall back to the first track of the first group, while ExoPlayer scores
        // the tracks, for example by default flag, size and bitrate, and may select adaptively.
        return new FixedTrackSelection(groups.get(0), 0);
    }

    private static int trackTypeOf(Format format) {
        String mimeType = format.sampleMimeType != null ? format.sampleMimeType : format.containerMimeType;
        if (mimeType == null) {
            return C.TRACK_TYPE_METADATA;
        }
        if (mimeType.startsWith("video/")) {
            return C.TRACK_TYPE_VIDEO;
        }
        if (mimeType.startsWith("audio/")) {
            return C.TRACK_TYPE_AUDIO;
        }
        if (mimeType.startsWith("text/") || mimeType.startsWith("application/cea")
                || mimeType.equals("application/x-subrip") || mimeType.equals("application/ttml+xml")) {
            return C.TRACK_TYPE_TEXT;
        }
        return C.TRACK_TYPE_METADATA;
    }
}
