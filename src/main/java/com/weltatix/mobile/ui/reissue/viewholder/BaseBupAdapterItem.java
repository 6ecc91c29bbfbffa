/*
 * Contract for offer-list rows: either a title or a selectable offer, with its choice state.
 */
package com.weltatix.mobile.ui.reissue.viewholder;

abstract public interface BaseBupAdapterItem {
    boolean isChosen();
    void removeChoice();
    boolean isTitle();
    boolean isVoucher();
}
