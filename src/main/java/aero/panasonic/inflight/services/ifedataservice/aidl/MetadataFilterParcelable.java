/*
 * Holds all filter values of a metadata request and flattens them into a Parcel one field at a
 * time. The values are strings, two string lists and four ints. The Parcel constructor reads
 * exactly the sequence that writeToParcel writes, so adding, removing or moving a field requires
 * the same change in both places. Flight-identifying values are set together through
 * setFlightIdentifierAttrs instead of separate setters.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import aero.panasonic.inflight.services.metadata.FlightIdentifierAttrs;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * The filter of a metadata request: what media, for which flight, seat class and language, and the paging.
 */
public class MetadataFilterParcelable implements Parcelable {

    private String mediaType;
    private String seatClass;
    private String frequentFlierTier;
    private String lang;
    private String requestedFields;
    private String categoryId;
    private String rootCategory;
    private String mediaUri;
    /**
     * Held by reference; the setter stores the caller's list itself, so later changes to that list
     * are what gets written.
     */
    private List<String> mediaUriList;
    private String parentMediaUri;
    private List<String> parentMediaUriList;
    private String searchText;
    /**
     * The four int filters cannot express absence; an unset one is sent as 0.
     */
    private int matchType;
    private int exactMatch;
    private int startOffset;
    private int pageSize;
    private String subtitleLanguage;
    private String soundtrackLanguage;
    private String actor;
    private String cast;
    private String director;
    private String genre;
    private String rating;
    private String title;
    private String year;
    private String format;
    private String travelDate;
    private String origin;
    private String destination;
    private String aircraftTailNumber;
    private String aircraftFlightNumber;
    private String aircraftType;
    private String aircraftSubType;

    public MetadataFilterParcelable() {
    }

    /**
     * Each read must match the type and position of its write. A read of the wrong kind here would
     * shift every field after it.
     */
    protected MetadataFilterParcelable(Parcel in) {
        mediaType = in.readString();
        seatClass = in.readString();
        frequentFlierTier = in.readString();
        lang = in.readString();
        requestedFields = in.readString();
        categoryId = in.readString();
        rootCategory = in.readString();
        mediaUri = in.readString();
        // createStringArrayList gives back null when a null list was written, so an unset list
        // stays null after the trip.
        mediaUriList = in.createStringArrayList();
        parentMediaUri = in.readString();
        parentMediaUriList = in.createStringArrayList();
        searchText = in.readString();
        // These four ints sit between strings in the stream; they are read as ints in the same
        // position where writeToParcel writes them.
        matchType = in.readInt();
        exactMatch = in.readInt();
        startOffset = in.readInt();
        pageSize = in.readInt();
        subtitleLanguage = in.readString();
        soundtrackLanguage = in.readString();
        actor = in.readString();
        cast = in.readString();
        director = in.readString();
        genre = in.readString();
        rating = in.readString();
        title = in.readString();
        year = in.readString();
        format = in.readString();
        travelDate = in.readString();
        origin = in.readString();
        destination = in.readString();
        aircraftTailNumber = in.readString();
        aircraftFlightNumber = in.readString();
        aircraftType = in.readString();
        aircraftSubType = in.readString();
    }

    public String getFrequentFlierTier() {
        return frequentFlierTier;
    }

    public String getLang() {
        return lang;
    }

    public String getMediaUri() {
        return mediaUri;
    }

    public List<String> getMediaUriList() {
        return mediaUriList;
    }

    public String getParentMediaUri() {
        return parentMediaUri;
    }

    public List<String> getParentMediaUriList() {
        return parentMediaUriList;
    }

    public String getRequestedFields() {
        return requestedFields;
    }

