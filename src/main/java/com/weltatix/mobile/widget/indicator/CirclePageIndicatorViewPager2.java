/*
 * Draws a horizontal row of evenly spaced circles with one filled circle that slides along it to
 * follow a ViewPager2's scroll position. setViewPager hooks an internal page callback into the
 * pager, stores the covered page range and asks for layout and redraw. The callback records the
 * current page and its fractional offset, invalidates the view, and passes each event on to the
 * optional listener. onDraw maps the page onto the row, and onMeasure sizes the view from radius,
 * item count and padding.
 */
package com.weltatix.mobile.widget.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.weltatix.mobile.R;

/**
 * Row of circles for a ViewPager2. It can cover a part of the pages only: itemCount pages from
 * startIndex (a negative startIndex means the first page). Outside that part no circle is filled.
 */
public class CirclePageIndicatorViewPager2 extends View {

    /**
     * Fills each circle's interior; onDraw skips it when its alpha is zero, which holds for the
     * default transparent page color.
     */
    private final Paint paintPageFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Outlines each circle; the outline is drawn only when its stroke width is above zero.
     */
    private final Paint paintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Paints the single circle that marks the current page.
     */
    private final Paint paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float radius;
    private ViewPager2 viewPager;
    private ViewPager2.OnPageChangeCallback listener;
    private int startIndex;
    private int itemCount;
    /**
     * Adapter position reported by the pager, not yet shifted by startIndex.
     */
    private int currentPage;
    /**
     * Fraction from 0 to 1 of the way toward the next page.
     */
    private float pageOffset;

    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Keeping both the position and the offset lets the filled circle glide between
            // circles while the user drags.
            currentPage = position;
            pageOffset = positionOffset;
            invalidate();
            if (listener != null) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            // A selection resets the offset so the filled circle snaps onto its circle.
            pageOffset = 0;
            invalidate();
            if (listener != null) {
                listener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (listener != null) {
                listener.onPageScrollStateChanged(state);
            }
        }
    };

    public CirclePageIndicatorViewPager2(Context context) {
        this(context, null);
    }

    public CirclePageIndicatorViewPager2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicatorViewPager2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Defaults are density-scaled pixels, so at density 2 the stroke is 2 px and the radius 6
        // px.
        float density = getResources().getDisplayMetrics().density;
        int pageColor = Color.TRANSPARENT;
        int fillColor = Color.WHITE;
        int strokeColor = Color.LTGRAY;
        float strokeWidth = density;
        radius = 3 * density;

        if (attrs != null) {
            // Values set in the CirclePageIndicator styleable override the defaults; the finally
            // block recycles the TypedArray even if a lookup throws.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CirclePageIndicator, defStyle, 0);
            try {
                pageColor = a.getColor(R.styleable.CirclePageIndicator_pageColor, pageColor);
                fillColor = a.getColor(R.styleable.CirclePageIndicator_fillColor, fillColor);
                strokeColor = a.getColor(R.styleable.CirclePageIndicator_strokeColor, strokeColor);
                strokeWidth = a.getDimension(R.styleable.CirclePageIndicator_strokeWidth, strokeWidth);
                radius = a.getDimension(R.styleable.CirclePageIndicator_radius, radius);
            } finally {
                a.recycle();
            }
        }

        paintPageFill.setStyle(Paint.Style.FILL);
        paintPageFill.setColor(pageColor);
        paintStroke.setStyle(Paint.Style.STROKE);
        paintStroke.setColor(strokeColor);
        paintStroke.setStrokeWidth(strokeWidth);
        paintFill.setStyle(Paint.Style.FILL);
        paintFill.setColor(fillColor);
    }

    public void setViewPager(ViewPager2 view) {
        // Covers every page, and needs the pager's adapter already set because getAdapter() is
        // dereferenced here.
        setViewPager(view, 0, view.getAdapter().getItemCount());
    }

    public void setViewPager(ViewPager2 view, int startIndex, int itemCount) {
        // Detaching from the previous pager stops it from driving this view.
        if (viewPager != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        viewPager = view;
        // A negative start is clamped to 0; itemCount is not clamped, and a value of zero or below
        // makes onDraw draw nothing.
        this.startIndex = Math.max(startIndex, 0);
        this.itemCount = itemCount;
        // Seeds the page from the pager so the filled circle is placed correctly before any scroll
        // event arrives.
        currentPage = view.getCurrentItem();
        view.registerOnPageChangeCallback(pageChangeCallback);
        // Layout is requested because the desired width depends on itemCount.
        requestLayout();
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager2.OnPageChangeCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemCount <= 0) {
            return;
        }
        // Circle centres are three radii apart, which leaves a one-radius gap between circles of
        // diameter two radii.
        float threeRadius = radius * 3;
        float shortOffset = getPaddingTop() + radius;
        // This is the x of the first centre. With width 200, no padding, radius 6 and 4 items,
        // threeRadius is 18 and longOffset is 6 + 100 - 36 = 70, so the centres fall at 70, 88,
        // 106 and 124.
        float longOffset = getPaddingLeft() + radius
                + ((getWidth() - getPaddingLeft() - getPaddingRight()) / 2.0f) - ((itemCount * threeRadius) / 2.0f);

        // The stroke is centred on the radius, so pulling the fill in by half the stroke makes it
        // meet the stroke's inner edge; with radius 6 and stroke 2 the fill radius is 5.
        float pageFillRadius = radius;
        if (paintStroke.getStrokeWidth() > 0) {
            pageFillRadius -= paintStroke.getStrokeWidth() / 2.0f;
        }
        for (int i = 0; i < itemCount; i++) {
            float dX = longOffset + (i * threeRadius);
            if (paintPageFill.getAlpha() > 0) {
                canvas.drawCircle(dX, shortOffset, pageFillRadius, paintPageFill);
            }
            // The two radii differ only when the stroke width is above zero, so the outline is
            // drawn only in that case.
            if (pageFillRadius != radius) {
                canvas.drawCircle(dX, shortOffset, radius, paintStroke);
            }
        }

        // The index is relative to the covered range; pages outside it leave every circle
        // unfilled.
        int index = currentPage - startIndex;
        if (index >= 0 && index < itemCount) {
            // On the last circle the offset is ignored so the dot cannot slide past the row; at
            // index 1 with offset 0.5 it sits at longOffset + 1.5 * threeRadius, halfway between
            // circles 1 and 2.
            float offset = index < itemCount - 1 ? pageOffset : 0f;
            canvas.drawCircle(longOffset + (index + offset) * threeRadius, shortOffset, radius, paintFill);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Padding plus itemCount diameters plus itemCount - 1 one-radius gaps, plus one pixel so
        // truncating the float does not cut the size short; 4 items of radius 6 give 48 + 18 + 1 =
        // 67.
        int desiredWidth = (int) (getPaddingLeft() + getPaddingRight() + (itemCount * 2 * radius) + (itemCount - 1) * radius + 1);
        int desiredHeight = (int) (2 * radius + getPaddingTop() + getPaddingBottom() + 1);
        // resolveSize keeps the desired size unless the parent's measure spec caps or fixes it.
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }
}
