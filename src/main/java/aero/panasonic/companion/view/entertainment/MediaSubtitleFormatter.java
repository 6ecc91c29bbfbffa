package aero.panasonic.companion.view.entertainment;

import aero.panasonic.companion.model.media.Media;

/**
 * The subtitle line of a media item in a list, and the text spoken for it by accessibility
 * services. An empty subtitle hides the line.
 */
public interface MediaSubtitleFormatter {

    CharSequence formatMediaSubtitle(Media media);

    String formatMediaSubtitleDescription(Media media);
}
