/*
 * A full-screen overlay that shows a loading image, a spinner image or an error image while a
 * portal loads, driven by shell app events that arrive through LocalBroadcastManager. Each
 * constructor builds three stacked ImageViews and one receiver. The receiver is registered only
 * while the view is attached to a window, and it dispatches on the event name to update the shared
 * loadingActive and errorShown flags and the image visibilities. The public setters store resource
 * ids and, during a load, apply them at once according to those flags. With waitForPortalAck set,
 * a load-complete event leaves the images up until a portal notification arrives, which is
 * answered with a load-complete event carrying the last stored portal URL.
 */
package aero.panasonic.inflight.services.shellapp;

import aero.panasonic.inflight.services.InFlightIntentActions;
import aero.panasonic.inflight.services.InFlightIntentExtras;
import aero.panasonic.inflight.services.utils.Log;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

class LoadingView extends RelativeLayout{

    /**
     * Drawable ids for the spinner, loading and error images, where 0 means none set. Each setter
     * ignores 0, so an id once set can't be cleared through it.
     */
    private int spinnerResId = 0;
    private int loadingResId;
    private int errorResId;

    /**
     * The URL from the last PORTAL_LOADING_COMPLETE event, sent back in the reply to a
     * PORTAL_NOTIFICATION. It is null until the first such event arrives.
     */
    private String portalUrl;

    /**
     * These are child views stacked as spinner, loading, error, and all three become null after
     * clearViews().
     */
    private ImageView loadingImage;
    private ImageView spinnerImage;
    private ImageView errorImage;

    /**
     * loadingActive becomes true on a loading-started or loading-error event and false when
     * completion or a notification hides the images. errorShown says whether the error image is
     * the one to show. The setters read both flags to decide which image becomes visible.
     */
    private boolean loadingActive = false;
    private boolean errorShown = false;
    /**
     * When true, PORTAL_LOADING_COMPLETE only records the URL, and the images stay until a
     * PORTAL_NOTIFICATION arrives.
     */
    private boolean waitForPortalAck;

    private String TAG = LoadingView.class.getSimpleName();

    /**
     * This is the constructor's context, which initViews() uses to create the ImageViews.
     */
    private Context context;

    /**
     * These static accessors let the anonymous receivers reach the captured view's fields. Each
     * static setter returns the value it stored, not the previous one.
     */
    public static boolean isWaitForPortalAck(LoadingView loadingView) {
        return loadingView.waitForPortalAck;
    }

    public static int getErrorResId(LoadingView loadingView) {
        return loadingView.errorResId;
    }

    public static String getPortalUrl(LoadingView loadingView) {
        return loadingView.portalUrl;
    }

    public static int getLoadingResId(LoadingView loadingView) {
        return loadingView.loadingResId;
    }

    public static boolean isLoadingActive(LoadingView loadingView) {
        return loadingView.loadingActive;
    }

    public static boolean setErrorShown(LoadingView loadingView, boolean errorShown) {
        loadingView.errorShown = errorShown;
        return errorShown;
    }

    public static int getSpinnerResId(LoadingView loadingView) {
        return loadingView.spinnerResId;
    }

    public static ImageView getLoadingImage(LoadingView loadingView) {
        return loadingView.loadingImage;
    }

    public static String setPortalUrl(LoadingView loadingView, String portalUrl) {
        loadingView.portalUrl = portalUrl;
        return portalUrl;
    }

    public static ImageView getSpinnerImage(LoadingView loadingView) {
        return loadingView.spinnerImage;
    }

    /**
     * A static overload beside View's own getTag(); it returns the log tag string, not the view's
     * tag object.
     */
    public static String getTag(LoadingView loadingView) {
        return loadingView.TAG;
    }

    public static boolean setLoadingActive(LoadingView loadingView, boolean loadingActive) {
        loadingView.loadingActive = loadingActive;
        return loadingActive;
    }

    public static ImageView getErrorImage(LoadingView loadingView) {
        return loadingView.errorImage;
    }

