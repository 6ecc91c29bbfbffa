/*
 * Callback that receives the clicked view when a brand item is clicked.
 */
package com.weltatix.mobile.util.interfaces;

import android.view.View;

public interface OnBrandItemClickListener {
    void onBrandClick(View view);
}
