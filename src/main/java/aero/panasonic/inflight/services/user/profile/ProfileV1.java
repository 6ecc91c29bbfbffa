/*
 * Holds a user's name parts and gender and moves them between memory, a JSONObject wrapped as
 * "user_profile", and the private app file PSCUserProfile.json. saveToDisk writes toJson's text,
 * and restoreFromDisk reads it back through fromJson, which tolerates missing keys.
 */
package aero.panasonic.inflight.services.user.profile;

import aero.panasonic.inflight.services.utils.FileUtil;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileV1 {
	private String firstName;
	private String middleName;
	private String lastName;
	private String prefix;
	private String suffix;
	private String gender;
	
	/**
	 * Expects the inner profile object, not the "user_profile" wrapper that toJson produces.
	 */
	public ProfileV1(JSONObject json){
		fromJson(json);
	}

	/**
	 * All fields stay null until a setter or restoreFromDisk fills them.
	 */
	public ProfileV1(){
	}

	private void fromJson(JSONObject json){
		// optString returns "" for an absent key, so this never throws, and any missing field
		// becomes an empty string rather than null.
		firstName   = json.optString("first_name");
		middleName  = json.optString("middle_name");
		lastName    = json.optString("last_name");
		prefix      = json.optString("prefix");
		suffix      = json.optString("suffix");
		gender      = json.optString("gender");
	}
	
	public JSONObject toJson(){
		JSONObject ret = new JSONObject();
		JSONObject p = new JSONObject();
		
		try {
			// Null fields are dropped, because put with a null value removes the name. A new
			// ProfileV1 saved with no setters called writes {"user_profile":{}}, and restoring
			// that gives "" for all six fields.
			p.put("first_name", firstName);
			p.put("middle_name", middleName);
			p.put("last_name", lastName);
			p.put("prefix", prefix);	
			p.put("suffix", suffix);	
			p.put("gender", gender);	
			ret.put("user_profile", p);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return ret;
	}
	
	public String getFirstName() {
		return firstName;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public String getLastName() {
		return lastName;
	}
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	public String getMiddleName() {
		return middleName;
	}
	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}
	public String getSuffix() {
		return suffix;
	}
	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}
	public String getPrefix() {
		return prefix;
	}
	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}
	public String getGender() {
		return gender;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	

	/**
	 * Saves a User Profile object to disk.
	 * @param context
	 */
	public void saveToDisk(Context context){
		try{
			// MODE_PRIVATE overwrites the previous file contents.
			OutputStream fos = context.openFileOutput("PSCUserProfile.json", Context.MODE_PRIVATE);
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
	 * Loads a User Profile object from disk.
	 * @param context
	 */
	public boolean restoreFromDisk(Context context){
		
		try {
			FileInputStream input = context.openFileInput("PSCUserProfile.json");
			JSONObject json = new JSONObject(FileUtil.inputStreamToString(input));
			// There is no key check: any file holding a "user_profile" object loads and returns
			// true.
			fromJson(json.getJSONObject("user_profile"));
			return true;
		} catch (FileNotFoundException e) {
			Log.w("ProfileV1", "FileNotFoundException: User preferences file was not found on disk. " +
					"This method only works if data was previously saved through a succesfull call to " +
					"PreferencesV1.saveToDisk(Context)");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Reached when the file is missing or does not parse, before fromJson runs, so the fields
		// are left unchanged.
		return false;
	}
}
