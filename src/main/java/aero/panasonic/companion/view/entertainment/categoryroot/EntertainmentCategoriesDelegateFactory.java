/*
 * Holds the app-wide dependencies that each EntertainmentCategoriesDelegate needs, so callers
 * supply only the per-screen Activity and CompositeDisposable. Every delegate it creates shares
 * the same executors, MediaDao, configuration and intent inflator.
 */
package aero.panasonic.companion.view.entertainment.categoryroot;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.view.widget.navdrawer.TargetScreenIntentInflator;

import android.app.Activity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.Executor;

public class EntertainmentCategoriesDelegateFactory
{
    private final Executor backgroundExecutor;
    private final UiExecutor uiExecutor;
    private final MediaDao mediaDao;
    private final AppConfiguration appConfiguration;
    private final TargetScreenIntentInflator targetScreenIntentInflator;

    public EntertainmentCategoriesDelegateFactory(Executor backgroundExecutor, UiExecutor uiExecutor, MediaDao mediaDao, AppConfiguration appConfiguration, TargetScreenIntentInflator targetScreenIntentInflator)
    {
        this.backgroundExecutor = backgroundExecutor;
        this.uiExecutor = uiExecutor;
        this.mediaDao = mediaDao;
        this.appConfiguration = appConfiguration;
        this.targetScreenIntentInflator = targetScreenIntentInflator;
    }

    /**
     * Nothing is cached. Each call builds a new delegate tied to the given activity and
     * disposable.
     */
    public EntertainmentCategoriesDelegate create(Activity activity, CompositeDisposable disposable)
    {
        return new EntertainmentCategoriesDelegate(activity, backgroundExecutor, uiExecutor, mediaDao, appConfiguration, targetScreenIntentInflator, disposable);
    }
}
