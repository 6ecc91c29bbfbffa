/*
 * Decides where a piece of media plays and starts it there. Each public launch method gives launch
 * two Runnables, one for the seat-back and one for this device, plus a flag for whether device
 * playback is allowed. launch reads the pairing state asynchronously, then runs one path, asks the
 * caller to show a device chooser, or asks it to show a dialog. Device video may need DRM
 * provisioning before the player activity starts. Results go back through LaunchMediaCallback.
 */
package aero.panasonic.companion.view.entertainment;

import aero.panasonic.companion.R;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.PairStateManager;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.MusicAlbum;
import aero.panasonic.companion.model.media.MusicSong;
import aero.panasonic.companion.model.media.RadioCategory;
import aero.panasonic.companion.model.media.livetv.LiveTVChannel;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.system.PairingAvailabilityProvider;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.pairing.SeatbackPairActivity;
import aero.panasonic.companion.view.player.MediaPlayerActivity;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1;
import aero.panasonic.inflight.services.seatpairing.SeatRemoteControlV1;
import aero.panasonic.seatback.ErrorListener;
import aero.panasonic.seatback.QueueLauncher;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * Starts media where it can play: on the paired seat-back, on this device, or, when both are
 * possible, where the passenger chooses. Video plays on the device only where the configuration
 * allows inline playback; audio always can. Without the plane's network nothing starts.
 */
public class MediaLauncher {

    /**
     * The caller's side of a launch. The launcher decides which of these methods runs, and the
     * caller does the UI work such as showing the chooser or a dialog.
     */
    public interface LaunchMediaCallback {
        void onSuccess();

        void launchDeviceChooser(DeviceChooserCallback deviceChooserCallback);

        void launchError();

        void showSeatbackPairingRequiredDialog();

        void showConnectionToPlaneRequiredDialog();
    }

    /**
     * Handed to launchDeviceChooser. Calling one of its methods runs the matching seat-back or
     * device path.
     */
    public interface DeviceChooserCallback {
        void launchOnSeatback();

        void launchOnDevice();
    }

    /**
     * Used only when a TV channel plays on the device, where no Activity is passed in.
     */
    private final Context context;
    private final PairingManager pairingManager;
    private final QueueLauncher queueLauncher;
    private final AppConfiguration appConfiguration;
    private final NetworkDao networkDao;
    private final WidevineProvisionUtil widevineProvisionUtil;
    private final PairingAvailabilityProvider pairingAvailabilityProvider;

    public MediaLauncher(Context context, PairingManager pairingManager, QueueLauncher queueLauncher,
                         AppConfiguration appConfiguration, NetworkDao networkDao,
                         WidevineProvisionUtil widevineProvisionUtil,
                         PairingAvailabilityProvider pairingAvailabilityProvider) {
        this.context = context;
        this.pairingManager = pairingManager;
        this.queueLauncher = queueLauncher;
        this.appConfiguration = appConfiguration;
        this.networkDao = networkDao;
        this.widevineProvisionUtil = widevineProvisionUtil;
        this.pairingAvailabilityProvider = pairingAvailabilityProvider;
    }

    /**
     * A video (or any single media) from its detail or list screen.
     */
    public void launchMedia(final Media media, final String categoryId, final Activity activity,
                            final LaunchMediaCallback callback) {
        // Video can play on the device only if inline playback is supported; otherwise a paired
        // seat-back is the only target.
        launch(appConfiguration.supportsInlinePlayback(), callback, new Runnable() {
            @Override
            public void run() {
                // This seat-back path reports success right after handing the media to the pairing
                // manager, with no result callback. The audio and TV paths wait for a seat-back
                // result instead.
                pairingManager.launchMedia(media);
                callback.onSuccess();
            }
        }, new Runnable() {
            @Override
            public void run() {
                playVideoOnDevice(activity, media, categoryId, callback);
            }
        });
    }

    /**
     * The songs of an album, starting with the one at index.
     */
    public void launchMusic(MusicAlbum album, List<MusicSong> songs, int index, String categoryId,
                            boolean isPlaylist, MediaPlayerV1 mediaPlayer, LaunchMediaCallback callback) {
        // Copies the songs into a List<Media>, because a List<MusicSong> cannot be passed where a
        // List<Media> is expected.
        launchAudio(new ArrayList<Media>(songs), index, categoryId, isPlaylist, mediaPlayer, callback);
    }

    public void launchRadio(RadioCategory radio, String categoryId, MediaPlayerV1 mediaPlayer,
                            LaunchMediaCallback callback) {
        // A radio station becomes a one-item list started at index 0 and is never treated as a
        // playlist.
        launchAudio(Collections.<Media>singletonList(radio), 0, categoryId, false, mediaPlayer, callback);
    }

    /**
     * A list of audio media, starting with the one at index.
     */
    public void launchAudio(final List<Media> mediaList, final int index, final String categoryId,
                            final boolean isPlaylist, final MediaPlayerV1 mediaPlayer,
                            final LaunchMediaCallback callback) {
        // Always true because audio can play on the device regardless of the inline playback
        // setting.
        launch(true, callback, new Runnable() {
            @Override
            public void run() {
                pairingManager.launchMedia(mediaList, index, isPlaylist, seatbackCallback(callback));
            }
        }, new Runnable() {
            @Override
            public void run() {
                // The URIs keep the order of mediaList, so index picks the same item in the device
                // queue as on the seat-back.
                List<String> uris = new ArrayList<>();
                for (Media media : mediaList) {
                    uris.add(media.getMediaUri());
                }
                // The queue is replaced before play is called, so play(index) refers to the new
                // list.
                queueLauncher.replaceQueueWithAudio(uris, mediaPlayer, new ErrorListener() {
                    @Override
                    public void onError() {
                        callback.launchError();
                    }
                });
                queueLauncher.play(index, categoryId);
                // Success is reported once play has been requested. A queue error reaches the
                // caller separately, through launchError.
                callback.onSuccess();
            }
        });
    }

