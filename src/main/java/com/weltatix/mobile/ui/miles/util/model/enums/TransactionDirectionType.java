/*
 * Describes the entries of the miles transaction menu. Each constant carries an int case from 0 to
 * 7 in declaration order, string resource ids for its header and description, and a drawable id
 * for its icon, all read through getters. parse turns a stored constant name back into a constant.
 */
package com.weltatix.mobile.ui.miles.util.model.enums;

import android.text.TextUtils;

import com.weltatix.mobile.R;

import java.io.Serializable;

public enum TransactionDirectionType implements Serializable {
    BUY(0, R.string.Buy, R.string.BuyMillDes, R.drawable.ic_buy),
    TRANSFER(1, R.string.Transfer, R.string.TransferMillDesc, R.drawable.ic_transfer),
    SAVE_MILES(2, R.string.SafeMills, R.string.SafeMillsDesc, R.drawable.ic_save_miles),
    ACTIVATION(3, R.string.Activate, R.string.ActivateMillDesc, R.drawable.ic_activate),
    MISSING_MILES(4, R.string.MissingMillProccessing, R.string.MissingMillProccessingDesc, R.drawable.ic_missing_miles_processing),
    MILES_CONVERTER(5, R.string.TransformMill, R.string.TransformMillDesc, R.drawable.ic_mile_transformation),
    GIFT_CARD(6, R.string.GiftEliteCard, R.string.GiftEliteCardDesc, R.drawable.ic_gift_elite_card),
    REWARD_PROGRAMS(7, R.string.RewardPrograms, R.string.RewardProgramsDesc, R.drawable.ic_reward_programs);

    public int preferencesCase;
    public int header, description;
    public int icon;

    TransactionDirectionType(int preferencesCase, int header, int description, int icon) {
        this.preferencesCase = preferencesCase;
        this.header = header;
        this.description = description;
        this.icon = icon;
    }

    public int getCase() {
        return preferencesCase;
    }

    public int getIcon() {
        return icon;
    }

    public int getDescription() {
        return description;
    }

    public int getHeader() {
        return header;
    }

    /**
     * Looks for an exact, case-sensitive match on the constant name by a linear search. "TRANSFER"
     * gives TRANSFER, while "transfer", an unknown name or null gives null, because
     * TextUtils.equals compares null without throwing.
     */
    public static TransactionDirectionType parse(String transactionDirectionType) {
        for (TransactionDirectionType type : TransactionDirectionType.values()) {
            if (TextUtils.equals(transactionDirectionType, type.name()))
                return type;
        }
        return null;
    }
}
