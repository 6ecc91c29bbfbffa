/*
 * Maps each membership card code to the resources that style its tier: a tier-name string, a main
 * colour, an opacity colour, a progress-bar drawable and a circle drawable. parse turns a card
 * code into its constant, and the getters hand out the resource ids.
 */
package com.weltatix.mobile.util.enums;

import com.weltatix.mobile.R;

/**
 * Miles&Smiles card tiers with their code, tier name and colours.
 */
public enum MembershipTypeColor {
    /**
     * Arguments in constructor order: code, tier-name string, tier colour, opacity colour,
     * progress drawable, circle drawable.
     */
    CC("CC", R.string.Classic, R.color.ms_classic_card_color, R.color.ms_classic_card_opacity_color,
            R.drawable.miles_classic_progress_bar, R.drawable.circle_ms_classic),
    CP("CP", R.string.ClassicPlus, R.color.ms_classic_plus_card_color, R.color.ms_classic_plus_card_opacity_color,
            R.drawable.miles_classic_plus_progress_bar, R.drawable.circle_ms_classic_plus),
    EC("EC", R.string.Elite, R.color.ms_elite_card_color, R.color.ms_elite_card_opacity_color,
            R.drawable.miles_elite_progress_bar, R.drawable.circle_ms_elite),
    EP("EP", R.string.ElitePlus, R.color.ms_elite_plus_card_color, R.color.ms_elite_plus_card_opacity_color,
            R.drawable.miles_elite_plus_progress_bar, R.drawable.circle_ms_elite_plus);

    private final String code;
    private final int name;
    private final int resource;
    private final int bgOpacityColor;
    private final int bgProgress;
    private final int bgCircle;

    MembershipTypeColor(String code, int name, int resource, int bgOpacityColor, int bgProgress, int bgCircle) {
        this.code = code;
        this.name = name;
        this.resource = resource;
        this.bgOpacityColor = bgOpacityColor;
        this.bgProgress = bgProgress;
        this.bgCircle = bgCircle;
    }

    public String getCode() {
        return code;
    }

    /**
     * String resource of the tier name.
     */
    public int getName() {
        return name;
    }

    /**
     * Colour resource of the tier.
     */
    public int getResource() {
        return resource;
    }

    public int getBgOpacityColor() {
        return bgOpacityColor;
    }

    public int getBgProgress() {
        return bgProgress;
    }

    public int getBgCircle() {
        return bgCircle;
    }

    /**
     * The tier with the given card code, or null for a null or unknown code.
     */
    public static MembershipTypeColor parse(String code) {
        // A null code skips the loop and returns null directly.
        if (code != null) {
            for (MembershipTypeColor type : values()) {
                // The match ignores case, so ep finds EP.
                if (type.code.equalsIgnoreCase(code)) {
                    return type;
                }
            }
        }
        // Unlike MemberShipTypeBackground.parse, which falls back to CC, this returns null for a
        // null or unknown code, so callers have to check for it.
        return null;
    }
}
