/*
 * Each call to create wraps the given activity in a new ServiceBindingDelegate, typed as
 * ActivityDelegate; the private constructor prevents instances.
 */
package aero.panasonic.companion.view.music;

import aero.panasonic.companion.view.delegate.ActivityDelegate;

import android.app.Activity;

/**
 * Gives every activity its own {@link ServiceBindingDelegate}.
 */
public final class ServiceBindingDelegateFactory {

    private ServiceBindingDelegateFactory() {
    }

    public static ActivityDelegate create(Activity activity) {
        return new ServiceBindingDelegate(activity);
    }
}
