package aero.panasonic.inflight.services.metadata.v2;

import aero.panasonic.inflight.services.common.v2.Soundtrack;
import aero.panasonic.inflight.services.common.v2.Subtitle;
import aero.panasonic.inflight.services.image.v2.ImageInfo;
import aero.panasonic.inflight.services.media.MediaItemBase;
import aero.panasonic.inflight.services.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * MediaItem metadata for FeatureVideo, FeatureAudio, etc
 */
@SuppressWarnings("unused")
public final class MediaItem extends MediaItemBase {

    private static final String TAG = MediaItem.class.getSimpleName();

    /* Metadata field names */
    public static final String FIELD_MID = "mid";
    public static final String FIELD_MEDIA_URI = "media_uri";
    public static final String FIELD_PARENT_MEDIA_URI = "parent_media_uri";
    public static final String FIELD_CONTENT_TYPE = "content_type";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_TITLE = "title";
    public static final String FIELD_YEAR = "year";
    public static final String FIELD_GENRE = "genre";
    public static final String FIELD_COPYRIGHT = "copyright";
    public static final String FIELD_SHORT_TITLE = "short_title";
    public static final String FIELD_SHORT_DESCRIPTION = "short_description";
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_POSTER_URL = "poster_url";
    public static final String FIELD_SYNOPSIS_URL = "synopsis_url";
    public static final String FIELD_RATING = "rating";
    public static final String FIELD_RATING_DESCRIPTION = "rating_description";
    public static final String FIELD_DURATION = "duration";
    public static final String FIELD_NUMBER_OF_PLAYERS = "number_of_players";
    public static final String FIELD_PRICE = "price";
    public static final String FIELD_CRITIC_SCORE = "critic_score";
    public static final String FIELD_DIRECTOR = "director";
    public static final String FIELD_CAST = "cast";
    public static final String FIELD_REVIEW = "review";
    public static final String FIELD_ARTIST = "artist";
    public static final String FIELD_COUNTRYORIGIN = "countryorigin";
    public static final String FIELD_PEOPLESCORE = "peoplescore";
    public static final String FIELD_SUBTITLES = "subtitles";
    public static final String FIELD_BUNDLES = "bundles";
    public static final String FIELD_SOUNDTRACKS = "soundtracks";
    public static final String FIELD_TRAILER_MEDIA_URI = "trailer_media_uri";
    public static final String FIELD_CHILD_MEDIA_COUNT = "child_media_count";
    public static final String FIELD_ATTRIBUTES = "attributes";
    public static final String FIELD_FREQUENT_FLYER_TIER = "frequent_flyer_tier";
    public static final String FIELD_ASPECTRATIO = "aspect";

    /**
     * The object passed to the constructor is kept as is. getFieldbyName and getJsonObject read
     * it, so later changes to it show there but not in the parsed fields.
     */
    private final JSONObject json;

    private String mediaUri;
    private String parentMediaUri;
    private String contentType;
    private String title;
    private Integer year;
    private String genre;
    private String shortTitle;
    private String shortDescription;
    private String description;
    private String criticScore;
    private String director;
    private String cast;
    private String review;
    private String countryOrigin;
    private String peopleScore;
    private String trailerMediaUri;
    private String artist;
    private String copyright;
    private List<ImageInfo> posterImages;
    private List<ImageInfo> synopsisImages;
    private HashMap<String, String> price;
    private String rating;
    private String ratingDescription;
    private String duration;
    private int childMediaCount;
    private String mediaType;
    private List<Soundtrack> soundtracks;
    private List<Subtitle> subtitles;
    private List<String> bundles;
    private HashMap<String, String> attributes;
    //Additional fields
    private final String frequentFlyerTier;
    //Aspect ratio
    private String aspectRatio;

