/*
 * Holds one news article as mutable string fields defaulting to empty; Serializable, so an
 * instance can be written out whole.
 */
package aero.panasonic.companion.model.news

import java.io.Serializable

class Article : Serializable {
    var articleText: String = ""
    var imageLocation: String = ""
    var imageCaption: String = ""
    var kicker: String = ""
    var source: String = ""
    var headline: String = ""
    var author: String = ""
    var datePosted: String = ""
    var articleID: String = ""
    var articleURL: String = ""
}
