/*
 * Parses a JSON array of typeface family definitions into a set with Jackson, returning an empty
 * set when parsing throws.
 */
package aero.panasonic.companion.util

import aero.panasonic.companion.view.typeface.TypefaceFamilyDefinition

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper

import java.util.HashSet

class CustomFontUtils {
    fun deserializeJson(fontString: String): Set<TypefaceFamilyDefinition> {
        var nameTypefaceMap: Set<TypefaceFamilyDefinition> = HashSet()

        try {
            val mapper = ObjectMapper()
            // Allow additional fields, such as an optional default field, in the font definitions
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

            // The anonymous TypeReference keeps the generic element type at runtime, so Jackson
            // builds TypefaceFamilyDefinition objects rather than plain maps.
            nameTypefaceMap = mapper.readValue(fontString, object : TypeReference<Set<TypefaceFamilyDefinition>>() {

            })

        } catch (e: Exception) {
            // The error is only printed, so the caller gets the initial empty set.
            e.printStackTrace()
        }

        return nameTypefaceMap
    }

}
