/*
 * Converts the device's default locale language into a three-letter code for ad requests.
 */
package aero.panasonic.companion.model.advertising

import java.util.Locale

class DefaultAdLanguageProvider : AdvertisingLanguageProvider {

	/**
	 * For example, "fr" gives "fra", and "gsw" or "de" gives "deu". Any unlisted language falls
	 * back to "eng".
	 */
	override val languageCode: String
		get() = when (Locale.getDefault().language) {
			"ar" -> "ara"
			"zh" -> zhLanguageCode
			"it" -> "ita"
			"fr" -> "fra"
			"de", "gsw" -> "deu"
			"tr" -> "tur"
			"es" -> "spa"
			"ko" -> "kor"
			"ja" -> "jpn"
			"haw" -> "eng"
			"pt" -> "por"
			"en" -> "eng"
			else -> "eng"
		}

	/**
	 * Chinese is split by country: TW, HK and MO give "zho", and every other country gives "zhk".
	 */
	private val zhLanguageCode: String
		get() = when (Locale.getDefault().country) {
			"TW", "HK", "MO" -> "zho"
			else -> "zhk"
		}
}
