/*
 * Wraps the pairing manager's listener callbacks as an Observable of paired state. On subscribe it
 * emits the current state, then one value per status change, and it never completes. Disposing the
 * subscription unregisters the listener.
 */
package aero.panasonic.companion.domain.pairing

import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.inflight.services.seatpairing.SeatPairingV1

import io.reactivex.Observable

class IsPaired(private val pairingManager: PairingManager) {

	operator fun invoke(): Observable<Boolean> {
		return Observable.create { emitter ->
			val listener = object : PairingManager.PairStatusChangeListener {
				// Only PAIRED maps to true; null and any other status emit false.
				override fun onPairStatusChanged(pairStatus: SeatPairingV1.PairStatus?) {
					if (pairStatus == SeatPairingV1.PairStatus.PAIRED) {
						emitter.onNext(true)
					} else {
						emitter.onNext(false)
					}
				}
			}

			// The listener is registered before the current state is read, so a change that lands
			// between the two steps still gets emitted.
			pairingManager.registerStatusChangeListener(listener)
			emitter.setCancellable {
				pairingManager.unregisterStatusChangeListener(listener)
			}
			val isPaired = pairingManager.isPaired()

			emitter.onNext(isPaired)
		}
	}
}
