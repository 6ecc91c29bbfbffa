/*
 * Mutable bean for one audio track: three strings that stay null until their setters run, with no
 * checks or normalization. Serializable lets the object go through Java object serialization.
 */
package aero.panasonic.companion.model.media;

import java.io.Serializable;

/**
 * A sound track: display language, player code and ISO code.
 */
public class Soundtrack implements Serializable {

    private String language;
    private String code;
    private String iso;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIso() {
        return iso;
    }

    public void setIso(String iso) {
        this.iso = iso;
    }
}
