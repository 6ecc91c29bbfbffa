/*
 * Stand-in for Smart Engines' Smart IDReader SDK (biz.smartengines.smartid.swig, a native SDK that
 * no registry serves): RecognitionEngine, created from the configuration bundle file; it makes
 * session settings and spawns recognition sessions.
 */
package biz.smartengines.smartid.swig;

public class RecognitionEngine {
    private final String configBundlePath;

    public RecognitionEngine(String configBundlePath) {
        this.configBundlePath = configBundlePath;
    }

    public SessionSettings CreateSessionSettings() {
        return new SessionSettings();
    }

    public RecognitionSession SpawnSession(SessionSettings settings) {
        return new RecognitionSession(settings);
    }
}
