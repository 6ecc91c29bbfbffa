/*
 * Reports connectivity as a boolean: true only when the server provider says the server is up and
 * the tail number from the flight info provider passes the validator. The first pingServer call
 * asks the server provider once, stores the answer in currentServerAvailable and registers this
 * object for later status pushes. Later calls reuse the stored flag. Each push updates the flag,
 * reports a lost server to the flight provider and re-checks the tail number for every registered
 * listener. pingExternal instead runs one system ping process through defaultSchedulers.
 */
package aero.panasonic.companion.model.network

import aero.panasonic.companion.model.flight.CurrentFlightInfoProvider
import aero.panasonic.companion.util.defaultSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.slf4j.LoggerFactory
import java.io.IOException

class TailNumberNetworkDao(
        private val currentFlightDataProvider: CurrentFlightInfoProvider,
        private val serverAvailableProvider: ServerAvailableProvider,
        private val tailNumberValidator: TailNumberValidator) : NetworkDao, ServerAvailableProvider.ServerAvailableListener {
    /**
     * Listeners that get the result of every server status push.
     */
    val listeners: MutableList<NetworkDao.PingListener> = ArrayList()
    /**
     * Last known server state, refreshed by the first query and by each push.
     */
    var currentServerAvailable: Boolean = false
    /**
     * Set on the first pingServer call so the query and registration with the server provider
     * happen only once.
     */
    var initialized: Boolean = false

    override fun pingExternal(listener: NetworkDao.PingListener) {
        pingExternalServer({ listener.onConnectionReceived(it) })
    }


    override fun ping(listener: NetworkDao.PingListener) {
        pingServer({ listener.onConnectionReceived(it) })
    }

    override fun connected(): Observable<Boolean> {
        // Emits one value and then completes. The value is false when the server is down or the
        // tail number is missing, invalid or fails to load.
        return Observable.create<Boolean> { emitter -> pingServer { result: Boolean -> emitter.onNext(result); emitter.onComplete() } }
    }

    fun pingExternalServer(listener: ((Boolean) -> Unit)): Unit {
        // Holds the subscription so later emitter calls are skipped once onComplete clears it.
        val compositeDisposable = CompositeDisposable()
        Observable.create<Any> { emitter ->
            try {
                val runtime = Runtime.getRuntime()
                //TODO: extract the ping address (8.8.8.8) to a const
                val ipProcess = runtime.exec("/system/bin/ping -c 1 8.8.8.8")
                // Blocks until ping exits. Exit value 0 reports true; any other value reports
                // false.
                val exitValue = ipProcess.waitFor()
                ipProcess.destroy()
                if (exitValue == 0) {
                    if (!compositeDisposable.isDisposed) {
                        emitter.onNext(listener(true))
                    }
                } else {
                    if (!compositeDisposable.isDisposed) {
                        emitter.onNext(listener(false))
                    }
                }
            } catch (e: IOException) {
                // Failing to start the process reports false rather than letting the error reach
                // the subscriber.
                e.printStackTrace()
                if (!compositeDisposable.isDisposed) {
                    emitter.onNext(listener(false))
                }
            } catch (e: InterruptedException) {
                e.printStackTrace()
                if (!compositeDisposable.isDisposed)
                    emitter.onNext(listener(false))
            }

            if (!compositeDisposable.isDisposed)
                emitter.onComplete()
        }.defaultSchedulers()
                .subscribe({}, {}, { compositeDisposable.clear() })
                .let { compositeDisposable.add(it) }
    }

    override fun registerListener(listener: NetworkDao.PingListener) {
        listeners.add(listener)
        // Besides later pushes, the new listener gets an immediate answer from its own check.
        pingServer { listener.onConnectionReceived(it) }
    }

    override fun unregisterListener(listener: NetworkDao.PingListener) {
        listeners.remove(listener)
    }

    private fun pingServer(listener: ((Boolean) -> Unit)): Unit {
        if (!initialized) {
            // If this answer arrives asynchronously, a call made before it arrives sees
            // currentServerAvailable still false and reports false.
            serverAvailableProvider.isServerAvailable {
                currentServerAvailable = it
                if (it)
                    checkTailNumber(listener)
                else
                    listener(false)
            }
            serverAvailableProvider.registerListener(this)
            initialized = true
        } else {
            if (currentServerAvailable)
                checkTailNumber(listener)
            else
                listener(false)
        }
    }

    override fun serverStatusReceived(serverAvailable: Boolean) {
        currentServerAvailable = serverAvailable
        if (!serverAvailable)
            // Only a lost server is reported to the flight provider. A restored server just leads
            // to a new tail number check.
            currentFlightDataProvider.handleNetworkDisconnected()
        notifyListeners(serverAvailable)
    }

    private fun notifyListeners(serverAvailable: Boolean) {
        if (!serverAvailable) {
            listeners.forEach { it.onConnectionReceived(false) }
        } else {
            // Fetches the tail number once and sends the same validity result to all listeners. A
            // fetch error sends false to all of them.
            currentFlightDataProvider.getTailNumber({
                val isValid = isTailNumberValid(it)
                listeners.forEach { it.onConnectionReceived(isValid) }
            }, { listeners.forEach { it.onConnectionReceived(false) } })
        }
    }

    private fun checkTailNumber(listener: ((Boolean) -> Unit)) {
        // A failed tail number fetch reports false, the same as an invalid number.
        currentFlightDataProvider.getTailNumber({ listener(isTailNumberValid(it)) }, { listener(false) })
    }

    internal fun isTailNumberValid(tailNumber: String?): Boolean {
        // A null tail number is invalid without consulting the validator, which accepts only
        // non-null strings.
        return (if (tailNumber == null) false else {
            tailNumberValidator.isTailNumberValid(tailNumber).also { isValid ->
                LOG.debug("tailNumber = {} isValid = {}", tailNumber, isValid)
            }
        })
    }

    companion object {
        private val LOG = LoggerFactory.getLogger("ConnectionDebugging")
    }
}
