package aero.panasonic.companion.model.network

import io.reactivex.Observable

/**
 * Whether the aircraft's in-flight server can be reached, asked once ([ping], [connected]) or
 * followed ([registerListener]).
 */
interface NetworkDao {

    /** Answers [listener] once with whether the in-flight server is reachable. */
    fun ping(listener: PingListener)

    /** Answers [listener] once with whether the outside internet is reachable. */
    fun pingExternal(listener: PingListener)

    /** Emits one reachability result per subscription, then completes. */
    fun connected(): Observable<Boolean>

    /** [listener] hears the current state and every later change. */
    fun registerListener(listener: PingListener)

    fun unregisterListener(listener: PingListener)

    fun interface PingListener {
        fun onConnectionReceived(connected: Boolean)
    }
}
