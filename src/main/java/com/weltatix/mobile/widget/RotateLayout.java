/*
 * Layout that draws its first child turned by the angle attribute, in degrees. onMeasure measures
 * the child with width and height specs swapped when the angle is 90 or 270 off, and takes the
 * child's swapped size. onLayout places the child in the layout's own bounds turned about their
 * centre. dispatchDraw turns the canvas about the same centre, and dispatchTouchEvent maps each
 * touch point through the matrix computed in onLayout before passing it on. Only the first child
 * is measured and laid out.
 */
package com.weltatix.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.weltatix.mobile.R;

/**
 * Layout that shows its single child turned by a multiple of 90 degrees (attribute angle), sized
 * as the turned child (so a vertical label takes the width of the text's height).
 */
public class RotateLayout extends ViewGroup {

    private int angle;
    private final Matrix rotateMatrix = new Matrix();
    private final Rect viewRectRotated = new Rect();
    private final RectF tempRectF1 = new RectF();
    private final RectF tempRectF2 = new RectF();
    private final float[] viewTouchPoint = new float[2];
    private final float[] childTouchPoint = new float[2];
    /**
     * Starts true so the first layout computes the child rectangle; after that it is recomputed
     * only when the layout's bounds change.
     */
    private boolean angleChanged = true;

    public RotateLayout(Context context) {
        this(context, null);
    }

    public RotateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RotateLayout);
            try {
                angle = a.getInt(R.styleable.RotateLayout_angle, 0);
            } finally {
                a.recycle();
            }
        }
        setWillNotDraw(false);
    }

    public View getView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getView();
        if (child == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Math.abs lets negative angles match: -90 % 180 is -90, and 270 % 180 is 90.
        if (Math.abs(angle % 180) == 90) {
            measureChild(child, heightMeasureSpec, widthMeasureSpec);
            setMeasuredDimension(
                    resolveSize(child.getMeasuredHeight(), widthMeasureSpec),
                    resolveSize(child.getMeasuredWidth(), heightMeasureSpec));
        } else {
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(
                    resolveSize(child.getMeasuredWidth(), widthMeasureSpec),
                    resolveSize(child.getMeasuredHeight(), heightMeasureSpec));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = getView();
        if (child == null) {
            return;
        }
        int layoutWidth = r - l;
        int layoutHeight = b - t;
        if (angleChanged || changed) {
            RectF layoutRect = tempRectF1;
            layoutRect.set(0, 0, layoutWidth, layoutHeight);
            RectF layoutRectRotated = tempRectF2;
            rotateMatrix.setRotate(angle, layoutRect.centerX(), layoutRect.centerY());
            rotateMatrix.mapRect(layoutRectRotated, layoutRect);
            // For a 100 by 40 layout at 90 degrees, the rotated rectangle is left 30, top -30,
            // right 70, bottom 70: room for the 40 by 100 child measured with swapped specs,
            // centred on the layout.
            layoutRectRotated.round(viewRectRotated);
            angleChanged = false;
        }
        child.layout(viewRectRotated.left, viewRectRotated.top, viewRectRotated.right, viewRectRotated.bottom);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.rotate(-angle, getWidth() / 2f, getHeight() / 2f);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View child = getView();
        if (child == null) {
            return super.dispatchTouchEvent(event);
        }
        viewTouchPoint[0] = event.getX();
        viewTouchPoint[1] = event.getY();
        // The matrix is only set in onLayout, so this mapping relies on a layout having run.
        rotateMatrix.mapPoints(childTouchPoint, viewTouchPoint);
        event.setLocation(childTouchPoint[0], childTouchPoint[1]);
        boolean result = super.dispatchTouchEvent(event);
        // The original coordinates are put back so the caller sees the event unchanged after
        // dispatch.
        event.setLocation(viewTouchPoint[0], viewTouchPoint[1]);
        return result;
    }
}
