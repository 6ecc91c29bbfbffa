/*
 * Drives the expanded mini player screen from media player callbacks: it tracks the media now
 * playing, resolves media details on the background executor and posts the view updates to the UI
 * executor. Each media kind gets its own controls, such as jump buttons, track buttons, live TV
 * channel switching, playlist toggles, favorite state and the audio and subtitle selector. The
 * expected call order is attach, then present, which registers with the controller, then detach,
 * which undoes both registrations and cancels pending Rx work. The presenter shares currentMedia,
 * screenMediaUri, parentMediaURI and the mini player state across these callbacks, and the state
 * persists in miniPlayerStateUtil between presentations.
 */
package aero.panasonic.companion.view.player.miniplayer

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.domain.favorites.AddFavorite
import aero.panasonic.companion.domain.favorites.CanFavorite
import aero.panasonic.companion.domain.favorites.IsFavorite
import aero.panasonic.companion.domain.favorites.RemoveFavorite
import aero.panasonic.companion.model.favorites.FavoritesManager
import aero.panasonic.companion.model.media.Audiobook
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.Movie
import aero.panasonic.companion.model.media.MultipleLanguageMedia
import aero.panasonic.companion.model.media.MusicSong
import aero.panasonic.companion.model.media.RadioCategory
import aero.panasonic.companion.model.media.TVEpisode
import aero.panasonic.companion.model.media.TVSeason
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.model.media.livetv.ExtvMetadataProvider
import aero.panasonic.companion.model.media.livetv.LiveTVChannel
import aero.panasonic.companion.model.playlist.AudioPlaylistManager
import aero.panasonic.companion.model.playlist.VideoPlaylistManager
import aero.panasonic.companion.util.NullObject
import aero.panasonic.companion.util.defaultSchedulers
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter
import aero.panasonic.inflight.services.seatpairing.SeatRemoteControlV1

import android.util.Log

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.Executor

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Listens to the media player controller for playback, media, TV and favorite events, and to
 * favorites changes. Every view call goes through the view property, which holds NULL_VIEW outside
 * attach and detach.
 */