    /**
     * initViews() runs before the receiver is created, and the receiver is registered only later
     * in onAttachedToWindow(), so no event is handled before the images exist.
     */
    public LoadingView(Context context) {
        super(context);
        // This must be set before initViews(), which builds its ImageViews from this field; in the
        // reverse order they would be handed null.
        this.context = context;
        initViews();
        // Inside the anonymous receiver, this refers to the receiver, so the view is captured
        // through this local for the static accessors.
        LoadingView loadingView = this;
        portalReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                // The event name selects one branch below, and events with any other name are
                // ignored. Each name is compared with the enum constant's toString().
                String rcvdEvent = intent.getStringExtra(InFlightIntentExtras.EVENT_NAME.getKeyName());
                // Logs the event name together with the current loadingActive flag.
                Log.i(getTag(loadingView),"Portal recieved.."+rcvdEvent+" isSplashHidden "+isLoadingActive(loadingView));
                if(rcvdEvent.equals(ShellAppV1Events.PORTAL_LOADING_COMPLETE.toString())){

                    // The URL is stored even when waiting for an acknowledgement, so a later
                    // notification reply can carry it.
                    portalUrl = intent.getStringExtra(InFlightIntentExtras.EVENT_DATA_SHELLAPP_PORTAL_URL.getKeyName());
                    // With waitForPortalAck false the images are hidden at once; with it true they
                    // stay until the PORTAL_NOTIFICATION branch hides them. Only the children are
                    // hidden, and the overlay view itself keeps its visibility.
                    if(!isWaitForPortalAck(loadingView)) {
                        setLoadingActive(loadingView, false);
                        getLoadingImage(loadingView).setVisibility(GONE);
                        getSpinnerImage(loadingView).setVisibility(GONE);
                        getErrorImage(loadingView).setVisibility(GONE);
                    }
                }else if(rcvdEvent.equals(ShellAppV1Events.PORTAL_LOADING_STARTED.toString())){
                    // A new load clears any earlier error. The loading image and spinner appear
                    // only for non-zero ids; for example, loadingResId 0 with a spinner id set
                    // shows the spinner alone.
                    setErrorShown(loadingView,false);
                    setLoadingActive(loadingView,true);
                    getErrorImage(loadingView).setVisibility(GONE);
                    if (getLoadingResId(loadingView) != 0) {
                        getLoadingImage(loadingView).setVisibility(VISIBLE);
                        getLoadingImage(loadingView).setImageResource(getLoadingResId(loadingView));
                    } else {
                        getLoadingImage(loadingView).setVisibility(GONE);
                    }
                    if (getSpinnerResId(loadingView) != 0) {
                        getSpinnerImage(loadingView).setImageResource(getSpinnerResId(loadingView));
                        getSpinnerImage(loadingView).setVisibility(VISIBLE);
                    } else {
                        getSpinnerImage(loadingView).setVisibility(GONE);
                    }
                }else if(rcvdEvent.equals(ShellAppV1Events.PORTAL_LOADING_ERROR.toString())){
                    // loadingActive stays true so that later setter calls keep the error image up
                    // instead of hiding it. With errorResId 0 the error image's visibility is left
                    // as it was.
                    setErrorShown(loadingView,true);
                    setLoadingActive(loadingView,true);
                    if (getErrorResId(loadingView) != 0) {
                        getErrorImage(loadingView).setVisibility(VISIBLE);
                        getErrorImage(loadingView).setImageResource(getErrorResId(loadingView));
                    }
                    getLoadingImage(loadingView).setVisibility(GONE);
                    getSpinnerImage(loadingView).setVisibility(GONE);
                }else if(rcvdEvent.equals(ShellAppV1Events.PORTAL_NOTIFICATION.toString())) {
                    Log.i(getTag(loadingView), "Portal notification recieved..");
                    // A missing message or value key reads as "n/a".
                    Bundle portalNotification = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName());
                    String message = portalNotification.getString(InFlightIntentExtras
                        .EVENT_DATA_SHELLAPP_PORTAL_NOTIFICATION_MESSAGE
                            .getKeyName(),"n/a");
                    String value   = portalNotification.getString(InFlightIntentExtras
                        .EVENT_DATA_SHELLAPP_PORTAL_NOTIFICATION_VALUE
                            .getKeyName(),"n/a");
                    // Only this message updates the logged portal version. Every notification,
                    // whatever its message, then gets the reply below and hides the images.
                    if(message.equals("ifapi.portal.version")){
                        Log.i(getTag(loadingView), "Recieved : "+message+"value: "+value);
                        Log.setPortalVersion(value);
                    }
                    // The reply carries the URL stored by the last PORTAL_LOADING_COMPLETE, or
                    // null if none has arrived.
                    Bundle returnBundle = new Bundle();
                    returnBundle.putString(InFlightIntentExtras
                        .EVENT_DATA_SHELLAPP_PORTAL_URL.getKeyName(),
                            getPortalUrl(loadingView));
                    ShellAppEventSender.sendEvent(ShellAppV1Events.PORTAL_LOADING_COMPLETE.name(),
                            returnBundle, loadingView.getContext());

                    // Hides all three images and resets both flags, whatever waitForPortalAck
                    // holds.
                    setLoadingActive(loadingView,false);
                    setErrorShown(loadingView,false);
                    getLoadingImage(loadingView).setVisibility(GONE);
                    getSpinnerImage(loadingView).setVisibility(GONE);
                    getErrorImage(loadingView).setVisibility(GONE);
                }
            }
        };
    }

    /**
     * Same setup as the one-argument constructor, used for inflation from XML; attrs reach only
     * the RelativeLayout superclass.
     */
    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        LoadingView loadingView = this;
        // Event handling is identical to the receiver in the one-argument constructor.
        portalReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                String rcvdEvent = intent.getStringExtra(InFlightIntentExtras.EVENT_NAME.getKeyName());
                Log.i(getTag(loadingView),"Portal recieved.."+rcvdEvent+" isSplashHidden "+isLoadingActive(loadingView));
                if(rcvdEvent.equals(ShellAppV1Events.PORTAL_LOADING_COMPLETE.toString())){

                    portalUrl = intent.getStringExtra(InFlightIntentExtras.EVENT_DATA_SHELLAPP_PORTAL_URL.getKeyName());
                    if(!isWaitForPortalAck(loadingView)) {
                        setLoadingActive(loadingView, false);
                        getLoadingImage(loadingView).setVisibility(GONE);
                        getSpinnerImage(loadingView).setVisibility(GONE);
                        getErrorImage(loadingView).setVisibility(GONE);
                    }
                }else if(rcvdEvent.equals(ShellAppV1Events.PORTAL_LOADING_STARTED.toString())){
                    setErrorShown(loadingView,false);
                    setLoadingActive(loadingView,true);
                    getErrorImage(loadingView).setVisibility(GONE);
                    if (getLoadingResId(loadingView) != 0) {
                        getLoadingImage(loadingView).setVisibility(VISIBLE);
                        getLoadingImage(loadingView).setImageResource(getLoadingResId(loadingView));
                    } else {
                        getLoadingImage(loadingView).setVisibility(GONE);
                    }
                    if (getSpinnerResId(loadingView) != 0) {
                        getSpinnerImage(loadingView).setImageResource(getSpinnerResId(loadingView));
                        getSpinnerImage(loadingView).setVisibility(VISIBLE);
                    } else {
                        getSpinnerImage(loadingView).setVisibility(GONE);
                    }
                }else if(rcvdEvent.equals(ShellAppV1Events.PORTAL_LOADING_ERROR.toString())){
                    setErrorShown(loadingView,true);
                    setLoadingActive(loadingView,true);
                    if (getErrorResId(loadingView) != 0) {
                        getErrorImage(loadingView).setVisibility(VISIBLE);
                        getErrorImage(loadingView).setImageResource(getErrorResId(loadingView));
                    }
                    getLoadingImage(loadingView).setVisibility(GONE);
                    getSpinnerImage(loadingView).setVisibility(GONE);
                }else if(rcvdEvent.equals(ShellAppV1Events.PORTAL_NOTIFICATION.toString())) {
                    Log.i(getTag(loadingView), "Portal notification recieved..");
                    Bundle portalNotification = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName());
                    String message = portalNotification.getString(InFlightIntentExtras
                        .EVENT_DATA_SHELLAPP_PORTAL_NOTIFICATION_MESSAGE
                            .getKeyName(),"n/a");
                    String value   = portalNotification.getString(InFlightIntentExtras
                        .EVENT_DATA_SHELLAPP_PORTAL_NOTIFICATION_VALUE
                            .getKeyName(),"n/a");
                    if(message.equals("ifapi.portal.version")){
                        Log.i(getTag(loadingView), "Recieved : "+message+"value: "+value);
                        Log.setPortalVersion(value);
                    }
                    Bundle returnBundle = new Bundle();
                    returnBundle.putString(InFlightIntentExtras
                        .EVENT_DATA_SHELLAPP_PORTAL_URL.getKeyName(),
                            getPortalUrl(loadingView));
                    ShellAppEventSender.sendEvent(ShellAppV1Events.PORTAL_LOADING_COMPLETE.name(),
                            returnBundle, loadingView.getContext());

                    setLoadingActive(loadingView,false);
                    setErrorShown(loadingView,false);
                    getLoadingImage(loadingView).setVisibility(GONE);
                    getSpinnerImage(loadingView).setVisibility(GONE);
                    getErrorImage(loadingView).setVisibility(GONE);
                }
            }
        };
    }

    /**
     * Same setup again, with the default style attribute passed to the superclass.
     */
    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        LoadingView loadingView = this;
        // Same event handling as the other two constructors, so a change to one receiver has to be
        // copied to all three.
        portalReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                String rcvdEvent = intent.getStringExtra(InFlightIntentExtras.EVENT_NAME.getKeyName());
                Log.i(getTag(loadingView),"Portal recieved.."+rcvdEvent+" isSplashHidden " + isLoadingActive(loadingView));
                if(rcvdEvent.equals(ShellAppV1Events.PORTAL_LOADING_COMPLETE.toString())){

                    portalUrl = intent.getStringExtra(InFlightIntentExtras.EVENT_DATA_SHELLAPP_PORTAL_URL.getKeyName());
                    if(!isWaitForPortalAck(loadingView)) {
                        setLoadingActive(loadingView, false);
                        getLoadingImage(loadingView).setVisibility(GONE);
                        getSpinnerImage(loadingView).setVisibility(GONE);
                        getErrorImage(loadingView).setVisibility(GONE);
                    }
                }else if(rcvdEvent.equals(ShellAppV1Events.PORTAL_LOADING_STARTED.toString())){
                    setErrorShown(loadingView,false);
                    setLoadingActive(loadingView,true);
                    getErrorImage(loadingView).setVisibility(GONE);
                    if (getLoadingResId(loadingView) != 0) {
                        getLoadingImage(loadingView).setVisibility(VISIBLE);
                        getLoadingImage(loadingView).setImageResource(getLoadingResId(loadingView));
                    } else {
                        getLoadingImage(loadingView).setVisibility(GONE);
                    }
                    if (getSpinnerResId(loadingView) != 0) {
                        getSpinnerImage(loadingView).setImageResource(getSpinnerResId(loadingView));
                        getSpinnerImage(loadingView).setVisibility(VISIBLE);
                    } else {
                        getSpinnerImage(loadingView).setVisibility(GONE);
                    }
                }else if(rcvdEvent.equals(ShellAppV1Events.PORTAL_LOADING_ERROR.toString())){
                    setErrorShown(loadingView,true);
                    setLoadingActive(loadingView,true);
                    if (getErrorResId(loadingView) != 0) {
                        getErrorImage(loadingView).setVisibility(VISIBLE);
                        getErrorImage(loadingView).setImageResource(getErrorResId(loadingView));
                    }
                    getLoadingImage(loadingView).setVisibility(GONE);
                    getSpinnerImage(loadingView).setVisibility(GONE);
                }else if(rcvdEvent.equals(ShellAppV1Events.PORTAL_NOTIFICATION.toString())) {
                    Log.i(getTag(loadingView), "Portal notification recieved..");
                    Bundle portalNotification = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName());
                    String message = portalNotification.getString(InFlightIntentExtras
                        .EVENT_DATA_SHELLAPP_PORTAL_NOTIFICATION_MESSAGE
                            .getKeyName(),"n/a");
                    String value   = portalNotification.getString(InFlightIntentExtras
                        .EVENT_DATA_SHELLAPP_PORTAL_NOTIFICATION_VALUE
                            .getKeyName(),"n/a");
                    if(message.equals("ifapi.portal.version")){
                        Log.i(getTag(loadingView), "Recieved : "+message+"value: "+value);
                        Log.setPortalVersion(value);
                    }
                    Bundle returnBundle = new Bundle();
                    returnBundle.putString(InFlightIntentExtras
                        .EVENT_DATA_SHELLAPP_PORTAL_URL.getKeyName(),
                            getPortalUrl(loadingView));
                    ShellAppEventSender.sendEvent(ShellAppV1Events.PORTAL_LOADING_COMPLETE.name(),
                            returnBundle, loadingView.getContext());

                    setLoadingActive(loadingView,false);
                    setErrorShown(loadingView,false);
                    getLoadingImage(loadingView).setVisibility(GONE);
                    getSpinnerImage(loadingView).setVisibility(GONE);
                    getErrorImage(loadingView).setVisibility(GONE);
                }
            }
        };
    }

    /**
     * Builds the three full-size ImageViews and hides the whole overlay until a setter supplies a
     * non-zero id. When called from a constructor both ids are still 0, so the images start with
     * no drawable. Any exception is logged and swallowed, which can leave the image fields created
     * after the failure null.
     */
    public final void initViews() {
        try{
            // One params object fills the parent for all three images, and FIT_XY stretches each
            // drawable to that full size.
            RelativeLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

            loadingImage= new ImageView(context);
            loadingImage.setScaleType(ImageView.ScaleType.FIT_XY);
            if (loadingResId != 0) {
                loadingImage.setImageResource(loadingResId);
                loadingImage.setVisibility(VISIBLE);
            }
            loadingImage.setLayoutParams(params);

            spinnerImage = new ImageView(context);
            spinnerImage.setScaleType(ImageView.ScaleType.FIT_XY);
            if(spinnerResId != 0) {
                spinnerImage.setVisibility(VISIBLE);
                spinnerImage.setImageResource(spinnerResId);
            }
            spinnerImage.setLayoutParams(params);

            errorImage = new ImageView(context);
            errorImage.setScaleType(ImageView.ScaleType.FIT_XY);
            errorImage.setVisibility(GONE);
            errorImage.setLayoutParams(params);

            // Children without layout rules overlap, and a later child draws on top, so the error
            // image covers the loading image, which covers the spinner.
            addView(spinnerImage);
            addView(loadingImage);
            addView(errorImage);
            // The overlay stays hidden until one of the id setters makes it visible, because the
            // receiver only changes the children's visibility, never this view's.
            this.setVisibility(GONE);
        }catch(Exception e){
            Log.e(TAG,"Error while initializing LoadingView. "+e.getMessage());
        }
    }

    //Listens for shell app portal events; registered on attach, unregistered on detach and in clearViews().
    private BroadcastReceiver portalReceiver;

    /**
     * Registers for ACTION_SHELLAPP_EVENT broadcasts for as long as the view is attached, paired
     * with the unregister in onDetachedFromWindow().
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(portalReceiver!=null) {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(
                portalReceiver,
                new IntentFilter(InFlightIntentActions.ACTION_SHELLAPP_EVENT.getIntentAction()));
        }
    }

    /**
     * Stops event handling once detached, so broadcasts no longer change a view that is off
     * screen.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(portalReceiver!=null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(portalReceiver);
        }
    }

    /**
     * Unregisters the receiver, detaches the three images and drops them. After this the id
     * setters and the receiver dereference null image fields, so they must not run unless
     * initViews() has built the images again.
     */
    public final void clearViews(){
        try {
            if(portalReceiver!=null) {
                LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(
                        portalReceiver);
            }
            // Each image is removed from whatever parent holds it, which is this view when
            // initViews() succeeded.
            if (loadingImage != null && loadingImage.getParent() != null) {
                ((ViewGroup)loadingImage.getParent()).removeView(loadingImage);
            }
            if (errorImage != null && errorImage.getParent() != null) {
                ((ViewGroup)errorImage.getParent()).removeView(errorImage);
            }
            if (spinnerImage != null && spinnerImage.getParent() != null) {
                ((ViewGroup)spinnerImage.getParent()).removeView(spinnerImage);
            }
            loadingImage = null;
            errorImage = null;
            spinnerImage = null;
        }catch(Exception e ){
            Log.e(TAG,"Error while clearing LoadingView. "+e.getMessage());
        }
    }

    /**
     * @param loadingResId : resource id of loading image to be used for this page
     * */
    public final void setLoadingResId(int loadingResId) {

        // Logs the id as the message under a fixed tag string.
        Log.i("setLoadingResId: ",String.valueOf(loadingResId));

        // An id of 0 is ignored: the stored id, the image visibilities and the overlay stay as
        // they were.
        if (loadingResId == 0) {
            return;
        }
        // A non-zero id makes the whole overlay visible even when no load is in progress.
        this.setVisibility(VISIBLE);
        this.loadingResId = loadingResId;
        // The error image is hidden first and shown again below only when the load ended in an
        // error.
        errorImage.setVisibility(View.GONE);
        // Outside a load only the id is kept, and the next PORTAL_LOADING_STARTED applies it.
        // During a load the choice follows errorShown; for example, loadingActive true and
        // errorShown true leaves the loading image GONE and the error image VISIBLE.
        if (loadingActive) {
            loadingImage.setImageResource(loadingResId);
            loadingImage.setScaleType(ImageView.ScaleType.FIT_XY);
            if (!errorShown) {
                loadingImage.setVisibility(View.VISIBLE);
                errorImage.setVisibility(View.GONE);
            } else {
                loadingImage.setVisibility(View.GONE);
                errorImage.setVisibility(View.VISIBLE);
            }
        } else {
            loadingImage.setVisibility(View.GONE);
        }
    }

    /**
     * Applied only when error is shown..
     * @param errorResId error image resource id
     * */
    public final void setErrorResId(int errorResId) {
        // Logs the id as the message under a fixed tag string, as setLoadingResId does.
        Log.i("setErrorResId: ",String.valueOf(errorResId));
        if (errorResId == 0) {
            return;
        }
        this.setVisibility(VISIBLE);
        // Outside a load only the id is stored here; the drawable is then assigned when a
        // PORTAL_LOADING_ERROR event arrives.
        this.errorResId = errorResId;
        errorImage.setVisibility(View.GONE);
        // During a load with no error, the loading image and spinner are both made visible whether
        // or not their ids were set.
        if (loadingActive) {
            errorImage.setScaleType(ImageView.ScaleType.FIT_XY);
            errorImage.setImageResource(errorResId);
            // With an error showing, the error image replaces both the loading image and the
            // spinner.
            if (errorShown) {
                errorImage.setVisibility(View.VISIBLE);
                loadingImage.setVisibility(View.GONE);
                spinnerImage.setVisibility(View.GONE);
            } else {
                errorImage.setVisibility(View.GONE);
                loadingImage.setVisibility(View.VISIBLE);
                spinnerImage.setVisibility(View.VISIBLE);
            }
        } else {
            errorImage.setVisibility(View.GONE);
        }
    }

    /**
     * @param splashSpinnerResId loading indicator image
     * */
    public final void setSplashSpinnerResId(int splashSpinnerResId) {
        // Unlike the other two setters this one writes no log line, but it ignores 0 the same way.
        if (splashSpinnerResId == 0) {
            return;
        }
        // A non-zero id makes the whole overlay visible, as the other id setters do.
        this.setVisibility(VISIBLE);
        this.spinnerResId = splashSpinnerResId;
        errorImage.setVisibility(View.GONE);
        // While an error is showing, the spinner drawable is not assigned here; the next
        // PORTAL_LOADING_STARTED sets it from spinnerResId.
        if (loadingActive) {
            spinnerImage.setScaleType(ImageView.ScaleType.FIT_XY);
            if (!errorShown) {
                errorImage.setVisibility(View.GONE);
                spinnerImage.setImageResource(spinnerResId);
                spinnerImage.setVisibility(View.VISIBLE);
            } else {
                errorImage.setVisibility(View.VISIBLE);
                spinnerImage.setVisibility(View.GONE);
            }
        } else {
            // Outside a load the spinner stays hidden until a PORTAL_LOADING_STARTED shows it with
            // the stored id.
            spinnerImage.setVisibility(View.GONE);
        }
    }

    /**
     * Takes effect from the next PORTAL_LOADING_COMPLETE on and does not change images already
     * shown or hidden.
     */
    public final void setWaitForPortalACK(boolean enableWaitForPortalACK) {
        waitForPortalAck = enableWaitForPortalACK;
    }

}
