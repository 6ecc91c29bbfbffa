/*
 * Draws a list of Graphic objects onto a transparent SurfaceView from a background thread at
 * roughly 60 frames a second. The surface callbacks drive that thread: surfaceCreated marks the
 * surface ready and starts it, and surfaceDestroyed stops it and drops the holder. add, remove and
 * clear edit the list under the same lock the loop holds while painting, so other threads can
 * change it between frames.
 */
package com.aldarex.arktcnc.frontside.overlays.surfaceview;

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
  /**
   * Integer division gives 16 ms, so a frame that took 6 ms sleeps 10 ms and the real cap is about
   * 62 FPS.
   */
  private final static int MAX_FRAME_TIME = (1000 / 60); // Cap out at 60 FPS
  private final static String LOGTAG = "TckkFrontScanBaseSrfc";

  public abstract static class Graphic {
    public abstract void draw(Canvas canvas);
  }

  /**
   * Guarded by lock: the draw loop and add, remove and clear all touch it only inside synchronized
   * blocks.
   */
  private final List<Graphic> graphics = new ArrayList<Graphic>();
  private final Object lock = new Object();

  private Thread drawThread;
  private SurfaceHolder holder;
  private boolean surfaceReady = false;
  /**
   * Volatile so the draw thread sees the false written by stopDrawThread or surfaceCreated and
   * leaves its loop.
   */
  private volatile boolean drawingActive = false;

  public BaseSurface(Context context, AttributeSet attrs) {
    super(context, attrs);
    SurfaceHolder surfaceHolder = getHolder();
    surfaceHolder.addCallback(this);
    surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
    this.setOnTouchListener(this);
  }

  @Override
  public void surfaceCreated(SurfaceHolder surfaceHolder) {
    holder = surfaceHolder;
    // A thread left from an earlier surface is signalled and joined first, so a second thread is
    // not started beside it.
    if (drawThread != null) {
      Log.d(LOGTAG, "Draw thread still active..");
      drawingActive = false;
      try {
        // wait for previous frame..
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
  public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    // no-op
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    stopDrawThread();
    surfaceHolder.getSurface().release();
    holder = null;
    surfaceReady = false;
    Log.d(LOGTAG, "Destroyed");
  }

  @Override
  public void run() {
    Log.d(LOGTAG, "Draw thread started");
    // Short delay before drawing on Asus Nexus 7 devices
    if (Build.BRAND.equalsIgnoreCase("google") && Build.MANUFACTURER.equalsIgnoreCase("asus") &&
        Build.MODEL.equalsIgnoreCase("Nexus 7")) {
      Log.w(LOGTAG, "Sleep 500ms (Device: Asus Nexus 7)");
      try {
        Thread.sleep(500);
      } catch (InterruptedException e) {
        // Ignored..
      }
    }

    try {
      while (drawingActive) {
        if (holder == null) {
          return;
        }
        long start = System.nanoTime();
        // lockCanvas returns null when the surface is not available; the frame is then skipped but
        // still paced.
        Canvas canvas = holder.lockCanvas();
        if (canvas != null) {
          // Cleared to transparent each frame so removed graphics do not linger.
          canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
          try {
            synchronized (lock) {
              for (Graphic graphic : graphics) {
                graphic.draw(canvas);
              }
            }
          } catch (Exception e) {
            // Ignored..
          } finally {
            // Posted in finally so the canvas is released even when a Graphic throws; draw errors
            // are swallowed.
            holder.unlockCanvasAndPost(canvas);
          }
        }
        long timeMillis = (System.nanoTime() - start) / 1000000;
        if (timeMillis < MAX_FRAME_TIME) {
          try {
            Thread.sleep(MAX_FRAME_TIME - timeMillis);
          } catch (InterruptedException e) {
            // Ignored..
          }
        }
      }
    } catch (Exception e) {
      Log.w(LOGTAG, "Exception while locking/unlocking");
    }
    Log.d(LOGTAG, "Draw thread finished");
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    // Returning false leaves the touch unconsumed, so the view's own touch handling still runs.
    return false;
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

  public void stopDrawThread() {
    if (drawThread == null) {
      Log.d(LOGTAG, "DrawThread is null");
      return;
    }
    drawingActive = false;
    // Loops again only when join throws; a normal return after at most 5000 ms breaks out whether
    // or not the thread has ended.
    while (true) {
      try {
        Log.d(LOGTAG, "Request last frame");
        drawThread.join(5000);
        break;
      } catch (Exception e) {
        Log.e(LOGTAG, "Could not join with draw thread");
      }
    }
    drawThread = null;
  }

  public void startDrawThread() {
    if (!surfaceReady) {
      // Wait until surface is ready..
      return;
    }
    // The null check keeps repeated calls from starting a second thread.
    if (drawThread == null) {
      drawThread = new Thread(this, "Draw thread");
      drawingActive = true;
      drawThread.start();
    }
  }

}
