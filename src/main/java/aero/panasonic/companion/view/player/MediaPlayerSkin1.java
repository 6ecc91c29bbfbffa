/*
 * Shows a video player overlay. It inflates its layout, wires the buttons and seek bar to a
 * MediaPlayerPresenter, and lets that presenter drive the display through the MediaPlayerView
 * callbacks. Call attachPresenter and attachToolbar before any input or callback arrives, because
 * the listeners and update methods use the presenter and the toolbar's ad views with no null
 * check. Position labels are written to the skin and to the ad views in the toolbar. While the ad
 * progress container is visible, the normal controls stay hidden, and hide and show requests are
 * ignored.
 */
package aero.panasonic.companion.view.player;

import aero.panasonic.companion.R;
import aero.panasonic.companion.model.media.MultipleLanguageMedia;
import aero.panasonic.companion.model.media.Soundtrack;
import aero.panasonic.companion.model.media.Subtitle;
import aero.panasonic.companion.util.VectorDrawableUtils;
import aero.panasonic.companion.view.entertainment.AudioSelectorDelegate;
import aero.panasonic.companion.view.widget.MediaSeekBar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import java.util.Locale;

/**
 * Besides serving as the presenter's view, it listens for system UI visibility changes so it can
 * reapply immersive mode each time the bars come back.
 */
public class MediaPlayerSkin1 extends FrameLayout implements MediaPlayerPresenter.MediaPlayerView, View.OnSystemUiVisibilityChangeListener {

    private final Handler handler;
    /**
     * Supplied by the host and called only from stop(), so the host decides how closing the player
     * is done.
     */
    private final CloseHandler closeHandler;
    /**
     * Opens the subtitle and soundtrack picker in showAudioSelector.
     */
    private final AudioSelectorDelegate audioSelectorDelegate;

    private MediaPlayerPresenter presenter;

    private ImageView pausePlay;
    private TextView timePlayed;
    private MediaSeekBar scrubber;
    private TextView timeRemaining;
    private ImageView audio;
    private View controls;
    private View loading;
    /**
     * Last known position in seconds. updateCurrentTime sets it, and the 30-second buttons shift
     * it, so taps add up before the next progress update: at 100, two forward taps give 130 and
     * then 160.
     */
    private int lastPlayedDuration = 0;
    private AppCompatImageView forward30;
    private AppCompatImageView back30;

    // Fields used exclusively for the ad control set.
    private View adProgressContainer;
    /**
     * These ad views are looked up in the toolbar by attachToolbar and stay null until then.
     */
    private ProgressBar adProgress;
    private TextView adTimePlayed;
    private TextView adTimeRemaining;
    private View skipAd;

    /**
     * One fade-in and one fade-out instance are started on four views at once, so those views
     * always animate together.
     */
    private final Animation  fadeIn;
    private final Animation fadeOut;

    /**
     * Built once with a tint selector and then swapped by displayPlaying and displayPaused, not
     * rebuilt on every state change.
     */
    private final Drawable playButtonDrawable;
    private final Drawable pauseButtonDrawable;

    /**
     * The dim backdrop and the two step-button frames are shown and hidden together with controls
     * in every method that toggles them.
     */
    private LinearLayout dimBack;
    private FrameLayout backFrame, forwardFrame;

