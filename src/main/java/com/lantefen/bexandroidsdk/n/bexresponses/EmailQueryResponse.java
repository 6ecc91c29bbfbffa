package com.lantefen.bexandroidsdk.n.bexresponses;

/**
 * Whether the user of the e-mail address has a card.
 */
public class EmailQueryResponse extends BaseResponse {
    public boolean hasCard;

    public boolean isHasCard() {
        return hasCard;
    }
}
