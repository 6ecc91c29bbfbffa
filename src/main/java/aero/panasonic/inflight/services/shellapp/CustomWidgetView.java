/*
 * Builds and drives an on-screen media control overlay: transport and full-screen buttons, seek
 * and volume bars, time labels and subtitle/soundtrack pickers, created in createButtons and laid
 * out by the skin factory in createWidgetView. Input flows two ways: clicks, touches and keys call
 * the media player directly, while broadcast events filtered by playerId update shared flags such
 * as seeking, buffering and the playlist position, then refresh the controls. Most view changes
 * are posted to a main-looper handler, and a separate WidgetHandler runs the fade-out and a
 * once-a-second progress loop, coordinated through the shared initialized and timeoutEnabled
 * flags. Calls must go constructor, initialize, createButtons, createWidgetView, then
 * registerReceivers and setMediaPlayer; release undoes the registrations, subscriptions and
 * pending handler work.
 */
package aero.panasonic.inflight.services.shellapp;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightIntentActions;
import aero.panasonic.inflight.services.InFlightIntentExtras;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerFullScreenType;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1Events;
import aero.panasonic.inflight.services.streamingutils.ImageFactory;
import aero.panasonic.inflight.services.systemevents.SystemV1;
import aero.panasonic.inflight.services.systemevents.SystemV1Events;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.SortedMediaMetaData;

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
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Extends FrameLayout so the overlay itself is the anchor and touch target, and implements the
 * service callback so initialize can receive the system service asynchronously through
 * onInitServiceComplete.
 */
