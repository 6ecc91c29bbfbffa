package aero.panasonic.inflight.services.mediaplayer;

/**
 * Tells where the text renderer sits among the player's renderers (TrackRendererFactory).
 */
interface RendererIndexProvider {
    int getTextRendererIndex();
}
