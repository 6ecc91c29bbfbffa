package aero.panasonic.inflight.services.extv;

// SKELETON (PANA): members to be written from the callers
public class ChannelPrograms {
}