    /**
     * Inflates the layout into this view and binds all child views and listeners. The presenter is
     * still null here, so a click or drag before attachPresenter has nothing to call.
     */
    public MediaPlayerSkin1(Context context, Handler handler, CloseHandler closeHandler, AudioSelectorDelegate audioSelectorDelegate) {
        super(context);

        this.handler = handler;
        this.closeHandler = closeHandler;
        this.audioSelectorDelegate = audioSelectorDelegate;

        LayoutInflater.from(context).inflate(R.layout.pacm_media_player_skin_1, this, true);

        pausePlay = (ImageView) findViewById(R.id.pausePlay);
        timePlayed = (TextView) findViewById(R.id.timePlayed);
        scrubber = (MediaSeekBar) findViewById(R.id.scrubber);
        timeRemaining = (TextView) findViewById(R.id.timeRemaining);
        audio = (ImageView) findViewById(R.id.audio);
        controls = findViewById(R.id.controls);
        loading = findViewById(R.id.loading);
        skipAd = findViewById(R.id.skipAd);
        forward30 = findViewById(R.id.forward30);
        back30 = findViewById(R.id.back30);
        forwardFrame = findViewById(R.id.forward30Frame);
        backFrame =  findViewById(R.id.back30Frame);
        dimBack = findViewById(R.id.dim_back);

       // Registering itself means any change to system bar visibility reapplies the immersive
       // flags through onSystemUiVisibilityChange.
       this.setOnSystemUiVisibilityChangeListener(this);

        forward30.setOnClickListener(v ->  {
            // The scrubber is moved at once from the local position before the presenter steps.
            // There is no clamping here: at 100 with a maximum of 110 this sends 130.
            lastPlayedDuration = lastPlayedDuration + 30;
            presenter.updateScrubberDuration(lastPlayedDuration);
            presenter.stepForward(30);
        });

        back30.setOnClickListener(v ->  {
            // There is no lower bound here either: at 10, going back sends -20 to
            // updateScrubberDuration.
            lastPlayedDuration = lastPlayedDuration - 30;
                presenter.updateScrubberDuration(lastPlayedDuration);
            presenter.stepBackward(30);
        });

        pausePlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.notifyPausePlayClick();
            }
        });

        // Stays hidden until the presenter calls showAudioControls.
        audio.setVisibility(GONE);

        scrubber.setSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                presenter.notifySeekingStarted();
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The time labels follow the thumb while it is dragged, and the labels and
                // position are refreshed on every progress change.
                updateCurrentTime(progress);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The final thumb position goes to updateScrubberDuration before the seek is
                // reported as ended.
                presenter.updateScrubberDuration(seekBar.getProgress());
                presenter.notifySeekingEnded(seekBar.getProgress());
            }
        });

        skipAd.setOnClickListener(v -> presenter.notifySkipAdClick());

        fadeIn = AnimationUtils.loadAnimation(getContext(), R.anim.pacm_media_player_fade_in);
        fadeOut = AnimationUtils.loadAnimation(getContext(), R.anim.pacm_media_player_fade_out);

        playButtonDrawable = VectorDrawableUtils.createVectorDrawableWithTintSelector(getContext(),
                R.drawable.pacm_av_play, R.color.media_player_button_tint);
        pauseButtonDrawable = VectorDrawableUtils.createVectorDrawableWithTintSelector(getContext(),
                R.drawable.pacm_av_pause, R.color.media_player_button_tint);

        // The skin starts in the playing state, so the button shows the pause icon.
        displayPlaying();
        final Drawable audioDrawable = VectorDrawableUtils.createVectorDrawableWithTintSelector(context,
                R.drawable.pacm_av_audio, R.color.media_player_button_tint);
        audio.setImageDrawable(audioDrawable);
    }

    /**
     * Sticky immersive mode hides the status and navigation bars. Bars revealed by a swipe hide
     * again on their own.
     */
    public void updateSystemUI() {
        // Immersive mode: hide the navigation bar and the status bar
        this.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    public void attachPresenter(MediaPlayerPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The ids timePlayed and timeRemaining are searched in the toolbar's tree, so they resolve to
     * the ad labels, not this skin's labels of the same ids.
     */
    public void attachToolbar(Toolbar toolbar) {
        adProgressContainer = toolbar.findViewById(R.id.adProgressContainer);
        adProgress = (ProgressBar) toolbar.findViewById(R.id.adProgress);
        adTimePlayed = (TextView) toolbar.findViewById(R.id.timePlayed);
        adTimeRemaining = (TextView) toolbar.findViewById(R.id.timeRemaining);
    }

    /**
     * Does nothing while an ad is showing or while touch exploration is on, so screen-reader users
     * always keep the controls. The animated branch only starts the fade-out and sets no
     * visibility flag itself.
     */
    @Override
    public void hideControls(boolean animated) {
        // Never hide controls if ad is currently playing.
        if (adProgressContainer.getVisibility() != VISIBLE) {
            if (isTalkbackDisabled()) {
                if (animated) {
                    controls.startAnimation(fadeOut);
                    forwardFrame.startAnimation(fadeOut);
                    backFrame.startAnimation(fadeOut);
                    dimBack.startAnimation(fadeOut);

                } else {
                    controls.setVisibility(INVISIBLE);
                    forwardFrame.setVisibility(INVISIBLE);
                    backFrame.setVisibility(INVISIBLE);
                    dimBack.setVisibility(INVISIBLE);

                }
            }
        }
    }

    /**
     * The views are made visible before the fade-in starts so the animation has something to draw.
     * Under touch exploration they appear at once with no fade.
     */
    @Override
    public void showControls(boolean animated) {
        // No controls showing if ad is currently playing.
        if (adProgressContainer.getVisibility() != VISIBLE) {
            controls.setVisibility(VISIBLE);
            forwardFrame.setVisibility(VISIBLE);
            backFrame.setVisibility(VISIBLE);
            dimBack.setVisibility(VISIBLE);
            if (animated && isTalkbackDisabled()) {
                controls.startAnimation(fadeIn);
                forwardFrame.startAnimation(fadeIn);
                backFrame.startAnimation(fadeIn);
                dimBack.startAnimation(fadeIn);
            }
        }
    }

    @Override
    public void stop() {
        closeHandler.close();
    }

    /**
     * The content description names the action a tap will perform, not the current state.
     */
    @Override
    public void displayPlaying() {
        pausePlay.setImageDrawable(pauseButtonDrawable);
        pausePlay.setContentDescription("Pause");
    }

    @Override
    public void displayPaused() {
        pausePlay.setImageDrawable(playButtonDrawable);
        pausePlay.setContentDescription("Play");
    }

    /**
     * Example: with max 5400 and current 4000, the played label reads "1:06:40" and the remaining
     * label uses 4000-5400 = -1400, which reads "-23:20". The same strings and progress are
     * mirrored to the toolbar's ad views.
     */
    @Override
    public void updateCurrentTime(int currentSeconds) {
        lastPlayedDuration = currentSeconds;

        timePlayed.setVisibility(VISIBLE);
        String playedString = stringForTime(currentSeconds);
        timePlayed.setText(playedString);
        adTimePlayed.setText(playedString);

        timeRemaining.setVisibility(VISIBLE);
        String remainingString = stringForTime(currentSeconds - scrubber.getMax());
        timeRemaining.setText(remainingString);
        adTimeRemaining.setText(remainingString);

        scrubber.setProgress(currentSeconds);
        adProgress.setProgress(currentSeconds);
    }

    /**
     * Both bars share this maximum, so their progress units are seconds.
     */
    @Override
    public void updateDuration(int durationSeconds) {
        scrubber.setMax(durationSeconds);
        adProgress.setMax(durationSeconds);
    }

    /**
     * The close button cancels the dialog, and cancelling finishes the host, so both the button
     * and a back press close the player. The host context must be an Activity for the cast to
     * work.
     */
    @Override
    public void displayError(String title, String message, int errorCode) {
        new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setTitle(title)
                .setNeutralButton(getContext().getString(R.string.pacm_close),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        Activity a = (Activity) getContext();
                        a.finish();
                    }
                })
                .show();
    }

    @Override
    public void showLoading() {
        loading.setVisibility(VISIBLE);
    }

    @Override
    public void hideLoading() {
        loading.setVisibility(GONE);
    }

    /**
     * The callback fires only on ACTION_DOWN. The gesture is consumed only while the controls are
     * hidden.
     */
    @Override
    public void setScreenTapListener(final MediaPlayerPresenter.ClickListener listener) {
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // If the controls aren't showing, consume this event so any views beneath aren't affected
                boolean controlsHidden = !presenter.isControlsShowing();

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    listener.onClick();
                }

                return controlsHidden;
            }
        });
    }

    /**
     * While the controls are hidden, every touch is taken from the child views and handled by this
     * view's touch listener. A first tap on a hidden player then only shows the controls and does
     * not press a button under the finger.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // if controls are not showing immediately consume the event
        if (!presenter.isControlsShowing()){
            return true;
        }

        return super.onInterceptTouchEvent(ev);
    }

    /**
     * A new click listener replaces any earlier one each time this is called.
     */
    @Override
    public void showAudioControls(final MediaPlayerPresenter.ClickListener clickListener) {
        audio.setVisibility(VISIBLE);
        audio.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick();
            }
        });
    }

    @Override
    public void hideAudioControls() {
        audio.setVisibility(GONE);
    }

    /**
     * A null view model shows nothing. The media is cast to MultipleLanguageMedia, and its
     * useIsoForLocalPlayback flag decides whether ISO codes or plain codes are sent back to the
     * listener. The same flag is passed to the delegate.
     */
    @Override
    public void showAudioSelector(final MediaPlayerActivity.MediaPlayerViewModel viewModel, String selectedSubtitleCode, String selectedSoundtrackCode,
                                  final MediaPlayerPresenter.AudioSelectionListener listener) {
        if (viewModel != null) {
            audioSelectorDelegate.showAudioSelector(viewModel.mediaUri, viewModel.subtitles, viewModel.soundtracks, selectedSubtitleCode, selectedSoundtrackCode,
                    new AudioSelectorDelegate.SubtitleSelectionListener() {
                        @Override
                        public void onSelected(Subtitle subtitle) {
                            String code = ((MultipleLanguageMedia) viewModel.media).useIsoForLocalPlayback() ? subtitle.getIso() : subtitle.getCode();
                            listener.onSubtitleSelected(code);
                        }
                    },
                    new AudioSelectorDelegate.SoundtrackSelectionListener() {
                        @Override
                        public void onSelected(Soundtrack soundtrack) {
                            String code = ((MultipleLanguageMedia) viewModel.media).useIsoForLocalPlayback() ? soundtrack.getIso() : soundtrack.getCode();
                            listener.onSoundtrackSelected(code);
                        }
                    },
                    ((MultipleLanguageMedia) viewModel.media).useIsoForLocalPlayback());
        }
    }

    /**
     * When an ad starts, the normal controls are hidden and any fade still running on them is
     * stopped. When the ad ends, the skip button and the ad bar are removed.
     */
    @Override
    public void updateAdState(boolean playingAd) {
        if (playingAd) {
            adProgressContainer.setVisibility(VISIBLE);
            controls.setVisibility(INVISIBLE);
            forwardFrame.setVisibility(INVISIBLE);
            backFrame.setVisibility(INVISIBLE);
            dimBack.setVisibility(INVISIBLE);
            controls.clearAnimation();
            forwardFrame.clearAnimation();
            backFrame.clearAnimation();
            dimBack.clearAnimation();
        } else {
            skipAd.setVisibility(GONE);
            adProgressContainer.setVisibility(GONE);
            // Only show controls again if they were showing before the ad started.
            if (presenter.isControlsShowing()) {
                controls.setVisibility(VISIBLE);
                forwardFrame.setVisibility(VISIBLE);
                backFrame.setVisibility(VISIBLE);
                dimBack.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void showSkipButton() {
        skipAd.setVisibility(VISIBLE);
    }

    @Override
    public void hideSkipButton() {
        skipAd.setVisibility(GONE);
    }

    /**
     * Formats seconds as minutes and seconds, adding hours only when there are any: 75 gives
     * "01:15", 3725 gives "1:02:05", and -75 gives "-01:15". The hour field has no leading zero.
     */
    private String stringForTime(int time) {
        int hours;
        int minutes;
        int seconds;

        boolean isNegative = time < 0;
        time = Math.abs(time);

        seconds = time % 60;
        minutes = (time / 60) % 60;
        hours = time / 3600;

        String prefix = isNegative ? "-" : "";

        if (hours > 0) {
            return String.format(Locale.getDefault(), "%s%d:%02d:%02d", prefix, hours, minutes, seconds);
        } else {
            return String.format(Locale.getDefault(), "%s%02d:%02d", prefix, minutes, seconds);
        }
    }

    /**
     * Any change, including the bars reappearing after a swipe, sends the view back to immersive
     * mode.
     */
    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        updateSystemUI();
    }

    /* If talkback is on, then we don't fade the controls */
    private boolean isTalkbackDisabled() {
        // Touch exploration is the mode screen readers such as TalkBack turn on. With no
        // accessibility manager it counts as disabled, so the fades run.
        AccessibilityManager accessibilityManager = (AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        return accessibilityManager == null || (!accessibilityManager.isTouchExplorationEnabled());
    }

    /**
     * The single callback the host provides so the skin can close the player when stop() is
     * called.
     */
    public interface CloseHandler {

        void close();
    }
}
