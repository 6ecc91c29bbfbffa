/*
 * ViewPager subclass whose two constructors only pass their arguments to ViewPager, so it behaves
 * as the stock pager.
 */
package com.weltatix.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The app's view pager.
 */
public class TViewPager extends ViewPager {

    public TViewPager(Context context) {
        super(context);
    }

    public TViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
