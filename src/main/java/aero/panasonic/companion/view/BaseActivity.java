/*
 * Base screen that pulls its dependencies from the shared container and passes lifecycle and input
 * callbacks to a single ActivityDelegate. Lifecycle callbacks run the superclass first and then
 * the delegate. Menu, back and key events go to the delegate first, and the superclass handles
 * them only when the delegate returns false. Until setDelegates runs, the delegate is a null
 * object. On resume the screen reports to analytics and may start DRM provisioning. Between start
 * and stop it listens for a local exit-modules broadcast and refreshes the locale and title.
 */
package aero.panasonic.companion.view;

import aero.panasonic.ModuleLifeCycle;
import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.analytics.AnalyticsVisitable;
import aero.panasonic.companion.analytics.AnalyticsVisitor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.configuration.OnExitModulesHandler;
import aero.panasonic.companion.di.ContainerManager;
import aero.panasonic.companion.model.locale.ConfigurationFunctionsKt;
import aero.panasonic.companion.model.locale.LocaleHelper;
import aero.panasonic.companion.model.navigation.DynamicMenuItemDefinitionProviderV1;
import aero.panasonic.companion.util.NullObject;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.appinfo.LanguageControlManager;
import aero.panasonic.companion.view.delegate.ActivityDelegate;
import aero.panasonic.companion.view.delegate.CompositeDelegate;
import aero.panasonic.companion.view.music.ServiceBindingDelegateFactory;
import aero.panasonic.companion.view.stringresolver.StringResolver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.CallSuper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dynatrace.android.callback.Callback;

import java.util.Arrays;

import javax.inject.Inject;

