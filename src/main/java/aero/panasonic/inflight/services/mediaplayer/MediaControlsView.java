/*
 * Hosts a skin's media player controls in a FrameLayout and keeps them in step with a
 * MediaPlayerV1 and with SystemV1 PA events. The three-argument constructor builds the widgets,
 * wires their clicks to player calls, asks the SkinManager for the skin's root view and posts its
 * attachment to the main thread. Player and system events arrive as local broadcasts in
 * MediaEventReceiver, filtered by service instance id, and update shared state such as
 * currentTime, duration, seeking, seekRange and mediaMetaData. Visibility goes through show and
 * hide, which post to a main-looper handler, while PlayerHandler runs a repeating SHOW_PROGRESS
 * refresh and a delayed FADE_OUT. registerReceivers relies on the contexts and volume observer the
 * constructor sets up, and unregister undoes it.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightIntentActions;
import aero.panasonic.inflight.services.InFlightIntentExtras;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.streamingutils.ImageFactory;
import aero.panasonic.inflight.services.systemevents.SystemV1;
import aero.panasonic.inflight.services.systemevents.SystemV1Events;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.SortedMediaMetaData;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * Implements IInFlightCallback so that SystemV1.initService can hand back the SystemV1 instance
 * through onInitServiceComplete.
 */
class MediaControlsView extends FrameLayout implements IInFlightCallback {

    private static final String TAG = MediaControlsView.class.getSimpleName();
    public static String getLogTag(){ return TAG; }
    private static final Pattern langCodePattern = Pattern.compile("\\([a-z,A-Z]{3}_\\p{Print}*\\)");
    /**
     * Host activity of the player, taken from the skin manager's player; passed to
     * SystemV1.initService and to every PopupRadioGroup this view creates.
     */
    private Context activityContext;
    /**
     * Main-looper handler that widget changes are posted to, so they run on the main thread
     * whatever thread asks for them; initialize creates it only if it is still null.
     */
    private Handler uiHandler;
    /**
     * PlayerHandler that drives the SHOW_PROGRESS refresh loop and the delayed FADE_OUT;
     * unregister clears its queue.
     */
    private Handler playerHandler;
    /**
     * Created and registered once by registerReceivers; unregister sets it back to null so a later
     * registerReceivers builds a fresh receiver.
     */
    private BroadcastReceiver mediaEventReceiver = null;
    /**
     * Set to this in initialize; the skin root view is added to it, and the popup methods open
     * only while it is non-null.
     */
    private ViewGroup selfView;
    /**
     * Autohide delay: milliseconds after setAutohideDelay scales seconds by 1000, the raw value
     * after setWidgetAutohideDelay, and -1 until either runs. show treats any value not above zero
     * as show forever.
     */
    private int defaultHideDelay = -1; 
    /**
     * Fade delay in milliseconds from setOverlayTimeout; read only when the skin view is attached,
     * where a positive value (or a positive hide delay) makes that first show use defaultHideDelay
     * instead of 0.
     */
    private int defaultFadeDelay = -1; 
    /**
     * Obtained in registerReceivers; unregister uses it to remove volumeObserver.
     */
    private ContentResolver contentResolver;
    private MediaPlayerV1 mediaPlayer;
    private SystemV1 systemV1;
    /**
     * Last PA state from a SystemV1 PA event; state 1 keeps the controls shown with no timeout in
     * both the PA and FULL_SCREEN_CHANGE branches.
     */
    private int paState;
    /**
     * Content observer on system settings, built with this view; its maximum and current volume
     * set up volumeSeekBar. unregister sets it to null after unregistering it.
     */
    private VolumeObserver volumeObserver;
    /**
     * True while a seek is in progress: set by SEEKING events and by the seek bar listener through
     * setDragging, cleared by SEEK_COMPLETE and TIME_UPDATE. While true, updateProgress keeps the
     * bar's own position and updateAll makes the bar INVISIBLE.
     */
    private boolean seeking;
    /**
     * When true, updateProgress returns at once and the SHOW_PROGRESS loop stops rescheduling; a
     * SEEKING event sets it back to false.
     */
    private boolean ignoreTimeUpdates;
    /**
     * Whether the player was in full-screen display state at the last FULL_SCREEN_CHANGE;
     * updateAll uses it to pick which of infoToggleButton and exitFullScreenButton is visible, and
     * popups receive it for placement.
     */
    private boolean fullScreen;
    private SoundIndicatorView soundIndicatorView;
    private SeekBar progressSeekBar;
    private SeekBar volumeSeekBar;
    private TextView currentTimeText;
    private TextView remainingTimeText;
    private TextView elapsedTimeText;
    /**
     * Whether the controls currently count as shown. showAutohide and showForever set it, hide and
     * FADE_OUT clear it, and the touch listeners toggle it; while false, updateProgress skips and
     * the SHOW_PROGRESS loop stops.
     */
    private boolean initialized;
    /**
     * A false value keeps the matching button disabled whenever applyButtonEnabledState runs,
     * overriding setEnabled(true).
     */
    private boolean secondButtonEnabled = true;
    private boolean backButtonEnabled = true;
    private boolean thirdButtonEnabled = true;
    /**
     * Seek range from the last SEEK_RANGE_CHANGE event; -1 means none yet, and seeking and ad
     * skipping are allowed only once currentTime is past it.
     */
    private long seekRange = -1L;

    /**
     * Period in milliseconds between SHOW_PROGRESS refreshes.
     */
    private static final long RESEND_DELAY = 1000L;
    /**
     * Last non-negative timeout given to showAutohide; FULL_SCREEN_CHANGE reuses it when PA is not
     * active. It starts at 0, which makes show keep the controls up forever.
     */
    private int autohideTimeout;
    private static boolean volumeAdjusting;

    /**
     * Skin view built by SkinManager.getSkinView. While it is null, show does nothing, hide only
     * dismisses popups, and most of updateAll's posted work is skipped; unregister sets it to
     * null.
     */
    private View rootView;
    private Context appContext;
    private ImageFactory imageFactory;
    private View autohideView;
    private View playOverlay;
    /**
     * Overlay supplied by the skin through setPAOverlayView; postProgressUpdate shows or hides it
     * on PA events.
     */
    private View paOverlay;
    private View bufferingOverlay;
    private ImageButton firstButton;
    private ImageButton secondButton;
    private ImageButton prevButton;
    private ImageButton nextButton;
    private ImageButton thirdButton;
    private ImageButton stopButton;
    private ImageButton backButton;
    private ImageButton infoToggleButton;
    private ImageButton exitFullScreenButton;
    private ImageButton soundtrackButton;
    private ImageButton subtitleButton;
    private ImageButton soundtrackSubtitleButton;
    private ToggleButton closedCaptionToggle;
    /**
     * Extra play toggle that updateHiddenButtonVisibility keeps VISIBLE while the player is paused
     * and GONE while it plays.
     */
    private ImageButton hiddenButton;
    /**
     * Busy indicator: shown on WAITING and during advertisements, hidden on CAN_PLAY and when
     * updateAll finds no advertisement.
     */
    private ImageView indicatorImage;
    /**
     * The constructor builds either the two separate popups or the combined one; the show*Popup
     * methods create a missing popup on first use.
     */
    private PopupRadioGroup subtitlePopup;
    private PopupRadioGroup soundtrackPopup;
    private PopupRadioGroup soundtrackSubtitlePopup;
    /**
     * Ad-skip area whose click calls skipAd. updateInnerLayout shows it while isSkippingAdAllowed
     * holds; LOAD_START, ENDED and CAN_SEEK for normal content hide it.
     */
    private ViewGroup innerLayout;
    /**
     * Track metadata from the last LOADED_META_DATA event; while it is null the subtitle,
     * soundtrack and caption update methods leave their widgets untouched.
     */
    private SortedMediaMetaData mediaMetaData;
    /**
     * Shared buffer and Formatter for formatTime's fallback path; formatTime clears the buffer
     * first so results never accumulate.
     */
    private StringBuilder formatBuilder;
    private Formatter formatter;
    private ImageView soundtrackArrowIcon;
    private ImageView subtitleArrowIcon;
    private ImageView soundtrackSubtitleArrowIcon;
    /**
     * Playlist size and current index from PLAYLIST_CHANGE or PLAYLIST_INDEX_CHANGE; both -1 until
     * then, which leaves next and previous disabled.
     */
    private int playlistSize = -1;
    private int playlistIndex = -1;
    /**
     * Supplies the skin's root view through getSkinView; set in initialize.
     */
    private SkinManager skinManager;
    /**
     * Skin-supplied maps handed unchanged to PopupRadioGroup.addRadioItems together with the
     * metadata track lists each time a popup opens.
     */
    private HashMap<String, String> subtitleList;
    private HashMap<String, String> soundtrackList;
    /**
     * True when the last show used a positive timeout or a delay was set through setAutohideDelay
     * or setOverlayTimeout. It decides whether a tap on this view shows forever or toggles between
     * hide and a timed show.
     */
    private boolean explicitTimeout;
    /**
     * Guards against registering mediaEventReceiver twice; unregister resets it.
     */
    private boolean receiverRegistered = false;
    /**
     * Latest playback position from TIME_UPDATE extras; isSeekingAllowed compares it with
     * seekRange.
     */
    private long currentTime;
    /**
     * Latest duration, refreshed by DURATION_CHANGE and by each updateProgress call; used as the
     * seek bar maximum.
     */
    private long duration;
    private boolean buffering;
    private boolean mediaControlsVisible;
    /**
     * Chooses one combined audio-and-subtitle button and popup instead of two separate ones. It is
     * still false when the constructor sets up the popups, so the separate ones are built there
     * and the combined popup is created on first use.
     */
    private boolean combinedSoundtrackSubtitle;
    /**
     * Service instance id; MediaEventReceiver ignores broadcasts whose SERVICE_INSTANCE_ID
     * differs, compared case-insensitively.
     */
    private String serviceId;

