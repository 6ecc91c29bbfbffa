/*
 * Builds a module screen's frame in code inside a drawer layout. The drawer layout holds a
 * coordinator with a relative body and a bottom-sheet mini player, plus a 300 dp start drawer that
 * the nav drawer module fills. The body places the content frame and a dim overlay below a header
 * of toolbar and flight tracker, with a shadow under the header and a hidden banner ad at the
 * bottom. The activity must forward its lifecycle calls, back presses and option items so the
 * flight tracker and nav drawer delegates stay in step.
 */
package aero.panasonic.companion.view.widget;

import aero.panasonic.companion.R;
import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.di.BaseComponent;
import aero.panasonic.companion.di.ContainerManager;
import aero.panasonic.companion.model.flight.SatelliteConnectivityProvider;
import aero.panasonic.companion.model.navigation.EntryPointProvider;
import aero.panasonic.companion.model.navigation.MenuItemDefinitionProvider;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.system.ServicesProvider;
import aero.panasonic.companion.view.advertising.BannerAdView;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerViewGroup;
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerDelegate;
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerDelegateFactory;
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerView;
import aero.panasonic.companion.view.widget.navdrawer.NavDrawerDelegate;
import aero.panasonic.companion.view.widget.navdrawer.TargetScreenIntentInflator;
import aero.panasonic.companion.view.widget.toolbar.ToolbarDelegate;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The frame every module screen sits in: the navigation drawer, the toolbar with the flight
 * tracker under it, the screen's own content, the banner ad and the mini player sheet at the
 * bottom. The screen's layout is inflated into the content frame (R.id.content_frame).
 */
public class ChromeViewGroup extends DrawerLayout {

    private final AppCompatActivity activity;
    private final RelativeLayout body;
    private final LinearLayout header;
    private final FrameLayout contentFrame;
    private final View contentDim;
    private final View shadow;
    private final Toolbar toolbar;
    private final FlightTrackerDelegate flightTrackerDelegate;
    private final NavDrawerDelegate navDrawerDelegate;