    public void launchTvChannel(final LiveTVChannel channel, final String categoryId,
                                final LaunchMediaCallback callback) {
        launch(appConfiguration.supportsInlinePlayback(), callback, new Runnable() {
            @Override
            public void run() {
                pairingManager.launchTvChannel(channel, seatbackCallback(callback));
            }
        }, new Runnable() {
            @Override
            public void run() {
                // Uses the launcher's own context rather than an Activity. If that context is not
                // an Activity, startPlayer adds FLAG_ACTIVITY_NEW_TASK.
                playVideoOnDevice(context, channel, categoryId, callback);
            }
        });
    }

    /**
     * Asks the passenger to pair with the seat-back, or tells that pairing is not available here.
     *
     * @param offerPairing whether the dialog offers to open the pairing screen.
     */
    public void showSeatbackPairingRequiredDialog(final Context context, final boolean offerPairing) {
        // The dialog is built inside the availability callback. If pairing is available and
        // offerPairing is set, the seat-back message shows Pair and Cancel. If available without
        // offerPairing, the same message shows only OK. If unavailable, the not-available message
        // shows OK.
        pairingAvailabilityProvider.isPairingAvailable(available -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(R.string.pacm_seatback_only_dialog_title);
            if (available && offerPairing) {
                builder.setMessage(R.string.pacm_seatback_only_dialog_msg)
                        .setPositiveButton(R.string.pacm_pair, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Opens the pairing screen from the context passed in, not from
                                // the launcher's field.
                                context.startActivity(new Intent(context, SeatbackPairActivity.class));
                            }
                        })
                        .setNegativeButton(R.string.pacm_cancel, null);
            } else {
                builder.setMessage(available ? R.string.pacm_seatback_only_dialog_msg : R.string.pacm_pairing_notavailable_dialog_msg)
                        .setPositiveButton(R.string.pacm_ok, null);
            }
            builder.show();
            // The listener is a Kotlin function type, so the lambda must return Unit.
            return Unit.INSTANCE;
        });
    }

    public void showConnectionToPlaneRequiredDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.pacm_connect_to_plane_wifi)
                .setMessage(R.string.pacm_connect_to_plane_wifi_info)
                .setPositiveButton(R.string.pacm_ok, null)
                .show();
    }

    private void launch(final boolean canPlayOnDevice, final LaunchMediaCallback callback,
                        final Runnable onSeatback, final Runnable onDevice) {
        // The choice waits for the pairing state; nothing starts until onStateReceived runs.
        pairingManager.getState(new PairStateManager.StateReceivedListener() {
            @Override
            public void onStateReceived(PairStateManager.State state) {
                // A null state is treated the same as having no plane Wi-Fi, and nothing starts.
                if (state == null || state == PairStateManager.State.WIFI_NO) {
                    callback.showConnectionToPlaneRequiredDialog();
                } else if (state == PairStateManager.State.WIFI_YES_PAIRED_YES) {
                    if (canPlayOnDevice) {
                        callback.launchDeviceChooser(new DeviceChooserCallback() {
                            @Override
                            public void launchOnSeatback() {
                                onSeatback.run();
                            }

                            @Override
                            public void launchOnDevice() {
                                onDevice.run();
                            }
                        });
                    } else {
                        onSeatback.run();
                    }
                } else if (canPlayOnDevice) {
                    onDevice.run();
                } else {
                    callback.showSeatbackPairingRequiredDialog();
                }
            }
        });
    }

    private void playVideoOnDevice(final Context context, final Media media, final String categoryId,
                                   final LaunchMediaCallback callback) {
        // Provisioning runs only when the configuration requires DRM and the device is not yet
        // provisioned. Otherwise the player starts at once.
        if (appConfiguration.requireDrmProvisioning() && !widevineProvisionUtil.isProvisioned()) {
            widevineProvisionUtil.provision(new WidevineProvisionUtil.ProvisionCallback() {
                @Override
                public void onProvisionComplete() {
                    startPlayer(context, media, categoryId, callback);
                }

                @Override
                public void onProvisionError(Error error) {
                    // A provisioning failure ends the launch with launchError, and the player is
                    // never started.
                    callback.launchError();
                }
            });
        } else {
            startPlayer(context, media, categoryId, callback);
        }
    }

    private void startPlayer(Context context, Media media, String categoryId, LaunchMediaCallback callback) {
        try {
            Intent intent = MediaPlayerActivity.newIntent(context, media, categoryId, false);
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, as on
            // the TV channel path.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            callback.onSuccess();
        } catch (IllegalArgumentException e) {
            callback.launchError();
        }
    }

    /**
     * Adapts a seat-back result to LaunchMediaCallback. The specific seat-back error is not passed
     * on; only launchError is called.
     */
    private static PairingManager.SeatbackLaunchMediaCallback seatbackCallback(final LaunchMediaCallback callback) {
        return new PairingManager.SeatbackLaunchMediaCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(SeatRemoteControlV1.Error error) {
                callback.launchError();
            }
        };
    }
}
