package com.weltatix.mobile.util.enums;

import com.weltatix.mobile.R;

/**
 * Miles&Smiles card tiers with the profile header styling: the tier name's string key, the text
 * colour on the header and the header background.
 */
public enum MemberShipTypeBackground {
    CC("CC", "Classic", R.color.ms_classic_card_color, R.drawable.im_profile_back_classic),
    CP("CP", "ClassicPlus", R.color.ms_classic_plus_card_color, R.drawable.im_profile_back_classicplus),
    EC("EC", "Elite", R.color.ms_elite_card_color, R.drawable.im_profile_back_elite),
    EP("EP", "ElitePlus", R.color.ms_elite_plus_card_color, R.drawable.im_profile_back_eliteplus);

    private final String code;
    private final String name;
    private final int bgTextColor;
    private final int bgBackground;

    MemberShipTypeBackground(String code, String name, int bgTextColor, int bgBackground) {
        this.code = code;
        this.name = name;
        this.bgTextColor = bgTextColor;
        this.bgBackground = bgBackground;
    }

    /**
     * String key of the tier name.
     */
    public String getName() {
        return name;
    }

    public int getBgTextColor() {
        return bgTextColor;
    }

    public int getBgBackground() {
        return bgBackground;
    }

    /**
     * The tier with the given card code; CC (classic) for an unknown code.
     */
    public static MemberShipTypeBackground parse(String code) {
        for (MemberShipTypeBackground type : values()) {
            if (type.code.equalsIgnoreCase(code)) {
                return type;
            }
        }
        return CC;
    }
}
