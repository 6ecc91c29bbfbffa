package aero.panasonic.inflight.services.media;

import aero.panasonic.inflight.services.common.v2.Soundtrack;
import aero.panasonic.inflight.services.common.v2.Subtitle;
import aero.panasonic.inflight.services.image.v2.ImageInfo;
import aero.panasonic.inflight.services.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class to represent a Media Item.
 */
public class MediaItemBase {

    /**
     * Log tag, also passed to jsonToMap by the nested SubTitle and SoundTrack classes.
     */
    private static final String TAG = MediaItemBase.class.getSimpleName();

    /**
     * String fields default to "" and numbers to -1, so an unset value reads as empty or -1, never
     * as null.
     */
    private String mMediaUri = "";
    private String mParentMediaUri = "";
    private String mContentType = "";
    private String title = "";
    private int year = -1;
    private String mGenre = "";
    private String shortTitle = "";
    private String shortDescription = "";
    private String description = "";
    private String criticScore = "";
    private String mDirector = "";
    private String mCast = "";
    private String review = "";
    private String countryOrigin = "";
    private String peopleScore = "";
    private String trailerMediaUri = "";
    private String artist = "";
    private String copyright = "";
    private String ratingDescription = "";
    private String mRating = "";
    private String duration = "";
    private String aspectRatio="";
    private String mMediaType = "";
    private String mCategoryId = "";
    /**
     * -1 means the count was never set, as distinct from 0 children.
     */
    private int childMediaCount = -1;
    /**
     * The getters return these collections directly, not copies, so changes made by a caller are
     * visible to this item.
     */
    private HashMap<String, String> attributes = new HashMap<String, String>();
    private List<ImageInfo> posterImages = new ArrayList<ImageInfo>();
    private List<ImageInfo> synopsisImages = new ArrayList<ImageInfo>();
    private List<Soundtrack> soundtracks = new ArrayList<Soundtrack>();
    private List<Subtitle> subtitles = new ArrayList<Subtitle>();
    private HashMap<String, String> price = new HashMap<String, String>();
    private List<String> bundles = new ArrayList<String>();

    /**
     * Constructor: MediaItemBase Default constructor
     */
    public MediaItemBase() {}

    /**
     * Sets only the media uri and category id; every other field keeps its default.
     */
    public MediaItemBase(String mid, String categoryId) {
        mMediaUri = mid;
        mCategoryId = categoryId;
    }

    /**
     * Returns Media Uri
     * @return Media Unique ID String value
     * */
    public String getMediaUri() {
        return mMediaUri;
    }

    /**
     * Returns Parent Media Uri
     * @return Media Unique ID String value
     * */
    public String getParentMediaUri() {
        return mParentMediaUri;
    }

    /**
     * Returns Content Type
     * @return Content Type
     * */
    public String getContentType() {
        return mContentType;
    }

    /**
     * Returns title
     * @return title
     * */
    public String getTitle() {
        return title;
    }

    /**
     * Returns year
     * @return year
     * */
    public Integer getYear() {
        // Boxes the int field, so an unset year comes back as -1, never null.
        return year;
    }

    /**
     * Returns Genre
     * @return Genre
     * */
    public String getGenre() {
        return mGenre;
    }


    /**
     * Returns short title
     * @return Title
     * */
    public String getShortTitle() {
        return shortTitle;
    }

    /**
     * Returns Short description
     * @return Short description
     * */
    public String getShortDescription() {
        return shortDescription;
    }

    /**
     * Returns Description
     * @return Description;
     * */
    public String getDescription() {
        return description;
    }

    /**
     * Returns Critic Score
     * @return CriticScore
     * */
    public String getCriticScore() {
        return criticScore;
    }

    /**
     * Returns Director
     * @return Director
     * */
    public String getDirector() {
        return mDirector;
    }

    /**
     * Returns Cast
     * @return Cast
     * */
    public String getCast(){
        return mCast;
    }

    /**
     * Returns Review
     * @return Review
     * */
    public String getReview(){
        return review;
    }

    /**
     * Returns Country Origin
     * @return Country Origin
     * */
    public String getCountryOrigin(){
        return countryOrigin;
    }

    /**
     * Returns People Score
     * @return People Score
     * */
    public String getPeopleScore(){
        return peopleScore;
    }

    /**
     * Returns Trailer Uri
     * @return Trailer Uri
     * */
    public String getTrailerMediaUri(){
        return trailerMediaUri;
    }

    /**
     * Returns Artist
     * @return Artist
     * */
    public String getArtist() {
        return artist;
    }

    /**
     * Returns Media Copyright
     * @return Media Copyright
     * */
    public String getCopyright() {
        return copyright;
    }

    /**
     * Returns Media Attributes
     * @return Media Attributes
     * */
    public Map<String, String> getAttributes() {
        return attributes;
    }

    /**
     * Returns Media Rating
     * @return Media Rating
     * */
    public String getRating() {
        return mRating;
    }

    /**
     * Returns Rating Description
     * @return Rating Description
     * */
    public String getRatingDescription() {
        return ratingDescription;
    }

    /**
     * Returns duration of Media
     * @return duration of Media
     * */
    public String getDuration() {
        return duration;
    }

    /**
     * Returns child media count of Media
     * @return child media count of Media
     * */
    public int getChildMediaCount() {
        return childMediaCount;
    }

