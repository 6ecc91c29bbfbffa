/*
 * Turns connectivity broadcasts into a stream of booleans. Each onReceive checks whether the
 * active network has the internet capability and pushes the result into a BehaviorSubject, which
 * replays the latest value to new subscribers of isConnected.
 */
package aero.panasonic.companion.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class NetworkConnectivityReceiver : BroadcastReceiver() {

    private val subject = BehaviorSubject.create<Boolean>()

    override fun onReceive(context: Context?, intent: Intent?) {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val activeNetwork = cm?.activeNetwork
        val networkCapabilities = cm?.getNetworkCapabilities(activeNetwork)

        // A null context, manager, network or capabilities all count as not connected.
        val connected: Boolean = networkCapabilities?.hasCapability(
            NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false

        subject.onNext(connected)
    }

    fun isConnected(): Observable<Boolean> {
        return subject
    }
}
