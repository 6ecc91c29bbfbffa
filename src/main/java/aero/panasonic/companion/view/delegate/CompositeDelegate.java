/*
 * Fans one activity's events out to a fixed list of delegates, calling them in the order they were
 * passed. Lifecycle callbacks, including pause, stop and destroy, reach every delegate in that
 * same order. onCreateOptionsMenu also calls every delegate and reports true if any of them did.
 * Back, menu selection and key events stop at the first delegate that returns true. With no
 * delegates, each boolean method returns false.
 */
package aero.panasonic.companion.view.delegate;

import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import java.util.Arrays;
import java.util.List;

/**
 * Forwards each event to its delegates in order. Every delegate gets the lifecycle events and adds
 * to the options menu; the other input events stop at the first delegate that handles them.
 */
public class CompositeDelegate implements ActivityDelegate {

    private final List<ActivityDelegate> delegates;

    public CompositeDelegate(ActivityDelegate... delegates) {
        // Arrays.asList wraps the varargs array as a fixed-size list, and its order is the call
        // order for every event.
        this.delegates = Arrays.asList(delegates);
    }

    @Override
    public void onCreate() {
        for (ActivityDelegate delegate : delegates) {
            delegate.onCreate();
        }
    }

    @Override
    public void onPostCreate() {
        for (ActivityDelegate delegate : delegates) {
            delegate.onPostCreate();
        }
    }

    @Override
    public void onStart() {
        for (ActivityDelegate delegate : delegates) {
            delegate.onStart();
        }
    }

    @Override
    public void onResume() {
        for (ActivityDelegate delegate : delegates) {
            delegate.onResume();
        }
    }

    @Override
    public void onPause() {
        for (ActivityDelegate delegate : delegates) {
            delegate.onPause();
        }
    }

    @Override
    public void onStop() {
        for (ActivityDelegate delegate : delegates) {
            delegate.onStop();
        }
    }

    @Override
    public void onDestroy() {
        for (ActivityDelegate delegate : delegates) {
            delegate.onDestroy();
        }
    }

    @Override
    public boolean onBackPressed() {
        for (ActivityDelegate delegate : delegates) {
            // The first delegate to return true consumes the back press, and later ones are not
            // called.
            if (delegate.onBackPressed()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean created = false;
        for (ActivityDelegate delegate : delegates) {
            // Uses |= rather than || so that every delegate still adds its items after one returns
            // true. With results false, true, false, the result goes false, true, true and all
            // three delegates are called.
            created |= delegate.onCreateOptionsMenu(menu);
        }
        return created;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        for (ActivityDelegate delegate : delegates) {
            if (delegate.onOptionsItemSelected(item)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        for (ActivityDelegate delegate : delegates) {
            if (delegate.onKeyDown(keyCode, event)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        for (ActivityDelegate delegate : delegates) {
            if (delegate.onKeyUp(keyCode, event)) {
                return true;
            }
        }
        return false;
    }
}
