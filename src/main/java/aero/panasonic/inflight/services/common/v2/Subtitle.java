package aero.panasonic.inflight.services.common.v2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Wrapper class to hold subtitle data parsed from a subtitle JSON Object.
 */
public class Subtitle {   
	
	/** Integer that represents the language*/
	private Integer languageCode;
	
	/** Subtitle Language ISO Code*/
	private String languageISO;
	
	/** Boolean that represents if the subtitle is selectable or not*/
	private Boolean selectable;
	
	/** Hash map containing supported translations of the subtitle name*/
	private HashMap<String, String> languageName;
	
	/** String that gives the type*/
	private String type;
	
	/**
	 * Constructor to instantiate an subtitle object
	 * 
	 * @param data	JSONObject data to parse to get Subtitle information
	 */
	public Subtitle(JSONObject data) {
		// Missing keys give 0, "" and false, so none of these fields is ever null.
		languageCode = data.optInt("language_code");
		languageISO = data.optString("language_iso");
		selectable = data.optBoolean("selectable");
		// A missing or non-object "language_name" gives an empty map, never null.
		languageName = parseLanguageNames(data.optJSONObject("language_name"));
		type = data.optString("type");
	}
	
	/**
	 * Helper function to parse in the supported language name translations from the subtitle data
	 * 
	 * @param languageNames		JSONObject data of the language names
	 */
	private static HashMap<String, String> parseLanguageNames(JSONObject languageNames) {
		HashMap<String, String> langMap = new HashMap<String, String>();
		if(languageNames == null){
			return langMap;
		}
		String language;
		Iterator<String> langiterator = languageNames.keys();
		while (langiterator.hasNext()) {
	        language = langiterator.next();

	        // optString converts non-string values to their string form, so numeric names are kept
	        // as text.
	        if(language != null && languageNames.optString(language) != null){
	        	langMap.put(language, languageNames.optString(language));
	        }
		}
		
		return langMap;
	}	

	/**
	 * Getter to return the Language Code
	 * 
	 * @return    Language code
	 */
	public Integer getLanguageCode() {
		return languageCode;
	}
	
	/**
	 * Getter to return the selectable status
	 * 
	 * @return    Selectable flag
	 */
	public Boolean getSelectable() {
		// optBoolean gives false for a missing or unparseable value, so a subtitle without the key
		// is not selectable.
		return selectable;
	}
	
	/**
	 * Getter to return the Subtitle as an ISO short form
	 * 
	 * @return				ISO language short form string for the subtitle
	 */
	public String getLanguageISO() {
		return languageISO;
	}
	
	/**
	 * Getter to return the Subtitle language name
	 * 
	 * @return				Map of language name code to language name for the subtitle
	 */
	public Map<String,String> getLanguageName() {
		// Returns the internal map itself; changes made by the caller alter this subtitle.
		return languageName;
	}
	
	/**
	 * Getter to return the Subtitle type
	 * 
	 * @return				String of the type. 
	 */
	public String getType() {
		return type;
	}
	
	
	@Override
	public String toString(){
		return "language_code=" + languageCode + ";" +
				"language_iso=" + languageISO + ";" +
				"language_name=" + languageName + ";" +
				"selectable=" + selectable +
				"type=" + type;
	}
	
}
