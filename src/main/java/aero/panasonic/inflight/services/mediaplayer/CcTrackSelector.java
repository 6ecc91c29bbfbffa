package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.exoplayer2.C;
import aero.panasonic.inflight.services.exoplayer2.Format;
import aero.panasonic.inflight.services.exoplayer2.source.TrackGroup;
import aero.panasonic.inflight.services.exoplayer2.source.TrackGroupArray;
import aero.panasonic.inflight.services.exoplayer2.trackselection.DefaultTrackSelector;

/**
 * Track selector that finds and selects closed caption tracks.
 */
final class CcTrackSelector extends DefaultTrackSelector {

    /**
     * Position of a CC track: index of its group and index of the track within that group.
     */
    public final class CcTrack {
        public int groupIndex;
        /** track index of CcTrack within its group */
        public int trackIndex;

        public CcTrack(final int groupIndex, final int trackIndex) {
            this.groupIndex = groupIndex;
            this.trackIndex = trackIndex;
        }
    }

    /** flag to set the status of override */
    private boolean hasOverride = false;
    private RendererIndexProvider source;

    public CcTrackSelector(final RendererIndexProvider mappedTrackInfo) {
        this.source = mappedTrackInfo;
    }

    /**
     * Enables the text renderer and sets the preferred language without touching any selection
     * override.
     */
    public final void selectTextLanguage(final String languageSelected) {
        int rendererIndexToSelect = source.getTextRendererIndex();

        ParametersBuilder builder = buildUponParameters();
        builder.setRendererDisabled(rendererIndexToSelect, false);
        builder.setPreferredTextLanguage(languageSelected);
        setParameters(builder);
    }

    /**
     * True only when a CC track exists and the last applyCcSelection call turned it on.
     */
    public final boolean hasCcTrack() {
        return (findCcTrack() != null && hasOverride);
    }

    /**
     * Iterate through groups to find whether CC track exists.
     *
     * @return pair of groupIndex and trackIndex if CC track found, else null.
     */
    public final CcTrack findCcTrack() {
        int rendererIndex = source != null ? source.getTextRendererIndex() : C.INDEX_UNSET;
        // Returns null until the selector has mapped track info.
        TrackGroupArray groups = getCurrentMappedTrackInfo() != null ? getCurrentMappedTrackInfo().getTrackGroups(rendererIndex) : null;
        if (groups == null) {
            return null;
        }
        // Returns the first CC format of the first group that contains one.
        for (int groupIndex = 0; groupIndex < groups.length; groupIndex++) {
            TrackGroup trackGroup = groups.get(groupIndex);
            int trackIndex = -1;
            for (int j = 0; j < trackGroup.length; j++) {
                Format f = trackGroup.getFormat(j);

                if (ExoUtil.isCCFormat(f)) {
                    trackIndex = j;
                    break;
                }
            }
            if (groupIndex != -1 && trackIndex != -1) {
                return new CcTrack(groupIndex, trackIndex);
            }
        }
        return null;
    }

    /**
     * Apply CC selection track selection according to hasOverride
     *
     * @param hasOverrideTemp - whether to apply override for CC track
     */
    public final void applyCcSelection(final boolean hasOverrideTemp) {
        CcTrack ccTrack = findCcTrack();
        if (ccTrack != null) {
            int rendererIndex = source != null ? source.getTextRendererIndex() : C.INDEX_UNSET;

            TrackGroupArray rendererTrackGroupArray = getCurrentMappedTrackInfo() != null ?getCurrentMappedTrackInfo().getTrackGroups(rendererIndex) : null;

            DefaultTrackSelector.ParametersBuilder builder = buildUponParameters();
            if (hasOverrideTemp) {
                // An override already set for this renderer wins, so a previously chosen track
                // stays selected. The found CC track is only the default.
                SelectionOverride ccOverride = getParameters().getSelectionOverride(rendererIndex, rendererTrackGroupArray);
                if (ccOverride == null) {
                    ccOverride = new DefaultTrackSelector.SelectionOverride(ccTrack.groupIndex, ccTrack.trackIndex);
                }

                builder.setRendererDisabled(rendererIndex, false);
                builder.setSelectionOverride(rendererIndex, rendererTrackGroupArray, ccOverride);
                this.hasOverride = true;
            } else {
                // Turning captions off disables the renderer and drops its overrides, so
                // hasCcTrack() reports false afterwards.
                builder.setRendererDisabled(rendererIndex, true);
                builder.clearSelectionOverrides(rendererIndex);
                this.hasOverride = false;
            }
            setParameters(builder);
        } else {
            // With no CC track, the parameters are left untouched and only the flag is reset.
            this.hasOverride = false;
        }
    }

}
