package aero.panasonic.inflight.services.common.v2;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.StreamCorruptedException;

import org.json.JSONException;
import org.json.JSONObject;

/********************************************************************************************
 * Object that is used to store bookmark attributes.
 *
 *********************************************************************************************/
public class Bookmark implements Serializable {
	
	/** Serial ID for the version of this object*/
	public static final long serialVersionUID = 1L;
	
	/** Media URI of the item this bookmark is related to*/
	public String		mMediaUri = "";
	
	/** Parent Media URI used to store a bookmark for the sub item of a media*/
	public String		mParentMediaUri = "";
	
	/** Sub Media index if this is a sub item bookmark*/
	public int			mSubMediaItemIndex = 0;
	
	/** Elapsed time of the bookmarked position*/
	public long		mElapsedTime = 0;
	
	/** Time of last update to the bookmark in milliseconds*/
	public long		mLastUpdated = 0;
	
	/** Subtitle language when the bookmark is saved*/
	public String 		mSubtitleCode = "";
	
	/** Subtitle type when the bookmark is saved*/
	public String		mSubtitleType = "";
	
	/** Audio language when the bookmark is saved*/
	public String 		mSoundtrackCode = "";
	
	/** Audio type when the bookmark is saved*/
	public String 		mSoundTrackType = "";
	
	/** Soundtrack type returned by getSoundtrackType and written on serialization*/
	public String 		mSoundtrackType = "";
	
	/** Class version written to and checked in the serialized stream*/
	private static final long	CLASS_VERSION = 1L;
	
	/** Flag used to determine if the bookmark data has fully loaded*/
	public boolean	isAvailable = true;
	
	/**
	 * Default Constructor to instantiate a Bookmark object.
	 */
	public Bookmark() {
		// Stamps the creation time; the JSON constructors take last_updated from the data instead.
		setLastUpdated(System.currentTimeMillis());
	}
	
	/**
	 * Constructs a bookmark from a json string
	 * @param data	JSONObject to create the Bookmark data from
	 */
	public Bookmark(JSONObject data) {
		// The opt getters never throw: a missing key gives "" for strings and 0 for numbers, so a
		// sparse object still yields a bookmark.
		setMediaUri(data.optString("media_uri"));
		setParentMediaUri(data.optString("parent_media_uri"));
		setSubMediaItemIndex(data.optInt("sub_item"));
		setElapsedTime(data.optLong("elapsed_time"));
		setLastUpdated(data.optLong("last_updated"));
		setSubtitleCode(data.optString("subtitle_language"));
		setSubtitleType(data.optString("subtitle_type"));
		setSoundtrackCode(data.optString("soundtrack_language"));
		setSoundtrackType(data.optString("soundtrack_type"));
		isAvailable = true;
	}
	
	/**
	 * Constructs a bookmark from a json string and a provided Uri
	 * @param data	JSONObject to create the Bookmark data from
	 * @param mediaUri	Media Uri to set
	 */
	public Bookmark(JSONObject data, String mediaUri) {
		// The given media URI is used and any "media_uri" in the data is ignored.
		setMediaUri(mediaUri);
		setParentMediaUri(data.optString("parent_media_uri"));
		setSubMediaItemIndex(data.optInt("sub_item"));
		setElapsedTime(data.optLong("elapsed_time"));
		setLastUpdated(data.optLong("last_updated"));
		setSubtitleCode(data.optString("subtitle_language"));
		setSubtitleType(data.optString("subtitle_type"));
		setSoundtrackCode(data.optString("soundtrack_language"));
		setSoundtrackType(data.optString("soundtrack_type"));
		isAvailable = true;
	}
	
