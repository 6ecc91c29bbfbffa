package aero.panasonic.companion.view.music;

import aero.panasonic.companion.R;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.di.ContainerManager;
import aero.panasonic.companion.model.audio.AudioPlaybackStateManager;
import aero.panasonic.companion.model.media.ImageHelper;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.MusicSong;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.util.VectorDrawableUtils;
import aero.panasonic.companion.view.entertainment.detail.MediaDetailActivity;
import aero.panasonic.inflight.services.InFlightIntentExtras;
import aero.panasonic.inflight.services.ifeaodservice.IfeAodService;
import aero.panasonic.inflight.services.mediaplayer.BackgroundAodIntentExtras;
import aero.panasonic.inflight.services.mediaplayer.NotificationReceiver;

import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.media.app.NotificationCompat.MediaStyle;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.concurrent.Executor;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An Android service that displays a notification for audio playback.
 */
public class AodNotificationService extends Service {
    private final static Logger LOG = LoggerFactory.getLogger(AodNotificationService.class);
    public static final String NOTIFICATION_CHANNEL_ID = "3.24.50.1_media_notification";
    /**
     * play event, sent when play button clicked from the notification
     */
    private static final String EVENT_PLAY = BackgroundAodIntentExtras.REQUEST_PLAY.name();
    /**
     * pause event, sent when pause button clicked from the notification
     */
    private static final String EVENT_PAUSE = BackgroundAodIntentExtras.REQUEST_PAUSE.name();
    /**
     * previous event, sent when previous button clicked from the notification
     * and the current playback time is at most 3 seconds.
     */
    private static final String EVENT_PREVIOUS = BackgroundAodIntentExtras.REQUEST_PLAYLIST_PLAY_PREVIOUS.name();
    /**
     * Internal event name, not one of BackgroundAodIntentExtras. It goes to
     * InternalNotificationReceiver, which picks EVENT_SEEK or EVENT_PREVIOUS from the current
     * track time.
     */
    private static final String EVENT_REQUEST_PREVIOUS = "INTERNAL_REQUEST_PREVIOUS";
    /**
     * next event, sent when next button clicked from the notification
     */
    private static final String EVENT_NEXT = BackgroundAodIntentExtras.REQUEST_PLAYLIST_PLAY_NEXT.name();
    /**
     * seek event, sent when previous is pressed and the current playback time is more than 3 seconds,
     * to go back to the start of the track.
     */
    private static final String EVENT_SEEK = BackgroundAodIntentExtras.REQUEST_SEEK.name();
    /**
     * Service instance id put into the intents coming from this
     * application's Notifications
     */
    public static final String MEDIA_TAG = "inlinePlayer";

    /**
     * track playback time so previous is only sent if
     * playbackTime is at most three seconds
     */
    private static int currentTrackTime;

    private final IBinder iBinder = new LocalBinder();
    private IfeAodService ifeAodService;
    private boolean aodServiceBound = false;
    /**
     * This instance only receives time updates. Broadcasts from the previous button arrive at a
     * separate receiver instance that the system creates from the explicit class intent.
     */
    private final InternalNotificationReceiver internalNotificationControlReceiver = new InternalNotificationReceiver();
    private final AodServiceConnection aodServiceConnection = new AodServiceConnection();
    private NotificationCompat.Action playAction;
    private NotificationCompat.Action pauseAction;
    private NotificationCompat.Action previousAction;
    private NotificationCompat.Action nextAction;
    /**
     * Target of the current artwork load. Picasso holds targets weakly, so this keeps it alive,
     * and a callback whose target is no longer current is ignored.
     */
    private Target notificationImageTarget;

    public class LocalBinder extends Binder {
        private LocalBinder() {
        }

        public AodNotificationService getService() {
            return AodNotificationService.this;
        }
    }

    @Inject
    public MediaDao mediaDao;

    @Inject
    public Executor backgroundExecutor;

    @Inject
    public UiExecutor uiExecutor;

    @Inject
    public AudioPlaybackStateManager audioStatePlaybackManager;

    @Inject
    public Picasso picasso;

    @Inject
    public ImageHelper imageHelper;