    /**
     * Every field is parsed once, here; the getters only return what was stored. Localized fields
     * stay null when absent or not a JSON object. Fields read with optString become empty strings
     * when absent, and childMediaCount becomes 0.
     */
    public MediaItem(JSONObject jsonParam, String lang) {

        json = jsonParam;
        // org.json returns null from names() for an object with no keys, so an empty array is used
        // instead to keep the loop below from failing.
        JSONArray array = json.names() == null ? new JSONArray() : json.names();

        List<String> keysList = new ArrayList<>();
        if(array.length() > 0)
        {
	        for(int i = 0; i < array.length(); i++)

	            try {
	                keysList.add(array.getString(i));
	            } catch (JSONException e) {
	                Log.exception(e);
	            }
        }
        JSONObject tempField;

        // media_uri wins; mid is read only when media_uri is absent or empty. If both are missing
        // the URI is an empty string, not null.
        mediaUri = json.optString(FIELD_MEDIA_URI);
        if (mediaUri.isEmpty())
            mediaUri = json.optString(FIELD_MID);
        keysList.remove(FIELD_MEDIA_URI);

        parentMediaUri = json.optString(FIELD_PARENT_MEDIA_URI);
        keysList.remove(FIELD_PARENT_MEDIA_URI);

        contentType = json.optString(FIELD_CONTENT_TYPE);
        keysList.remove(FIELD_CONTENT_TYPE);

        // Localized values arrive as a JSON object that MetadataParser resolves for lang. A plain
        // string under this key is ignored and the field stays null. The same pattern repeats for
        // the fields below.
        if ((tempField = json.optJSONObject(FIELD_TITLE)) != null)
            title = MetadataJsonParser.readValue(tempField, lang);
        keysList.remove(FIELD_TITLE);

        // A year that isn't a whole number, e.g. "1999a", ends up null rather than failing the
        // whole item.
        if ((tempField = json.optJSONObject(FIELD_YEAR)) != null)
            year = parseInteger(MetadataJsonParser.readValue(tempField, lang));
        keysList.remove(FIELD_YEAR);

        if ((tempField = json.optJSONObject(FIELD_GENRE)) != null)
            genre = MetadataJsonParser.readValue(tempField, lang);
        keysList.remove(FIELD_GENRE);

        if ((tempField = json.optJSONObject(FIELD_SHORT_TITLE)) != null)
            shortTitle = MetadataJsonParser.readValue(tempField, lang);
        keysList.remove(FIELD_SHORT_TITLE);

        if ((tempField = json.optJSONObject(FIELD_SHORT_DESCRIPTION)) != null)
            shortDescription = MetadataJsonParser.readValue(tempField, lang);
        keysList.remove(FIELD_SHORT_DESCRIPTION);

        if ((tempField = json.optJSONObject(FIELD_DESCRIPTION)) != null)
            description = MetadataJsonParser.readValue(tempField, lang);
        keysList.remove(FIELD_DESCRIPTION);

        if ((tempField = json.optJSONObject(FIELD_CRITIC_SCORE)) != null)
            criticScore = MetadataJsonParser.readValue(tempField, lang);
        keysList.remove(FIELD_CRITIC_SCORE);

        if ((tempField = json.optJSONObject(FIELD_DIRECTOR)) != null)
            director = MetadataJsonParser.readValue(tempField, lang);
        keysList.remove(FIELD_DIRECTOR);

        if ((tempField = json.optJSONObject(FIELD_CAST)) != null)
            cast = MetadataJsonParser.readValue(tempField, lang);
        keysList.remove(FIELD_CAST);

        if ((tempField = json.optJSONObject(FIELD_REVIEW)) != null)
            review = MetadataJsonParser.readValue(tempField, lang);
        keysList.remove(FIELD_REVIEW);

        if ((tempField = json.optJSONObject(FIELD_COUNTRYORIGIN)) != null)
            countryOrigin = MetadataJsonParser.readValue(tempField, lang);
        keysList.remove(FIELD_COUNTRYORIGIN);

        if ((tempField = json.optJSONObject(FIELD_PEOPLESCORE)) != null)
            peopleScore = MetadataJsonParser.readValue(tempField, lang);
        keysList.remove(FIELD_PEOPLESCORE);

        if ((tempField = json.optJSONObject(FIELD_TRAILER_MEDIA_URI)) != null)
            trailerMediaUri = MetadataJsonParser.readValue(tempField, lang);
        keysList.remove(FIELD_TRAILER_MEDIA_URI);

        if ((tempField = json.optJSONObject(FIELD_ARTIST)) != null)
            artist = MetadataJsonParser.readValue(tempField, lang);
        keysList.remove(FIELD_ARTIST);

        if ((tempField = json.optJSONObject(FIELD_COPYRIGHT)) != null)
            copyright = MetadataJsonParser.readValue(tempField, lang);
        keysList.remove(FIELD_COPYRIGHT);

        attributes = MetadataJsonParser.parseStringMap(json.optJSONObject(FIELD_ATTRIBUTES), TAG);
        keysList.remove(FIELD_ATTRIBUTES);

        // The images object is tried first. parseImages creates a list only once it adds an entry
        // of that type, so a null list here means no usable new-format image, and the legacy field
        // is read instead. Either way, both lists are non-null after this block.
        parseImages(json);
        // Image types: 2 = poster, 1 = synopsis
        if(posterImages == null) {
            // The list must exist before addImages, which appends to this field.
            posterImages = new ArrayList<>();
            //fall back to the legacy metadata format
            addImages(json, FIELD_POSTER_URL, 2);
        }
        if(synopsisImages == null) {
            synopsisImages = new ArrayList<>();
            //fall back to the legacy metadata format
            addImages(json, FIELD_SYNOPSIS_URL, 1);
        }
        keysList.remove(FIELD_POSTER_URL);
        keysList.remove(FIELD_SYNOPSIS_URL);

        // optString gives an empty string for a missing key, so this and the other optString
        // fields below are never null.
        rating = json.optString(FIELD_RATING);
        keysList.remove(FIELD_RATING);

        ratingDescription = json.optString(FIELD_RATING_DESCRIPTION);
        keysList.remove(FIELD_RATING_DESCRIPTION);

        duration = json.optString(FIELD_DURATION);
        keysList.remove(FIELD_DURATION);

        // 0 when absent or not numeric, which can't be told apart from a real count of zero.
        childMediaCount = json.optInt(FIELD_CHILD_MEDIA_COUNT);
        keysList.remove(FIELD_CHILD_MEDIA_COUNT);

        mediaType = json.optString(FIELD_TYPE);
        keysList.remove(FIELD_TYPE);

        String global_uri = json.optString("global_uri");
        keysList.remove("global_uri");

        frequentFlyerTier = json.optString(FIELD_FREQUENT_FLYER_TIER);
        keysList.remove(FIELD_FREQUENT_FLYER_TIER);

        String key_type = json.optString("key_type");
        keysList.remove("key_type");

        price = MetadataJsonParser.parseStringMap(json.optJSONObject(FIELD_PRICE), TAG);
        keysList.remove(FIELD_PRICE);

        // Both lists are always non-null and are empty when the array is missing. Entries that are
        // not objects are skipped.
        soundtracks = parseSoundtracks(json.optJSONArray(FIELD_SOUNDTRACKS), TAG);
        keysList.remove(FIELD_SOUNDTRACKS);

        subtitles = parseSubtitles(json.optJSONArray(FIELD_SUBTITLES), TAG);
        keysList.remove(FIELD_SUBTITLES);

        // Unlike soundtracks and subtitles, bundles stays null when the field is absent. Empty
        // entries are dropped, so an array of only empty strings yields an empty list.
        final JSONArray bundlesJson = json.optJSONArray(FIELD_BUNDLES);
        if(bundlesJson != null) {
            bundles = new ArrayList<>();
            for (int i = 0; i < bundlesJson.length(); i++) {
                final String bundle = bundlesJson.optString(i);
                if(!bundle.isEmpty())
                    bundles.add(bundle);
            }
        }

        //Aspect ratio
        aspectRatio = json.optString(FIELD_ASPECTRATIO);
        keysList.remove(FIELD_ASPECTRATIO);
    }

