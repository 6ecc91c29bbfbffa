/*
 * Builds and runs an on-screen playback controller for a MediaPlayerV1 that it holds only through
 * a weak reference. The controller has a bottom container with a skip-ad row, a row of transport
 * buttons, time labels and a seek bar, plus an exit button and an announcement text view. Views
 * are built, and most later updates are applied, by runnables posted to a main-looper handler.
 * show(int) arms an auto-hide through MessageHandler, and hide detaches the root view, which
 * returns only when attachToAnchor runs again. show(int) also starts a one-time SystemV1
 * subscription, whose receiver replaces the controls with the announcement while the PA state is
 * 1; removeMediaControlWidget undoes the subscription, the receivers and the player reference.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.streamingutils.ImageFactory;
import aero.panasonic.inflight.services.systemevents.SystemV1;
import aero.panasonic.inflight.services.systemevents.SystemV1Events;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.SortedMediaMetaData;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * This class implements a customized media control widget for the MediaPlayerV1
 * class. This is intended to be used internally by the MediaPlayerV1 class.
 */

class MediaControlWidgets extends BaseMediaPlayerControlWidgets implements IInFlightCallback{

    private final static String TAG = MediaControlWidgets.class.getSimpleName();
    /**
     * Created lazily inside show(int) under the shared lock and set back to null by
     * removeMediaControlWidget.
     */
    private InFlight inFlight;
    /**
     * Static, so one SystemV1 instance is shared by every controller in the process.
     * onInitServiceComplete sets it and removeMediaControlWidget clears it, and show(int) requests
     * initialisation only while it is null.
     */
    private static SystemV1 systemV1;
    /**
     * Auto-hide delay in milliseconds that show(int) uses when it is called with 0.
     */
    private static int sDefaultTimeout = 3000;
    /**
     * Gates seeking: canSeekToPosition returns false whenever this is false, whatever the seek
     * range.
     */
    private boolean useFastForward = true;
    /**
     * Set as soon as initService is requested and again when the callback arrives, so show(int)
     * does not request the service twice; cleared only when removal finds a non-null systemV1.
     */
    private boolean serviceSubscribed = false;
    private Handler uiHandler;

    /**
     * True between onStartTrackingTouch and onStopTrackingTouch. While it is set, updateProgress
     * returns 0 and leaves the bar alone, so reported positions do not fight the user's thumb.
     */
    private boolean isDragging;
    /**
     * Set by both show methods and cleared by hide; disableUnsupportedViews runs only on the
     * transition from hidden to showing.
     */
    private boolean isShowing;
    /**
     * Stored through the static setters. updateProgress moves the bar only when duration is above
     * 0, and canSeekToPosition compares currentPosition with seekRange.
     */
    private long duration, currentPosition;
    /**
     * -1 means no seek range is known, and canSeekToPosition then always returns false.
     */
    private long seekRange = -1;
    /**
     * Current auto-hide delay in milliseconds; -1 means stay visible. Click and key handlers pass
     * it back into show(int) to restart the same countdown.
     */
    private int timeout;

    // Variables to hold the images
    private ImageFactory imageFactory;

    /**
     * Created with the no-argument Handler constructor in MessageHandler, so it is bound to the
     * looper of the thread that constructs the widget. It carries the delayed MESSAGE_HIDE that
     * drives auto-hide.
     */
    private Handler messageHandler = new MessageHandler(this);
    /**
     * Weak, so the controller does not keep the player alive. Code paths check both the reference
     * and get() before they call into the player.
     */
    public WeakReference<MediaPlayerV1> mediaPlayer;
    /**
     * Assigned only when the anchor passed to setAnchorView is a ViewGroup; hide posts a removal
     * only while this is non-null.
     */
    private ViewGroup anchorView;
    /**
     * The RelativeLayout built by createControllerView, or null if no context was available. Most
     * update methods do nothing while it is null.
     */
    private View rootView;
    /**
     * Declared as ProgressBar but created as a SeekBar, which lets createControllerView attach the
     * drag listener after an instanceof check.
     */
    private ProgressBar progressBar;
    private TextView currentTimeView;
    private TextView totalTimeView;
    private LinearLayout controlsContainer;
    private ImageButton playPauseButton, fileOffsetButton, packetSizeButton,
            fullscreenButton, subtitleButton, soundTrackButton, exitButton,
            nextButton, previousButton, stopButton;
    private Button skipAdButton;
    /**
     * Announcement text toggled by setMessageVisible while the PA system event is active.
     */
    private TextView messageView;
    /**
     * Shared by formatTime. The Formatter writes into this builder, so each call clears it first.
     */
    private StringBuilder formatBuilder;
    private Formatter formatter;

    /**
     * Each flag controls one view in disableUnsupportedViews, which disables that view only when
     * its flag is false. canGoFullScreen is reset to false by show() and set to true by show(int).
     */
    private boolean playPauseCanDisable = true, packetSizeCanDisable = true, fileOffsetCanDisable = true,
            canGoFullScreen = true;
    /**
     * Name passed to SystemV1.initService when show(int) requests the service.
     */
    private static String serviceName = "MediaControlWidgets";
    /**
     * Supplies the subtitle and soundtrack maps. When it is null the two dialog buttons are
     * disabled and their clicks do nothing.
     */
    private SortedMediaMetaData metaData;
    /**
     * Read and written only through the static isUploadFailed and setUploadFailed methods.
     */
    private boolean uploadFailed;
    /**
     * Set by exitPlayback when it stops media that is playing, read through isStopRequested and
     * reset by clearStopRequested.
     */
    private boolean stopRequested;
    /**
     * Set by removeMediaControlWidget and cleared by attachToAnchor. onInitServiceComplete checks
     * it so that a service callback arriving after removal is ignored.
     */
    private boolean isRemoved;

    /**
     * Static zero-length array used only as a monitor, so the one-time service request in
     * show(int) is serialised across all instances.
     */
    private static volatile Object[] lock = new Object[0];

    /**
     * MessageHandler acts only on MESSAGE_HIDE. MESSAGE_SHOW messages are sent and removed, but
     * handleMessage takes no action for them.
     */
    private final static int MESSAGE_HIDE = 1;
    private final static int MESSAGE_SHOW = 2;
    /**
     * Stored and returned only through getPlaybackStateFlag and setPlaybackStateFlag.
     */
    private boolean playbackStateFlag;
    private Context context;
    private BroadcastReceiver mediaPlayerReceiver = null;
    private BroadcastReceiver systemEventReceiver = null;

    /**
     * These three playlist values are set through the static setters and are read only for logging
     * in updateNextPrevious; button state comes from the player itself.
     */
    private int playlistCount = -1;
    private int currentIndex = -1;
    private int repeatMode = 0;
    private RelativeLayout controllerLayout;
    /**
     * When true, updateProgress keeps the bar's own progress instead of the position it was given.
     */
    private boolean isSeeking;
    /**
     * Icon edge size handed to ImageFactory. It stays Integer.MAX_VALUE until
     * loadImageButtonBitmaps computes it from a width.
     */
    private int maxWidth = Integer.MAX_VALUE;
    /**
     * Last anchor width used to size the icons, so attachToAnchor reloads the bitmaps only when
     * the width changes.
     */
    private int anchorWidth = 0;

    /**
     * Static nested handler that holds the widget through a WeakReference, so a queued delayed
     * hide does not keep the controller reachable.
     */
    public static final class MessageHandler extends Handler {

        private final WeakReference<MediaControlWidgets> widgetsRef;

