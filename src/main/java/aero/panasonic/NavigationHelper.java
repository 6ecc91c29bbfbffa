package aero.panasonic;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.model.system.ServicesProvider;
import aero.panasonic.companion.view.appinfo.ParentalControlsActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Navigation requests that leave the screen they come from.
 */
public class NavigationHelper {

    /**
     * Local broadcast asking the started module screen to leave the modules; every BaseActivity
     * listens for it and hands over to the app's OnExitModulesHandler.
     */
    public static final String ACTION_EXIT_MODULES = "aero.panasonic.NavigationHelper.exitModules";

    private final ServicesProvider servicesProvider;
    private final ParentalControlsManager parentalControlsManager;
    private final AppConfiguration appConfiguration;

    public NavigationHelper(ServicesProvider servicesProvider,
                            ParentalControlsManager parentalControlsManager,
                            AppConfiguration appConfiguration) {
        this.servicesProvider = servicesProvider;
        this.parentalControlsManager = parentalControlsManager;
        this.appConfiguration = appConfiguration;
    }

    /**
     * Opens the parental controls screen.
     */
    public void handleParentalControlsNavRequest(Activity activity) {
        activity.startActivity(ParentalControlsActivity.newIntent(activity));
    }

    /**
     * Leaves the entertainment modules (see {@link #ACTION_EXIT_MODULES}).
     */
    public static void exitModules(Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_EXIT_MODULES));
    }
}
