package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.ifeservice.aidl.IMediaPlayerCallback;
import aero.panasonic.inflight.services.utils.Log;

import java.util.ArrayList;

/**
 * Gives MediaPlayer listeners, along with their metadata, to client.
 */
class ListenerRegistry {
	/**
	 * Every method here locks on the registry instance. getEntries hands out this same list rather
	 * than a copy, so changes made through that list show up here.
	 */
	private static final String TAG = "aero.panasonic.inflight.services.ifeservice.isSeatBack";
	private ArrayList<ListenerEntry> entries = new ArrayList<ListenerEntry>();

	/**
	 * Constructor.
	 */
	public ListenerRegistry() {
	}

	/**
	 * Adds a MediaPlayer listener to an ArrayList.
	 *
	 * @param refId
	 *        int type unique id for media player.
	 * @param type
	 *        int, type of service, e.g. AOD, VOD, TV or radio.
	 * @param listener
	 *        MediaPlayerListener.
	 */
	public final synchronized void addListener(final int refId, final int type,
			final IMediaPlayerCallback listener) {
		// There is at most one entry per refId. Registering a refId again only sets that entry's
		// bandwidth state to 1, and keeps the listener and type from the first registration.
		boolean refIdExists = false;
		if (entries != null) {
			Log.v(TAG, "Listener details size: " + entries.size());

			for (ListenerEntry tmp : entries) {
				if (tmp == null) {
					Log.v(TAG, "Create new entry");
					ListenerEntry entry = new ListenerEntry(refId, listener, type);
					if (entries != null) {
						entries.add(entry);
					}
					refIdExists = true;
				} else {
					if (tmp.getRefId() == refId) {
						Log.v(TAG, "MediaPlayer Already exists");
						// MediaPlayer is registered, set bandwidth state as active.
						tmp.setBandwidthState(1);
						refIdExists = true;
						break;
					}
				}
			}

			if (!refIdExists) {
				Log.v(TAG, "Create new entry 1");
				// A new entry starts with player and bandwidth state 0, so getActiveTypes does not
				// count it until its bandwidth state becomes 1.
				ListenerEntry entry = new ListenerEntry(refId, listener, type);
				if (entries != null) {
					entries.add(entry);
				}

			}

			Log.v(TAG, "Listener details size: " + entries.size());
		}

	}

	/**
	 * Deletes a MediaPlayer listener from an ArrayList.
	 *
	 * @param refId
	 *        int type unique id for media player.
	 */
	public final synchronized void removeListener(final int refId) {
		// Only the first entry with this refId is removed. An unknown refId leaves the list
		// unchanged.
		int removeIndex = -1;
		if (entries != null) {
			int index = 0;
			for (ListenerEntry entry : entries) {
				if (entry.getRefId() == refId) {
					Log.v(TAG, "Remove mediaPlayer details");
					removeIndex = index;
					break;
				}
				index++;
			}

			if (removeIndex >= 0) {
				entries.remove(removeIndex);
			}

		}

	}

	/**
	 * Updates player state for particular refId in an ArrayList.
	 *
	 *
	 * @param refId
	 *        int type unique id for media player.
	 * @param state
	 *        int, new player state.
	 */
	public final synchronized void updatePlayerState(final int refId, final int state) {
		if (entries != null) {
			// Every entry with this refId is updated. With no match, nothing changes.
			for (ListenerEntry entry : entries) {
				if (entry.getRefId() == refId) {
					Log.v(TAG, "Updating player state from: "
							+ entry.getPlayerState() + "to: " + state);
					entry.setPlayerState(state);
				}
			}
		}
	}

	/**
	 * Updates bandwidth state for particular refId in an ArrayList.
	 *
	 * @param refId
	 *        int type unique id for media player.
	 * @param state
	 *        int, new bandwidth state, 1 meaning active.
	 */
	public final synchronized void updateBandwidthState(final int refId, final int state) {
		if (entries != null) {
			for (ListenerEntry entry : entries) {
				if (entry.getRefId() == refId) {
					Log.v(TAG, "Updating bandwidth state from: "
							+ entry.getBandwidthState() + "to: " + state);
					entry.setBandwidthState(state);
				}
			}
		}
	}

	/**
	 * Returns a list of listener entries.
	 *
	 * @return listenerEntriesList ArrayList<{@link ListenerEntry}>.
	 */
	public final synchronized ArrayList<ListenerEntry> getEntries() {
		return entries;
	}

	/**
	 * Return a list of active contentType.
	 *
	 * @return activeTypesList ArrayList of content type names ("aod", "vod", "tv", "radio").
	 */
	public final synchronized ArrayList<String> getActiveTypes(final int refId, final boolean active) {
		// Entries of other refIds count when their bandwidth state is 1. The entry for refId
		// counts only if active is also true. Types 1 to 4 map to "aod", "vod", "tv" and "radio",
		// and any other type adds nothing. Example: with entries (refId 1, type 2, state 1) and
		// (refId 2, type 4, state 1), getActiveTypes(2, false) gives ["vod"] and getActiveTypes(2,
		// true) gives ["vod", "radio"].
		ArrayList<String> activeTypesList = new ArrayList<String>();
		if (entries != null) {
			for (ListenerEntry mediaplayer : entries) {
				if (mediaplayer != null) {
					Log.v(TAG, "mediaplayer.getRefId(): " + mediaplayer.getRefId());
					Log.v(TAG, "refId: " + refId);
					Log.v(TAG, "WGC: mediaplayer.getBandwidthStatus() "
							+ mediaplayer.getBandwidthState());
					if (mediaplayer.getRefId() != refId) {
						if (mediaplayer.getBandwidthState() == 1) {
							Log.v(TAG, "Added: " + mediaplayer.getType());
							if (mediaplayer.getType() == 1) {
								activeTypesList.add("aod");
							} else if (mediaplayer.getType() == 2) {
								activeTypesList.add("vod");
							} else if (mediaplayer.getType() == 3) {
								activeTypesList.add("tv");
							} else if (mediaplayer.getType() == 4) {
								activeTypesList.add("radio");
							}
						}
					} else {
						if (mediaplayer.getRefId() == refId) {
							if (active && mediaplayer.getBandwidthState() == 1) {
								Log.v(TAG, "Added: " + mediaplayer.getType());
								if (mediaplayer.getType() == 1) {
									activeTypesList.add("aod");
								} else if (mediaplayer.getType() == 2) {
									activeTypesList.add("vod");
								} else if (mediaplayer.getType() == 3) {
									activeTypesList.add("tv");
								} else if (mediaplayer.getType() == 4) {
									activeTypesList.add("radio");
								}
							}
						}
					}
				}
			}
		}
		// Names follow registration order, and a name appears once per matching entry.
		return activeTypesList;
	}

}
