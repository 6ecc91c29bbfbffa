/*
 * Base for factories that turn JSON media metadata nodes into Media objects. A subclass says
 * whether it handles a node through isSupported and builds the object in create. The shared
 * helpers here pull out subtitles, soundtracks, images, price, artist, URIs and content types.
 * Colon-separated hours:minutes:seconds duration strings are parsed into Joda Periods and
 * formatted as localized text. Every duration helper goes through getDurationPeriod, and unit
 * suffixes and language names come from the Android context's resources.
 */
package aero.panasonic.companion.model.media.parsing;

import aero.panasonic.companion.R;
import aero.panasonic.companion.model.media.Image;
import aero.panasonic.companion.model.media.ImageSource;
import aero.panasonic.companion.model.media.ImageType;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.Soundtrack;
import aero.panasonic.companion.model.media.Subtitle;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.Period;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

public abstract class AbstractMediaFactory {

    private final Context context;

    private final InflightParsingHelper inflightParsingHelper;

    public AbstractMediaFactory(Context context, InflightParsingHelper inflightParsingHelper) {
        this.context = context;
        this.inflightParsingHelper = inflightParsingHelper;
    }

    public abstract boolean isSupported(JsonNode mediaData);

    public abstract Media create(JsonNode mediaData);

    public List<Subtitle> getSubtitles(JsonNode node) {
        List<Subtitle> subtitles = new ArrayList<>();
        // A null or non-array node yields an empty list rather than null.
        if (node != null && node.isArray()) {
            for (int i = 0; i < node.size(); i++) {
                JsonNode subTitle = node.get(i);
                // Reads the same element as subTitle, so language, code and ISO all describe one
                // entry.
                String lang = getLanguageForNode(node.get(i));
                String code = NodeUtils.nodeToString(subTitle, "language_code");
                String iso = NodeUtils.nodeToString(subTitle, "language_iso");
                boolean selectable = NodeUtils.nodeToBoolean(NodeUtils.nodeForKeyPath(subTitle, "selectable"));
                Subtitle subtitle = new Subtitle();
                subtitle.setLanguage(lang);
                subtitle.setCode(code);
                subtitle.setIso(iso);
                subtitle.setSelectable(selectable);
                subtitles.add(subtitle);
            }
        }
        return subtitles;
    }

    public List<Soundtrack> getSoundTracks(JsonNode node) {
        List<Soundtrack> soundtracks = new ArrayList<>();
        // Both "soundtrack" and "soundtracks" are read and their entries concatenated in that
        // order without removing duplicates. Unlike getSubtitles, this expects a non-null parent
        // node.
        List<String> soundtrackKeys = new ArrayList<>();
        soundtrackKeys.add("soundtrack");
        soundtrackKeys.add("soundtracks");
        for (String key : soundtrackKeys) {
            JsonNode soundtrackNode = node.get(key);
            if (soundtrackNode != null && soundtrackNode.isArray()) {
                for (int i = 0; i < soundtrackNode.size(); i++) {
                    String lang = getLanguageForNode(soundtrackNode.get(i));
                    String code = NodeUtils.nodeToString(soundtrackNode.get(i), "language_code");
                    String iso = NodeUtils.nodeToString(soundtrackNode.get(i), "language_iso");
                    Soundtrack track = new Soundtrack();
                    track.setLanguage(lang);
                    track.setCode(code);
                    track.setIso(iso);
                    soundtracks.add(track);
                }
            }
        }
        return soundtracks;
    }

    /**
     * First tries the language_name entry keyed by the node's own language_iso value. It falls
     * back to the localized form of language_name when there is no ISO code or that lookup returns
     * null.
     */
    private String getLanguageForNode(final JsonNode node) {
        String language = null;
        String languageIso = NodeUtils.nodeToString(node, "language_iso");
        if (languageIso != null) {
            language = NodeUtils.nodeToString(NodeUtils.nodeForKeyPath(node, "language_name"), languageIso);
        }
        if (language == null) {
            language = NodeUtils.nodeToLocalizedString(NodeUtils.nodeForKeyPath(node, "language_name"), context);
        }
        return language;
    }

    public List<Image> getImages(Class<? extends ImageSource> source, JsonNode node) {
        // Maps the ImageSource class to an ImageType and delegates the parsing to the shared
        // helper.
        ImageType type = ImageType.Companion.getTypeForImageSource(source);
        return inflightParsingHelper.getImages(type, node);
    }

    public Double getPrice(JsonNode node) {
        // Reads price.all as a double; a missing price or missing "all" gives 0.0, but the node
        // itself must be non-null.
        return node.get("price") != null && node.get("price").get("all") != null ? NodeUtils.nodeToDouble(node.get("price").get("all")) : 0.0d;
    }

    public String getArtist(JsonNode node) {
        String artist = NodeUtils.nodeToLocalizedString(node.get("artist"), context);
        // An empty artist falls back to the cast field, so the localized lookup is expected to
        // return a non-null string.
        if (artist.isEmpty()) {
            artist = NodeUtils.nodeToLocalizedString(node.get("cast"), context);
        }
        return artist;
    }

    public String getMediaUri(JsonNode node) {
        return NodeUtils.nodeToString(node, "media_uri");
    }

    public String getParentMediaUri(JsonNode node) {
        return NodeUtils.nodeToString(node, "parent_media_uri");
    }

    public String getContentType(JsonNode node) {
        String type = NodeUtils.nodeToString(node, "content_type");
        // Falls back to the first element of attributes.contenttype when content_type is absent.
        if (type == null) {
            type = NodeUtils.nodeToString(node, "attributes.contenttype.0");
        }
        return type;
    }

