/*
 * Serializable display row for a mile transactions list, holding a direction type, header and
 * description text and an image value, all set and read through plain accessors with no checks.
 */
package com.weltatix.mobile.ui.miles.model;

import com.weltatix.mobile.ui.miles.model.enums.TransactionDirectionType;

import java.io.Serializable;

public class MileTransactionsRecyclerItem implements Serializable {

    private TransactionDirectionType transactionDirectionType;
    private String headerText;
    private String descriptionText;
    /**
     * Held as a primitive int, so an item whose image was never set reports 0 rather than null.
     */
    private int image;

    public String getDescriptionText() {
        return descriptionText;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public TransactionDirectionType getTransactionDirectionType() {
        return transactionDirectionType;
    }

    public void setTransactionDirectionType(TransactionDirectionType transactionDirectionType) {
        this.transactionDirectionType = transactionDirectionType;
    }
}
