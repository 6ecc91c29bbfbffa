/*
 * Runs player commands on a dedicated background looper thread and routes each one to the matching
 * ExoWrapper method. Callers hand Messages to sendRequest, which holds them in pendingMessages
 * until onLooperPrepared has built the MessageHandler, and sends them straight to the handler
 * after that. Both methods take the same ReentrantLock, and onLooperPrepared creates the handler,
 * drains the queue and sets ready inside one locked section, so no new request can get ahead of
 * queued ones. Each message carries its command as an int under the bundle key MESSAGE_TYPE,
 * decoded with Command.getCommand, and cleanup drops whatever is still waiting in the handler.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Handler thread that passes player commands on to the ExoWrapper asynchronously.
 * Commands sent before the looper is prepared are queued and delivered once it is ready.
 */
class ExoPlayerHandlerThread extends HandlerThread {

    /**
     * PlayerMessage types used to communicate with Message Handler
     */
    public enum PlayerMessage {
        /**
         * Ordinals double as Message.what codes: MsgPlayerCommand is 0, MsgPlayerEvent 1,
         * MsgNotifyError 2, MsgCancelRequest 3. handleMessage turns what back into a constant by
         * indexing values(), so reordering these changes the codes, and a what of 4 or more throws
         * ArrayIndexOutOfBoundsException there.
         */
        MsgPlayerCommand, //To execute the commands
        MsgPlayerEvent,//Events, which are asynchronously handled
        MsgNotifyError,//Not handled by the message handler
        MsgCancelRequest//Not handled by the message handler
    }

    /**
     * Commands types to handled by the Message Handler
     */
    public enum Command {
        SET_DATA_SOURCE,
        PREPARE,
        START,
        PAUSE,
        STOP,
        SEEK_TO,
        SET_DISPLAY,
        SET_SURFACE,//Not in use
        SET_VOLUME,
        REQUEST_FULLSCREEN, //not in use
        CANCEL_FULLSCREEN,//not in use
        RELEASE,
        RESET,
        SET_WAKEMODE,
        INITALIZE_PLAYER,
        CURRENT_POSITION,
        SET_AUDIO_STREAM,
        SET_TEXT_STREAM,
        CLOSE_PLAYER, // Not in use
        GET_BUFFER_DURATION,
        GET_BUFFER_PERCENT,
        IS_SEEKABLE,
        PLAYBACK_COMPLETED,
        SERVER_DIED,//Not in use
        TIME_UPDATE,//Not in use
        IO_ERROR,
        MEDIA_UNSUPPORTED,
        ERROR_UNKNOWN,
        UNDEFINED,//Not in use
        RELEASE_INTERNAL,
        METADATA_UPDATE,//Not in use
        ENABLE_CC;

        /**
         * Each case number equals the constant's ordinal; for example, 29 gives RELEASE_INTERNAL.
         * 28 has no case and, like any negative or larger int, falls to default and returns
         * UNDEFINED, whose ordinal is itself 28. Adding or reordering constants means updating
         * this switch to match.
         */
        public static Command getCommand(int cnst) {
            switch (cnst) {
                case 0:
                    return SET_DATA_SOURCE;
                case 1:
                    return PREPARE;
                case 2:
                    return START;
                case 3:
                    return PAUSE;
                case 4:
                    return STOP;
                case 5:
                    return SEEK_TO;
                case 6:
                    return SET_DISPLAY;
                case 7:
                    return SET_SURFACE;
                case 8:
                    return SET_VOLUME;
                case 9:
                    return REQUEST_FULLSCREEN;
                case 10:
                    return CANCEL_FULLSCREEN;
                case 11:
                    return RELEASE;
                case 12:
                    return RESET;
                case 13:
                    return SET_WAKEMODE;
                case 14:
                    return INITALIZE_PLAYER;
                case 15:
                    return CURRENT_POSITION;
                case 16:
                    return SET_AUDIO_STREAM;
                case 17:
                    return SET_TEXT_STREAM;
                case 18:
                    return CLOSE_PLAYER;
                case 19:
                    return GET_BUFFER_DURATION;
                case 20:
                    return GET_BUFFER_PERCENT;
                case 21:
                    return IS_SEEKABLE;
                case 22:
                    return PLAYBACK_COMPLETED;
                case 23:
                    return SERVER_DIED;
                case 24:
                    return TIME_UPDATE;
                case 25:
                    return IO_ERROR;
                case 26:
                    return MEDIA_UNSUPPORTED;
                case 27:
                    return ERROR_UNKNOWN;
                case 29:
                    return RELEASE_INTERNAL;
                case 30:
                    return METADATA_UPDATE;
                case 31:
                    return ENABLE_CC;

                default:
                    return UNDEFINED;
            }
        }
    }

