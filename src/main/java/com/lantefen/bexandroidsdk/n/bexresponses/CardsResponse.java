/*
 * getCards returns the array itself, null until assigned; check before looping.
 */
package com.lantefen.bexandroidsdk.n.bexresponses;

import com.lantefen.bexandroidsdk.n.bexdomain.CardsMWInfo;

/**
 * The user's cards.
 */
public class CardsResponse extends BaseResponse {
    public CardsMWInfo[] cards;

    public CardsMWInfo[] getCards() {
        return cards;
    }
}