    public String getSeatClass() {
        return seatClass;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setExactMatch(int exactMatch) {
        this.exactMatch = exactMatch;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setFrequentFlierTier(String frequentFlierTier) {
        this.frequentFlierTier = frequentFlierTier;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setMediaUri(String mediaUri) {
        this.mediaUri = mediaUri;
    }

    public void setMediaUriList(List<String> mediaUriList) {
        // Stores the given list itself, not a copy.
        this.mediaUriList = mediaUriList;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setParentMediaUri(String parentMediaUri) {
        this.parentMediaUri = parentMediaUri;
    }

    public void setParentMediaUriList(List<String> parentMediaUriList) {
        this.parentMediaUriList = parentMediaUriList;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setRequestedFields(String requestedFields) {
        this.requestedFields = requestedFields;
    }

    public void setRootCategory(String rootCategory) {
        this.rootCategory = rootCategory;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setSeatClass(String seatClass) {
        this.seatClass = seatClass;
    }

    public void setSoundtrackLanguage(String soundtrackLanguage) {
        this.soundtrackLanguage = soundtrackLanguage;
    }

    public void setStartOffset(int startOffset) {
        this.startOffset = startOffset;
    }

    public void setSubtitleLanguage(String subtitleLanguage) {
        this.subtitleLanguage = subtitleLanguage;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /** Keeps the flight's identifying values (travel date, route, tail and flight number, aircraft type). */
    public void setFlightIdentifierAttrs(FlightIdentifierAttrs attrs) {
        // A null argument leaves all seven flight fields as they were; it does not clear them.
        if (attrs == null) {
            return;
        }
        this.travelDate = attrs.getTravelDate();
        this.origin = attrs.getOrigin();
        this.destination = attrs.getDestination();
        this.aircraftTailNumber = attrs.getAircraftTailNumber();
        this.aircraftFlightNumber = attrs.getAircraftFlightNumber();
        // aircraftType is filled from getAircraftFlightType and aircraftSubType from
        // getAircraftFlightSubType.
        this.aircraftType = attrs.getAircraftFlightType();
        this.aircraftSubType = attrs.getAircraftFlightSubType();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order mirrors the Parcel constructor exactly, from mediaType through
        // aircraftSubType.
        dest.writeString(mediaType);
        dest.writeString(seatClass);
        dest.writeString(frequentFlierTier);
        dest.writeString(lang);
        dest.writeString(requestedFields);
        dest.writeString(categoryId);
        dest.writeString(rootCategory);
        dest.writeString(mediaUri);
        // writeStringList also handles a null list, which the reader turns back into null.
        dest.writeStringList(mediaUriList);
        dest.writeString(parentMediaUri);
        dest.writeStringList(parentMediaUriList);
        dest.writeString(searchText);
        // Ints are written in the same slots the constructor reads them, from matchType through
        // pageSize.
        dest.writeInt(matchType);
        dest.writeInt(exactMatch);
        dest.writeInt(startOffset);
        dest.writeInt(pageSize);
        dest.writeString(subtitleLanguage);
        dest.writeString(soundtrackLanguage);
        dest.writeString(actor);
        dest.writeString(cast);
        dest.writeString(director);
        dest.writeString(genre);
        dest.writeString(rating);
        dest.writeString(title);
        dest.writeString(year);
        dest.writeString(format);
        dest.writeString(travelDate);
        dest.writeString(origin);
        dest.writeString(destination);
        dest.writeString(aircraftTailNumber);
        dest.writeString(aircraftFlightNumber);
        dest.writeString(aircraftType);
        dest.writeString(aircraftSubType);
    }

    /**
     * Used by readParcelable in MetadataRequestParcelable and by other Parcel readers to rebuild a
     * filter.
     */
    public static final Creator<MetadataFilterParcelable> CREATOR = new Creator<MetadataFilterParcelable>() {
        @Override
        public MetadataFilterParcelable createFromParcel(Parcel in) {
            return new MetadataFilterParcelable(in);
        }

        @Override
        public MetadataFilterParcelable[] newArray(int size) {
            return new MetadataFilterParcelable[size];
        }
    };
}
