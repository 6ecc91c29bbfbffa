package aero.panasonic.inflight.services.metadata;

/**
 * Kind of media a metadata search is limited to. The search filters send MOVIE as "movie",
 * TV_EPISODE as "tv" and ALBUM as "album".
 */
public enum MediaType {
    MOVIE,
    TV_EPISODE,
    ALBUM
}