    /**Helper method to parse an Integer from a String.
     * @return The Integer represented by the String or null.
     * @param str The String to parse the Integer value from. */
    private static Integer parseInteger(String str) {

        if (str == null || str.isEmpty())
            return null;

        // Integer.valueOf rejects surrounding spaces and decimals, so " 1999" or "1999.0" give
        // null. Only a failed parse is logged; empty input is not.
        try {
            return Integer.valueOf(str);
        } catch (NumberFormatException nfe) {
            Log.exception(nfe);
            return null;
        }
    }

    /** Media URI of item.
     * @return The Media URI of this media item. */
    @Override
    public final String getMediaUri() {
        return mediaUri;
    }

    /** MediaItem Parent Media URI.
     * @return The Media URI of this media item's parent. */
    @Override
    public final String getParentMediaUri() {
        return parentMediaUri;
    }

    /** Media Content type of item.
     * @return The content type. */
    @Override
    public final String getContentType() {
        return contentType;
    }

    /** Title of item.
     * @return The title. */
    @Override
    public final String getTitle() {
        return title;
    }

    /** Year item was made.
     * @return The year. */
    @Override
    public final Integer getYear() {
        return year;
    }

    /** Genre of media item.
     * @return The genre. */
    @Override
    public final String getGenre() {
        return genre;
    }

    /** Short title of item.
     * @return The short title. */
    @Override
    public final String getShortTitle() {
        return shortTitle;
    }

