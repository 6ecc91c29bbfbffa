/*
 * Maps EF.COM, EF.SOD and DG1 to DG16 each to a tag, a display name, a short EF identifier byte
 * and a friendly number, and looks entries up by tag. The friendly number equals the DG index,
 * with -1 for EF.COM and -2 for EF.SOD.
 */
package com.aldarex.arknfc.structs;

public enum DataGroupEnum {
    EFCOM(0x60, "EF.COM", (byte) 0x1E, -1),  // Ef.com
    EFSOD(0x77, "EF.SOD", (byte) 0x1D, -2), // SOD
    DG1(0x61, "DG1", (byte) 0x01, 1),  // 97
    DG2(0x75, "DG2", (byte) 0x02, 2), // 117
    DG3(0x63, "DG3", (byte) 0x03, 3), // 99
    DG4(0x76, "DG4", (byte) 0x04, 4), // 118
    DG5(0x65, "DG5", (byte) 0x05, 5), // 101
    DG6(0x66, "DG6", (byte) 0x06, 6), // 102
    DG7(0x67, "DG7", (byte) 0x07, 7), // 103
    DG8(0x68, "DG8", (byte) 0x08, 8), // 104
    DG9(0x69, "DG9", (byte) 0x09, 9), // 105
    DG10(0x6A, "DG10", (byte) 0x0A, 10), // 106
    DG11(0x6B, "DG11", (byte) 0x0B, 11), // 107
    DG12(0x6C, "DG12", (byte) 0x0C, 12), // 108
    DG13(0x6D, "DG13", (byte) 0x0D, 13), // 109
    DG14(0x6E, "DG14", (byte) 0x0E, 14), // 110
    DG15(0x6F, "DG15", (byte) 0x0F, 15), // 111
    DG16(0x70, "DG16", (byte) 0x10, 16); // 112

    public int dataGroupTag;
    public String dataGroupName;
    public byte shortEfIdentifier;
    public int friendlyID;

    DataGroupEnum(int dataGroupTag, String dataGroupName, byte shortEfIdentifier, int friendlyID)
    {
        this.dataGroupTag = dataGroupTag;
        this.dataGroupName = dataGroupName;
        this.shortEfIdentifier = shortEfIdentifier;
        this.friendlyID = friendlyID;
    }

    /**
     * Scans values() in declaration order and returns the first entry whose tag matches, or null
     * for an unknown tag; e.g. 0x75 gives DG2 and 0x62 gives null. Every tag is below 0x80, so a
     * tag byte widened to int keeps its value.
     */
    public static DataGroupEnum fromDataGroupEnum(int dataGroupTag)
    {
        for (DataGroupEnum type : DataGroupEnum.values())
        {
            if (type.dataGroupTag == dataGroupTag) {
                return type;
            }
        }
        return null;
    }
}