        public MessageHandler(MediaControlWidgets widgets) {
            super();
            widgetsRef = new WeakReference<MediaControlWidgets>(widgets);
        }

        @Override
        public final void handleMessage(Message msg) {
            // A message is dropped if the widget has been collected or has no live player. This is
            // why removing the widget, which clears mediaPlayer, also neutralises a pending hide.
            MediaControlWidgets widgets = this.widgetsRef.get();
            if (widgets != null) {
                MediaPlayerV1 mp = (widgets.mediaPlayer== null ? null : widgets.mediaPlayer.get());
                if (mp == null) {
                    return;
                }
                Log.v(TAG, "Message : " + msg.what);

                switch (msg.what) {
                    case MESSAGE_HIDE:
                        Log.v(TAG, "Hide the view");
                        widgets.hide();
                        break;
                }
            }
        }
    }

    /**
     * Toggles playback and then calls show(timeout), which cancels the pending hide and schedules
     * a new one with the current delay.
     */
    private View.OnClickListener playPauseClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            Log.v(TAG, "Pause listener called: " + timeout);
                togglePlayPause();
                show(timeout);
        }
    };

    // Variables for next and previous buttons
    private View.OnClickListener nextClickListener, previousClickListener;

   /**
    * Static progress update that returns the position it applied. A negative position is clamped
    * to 0, so -5 gives 0, and while isSeeking is set the bar's current progress is returned
    * instead. It returns 0 without changing anything when there is no live player, the user is
    * dragging, there is no bar or the duration is not positive.
    */
   public static long updateProgress(final MediaControlWidgets p, int position) {
        Log.v(TAG,"setProgress "+ position +"mDragging = " + p.isDragging + "mShowing = " + p.isShowing
                + " mSeeking " + p.isSeeking + "Progress is enabled: " + p.progressBar.isEnabled());
        long newPosition = 0;
        if (p.mediaPlayer == null || p.mediaPlayer.get() == null || p.isDragging) {
            return newPosition;
        }

        if(p.progressBar!=null && p.duration > 0) {
            if(!p.isSeeking) {
                newPosition = (position<0 ? 0 : position);
            } else {
                position = p.progressBar.getProgress();
                newPosition = position;
            }

            final long postedPosition = newPosition;
            // The bar is changed inside a runnable on the main-looper handler, so callers on other
            // threads can use this method. The return value is computed before that runnable runs.
            p.uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    p.progressBar.setProgress( (int) postedPosition);
                    long total = 0;
                    if(p.mediaPlayer != null) {
                        total = p.mediaPlayer.get().buffered();
                    }
                    // Secondary progress is the buffered amount added to the current progress: at
                    // progress 120 with 30 buffered, the secondary mark is at 150.
                    long bufferedValue = total + p.progressBar.getProgress() ;
                    p.progressBar.setSecondaryProgress((int)bufferedValue);
                }
            });
        }

        return newPosition;
    }

    /**
     * Handle the drag event
     **/
    private SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        // Pending show and hide messages are removed so the controller cannot disappear in the
        // middle of a drag.
        public void onStartTrackingTouch(SeekBar bar) {
            isDragging = true;
            // Stop pending show and hide messages while the user drags
            messageHandler.removeMessages(MESSAGE_SHOW);
            messageHandler.removeMessages(MESSAGE_HIDE);
        }

        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            // Do Nothing
        }

        // Seeks to the bar's final value and shows that value in the current-time label.
        // formatTime treats it as seconds, so 125 is shown as 02:05. show(timeout) then re-arms
        // the auto-hide that was cancelled when the drag started.
        public void onStopTrackingTouch(SeekBar bar) {
            isDragging = false;
            if (mediaPlayer != null && mediaPlayer.get() != null) {
                int newPosition = bar.getProgress();
                try {
                    mediaPlayer.get().seek(newPosition);
                } catch (Exception e) {
                    Log.exception(e);
                }
                if(currentTimeView!=null)
                    currentTimeView.setText(formatTime(MediaControlWidgets.this, newPosition) );
                //show timeout once user is done with seek operation
                show(timeout);
                messageHandler.sendEmptyMessage(MESSAGE_SHOW);
            }
        }
    };

    private View.OnClickListener fullScreenClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // Full-screen toggling is skipped while the announcement message is visible, but
            // show(timeout) still restarts the countdown.
            if(getMessageView(MediaControlWidgets.this).getVisibility()!= View.VISIBLE)
                   toggleFullScreen(MediaControlWidgets.this);
            show(timeout);
        }
    };

    private View.OnClickListener skipAdClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            skipAdvertisement(MediaControlWidgets.this);
            show(timeout);
        }
    };
    
    public static Handler getUiHandler(MediaControlWidgets p) {
        return p.uiHandler ;
    }

    public static SortedMediaMetaData getMetaData(MediaControlWidgets p) {
        return p.metaData ;
    }

    /**
     * Acts as both the click listener and the runnable it posts. The dialog is opened on the UI
     * handler, and only when metadata is present, because showSubtitlesDialog reads metaData
     * without checking it for null.
     */
    private class SubtitleClickListener implements View.OnClickListener, Runnable {
        private MediaControlWidgets p;

        public SubtitleClickListener(MediaControlWidgets p) {
            this.p =p;
        }

        @Override
        public void run() {
            showSubtitlesDialog(SubtitleClickListener.this.p);
        }

        @Override
        public void onClick(View v) {
            if(getMetaData(p) != null)
                getUiHandler(p).post(this);
        }
    }

    private View.OnClickListener subtitleClickListener = new SubtitleClickListener(MediaControlWidgets.this);

    /**
     * Opens a single-choice dialog on the player's parent activity and does nothing when there is
     * no live player or activity. items and textCodes are filled in the map's iteration order, so
     * the index of a chosen row selects the matching code. The row whose key equals the current
     * subtitle code is preselected, and a null key matches a null current code.
     */
    static public void showSubtitlesDialog(final MediaControlWidgets p){
        if(p.mediaPlayer != null && p.mediaPlayer.get() != null && p.mediaPlayer.get().getParentActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(p.mediaPlayer.get().getParentActivity());
            builder.setTitle("Subtitles");
            Map<String,String> subtitles = p.metaData.getMetaDataSubtitle();
            int subTitleSize = 0;
            if (subtitles != null)
                subTitleSize = subtitles.size();
            Log.v(TAG, "size " + subTitleSize);
            int currentSelection = 0;

            final String[] items = new String[subTitleSize];
            final String[] textCodes = new String[subTitleSize];
            String currentTextCode = (p.mediaPlayer == null || p.mediaPlayer.get() == null ? null :
                    p.mediaPlayer.get().getSubtitle()) ;
            Log.v(TAG,"Current text code " + currentTextCode);
            int i = 0;
            for (Map.Entry<String, String> entry : subtitles.entrySet()) {
                Log.v(TAG,"Key = " + entry.getKey() + ", Value = " + entry.getValue());

                // When nothing matches, currentSelection stays 0 and the first row is shown as
                // checked.
                if ((entry.getKey() == null && currentTextCode == null) ||
                        (entry.getKey() !=null && entry.getKey().equals(currentTextCode)) ) {
                    currentSelection = i;
                }

                String item = entry.getValue();

                // Only the first match of PlaylistManager.PATTERN is looked for, but
                // String.replace then removes every occurrence of that matched text before the
                // label is trimmed.
                Matcher matcher = PlaylistManager.PATTERN.matcher(item);
                if (matcher.find()) {
                    item = item.replace(matcher.group(), "");
                    // Remove empty space
                    item = item.trim();
                }
                items[i] = item;
                textCodes[i] = entry.getKey();
                i++;
            }
            // Choosing a row applies textCodes at the same index and closes the dialog; an
            // exception from setSubtitle is logged, and the dialog closes anyway.
            builder.setSingleChoiceItems(items, currentSelection, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
                    try {
                        if(p.mediaPlayer != null && p.mediaPlayer.get() != null)
                            p.mediaPlayer.get().setSubtitle(textCodes[item]);
                    } catch (Exception e) {
                        Log.exception(e);
                    }
                    dialog.dismiss();
                }
            })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            builder.show();
        }
    }

    public static ImageFactory getImageFactory(MediaControlWidgets p) {
        return p.imageFactory;
    }

    public static ImageButton getPlayPauseButton(MediaControlWidgets p) {
        return p.playPauseButton;
    }
    
    public static int getMaxWidth(MediaControlWidgets p) {
        return p.maxWidth;
    }

    /**
     * Switches the player between full screen and normal size by asking it which state it is in;
     * it does nothing without a live player.
     */
    public static void toggleFullScreen(MediaControlWidgets p) {
        if(p.mediaPlayer == null || p.mediaPlayer.get() == null)
            return;

        if(p.mediaPlayer.get().isFullScreen())
            p.mediaPlayer.get().cancelFullScreen();
        else
            p.mediaPlayer.get().requestFullScreen();
    }

    public static TextView getMessageView(MediaControlWidgets p) {
        return p.messageView;
    }

    /**
     * Unlike the other button listeners, this one does not call show(timeout) afterwards.
     */
    private View.OnClickListener exitClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            exitPlayback(MediaControlWidgets.this);
        }
    };

    public static ImageButton getExitButton(MediaControlWidgets p) {
            return p.exitButton;
    }

    /**
     * Player exceptions are logged and not rethrown, so a failed skip leaves the controller as it
     * was.
     */
    public static void skipAdvertisement(MediaControlWidgets p) {
        if(p.mediaPlayer == null || p.mediaPlayer.get() == null)
            return;

        try{
            p.mediaPlayer.get().skipAdvertisement();
        } catch (Exception e) {
            Log.exception(e);
        }
    }

    /**
     * Creates the image loader and a main-looper handler, then posts createControllerView(null) so
     * the views are built on the main thread. No client area is passed, so no icons are sized
     * here.
     */
    private MediaControlWidgets(final Context context, boolean useFastForward) {
        super(context);

        this.context = context;
        this.useFastForward = useFastForward;
        
        imageFactory = new ImageFactory(context);
        uiHandler = new Handler(Looper .getMainLooper());
        uiHandler.post(new Runnable() {
            public void run() {

                rootView = createControllerView(null);
            }
        });

        Log.v(TAG, TAG);
    }

    /**
     * The delegated constructor has already posted a build with a null area. Its views are built
     * once, and the second posted call, which runs after the first on the main looper, reuses them
     * but rewires the listeners, re-registers the player receiver and loads the icons for
     * clientArea's width. The image factory and handler are created again here, replacing those
     * made by the delegated constructor.
     */
    public MediaControlWidgets(final Context context, boolean useFastForward, final Rect clientArea) {
        this(context, useFastForward);

        imageFactory = new ImageFactory(context);
        uiHandler = new Handler(Looper.getMainLooper());

        systemEventReceiver = new BroadcastReceiver() {
            @Override
                public void onReceive(Context context, Intent intent) {
                String eventName = intent.getStringExtra("eventName");

                Log.d(TAG, "PA_STATE ");
                // Only the PA event is handled. State 1 shows the announcement and hides the
                // controls; any other state hides the announcement, restores the controls and
                // refreshes every button.
                if (eventName.equals(SystemV1Events.getSystemV1EventName(SystemV1Events.PA))) {
                    Bundle data = intent.getBundleExtra("data");
                    Log.d(TAG, "PA_STATE ");
                    Log.d(TAG, "getState(): " + data.getInt("state"));
                    if (data.getInt("state") == 1) {
                        setMessageVisible(MediaControlWidgets.this, true);
                        // Hide media control widget controls while PA is playing
                        if (getControlsContainer(MediaControlWidgets.this) != null)
                            getControlsContainer(MediaControlWidgets.this).setVisibility(View.GONE);
                    } else {
                        setMessageVisible(MediaControlWidgets.this, false);
                        // Show media control widget again once PA completes
                        if (getControlsContainer(MediaControlWidgets.this) != null)
                            getControlsContainer(MediaControlWidgets.this).setVisibility(View.VISIBLE);

                        updateAllButtons();
                    }

                }
            }
        };

        uiHandler.post(new Runnable() {
            public void run() {

                rootView = createControllerView(clientArea);
            }
        });

        Log.v(TAG, TAG);
    }

    /**
     * This method is used to set the root view on which the media player widgets can be rendered.
     * @param anchor   This is the view for media player.
     */
    @Override
    public void setAnchorView(View anchor) {
        // A null anchor is ignored. A non-ViewGroup anchor leaves the previous anchorView in
        // place, but the attach step is still posted to the main thread.
        if(anchor == null)
            return;
        if(anchor instanceof ViewGroup) {
            anchorView = (ViewGroup) anchor;
        }
        uiHandler.post(new Runnable() {
            public void run() {
                attachToAnchor(MediaControlWidgets.this);
            }
        });
    }

    /**
     * This method is used to create different views
     * @param clientArea   This is the client area
     */
    public final View createControllerView(final Rect clientArea) {

        // The view tree is built only on the first call; later calls skip to the wiring below. The
        // result is a RelativeLayout whose bottom-aligned vertical container stacks the skip-ad
        // row, the button row and a two-row table of time labels and seek bar.
        if(null == rootView ) {
            if (context == null){
                rootView = null;
            } else {
                controllerLayout = new RelativeLayout(context);
                controllerLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

                // Create Exit Button
                exitButton = new ImageButton(context);
                // A background resource of 0 removes the default button background, so only the
                // loaded icon is drawn.
                exitButton.setBackgroundResource(0);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                exitButton.setLayoutParams(layoutParams);

                // Create Message Area

                messageView = new TextView(context);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;

                messageView.setText("Inflight Announcement");
                messageView.setBackgroundColor(Color.WHITE);
                messageView.setTextColor(Color.BLACK);
                messageView.setVisibility(View.GONE);
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                messageView.setLayoutParams(params);

                controlsContainer = new LinearLayout(context);
                controlsContainer.setOrientation(LinearLayout.VERTICAL);
                controlsContainer.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

                LinearLayout skipAdRow = new LinearLayout(context);
                skipAdRow.setOrientation(LinearLayout.HORIZONTAL);
                skipAdRow.setGravity(Gravity.RIGHT);
                skipAdRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                skipAdButton = new Button(context);
                // The skip-ad button starts hidden.
                skipAdButton.setVisibility(View.GONE);
                skipAdButton.setText("Skip Ad");
                skipAdRow.addView(skipAdButton);
                
                controlsContainer.addView(skipAdRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                // Create a linear layout that holds the buttons

                LinearLayout buttonRow1 = new LinearLayout(context);
                buttonRow1.setOrientation(LinearLayout.HORIZONTAL);
                buttonRow1.setGravity(Gravity.CENTER_HORIZONTAL);
                buttonRow1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                previousButton = new ImageButton(context);
                previousButton.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                previousButton.setBackgroundResource(0);
                buttonRow1.addView(previousButton);
                playPauseButton = new ImageButton(context);
                playPauseButton.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                playPauseButton.setBackgroundResource(0);
                buttonRow1.addView(playPauseButton);

                nextButton =  new ImageButton(context);
                nextButton.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                nextButton.setBackgroundResource(0);
                buttonRow1.addView(nextButton);
                stopButton = new ImageButton(context);
                stopButton.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                stopButton.setBackgroundResource(0);
                buttonRow1.addView(stopButton);
                fullscreenButton = new ImageButton(context);
                fullscreenButton.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                fullscreenButton.setBackgroundResource(0);
                buttonRow1.addView(fullscreenButton);

                subtitleButton = new ImageButton(context);
                subtitleButton.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                subtitleButton.setBackgroundResource(0);
                buttonRow1.addView(subtitleButton);

                soundTrackButton = new ImageButton(context);
                soundTrackButton.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                soundTrackButton.setBackgroundResource(0);
                buttonRow1.addView(soundTrackButton);

                Log.v(TAG, "Width of row1 = " + buttonRow1.getWidth());

                controlsContainer.addView(buttonRow1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                TableLayout rootLayout = new TableLayout(context);
                // Column 1, the total-time label, stretches, which pushes that label to the right
                // while the current time stays in column 0.
                rootLayout.setColumnStretchable(1, true);

                TableRow tableRow1 = new TableRow(context);

                //Time Row added
                currentTimeView = new TextView(context);
                currentTimeView.setPadding(3, 3, 3, 3);
                currentTimeView.setGravity(Gravity.BOTTOM);

                totalTimeView = new TextView(context);
                totalTimeView.setPadding(3, 3, 3, 3);
                totalTimeView.setGravity(Gravity.BOTTOM | Gravity.RIGHT);

                // The int constructor places each label in the given table column.
                tableRow1.addView(currentTimeView, new TableRow.LayoutParams(0));
                tableRow1.addView(totalTimeView, new TableRow.LayoutParams(1));
                TableRow tableRow2 = new TableRow(context);

                progressBar = new SeekBar(context);
                progressBar.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                progressBar.setProgress(0);

                TableRow.LayoutParams tableRowParams = new TableRow.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Spanning two columns lets the seek bar run under both time labels.
                tableRowParams.span = 2;


                tableRow2.addView(progressBar, tableRowParams);

                rootLayout.addView(tableRow1, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

                rootLayout.addView(tableRow2, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

                controlsContainer.addView(rootLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Pins the control container to the bottom edge of the controller layout.
                layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                controllerLayout.addView(controlsContainer, layoutParams2);

                rootView = controllerLayout;
            }
        }

        Log.v(TAG, "In makeControllerView");
        // Get references to event sources
        if (playPauseButton != null) {
            // Listener wiring runs on every call, so a second call replaces the same listeners on
            // the same buttons.
            playPauseButton.requestFocus();
            playPauseButton.setOnClickListener(playPauseClickListener);
        }
        
        if (fullscreenButton != null) {
            fullscreenButton.requestFocus();
            fullscreenButton.setOnClickListener(fullScreenClickListener);
        }

        if (subtitleButton != null) {
            subtitleButton.requestFocus();
            subtitleButton.setOnClickListener(subtitleClickListener);
        }

        if (soundTrackButton != null) {
            soundTrackButton.requestFocus();
            soundTrackButton.setOnClickListener(soundTrackClickListener);
        }


        if (stopButton != null) {
            stopButton.requestFocus();
            stopButton.setOnClickListener(stopClickListener);
        }

        if (exitButton != null) {
            exitButton.requestFocus();
            exitButton.setOnClickListener(exitClickListener);
        }

        if (skipAdButton != null ) {
            skipAdButton.setOnClickListener(skipAdClickListener);
        }

        if (progressBar != null) {
            if (progressBar instanceof SeekBar) {
                SeekBar seeker = (SeekBar) progressBar;
                seeker.setOnSeekBarChangeListener(seekBarChangeListener);
            }
            // The seek bar starts hidden; updateProgressBar makes it visible only when the player
            // reports seekable media.
            progressBar.setVisibility(View.GONE);
        }

        // The formatter is recreated on each call and bound to the fresh builder that formatTime
        // clears.
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());

        // Next and previous listeners exist only after this method has run, and setEnabled enables
        // those buttons only when the listeners are non-null.
        nextClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                if (mediaPlayer == null ||mediaPlayer.get() == null) {
                    return;
                }
                try {
                    mediaPlayer.get().playlistPlayNext();
                    show(timeout);
                } catch (Exception e) {
                    Log.exception(e);
                }
            }
        };

        previousClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                if (mediaPlayer == null ||mediaPlayer.get() == null) {
                    return;
                }
                try {
                    mediaPlayer.get().playlistPlayPrevious();
                    show(timeout);
                } catch (Exception e) {
                    Log.exception(e);
                }
            }
        };


        if (rootView != null) {
            if (nextButton != null && nextClickListener != null) {
                nextButton.setOnClickListener(nextClickListener);
            }

            if (previousButton != null && previousClickListener != null) {
                previousButton.setOnClickListener(previousClickListener);
            }
        }

        // Unregistering the previous receiver first keeps repeated calls from leaving duplicate
        // registrations.
        if (mediaPlayerReceiver != null)
            LocalBroadcastManager.getInstance(context).unregisterReceiver(mediaPlayerReceiver);
        mediaPlayerReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updateNextPrevious();
            }
        };

        Log.v(TAG, "Registering Broadcastreceiver");

        // Every local MEDIA_PLAYER_EVENT broadcast refreshes the next and previous buttons,
        // whatever the intent carries.
        LocalBroadcastManager.getInstance(context).registerReceiver(mediaPlayerReceiver,
                new IntentFilter("aero.panasonic.inflight.services.mediaplayer.MEDIA_PLAYER_EVENT"));

        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();

        // Icons are sized here only when a client area is known; otherwise they wait for
        // attachToAnchor to see a measured anchor width.
        if(clientArea != null)
            loadImageButtonBitmaps(clientArea.width());

        return rootView;
    }

    /**
     * Divides the absolute width into 13 slots, so a width of 1280 gives icons of 98 and a width
     * of -1280 gives the same. A width under 13 makes maxWidth 0 and no bitmaps are loaded, but
     * the 0 is kept for later loads. Next and previous icons are not loaded here;
     * updateNextPrevious loads them.
     */
    private void loadImageButtonBitmaps(int width) {

        // Icon size is derived from the available width split into 13 slots
        maxWidth = Math.abs(width) / 13;
        Log.v(TAG,"loadImageButtonBitmaps() mMaxWidth = " + maxWidth);

        if (maxWidth <=0)
            return;

        imageFactory.loadBitmap("ic_media_play.png", playPauseButton, maxWidth, true);
        imageFactory.loadBitmap("ic_media_fullscreen.png", fullscreenButton, maxWidth, true);
        imageFactory.loadBitmap("ic_media_stop.png", stopButton, maxWidth, true);
        imageFactory.loadBitmap("ic_media_exit.png", exitButton, maxWidth, true);
        imageFactory.loadBitmap("ic_media_subtitles.png", subtitleButton, maxWidth, true);
        imageFactory.loadBitmap("ic_media_sound_track.png", soundTrackButton, maxWidth, true);
    }

    /**
     * Returns early when either button is missing or the player is gone. The runnable checks the
     * player again because it may have been cleared before the post runs.
     */
    private void updateNextPrevious(){

        if (mediaPlayer == null ||mediaPlayer.get() == null || nextButton == null || previousButton == null) {
            return;
        }

        Log.v(TAG,"Current Index: " + currentIndex);
        Log.v(TAG,"mPlayListCount : " + playlistCount);
        Log.v(TAG,"Repeat mode : " + repeatMode );

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer == null || mediaPlayer.get() == null) {
                    return;
                }

                // Each button gets the normal icon and is enabled and clickable when the playlist
                // can move that way; otherwise it gets the grey icon and is disabled.
                if (mediaPlayer.get().playlistHasNext()) {
                    getImageFactory(MediaControlWidgets.this).loadBitmap("ic_media_next.png",
                            getNextButton(MediaControlWidgets.this), getMaxWidth(MediaControlWidgets.this), true);
                    getNextButton(MediaControlWidgets.this).setEnabled(true);
                    getNextButton(MediaControlWidgets.this).setClickable(true);
                } else {
                    getNextButton(MediaControlWidgets.this).setEnabled(false);
                    getNextButton(MediaControlWidgets.this).setClickable(false);
                    getImageFactory(MediaControlWidgets.this).loadBitmap("ic_media_next_grey.png",
                            getNextButton(MediaControlWidgets.this), getMaxWidth(MediaControlWidgets.this), true);
                }

                if (mediaPlayer.get().playlistHasPrevious()) {
                    getPreviousButton(MediaControlWidgets.this).setEnabled(true);
                    getPreviousButton(MediaControlWidgets.this).setClickable(true);
                    getImageFactory(MediaControlWidgets.this).loadBitmap("ic_media_previous.png",
                            getPreviousButton(MediaControlWidgets.this), getMaxWidth(MediaControlWidgets.this), true);
                } else {
                    getPreviousButton(MediaControlWidgets.this).setEnabled(false);
                    getPreviousButton(MediaControlWidgets.this).setClickable(false);
                    getImageFactory(MediaControlWidgets.this).loadBitmap("ic_media_previous_grey.png",
                            getPreviousButton(MediaControlWidgets.this), getMaxWidth(MediaControlWidgets.this), true);
                }
            }
        });


    }

    public static ImageButton getNextButton(MediaControlWidgets p) {
        return p.nextButton;
    }

    public static ImageButton getPreviousButton(MediaControlWidgets p) {
        return p.previousButton;
    }

    /**
     * Overridden with an empty body; the annotation suppresses the lint warning about not calling
     * super.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onFinishInflate() {
    }

    /**
     * Like the subtitle button, the dialog is posted to the UI handler only when metadata is set,
     * because showSoundTracksDialog reads metaData without a null check.
     */
    private View.OnClickListener soundTrackClickListener = new View.OnClickListener() {
        public void onClick(View v) {
                if(metaData != null)
                uiHandler.post(new Runnable() {
                    public void run() {
                        showSoundTracksDialog(MediaControlWidgets.this);
                    }
                });
        }
    };

    /**
     * Builds the soundtrack dialog the same way as the subtitle dialog, with parallel label and
     * code arrays filled in map order. It returns early without a live player or parent activity.
     */
    public static void showSoundTracksDialog (final MediaControlWidgets p){
        if (p.mediaPlayer == null || p.mediaPlayer.get() == null || p.mediaPlayer.get().getParentActivity() == null)
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(p.mediaPlayer.get().getParentActivity());
        builder.setTitle("Soundtracks");
        Map<String, String> soundTracks = p.metaData.getMetaDataSoundTrack();

        int soundTrackSize = 0;
        if (soundTracks != null)
            soundTrackSize = soundTracks.size();
        Log.v(TAG, "size " + soundTrackSize);
        int currentSelection = 0;

        final String[] items = new String[soundTrackSize];
        final String[] soundTrackCodes = new String[soundTrackSize];
        String currentISOCode = null;
        if (p.mediaPlayer != null && p.mediaPlayer.get() != null) {
            currentISOCode = p.mediaPlayer.get().getSoundTrack();
        }

        int i = 0;
        for (Map.Entry<String, String> entry : soundTracks.entrySet()) {
            Log.v(TAG,"Key = " + entry.getKey() + ", Value = " + entry.getValue());
                
            // A null or empty current code sets the selection to -1, so no row is checked. A code
            // that matches nothing leaves it at 0, the first row. For codes eng and fra, a current
            // fra gives 1, deu gives 0, and an empty code gives -1.
            if (currentISOCode != null && !currentISOCode.isEmpty()) {
                    if (currentISOCode.equals(entry.getKey()))
                    currentSelection = i;
            } else {
                currentSelection = -1;
            }

            String item = entry.getValue();

            Matcher matcher = PlaylistManager.PATTERN.matcher(item);
            if (matcher.find()) {
                item = item.replace(matcher.group(), "");
                // Remove empty space
                item = item.trim();
            }

            items[i] = item;
            soundTrackCodes[i] = entry.getKey();
            i++;
        }
        // Choosing a row applies soundTrackCodes at the same index; an exception is logged and the
        // dialog still closes.
        builder.setSingleChoiceItems(items, currentSelection, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
                    try{
                    if(p.mediaPlayer != null && p.mediaPlayer.get() != null)
                        p.mediaPlayer.get().setSoundTrack(soundTrackCodes[item]);
                    } catch (Exception e) {
                        Log.exception(e);
                    }
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();

                }
            });
        builder.show();
    }

    /**
     * This method is used to display media player control widgets
     */
    @Override
    public void show() {
        // Shows without auto-hide by setting timeout to -1, and schedules no hide message. It does
        // not remove one already queued, so a hide armed by an earlier show(int) still fires.
        Log.v(TAG, "mShowing: " + isShowing);
        // canGoFullScreen is cleared before disableUnsupportedViews, so the first show() after a
        // hide disables the full-screen button and removes it from the layout.
        canGoFullScreen = false;
        timeout = -1;
        Log.v(TAG, "canGoFullScreen: " + canGoFullScreen);
        if(!isShowing) {
            Log.v(TAG, "Calling disableunsupported: " + canGoFullScreen);
            disableUnsupportedViews();
            isShowing = true;
        }

        // Neither show method adds the root view to a parent; only attachToAnchor does.
        updateAllButtons();

        messageHandler.sendEmptyMessage(MESSAGE_SHOW);
    }

    private void disableUnsupportedViews() {
        if(mediaPlayer == null || mediaPlayer.get() == null)
            return;

        // Only views whose flag is false are disabled; views whose flag is true are not re-enabled
        // here. An IncompatibleClassChangeError raised inside is caught and ignored.
        try{
        if(playPauseButton!=null && !playPauseCanDisable)
            playPauseButton.setEnabled(false);
        if(packetSizeButton!=null && !packetSizeCanDisable)
            packetSizeButton.setEnabled(false);
        if(fileOffsetButton!=null && !fileOffsetCanDisable)
            fileOffsetButton.setEnabled(false);
        if(fullscreenButton!=null && !canGoFullScreen) {
            Log.d(TAG, "Disable fullscreen button");
            fullscreenButton.setEnabled(false);
            fullscreenButton.setVisibility(View.GONE);
        }
        } catch (IncompatibleClassChangeError err) {
        }
    }

    /**
     * 	This method is used to display media player control widget
     * @param timeout This parameter is used to display widget for a predefined time period
     */

    @Override
    public void show(int timeout) {

        // The static lock makes the null check and the initService request one step across
        // instances. serviceSubscribed is set right after the request, and the callback then
        // arrives through onInitServiceComplete.
        synchronized (lock) {
            if(inFlight == null)
                inFlight = new InFlight();

            if(serviceSubscribed == false && systemV1 == null) {
                if (mediaPlayer != null && mediaPlayer.get() != null && mediaPlayer.get().getParentActivity() != null) {
                    SystemV1.initService(mediaPlayer.get().getParentActivity(), serviceName, MediaControlWidgets.this, null);
                    serviceSubscribed = true;
                }

            }
        }

        Log.v(TAG, "Show timeout called");
        canGoFullScreen = true;
        // Maps the argument to a delay: a positive value is used as is, 0 becomes sDefaultTimeout
        // (3000 ms) and any negative value becomes -1, which means no auto-hide.
        if(timeout>0)
            this.timeout = timeout;
        else if(timeout==0)
            this.timeout = sDefaultTimeout;
        else if(timeout<0)
            this.timeout = -1;
        Log.v(TAG, "mShowing: " + isShowing);
        if(!isShowing) {
            disableUnsupportedViews();
            isShowing = true;
        }

        updateAllButtons();

        messageHandler.sendEmptyMessage(MESSAGE_SHOW);

        // With a positive delay, earlier hides are removed before the new one is queued, so
        // repeated calls extend the visible time. show(5000) at time t followed by show(5000) at
        // t+2000 hides at t+7000.
        Message msg = messageHandler.obtainMessage(MESSAGE_HIDE);
        if (this.timeout > 0) {
            // A null object argument makes removeMessages match every queued MESSAGE_HIDE,
            // whatever its object.
            messageHandler.removeMessages(MESSAGE_HIDE, null);
            Log.v(TAG, "post message timeout: " + this.timeout);
            messageHandler.sendMessageDelayed(msg,this.timeout);
        }
    }

    /**
     * Every update posts its own runnable to the UI handler, so the views change after this method
     * returns and in the order shown.
     */
    private void updateAllButtons() {
        updatePlayPauseButton();
        updateStopButton();
        updateFullscreenButton();
        updateProgressBar();
        updateNextPrevious();
        updateExitButton();

        if (rootView != null && subtitleButton != null) {
            uiHandler.post(new Runnable() {
                public void run() {
                    // The subtitle and soundtrack buttons are always made visible; each is enabled
                    // only when its map in metaData is non-null and non-empty.
                    boolean hasSubtitles = (metaData != null && metaData.getMetaDataSubtitle()!=null && !metaData.getMetaDataSubtitle().isEmpty());
                    subtitleButton.setEnabled(hasSubtitles);
                    imageFactory.loadBitmap("ic_media_subtitles.png", subtitleButton, maxWidth, true);
                    subtitleButton.setVisibility(View.VISIBLE);
                }
            });
        }

        if (rootView != null && soundTrackButton != null) {
            uiHandler.post(new Runnable() {
                public void run() {
                    boolean hasSoundTracks = (metaData != null && metaData.getMetaDataSoundTrack()!=null && !metaData.getMetaDataSoundTrack().isEmpty());
                    soundTrackButton.setEnabled(hasSoundTracks);
                    imageFactory.loadBitmap("ic_media_sound_track.png", soundTrackButton, maxWidth, true);
                    soundTrackButton.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Seeking is allowed only when fast-forward is enabled, a seek range is known and the current
     * position is past it. With seekRange 30, a position of 45 gives true and a position of 30
     * gives false.
     */
    private boolean canSeekToPosition() {
        Log.v(TAG,"mUseFastForward: " + useFastForward + ", is enabled: " + progressBar.isEnabled());
        Log.v(TAG,"mSeekRange: " + seekRange + ", is enabled: " + progressBar.isEnabled());
        Log.v(TAG,"time: " + currentPosition + ", is enabled: " + progressBar.isEnabled());
        boolean isSeekingAllowed = (useFastForward && (seekRange != -1) && (currentPosition > seekRange)) ? true :false;
        Log.v(TAG,"isSeekingAllowed(): " + isSeekingAllowed + ", is enabled: " + progressBar.isEnabled());
        return isSeekingAllowed;
    }

    /**
     * Static access for callers that hold only the instance.
     */
    public static boolean canSeekToPosition(MediaControlWidgets p) {
        return p.canSeekToPosition();
    }

    /**
     * This method is used to to check whether responsive keys and widget are showing
     */
    @Override
    public boolean isShowing() {
        return isShowing;
    }

    /**
     * This method is used to hide the responsive widget.
     */
    @Override
    public void hide() {
        // Removal from the parent is posted to the UI handler and happens only when an anchor was
        // set. isShowing is cleared at once, before the view is actually removed.
        try {
            if (anchorView != null) {
                Log.v(TAG, "Removeing the view");
                uiHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        // The parent is checked inside the runnable because the view may already
                        // have been detached by the time it runs.
                        if (rootView != null && rootView.getParent() != null) {
                            ((ViewGroup) rootView.getParent()).removeView(rootView);
                            Log.v(TAG,"mAnchor " + anchorView  + " mRoot " +  rootView );
                        }
                    }
                });
            }
            // Pending MESSAGE_SHOW messages are dropped, but a queued MESSAGE_HIDE is left.
            messageHandler.removeMessages(MESSAGE_SHOW);
        } catch (IllegalArgumentException ex) {
            Log.w(TAG, "already removed");
        }

        isShowing = false;
    }

    /**
     * Order matters: hide runs while anchorView is still set so the removal is posted, and the
     * receivers are unregistered while the player reference still exists.
     */
    @Override
    public void removeMediaControlWidget() {
        hide();
        metaData = null;

        // Unsubscribe from the system events
        if (systemV1 != null) {
            ArrayList<SystemV1Events> systemEvents = new ArrayList<>();
            systemEvents.add(SystemV1Events.DECOMPRESSION);
            systemEvents.add(SystemV1Events.PA);
            Log.v(TAG,"Unsubscribing the events");
            systemV1.unSubscribe(systemEvents);
            serviceSubscribed = false;
        }

        Log.v(TAG,"Removing MediaControl Widgets ");

        LocalBroadcastManager.getInstance(context).unregisterReceiver(mediaPlayerReceiver);

        // systemEventReceiver was registered with the player's parent activity in
        // onInitServiceComplete, so it is unregistered through that same context before
        // mediaPlayer is cleared.
        if(mediaPlayer != null && mediaPlayer.get() != null)
            LocalBroadcastManager.getInstance(mediaPlayer.get().getParentActivity())
                    .unregisterReceiver(systemEventReceiver);
        inFlight = null;
        mediaPlayerReceiver = null;
        systemEventReceiver = null;
        // systemV1 is static, so clearing it here also lets any instance request the service again
        // through show(int).
        systemV1 = null;
        anchorView = null;

        if(mediaPlayer != null) {
            mediaPlayer.clear();
            mediaPlayer = null;
        }

        // Marks the widget removed so a late onInitServiceComplete is ignored, until
        // attachToAnchor clears the mark.
        isRemoved = true;
    }

    /**
     * Any trackball movement restarts the auto-hide countdown; returning false leaves the event
     * unconsumed.
     */
    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        show(timeout);
        return false;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
    }

    /**
     * Touches are never consumed and do not restart the countdown.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Don't set timeouts on screen press
        return false;
    }

    /**
     * Every key event is consumed, since each branch returns true. This includes the case with no
     * live player, where nothing else happens.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if(mediaPlayer == null || mediaPlayer.get() == null) {
            return true;
        }

        // Acting only on the first ACTION_DOWN with repeat count 0 means a held key toggles once
        // and key-up events are ignored.
        final boolean uniqueDown = event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN;
        if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                || keyCode == KeyEvent.KEYCODE_SPACE) {
            if (uniqueDown) {
                togglePlayPause();
                show(timeout);
                if (playPauseButton != null)
                    playPauseButton.requestFocus();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
            if (uniqueDown) {
                try {
                    if(mediaPlayer != null && mediaPlayer.get() != null)
                        mediaPlayer.get().play();
                } catch (Exception e) {
                    Log.exception(e);
                }
                updatePlayPauseButton();
                show(timeout);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
            if (uniqueDown) {
                try {
                    if(mediaPlayer != null && mediaPlayer.get() != null)
                        mediaPlayer.get().pause();
                } catch (Exception e) {
                    Log.exception(e);
                }
                updatePlayPauseButton();
                show(timeout);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
            if (uniqueDown) {
                try {
                    if(mediaPlayer != null && mediaPlayer.get() != null)
                        mediaPlayer.get().stop();
                } catch (Exception e) {
                    Log.exception(e);
                }
                updatePlayPauseButton();
                show(timeout);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                || keyCode == KeyEvent.KEYCODE_VOLUME_UP
                || keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
            // Volume keys are consumed without any action, so they do not reach other handlers.
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
            // Back and Menu only hide the controller on their first press and do not restart the
            // countdown.
            if (uniqueDown) {
                hide();
            }
            return true;
        } else {
            // In all other cases, reset timeout
            show(timeout);
        }
        // Events for any other key, including key-ups, fall through the else branch, which
        // restarts the countdown before returning.
        return true;
    }

    /** Update state of play/pause button icon */
    public final void updatePlayPauseButton() {
        // Shows the play icon when the player is paused and the pause icon otherwise, so the icon
        // names the action a tap will take.
        if (rootView != null && playPauseButton != null) {
            if (mediaPlayer == null || mediaPlayer.get() == null) {
                return;
            }
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mediaPlayer != null && mediaPlayer.get().paused()) {
                        getImageFactory(MediaControlWidgets.this)
                                .loadBitmap("ic_media_play.png",
                                getPlayPauseButton(MediaControlWidgets.this), getMaxWidth(MediaControlWidgets.this), true);
                    } else {
                        getImageFactory(MediaControlWidgets.this)
                                .loadBitmap("ic_media_pause.png",
                                getPlayPauseButton(MediaControlWidgets.this), getMaxWidth(MediaControlWidgets.this), true);
                    }
                }
            });
        }
    }

    public static ImageButton getStopButton(MediaControlWidgets p) {
        return p.stopButton;
    }

    /**
     * Always reloads the stop icon and re-enables the button; it does not look at the player's
     * state.
     */
    private void updateStopButton() {
        if (rootView != null && stopButton != null) {
            if (mediaPlayer == null || mediaPlayer.get() == null) {
                return;
            }

            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    getImageFactory(MediaControlWidgets.this).loadBitmap("ic_media_stop.png",
                            getStopButton(MediaControlWidgets.this), getMaxWidth(MediaControlWidgets.this), true);
                    getStopButton(MediaControlWidgets.this).setEnabled(true);
                }
            });
        }
    }

    /**
     * Pauses when the player is running and plays when it is paused; exceptions from either call
     * are logged.
     */
    private void togglePlayPause() {
        if(mediaPlayer == null || mediaPlayer.get() == null)
            return;

        if (!mediaPlayer.get().paused()) {
            try {
                mediaPlayer.get().pause();
            } catch (Exception e) {
                Log.exception(e);
            }
        } else {
            try {
                mediaPlayer.get().play();
            } catch (Exception e) {
                Log.exception(e);
            }
        }
    }

    public static ImageButton getFullscreenButton(MediaControlWidgets p) {
        return p.fullscreenButton;
    }

    private void updateFullscreenButton() {
        if (rootView != null && fullscreenButton != null) {
            if (mediaPlayer == null || mediaPlayer.get() == null) {
                return;
            }
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Shows the exit-full-screen icon while the player is full screen and the
                    // enter icon otherwise.
                    if (mediaPlayer != null && mediaPlayer.get().isFullScreen()) {
                        getImageFactory(MediaControlWidgets.this)
                                .loadBitmap("ic_media_fullscreen_exit.png",
                                getFullscreenButton(MediaControlWidgets.this), getMaxWidth(MediaControlWidgets.this), true);
                    } else {
                        getImageFactory(MediaControlWidgets.this)
                                .loadBitmap("ic_media_fullscreen.png",
                                getFullscreenButton(MediaControlWidgets.this), getMaxWidth(MediaControlWidgets.this), true);
                    }
                }
            });
        }
    }

    /**
     * Always reloads the exit icon and re-enables the button while a live player exists.
     */
    private void updateExitButton() {
        if (rootView != null && exitButton != null) {
            if (mediaPlayer == null || mediaPlayer.get() == null) {
                return;
            }
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    getImageFactory(MediaControlWidgets.this).loadBitmap("ic_media_exit.png",
                            getExitButton(MediaControlWidgets.this), getMaxWidth(MediaControlWidgets.this), true);

                    getExitButton(MediaControlWidgets.this).setEnabled(true);
                }
            });
        }
    }

    /**
     * Makes the seek bar visible when the media is seekable and refreshes its buffered mark. When
     * the media is not seekable, the bar's visibility is left unchanged.
     */
    private void updateProgressBar() {
        if(rootView == null || mediaPlayer == null || mediaPlayer.get() == null)
            return;

        if(mediaPlayer.get() != null && mediaPlayer.get().isMediaSeekable()) {

            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.VISIBLE);

                    long bufferedValue = 0;
                    if(mediaPlayer != null)
                        bufferedValue = mediaPlayer.get().buffered();
                    // The buffered amount is added to the current progress, the same rule
                    // updateProgress uses.
                    progressBar.setSecondaryProgress( (int) (bufferedValue + progressBar.getProgress()));
                }
            });

        }
    }

    /*Utility Functions*/

    public static String formatTime(MediaControlWidgets p, int timeInSec) {
        // Splits seconds into hours, minutes and seconds: 3725 gives 1:02:05 and 125 gives 02:05.
        // The hours field is left out when it is 0.
        int sec = timeInSec % 60;
        int min = (timeInSec / 60) % 60;
        int hours =  timeInSec / 3600;
        // The Formatter appends into formatBuilder, so without this reset each result would carry
        // the text of every earlier call.
        p.formatBuilder.setLength(0);
        return hours > 0 ? p.formatter.format("%d:%02d:%02d", hours, min, sec).toString()
                : p.formatter.format("%02d:%02d", min, sec).toString();
    }

    /*Interface Methods*/

    @Override
    public void setEnabled(boolean enabled) {
        // Just update button enable/disable state
        if (playPauseButton != null)
            playPauseButton.setEnabled(enabled);

        if (fileOffsetButton != null)
            fileOffsetButton.setEnabled(enabled);

        if (packetSizeButton != null)
            packetSizeButton.setEnabled(enabled);

        // Next and previous are enabled only when their listeners exist, so calling
        // setEnabled(true) before createControllerView has run leaves them disabled.
        if (nextButton != null)
            nextButton.setEnabled(enabled && nextClickListener != null);
        if (previousButton != null)
            previousButton.setEnabled(enabled && previousClickListener != null);
        if (progressBar != null) {
            Log.v(TAG, "set progress enabled: "+ enabled);
            progressBar.setEnabled(enabled);
        }
        // Runs last so that views whose flag is false are disabled again even after
        // setEnabled(true).
        disableUnsupportedViews();
    }

    /**
     * Replaces the weak reference; the previous reference object is not cleared here.
     */
    @Override
    public void setMediaPlayer(MediaPlayerV1 player) {
        Log.v(TAG, "MediaPlayerV1 "+ player);
        mediaPlayer = new WeakReference<MediaPlayerV1>(player);
    }

    /**
     * The body is empty, so the arguments are ignored; next and previous use the listeners built
     * in createControllerView.
     */
    @Override
    public void setPrevNextListeners(View.OnClickListener next, View.OnClickListener prev) {

    }

    /**
     * Ignored after removal. Only the SystemV1 callback is handled: it stores the shared service,
     * subscribes to decompression and PA events, and registers the system-event receiver with the
     * player's parent activity.
     */
    @Override
    public void onInitServiceComplete(Object obj, final String serviceName) {
        Log.d(TAG, "Callback received for: " + serviceName);
        Log.d(TAG, "Callback received for: " + obj + "mIsRemoved " + isRemoved);
        if(isRemoved) {
            Log.v(TAG, "MCW already removed");
            return;
        }

        if (serviceName.equals("SystemV1")) {
            // setup the system manager
            systemV1 = (SystemV1) obj;
            if (systemV1 == null) {
                return;
            }

            ArrayList<SystemV1Events> systemEvents = new ArrayList<>();
            systemEvents.add(SystemV1Events.DECOMPRESSION);
            systemEvents.add(SystemV1Events.PA);
            Log.v(TAG,"Subscribing for SystemV1 Events");

            systemV1.subscribe(systemEvents);

            serviceSubscribed = true;
            // Without a live player at this point the subscription is made, but the receiver is
            // not registered.
            if (mediaPlayer != null && mediaPlayer.get() != null)
                LocalBroadcastManager.getInstance(mediaPlayer.get().getParentActivity()).registerReceiver(systemEventReceiver,
                        new IntentFilter("aero.panasonic.inflight.services.systemV1.SYSTEM_EVENT"));
        }
    }

    /**
     * Only logs. serviceSubscribed stays true, so show(int) does not request the service again.
     */
    @Override
    public void onInitServiceFailed(String serviceName, InFlight.Error inFlightError) {
        Log.e(TAG, "service " + serviceName + " failed to initialze");
    }

    /**
     * Stops playback and restarts the auto-hide countdown.
     */
    private View.OnClickListener stopClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            stopMedia(MediaControlWidgets.this);
            show(timeout);
        }
    };

    /**
     * Does nothing without a live player; exceptions from stop are logged.
     */
    public static void stopMedia(MediaControlWidgets p) {
        if(p.mediaPlayer == null || p.mediaPlayer.get() == null)
            return;

        try {
            p.mediaPlayer.get().stop();
        } catch (Exception e) {
            Log.exception(e);
        }
    }

    /**
     * Paused media is dismissed by hiding the player. Playing media is stopped instead, and
     * stopRequested is set first so that other code can see the stop came from the exit button.
     */
    public static void exitPlayback (MediaControlWidgets p){
        if(p.mediaPlayer == null || p.mediaPlayer.get() == null)
            return;
        try {
            if (p.mediaPlayer.get().paused()) {
                p.mediaPlayer.get().hide();
            }else {
                p.stopRequested = true;
                p.mediaPlayer.get().stop();
            }
        } catch (Exception e) {
            Log.exception(e);
        }
    }


    /**
     * This method is used to enable and display the announcement message.
     */
    public static void setMessageVisible(final MediaControlWidgets p, final boolean visible){
        // Showing the announcement posts two runnables, one hiding the controls and one showing
        // the message. Hiding it changes the message directly on the calling thread and leaves the
        // controls as they are, so the caller has to restore them.
        p.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (visible)
                    p.controlsContainer.setVisibility(View.GONE);
            }

        });
        if(visible)
            p.uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    p.messageView.setVisibility(View.VISIBLE);
                }

            });
        else
            p.messageView.setVisibility(View.GONE);
    }

    public static LinearLayout getControlsContainer(MediaControlWidgets p) {
        return p.controlsContainer;
    }

    /**
     * These static accessors read and write private fields; each setter returns the value it
     * stored, and clearStopRequested always returns false.
     */
    public static boolean getPlaybackStateFlag(MediaControlWidgets p) {
        return p.playbackStateFlag;
    }

    public static boolean setPlaybackStateFlag(MediaControlWidgets p, boolean value) {
        p.playbackStateFlag = value;
        return value;
    }

    public static SortedMediaMetaData setMetaData(MediaControlWidgets p, SortedMediaMetaData metaData) {
        p.metaData = metaData;
        return metaData;
    }

    public static boolean isUploadFailed(MediaControlWidgets p) {
        return p.uploadFailed;
    }

    public static boolean setUploadFailed(MediaControlWidgets p, boolean uploadFailed) {
        p.uploadFailed = uploadFailed;
        return uploadFailed;
    }

    public static boolean isStopRequested(MediaControlWidgets p) {
        return p.stopRequested;
    }

    public static boolean clearStopRequested(MediaControlWidgets p) {
        p.stopRequested = false;
        return false;
    }

    public static long setDuration(MediaControlWidgets p, long duration) {
        p.duration = duration;
        return duration;
    }

    public static long setCurrentPosition(MediaControlWidgets p, long currentPosition) {
        p.currentPosition = currentPosition;
        return currentPosition;
    }

    public static long setSeekRange(MediaControlWidgets p, long seekRange) {
        p.seekRange = seekRange;
        return seekRange;
    }

    public static int setPlaylistCount(MediaControlWidgets p, int playlistCount) {
        p.playlistCount = playlistCount;
        return playlistCount;
    }

    public static int setCurrentIndex(MediaControlWidgets p, int currentIndex) {
        p.currentIndex = currentIndex;
        return currentIndex;
    }

    public static int setRepeatMode(MediaControlWidgets p, int repeatMode) {
        p.repeatMode = repeatMode;
        return repeatMode;
    }

    /**
     * Attaches the root view to the anchor with MATCH_PARENT frame parameters and bottom gravity.
     */
    public static void attachToAnchor(MediaControlWidgets p) {
        FrameLayout.LayoutParams pOnly   = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        pOnly.gravity = Gravity.BOTTOM;

        if (p.rootView != null) {
            // The view is first removed from any current parent, because a view with a parent
            // cannot be added to another.
            if (p.rootView.getParent() != null) {
                ((ViewGroup) p.rootView.getParent()).removeView(p.rootView);
            }
            if (p.anchorView != null) {
                p.anchorView.addView(p.rootView, pOnly);

                // Icons are resized only when the anchor has a positive width that differs from
                // the last one used. An anchor 1920 wide gives icons of 147, a later attach at
                // 1920 skips the reload, and a width of 0 before layout is skipped.
                if(p.anchorView.getWidth() > 0 && p.anchorView.getWidth() != p.anchorWidth) {

                    Log.v(TAG, "mAnchorViewWidth = " + p.anchorWidth
                            + ", mAnchor.getWidth() = " + p.anchorView.getWidth());
                    p.anchorWidth = p.anchorView.getWidth();
                    p.loadImageButtonBitmaps(p.anchorView.getWidth());
                }
            }
        }

        // Cleared even when there is no root view or anchor, so a later service callback is
        // processed again.
        p.isRemoved = false;
    }

    /**
     * Always returns false.
     */
    public static boolean provisionRequired() {
        return false;
    }
}