    /** Short description of item.
     * @return The short description of. */
    @Override
    public final String getShortDescription() {
        return shortDescription;
    }

    /** Description of item.
     * @return The description. */
    @Override
    public final String getDescription() {
        return description;
    }

    /** Critic score of Movie, Video, Game, etc.
     * @return The critic score. */
    @Override
    public final String getCriticScore() {
        return criticScore;
    }

    /** Director of Movie, Video, Game, etc.
     * @return The Director. */
    @Override
    public final String getDirector() {
        return director;
    }

    /** Cast of Movie, Video, Game, etc.
     * @return The Cast. */
    @Override
    public final String getCast() {
        return cast;
    }

    /** Review of Movie, Video, Game, etc.
     * @return The review. */
    @Override
    public final String getReview() {
        return review;
    }

    /** Country of Origin of Movie, Video, Game, etc.
     * @return The Country of Origin. */
    @Override
    public final String getCountryOrigin() {
        return countryOrigin;
    }

    /** People score of Movie, Video, Game, etc.
     * @return The People score. */
    @Override
    public final String getPeopleScore() {
        return peopleScore;
    }

    /** Trailer media URI for Movie, Video, Game, etc.
     * @return The trailer media URI. */
    @Override
    public final String getTrailerMediaUri() {
        return trailerMediaUri;
    }

    /** Artist of Song, Music, etc.
     * @return The artist. */
    @Override
    public final String getArtist() {
        return artist;
    }

    /** @return The Copyright of Movie, Video, Game, etc. */
    @Override
    public final String getCopyright() {
        return copyright;
    }

    /**
     * Attributes of the Media Item
     * @return key-value pair data
     */
    @Override
    public final Map<String, String> getAttributes() {
        return attributes;
    }

    /** Rating of Movie, Video, Game, etc.
     * @return The rating. */
    @Override
    public final String getRating() {
        return rating;
    }

    /** Rating description of Movie, Video, Game, etc.
     * @return The rating description. */
    @Override
    public final String getRatingDescription() {
        return ratingDescription;
    }

    /**
     * @return The frequent flyer tier.
     */
    public final String getFrequentFlyerTier() {
        return frequentFlyerTier;
    }

    /** Duration of Movie, Audio, etc.
     * @return The duration. */
    @Override
    public final String getDuration() {
        return duration;
    }

    /** Get child media count
     * @return The number of child media. */
    @Override
    public final int getChildMediaCount() {
        return childMediaCount;
    }

    /** Type of item
     * @return The type. */
    @Override
    public final String getMediaType() {
        return mediaType;
    }

    /**Helper method to transform from legacy format to {@link ImageInfo} entries.
     * @param json The metadata JSON to operate from
     * @param fieldName The name of the field listed in the raw JSON
     * @param type The image type to add to the image collection.*/
    private void addImages(JSONObject json, String fieldName, int type) {

        // Legacy format: a map whose values are URLs. Its keys are dropped, and each URL becomes
        // an ImageInfo carrying only the URL and type, with no size selector.
        final HashMap<String, String> images = MetadataJsonParser.parseStringMap(json.optJSONObject(fieldName), TAG);
        for (String key : images.keySet()) {

            String url = images.get(key);

            ImageInfo image = new ImageInfo(url,
                    null,
                    null, type);

            // Type 2 goes to posters and 1 to synopsis; any other type is dropped. The target list
            // must already be allocated.
            if(type == 2) {
                posterImages.add(image);
            }
            else if(type == 1) {
                synopsisImages.add(image);
            }
        }
    }

    /** MediaItem Images.
     * @param images The JSON to parse the images from. */
    private void parseImages(JSONObject images) {

        if(images == null)
            return;

        JSONObject imagesJSON = images.optJSONObject("images");
        if(imagesJSON == null)
            return;

        JSONArray jsons = imagesJSON.names();
        if(jsons == null)
            return;

        String key;
        // imagesJSON.length() equals the number of names, so i stays within jsons.
        for (int i = 0; i < imagesJSON.length(); i++) {

            try {
                key = jsons.getString(i);
                if(key == null)
                    continue;
            } catch (JSONException e) {
                Log.d(TAG, "wrong formate in JSON key " + e.getMessage());
                continue;
            }

            try {
                // Keys follow format <type>_<sizeSelector>
                final String[] keys = key.split("_");
                // E.g. key "2_3" gives type 2 (poster) and size selector 3. A key without "_" or
                // with a non-numeric part throws, and the catch below skips that entry. It does
                // the same when the value isn't an object.
                final int type = Integer.parseInt(keys[0]);
                final int sizeSelector = Integer.parseInt(keys[1]);

                final JSONObject imageJSON = imagesJSON.getJSONObject(key);
                final ImageInfo info = new ImageInfo(imageJSON);
                info.setType(type);
                info.setSizeSelector(sizeSelector);

                // Types other than 1 and 2 are parsed but not kept.
                if(type == 2) {
                    // Lists are created lazily so that the constructor can tell, by null, that no
                    // entry of this type was parsed.
                    if(posterImages == null)
                        posterImages = new ArrayList<>();
                    posterImages.add(info);
                } else if(type == 1) {
                    if(synopsisImages == null)
                        synopsisImages = new ArrayList<>();
                    synopsisImages.add(info);
                }
            } catch (Exception e) {
                // Entries whose key or content is malformed are skipped
            }
        }
    }

