/*
 * Draws one circle per page of a bound ViewPager, plus a filled circle that slides between them as
 * pages scroll. setViewPager registers this view as the pager's page change listener. From then
 * on, onPageScrolled and onPageSelected update currentPage and pageOffset, redraw, and pass each
 * event on to the listener given to setOnPageChangeListener. The page count is read from the
 * pager's adapter at measure and draw time; notifyDataSetChanged remeasures and redraws after it
 * changes.
 */
package com.weltatix.mobile.widget.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.weltatix.mobile.R;

/**
 * Row of circles, one a page of the bound ViewPager, the current page's circle filled.
 */
public class CirclePageIndicator extends View implements PageIndicator {

    private final Paint paintPageFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float radius;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;
    private float pageOffset;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Without attributes: transparent page circles, a white fill, a light grey 1 dp outline and a
     * 3 dp radius. Each styled attribute overrides one of these.
     */
    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        int pageColor = Color.TRANSPARENT;
        int fillColor = Color.WHITE;
        int strokeColor = Color.LTGRAY;
        float strokeWidth = density;
        radius = 3 * density;

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CirclePageIndicator, defStyle, 0);
            try {
                pageColor = a.getColor(R.styleable.CirclePageIndicator_pageColor, pageColor);
                fillColor = a.getColor(R.styleable.CirclePageIndicator_fillColor, fillColor);
                strokeColor = a.getColor(R.styleable.CirclePageIndicator_strokeColor, strokeColor);
                strokeWidth = a.getDimension(R.styleable.CirclePageIndicator_strokeWidth, strokeWidth);
                radius = a.getDimension(R.styleable.CirclePageIndicator_radius, radius);
            } finally {
                // Recycled in finally so the typed array is returned even if reading fails.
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

    /**
     * 0 until a pager with an adapter is bound, so nothing is drawn and the measured width holds
     * only padding and 1 px.
     */
    private int getCount() {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return 0;
        }
        return viewPager.getAdapter().getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        // If the page count dropped to or below the current page, the last page is selected on the
        // pager and this frame is skipped; setCurrentItem invalidates, so the next frame draws.
        if (currentPage >= count) {
            setCurrentItem(count - 1);
            return;
        }

        // Circle centres are 3 radii apart, leaving one radius between circles. With content width
        // 200, radius 4 and 5 pages, threeRadius is 12 and the first centre is 4+100-30=74.
        float threeRadius = radius * 3;
        float shortOffset = getPaddingTop() + radius;
        float longOffset = getPaddingLeft() + radius
                + ((getWidth() - getPaddingLeft() - getPaddingRight()) / 2.0f) - ((count * threeRadius) / 2.0f);

        // Page circles shrink by half the stroke width so the fill stays inside the outline.
        float pageFillRadius = radius;
        if (paintStroke.getStrokeWidth() > 0) {
            pageFillRadius -= paintStroke.getStrokeWidth() / 2.0f;
        }

        for (int i = 0; i < count; i++) {
            float dX = longOffset + (i * threeRadius);
            // A fully transparent page colour skips the fill.
            if (paintPageFill.getAlpha() > 0) {
                canvas.drawCircle(dX, shortOffset, pageFillRadius, paintPageFill);
            }
            // The outline is drawn only when the stroke width is positive, which is exactly when
            // pageFillRadius was reduced.
            if (pageFillRadius != radius) {
                canvas.drawCircle(dX, shortOffset, radius, paintStroke);
            }
        }

        // The fill follows the scroll: on page 2 at offset 0.5, with the numbers above, it sits at
        // 74+2.5*12=104.
        float cx = longOffset + (currentPage + pageOffset) * threeRadius;
        canvas.drawCircle(cx, shortOffset, radius, paintFill);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Width of count circles plus count-1 one-radius gaps, plus 1 for rounding: 5 pages at
        // radius 4 give 40+16+1=57, plus padding.
        int desiredWidth = (int) (getPaddingLeft() + getPaddingRight() + (count * 2 * radius) + (count - 1) * radius + 1);
        int desiredHeight = (int) (2 * radius + getPaddingTop() + getPaddingBottom() + 1);
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Rebinding the same pager does nothing; otherwise this view is first removed from the old
        // pager's listeners.
        if (viewPager == view) {
            return;
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        // Throws IllegalStateException if the new pager has no adapter, since the page count comes
        // from it.
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        // Starts from the pager's current page.
        currentPage = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        // Throws until a pager has been bound.
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Scroll state changes are only forwarded; they do not affect drawing.
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the first page shown and positionOffset the fraction it has scrolled away,
        // so the fill moves continuously between circles.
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
        // Resets the slide so the fill sits exactly on the selected page until the next scroll
        // event.
        pageOffset = 0;
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }
}
