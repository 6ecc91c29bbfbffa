package aero.panasonic.companion.configuration;

import android.app.Activity;

/**
 * Lets the host app take over when the passenger leaves the entertainment modules.
 */
public interface OnExitModulesHandler {
    void onExitModules(Activity activity);
}
