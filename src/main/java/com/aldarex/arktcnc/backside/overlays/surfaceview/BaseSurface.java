/*
 * Transparent SurfaceView overlay that redraws a shared list of Graphic objects on its own thread,
 * capped near 60 frames per second. Surface callbacks drive the lifecycle: surfaceCreated stores
 * the holder, waits out any leftover thread and starts a new one; surfaceDestroyed stops it and
 * drops the holder. add, remove and clear change the list under the same lock the draw loop holds
 * while painting, so they wait for any frame in progress. Each frame clears the canvas to
 * transparent, draws every Graphic in insertion order and posts the canvas.
 */
package com.aldarex.arktcnc.backside.overlays.surfaceview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BaseSurface extends SurfaceView implements SurfaceHolder.Callback, View.OnTouchListener, Runnable {
    private static final String LOGTAG = "TckkFrontScanBaseSrfc";

    /**
     * Integer conversion truncates 16.67 to 16, the target milliseconds per frame.
     */
    private static final int                MAX_FRAME_TIME = (int)(1000.0 / 60.0);
    private final List<Graphic>             graphics = new ArrayList<Graphic>();

    /**
     * Guards graphics; the draw thread holds it for the whole of each frame's drawing.
     */
    private final Object                    lock = new Object();

    private boolean                         surfaceReady = false;
    /**
     * Volatile because start and stop write it on the caller's thread while the draw thread polls
     * it to end its loop.
     */
    private volatile boolean                drawingActive = false;
    private Thread                          drawThread;
    private SurfaceHolder                   holder;

    /**
     * Returning false leaves touches unconsumed, so they pass on to other handlers.
     */
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }

    public BaseSurface(Context context, AttributeSet attrs) {
        super(context, attrs);

        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
        // The transparent format, together with the CLEAR fill each frame, lets views beneath show
        // through wherever no Graphic draws.
        holder.setFormat(PixelFormat.TRANSPARENT);

        setOnTouchListener(this);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;

        // Wait for the old draw thread if still active
        if (drawThread != null) {
            Log.d(LOGTAG, "Draw thread still active..");
            drawingActive = false;
            try {
                // This join has no timeout; if it is interrupted, the old thread reference is
                // dropped anyway and a new thread starts.
                drawThread.join();
            } catch (InterruptedException e) {
            }
            drawThread = null;
        }

        surfaceReady = true;

        startDrawThread();
        Log.d(LOGTAG, "Created");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopDrawThread();
        // stopDrawThread runs first, so the loop has been told to end and, within its 5 s join
        // limit, has finished before the surface is released.
        holder.getSurface().release();
        this.holder = null;
        surfaceReady = false;
        Log.d(LOGTAG, "Destroyed");
    }

    /**
     * Main rendering loop
     */
    @Override
    public void run() {
        Log.d(LOGTAG, "Draw thread started");
        boolean ret = true;
        // On this one device the loop starts after a 500 ms pause; an interrupt during the pause
        // only costs one loop pass.
        if(Build.BRAND.equalsIgnoreCase("google") &&
                Build.MANUFACTURER.equalsIgnoreCase("asus") &&
                Build.MODEL.equalsIgnoreCase("Nexus 7"))
        {
            Log.w(LOGTAG, "Sleep 500ms (Device: Asus Nexus 7)");
            try {
                Thread.sleep(500);
            } catch(InterruptedException e) {
                ret = false;
            }
        }

        try {
            while (true) {
                if (!ret) {
                    // An interrupted sleep only skips one pass of the loop
                    ret = true;
                    continue;
                }
                // Checked on every pass, so after stopDrawThread the loop ends once the current
                // frame is done.
                if (!drawingActive) {
                    break;
                }

                // A null holder means the surface is gone; this return also skips the finish log.
                if (holder == null) {
                    return;
                }

                long started = System.nanoTime();
                // lockCanvas can return null when the surface is not ready; that frame is skipped
                // but the pacing sleep below still runs.
                Canvas c = holder.lockCanvas();
                if (c != null) {
                    c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    try {
                        // An exception from any Graphic is swallowed, skipping the rest of that
                        // frame's graphics without ending the loop; finally always posts the
                        // canvas.
                        synchronized (lock) {
                            for (Graphic graphic : graphics) {
                                graphic.draw(c);
                            }
                        }
                    } catch (Exception e)
                    {

                    }
                    finally {
                        holder.unlockCanvasAndPost(c);
                    }

                }
                // Elapsed nanoseconds become whole milliseconds; a 5 ms frame sleeps 16 - 5 = 11
                // ms, and a frame of 16 ms or more does not sleep.
                long dur = (System.nanoTime() - started) / 1000000;
                if (dur < MAX_FRAME_TIME) // Limit framerate
                    try {
                        Thread.sleep(MAX_FRAME_TIME - dur);
                    } catch (InterruptedException e) {
                        ret = false;
                    }
            }
        }
        catch(Exception exp)
        {
            // Exceptions outside the per-frame catch, such as from locking or posting, end the
            // loop here.
            Log.w(LOGTAG, "Exception while locking/unlocking");
        }

        Log.d(LOGTAG, "Draw thread finished");
    }

    public void clear() {
        synchronized (lock) {
            graphics.clear();
        }
    }

    public void add(Graphic graphic) {
        synchronized (lock) {
            graphics.add(graphic);
        }
    }

    public void remove(Graphic graphic) {
        synchronized (lock) {
            graphics.remove(graphic);
        }
    }

    /**
     * draw runs on the draw thread with lock held; adding or removing graphics from inside draw
     * would change the list during iteration.
     */
    public abstract static class Graphic {
        public abstract void draw(Canvas canvas);
    }

    public void stopDrawThread() {
        if (drawThread == null) {
            Log.d(LOGTAG, "DrawThread is null");
            return;
        }

        drawingActive = false;
        while (true) {
            try {
                Log.d(LOGTAG, "Request last frame");
                // Waits up to 5 s; the loop repeats only if join throws, so after a timeout the
                // reference is dropped even if the thread still runs.
                drawThread.join(5000);
                break;
            } catch (Exception e) {
                Log.e(LOGTAG, "Could not join with draw thread");
            }
        }
        drawThread = null;
    }

    public void startDrawThread() {
        // Does nothing before the surface exists or while a thread is already running.
        if (surfaceReady && drawThread == null) {
            drawThread = new Thread(this, "Draw thread");
            // drawingActive is set before start so the new loop does not read false and exit at
            // once.
            drawingActive = true;
            drawThread.start();
        }
    }
}
