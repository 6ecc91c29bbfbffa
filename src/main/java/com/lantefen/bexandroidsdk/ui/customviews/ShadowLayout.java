/*
 * Frame layout that paints a blurred rounded-rectangle shadow behind its children as its
 * background. At construction, readAttributes loads the radii, offsets and color, and initShadow
 * pads the content so the shadow fits around it. Once the view has a non-zero size, onSizeChanged
 * (or onLayout when shadowPending is set) calls updateShadowBackground. That method renders
 * createShadowBitmap at the view's full size and installs the result as the background.
 */
package com.lantefen.bexandroidsdk.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.lantefen.bexandroidsdk.R;

public class ShadowLayout extends FrameLayout {

    public float shadowRadius;
    public float cornerRadius;

    public float shadowDx;
    public float shadowDy;

    public int shadowColor;

    /**
     * When false, onSizeChanged rebuilds only if there is no background yet or a rebuild is
     * pending, so later sizes reuse the first bitmap stretched to the new bounds.
     */
    public boolean invalidateShadowOnSizeChanged = true;
    public boolean shadowPending = false;

    public ShadowLayout(Context context) {
        super(context);
        initShadow(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initShadow(context, attrs);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initShadow(context, attrs);
    }

    public final TypedArray obtainAttributes(Context context, AttributeSet attrs, int[] attrSet) {
        return context.obtainStyledAttributes(
                attrs,
                attrSet, 0, 0
        );
    }

    public final Bitmap createShadowBitmap(int shadowWidth, int shadowHeight, float shadowedCornerRadius, float shadowRadius, float dx, float dy, int shadowColor, int defaultFillColor) {
        Bitmap output = Bitmap.createBitmap(shadowWidth, shadowHeight, Bitmap.Config.ALPHA_8);
        Canvas canvas = new Canvas(output);

        // The rectangle is inset by the blur radius on every side, then by the offset magnitude,
        // so dy of 4 or -4 both trim 4 from the top and the bottom. For example, 200 x 100 with
        // radius 8, dx 0 and dy 4 gives left 8, top 12, right 192, bottom 84.
        RectF shadowRect = new RectF(shadowRadius, shadowRadius, shadowWidth - shadowRadius, shadowHeight - shadowRadius);

        if (dy > 0) {
            shadowRect.top += dy;
            shadowRect.bottom -= dy;
        } else if (dy < 0) {
            shadowRect.top += Math.abs(dy);
            shadowRect.bottom -= Math.abs(dy);
        }

        if (dx > 0) {
            shadowRect.left += dx;
            shadowRect.right -= dx;
        } else if (dx < 0) {
            shadowRect.left += Math.abs(dx);
            shadowRect.right -= Math.abs(dx);
        }

        Paint shadowPaint = new Paint();
        shadowPaint.setStyle(Paint.Style.FILL);
        // The fill is transparent, so only the shadow layer, shifted by dx and dy, marks the
        // bitmap. In the layout editor no layer is set, and the bitmap stays empty.
        shadowPaint.setColor(ContextCompat.getColor(getContext(), R.color.bxsdk_transparent));
        shadowPaint.setAntiAlias(true);

        if (!isInEditMode()) {
            shadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        }

        canvas.drawRoundRect(shadowRect, shadowedCornerRadius, shadowedCornerRadius, shadowPaint);

        return output;
    }

    public final void updateShadowBackground(int width, int height) {
        // A new bitmap is allocated on each call; width and height must be above zero, since
        // Bitmap.createBitmap throws otherwise.
        Bitmap output = createShadowBitmap(width, height, cornerRadius, shadowRadius, shadowDx, shadowDy, shadowColor, 0);

        BitmapDrawable drawable = new BitmapDrawable(getResources(), output);
        setBackground(drawable);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = obtainAttributes(context, attrs, R.styleable.bxsdk_ShadowLayout);
        if (a == null) {
            return;
        }

        try {
            // Values come back in pixels. The corner radius and the blur radius both fall back to
            // bxsdk_default_corner_radius, and the offsets default to 0.
            cornerRadius = a.getDimension(R.styleable.bxsdk_ShadowLayout_bxsdk_cornerRadius, getResources().getDimension(R.dimen.bxsdk_default_corner_radius));
            shadowRadius = a.getDimension(R.styleable.bxsdk_ShadowLayout_bxsdk_shadowRadius, getResources().getDimension(R.dimen.bxsdk_default_corner_radius));
            shadowDx = a.getDimension(R.styleable.bxsdk_ShadowLayout_bxsdk_dx, 0);
            shadowDy = a.getDimension(R.styleable.bxsdk_ShadowLayout_bxsdk_dy, 0);
            shadowColor = a.getColor(R.styleable.bxsdk_ShadowLayout_bxsdk_shadowColor, getResources().getColor(R.color.bxsdk_default_shadow_color));
        } finally {
            a.recycle();
        }
    }

    public final void initShadow(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);

        // Leave room around the content for the shadow and its offset.
        int dxInt = (int) (shadowRadius + Math.abs(shadowDx));
        int dyInt = (int) (shadowRadius + Math.abs(shadowDy));

        // Padding is the blur radius plus the offset magnitude per axis, truncated to int: radius
        // 8.5 with dy -4 gives 12 px top and bottom. It is set only here, so it replaces padding
        // from XML, and changing the fields later does not re-pad.
        setPadding(
                dxInt,
                dyInt,
                dxInt,
                dyInt
        );
    }

    @Override
    public int getSuggestedMinimumHeight() {
        // Zero minimums stop the background bitmap's intrinsic size, which equals the last
        // rendered size, from holding the view at that size when it should shrink. As a side
        // effect, minWidth and minHeight are ignored.
        return 0;
    }

    @Override
    public int getSuggestedMinimumWidth() {
        return 0;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        // A pending rebuild is used up once, after layout, with the laid-out bounds.
        if (shadowPending) {
            shadowPending = false;
            updateShadowBackground(width, height);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        if (getBackground() == null || invalidateShadowOnSizeChanged || shadowPending) {
            shadowPending = false;
            updateShadowBackground(w, h);
        }
    }

    public void setInvalidateShadowOnSizeChanged(boolean invalidateShadowOnSizeChanged) {
        this.invalidateShadowOnSizeChanged = invalidateShadowOnSizeChanged;
    }
}
