/*
 * Hosts an IFE web app as a headless retained fragment that draws into a view the host activity
 * supplies. initService finds or adds the fragment by tag and reports it through the callback; the
 * host then calls load with a URL and a container, which wraps a PortalView and a SplashView above
 * it in a RelativeLayout and attaches that to the container. Settings are kept in fields, pushed
 * to the portal or splash view when one exists, and mostly reapplied on each load. The static
 * instance set in onCreate backs getParentActivity and getApplicationContext, which load and the
 * lifecycle methods rely on.
 */
package aero.panasonic.inflight.services.shellapp;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.utils.Log;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * The Shell app allows to load and interact with IFE web apps, like a web browser.
 *
 *
 * The web app is shown inside the view passed to the load method
 * An ID to identify the component is needed when attaching it to the parent activity.
 *
 * Once the component is loaded the web app can be controlled by using the API methods.
 */

public class ShellAppV1 extends Fragment {

    /**
     * The current SDK version
     */
    public static final String SDK_VERSION = "04.27.00.0";
    private static final String TAG = ShellAppV1.class.getSimpleName();
    /**
     * The view hosting the web app
     */
    private PortalView portalView;
    /**
     * The splash screen shown over the portal view
     */
    private SplashView splashView;
    /**
     * Rebuilt on every load; this wrapper is what gets attached to the parent container.
     */
    private RelativeLayout portalContainer;
    /**
     * true if the onForwardPressed callback is managed by the web app, false otherwise
     */
    private boolean webViewShouldHandleForward;
    /**
     * true if the onBackPressed callback is managed by the web app, false otherwise
     */
    private boolean webViewShouldHandleBack;
    /**
     * Last URL given to load or setPortalUrl; onCreateView and reload load it again.
     */
    private String portalUrl;
    /**
     * Contains the parent view id
     */
    private int parentContainerId = -1;
    /**
     * These resource ids stay 0 until their setters run, and every load passes them to the splash
     * view.
     */
    private int loadingScreenResId;
    private int errorScreenResId;
    private int splashSpinnerResId;


    /**
     * Set in onPause when the activity pauses without finishing or changing configuration, and
     * used once in onResume.
     */
    private boolean shouldRestorePortal;

    /**
     * Last container passed to load, reused by onCreateView and reload.
     */
    private View container;

    /**
     * Most recently created fragment; onDestroy clears it only if it still points at itself.
     */
    private static ShellAppV1 instance;

    /**
     * Sent both to the splash view and to the portal's audio session setting.
     */
    private boolean waitForPortalAck;

    /**
     * Passed to the portal only when it already exists at the time of the call; load does not
     * reapply it.
     */
    private VideoFullScreenOrientationMode videoFullScreenMode;

    public String SERVICE_INSTANCE_ID = "shell_app_container";

