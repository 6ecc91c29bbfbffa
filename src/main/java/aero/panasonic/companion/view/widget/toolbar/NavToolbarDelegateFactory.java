package aero.panasonic.companion.view.widget.toolbar;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.view.chrome.ChromeDelegate;

/**
 * ToolbarDelegate factory.
 * <p>
 * Use to create new Toolbars.
 */

public class NavToolbarDelegateFactory {
    private final AppConfiguration appConfiguration;

    public NavToolbarDelegateFactory(AppConfiguration appConfiguration) {
        this.appConfiguration = appConfiguration;
    }

    /**
     * Creates a new ToolbarDelegate for the provided ChromeDelegate.
     *
     * @param chromeDelegate the container for the Toolbar.
     * @return The new ToolbarDelegate
     */
    public NavToolbarDelegate create(ChromeDelegate chromeDelegate) {
        // Each call builds a new delegate, and every delegate shares the single AppConfiguration
        // this factory was given.
        return new NavToolbarDelegate(chromeDelegate, appConfiguration);
    }
}
