package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;

/**
 * Runnable that triggers a realloc on the service when its download queue is in the matching state.
 */
class ReallocTask implements Runnable { 
    private static final String TAG = ReallocTask.class.getSimpleName();
    private HlsService target;

    public ReallocTask(HlsService mhlsService) {
       
        target = mhlsService;
    }

    @Override
    public void run() {
        //realloc only in state 4015
        if(target.downloadQueue.getState() == 4015) {
            Log.d(TAG, "Calling Realloc in the thread");
            // The start sequence is set after the realloc request, from the playlist's sequence
            // number read at run time. In any other state the task does nothing.
            target.downloader.realloc(target.createReallocRequest());
            target.downloader.setStartSequence(target.playlist.getSequenceNumber(), target.streamId);
        }
    }
}
