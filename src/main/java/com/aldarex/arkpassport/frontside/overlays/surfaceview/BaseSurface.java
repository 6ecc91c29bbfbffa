/*
 * Draws a list of Graphic objects onto a transparent SurfaceView from a background thread, at up
 * to about 60 frames per second. The surface callbacks drive that thread: surfaceCreated marks the
 * surface ready and starts drawing, and surfaceDestroyed stops the thread before it releases the
 * surface. Any thread may add, remove or clear graphics, because the list is guarded by one lock
 * that the draw loop also takes for each frame.
 */
package com.aldarex.arkpassport.frontside.overlays.surfaceview;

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

public class BaseSurface extends SurfaceView implements SurfaceHolder.Callback,  View.OnTouchListener, Runnable  {

	private final static String LOGTAG = "TcPsprtFrntScnBaseSrfc";
    /**
     * 16 ms, since 1000/60 is 16.67 and the int cast cuts off the fraction; the draw loop pads
     * each frame out to this length.
     */
    private static final int MAX_FRAME_TIME = (int) (1000.0 / 60.0);

    private SurfaceHolder holder ;

	private final List<Graphic> graphics = new ArrayList<Graphic>();
    private final Object lock = new Object();
    private Thread drawThread;
    private boolean surfaceReady = false;
    private boolean drawingActive = false;


    public abstract static class Graphic{
        public abstract void draw(Canvas canvas);
    }


	public BaseSurface(Context context, AttributeSet attrs) {
		super(context, attrs);

		SurfaceHolder holder = getHolder();
		holder.addCallback(this);
		// With a transparent format, the views beneath show through wherever no graphic draws.
		holder.setFormat(PixelFormat.TRANSPARENT);

		setOnTouchListener(this);
	}

	public void surfaceCreated(SurfaceHolder holder) {
		this.holder = holder;

        // A thread left running is told to end its loop and is joined before drawing is started
        // again.
        if(drawThread != null) {
            Log.d(LOGTAG, "Draw thread still active..");
            drawingActive = false;
            try {
                drawThread.join();
            } catch (InterruptedException e) {
                // do nothing..
            }
        }
        surfaceReady = true;
        // This starts a thread only while drawThread holds no reference.
        startDrawThread();
        Log.d(LOGTAG, "Created");
    }

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {}

	public void surfaceDestroyed(SurfaceHolder holder) {
        // The thread stops first, so the loop never locks a canvas on a surface that is being
        // released.
        stopDrawThread();
        holder.getSurface().release();
        this.holder = null;
        surfaceReady = false;
        Log.d(LOGTAG, "Destroyed");
    }

    @Override
    public void run() {
        Log.d(LOGTAG, "Draw thread started");
        if (Build.BRAND.equalsIgnoreCase("google")
                && Build.MANUFACTURER.equalsIgnoreCase("asus")
                && Build.MODEL.equalsIgnoreCase("Nexus 7")) {
            Log.w(LOGTAG, "Sleep 500ms (Device: Asus Nexus 7)");
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                // an interrupt does not stop drawing
            }
        }
        try {
            while (drawingActive) {
                // Ends the thread once surfaceDestroyed has cleared the holder.
                if(holder == null) { return; }

                long start = System.nanoTime();
                Canvas canvas = holder.lockCanvas();
                if (canvas != null) {
                    // Every frame starts from fully cleared pixels, because the canvas can keep
                    // content from earlier frames.
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    try {
                        // The lock keeps add, remove and clear from changing the list
                        // mid-iteration. An exception from one graphic skips the rest of that
                        // frame, and finally still posts the canvas.
                        synchronized (lock) { for (Graphic graphic : graphics) { graphic.draw(canvas); } }
                    } catch (Exception e) {
                        //
                    } finally {
                        holder.unlockCanvasAndPost(canvas);
                    }
                }
                // This is elapsed milliseconds: a 4 ms frame sleeps 12, and a frame of 16 ms or
                // more gets no sleep.
                long frameTime = (System.nanoTime() - start) / 1000000;
                if (frameTime < MAX_FRAME_TIME) {
                    try {
                        Thread.sleep(MAX_FRAME_TIME - frameTime);
                    } catch (InterruptedException e) {
                        // only drawingActive ends the loop
                    }
                }
            }
        } catch (Exception e) {
            Log.w(LOGTAG, "Exception while locking/unlocking");
        }
        Log.d(LOGTAG, "Draw thread finished");
    }


    /**
   	 * Removes all graphics from the overlay
   	 */
   	public void clear() {
   		// Taking the draw loop's lock makes the change land between two frames.
   		synchronized (lock) {
   			graphics.clear();
   		}
   	}

	/**
	 * Adds a graphic to the overlay.
	 * 
	 */
	public void add(Graphic graphic) {
		synchronized (lock) {
			graphics.add(graphic);
		}
	}

	/**
	 * Removes a graphic from the overlay.
	 */
	public void remove(Graphic graphic) {
		synchronized (lock) {
			graphics.remove(graphic);
		}
	}

    public void stopDrawThread() {
        if(drawThread == null) {
            Log.d(LOGTAG, "DrawThread is null");
            return;
        }
        // Clearing the flag lets the loop finish its current frame and exit.
        drawingActive = false;
        while(true) {
            try {
                Log.d(LOGTAG, "Request last frame");
                // Waits at most 5 seconds and then moves on. The loop repeats only when join
                // throws.
                drawThread.join(5000);
                break;
            } catch (Exception e) {
                Log.e(LOGTAG, "Could not join with draw thread");
            }
        }
        drawThread = null;
    }

    public void startDrawThread() {
        // Needs a ready surface and no recorded thread. The flag is set before start, so the loop
        // does not exit at once.
        if(surfaceReady && drawThread == null) {
            drawThread = new Thread(this, "Draw thread");
            drawingActive = true;
            drawThread.start();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so it passes on to other handlers.
        return false;
    }

}
