package aero.panasonic.inflight.crew.services.cmifileupload;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * One component-upload job as IfeDataService.startComponentUploadRequest builds it: the client's request id, the
 * total size of its files, the files themselves (in upload order) and the client session that gets the progress.
 */
public class FileUploadRequest {
    private final String requestId;
    private final long requestSizeInBytes;
    private final ConcurrentLinkedQueue<FileUpload> fileUploads;
    private final int sessionId;

    public FileUploadRequest(String requestId, long requestSizeInBytes,
                             ConcurrentLinkedQueue<FileUpload> fileUploads, int sessionId) {
        this.requestId = requestId;
        this.requestSizeInBytes = requestSizeInBytes;
        this.fileUploads = fileUploads != null ? fileUploads : new ConcurrentLinkedQueue<FileUpload>();
        this.sessionId = sessionId;
    }

    public String getRequestId() {
        return requestId;
    }

    public long getRequestSizeInBytes() {
        return requestSizeInBytes;
    }

    public ConcurrentLinkedQueue<FileUpload> getFileUploads() {
        return fileUploads;
    }

    public int getSessionId() {
        return sessionId;
    }

    /** Drops the file being uploaded now (the head of the queue); returns it, or null when none is left. */
    public FileUpload skipCurrent() {
        FileUpload current = fileUploads.poll();
        if (current != null) {
            current.setIsTerminating(true);
        }
        return current;
    }

    @Override
    public String toString() {
        return "FileUploadRequest{" + requestId + ", " + requestSizeInBytes + " bytes, " + fileUploads.size()
                + " files, session " + sessionId + "}";
    }
}
