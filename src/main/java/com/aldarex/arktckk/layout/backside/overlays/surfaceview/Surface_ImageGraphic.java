package com.aldarex.arktckk.layout.backside.overlays.surfaceview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * A bitmap (the prepared highlight, already the preview's size) drawn over the whole surface
 * overlay on its draw thread.
 */
public class Surface_ImageGraphic extends BaseSurface.Graphic {
    private final Bitmap bitmap;

    public Surface_ImageGraphic(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
    }
}
