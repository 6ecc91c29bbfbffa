/*
 * Stand-in for Smart Engines' Smart IDReader SDK (biz.smartengines.smartid.swig, a native SDK
 * that no registry serves): RecognitionResult, the result of recognising a document. Without the
 * native engine no document is recognised, so a result has an empty document type.
 */
package biz.smartengines.smartid.swig;

public class RecognitionResult {
    private final String documentType;
    private final boolean terminal;

    public RecognitionResult(String documentType, boolean terminal) {
        this.documentType = documentType;
        this.terminal = terminal;
    }

    public String GetDocumentType() {
        return documentType;
    }

    public boolean IsTerminal() {
        return terminal;
    }

    /** Names of the recognised text fields: none without the engine. */
    public StringVector GetStringFieldNames() {
        return new StringVector();
    }

    public StringField GetStringField(String name) {
        throw new IllegalArgumentException("No field " + name);
    }
}
