/*
 * Kids-zone screen that shows featured content through a FeaturedPresenter driven by
 * kidsZoneConfiguration. onCreateInternal injects the public fields from the app component and
 * builds the chrome, announcement, parental indicator and connectivity delegates. It then creates
 * the presenter, attaches this activity as its view and calls present(). The presenter works the
 * screen through the View callbacks, and loadTemplate must run before loadModules or
 * refreshTemplate because both use the templateView it creates. The static useKidsDisplay lets
 * other activities ask whether the kids display applies to them.
 */
package aero.panasonic.companion.view;

import aero.panasonic.companion.R;
import aero.panasonic.companion.analytics.AnalyticsVisitor;
import aero.panasonic.companion.connectivity.IFEConnectivityHelper;
import aero.panasonic.companion.di.ContainerManager;
import aero.panasonic.companion.model.flight.FlightInfoProvider;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.view.announcement.AnnouncementDelegate;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.appinfo.ParentalIndicatorDelegateFactory;
import aero.panasonic.companion.view.chrome.ChromeDelegate;
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory;
import aero.panasonic.companion.view.config.FeaturedConfiguration;
import aero.panasonic.companion.view.config.FeaturedModule;
import aero.panasonic.companion.view.config.TemplateView;
import aero.panasonic.companion.view.connectinggate.ConnectingFlightProvider;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.entertainment.MediaActivity;
import aero.panasonic.companion.view.entertainment.detail.MediaDetailActivity;
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter;
import aero.panasonic.companion.view.featured.FeaturedPresenter;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;

public class KidsZoneActivity extends BaseActivity implements
        FeaturedPresenter.View<Integer> {

    public static final String CONFIG_QUALIFIER_NAME = "kidsZone";

    private ViewGroup contentContainer;

    private TemplateView templateView;

    private FeaturedPresenter<Integer> presenter;

    public ChromeDelegateFactory chromeDelegateFactory;

    public AnnouncementDelegateFactory announcementDelegateFactory;

    public ConnectivityDelegateFactory connectivityDelegateFactory;

    public NavToolbarDelegateFactory navToolbarDelegateFactory;

    public FeaturedConfiguration<Integer> kidsZoneConfiguration;

    public ParentalIndicatorDelegateFactory parentalIndicatorDelegateFactory;

    public MiniPlayerDelegateFactory miniPlayerDelegateFactory;

    public NetworkDao networkDao;

    public FlightInfoProvider flightInfoProvider;

    public IFEConnectivityHelper ifeConnectivityHelper;

    public ConnectingFlightProvider connectingFlightProvider;

    @Override
    public void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // Fills the public factory and provider fields; it has to stay ahead of the first factory
        // call below, or those fields are still null.
        ContainerManager.getInstance().getComponent().inject(this);
        AnnouncementDelegate announcementDelegate = announcementDelegateFactory.create(this);
        ChromeDelegate chromeDelegate = chromeDelegateFactory.create(this);
        // The chrome delegate gets the kids zone layout and a nav toolbar built around itself
        // before all four delegates are handed to setDelegates.
        chromeDelegate.setContentLayoutId(R.layout.pacm_activity_kidszone);
        chromeDelegate.setToolbarDelegate(navToolbarDelegateFactory.create(chromeDelegate));
        setDelegates(
                chromeDelegate,
                announcementDelegate,
                parentalIndicatorDelegateFactory.create(this),
                connectivityDelegateFactory.create(this)
        );
        // loadTemplate adds views to this container, so it is looked up before the presenter is
        // created and can call back.
        contentContainer = (ViewGroup) findViewById(R.id.featuredContentContainer);

        // Built only after injection and the container lookup, since present() can call
        // loadTemplate, which needs contentContainer.
        presenter = new FeaturedPresenter<>(kidsZoneConfiguration, networkDao, flightInfoProvider, ifeConnectivityHelper, connectingFlightProvider);
        presenter.attachView(this);
        presenter.present();
    }

    @Override
    public void onDestroyInternal() {
        super.onDestroyInternal();
        presenter.detachView();
    }

    @Override
    public void onResumeInternal() {
        super.onResumeInternal();
        // Each resume asks the presenter to refresh, in addition to the present() call made in
        // onCreateInternal.
        presenter.refresh();
    }

    @Override
    public void loadModules(Collection<? extends FeaturedModule<?, ?>> definitions) {
        // Copies the wildcard collection into a new list for TemplateView.load; templateView stays
        // null until loadTemplate has run.
        templateView.load(new ArrayList<>(definitions));
    }

    @Override
    public void showLoading() {
        findViewById(R.id.loading).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        findViewById(R.id.loading).setVisibility(View.GONE);
    }

    @Override
    public void loadTemplate(Integer template) {
        // The template value is a layout resource id. It is inflated without attaching so that its
        // root, which must implement TemplateView or the cast fails, can be added through
        // getView(). Each call adds another child and removes none.
        templateView = (TemplateView) LayoutInflater.from(this).inflate(template, contentContainer, false);
        contentContainer.addView(templateView.getView());
    }

    @Override
    public void refreshTemplate() {
        templateView.refresh();
    }

    @Override
    public String accept(AnalyticsVisitor visitor) {
        return visitor.visit(this);
    }

    /**
     * Returns true for this activity itself, for a MediaActivity whose intent has
     * extra:simple_kids set to true, and for a MediaDetailActivity whose extra:type names
     * KIDS_ZONE; any other activity gets false. For a MediaDetailActivity, a missing or unknown
     * extra:type makes valueOf throw instead of returning false.
     */
    public static boolean useKidsDisplay(Activity activity) {
        if (activity instanceof KidsZoneActivity) {
            return true;
        } else if (activity instanceof MediaActivity) {
            return activity.getIntent().getBooleanExtra("extra:simple_kids", false);
        } else if (activity instanceof MediaDetailActivity) {
            switch (MediaDetailPresenter.Type.valueOf(activity.getIntent().getStringExtra("extra:type"))) {
                case KIDS_ZONE:
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, KidsZoneActivity.class);
    }

    @Override
    public void updateLanguageStatus(boolean isLanguageApplied) {
        // Writes a static field on FeaturedActivity, so the flag is shared by every activity that
        // reads it.
        FeaturedActivity.langConfig = isLanguageApplied;
    }
}
