/*
 * Holds the shared dependencies of the category screen and builds one MediaCategoriesDelegate per
 * activity, passing the category string as the screen's title. The constructor takes
 * advertisingManager before networkDao, while create passes them in the delegate's order,
 * networkDao first; any change to either signature must keep this mapping.
 */
package aero.panasonic.companion.view.entertainment;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.advertising.AdvertisingManager;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.system.ParentalControlsManager;

import android.app.Activity;

import com.squareup.picasso.Picasso;

import java.util.concurrent.Executor;

public class MediaCategoriesDelegateFactory {

    private final Executor executor;
    private final UiExecutor uiExecutor;
    private final MediaDao mediaDao;
    private final Picasso picasso;
    private final AppConfiguration appConfiguration;
    private final NetworkDao networkDao;
    private final AdvertisingManager advertisingManager;
    private final ParentalControlsManager parentalControlsManager;


    public MediaCategoriesDelegateFactory(final Executor executor,
                                          final UiExecutor uiExecutor,
                                          final MediaDao mediaDao,
                                          final Picasso picasso,
                                          final AppConfiguration appConfiguration,
                                          final AdvertisingManager advertisingManager,
                                          final NetworkDao networkDao,
                                          final ParentalControlsManager parentalControlsManager) {
        this.executor = executor;
        this.uiExecutor = uiExecutor;
        this.mediaDao = mediaDao;
        this.picasso = picasso;
        this.appConfiguration = appConfiguration;
        this.advertisingManager = advertisingManager;
        this.networkDao = networkDao;
        this.parentalControlsManager = parentalControlsManager;

    }

    /**
     * Each call returns a new delegate; the executor, DAOs and configuration are the same
     * instances for every screen, while the activity and title are given per call.
     */
    public MediaCategoriesDelegate create(final Activity activity,
                                          final String category) {
        return new MediaCategoriesDelegate(activity, executor, uiExecutor, mediaDao, picasso,
                appConfiguration, networkDao, category, advertisingManager, parentalControlsManager);
    }
}
