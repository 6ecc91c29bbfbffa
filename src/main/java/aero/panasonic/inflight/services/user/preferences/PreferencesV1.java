/*
 * Holds four user preference strings and moves them between memory, a JSONObject and the private
 * app file PSCUserPreferences.json. toJson wraps the values in a "user_preferences" object,
 * saveToDisk writes that text to the file, and restoreFromDisk reads it back, unwraps it and
 * copies the values in through fromJson only when all four keys are present.
 */
package aero.panasonic.inflight.services.user.preferences;

import aero.panasonic.inflight.services.utils.FileUtil;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class PreferencesV1 {
	
	/**
	 * Every field starts as an empty string, so a failed or skipped load leaves the getters
	 * returning "".
	 */
	private String parentalControlRating 	= "";
	private String language 				= "";
	private String subtitleLanguage 		= "";
	private String soundtrackLanguage 		= "";

	/**
	 * Expects the inner object holding the four keys directly, not the {"user_preferences": {...}}
	 * wrapper that toJson builds.
	 */
	public PreferencesV1(JSONObject json){
		fromJson(json);
	}

	/**
	 * The boolean from restoreFromDisk is not kept: a missing or incomplete file simply leaves the
	 * empty defaults.
	 */
	public PreferencesV1(Context context){
		restoreFromDisk(context);
	}

	private void fromJson(JSONObject json) {
		try {
			// Keys are read in this order and getString throws on a missing key. If the subtitle
			// key is absent, for example, rating and language take new values while the subtitle
			// and soundtrack fields keep their old ones, and the exception is only printed.
			parentalControlRating 		= json.getString("preferred_parental_control_rating");
			language 					= json.getString("preferred_language");
			subtitleLanguage 			= json.getString("preferred_subtitle_language");
			soundtrackLanguage 			= json.getString("preferred_soundtrack_language");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void setParentalControlRating(String string) {
		parentalControlRating = string;
	}
	public void setLanguage(String string) {
		language = string;
	}
	public void setSubtitleLanguage(String string) {
		subtitleLanguage = string;
	}
	public void setSoundtrackLanguage(String string) {
		soundtrackLanguage = string;
	}

	public String getParentalControlRating() {
		return parentalControlRating;
	}

	public String getLanguage() {
		return language;
	}

	public String getSubtitleLanguage() {
		return subtitleLanguage;
	}

	public String getSoundtrackLanguage() {
		return soundtrackLanguage;
	}

	/**
	 * Saves a User Preferences object to disk.
	 * @param context
	 */
	public void saveToDisk(Context context){
		try{
			// MODE_PRIVATE replaces any earlier contents of the file rather than appending to
			// them.
			OutputStream fos = context.openFileOutput("PSCUserPreferences.json", Context.MODE_PRIVATE);
			fos.write(toJson().toString().getBytes());
			fos.close();
		}
		catch(FileNotFoundException e){
			e.printStackTrace();
		}
		catch(IOException e){
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * Loads a User Preferences object from disk.
	 * @param context
	 */
	public boolean restoreFromDisk(Context context){
		
		try {
			FileInputStream input = context.openFileInput("PSCUserPreferences.json");
			JSONObject json = new JSONObject(FileUtil.inputStreamToString(input));
			JSONObject prefs = json.getJSONObject("user_preferences");
			// Checking first means an incomplete object changes no field at all, instead of
			// updating only the fields before the first missing key.
			if (!hasAllKeys(prefs)) {
				return false;
			}
			fromJson(prefs);
			return true;
		} catch (FileNotFoundException e) {
			Log.w("PreferencesV1", "FileNotFoundException: User preferences file was not found on disk. " +
					"This method only works if data was previously saved through a succesfull call to " +
					"PreferencesV1.saveToDisk(Context)");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Reached after either caught exception, and the fields stay as they were.
		return false;
	}

	private static boolean hasAllKeys(JSONObject json) {
		return json.has("preferred_parental_control_rating")
				&& json.has("preferred_language")
				&& json.has("preferred_subtitle_language")
				&& json.has("preferred_soundtrack_language");
	}
	

	public JSONObject toJson(){
		JSONObject ret 	= new JSONObject();
		JSONObject prefs = new JSONObject();

		try {
			// JSONObject.put with a null value removes the name, so a field set to null is left
			// out here. A later restoreFromDisk then fails hasAllKeys and returns false.
			prefs.put("preferred_parental_control_rating", parentalControlRating);
			prefs.put("preferred_language", language);
			prefs.put("preferred_subtitle_language", subtitleLanguage);
			prefs.put("preferred_soundtrack_language", soundtrackLanguage);	
			ret.put("user_preferences", prefs);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		
		return ret;
	}
}
