package aero.panasonic.companion.model.advertising

/**
 * Supplies the language code sent with every banner request.
 */
interface AdvertisingLanguageProvider {

	/**
	 * The current language code, expressed in ISO 639-2/T
	 */
	val languageCode: String
}
