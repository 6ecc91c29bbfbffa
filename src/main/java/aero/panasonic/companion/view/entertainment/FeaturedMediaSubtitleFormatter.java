/*
 * Builds the subtitle line for a featured movie, TV episode or TV season from its rating and
 * duration, and hands every other media type to the default formatter. The rating text carries the
 * span from MediaDetailActivity.getRating, and the spoken description is derived from the same
 * visible text.
 */
package aero.panasonic.companion.view.entertainment;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.Movie;
import aero.panasonic.companion.model.media.TVEpisode;
import aero.panasonic.companion.model.media.TVSeason;
import aero.panasonic.companion.model.media.filter.FilterOption;
import aero.panasonic.companion.util.TextUtils;
import aero.panasonic.companion.view.entertainment.detail.MediaDetailActivity;

import android.content.Context;
import android.text.SpannableStringBuilder;

import java.util.List;

/**
 * Like the default subtitle, but a video's rating is drawn as its rating badge (unless ratings
 * are hidden), and the spoken text reads the durations out.
 */
public class FeaturedMediaSubtitleFormatter implements MediaSubtitleFormatter {

    private final Context context;
    private final AppConfiguration appConfiguration;
    private final List<FilterOption> filterOptions;
    /**
     * Fallback for anything that is not a Movie, TVEpisode or TVSeason. Each of those three has
     * its own getDuration, so the type checks below are needed.
     */
    private final DefaultMediaSubtitleFormatter defaultFormatter = new DefaultMediaSubtitleFormatter();

    public FeaturedMediaSubtitleFormatter(Context context, AppConfiguration appConfiguration, List<FilterOption> filterOptions) {
        this.context = context;
        this.appConfiguration = appConfiguration;
        this.filterOptions = filterOptions;
    }

    @Override
    public CharSequence formatMediaSubtitle(Media media) {
        String duration;
        if (media instanceof Movie) {
            duration = ((Movie) media).getDuration();
        } else if (media instanceof TVEpisode) {
            duration = ((TVEpisode) media).getDuration();
        } else if (media instanceof TVSeason) {
            duration = ((TVSeason) media).getDuration();
        } else {
            return defaultFormatter.formatMediaSubtitle(media);
        }
        SpannableStringBuilder subtitle = new SpannableStringBuilder();
        String rating = media.getRatingDescription();
        // The rating is left out when it is null, empty, or the configuration hides ratings. In
        // that case the separator never appears either.
        if (rating != null && !rating.isEmpty() && !appConfiguration.hideRating()) {
            subtitle.append(rating);
            // The span runs from 0 to rating.length() because the rating is always the first text
            // appended.
            subtitle.setSpan(MediaDetailActivity.getRating(media.getRatingCode(), rating, context, filterOptions),
                    0, rating.length(), 0);
            // Example: rating "PG" with duration "1h 30m" gives "PG | 1h 30m". With ratings hidden
            // it gives "1h 30m", and with neither an empty builder.
            if (duration != null && !duration.isEmpty()) {
                subtitle.append(" | ");
            }
        }
        if (duration != null && !duration.isEmpty()) {
            subtitle.append(duration);
        }
        return subtitle;
    }

    @Override
    public String formatMediaSubtitleDescription(Media media) {
        // toString drops the rating span, so the spoken text is the plain subtitle with its
        // durations rewritten by minuteConversionTalkback.
        return TextUtils.minuteConversionTalkback(formatMediaSubtitle(media).toString(), context);
    }
}
