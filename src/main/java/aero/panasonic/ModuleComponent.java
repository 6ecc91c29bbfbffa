package aero.panasonic;

import aero.panasonic.companion.di.BaseComponent;

/**
 * The component of the in-flight companion module: everything {@link BaseComponent} exposes and
 * injects. Built by {@link DaggerModuleComponent} and held by
 * {@link aero.panasonic.companion.di.ContainerManager}.
 */
public interface ModuleComponent extends BaseComponent {
}
