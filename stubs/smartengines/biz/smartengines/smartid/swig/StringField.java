/*
 * Stand-in for Smart Engines' Smart IDReader SDK (biz.smartengines.smartid.swig, not served by any
 * registry): StringField, one recognised text field of a RecognitionResult.
 */
package biz.smartengines.smartid.swig;

public class StringField {
    private final String value;

    public StringField(String value) {
        this.value = value;
    }

    public String GetUtf8Value() {
        return value;
    }
}