	/**
	 * Constructs a default bookmark object and reads in data from serialized file
	 * @param filePath	Filepath to read the info from
	 */
	public Bookmark(String filePath) {
		File file = new File(filePath);
		
		// Stays false unless the file is read completely. On any failure the fields are reset and
		// the bookmark reports itself unavailable.
		isAvailable = false;
		
		//Read in file bookmark
		ObjectInputStream objData = null;
		FileInputStream fileData = null;
		try {
			fileData = new FileInputStream(file);
			objData = new ObjectInputStream(fileData);
			

			Bookmark fromDisk = (Bookmark) objData.readObject();
			// Copies the values read from disk into this object; isAvailable is then forced to
			// true because the read succeeded.
			reset(fromDisk);
			isAvailable = true;
			objData.close();
		}
		catch (StreamCorruptedException e) {
			reset();
			Log.exception(e);
		} catch (FileNotFoundException e) {
			reset();
			Log.exception(e);
		} catch (IOException e) {
			reset();
			Log.exception(e);
		} catch (ClassNotFoundException e) {
			reset();
			Log.exception(e);
		} finally {
			if (fileData != null) {
				try {
					fileData.close();
				} catch (IOException e) {
					Log.exception(e);
				}
			}
		}
	}
	
	/**
	 * Method to reset all bookmark data
	 * 
	 */
	public void reset() {
		mElapsedTime = 0;
		mMediaUri = "";
		mParentMediaUri = "";
		mSubMediaItemIndex = 0;
		mLastUpdated = 0;
		mSubtitleCode = "";
		mSoundtrackCode = "";
		mSoundTrackType = "";
		mSoundtrackType = "";
		mSubtitleType = "";
	}
	
	/**
	 * Method to set bookmark data
	 * @param bookmark Bookmark to copy data from
	 */
	public void reset(Bookmark bookmark) {
		mElapsedTime = bookmark.mElapsedTime;
		mMediaUri = bookmark.mMediaUri;
		mParentMediaUri = bookmark.mParentMediaUri;
		mSubMediaItemIndex = bookmark.mSubMediaItemIndex;
		isAvailable = bookmark.isAvailable;
		mLastUpdated = bookmark.mLastUpdated;
		mSubtitleCode = bookmark.mSubtitleCode;
		mSoundtrackCode = bookmark.mSoundtrackCode;
		mSoundTrackType = bookmark.mSoundTrackType;
		mSoundtrackType = bookmark.mSoundtrackType;
		mSubtitleType = bookmark.mSubtitleType;
	}
	
	/** 
	 * Getter for the uri of the item the bookmark is tied to
	 */
	public String getMediaUri() {
		return mMediaUri;
	}
	
	/** 
	 * Getter for the parent uri of the item the bookmark is tied to
	 */
	public String getParentMediaUri() {
		return mParentMediaUri;
	}
	
	/**
	 * Setter to set the mediaUri
	 * @param uri	Item Uri to set
	 */
	public void setMediaUri(String uri) {
		mMediaUri = uri;
	}
	
	/**
	 * Setter to set the parentMediaUri
	 * @param uri	Parent Item Uri to set
	 */
	public void setParentMediaUri(String uri) {
		mParentMediaUri = uri;
	}
	
	/**
	 * Getter to return if the bookmark is available
	 */
	public boolean isAvailable() {
		return isAvailable;
	}
	
	/**
	 *  Gets the time from the beginning of the selected file that has been played
	 */
    public long getElapsedTime() {
    	return mElapsedTime;
    }
    
    /**
     *  Sets the time from the beginning of the selected file that has been played
     */
    public void setElapsedTime(long elapsedTime) {
    	mElapsedTime = elapsedTime;
    }
    
    /**
     * Returns the time the last bookmark was invoked in milliseconds
     *
     * @return	The time in milliseconds of the last bookmark call
     */
    public long getLastUpdated() {
    	return mLastUpdated;
    }
    
    /**
     * Sets the time the last bookmark was invoked in milliseconds
     * @param lastUpdated	The time in milliseconds for the last update
     */
    public void setLastUpdated(long lastUpdated) {
    	mLastUpdated = lastUpdated;
    }
    
    /**
     * Getter to get the Sub media item index
     */
    public int getSubMediaItemIndex() {
    	return mSubMediaItemIndex;
    }
    
    /**
     * Sets the index of sub media item
     * @param index		The index of the submedia item
     */
    public void setSubMediaItemIndex(int index) {
    	mSubMediaItemIndex = index;
    }
    