class CustomWidgetView
        extends FrameLayout
        implements IInFlightCallback {

    private static final String TAG = CustomWidgetView.class.getSimpleName();
    /**
     * Track and volume source supplied by initialize; createButtons reads its max volume and the
     * track-button updates read its lists by playerId, so it must be set before those run.
     */
    private Avod trackController;
    private Context parentActivity;
    /**
     * Set to this view by initialize; the popup methods do nothing while it is null, so they stay
     * inert until initialize has run.
     */
    private ViewGroup anchorView;


    /**
     * Skin-built root returned by createWidgetView; show and most update methods return early
     * while it is null, and release nulls it so later events stop touching views.
     */
    private View rootView;
    private View bufferingOverlayView;
    /**
     * Only its visibility is read by isPaOverlayVisible; the PA event path requires it to be
     * non-null before updating it.
     */
    private View paOverlayView;
    private View playOverlayView;
    private View autohideView;


    private TextView durationText;
    private TextView currentTimeText;
    private TextView remainingTimeText;


    /**
     * Recomputed on each FULL_SCREEN_CHANGE event as whether the player reports the full-screen
     * display state, then passed to every showPopup call.
     */
    private boolean popupAbove;
    /**
     * Selects touch behaviour: false means a tap pins the overlay with show(0), true makes taps
     * toggle it. The delay setters set it true, while show rewrites it from its own argument when
     * its posted runnable runs.
     */
    private boolean timeoutEnabled;

    // Button declaration
    private ImageButton playPauseButton;
    /**
     * Shown while playing and hidden while paused, the opposite of playPauseButton; see
     * updatePlayPauseViews.
     */
    private ImageButton centerPlayPauseButton;
    private ImageButton previousButton;
    private ImageButton nextButton;
    private ImageButton stopButton;
    private ImageButton enterFullScreenButton;
    private ImageButton exitFullScreenButton;
    private SeekBar progressSeekBar;
    private SeekBar volumeSeekBar;

    private ImageButton audioSubtitleButton;
    private ImageButton subtitleButton;
    private ImageButton soundtrackButton;
    private ImageButton fileOffsetButton;
    private ImageButton packetSizeButton;


    /**
     * Map handed to the popups as option labels; getSubtitleOptionsWithOff adds an entry to this
     * same map object.
     */
    private HashMap<String, String> subtitleOptions;
    private HashMap<String, String> soundtrackOptions;
    private String subtitleTitle = "";
    private String soundtrackTitle = "";
    /**
     * Passed to the popups as the off choice for subtitles; soundtrack options pass null in its
     * place.
     */
    private String subtitleOffLabel = "off";
    private String subtitleSoundtrackTitle = "";

    /**
     * Chooses one combined picker or separate subtitle and soundtrack pickers. It must be set
     * before createButtons to decide which popups are prebuilt, and it decides which of the three
     * track-button updates act at all.
     */
    private boolean combinedSoundtrackSubtitle;
    /**
     * Each popup is created either in createButtons or lazily by the matching popup method while
     * still null.
     */
    private PopupRadioGroup audioSubtitlePopup;
    private PopupRadioGroup subtitlePopup;
    private PopupRadioGroup soundtrackPopup;

    private ImageView subtitleArrow;
    private ImageView soundtrackArrow;
    private ImageView combinedArrow;

    /**
     * Buffering indicator: made visible by WAITING events and by updateBufferingView while
     * buffering is true, hidden by CAN_PLAY; clicking it re-arms the overlay timeout.
     */
    private ImageView overlayTapView;
    /**
     * Visible only while the player is paused, per updatePauseOverlay; clicking it toggles
     * playback.
     */
    private ImageButton overlayTapButton;


    /**
     * Installed on the whole view by initialize. Only ACTION_DOWN acts, and returning true
     * consumes every touch so nothing beneath receives it.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Log.v(TAG, "onTouch: setControlWidgetsView called : " + initialized + ": viewId:" + v.getId());
                // Three cases: with timeouts off every tap calls show(0); with timeouts on,
                // initialized works as a shown/hidden toggle, so taps alternately hide and show
                // with defaultAutohideTimeout. Example: right after a show, initialized is true,
                // so the next tap hides the overlay and clears it, and the tap after that shows it
                // again.
                if (!timeoutEnabled) {
                    show(0);
                } else if (initialized) {
                    CustomWidgetView.this.hideOverlay();
                    initialized = false;
                } else if (!initialized) {
                    show(defaultAutohideTimeout);
                    initialized = true;
                }
            }
            return true;
        }

    };


    /**
     * Set by SEEKING events and cleared by TIME_UPDATE and SEEK_COMPLETE; while true,
     * updateTimeDisplay reads the player's current time instead of its argument.
     */
    private boolean seeking;
    /**
     * Last non-negative timeout given to showWithTimeout or showAutohide; FULL_SCREEN_CHANGE
     * passes it back to show.
     */
    private int autohideTimeout;
    /**
     * Milliseconds once setAutohideDelay runs. It stays -1 until then, and show treats -1 like 0,
     * taking the path that keeps the overlay up with no fade-out.
     */
    private int defaultAutohideTimeout = -1;
    /**
     * Cached player duration, refreshed by updateTimeDisplay and DURATION_CHANGE, then cast to int
     * for the seek bar max and formatTime.
     */
    private long duration;


    /**
     * Last time value from a TIME_UPDATE event, passed to updateTimeDisplay after an int cast.
     */
    private long currentTimeUs;

    private boolean hideRequested;


    /**
     * Set by WAITING and cleared by CAN_PLAY; updateBufferingView mirrors it onto overlayTapView.
     */
    private boolean buffering;


    /**
     * Null until registerReceivers creates it; that null check stops a second registration, and
     * release unregisters and clears it.
     */
    private WidgetEventReceiver eventReceiver = null;

    private Context appContext;

    private ContentResolver contentResolver;
    /**
     * Registered on the system settings URI by registerReceivers and unregistered in release.
     */
    private SettingsObserver settingsObserver;


    /**
     * Carries FADE_OUT and UPDATE_PROGRESS messages; a new one is created on every initialize
     * call.
     */
    private Handler autohideHandler = null;
    /**
     * Milliseconds set by setOverlayTimeout, -1 until then; show, overlayTapButton and
     * overlayTapView pass it to showWithTimeout.
     */
    private int overlayTimeout = -1;
    /**
     * applyDisabledState disables the matching control when its flag is false; true leaves the
     * control as it is.
     */
    private boolean keepCenterButtonEnabled = true;
    private boolean keepPacketSizeEnabled = true;
    private boolean keepFileOffsetEnabled = true;
    /**
     * Playlist length and current index copied from the player on playlist events; both start at
     * -1, which disables both navigation buttons in updatePlaylistButtons.
     */
    private int playlistSize = -1;
    private int playlistIndex = -1;
    /**
     * Guards the receiver registration; release resets it.
     */
    private boolean receiversRegistered = false;


    /**
     * Skin factory that builds rootView in createWidgetView, receiving this view and the JS
     * callbacks.
     */
    private SkinManager widgetFactory;

    private IJsCallbacks widgetCallbacks;

    //initialized flag
    private boolean initialized;
    /**
     * Shared builder and Formatter used by formatTime; the builder is emptied before each format
     * so results do not accumulate.
     */
    private StringBuilder formatBuilder;
    private Formatter formatter;

    /**
     * When true, updateTimeDisplay changes nothing and the UPDATE_PROGRESS loop stops rescheduling
     * itself.
     */
    private boolean seekDisabled;

    /**
     * Service instance id: broadcast events whose id differs, ignoring case, are dropped, and
     * track lists are looked up by it.
     */
    private String playerId;

    private long echoLong(long l) {
        return l;
    }

    /**
     * Created in createButtons and bound to trackController; exposed to the skin through
     * getVolumeControl.
     */
    private VolumeControl volumeControl;


    /**
     * Null until the asynchronous service init completes; createWidgetView's event subscription
     * and updatePaOverlay both skip while it is null.
     */
    private SystemV1 systemService;


    private ImageFactory imageFactory;
    private MediaPlayerV1 mediaPlayer;

    static {
        Pattern.compile("\\([a-z,A-Z]{3}_\\p{Print}*\\)");
    }

    /**
     * Main-looper handler created in initialize; nearly every view update is posted here, so
     * initialize must run before show or any update method.
     */
    private Handler uiHandler;


    /**
     * A trackball motion re-shows the overlay with the default timeout and returns false, leaving
     * the event unconsumed.
     */
    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        show(defaultAutohideTimeout);
        return false;
    }


    /**
     * Posts the change and reads paused() when the runnable runs rather than when it was posted,
     * which lets callers on other threads use it.
     */
    private void updatePauseOverlay() {
        if (rootView == null || overlayTapButton == null) {
            return;
        }

        if (mediaPlayer != null) {
            uiHandler.post(new Runnable() {
                public void run() {

                    if (mediaPlayer.paused()) {
                        overlayTapButton.setVisibility(View.VISIBLE);
                    } else {
                        overlayTapButton.setVisibility(View.GONE);
                    }
                }
            });

        }
    }


    /**
     * Mirrors the buffering flag onto overlayTapView; does nothing until both rootView and
     * mediaPlayer are set.
     */
    private void updateBufferingView() {
        if (rootView == null || overlayTapView == null) {
            return;
        }
        if (mediaPlayer != null) {
            uiHandler.post(new Runnable() {
                public void run() {
                    if (buffering) {
                        overlayTapView.setVisibility(View.VISIBLE);
                    } else {
                        overlayTapView.setVisibility(View.GONE);
                    }
                }
            });

        }
    }


    /**
     * Exactly one of the two play/pause buttons is visible: playPauseButton while paused,
     * centerPlayPauseButton while playing.
     */
    private void updatePlayPauseViews() {
        if (rootView == null || centerPlayPauseButton == null || mediaPlayer == null || playPauseButton == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            public void run() {
                if (mediaPlayer.paused()) {
                    playPauseButton.setVisibility(View.VISIBLE);
                    centerPlayPauseButton.setVisibility(View.GONE);
                } else {
                    playPauseButton.setVisibility(View.GONE);
                    centerPlayPauseButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Shows whichever full-screen button would change the current state, judged by isFullScreen at
     * run time.
     */
    private void updateFullScreenButtons() {
        if (rootView == null || mediaPlayer == null || exitFullScreenButton == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            public void run() {
                if (mediaPlayer.isFullScreen()) {
                    exitFullScreenButton.setVisibility(View.VISIBLE);
                    enterFullScreenButton.setVisibility(View.GONE);
                } else {
                    enterFullScreenButton.setVisibility(View.VISIBLE);
                    exitFullScreenButton.setVisibility(View.GONE);
                }
            }
        });
    }

    private boolean isPaOverlayVisible() {
        return (paOverlayView != null && paOverlayView.getVisibility() == View.VISIBLE);
    }


    /**
     * The shorter constructors delegate to the three-argument one with null attributes and style
     * 0.
     */
    public CustomWidgetView(Context context) {
        this(context, null);
    }

    public CustomWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    //constructor
    public CustomWidgetView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Captures the current activity once; popups built later receive this value, so it stays
        // null if no activity exists at construction.
        if (ShellAppV1.getParentActivity() != null) {
            parentActivity = ShellAppV1.getParentActivity();
        }
        // All widgets are built on the application context rather than the given one.
        appContext = context.getApplicationContext();
        imageFactory = new ImageFactory(context);

        Log.v(TAG, "CustomSkinView()");
    }

    /**
     * Must run before createButtons, show or any update method, because it creates uiHandler and
     * autohideHandler; it also installs the touch listener and requests the system service.
     */
    public final void initialize(final Avod trackController,
                                 final SkinManager widgetFactory,
                                 IJsCallbacks widgetCallbacks,
                                 String pId) {

        this.widgetFactory = widgetFactory;
        this.trackController = trackController;
        this.widgetCallbacks = widgetCallbacks;
        this.playerId = pId;

        // anchorView becomes non-null here, which enables the popup methods.
        anchorView = (ViewGroup) this;

        // uiHandler is created once and reused by later initialize calls.
        if (uiHandler == null) {
            uiHandler = new Handler(Looper.getMainLooper());
        }

        // WidgetHandler calls Handler's no-argument constructor, which binds it to the calling
        // thread's looper, so initialize belongs on a looper thread such as the main one.
        autohideHandler = new WidgetHandler(this, uiHandler);

        new InFlight();


        // The system service arrives later through onInitServiceComplete; with no activity it is
        // not requested here, and PA handling and event subscription stay off.
        if (ShellAppV1.getParentActivity() != null) {
            SystemV1.initService(ShellAppV1.getParentActivity(), playerId, this, null);
        } else {
            Log.e(TAG, "Activity has been destroyed ");
        }

        Log.v(TAG,"Before setting touch listener in Custom Widgets: "+touchListener);

        this.setOnTouchListener(touchListener);

        Log.v(TAG,"mAnchor in custom widgets contructor: "+anchorView);
        Log.v(TAG,"mUpdateWidgetHandler in custom widgets constructor: "+uiHandler);
    }

    /**
     * Registers one receiver for both the media player and system event actions, then a settings
     * observer. Call after initialize and createButtons, since events touch the seek bars and post
     * to uiHandler.
     */
    public final void registerReceivers() {
        if (eventReceiver == null) {
            eventReceiver = new WidgetEventReceiver();
            if (!receiversRegistered) {
                Log.v(TAG, "Registering reciever. " + eventReceiver);

                // LocalBroadcastManager delivers on the main thread, so the receiver's direct view
                // changes run there.
                LocalBroadcastManager.getInstance(appContext).registerReceiver(eventReceiver, new IntentFilter
                        (InFlightIntentActions.ACTION_MEDIAPLAYER_EVENT.getIntentAction()));

                LocalBroadcastManager.getInstance(appContext).registerReceiver(eventReceiver, new IntentFilter
                        (InFlightIntentActions.ACTION_SYSTEM_EVENT.getIntentAction()));

                receiversRegistered = true;
            }
        }

        // A new observer is created and registered on each call, independent of the receiver guard
        // above.
        settingsObserver = new SettingsObserver(appContext, new Handler(), this);
        contentResolver = appContext.getContentResolver();
        if (contentResolver != null) {
            contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, settingsObserver);
        }
    }

    /**
     * Builds every control and wires its click or change handler; reads trackController and posts
     * to uiHandler, so initialize must come first. The combined-mode and title setters should run
     * before it, since they choose which popups are prebuilt and with which titles.
     */
    public final void createButtons() {

        Log.v(TAG, "InItialize in Custom mwidgets: ");
        playPauseButton = new ImageButton(appContext);
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Toggling then calling show re-shows the overlay with the default timeout, so
                // each click restarts the visible period.
                togglePlayback();
                show(defaultAutohideTimeout);
            }
        });
        centerPlayPauseButton = (ImageButton) new ImageButton(appContext);
        centerPlayPauseButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                togglePlayback();
                show(defaultAutohideTimeout);
            }
        });
        // Playlist navigation logs player failures and then refreshes all controls, including the
        // next/previous enabled states.
        previousButton = new ImageButton(appContext);
        previousButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    if (mediaPlayer != null) {
                        mediaPlayer.playlistPlayPrevious();
                    }
                } catch (Exception ex) {
                    Log.exception(ex);
                }
                updateAllViews();


            }
        });

        nextButton = new ImageButton(appContext);
        nextButton.setOnClickListener(new View.OnClickListener() {
                                          public void onClick(View v) {
                                              try {
                                                  if (mediaPlayer != null) {
                                                      mediaPlayer.playlistPlayNext();
                                                  }
                                                  updateAllViews();

                                              } catch (Exception ee) {
                                                  Log.e(TAG, "Play exception");
                                              }


                                          }

                                      }

        );
        // The full-screen buttons swap visibility on click without waiting for the player;
        // updateFullScreenButtons later sets them from the player's actual state.
        enterFullScreenButton = new ImageButton(appContext);
        enterFullScreenButton.setVisibility(View.VISIBLE);
        enterFullScreenButton.setOnClickListener(new View.OnClickListener() {
                                                     public void onClick(View v) {
                                                         if (mediaPlayer == null) {
                                                             return;
                                                         }
                                                         mediaPlayer.requestFullScreen();
                                                         enterFullScreenButton.setVisibility(View.GONE);
                                                         exitFullScreenButton.setVisibility(View.VISIBLE);
                                                     }
                                                 }

        );
        exitFullScreenButton = new ImageButton(appContext);
        exitFullScreenButton.setVisibility(View.GONE);

        exitFullScreenButton.setOnClickListener(new View.OnClickListener() {
                                                    public void onClick(View v) {
                                                        if (mediaPlayer == null) {
                                                            return;
                                                        }
                                                        mediaPlayer.cancelFullScreen();
                                                        enterFullScreenButton.setVisibility(View.VISIBLE);
                                                        exitFullScreenButton.setVisibility(View.GONE);
                                                    }

                                                }

        );
         new ImageButton(appContext);
        // Starts hidden until updatePauseOverlay sees a paused player; its click re-arms with
        // overlayTimeout rather than the default autohide timeout.
        overlayTapButton = new ImageButton(appContext);
        overlayTapButton.setVisibility(View.GONE);

        overlayTapButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                togglePlayback();
                showWithTimeout(overlayTimeout);
            }
        });

        // Clicking the buffering view only re-arms the overlay timeout and leaves playback alone.
        overlayTapView = new ImageView(appContext);
        overlayTapView.setVisibility(View.GONE);
        overlayTapView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showWithTimeout(overlayTimeout);
            }
        });
        new ImageButton(appContext);

        volumeControl = new VolumeControl(appContext);
        volumeControl.setAvod(trackController);
        progressSeekBar = new SeekBar(appContext);

        // Seek bar listener CustomWidgetView$4 receives this view; the bar's max is set later from
        // the player duration.
        progressSeekBar.setOnSeekBarChangeListener(new CustomWidgetView$4(this));

        volumeSeekBar = new SeekBar(appContext);
        // The volume bar's range is the controller's max volume truncated to int.
        volumeSeekBar.setMax((int) trackController.getMaxVolume());

        // The initial position is getVolume times getMaxVolume, truncated; posting defers it to
        // the main thread.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                volumeSeekBar.setProgress((int) (trackController.getVolume("") * trackController.getMaxVolume()));
            }
        });

        volumeSeekBar.setOnSeekBarChangeListener(new CustomWidgetView$1(this));
        stopButton = new ImageButton(appContext);

        stopButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                stopPlayback();
                show(defaultAutohideTimeout);
            }
        });

        // Track buttons start INVISIBLE, keeping their layout space; the update methods reveal
        // them only when a list has more than one entry.
        subtitleButton = new ImageButton(appContext);
        subtitleButton.setVisibility(View.INVISIBLE);
        subtitleButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showSubtitlePopup();
                show(defaultAutohideTimeout);
            }

        });
        soundtrackButton = new ImageButton(appContext);
        soundtrackButton.setVisibility(View.INVISIBLE);
        soundtrackButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showSoundtrackPopup();
                show(defaultAutohideTimeout);
            }

        });
        audioSubtitleButton = new ImageButton(appContext);
        audioSubtitleButton.setVisibility(View.INVISIBLE);
        audioSubtitleButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showAudioSubtitlePopup();
                show(defaultAutohideTimeout);
            }
        });
        durationText = new TextView(appContext);
        currentTimeText = new TextView(appContext);
        remainingTimeText = new TextView(appContext);


        // The Formatter writes into formatBuilder using the default locale, so formatTime output
        // follows it.
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());

        subtitleArrow = new ImageView(appContext);
        soundtrackArrow = new ImageView(appContext);
        combinedArrow = new ImageView(appContext);


        imageFactory.loadBitmap("ic_media_arrow_down.png", subtitleArrow, Integer.MAX_VALUE, true);
        imageFactory.loadBitmap("ic_media_arrow_down.png", soundtrackArrow, Integer.MAX_VALUE, true);
        imageFactory.loadBitmap("ic_media_arrow_down.png", combinedArrow, Integer.MAX_VALUE, true);



        // Only the popups for the current mode are prebuilt; an empty title falls back to a fixed
        // English label.
        if (!combinedSoundtrackSubtitle) {
            subtitlePopup = new PopupRadioGroup(appContext, parentActivity, (subtitleTitle.isEmpty()) ? "Subtitles" : subtitleTitle, subtitleArrow);
            soundtrackPopup = new PopupRadioGroup(appContext, parentActivity, (soundtrackTitle.isEmpty()) ? "Soundtracks" : soundtrackTitle, soundtrackArrow);
        } else {
            audioSubtitlePopup = new PopupRadioGroup(appContext, parentActivity,
                    (subtitleSoundtrackTitle.isEmpty()) ? "Audio & Subtitles" : subtitleSoundtrackTitle, combinedArrow);
        }
    }


    /**
     * These getters expose the created controls to the skin and return null before createButtons
     * has run.
     */
    public final ImageButton getPlayPauseButton() {
        return playPauseButton;
    }


    public final ImageButton getCenterPlayPauseButton() {
        return centerPlayPauseButton;
    }


    public final ImageButton getPreviousButton() {
        return previousButton;
    }


    public final ImageButton getNextButton() {
        return nextButton;
    }


    public final ImageButton getStopButton() {
        return stopButton;
    }


    public final ImageButton getEnterFullScreenButton() {
        return enterFullScreenButton;
    }


    public final ImageButton getExitFullScreenButton() {
        return exitFullScreenButton;
    }

    public final ProgressBar getVolumeSeekBar() {
        return volumeSeekBar;
    }

    public final ProgressBar getProgressSeekBar() {
        return progressSeekBar;
    }


    public final TextView getCurrentTimeText() {
        return currentTimeText;
    }


    public final View getRemainingTimeText() {
        return remainingTimeText;
    }


    public final TextView getDurationText() {
        return durationText;
    }


    public final ImageView getOverlayTapButton() {
        return overlayTapButton;
    }

    public final ImageView getOverlayTapView() {
        return overlayTapView;
    }


    public final VolumeControl getVolumeControl() {
        return volumeControl;
    }


    public final ImageButton getSubtitleButton() {
        return subtitleButton;
    }


    public final ImageButton getSoundtrackButton() {
        return soundtrackButton;
    }


    public final ImageButton getAudioSubtitleButton() {
        return audioSubtitleButton;
    }


    /**
     * This is used to reveal the UI and handles the auto-fade.
     *
     * @param timeoutSec The value passed is the amount of time to display the Ui in milliseconds. Once that time expires
     *                   the UI is automatically hidden. When the value is 0 the UI will be visible forever.
     */
    public final void show(final int timeoutSec) {

        // The work is posted, so visibility and flags change later on the main thread. A
        // timeoutSec of 0 or below takes the forever path; a positive one only selects the timed
        // path, whose delays come from defaultAutohideTimeout and overlayTimeout rather than from
        // timeoutSec.
        Log.v(TAG, "show()");
        Log.d(TAG, "mRoot is :" + rootView);
        uiHandler.post(new Runnable() {
            public void run() {
                if (rootView != null) {
                    // Only GONE views are made visible; INVISIBLE ones are left as they are.
                    if (rootView.getVisibility() == GONE)
                        rootView.setVisibility(VISIBLE);
                    if (CustomWidgetView.this.getVisibility() == GONE)
                        CustomWidgetView.this.setVisibility(VISIBLE);
                    Log.d(TAG, "Show in sec :" + timeoutSec);
                    if (timeoutSec <= 0) {
                        timeoutEnabled = false;
                        showForever();
                    } else {
                        // Example: after setAutohideDelay(5) and setOverlayTimeout(3),
                        // showAutohide queues FADE_OUT at 5000 ms, then showWithTimeout removes it
                        // and queues one at 3000 ms, so the overlay fades after 3 seconds.
                        timeoutEnabled = true;
                        showAutohide(defaultAutohideTimeout);
                        showWithTimeout(overlayTimeout);
                    }
                } else {
                    Log.d(TAG, "mRoot is null");
                }
            }
        });
    }

    /**
     * Stores a non-negative timeout, runs the one-time disabled-state pass, refreshes every view
     * and both overlays, starts a progress tick and reschedules FADE_OUT. With 0 no fade is queued
     * but an earlier FADE_OUT stays pending. With a negative value such as the unset
     * overlayTimeout of -1, pending fade-outs are removed and a new one is queued with a negative
     * delay, which Handler treats as zero, so FADE_OUT is handled on the next loop pass.
     */
    public final void showWithTimeout(int timeout) {

        if (timeout >= 0) {
            autohideTimeout = timeout;
        }

        // initialized doubles as the shown flag, so this also marks the overlay as shown for the
        // touch toggle and the progress loop.
        if (!initialized) {
            applyDisabledState();
            initialized = true;
        }
        updateAllViews();
        updatePauseOverlay();
        updateBufferingView();

        if (autohideHandler != null) {
            autohideHandler.sendEmptyMessage(CustomWidgetView.UPDATE_PROGRESS);
            Message msg = autohideHandler.obtainMessage(CustomWidgetView.FADE_OUT);
            if (timeout != 0) {
                autohideHandler.removeMessages(CustomWidgetView.FADE_OUT, null);
                autohideHandler.sendMessageDelayed(msg, timeout);
            }
        }
    }

    /**
     * Posts CustomWidgetView$16, the same runnable the BACK and MENU keys post; FADE_OUT messages
     * end up here too.
     */
    public final void hideOverlay() {
        uiHandler.post(new CustomWidgetView$16(this));
    }


    /**
     * Next is enabled while the index is below the last position, previous while it is above 0.
     * Example: size 3 and index 2 disable next (2 < 2 is false) and enable previous; the initial
     * -1/-1 disables both.
     */
    public final void updatePlaylistButtons() {
        if (mediaPlayer == null) {
            return;
        }
        if (nextButton != null && previousButton != null) {
            uiHandler.post(new Runnable() {
                public void run() {
                    if (playlistIndex < playlistSize - 1) {
                        nextButton.setEnabled(true);
                        nextButton.setClickable(true);
                    } else {
                        nextButton.setEnabled(false);
                        nextButton.setClickable(false);
                    }
                    if (playlistIndex > 0) {
                        previousButton.setEnabled(true);
                        previousButton.setClickable(true);
                    } else {
                        previousButton.setEnabled(false);
                        previousButton.setClickable(false);
                    }
                }
            });
        }
    }


    /**
     * Consumes every key, even with no player set, so keys never reach parent views or default
     * handling. uniqueDown skips auto-repeats and key-ups, so a held key acts once.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (mediaPlayer == null) {
            return true;
        }
        int keyCode = event.getKeyCode();
        final boolean uniqueDown = event.getRepeatCount() == 0
                && event.getAction() == KeyEvent.ACTION_DOWN;


        if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                || keyCode == KeyEvent.KEYCODE_SPACE) {
            if (uniqueDown) {
                togglePlayback();
                show(defaultAutohideTimeout);


                if (centerPlayPauseButton != null) {
                    centerPlayPauseButton.requestFocus();
                }
            }
            return true;

        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
            // Each transport key calls the player directly, logs failures, then refreshes the
            // play/pause controls and the pause overlay before re-showing.
            if (uniqueDown) {
                try {
                    mediaPlayer.play();
                } catch (Exception ex) {
                    Log.exception(ex);
                }
                updatePlayPauseViews();
                updatePauseOverlay();
                show(defaultAutohideTimeout);
            }
            return true;

        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
            if (uniqueDown) {
                try {
                    mediaPlayer.pause();
                } catch (Exception ex) {
                    Log.exception(ex);
                }
                updatePlayPauseViews();
                updatePauseOverlay();
                show(defaultAutohideTimeout);
            }
            return true;

        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
            if (uniqueDown) {
                try {
                    mediaPlayer.stop();
                } catch (Exception ex) {
                    Log.exception(ex);
                }
                updatePlayPauseViews();
                updatePauseOverlay();
                show(defaultAutohideTimeout);
            }
            return true;

        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                || keyCode == KeyEvent.KEYCODE_VOLUME_UP
                || keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
            // Volume keys are consumed here without changing the volume.
            return true;

        } else if (keyCode == KeyEvent.KEYCODE_BACK
                || keyCode == KeyEvent.KEYCODE_MENU) {
            if (uniqueDown) {

                // BACK and MENU post the same runnable as hideOverlay instead of being passed on.
                uiHandler.post(new CustomWidgetView$16(this));


            }

            return true;
        }


        // Any other key, down or up, re-shows the overlay with the default timeout.
        show(defaultAutohideTimeout);
        return true;
    }


    /**
     * Applies the flag to the center, packet-size and file-offset buttons, the playlist buttons
     * and the progress bar, not to this view itself, then reapplies the keep flags, so a control
     * forced off stays off after setEnabled(true).
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (centerPlayPauseButton != null) {
            centerPlayPauseButton.setEnabled(enabled);
        }

        if (fileOffsetButton != null) {
            fileOffsetButton.setEnabled(enabled);
        }

        if (packetSizeButton != null) {
            packetSizeButton.setEnabled(enabled);
        }

        if (nextButton != null) {
            nextButton.setEnabled(enabled);
        }

        if (previousButton != null) {
            previousButton.setEnabled(enabled);
        }

        if (progressSeekBar != null) {
            progressSeekBar.setEnabled(enabled);
        }
        applyDisabledState();
    }


    /**
     * Only ever disables: a control whose keep flag is false is switched off, and nothing here
     * turns one back on. Returns without change until a player is set.
     */
    private void applyDisabledState() {

        if (mediaPlayer == null) {
            return;
        }

        try {


            // update the centerButton's state
            if (centerPlayPauseButton != null) {
                if (!keepCenterButtonEnabled) {
                    centerPlayPauseButton.setEnabled(false);
                }
            }

            // update the packetSizeButton's state
            if (packetSizeButton != null) {
                if (!keepPacketSizeEnabled) {
                    packetSizeButton.setEnabled(false);
                }
            }

            // update the fileOffsetButton's state
            if (fileOffsetButton != null) {
                if (!keepFileOffsetEnabled) {
                    fileOffsetButton.setEnabled(false);
                }
            }
        } catch (IncompatibleClassChangeError ignore) {
            // ignored
        }
    }


    /**
     * Asks the skin factory for the root view, schedules a full refresh, gives the root's first
     * child a pixel-aware touch listener, and subscribes to the DECOMPRESSION and PA system events
     * if the service is ready. Needs initialize and createButtons first.
     */
    public final View createWidgetView() {


        rootView = widgetFactory.createView(appContext, trackController, this, widgetCallbacks);

        Log.v(TAG, "createCustomWidgetsView called: " + rootView);

        uiHandler.post(new Runnable() {
            public void run() {
                updateAllViews();
            }
        });


        View v = rootView;
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            // The listener goes on the first child only; a root that is not a ViewGroup, or has no
            // children, gets none.
            if (vg.getChildAt(0) != null) {
                vg.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View v, MotionEvent event) {
                        int x = (int) event.getX();
                        int y = (int) event.getY();
                        Bitmap bit = null;

                        // The view is rendered into its drawing cache and copied, so the pixel
                        // under the touch can be read after caching is switched off.
                        v.setDrawingCacheEnabled(true);
                        Bitmap bmap = v.getDrawingCache();
                        if (bmap != null) {
                            bit = Bitmap.createBitmap(bmap);
                        }
                        v.setDrawingCacheEnabled(false); // clear drawing
                        // cache


                        if (bit != null && x >= 0 && x < bit.getWidth() && y >= 0 && y < bit.getHeight()) {
                            // getPixel returns the whole packed color, not just alpha, so only a
                            // pixel with every channel zero counts as empty. A non-empty pixel
                            // cancels the pending fade, marks the overlay shown and re-shows it;
                            // an empty pixel, or a touch outside the bitmap, returns false and
                            // leaves the touch to other handlers.
                            int alpha = bit.getPixel(x, y);

                            if (alpha != 0) {
                                if (autohideHandler != null) {
                                    autohideHandler.removeMessages(FADE_OUT);
                                }
                                initialized = true;
                                show(defaultAutohideTimeout);
                                return true;
                            }
                        }
                        return false;
                    }
                });
            }
        }
        // Subscription happens only if onInitServiceComplete has already run; otherwise this
        // method subscribes to nothing.
        if (systemService != null) {
            ArrayList<SystemV1Events> events = new ArrayList<SystemV1Events>();
            events.add(SystemV1Events.DECOMPRESSION);
            events.add(SystemV1Events.PA);
            systemService.subscribe(events);
        }
        return rootView;
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds, adding the hours field only when
     * nonzero. Example: 3725 gives 5 s, (3725 / 60) % 60 = 2 min and 1 h, so "1:02:05"; 125 gives
     * "02:05".
     */
    private String formatTime(int secs) {
        int seconds = secs % 60;
        int minutes = (secs / 60) % 60;
        int hours = secs / 3600;
        // Emptying the shared builder is required: Formatter appends to it, and toString returns
        // everything the builder holds.
        formatBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Refreshes every control. Most parts post to uiHandler, but the three track-button updates
     * change views directly, so this should be called on the main thread.
     */
    private void updateAllViews() {
        updatePlayPauseViews();
        enableStopButton();
        updateFullScreenButtons();
        updateProgress();
        updatePlaylistButtons();
        updateSubtitleButton();
        updateSoundtrackButton();
        updateAudioSubtitleButton();

        updatePauseOverlay();
        updateBufferingView();
    }


    /**
     * Only enables; this method never disables the stop button.
     */
    private void enableStopButton() {
        if (rootView == null || stopButton == null || mediaPlayer == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            public void run() {
                stopButton.setEnabled(true);
            }
        });

    }

    /**
     * Changes the progress bar.
     */
    private void updateProgress() {
        Log.v(TAG, "updateSeekBar: IsSeeking : " + seeking + " mRoot: " + rootView);
        if (rootView == null || progressSeekBar == null) {
            return;
        }

        uiHandler.post(new Runnable() {
            public void run() {
                // While the media is seekable the seek bar is shown and, if paused, the time
                // labels refresh from the current time; while playing, TIME_UPDATE events refresh
                // them instead. Non-seekable media leaves the bar as it was.
                if (mediaPlayer != null && mediaPlayer.isMediaSeekable()) {
                        progressSeekBar.setVisibility(View.VISIBLE);
                    if (mediaPlayer != null && mediaPlayer.paused()) {
                        updateTimeDisplay((int) mediaPlayer.getCurrentTime());
                    }

                }
            }
        });
    }


    /**
     * Stores the given map reference, so later changes by either side are shared.
     */
    public final void setSubtitleOptions(final HashMap<String, String> subtitleOptions) {
        Log.v(TAG, "Subtitle List: " + subtitleOptions);
        this.subtitleOptions = subtitleOptions;

    }


    public final void setSoundtrackOptions(final HashMap<String, String> soundtrackOptions) {
        Log.v(TAG, "Soundtrack List: " + soundtrackOptions);
        this.soundtrackOptions = soundtrackOptions;


    }


    /**
     * These titles feed popup construction and setTitle; an empty string makes construction fall
     * back to a built-in label.
     */
    public void setSubtitleListTitle(String subtitleTitle) {
        this.subtitleTitle = subtitleTitle;
    }


    public void setSoundtrackListTitle(String soundtrackTitle) {
        this.soundtrackTitle = soundtrackTitle;
    }


    public void setSubtitleOffLabel(String subtitleOffLabel) {
        this.subtitleOffLabel = subtitleOffLabel;
    }


    public void setSoundtrackSubtitleListTitle(String subtitleSoundtrackTitle) {
        this.subtitleSoundtrackTitle = subtitleSoundtrackTitle;
    }


    /**
     * Chooses play or pause from paused(); player failures are logged, not rethrown, so the
     * caller's show() still runs.
     */
    private void togglePlayback() {
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.paused()) {
            try {
                mediaPlayer.play();
            } catch (Exception e) {
                Log.exception(e);
            }
        } else {
            try {
                mediaPlayer.pause();
            } catch (Exception e) {
                Log.exception(e);
            }
        }
    }


    /**
     * Player failures are logged and swallowed.
     */
    private void stopPlayback() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (Exception e) {
                Log.exception(e);
            }
        }
    }


    /**
     * Takes seconds and stores milliseconds: 5 becomes 5000. Also switches taps to toggle mode.
     */
    public void setAutohideDelay(int aDelay) {
        timeoutEnabled = true;
        defaultAutohideTimeout = aDelay * 1000;
    }


    /**
     * Seconds to milliseconds like setAutohideDelay; this value drives showWithTimeout from show
     * and from the overlay taps.
     */
    public void setOverlayTimeout(int aDelay) {
        timeoutEnabled = true;
        overlayTimeout = aDelay * 1000;
    }

    //removes all callbacks
    public final void release() {
        // Tears down what setup added: receiver, pending handler work, settings observer, system
        // subscriptions, then rootView, which makes later update calls return early. Fields are
        // nulled so a second call skips the unregister steps.
        Log.d(TAG, "Unregistering Listener in Custom widgets: " + this);
        if (eventReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(appContext).unregisterReceiver(eventReceiver);
                receiversRegistered = false;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        eventReceiver = null;


        // Clears both handlers, posted runnables included, so no delayed fade or progress tick
        // runs after release.
        if (autohideHandler != null) {
            autohideHandler.removeCallbacksAndMessages(null);
            uiHandler.removeMessages(UPDATE_PROGRESS);
            uiHandler.removeMessages(REFRESH_VIEWS);
            uiHandler.removeCallbacksAndMessages(null);

        }

        if (settingsObserver != null) {
            contentResolver.unregisterContentObserver(settingsObserver);
            settingsObserver = null;
        }
        receiversRegistered = false;
        if (systemService != null) {
            ArrayList<SystemV1Events> events = new ArrayList<SystemV1Events>();
            events.add(SystemV1Events.DECOMPRESSION);
            events.add(SystemV1Events.PA);
            Log.v(TAG, "Unsubscribing the events");
            systemService.unSubscribe(events);
        }
        systemService = null;
        rootView = null;
        // Finally runs the same runnable as postHideAll on the activity's UI thread, if the
        // activity still exists.
        if (ShellAppV1.getParentActivity() != null) {
            ShellAppV1.getParentActivity().runOnUiThread(new CustomWidgetView$28(this));
        }
    }

    public final void postHideAll() {
        if (ShellAppV1.getParentActivity() != null) {
            ShellAppV1.getParentActivity().runOnUiThread(new CustomWidgetView$28(this));
        }
    }


    /**
     * Combined mode only. Shows and enables the button when either list has more than one entry,
     * otherwise makes it INVISIBLE and disables it. Example: one soundtrack and three subtitles
     * show it; one of each hides it. Changes the views directly.
     */
    public final void updateAudioSubtitleButton() {
        if (!combinedSoundtrackSubtitle || audioSubtitleButton == null) {
            return;
        }

        if (trackController.getSoundtrackList(playerId) != null || trackController.getSubtitleList(playerId) != null) {

            if ((trackController.getSoundtrackList(playerId) != null && trackController.getSoundtrackList(playerId).size() > 1)
                    || (trackController.getSubtitleList(playerId) != null && trackController.getSubtitleList(playerId).size() > 1)) {
                audioSubtitleButton.setVisibility(View.VISIBLE);
                audioSubtitleButton.setEnabled(true);
            } else {
                audioSubtitleButton.setVisibility(View.INVISIBLE);
                audioSubtitleButton.setEnabled(false);
            }
        } else {
            audioSubtitleButton.setVisibility(View.INVISIBLE);
            audioSubtitleButton.setEnabled(false);
        }

        Log.v(TAG, "Soundtrack Subtitle button state: " + audioSubtitleButton.isEnabled()
                + ", soundtrack list: " + trackController.getSoundtrackList(playerId));
        Log.v(TAG, "Soundtrack Subtitle button state: " + audioSubtitleButton.isEnabled() + ", subtitle list: "
                + trackController.getSubtitleList(playerId));
    }


    /**
     * Separate mode only; applies the more-than-one-entry rule to the soundtrack list.
     */
    public final void updateSoundtrackButton() {
        if (combinedSoundtrackSubtitle || soundtrackButton == null) {
            return;
        }

        if (trackController.getSoundtrackList(playerId) != null) {

            if (trackController.getSoundtrackList(playerId).size() > 1) {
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

        Log.v(TAG, "Soundtrack button state: " + soundtrackButton.isEnabled()
                + ", soundtrack list: " + trackController.getSoundtrackList(playerId));
    }


    /**
     * Separate mode only; applies the more-than-one-entry rule to the subtitle list.
     */
    public final void updateSubtitleButton() {
        if (combinedSoundtrackSubtitle || subtitleButton == null) {
            return;
        }

        if (trackController.getSubtitleList(playerId) != null) {

            if (trackController.getSubtitleList(playerId).size() > 1) {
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

        Log.v(TAG, "Subtitle button state: " + subtitleButton.isEnabled()
                + ", subtitle list: " + trackController.getSubtitleList(playerId));
    }


    /**
     * Most update paths check mediaPlayer, so nothing reflects player state until this is called;
     * passing null clears it without a refresh.
     */
    public void setMediaPlayer(MediaPlayerV1 player) {
        Log.v(TAG, "setMediaPlayer for customView " + player);
        this.mediaPlayer = player;
        if (mediaPlayer != null) {
            updateAllViews();
        }
    }

    /**
     * Posted: sets the controller volume and the bar to the same raw level.
     */
    public final void setVolumeLevel(final int level) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "Event recieved VOLUME_CHANGE, volume level: " + level);
                trackController.setVolume(level);
                volumeSeekBar.setProgress(level);
            }
        });
    }


    /**
     * timeoutEnabled is set false at once, but show's posted runnable resets it from aDelay when
     * rootView is set, ending true for a positive delay and false otherwise.
     */
    public void setWidgetAutohideDelay(int aDelay) {
        timeoutEnabled = false;
        show(aDelay);

    }

    /**
     * Keeps the service only when the name matches the system service; other services are ignored.
     */
    @Override
    public void onInitServiceComplete(final Object service, String args0) {
        if (args0.equals(InFlightServices.SYSTEM_V1_SERVICE.getServiceName())) {

            systemService = (SystemV1) service;
        }


    }

    @Override
    public void onInitServiceFailed(String s, InFlight.Error error) {
        Log.e(TAG, "service " + s + "failed to initialize. ");
    }


    public void setPAOverlayView(View paOverlayView) {
        this.paOverlayView = paOverlayView;
    }

    public void setAutohideView(View autohideView) {
        this.autohideView = autohideView;
    }

    public void setBufferingOverlayView(View bufferingOverlayView) {
        this.bufferingOverlayView = bufferingOverlayView;
    }

    public void setPlayOverlayView(View playOverlayView) {
        this.playOverlayView = playOverlayView;
    }


    public void setCombinedSoundtrackSubtitle(boolean combinedSoundtrackSubtitle) {
        this.combinedSoundtrackSubtitle = combinedSoundtrackSubtitle;
    }

    /**
     * Message codes for WidgetHandler; release also removes UPDATE_PROGRESS and REFRESH_VIEWS from
     * uiHandler.
     */
    private static final int FADE_OUT = 1;
    private static final int UPDATE_PROGRESS = 2;
    private static final int REFRESH_VIEWS = 3;


    /**
     * Static, so it holds no implicit reference to the view; the weak reference lets the view be
     * collected while delayed messages are queued, and those messages then do nothing.
     */
    public static final class WidgetHandler
            extends Handler {

        private final WeakReference<CustomWidgetView> ownerRef;
        private final Handler uiHandler;

        public WidgetHandler(CustomWidgetView owner, Handler uiHandlerref) {
            ownerRef = new WeakReference<CustomWidgetView>(owner);
            uiHandler = uiHandlerref;
        }

        @Override
        public void handleMessage(Message msg) {
            final CustomWidgetView owner = ownerRef.get();
            // Messages are dropped once the view is gone or no player is set, which also ends the
            // progress loop.
            if (owner == null || owner.mediaPlayer == null) {
                return;
            }


            switch (msg.what) {
                // Clearing initialized stops the progress loop and makes the next tap show rather
                // than hide.
                case FADE_OUT:
                    Log.d(TAG, "Inside HandleMessage() FADE_OUT:, view: " + owner + "Player: " + owner.mediaPlayer);
                    owner.hideOverlay();
                    owner.initialized = false;
                    break;
                // Each tick posts the refresh to uiHandler and reschedules 1000 ms out; the loop
                // ends on the first tick where the condition below fails, and a later show
                // restarts it.
                case UPDATE_PROGRESS:
                    uiHandler.post(new CustomWidgetView$WidgetHandler$3(owner));
                    // keep refreshing while the overlay is shown and the media plays
                    if (!owner.seekDisabled && owner.initialized && !owner.mediaPlayer.paused()) {
                        msg = obtainMessage(UPDATE_PROGRESS);
                        sendMessageDelayed(msg, 1000);
                    }
                    break;
                case REFRESH_VIEWS:
                    uiHandler.post(new CustomWidgetView$WidgetHandler$5(owner));
                    break;
            }
        }
    }

    /**
     * Updates the PA overlay for the given PA state.
     *
     * @param position the PA state
     */
    private void updatePaOverlay(int position) {
        // Skips until rootView, the PA overlay and the system service all exist; the posted
        // CustomWidgetView$14 receives the state.
        if (rootView == null || paOverlayView == null || systemService == null) {
            return;
        }
        uiHandler.post(new CustomWidgetView$14(this, position));
    }

    /**
     * Like showWithTimeout without the overlay refreshes, but a positive timeout replaces pending
     * fade-outs, 0 queues nothing, and -1 leaves pending fade-outs in place and queues an extra
     * UPDATE_PROGRESS instead of a fade.
     */
    private void showAutohide(int timeout) {
        Log.v(TAG, "showAutohide() called" + rootView);
        if (timeout >= 0) {
            autohideTimeout = timeout;
        }

        if (!initialized) {
            applyDisabledState();
            initialized = true;
        }
        updateAllViews();

        if (autohideHandler != null) {
            autohideHandler.sendEmptyMessage(UPDATE_PROGRESS);
            Message msg = autohideHandler.obtainMessage(FADE_OUT);
            if (timeout > 0) {
                autohideHandler.removeMessages(FADE_OUT);
                autohideHandler.sendMessageDelayed(msg, timeout);
            } else if (timeout == -1) {
                Message progressMsg = autohideHandler.obtainMessage(UPDATE_PROGRESS);
                autohideHandler.sendMessageDelayed(progressMsg, timeout);
            }
        }
    }

    /**
     * Keeps the overlay up: removes pending fade-outs and starts progress now and again after one
     * second, queuing no FADE_OUT.
     */
    private void showForever() {
        Log.v(TAG, "showForever() called" + autohideHandler + ", Skin:" + this);
        if (!initialized) {
            applyDisabledState();
            initialized = true;
        }

        if (autohideHandler != null) {
            Log.v(TAG, "showForever() called....1" + autohideHandler + ", Skin:" + this);
            autohideHandler.sendEmptyMessage(UPDATE_PROGRESS);
            Log.v(TAG, "showForever() called...2" + autohideHandler + ", Skin:" + this);

            final Message msg = autohideHandler.obtainMessage(UPDATE_PROGRESS);
            autohideHandler.removeMessages(FADE_OUT, null);
            autohideHandler.sendMessageDelayed(msg, 1000);
        }
    }

    // stop events are never treated as handled here
    private boolean isStopHandled() {
        return false;
    }


    /**
     * Refreshes the Time Display text based on the seek bar thumb location
     *
     * @param progress position shown when no seek is in progress
     * @return always 0
     */
    public long updateTimeDisplay(int progress) {
        // Needs a player, seekDisabled false and initialized true; otherwise no label or bar
        // changes.
        if (mediaPlayer == null) {
            return 0;
        }

        if (!seekDisabled) {
            if (initialized) {

                // Duration is re-read on every call, so the seek bar max follows the player; a
                // zero duration leaves the max as it was and skips the bar update.
                duration = mediaPlayer.getDuration();

                if (progressSeekBar != null && duration != 0) {
                    progressSeekBar.setMax((int) duration);
                }

                long displayTime = 0;

                if (progressSeekBar != null && duration > 0) {

                    // Example: duration 5400, not seeking, progress 600 gives labels "1:30:00" and
                    // "10:00", and remaining 4800 shows as "1:20:00". A negative progress shows 0.
                    if (!seeking) {
                        if (progress >= 0) {
                            displayTime = progress;
                        }
                    } else {
                        displayTime = mediaPlayer.getCurrentTime();
                    }
                    Log.d(TAG, "time : " + progress + " Progress : " + displayTime + " getMaxProgress: " + progressSeekBar.getMax() +
                            " isSeeking: " + seeking + " mRoot " + rootView);
                    progressSeekBar.removeCallbacks(null);
                    progressSeekBar.post(new CustomWidgetView$20(this, displayTime));

                }

                if (durationText != null) {

                    durationText.setText(formatTime((int) duration));

                }
                if (currentTimeText != null) {
                    currentTimeText.setText(formatTime((int) displayTime));
                }


                if (remainingTimeText != null) {
                    remainingTimeText.setText(formatTime((int) (duration - displayTime)));
                }

            }
        }
        return 0;
    }


    /**
     * To show the audio subtitle PopupRadioGroup.
     */
    void showAudioSubtitlePopup() {
        // Refreshes the button first, then rebuilds the popup on every opening. Soundtracks go in
        // with no off label, subtitles with subtitleOffLabel and the map that includes Off, each
        // under its section title and with the player's current selection.
        updateAudioSubtitleButton();
        if (anchorView != null && audioSubtitleButton != null) {
            Log.v(TAG, "mPopupRadioGroupSoundTrackSubtitle == null ? " + (audioSubtitlePopup == null));
            if (audioSubtitlePopup == null) {
                audioSubtitlePopup = new PopupRadioGroup(appContext, parentActivity,
                        (subtitleSoundtrackTitle.isEmpty()) ? "Audio & Subtitles" : subtitleSoundtrackTitle, combinedArrow);
            }
            // clearOptions first keeps options from earlier openings from piling up.
            audioSubtitlePopup.clearOptions();
            // add soundtrack data

            audioSubtitlePopup.addOptions(soundtrackOptions,
                    trackController.getSoundtrackList(playerId),
                    mediaPlayer.getSoundTrack(),
                    null,
                    soundtrackTitle,
                    new CustomWidgetView$29(this));

            // add subtitle options
            audioSubtitlePopup.addOptions(getSubtitleOptionsWithOff(),
                    trackController.getSubtitleList(playerId),
                    mediaPlayer.getSubtitle(),
                    subtitleOffLabel,
                    subtitleTitle,
                    new CustomWidgetView$26(this));

            // show PopupRadioGroup
            audioSubtitlePopup.showPopup(audioSubtitleButton, rootView, popupAbove);
        }
    }


    /**
     * To show the subtitle PopupRadioGroup.
     */
    void showSubtitlePopup() {
        // Separate-mode picker using the same rebuild-on-open pattern, with an empty section title
        // and the popup title set after showing.
        updateSubtitleButton();

        if (anchorView != null && subtitleButton != null) {
            Log.v(TAG, "mPopupRadioGroupSubtitle == null ? " + (subtitlePopup == null));
            if (subtitlePopup == null) {
                subtitlePopup = new PopupRadioGroup(appContext, parentActivity, (subtitleTitle.isEmpty()) ? "Subtitles" : subtitleTitle, subtitleArrow);
            }
            subtitlePopup.clearOptions();
            subtitlePopup.addOptions(getSubtitleOptionsWithOff(),
                    trackController.getSubtitleList(playerId),
                    mediaPlayer.getSubtitle(),
                    subtitleOffLabel,
                    "",
                    new CustomWidgetView$21(this));

            subtitlePopup.showPopup(subtitleButton, rootView, popupAbove);
            subtitlePopup.setTitle(subtitleTitle);

        }
    }


    /**
     * To show the soundtrack PopupRadioGroup.
     */
    void showSoundtrackPopup() {
        // Soundtrack counterpart of showSubtitlePopup, with no off label.
        updateSoundtrackButton();
        if (anchorView != null && soundtrackButton != null) {
            Log.v(TAG, "mPopupRadioGroupSoundTrack == null ? " + (soundtrackPopup == null));
            if (soundtrackPopup == null) {
                soundtrackPopup = new PopupRadioGroup(appContext, parentActivity, (soundtrackTitle.isEmpty()) ? "Soundtracks" : soundtrackTitle, soundtrackArrow);
            }
            soundtrackPopup.clearOptions();
            soundtrackPopup.addOptions(soundtrackOptions,
                    trackController.getSoundtrackList(playerId),
                    mediaPlayer.getSoundTrack(),
                    null,
                    "",
                    new CustomWidgetView$24(this));

            soundtrackPopup.showPopup(soundtrackButton, rootView, popupAbove);
            soundtrackPopup.setTitle(soundtrackTitle);

        }
    }

    /**
     * Puts Off under the null key into the stored map itself, so it persists; HashMap keeps one
     * null key, so repeat calls overwrite rather than duplicate. A null or empty map is returned
     * unchanged and yields no Off choice.
     */
    private HashMap<String, String> getSubtitleOptionsWithOff() {
        Log.v(TAG, "Subtitle List from skin: " + subtitleOptions);
        if (subtitleOptions != null && subtitleOptions.size() > 0) {
            subtitleOptions.put(null, "Off");
        }
        return subtitleOptions;
    }

    /**
     * Inner rather than static because it reads and updates this view's fields. Dispatches on the
     * event name through one if-else chain, so only the first matching branch runs.
     */
    public final class WidgetEventReceiver
            extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, final Intent intent) {


            // get the event name
            String eventName =
                    intent.getStringExtra(InFlightIntentExtras.EVENT_NAME.getKeyName());

            // get the service instance id
            String serviceInstanceId =
                    intent.getStringExtra(InFlightIntentExtras.SERVICE_INSTANCE_ID.getKeyName());

            // Drops events for other player instances, compared ignoring case.
            if (!(serviceInstanceId.equalsIgnoreCase(playerId))) {
                return;
            }

            Log.i(TAG, "Event received " + eventName + " PlayerId  : " + serviceInstanceId + " Custom View: " + this);

            // MediaPlayerV1 Events
            if (eventName.equals(MediaPlayerV1Events.PAUSE.toString())
                    || eventName.equals(MediaPlayerV1Events.PLAYING.toString())) {
                updatePlayPauseViews();
                updatePauseOverlay();
            } else if (eventName.equals(MediaPlayerV1Events.DURATION_CHANGE.toString())) {

                // The bar max comes from the cached duration; without a player the previous value
                // is reused. The volume bar is resynced at the same time.
                if (mediaPlayer != null) {
                    duration = mediaPlayer.getDuration();
                }
                progressSeekBar.setMax((int) duration);
                volumeSeekBar.setProgress((int) (trackController.getVolume("") *
                        trackController.getMaxVolume()));

            } else if (eventName.equals(MediaPlayerV1Events.TIME_UPDATE.toString())) {

                Bundle extras = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName());
                currentTimeUs = extras.getLong(InFlightIntentExtras.CURRENT_TIME.getKeyName(), 0);

                // A time update refreshes the controls only while this view is visible; it also
                // ends any seeking state so the event's time is shown.
                if (getVisibility() == VISIBLE) {
                    updatePlayPauseViews();
                    updatePauseOverlay();
                    seeking = false;
                    updateTimeDisplay((int) currentTimeUs);
                }

            } else if (eventName.equals(MediaPlayerV1Events.PLAYLIST_CHANGE.toString())) {
                // Both playlist events recompute size and index from the player and reset the time
                // labels to 0; they do nothing when the player has no playlist info.
                if (mediaPlayer != null && mediaPlayer.playlistGetInfo() != null) {
                    playlistSize = mediaPlayer.playlistGetInfo().size();
                    playlistIndex = mediaPlayer.playlistGetCurrentItemIndex();
                    updatePlaylistButtons();
                    updatePlayPauseViews();
                    updatePauseOverlay();
                    updateTimeDisplay(0);
                }
            } else if (eventName.equals(MediaPlayerV1Events.PLAYLIST_INDEX_CHANGE.toString())) {

                if (mediaPlayer != null && mediaPlayer.playlistGetInfo() != null) {
                    playlistSize = mediaPlayer.playlistGetInfo().size();
                    playlistIndex = mediaPlayer.playlistGetCurrentItemIndex();
                    updatePlaylistButtons();
                    updateTimeDisplay(0);
                    updatePlayPauseViews();
                    updatePauseOverlay();
                }

            } else if (eventName.equals(MediaPlayerV1Events.SEEKING.toString())) {
                seeking = true;
            } else if (eventName.equals(MediaPlayerV1Events.SEEK_COMPLETE.toString())) {
                // Clears seeking first, then reads the settled position from the player.
                updatePlayPauseViews();
                updatePauseOverlay();
                seeking = false;
                updateTimeDisplay((int) mediaPlayer.getCurrentTime());
            } else if (eventName.equals(MediaPlayerV1Events.CAN_PLAY.toString())) {

                // CAN_PLAY and WAITING set the indicator directly and record the flag for later
                // updateBufferingView calls.
                overlayTapView.setVisibility(View.GONE);
                buffering = false;


            } else if (eventName.equals(MediaPlayerV1Events.FULL_SCREEN_CHANGE.toString())) {

                // Re-shows with the last stored timeout; popupAbove is updated afterwards and
                // applies to the next popup opening.
                show(autohideTimeout);
                Log.v(TAG, "isFullscreen = " + MediaPlayerFullScreenType.FULL_SCREEN.getScreenType().equals(mediaPlayer.getDisplayState()));
                popupAbove = MediaPlayerFullScreenType.FULL_SCREEN.getScreenType().equals(mediaPlayer.getDisplayState());

            }  else if (eventName.equals(MediaPlayerV1Events.PLAYLIST_REPEAT_MODE_CHANGE.toString())) {

                updatePlaylistButtons();


            } else if (eventName.equals(MediaPlayerV1Events.STOP.toString())) {
                if (isStopHandled()) {
                    if (mediaPlayer != null) {
                        mediaPlayer.hide();
                    }
                    hideRequested = false;
                } else {
                    // STOP refreshes the play/pause state and overlay and resets the time labels
                    // to 0.
                    updatePlayPauseViews();
                    updatePauseOverlay();
                    updateTimeDisplay(0);
                }
            } else if (eventName.equals(MediaPlayerV1Events.STALLED.toString())) {
            } else if (eventName.equals(MediaPlayerV1Events.PLAYLIST_END.toString())) {
            } else if (eventName.equals(MediaPlayerV1Events.READY.toString())) {
            } else if (eventName.equals(MediaPlayerV1Events.ERROR.toString())) {
            } else if (eventName.equals(MediaPlayerV1Events.WARNING.toString())) {
            } else if (eventName.equals(MediaPlayerV1Events.LOAD_START.toString())) {
            } else if (eventName.equals(MediaPlayerV1Events.LOADED_DATA.toString())) {

            } else if (eventName.equals(MediaPlayerV1Events.LOADED_META_DATA.toString())) {

                // When metadata is present the track buttons for the current mode are refreshed; a
                // seekable player then gets its seek bar shown.
                Bundle extras = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName());
                if (extras != null) {
                    SortedMediaMetaData metaData = extras.getParcelable("internal1");
                    if (metaData != null) {
                        Log.v(TAG, "Metadata: " + extras);
                        if(!combinedSoundtrackSubtitle){
                            updateSubtitleButton();
                            updateSoundtrackButton();
                        }else{
                            updateAudioSubtitleButton();
                        }

                    }
                }
                if (mediaPlayer != null && mediaPlayer.isMediaSeekable()) {
                    if (progressSeekBar != null) {
                        progressSeekBar.setVisibility(View.VISIBLE);
                    } else {
                        if (progressSeekBar != null) {
                            progressSeekBar.setVisibility(View.GONE);
                        }
                        if (durationText != null) {
                            durationText.setVisibility(View.GONE);
                        }
                        if (currentTimeText != null) {
                            currentTimeText.setVisibility(View.GONE);
                        }
                    }
                }

            } else if (eventName.equals(MediaPlayerV1Events.PLAY.toString())) {
            } else if (eventName.equals(MediaPlayerV1Events.WAITING.toString())) {

                overlayTapView.setVisibility(View.VISIBLE);
                buffering = true;

            } else if (eventName.equals(MediaPlayerV1Events.BUFFERING.toString())) {
            } else if (eventName.equals(MediaPlayerV1Events.EMPTIED.toString())) {
            } else if (eventName.equals(MediaPlayerV1Events.VOLUME_CHANGE.toString())) {

                // Unlike setVolumeLevel, this moves only the bar and leaves the controller volume
                // alone.
                Bundle extras = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName());
                final int volumeLevel = extras.getInt(InFlightIntentExtras.VOLUME_LEVEL.getKeyName(), 0);
                Log.i(TAG, "Event recieved " + eventName + ", volume level: " + volumeLevel);
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        volumeSeekBar.setProgress(volumeLevel);
                    }
                });

            } else if (eventName.equals(MediaPlayerV1Events.PLAYLIST_REPEAT_MODE_CHANGE.toString())) {
            } else if (eventName.equals(MediaPlayerV1Events.SEEK_RANGE_CHANGE.toString())) {

                Bundle extras = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName());
                long max = extras.getLong(InFlightIntentExtras.SEEK_RANGE_INFO.getKeyName(), 0);
                echoLong(max);
            } else if (eventName.equals(MediaPlayerV1Events.CAN_SEEK.toString())) {
                // CAN_SEEK enables the bar; this receiver has no branch that disables it.
                progressSeekBar.setEnabled(true);
            } else if (eventName.equals(MediaPlayerV1Events.SUBTITLE_CHANGE.toString())) {
            } else if (eventName.equals(MediaPlayerV1Events.SOUNDTRACK_CHANGE.toString())) {
            }
            // SystemV1 events
             else if (eventName.equals(SystemV1Events.getSystemV1EventName(SystemV1Events.PA))) {

                // The state goes to the PA overlay when one is set; state 1 then pins the controls
                // with show(0), and any other state restores the default timeout.
                Bundle extras = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName());
                final int state = extras.getInt(InFlightIntentExtras.STATE.getKeyName());
                Log.d(TAG, "PA_STATE ");
                Log.d(TAG, "getState(): " + state);
                if (paOverlayView != null) updatePaOverlay(state);

                if (state == 1) {

                    Log.i(TAG, "Calling show() from PA");
                    CustomWidgetView.this.show(0);

                } else {
                    CustomWidgetView.this.show(defaultAutohideTimeout);
                }
            }
        }
    }


}
