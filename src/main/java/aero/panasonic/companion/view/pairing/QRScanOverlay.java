/*
 * Dims the whole view except a centred square whose side comes from a dimension resource. It then
 * draws a frame drawable on top of that square, leaving a clear window for scanning a QR code.
 * Four rectangles, top, bottom, left and right, form the mask.
 */
package aero.panasonic.companion.view.pairing;

import aero.panasonic.companion.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

public class QRScanOverlay extends View {
    private Paint mPaint;
    private Drawable mQrFrame;

    public QRScanOverlay(Context context) {
        super(context);
        mPaint = new Paint();
        mQrFrame = getResources().getDrawable(R.drawable.pacm_qr_frame);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        // The square's size is read from resources on every draw.
        int size = getResources().getDimensionPixelSize(R.dimen.pacm_pairing_qr_frame);
        // For example, height 1000 and size 600 give top 200, so the square spans 200 to 800
        // vertically.
        int top = (height - size) / 2;
        int left = (width - size) / 2;

        mPaint.setColor(getResources().getColor(R.color.pacm_modal_screen));
        // The top and bottom strips span the full width. The side strips fill only the square's
        // height, so no area is painted twice.
        canvas.drawRect(0, 0, width, top, mPaint);
        canvas.drawRect(0, top + size, width, height, mPaint);
        // The side strips use left as the square's left edge.
        canvas.drawRect(0, top, left, top + size, mPaint);
        canvas.drawRect(left + size, top, width, top + size, mPaint);
        // The frame's bounds match the clear square exactly.
        mQrFrame.setBounds(left, top, left+size, top+size);
        mQrFrame.draw(canvas);
    }
}
