package com.lantefen.bexandroidsdk.n.bexdomain;

import java.io.Serializable;

/**
 * The installment options offered for one of the user's cards.
 */
public class Brand implements Serializable {
    public BrandCard card;
    public Installment[] insts;

    public BrandCard getCard() {
        return card;
    }

    public void setCard(BrandCard card) {
        this.card = card;
    }

    public Installment[] getInsts() {
        return insts;
    }

    public void setInsts(Installment[] insts) {
        this.insts = insts;
    }
}
