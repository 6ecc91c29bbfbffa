package aero.panasonic.inflight.services.data.fs;

// SKELETON (PANA): members to be written from the callers
public class Util {
}