public class BaseActivity extends  LifeCycleHookActivity
        implements AnalyticsVisitable{


    /**
     * Read in onCreateInternal; when present, its value replaces the activity title.
     */
    public static final String EXTRA_TITLE = "extra:title";
    public static final String EXTRA_LANGUAGE = "extra:language";
    /**
     * When present, this name is reported to analytics on every resume instead of the activity
     * itself.
     */
    public static final String EXTRA_ANALYTICS_NAME = "extra:analytics_name";


    /**
     * These fields are filled by the container's inject(this) call in onCreateInternal and are
     * null before that call.
     */
    @Inject
    public AppConfiguration appConfiguration;
    @Inject
    public AnalyticsManager analyticsManager;
    @Inject
    public WidevineProvisionUtil widevineProvisionUtil;
    @Inject
    public DynamicMenuItemDefinitionProviderV1 dynamicMenuItemDefinitionProviderV1;
    @Inject
    public StringResolver stringResolver;
    @Inject
    public LanguageControlManager languageControlManager;




    /**
     * Starts as the shared null object, so callbacks that arrive before setDelegates never
     * dereference null.
     */
    private ActivityDelegate delegate = NULL_OBJECT;

    /**
     * Being static, this is initialised at class load, before the instance initialiser above reads
     * it, even though it is declared later.
     */
    private static final ActivityDelegate NULL_OBJECT = NullObject.create(ActivityDelegate.class);

    /**
     * Subclasses that override this must call it. It wraps the given delegates, plus a
     * service-binding delegate appended last, into one composite, then calls onCreate on that
     * composite right away. For example, passing two delegates yields a composite of three.
     * Passing none yields a composite holding only the service-binding delegate.
     */
    @CallSuper
    public void setDelegates(ActivityDelegate... delegates) {
        // Arrays.copyOf returns a new array one slot longer, padded with null, and leaves the
        // caller's array unchanged. The next line fills the empty slot.
        delegates = Arrays.copyOf(delegates, delegates.length + 1);
        delegates[delegates.length - 1] = ServiceBindingDelegateFactory.create(this);
        this.delegate = new CompositeDelegate(delegates);

        delegate.onCreate();
    }


    @Override
    public void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // Injection happens here, after the superclass step, and every field used by later
        // callbacks depends on it.
        ContainerManager.getInstance().getComponent().inject(this);



        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // Paired with the unregister call in onDestroyInternal.
        getApplication().registerActivityLifecycleCallbacks(ModuleLifeCycle.getInstance());
        if (title != null) {
            setTitle(title);
        }

    }

    @Override
    public void onPostCreateInternal(Bundle savedInstanceState) {
        super.onPostCreateInternal(savedInstanceState);


        delegate.onPostCreate();
    }

    @Override
    public void onDestroyInternal() {
        super.onDestroyInternal();
        getApplication().unregisterActivityLifecycleCallbacks(ModuleLifeCycle.getInstance());
        delegate.onDestroy();

    }

    @Override
    public void onPauseInternal() {
        super.onPauseInternal();
        delegate.onPause();
    }

    @Override
    public void onResumeInternal() {
        super.onResumeInternal();
        delegate.onResume();


        // The extra name wins. Without it, the activity reports itself unless a subclass returns
        // true from overrideBaseAnalytics, in which case nothing is reported here. For example, an
        // extra of "Settings" leads to screenChange("Settings").
        String name = getIntent().getStringExtra(EXTRA_ANALYTICS_NAME);
        if (name != null) {
            analyticsManager.screenChange(name);
        } else if (!overrideBaseAnalytics()) {
            analyticsManager.screenChange(this);
        }



        // Provisioning starts only when configuration requires it and the device is not yet
        // provisioned, so it is retried on each resume until that succeeds. Both callbacks are
        // empty, so neither the result nor an error is acted on here.
        if(appConfiguration.requireDrmProvisioning() && !widevineProvisionUtil.isProvisioned()){
            widevineProvisionUtil.provision(new WidevineProvisionUtil.ProvisionCallback() {
                @Override
                public void onProvisionComplete() {

                }

                @Override
                public void onProvisionError(Error error2) {

                }
            });
        }
    }

    /**
     * Subclasses return true to stop the default screen-change report in onResumeInternal.
     */
    public boolean overrideBaseAnalytics() {
        return false;
    }


    /**
     * On an exit-modules broadcast, hands this activity to the configured exit handler if there is
     * one. It is registered only between onStartInternal and onStopInternal, so stopped activities
     * do not react.
     */
    private BroadcastReceiver restartReciever = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            OnExitModulesHandler handler = appConfiguration.getOnExitModulesHandler();
            if (handler != null) {
                handler.onExitModules(BaseActivity.this);
            }
        }
    };


    @Override
    public void onStartInternal() {
        super.onStartInternal();
        delegate.onStart();

        // The locale is refreshed with false here, while onConfigurationChanged passes true. The
        // title is reset after the locale update.
        IntentFilter filter = new IntentFilter("aero.panasonic.NavigationHelper.exitModules");
        LocalBroadcastManager.getInstance(this).registerReceiver(restartReciever, filter);
        LocaleHelper helper = new LocaleHelper(appConfiguration, languageControlManager, this);
        helper.updateLocale(false);
        ConfigurationFunctionsKt.resetTitle(this);

    }

    @Override
    public void onStopInternal() {
        super.onStopInternal();
        delegate.onStop();
        // Matches the registration in onStartInternal.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(restartReciever);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Because || short-circuits, the superclass is not consulted when the delegate returns
        // true.
        return delegate.onCreateOptionsMenu(menu) || super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Dynatrace enter and exit calls bracket the handler. Exit runs on both the normal and the
        // throwing path, so every enter is matched before the exception is rethrown.
        Callback.onOptionsItemSelected_enter(item);
        try {
            boolean handled = delegate.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
            Callback.onOptionsItemSelected_exit();
            return handled;
        } catch (Throwable e) {
            Callback.onOptionsItemSelected_exit();
            throw e;
        }
    }

    @Override
    public void onBackPressed() {
        // Default back navigation runs only when the delegate did not consume the press.
        if (!delegate.onBackPressed()) super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return delegate.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return delegate.onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
    }

    @Override
    public String accept(AnalyticsVisitor analyticsVisitable) {
        // Double dispatch: the visitor's visit overload for this activity produces the string.
        return analyticsVisitable.visit(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleHelper helper = new LocaleHelper(appConfiguration, languageControlManager, this);
        helper.updateLocale(true);

    }

    /**
     * Returning false keeps the force-portrait resource flag in CustomLayoutInflatorActivity in
     * effect.
     */
    @Override
    public boolean overrideOrientationLock(){
        return false;
    }
}
