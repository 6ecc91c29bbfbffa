package aero.panasonic.companion.view.music;

import aero.panasonic.companion.view.delegate.ActivityDelegate;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Starts {@link AodNotificationService} with {@link android.app.Service#startService(Intent)} so that
 * it is not destroyed on the unbind of the app, and binds to it while the activity is started.
 * This does not hold on to the AodNotificationService.
 */
public class ServiceBindingDelegate implements ActivityDelegate {

    private final Activity activity;
    private boolean notificationServiceBound = false;
    private final NotificationServiceConnection notificationServiceConnection = new NotificationServiceConnection();

    public class NotificationServiceConnection implements ServiceConnection {
        private NotificationServiceConnection() {
        }

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The binder is only used to confirm the connection; the service reference is dropped.
            AodNotificationService.LocalBinder b = (AodNotificationService.LocalBinder) service;
            b.getService();
            notificationServiceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            notificationServiceBound = false;
        }
    }

    public ServiceBindingDelegate(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPostCreate() {

    }

    @Override
    public void onCreate() {
        // start the service so it stays alive independent of the bindings
        Intent intent = new Intent(activity, AodNotificationService.class);
        // A started service outlives its bindings. Binding in onStart and unbinding in onStop
        // hides the notification while the activity is visible and shows it after.
        activity.startService(intent);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStart() {
        // Flag 0 does not create the service; it relies on the startService call in onCreate.
        notificationServiceBound = activity.bindService(new Intent(activity, AodNotificationService.class), notificationServiceConnection, 0);
    }

    @Override
    public void onStop() {
        // Unbinds only if the bindService call in onStart succeeded.
        if(notificationServiceBound){
            activity.unbindService(notificationServiceConnection);
            notificationServiceBound = false;
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }
}
