package aero.panasonic;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.model.system.ServicesProvider;
import aero.panasonic.companion.view.appinfo.ParentalControlsActivity;

import android.app.Activity;

/**
 * Navigation requests that leave the screen they come from.
 */
public class NavigationHelper {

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
}
