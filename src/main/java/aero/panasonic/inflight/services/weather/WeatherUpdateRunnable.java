/*
 * Delivers an update event on the main thread. It reads the controller's listener when it runs,
 * not when it was posted, so a listener set or cleared in between decides who is told.
 */
package aero.panasonic.inflight.services.weather;

final class WeatherUpdateRunnable implements Runnable {
    private WeatherUpdateCallback callback;



        public WeatherUpdateRunnable(WeatherUpdateCallback callback)
        {
            this.callback = callback;
        }

        @Override
        public final void run() {

            WeatherV1.WeatherUpdateListener updateListener = WeatherController.getUpdateListener(this.callback.connection.getController());
            // With no listener set, the event is dropped.
            if(updateListener != null)
                updateListener.onWeatherUpdated();
        }


}
