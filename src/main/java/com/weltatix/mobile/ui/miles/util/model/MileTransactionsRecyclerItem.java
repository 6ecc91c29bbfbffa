/*
 * Holds one transaction row: header and description text, an int image value and a
 * TransactionDirectionType. Each setter writes only its own field and the fields are also public,
 * so any combination, including all unset, is possible.
 */
package com.weltatix.mobile.ui.miles.util.model;

import com.weltatix.mobile.ui.miles.util.model.enums.TransactionDirectionType;

import java.io.Serializable;

public class MileTransactionsRecyclerItem implements Serializable {
    public String headerText;
    public String descriptionText;
    /**
     * An int, so a row whose image was never set reads 0 rather than null.
     */
    public int image;
    /**
     * Null until set.
     */
    public TransactionDirectionType transactionDirectionType;

    public String getDescriptionText() {
        return descriptionText;
    }

    public String getHeaderText() {
        return headerText;
    }

    public int getImage() {
        return image;
    }

    public TransactionDirectionType getTransactionDirectionType() {
        return transactionDirectionType;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setTransactionDirectionType(TransactionDirectionType transactionDirectionType) {
        this.transactionDirectionType = transactionDirectionType;
    }
}