    public enum Event {
        PLAYBACK_STATE,
        UNDEFINED;

        /**
         * Only 0 maps to PLAYBACK_STATE and every other value to UNDEFINED. Because Bundle.getInt
         * returns 0 for an absent key, an event message without EVENT_TYPE decodes as
         * PLAYBACK_STATE.
         */
        public static Event getEvent(int cnst) {
            switch (cnst) {
                case 0:
                    return PLAYBACK_STATE;
                default:
                    return UNDEFINED;
            }
        }
    }

    private static final String TAG = ExoPlayerHandlerThread.class.getSimpleName();
    //Volatile variable updated by one thread and  read by other
    private volatile boolean ready;
    //Reentrant lock is used so that multiple operation can be atomically done
    private ReentrantLock lock;
    /**
     * Target of every decoded command; it is set once in the constructor and read on the looper
     * thread through getAdapter.
     */
    private ExoWrapper adapter;
    /**
     * Stays null until onLooperPrepared runs, and sendRequest treats null as the signal to queue
     * instead of send.
     */
    private MessageHandler handler;
    /**
     * Holds requests made before the looper exists, in arrival order; it is only added to and
     * drained while lock is held.
     */
    private ConcurrentLinkedQueue<Message> pendingMessages;

    public static String getTag() {
        return TAG;
    }

    /**
     * Static accessor so the static nested MessageHandler, which holds only an explicit owner
     * reference, can reach the private adapter field.
     */
    public static ExoWrapper getAdapter(ExoPlayerHandlerThread owner) {
        return owner.adapter;
    }

    /**
     * Builds the handler thread and the queue for messages sent before the looper is prepared.
     * @param exoWrapper
     */
    public ExoPlayerHandlerThread(ExoWrapper exoWrapper) {
        // The thread is named after the class's simple name plus ".HandlerThread" and runs at
        // Android background priority; nothing is handled until start() is called and the looper
        // is prepared.
        super((TAG + ".HandlerThread"), Process.THREAD_PRIORITY_BACKGROUND);

        Log.v(TAG, "New ExoPlayerHandlerThread being created");
        lock = new ReentrantLock();
        pendingMessages = new ConcurrentLinkedQueue<>();
        adapter = exoWrapper;
    }

