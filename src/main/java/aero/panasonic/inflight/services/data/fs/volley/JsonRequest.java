package aero.panasonic.inflight.services.data.fs.volley;

// SKELETON (PANA): members to be written from the callers
public class JsonRequest {
}