class ExpandedMiniPlayerPresenter(
        internal val mediaPlayerController: MediaPlayerController,
        private val pairingManager: PairingManager,
        private val appConfiguration: AppConfiguration,
        internal val audioPlaylistManager: AudioPlaylistManager,
        internal val videoPlaylistManager: VideoPlaylistManager,
        private val backgroundExecutor: Executor,
        internal val uiExecutor: UiExecutor,
        private val isFavorite: IsFavorite,
        private val addFavorite: AddFavorite,
        private val removeFavorite: RemoveFavorite,
        private val canFavorite: CanFavorite,
        internal val mediaDao: MediaDao,
        private val extvMetadataProvider: ExtvMetadataProvider,
        private val miniPlayerStateUtil: MiniPlayerStateUtil) : MediaPlayerController.PlaybackStateChangeListener, FavoritesManager.ChangeListener, MediaPlayerController.ExtvStateChangeListener, MediaPlayerController.FavoriteStateChangeListener
{
    // present picks ON_RELEASE when the seat is paired and ON_DRAG otherwise.
    enum class VolumeListenMode
    {
        ON_DRAG, ON_RELEASE
    }

    // Written by both onMediaChange overloads and by onTVMediaChanged. The info button, favorites,
    // playlist setup and isVideo read it at the time they run, so it can be null before the first
    // media change.
    private var currentMedia: Media? = null
    // The last uri passed to onImageChange. It is written before the lookup, and
    // setUpAudioPlaylist copies it onto the song's parentMediaUri.
    private var parentMediaURI: String? = null
    // The uri of the screen the player was presented from. setUpAudioPlaylist may rewrite it to
    // the current song's parent uri, and the info button uses it to choose between collapsing and
    // launching the detail screen.
    private var screenMediaUri: String? = null
    private var type: MediaDetailPresenter.Type? = null
    // Holds the favorite lookups and the add and remove subscriptions. clear() disposes them but
    // leaves the composite usable, so it is cleared on every media change and on detach.
    private val disposable = CompositeDisposable()
    // The latest favorite-state subscription. CompositeDisposable.remove disposes it, so a new
    // lookup never runs alongside the old one.
    private var favoriteDisposable: Disposable? = null

    companion object {
        /**
         * Assigned to view at construction and on detach, so that late callbacks go to this object
         * and not to a released screen.
         */
        private val NULL_VIEW: ExpandedMiniPlayerView = NullObject.create(ExpandedMiniPlayerView::class.java)
        internal val LOG: Logger = LoggerFactory.getLogger(ExpandedMiniPlayerPresenter::class.java)
    }

    // Registers only for favorite-state events. Playback events start in present, so present must
    // follow attach before the view gets playback updates.
    fun attach(view: ExpandedMiniPlayerView) {
        this.view = view
        audioPlaylistManager.registerFavoriteStateChangeListener(this)

    }

    // Clears disposable, which cancels Rx work that is still pending. Tasks already queued on the
    // executors still run, but their view calls then reach NULL_VIEW.
    fun detach() {
        view = NULL_VIEW
        mediaPlayerController.unregisterListener(this)
        audioPlaylistManager.unregisterFavoriteStateChangeListener(this)
        disposable.clear()
    }

    // Wires the view's input listeners before registering with the controller, so the first
    // controller callbacks find the listeners in place.
    fun present(screenMediaUri: String?, type: MediaDetailPresenter.Type?) {
        this.screenMediaUri = screenMediaUri
        this.type = type
        view.setSeekListener(object : SeekListener {
            override fun onSeekChange(seekPosition: Int) {
                mediaPlayerController.seekTo(seekPosition)
            }
        })
        // The volume mode depends on the pairing status at present time and is not updated if
        // pairing changes later.
        view.setVolumeChangeListener(object : VolumeChangeListener {
            override fun onVolumeChange(volume: Int) {
                mediaPlayerController.setVolume(volume)
            }
        }, if (pairingManager.isPaired) ExpandedMiniPlayerPresenter.VolumeListenMode.ON_RELEASE else ExpandedMiniPlayerPresenter.VolumeListenMode.ON_DRAG)
        // The pair-status click opens the playback location dialog. Its stop action stops
        // playback, and a later STOPPED state hides the dialog again.
        view.setPairStatus(pairingManager.isPaired, object : ClickListener {
            override fun onClicked() {
                view.showPlaybackLocationDialog(object : PlaybackLocationDialogFragment.StopClickListener {
                    override fun onStopClicked() {
                        mediaPlayerController.stop()
                    }
                })
            }
        })

        setUpInfoButton()

        // Restores the button set chosen for the previous media. In the BACK_FORWARD_30 state
        // neither branch runs, so those buttons wait for the next media change.
        if (miniPlayerStateUtil.state == MiniPlayerState.NEXT_PREVIOUS_TRACK) {
            showNextPreviousTrackButtons()
        } else if (miniPlayerStateUtil.state == MiniPlayerState.NULL) {
            showBackForward30Buttons()
        }

        mediaPlayerController.registerListener(this)
        LOG.debug("presenting, registering mediaPlayerController listener. time = {}", System.currentTimeMillis())
    }

    // Returns true when the screen shows the current media. For a MusicSong or TVEpisode, the
    // parent uri also counts: with a current song whose parent is album A, a screen uri of A gives
    // true. With no current media it returns false.
    private fun isCurrentMedia(screenMediaUri: String): Boolean {
        val currentMedia = this.currentMedia ?: return false

        if (currentMedia is MusicSong) {
             val parentMediaUri = currentMedia.parentMediaUri
            return screenMediaUri == this.currentMedia!!.mediaUri || screenMediaUri == parentMediaUri
        }

        if (currentMedia is TVEpisode) {
            val parentMediaUri = currentMedia.parentMediaUri
            return screenMediaUri == this.currentMedia!!.mediaUri || screenMediaUri == parentMediaUri
        }

        return screenMediaUri == currentMedia.mediaUri
    }

    override fun onVolumeChanged(volume: Int) {
        view.setVolume(volume)
    }

    override fun onElapsedTimeChanged(elapsedTime: Int) {
        view.setElapsedTime(elapsedTime)
    }

    // Each state rebinds the play/pause control so that a click does the opposite of the current
    // state. States other than the three handled are ignored.
    override fun onPlaybackStateChange(playbackState: MediaPlayerController.PlaybackState) {
        when (playbackState) {
            MediaPlayerController.PlaybackState.PLAYING -> view.setPlaying(object : ClickListener {
                override fun onClicked() {
                    mediaPlayerController.pause()
                }
            })
            MediaPlayerController.PlaybackState.PAUSED -> view.setPaused(object : ClickListener {
                override fun onClicked() {
                    mediaPlayerController.play()
                }
            })
            MediaPlayerController.PlaybackState.STOPPED -> view.hidePlaybackLocationDialog()
            else -> {}
        }
    }

    // Unlike onMediaChange, this uses the media it is given with no DAO lookup. It does not clear
    // subscriptions, set the favorite or update miniPlayerStateUtil, and it shows channel controls
    // only for a LiveTVChannel.
    override fun onTVMediaChanged(media: Media) {
        currentMedia = media
        view.setImage(media)
        view.setTitle(media.title ?: "")
        view.setElapsedTime(0)

        if (media is LiveTVChannel) {
            showLiveTVControls(media)
        } else {
            Log.d("ACME::", "media is not of LiveTV type")
        }

    }

    // Runs on the UI executor. Clearing disposable first stops a favorite lookup for the previous
    // media from drawing its button over the new media.
    private fun onMediaChange(media: Media) {
        disposable.clear()
        Log.d("Alex", " on MediaChange " + media.title)
        LOG.debug("onMediaChange. time = {}", System.currentTimeMillis())

        currentMedia = media
        view.setTitle(media.title ?: "")
        view.setElapsedTime(0)
        // The showX branches below may call setFavorite again. Each call removes the subscription
        // the previous one made, so only the last lookup updates the button.
        setFavorite(media)

        // Only a MusicSong or an Audiobook counts as audio here. Every other kind, including an
        // unmatched one, sets BACK_FORWARD_30.
        var isAudioItem = false


        if (media is Movie) {
            showMovie(media)
        } else if (media is TVEpisode || media is TVSeason) {
            showTvEpisode(media)
        } else if (media is MusicSong) {
            isAudioItem = true
            showMusicSong(media)
        } else if (media is LiveTVChannel) {
            showLiveTVChannel(media)
        } else if (media is Audiobook) {
            isAudioItem = true
            showAudiobook(media)
        } else if (media is RadioCategory) {
            showRadioCategory(media)
        }

        // present reads this state to choose the button set for the next presentation.
        miniPlayerStateUtil.state =
                if (isAudioItem) MiniPlayerState.NEXT_PREVIOUS_TRACK
                else MiniPlayerState.BACK_FORWARD_30
    }

    // Does the DAO lookup off the UI thread. A null result drops the change, so the previous media
    // stays on screen.
    override fun onMediaChange(mediaUri: String) {
        backgroundExecutor.execute {
            val media = mediaDao.getMediaDetail(mediaUri)
            if (media != null) {
                uiExecutor.execute { onMediaChange(media) }
            }
        }
    }

    override fun onDurationChange(duration: Int) {
        view.setDuration(duration)
    }

    // parentMediaURI is set before the lookup, so setUpAudioPlaylist sees the uri even if no media
    // is found for it.
    override fun onImageChange(mediaUri: String) {
        parentMediaURI = mediaUri
        backgroundExecutor.execute {
            val media = mediaDao.getMediaDetail(mediaUri)
            if (media != null) {
                uiExecutor.execute { view.setImage(media) }
            }
        }
    }

    // The playlist case relies on the setFavorite call in onMediaChange for the info and favorite
    // buttons. A trailer hides both. Any other movie sets them up here.
    private fun showMovie(movie: Movie) {
        showBackForward30Buttons()
        if (appConfiguration.supportsVideoPlaylist()) {
            setUpVideoPlaylist(movie)
        } else if (movie.contentType == "trailer") {
            view.hideFavoriteButton()
            view.hideInfoButton()
        } else {
            setUpInfoButton()
            setFavorite(movie)
        }
        view.setSubtitle("")
        setUpAudioSelector(movie)
    }

    // The subtitle arrives later from a background parent lookup. When getParentMedia returns the
    // media itself (same uri), the subtitle is cleared rather than repeating the title.
    private fun showTvEpisode(media: Media) {
        showBackForward30Buttons()
        if (appConfiguration.supportsVideoPlaylist()) {
            setUpVideoPlaylist(media)
        } else {
            setUpInfoButton()
            setFavorite(media)
        }

        backgroundExecutor.execute {
            val tvSeason = mediaDao.getParentMedia(media)

            if (tvSeason.mediaUri != media.mediaUri) {
                uiExecutor.execute { view.setSubtitle(tvSeason.title) }
            } else {
                uiExecutor.execute { view.setSubtitle("") }
            }
        }
        // The cast requires the media to implement MultipleLanguageMedia.
        setUpAudioSelector(media as MultipleLanguageMedia)
    }

    // Also called from onFavoriteChanged to redraw the playlist and favorite controls for the
    // current song.
    private fun showMusicSong(musicSong: MusicSong) {
        LOG.debug("showing audio controls. time = {}", System.currentTimeMillis())
        showNextPreviousTrackButtons()

        if (appConfiguration.supportsAudioPlaylist()) {
            setUpAudioPlaylist(musicSong)
        } else {
            setFavorite(musicSong)
        }

        view.setSubtitle(musicSong.artist)
    }

    // The favorite button is hidden here, after the setFavorite call in onMediaChange.
    private fun showAudiobook(audiobook: Audiobook) {
        showNextPreviousTrackButtons()
        view.hideFavoriteButton()
        view.setSubtitle(audiobook.artist)
    }

    private fun showRadioCategory(radioCategory: RadioCategory) {
        view.setSubtitle(radioCategory.artist)
        setFavorite(radioCategory)
        showBackForward30Buttons()
    }

    // Live TV channels get channel controls in place of jump or track buttons.
    private fun showLiveTVChannel(channel: LiveTVChannel) {
        showLiveTVControls(channel)
    }

    // The click checks membership at click time, not setup time. Removal redraws the indicator at
    // once, while adding waits for onAdded and then reruns the whole setup, playlist button
    // included.
    internal fun setUpVideoPlaylist(media: Media) {
        view.showPlaylistIndicator(videoPlaylistManager.contains(media),
                object : ClickListener {
                    override fun onClicked() {
                        if (videoPlaylistManager.contains(media)) {
                            videoPlaylistManager.removeFromPlaylist(media)
                            view.showPlaylistIndicator(videoPlaylistManager.contains(media), this)
                        }
                        else
                        {
                            videoPlaylistManager.addToPlaylist(media,object : VideoPlaylistManager.PlaylistAddCallback{
                                override fun onAdded() {
                                    setUpVideoPlaylist(media)
                                }
                            })
                        }
                    }
                })

        view.showCurrentlyPlayingPlaylist(videoPlaylistManager.isCurrentMediaList(),
                object : ClickListener {
                    override fun onClicked() {
                        view.launchVideoPlaylist()
                    }
                })
    }

    internal fun setUpAudioPlaylist(song: MusicSong) {
        // the screen shows the current track or its album: use the album's uri
        if ((currentMedia?.mediaUri == screenMediaUri)||((currentMedia as? MusicSong)?.parentMediaUri == screenMediaUri))
        {
            screenMediaUri = (currentMedia as MusicSong).parentMediaUri
        }
        // Copies the last image uri onto the song as its parent when the two differ. For example,
        // song S with parentMediaURI A gets parentMediaUri A. This can be null if onImageChange
        // has not run yet.
        if (song.mediaUri != parentMediaURI)
        {
            song.parentMediaUri = parentMediaURI
        }
        view.showPlaylistIndicator(audioPlaylistManager.contains(song),
                object : ClickListener {
                    override fun onClicked() {
                        val contains = audioPlaylistManager.contains(song)
                        if (contains) {
                            audioPlaylistManager.removeFromPlaylist(song)
                            view.showPlaylistIndicator(false, this)
                            view.showRemovedFromPlaylistMessage(song.title ?: "")
                        }
                        else
                        {
                            // The added message shows right away, before onAdded confirms the add.
                            // The removal path sets the indicator to false without querying the
                            // manager again.
                            audioPlaylistManager.addToPlaylist(song, object : AudioPlaylistManager.PlaylistAddCallback {
                                override fun onAdded() {
                                    setUpAudioPlaylist(song)
                                }
                            }, true)
                            view.showAddedToPlaylistMessage(song.title ?: "")
                        }
                    }
                })

        // Opening the playlist also collapses the expanded player.
        view.showCurrentlyPlayingPlaylist(audioPlaylistManager.isCurrentMediaList(),
                object : ClickListener {
                    override fun onClicked() {
                        view.launchAudioPlaylist()
                        view.collapse()
                    }
                })
    }

    // Jump forward and back are delegated to the controller. The size of the jump is not set here.
    private fun showBackForward30Buttons() {
        view.showVideoControls(object : JumpForwardbackwardListener {
            override fun onJumpForwardClicked() {
                mediaPlayerController.jumpForward()
            }

            override fun onJumpBackwardClicked() {
                mediaPlayerController.jumpBackward()
            }
        })
    }

    // The first argument is true only when playbackMode is LOCAL_ONLY. Identity comparison of enum
    // constants behaves like ==.
    private fun showNextPreviousTrackButtons() {
        view.showAudioControls(appConfiguration.playbackMode === AppConfiguration.PlaybackMode.LOCAL_ONLY,
                object : PreviousNextTrackListener {
                    override fun onPreviousClicked() {
                        mediaPlayerController.previousTrack()
                    }

                    override fun onNextClicked() {
                        mediaPlayerController.nextTrack()
                    }
                })
    }

    // The listener captures this channel, so next and previous are found relative to it. Each
    // click fetches the channel list again.
    private fun showLiveTVControls(channel: LiveTVChannel) {
        view.setSubtitle("")
        view.showLiveTVControls(object : LiveTVControlsListener {
            override fun onNextChannelClicked() {
                launchNextChannel(channel)
            }

            override fun onPreviousChannelClicked() {
                launchPreviousChannel(channel)
            }

            override fun onChannelListClicked() {
                launchChannelListDialog(channel)
            }
        })

    }

    // Wraps from the last channel to the first. With three channels and the current one at index
    // 2, the first is launched. A channel missing from the list gives index -1, which launches
    // index 0. An empty list reaches channels.first(), which throws NoSuchElementException.
    private fun launchNextChannel(channel: LiveTVChannel) {
        extvMetadataProvider.requestChannelList({ channels ->
            val indexOfCurrentChannel = channels.indexOf(channel)
            if (indexOfCurrentChannel < channels.size - 1) {
                launchTvChannel(channels[indexOfCurrentChannel + 1])
            } else {
                launchTvChannel(channels.first())
            }
        }, { LOG.error("error requesting channels") })
    }

    // The list highlights the current channel. A null selection is ignored.
    private fun launchChannelListDialog(currentChannel: LiveTVChannel) {
        extvMetadataProvider.requestChannelList({ channels ->
            view.showLiveTVChannelList(channels,
                    currentChannel, object : ChannelClickListener {
                override fun onChannelClicked(channel: LiveTVChannel?) {
                    if (channel != null) {
                        launchTvChannel(channel)
                    }
                }
            })
        }, { LOG.error("error requesting channels") })
    }

    // Wraps from index 0 to the last channel, and a missing channel (-1) also selects the last
    // one. An empty list reaches channels.last(), which throws NoSuchElementException.
    private fun launchPreviousChannel(channel: LiveTVChannel) {
        extvMetadataProvider.requestChannelList({ channels ->
            val indexOfCurrentChannel = channels.indexOf(channel)
            if (indexOfCurrentChannel > 0) {
                launchTvChannel(channels[indexOfCurrentChannel - 1])
            } else {
                launchTvChannel(channels.last())
            }
        }, { LOG.error("error requesting channels") })
    }

    // Asks the paired seat to switch channels. Success and failure are only logged, and the view
    // is not changed here.
    internal fun launchTvChannel(channel: LiveTVChannel) {

        pairingManager.launchTvChannel(channel,
                object : PairingManager.SeatbackLaunchMediaCallback {
                    override fun onSuccess() {
                        LOG.debug("launched tv channel {}", channel.title)
                    }

                    override fun onError(error: SeatRemoteControlV1.Error) {
                        LOG.error("error launching tv channel {}: {}", channel.title, error.name)
                    }
                })
    }

    // The initial values come from the seat info and are null when there is no seat info. The
    // listener then reads and writes the selection through pairingManager's subtitle and
    // soundTrack properties.
    private fun setUpAudioSelector(media: MultipleLanguageMedia) {
        val currentSubtitle = if (pairingManager.seatInfo == null) null else pairingManager.seatInfo!!.subtitle
        val currentSoundTrack = if (pairingManager.seatInfo == null) null else pairingManager.seatInfo!!.soundTrack
        view.showAudioSelector(media, currentSubtitle, currentSoundTrack, object : AudioSelectorListener {
            override fun getSelectedSubtitle(): String {
                return pairingManager.subtitle
            }

            override fun getSelectedSoundTrack(): String {
                return pairingManager.soundTrack
            }

            override fun onSubtitleSelected(subtitle: String) {
                pairingManager.subtitle = subtitle
            }

            override fun onSoundtrackSelected(soundtrack: String) {
                pairingManager.soundTrack = soundtrack
            }
        })
    }

    // Hides the favorite button when the configuration lists the media's class. Otherwise the
    // favorite target is resolved off the UI thread: the TVEpisode itself when inline episode
    // favorites are enabled, and getParentMedia(media) in every other case. Each isFavorite
    // emission then rebuilds the button.
    private fun setFavorite(media: Media) {
        if (appConfiguration.disableFavouriteButtonMiniPlayer() != null
                && appConfiguration.disableFavouriteButtonMiniPlayer().contains(media.javaClass))
        {
            view.hideFavoriteButton()
        }
        else {
            if (media.contentType != "trailer")
                setUpInfoButton()
            if (canFavorite(media)) {
                // Disposes the previous lookup, so repeated calls from onMediaChange, showX and
                // onChange leave one active subscription.
                favoriteDisposable?.let { disposable.remove(it) }
                disposable.add(
                        defaultSchedulers(Observable.fromCallable({
                            if (appConfiguration.favoriteTVEpisodeInline()) {
                                if (media is TVEpisode) {
                                    media
                                } else {
                                    mediaDao.getParentMedia(media)
                                }
                            } else {
                                mediaDao.getParentMedia(media)
                            }

                        }).flatMap { media ->
                            isFavorite(media).map { b ->  Pair(media, b) }
                        }).subscribeBy(onNext = { pair ->
                            if (media.contentType != "trailer") {
                                // Trailers get no favorite button even when the lookup succeeds.
                                // The flag and the resolved target are captured per emission, so a
                                // click acts on the state that was last emitted.
                                view.showFavoriteButton(pair.second,
                                        object : ClickListener {
                                            override fun onClicked() {
                                                if (pair.second) {
                                                    removeFavoriteItem(pair.first)
                                                } else {
                                                    addFavoriteItem(pair.first)
                                                }
                                            }
                                        })
                            }
                        }, onError = { e -> LOG.error("error resolving favorite state", e) })
                                .also { favoriteDisposable = it })

            } else {
                // Media that canFavorite rejects shows no favorite button.
                view.hideFavoriteButton()
            }
        }
    }

    // The click reads screenMediaUri and currentMedia when it happens. When the screen already
    // shows the current media, or its parent for a song or episode, the player collapses.
    // Otherwise the detail screen opens with the stored type, or NORMAL if none was given.
    private fun setUpInfoButton() {
        view.showInfoButton()
        view.setInfoClickListener(object : ClickListener {
            override fun onClicked() {
                if (screenMediaUri == null)
                    view.launchDetail(currentMedia, type ?: MediaDetailPresenter.Type.NORMAL)
                else if (isCurrentMedia(screenMediaUri!!)) {
                    view.collapse()
                } else
                    view.launchDetail(currentMedia, type ?: MediaDetailPresenter.Type.NORMAL)
            }
        })
    }

    // The subscription lives in disposable, so a media change or detach before it completes means
    // no message is shown. Errors are only logged.
    internal fun removeFavoriteItem(media: Media) {
        disposable.add(defaultSchedulers(removeFavorite(media)).subscribe(Action {
                            view.showRemovedFromFavoritesMessage(media.title ?: "") },
                 { e -> Log.e("MediaDetailPresenter", "Error::" + e.message)
                }))

    }

    // The two branches differ only in the flag passed to addFavorite, which comes from
    // isSequenceReorderingEnabled.
    internal fun addFavoriteItem(media: Media) {
        if (appConfiguration.isSequenceReorderingEnabled) {
            disposable.add(defaultSchedulers(addFavorite(media, true)).subscribe(Action {
                view.showAddedToFavoritesMessage(media.title ?: "") },
                    { e -> Log.e("MediaDetailPresenter", "Error::" + e.message) }))
        } else {
            disposable.add(defaultSchedulers(addFavorite(media, false)).subscribe(Action {
                view.showAddedToFavoritesMessage(media.title ?: "") },
                    { e -> Log.e("MediaDetailPresenter", "Error::" + e.message) }))
        }

    }

    // Reruns the favorite lookup for the current media. Each call replaces the previous favorite
    // subscription.
    override fun onChange() {
        if (currentMedia != null)
            setFavorite(currentMedia!!)
    }

    // Only redraws when the changed uri belongs to the current media and that media is a
    // MusicSong. Any other media ignores the event.
    override fun onFavoriteChanged(mediaUri: String) {
        if (mediaUri == currentMedia?.mediaUri && currentMedia is MusicSong) {
            val song = currentMedia as? MusicSong
            if (song != null) {
                showMusicSong(song)
            }
        }
    }

    // False when nothing is playing yet, since the null mediaType never equals "video".
    fun isVideo(): Boolean {
        return currentMedia?.mediaType == "video"
    }

    // The UI side of the presenter. Methods taking listeners hand the view a callback that drives
    // the controller or the managers.
    interface ExpandedMiniPlayerView {
        fun setPairStatus(paired: Boolean, clickListener: ClickListener)
        fun launchDetail(media: Media?, type: MediaDetailPresenter.Type)
        fun launchAudioPlaylist()
        fun collapse()
        fun setImage(media: Media)
        fun setInfoClickListener(clickListener: ClickListener)
        fun setTitle(title: String)
        fun setDuration(duration: Int)
        fun setElapsedTime(elapsedTime: Int)
        fun setSeekListener(seekListener: SeekListener)
        fun setPaused(clickListener: ClickListener)
        fun setPlaying(clickListener: ClickListener)
        fun setVolumeChangeListener(volumeChangeListener: VolumeChangeListener, mode: ExpandedMiniPlayerPresenter.VolumeListenMode)
        fun setVolume(volume: Int)
        fun showInfoButton()
        fun hideInfoButton()
        fun showFavoriteButton(favorited: Boolean, clickListener: ClickListener)
        fun hideFavoriteButton()
        fun setSubtitle(subtitle: String?)
        fun showPlaybackLocationDialog(stopClickListener: PlaybackLocationDialogFragment.StopClickListener)
        fun hidePlaybackLocationDialog()
        fun showPlaylistIndicator(isPlaylist: Boolean, clickListener: ClickListener)
        fun showAddedToFavoritesMessage(title: String)
        fun showRemovedFromFavoritesMessage(title: String)
        fun showAddedToPlaylistMessage(title: String)
        fun showRemovedFromPlaylistMessage(title: String)
        fun launchVideoPlaylist()
        fun showCurrentlyPlayingPlaylist(isPlaylist: Boolean, clickListener: ClickListener)
        fun showVideoControls(jumpForwardbackwardListener: JumpForwardbackwardListener)
        /**
         * localAudio is true only in LOCAL_ONLY playback mode.
         */
        fun showAudioControls(localAudio: Boolean, previousNextTrackListener: PreviousNextTrackListener)
        fun showLiveTVControls(liveTVControlsListener: LiveTVControlsListener)
        fun showLiveTVChannelList(channels: List<LiveTVChannel>,
                                  channel: LiveTVChannel, clickListener: ChannelClickListener)
        /**
         * currentSubtitle and currentSoundtrack are null when the seat has no seat info.
         */
        fun showAudioSelector(media: MultipleLanguageMedia, currentSubtitle: String?, currentSoundtrack: String?, audioSelectorListener: AudioSelectorListener)
    }

    interface JumpForwardbackwardListener {
        fun onJumpForwardClicked()
        fun onJumpBackwardClicked()
    }

    interface LiveTVControlsListener {
        fun onPreviousChannelClicked()
        fun onNextChannelClicked()
        fun onChannelListClicked()
    }

    interface ChannelClickListener {
        fun onChannelClicked(channel: LiveTVChannel?)
    }

    interface PreviousNextTrackListener {
        fun onPreviousClicked()
        fun onNextClicked()
    }

    interface VolumeChangeListener {
        fun onVolumeChange(volume: Int)
    }

    interface SeekListener {
        fun onSeekChange(seekPosition: Int)
    }

    interface ClickListener {
        fun onClicked()
    }

    interface AudioSelectorListener {
        fun getSelectedSubtitle(): String
        fun getSelectedSoundTrack(): String
        fun onSubtitleSelected(subtitle: String)
        fun onSoundtrackSelected(soundtrack: String)
    }

    // Starts as NULL_VIEW, so calls made before attach do not reach any screen.
    internal var view: ExpandedMiniPlayerView = NULL_VIEW
}