    /** MediaItem Images.
     * @return The poster images. */
    @Override
    public final List<ImageInfo> getPosterImages() {
        // Returns the list held by this item, not a copy.
        return posterImages;
    }

    /** MediaItem synopsis images.
     * @return Synopsis images. */
    @Override
    public final List<ImageInfo> getSynopsisImages() {
        return synopsisImages;
    }

    /** Soundtracks.
     * @return The soundtracks. */
    @Override
    public final List<Soundtrack> getSoundtracks() {
        return soundtracks;
    }

    /** Subtitles.
     * @return The subtitles. */
    @Override
    public final List<Subtitle> getSubtitles() {
        return subtitles;
    }

    /** MediaItem price and currency.
     * @return The price and currency. */
    @Override
    public final Map<String, String> getPrice() {
        return price;
    }

    /** Where possible title is part of
     * @return The bundles. */
    @Override
    public final List<String> getBundles() {
        return bundles;
    }

    /**Aspect ratio
     * @return The aspect ratio */
    @Override
    public final String getAspectRatio() {
        return aspectRatio;
    }

    /** Gets field by name from raw JSON object.
     * @return The field value by name. */
    public final String getFieldbyName(String fieldName) {
        // Reads the raw JSON, not the parsed fields. A missing key gives an empty string, and a
        // localized field gives its whole JSON object as text rather than the value for the chosen
        // language.
        return json.optString(fieldName);
    }

    /** Gets the raw JSON object.
     * @return The raw JSON object. */
    public final JSONObject getJsonObject() {
        return json;
    }

    /** Parse JSONArray of Soundtrack objects from JSONArray.
     * @param jsons The JSONArray to parse the Soundtracks from
     * @return The list of parsed Soundtracks
     * @param tag The tag for debugging perposes */
    private static List<Soundtrack> parseSoundtracks(JSONArray jsons, String tag) {

        // An empty list, never null, is returned when the array is missing.
        List<Soundtrack> soundtracks = new ArrayList<>();

        if (jsons == null)
            return soundtracks;

        for (int i = 0; i < jsons.length(); i++) {

            try {
                // getJSONObject throws for a non-object entry; that entry is skipped and the rest
                // are still parsed.
                JSONObject json = jsons.getJSONObject(i);
                Log.d(tag, "subcategory: " + json.toString());
                Soundtrack item = new Soundtrack(json);
                soundtracks.add(item);
            } catch (JSONException e) {
                Log.d(tag, "wrong format in JSONArray " + e.getMessage());
            }
        }

        return soundtracks;
    }

    /** Parse JSONArray of Subtitle objects from JSONArray.
     * @param jsons The JSONArray to parse the Subtitles from
     * @return The list of parsed Subtitles
     * @param tag The tag for debugging perposes */
    private static List<Subtitle> parseSubtitles(JSONArray jsons, String tag) {

        List<Subtitle> subtitles = new ArrayList<>();

        if (jsons == null)
            return subtitles;

        for (int i = 0; i < jsons.length(); i++) {

            try {
                // As with soundtracks, a non-object entry is skipped, but here it is logged as an
                // error.
                JSONObject json = jsons.getJSONObject(i);
                Log.d(tag, "subcategory: " + json.toString());
                Subtitle item = new Subtitle(json);
                subtitles.add(item);
            } catch (JSONException e) {
                Log.e(tag, "wrong format in JSONArray " + e.getMessage());
            }
        }

        return subtitles;
    }

    /** String representation of MediaItem object.
     * @return The string representation of the object. */
    @Override
    public final String toString() {
        return "MediaItems: mid =" + mediaUri;
    }
}
