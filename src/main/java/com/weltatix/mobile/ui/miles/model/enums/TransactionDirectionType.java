/*
 * Describes the entries of the miles transactions menu: each constant holds an integer case from 0
 * to 9, string resource ids for its header and description, and a drawable id for its icon. parse
 * maps a constant name back to its entry, and the getters hand each id to whatever renders it.
 */
package com.weltatix.mobile.ui.miles.model.enums;

import android.text.TextUtils;

import com.weltatix.mobile.R;

public enum  TransactionDirectionType {
    BUY(0, R.string.Buy,R.string.BuyMillDes,R.drawable.ic_buy),
    STATUS_MILES(1, R.string.StatuMilesTitle,R.string.StatusMilesDesc,R.drawable.status_miles),
    GIFT_MILES(2,R.string.GiftMiles,R.string.GiftMilesDesc,R.drawable.gift_miles),
    TRANSFER(3,R.string.Transfer,R.string.TransferMillDesc,R.drawable.ic_transfer),
    SAVE_MILES(4,R.string.SafeMills,R.string.SafeMillsDesc,R.drawable.ic_save_miles),
    ACTIVATION(5,R.string.Activate,R.string.ActivateMillDesc,R.drawable.ic_activate),
    MISSING_MILES(6,R.string.MissingMillProccessing,R.string.MissingMillProccessingDesc,R.drawable.ic_missing_miles_processing),
    MILES_CONVERTER(7,R.string.TransformMill,R.string.TransformMillDesc,R.drawable.ic_mile_transformation),
    GIFT_CARD(8,R.string.GiftEliteCard,R.string.GiftEliteCardDesc,R.drawable.ic_gift_elite_card),
    REWARD_PROGRAMS(9,R.string.ShopMiles,R.string.RewardProgramsDesc,R.drawable.ic_gift);

    private int header;
    private int icon;
    private int preferencesCase;
    private int description;

    /**
     * Arguments arrive as case, header, description, icon, unlike the field order above, so a new
     * constant must list its resources in this order or header and description ids get swapped.
     */
    TransactionDirectionType(int preferencesCase,int header,int description,int icon){
        this.preferencesCase = preferencesCase;
        this.header = header;
        this.description = description;
        this.icon = icon;
    }

    /**
     * Matches the exact constant name, case-sensitive: "BUY" returns BUY, while "buy", null or an
     * unknown name returns null.
     */
    public static TransactionDirectionType parse(String type) {
        for (TransactionDirectionType directionType : TransactionDirectionType.values()) {
            if (TextUtils.equals(type, directionType.name())) {
                return directionType;
            }
        }
        return null;
    }

    public int getCase(){
        return preferencesCase;
    }
    public int getIcon(){
        return icon;
    }

    public int getDescription(){
        return description;
    }

    public int getHeader(){
        return header;
    }
}
