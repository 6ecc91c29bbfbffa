/*
 * Builds the mile-transaction menu with one item per TransactionDirectionType, in the enum's
 * declaration order, each carrying its header text, description, icon and type.
 */
package com.weltatix.mobile.util;

import android.text.TextUtils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYKeyValue;
import com.weltatix.mobile.ui.miles.model.MileTransactionsRecyclerItem;
import com.weltatix.mobile.ui.miles.model.enums.TransactionDirectionType;
import com.weltatix.mobile.util.enums.MembershipTypeColor;

import java.util.ArrayList;
import java.util.List;

public class MileInfoUtil {

    private MileInfoUtil() {
    }

    public static List<MileTransactionsRecyclerItem> getMileTransactionMenuItems(THYKeyValue thyKeyValue) {
        List<MileTransactionsRecyclerItem> items = new ArrayList<>();
        for (TransactionDirectionType transactionDirectionType : TransactionDirectionType.values()) {
            // The entry whose header text resolves to the same string as GiftEliteCard is kept
            // only when the key value's code equals the EP membership code; all other entries are
            // always added. The comparison is on resolved text, not on the enum constant.
            if (TextUtils.equals(thyKeyValue.getCode(), MembershipTypeColor.EP.getCode())
                    || !Strings.getString(transactionDirectionType.getHeader())
                    .equals(Strings.getString(R.string.GiftEliteCard))) {
                MileTransactionsRecyclerItem item = new MileTransactionsRecyclerItem();
                item.setHeaderText(Strings.getString(transactionDirectionType.getHeader()));
                item.setDescriptionText(Strings.getString(transactionDirectionType.getDescription()));
                item.setTransactionDirectionType(transactionDirectionType);
                item.setImage(transactionDirectionType.getIcon());
                items.add(item);
            }
        }
        return items;
    }
}
