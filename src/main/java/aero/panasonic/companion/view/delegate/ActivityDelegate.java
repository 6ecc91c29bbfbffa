package aero.panasonic.companion.view.delegate;

import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

/**
 * A part of an activity's behaviour (chrome, announcements, connectivity …) that receives the
 * activity's lifecycle and input events. The boolean methods return true when the event was
 * handled.
 */
public interface ActivityDelegate {

    void onCreate();

    void onPostCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    boolean onBackPressed();

    boolean onCreateOptionsMenu(Menu menu);

    boolean onOptionsItemSelected(MenuItem item);

    boolean onKeyDown(int keyCode, KeyEvent event);

    boolean onKeyUp(int keyCode, KeyEvent event);
}
