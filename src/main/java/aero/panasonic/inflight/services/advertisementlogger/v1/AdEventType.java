/*
 * Lists the playback events an advertisement can be logged with.
 */
package aero.panasonic.inflight.services.advertisementlogger.v1;

public enum AdEventType {
    START, RESUME, SKIPPED, END_OF_CONTENT, PAUSE, STOP, SKIP_POINT_REACHED;
}
