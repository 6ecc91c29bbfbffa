package aero.panasonic.inflight.services.common.v2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Wrapper class to hold soundtrack data parsed from a Soundtrack JSON Object.
 */
public class Soundtrack {

	/** Soundtrack Language Code*/
	private final Integer languageCode;
	
	/** Soundtrack Language ISO Code*/
	private final String languageISO;
	
	/** Hash map containing supported translations of the soundtrack name*/
	private final HashMap<String, String> languageName;
	
	/** String that gives the type*/
	private final String type;
	
	/**
	 * Constructor to parse in an Soundtrack and creates a Soundtrack object
	 * 
	 * @param data					JSONObject data to parse to get Soundtrack information
	 */
	public Soundtrack(JSONObject data) {
		// optInt returns 0 when the key is missing or not numeric, so languageCode is never null
		// despite its Integer type. optString likewise returns "".
		languageCode = data.optInt("language_code");
		languageISO = data.optString("language_iso");
		// A missing or non-object "language_name" gives an empty map, never null.
		languageName = parseLanguageNames(data.optJSONObject("language_name"));
		type = data.optString("type");
	}
	
	/**
	 * Helper function to parse in the supported language name translations from the soundtrack data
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
	 * Getter to return the Soundtrack language code
	 * 
	 * @return				Language code of the soundtrack
	 */
	public Integer getLanguageCode() {
		return languageCode;
	}
	
	/**
	 * Getter to return the Soundtrack as an ISO short form
	 * 
	 * @return				ISO language short form string for the soundtrack
	 */
	public String getLanguageISO() {
		return languageISO;
	}
	
	/**
	 * Getter to return the Soundtrack language name
	 * 
	 * @return				Map of language name code to language name for the soundtrack
	 */
	public Map<String,String> getLanguageName() {
		// Returns the internal map itself; changes made by the caller alter this soundtrack.
		return languageName;
	}
	
	/**
	 * Getter to return the Soundtrack type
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
				"language_name=" + languageName +
				"Type=" + type;
	}
}
