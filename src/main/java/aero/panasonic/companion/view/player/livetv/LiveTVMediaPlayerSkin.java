/*
 * Shows a full-screen live TV player overlay with a channel logo, up and down buttons, a loading
 * indicator and a progress bar for the current program, and fades the controls in and out.
 * Auto-hide runs on one handler: resetSystemUiTimer posts hideControlsRunnable 3000 ms after each
 * touch or button press. While isFlightPopupShown is set, show, hide and timer resets do nothing;
 * showControlsOnPopUp sets it and startHideControlsTimeout clears it. A second handler reposts
 * progressRunnable every second while a current program is set, until destroy or a null program
 * stops it.
 */
package aero.panasonic.companion.view.player.livetv;

import aero.panasonic.companion.R;
import aero.panasonic.companion.model.media.livetv.LiveTVChannel;
import aero.panasonic.companion.model.media.livetv.LiveTVProgram;
import aero.panasonic.companion.view.widget.RemoteImageView;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.Period;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

public class LiveTVMediaPlayerSkin extends FrameLayout implements LiveTVMediaPlayerPresenter.LiveTVPlayerView, View.OnSystemUiVisibilityChangeListener {

    /**
     * How long the controls stay on screen after the last interaction before hideControlsRunnable
     * fades them out.
     */
    private static final int CONTROLS_TIMEOUT_MS = 3000;

