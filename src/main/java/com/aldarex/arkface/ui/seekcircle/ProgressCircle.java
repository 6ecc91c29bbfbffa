package com.aldarex.arkface.ui.seekcircle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.aldarex.arkface.R;

public class ProgressCircle extends View {

    /**
     * Shape of one bar centered on the origin; onDraw moves it into place with canvas rotate and
     * translate calls instead of computing coordinates.
     */
    private final RectF mSectionRect = new RectF();
    private int activeColor1 = Color.parseColor("#FF05ad16");
    private int activeColor2 = Color.parseColor("#FF6bfc03");
    private int inActiveColor1 = Color.parseColor("#FF045088");
    private int inActiveColor2 = Color.parseColor("#FF68B5D9");
    private float mSectionHeight;
    private int cornerRadius;
    /**
     * These scale factors are applied to the canvas before a bar is drawn, so 1 keeps the bar's
     * base size and 0.7 shrinks it by 30 percent.
     */
    private float activeIndicatorWidth = 1;
    private float activeIndicatorHeight = 1;
    private float inactiveIndicatorWidth = 0.7f;
    private float inactiveIndicatorHeight = 0.7f;
    private int mMaxProgress = 100;
    private int mProgress = 0;
    private float mRadius;
    private float mCenterX;
    private float mCenterY;
    private final Paint mPaint = new Paint();

    public ProgressCircle(Context context) {
        super(context);

        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#ff33b5e5"));
    }

    public ProgressCircle(Context context, AttributeSet attrs) {
        super(context, attrs);

        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#ff33b5e5"));

        initAttributes(context, attrs);
    }

    public ProgressCircle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#ff33b5e5"));

        initAttributes(context, attrs);
    }

    public void setInactiveColors(int color1, int color2) {
        inActiveColor1 = color1;
        inActiveColor2 = color2;
        invalidate();
    }

    public void setActiveColors(int color1, int color2) {
        activeColor1 = color1;
        activeColor2 = color2;
        invalidate();
    }

    public void setMax(int max) {
        // Max is floored at 1 so the step angle and color fraction in onDraw never divide by zero;
        // progress is then clamped again, so progress 80 becomes 50 after setMax(50).
        final int newMax = Math.max(max, 1);
        if (newMax != mMaxProgress) {
            mMaxProgress = newMax;
        }
        updateProgress(mProgress);
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        updateProgress(progress);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SeekCircle, 0, 0);

        try {
            // These lines apply the same clamping as updateProgress, so an out-of-range XML value
            // such as progress 150 with max 100 starts at 100.
            mMaxProgress = Math.max(a.getInteger(R.styleable.SeekCircle_max, 100), 1);
            mProgress = Math.min(a.getInteger(R.styleable.SeekCircle_progress, 0), mMaxProgress);
            mProgress = Math.max(mProgress, 0);
            cornerRadius = a.getInteger(R.styleable.SeekCircle_cornerRaius, 20);
        } finally {
            a.recycle();
        }
    }

    private void updateDimensions(int width, int height) {
        // Update our internal values for the size of everything when the view size changes
        mCenterX = width / 2.0f;
        mCenterY = height / 2.0f;

        // For a 200x300 view, minSize is 100, bar height 15 and bar width about 1.67, and the
        // radius of 92.5 puts each bar's outer end exactly 100 from the center.
        final float minSize = Math.min(width, height) / 2.0f;
        mSectionHeight = minSize * 0.15f;
        float sectionWidth = mSectionHeight / 9.0f;

        mRadius = minSize - mSectionHeight / 2.0f;

        mSectionRect.set(-sectionWidth / 2.0f, -mSectionHeight / 2.0f, sectionWidth / 2.0f, mSectionHeight / 2.0f);

    }

    /**
     * Each HSV component is mixed linearly, with no wrap on hue, and alpha comes from color2; in
     * the layout editor the first color is returned unchanged.
     */
    private int interpolateColor(int color1, int color2, float fraction) {
        final float[] hsv1 = new float[3];
        Color.colorToHSV(color1, hsv1);
        final int alpha1 = Color.alpha(color1);

        final float[] hsv2 = new float[3];
        Color.colorToHSV(color2, hsv2);
        final int alpha2 = Color.alpha(color2);

        hsv2[0] = interpolate(hsv1[0], hsv2[0], fraction);
        hsv2[1] = interpolate(hsv1[1], hsv2[1], fraction);
        hsv2[2] = interpolate(hsv1[2], hsv2[2], fraction);

        if (isInEditMode()) {
            return color1;
        }

        return Color.HSVToColor(alpha2, hsv2);
    }


    public void setIndicatorCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setIndicatorActiveWidth(float activeIndicatorWidth) {
        this.activeIndicatorWidth = activeIndicatorWidth;
    }

    public void setIndicatorInactiveWidth(float inactiveIndicatorWidth) {
        this.inactiveIndicatorWidth = inactiveIndicatorWidth;
    }

    public void setIndicatorActiveHeight(float activeIndicatorHeight) {
        this.activeIndicatorHeight = activeIndicatorHeight;
    }

    public void setIndicatorInactiveHeight(float inactiveIndicatorHeight) {
        this.inactiveIndicatorHeight = inactiveIndicatorHeight;
    }

    public boolean updateProgress(int progress) {
        // The value is clamped to [0, max], and the method returns true only when the stored value
        // changed, which is also the only time it invalidates.
        int newProgress = Math.max(0, Math.min(mMaxProgress, progress));
        if (newProgress != mProgress) {
            mProgress = newProgress;
            invalidate();
            return true;

        }

        return false;
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if (width > height) {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }

        updateDimensions(getWidth(), getHeight());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateDimensions(w, h);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The origin moves to the view center so that every bar can be placed by rotation alone.
        canvas.translate(mCenterX, mCenterY);

        // With max 100, each bar is 3.6 degrees further clockwise, and bar 0 sits straight above
        // the center after the translate by -mRadius.
        float stepAngle = 360.0f / mMaxProgress;


        for (int i = 0; i < mMaxProgress; i++) {
            canvas.save();


            canvas.rotate(i * stepAngle);
            canvas.translate(0, -mRadius);

            if (i < mProgress) {
                // The fraction runs from 0 to 1 over every bar, not just the filled ones, so a
                // bar's color depends on its place on the ring; with max 100, bar 99 gets exactly
                // 1.0.
                final float fractionProgress = i / (float) Math.max(mMaxProgress - 1, 1);
                int interpolatecolor = interpolateColor(activeColor1, activeColor2, fractionProgress);

                mPaint.setColor(interpolatecolor);
                canvas.scale(activeIndicatorHeight, activeIndicatorWidth);

            } else {
                final float fractionProgress = i / (float) Math.max(mMaxProgress - 1, 1);
                int interpolatecolor = interpolateColor(inActiveColor1, inActiveColor2, fractionProgress);

                mPaint.setColor(interpolatecolor);
                canvas.scale(inactiveIndicatorHeight, inactiveIndicatorWidth);

            }

            // The corner radius is in pixels of the scaled canvas, so the inactive scale also
            // shrinks the corners.
            canvas.drawRoundRect(mSectionRect, cornerRadius, cornerRadius, mPaint);

            canvas.restore();
        }
        super.onDraw(canvas);
    }

    private float interpolate(float a, float b, float proportion) {
        return (a + ((b - a) * proportion));
    }

}
