/*
 * Resolves a list of values into strings, reporting through listener or errorListener.
 */
package aero.panasonic.companion.model.flight

interface AirportInfoProvider {
    fun request(values: List<String>,
                listener: (List<String>) -> Unit,
                errorListener: () -> Unit)
}
