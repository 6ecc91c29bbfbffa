/*
 * Wraps a UserDataStore for the four profile fields and tells registered listeners after every
 * change. Each setter writes to the store and then calls notifyListeners, which reads all four
 * values back from the store. Listeners therefore always receive the persisted state, with
 * empty-string defaults for missing fields.
 */
package aero.panasonic.companion.userdata

class UserInfoManager(private val store: UserDataStore) {

    /**
     * Because this is a HashSet, registering the same listener twice has no effect and the order
     * of callbacks is unspecified.
     */
    private val listeners = HashSet<OnUserInfoChangedListener>()

    fun setFirstName(firstName: String) {
        store.setFirstName(firstName)
        notifyListeners()
    }

    fun getFirstName(def: String) = store.getFirstName(def)

    fun setLastName(lastName: String) {
        store.setLastName(lastName)
        notifyListeners()
    }

    fun getLastName(def: String) = store.getLastName(def)

    fun setEmail(email: String) {
        store.setEmail(email)
        notifyListeners()
    }

    fun getEmail(def: String) = store.getEmail(def)

    fun setLoyaltyNumber(loyaltyNumber: String) {
        store.setLoyaltyNumber(loyaltyNumber)
        notifyListeners()
    }

    fun getLoyaltyNumber(def: String) = store.getLoyaltyNumber(def)

    fun registerListener(listener: OnUserInfoChangedListener) {
        listeners.add(listener)
        // Registering triggers a notification to every listener, not only the new one.
        notifyListeners()
    }

    fun unregisterListener(listener: OnUserInfoChangedListener) {
        listeners.remove(listener)
    }

    fun notifyListeners() {
        // The values are read fresh from the store for each listener, and absent fields arrive as
        // "".
        listeners.forEach { listener ->
            listener.onUserInfoChanged(
                    store.getFirstName(""),
                    store.getLastName(""),
                    store.getEmail(""),
                    store.getLoyaltyNumber("")
            )
        }
    }

    /**
     * Writing null removes each key, and listeners are notified once after all four are cleared,
     * receiving empty strings.
     */
    fun clearUserInfo() {
        store.setFirstName(null)
        store.setLastName(null)
        store.setEmail(null)
        store.setLoyaltyNumber(null)
        notifyListeners()
    }

    interface OnUserInfoChangedListener {
        fun onUserInfoChanged(firstName: String?, lastName: String?, email: String?, loyaltyNumber: String?)
    }
}
