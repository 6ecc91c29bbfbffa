/*
 * Reads the whole private file inflight_ppv.txt and stores its text as the service's PPV token
 * through IfeAodService.setPpvTokenOf. IfeAodService.onCreate runs it on its own thread, so the
 * token is filled in some time after creation. A missing or unreadable file is only logged, and
 * the token keeps its previous value.
 */
package aero.panasonic.inflight.services.ifeaodservice;

import aero.panasonic.inflight.services.utils.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

final class IfeAodService$5 implements Runnable {
    private IfeAodService service;

    public IfeAodService$5(IfeAodService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        Log.v(IfeAodService.TAG, "populate token");
        InputStream fis = null;
        try {
            fis = service.openFileInput("inflight_ppv.txt");
            StringBuilder builder = new StringBuilder();
            int ch;
            // Reads one byte per call until read returns -1 at end of stream, and appends each
            // byte as a single char.
            while ((ch = fis.read()) != -1) {
                builder.append((char)ch);
            }
            fis.close();
            // The token is replaced only after the full read succeeds, so a failure part way
            // through never leaves a partial token behind.
            IfeAodService.setPpvTokenOf(service, builder.toString());
            Log.v(IfeAodService.TAG, "populated ppv");
        } catch (FileNotFoundException e) {
            Log.i(IfeAodService.TAG, "FileNotFoundException: inflight_ppv.txt");
        } catch (IOException e) {
            Log.i(IfeAodService.TAG, "IOException while reading: ");
        } finally {
            // The stream is closed here as well, so that it is also closed when read throws before
            // the close in the try block.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    Log.i(IfeAodService.TAG, "IOException while closing: inflight_ppv.txt");
                }
            }
        }
    }
}
