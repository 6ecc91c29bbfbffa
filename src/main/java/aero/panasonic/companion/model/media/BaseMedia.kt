package aero.panasonic.companion.model.media

/**
 * Common base of the media models. A media starts valid; views mark it invalid when it cannot be
 * shown or played.
 */
abstract class BaseMedia : Media {
    override var isValid: Boolean = true
}
