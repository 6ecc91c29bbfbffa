package aero.panasonic.companion.di;

import aero.panasonic.ModuleComponent;
import aero.panasonic.companion.connectivity.IFEConnectivityHelper;

/**
 * Holds the module's component for the classes Android creates (activities, fragments, views),
 * which fetch their dependencies from it.
 */
public final class ContainerManager {

    private static final ContainerManager INSTANCE = new ContainerManager();

    private ModuleComponent component;

    private ContainerManager() {
    }

    public static ContainerManager getInstance() {
        return INSTANCE;
    }

    public ModuleComponent getComponent() {
        return component;
    }

    public void setComponent(ModuleComponent component) {
        this.component = component;
    }

    public IFEConnectivityHelper getConnectivityHelper() {
        return component.getConnectivityHelper();
    }
}