    /**
     * Media Type of the Media
     * @return Media Type of the Media
     * */
    public String getMediaType(){
        return mMediaType;
    }

    /**
     * Returns imageInfo poster type
     * @return List<imageInfo>
     * */
    public List<ImageInfo> getPosterImages(){
        return posterImages;
    }

    /**
     * Returns imageInfo synopsis type
     * @return List<imageInfo>
     * */
    public List<ImageInfo> getSynopsisImages(){
        return synopsisImages;
    }

    /**
     * Returns List<Soundtrack>
     * Soundtrack
     */
    public List<Soundtrack> getSoundtracks(){
        return soundtracks;
    }

    /**
     * Returns List<Subtitle>
     * Subtitle
     */
    public List<Subtitle> getSubtitles(){
        return subtitles;
    }


    /**
     * Returns mCategoryId of Media
     * mCategoryId of Media
     * */
    public String getCategoryId() {
        return mCategoryId;
    }

    /**
     * Sets the category id of the Media
     * @param categoryId the category id
     * */
    public void setCategoryId(String categoryId) {
        mCategoryId = categoryId;
    }

    /**
     * Returns Price
     * @return Price as a Map
     * */
    public Map<String, String> getPrice() {
        return price;
    }

    /**
     * Returns bundles
     * @return bundles as a List<String>
     * */
    public List<String> getBundles() {
        return bundles;
    }

    /**
     * Returns the aspectRatio of this media item if exists, empty string otherwise
     * @return aspectRatio
     */
    public String getAspectRatio() {
        return aspectRatio;
    }

    /**
     * Convert a JSONObject to a HashMap<String, String>
     * @param languageName JSONObject to convert
     * @param errorTag log tag for parse errors
     * @return HashMap<String,String>
     */
    public static HashMap<String,String> jsonToMap(JSONObject languageName, String errorTag){
        // Always returns a new map. A null or empty object gives an empty map, never null.
        HashMap<String, String> map = new HashMap<String, String>();
        if (languageName == null) {
            return map;
        }
        JSONArray jsonKeys = languageName.names();
        if (jsonKeys != null){
            // names() lists exactly the object's keys, so its length matches
            // languageName.length().
            for (int iLanguageIndex = 0; iLanguageIndex < languageName.length(); iLanguageIndex++) {
                String key = null;
                try {
                    key = jsonKeys.getString(iLanguageIndex);
                    if (key != null) {
                        try {
                            // Values are stored as strings keyed by the original JSON key.
                            map.put(key, languageName.getString(key));
                        } catch (JSONException e) {
                            // If the value cannot be read as a string, it is read again as a
                            // nested object and stored as its JSON text. A key that fails both
                            // ways is logged and skipped.
                            try {
                                map.put(key, languageName.getJSONObject(key).toString());
                            } catch (JSONException e1) {
                                Log.d(errorTag, "wrong formate in JSONObject " + e1.getMessage());
                            }
                            Log.d(errorTag, "wrong formate in JSON JSONObject " + e.getMessage());
                        }
                    }
                } catch (JSONException e) {
                    // A key that cannot be read is logged and skipped; the remaining keys are
                    // still copied.
                    Log.d(errorTag, "wrong formate in JSON key " + e.getMessage());
                }
            }
        }
        return map;
    }

    @Override
    public String toString() {
        return "MediaItems: mid ="+mMediaUri+", categoryId: "+mCategoryId;
    }

    /**
     * @deprecated Use {@code Subtitle} instead of {@code SubTitle}.
     */
    @Deprecated
    public class SubTitle{
        /**
         * Inner (non-static) class, so creating one needs an enclosing MediaItemBase instance.
         */
        private Integer languageCode;
        private String languageIso;
        private Boolean selectable;
        private HashMap<String,String> languageName;

        public SubTitle(JSONObject subTitle) {
            // A missing "language_code" gives 0 and a missing "selectable" gives false, not null,
            // even though the fields are boxed.
            languageCode = subTitle.optInt("language_code");
            languageIso = subTitle.optString("language_iso");
            selectable = subTitle.optBoolean("selectable");
            // A missing or non-object "language_name" gives null, which jsonToMap turns into an
            // empty map.
            JSONObject languageNameJson = subTitle.optJSONObject("language_name");
            languageName = jsonToMap(languageNameJson, TAG);
        }

        public Integer getLanguageCode() {
            return languageCode;
        }

        public Boolean getSelectable() {
            return selectable;
        }

        public String getLanguageISO() {
            return languageIso;
        }

        public Map<String, String> getLanguageName(){
            return languageName;
        }
    }

    /**
     * @deprecated Use {@code Soundtrack} instead of {@code SoundTrack}.
     */
    @Deprecated
    public class SoundTrack{
        private Integer languageCode;
        private String languageIso;
        private HashMap<String,String> languageName;

        public SoundTrack(JSONObject soundTrack) {
            // A missing "language_code" gives 0 and a missing "language_iso" gives "".
            languageCode = soundTrack.optInt("language_code");
            languageIso = soundTrack.optString("language_iso");
            JSONObject languageNameJson = soundTrack.optJSONObject("language_name");
            languageName = jsonToMap(languageNameJson, TAG);
        }

        public Integer getLanguageCode() {
            return languageCode;
        }

        public String getLanguageISO() {
            return languageIso;
        }

        public Map<String, String> getLanguageName(){
            return languageName;
        }
    }
}
