/*
 * Collects image URL maps and media URI lists from catalog JSON for the media factories. getImages
 * merges URLs from poster_url, synopsis_url and the images object into two maps, then hands both
 * maps to the injected ImageMetaProvider to build the Image list.
 */
package aero.panasonic.companion.model.media.parsing

import aero.panasonic.companion.model.media.Image
import aero.panasonic.companion.model.media.ImageMetaProvider
import aero.panasonic.companion.model.media.ImageType
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToNonNullString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToString
import com.fasterxml.jackson.databind.JsonNode

class InflightParsingHelper(private val imageMetaProvider: ImageMetaProvider) {

    fun getMediaUris(node: JsonNode?): List<String> {
        val ret = mutableListOf<String>()
        // A null or non-array node yields an empty list rather than an error.
        if (node!=null && node.isArray)  {
            val len = node.size()
            for (i in 0 until len)  {
                ret.add(nodeToNonNullString(node[i]))
            }
        }
        return ret
    }

    fun getImages(imageType: ImageType,  node: JsonNode): List<Image> {
        val images = getImageBundle(node.get("poster_url"))
        val thumnails = getImageBundle(node.get("synopsis_url"))
        val imagesObj = node.get("images")
        // "1_<size>" entries are synopsis images, "2_<size>" entries are poster images
        imagesObj?.let {
            // Keys with neither prefix, and entries with no "src" string, are skipped.
            it.fieldNames().forEach { key ->
                when {
                    key.startsWith("1_") -> {
                            val str =  nodeToString(it.get(key), "src")
                            if (str!=null)
                                // The prefix is stripped and the rest is parsed as a number, so
                                // "1_300" becomes key "size_300". A non-numeric rest makes toInt
                                // throw NumberFormatException. An entry from images overwrites a
                                // synopsis_url entry stored under the same key.
                                thumnails["size_" + key.replace("1_","").toInt()] = str
                        }
                    key.startsWith("2_") -> {
                        val str =  nodeToString(it.get(key), "src")
                        if (str != null)
                            images["size_" + key.replace("2_","").toInt()] = str

                    }
                }
            }

        }
        return imageMetaProvider.getImages(imageType, images, thumnails)
    }

    /**
     * Returns a mutable map so getImages can add entries from the images object. A null node gives
     * an empty map, and fields whose value converts to null are left out.
     */
    private fun getImageBundle(node: JsonNode?): MutableMap<String, String> {
        val map = hashMapOf<String, String>()
        node?.let {
            it.fieldNames().forEach { key ->
                val url = nodeToString(it.get(key))
                if (url != null) {
                    map[key] = url
                }
            }
        }
        return map
    }
}
