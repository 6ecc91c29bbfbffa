/*
 * Shows a title and a description in an inflated layout, filled either from XML attributes at
 * inflation or later through setItemInfo.
 */
package com.weltatix.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.weltatix.mobile.R;

public class CVInfoItem extends ConstraintLayout {

    private TTextView tvTitle;
    private TTextView tvDescription;

    public CVInfoItem(Context context) {
        super(context);

        init(context, null);
    }

    public CVInfoItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public CVInfoItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    /**
     * Every constructor routes here. Styled attributes are read only when attrs is non-null, so
     * instances created in code keep the layout's default text until setItemInfo is called. The
     * TypedArray is recycled in finally even if reading fails.
     */
    private void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.cv_mile_info, this);
        tvTitle = view.findViewById(R.id.cv_info_title);
        tvDescription = view.findViewById(R.id.cv_info_desc);

        if(attrs != null){
            final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CVInfoItem, 0, 0);

            try {
                // styleable indices: 1 is the title, 0 is the description
                final String title = typedArray.getString(1);
                final String desc = typedArray.getString(0);
                setItemInfo(title, desc);
            } finally {
                typedArray.recycle();
            }
        }
    }

    /**
     * Null or empty values are skipped, leaving whatever text the view already had rather than
     * clearing it.
     */
    public void setItemInfo(String title, String desc){
        if(!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }
        if(!TextUtils.isEmpty(desc)){
            tvDescription.setText(desc);
        }
    }

}
