package aero.panasonic.inflight.services.ifeaodservice;

import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves the service's pay-per-view token to this app's private file storage, where
 * {@link IfeAodService$5} reads it back when the service starts.
 */
final class IfeAodService$3 implements Runnable {
    private IfeAodService service;

    public IfeAodService$3(IfeAodService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        Log.v(IfeAodService.TAG, "save token");
        OutputStream fos = null;
        try {
            fos = service.openFileOutput("inflight_ppv.txt", Context.MODE_PRIVATE);
            String token = IfeAodService.getPpvTokenOf(service);
            // One byte per char, the form IfeAodService$5 reads back.
            for (int i = 0; i < token.length(); i++) {
                fos.write((byte) token.charAt(i));
            }
            Log.v(IfeAodService.TAG, "saved ppv");
        } catch (IOException e) {
            Log.i(IfeAodService.TAG, "IOException while writing: inflight_ppv.txt");
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Log.i(IfeAodService.TAG, "IOException while closing: inflight_ppv.txt");
                }
            }
        }
    }
}