    /**
     * Labels from the skin; an empty title makes popup creation fall back to a built-in English
     * title.
     */
    private String subtitleListTitle = "";
    private String soundtrackListTitle = "";
    private String subtitleOffLabel = "off";
    private String closedCaptionLabel = "";
    private String subtitleSoundtrackListTitle = "";

    /**
     * Time formats written with upper-case skin letters and converted by toTimeFormat when used;
     * empty selects HH:MM:SS.
     */
    private String currentTimeFormat = "";
    private String remainingTimeFormat = "";
    private String durationFormat = "";

    public MediaControlsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MediaControlsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * When the skin manager has no player this returns straight after the chained constructor,
     * leaving every widget, context and handler null.
     */
    public MediaControlsView(Context context, SkinManager customSkinManager, String serviceId) {
        this(context, null);

        if(customSkinManager.getPlayer()==null) {
            return;
        }

        Log.v(TAG, "NativeSkinView()");

        // The host activity must be set before initialize, which passes it to
        // SystemV1.initService.
        activityContext = customSkinManager.getPlayer().mSelf;
        appContext = context.getApplicationContext();
        imageFactory = new ImageFactory(context);

        // initialize creates uiHandler, which the posts later in this constructor depend on.
        initialize(customSkinManager, serviceId );

        Log.v(TAG, "InItialize in Custom mwidgets: ");

        // First and second buttons form a play/pause pair: updateFirstButtonVisibility shows the
        // first while paused and the second while playing, and both toggle playback and restart
        // the autohide.
        firstButton = new ImageButton(appContext);
        firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlayback();
                show(defaultHideDelay);
            }
        });

        secondButton = new ImageButton(appContext);
        secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlayback();
                show(defaultHideDelay);
            }
        });

        // A failure in playlistPlayPrevious is logged, and updateAll still refreshes the controls
        // afterwards.
        prevButton = new ImageButton(appContext);
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if(mediaPlayer!=null) {
                        mediaPlayer.playlistPlayPrevious();
                    }
                } catch (Exception e) {
                    Log.exception(e);
                }
                updateAll();
            }
        });

        // Here updateAll sits inside the try, so an exception from playlistPlayNext also skips the
        // refresh and is logged without its details.
        nextButton = new ImageButton(appContext);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if(mediaPlayer!=null) {
                        mediaPlayer.playlistPlayNext();
                    }
                    updateAll();
                } catch (Exception e) {
                    Log.e(TAG, "Play exception");
                }
            }
        });

        // Enter and exit full-screen buttons: exactly one is visible, swapped on click here and
        // reset from fullScreen by updateAll.
        infoToggleButton = new ImageButton(appContext);
        infoToggleButton.setVisibility(View.VISIBLE);
        infoToggleButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mediaPlayer == null) {
                    return;
                }
                mediaPlayer.requestFullScreen();
                infoToggleButton.setVisibility(View.GONE);
                exitFullScreenButton.setVisibility(View.VISIBLE);
            }
        });

        exitFullScreenButton = new ImageButton(appContext);
        exitFullScreenButton.setVisibility(View.GONE);
        exitFullScreenButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mediaPlayer == null) {
                    return;
                }

                mediaPlayer.cancelFullScreen();
                infoToggleButton.setVisibility(View.VISIBLE);
                exitFullScreenButton.setVisibility(View.GONE);
            }
        });

        // Tapping the ad-skip area asks the player to skip, then restarts the autohide.
        innerLayout = new ConstraintLayout(appContext);
        innerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipAd();
                show(defaultHideDelay);
            }
        });
        // Hidden until an advertisement makes skipping possible.
        innerLayout.setVisibility(View.GONE);

        new ImageButton(appContext);
        hiddenButton = new ImageButton(appContext);

        hiddenButton.setVisibility(View.GONE);
        hiddenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlayback();
            }
        });

        // Busy indicator starts hidden; WAITING events and advertisements reveal it.
        indicatorImage = new ImageView(appContext);
        indicatorImage.setVisibility(View.GONE);

        new ImageButton(appContext);

        // new Handler() binds to the looper of the thread running this constructor.
        volumeObserver = new VolumeObserver(appContext, new Handler(), this);
        soundIndicatorView = new SoundIndicatorView(appContext, volumeObserver);

        progressSeekBar = new SeekBar(appContext);
        progressSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this));

        volumeSeekBar = new SeekBar(appContext);
        // The bar's maximum is the observer's maximum volume, so progress values and volume levels
        // share one scale.
        volumeSeekBar.setMax((int)volumeObserver.getMaxVolume());
        // The starting volume is applied on the main thread.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                volumeSeekBar.setProgress(volumeObserver.getVolume());
            }
        });
        // Volume bar changes go to ProgressListener, which reaches back into this view through the
        // static accessors below.
        volumeSeekBar.setOnSeekBarChangeListener(new ProgressListener(this));

        stopButton = new ImageButton(appContext);
        stopButton.setVisibility(View.VISIBLE);
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayback();
                show(defaultHideDelay);
            }
        });

        // Track buttons start INVISIBLE; the update*Button methods reveal them once metadata
        // offers a choice. Opening a popup calls show(-1), which keeps the controls up with no
        // autohide while the popup is open.
        subtitleButton = new ImageButton(appContext);
        subtitleButton.setVisibility(View.INVISIBLE);
        subtitleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSubtitlePopup();
                show(-1);
            }
        });


        soundtrackButton = new ImageButton(appContext);
        soundtrackButton.setVisibility(View.INVISIBLE);
        soundtrackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSoundtrackPopup();
                show(-1);
            }
        });

        soundtrackSubtitleButton = new ImageButton(appContext);
        soundtrackSubtitleButton.setVisibility(View.INVISIBLE);
        soundtrackSubtitleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showSoundtrackSubtitlePopup();
                show(-1);
            }
        });

        // All three toggle texts are cleared so no ON/OFF text is drawn on it.
        closedCaptionToggle = new ToggleButton(appContext);
        closedCaptionToggle.setText(null);
        closedCaptionToggle.setTextOff(null);
        closedCaptionToggle.setTextOn(null);
        closedCaptionToggle.setVisibility(View.GONE);

        // The click toggles captions through the player and restarts the autohide.
        closedCaptionToggle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.v(TAG, "checked ="
                        + closedCaptionToggle.isChecked());
                toggleClosedCaption();
                show(defaultHideDelay);
            }
        });

        // elapsedTimeText receives the total duration, currentTimeText the position and
        // remainingTimeText their difference, all from updateProgress.
        elapsedTimeText = new TextView(appContext);
        currentTimeText = new TextView(appContext);
        remainingTimeText = new TextView(appContext);

        // The Formatter writes into formatBuilder in the default locale; formatTime uses it only
        // when date formatting fails.
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());

        // Each popup gets its own arrow icon view, loaded from the same image asset.
        subtitleArrowIcon = new ImageView(appContext);
        soundtrackArrowIcon = new ImageView(appContext);
        soundtrackSubtitleArrowIcon = new ImageView(appContext);

        imageFactory.loadBitmap("ic_media_arrow_down.png", subtitleArrowIcon, Integer.MAX_VALUE, true);
        imageFactory.loadBitmap("ic_media_arrow_down.png", soundtrackArrowIcon, Integer.MAX_VALUE, true);
        imageFactory.loadBitmap("ic_media_arrow_down.png", soundtrackSubtitleArrowIcon, Integer.MAX_VALUE, true);

        // combinedSoundtrackSubtitle is always false at this point, so this branch builds the
        // separate subtitle and soundtrack popups.
        if(!combinedSoundtrackSubtitle) {
            subtitlePopup = new PopupRadioGroup(appContext, activityContext,
                    subtitleListTitle.isEmpty() ? "Subtitles" : subtitleListTitle, subtitleArrowIcon);
            // Dismissing a popup restarts the autohide that show(-1) cancelled when the popup
            // opened.
            subtitlePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    show(defaultHideDelay);
                }
            });

            soundtrackPopup = new PopupRadioGroup(appContext, activityContext,
                    soundtrackListTitle.isEmpty() ? "Soundtracks" : soundtrackListTitle, soundtrackArrowIcon);
            soundtrackPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    show(defaultHideDelay);
                }
            });
        } else {
            soundtrackSubtitlePopup = new PopupRadioGroup(appContext,
                    activityContext, subtitleSoundtrackListTitle.isEmpty() ? "Audio & Subtitles" : subtitleSoundtrackListTitle, soundtrackSubtitleArrowIcon);
            soundtrackSubtitlePopup.setOnDismissListener(() -> {
                Log.v(TAG, "onDismiss: ");
                show(defaultHideDelay);
            });
        }

        // The skin view tree is built now because the touch listener setup below needs it straight
        // away, while attaching it to this view is posted.
        rootView = skinManager.getSkinView(appContext, this);

        Log.v(TAG, "createNativeWidgetsView called: " + rootView);

        // Attachment runs on the main thread. A root that already has a parent is removed first
        // because a View can have only one parent; it is then added full size with bottom gravity,
        // and shown with the hide delay when a hide or fade delay is positive, or forever
        // otherwise.
        uiHandler.post(new Runnable() {
            @Override

            public void run() {
                Log.v(TAG, "addAnchorView() : run()");
                FrameLayout.LayoutParams layoutParams =
                        new FrameLayout.LayoutParams(FrameLayout.LayoutParams
                                .MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.BOTTOM;

                if (rootView != null) {
                    if (rootView.getParent() != null) {
                        Log.v(TAG, "addAnchorView called. Removing mRoot from parent: ");
                        View parent = (View) rootView.getParent();
                        ((ViewGroup) parent).removeView(rootView);
                    }
                    if (selfView != null) {
                        Log.v(TAG, "addAnchorView called. Adding mRoot to parent: ");
                        selfView.addView(rootView, layoutParams);
                    }
                    if (defaultHideDelay > 0 || defaultFadeDelay > 0) {
                        show(defaultHideDelay);
                    } else {
                        show(0);
                    }
                } else {
                    Log.d(TAG, "addAnchorView called. mRoot is null");
                }
            }
        });
        // Touches on the skin's first child are hit-tested against its drawn pixels. A pixel value
        // of 0 is fully transparent, so such a touch, or one outside the snapshot, returns false
        // and passes to views below; an opaque pixel cancels a pending fade, marks the controls
        // shown and restarts the autohide.
        View root = rootView;
        if (root instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) root;
            if (viewGroup.getChildAt(0) != null) {
                viewGroup.getChildAt(0).setOnTouchListener(new OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        int x = (int)event.getX();
                        int y = (int)event.getY();

                        Bitmap bmp = null;
                        // The drawing cache is copied because disabling the cache right after
                        // releases it.
                        v.setDrawingCacheEnabled(true);
                        Bitmap viewCache = v.getDrawingCache();

                        if(viewCache!=null) {
                            bmp  = Bitmap.createBitmap(viewCache);
                        }
                        v.setDrawingCacheEnabled(false);

                        if(bmp != null) {
                            if(x >= 0 && x < bmp.getWidth() && y >= 0 && y < bmp.getHeight()) {
                                int pixel = bmp.getPixel(x, y);

                                if(pixel==0) {
                                    return false;
                                }
                            } else {
                                return false;
                            }
                        } else {
                            return false;
                        }

                        if(playerHandler!=null) {
                            playerHandler.removeMessages(PlayerHandler.FADE_OUT);
                        }
                        initialized = true;
                        show(defaultHideDelay);

                        return true;
                    }
                });
            }
        }
        // systemV1 is assigned only in onInitServiceComplete, so this subscription happens here
        // only if that callback already ran during initialize.
        if (systemV1 != null) {
            Log.v(TAG, "Subscribing SystemV1. ");
            ArrayList<SystemV1Events> systemv1Events = new ArrayList<SystemV1Events>();
            systemv1Events.add(SystemV1Events.DECOMPRESSION);
            systemv1Events.add(SystemV1Events.PA);
            systemV1.subscribe(systemv1Events);
        }
    }

    /**
     * Stores the skin manager and service id, sets up the handlers and the touch listener.
     */
    public final void initialize(final SkinManager customSkinManager, String serviceId) {
        this.skinManager = customSkinManager;
        this.serviceId = serviceId;

        // The skin root is added to this view once the constructor's posted attachment runs.
        selfView = this;
        // An existing uiHandler is kept, while each call creates a new PlayerHandler.
        if(uiHandler==null) {
            uiHandler = new Handler(Looper.getMainLooper());
        }

        // PlayerHandler is built without a Looper, so it runs on the calling thread's looper and
        // posts its widget work to uiHandler.
        playerHandler = new PlayerHandler(this, uiHandler);

        new InFlight();


        // Without a host activity SystemV1 is never requested, so PA and decompression events are
        // never subscribed.
        if(activityContext!=null) {
            SystemV1.initService(activityContext, this.serviceId, this, null);
        } else {
            Log.e(TAG, "Activity has been destroyed ");
        }
        Log.v(TAG, "Before setting touch listener in Custom Widgets: " + touchListener);

        // Taps on this view's own area go through touchListener below.
        setOnTouchListener(touchListener);

        Log.v(TAG, "mAnchor in custom widgets contructor: " + selfView);
        Log.v(TAG, "mUpdateWidgetHandler in custom widgets constructor: " + uiHandler);
    }

    /**
     * Reacts only to ACTION_DOWN but consumes every event. Without an explicit timeout each tap
     * shows the controls forever; with one, taps alternate between hide and a timed show, using
     * initialized as the current state.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if(event.getAction() == MotionEvent.ACTION_DOWN) {
                Log.v(TAG, "onTouch: setControlWidgetsView called : " + initialized + ": viewId:" + v.getId());
                if (!explicitTimeout) {
                    show(0);
                } else if (initialized){
                    hide();
                    initialized =  false;
                } else if (!initialized){
                    show(defaultHideDelay);
                    initialized =  true;
                }
            }
            return true; // dont proces this click further
        }
    };

    /**
     * One receiver covers both the media player and the system event actions; the null check and
     * receiverRegistered keep repeated calls from registering it twice.
     */
    public final void registerReceivers() {
        if(mediaEventReceiver==null) {
            mediaEventReceiver = new MediaEventReceiver();

            if (!receiverRegistered) {
                Log.v(TAG, "Registering reciever. " + mediaEventReceiver);
                LocalBroadcastManager.getInstance(appContext).registerReceiver(mediaEventReceiver,
                        new IntentFilter((InFlightIntentActions.ACTION_MEDIAPLAYER_EVENT).getIntentAction()));

                LocalBroadcastManager.getInstance(appContext).registerReceiver(mediaEventReceiver,
                        new IntentFilter((InFlightIntentActions.ACTION_SYSTEM_EVENT).getIntentAction()));
                receiverRegistered = true;
            }
        }
        // The volume observer is registered on every call, watching all of Settings.System and its
        // descendants.
        contentResolver = appContext.getContentResolver();
        if (contentResolver != null) {
            contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver);
        }
    }

    /**
     * The paused check and visibility change are posted to the main thread; the guard reads the
     * fields at call time and the runnable reads the player again when it runs.
     */
    private void updateHiddenButtonVisibility() {
        if (rootView != null && hiddenButton != null && mediaPlayer != null) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mediaPlayer.paused()) {
                        hiddenButton.setVisibility(View.VISIBLE);
                    } else {
                        hiddenButton.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Shows exactly one of the play/pause pair: the first button while paused, the second while
     * playing.
     */
    private void updateFirstButtonVisibility() {
        if (rootView != null && secondButton != null && mediaPlayer != null && firstButton != null) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mediaPlayer.paused()) {
                        firstButton.setVisibility(View.VISIBLE);
                        secondButton.setVisibility(View.GONE);
                    } else {
                        firstButton.setVisibility(View.GONE);
                        secondButton.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    private boolean isPaOverlayVisible() {
        return paOverlay != null && paOverlay.getVisibility() == View.VISIBLE;
    }

    /**
     * Getters let the skin lay out and style the widgets this view created and wired.
     */
    public final ImageButton getFirstButton() {
        return this.firstButton;
    }
    public final ImageButton getSecondButton() {
        return this.secondButton;
    }
    public final ImageButton getPrevButton() {
        return this.prevButton;
    }
    public final ImageButton getNextButton() {
        return this.nextButton;
    }
    public final ImageButton getStopButton() {
        return this.stopButton;
    }
    public final ImageButton getInfoToggleButton() {
        return this.infoToggleButton;
    }
    public final ImageButton getExitFullScreenButton() {
        return this.exitFullScreenButton;
    }
    public final ProgressBar getVolumeSeekBar() {
        return this.volumeSeekBar;
    }
    public final ProgressBar getProgressSeekBar() {
        return this.progressSeekBar;
    }
    public final TextView getCurrentTimeText() {
        return this.currentTimeText;
    }
    public final TextView getRemainingTimeText() {
        return this.remainingTimeText;
    }
    public final TextView getElapsedTimeText() {
        return this.elapsedTimeText;
    }
    public final ImageView getHiddenButton() { return this.hiddenButton; }
    public final ImageView getIndicatorImage() { return this.indicatorImage; }
    public final SoundIndicatorView getSoundIndicatorView() {return this.soundIndicatorView; }
    public final ImageButton getSubtitleButton() {return this.subtitleButton; }
    public final ImageButton getSoundtrackButton() {return this.soundtrackButton; }
    public final ImageButton getSoundtrackSubtitleButton() {return this.soundtrackSubtitleButton; }
    public final ToggleButton getClosedCaptionToggle() {return this.closedCaptionToggle; }
    public final ViewGroup getInnerLayout() { return this.innerLayout; }

    /**
     * True only once a seek range has arrived and playback is past it: with seekRange 5000 and
     * currentTime 7000 it is true, with currentTime 4000 or seekRange -1 it is false.
     */
    private boolean isSeekingAllowed() {
        Log.v(TAG, "mSeekRange: " + seekRange + ", is enabled: " + progressSeekBar.isEnabled());
        Log.v(TAG, "time: " + currentTime + ", is enabled: " + progressSeekBar.isEnabled());
        boolean allowed = seekRange != -1L && currentTime > seekRange;
        Log.v(TAG, "isSeekingAllowed(): " + allowed + ", is enabled: " + progressSeekBar.isEnabled());
        return allowed;
    }

    /**
     * Ad skipping needs a player, seekable media, an advertisement playing, and seeking allowed by
     * isSeekingAllowed.
     */
    private boolean isSkippingAdAllowed() {
        boolean flag = mediaPlayer != null && mediaPlayer.isMediaSeekable() && mediaPlayer.isAdvertisement() && isSeekingAllowed();
        Log.v(TAG, "isSkippingAdAllowed(): " + flag);
        return flag;
    }

    /**
     * The timeout only selects the mode: any positive value starts the autohide with
     * defaultHideDelay rather than the number passed, and zero or less shows forever. Example:
     * show(5000) with defaultHideDelay still -1 reaches showAutohide(-1), which schedules no fade,
     * so the controls stay up.
     */
    public final void show(int timeout){
        Log.v(TAG, "show()");
        Log.d(TAG, "mRoot is :" + rootView);
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (rootView != null) {
                    if (rootView.getVisibility() == View.GONE) {
                        rootView.setVisibility(View.VISIBLE);
                    }
                    if (getVisibility() == View.GONE) {
                        setVisibility(View.VISIBLE);
                    }
                    Log.d(TAG, "Show in sec :" + timeout);
                    if (timeout > 0) {
                        explicitTimeout = true;
                        showAutohide(defaultHideDelay);
                    } else {
                        explicitTimeout = false;
                        showForever();
                    }
                } else {
                    Log.d(TAG, "mRoot is null");
                }
            }
        });
    }

    /**
     * Hides the skin root, stops the progress loop, clears initialized and dismisses any open
     * popup, all on the main thread. Popups are dismissed even when the root is already null; an
     * IllegalArgumentException from these steps is caught and logged.
     */
    public final void hide(){
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (rootView != null) {
                        rootView.setVisibility(View.GONE);
                        if (playerHandler != null) {
                            playerHandler.removeMessages(PlayerHandler.SHOW_PROGRESS);
                        }
                        initialized = false;
                    }
                    if (soundtrackPopup != null) {
                        soundtrackPopup.dismiss();
                    }
                    if (subtitlePopup != null) {
                        subtitlePopup.dismiss();
                    }
                    if (soundtrackSubtitlePopup != null) {
                        soundtrackSubtitlePopup.dismiss();
                    }
                } catch (IllegalArgumentException ex) {
                    Log.w(TAG, "already removed");
                }
            }
        });
    }

    /**
     * Trackball movement only restarts the autohide; returning false leaves the event to other
     * handlers.
     */
    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        show(defaultHideDelay);
        return false;
    }

    /**
     * Next is enabled while the index is below size minus one, previous while the index is above
     * 0. Example: size 3, index 2 disables next and enables previous; with both at -1, next stays
     * off because -1 is not below -2.
     */
    public final void updateNavigationButtons(){
        if (mediaPlayer == null) {
            return;
        }

        if (nextButton != null && prevButton != null) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (playlistIndex < playlistSize - 1){
                        nextButton.setEnabled(true);
                        nextButton.setClickable(true);
                    } else {
                        nextButton.setEnabled(false);
                        nextButton.setClickable(false);
                    }

                    if (playlistIndex > 0) {
                        prevButton.setEnabled(true);
                        prevButton.setClickable(true);
                    } else {
                        prevButton.setEnabled(false);
                        prevButton.setClickable(false);
                    }
                    return;

                }});
        }
    }

    /**
     * Consumes every key event, even without a player. Play/pause, headset hook and space toggle
     * playback; play, pause and stop call the player directly and refresh the play buttons. Each
     * acts only on the first ACTION_DOWN with repeat count 0, so a held key fires once. Volume,
     * mute, back and menu are swallowed without showing the controls; any other key restarts the
     * autohide.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (mediaPlayer!=null) {
            int keyCode = event.getKeyCode();
            final boolean uniqueDown = event.getRepeatCount() == 0
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
                    || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                    || keyCode == KeyEvent.KEYCODE_SPACE) {
                if (uniqueDown) {
                    togglePlayback();
                    show(defaultHideDelay);
                    if (secondButton != null) {
                        secondButton.requestFocus();
                    }
                }
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                if (uniqueDown) {
                    try {
                        mediaPlayer.play();
                    } catch (Exception ex) {
                        Log.exception(ex);
                    }
                    updateFirstButtonVisibility();
                    updateHiddenButtonVisibility();
                    show(defaultHideDelay);
                }
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                if (uniqueDown) {
                    try {
                        mediaPlayer.pause();
                    } catch (Exception ex) {
                        Log.exception(ex);
                    }
                    updateFirstButtonVisibility();
                    updateHiddenButtonVisibility();
                    show(defaultHideDelay);
                }
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
                if (uniqueDown) {
                    try {
                        mediaPlayer.stop();
                    } catch (Exception ex) {
                        Log.exception(ex);
                    }
                    updateFirstButtonVisibility();
                    updateHiddenButtonVisibility();
                    show(defaultHideDelay);
                }
                return true;
            }
            if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) ||
                    (keyCode == KeyEvent.KEYCODE_VOLUME_UP) ||
                    (keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) ||
                    (keyCode == KeyEvent.KEYCODE_BACK) ||
                    (keyCode == KeyEvent.KEYCODE_MENU))
            {
                return true;
            }

            show(defaultHideDelay);
        }
        return true;
    }

    /**
     * Does not call View.setEnabled, so this frame's own enabled state is unchanged; the flag goes
     * to the playback and navigation buttons and the progress bar, then the per-button limits are
     * reapplied on top.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (secondButton != null) {
            secondButton.setEnabled(enabled);
        }
        if (thirdButton != null) {
            thirdButton.setEnabled(enabled);
        }
        if (backButton != null) {
            backButton.setEnabled(enabled);
        }
        if (nextButton != null) {
            nextButton.setEnabled(enabled);
        }
        if (prevButton != null) {
            prevButton.setEnabled(enabled);
        }
        if (progressSeekBar != null) {
            progressSeekBar.setEnabled(enabled);
        }

        applyButtonEnabledState();
    }

    /**
     * Only ever disables: a button whose flag is false is forced off, the rest keep the state
     * setEnabled gave them. Nothing happens without a player.
     */
    private void applyButtonEnabledState() {
        if (mediaPlayer == null) {
            return;
        }
        try {
            if (secondButton != null && !secondButtonEnabled) {
                secondButton.setEnabled(false);
            }
            if (backButton != null && !backButtonEnabled) {
                backButton.setEnabled(false);
            }
            if (thirdButton != null && !thirdButtonEnabled) {
                thirdButton.setEnabled(false);
            }
        } catch (IncompatibleClassChangeError ex) {
        }
    }

    /**
     * Splits its argument as a count of seconds: 3725 gives hours 1, minutes 2, seconds 5, printed
     * as 01:02:05 with the default format. Negative parts become 0. The parts are set as a time of
     * day on a lenient UTC calendar, so hours roll into the next day: 90000 (25 hours) prints as
     * 01:00:00.
     */
    private String formatTime(int timeMs, String format) {
        int seconds = timeMs % 60;
        int minutes = (timeMs / 60) % 60;
        int hours = timeMs / 3600;


        if (seconds < 0) {
            seconds = 0;
        }
        if (minutes < 0) {
            minutes = 0;
        }
        if (hours < 0) {
            hours = 0;
        }

        // An empty skin format falls back to HH:MM:SS, which toTimeFormat turns into HH:mm:ss.
        if (format.isEmpty()) {
            format = "HH:MM:SS";
        }

        final String tag = "stringForTime";

        Log.v(TAG, tag + ": " + timeMs + " " + hours + " " + minutes + " " + seconds);
        Log.v(TAG, tag + ": " + toTimeFormat(format));
        try {
            // The shared buffer is cleared before either path uses it, so the fallback output
            // starts empty.
            formatBuilder.setLength(0);

            // This local SimpleDateFormat shadows the formatter field only inside the try; the
            // catch block below writes through the java.util.Formatter field.
            SimpleDateFormat formatter = new SimpleDateFormat(toTimeFormat(format), Locale.getDefault());
            // Formatter and calendar share UTC, so no zone offset shifts the printed hours.
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            calendar.set(Calendar.YEAR, 0);
            calendar.set(Calendar.MONTH, 0);
            calendar.set(Calendar.DAY_OF_MONTH, 0);
            calendar.set(Calendar.HOUR_OF_DAY, hours);
            calendar.set(Calendar.MINUTE, minutes);
            calendar.set(Calendar.SECOND, seconds);

            String result = formatter.format(calendar.getTime());
            Log.v(TAG, tag + ": value = " + result + ", " + calendar.getTime());

            return result;
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
            // Fallback prints zero-padded fields straight from the computed parts: hours 1,
            // minutes 2, seconds 5 give 01:02:05.
            return formatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString();
        }
    }

    /**
     * Skin formats are written in upper case, but SimpleDateFormat reads MM as month and mm as
     * minute. A non-empty format is lowercased and hh is turned back into HH, so "HH:MM:SS"
     * becomes "HH:mm:ss" and "MM:SS" becomes "mm:ss".
     */
    private static String toTimeFormat(String uppercaseFormat) {
        if (uppercaseFormat != null && !uppercaseFormat.isEmpty()) {
            return uppercaseFormat.toLowerCase().replace("hh", "HH");
        }
        return uppercaseFormat;
    }

    /**
     * Refreshes every control from the player's current state. Most widget work is posted to the
     * main thread, but the subtitle, soundtrack, caption and ad-skip updates run directly on the
     * calling thread.
     */
    private void updateAll() {
        updateFirstButtonVisibility();
        if(rootView!=null && stopButton!=null && mediaPlayer!=null) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Stop is enabled only for seekable media.
                    if (mediaPlayer.isMediaSeekable()) {
                        stopButton.setEnabled(true);
                    } else {
                        stopButton.setEnabled(false);
                    }
                }});
        }
        if(rootView!=null && mediaPlayer!=null && exitFullScreenButton!=null) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (fullScreen) {
                        infoToggleButton.setVisibility(View.GONE);
                        exitFullScreenButton.setVisibility(View.VISIBLE);
                    } else {
                        infoToggleButton.setVisibility(View.VISIBLE);
                        exitFullScreenButton.setVisibility(View.GONE);
                    }
                }
            });
        }
        Log.v(TAG, "updateSeekBar: IsSeeking : " + seeking + " mRoot: " + rootView);
        // The seek bar is GONE for media that cannot seek, INVISIBLE during a seek so it keeps its
        // layout space, and VISIBLE otherwise.
        if (rootView != null && progressSeekBar != null && mediaPlayer != null) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!MediaControlsView.this.mediaPlayer.isMediaSeekable()) {
                        progressSeekBar.setVisibility(View.GONE);
                    } else {
                        if (seeking) {
                            progressSeekBar.setVisibility(View.INVISIBLE);
                        } else {
                            progressSeekBar.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
        updateNavigationButtons();
        updateSubtitleButton();
        updateSoundtrackButton();
        updateSoundtrackSubtitleButton();
        updateClosedCaptionButton();

        updateHiddenButtonVisibility();

        // During an advertisement the indicator is shown and the ad-skip layout hidden; outside
        // one only the indicator is hidden and the layout is left to updateInnerLayout.
        if(rootView!=null && indicatorImage!=null && mediaPlayer!=null) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mediaPlayer.isAdvertisement()) {
                        indicatorImage.setVisibility(View.VISIBLE);
                        innerLayout.setVisibility(View.GONE);
                    } else {
                        indicatorImage.setVisibility(View.GONE);
                    }
                }
            });
        }
        updateInnerLayout();
    }

    /**
     * The combined popup reads this title only when it is created.
     */
    public void setSoundtrackSubtitleListTitle(String soundtrackSubtitleListTitle) {
        this.subtitleSoundtrackListTitle = soundtrackSubtitleListTitle;
    }

    /**
     * The maps are stored as given and read only when a popup opens, so later changes to them show
     * up at the next opening.
     */
    public final void setSubtitleList(HashMap<String, String> subtitleList) {
        Log.v(TAG, "Subtitle List: " + subtitleList);
        this.subtitleList = subtitleList;
    }

    public final void setSoundtrackList(HashMap<String, String> soundtrackList) {
        Log.v(TAG, "setSoundtrackList: " + soundtrackList);
        this.soundtrackList = soundtrackList;
    }

    /**
     * Read when a popup is created, and the separate popups also reapply it through setTitle each
     * time they open.
     */
    public void setSubtitleListTitle(String subtitleListTitle) {
        this.subtitleListTitle = subtitleListTitle;
    }

    public void setSoundtrackListTitle(String soundtrackListTitle) {
        this.soundtrackListTitle = soundtrackListTitle;
    }

    /**
     * Passed to the subtitle sections of the popups as the label of the option for no subtitles.
     */
    public void setSubtitleOffLabel(String subtitleOffLabel) {
        this.subtitleOffLabel = subtitleOffLabel;
    }

    /**
     * Passed to the popups only when the player reports closed captions; otherwise they receive
     * null.
     */
    public void setClosedCaptionLabel(String closedCaptionLabel) {
        this.closedCaptionLabel = closedCaptionLabel;
    }

    /**
     * Plays when the player reports paused and pauses otherwise; exceptions from either call are
     * logged.
     */
    private void togglePlayback() {
        if (mediaPlayer==null) {
            return;
        }

        if (mediaPlayer.paused()) {
            try {
                mediaPlayer.play();
            } catch (Exception ex) {
                Log.exception(ex);
            }
        } else {
            try {
                mediaPlayer.pause();
            } catch (Exception ex) {
                Log.exception(ex);
            }
        }
    }

    /**
     * Takes seconds and stores milliseconds: 5 becomes 5000.
     */
    public void setAutohideDelay(int defaultHideDelay) {
        explicitTimeout = true;
        this.defaultHideDelay = defaultHideDelay*1000;
    }

    /**
     * Also takes seconds: 3 becomes 3000.
     */
    public void setOverlayTimeout(int timeoutSeconds) {
        explicitTimeout = true;
        this.defaultFadeDelay = timeoutSeconds*1000;
    }

    /**
     * Reverses registration and setup: drops the broadcast receiver and volume observer, clears
     * both handlers' queues, unsubscribes the SystemV1 events, releases rootView and asks the
     * player's outer media view, on the activity's UI thread, to remove these controls.
     */
    public final void unregister() {
        Log.d(TAG, "Unregistering Listener in Custom widgets: " + this);
        // Unregister local broadcast receiver.
        if (mediaEventReceiver!=null) {
            try {
                LocalBroadcastManager.getInstance(appContext).unregisterReceiver(mediaEventReceiver);
                receiverRegistered = false;
            } catch (Exception ex) {
                Log.exception(ex);
            }
        }
        mediaEventReceiver = null;

        // removeCallbacksAndMessages(null) drops every message and runnable queued through each
        // handler, including pending show, hide and widget updates posted through uiHandler.
        if (playerHandler!=null) {
            playerHandler.removeCallbacksAndMessages(null);
            uiHandler.removeMessages(PlayerHandler.SHOW_PROGRESS);
            uiHandler.removeMessages(PlayerHandler.CHECK_DEVICE_STATE);
            uiHandler.removeCallbacksAndMessages(null);

        }
        // contentResolver is expected to be set by registerReceivers before this runs; clearing
        // volumeObserver makes a second call skip this step.
        if (volumeObserver!= null) {
            contentResolver.unregisterContentObserver(volumeObserver);
            volumeObserver = null;
        }
        receiverRegistered = false;

        if (systemV1 != null) {
            ArrayList<SystemV1Events> systemv1Events = new ArrayList<SystemV1Events>();
            systemv1Events.add(SystemV1Events.DECOMPRESSION);
            systemv1Events.add(SystemV1Events.PA);

            Log.v(TAG, "Unsubscribing the events");

            systemV1.unSubscribe(systemv1Events);
        }
        // With SystemV1 dropped, postProgressUpdate no longer touches the PA overlay.
        systemV1 = null;

        // With rootView null, later show calls do nothing and hide only dismisses popups.
        rootView = null;
        if (mediaPlayer!=null) {
            Activity hostActivity = mediaPlayer.mSelf;
            if (hostActivity != null) {
                // The runnable reads the mediaPlayer field again when it runs rather than using
                // the value seen here.
                hostActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(MediaControlsView.this.mediaPlayer!=null) {
                            if(MediaControlsView.this.mediaPlayer.getOuterMediaView()!=null) {
                                MediaControlsView.this.mediaPlayer.getOuterMediaView().removeMediaControlWidget();
                            } else {
                                Log.e(TAG, "unregister() mediaPlayer.OuterMediaView is null");
                            }
                        } else {
                            Log.e(TAG, "unregister() mediaPlayer is null");
                        }

                    }
                });
            }
        }
    }

    /**
     * In combined mode the button is shown and enabled for two or more soundtracks, any subtitle,
     * or closed captions; otherwise, and always in separate mode, it is INVISIBLE and disabled.
     * The caption check calls mediaPlayer, so a player must be set once metadata exists.
     */
    public final void updateSoundtrackSubtitleButton(){
        if(mediaMetaData!=null && soundtrackSubtitleButton!=null) {
            if(combinedSoundtrackSubtitle) {
                if ((mediaMetaData.getMetaDataSoundTrack() != null && mediaMetaData.getMetaDataSoundTrack().size() > 1)
                        || (mediaMetaData.getMetaDataSubtitle() != null && mediaMetaData.getMetaDataSubtitle().size() > 0 || mediaPlayer.hasClosedCaption())) {
                    soundtrackSubtitleButton.setVisibility(View.VISIBLE);
                    soundtrackSubtitleButton.setEnabled(true);
                } else {
                    soundtrackSubtitleButton.setVisibility(View.INVISIBLE);
                    soundtrackSubtitleButton.setEnabled(false);
                }
            } else {
                soundtrackSubtitleButton.setVisibility(View.INVISIBLE);
                soundtrackSubtitleButton.setEnabled(false);
            }
        }
        Log.v(TAG, "Soundtrack Subtitle button state: " + soundtrackSubtitleButton.isEnabled());

        Log.v(TAG, "Soundtrack Subtitle button state: " + soundtrackSubtitleButton.isEnabled());
    }

    /**
     * A single soundtrack offers no choice, so in separate mode the button appears only for two or
     * more.
     */
    public final void updateSoundtrackButton(){
        if(mediaMetaData!=null && soundtrackButton!=null) {
            if(!combinedSoundtrackSubtitle) {
                if (mediaMetaData.getMetaDataSoundTrack() != null && mediaMetaData.getMetaDataSoundTrack().size() > 1) {
                    soundtrackButton.setVisibility(View.VISIBLE);
                    soundtrackButton.setEnabled(true);
                } else {
                    soundtrackButton.setVisibility(View.INVISIBLE);
                    soundtrackButton.setEnabled(false);
                }
            } else {
                soundtrackButton.setVisibility(View.INVISIBLE);
                soundtrackButton.setEnabled(false);
            }
            Log.v(TAG, "Soundtrack button state: " + soundtrackButton.isEnabled());
        }
    }

    /**
     * In separate mode the button appears as soon as at least one subtitle track exists.
     */
    public final void updateSubtitleButton(){
        if(mediaMetaData != null && subtitleButton!=null) {
            if(!combinedSoundtrackSubtitle) {
                if (mediaMetaData.getMetaDataSubtitle() != null && mediaMetaData.getMetaDataSubtitle().size() > 0 ) {
                    subtitleButton.setVisibility(View.VISIBLE);
                    subtitleButton.setEnabled(true);
                } else {
                    subtitleButton.setVisibility(View.INVISIBLE);
                    subtitleButton.setEnabled(false);
                }
            } else {
                subtitleButton.setVisibility(View.INVISIBLE);
                subtitleButton.setEnabled(false);
            }

            Log.v(TAG, "Subtitle button state: " + subtitleButton.isEnabled());
        }
    }

    /**
     * Shows the toggle only when the player has closed captions and syncs its checked state with
     * whether they are on; a player must be set once metadata exists.
     */
    private void updateClosedCaptionButton(){
        if(mediaMetaData!=null && closedCaptionToggle!=null) {
            if(mediaPlayer.hasClosedCaption()) {
                closedCaptionToggle.setVisibility(View.VISIBLE);
                closedCaptionToggle.setChecked(mediaPlayer.isClosedCaptionEnabled());
            } else {
                closedCaptionToggle.setVisibility(View.GONE);
            }
            Log.v(TAG, "ClosedCaption button state: " + closedCaptionToggle.isChecked());
        }
    }

    /**
     * Runs on the calling thread, unlike most updates, and reflects isSkippingAdAllowed at that
     * moment.
     */
    private void updateInnerLayout(){
        if(this.isSkippingAdAllowed() && innerLayout!=null){
            innerLayout.setVisibility(View.VISIBLE);
        } else {
            if(innerLayout!=null) {
                innerLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A non-null player triggers a full refresh; null only clears the reference and leaves the
     * widgets as they are.
     */
    public void setMediaPlayer(MediaPlayerV1 mediaPlayer) {
        Log.v(TAG, "setMediaPlayer for customView " + mediaPlayer);
        this.mediaPlayer = mediaPlayer;
        if(mediaPlayer!=null) {
            updateAll();
        }
    }

    /**
     * Moves the volume bar to the reported level on the main thread.
     */
    public final void onVolumeChanged(int volumeLevel) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "Event recieved VOLUME_CHANGE, volume level: " + volumeLevel);
                volumeSeekBar.setProgress(volumeLevel);
            }});
    }

    /**
     * Unlike setAutohideDelay, stores the value unscaled and clears explicitTimeout, then shows at
     * once; a positive value sets explicitTimeout again when show's posted work runs, while zero
     * or less shows forever.
     */
    public void setWidgetAutohideDelay(int widgetAutohideDelay) {
        explicitTimeout = false;
        this.defaultHideDelay = widgetAutohideDelay;
        show(widgetAutohideDelay);
    }

    /**
     * Records a non-negative timeout for later FULL_SCREEN_CHANGE events, applies the button
     * limits the first time the controls appear, refreshes everything and starts a progress chain.
     * A positive timeout replaces any pending FADE_OUT with one after that many milliseconds; -1
     * queues another SHOW_PROGRESS with a negative delay, which Handler treats as 0; 0 and other
     * negatives schedule no fade.
     */
    void showAutohide(int timeout) {
        Log.v(TAG, "showAutohide() called"+timeout);
        if (timeout>=0) {
            autohideTimeout = timeout;
        }
        if (!initialized) {
            applyButtonEnabledState();
            initialized = true;
        }

        updateAll();

        if (playerHandler != null) {
            playerHandler.sendEmptyMessage(PlayerHandler.SHOW_PROGRESS);
            Message msg = playerHandler.obtainMessage(PlayerHandler.FADE_OUT);
            

            if (timeout > 0) {
                Log.v(TAG, "showAutohide() removeMessages: FADE_OUT");
                playerHandler.removeMessages(PlayerHandler.FADE_OUT);
                playerHandler.sendMessageDelayed(msg, timeout);
            } else if (timeout == -1 ) {
                Log.v(TAG, "showAutohide() removeMessages: SHOW_PROGRESS");
                msg = playerHandler.obtainMessage(PlayerHandler.SHOW_PROGRESS);
                playerHandler.sendMessageDelayed(msg, timeout);
            }
            

        }
    }

    /**
     * Starts a progress chain and removes any pending FADE_OUT, so the controls stay until a hide
     * or a tap removes them.
     */
    public void showForever() {
        Log.v(TAG, "showForever() called" + this.playerHandler + ", Skin:" + MediaControlsView.this);
        if (!initialized) {
            applyButtonEnabledState();
            initialized = true;
        }
        
        if (playerHandler != null) {
            Log.v(TAG, "showForever() called....1" + playerHandler + ", Skin:" + MediaControlsView.this);
            playerHandler.sendEmptyMessage(PlayerHandler.SHOW_PROGRESS);
            Log.v(TAG, "showForever() called...2" + playerHandler + ", Skin:" + MediaControlsView.this);
            playerHandler.removeMessages(PlayerHandler.FADE_OUT, null);
        }
    }
    /**
     * Exceptions from the player are logged rather than passed on.
     */
    void skipAd() {
        if (mediaPlayer==null) {
            return;
        }
        try {
            mediaPlayer.skipAdvertisement();
        } catch (Exception ex) {
            Log.exception(ex);
        }
    }
    /**
     * Exceptions from stop are logged rather than passed on.
     */
    void stopPlayback() {
        if (mediaPlayer==null) {
            return;
        }
        try {
            mediaPlayer.stop();
        } catch (Exception ex) {
            Log.exception(ex);
        }
    }
    /**
     * Refreshes the button, then opens only if at least one subtitle exists. Options are rebuilt
     * on every opening from the skin map and metadata; the current choice is the marker
     * "closedcaption" when captions are on, otherwise the player's subtitle. The popup is anchored
     * to the button inside rootView.
     */
    void showSubtitlePopup() {
        updateSubtitleButton();
        if (selfView != null && subtitleButton != null && mediaMetaData != null && mediaMetaData.getMetaDataSubtitle() != null && mediaMetaData.getMetaDataSubtitle().size() > 0) {
            Log.v(TAG, "mPopupRadioGroupSubtitle == null ? " + (subtitlePopup == null));
            if (subtitlePopup == null) {
                subtitlePopup = new PopupRadioGroup(appContext, activityContext,
                        subtitleListTitle.isEmpty() ? "Subtitles" : subtitleListTitle, subtitleArrowIcon);
                subtitlePopup.setOnDismissListener(new UdpRadioDismissListener(this));
            }
            subtitlePopup.clearOptions();

            String closedCaptionLabel = null;
            if (mediaPlayer.hasClosedCaption()) {
                closedCaptionLabel = this.closedCaptionLabel;
            }
            Log.v(TAG, "Subtitle List from skin: " + subtitleList);
            subtitlePopup.addRadioItems(subtitleList, mediaMetaData.getMetaDataSubtitle(), ( mediaPlayer.hasClosedCaption() && mediaPlayer.isClosedCaptionEnabled() ) ? "closedcaption" : mediaPlayer.getSubtitle(), subtitleOffLabel, closedCaptionLabel, "", new SubtitleSelectionListener(this));
            subtitlePopup.showAtAnchor(subtitleButton, rootView, fullScreen);
            subtitlePopup.setTitle(subtitleListTitle);
        }
    }
    /**
     * Opens only for two or more soundtracks, rebuilding the options each time with the player's
     * current soundtrack selected.
     */
    void showSoundtrackPopup() {
        updateSoundtrackButton();
        if (selfView != null && soundtrackButton != null && mediaMetaData != null && mediaMetaData.getMetaDataSoundTrack() != null) {
            if (mediaMetaData.getMetaDataSoundTrack().size() > 1) {
                Log.v(TAG, "mPopupRadioGroupSoundTrack == null ? " + (soundtrackPopup == null));
                if (soundtrackPopup == null) {
                    soundtrackPopup = new PopupRadioGroup(appContext, activityContext,
                            soundtrackListTitle.isEmpty() ? "Soundtracks" : soundtrackListTitle, soundtrackArrowIcon);
                    soundtrackPopup.setOnDismissListener(new SoundtrackSelectionListener(this));
                }
                soundtrackPopup.clearOptions();
                soundtrackPopup.addRadioItems(soundtrackList, mediaMetaData.getMetaDataSoundTrack(), mediaPlayer.getSoundTrack(),"", new SoundtrackListener(this));
                soundtrackPopup.showAtAnchor(soundtrackButton, rootView, fullScreen);
                soundtrackPopup.setTitle(soundtrackListTitle);
            }
        }
    }

    /**
     * Puts both lists in one popup: soundtracks when there are at least two and subtitles when
     * there is at least one, each section labelled with its list title. It opens whenever metadata
     * exists, even if both sections end up empty.
     */
    void showSoundtrackSubtitlePopup() {

        updateSoundtrackSubtitleButton();

        if (selfView != null && soundtrackSubtitleButton != null && mediaMetaData != null) {
            Log.v(TAG, "mPopupRadioGroupSoundTrackSubtitle == null ? " + (soundtrackSubtitlePopup == null));
            Log.v(TAG, "soundtrackList:  " + soundtrackList);
            Log.v(TAG, "subtitleList: " + subtitleList);

            if (soundtrackSubtitlePopup == null) {
                soundtrackSubtitlePopup = new PopupRadioGroup(appContext, activityContext,
                        subtitleSoundtrackListTitle.isEmpty() ? "Audio & Subtitles" : subtitleSoundtrackListTitle, soundtrackSubtitleArrowIcon);
                soundtrackSubtitlePopup.setOnDismissListener(new SoundtrackSubtitleDismissListener(this));
            }
            soundtrackSubtitlePopup.clearOptions();

            if (mediaMetaData != null && mediaMetaData.getMetaDataSoundTrack() != null && mediaMetaData.getMetaDataSoundTrack().size() > 1) {
                soundtrackSubtitlePopup.addRadioItems(soundtrackList, mediaMetaData.getMetaDataSoundTrack(), mediaPlayer.getSoundTrack(),  soundtrackListTitle, new SubtitleSoundtrackListener(this));
            }

            if (mediaMetaData != null && mediaMetaData.getMetaDataSubtitle() != null && mediaMetaData.getMetaDataSubtitle().size() > 0) {

                String closedCaptionLabel = null;
                if (mediaPlayer.hasClosedCaption()) {
                    closedCaptionLabel = this.closedCaptionLabel;
                }

                soundtrackSubtitlePopup.addRadioItems(subtitleList, mediaMetaData.getMetaDataSubtitle(), ( mediaPlayer.hasClosedCaption() && mediaPlayer.isClosedCaptionEnabled() ) ? "closedcaption" : mediaPlayer.getSubtitle(), subtitleOffLabel, closedCaptionLabel, subtitleListTitle, new SubtitleListener(this));
            }
            soundtrackSubtitlePopup.showAtAnchor(soundtrackSubtitleButton, rootView, fullScreen);
        }
    }

    /**
     * Flips captions only when the player has them; the log lines record the state before and
     * after the change.
     */
    void toggleClosedCaption() {
        if(mediaPlayer!=null) {
            try {

                Log.v(TAG, "mPlayer.hasClosedCaption()="+mediaPlayer.hasClosedCaption()+
                        "; mPlayer.isClosedCaptionEnabled()=" + mediaPlayer.isClosedCaptionEnabled());
                if(mediaPlayer.hasClosedCaption()) {
                    mediaPlayer.enableClosedCaption(!mediaPlayer.isClosedCaptionEnabled());
                }
                Log.v(TAG, "mPlayer.hasClosedCaption()="+mediaPlayer.hasClosedCaption()+
                        "; mPlayer.isClosedCaptionEnabled()=" + mediaPlayer.isClosedCaptionEnabled());
            } catch (Exception ex) {
                Log.exception(ex);
            }
        }
    }

    /**
     * Keeps the service instance only when the name matches the SystemV1 service; other services
     * are ignored.
     */
    @Override
    public void onInitServiceComplete(Object inFlightService, String serviceName) {
        if (serviceName.equals(InFlightServices.SYSTEM_V1_SERVICE.getServiceName())) {
            systemV1 = (SystemV1) inFlightService;
        }
    }

    @Override
    public void onInitServiceFailed(String serviceName, InFlight.Error error) {
        Log.e(TAG, "service "+serviceName + "failed to initialize. ");
    }

    /**
     * Overlay views handed over by the skin; the PA overlay is the one postProgressUpdate shows
     * and hides.
     */
    public void setPAOverlayView(View view) {
        paOverlay = view;
    }
    public void setAutohideView(View view) {
        autohideView = view;
    }
    public void setBufferingOverlayView(View bufferingOverlayView) {
        bufferingOverlay = bufferingOverlayView;
    }
    public void setPlayOverlayView(View playOverlayView) {
        playOverlay = playOverlayView;
    }
    /**
     * Must be set before the track buttons update; the constructor has already built the separate
     * popups, and the combined one is created on first use.
     */
    public void setCombinedSoundtrackSubtitle(boolean combinedSoundtrackSubtitle){ this.combinedSoundtrackSubtitle = combinedSoundtrackSubtitle; }

    /**
     * Handles local broadcasts for player and system events, which LocalBroadcastManager delivers
     * on the main thread, so several branches touch widgets directly. Events for another service
     * instance id are ignored; the rest are matched by name against MediaPlayerV1Events and the
     * SystemV1 PA event name.
     */
    public final class MediaEventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            String eventName = intent.getStringExtra(InFlightIntentExtras.EVENT_NAME.getKeyName());
            String playerID = intent.getStringExtra(InFlightIntentExtras.SERVICE_INSTANCE_ID.getKeyName());
            Log.i(TAG, "Event received " + eventName + " PlayerId  : "+ playerID);

            // Both extras are expected: the id is dereferenced here and the event name in every
            // comparison below.
            if (playerID.equalsIgnoreCase(serviceId)) {
                if (eventName.equals(MediaPlayerV1Events.PAUSE.toString()) || eventName.equals(MediaPlayerV1Events.PLAYING.toString())){
                    updateFirstButtonVisibility();
                    updateHiddenButtonVisibility();
                }else if (eventName.equals(MediaPlayerV1Events.DURATION_CHANGE.toString())) {
                    if(mediaPlayer!=null) {
                        duration = mediaPlayer.getDuration();
                    }
                    progressSeekBar.setMax((int)duration);
                } else if (eventName.equals(MediaPlayerV1Events.TIME_UPDATE.toString())) {
                    Bundle extras = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName());
                    currentTime = extras.getLong(InFlightIntentExtras.CURRENT_TIME.getKeyName(), 0);
                    Log.v(TAG, "TIME_UPDATE: " + currentTime);
                    if (MediaControlsView.this.getVisibility() == View.VISIBLE) {
                        updateFirstButtonVisibility();
                        updateHiddenButtonVisibility();
                        updateInnerLayout();
                        seeking = false;
                        updateProgress((int) currentTime);
                    }
                } else if (eventName.equals(MediaPlayerV1Events.PLAYLIST_CHANGE.toString())) {
                    if(mediaPlayer!=null && mediaPlayer.playlistGetInfo()!=null) {
                        playlistSize = mediaPlayer.playlistGetInfo().size();
                        playlistIndex = mediaPlayer.playlistGetCurrentItemIndex();
                        updateNavigationButtons();
                        updateFirstButtonVisibility();
                        updateHiddenButtonVisibility();
                        updateProgress(0);
                    }
                } else if (eventName.equals(MediaPlayerV1Events.PLAYLIST_INDEX_CHANGE.toString())) {
                    if(mediaPlayer!=null && mediaPlayer.playlistGetInfo()!=null) {
                        playlistSize = mediaPlayer.playlistGetInfo().size();
                        playlistIndex = mediaPlayer.playlistGetCurrentItemIndex();
                        updateNavigationButtons();
                        updateProgress(0);
                        updateFirstButtonVisibility();
                        updateHiddenButtonVisibility();
                    }
                } else if (eventName.equals(MediaPlayerV1Events.SEEKING.toString())) {
                    seeking = true;
                    ignoreTimeUpdates = false;
                } else if (eventName.equals(MediaPlayerV1Events.SEEK_COMPLETE.toString())) {
                    updateFirstButtonVisibility();
                    updateHiddenButtonVisibility();
                    seeking = false;
                } else if (eventName.equals(MediaPlayerV1Events.CAN_PLAY.toString())) {
                    indicatorImage.setVisibility(View.GONE);
                    buffering = false;
                } else if (eventName.equals(MediaPlayerV1Events.FULL_SCREEN_CHANGE.toString())) {
                    if (paState == 1) {
                        show(0);
                    } else {
                        show(autohideTimeout);
                    }
                    Log.v(TAG, "isFullscreen = " + MediaPlayerFullScreenType.FULL_SCREEN.getScreenType().equals(mediaPlayer.getDisplayState()));
                    fullScreen = MediaPlayerFullScreenType.FULL_SCREEN.getScreenType().equals(mediaPlayer.getDisplayState());
                } else if (eventName.equals(MediaPlayerV1Events.PLAYLIST_REPEAT_MODE_CHANGE.toString())) {
                    updateNavigationButtons();
                } else if (eventName.equals(MediaPlayerV1Events.STOP.toString())) {
                    if(shouldHideOnStop()) {
                        if(mediaPlayer != null) {
                            mediaPlayer.hide();
                        }
                        mediaControlsVisible = false;
                    } else {
                        updateFirstButtonVisibility();
                        updateHiddenButtonVisibility();
                        updateProgress(0);
                    }
                } else if (eventName.equals(MediaPlayerV1Events.STALLED.toString()) ||
                        eventName.equals(MediaPlayerV1Events.PLAYLIST_END.toString()) ||
                        eventName.equals(MediaPlayerV1Events.READY.toString()) ||
                        eventName.equals(MediaPlayerV1Events.ERROR.toString()) ||
                        eventName.equals(MediaPlayerV1Events.WARNING.toString())) {
                } else if (eventName.equals(MediaPlayerV1Events.LOAD_START.toString())) {
                    // A new load hides the ad-skip area until the new item's state allows
                    // skipping.
                    innerLayout.setVisibility(View.GONE);

                } else if (eventName.equals(MediaPlayerV1Events.LOADED_DATA.toString())) {
                } else if (eventName.equals(MediaPlayerV1Events.LOADED_META_DATA.toString())) {
                    // A missing bundle keeps the previous metadata, while a bundle without the
                    // parcel sets it to null. Only the buttons for the current layout mode are
                    // refreshed, and the seek bar and time texts are shown only for seekable
                    // media.
                    Bundle extras = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName());
                    if (extras != null) {
                        mediaMetaData = extras.getParcelable("internal1");
                        if (mediaMetaData != null) {
                            Log.v(TAG, "Metadata: " + mediaMetaData.getMetaDataSubtitle());
                            if(!combinedSoundtrackSubtitle) {
                                updateSubtitleButton();
                                updateSoundtrackButton();
                                updateClosedCaptionButton();
                            } else {
                                updateSoundtrackSubtitleButton();
                                updateClosedCaptionButton();
                            }
                        }
                    }

                    updateInnerLayout();
                    if(mediaPlayer!=null && mediaPlayer.isMediaSeekable()) {
                        if (progressSeekBar!=null)
                            progressSeekBar.setVisibility(View.VISIBLE);
                        if (elapsedTimeText!=null)
                            elapsedTimeText.setVisibility(View.VISIBLE);
                        if (currentTimeText!=null)
                            currentTimeText.setVisibility(View.VISIBLE);
                    } else {
                        if (progressSeekBar!=null)
                            progressSeekBar.setVisibility(View.GONE);
                        if (elapsedTimeText!=null)
                            elapsedTimeText.setVisibility(View.GONE);
                        if (currentTimeText!=null)
                            currentTimeText.setVisibility(View.GONE);
                    }

                } else if (eventName.equals(MediaPlayerV1Events.PLAY.toString())) {
                } else if (eventName.equals(MediaPlayerV1Events.WAITING.toString())) {
                    // Waiting for data shows the busy indicator.
                    indicatorImage.setVisibility(View.VISIBLE);
                    buffering = true;
                } else if (eventName.equals(MediaPlayerV1Events.BUFFERING.toString()) ||
                        eventName.equals(MediaPlayerV1Events.EMPTIED.toString())) {
                } else if (eventName.equals(MediaPlayerV1Events.VOLUME_CHANGE.toString())) {
                    // The event bundle must be present; a missing level key reads as 0, and the
                    // bar is moved on the main thread.
                    Bundle extras = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName());
                    int volumeLevel = extras.getInt(InFlightIntentExtras.VOLUME_LEVEL.getKeyName(), 0);
                    Log.i(TAG, "Event recieved " + eventName + ", volume level: " + volumeLevel);
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            volumeSeekBar.setProgress(volumeLevel);
                        }});
                } else if (eventName.equals(MediaPlayerV1Events.PLAYLIST_REPEAT_MODE_CHANGE.toString())) {
                }  else if (eventName.equals(MediaPlayerV1Events.SEEK_RANGE_CHANGE.toString())) {
                    // An absent range key stores 0, which allows seeking as soon as currentTime is
                    // above 0.
                    Bundle extras = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName());
                    seekRange = extras.getLong(InFlightIntentExtras.SEEK_RANGE_INFO.getKeyName(), 0);
                    Log.v(TAG, "SEEK_RANGE_INFO: mSeekRange = " + seekRange + ", is Ad = " + mediaPlayer.isAdvertisement());

                    if (isSkippingAdAllowed()) {
                        if (innerLayout!=null) {
                            innerLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (innerLayout!=null) {
                            innerLayout.setVisibility(View.GONE);
                        }
                    }

                } else if (eventName.equals(MediaPlayerV1Events.CAN_SEEK.toString())) {
                    if(mediaPlayer != null && mediaPlayer.isMediaSeekable()) {
                        if (mediaPlayer.isAdvertisement()) {
                            if (innerLayout!=null) {
                                innerLayout.setVisibility(View.VISIBLE);
                            }
                            progressSeekBar.setEnabled(false);
                        } else {
                            if (innerLayout!=null) {
                                innerLayout.setVisibility(View.GONE);
                            }
                            progressSeekBar.setEnabled(true);
                            progressSeekBar.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (eventName.equals(MediaPlayerV1Events.SUBTITLE_CHANGE.toString()) ||
                        eventName.equals(MediaPlayerV1Events.SOUNDTRACK_CHANGE.toString())) {
                } else if (eventName.equals(MediaPlayerV1Events.ENDED.toString())) {
                    // When playback ends there is no advertisement left to skip.
                    if (innerLayout!=null) {
                        innerLayout.setVisibility(View.GONE);
                    }
                } else if (eventName.equals(MediaPlayerV1Events.PLAYLIST_END.toString())) {
                    if (innerLayout!=null) {
                        innerLayout.setVisibility(View.GONE);
                    }
                } else if(eventName.equals(SystemV1Events.getSystemV1EventName(SystemV1Events.PA))) {
                    Bundle extra = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName());
                    paState = extra.getInt(InFlightIntentExtras.STATE.getKeyName());
                    Log.d(TAG, "PA_STATE ");
                    Log.d(TAG, "getState(): " + paState);
                    if (paOverlay != null) {
                        postProgressUpdate(paState);
                    }
                    if(paState == 1) {
                        Log.i(TAG, "Calling show() from PA");
                        show(0);
                    } else {
                        show(defaultHideDelay);
                    }
                }
            }

        }
    }

    /**
     * Upper-case skin letters, for example HH:MM:SS, converted by toTimeFormat when each text is
     * formatted.
     */
    public void setCurrentTimeFormat(String currentTimeFormat) {
        this.currentTimeFormat = currentTimeFormat;
    }

    public void setRemainingTimeFormat(String remainingTimeFormat) {
        this.remainingTimeFormat = remainingTimeFormat;
    }

    public void setDurationFormat(String durationFormat) {
        this.durationFormat = durationFormat;
    }

    /**
     * Updates the seek bar and the duration, current and remaining time texts.
     */
    private long updateProgress(int progress) {
        // Returns 0 without touching the widgets when there is no player, time updates are
        // ignored, or the controls are not shown; the result is 0 on every path.
        if(mediaPlayer==null) {
            return 0;
        }
        if (ignoreTimeUpdates || !initialized){
            return 0;
        }

        // Duration is reread from the player on each call; a zero duration leaves the bar's
        // maximum and position alone but still updates the texts.
        long duration = mediaPlayer.getDuration();
        this.duration = duration;
        if(progressSeekBar!=null && duration!=0) {
            progressSeekBar.setMax((int)duration);
        }

        long position = 0;

        // Outside a seek the reported time is used and a negative one leaves the position at 0;
        // during a seek the bar's own progress is kept so a drag is not overwritten. Example with
        // default formats: duration 600 and progress 125 give bar 125, current 00:02:05 and
        // remaining 475, shown as 00:07:55.
        if (progressSeekBar != null && this.duration > 0 ) {
            if (!seeking) {
                if (progress >= 0) {
                    position = progress;
                }
            } else {
                position = progressSeekBar.getProgress();
            }
            Log.v(TAG, "time : " + progress + " Progress : "+ position +" getMaxProgress: "+progressSeekBar.getMax() + " isSeeking: " + seeking+ " mRoot "+ rootView);
            progressSeekBar.removeCallbacks(null);
            final long seekBarPosition = position;
            // The position is applied through the bar's own post, so it lands on the main thread.
            progressSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    progressSeekBar.setProgress((int) seekBarPosition);
                }
            });
        }

        if (elapsedTimeText != null) {
            // elapsedTimeText shows the total duration with durationFormat: 600 prints as 00:10:00
            // by default.
            elapsedTimeText.setText(formatTime((int)this.duration, durationFormat));
        }

        if (currentTimeText != null) {
            currentTimeText.setText(formatTime((int)position, currentTimeFormat));
        }

        if (remainingTimeText != null) {
            remainingTimeText.setText(formatTime((int)(this.duration-position), remainingTimeFormat));
        }
        return 0;
    }

    /**
     * Applies a PA state on the main thread, given a root, an overlay and SystemV1. While the root
     * is visible the overlay is shown for any state and state 0 also hides the ad-skip area; while
     * the root is hidden a visible overlay is hidden along with the hidden play button.
     */
    void postProgressUpdate(final int paState) {
        if(rootView!= null && paOverlay != null && systemV1 != null) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (rootView.getVisibility() == View.VISIBLE) {
                        if (paOverlay.getVisibility() == View.GONE) {
                            // Prevent a repetitive visible call when not needed
                            paOverlay.setVisibility(View.VISIBLE);
                        }
                        if (paState == 0) {
                            innerLayout.setVisibility(View.GONE);
                        }
                    } else {
                        if (paOverlay.getVisibility() == View.VISIBLE) {
                            paOverlay.setVisibility(View.GONE);
                            hiddenButton.setVisibility(View.GONE);
                        }
                    }

                }
            });
        }
    }

    private boolean shouldHideOnStop() {
        return false;
    }

    /**
     * Message loop behind the autohide and the progress refresh. It holds the view through a
     * WeakReference so queued messages don't keep a discarded view alive, and drops every message
     * once the view is collected or has no player.
     */
    public static final class PlayerHandler extends Handler {

        /**
         * Message codes; unregister also removes SHOW_PROGRESS and CHECK_DEVICE_STATE from
         * uiHandler by the same values.
         */
        private final static int FADE_OUT = 1;
        private final static int SHOW_PROGRESS = 2;
        private final static int CHECK_DEVICE_STATE = 3;
        private final WeakReference<MediaControlsView> controlsRef;
        /**
         * Main-thread handler for widget work, since this handler runs on the looper of the thread
         * that created it.
         */
        private final Handler uiHandler;

        public PlayerHandler(MediaControlsView mediaControlsView, Handler uiHandler) {
            controlsRef = new WeakReference<MediaControlsView>(mediaControlsView);
            this.uiHandler = uiHandler;
        }


        @Override
        public void handleMessage(Message msg) {
            MediaControlsView controls = controlsRef.get();
            if (controls == null) return;

            if (controls.mediaPlayer == null) {
                return;
            }

            switch (msg.what) {
                // hide posts its work, but initialized is cleared here at once, so the progress
                // loop stops at its next tick.
                case FADE_OUT:
                    Log.d(TAG, "Inside HandleMessage() FADE_OUT:" +
                            ", view: " + controls + "Player: " + controls.mediaPlayer);
                    controls.hide();
                    controls.initialized = false;
                    break;
                // Posts a full refresh to the main thread and reschedules itself every
                // RESEND_DELAY ms while the controls count as shown and time updates aren't
                // ignored. Each SHOW_PROGRESS sent by showAutohide or showForever starts its own
                // chain, and all chains end once initialized is false.
                case SHOW_PROGRESS:
                    Log.v(TAG, "Inside HandleMessage() SHOW_PROGRESS:" +
                            ", view: " + controls + "Player: " + controls.mediaPlayer);

                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            controls.updateAll();

                        }
                    });

                    if (!controls.ignoreTimeUpdates && controls.initialized) {
                        sendMessageDelayed(obtainMessage(SHOW_PROGRESS), MediaControlsView.RESEND_DELAY);
                    }
                    break;

                // Hides the extra play button on the main thread.
                case CHECK_DEVICE_STATE:
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            controls.hiddenButton.setVisibility(View.GONE);
                        }
                    });

                    break;
            }
        }
    }

    /**
     * Returns its argument unchanged.
     */
    public static boolean passThrough(boolean value) {
        return value;
    }

    /**
     * Accessors for the listener classes of this view (SeekBarListener, ProgressListener,
     * ProgressRunnable, SeekRunnable, the popup listeners).
     */
    static MediaPlayerV1 getMediaPlayer(MediaControlsView view) {
        return view.mediaPlayer;
    }

    /**
     * The drag state is the same seeking flag that SEEKING, SEEK_COMPLETE and TIME_UPDATE events
     * change.
     */
    static boolean isDragging(MediaControlsView view) {
        return view.seeking;
    }

    /**
     * Setting it true makes updateProgress keep the bar's own position and updateAll hide the bar
     * as INVISIBLE.
     */
    static void setDragging(MediaControlsView view, boolean dragging) {
        view.seeking = dragging;
    }

    /**
     * The value the drag flag returns to once a drag has been handed on.
     */
    static boolean getDragResetValue(MediaControlsView view) {
        return false;
    }

    /**
     * The task handler is the main-looper uiHandler; the message handler is the PlayerHandler.
     */
    static Handler getTaskHandler(MediaControlsView view) {
        return view.uiHandler;
    }

    static Handler getMessageHandler(MediaControlsView view) {
        return view.playerHandler;
    }

    /**
     * volumeAdjusting is static, so this one flag is shared by every instance of the view.
     */
    static void setVolumeAdjusting(boolean adjusting) {
        volumeAdjusting = adjusting;
    }

    /**
     * Returns null after unregister has run.
     */
    static VolumeObserver getVolumeControl(MediaControlsView view) {
        return view.volumeObserver;
    }

    static SoundIndicatorView getVolumeView(MediaControlsView view) {
        return view.soundIndicatorView;
    }

    /**
     * Either popup is null in a layout mode that has not created it.
     */
    static PopupRadioGroup getSoundtrackPopup(MediaControlsView view) {
        return view.soundtrackPopup;
    }

    static PopupRadioGroup getSubtitlePopup(MediaControlsView view) {
        return view.subtitlePopup;
    }

    /**
     * Returns the stored hide delay: milliseconds after setAutohideDelay, the raw value after
     * setWidgetAutohideDelay, or -1 if neither has run.
     */
    static int getHideDelay(MediaControlsView view) {
        return view.defaultHideDelay;
    }

}
