/*
 * Wraps an ExoPlayer-based player behind the MediaPlayerBase API. Client calls such as prepare,
 * start, pause and seekTo store a Command ordinal under "MESSAGE_TYPE" in a Bundle and pass it to
 * an ExoPlayerHandlerThread. Methods such as preparePlayer, startPlayer and seekPlayer(Message)
 * read the same bundle keys and act on the ExoPlayerWrapper directly. Player callbacks arrive
 * through IExoPlayerClientEventListener, update a shared BaseRenderer that holds the flow state,
 * position, duration and track metadata, and post Command events to a ClientEventPostThread, which
 * reports to the listener given to addListener. Two main-looper timers, stall retry and buffer
 * timeout, retry playback after errors or long buffering.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.exoplayer2.Timeline;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

class ExoWrapper extends MediaPlayerBase implements IExoPlayerClientEventListener {
    private static final String TAG = "ExoWrapper";
    /**
     * Event poster started in the constructor; addListener hands the client listener to it. It is
     * nulled by releasePlayer.
     */
    private ClientEventPostThread worker;
    /**
     * Queue that carries Command messages built by the public methods; started in the constructor
     * and quit and nulled in releasePlayer.
     */
    private ExoPlayerHandlerThread messageThread;
    // Commands to run once an implicit pause has taken effect
    private ConcurrentLinkedQueue pendingCommands;
    /**
     * Bound to the main looper, so both retry runnables run on the main thread and are posted or
     * cancelled from any thread.
     */
    private Handler mainHandler;
    /**
     * Shared record of flow state, times in milliseconds, view, fullscreen flag and track
     * metadata, read by both the client-facing getters and the player callbacks.
     */
    private BaseRenderer stateHolder;
    /**
     * Null until createPlayer runs and again after releasePlayer, which is why most direct methods
     * return early on null.
     */
    private ExoPlayerWrapper player;
    private Context context;
    private PlayerEventListener source;
    /**
     * Set false by preparePlayer and true by checkSeekable. Together with sourceReady it gates the
     * move from PREPARING to PREPARED.
     */
    private boolean preparePending = true;
    /**
     * Set true by onTracksReceived and cleared by preparePlayer and stopPlayer.
     */
    private boolean sourceReady = false;
    /**
     * Flow states kept in stateHolder. They are separate from the numeric playback states (1 to 4)
     * that the player reports to onPlayerStateChanged.
     */
    public enum PLAYER_FLOW_STATE {
        IDLE,
        ERROR,
        STALLING,
        STALLED,
        PAUSED,
        RESUME,
        PLAYING,
        PREPARING,
        PREPARED,
        STOPPING,
        PLAYBACK_COMPLETED,
        SEEKING,
        STOPPED,
        IMPLICIT_PAUSE,
        INITIALIZED,
        INITIALIZATION_PROGRESS
    }

    /**
     * Resets the state holder and starts the event poster before starting the queue.
     * INITALIZE_PLAYER is queued last, so the player is created on the queue thread rather than
     * here.
     */
    public ExoWrapper(Context appContext) {
        Log.v(TAG, "new ExoWrapper constructor called");
        context = appContext;
        pendingCommands = new ConcurrentLinkedQueue();
        stateHolder = new BaseRenderer();
        stateHolder.reset();
        worker = new ClientEventPostThread(this);
        worker.start();
        mainHandler = new Handler(Looper.getMainLooper());
        if (messageThread == null) {
            messageThread = new ExoPlayerHandlerThread(this);
        }
        if (!messageThread.isAlive()) {
            messageThread.start();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("MESSAGE_TYPE", ExoPlayerHandlerThread.Command.INITALIZE_PLAYER.ordinal());
        Message message = new Message();
        message.setData(bundle);
        messageThread.sendRequest(message);
    }

    @Override
    public final void addListener(IMediaPlayBackEventListener listener) {
        worker.setListener(listener);
    }

    /**
     * Posted 5 s after an IDLE state arrives while STALLING. Each command method removes it when
     * the state is still STALLING, so a client action cancels the automatic retry.
     */
    private final Runnable stallRetryRunnable = new Runnable() {
        @Override
        public void run() {
            retryPlayback();
        }
    };

    /**
     * Resumes from the offset saved when the stall was seen. For example, a position of 125400 ms
     * gives offset 125, which queues SEEK_TO with SEEK_POS 125 before PREPARE. An offset of -1
     * (not active at stall time) skips the seek and only prepares again.
     */
    public final void retryPlayback() {
        if (player == null) {
            return ;
        }
        Log.v(TAG, "Calling prepare with :" + stateHolder.getOffset());
        if (stateHolder.getOffset() >= 0) {
            seekTo((int) stateHolder.getOffset());
        }
        prepare();
    }

    /**
     * Armed for 10 s when the player buffers with playWhenReady. If playback has not resumed by
     * then, it seeks to the current second. A position of 0 or -1 (inactive) is skipped, so
     * buffering at the very start is not retried.
     */
    private final Runnable bufferTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            Log.v(TAG, "bufferTimeoutHandler isIsPlaying: " + stateHolder.isPlaying());
            if(!stateHolder.isPlaying()) {
                Log.v(TAG, "Buffering time out. Retry at: " + getCurrentPosition());
                if (player != null && getCurrentPosition() > 0) {
                    Log.v(TAG, "Calling seekTo with :" + getCurrentPosition());
                    seekTo(getCurrentPosition());
                }
            }
        }
    };

    public final BaseRenderer getStateHolder() {
        return stateHolder;
    }

    public final ExoPlayerHandlerThread getMessageThread() {
        return messageThread;
    }

    /**
     * Only queues PREPARE. The actual preparation happens in preparePlayer.
     */
    @Override
    public final void prepare() {
        Log.v(TAG, "prepare() called");
        Bundle bundle = new Bundle();
        bundle.putInt("MESSAGE_TYPE", ExoPlayerHandlerThread.Command.PREPARE.ordinal());
        Message message = new Message();
        message.setData(bundle);
        messageThread.sendRequest(message);
    }

    /**
     * While running and playing, this does not prepare at once. It queues PREPARE in
     * pendingCommands and pauses; the READY callback that follows the pause calls prepare() again
     * with the state set to IMPLICIT_PAUSE, so this path is taken the second time.
     */
    public final void preparePlayer() {
        if (stateHolder.getState() == PLAYER_FLOW_STATE.STALLING) {
            mainHandler.removeCallbacks(stallRetryRunnable, null);
        }
        Log.v(TAG, "Player state in prepare is: " + stateHolder.getState() + stateHolder.isPlaying());
        if (stateHolder.isRunning() && stateHolder.isPlaying()) {
            Log.v(TAG, "Player is in Active state. Call an implicit Pause");
            pendingCommands.add(ExoPlayerHandlerThread.Command.PREPARE);
            pausePlayer();
            return;
        }
        // A second prepare while one is in progress is ignored, so duplicate PREPARE messages do
        // not restart loading.
        if (stateHolder.getState() == PLAYER_FLOW_STATE.PREPARING) {
            Log.d(TAG, "Prepare : Open in progress ..");
            return;
        }
        String mediaUri = stateHolder.getMediaUri();
        // A URI without a scheme separator leaves the state unchanged and does nothing. Callers
        // see no error event in that case.
        if (mediaUri.indexOf("://") >= 0) {
            stateHolder.setState(PLAYER_FLOW_STATE.PREPARING);
            try {
                Log.v(TAG, "ExoPlayer prepareA" + mediaUri);
                // Track metadata and both readiness flags are cleared so that PREPARED is reported
                // only after checkSeekable and onTracksReceived have both run for the new source.
                stateHolder.getMetadata().reset();
                preparePending = false;
                sourceReady = false;
                // The seekable flag still belongs to the previous source at this point, because
                // checkSeekable has not yet run for the new one.
                if (isSeekable()) {
                    player.seekTo(0);
                }
                player.prepare();
            } catch (IllegalArgumentException e) {
                stateHolder.setState(PLAYER_FLOW_STATE.ERROR);
                worker.postEvent(ExoPlayerHandlerThread.Command.ERROR_UNKNOWN);
            }
        }
    }

    /**
     * Handles a SET_DATA_SOURCE message. The URI is recorded in the state holder even when no
     * player exists yet, so preparePlayer can still check it later.
     */
    public final void applyDataSource(Message message) {
        if (stateHolder.getState() == PLAYER_FLOW_STATE.STALLING) {
            mainHandler.removeCallbacks(stallRetryRunnable, null);
        }
        BaseBundle data = message.getData();
        String mediaUri = data.getString("mediaUri");
        String licenceUrl = data.getString("licenceUrl");
        Log.v(TAG, "MediaUri in setDataSource: " + mediaUri);
        Log.v(TAG, "licenceUrl in setDataSource: " + licenceUrl);
        stateHolder.setMediaUri(mediaUri);
        if (player != null) {
            player.setDataSource(mediaUri, licenceUrl);
        }
    }

    /**
     * Handles STOP. The STOPPING state set here is what lets the later IDLE callback report STOP
     * and move to STOPPED. While STALLING or in ERROR, the state is left as it is, and no STOP
     * event follows.
     */
    public final void stopPlayer() {
        Log.v(TAG, "Stop : Media Play Back stopped");
        if (player == null) {
            return ;
        }
        if (stateHolder.getState() == PLAYER_FLOW_STATE.STALLING) {
            mainHandler.removeCallbacks(stallRetryRunnable, null);
        }
        if (stateHolder.getState() == PLAYER_FLOW_STATE.PREPARING) {
            stateHolder.setState(PLAYER_FLOW_STATE.PREPARED);
        }
        if (stateHolder.getState() != PLAYER_FLOW_STATE.STALLING
                && stateHolder.getState() != PLAYER_FLOW_STATE.ERROR) {
            stateHolder.setState(PLAYER_FLOW_STATE.STOPPING);
        }
        if (player != null) {
            Log.v(TAG, "XPlayer stopped");
            sourceReady = false;
            preparePending = false;
            player.stop();
        }
    }

    /**
     * Starts only when the state holder reports an active state. The flow state is set to PLAYING
     * straight away, while the START event waits for the READY callback.
     */
    public final void startPlayer() {
        Log.v(TAG, "_processStart");
        if (player == null) {
            return ;
        }
        Log.v(TAG, "isinPlaybackState: " + stateHolder.isActive());
        if (stateHolder.getState() == PLAYER_FLOW_STATE.STALLING) {
            mainHandler.removeCallbacks(stallRetryRunnable, null);
        }
        if (stateHolder.isActive() && player != null) {
            Log.v(TAG, "Starting the player");
            player.start();
            stateHolder.setState(PLAYER_FLOW_STATE.PLAYING);
        }
    }

    /**
     * Pauses only when active and actually playing. The resulting READY callback with
     * playWhenReady false is where PAUSED is reported or an implicit-pause command is resumed.
     */
    public final void pausePlayer() {
        if (stateHolder.getState() == PLAYER_FLOW_STATE.STALLING) {
            mainHandler.removeCallbacks(stallRetryRunnable, null);
        }
        if (stateHolder.isActive() && player != null && stateHolder.isPlaying()) {
            Log.v(TAG, "XPlayer paused");
            player.pause();
        }
    }

    public final void seekPlayer(Message msg) {
        if (stateHolder.getState() == PLAYER_FLOW_STATE.STALLING) {
            mainHandler.removeCallbacks(stallRetryRunnable, null);
        }
        // SEEK_POS holds whole seconds and the player takes milliseconds. For example, seekTo(90)
        // arrives here as 90000.
        int position = msg.getData().getInt("SEEK_POS") * 1000;
        Log.v(TAG, "Seek called with: " + position);
        if (stateHolder.isActive()) {
            if (player != null) {
                player.seekTo(position);
            }
        }
    }

    @Override
    public final void stop() {
        Log.v(TAG, "stop() called");
        // Position updates stop before STOP is queued, so no time events are posted while the stop
        // is pending.
        worker.stopPositionUpdates();
        Bundle bundle = new Bundle();
        bundle.putInt("MESSAGE_TYPE", ExoPlayerHandlerThread.Command.STOP.ordinal());
        Message message = new Message();
        message.setData(bundle);
        messageThread.sendRequest(message);
    }

    /**
     * The stored duration is in milliseconds and is returned in whole seconds, truncated. It is -1
     * when the state holder is not active.
     */
    @Override
    public final int getDuration() {
        if(stateHolder.isActive()) {
            return ((int) (stateHolder.getDuration() / 1000));
        }
        return -1;
    }

    /**
     * Uses the position last stored by updateTime, not a live query, converted from milliseconds
     * to whole seconds. It is -1 when not active.
     */
    @Override
    public final int getCurrentPosition() {
        if(stateHolder.isActive()) {
            return ((int) (stateHolder.getPosition()/1000));
        }
        return -1;
    }

    @Override
    public final int getBufferingState() {
        return 1;
    }

    /**
     * Reports the playing flag, which differs from stateHolder.isActive() used elsewhere to gate
     * commands.
     */
    @Override
    public final boolean isActive() {
        return stateHolder.isPlaying();
    }

    @Override
    public final void pause() {
        // Position updates stop immediately. The PAUSE event itself is posted later from the READY
        // callback.
        worker.stopPositionUpdates();
        Bundle bundle = new Bundle();
        bundle.putInt("MESSAGE_TYPE", ExoPlayerHandlerThread.Command.PAUSE.ordinal());
        Message message = new Message();
        message.setData(bundle);
        messageThread.sendRequest(message);
    }

    @Override
    public final void start() {
        Log.v(TAG, "Start called in ExoWrapper");
        Bundle bundle = new Bundle();
        bundle.putInt("MESSAGE_TYPE", ExoPlayerHandlerThread.Command.START.ordinal());
        Log.v(TAG, "Send start message to thread");
        Message message = new Message();
        message.setData(bundle);
        messageThread.sendRequest(message);
    }

    /**
     * When called in PREPARED, START is queued before SEEK_TO, so the queue starts playback first
     * and then seeks. SEEKING is set before the message is sent, so onSeekProcessed can report the
     * seek.
     */
    @Override
    public final void seekTo(int seconds) {
        Log.v(TAG, "SEek called with sec: " + seconds);
        Log.v(TAG, "SEek called when player state: " + stateHolder.getState());
        Bundle bundle = new Bundle();
        bundle.putInt("SEEK_POS", seconds);
        bundle.putInt("MESSAGE_TYPE", ExoPlayerHandlerThread.Command.SEEK_TO.ordinal());
        if (stateHolder.getState() == PLAYER_FLOW_STATE.PREPARED) {
            Log.v(TAG, "Happend during activation stage: Move to setPlay when ready");
            start();
        }

        stateHolder.setState(PLAYER_FLOW_STATE.SEEKING);
        Message message = new Message();
        message.setData(bundle);
        messageThread.sendRequest(message);
    }

    @Override
    public final void setMediaUri(String mediaUri) {
        // Always throws; media is supplied only through setDataSource.
        throw new UnsupportedOperationException("");
    }

    /**
     * The URI is stored here on the caller's thread as well as in applyDataSource, so getters and
     * preparePlayer see it before the queued message runs.
     */
    @Override
    public final void setDataSource(String mediaUri, String licenceUrl) {
        Bundle bundle = new Bundle();
        bundle.putInt("MESSAGE_TYPE", ExoPlayerHandlerThread.Command.SET_DATA_SOURCE.ordinal());
        Message message = new Message();
        stateHolder.setMediaUri(mediaUri);
        Log.v(TAG, "setData source received is: " + mediaUri);
        Log.v(TAG, "setData source licence received is: " + licenceUrl);
        bundle.putString("mediaUri", mediaUri);
        bundle.putString("licenceUrl", licenceUrl);
        message.setData(bundle);
        messageThread.sendRequest(message);
    }

    @Override
    public final void setDisplay(View view) {
        // Synchronized on this object. While playing, the view is stored and the display change
        // waits for an implicit pause: the READY callback removes SET_DISPLAY from the queue, sets
        // IMPLICIT_PAUSE and calls this method again. Playback is no longer flagged at that point,
        // so the else branch queues the change, and onExoPlayerViewChanged then restarts playback.
        synchronized(this) {
            if (stateHolder.isPlaying()) {
                Log.v(TAG, "Player is active.First call Pause");
                stateHolder.setView(view);
                pendingCommands.add(ExoPlayerHandlerThread.Command.SET_DISPLAY);
                pause();
            } else {
                stateHolder.setView(view);
                Bundle bundle = new Bundle();
                bundle.putInt("MESSAGE_TYPE", ExoPlayerHandlerThread.Command.SET_DISPLAY.ordinal());
                Message message = new Message();
                message.setData(bundle);
                messageThread.sendRequest(message);
            }
        }
    }

    /**
     * The client listener is attached to the event source before initializePlayer runs, so the
     * player callbacks reach this object.
     */
    public final void createPlayer() {
        Log.v(TAG, "CreatePlayer called");
        stateHolder.setState(PLAYER_FLOW_STATE.INITIALIZATION_PROGRESS);
        source = new PlayerEventListener();
        player = new ExoPlayerWrapper(context, source);
        source.setClientListener(this);
        player.initializePlayer();
    }

    @Override
    public final void setWakeMode() {
        Bundle bundle = new Bundle();
        bundle.putInt("WAKE_MODE", 1);
        bundle.putInt("MESSAGE_TYPE", ExoPlayerHandlerThread.Command.SET_WAKEMODE.ordinal());
        Message message = new Message();
        message.setData(bundle);
        messageThread.sendRequest(message);
    }

    public final void setDisplayFromState() {
        Log.v(TAG, "Calling Player SetDisplay: " + player);
        if(player != null) {
            player.setDisplay(stateHolder.getView());
        }
    }

    public final void setWakeMode(Message msg) {
        int wakeMode = msg.getData().getInt("WAKE_MODE");
        if(player != null) {
            player.setWakeMode(wakeMode);
        }
    }

    /**
     * Applies the left-channel value as the player's single volume.
     */
    public final void setVolume(Message msg) {
        Bundle bundle = msg.getData();
        float left = bundle.getFloat("LEFT_VOLUME");
        bundle.getFloat("RIGHT_VOLUME");
        if(player != null) {
            player.setVolume(left);
        }
    }

    /**
     * Only queues RELEASE; releasePlayer does the teardown.
     */
    @Override
    public final void release() {
        Bundle bundle = new Bundle();
        bundle.putInt("MESSAGE_TYPE", ExoPlayerHandlerThread.Command.RELEASE.ordinal());
        Message message = new Message();
        message.setData(bundle);
        messageThread.sendRequest(message);
    }

    /**
     * Order matters. The stall retry is cancelled before the player is nulled, then the poster and
     * queue threads are stopped and nulled. After this the command methods that call messageThread
     * or worker must not be used, because those fields are null.
     */
    public final void releasePlayer() {
        mainHandler.removeCallbacks(stallRetryRunnable);
        player.release();
        player = null;
        worker.quit();
        worker = null;
        messageThread.cleanup();
        messageThread.quit();
        messageThread = null;
        Log.v(TAG,"stopBufferTimer");
        mainHandler.removeCallbacks(bufferTimeoutRunnable);
        stateHolder.setState(PLAYER_FLOW_STATE.IDLE);
    }

    /**
     * Flips the stored flag before queuing, so a repeated call returns false and sends nothing.
     * cancelFullScreen mirrors this.
     */
    @Override
    public final boolean requestFullScreen() {
        if(!stateHolder.isFullscreen()) {
            stateHolder.setFullscreen(Boolean.TRUE);
            Bundle bundle = new Bundle();
            bundle.putInt("MESSAGE_TYPE", ExoPlayerHandlerThread.Command.REQUEST_FULLSCREEN.ordinal());
            Message message = new Message();
            message.setData(bundle);
            messageThread.sendRequest(message);
            return true;
        }
        return false;
    }

    @Override
    public final boolean cancelFullScreen() {
        if(stateHolder.isFullscreen()) {
            stateHolder.setFullscreen(Boolean.FALSE);
            Bundle bundle = new Bundle();
            bundle.putInt("MESSAGE_TYPE", ExoPlayerHandlerThread.Command.CANCEL_FULLSCREEN.ordinal());
            Message message = new Message();
            message.setData(bundle);
            messageThread.sendRequest(message);
            return true;
        }
        return false;
    }

    @Override
    public final boolean isFullScreen() {
        return stateHolder.isFullscreen();
    }

    @Override
    public final void setAudioTrack(String audioCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("MESSAGE_TYPE", ExoPlayerHandlerThread.Command.SET_AUDIO_STREAM.ordinal());
        bundle.putString("AUDIO_CODE", audioCode);
        Message message = new Message();
        message.setData(bundle);
        messageThread.sendRequest(message);
    }

    /**
     * Handles SET_AUDIO_STREAM using the AUDIO_CODE set by setAudioTrack.
     */
    public final void setAudioStream(Message msg) {
        if(player == null) {
            return ;
        }
        String langCode = msg.getData().getString("AUDIO_CODE");
        player.setPreferredAudioLanguage(langCode);
    }

    @Override
    public final void setTextTrack(String subtitleCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("MESSAGE_TYPE", ExoPlayerHandlerThread.Command.SET_TEXT_STREAM.ordinal());
        bundle.putString("TEXT_CODE", subtitleCode);
        Message message = new Message();
        message.setData(bundle);
        messageThread.sendRequest(message);
    }

    /**
     * Handles SET_TEXT_STREAM using the TEXT_CODE set by setTextTrack.
     */
    public final void setTextStream(Message msg) {
        if(player == null) {
            return ;
        }
        String subtitle = msg.getData().getString("TEXT_CODE");
        Log.v(TAG, "Subtitle code to set: " + subtitle);
        player.setSubtitleLanguage(subtitle);
    }

    @Override
    public final void enableClosedCaption(boolean enable) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("ENABLE_CC", enable);
        bundle.putInt("MESSAGE_TYPE", ExoPlayerHandlerThread.Command.ENABLE_CC.ordinal());
        Message message = new Message();
        message.setData(bundle);
        messageThread.sendRequest(message);
    }

    /**
     * Handles ENABLE_CC using the flag set by enableClosedCaption.
     */
    public final void handleClosedCaptionMessage(Message msg) {
        if (player == null) {
            return ;
        }
        boolean enable = msg.getData().getBoolean("ENABLE_CC");
        player.enableClosedCaption(enable);
    }

    @Override
    public final boolean hasClosedCaption() {
        if (player != null) {
            return player.hasClosedCaption();
        }
        return false;
    }

    @Override
    public final boolean isClosedCaptionEnabled() {
        // False when there is no player or the content has no closed captions.
        if(player != null && hasClosedCaption()) {
            return player.isClosedCaptionEnabled();
        }
        return false;
    }

    @Override
    public final String getSoundTrack() {
        return stateHolder.getAudioCode();
    }

    /**
     * Null while subtitles are marked disabled in the metadata; otherwise the code recorded by
     * onTracksReceived.
     */
    @Override
    public final String getSubtitle() {
        if (!stateHolder.getMetadata().isSubtitleDisabled()) {
            return stateHolder.getSubtitleCode();
        }
        return null;
    }

    @Override
    public final long getBufferedPosition() {
        // Returns the buffered position last stored by updateConfiguration.
        return stateHolder.getProgress();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Log.v(TAG,"Player state: "+ playbackState);
        Bundle bundle2;
        Log.v(TAG, "mPlayerStateinfo.getmPlayerState()=" + stateHolder.getState());
        // Any state callback that arrives while not playing cancels a pending buffer timer. The
        // BUFFERING branch below may arm it again.
        if(!stateHolder.isPlaying()) {
            Log.v(TAG,"stopBufferTimer");
            mainHandler.removeCallbacks(bufferTimeoutRunnable);
        }
        switch(playbackState) {
            // IDLE while STALLING schedules the 5 s retry and saves the resume offset in seconds.
            // IDLE while STOPPING is the completion of a stop request.
            case 1:
                Log.v(TAG,"Player state: STATE_IDLE"+playWhenReady);
                stateHolder.setPlaying(false);
                if (stateHolder.getState() == PLAYER_FLOW_STATE.STALLING) {
                    mainHandler.postDelayed(stallRetryRunnable, 5000L);
                    stateHolder.setOffset((stateHolder.isActive()) ? (int)(stateHolder.getPosition() / 1000) : -1);
                    Log.v(TAG, "State is stalled. Call retry: " + ((stateHolder.isActive()) ? (int)(stateHolder.getPosition() / 1000) : -1));
                } else if (stateHolder.getState() == PLAYER_FLOW_STATE.STOPPING) {
                    Log.v(TAG, "State changed to IDLE due to Stop API");
                    worker.postEvent(ExoPlayerHandlerThread.Command.STOP);
                    stateHolder.setState(PLAYER_FLOW_STATE.STOPPED);
                }
                break;

            // BUFFERING queues a buffer-percent request. With playWhenReady it clears the playing
            // flag and restarts the 10 s buffer timeout, so repeated buffering callbacks never
            // stack timers.
            case 2:
                Log.v(TAG,"Player state: STATE_BUFFERING"+playWhenReady);
                bundle2 = new Bundle();
                bundle2.putInt("MESSAGE_TYPE", ExoPlayerHandlerThread.Command.GET_BUFFER_PERCENT.ordinal());
                Message message2 = new Message();
                message2.setData(bundle2);
                messageThread.sendRequest(message2);
                if(playWhenReady) {
                    Log.v(TAG,"stopBufferTimer");
                    mainHandler.removeCallbacks(bufferTimeoutRunnable);
                    Log.v(TAG,"startBufferTimer");
                    stateHolder.setPlaying(false);
                    mainHandler.postDelayed(bufferTimeoutRunnable, 10000L);
                }
                break;

            // READY has three cases. playWhenReady reports START and a position event. Without
            // playWhenReady, an empty pendingCommands queue means an ordinary pause, reported
            // unless the state is PREPARED, so the paused-ready state right after preparation is
            // not reported as a pause. Otherwise the queue head is resumed.
            case 3:
                Log.v(TAG,"Player state: STATE_READY"+playWhenReady);
                Log.v(TAG,"Player state: "+ stateHolder.getState());
                stateHolder.setPlaying(playWhenReady);
                if (playWhenReady) {
                    Log.v(TAG, "Post started");
                    stateHolder.setState(PLAYER_FLOW_STATE.PLAYING);
                    worker.postEvent(ExoPlayerHandlerThread.Command.START);
                    if (worker != null) {
                        worker.postEvent(ExoPlayerHandlerThread.Command.CURRENT_POSITION);
                    }
                } else if (pendingCommands.peek() == null) {
                    Log.v(TAG, "state:" + stateHolder.getState());
                    if (stateHolder.getState() != PLAYER_FLOW_STATE.PREPARED) {
                        Log.v(TAG, "Send paused event");
                        stateHolder.setState(PLAYER_FLOW_STATE.PAUSED);
                        worker.postEvent(ExoPlayerHandlerThread.Command.PAUSE);
                    }
                } else {
                    Log.v(TAG, "Paused due to implicit pause");
                    if (pendingCommands.peek() == ExoPlayerHandlerThread.Command.SET_DISPLAY) {
                        Log.v(TAG, "Call SET_DISPLAY");
                        pendingCommands.remove();
                        stateHolder.setState(PLAYER_FLOW_STATE.IMPLICIT_PAUSE);
                        setDisplay(stateHolder.getView());
                    }else if (pendingCommands.peek() == ExoPlayerHandlerThread.Command.PREPARE) {
                        Log.v(TAG, "Call PREPARE");
                        pendingCommands.remove();
                        stateHolder.setState(PLAYER_FLOW_STATE.IMPLICIT_PAUSE);
                        prepare();
                    }
                }
                break;

            // ENDED counts as completion only while PLAYING with playWhenReady. It reports
            // PLAYBACK_COMPLETED, then stop() moves through STOPPING to STOPPED on the next IDLE
            // callback.
            case 4:
                Log.v(TAG,"Player state: STATE_ENDED"+playWhenReady);
                if (stateHolder.getState() == PLAYER_FLOW_STATE.PLAYING && playWhenReady) {
                    if (worker != null) {
                        worker.stopPositionUpdates();
                    }
                    stateHolder.setState(PLAYER_FLOW_STATE.PLAYBACK_COMPLETED);
                    worker.postEvent(ExoPlayerHandlerThread.Command.PLAYBACK_COMPLETED);
                    stop();

                }
                break;
        }
    }

    @Override
    public void onElapsedTimeChanged(int elapsedTime) {
        worker.postEvent(ExoPlayerHandlerThread.Command.CURRENT_POSITION);
    }

    @Override
    public void onPlayerError(int errortype, String error) {
        Log.v(TAG, "Error received is: " + error);
        Log.v(TAG, "Error received is: " + errortype);
        if (worker != null) {
            worker.stopPositionUpdates();
        }
        // Type 0 enters STALLING and reports SERVER_DIED once; further type-0 errors while
        // STALLING are ignored. The retry starts when the following IDLE state arrives. Other
        // types only post IO_ERROR and leave the state unchanged.
        if (errortype == 0) {
            if (stateHolder.getState() != PLAYER_FLOW_STATE.STALLING) {
                Log.v(TAG, "Player error: " + errortype);
                Log.v(TAG, "Player error: " + error);
                stateHolder.setState(PLAYER_FLOW_STATE.STALLING);
                worker.postEvent(ExoPlayerHandlerThread.Command.SERVER_DIED);
            }
        } else {
            worker.postEvent(ExoPlayerHandlerThread.Command.IO_ERROR);
        }
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Log.v(TAG, "onLoadingChanged received:");
        Log.v(TAG, "Player state is: " + stateHolder.getState());
    }

    @Override
    public void onSeekProcessed() {
        Log.v(TAG, "Player state is: " + stateHolder.getState());
        if (stateHolder.getState() == PLAYER_FLOW_STATE.SEEKING) {
            worker.postEvent(ExoPlayerHandlerThread.Command.SEEK_TO);
        }
    }

    /**
     * Refreshes seekability and duration and sets preparePending. PREPARED is reported from here
     * only if onTracksReceived already ran for this prepare. Otherwise onTracksReceived reports
     * it, so whichever of the two runs second completes the preparation.
     */
    public final void checkSeekable() {
        if(player == null) {
            return ;
        }
        Log.v(TAG, "Is seekable in player to be called");
        if(stateHolder != null) {
            boolean seekable = player.isCurrentWindowSeekable();
            Log.v(TAG,"Setting seek state to: "+seekable);
            preparePending = true;
            stateHolder.setSeekable(seekable);
            stateHolder.setDuration(player.getDuration());
            if (stateHolder.getState()==PLAYER_FLOW_STATE.PREPARING && preparePending && sourceReady) {
                Log.v(TAG, "Send Prepared state");
                Log.v(TAG, "This is the first time after prepare, call prepared");
                if (seekable) {
                    // Rewinds to the start before PREPARED is reported, so playback begins at 0.
                    player.seekTo(0);
                }
                stateHolder.setState(PLAYER_FLOW_STATE.PREPARED);
                worker.postEvent(ExoPlayerHandlerThread.Command.PREPARE);
            }
        }
    }

    @Override
    public void onTracksReceived(SelectedTracks type) {
        Log.v(TAG, "TrackInfo received: " + type.soundtrackMap);
        Log.v(TAG, "TrackInfo received: " + type.subtitleMap);
        stateHolder.getMetadata().audioTracks = type.soundtrackMap;
        stateHolder.getMetadata().subtitleTracks = type.subtitleMap;
        Log.v(TAG, "Current video index: " + stateHolder.getMetadata().videoIndex);
        if(stateHolder.getMetadata().videoIndex != type.videoIndex) {
            stateHolder.getMetadata().prevVideoIndex = stateHolder.getMetadata().videoIndex;
            stateHolder.getMetadata().videoIndex = type.videoIndex;
        }
        Log.v(TAG, "Prev soundtrack index: " + stateHolder.getMetadata().prevAudioIndex);
        Log.v(TAG, "Recv current soundtrack index: " + type.audioIndex);
        if(stateHolder.getMetadata().audioIndex != type.audioIndex) {
            stateHolder.getMetadata().prevAudioIndex = stateHolder.getMetadata().audioIndex;
            stateHolder.getMetadata().audioIndex = type.audioIndex;
            stateHolder.setAudioCode(type.audioLanguage);
            worker.postEvent(ExoPlayerHandlerThread.Command.SET_AUDIO_STREAM);
        }
        Log.v(TAG, "Prev subtitle index: " + stateHolder.getMetadata().prevSubtitleIndex);
        Log.v(TAG, "Current subtitle index: " + stateHolder.getMetadata().subtitleIndex);
        Log.v(TAG, "New current subtitle index: " + type.subtitleIndex);
        // The disabled flag is kept equal to what the selection reports from isClosedCaption().
        // ENABLE_CC is posted only on a change.
        if(stateHolder.getMetadata().isSubtitleDisabled() != type.isClosedCaption()) {
            stateHolder.getMetadata().setSubtitleDisabled(type.isClosedCaption());
            worker.postEvent(ExoPlayerHandlerThread.Command.ENABLE_CC);
        }
        if(stateHolder.getMetadata().subtitleIndex != type.subtitleIndex) {
            stateHolder.getMetadata().prevSubtitleIndex = stateHolder.getMetadata().subtitleIndex;
            stateHolder.getMetadata().subtitleIndex = type.subtitleIndex;
            stateHolder.setSubtitleCode(type.subtitleLanguage);
            worker.postEvent(ExoPlayerHandlerThread.Command.SET_TEXT_STREAM);
        }
        if ((stateHolder.getMetadata().videoIndex == -1) || (stateHolder.getMetadata().videoIndex != type.videoIndex)) {
            Log.v(TAG, "Video index changed: " + type.videoIndex);
            stateHolder.getMetadata().prevVideoIndex = stateHolder.getMetadata().videoIndex;
            stateHolder.getMetadata().videoIndex = type.videoIndex;
        }
        // Tracks have arrived. PREPARED follows here only if checkSeekable already set
        // preparePending after this prepare. Otherwise, track updates during playback are reported
        // as METADATA_UPDATE.
        sourceReady = true;
        if (stateHolder.getState() == PLAYER_FLOW_STATE.PREPARING && preparePending && sourceReady) {
            Log.v(TAG, "Send Prepared state");
            Log.v(TAG, "This is the first time after prepare, call prepared");
            if (isSeekable()) {
                player.seekTo(0);
            }
            stateHolder.setState(PLAYER_FLOW_STATE.PREPARED);
            worker.postEvent(ExoPlayerHandlerThread.Command.PREPARE);
        } else if (stateHolder.isActive()) {
            worker.postEvent(ExoPlayerHandlerThread.Command.METADATA_UPDATE);
        }
    }

    @Override
    public void onPositionDiscontinued() {
    }

    /**
     * Only tells the wrapped player to stop playback. No flow state or client event is changed
     * here.
     */
    public final void handleUnderrun() {
        if(player != null) {
            player.stopPlayback();
        }
    }

    /**
     * Stores the player position in milliseconds, which getCurrentPosition later converts to
     * seconds, and posts TIME_UPDATE.
     */
    public final void updateTime(){
        if(player != null) {
            stateHolder.setPosition(player.getCurrentPosition());
            worker.postEvent(ExoPlayerHandlerThread.Command.TIME_UPDATE);
        }
    }

    public final void updateConfiguration() {
        if(player != null) {
            stateHolder.setProgress(player.getBufferedPosition());
        }
    }

    /**
     * The GET_BUFFER_PERCENT event is posted even when no player exists, in which case the stored
     * percentage keeps its previous value.
     */
    public final void updateMetadata() {
        if(player != null) {
            stateHolder.setBufferPercentage(player.getBufferedPercentage());
        }
        worker.postEvent(ExoPlayerHandlerThread.Command.GET_BUFFER_PERCENT);
    }

    @Override
    public final Map<String, String> getSubtitleTracks() {
        Log.v(TAG, "Return subtitles all: " + stateHolder.getMetadata().subtitleTracks);
        return stateHolder.getMetadata().subtitleTracks;
    }

    @Override
    public final Map<String, String> getAudioTrackList() {
        Log.v(TAG, "Return soundtracks all: " + stateHolder.getMetadata().audioTracks);
        return stateHolder.getMetadata().audioTracks;
    }


    @Override
    public final boolean isSeekable() {
        Log.v(TAG,"Seekable : "+stateHolder.isSeekable());
        return stateHolder.isSeekable();
    }

    /**
     * Null before createPlayer and after releasePlayer.
     */
    @Override
    public ExoPlayerWrapper getPlayer() {
        return player;
    }

    @Override
    public void onExoPlayerViewChanged() {
        Log.v(TAG, "ExoPlayerView changed");
        if (stateHolder.getState() == PLAYER_FLOW_STATE.IMPLICIT_PAUSE) {
            start();
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest) {
        Log.v(TAG, "Requesting seekability");
        Bundle bundle = new Bundle();
        bundle.putInt("MESSAGE_TYPE", ExoPlayerHandlerThread.Command.IS_SEEKABLE.ordinal());
        Message message = new Message();
        message.setData(bundle);
        messageThread.sendRequest(message);
    }

}