    /**
     * Called on the new thread once its Looper exists, which is the earliest point at which a
     * Handler bound to that looper can be created.
     */
    @Override
    public void onLooperPrepared() {
        Log.v(TAG, "onLooperPrepared accessing lock");
        lock.lock();
        try {
            Log.v(TAG, "onLooperPrepared aquired lock");
            super.onLooperPrepared();
            // The handler is created inside the locked section, so a sendRequest blocked on lock
            // sees a non-null handler only after the backlog is drained and ready is set.
            handler = new MessageHandler(this);
            Log.v(TAG, "onLooperPrepared().. " + handler + ": MessageQueue size: " +
                    pendingMessages.size());

            // The thread object's monitor is also held while draining and setting ready, in
            // addition to lock.
            synchronized (this) {
                //sending queued up message
                while (!pendingMessages.isEmpty()) {
                    Message message = pendingMessages.poll();
                    if (message != null) {
                        // Read only for the log line; an absent MESSAGE_TYPE key reads as 0 and
                        // logs as SET_DATA_SOURCE.
                        int msg_type = message.getData().getInt("MESSAGE_TYPE");
                        Log
                                .v(TAG,
                                        "Message Queue has message before looper prep: "
                                                + Command
                                                .getCommand(msg_type));
                        // Messages go out in the order they were queued, because the queue is FIFO
                        // and is polled on this one thread.
                        handler.sendMessage(message);
                    }
                }
                // Set only after the whole backlog has gone to the handler, still under lock, so
                // later requests always land behind the queued ones.
                ready = true;
            }
        } finally {
            Log.v(TAG, "onLooperPrepared unlocking lock");
            lock.unlock();
        }
    }

    /**
     * Removes every message still waiting in the handler for each of the four what codes. If the
     * looper was never prepared, handler is null and nothing happens; pendingMessages is left as
     * it is in either case.
     */
    public final void cleanup() {
        Log.v(TAG, "Cleanup called");
        if (handler != null) {
            //Any pending messages are cleanup at this step
            handler.removeMessages(PlayerMessage.MsgPlayerEvent.ordinal());
            handler.removeMessages(PlayerMessage.MsgCancelRequest.ordinal());
            handler.removeMessages(PlayerMessage.MsgPlayerCommand.ordinal());
            handler.removeMessages(PlayerMessage.MsgNotifyError.ordinal());
            Log.v(TAG, "Making handler null");

        }
    }

    /**
     * Sends a command to the handler, or queues it until the looper is prepared.
     * @param msg
     */
    public final void sendRequest(Message msg) {
        Log.v(TAG, "sendRequest accessing lock");
        lock.lock();
        try {
            Log.v(TAG, "sendRequest aquired lock");
            // Read only for logging; the command itself stays in the bundle for handleMessage to
            // decode.
            int msg_type = msg.getData().getInt("MESSAGE_TYPE");
            if (handler != null) {
                Log.v(TAG, "sendRequest() " + Command.getCommand(msg_type));
                // Overwrites what, whatever code the caller set, so handleMessage treats the
                // message as a command.
                msg.what = PlayerMessage.MsgPlayerCommand.ordinal();
                // Under lock, a non-null handler means ready is already true, since
                // onLooperPrepared sets both in the same locked section.
                if (ready) {
                    if (handler != null) {
                        Log.v(TAG, "sendRequest() to handler: " + Command.getCommand(msg_type));
                        handler.sendMessage(msg);
                    }
                }
            } else {
                Log.v(TAG, "Putting message to queue" + Command.getCommand(msg_type)
                        + " , Queue size: " + pendingMessages.size());

                // Before the looper exists, the message is stored unchanged for onLooperPrepared
                // to send.
                pendingMessages.add(msg);
            }
        } finally {
            Log.v(TAG, "sendRequest unlocking lock");
            lock.unlock();
        }
    }

    /**
     * handles the messages with command type available and/or events
     */
    public static final class MessageHandler extends Handler {
        /**
         * Holds the owning thread explicitly because the class is static and has no implicit outer
         * reference; the adapter is reached through getAdapter(owner).
         */
        private ExoPlayerHandlerThread owner;

        public MessageHandler(ExoPlayerHandlerThread ethread) {
            // Bound to this thread's looper, so handleMessage and every ExoWrapper call below run
            // on the handler thread one message at a time.
            super(ethread.getLooper());
            owner = ethread;
        }

