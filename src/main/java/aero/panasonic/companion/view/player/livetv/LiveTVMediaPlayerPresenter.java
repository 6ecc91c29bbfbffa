/*
 * The presenter keeps one channel list and one current channel and redraws the skin from them.
 * present() asks the provider for the list on the background executor and hands the answer to the
 * UI executor. There onChannelsReceived keeps the answer only if it is for the latest URI, then
 * showChannel updates the toolbar through the activity callback and the arrows and program through
 * the view. The view and the callback are set with attach() and setActivityCallback() and cleared
 * by detach(). Every view call checks for null, so late answers and broadcasts are simply skipped.
 * onStart() and onStop() register and unregister the player event receiver, which drives the
 * loading indicator.
 */
package aero.panasonic.companion.view.player.livetv;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.media.livetv.LiveTVChannel;
import aero.panasonic.companion.model.media.livetv.LiveTVChannelProvider;
import aero.panasonic.companion.model.media.livetv.LiveTVProgram;
import aero.panasonic.inflight.services.InFlightIntentActions;
import aero.panasonic.inflight.services.InFlightIntentExtras;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1Events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.Unit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Drives the live TV player skin: which channel is on (logo, toolbar title, channel up/down
 * arrows), the progress of the program on air, the channel list and the program guide, and the
 * loading indicator from the player's events. Changing channel goes through the
 * {@link ActivityCallback}, which loads the stream and presents the new channel.
 */
public class LiveTVMediaPlayerPresenter {
    private static final Logger LOG = LoggerFactory.getLogger(LiveTVMediaPlayerPresenter.class);

    /**
     * Runs the channel request so the provider is never called on the caller's thread.
     */
    private final Executor backgroundExecutor;
    /**
     * Channel answers and failures are posted here, so channels, currentChannel and the view are
     * only touched from this executor.
     */
    private final UiExecutor uiExecutor;
    private final LocalBroadcastManager broadcastManager;
    private final LiveTVChannelProvider channelProvider;
    private final AppConfiguration appConfiguration;

    /**
     * Null before attach() and after detach(); every use checks it first.
     */
    private LiveTVPlayerView view;
    /**
     * Null until setActivityCallback() and after detach(); changeChannel falls back to present()
     * when it is null.
     */
    private ActivityCallback activityCallback;
    /**
     * The URI of the latest present() call; answers carrying any other URI are dropped.
     */
    private String currentMediaUri;
    /**
     * Starts as an empty list so size() and the index loops work before the first answer; later it
     * is replaced whole by each accepted answer.
     */
    private List<LiveTVChannel> channels = Collections.emptyList();
    /**
     * Null until a channel from the list is shown, and reset to null when the requested URI is not
     * in the list, which turns the arrows, dialog and guide inert.
     */
    private LiveTVChannel currentChannel;
    /**
     * Makes onStart() and onStop() idempotent, so repeated calls neither register the receiver
     * twice nor unregister it when it is not registered.
     */
    private boolean receiverRegistered;

