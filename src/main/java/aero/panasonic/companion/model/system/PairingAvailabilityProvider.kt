/*
 * Reports pairing availability asynchronously by invoking the given Boolean callback.
 */
package aero.panasonic.companion.model.system

interface PairingAvailabilityProvider {
    fun isPairingAvailable(listener: (Boolean) -> Unit)
}
