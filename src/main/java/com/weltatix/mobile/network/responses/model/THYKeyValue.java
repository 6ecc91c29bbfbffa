/*
 * Holds a code and name pair, optionally with a partner URL and a type string, as a mutable
 * Serializable value; equality and hashing both cover all four fields.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.Objects;

public class THYKeyValue implements Serializable {

    private String code;
    private String name;
    private String partnerRetroUrl;
    private String retroType;

    public THYKeyValue() {
        super();
    }

    public THYKeyValue(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public THYKeyValue(String code, String name, String partnerRetroUrl, String retroType) {
        this.code = code;
        this.name = name;
        this.partnerRetroUrl = partnerRetroUrl;
        this.retroType = retroType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPartnerRetroUrl() {
        return partnerRetroUrl;
    }

    public void setPartnerRetroUrl(String partnerRetroUrl) {
        this.partnerRetroUrl = partnerRetroUrl;
    }

    public String getRetroType() {
        return retroType;
    }

    public void setRetroType(String retroType) {
        this.retroType = retroType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass instead of instanceof means a subclass instance never equals a plain
        // THYKeyValue, even when every field matches.
        if (o == null || getClass() != o.getClass()) return false;
        THYKeyValue keyValue = (THYKeyValue) o;
        // Objects.equals treats two nulls as equal, so two pairs built by the two-argument
        // constructor still match on the fields left null.
        return Objects.equals(code, keyValue.code) &&
                Objects.equals(name, keyValue.name) &&
                Objects.equals(partnerRetroUrl, keyValue.partnerRetroUrl) &&
                Objects.equals(retroType, keyValue.retroType);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal objects hash alike; changing a field
        // changes the hash, so an instance should not be changed while it is a HashMap key or a
        // HashSet member.
        return Objects.hash(code, name, partnerRetroUrl, retroType);
    }
}