    public String getContentSubType(JsonNode node) {
        return NodeUtils.nodeToString(node, "attributes.contentsubtype.0");
    }

    public String parseDuration(String duration) {
        String durationString = duration;
        // Values without a colon, including null, are returned unchanged. Seconds are dropped from
        // the output.
        if (duration != null && duration.contains(":")) {
            Period durationTime = getDurationPeriod(duration);;
            // Hours are always printed, even zero, followed by the pacm_h suffix and a space, then
            // minutes with pacm_m. Both suffixes are read in the device's default language, so an
            // input of 0:45:00 still shows 0 hours.
            durationString = new PeriodFormatterBuilder()
                    .printZeroAlways().appendHours().appendSuffix(getStringByLocal(context, R.string.pacm_h, Locale.getDefault().getLanguage()) + " ").printZeroAlways().minimumPrintedDigits(1)
                    .appendMinutes().appendSuffix(getStringByLocal(context, R.string.pacm_m, Locale.getDefault().getLanguage()))
                    .toFormatter()
                    .print(durationTime);
        }
        return durationString;
    }

    public String parseDurationLong(String duration) {
        String durationString = duration;
        if (duration != null && duration.contains(":")) {
            Period durationTime = getDurationPeriod(duration);
            // Joda picks the first suffix for a value of 1 and the second otherwise. Zero fields
            // are skipped unless every field is zero, and the separator appears only between
            // printed fields. For example, 1:00:00 prints only the hour part.
            durationString = new PeriodFormatterBuilder()
                    .appendHours().appendSuffix(" " + context.getString(R.string.pacm_hour), " " + context.getString(R.string.pacm_hours))
                    .appendSeparator(" ")
                    .appendMinutes().appendSuffix(" " + context.getString(R.string.pacm_minute), " " + context.getString(R.string.pacm_minutes))
                    .toFormatter()
                    .print(durationTime);
        }
        return durationString;
    }

    /**
     * Reads the string through a copied Configuration set to the given language, so the app's own
     * configuration is left untouched.
     */
    private static String getStringByLocal(Context context, int id, String locale){
        Resources resources = context.getResources();
        Configuration conf = new Configuration(resources.getConfiguration());
        conf.setLocale(new Locale(locale));
        Context localizedContext = context.createConfigurationContext(conf);
        return localizedContext.getResources().getString(id);
    }

    public String parseSongDurationLong(String duration) {
        Period songDuration = null;
        // Returns null for null input; otherwise it behaves like parseDurationLong but also
        // includes seconds.
        if (duration != null) {
            songDuration = getDurationPeriod(duration);
            return new PeriodFormatterBuilder()
                    .appendHours().appendSuffix(" " + context.getString(R.string.pacm_hour), " " + context.getString(R.string.pacm_hours))
                    .appendSeparator(" ")
                    .appendMinutes().appendSuffix(" " + context.getString(R.string.pacm_minute), " " + context.getString(R.string.pacm_minutes))
                    .appendSeparator(" ")
                    .appendSeconds().appendSuffix(" " + context.getString(R.string.pacm_second), " " + context.getString(R.string.pacm_seconds))
                    .toFormatter()
                    .print(songDuration);
        }
        return null;
    }

    public String parseSongDuration(String duration) {
        Period songDuration = getDurationPeriod(duration);
        // Zero hours are omitted along with their separator, while minutes and seconds always
        // print with two digits. For example, 00:03:07 becomes 03:07 and 01:03:07 becomes 1:03:07.
        String durationString = new PeriodFormatterBuilder()
                .appendHours()
                .appendSeparator(":").printZeroAlways().minimumPrintedDigits(2)
                .appendMinutes()
                .appendSeparator(":").printZeroAlways().minimumPrintedDigits(2)
                .appendSeconds()
                .toFormatter()
                .print(songDuration);
        // Strips one leading zero so that 03:07 is shown as 3:07.
        if (durationString.startsWith("0")) {
            durationString = durationString.substring(1);
        }
        return durationString;
    }

    public String parsePlaylistDuration(String duration) {
        String durationString;
        Period time = getDurationPeriod(duration);
        // Same layout as parseDuration, but it uses the pacm_hr and pacm_min strings from the
        // context's current locale.
        durationString = new PeriodFormatterBuilder()
                .printZeroAlways()
                .appendHours().appendSuffix(context.getString(R.string.pacm_hr) + " ").printZeroAlways().minimumPrintedDigits(1)
                .appendMinutes().appendSuffix(context.getString(R.string.pacm_min))
                .toFormatter()
                .print(time);
        return durationString;
    }

    public int parseDurationInMinutes(String duration) {
        // Converts the whole period to minutes and truncates leftover seconds, so 1:30:59 gives
        // 90.
        return getDurationPeriod(duration).toStandardMinutes().getMinutes();
    }

    public int parseDurationInSeconds(String duration) {
        return getDurationPeriod(duration).toStandardSeconds().getSeconds();
    }

    public long parseDurationMillis(String duration) {
        // Uses whole seconds only, so the result is always a multiple of 1000.
        return getDurationPeriod(duration).toStandardSeconds().getSeconds() * 1000;
    }

    public Period getDurationPeriod(String duration) {
        // Prints fields as two-digit hours, minutes and seconds joined by colons, and parses the
        // same colon-separated order back into a Period.
        PeriodFormatter format = new PeriodFormatterBuilder().printZeroAlways().minimumPrintedDigits(2)
                .appendHours()
                .appendSeparator(":")
                .printZeroAlways()
                .minimumPrintedDigits(2)
                .appendMinutes().appendSeparator(":").printZeroAlways().minimumPrintedDigits(2).appendSeconds()
                .toFormatter();
        return Period.parse(duration, format);
    }
}
