/*
 * Stand-in for ExoPlayer 2.9 (relocated by the SDK to aero.panasonic.inflight.services.exoplayer2; no registry
 * serves it at a usable version): Format, the description of one track. Only the members the SDK calls; the player decodes and renders
 * nothing, it keeps its state (prepared, playing, position, tracks selected).
 */
package aero.panasonic.inflight.services.exoplayer2;

public final class Format {
    public final String id;
    public final String containerMimeType;
    public final String sampleMimeType;
    public final String codecs;
    public final String language;

    public Format(String id, String containerMimeType, String sampleMimeType, String codecs, String language) {
        this.id = id;
        this.containerMimeType = containerMimeType;
        this.sampleMimeType = sampleMimeType;
        this.codecs = codecs;
        this.language = language;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Format)) {
            return false;
        }
        Format other = (Format) obj;
        return eq(id, other.id) && eq(containerMimeType, other.containerMimeType)
                && eq(sampleMimeType, other.sampleMimeType) && eq(codecs, other.codecs)
                && eq(language, other.language);
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {id, containerMimeType, sampleMimeType, codecs, language});
    }

    private static boolean eq(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public String toString() {
        return "Format(" + id + ", " + containerMimeType + ", " + sampleMimeType + ", " + codecs + ", " + language + ")";
    }
}