    /**
     * Created with no looper argument, so posts run on the looper of the thread that builds the
     * view.
     */
    private Handler handler = new Handler();
    /**
     * The only runnable ever posted to handler, so removeCallbacks on it cancels every pending
     * auto-hide.
     */
    private Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            hideSystemUI();
        }
    };

    private Handler progressHandler = new Handler();
    /**
     * Reposts itself after each run, so once posted it runs every second until removeCallbacks is
     * called on progressHandler.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();

            progressHandler.postDelayed(progressRunnable, 1000);
        }
    };

    private final SystemUICallback systemUICallback;
    private View channelLogoFrame;
    private RemoteImageView channelLogo;
    private ImageView channelDown;
    private ImageView channelUp;
    private View loading;
    private View controls;
    private ProgressBar progress;
    private TextView elapsedTime;
    private TextView remainingTime;

    /**
     * Starts true because the controls are visible when the layout is inflated; only hideSystemUI
     * and showSystemUI change it.
     */
    private boolean isSystemUIShowing = true;

    private final Animation fadeIn;
    private final Animation fadeOut;

    private View progressHolder;
    private LiveTVProgram currentProgram;
    /**
     * While true, hideSystemUI, showSystemUI and resetSystemUiTimer all return without doing
     * anything.
     */
    private boolean isFlightPopupShown;

    public LiveTVMediaPlayerSkin(Context context, SystemUICallback systemUICallback) {
        super(context);
        this.systemUICallback = systemUICallback;

        LayoutInflater.from(context).inflate(R.layout.pacm_media_player_skin_live_tv, this, true);

        channelLogoFrame = findViewById(R.id.channelLogoFrame);
        channelLogo = (RemoteImageView) findViewById(R.id.channelLogo);
        channelDown = (ImageView) findViewById(R.id.channelDown);
        channelUp = (ImageView) findViewById(R.id.channelUp);
        loading = findViewById(R.id.loading);
        controls = findViewById(R.id.controls);
        progress = (ProgressBar) findViewById(R.id.progress);
        // Half-filled bar at first; updateProgress later replaces the max with the program length
        // in seconds.
        progress.setMax(100);
        progress.setProgress(50);
        elapsedTime = (TextView) findViewById(R.id.elapsedTime);
        remainingTime = (TextView) findViewById(R.id.remainingTime);

        progressHolder = findViewById(R.id.progressHolder);

        // Every system bar visibility change calls updateSystemUI, which hides the bars again.
        setOnSystemUiVisibilityChangeListener(this);

        fadeIn = AnimationUtils.loadAnimation(getContext(), R.anim.pacm_media_player_fade_in);
        fadeOut = AnimationUtils.loadAnimation(getContext(), R.anim.pacm_media_player_fade_out);

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the initial press matters; moves and releases are ignored, so one tap
                // toggles the controls once.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // After 200 ms on the main thread, the timer is restarted and the controls
                    // flip: visible ones fade out, hidden ones fade in.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resetSystemUiTimer();
                            if (isSystemUIShowing)
                                hideSystemUI();
                            else
                                showSystemUI();
                        }
                    }, 200);
                }
                // The touch is not consumed, so normal click handling still sees it.
                return false;
            }
        });
        // Schedules the first auto-hide, so the controls fade out 3000 ms after the view is
        // created unless the user interacts.
        resetSystemUiTimer();
    }

    /**
     * Cancels any pending hide before setting the flag, so the controls stay up until
     * startHideControlsTimeout is called.
     */
    public void showControlsOnPopUp() {
        handler.removeCallbacks(hideControlsRunnable);
        isFlightPopupShown = true;
    }

    public void startHideControlsTimeout() {
        // The flag must be cleared first, because resetSystemUiTimer does nothing while it is set.
        isFlightPopupShown = false;
        resetSystemUiTimer();
    }

    public void updateSystemUI() {
        // Sticky immersive mode with the status bar and navigation bar both hidden.
        this.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public boolean performClick() {
        // A click while the controls are visible only extends their time on screen; while they are
        // hidden it fades them back in.
        if (isSystemUIShowing) {
            resetSystemUiTimer();
        } else {
            showSystemUI();
        }
        return super.performClick();
    }

    @Override
    public void setChannel(LiveTVChannel channel) {
        channelLogo.setImageRequest(channel);
    }

    @Override
    public void setChannelUpVisibility(boolean visible) {

        if (visible) {
            channelUp.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the button's layout space; the listener is removed so the hidden
            // button cannot fire. Making it visible again does not restore the listener, which
            // takes another setClickListener call.
            channelUp.setVisibility(View.INVISIBLE);
            channelUp.setOnClickListener(null);
        }
    }

    @Override
    public void setChannelDownVisibility(boolean visible) {
        if (visible) {
            channelDown.setVisibility(View.VISIBLE);
        } else {
            channelDown.setVisibility(View.INVISIBLE);
            channelDown.setOnClickListener(null);
        }
    }

    @Override
    public void setClickListener(final LiveTVMediaPlayerPresenter.ClickListener clickListener) {
        channelUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onChannelUpClicked();
                resetSystemUiTimer();
            }
        });
        channelDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onChannelDownClicked();
                resetSystemUiTimer();
            }
        });
        channelLogoFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onChannelIconClicked();
                resetSystemUiTimer();
            }
        });
    }

    @Override
    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void showChannelSelectionDialog(List<LiveTVChannel> liveTVChannels, final LiveTVChannel currentChannel,
                                           final LiveTVMediaPlayerPresenter.ChannelSelectionListener selectionListener) {
        final AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
        ChannelSelectionLayout channelSelectionLayout = new ChannelSelectionLayout(getContext());

        channelSelectionLayout.setChannels(liveTVChannels, currentChannel, new ChannelClickListener() {
            @Override
            public void onChannelClicked(LiveTVChannel channel) {
                // Channels are compared by media URI, so tapping the current channel only closes
                // the dialog and does not switch. currentChannel must not be null.
                if (!channel.getMediaUri().equals(currentChannel.getMediaUri()))
                    selectionListener.onChannelSelected(channel);
                dialog.dismiss();
            }
        });
        dialog.setView(channelSelectionLayout);
        dialog.show();
    }

    @Override
    public void showProgramGuide(List<LiveTVProgram> programs) {
        AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
        ProgramGuideDialogLayout layout = new ProgramGuideDialogLayout(getContext());

        layout.setPrograms(programs);
        dialog.setView(layout);
        dialog.show();
    }

    @Override
    public void showNoPrograms() {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.pacm_error_program_guide)
                .setPositiveButton(R.string.pacm_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void setCurrentProgram(LiveTVProgram currentProgram) {
        this.currentProgram = currentProgram;
        // A null program stops the per-second updates and hides the progress area. Otherwise the
        // area is shown and the first update runs as soon as the handler gets to it.
        if (currentProgram == null) {
            progressHandler.removeCallbacks(progressRunnable);
            progressHolder.setVisibility(View.GONE);
        } else {
            progressHolder.setVisibility(View.VISIBLE);
            progressHandler.post(progressRunnable);
        }
    }

    @Override
    public void destroy() {
        // Stops the progress loop; call this when the player goes away so the runnable stops
        // reposting itself.
        progressHandler.removeCallbacks(progressRunnable);
    }

    @Override
    public void hideProgress() {
        // Changes only visibility; if a program is set, the progress loop keeps running.
        progressHolder.setVisibility(View.GONE);
    }

    /**
     * Does not check isSystemUIShowing, so each call replays the fade-out and notifies the
     * callback again.
     */
    private void hideSystemUI() {
        //Do not hide if pop-up is on screen
        if (!isFlightPopupShown) {
            isSystemUIShowing = false;
            controls.startAnimation(fadeOut);
            systemUICallback.onSystemUIChanged(false);
        }
    }

    /**
     * Fades in only when hidden, but a hide is always posted; any hide that is already pending is
     * not removed.
     */
    public void showSystemUI() {
        //Do not show if pop-up is on screen
        if (!isFlightPopupShown) {
            if (!isSystemUIShowing) {
                isSystemUIShowing = true;
                controls.startAnimation(fadeIn);
                systemUICallback.onSystemUIChanged(true);
            }
            handler.postDelayed(hideControlsRunnable, CONTROLS_TIMEOUT_MS);
        }
    }

    /**
     * removeCallbacks clears every pending copy first, so after a reset exactly one hide is
     * scheduled, 3000 ms from now.
     */
    public void resetSystemUiTimer() {
        //Do not reset if pop-up is on screen
        if (!isFlightPopupShown) {
            handler.removeCallbacks(hideControlsRunnable);
            handler.postDelayed(hideControlsRunnable, CONTROLS_TIMEOUT_MS);
        }
    }


    /**
     * Example: a 60-minute program started 15 min 30 s ago gives max 3600, progress 930, elapsed
     * "00:15:30" and remaining "-00:44:30".
     */
    private void updateProgress() {
        if (currentProgram == null) {
            progress.setVisibility(View.GONE);
        } else {
            progress.setVisibility(View.VISIBLE);
            // The max is in seconds so the bar moves on each one-second tick.
            progress.setMax(currentProgram.getDuration() * 60);

            DateTime startTime = new DateTime(currentProgram.getStartTime().getTime());
            // The end is derived from the start plus the duration in minutes; the program has no
            // separate end field.
            DateTime endTime = startTime.plusMinutes(currentProgram.getDuration());

            DateTime now = DateTime.now();

            Duration elapsed = new Duration(startTime, now);
            progress.setProgress((int) elapsed.getStandardSeconds());

            // A Duration converted this way has only hours, minutes and seconds, so the hours are
            // not folded into days.
            Period elapsedTimeEndToNow = elapsed.toPeriod();
            Period nowToEndTime = new Period(now, endTime);

            PeriodFormatterBuilder formatterBuilder = new PeriodFormatterBuilder();
            // Each field is padded to two digits and printed even when zero, giving HH:MM:SS.
            PeriodFormatter formatter = formatterBuilder
                    .printZeroAlways()
                    .minimumPrintedDigits(2)
                    .appendHours()
                    .appendSeparator(":")
                    .printZeroAlways()
                    .minimumPrintedDigits(2)
                    .appendMinutes()
                    .printZeroAlways()
                    .minimumPrintedDigits(2)
                    .appendSeparator(":")
                    .appendSeconds()
                    .toFormatter();

            elapsedTime.setText(elapsedTimeEndToNow.toString(formatter));
            // Remaining time counts down to the end and is prefixed with a minus sign.
            remainingTime.setText("-" + nowToEndTime.toString(formatter));
        }
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        updateSystemUI();
    }

    /**
     * Called with the new state every time the controls fade in or out.
     */
    public interface SystemUICallback {
        void onSystemUIChanged(boolean isVisible);
    }

    /**
     * Receives the channel tapped in the channel selection dialog.
     */
    public interface ChannelClickListener {
        void onChannelClicked(LiveTVChannel channel);
    }
}
