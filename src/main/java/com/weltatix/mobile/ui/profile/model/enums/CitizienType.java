/*
 * Citizenship choices whose code strings differ from the constant names: TC gives "TCKN",
 * TCCitizenship gives "TC".
 */
package com.weltatix.mobile.ui.profile.model.enums;

public enum CitizienType {
    TC("TCKN"),
    OTHER("OTHER"),
    TCCitizenship("TC");

    private String name;

    CitizienType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

}