    /**
     * Gets the subtitle code for the bookmark
     *
     * @return	Subtitle Code of the bookmark. Empty if none
     */
    public String getSubtitleCode() {
    	return mSubtitleCode;
    }
    
    /**
     * Sets the subtitle code, null = ""
     * @param subtitleCode Subtitle Code to set
     */
    public void setSubtitleCode(String subtitleCode){
    	// Null is stored as "", so hashCode and equals can call methods on this code without a
    	// null check.
    	mSubtitleCode = (subtitleCode != null) ? subtitleCode : "";
    }
    
    /**
     * Gets the subtitle type for the bookmark
     *
     * @return	Subtitle Type of the bookmark. Empty if none
     */
    public String getSubtitleType() {
    	return mSubtitleType;
    }
    
    /**
     * Sets the subtitle type, null = ""
     * @param subtitleType Subtitle Type to set
     */
    public void setSubtitleType(String subtitleType){
    	// Null is stored as "".
    	mSubtitleType = (subtitleType != null) ? subtitleType : "";
    }
    
    /**
     * Gets the soundtrack code for the bookmark 
     */
    public String getSoundtrackCode() {
    	return mSoundtrackCode;
    }
    
    /**
     * Sets the soundtrack code.  null = ""
     * @param soundtrackCode Soundtrack Code to set
     */
    public void setSoundtrackCode(String soundtrackCode){
    	// Null is stored as "", so hashCode and equals can call methods on this code without a
    	// null check.
    	mSoundtrackCode = (soundtrackCode != null) ? soundtrackCode : "";
    }
	
    /**
     * Gets the soundtrack type for the bookmark 
     */
    public String getSoundtrackType() {
    	return mSoundtrackType;
    }
    
    /**
     * Sets the soundtrack type.  null = ""
     * @param soundtrackType Soundtrack Type to set
     */
    public void setSoundtrackType(String soundtrackType){
    	// Null is stored as "".
    	mSoundtrackType = (soundtrackType != null) ? soundtrackType : "";
    }
	/**
	 * Method to serialize bookmark data 
	 */
	private void writeObject(java.io.ObjectOutputStream out) throws IOException {
		// Header of class name and CLASS_VERSION, checked first by readObject. The field order
		// below must match the read order there.
		out.writeUTF(Bookmark.class.getSimpleName());
		out.writeLong(CLASS_VERSION);
		
		out.writeUTF(mMediaUri);
		out.writeUTF(mParentMediaUri);
		out.writeInt(mSubMediaItemIndex);
		out.writeLong(mElapsedTime);
		out.writeLong(mLastUpdated);
		out.writeUTF(mSubtitleCode);
		out.writeUTF(mSubtitleType);
		out.writeUTF(mSoundtrackCode);
		out.writeUTF(mSoundtrackType);
	}
	
	/**
	 * Method to read in bookmark data from a file
	 */
	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
		// A stream from another class or version is rejected before any field is read.
		if (!Bookmark.class.getSimpleName().equals(in.readUTF()) || CLASS_VERSION != in.readLong()) {
			throw new ClassNotFoundException();
		}
		
		// Each field is read only while bytes remain, so a stream that ends early leaves the
		// remaining fields unread instead of failing.
		if(in.available() > 0)
		{
			mMediaUri = in.readUTF();
		}
		
		if(in.available() > 0)
		{
			mParentMediaUri = in.readUTF();
		}
		
		if(in.available() > 0)
		{
			mSubMediaItemIndex = in.readInt();
		}
		
		if(in.available() > 0)
		{
			mElapsedTime = in.readLong();
		}
		
		if(in.available() > 0)
		{
			mLastUpdated = in.readLong();
		}
		
		if(in.available() > 0)
		{
			mSubtitleCode = in.readUTF();
		}
		
		if(in.available() > 0)
		{
			mSubtitleType = in.readUTF();
		}
		
		if(in.available() > 0)
		{
			mSoundtrackCode = in.readUTF();
		}
		