        @Override
        public final void handleMessage(Message msg) {
            Log.v(getTag(), "handleMessage() " + msg.toString());

            // Converts the what code back to its PlayerMessage by ordinal; messages from
            // sendRequest carry 0 and so take the MsgPlayerCommand branch.
            PlayerMessage id = PlayerMessage.values()[msg.what];
            Bundle data = msg.getData();
            switch (id) {
                case MsgPlayerEvent: {
                    Event evt = Event.getEvent(data.getInt("EVENT_TYPE"));
                    switch (evt) {
                        case PLAYBACK_STATE: {
                            String curState = data.getString("STATE");
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                    break;
                }
                case MsgPlayerCommand: {
                    // Decodes the bundle's MESSAGE_TYPE. For example, 2 becomes START and calls
                    // startPlayer, while 28 or any unmapped value becomes UNDEFINED and reaches
                    // default with no action.
                    Command msgType = Command.getCommand(msg.getData().getInt("MESSAGE_TYPE"));
                    Log.v(getTag(), "Message Type: " + msgType);
                    switch (msgType) {
                        case PREPARE: {
                            getAdapter(owner).preparePlayer();
                            break;
                        }
                        case START: {
                            getAdapter(owner).startPlayer();
                            break;
                        }
                        case PAUSE: {
                            getAdapter(owner).pausePlayer();
                            break;
                        }
                        case STOP: {
                            getAdapter(owner).stopPlayer();
                            break;
                        }
                        case SEEK_TO: {
                            // Commands that need arguments pass the whole Message, and the adapter
                            // reads its own bundle keys from it.
                            getAdapter(owner).seekPlayer(msg);
                            break;
                        }
                        case SET_VOLUME: {
                            getAdapter(owner).setVolume(msg);
                            break;
                        }
                        case SET_DISPLAY: {
                            getAdapter(owner).setDisplayFromState();
                            break;
                        }
                        case INITALIZE_PLAYER: {
                            Log.v(getTag(), "INITIALIZE PLAYER called");
                            getAdapter(owner).createPlayer();
                            break;
                        }
                        case SET_DATA_SOURCE: {
                            getAdapter(owner).applyDataSource(msg);
                            break;
                        }
                        case SET_AUDIO_STREAM: {
                            getAdapter(owner).setAudioStream(msg);
                            break;
                        }
                        case SET_TEXT_STREAM: {
                            getAdapter(owner).setTextStream(msg);
                            break;
                        }
                        case REQUEST_FULLSCREEN: {
                            getAdapter(owner);
                            break;
                        }
                        case CANCEL_FULLSCREEN: {
                            getAdapter(owner);
                            break;
                        }
                        case CURRENT_POSITION: {
                            getAdapter(owner).updateTime();
                            break;
                        }
                        // The buffer queries map to refresh methods: GET_BUFFER_DURATION goes to
                        // updateConfiguration and GET_BUFFER_PERCENT to updateMetadata.
                        case GET_BUFFER_DURATION: {
                            getAdapter(owner).updateConfiguration();
                            break;
                        }
                        case GET_BUFFER_PERCENT: {
                            getAdapter(owner).updateMetadata();
                            break;
                        }
                        case IS_SEEKABLE: {
                            getAdapter(owner).checkSeekable();
                            break;
                        }
                        case RELEASE: {
                            getAdapter(owner).releasePlayer();
                            break;
                        }
                        case RESET: {
                            // RESET is routed to handleUnderrun.
                            getAdapter(owner).handleUnderrun();
                            break;
                        }
                        case SET_WAKEMODE: {
                            getAdapter(owner).setWakeMode(msg);
                            break;
                        }
                        case ENABLE_CC: {
                            getAdapter(owner).handleClosedCaptionMessage(msg);
                            break;
                        }
                        case RELEASE_INTERNAL: {
                            // RELEASE and RELEASE_INTERNAL both end in the same releasePlayer
                            // call.
                            getAdapter(owner).releasePlayer();
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                    break;
                }
                // What codes 2 and 3, MsgNotifyError and MsgCancelRequest, land here and are
                // ignored.
                default: {
                    break;
                }

            }

        }
    }
}
