package com.weltatix.mobile.widget.blurengine;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Lays a blurred picture of the window's content over it while a dialog is shown: onResume takes
 * the picture (scaled down by the down-scale factor, blurred with the radius) and shows it,
 * onDetach takes it away. Without blurActionBar the action bar stays sharp.
 */
public class BlurDialogEngine {

    private static final int FADE_DURATION = 300;

    private final Window window;
    private int blurRadius = 4;
    private float downScaleFactor = 4.0f;
    private boolean blurActionBar;
    private boolean useRenderScript;
    private ImageView blurredBackgroundView;

    public BlurDialogEngine(Window window) {
        this.window = window;
    }

    public void setBlurRadius(int radius) {
        this.blurRadius = radius;
    }

    public void setDownScaleFactor(float factor) {
        this.downScaleFactor = Math.max(1.0f, factor);
    }

    public void setBlurActionBar(boolean blurActionBar) {
        this.blurActionBar = blurActionBar;
    }

    /** Kept for the callers; the blur is always computed on the CPU here. */
    public void setUseRenderScript(boolean useRenderScript) {
        this.useRenderScript = useRenderScript;
    }

    /**
     * Shows the blurred picture; when the dialog is a retained instance already showing it, the
     * picture is taken again.
     */
    public void onResume(boolean retainedInstance) {
        if (blurredBackgroundView != null && !retainedInstance) {
            return;
        }
        removeBlurredView();
        View decorView = window.getDecorView();
        if (!(decorView instanceof ViewGroup) || decorView.getWidth() == 0 || decorView.getHeight() == 0) {
            return;
        }

        int topOffset = blurActionBar ? 0 : actionBarHeight(decorView) + statusBarHeight(decorView);
        int width = decorView.getWidth();
        int height = decorView.getHeight() - topOffset;
        if (height <= 0) {
            return;
        }

        int scaledWidth = Math.max(1, (int) (width / downScaleFactor));
        int scaledHeight = Math.max(1, (int) (height / downScaleFactor));
        Bitmap bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1 / downScaleFactor, 1 / downScaleFactor);
        canvas.translate(0, -topOffset);
        decorView.draw(canvas);
        Bitmap blurred = FastBlur.blur(bitmap, blurRadius);
        bitmap.recycle();

        blurredBackgroundView = new ImageView(decorView.getContext());
        blurredBackgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
        blurredBackgroundView.setImageBitmap(blurred);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.topMargin = topOffset;
        ((ViewGroup) decorView).addView(blurredBackgroundView, params);
        blurredBackgroundView.setAlpha(0f);
        blurredBackgroundView.animate().alpha(1f).setDuration(FADE_DURATION).start();
    }

    /** Takes the blurred picture away. */
    public void onDetach() {
        removeBlurredView();
    }

    private void removeBlurredView() {
        if (blurredBackgroundView != null) {
            ViewGroup parent = (ViewGroup) blurredBackgroundView.getParent();
            if (parent != null) {
                parent.removeView(blurredBackgroundView);
            }
            blurredBackgroundView = null;
        }
    }

    private static int actionBarHeight(View view) {
        TypedArray a = view.getContext().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        try {
            return a.getDimensionPixelSize(0, 0);
        } finally {
            a.recycle();
        }
    }

    private static int statusBarHeight(View view) {
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? view.getResources().getDimensionPixelSize(id) : 0;
    }
}
