/*
 * Receives player event broadcasts and keeps the outer MediaControllerView's controls in step with
 * them. It also serves as the Runnable that hides the player when a stop should hide it. Each
 * broadcast names its event in an "eventName" extra, which is compared against the
 * MediaPlayerV1Events names; some events carry values in a "data" bundle. Most events update
 * stored state or widget visibility through the outer view's static accessors and then return
 * early, and only PAUSE and PLAYING reach the final show call. The player is reached through the
 * outer view's playerReference, and each use checks both the reference and its referent, because
 * the player can be gone when a broadcast arrives.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.SortedMediaMetaData;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * One instance plays both roles, so onReceive can post itself to the UI handler and run later
 * performs the hide.
 */
final class MediaControllerView$6 extends BroadcastReceiver implements Runnable {
    private MediaControllerView outer;

	public MediaControllerView$6(final MediaControllerView outer) {
        this.outer = outer;
    }

	@Override
    public final void onReceive(final Context context, final Intent intent) {
        final String event = intent.getStringExtra("eventName");

		// PAUSE and PLAYING skip this whole block and fall through to the show call at the end;
		// every other event is handled below and returns before reaching it.
		if(!event.equals(MediaPlayerV1Events.PAUSE.toString())
                && !event.equals(MediaPlayerV1Events.PLAYING.toString())) {
            if(event.equals(MediaPlayerV1Events.DURATION_CHANGE.toString())) {
                // The duration is refreshed only while the player is reachable; otherwise the seek
                // bar max comes from the duration stored earlier.
                if(this.outer.playerReference != null && this.outer.playerReference.get() != null) {
                    MediaControllerView.setDuration(this.outer, this.outer.playerReference.get().getDuration());
                }

                MediaControllerView.getSeekBar(this.outer).setMax((int)MediaControllerView.getMediaDuration(this.outer));
                return;
            }
            else if(event.equals(MediaPlayerV1Events.TIME_UPDATE.toString())) {
                // A missing currentTime key yields 0, which puts progress back at the start;
                // progress is then read from the stored time, not from the extra directly.
                MediaControllerView.setCurrentTime(this.outer, intent.getBundleExtra("data").getLong("currentTime", 0L));
                MediaControllerView.setProgress(this.outer, (int)MediaControllerView.getCurrentTime(this.outer));
                return;
            }
            else if(event.equals(MediaPlayerV1Events.SEEK_RANGE_CHANGE.toString())) {
                // Only stores the seek range, with no widget changes; a missing key stores 0.
                MediaControllerView.setSeekRange(this.outer, intent.getBundleExtra("data").getLong("seek_range_info", 0L));
				return;
			}
			else if(event.equals(MediaPlayerV1Events.CAN_SEEK.toString())) {
                // Non-seekable media leaves the seek bar and advertisement view as they were. For
                // seekable media, an advertisement shows the ad view and disables the bar, while
                // regular content hides the view and enables and shows the bar. The bar's state is
                // set here even when there is no ad view.
                if(this.outer.playerReference != null && this.outer.playerReference.get() != null
                        && this.outer.playerReference.get().isMediaSeekable()) {
                    if(this.outer.playerReference.get().isAdvertisement()) {
                        if(MediaControllerView.getAdvertisementView(this.outer) != null) {
                            MediaControllerView.getAdvertisementView(this.outer).setVisibility(View.VISIBLE);
                        }

                        MediaControllerView.getSeekBar(this.outer).setEnabled(false);
                    }
                    else {
                        if(MediaControllerView.getAdvertisementView(this.outer) != null) {
                            MediaControllerView.getAdvertisementView(this.outer).setVisibility(View.GONE);
                        }

                        MediaControllerView.getSeekBar(this.outer).setEnabled(true);
                        MediaControllerView.getSeekBar(this.outer).setVisibility(View.VISIBLE);
					}
				}

                return;
            }
            else if(event.equals(MediaPlayerV1Events.LOAD_START.toString())) {
                if(MediaControllerView.getAdvertisementView(this.outer) != null) {
                    MediaControllerView.getAdvertisementView(this.outer).setVisibility(View.GONE);
                }
				return;
			}
			else if(event.equals(MediaPlayerV1Events.READY.toString())) {
                // READY starts a new item: it re-reads playlist size and index, clears seeking,
                // and drops progress and seek bar max to 0 until a later DURATION_CHANGE sets the
                // max. Nothing happens when the player or its playlist info is missing.
                if(this.outer.playerReference != null && this.outer.playerReference.get() != null
                        && this.outer.playerReference.get().playlistGetInfo() != null) {
                    MediaControllerView.setPlaylistSize(this.outer, this.outer.playerReference.get().playlistGetInfo().size());
                    MediaControllerView.setCurrentItemIndex(this.outer, this.outer.playerReference.get().playlistGetCurrentItemIndex());
                    MediaControllerView.setSeeking(this.outer, false);
                    MediaControllerView.setProgress(this.outer, 0);
                    MediaControllerView.getSeekBar(this.outer).setMax(0);
                    this.outer.show(MediaControllerView.getShowTimeout(this.outer));
				}

                return;
            }
            else if(event.equals(MediaPlayerV1Events.PLAYLIST_CHANGE.toString())) {
                // The same refresh as READY, without resetting seeking or progress, so the current
                // position display is kept.
                if(this.outer.playerReference != null && this.outer.playerReference.get() != null
                        && this.outer.playerReference.get().playlistGetInfo() != null) {
                    MediaControllerView.setPlaylistSize(this.outer, this.outer.playerReference.get().playlistGetInfo().size());
                    MediaControllerView.setCurrentItemIndex(this.outer, this.outer.playerReference.get().playlistGetCurrentItemIndex());
                    this.outer.show(MediaControllerView.getShowTimeout(this.outer));
				}

                return;
            }
            else if(event.equals(MediaPlayerV1Events.PLAYLIST_INDEX_CHANGE.toString())) {
                // Unlike READY, this leaves progress and the seek bar max for later time and
                // duration events; only the seeking flag is cleared.
                if(this.outer.playerReference != null && this.outer.playerReference.get() != null
                        && this.outer.playerReference.get().playlistGetInfo() != null) {
                    MediaControllerView.setPlaylistSize(this.outer, this.outer.playerReference.get().playlistGetInfo().size());
                    MediaControllerView.setCurrentItemIndex(this.outer, this.outer.playerReference.get().playlistGetCurrentItemIndex());
                    MediaControllerView.setSeeking(this.outer, false);
                    this.outer.show(MediaControllerView.getShowTimeout(this.outer));
				}

                return;
            }
            else if(event.equals(MediaPlayerV1Events.SEEKING.toString())) {
                // SEEKING and SEEK_COMPLETE only toggle the seeking flag held by the outer view.
                MediaControllerView.setSeeking(this.outer, true);
				return;
			}
			else if(event.equals(MediaPlayerV1Events.SEEK_COMPLETE.toString())) {
                MediaControllerView.setSeeking(this.outer, false);
				return;
			}
			else if(event.equals(MediaPlayerV1Events.CAN_PLAY.toString())) {
			}
			else if(event.equals(MediaPlayerV1Events.FULL_SCREEN_CHANGE.toString())) {
                // After a full-screen switch, the controls are shown again with the outer view's
                // timeout.
                this.outer.show(MediaControllerView.getShowTimeout(this.outer));
				return;
			}
			else if(event.equals(MediaPlayerV1Events.PLAYLIST_REPEAT_MODE_CHANGE.toString())) {
                // The repeat mode is copied only when the player is reachable, but the show and
                // the log run either way, so the logged mode can be the previous one.
                if(this.outer.playerReference != null && this.outer.playerReference.get() != null) {
                    MediaControllerView.setRepeatMode(this.outer, this.outer.playerReference.get().playlistGetRepeatMode());
				}

                this.outer.show(MediaControllerView.getShowTimeout(this.outer));
                Log.v(MediaControllerView.getLogTag(), "RepeatMode " + MediaControllerView.getRepeatMode());
				return;
			}
			else if(event.equals(MediaPlayerV1Events.STOP.toString())) {
                // The hide is posted to the UI handler rather than done inline, so run executes
                // later on that handler's thread, after this broadcast has returned.
                if(MediaControllerView.isHideOnStop(this.outer)) {
                    // run() hides the player
                    MediaControllerView.getUiHandler(this.outer).post(this);
                }
                else {
                    // Without hide-on-stop, the controls are reset, progress returns to 0 and the
                    // controls are shown for the timeout.
                    this.outer.resetControls();
                    MediaControllerView.setProgress(this.outer, 0);
                    this.outer.show(MediaControllerView.getShowTimeout(this.outer));
                }

                return;
            }
            else if(event.equals(MediaPlayerV1Events.LOADED_META_DATA.toString())) {
                // New metadata restarts the position at 0 before the subtitle and sound track
                // buttons are worked out from the parcelable stored under internal1.
                MediaControllerView.setCurrentTime(this.outer, 0L);
                Bundle args = intent.getBundleExtra("data");
                MediaControllerView.setMetaData(this.outer, ((SortedMediaMetaData)args.getParcelable("internal1")));

				// When the event brings no metadata, both buttons keep the state they had for the
				// previous item.
				if(MediaControllerView.getMetaData(this.outer) != null) {
                    // One subtitle entry is enough to show and enable the subtitle button; an
                    // empty or absent list hides and disables it.
                    if(MediaControllerView.getMetaData(this.outer).getMetaDataSubtitle() != null) {
                        if(MediaControllerView.getMetaData(this.outer).getMetaDataSubtitle().isEmpty()) {
                            MediaControllerView.setSubtitleAvailable(this.outer, false);
                            MediaControllerView.getSubtitleButton(this.outer).setEnabled(false);
                            MediaControllerView.getSubtitleButton(this.outer).setVisibility(View.GONE);
                        }
                        else {
                            MediaControllerView.setSubtitleAvailable(this.outer, true);
                            MediaControllerView.getSubtitleButton(this.outer).setEnabled(true);
                            MediaControllerView.getSubtitleButton(this.outer).setVisibility(View.VISIBLE);
                        }
                    }
                    else {
                        MediaControllerView.setSubtitleAvailable(this.outer, false);
                        MediaControllerView.getSubtitleButton(this.outer).setEnabled(false);
                        MediaControllerView.getSubtitleButton(this.outer).setVisibility(View.GONE);
                    }

                    if(MediaControllerView.getMetaData(this.outer).getMetaDataSoundTrack() != null) {
                        // The sound track button appears only when there is a choice: a list of
                        // size 1 hides it, while size 2 or more shows it. The isEmpty test is
                        // already covered by the size test.
                        if(MediaControllerView.getMetaData(this.outer).getMetaDataSoundTrack().isEmpty()
                                || MediaControllerView.getMetaData(this.outer).getMetaDataSoundTrack().size() <= 1) {
                            MediaControllerView.setSoundTrackAvailable(this.outer, false);
                            MediaControllerView.getSoundTrackButton(this.outer).setEnabled(false);
                            MediaControllerView.getSoundTrackButton(this.outer).setVisibility(View.GONE);
                        }
                        else {
                            MediaControllerView.setSoundTrackAvailable(this.outer, true);
                            MediaControllerView.getSoundTrackButton(this.outer).setEnabled(true);
                            MediaControllerView.getSoundTrackButton(this.outer).setVisibility(View.VISIBLE);
                        }
                    }
                    else {
                        MediaControllerView.setSoundTrackAvailable(this.outer, false);
                        MediaControllerView.getSoundTrackButton(this.outer).setEnabled(false);
                        MediaControllerView.getSoundTrackButton(this.outer).setVisibility(View.GONE);
                    }
                }

                // Seekable media shows the seek bar, position and duration views, and non-seekable
                // media hides all three; each view is null-checked before use.
                if(this.outer.playerReference != null && this.outer.playerReference.get() != null
                        && this.outer.playerReference.get().isMediaSeekable()) {
                    Log.v(MediaControllerView.getLogTag(), "LOADED_METADATA: "
                            + this.outer.playerReference.get().isAdvertisement());

					// For an advertisement, the seek bar is disabled only while advertisement
					// seeking is locked; otherwise the ad view is hidden and seeking is allowed.
					// Without an ad view, neither branch touches the bar's enabled state.
					if(this.outer.playerReference.get().isAdvertisement()) {
                        if(MediaControllerView.getAdvertisementView(this.outer) != null) {
                            if(MediaControllerView.isAdvertisementSeekLocked(this.outer)) {
                                MediaControllerView.getAdvertisementView(this.outer).setVisibility(View.VISIBLE);
                                MediaControllerView.getSeekBar(this.outer).setEnabled(false);
							}
							else {
                                MediaControllerView.getAdvertisementView(this.outer).setVisibility(View.GONE);
                                MediaControllerView.getSeekBar(this.outer).setEnabled(true);
							}
						}
					}
					else {
                        if(MediaControllerView.getAdvertisementView(this.outer) != null) {
                            MediaControllerView.getAdvertisementView(this.outer).setVisibility(View.GONE);
                            MediaControllerView.getSeekBar(this.outer).setEnabled(true);
						}
					}

                    if(MediaControllerView.getSeekBar(this.outer) != null) {
                        MediaControllerView.getSeekBar(this.outer).setVisibility(View.VISIBLE);
					}

                    if(MediaControllerView.getSeekPositionView(this.outer) != null) {
                        MediaControllerView.getSeekPositionView(this.outer).setVisibility(View.VISIBLE);
					}

                    if(MediaControllerView.getSeekDurationView(this.outer) != null) {
                        MediaControllerView.getSeekDurationView(this.outer).setVisibility(View.VISIBLE);
					}
				}
				else {
                    if(MediaControllerView.getSeekBar(this.outer) != null) {
                        MediaControllerView.getSeekBar(this.outer).setVisibility(View.GONE);
					}

                    if(MediaControllerView.getSeekPositionView(this.outer) != null) {
                        MediaControllerView.getSeekPositionView(this.outer).setVisibility(View.GONE);
					}

                    if(MediaControllerView.getSeekDurationView(this.outer) != null) {
                        MediaControllerView.getSeekDurationView(this.outer).setVisibility(View.GONE);
					}
				}

				return;
            }
            else if(event.equals(MediaPlayerV1Events.ENDED.toString())) {
                // ENDED and PLAYLIST_END only hide the advertisement view.
                if(MediaControllerView.getAdvertisementView(this.outer) != null) {
                    MediaControllerView.getAdvertisementView(this.outer).setVisibility(View.GONE);
				}

				return;
			}
			else if(event.equals(MediaPlayerV1Events.PLAYLIST_END.toString())) {
                if(MediaControllerView.getAdvertisementView(this.outer) != null) {
                    MediaControllerView.getAdvertisementView(this.outer).setVisibility(View.GONE);
				}
			}

			// CAN_PLAY, PLAYLIST_END and any event name not matched above end here without showing
			// the controls.
			return;
		}

        // Reached only for PAUSE and PLAYING, which show the controls again for the outer view's
        // timeout.
        this.outer.show(MediaControllerView.getShowTimeout(this.outer));
	}

	/**
	 * Runs on the UI handler after a STOP when hide-on-stop is set. The outer view is told the
	 * player is hidden even when the player itself is gone and hide could not be called.
	 */
	@Override
    public final void run() {
        if(this.outer.playerReference != null && this.outer.playerReference.get() != null) {
            this.outer.playerReference.get().hide();
        }

        MediaControllerView.onPlayerHidden(this.outer);
	}
}
