/*
 * A ViewModel that merges the companion SDK listener's flows into one CompanionRootState and
 * routes media-player UI events to domain commands. At construction it starts collectors on the
 * wifi, seatback pairing, media info, root init and flight map flows. It also loads parental
 * control once and hands the result back to the listener. UI events reach onMediaPlayerUIEvent
 * through the MediaPlayerUIEventHandler stored in the initial state, and each event starts its own
 * coroutine that runs one command. When the ViewModel is cleared, the listener is told that media
 * stopped, on a scope separate from viewModelScope.
 */
package com.weltatix.companion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weltatix.companion.model.MediaInfoUIModel
import com.weltatix.companion.network.CompanionConnectionState
import com.weltatix.companion.network.CompanionSdkListener
import com.weltatix.companion.network.model.ServiceInfoResult
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.pages.base.MediaPlayerUIEvent
import com.weltatix.companion.pages.base.player.domain.MediaCommands
import com.weltatix.companion.pages.home.domain.GetServiceInfo
import com.weltatix.companion.pages.home.domain.ResetInit
import com.weltatix.companion.pages.home.domain.SoftReset
import com.weltatix.companion.pages.home.domain.UnpairDevice
import com.weltatix.companion.pages.media.domain.ModifyFavorite
import com.weltatix.companion.pages.media.domain.SetSoundtrackCode
import com.weltatix.companion.pages.media.domain.SetSubtitleCode
import com.weltatix.companion.pages.movies.domain.PlayMedia
import com.weltatix.companion.pages.musicplanet.domain.FetchAlbumDetails
import com.weltatix.companion.pages.parentalcontrol.domain.GetParentalControl
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class CompanionRootViewModel(
    private val sdkListener: CompanionSdkListener,
    private val mediaCommands: MediaCommands,
    private val reset: ResetInit,
    private val softReset: SoftReset,
    internal val modifyFavorite: ModifyFavorite,
    internal val playMedia: PlayMedia,
    internal val fetchAlbumDetails: FetchAlbumDetails,
    internal val setSoundtrackCode: SetSoundtrackCode,
    internal val setSubtitleCode: SetSubtitleCode,
    private val getParentalControl: GetParentalControl,
    private val unpairDevice: UnpairDevice,
    private val getServiceInfo: GetServiceInfo,
) : ViewModel() {
    /**
     * Property initializers and init blocks run in declaration order, so _state exists before the
     * observers launched in init can update it. The handler holds this instance, which lets events
     * raised from the UI call back into onMediaPlayerUIEvent.
     */
    internal val _state = MutableStateFlow(CompanionRootState(onMediaEvent = MediaPlayerUIEventHandler(this)))
    val state: StateFlow<CompanionRootState>
        get() = _state

    companion object {
        /**
         * Companion-level mutable flag, so it is shared by every instance of this class and
         * nothing here ever resets it.
         */
        var IS_WELCOME_PAIR_SEEN = false
    }

    /**
     * Each observer runs in its own coroutine, so a collector that never completes does not keep
     * the ones after it from starting.
     */
    init {
        observeWifiChanges()
        observePairingChanges()
        observeMediaChanges()
        observeInitDataChanges()
        observeFlightMapChanges()
        initParentalControlOption()
    }

    private fun initParentalControlOption() = viewModelScope.launch {
        // An error still calls the listener, with null, so it always receives a parental-control
        // value after startup.
        when (val result = getParentalControl()) {
            is BaseResult.Error -> {
                sdkListener.onParentalControlChanged(null)
            }

            is BaseResult.Success -> {
                sdkListener.onParentalControlChanged(result.data)
            }
        }
    }

    private fun observeWifiChanges() = viewModelScope.launch {
        // collectLatest cancels the handling of the previous wifi state when a newer one arrives,
        // so only the most recent state finishes being applied. The other observers work the same
        // way.
        sdkListener.collectWifiSharedFlow().collectLatest { wifiState ->
            observeWifiChangesState(wifiState)
        }
    }

    private fun observePairingChanges() = viewModelScope.launch {
        sdkListener.collectSeatbackFlow().collectLatest { pairingState ->
            observePairingChangesState(pairingState)
        }
    }

    /**
     * update does the read-modify-write atomically, so two quick toggles flip the flag twice
     * instead of losing one.
     */
    fun onShowFlightInfoChange() =
        _state.update { it.copy(showFlightInfo = !it.showFlightInfo) }

    private fun onFeaturedMoviesUpdated(featuredMovies: List<MediaInfoUIModel>?) = viewModelScope.launch {
        applyFeaturedMovies(featuredMovies)
    }

    private fun observeMediaChanges() = viewModelScope.launch {
        sdkListener.collectMediaInfoFlow().collectLatest { media ->
            observeMediaChangesState(media)
        }
    }

    fun initialize() = viewModelScope.launch {
        reset(Dispatchers.Main)
    }

    fun softReset() = viewModelScope.launch {
        // The explicit invoke targets the SoftReset property rather than this method of the same
        // name.
        softReset.invoke(Dispatchers.Main)
    }

    private fun observeInitDataChanges() = viewModelScope.launch {
        sdkListener.collectRootInitState().collectLatest { initData ->
            observeInitDataChangesState(initData)
        }
    }

    private fun observeFlightMapChanges() = viewModelScope.launch {
        sdkListener.collectFlightMapFlow().collectLatest { mapUrl ->
            observeFlightMapChangesState(mapUrl)
        }
    }

    private fun onStartPauseClicked() = viewModelScope.launch {
        // The choice uses the last known state. If playingMedia is null or isPlaying is false,
        // play is sent; only isPlaying == true sends pause.
        if (_state.value.playingMedia?.isPlaying == true) {
            mediaCommands.pause()
        } else {
            mediaCommands.play()
        }
    }

    private fun onStopClicked() = viewModelScope.launch {
        mediaCommands.stop()
    }

    private fun seekTo(targetSecond: Int) = viewModelScope.launch {
        // targetSecond is passed through unchanged, as a position in seconds.
        mediaCommands.seekTo(targetSecond = targetSecond)
    }

    private fun setVolumeLevel(level: Int) = viewModelScope.launch {
        mediaCommands.setVolume(volume = level)
    }

    private fun playNext() = viewModelScope.launch {
        mediaCommands.playNext()
    }

    private fun playPrevious() = viewModelScope.launch {
        mediaCommands.playPrevious()
    }

    private fun setFavoriteStatusByMediaUri(mediaUri: String, isFavorite: Boolean) = viewModelScope.launch {
        applyFavoriteStatusByMediaUri(mediaUri = mediaUri, isFavorite = isFavorite)
    }

    private fun onPlay(
        mediaUri: String,
        subtitleCode: String? = null,
        soundtrackCode: String? = null,
    ) = viewModelScope.launch {
        // Subtitle and soundtrack codes are forwarded as given and may be null.
        onPlayMedia(
            mediaUri = mediaUri,
            subtitleCode = subtitleCode,
            soundtrackCode = soundtrackCode
        )
    }

    private fun setSoundtrackCode(soundtrackCode: String?) = viewModelScope
        .launch { applySoundtrackCode(soundtrackCode = soundtrackCode) }

    private fun setSubtitleCode(subtitleCode: String?) = viewModelScope
        .launch { applySubtitleCode(subtitleCode = subtitleCode) }

    internal fun onMediaPlayerUIEvent(event: MediaPlayerUIEvent) {
        when (event) {
            is MediaPlayerUIEvent.OnFeaturedMoviesUpdated ->
                onFeaturedMoviesUpdated(featuredMovies = event.featuredMovies)
            is MediaPlayerUIEvent.OnFavoriteClicked ->
                setFavoriteStatusByMediaUri(mediaUri = event.mediaUri, isFavorite = event.isFavorite)

            is MediaPlayerUIEvent.OnSoundtrackSubtitleSelected -> {
                // These two calls launch separate coroutines, so the soundtrack and subtitle are
                // applied independently, in no guaranteed order.
                setSoundtrackCode(soundtrackCode = event.selectedSoundtrack)
                setSubtitleCode(subtitleCode = event.selectedSubtitle)
            }

            is MediaPlayerUIEvent.OnTimeChangeRequested ->
                seekTo(targetSecond = event.time)

            is MediaPlayerUIEvent.OnVolumeChangeRequested ->
                setVolumeLevel(level = event.volume)

            is MediaPlayerUIEvent.OnPlay -> onPlay(event.mediaUri)

            // Object events are matched by identity, without is.
            MediaPlayerUIEvent.OnStopMediaClicked -> onStopClicked()

            MediaPlayerUIEvent.OnNextClicked -> playNext()
            MediaPlayerUIEvent.OnPreviousClicked -> playPrevious()
            MediaPlayerUIEvent.OnStartPauseClicked -> onStartPauseClicked()
        }
    }

    /**
     * Fire-and-forget: the unpair result is not read here.
     */
    fun onUnpairClicked() = viewModelScope.launch { unpairDevice() }

    /**
     * getServiceInfo.invoke() calls the use-case property explicitly, because a plain
     * getServiceInfo() would resolve to this member function and recurse. On success, the data is
     * copied with rootInitState taken from the current state snapshot; on error, null is returned.
     */
    suspend fun getServiceInfo(): ServiceInfoResult?  =
        when (val resultList = getServiceInfo.invoke()) {
            is BaseResult.Error -> null
            is BaseResult.Success ->
                resultList.data.copy(rootInitState = state.value.initDataState)
        }

    public override fun onCleared() {
        super.onCleared()
        // viewModelScope is already cancelled when onCleared runs, so the stop notification uses a
        // new scope. Main.immediate runs it at once if already on the main thread, and the scope
        // is not kept, so nothing cancels it.
        CoroutineScope(Dispatchers.Main.immediate).launch { sdkListener.onMediaStop() }
    }

}
