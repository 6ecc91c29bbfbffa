/*
 * Pairs a package item's text with an icon and a content type, plus an optional updated text. The
 * constructor sets text, icon and type together. updatedText stays null until setUpdatedText is
 * called, so readers must handle its absence.
 */
package com.weltatix.mobile.network.responses.model;

import com.weltatix.mobile.ui.common.util.enums.InternationalPackageContentIcon;
import com.weltatix.mobile.ui.common.util.enums.InternationalPackageContentType;

import java.io.Serializable;

public class THYBrandPackageContent implements Serializable {
    private String text;
    private InternationalPackageContentIcon icon;
    private InternationalPackageContentType type;
    private String updatedText;

    /**
     * This is the only constructor, so every instance starts with the three core values the caller
     * passes in. None of them is checked for null.
     */
    public THYBrandPackageContent(String text, InternationalPackageContentIcon icon, InternationalPackageContentType type) {
        this.text = text;
        this.icon = icon;
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public InternationalPackageContentIcon getIcon() {
        return icon;
    }

    public void setIcon(InternationalPackageContentIcon icon) {
        this.icon = icon;
    }

    public InternationalPackageContentType getType() {
        return type;
    }

    public void setType(InternationalPackageContentType type) {
        this.type = type;
    }

    public String getUpdatedText() {
        return updatedText;
    }

    public void setUpdatedText(String updatedText) {
        this.updatedText = updatedText;
    }
}
