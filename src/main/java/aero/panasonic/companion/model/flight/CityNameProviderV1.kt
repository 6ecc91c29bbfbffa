/*
 * Looks up city names by IATA code in a JSON asset that maps codes to names. The asset is loaded
 * on the first lookup. Codes are uppercased with the root locale, so "lhr" and "LHR" find the same
 * entry, and unknown codes give an empty string.
 */
package aero.panasonic.companion.model.flight

import android.content.Context
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import java.io.IOException
import java.util.HashMap
import java.util.Locale
import org.slf4j.LoggerFactory

class CityNameProviderV1(private val context: Context, private val objectMapper: ObjectMapper) : CityNameProvider {
    /**
     * The map is parsed once and then cached. If opening or parsing the asset throws an
     * IOException, an empty map is used, so every lookup returns an empty string.
     */
    private val codes: Map<String, String> by lazy {
        try {
            context.assets.open("citycodes.json").let {
                return@lazy objectMapper.readValue(it, object : TypeReference<Map<String, String>>() {})
            }
        } catch (e: IOException) {
            LOG.error("Error mapping city code", e)
            return@lazy HashMap<String, String>()
        }
    }

    override fun getCityName(iata: String): String {
        return if (codes.containsKey(iata.uppercase(Locale.ROOT))) {
            codes[iata.uppercase(Locale.ROOT)] ?: ""
        } else {
            ""
        }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(CityNameProviderV1::class.java)
    }
}
