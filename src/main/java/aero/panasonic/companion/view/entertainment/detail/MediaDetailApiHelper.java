/*
 * Empty final class with no members, so it adds no behaviour.
 */
package aero.panasonic.companion.view.entertainment.detail;

public final class MediaDetailApiHelper {
}
