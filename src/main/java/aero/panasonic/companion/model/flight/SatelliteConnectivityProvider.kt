/*
 * Contract for one-off ground-link checks through callbacks and for change notices, which carry no
 * status, so listeners must query again.
 */
package aero.panasonic.companion.model.flight

interface SatelliteConnectivityProvider {

    interface StatusChangeListener {
        fun onConnectivityStatusChange()
    }

    fun requestConnectivity(listener: (isConnected: Boolean) -> Unit, errorListener: () -> Unit)

    fun registerListener(listener: StatusChangeListener)

    fun unregisterListener(listener: StatusChangeListener)
}
