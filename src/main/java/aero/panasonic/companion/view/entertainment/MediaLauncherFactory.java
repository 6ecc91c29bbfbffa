/*
 * Builds a MediaLauncher for a given Android Context from dependencies supplied once, at
 * construction. The constructor stores them in final fields. Each create call makes a new
 * MediaLauncher that receives the caller's context plus stored instances, so every launcher from
 * one factory shares the same dependency objects. Only the context changes from one create call to
 * the next.
 */
package aero.panasonic.companion.view.entertainment;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.playback.BookmarkHelper;
import aero.panasonic.companion.model.system.PairingAvailabilityProvider;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.player.MediaPlayerControlListener;
import aero.panasonic.seatback.QueueLauncher;

import android.content.Context;

/**
 * Holds the shared dependencies so that any screen can get a {@link MediaLauncher} for its
 * context.
 */
public class MediaLauncherFactory {

    private final PairingManager pairingManager;
    private final QueueLauncher queueLauncher;
    private final AppConfiguration appConfiguration;
    private final MediaPlayerControlListener mediaPlayerControlListener;
    private final AudioSelectorDelegateFactory audioSelectorDelegateFactory;
    private final NetworkDao networkDao;
    private final BookmarkHelper bookmarkHelper;
    private final WidevineProvisionUtil widevineProvisionUtil;
    private final PairingAvailabilityProvider pairingAvailabilityProvider;

    /**
     * Stores each argument as given, with no null checks. Because the fields are final, the set of
     * dependencies is fixed for the life of the factory.
     */
    public MediaLauncherFactory(PairingManager pairingManager, QueueLauncher queueLauncher,
                                AppConfiguration appConfiguration,
                                MediaPlayerControlListener mediaPlayerControlListener,
                                AudioSelectorDelegateFactory audioSelectorDelegateFactory,
                                NetworkDao networkDao, BookmarkHelper bookmarkHelper,
                                WidevineProvisionUtil widevineProvisionUtil,
                                PairingAvailabilityProvider pairingAvailabilityProvider) {
        this.pairingManager = pairingManager;
        this.queueLauncher = queueLauncher;
        this.appConfiguration = appConfiguration;
        this.mediaPlayerControlListener = mediaPlayerControlListener;
        this.audioSelectorDelegateFactory = audioSelectorDelegateFactory;
        this.networkDao = networkDao;
        this.bookmarkHelper = bookmarkHelper;
        this.widevineProvisionUtil = widevineProvisionUtil;
        this.pairingAvailabilityProvider = pairingAvailabilityProvider;
    }

    /**
     * Returns a new launcher on every call, bound to the context passed in; nothing is cached. The
     * context comes first, followed by the stored pairing manager, queue launcher, configuration,
     * network DAO, Widevine util and pairing availability provider, in the order the MediaLauncher
     * constructor takes them.
     */
    public MediaLauncher create(Context context) {
        return new MediaLauncher(context, pairingManager, queueLauncher, appConfiguration, networkDao,
                widevineProvisionUtil, pairingAvailabilityProvider);
    }
}
