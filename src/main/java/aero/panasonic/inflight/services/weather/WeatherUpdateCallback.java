/*
 * Receives update events from the IFE service on a binder thread and posts a WeatherUpdateRunnable
 * to the controller's main-thread handler, so the app listener runs on the main thread.
 */
package aero.panasonic.inflight.services.weather;

import aero.panasonic.inflight.services.ifeservice.aidl.ILiveTextNewsUpdateCallback;

import android.os.RemoteException;

class WeatherUpdateCallback extends ILiveTextNewsUpdateCallback.Stub {

    public final WeatherController.IfeServiceConnection connection;

    public WeatherUpdateCallback(WeatherController.IfeServiceConnection connection)
    {
        this.connection = connection;
    }

    @Override
    public void onLiveTextNewsUpdated(String appName) throws RemoteException {

        // The app name from the service is not used; each update leads to one post.
        if(WeatherController.getMainHandler(this.connection.getController()) != null)
            WeatherController.getMainHandler(this.connection.getController()).post(new WeatherUpdateRunnable(this));
    }
}
