/*
 * One cell of the eco/extra comparison: display text, a strike-through flag, flags for which brand
 * it belongs to, and an optional icon. Each accessor is annotated with a SerializedName value
 * equal to its field name, and getIsEco and getIsExtra read the ecoBrand and extraBrand fields.
 * setBaggage sets isEco and isExtra opposite to each other for its two cells.
 */
package com.weltatix.mobile.ui.booking.util.model;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.ui.common.util.enums.InternationalPackageContentIcon;

import java.io.Serializable;

public class EcoExtraDetailModel implements Serializable {

    private String text;
    private boolean strikeThrough;
    private boolean ecoBrand;
    private boolean extraBrand;
    private InternationalPackageContentIcon icon;

    @SerializedName("text")
    public String getText() { return text; }
    @SerializedName("text")
    public void setText(String value) { this.text = value; }

    @SerializedName("strikeThrough")
    public boolean getStrikeThrough() { return strikeThrough; }
    @SerializedName("strikeThrough")
    public void setStrikeThrough(boolean value) { this.strikeThrough = value; }

    @SerializedName("ecoBrand")
    public boolean getIsEco() { return ecoBrand; }
    @SerializedName("ecoBrand")
    public void setIsEco(boolean value) { this.ecoBrand = value; }

    @SerializedName("extraBrand")
    public boolean getIsExtra() { return extraBrand; }
    @SerializedName("extraBrand")
    public void setIsExtra(boolean value) { this.extraBrand = value; }

    @SerializedName("icon")
    public InternationalPackageContentIcon getIcon() { return icon; }
    @SerializedName("icon")
    public void setIcon(InternationalPackageContentIcon value) { this.icon = value; }
}
