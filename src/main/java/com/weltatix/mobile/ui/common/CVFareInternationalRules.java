/*
 * A LinearLayout that fills itself with one of four fare-rules layouts. The choice comes from an
 * integer XML attribute read at construction. Every constructor routes through init, and the
 * inflated layout becomes this view's children.
 */
package com.weltatix.mobile.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.weltatix.mobile.R;

public class CVFareInternationalRules extends LinearLayout {
    public int viewType;

    public CVFareInternationalRules(Context context) {
        super(context);
        init(context,null);
    }

    public CVFareInternationalRules(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public CVFareInternationalRules(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context,attrs);
    }

    public void init(Context context,AttributeSet attrs) {

        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Code-only construction passes null attrs, which always yields the domestic rules layout.
        if (attrs != null){


            TypedArray a = getContext().obtainStyledAttributes(
                    attrs,
                    R.styleable.CVFareInternationalRules);

            try {
                // Reads index 0 of the CVFareInternationalRules styleable, defaulting to 0. For
                // example, 2 selects the business layout, while 0, 4 or a missing attribute fall
                // to the domestic default.
                int type = a.getInt(0, 0);

                switch (type) {
                    case 1:
                        inflater.inflate(R.layout.cv_fare_international_economoy_rules, this);
                        break;
                    case 2:
                        inflater.inflate(R.layout.cv_fare_international_business_rules, this);
                        break;
                    case 3:
                        inflater.inflate(R.layout.cv_fare_international_ajet_rules, this);
                        break;
                    default:
                        inflater.inflate(R.layout.cv_fare_domestic_rules, this);
                        break;
                }
            } finally {
                // Recycling inside finally returns the TypedArray even if an inflate call throws.
                a.recycle();
            }



        }
        else {
            inflater.inflate(R.layout.cv_fare_domestic_rules, this);
        }

    }
}
