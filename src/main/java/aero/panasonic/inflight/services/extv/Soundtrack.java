package aero.panasonic.inflight.services.extv;

/** Defines the private properties for a soundtrack item and the method to outputs this properties
 * data */
final class Soundtrack {
    /**
     * Values are stored as given. The parsers pass an empty string for a field that is absent.
     */
    private String pid;//audio pid
    private String languageIso;
    public Soundtrack(String pid, String languageIso) {
        this.pid = pid;
        this.languageIso = languageIso;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SoundtrackPid: ");
        sb.append(pid);
        sb.append("LanguageIso: ");
        sb.append(languageIso);
        return sb.toString();
    }
}