    /**
     * Listener responsible for displaying the correct state of the notification
     * when the state is updated.
     */
    private final AudioPlaybackStateManager.OnStateUpdatedListener audioPlaybackStateUpdatedListener = new AudioPlaybackStateManager.OnStateUpdatedListener() {
        @Override
        public void onStateChanged(AudioPlaybackStateManager.State newState, String mediaUri) {
            // Stopped only hides the notification. PlaylistEnd also marks playback stopped and
            // broadcasts a pause request.
            LOG.debug("state change:  " + newState);
            switch (newState) {
                case Playing:
                    showPlayingNotification();
                    break;
                case Paused:
                    showPausedNotification();
                    break;
                case Stopped:
                    dismissNotification(false);
                    LOG.debug("dismissing notification: stopped");
                    break;
                case PlaylistEnd:
                    dismissNotification(true);
                    LOG.debug("dismissing notification: playlistEnd");
                    break;
            }
        }

        @Override
        public void onMediaChanged(String mediaUri) {

        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // While a client such as a visible activity is bound, the notification stays hidden.
        // onUnbind shows it again.
        dismissNotification(false);
        LOG.debug("dismissing notification: onBind");
        return iBinder;
    }

    /**
     * Shows the notification again once the clients have unbound.
     * Returns true so that onRebind is called when a client binds again.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        if (audioStatePlaybackManager.isLoaded()) {
            if (audioStatePlaybackManager.isPlaying()) {
                showPlayingNotification();
            } else {
                showPausedNotification();
            }
        }
        return true;
    }

    @Override
    public void onCreate() {
        // Injection must come first, because initActions and the listener registrations use the
        // injected fields.
        ContainerManager.getInstance().getComponent()
                .inject(this);

        super.onCreate();
        initActions();
        // Flag 0 does not create IfeAodService. onServiceConnected fires only once that service
        // exists, and notifications shown before then wait in the connection callback.
        bindService(new Intent(this, IfeAodService.class), aodServiceConnection, 0);
        audioStatePlaybackManager.registerListener(audioPlaybackStateUpdatedListener);
        audioStatePlaybackManager.registerTimeListener(internalNotificationControlReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops playback and broadcasts a pause as well as hiding the notification.
        dismissNotification(true);
        LOG.debug("dismissing notification: onDestroy");
        unbindService(aodServiceConnection);
        audioStatePlaybackManager.unregisterListener(audioPlaybackStateUpdatedListener);
    }

    /**
     * initialize audio controls for music playback
     */
    private void initActions() {
        // The actions have empty titles, so only the icons identify the buttons.
        playAction = new NotificationCompat.Action(R.drawable.ic_media_play, "",
                makeActionPendingIntent(EVENT_PLAY, false));
        pauseAction = new NotificationCompat.Action(R.drawable.ic_media_pause, "",
                makeActionPendingIntent(EVENT_PAUSE, false));
        // Previous goes to the internal receiver so it can choose between restarting the track and
        // going to the previous one.
        previousAction = new NotificationCompat.Action(R.drawable.ic_media_previous, "",
                makeActionPendingIntent(EVENT_REQUEST_PREVIOUS, true));
        nextAction = new NotificationCompat.Action(R.drawable.ic_media_next, "",
                makeActionPendingIntent(EVENT_NEXT, false));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // Not recreated by the system after its process is killed.
        return START_NOT_STICKY;
    }

    @Override
    public boolean stopService(Intent name) {
        // Any stopService call made through this service's context also hides the notification and
        // stops this service, whichever service the intent names.
        boolean b = super.stopService(name);
        dismissNotification(false);
        LOG.debug("dismissing notification: stopService");
        stopSelf();
        return b;
    }

    /**
     * display notification when "playing" state from the playbackMgr
     */
    public void showPlayingNotification() {
        checkedShowNotification(pauseAction);
    }

    /**
     * display notification when "paused" state from the playbackMgr
     */
    public void showPausedNotification() {
        checkedShowNotification(playAction);
    }

    /**
     * if the AOD service is already bound, display the notification now,
     * otherwise display it once the service connects.
     */
    private void checkedShowNotification(final NotificationCompat.Action action) {
        // Only one pending callback is kept. A later call replaces an earlier one, so only the
        // most recently requested action is shown once the service connects.
        notificationImageTarget = null;
        if (aodServiceBound) {
            showNotification(action);
        } else {
            aodServiceConnection.setCallback(new ConnectionCallback() {
                @Override
                public void onServiceConnected() {
                    showNotification(action);
                }
            });
        }
    }

    /**
     * display notification for the specified action
     */
    private void showNotification(final NotificationCompat.Action action) {
        // The media lookup runs on the background executor and the notification is built on the UI
        // thread. A null or empty media URI shows nothing.
        backgroundExecutor.execute(new Runnable() {
            @Override
                        /* Run This on Background Thread */
            public void run() {
                /* Get Track Information */
                String mediaUri = audioStatePlaybackManager.currentMediaUri();
                if (mediaUri != null && !mediaUri.equals("")) {
                    LOG.debug("calling getMediaDetail for uri {}", mediaUri);
                    final Media currentMedia = mediaDao.getMediaDetail(mediaUri);

                    uiExecutor.execute(new Runnable() {
                        @Override
                                                /* Run This on UI Thread */
                        public void run() {
                            /* Initiate the notification */
                            if (currentMedia != null && !audioStatePlaybackManager.getState().equals(AudioPlaybackStateManager.State.Stopped)) {

                                // The state is checked again on the UI thread because playback may
                                // have stopped while the lookup ran. A null media also aborts.
                                NotificationCompat.Builder b = new NotificationCompat.Builder(AodNotificationService.this);
                                /* Set notification title */
                                b.setContentTitle(currentMedia.getTitle())
                                        .setShowWhen(false)
                                        .setSmallIcon(R.drawable.ic_media_play);
                                // Only songs have an artist line; other media show the title
                                // alone.
                                if (currentMedia instanceof MusicSong)
                                    b.setContentText(((MusicSong) currentMedia).getArtist());

                                /* Add Media Controls - in that order: PREVIOUS, PLAY/PAUSE, NEXT */

                                b.addAction(previousAction)
                                        .addAction(action)
                                        .addAction(nextAction);


                                // Replaces the small icon set above; the last call wins.
                                b.setSmallIcon(R.drawable.pacm_ic_notification);
                                b.setChannelId(NOTIFICATION_CHANNEL_ID);

                                /* Set Intent and open Media Detail screen when notification is tapped */
                                Intent intent = MediaDetailActivity.newIntent(AodNotificationService.this, currentMedia, null, null, true);
                                // Reuses an existing detail screen instead of stacking a new one.
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                PendingIntent resultIntent = PendingIntent.getActivity(
                                        getApplicationContext(),
                                        0,
                                        intent,
                                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                                b.setContentIntent(resultIntent);

                                /* Apply the MediaStyle to show Playback controls in Notification Drawer */
                                b.setStyle(new MediaStyle()
                                        .setShowActionsInCompactView(0, 1, 2));

                                /* Display the notification */
                                ifeAodService.startServiceInForeground(b.build());
                                // Posted first without artwork, then posted again with the large
                                // icon once the image loads. If loading fails, the first version
                                // stays.
                                loadNotificationImage(b, currentMedia);
                            } else {
                                LOG.debug("Aborting in showNotification: currentMedia = {}, state = {}", currentMedia, audioStatePlaybackManager.getState());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * load the image of the media and show it as the notification's large icon
     */
    private void loadNotificationImage(final NotificationCompat.Builder builder, Media media) {
        // The image is requested at 250x250.
        picasso.load(imageHelper.getTargetImage(250, 250, media))
                .error(VectorDrawableUtils.createVectorDrawable(getApplicationContext(), R.drawable.pacm_ic_nav_music, R
                        .color.pacm_placeholder_icon_color))
                .into(notificationImageTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap b, Picasso.LoadedFrom from) {
                        if (notificationImageTarget != this) {
                            return;
                        }
                        builder.setLargeIcon(b);
                        // The same builder is reused, so the title, actions and content intent
                        // carry over to the repost.
                        ifeAodService.startServiceInForeground(builder.build());
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }
                });
    }

    private void dismissNotification(boolean stopPlayback) {
        // Does nothing until IfeAodService is bound, including the stop and pause requested by
        // stopPlayback.
        notificationImageTarget = null;
        if (aodServiceBound) {
            if (stopPlayback) {
                audioStatePlaybackManager.onMediaStopped();
                // The same pause request the notification's pause button sends to
                // NotificationReceiver.
                sendBroadcast(makeActionIntent(getApplicationContext(), BackgroundAodIntentExtras.REQUEST_PAUSE
                        .name(), false));
            }
            ifeAodService.stopServiceFromForeground(true);
        }
    }

    /**
     * create pending intent for notification action
     *
     * @param eventName name of the event sent by the action
     * @return PendingIntent
     */
    private PendingIntent makeActionPendingIntent(String eventName, boolean isInternal) {
        // The request code is the event name's hash. Intents that differ only in extras would
        // otherwise resolve to one shared PendingIntent, and all buttons would send the same
        // event.
        return PendingIntent.getBroadcast(getApplicationContext(), eventName.hashCode(),
                makeActionIntent(getApplicationContext(), eventName, isInternal), PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * build intent to notification receiver
     *
     * @return Intent
     */
    public static Intent makeActionIntent(Context context, String eventName, boolean isInternal) {
        // Internal events go to InternalNotificationReceiver and all others to
        // NotificationReceiver. Both carry MEDIA_TAG as the service instance id.
        Intent i = new Intent(context, isInternal ? InternalNotificationReceiver.class : NotificationReceiver
                .class);
        i.putExtra(InFlightIntentExtras.SERVICE_INSTANCE_ID.getKeyName(), MEDIA_TAG);
        i.putExtra(InFlightIntentExtras.EVENT_NAME.getKeyName(), eventName);
        return i;
    }

    /**
     * Receive and handle the previous events generated from the notification
     */
    public static class InternalNotificationReceiver extends BroadcastReceiver implements AudioPlaybackStateManager.TimeUpdateListener {

        @Override
        public void onReceive(Context context, Intent intent) {
            // More than 3 seconds seeks. At 5 the track restarts from 0; at 3 or less the previous
            // track is requested.
            if (currentTrackTime > 3) {
                // seek mode, send back to start
                Intent seekIntent = makeActionIntent(context.getApplicationContext(), EVENT_SEEK, false);
                // Seek target 0, the start of the track.
                seekIntent.putExtra(InFlightIntentExtras.SEEK_RANGE_INFO.getKeyName(), 0);
                context.sendBroadcast(seekIntent);
            } else {
                context.sendBroadcast(makeActionIntent(context.getApplicationContext(), EVENT_PREVIOUS, false));
            }
        }

        @Override
        public void onTimeUpdate(int s) {
            // Static, so receiver instances created by the system see the time written by the
            // registered listener instance.
            currentTrackTime = s;
        }

        @Override
        public void onDurationChange(int s) {

        }
    }

    /**
     * AodServiceConnection is necessary to save a "callback" to be executed
     * on the success of "onServiceConnected"
     */
    public class AodServiceConnection implements ServiceConnection {
        private ConnectionCallback callback;

        private AodServiceConnection() {
        }

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The cast only holds when the binder comes from IfeAodService in the same process.
            IfeAodService.LocalBinder b = (IfeAodService.LocalBinder) service;
            ifeAodService = b.getService();
            aodServiceBound = true;
            // The callback runs at most once and is then cleared, so a reconnect does not repeat
            // it.
            if (callback != null) {
                callback.onServiceConnected();
                callback = null;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Only the flag is cleared. Later show requests then wait for the next connection.
            aodServiceBound = false;
        }

        public void setCallback(ConnectionCallback callback) {
            this.callback = callback;
        }
    }

    /**
     * save a callback to be run once the service is configured
     */
    public interface ConnectionCallback {
        void onServiceConnected();
    }

    /**
     * Terminate the process when the task is removed, so the Service does not persist upon close
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Ends the whole app process, not just this service, so onDestroy is not reached on this
        // path.
        System.exit(0);
    }
}
