package aero.panasonic;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.configuration.pacm.ModuleConfiguration;
import aero.panasonic.companion.di.AppModule;
import aero.panasonic.companion.di.ContainerManager;
import aero.panasonic.companion.model.audio.AudioPlaybackStateManager;
import aero.panasonic.companion.userdata.seatclass.SeatClassManager;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.typeface.TypefaceLoader;

import android.app.Application;
import android.content.Context;

import javax.inject.Inject;

/**
 * Entry point of the in-flight companion when the host app embeds it as modules: builds the
 * configuration and the component from the host's {@link ModuleConfiguration}, then loads what the
 * screens need before the first one opens.
 */
public class ModuleInitializer {

    private static ModuleInitializer instance;

    @Inject
    public TypefaceLoader typefaceLoader;

    @Inject
    public UiExecutor uiExecutor;

    @Inject
    public SeatClassManager seatClassManager;

    @Inject
    public AudioPlaybackStateManager audioPlaybackStateManager;

    @Inject
    public WidevineProvisionUtil widevineProvisionUtil;

    @Inject
    public AppConfiguration appConfiguration;

    @Inject
    public AnalyticsManager analyticsManager;

    @Inject
    public Context context;

    private ModuleInitializer() {
    }

    public static synchronized ModuleInitializer getInstance() {
        if (instance == null) {
            instance = new ModuleInitializer();
        }
        return instance;
    }

    /**
     * Builds the module's component for the application and loads the typefaces. Calling it again
     * replaces the component with one built from the new configuration.
     */
    public void init(Application application, ModuleConfiguration moduleConfiguration) {
        AppConfiguration configuration = AppConfiguration.from(moduleConfiguration);
        ModuleComponent component = DaggerModuleComponent.builder()
                .appModule(new AppModule(application, configuration))
                .build();
        ContainerManager.getInstance().setComponent(component);
        component.inject(this);
        typefaceLoader.load();
    }
}
