/*
 * Carries two maps from language code to name, subtitle tracks and soundtracks, across a parcel.
 * writeToParcel writes the subtitle map and then the soundtrack map. The Parcel constructor reads
 * them back in that same order through readMap. Both sides must keep the same order and the same
 * layout: a size, then the key and value pairs.
 */
package aero.panasonic.inflight.services.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Track metadata of the loaded media, sent with LOADED_META_DATA: the subtitle tracks (from the
 * video metadata) and the soundtracks (from the audio metadata), each as language code to name.
 */
public class SortedMediaMetaData implements Parcelable {
    private final Map<String, String> metaDataSubtitle;
    private final Map<String, String> metaDataSoundTrack;

    /**
     * Holds the given maps as they are, without copying them, and either one may be null.
     */
    public SortedMediaMetaData(Map<String, String> videoMetaData, Map<String, String> audioMetaData) {
        this.metaDataSubtitle = videoMetaData;
        this.metaDataSoundTrack = audioMetaData;
    }

    protected SortedMediaMetaData(Parcel in) {
        this.metaDataSubtitle = readMap(in);
        this.metaDataSoundTrack = readMap(in);
    }

    public Map<String, String> getMetaDataSubtitle() {
        return metaDataSubtitle;
    }

    public Map<String, String> getMetaDataSoundTrack() {
        return metaDataSoundTrack;
    }

    /**
     * A size of -1 from writeMap marks a null map. A size of 2 is followed by key, value, key,
     * value, and the LinkedHashMap keeps that written order.
     */
    private static Map<String, String> readMap(Parcel in) {
        int size = in.readInt();
        if (size < 0) {
            return null;
        }
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < size; i++) {
            map.put(in.readString(), in.readString());
        }
        return map;
    }

    private static void writeMap(Parcel dest, Map<String, String> map) {
        // Writes -1 so that readMap returns null rather than an empty map.
        if (map == null) {
            dest.writeInt(-1);
            return;
        }
        dest.writeInt(map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeMap(dest, metaDataSubtitle);
        writeMap(dest, metaDataSoundTrack);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this to rebuild an object from a parcel; it hands the parcel to the Parcel
     * constructor.
     */
    public static final Creator<SortedMediaMetaData> CREATOR = new Creator<SortedMediaMetaData>() {
        @Override
        public SortedMediaMetaData createFromParcel(Parcel in) {
            return new SortedMediaMetaData(in);
        }

        @Override
        public SortedMediaMetaData[] newArray(int size) {
            return new SortedMediaMetaData[size];
        }
    };
}
