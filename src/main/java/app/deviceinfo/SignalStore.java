package app.deviceinfo;

/**
 * Keeps the hash of the last server-side signal, so a changed signal can be told from the same
 * one.
 */
final class SignalStore {
    private static final SignalStore INSTANCE = new SignalStore();

    private String ssHash;

    private SignalStore() {
    }

    static SignalStore getInstance() {
        return INSTANCE;
    }

    synchronized void saveSSHash(String hash) {
        ssHash = hash;
    }

    synchronized String getSSHash() {
        return ssHash;
    }
}
