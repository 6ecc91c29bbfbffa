package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.ifeservice.aidl.IMediaPlayerCallback;

/**
 * An entity that holds MediaPlayerListener, the appropriate type (AOD, VOD, TV or radio) and MediaPlayer's state.
 * This will be used to hold details of MediaPlayer that has been started/stopped and to
 * maintain media player's state.
 */
final class ListenerEntry {
	/**
	 * refId is the key ListenerRegistry matches on when adding, removing and updating entries.
	 */
	private int refId;

	/**
	 * ListenerRegistry.getActiveTypes maps 1 to "aod", 2 to "vod", 3 to "tv" and 4 to "radio".
	 * Other values are never reported.
	 */
	private int type;

	private int playerState;

	/**
	 * 1 means active and is the only value getActiveTypes checks. The setters do no range check.
	 */
	private int bandwidthState;

	private IMediaPlayerCallback callback;

	/**
	 * Constructor.
	 *
	 * @param refId
	 *        int type unique id for media player.
	 *
	 * @param listener
	 *        MediaPlayerListener containing listener details of a media player.
	 *
	 * @param type
	 *        int, type of service, e.g. AOD, VOD, TV or radio.
	 */
	public ListenerEntry(final int refId, final IMediaPlayerCallback listener, final int type) {
		this.refId = refId;
		this.callback = listener;
		this.type = type;
		// Both states start at 0, so a new entry is inactive until its bandwidth state is set to
		// 1.
		this.playerState = 0;
		this.bandwidthState = 0;
	}

	/**
	 * Sets players' state.
	 *
	 * @param playerState
	 *        int, new player state.
	 */
	public final void setPlayerState(final int playerState) {
		this.playerState = playerState;
	}

	/**
	 * Gets refId of player.
	 *
	 * @return refId
	 *        refId of player, integer.
	 */
	public final int getRefId() {
		return refId;
	}

	/**
	 * Gets the player's state.
	 *
	 * @return playerState
	 *        player state of player, integer.
	 */
	public final int getPlayerState() {
		return playerState;
	}

	/**
	 * Gets type of content playing on player.
	 *
	 * @return type
	 *        type of player, integer.
	 */
	public final int getType() {
		return type;
	}

	/**
	 * Gets bandwidthState of player.
	 *
	 * @return bandwidthState
	 *        bandwidthState of player, integer.
	 */
	public final int getBandwidthState() {
		return bandwidthState;
	}

	/**
	 * Sets player bandwidth state.
	 *
	 * @param bandwidthState
	 *        int, new bandwidth state, 1 meaning active.
	 */
	public final void setBandwidthState(final int bandwidthState) {
		this.bandwidthState = bandwidthState;
	}

	/**
	 * Gets the callback to client.
	 *
	 * @return callback
	 *        callback, IMediaPlayerCallback.
	 */
	public final IMediaPlayerCallback getCallback() {
		return callback;
	}

}
