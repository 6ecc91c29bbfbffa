package aero.panasonic.inflight.crew.services.cmifileupload;

// SKELETON (PANA): members to be written from the callers
public class FileUploadRequestQueue {
}
