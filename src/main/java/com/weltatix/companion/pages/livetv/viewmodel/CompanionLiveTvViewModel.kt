package com.weltatix.companion.pages.livetv.viewmodel

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.util.Log
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weltatix.companion.CompanionActivity
import com.weltatix.companion.model.LiveTvInfo
import com.weltatix.companion.model.MediaType
import com.weltatix.companion.network.CompanionSdkListener
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.pages.livetv.domain.FetchTvChannels
import com.weltatix.companion.pages.media.domain.LaunchMedia
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Keeps the live TV screen state and drives the in-flight MediaPlayerV1 through it. Channel
 * fetching, player service setup, view attachment and playback commands each run as a
 * viewModelScope coroutine, and each reads the current state before acting.
 */
internal class CompanionLiveTvViewModel(
    appContext: Context,
    private val fetchTvChannels: FetchTvChannels,
    private val launchMedia: LaunchMedia,
    private val sdkListener: CompanionSdkListener,
) : ViewModel() {

    /**
     * Single source of truth for the screen. Every CompanionMediaPlayerEvents command receives
     * this flow so it can update it.
     */
    private val _state = MutableStateFlow(CompanionLiveTvScreenState())
    val state: StateFlow<CompanionLiveTvScreenState> = _state.asStateFlow()

    /**
     * Configured once with the application context and an app id, then handed to
     * MediaPlayerV1.initService as the InFlight instance.
     */
    private val inFlight = InFlight().apply {
        setAppId(
            appContext,
            "YOUR_INFLIGHT_APP_ID"
        )
    }

    /**
     * The handler passes a function that maps the old PlayingState to a new one. Applying it
     * inside update keeps that change atomic against concurrent writers of the other fields.
     */
    private val eventHandler = MediaPlayerEventHandler(
        appContext = appContext,
        onStateUpdate = { updateBlock ->
            _state.update { it.copy(currentPlayingState = updateBlock(it.currentPlayingState)) }
        }
    )

    /**
     * Only Success short-circuits. Idle, Loading or Failure start a new initService call. The
     * outcome arrives later through the callback, not when this coroutine finishes.
     */
    fun initializeMediaPlayerV1(context: Context) = viewModelScope.launch {
        if (_state.value.mediaPlayerState is CompanionLiveTvMediaPlayerState.Success)
            return@launch
        _state.update { it.copy(mediaPlayerState = CompanionLiveTvMediaPlayerState.Loading) }
        // The cast throws ClassCastException inside the coroutine if the context is not a
        // CompanionActivity, and the state stays Loading.
        val activity = context as CompanionActivity
        MediaPlayerV1.initService(activity,"instance-1", createMediaPlayerCallback(), inFlight)
    }

    /**
     * Both callbacks end by writing mediaPlayerState, so each initService call moves the state
     * from Loading to either Success or Failure.
     */
    private fun createMediaPlayerCallback():IInFlightCallback = object : IInFlightCallback {
        override fun onInitServiceComplete(service: Any?, instanceName: String) {
            // A null service or one of another type is treated the same as a failed init.
            val player = (service as? MediaPlayerV1)
            if (player == null) {
                _state.update {
                    it.copy(
                        mediaPlayerState = CompanionLiveTvMediaPlayerState.Failure
                    )
                }
                return
            }
            _state.update {
                it.copy(
                    mediaPlayerState = CompanionLiveTvMediaPlayerState.Success(player)
                )
            }
            // Registration happens only after the player is stored, so player events are wired
            // only for a working instance.
            eventHandler.registerEvents(player)
        }

        override fun onInitServiceFailed(instanceName: String, error: InFlight.Error?) {
            _state.update {
                it.copy(
                    mediaPlayerState = CompanionLiveTvMediaPlayerState.Failure
                )
            }
            Log.e("LiveTV", "Error initializing MediaPlayerV1: $instanceName")
        }
    }

    /**
     * Needs a Success player. It attaches the player to the given views, marks it initialized,
     * then pushes any already-fetched channels into it.
     */
    fun initializePlayer(
        mediaPlayerRect: Rect?,
        view: ViewGroup,
        overlayUI: ViewGroup,
    ) = viewModelScope.launch {
        val currentPlayerState = _state.value.mediaPlayerState
        if (currentPlayerState is CompanionLiveTvMediaPlayerState.Success) {
            CompanionMediaPlayerEvents.Initialize(
                currentPlayerState.mediaPlayer,
                mediaPlayerRect,
                overlayUI,
                view
            ).execute(_state)

            // Built from the snapshot read at the start, so the stored Success keeps the same
            // player and only gains isInitialized = true.
            _state.update { it.copy(mediaPlayerState = currentPlayerState.copy(isInitialized = true)) }
            // If channels are not fetched yet this passes null, which loadChannelsToPlayer
            // ignores, leaving areChannelsLoadedToPlayer false.
            loadChannelsToPlayer(
                (_state.value.channelListState as? CompanionLiveTvChannelListState.Success)?.channelList
            )
        } else {
            Log.e("LiveTV", "MediaPlayerV1 is failure during initialize")
        }
    }

    /**
     * Skips the fetch once a list is held. An Error result or any thrown exception sets Failure. A
     * result that is neither Error nor Success leaves the state at Loading.
     */
    fun getChannels() = viewModelScope.launch {
        if (_state.value.channelListState is CompanionLiveTvChannelListState.Success) return@launch
        _state.update { it.copy(channelListState = CompanionLiveTvChannelListState.Loading) }
        try {
            val result = fetchTvChannels.invoke()
            if (result is BaseResult.Error) {
                _state.update {
                    val newState = CompanionLiveTvChannelListState.Failure
                    it.copy(channelListState = newState)
                }
                return@launch
            }
            if (result is BaseResult.Success) {
                _state.update {
                    val newState = CompanionLiveTvChannelListState.Success((result as BaseResult.Success<List<LiveTvInfo>>).data)
                    it.copy(
                        channelListState = newState,
                    )
                }
            }
        } catch (e: Exception) {
            _state.update {
                it.copy(channelListState = CompanionLiveTvChannelListState.Failure)
            }
            Log.e("LiveTV", "Error fetching channels", e)
        }
    }

    /**
     * Loads each channel at most once per Success player state. URIs keep list order, so player
     * index i is channel i. For channels [A, B, C], playOnDevice(B's uri) finds index 1, and
     * PlayByIndex(1) plays B.
     */
    private fun loadChannelsToPlayer(channels: List<LiveTvInfo>?) = viewModelScope.launch {
        val currentMediaState = _state.value.mediaPlayerState
        if (currentMediaState is CompanionLiveTvMediaPlayerState.Success) {
            if (currentMediaState.areChannelsLoadedToPlayer) return@launch
            // A null list does nothing and leaves the flag false, so a later call can still load
            // the channels.
            channels?.let { list ->
                val channelUris = list.map { it.uri }
                CompanionMediaPlayerEvents.LoadMedia(channelUris).execute(_state)
                _state.update { it.copy(mediaPlayerState = currentMediaState.copy(areChannelsLoadedToPlayer = true)) }
            }
        } else {
            Log.e("LiveTV", "MediaPlayerV1 is failure during loadMedia")
        }
    }

    /**
     * Silently returns when no channel list is held or no channel has this URI, since indexOfFirst
     * gives -1. Otherwise it goes full screen, plays, shows the player, then records the index.
     */
    fun playOnDevice(uri: String) = viewModelScope.launch {
        try {
            val channelList =
                (_state.value.channelListState as? CompanionLiveTvChannelListState.Success)?.channelList
            val index = channelList?.indexOfFirst { it.uri == uri } ?: -1
            if (index == -1) return@launch

            CompanionMediaPlayerEvents.RequestFullScreen.execute(_state)
            CompanionMediaPlayerEvents.PlayByIndex(index).execute(_state)
            CompanionMediaPlayerEvents.Show.execute(_state)

            _state.update {
                it.copy(
                    currentPlayingState = it.currentPlayingState.copy(
                        currentChannelIndex = index,
                    )
                )
            }
        } catch (e: Exception) {
            Log.e("LiveTV", "Error playing on device", e)
        }
    }

    /**
     * Hands the URI and type to the seatback launch with the other three arguments null. It then
     * notifies the SDK listener through a separate coroutine.
     */
    fun playOnSeatback(
        mediaUri: String,
        mediaType: MediaType,
    ) = viewModelScope.launch {
        launchMedia(
            mediaUri,
            null,
            null,
            null,
            mediaType,
        )
        onStopMediaPlayer()
    }

    /**
     * The player's own paused() flag picks the command, so a paused player gets Play and a playing
     * one gets Pause.
     */
    fun togglePlayPause() = viewModelScope.launch {
        val mediaPlayerState = _state.value.mediaPlayerState
        if (mediaPlayerState is CompanionLiveTvMediaPlayerState.Success) {
            if (mediaPlayerState.mediaPlayer.paused())
                CompanionMediaPlayerEvents.Play.execute(_state)
            else
                CompanionMediaPlayerEvents.Pause.execute(_state)
        }
    }

    fun playPrevious() = viewModelScope.launch {
        val mediaPlayerState = _state.value.mediaPlayerState
        if (mediaPlayerState is CompanionLiveTvMediaPlayerState.Success) {
            CompanionMediaPlayerEvents.PlayPrevious.execute(_state)
        }
    }

    fun playNext() = viewModelScope.launch {
        val mediaPlayerState = _state.value.mediaPlayerState
        if (mediaPlayerState is CompanionLiveTvMediaPlayerState.Success) {
            CompanionMediaPlayerEvents.PlayNext.execute(_state)
        }
    }

    fun changeOrientation(activity: ComponentActivity, orientation: Int) {
        activity.requestedOrientation = orientation
    }

    /**
     * Runs synchronously and does not reset mediaPlayerState. The initialized and channels-loaded
     * flags therefore survive, and a later initializePlayer reuses the same player.
     */
    fun releasePlayer(
        activity: ComponentActivity,
    ) {
        changeOrientation(activity, ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT)
        CompanionMediaPlayerEvents.Stop.execute(_state)
        CompanionMediaPlayerEvents.CancelFullScreen.execute(_state)
        CompanionMediaPlayerEvents.Hide.execute(_state)
    }

    /**
     * NonCancellable replaces the scope's job as the parent. The teardown coroutine therefore
     * still runs when viewModelScope is already cancelled at clear time. It resets the player
     * state to Idle and clears the playing state.
     */
    private fun releaseResources() = viewModelScope.launch(NonCancellable) {
        CompanionMediaPlayerEvents.Stop.execute(_state)
        CompanionMediaPlayerEvents.CancelFullScreen.execute(_state)
        CompanionMediaPlayerEvents.Hide.execute(_state)
        _state.update {
            it.copy(
                mediaPlayerState = CompanionLiveTvMediaPlayerState.Idle,
                currentPlayingState = PlayingState()
            )
        }
    }

    private fun onStopMediaPlayer() = viewModelScope.launch {
        sdkListener.onMediaStop()
    }

    override fun onCleared() {
        super.onCleared()
        // Event listeners are unregistered before the stop, cancel-full-screen and hide commands
        // are sent.
        eventHandler.unregisterEvents()
        releaseResources()
    }
}