    /**
     * Maps player event names onto the loading indicator: PLAYING hides it, LOAD_START or
     * BUFFERING shows it, and any other event is ignored.
     */
    private final BroadcastReceiver playerEventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String eventName = intent.getStringExtra(InFlightIntentExtras.EVENT_NAME.getKeyName());
            // Events that arrive after detach() or that carry no name change nothing.
            if (view == null || eventName == null) {
                return;
            }
            if (eventName.equals(MediaPlayerV1Events.PLAYING.toString())) {
                view.hideLoading();
            } else if (eventName.equals(MediaPlayerV1Events.LOAD_START.toString())
                    || eventName.equals(MediaPlayerV1Events.BUFFERING.toString())) {
                view.showLoading();
            }
        }
    };

    /**
     * Channel up and down step through the list in list order, and the icon opens a picker; every
     * path ends in changeChannel().
     */
    private final ClickListener clickListener = new ClickListener() {
        @Override
        public void onChannelUpClicked() {
            int index = indexOfCurrent();
            // With 5 channels and the current one at index 2, up goes to index 3; at index 4 (size
            // - 1) nothing happens, and -1 (no current channel or not in the list) blocks it too.
            if (index >= 0 && index < channels.size() - 1) {
                changeChannel(channels.get(index + 1));
            }
        }

        @Override
        public void onChannelDownClicked() {
            int index = indexOfCurrent();
            // Index 0 and -1 both do nothing, so down never wraps around.
            if (index > 0) {
                changeChannel(channels.get(index - 1));
            }
        }

        @Override
        public void onChannelIconClicked() {
            // The picker opens only once a current channel is known and the list is non-empty.
            if (view != null && currentChannel != null && !channels.isEmpty()) {
                view.showChannelSelectionDialog(channels, currentChannel, new ChannelSelectionListener() {
                    @Override
                    public void onChannelSelected(LiveTVChannel channel) {
                        // A picked channel takes the same path as the arrows, including the
                        // null-URI check in changeChannel().
                        changeChannel(channel);
                    }
                });
            }
        }
    };

    /**
     * Installed on the activity only in EPG mode, by setActivityCallback().
     */
    private final ProgramGuideClickListener programGuideClickListener = new ProgramGuideClickListener() {
        @Override
        public void onProgramGuideClicked() {
            if (view == null) {
                return;
            }
            // With no current channel this list is empty, so the no-programs view is shown.
            List<LiveTVProgram> programs = remainingPrograms(currentChannel);
            if (programs.isEmpty()) {
                view.showNoPrograms();
            } else {
                view.showProgramGuide(programs);
            }
        }
    };

    /**
     * Only stores its collaborators; nothing is requested or registered until the lifecycle calls.
     */
    public LiveTVMediaPlayerPresenter(Executor backgroundExecutor, UiExecutor uiExecutor,
                                      LocalBroadcastManager broadcastManager,
                                      LiveTVChannelProvider channelProvider,
                                      AppConfiguration appConfiguration) {
        this.backgroundExecutor = backgroundExecutor;
        this.uiExecutor = uiExecutor;
        this.broadcastManager = broadcastManager;
        this.channelProvider = channelProvider;
        this.appConfiguration = appConfiguration;
    }

    public void attach(LiveTVPlayerView view) {
        this.view = view;
        // The presenter's click listener is installed right away; showChannel installs it again on
        // every redraw.
        view.setClickListener(clickListener);
        // The indicator stays until the receiver sees a PLAYING event, which needs onStart() to
        // have registered it.
        view.showLoading();
    }

    /**
     * Drops the view and the callback so tasks and broadcasts that arrive later find null and
     * return. The receiver stays registered until onStop(), and channels and currentChannel are
     * kept, so a later attach() followed by onResume() can redraw.
     */
    public void detach() {
        if (view != null) {
            view.destroy();
        }
        view = null;
        activityCallback = null;
    }

    public void setActivityCallback(ActivityCallback activityCallback) {
        // The parameter is dereferenced without a check, so it must not be null.
        this.activityCallback = activityCallback;
        if (appConfiguration.liveTvMode() == AppConfiguration.LiveTvMode.EPG) {
            activityCallback.setProgramGuideClickListener(programGuideClickListener);
        }
        // showChannel skips the title while there is no callback, so a channel already shown gets
        // its title here.
        if (currentChannel != null) {
            activityCallback.setToolbarTitle(currentChannel.getTitle());
        }
    }

    public void onStart() {
        // The filter matches only the media player event action; other broadcasts never reach the
        // receiver.
        if (!receiverRegistered) {
            broadcastManager.registerReceiver(playerEventReceiver,
                    new IntentFilter(InFlightIntentActions.ACTION_MEDIAPLAYER_EVENT.getIntentAction()));
            receiverRegistered = true;
        }
    }

    public void onStop() {
        if (receiverRegistered) {
            broadcastManager.unregisterReceiver(playerEventReceiver);
            receiverRegistered = false;
        }
    }

    /** Refreshes the program on air, which may have changed while the screen was away. */
    public void onResume() {
        if (currentChannel != null) {
            // programOnAir reads the clock again, so the progress and the current program move on.
            showChannel(currentChannel);
        }
    }

    /**
     * Shows the channel with this media URI. The channel list is requested again each time so the
     * guide stays current.
     */
    public void present(final String mediaUri) {
        // Set before the background work starts, so a later present() call makes the answers for
        // earlier calls stale.
        currentMediaUri = mediaUri;
        backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The provider takes a success and a failure callback, and each returns
                // Unit.INSTANCE as a Kotlin function must.
                channelProvider.requestChannels(result -> {
                    // A null answer becomes an empty list, which later falls into the not-in-list
                    // branch. The copy gives the presenter its own list.
                    final List<LiveTVChannel> received = result != null ? new ArrayList<>(result)
                            : new ArrayList<LiveTVChannel>();
                    // The mediaUri of this call travels with the answer so onChannelsReceived can
                    // compare it with the latest one.
                    uiExecutor.execute(() -> onChannelsReceived(mediaUri, received));
                    return Unit.INSTANCE;
                }, () -> {
                    // On failure the progress and both arrows are hidden. channels and
                    // currentChannel are left as they were, and this path does not check for a
                    // stale URI.
                    LOG.error("Live TV channels could not be loaded");
                    uiExecutor.execute(() -> {
                        if (view != null) {
                            view.hideProgress();
                            view.setChannelUpVisibility(false);
                            view.setChannelDownVisibility(false);
                        }
                    });
                    return Unit.INSTANCE;
                });
            }
        });
    }

    private void onChannelsReceived(String mediaUri, List<LiveTVChannel> received) {
        // An answer for a channel the user has already left is dropped.
        if (mediaUri == null || !mediaUri.equals(currentMediaUri)) {
            return;
        }
        // The new list is stored even when the channel is not found, so the picker uses it
        // afterwards.
        channels = received;
        LiveTVChannel channel = null;
        // Takes the first channel whose media URI matches; later duplicates are never reached.
        for (LiveTVChannel candidate : channels) {
            if (mediaUri.equals(candidate.getMediaUri())) {
                channel = candidate;
                break;
            }
        }
        if (channel == null) {
            LOG.warn("Channel {} is not in the channel list", mediaUri);
            // Clearing the channel makes indexOfCurrent() return -1, so both arrows stay inert and
            // the guide shows no programs.
            currentChannel = null;
            if (view != null) {
                view.hideProgress();
                view.setChannelUpVisibility(false);
                view.setChannelDownVisibility(false);
            }
            return;
        }
        showChannel(channel);
    }

    private void showChannel(LiveTVChannel channel) {
        // Stored before the null-view check, so onResume() and setActivityCallback() can replay it
        // after the view or callback arrives.
        currentChannel = channel;
        if (activityCallback != null) {
            activityCallback.setToolbarTitle(channel.getTitle());
        }
        if (view == null) {
            return;
        }
        // The index is found against the list just stored, not against the channel object, so a
        // fresh list with new objects still works.
        int index = indexOfCurrent();
        view.setChannel(channel);
        // Hiding an arrow drops its listener, so the listener is set again before the arrows.
        view.setClickListener(clickListener);
        // Same rule as the click handlers: with 3 channels, index 0 shows only up, index 2 only
        // down, and -1 shows neither.
        view.setChannelUpVisibility(index >= 0 && index < channels.size() - 1);
        view.setChannelDownVisibility(index > 0);
        // When nothing is on air, the current program is cleared and the progress bar is hidden
        // rather than left stale.
        LiveTVProgram onAir = programOnAir(channel);
        if (onAir != null) {
            view.setCurrentProgram(onAir);
        } else {
            view.setCurrentProgram(null);
            view.hideProgress();
        }
    }

    private void changeChannel(LiveTVChannel channel) {
        // Channels without a media URI cannot be loaded or matched, so they are ignored.
        if (channel == null || channel.getMediaUri() == null) {
            return;
        }
        if (view != null) {
            // The indicator shows at once and stays until the receiver sees PLAYING.
            view.showLoading();
        }
        if (activityCallback != null) {
            // The activity loads the stream and then presents the channel.
            activityCallback.onChannelChanged(channel.getMediaUri());
        } else {
            // Without an activity the presenter requests the list again itself, which also
            // refreshes the programs.
            present(channel.getMediaUri());
        }
    }

    /**
     * Matches by media URI rather than by identity, because each request brings new channel
     * objects. Returns -1 when there is no current channel or when its URI is not in the list.
     */
    private int indexOfCurrent() {
        if (currentChannel == null) {
            return -1;
        }
        for (int i = 0; i < channels.size(); i++) {
            String uri = channels.get(i).getMediaUri();
            // Channels with a null URI never match, and a current channel with a null URI matches
            // nothing.
            if (uri != null && uri.equals(currentChannel.getMediaUri())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the first program, in list order, whose window from its start to start + duration
     * minutes holds now. For example, a start of 10:00 and a duration of 30 gives an end of 10:30,
     * so the program is on air at 10:29:59 but not at 10:30. Programs with no start are skipped,
     * and null comes back when none fits.
     */
    private static LiveTVProgram programOnAir(LiveTVChannel channel) {
        if (channel == null || channel.getPrograms() == null) {
            return null;
        }
        long now = System.currentTimeMillis();
        for (LiveTVProgram program : channel.getPrograms()) {
            Date start = program.getStartTime();
            if (start == null) {
                continue;
            }
            // The duration is in minutes; the L suffix keeps the product in long arithmetic.
            long end = start.getTime() + program.getDuration() * 60_000L;
            if (now >= start.getTime() && now < end) {
                return program;
            }
        }
        return null;
    }

    /** The program on air and the ones after it, in airing order. */
    private static List<LiveTVProgram> remainingPrograms(LiveTVChannel channel) {
        // A fresh list, so callers get a mutable empty list even when the channel has no programs.
        List<LiveTVProgram> result = new ArrayList<>();
        if (channel == null || channel.getPrograms() == null) {
            return result;
        }
        long now = System.currentTimeMillis();
        for (LiveTVProgram program : channel.getPrograms()) {
            Date start = program.getStartTime();
            // Keeps every program whose end is still ahead, which covers the one on air and all
            // later ones; a program ending exactly now is dropped.
            if (start != null && start.getTime() + program.getDuration() * 60_000L > now) {
                result.add(program);
            }
        }
        // Null start times were filtered out above, so compareTo never sees null; Collections.sort
        // is stable, so equal start times keep their list order.
        Collections.sort(result, (a, b) -> a.getStartTime().compareTo(b.getStartTime()));
        return result;
    }

    /** What the presenter asks of the hosting activity. */
    public interface ActivityCallback {
        /** The user picked another channel: load its stream. */
        void onChannelChanged(String mediaUri);

        /**
         * Called by showChannel and by setActivityCallback once a channel is known.
         */
        void setToolbarTitle(String title);

        /**
         * Called only when the configuration is in EPG mode.
         */
        void setProgramGuideClickListener(ProgramGuideClickListener listener);
    }

    /** Told when the program guide menu item is tapped. */
    public interface ProgramGuideClickListener {
        void onProgramGuideClicked();
    }

    /**
     * The presenter's single implementation is given to the view through setClickListener.
     */
    public interface ClickListener {
        void onChannelUpClicked();

        void onChannelDownClicked();

        void onChannelIconClicked();
    }

    /**
     * Handed to the view with the picker; the presenter's version sends the choice to
     * changeChannel().
     */
    public interface ChannelSelectionListener {
        void onChannelSelected(LiveTVChannel channel);
    }

    /** The player skin. */
    public interface LiveTVPlayerView {
        void setChannel(LiveTVChannel channel);

        void setChannelUpVisibility(boolean visible);

        void setChannelDownVisibility(boolean visible);

        void setClickListener(ClickListener clickListener);

        void showLoading();

        void hideLoading();

        /**
         * Receives the presenter's whole list and the channel that is shown.
         */
        void showChannelSelectionDialog(List<LiveTVChannel> liveTVChannels, LiveTVChannel currentChannel,
                                        ChannelSelectionListener selectionListener);

        void showProgramGuide(List<LiveTVProgram> programs);

        void showNoPrograms();

        /**
         * Passed null when no program is on air.
         */
        void setCurrentProgram(LiveTVProgram currentProgram);

        /**
         * Called by detach() before the view reference is dropped.
         */
        void destroy();

        /**
         * Called on load failure, on an unknown channel and when nothing is on air.
         */
        void hideProgress();
    }
}
