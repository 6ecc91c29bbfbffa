package aero.panasonic.inflight.services.extvmetadata;

/**
 * The two images a station has: its poster and its synopsis.
 */
enum ExtvImageType {
    POSTER_IMAGE,
    SYNOPSIS_IMAGE
}
