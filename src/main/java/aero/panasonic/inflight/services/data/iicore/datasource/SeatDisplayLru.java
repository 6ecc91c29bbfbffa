/*
 * Holds a seat display's type, subtype, ip and label in public mutable fields, with value equality
 * and hashing over all four.
 */
package aero.panasonic.inflight.services.data.iicore.datasource;

import android.text.TextUtils;

public class SeatDisplayLru {

    public int type;
    public int subtype;
    public String ip;
    public String label;

    @Override
    public String toString() {
        return SeatDisplayLru.class.getSimpleName() + "{type:" + type + ", subtype:" + subtype + "" + ip + ", label:" + label + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SeatDisplayLru)) return false;

        SeatDisplayLru other = (SeatDisplayLru) obj;

        // TextUtils.equals treats two nulls as equal, so units with no ip or label can still
        // match.
        return type == other.type
                && subtype == other.subtype
                && TextUtils.equals(ip, other.ip)
                && TextUtils.equals(label, other.label);
    }

    @Override
    public int hashCode() {
        // Mixes the same four fields as equals, with null strings counting as 0; type 1, subtype 2
        // and both strings null gives ((1*17+2)*17+0)*17+0 = 5491.
        int result = type;
        result = result * 17 + subtype;
        result = result * 17 + ((ip == null ) ? 0 : ip.hashCode());
        result = result * 17 + ((label == null ) ? 0 : label.hashCode());
        return result;
    }
}
