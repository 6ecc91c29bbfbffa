/*
 * Connects an in-flight media player to a screen, turning player events and user or remote-control
 * input into view updates and listener callbacks. Between onStart and onStop the presenter
 * receives player events as local broadcasts, keyed by event name, and updates the view and the
 * control listener from them. Events are ignored until attachPlayer supplies the player and view
 * model. A 3000 ms timer on a Handler hides the controls and action bar, and a pop-up flag can
 * hold them visible. Three flags survive recreation through getSaveInstanceBundle and the
 * constructor's Bundle argument.
 */
package aero.panasonic.companion.view.player;

import aero.panasonic.companion.R;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.playback.Playback;
import aero.panasonic.companion.model.playback.PlaybackManager;
import aero.panasonic.companion.model.seatback.VolumeControlHandler;
import aero.panasonic.companion.util.VolumeUtil;
import aero.panasonic.inflight.services.InFlightIntentActions;
import aero.panasonic.inflight.services.InFlightIntentExtras;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1ErrorCodes;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1Events;
import aero.panasonic.seatback.MediaRemoteControlBus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MediaPlayerPresenter extends BroadcastReceiver implements MediaRemoteControlBus.MediaRemoteControlListener
{
    /**
     * Bundle keys shared by getSaveInstanceBundle and the constructor; both sides must use the
     * same key for each flag.
     */
    private static final String EXTRA_CONTROLS_SHOWING = "extra:controls_showing";
    private static final String EXTRA_VIEW_SEEKING = "extra:view_seeking";
    private static final String EXTRA_PLAYER_SEEKING = "extra:player_seeking";
    private static Logger LOG = LoggerFactory.getLogger(MediaPlayerPresenter.class);
    /**
     * Delay before hideControlsTimeoutRunnable hides the controls and action bar, restarted by
     * every startHideControlsTimeout call.
     */
    private static final int CONTROLS_TIMEOUT_MS = 3000;
    private MediaPlayerActivity.MediaPlayerViewModel mediaPlayerViewModel;
    private MediaPlayerV1 player;
    private MediaPlayerView view;
    private LocalBroadcastManager broadcastManager;
    /**
     * Stays true until the first PLAYING event that arrives with a view model attached; while
     * true, PAUSE and TIME_UPDATE events are ignored.
     */
    private boolean initialLoad = true;
    private PlaybackManager playbackManager;
    private boolean isControlsShowing;
    /**
     * True while the user drags the scrubber, between notifySeekingStarted and notifySeekingEnded;
     * it stops TIME_UPDATE from moving the scrubber under the finger.
     */
    private boolean isViewSeeking;
    /**
     * Set by the SEEKING event and cleared by SEEKED; while set, notifyPausePlayClick does
     * nothing.
     */
    private boolean isPlayerSeeking;
    private OnPlaylistIndexChangeDelegate playlistIndexChangeDelegate;
    private final MediaPlayerControlListener mediaPlayerControlListener;
    /**
     * Last scrubber position reported through updateScrubberDuration; stepForward and stepBackward
     * use it as their seek target.
     */
    private int scrubberDuration = 0;
    private VolumeControlHandler volumeControlHandler;
    private final AudioManager androidAudioManager;
    /**
     * True while a delayed hideLoading from SEEK_COMPLETE is pending; it keeps a single pending
     * hide and stops SEEKING from showing the loader again.
     */
    private boolean isHandlerRunning = false;
    /**
     * Bound to the main looper explicitly, unlike handler below, which takes the looper of the
     * thread that builds the presenter.
     */
    private Handler loaderHandler = new Handler(Looper.getMainLooper());
    private final Handler handler = new Handler();
    private ActionBarVisibilityDelegate actionBarVisibilityDelegate;
    private OnPlaybackEndedDelegate playbackEndedDelegate;
    private final AppConfiguration appConfiguration;
    /**
     * Set by showControlsOnPopUp and cleared by startHideControlsTimeout; while set, a tap does
     * not hide the controls and PLAYING does not start the hide timer.
     */
    private boolean isFlightPopUpShowing;

    /**
     * Posted by startHideControlsTimeout; hideControls also cancels any other pending copy of this
     * runnable before hiding the view.
     */
    private final Runnable hideControlsTimeoutRunnable = new Runnable()
    {
        public void run()
        {
            isControlsShowing = false;
            hideControls(true);
            actionBarVisibilityDelegate.hide(true);
        }
    };

    /**
     * Installed on the view by attachPlayer; every tap toggles the controls through
     * notifyScreenTouched.
     */
    private ClickListener screenTapListener = new ClickListener()
    {
        @Override
        public void onClick()
        {
            notifyScreenTouched();
        }
    };

    /**
     * Only stores collaborators and restores flags; it touches no view or player, so attachPlayer
     * and onStart must follow before anything is shown.
     */
    public MediaPlayerPresenter(MediaPlayerView view, ActionBarVisibilityDelegate actionBarVisibilityDelegate, OnPlaybackEndedDelegate playbackEndedDelegate, Bundle savedInstance, LocalBroadcastManager broadcastManager, PlaybackManager playbackManager, OnPlaylistIndexChangeDelegate delegate, MediaPlayerControlListener mediaPlayerControlListener, VolumeControlHandler volumeControlHandler, AudioManager audioManager, AppConfiguration appConfiguration)
    {
        this.actionBarVisibilityDelegate = actionBarVisibilityDelegate;
        this.playbackEndedDelegate = playbackEndedDelegate;
        this.view = view;
        this.broadcastManager = broadcastManager;
        this.playbackManager = playbackManager;
        this.playlistIndexChangeDelegate = delegate;
        this.mediaPlayerControlListener = mediaPlayerControlListener;
        this.volumeControlHandler = volumeControlHandler;
        this.androidAudioManager = audioManager;
        this.appConfiguration = appConfiguration;

        // A missing key in a Bundle reads as false, so a Bundle without these entries restores all
        // three flags as false.
        if (savedInstance != null) {
            isControlsShowing = savedInstance.getBoolean(EXTRA_CONTROLS_SHOWING);
            isViewSeeking = savedInstance.getBoolean(EXTRA_VIEW_SEEKING);
            isPlayerSeeking = savedInstance.getBoolean(EXTRA_PLAYER_SEEKING);
        } else {
            // Initialize
            isControlsShowing = true;
            isViewSeeking = false;
            isPlayerSeeking = false;
        }

    }

    /**
     * Pairs with the constructor: the returned Bundle, passed back as savedInstance, restores the
     * controls and seeking flags.
     */
    public Bundle getSaveInstanceBundle()
    {
        Bundle out = new Bundle();
        out.putBoolean(EXTRA_CONTROLS_SHOWING, isControlsShowing);
        out.putBoolean(EXTRA_VIEW_SEEKING, isViewSeeking);
        out.putBoolean(EXTRA_PLAYER_SEEKING, isPlayerSeeking);
        return out;
    }

    /**
     * Syncs the view from the player before installing the tap listener; until this runs,
     * onReceive returns at once because player is null.
     */
    public void attachPlayer(MediaPlayerV1 player, MediaPlayerActivity.MediaPlayerViewModel mediaPlayerViewModel)
    {
        this.player = player;
        this.mediaPlayerViewModel = mediaPlayerViewModel;
        updateViewToMatchPlayerState();
        this.view.setScreenTapListener(screenTapListener);

    }

    /**
     * Registers only for the media player event action, then resyncs the view, since events sent
     * while stopped were not received.
     */
    public void onStart()
    {
        final IntentFilter intentFilter = new IntentFilter(InFlightIntentActions.ACTION_MEDIAPLAYER_EVENT.getIntentAction());
        broadcastManager.registerReceiver(this, intentFilter);
        updateViewToMatchPlayerState();
    }

    /**
     * Cancelling the timer here keeps hideControlsTimeoutRunnable from touching the view after the
     * screen has stopped.
     */
    public void onStop()
    {
        broadcastManager.unregisterReceiver(this);
        cancelHideControlsTimeout();
    }

    /**
     * Zero duration or time is skipped so a player that has not loaded yet does not reset values
     * the view already shows; values are cast to int.
     */
    private void updateViewToMatchPlayerState()
    {
        if (view != null && player != null) {
            if (player.getDuration() > 0) {
                view.updateDuration((int) player.getDuration());
            }
            if (player.getCurrentTime() > 0) {
                view.updateCurrentTime((int) player.getCurrentTime());
            }
            view.updateAdState(player.isAdvertisement());
            updatePausePlay();
        }
    }

    /**
     * Cancelling first leaves at most one pending hide, so each call restarts the countdown: a tap
     * at 0 s and a seek ending at 2 s hide the controls at 5 s, not 3 s.
     */
    public void startHideControlsTimeout()
    {
        isFlightPopUpShowing = false;
        cancelHideControlsTimeout();
        handler.postDelayed(hideControlsTimeoutRunnable, CONTROLS_TIMEOUT_MS);
    }

    /**
     * Shows controls without animation and starts no timer; they stay up until
     * startHideControlsTimeout clears the pop-up flag and restarts the countdown.
     */
    public void showControlsOnPopUp()
    {
        isFlightPopUpShowing = true;
        cancelHideControlsTimeout();
        this.view.showControls(false);
        actionBarVisibilityDelegate.show(false);

        isControlsShowing = true;
    }

    private void cancelHideControlsTimeout()
    {
        handler.removeCallbacks(hideControlsTimeoutRunnable);
    }

    /**
     * Assumes player is non-null; the callers check it first or run only after attachPlayer.
     */
    private void updatePausePlay()
    {
        if (player.paused()) {
            view.displayPaused();
        } else {
            view.displayPlaying();
        }
    }

    /**
     * Acts only when the player is playing, so repeated calls report one onPause; the listener
     * gets the current position and the device volume percent, and any exception is logged rather
     * than thrown.
     */
    public void pauseMediaPlayer()
    {
        try {
            if (!player.paused()) {
                player.pause();
                if (mediaPlayerViewModel != null) {
                    mediaPlayerControlListener.onPause(mediaPlayerViewModel.mediaUri, mediaPlayerViewModel.mediaType, mediaPlayerViewModel.contentType, (int) player.getCurrentTime(), VolumeUtil.getVolumePercent(androidAudioManager));
                }
            }
        } catch (Exception e) {
            LOG.error("Error pausing", e);
        }
    }

    /**
     * Mirror of pauseMediaPlayer: plays and reports onPlay only when the player is paused, and
     * logs any failure.
     */
    public void playMediaPlayer()
    {
        try {
            if (player.paused()) {
                player.play();
                if (mediaPlayerViewModel != null) {
                    mediaPlayerControlListener.onPlay(mediaPlayerViewModel.mediaUri, mediaPlayerViewModel.mediaType, mediaPlayerViewModel.contentType, (int) player.getCurrentTime(), VolumeUtil.getVolumePercent(androidAudioManager));
                }
            }
        } catch (Exception e) {
            LOG.error("Error playing", e);
        }
    }

    /**
     * Remote-control entry point; the paused check repeats the one inside playMediaPlayer, so only
     * a paused player reacts.
     */
    @Override
    public void playMedia()
    {
        if (player.paused()) {
            playMediaPlayer();
        }
    }

    @Override
    public void pauseMedia()
    {
        pauseMediaPlayer();
    }


    /**
     * The view is stopped even when no player is attached; a failing player stop is logged without
     * its exception.
     */
    @Override
    public void stopMedia()
    {
        this.view.stop();
        if (player != null) {
            try {
                this.player.stop();
            } catch (Exception e) {
                LOG.error("Error when stopping player");
            }
        }
    }

    @Override
    public void playNext()
    {
    }

    @Override
    public void playPrevious()
    {
    }

    /**
     * A remote seek takes the same path as the end of a user drag: it clears the drag flag, seeks,
     * and restarts the hide timer.
     */
    @Override
    public void seekTo(int secs)
    {
        notifySeekingEnded(secs);
    }

    /**
     * Volume changes go to the seatback volume handler, not to the player.
     */
    @Override
    public void setVolume(int percent)
    {
        this.volumeControlHandler.setVolume(percent);
    }

    @Override
    public void setSoundTrack(String trackType)
    {
        this.player.setSoundTrack(trackType);
    }

    @Override
    public void setSubtitle(String inputText)
    {
        this.player.setSubtitle(inputText);
    }

    /**
     * Only records the value; no seek happens until stepForward or stepBackward runs.
     */
    public void updateScrubberDuration(int secs)
    {
        this.scrubberDuration = secs;
    }

    /**
     * The target is scrubberDuration clamped to one below the duration: with duration 600 and
     * scrubber 650 the player seeks to 599. The steps argument is not read.
     */
    @Override
    public void stepForward(int steps)
    {
        seekTo(Math.min((int) this.player.getDuration() - 1, this.scrubberDuration));
        // Only a paused player moves the scrubber here; while playing, TIME_UPDATE events move it.
        if (this.player.paused()) {
            updateScrubberPosition(this.scrubberDuration);
        }
    }

    /**
     * Clamps the recorded scrubber value at zero, so a value of -5 seeks to 0.
     */
    @Override
    public void stepBackward(int steps)
    {
        seekTo(Math.max(0, this.scrubberDuration));
        if (this.player.paused()) {
            updateScrubberPosition(this.scrubberDuration);
        }
    }

    private void updateScrubberPosition(int secs)
    {
        this.view.updateCurrentTime(secs);
    }

    /**
     * Toggles on the player's own paused state, not on the view, and ignores clicks while the
     * player reports a seek in progress.
     */
    public void notifyPausePlayClick()
    {
        if (!isPlayerSeeking && this.player != null) {
            if (player.paused()) {
                playMediaPlayer();
            } else {
                pauseMediaPlayer();
            }
        }
    }

    /**
     * Does nothing if no player is attached yet.
     */
    public void notifySkipAdClick()
    {
        if (this.player != null) {
            this.player.skipAdvertisement();
        }
    }

    /**
     * Hidden controls appear at once and start the hide timer. Visible controls are hidden after
     * 100 ms, and the pop-up flag is checked when that delayed step runs, not at tap time.
     * isControlsShowing stays true during those 100 ms, so a second tap in that window queues
     * another hide.
     */
    private void notifyScreenTouched()
    {
        if (!isControlsShowing) {
            view.showControls(true);
            startHideControlsTimeout();
            actionBarVisibilityDelegate.show(true);
            isControlsShowing = true;
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (!isFlightPopUpShowing) {
                    cancelHideControlsTimeout();
                    view.hideControls(true);
                    actionBarVisibilityDelegate.hide(true);
                    isControlsShowing = false;
                }
            }, 100);
        }
    }

    /**
     * Unlike a screen tap, this starts no hide timer, so the controls stay until something hides
     * them.
     */
    public void showControls(boolean animate)
    {
        view.showControls(animate);
        showActionBar(animate);
        isControlsShowing = true;
    }

    /**
     * The pending timer is cancelled first so it cannot fire again on controls that are already
     * hidden.
     */
    public void hideControls(boolean animate)
    {
        cancelHideControlsTimeout();
        view.hideControls(animate);
        hideActionBar(animate);
        isControlsShowing = false;
    }

    public boolean isControlsShowing()
    {
        return this.isControlsShowing;
    }

    /**
     * Shorthand that always animates.
     */
    public void setActionbarVisibility(boolean visible) {
        setActionBarVisibility(visible, true);
    }

    public void setActionBarVisibility(boolean visible, boolean animated) {
        if(visible) {
            showActionBar(animated);
        } else {
            hideActionBar(animated);
        }
    }

    public void showActionBar(boolean animated) {
        actionBarVisibilityDelegate.show(animated);
    }

    public void hideActionBar(boolean animated) {
        actionBarVisibilityDelegate.hide(animated);
    }

    /**
     * Stops the hide timer so the controls stay visible while the user drags; the timer restarts
     * in notifySeekingEnded.
     */
    public void notifySeekingStarted()
    {
        cancelHideControlsTimeout();
        isViewSeeking = true;
    }

    /**
     * The drag flag is cleared before the seek, so time updates resume even if the seek throws;
     * the hide timer restarts in every case.
     */
    public void notifySeekingEnded(int newPositionSecs)
    {
        isViewSeeking = false;
        try {
            player.seek(newPositionSecs);
        } catch (Exception e) {
            LOG.error("Error on seeking ended", e);
        }
        startHideControlsTimeout();
    }

    /**
     * Dispatches on the event name extra in a single if/else chain; each event runs at most one
     * branch.
     */
    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (player == null) {
            return;
        }

        LOG.debug("duration={}", player.getDuration());

        final String eventName = intent.getStringExtra(InFlightIntentExtras.EVENT_NAME.getKeyName());
        LOG.debug("Media Player Event: " + eventName);

        // The initialLoad guard drops PAUSE events before the first PLAYING; stopping the timer
        // keeps the controls visible while paused.
        if (eventName.equals(MediaPlayerV1Events.PAUSE.toString()) && !initialLoad) {
            LOG.debug("Media Player Event: PAUSE");
            view.displayPaused();
            cancelHideControlsTimeout();
        } else if (eventName.equals(MediaPlayerV1Events.PLAYING.toString())) {
            LOG.debug("Media Player Event: PLAYING");

            // Rechecked on each PLAYING event, so the audio button follows whether the current
            // item is an advertisement.
            refreshAudioButton();
            view.displayPlaying();
            view.hideLoading();
            if (!isFlightPopUpShowing) {
                startHideControlsTimeout();
            }
            // Reports onPlay once for the first playback; later plays are reported by
            // playMediaPlayer and SEEKED.
            if (initialLoad && mediaPlayerViewModel != null) {
                initialLoad = false;
                mediaPlayerControlListener.onPlay(mediaPlayerViewModel.mediaUri, mediaPlayerViewModel.mediaType, mediaPlayerViewModel.contentType, (int) player.getCurrentTime(), VolumeUtil.getVolumePercent(androidAudioManager));
            }
        } else if (eventName.equals(MediaPlayerV1Events.LOAD_START.toString())) {
            view.showLoading();
            if (mediaPlayerViewModel != null) {
                mediaPlayerControlListener.onLoad(mediaPlayerViewModel.mediaUri, mediaPlayerViewModel.mediaType, mediaPlayerViewModel.contentType, (int) player.getCurrentTime(), VolumeUtil.getVolumePercent(androidAudioManager));
            }
            view.hideSkipButton();

        } else if (eventName.equals(MediaPlayerV1Events.DURATION_CHANGE.toString())) {
            LOG.debug("Media Player Event: DURATION_CHANGE: " + player.getDuration());

            view.updateDuration((int) player.getDuration());
        } else if (eventName.equals(MediaPlayerV1Events.TIME_UPDATE.toString()) && !initialLoad) {

            // A missing time reads as 0; the view gets this event value, while the listener gets
            // the player's own current time.
            Bundle eventData = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName());
            long currentTime = eventData.getLong(InFlightIntentExtras.CURRENT_TIME.getKeyName(), 0);
            LOG.debug("Media Player Event: TIME_UPDATE: " + currentTime);

            if (!isViewSeeking) {
                view.updateCurrentTime((int) currentTime);
                if (mediaPlayerViewModel != null) {
                    mediaPlayerControlListener.onTimeUpdate(mediaPlayerViewModel.mediaUri, mediaPlayerViewModel.mediaType, mediaPlayerViewModel.contentType, (int) player.getCurrentTime(), VolumeUtil.getVolumePercent(androidAudioManager));
                }
            }
        } else if (eventName.equals(MediaPlayerV1Events.READY.toString())) {

            LOG.debug("Media Player Event: READY");
            updatePausePlay();
        } else if (eventName.equals(MediaPlayerV1Events.PLAYLIST_CHANGE.toString())) {
            LOG.debug("Media Player Event: PLAYLIST_CHANGE");
            updatePausePlay();
        } else if (eventName.equals(MediaPlayerV1Events.PLAYLIST_INDEX_CHANGE.toString())) {
            // A missing index reads as 0 and is passed on to the delegate as is.
            Bundle eventData = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName());
            int int32 = eventData.getInt(InFlightIntentExtras.CURRENT_INDEX.getKeyName(), 0);

            LOG.debug("Media Player Event: PLAYLIST_INDEX_CHANGE");
            LOG.debug("Index={}", int32);
            updatePausePlay();
            playlistIndexChangeDelegate.playlistIndexChanged(int32);
        } else if (eventName.equals(MediaPlayerV1Events.SEEKING.toString())) {
            LOG.debug("Media Player Event: SEEKING");
            isPlayerSeeking = true;
            // If a delayed hide from SEEK_COMPLETE is still pending, the loader is not shown
            // again, so it does not flicker between back-to-back seeks.
            if (!isHandlerRunning) {
                view.showLoading();
            }
        } else if (eventName.equals(MediaPlayerV1Events.SEEKED.toString())) {
            LOG.debug("Media Player Event: SEEK COMPLETE");
            isPlayerSeeking = false;
            // A finished seek is reported to the listener as onPlay with the new position.
            if (mediaPlayerViewModel != null) {
                mediaPlayerControlListener.onPlay(mediaPlayerViewModel.mediaUri, mediaPlayerViewModel.mediaType, mediaPlayerViewModel.contentType, (int) player.getCurrentTime(), VolumeUtil.getVolumePercent(androidAudioManager));
            }
        } else if (eventName.equals(MediaPlayerV1Events.SEEK_COMPLETE.toString())) {
            // Only one delayed hide runs at a time: SEEK_COMPLETE at 0 ms and again at 500 ms
            // hides the loader once, at 1500 ms.
            if (!isHandlerRunning) {
                isHandlerRunning = true;
                loaderHandler.postDelayed(() -> {
                    view.hideLoading();
                    isHandlerRunning = false;
                }, 1500);
            }
        } else if (eventName.equals(MediaPlayerV1Events.SEEK_RANGE_CHANGE.toString())) {
            // The seek range changes as playback moves between an ad and content, so the ad state
            // is refreshed here.
            view.updateAdState(player.isAdvertisement());
        } else if (eventName.equals(MediaPlayerV1Events.CAN_SEEK.toString())) {
            // The skip button is shown only while an advertisement is playing.
            if (player.isAdvertisement()) {
                view.showSkipButton();
            }
        } else if (eventName.equals(MediaPlayerV1Events.ENDED.toString())) {
            LOG.debug("Media Player Event: ENDED");
            // The delegate is told first; then, if the view model allows saving progress, the item
            // is stored as fully played.
            playbackEndedDelegate.playbackEnded();
            saveMediaFinished();
            view.hideSkipButton();
        } else if (eventName.equals(MediaPlayerV1Events.FULL_SCREEN_CHANGE.toString())) {
            LOG.debug("Media Player Event: FULL_SCREEN_CHANGE");
        } else if (eventName.equals(MediaPlayerV1Events.STOP.toString())) {
            LOG.debug("Media Player Event: STOP");

            view.hideSkipButton();

        } else if (eventName.equals(MediaPlayerV1Events.PLAYLIST_END.toString())) {
            // Unlike ENDED, this only tells the delegate; no progress is saved and the skip button
            // is left as it is.
            LOG.debug("Media Player Event: PLAYLIST_END");
            playbackEndedDelegate.playbackEnded();
        } else if (eventName.equals(MediaPlayerV1Events.ERROR.toString())) {
            Bundle eventData = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName());
            // Maps the numeric code to a title and detail pair of strings; codes 500, 1001, 1002,
            // 1003, 2002 and 2003 share one pair, and any other unlisted code, including 0 when
            // the key is missing, takes the default pair with the app name.
            int error = eventData.getInt(InFlightIntentExtras.ERROR_WARNING_CODE.getKeyName());
            LOG.debug("Media Player error code={}", error);

            String errorMsg;
            String errorDetail;
            switch (error) {
                case 1006:
                    errorMsg = context.getString(R.string.pacm_error_unable_to_play);
                    // Formats the detail with the media title, or an empty string when no view
                    // model is attached.
                    errorDetail = context.getString(R.string.pacm_purchase_required_video, this.mediaPlayerViewModel != null ? this.mediaPlayerViewModel.title : "");
                    break;
                case 1004:
                    errorMsg = context.getString(R.string.pacm_error_not_supported);
                    errorDetail = context.getString(R.string.pacm_error_not_supported_msg);
                    break;
                case 500:
                case 1001:
                case 1002:
                case 1003:
                    errorMsg = context.getString(R.string.pacm_error_selection_unavailable);
                    errorDetail = context.getResources().getString(R.string.pacm_alert_msg_selection_not_available);
                    break;
                case 2001:
                    errorMsg = context.getString(R.string.pacm_error_media_player_full_support);
                    errorDetail = context.getString(R.string.pacm_error_media_player_full_support_msg);
                    break;
                case 2002:
                case 2003:
                    errorMsg = context.getString(R.string.pacm_error_selection_unavailable);
                    errorDetail = context.getResources().getString(R.string.pacm_alert_msg_selection_not_available);
                    break;
                default:
                    errorMsg = context.getString(R.string.pacm_error_unable_to_play);
                    errorDetail = context.getString(R.string.pacm_error_unable_to_play_msg, context.getResources().getString(R.string.pacm_app_name));
                    break;
            }
            // The library's own description of the code is logged, while the user sees the
            // localized strings.
            LOG.error(MediaPlayerV1ErrorCodes.getDescription(error));
            // The raw code goes to the view along with both messages.
            this.view.displayError(errorMsg, errorDetail, error);
            view.hideSkipButton();
        }
        else if (eventName.equals(MediaPlayerV1Events.SOUNDTRACK_CHANGE.toString())) {
            // Soundtrack and subtitle changes are forwarded with the player's current values, so
            // selector picks made here reach the listener too.
            mediaPlayerControlListener.onSoundtrackChanged(player.getSoundTrack());
        } else if (eventName.equals(MediaPlayerV1Events.SUBTITLE_CHANGE.toString())) {
            mediaPlayerControlListener.onSubtitleChanged(player.getSubtitle());
        }
    }

    /**
     * The click listener reads the current subtitle and soundtrack each time it is clicked, and
     * the user's choices go straight to the player.
     */
    private void refreshAudioButton()
    {
        if (shouldShowAudioButton()) {
            this.view.showAudioControls(new ClickListener()
            {
                @Override
                public void onClick()
                {
                    view.showAudioSelector(mediaPlayerViewModel, player.getSubtitle(), player.getSoundTrack(), new AudioSelectionListener()
                    {
                        @Override
                        public void onSubtitleSelected(String subtitleLanguage)
                        {
                            LOG.debug("SELECTOR: set subtitle={}", subtitleLanguage);
                            player.setSubtitle(subtitleLanguage);
                        }

                        @Override
                        public void onSoundtrackSelected(String soundtrackLanguage)
                        {
                            LOG.debug("SELECTOR: set soundtrack={}", soundtrackLanguage);
                            player.setSoundTrack(soundtrackLanguage);
                        }
                    });
                }
            });
        } else {
            view.hideAudioControls();
        }
    }

    private boolean shouldShowAudioButton()
    {
        // All three must hold: the content offers tracks or subtitles, the configuration allows
        // the option, and no advertisement is playing.
        return hasSoundtracksOrSubtitle() && appConfiguration.shouldDisplaySubtitleOption() && !this.player.isAdvertisement();
    }

    private boolean hasSoundtracksOrSubtitle()
    {
        // With no view model attached, the result is false.
        return mediaPlayerViewModel != null && (!mediaPlayerViewModel.soundtracks.isEmpty() || !mediaPlayerViewModel.subtitles.isEmpty());
    }

    private void saveMediaFinished()
    {
        // Saving needs a view model that allows it and has media; a percentage of 1D marks the
        // item as fully played.
        if (mediaPlayerViewModel != null && mediaPlayerViewModel.shouldSavePlaybackProgress && mediaPlayerViewModel.media != null) {
            Playback playback = new Playback();
            playback.setMedia(mediaPlayerViewModel.media);
            playback.setPercentage(1D);
            this.playbackManager.setLatestPlayback(playback);
        }
    }

    /**
     * Reports a final onStop with the last position, but only when both the player and view model
     * were attached.
     */
    public void onDestroy()
    {
        if (player != null && mediaPlayerViewModel != null) {
            mediaPlayerControlListener.onStop(mediaPlayerViewModel.mediaUri, mediaPlayerViewModel.mediaType, mediaPlayerViewModel.contentType, (int) player.getCurrentTime(), VolumeUtil.getVolumePercent(androidAudioManager));

        }
    }

    /**
     * Only informs the listener; the volume itself is set elsewhere, through setVolume.
     */
    public void onVolumeChanged(int percent)
    {
        mediaPlayerControlListener.onVolumeChange(percent);
    }

    /**
     * Screen operations this presenter drives; it calls them from broadcast callbacks, handler
     * runnables and listener callbacks.
     */
    public interface MediaPlayerView
    {

        void displayPaused();

        void displayPlaying();

        void updateDuration(int duration);

        void updateCurrentTime(int position);

        void showLoading();

        void hideLoading();

        void updateAdState(boolean isAd);

        void showControls(boolean animated);

        void hideControls(boolean animated);

        void setScreenTapListener(ClickListener listener);

        void showAudioControls(ClickListener listener);

        void hideAudioControls();

        void showSkipButton();

        void hideSkipButton();

        void showAudioSelector(MediaPlayerActivity.MediaPlayerViewModel mediaPlayerViewModel, String currentSubtitle, String currentAudioTrack, AudioSelectionListener listener);

        /**
         * Receives the localized messages plus the raw player code.
         */
        void displayError(String errorMsg, String errorDetail, int errorCode);

        void stop();
    }

    /**
     * Single-method callback used both for screen taps and for the audio button.
     */
    public interface ClickListener
    {
        void onClick();
    }

    /**
     * Returns the user's picks from the audio selector; refreshAudioButton applies them directly
     * to the player.
     */
    public interface AudioSelectionListener
    {
        void onSubtitleSelected(String subtitleLanguage);

        void onSoundtrackSelected(String soundtrackLanguage);
    }

    /**
     * Receives the playlist index from the PLAYLIST_INDEX_CHANGE event.
     */
    public interface OnPlaylistIndexChangeDelegate
    {
        void playlistIndexChanged(int playlistIndex);
    }

    /**
     * Called on both ENDED and PLAYLIST_END, so one playback can trigger it twice.
     */
    public interface OnPlaybackEndedDelegate
    {
        void playbackEnded();
    }

    /**
     * Shows and hides the action bar together with the player controls.
     */
    public interface ActionBarVisibilityDelegate
    {
        void show(boolean animated);

        void hide(boolean animated);
    }
}
