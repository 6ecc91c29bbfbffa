/*
 * Callback interface that receives a passenger index when taxes and fees are selected.
 */
package com.weltatix.mobile.ui.reissue.util;

public interface SetOnTaxAndFeesSelectedListener {
    void setOnTaxAndFeesSelected(int paxIndex);
}
