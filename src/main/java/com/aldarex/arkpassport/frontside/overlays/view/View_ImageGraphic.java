package com.aldarex.arkpassport.frontside.overlays.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * A bitmap (the prepared highlight, already the preview's size) drawn over the whole overlay.
 */
public class View_ImageGraphic extends GraphicOverlay.Graphic {
    private final Bitmap bitmap;

    public View_ImageGraphic(GraphicOverlay overlay, Bitmap bitmap) {
        super(overlay);
        this.bitmap = bitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, overlay.getWidth(), overlay.getHeight()), null);
    }
}
