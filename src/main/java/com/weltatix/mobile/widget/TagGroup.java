/*
 * Flow layout of tag labels. setTags builds one padded TTextView label for each tag. onMeasure
 * walks the visible children, adding each width plus horizontal spacing, and starts a new row when
 * the next child would pass the available width. The height is the tallest child of each row plus
 * vertical spacing. onLayout repeats the same wrapping test to place the children, so the two
 * methods must change together. Spacing defaults to 8dp and can be set through TagGroup
 * attributes.
 */
package com.weltatix.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.weltatix.mobile.R;

import java.util.List;

/**
 * Shows a list of tags as labels laid out in rows, a new row when the next label does not fit.
 */
public class TagGroup extends ViewGroup {

    private int horizontalSpacing;
    private int verticalSpacing;
    private int tagTextAppearance;
    private int tagBackground;

    public TagGroup(Context context) {
        this(context, null);
    }

    /**
     * Defaults are 8dp, e.g. 24px at density 3; XML values replace them, and text appearance and
     * background stay 0 (unset) when absent.
     */
    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        horizontalSpacing = (int) (8 * density);
        verticalSpacing = (int) (8 * density);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagGroup);
            try {
                horizontalSpacing = a.getDimensionPixelSize(R.styleable.TagGroup_horizontalSpacing, horizontalSpacing);
                verticalSpacing = a.getDimensionPixelSize(R.styleable.TagGroup_verticalSpacing, verticalSpacing);
                tagTextAppearance = a.getResourceId(R.styleable.TagGroup_tagTextAppearance, 0);
                tagBackground = a.getResourceId(R.styleable.TagGroup_tagBackground, 0);
            } finally {
                a.recycle();
            }
        }
    }

    /** Replaces the labels with one label a tag. */
    public void setTags(List<String> tags) {
        removeAllViews();
        // A null list leaves the group empty; old labels are already gone.
        if (tags == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // Label padding is 12dp by 4dp, e.g. 36px by 12px at density 3.
        int padH = (int) (12 * density);
        int padV = (int) (4 * density);
        for (String tag : tags) {
            TTextView label = new TTextView(getContext());
            if (tagTextAppearance != 0) {
                label.setTextAppearance(tagTextAppearance);
            } else {
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            }
            if (tagBackground != 0) {
                label.setBackgroundResource(tagBackground);
            }
            label.setPadding(padH, padV, padH, padV);
            label.setText(tag);
            addView(label);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int available = widthSize - getPaddingLeft() - getPaddingRight();

        int width = 0;
        int height = 0;
        int rowWidth = 0;
        int rowHeight = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // The first child of a row never wraps, so a label wider than the row still gets a row
            // of its own; with an UNSPECIFIED width everything stays in one row. Example with
            // available 200 and spacing 8: children 90 and 90 give rowWidth 98, then 196; a third
            // child of 50 tests 246 > 200 and wraps, recording width 188.
            if (widthMode != MeasureSpec.UNSPECIFIED && rowWidth > 0 && rowWidth + childWidth > available) {
                width = Math.max(width, rowWidth - horizontalSpacing);
                height += rowHeight + verticalSpacing;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += childWidth + horizontalSpacing;
            rowHeight = Math.max(rowHeight, childHeight);
        }
        // The last row is added here; the trailing spacing is taken off, and with no visible
        // children max keeps the width at 0.
        width = Math.max(width, rowWidth - horizontalSpacing);
        height += rowHeight;

        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        // An EXACTLY width is used as given; otherwise resolveSize caps the content width at an
        // AT_MOST limit.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // x includes the spacing after each placed child, just like rowWidth in onMeasure, so
            // rows break at the same children when the laid-out width equals the measured one.
            if (x > getPaddingLeft() && x + childWidth > right) {
                x = getPaddingLeft();
                y += rowHeight + verticalSpacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + childHeight);
            x += childWidth + horizontalSpacing;
            rowHeight = Math.max(rowHeight, childHeight);
        }
    }
}
