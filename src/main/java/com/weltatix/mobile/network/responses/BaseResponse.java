/*
 * Common envelope that every response in this package extends. It carries status code and texts,
 * conversation id, token, async flag, embedded error data, reference, flow type and trxId. Only
 * the status, secondary text, embedded error and reference fields have setters; the rest are
 * read-only. One extra field, moduleType, is never parsed and must be set by the caller. The class
 * is Serializable, so subclasses can be passed around as serialized objects.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.application.page.ModuleType;
import com.weltatix.mobile.network.responses.enums.EmbeddedErrorType;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    private String conversationId;
    /**
     * A primitive int, so it reads 0 when the JSON has no statusCode key.
     */
    private int statusCode;
    private String statusDesc;
    private String secondaryDesc;
    private String token;
    private boolean async;
    /**
     * A boxed Boolean, so null means the key was absent, which is different from false;
     * getEmbeddedError returns it as is, and callers must handle null.
     */
    private Boolean embeddedError;
    private String embeddedErrorType;
    private String reference;
    private String flowType;

    /**
     * Read-only getter for trxId, which is declared just below; trxId has no setter.
     */
    public String getTrxId() {
        return trxId;
    }

    private String trxId;



    // Do not use in JSON parse
    private transient ModuleType moduleType;

    public String getConversationId() {
        return conversationId;
    }

    /**
     * Is null until setModuleType is called, because the field is transient: Gson skips it by
     * default and Java serialization drops it.
     */
    public ModuleType getModuleType() {
        return moduleType;
    }

    public void setModuleType(ModuleType moduleType) {
        this.moduleType = moduleType;
    }

    public String getSecondaryDesc() {
        return secondaryDesc;
    }

    public void setSecondaryDesc(String secondaryDesc) {
        this.secondaryDesc = secondaryDesc;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getToken() {
        return token;
    }

    public boolean isAsync() {
        return async;
    }

    public Boolean getEmbeddedError() {
        return embeddedError;
    }

    public void setEmbeddedError(Boolean embeddedError) {
        this.embeddedError = embeddedError;
    }

    public String getEmbeddedErrorType() {
        // Falls back to the name of EmbeddedErrorType.UNIQUE when the field is null, so this
        // getter never returns null; a response without the key yields "UNIQUE".
        return embeddedErrorType == null ? EmbeddedErrorType.UNIQUE.name() : embeddedErrorType;
    }

    public void setEmbeddedErrorType(String embeddedErrorType) {
        this.embeddedErrorType = embeddedErrorType;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getFlowType() {
        return flowType;
    }
}