		if(in.available() > 0)
		{
			mSoundtrackType = in.readUTF();
		}

	}
	
	/**
	 * Method to save the Bookmark data to a serialized file at the specified location
	 * @param filePath	path to save the bookmark data file to
	 */
	public void saveBookmark(String filePath) {
		 // Overwrites any existing file. Errors are only logged, so the caller cannot tell whether
		 // the save succeeded.
		 File f = new File(filePath);
		 FileOutputStream fos = null;
		 
		 try {
			fos = new FileOutputStream(f);
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			oos.writeObject(this);
			oos.close();
		} catch (FileNotFoundException e) {
			Log.exception(e);
		} catch (IOException e) {
			Log.exception(e);
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					Log.exception(e);
				}
			}
		}
	}
	
	/**
	 * Override method used to return a string representation of this object
	 * 
	 * @return	String representation of the object
	 */
	@Override
	public String toString(){
		return "Bookmark {uri = " + mMediaUri + ", parentMediaUri = " + mParentMediaUri + ", subMediaItemIndex = " + mSubMediaItemIndex + 
		", elapsedTime = " + mElapsedTime + ", lastUpdated = " + mLastUpdated
		+ ", subtitle_language = " + mSubtitleCode + ", subtitle_type = " + mSubtitleType + ", soundtrack_language = " + mSoundtrackCode
		+ ", soundtrack_type = " + mSoundtrackType + "}";
	}

	/**
	 * Method to covert class elements to a Json object
	 * 
	 * @return  JSONObject holding this classes elements
	 */
	public JSONObject toJson(){
		// put only throws JSONException for non-finite numbers or null keys; none occur here, so
		// the catch is only a formality.
		JSONObject json = new JSONObject();
		try{
			json.put("media_uri", getMediaUri());
			json.put("parent_media_uri", getParentMediaUri());
			json.put("sub_item", getSubMediaItemIndex());
			json.put("elapsed_time", getElapsedTime());
			json.put("last_updated", getLastUpdated());
			json.put("subtitle_language", getSubtitleCode());
			json.put("subtitle_type", getSubtitleType());
			json.put("soundtrack_language", getSoundtrackCode());
			json.put("soundtrack_type", getSoundtrackType());
		}
		catch(JSONException jex){
			Log.exception(jex);
		}
		return json;
	}
	
	/**
	 * Method to covert class elements to a Json string format
	 * 
	 * @return  String representing the json object of this classes elements
	 */
	public String toJsonString(){
		return toJson().toString();
	}
	
	/**
	 * Override method used to return a hashcode for this object
	 * 
	 */
	@Override
	public int hashCode() {
       // Uses the same four fields that equals compares. The cast keeps only the low 32 bits of
       // the elapsed time, e.g. 4294967296 and 0 contribute the same value.
       int result = 0;
       result = result * 37 + Utils.ignoreCaseHashCode(mMediaUri);
       result = result * 37 + (int) mElapsedTime;
       result = result * 37 + Utils.ignoreCaseHashCode(mSubtitleCode);
       result = result * 37 + Utils.ignoreCaseHashCode(mSoundtrackCode);
       return result;
    }
	
	/**
	 * Override method used determine if two objects are the same. 
	 * 
	 * @param	obj     Object to check if it is the same or not
	 * @return	boolean Flag for whether 2 objects are equal or not
	 */
    @Override
    public boolean equals(Object obj) {
        // Two bookmarks are equal when the URI, subtitle code and soundtrack code match ignoring
        // case and the elapsed times are identical; last-updated time, parent URI and types are
        // not compared.
        boolean result = false;
        if (obj instanceof Bookmark) {
            if (obj == this) {
                result = true;
            }else {
            	Bookmark compare = (Bookmark) obj;
                result = (mMediaUri.equalsIgnoreCase(compare.mMediaUri) && 
                		mElapsedTime == compare.mElapsedTime &&
                		mSubtitleCode.equalsIgnoreCase(compare.mSubtitleCode) &&
                		mSoundtrackCode.equalsIgnoreCase(compare.mSoundtrackCode));
            }
        }
        return result;
    }

}