    /**
     * A null inFlight is replaced by a new InFlight, and a null fragmentID reports
     * ERROR_SERVICE_INTERNAL. A fragment already registered under the tag is reported straight
     * away. A new one is reported later on the main looper. If the activity is finishing, it is
     * not added and the callback is never called.
     */
    public static void initService(final Activity parentView, final String fragmentID, final IInFlightCallback callback, InFlight inFlight) {
        InFlightServices svc = InFlightServices.SHELL_APP_V1_SERVICE;
        String serviceName = svc.getServiceName();
        if (inFlight == null) {
            inFlight = new InFlight();
        }
        if (!inFlight.checkCompatibility(parentView, serviceName, SDK_VERSION, callback)) {
            return;
        }


        final FragmentManager fragmentManager = parentView.getFragmentManager();
        if (fragmentID == null) {
            //fragmentID is needed to create the component
            Log.v(TAG, "Pass fragment ID to attach to ShellAppV1");
            if (callback != null) {
                callback.onInitServiceFailed(serviceName, InFlight.Error.ERROR_SERVICE_INTERNAL);
            }
        } else {
            ShellAppV1 fragment = null;
            Log.d(TAG, "Creating ShellAppV1 instance " + fragmentID);
            // Looking up by tag means repeated calls with the same ID reuse the retained fragment
            // instead of adding a second one.
            fragment = (ShellAppV1) fragmentManager.findFragmentByTag(fragmentID);
            if (fragment == null) {
                Log.d(TAG, "Creating ShellAppV1 instance " + fragmentID);
                fragment = new ShellAppV1();
                Bundle bundle = new Bundle();
                bundle.putString("fragmentID", fragmentID);
                fragment.setArguments(bundle);

                if (!parentView.isFinishing()) {
                    // commitAllowingStateLoss lets the add go through even after the activity has
                    // saved its state.
                    fragmentManager.beginTransaction().add(fragment, fragmentID).commitAllowingStateLoss();
                    final ShellAppV1 finalFragment = fragment;
                    (new Handler(Looper.getMainLooper())).post(new Runnable() {
                        @Override
                        public void run() {
                            if (parentView != null) {
                                if (!parentView.isFinishing()) {
                                    fragmentManager.executePendingTransactions();
                                }
                            }
                            if (callback != null) {
                                callback.onInitServiceComplete(finalFragment, serviceName);
                            }
                        }
                    });
                }
            } else {
                if (callback != null) {
                    callback.onInitServiceComplete(fragment, svc.getServiceName());
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "OnCreate in ShellAppV1");
        instance = this;
        // A retained fragment keeps its fields, and with them the portal and splash views, when
        // the activity is recreated, and is not destroyed and recreated with it.
        setRetainInstance(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns no view of its own; once load has run, a new view pass reattaches the kept
        // portal to the same container id.
        if (this.container != null) {
            Log.i(TAG, "OnCreateView in ShellAppV1");
            if (portalUrl != null) {
                load(portalUrl, this.container);
            }

        }

        return null;

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "OnResume in ShellAppV1" + shouldRestorePortal);
        if (portalView != null) {
            Log.i(TAG, "OnResume in ShellAppV1...1" + shouldRestorePortal);
            if (getParentActivity() != null) {
                // Restore only after a plain pause; the flag is cleared so each pause leads to at
                // most one restore.
                if (shouldRestorePortal) {
                    portalView.restore();
                    shouldRestorePortal = false;
                }
            }
        }
    }

    @Override
    public void onPause() {

        if (getParentActivity() != null) {
            // Leaving the app gives true; a rotation or a finishing activity gives false.
            shouldRestorePortal = !getParentActivity().isChangingConfigurations() && !getParentActivity().isFinishing();

            // On rotation the portal is told before the activity is recreated.
            if (portalView != null && getParentActivity().isChangingConfigurations()) {
                Log.i(TAG, "onPause in ShellAppV1. Call orientation change.");
                portalView.onOrientationChange();
            }

        }
        super.onPause();

    }

    @Override
    public void onDestroy() {
        try {
            if (getParentActivity() != null) {
                if (portalView != null) {
                    // If the portal's back handling returns false, the portal is cleared at once;
                    // if it returns true, it is cleared only when the activity is not changing
                    // configuration. The reference is dropped in both cases.
                    if (!portalView.onBackPressed()) {
                        Log.v(TAG, "Removing ShellAppV1 fragment.");

                        portalView.clear();
                    } else {
                        if (!getParentActivity().isChangingConfigurations()) {
                            Log.v(TAG, "Removing ShellAppV1 fragment.");

                            portalView.clear();
                        }
                    }
                    portalView = null;
                }
                splashView = null;

            }

            // If this fragment is the current instance, getParentActivity and getApplicationContext
            // return null after this. An instance set by another fragment is left in place.
            if (instance == this) {
                instance = null;
            }

        } catch (Exception e) {
            // Errors are logged and swallowed, and finally still calls super.onDestroy, which
            // Android requires.
            Log.e(TAG, "Error in OnDestroy(): " + e.getMessage());
        } finally {
            super.onDestroy();
        }
    }

    /**
     * @param loadingScreenResId resource id of the loading screen
     */
    public void setLoadingScreen(int loadingScreenResId) {
        // Stored so the next load reapplies it, and pushed at once if a splash view already
        // exists.
        this.loadingScreenResId = loadingScreenResId;
        if (splashView != null) {
            splashView.setLoadingScreen(loadingScreenResId);
        }
    }

    /**
     * @param errorScreenResId resource id of the error screen
     */
    public void setErrorScreen(int errorScreenResId) {

        if (splashView != null) {
            splashView.setErrorScreen(errorScreenResId);
        }
        this.errorScreenResId = errorScreenResId;
    }

    public void setSplashSpinnerResId(int splashSpinnerResId) {
        if (splashView != null) {
            splashView.setSplashSpinnerResId(splashSpinnerResId);
        }
        this.splashSpinnerResId = splashSpinnerResId;
    }

    /**
     * loads portal url inside the parentView
     */
    public void load(String portalUrl, View container) {
        // Any exception, for example when no activity is attached, is logged and swallowed.
        try {
            this.portalUrl = portalUrl;
            this.container = container;
            // The id is captured only on the first load; later loads look up that same id even if
            // a different container is passed.
            if (parentContainerId < 0) {
                Log.v(TAG, "Getting parent container " + parentContainerId);
                parentContainerId = container.getId();
            }
            Log.v(TAG, "Getting parent container " + parentContainerId);
            // If the current layout has no view with that id, nothing is attached.
            View mainDataView = getActivity().findViewById(parentContainerId);
            if (mainDataView != null) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                portalContainer = new RelativeLayout(getParentActivity());
                portalContainer.setLayoutParams(layoutParams);

                // The portal and splash views are created once and reused, so the web app survives
                // being moved to a new wrapper.
                if (portalView == null) {
                    Log.v(TAG, "PORTAL VIEW: Creating a portal View");
                    portalView = new PortalView(getParentActivity());
                    portalView.setId(99994);
                }
                if (portalView != null) {
                    Log.v(TAG, "attaching PortalView");
                    // A view can have only one parent, so it is detached before addView, which
                    // would otherwise throw.
                    if (portalView.getParent() != null) {
                        ((ViewGroup) portalView.getParent()).removeView(portalView);
                    }
                    portalContainer.addView(portalView);
                }



                if (splashView == null) {
                    Log.v(TAG, "SPLASH VIEW: Creating a splash View");
                    splashView = new SplashView(getParentActivity().getApplicationContext());
                    splashView.setId(99993);
                    Log.v(TAG, "SPLASH VIEW: Id: " + 99993);
                    Log.v(TAG, "SPLASH VIEW: splashView: " + splashView);
                } else {
                    splashView.reset();
                    splashView.refresh();
                }
                // Reapplied on every load, so setter calls made before load take effect here.
                splashView.setLoadingScreen(loadingScreenResId);
                splashView.setErrorScreen(errorScreenResId);
                splashView.setSplashSpinnerResId(splashSpinnerResId);

                if (splashView != null) {
                    if (splashView.getParent() != null) {
                        Log.v(TAG, "SPLASH VIEW: Removing view: ");
                        ((ViewGroup) splashView.getParent()).removeView(splashView);
                    }

                    Log.v(TAG, "SPLASH VIEW: Adding view: ");
                    // Added after the portal view, so the RelativeLayout draws it on top.
                    portalContainer.addView(splashView);
                    splashView.setWaitForPortalACK(waitForPortalAck);
                }
                if (portalView != null) {
                    // The URL is set only while the portal has none, so a different URL passed to
                    // a later load does not replace it; reload uses setPortalUrl for that.
                    if (portalView.getPortalUrl() == null) {
                        portalView.setPortalUrl(this.portalUrl);
                    }
                    portalView.setWebViewShouldHandleBack(webViewShouldHandleBack);
                    portalView.setWebViewShouldHandleForward(webViewShouldHandleForward);
                    Log.i(TAG, "Portal ACK.." + waitForPortalAck);
                    portalView.setAudioSessionActive(waitForPortalAck);

                }

                Log.v(TAG, "Adding PortalView to Parent View");
                // Detached from any earlier parent, then added as the last child of the parent
                // container.
                if (portalContainer.getParent() != null) {
                    ((ViewGroup) portalContainer.getParent()).removeView(portalContainer);
                }
                ((ViewGroup) mainDataView).addView(portalContainer);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error while loading portal. " + e.getMessage());
        }
    }


    /**
     * Only the portal content is cleared; the fields stay, so a later load can attach the same
     * views again.
     */
    public void clear() {
        if (portalView != null) {
                portalView.clear();
        }
    }

    /**
     * Shows the portalView
     */
    public void show() {
        if (portalView != null) {
            portalView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the portalView
     */
    public void hide() {
        if (portalView != null) {
            // GONE also removes the portal from layout; the splash view is left as it is.
            portalView.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the portal view and loads the current url again
     */
    public void reload() {
        // The portal is reset, setPortalUrl forces the stored URL past load's only-if-unset check,
        // and load rebuilds the wrapper.
        if (portalView != null) {
            portalView.reset();
        }
        setPortalUrl(portalUrl);
        load(portalUrl, container);
    }


    /**
     * Unlike reload, the view tree and the URL are left as they are.
     */
    public void reloadPage() {
        if (portalView != null) {
            portalView.reloadPage();
        }
    }

    /**
     * Calls the onBackPressed web app callback
     *
     * @return true if web app handles it, false if parent should handle it
     */
    public boolean onBackPressed() {

        Log.v(TAG, "onBackPressed ShellAppV1");
        if (portalView != null) {
            // With no portal the result is false, so the host handles the back press.
            return portalView.onBackPressed();
        }
        return false;
    }

    /**
     * Calls the onForwardPressed web app callback
     *
     * @return true if web app handles it, false if parent should handle it
     */
    public boolean onForwardPressed() {
        Log.v(TAG, "onForwardPressed");
        if (portalView != null) {
            return portalView.onForwardPressed();
        }
        return false;

    }

    /**
     * Used to set if the web app handles or not the onBackPressed callback
     *
     * @param webViewShouldHandleBack true if web app handles the callback, false otherwise
     */
    public void setWebViewShouldHandleBack(boolean webViewShouldHandleBack) {
        this.webViewShouldHandleBack = webViewShouldHandleBack;
        if (portalView != null) {
            portalView.setWebViewShouldHandleBack(webViewShouldHandleBack);
        }
    }

    /**
     * Used to set if the web app handles or not the onForwardPressed callback
     *
     * @param webViewShouldHandleForward true if web app handles the callback, false otherwise
     */
    public void setWebViewShouldHandleForward(boolean webViewShouldHandleForward) {
        this.webViewShouldHandleForward = webViewShouldHandleForward;
        if (portalView != null) {
            portalView.setWebViewShouldHandleForward(webViewShouldHandleForward);
        }
    }

    /**
     * The splash view gets the new value only on the next load.
     */
    public void setWaitForPortalACK(boolean waitForPortalAck) {
        this.waitForPortalAck = waitForPortalAck;
        if (portalView != null) {
            portalView.setAudioSessionActive(waitForPortalAck);
        }
    }


    public void setVideoFullScreenMode(VideoFullScreenOrientationMode videoFullScreenMode) {
        this.videoFullScreenMode = videoFullScreenMode;
        if(portalView != null){
            portalView.setVideoFullScreenMode(videoFullScreenMode);
        }
    }

    public void setPortalUrl(String url) {
        portalUrl = url;

        // A portal created later gets the URL from portalUrl during load.
        if(portalView !=null){
            portalView.setPortalUrl(url);
        }
    }

    /**
     * Reads from the portal, so the result is null before the first load even after setPortalUrl.
     */
    public String getPortalUrl() {
        if(portalView !=null){
            return portalView.getPortalUrl();
        }
        return null;
    }



    /**
     * Null before any onCreate, after the current instance's onDestroy, or while that fragment has
     * no activity.
     */
    public static Activity  getParentActivity(){
        Activity a = null;
        if(instance != null){
            a = instance.getActivity();
        }
        return a;
    }

    public static Context getApplicationContext(){
        Context a = null;
        if(instance != null){
            a = instance.getActivity().getApplicationContext();
        }
        return a;
    }

    /**
     * Resets only the portal; it does not reload, and the stored URL is kept.
     */
    public void reset() {
        if (portalView != null) {
            portalView.reset();
        }
    }
}
