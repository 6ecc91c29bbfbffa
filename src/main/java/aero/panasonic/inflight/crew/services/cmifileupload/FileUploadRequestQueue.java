package aero.panasonic.inflight.crew.services.cmifileupload;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Process-wide queue of component-upload jobs (IfeDataService: startComponentUploadRequest adds, skipCurrentComponent
 * drops the file being sent, cancelComponentRequest removes one job or all). The upload itself (CMI file transfer to
 * the crew terminal) is not part of this tree; the queue only keeps the jobs in order.
 */
public class FileUploadRequestQueue {
    private static FileUploadRequestQueue instance;

    private final ConcurrentLinkedQueue<FileUploadRequest> queue = new ConcurrentLinkedQueue<FileUploadRequest>();

    public static synchronized FileUploadRequestQueue getInstance() {
        if (instance == null) {
            instance = new FileUploadRequestQueue();
        }
        return instance;
    }

    public void addToQueue(FileUploadRequest request) {
        if (request != null) {
            queue.add(request);
        }
    }

    /** The job at the head of the queue (the one being uploaded), or null. */
    public FileUploadRequest getCurrentRequest() {
        return queue.peek();
    }

    /** Skips the file being uploaded; a job with no file left is dropped. */
    public void skipCurrentComponent() {
        FileUploadRequest current = queue.peek();
        if (current == null) {
            return;
        }
        current.skipCurrent();
        if (current.getFileUploads().isEmpty()) {
            queue.remove(current);
        }
    }

    public void removeFromQueue(String requestId) {
        Iterator<FileUploadRequest> it = queue.iterator();
        while (it.hasNext()) {
            FileUploadRequest r = it.next();
            if (requestId != null && requestId.equals(r.getRequestId())) {
                it.remove();
            }
        }
    }

    public void clearAll() {
        queue.clear();
    }

    public int size() {
        return queue.size();
    }
}
