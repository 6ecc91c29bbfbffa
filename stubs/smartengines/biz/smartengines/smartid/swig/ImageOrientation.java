/*
 * Stand-in for Smart Engines' Smart IDReader SDK (biz.smartengines.smartid.swig, not served by any
 * registry): ImageOrientation, how a snapshot handed to a session is turned.
 */
package biz.smartengines.smartid.swig;

public enum ImageOrientation {
    Landscape,
    Portrait,
    InvertedLandscape,
    InvertedPortrait
}
