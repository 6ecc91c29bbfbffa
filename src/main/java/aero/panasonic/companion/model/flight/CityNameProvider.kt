package aero.panasonic.companion.model.flight

interface CityNameProvider {
    /**
     * Non-null return: callers get a name for any code, with no error callback.
     */
    fun getCityName(iata: String) : String
}