    public ChromeViewGroup(AppCompatActivity activity,
                           int contentLayoutId,
                           NavDrawerDelegate.NavigationDrawerModule<?> navDrawerModule,
                           FlightTrackerDelegateFactory flightTrackerDelegateFactory,
                           ToolbarDelegate toolbarDelegate,
                           ServicesProvider servicesProvider,
                           AnalyticsManager analyticsManager,
                           TargetScreenIntentInflator targetScreenIntentInflator,
                           SatelliteConnectivityProvider satelliteConnectivityProvider,
                           MenuItemDefinitionProvider menuItemDefinitionProvider,
                           NetworkDao networkDao,
                           EntryPointProvider entryPointProvider) {
        super(activity);
        this.activity = activity;
        // Density converts the dp sizes below (shadow height, drawer width) into pixels.
        float density = getResources().getDisplayMetrics().density;

        CoordinatorLayout main = new CoordinatorLayout(activity);
        // The drawer layout treats its first child as the main content. That is why the
        // coordinator is added before the drawer, which gets START gravity later.
        addView(main, new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        body = new RelativeLayout(activity);
        main.addView(body, new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        header = new LinearLayout(activity);
        // A generated id lets the content frame, the dim overlay and the shadow be placed BELOW
        // the header.
        header.setId(View.generateViewId());
        header.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams headerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        LayoutInflater inflater = LayoutInflater.from(activity);
        // With a delegate, the toolbar comes from its onCreate, which receives the header as
        // parent. Without one, a plain toolbar with the R.id.toolbar id is added to the header.
        if (toolbarDelegate != null) {
            toolbar = toolbarDelegate.onCreate(inflater, header);
        } else {
            toolbar = new Toolbar(activity);
            toolbar.setId(R.id.toolbar);
            header.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        FlightTrackerView flightTrackerView = new FlightTrackerView(activity, null);
        header.addView(flightTrackerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        contentFrame = new FrameLayout(activity);
        contentFrame.setId(R.id.content_frame);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentParams.addRule(RelativeLayout.BELOW, header.getId());
        body.addView(contentFrame, contentParams);
        // A layout id of -1 means no content layout is inflated, and the frame stays empty.
        if (contentLayoutId != -1) {
            // Because attachToRoot is true, the inflated views become children of the content
            // frame.
            inflater.inflate(contentLayoutId, contentFrame, true);
        }

        contentDim = new View(activity);
        // The overlay is a translucent black layer that stays GONE until setContentDimVisibility
        // shows it.
        contentDim.setBackgroundColor(0x99000000);
        contentDim.setVisibility(GONE);
        // Copying the content frame's params, including the BELOW rule, makes the overlay cover
        // exactly the content area.
        body.addView(contentDim, new RelativeLayout.LayoutParams(contentParams));

        // The header is added after the content and the overlay so it draws on top of them. This
        // matters once layoutContentBehindToolbar lets the content extend under it.
        body.addView(header, headerParams);

        shadow = new View(activity);
        shadow.setBackgroundColor(0x33000000);
        // The shadow is a 2 dp strip, 6 px at density 3, sitting just below the header.
        RelativeLayout.LayoutParams shadowParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(2 * density));
        shadowParams.addRule(RelativeLayout.BELOW, header.getId());
        body.addView(shadow, shadowParams);

        // The banner ad takes its image loader and app configuration from the global component
        // container, which must be set up before this constructor runs.
        BaseComponent component = ContainerManager.getInstance().getComponent();
        BannerAdView bannerAdView = new BannerAdView(activity, null, component.getPicasso(), component.getAppConfiguration());
        bannerAdView.setId(R.id.bannerAd);
        bannerAdView.setVisibility(GONE);
        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        body.addView(bannerAdView, bannerParams);

        MiniPlayerViewGroup miniPlayer = new MiniPlayerViewGroup(activity, null);
        miniPlayer.setId(R.id.miniPlayer);
        miniPlayer.setVisibility(GONE);
        CoordinatorLayout.LayoutParams miniPlayerParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The bottom sheet behavior lets the coordinator handle the mini player as a bottom sheet.
        // The mini player starts GONE.
        miniPlayerParams.setBehavior(new BottomSheetBehavior<View>());
        main.addView(miniPlayer, miniPlayerParams);

        FrameLayout drawer = new FrameLayout(activity);
        drawer.setBackgroundColor(Color.WHITE);
        // The drawer is 300 dp wide, for example 600 px at density 2.
        DrawerLayout.LayoutParams drawerParams = new DrawerLayout.LayoutParams(Math.round(300 * density), ViewGroup.LayoutParams.MATCH_PARENT);
        drawerParams.gravity = GravityCompat.START;
        addView(drawer, drawerParams);
        // The nav drawer module receives the empty drawer frame and the activity to fill it.
        navDrawerModule.attachView(activity, drawer);

        // Both delegates are created last, once the toolbar, tracker view and drawer exist, since
        // they are handed those views or this layout.
        flightTrackerDelegate = flightTrackerDelegateFactory.create(flightTrackerView);
        navDrawerDelegate = new NavDrawerDelegate(navDrawerModule, activity, this, toolbar, servicesProvider,
                analyticsManager, satelliteConnectivityProvider, targetScreenIntentInflator,
                menuItemDefinitionProvider, networkDao, entryPointProvider);
        navDrawerDelegate.setupDrawerMenu();
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setFlightTrackerIndicatorImage(int drawableRes) {
        flightTrackerDelegate.setIndicatorImage(drawableRes);
    }

    public void setEnableDrawer(boolean enabled) {
        navDrawerDelegate.setDrawerEnabled(enabled);
    }

    /**
     * Lets the content start at the top of the screen, under the toolbar.
     */
    public void layoutContentBehindToolbar() {
        // Removing the BELOW rule from both the content frame and the overlay lets them start at
        // the top of the body. The header, drawn later, then sits over them. The params are set
        // again so the change is laid out.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentFrame.getLayoutParams();
        params.removeRule(RelativeLayout.BELOW);
        contentFrame.setLayoutParams(params);
        RelativeLayout.LayoutParams dimParams = (RelativeLayout.LayoutParams) contentDim.getLayoutParams();
        dimParams.removeRule(RelativeLayout.BELOW);
        contentDim.setLayoutParams(dimParams);
    }

    public void setContentFrameBackgroundColor(int color) {
        contentFrame.setBackgroundColor(color);
    }

    public void setContentDimVisibility(int visibility) {
        contentDim.setVisibility(visibility);
    }

    public void setShadowVisibility(int visibility) {
        shadow.setVisibility(visibility);
    }

    /**
     * The activity should call this from its onPostCreate. onResume runs the same drawer sync.
     */
    public void onPostCreate() {
        navDrawerDelegate.syncState();
    }

    public void onResume() {
        navDrawerDelegate.syncState();
    }

    public void onStop() {
        flightTrackerDelegate.onStop();
    }

    /**
     * This releases both delegates, so the other forwarding methods should not be called
     * afterwards.
     */
    public void onDestroy() {
        flightTrackerDelegate.onDestroy();
        navDrawerDelegate.onDestroy();
    }

    /**
     * An open drawer closes first; otherwise the drawer's navigation decides.
     */
    public boolean onBackPressed() {
        // An open drawer consumes the back press, and true tells the activity not to handle it
        // further.
        if (isDrawerOpen(GravityCompat.START)) {
            closeDrawer(GravityCompat.START);
            return true;
        }
        // Otherwise the delegate's answer tells the activity whether the press was handled.
        return navDrawerDelegate.onBackPressed();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return navDrawerDelegate.onOptionsItemSelected(item);
    }
}
