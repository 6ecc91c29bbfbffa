/*
 * Turns the JSON reply to an EPG channels request into Channel objects for a ChannelListener. The
 * reply string comes from the bundle's "data_response" entry. parsingJson either passes an error
 * code to handleError or hands the data object to parseChannels. parseChannels builds one Channel
 * per array element, using static helpers for the overhead audio stream, soundtracks and images,
 * and post delivers the accumulated list through the base class. Each helper catches its own parse
 * errors and returns what it has, so a bad value inside those structures does not drop the
 * channel.
 */
package aero.panasonic.inflight.services.extv;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ChannelRequest extends RequestBase {
	private final static String TAG = "getLanguage";
	private ProgramGuideV1.ChannelListener listener;
	/**
	 * Appended to by parseChannels and passed as-is to the listener; nothing clears it between
	 * parses.
	 */
	private List<Channel> channels;

	public ChannelRequest(EPGController controller, ProgramGuideV1.ChannelListener listener) {
		super(controller, RequestType.REQUEST_EPG_GET_CHANNELS, listener);
		this.listener = listener;
		channels = new ArrayList<>();
	}

	@Override
	public void onEPGDataReceived(Bundle data) {
		// Without a non-null "data_response" string the listener is not called at all.
		if (data.containsKey("data_response")) {
			String response = data.getString("data_response");
			if (response != null) {
				parsingJson(response);
			}
		}
	}

	@Override
	public void parsingJson(String response) {
		try {
			JSONObject root = new JSONObject(response);
			if (root.has("error")) {
				JSONObject error = root.getJSONObject("error");
				if (error != null && error.has("code")) {
					handleError(error.getInt("code"));
				}
			} else if (root.has("data")) {
				JSONObject data = root.getJSONObject("data");
				parseChannels(data);
			}
			// This also posts after an error, so the listener then gets the list as it stands,
			// possibly empty. If the response is not valid JSON, an unknown error is posted.
			post();
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e(TAG, "parsing json error, which is not with a legal json object format");
			Log.e(TAG, "json string: " + response);
			post(ProgramGuideV1.Error.UNKNOWN_ERROR);
		}

	}
	
	private void parseChannels(JSONObject data) {
		if (data != null && data.has(KEY_CHANNELS)) {
			try {
				JSONArray channels = data.getJSONArray(KEY_CHANNELS);
				// An empty or missing array leaves the list unchanged, so the listener gets it
				// empty on a first request.
				if (channels != null && channels.length() > 0) {
					for (int i = 0; i < channels.length(); i++) {
						// getJSONObject throws when an element is not an object, which ends the
						// loop for this and all later channels; channels already appended stay in
						// the list.
						JSONObject channelObj = channels.getJSONObject(i);
						if (channelObj != null) {
							// Every field is optional, and an absent key leaves that field at the
							// Channel's default.
							Channel channel = new Channel();	
							if (channelObj.has(KEY_LANG)) {
								channel.setLanguage(channelObj.getString(KEY_LANG));
							}
							if (channelObj.has(KEY_URI)) {
								channel.setMediaUri(channelObj.getString(KEY_URI));
							}
							if (channelObj.has(KEY_STATUS)) {
								// The status string must match a Status constant name exactly, and
								// is stored as a one-element set; an unknown name leaves it unset.
								try {
									channel.setStatus(EnumSet.of(Status.valueOf(channelObj.getString(KEY_STATUS))));
								} catch (IllegalArgumentException e) {
									Log.e(TAG, "unknown channel status: " + e.getMessage());
								}
							}
							if (channelObj.has(KEY_DESCRIPTION)) {
								channel.setDescription(channelObj.getString(KEY_DESCRIPTION));
							}
							if (channelObj.has(KEY_CALL_SIGN)) {
								channel.setCallSign(channelObj.getString(KEY_CALL_SIGN));
							}
							if (channelObj.has(KEY_TITLE)) {
								channel.setTitle(channelObj.getString(KEY_TITLE));
							}
							if (channelObj.has(KEY_OVERHEAD_AUDIO_STREAM)) {
								channel.setChannelOverheadAudioStream(parseAudioStream(channelObj.getJSONObject(KEY_OVERHEAD_AUDIO_STREAM)));
							}
							if (channelObj.has(KEY_SOUNDTRACKS)) {
								channel.setSoundtrack(parseSoundtracks(channelObj.getJSONArray(KEY_SOUNDTRACKS)));
							}
							if (channelObj.has(KEY_IMAGES)) {
								channel.setImages(parseImages(channelObj.getJSONArray(KEY_IMAGES)));
							}
							// The channel is added only after all its fields are read, so one that
							// throws part way through is never added half-filled.
							this.channels.add(channel);
						}						
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Log.e(TAG, "parsing json error, which is not with a legal json object format");
				Log.e(TAG, "json string: " + data.toString());
			}
		}
	}

	@Override
	public void post() {
		post(new Runnable() {

			@Override
			public void run() {
				listener.onChannelsReceived(channels);
			}
		});
	}

	@Override
	public void post(Runnable runnable) {
		super.post(runnable);
	}

	@Override
	public void onStop() {
		listener = null;
	}
	
	/**
	 * Missing keys give type DEFAULT, a 0 by 0 size and an empty URL. Any exception, including a
	 * type name that is not an Images.Type constant, ends the loop and returns the images gathered
	 * so far. A null array gives an empty list.
	 */
	private static List<Images> parseImages(JSONArray array) {
		List<Images> images = new ArrayList<>();
		if (array != null) {
			try {
				for (int i = 0; i < array.length(); i++) {
					String url = "";
					Images.Type type = Images.Type.DEFAULT;
					int width = 0;
					int height = 0;
					JSONObject obj = array.getJSONObject(i);
					if (obj != null) {
						if (obj.has(KEY_TYPE)) {
							type = Images.Type.valueOf(obj.getString(KEY_TYPE));
						}
						if (obj.has(KEY_WIDTH)) {
							width = obj.getInt(KEY_WIDTH);
						}
						if (obj.has(KEY_HEIGHT)) {
							height = obj.getInt(KEY_HEIGHT);
						}
						if (obj.has(KEY_URL)) {
							url = obj.getString(KEY_URL);
						}
						images.add(new Images(type, width, height, url));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.e(TAG, "parsing json error, which is not with a legal json object format");
				Log.e(TAG, "json string: " + array.toString());
			}
		}
		return images;
	}

	
	/**
	 * Builds an AudioStream from the strings under KEY_ADDRESS and KEY_PORT, using empty strings
	 * for missing keys. It never returns null, because a null object or a JSON error yields an
	 * AudioStream of two empty strings.
	 */
	private static AudioStream parseAudioStream(JSONObject obj) {
		AudioStream audioStream = null;
		if (obj != null) {
			try {
				String start = "";
				String end = "";
				if (obj.has(KEY_ADDRESS)) {
					start = obj.getString(KEY_ADDRESS);
				}
				if (obj.has(KEY_PORT)) {
					end = obj.getString(KEY_PORT);
				}
				audioStream = new AudioStream(start, end);
			} catch (JSONException e) {
				e.printStackTrace();
				Log.e(TAG, "parsing json error, which is not with a legal json object format");
				Log.e(TAG, "json string: " + obj.toString());
			}
		}
		if (audioStream == null) {
			audioStream = new AudioStream("", "");
		}
		return audioStream;
	}

	/**
	 * Builds one Soundtrack per object. Its first argument is the string under KEY_PID if present,
	 * else the one under KEY_LANGUAGE_ISO, else empty, and its second is always empty. Any
	 * exception ends the loop, keeping the soundtracks already built.
	 */
	private static List<Soundtrack> parseSoundtracks(JSONArray array) {
		List<Soundtrack> soundtracks = new ArrayList<>();
		if (array != null) {
			try {
				for (int i = 0; i < array.length(); i++) {
					String text = "";
					JSONObject obj = array.getJSONObject(i);
					if (obj != null) {
						if (obj.has(KEY_LANGUAGE_ISO)) {
							text = obj.getString(KEY_LANGUAGE_ISO);
						}
						// a present description takes the place of the language
						if (obj.has(KEY_PID)) {
							text = obj.getString(KEY_PID);
						}
						soundtracks.add(new Soundtrack(text, ""));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.e(TAG, "parsing json error, which is not with a legal json object format");
				Log.e(TAG, "json string: " + array.toString());
			}
		}
		return soundtracks;
	}
}
