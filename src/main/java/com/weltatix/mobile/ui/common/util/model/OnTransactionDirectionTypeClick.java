/*
 * Callback that receives the TransactionDirectionType that was clicked.
 */
package com.weltatix.mobile.ui.common.util.model;

import com.weltatix.mobile.ui.miles.model.enums.TransactionDirectionType;

public interface OnTransactionDirectionTypeClick{
    void onTransactionDirectionTypeClick(TransactionDirectionType transactionDirectionType);
}
