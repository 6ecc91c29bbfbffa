/*
 * Draws an overlay filled with one color that has a circular hole cleared through it, so whatever
 * lies beneath shows through the circle. onSizeChanged creates an offscreen ARGB bitmap and canvas
 * at the view's size. onDraw clears that bitmap, fills it with the color, erases the circle and
 * copies the result onto the screen canvas. The setters only store values and do not redraw the
 * view, and onDraw needs onSizeChanged to have run first, because the bitmap starts out null.
 */
package com.aldarex.arkface.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

public class TransparentCircleView extends View {
    private Paint eraser;
    private Canvas canvas;
    private Bitmap bitmap;
    private int colorCode;
    private float positionY = -1;
    private float cutoutRatio = 1;


    public TransparentCircleView(Context context) {
        super(context);
        Init();
    }

    public TransparentCircleView(Context context, AttributeSet attributeSet) {

        super(context, attributeSet);
        Init();

    }

    public TransparentCircleView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        Init();

    }

    public void SetColor(int _colorCode) {
        colorCode = _colorCode;
    }

    public void setCutoutPosition(float y) {
        positionY = y;
    }

    private void Init() {
        eraser = new Paint();
        // CLEAR mode makes anything drawn with this paint set its pixels to fully transparent,
        // which punches the hole instead of painting over it.
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraser.setAntiAlias(true);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {

        // The bitmap is replaced only when the size really changes, because allocating it on every
        // call would waste memory.
        if (w != oldw || h != oldh) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onDraw(Canvas _canvas) {
        int w = getWidth();
        int h = getHeight();
        // r is the shorter side, and half of it becomes the radius passed to drawCircle; for a
        // 400x600 view with ratio 1 the radius is 200, so the hole spans the full 400 width.
        int r = w > h ? h : w;

        float diameter = r / 2.0f;

        diameter *= cutoutRatio;

        bitmap.eraseColor(Color.TRANSPARENT);

        canvas.drawColor(colorCode);

        // A value of -1 means no position has been set, so the hole is centered vertically; that
        // value is then stored, and later resizes keep the old center.
        if (positionY == -1) {
            positionY = h / 2;
        }
        canvas.drawCircle(w / 2, positionY, diameter, eraser);

        _canvas.drawBitmap(bitmap, 0, 0, null);

        super.onDraw(_canvas);
    }

    public void setCutoutRatio(float ratio) {
        cutoutRatio = ratio;
    }
}
