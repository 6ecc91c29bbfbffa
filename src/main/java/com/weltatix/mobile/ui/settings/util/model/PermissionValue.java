/*
 * Pairs a PermissionsType with an on/off flag and is Serializable so it can be stored or passed
 * along. The no-argument constructor leaves the type null and checked false.
 */
package com.weltatix.mobile.ui.settings.util.model;

import com.weltatix.mobile.ui.settings.util.enums.PermissionsType;

import java.io.Serializable;

public class PermissionValue implements Serializable {

    private  PermissionsType permissionsType;
    private  boolean checked;

    public PermissionValue() {
    }

    /**
     * Callers use this form to build a complete entry in one step, for example (PROMOTION, true).
     */
    public PermissionValue(PermissionsType permissionsType, boolean checked) {
        this.permissionsType = permissionsType;
        this.checked = checked;
    }

    public PermissionsType getPermissionsType() {
        return permissionsType;
    }

    public void setPermissionsType(PermissionsType permissionsType) {
        this.permissionsType = permissionsType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
