/*
 * Links passenger type codes to Android string resources for their labels, and turns a raw code
 * string back into a constant by exact name match.
 */
package com.weltatix.mobile.util.enums;

import android.text.TextUtils;

import com.weltatix.mobile.R;

public enum PassengerTypeCode {
    ADT(R.string.ADT),
    AT(R.string.ATTENDANT),
    CHD(R.string.Child),
    SB(R.string.DISABLED),
    UCNN(R.string.DOMESTIC_UNACCOMPANIED),
    AJZS00N1(R.string.JETYOUTHPROMO),
    KG(R.string.LADIES_DISCOUNT),
    INF(R.string.Infant),
    /**
     * Several codes share a label: GRP reuses the ADT string, and MU/MG and YTH/JG each share one,
     * so getStringRes is not unique per constant.
     */
    GRP(R.string.ADT),
    DT(R.string.TEACHER),
    ZS(R.string.STUDENT),
    UNN(R.string.UNN),
    CD(R.string.CD),
    MM(R.string.SOLDIER),
    MU(R.string.PEACEKEEPINGFORCE),
    MG(R.string.PEACEKEEPINGFORCE),
    ADT13(R.string.YOUNGADULT),
    YTH(R.string.YOUTH),
    JG(R.string.YOUTH),
    MNN(R.string.ChildRelativeOfMartyrOrVeteran),
    MNF(R.string.BabyRelativeOfMartyrOrVeteran),
    MRE(R.string.VeteranRelativeOfMartyrOrVeteran);

    private int stringRes;

    PassengerTypeCode(int stringRes) {
        this.stringRes = stringRes;
    }

    /**
     * Linear scan comparing type with each constant's name, case-sensitive; null, unknown or
     * differently cased input returns null instead of throwing as valueOf would.
     */
    public static PassengerTypeCode parse(String type) {
        for (PassengerTypeCode code : PassengerTypeCode.values()) {
            if (TextUtils.equals(type, code.name())) {
                return code;
            }
        }
        return null;
    }

    public int getStringRes() {
        return stringRes;
    }
}
