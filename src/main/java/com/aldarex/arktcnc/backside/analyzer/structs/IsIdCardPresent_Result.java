/*
 * Holds one boxed flag; the false initializer runs first, then the constructor overwrites it.
 */
package com.aldarex.arktcnc.backside.analyzer.structs;

public class IsIdCardPresent_Result {
    public IsIdCardPresent_Result(boolean isCardPresent)
    {
        IsCardPresent = isCardPresent;
    }

    public Boolean IsCardPresent = false;
}
