package com.aldarex.arktckk.layout.backside.overlays.surfaceview;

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

/**
 * Transparent overlay that redraws every registered Graphic on its own thread, capped near 60 FPS,
 * only while the surface exists.
 */
public class BaseSurface extends SurfaceView implements SurfaceHolder.Callback, View.OnTouchListener, Runnable
{
   private static final String LOGTAG = "surface";

   private final List<Graphic> graphics = new ArrayList<>();  // graphics displayed in surface queue
   /**
    * Integer division truncates 16.67 to 16 ms, so the cap is really about 62 frames per second.
    */
   private static final int MAX_FRAME_TIME = (int) ( 1000.0 / 60.0 ); // use 60 FPS to calculate theoretical frame time (in ms)

   private Thread drawThread = null;
   private final Object lock = new Object();  // locking object used for synchronized
   private volatile SurfaceHolder holder;     // holder attribute is set in surfaceCreated
   private boolean surfaceReady = false;      // indicates if the surface is already setup and ready to use
   private volatile boolean drawingActive = false; // indicates draw thread is running

   public BaseSurface(Context context, AttributeSet attrs)
   {
      super(context, attrs);

      SurfaceHolder holder = getHolder();   // get surface holder
      holder.addCallback(this);             // and register self as callback
      // A transparent format lets the views behind show through wherever the cleared canvas is
      // left empty.
      holder.setFormat(PixelFormat.TRANSPARENT);

      setOnTouchListener(this);     // set as listener
   }

   /**
    * The surface has been created, start the drawing thread.
    */
   @Override
   public void surfaceCreated(SurfaceHolder holder)
   {
      this.holder = holder;
      // A leftover draw thread is made to leave its loop and joined before the surface is marked
      // ready.
      if (drawThread != null)
      {
         Log.d(LOGTAG, "Draw thread still active..");
         drawingActive = false;
         try
         {
            drawThread.join();
         }
         catch (InterruptedException e)
         {
            // do nothing
         }
         drawThread = null;
      }
      // Must be set before startDrawThread, which does nothing while surfaceReady is false.
      surfaceReady = true;
      startDrawThread();
      Log.d(LOGTAG, "Created");
   }

   /**
    * Surface has changed, but nothing to do here.
    */
   @Override
   public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) { }

   /**
    * The surface has been destroyed, therefore stop the drawing thread.
    */
   @Override
   public void surfaceDestroyed(SurfaceHolder holder)
   {
      // The thread is stopped before the surface is released, so no frame is locked on a released
      // surface.
      stopDrawThread();
      holder.getSurface().release();
      this.holder = null;
      surfaceReady = false;
      Log.d(LOGTAG, "Destroyed");
   }

   /**
    * Runs the drawing thread and updates the canvas if required.
    * The canvas is updated in a defined update rate. The update rate is set to 60 updates per
    * second (60 FPS). To do this a time frame is calculated, which defines the time to wait until the
    * next update is performed. This causes the thread to sleep until the next update cycle
    * starts.
    */
   @Override
   public void run()
   {
      Log.d(LOGTAG, "Draw thread started");

      long frameStartTime;
      long frameTime;


      // On this one device model, drawing starts only after a 500 ms delay.
      if (Build.BRAND.equalsIgnoreCase("google") &&
              Build.MANUFACTURER.equalsIgnoreCase("asus") &&
              Build.MODEL.equalsIgnoreCase("Nexus 7"))
      {
         Log.w(LOGTAG, "Sleep 500ms (Device: Asus Nexus 7)");
         try
         {
            Thread.sleep(500);
         }
         catch (InterruptedException ignored) { }
      }

      try
      {
         while (true)
         {
            if (drawingActive) {
               // surfaceDestroyed sets holder to null; checking it here ends the loop instead of
               // locking a null holder.
               if (holder == null) {
                  return; // surface is gone, stop without drawing
               }

               frameStartTime = System.nanoTime();
               Canvas canvas = holder.lockCanvas();
               // lockCanvas can return null while the surface is unavailable; that frame is
               // skipped but the frame timing still runs.
               if (canvas != null) {
                  // clear the screen
                  canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                  try {
                     // If one graphic throws, the rest are skipped for this frame only.
                     synchronized (lock)
                     {
                        for (Graphic g : graphics)
                           g.draw(canvas);
                     }
                  } catch (Exception e)
                  {
                     // ignore drawing errors
                  } finally {
                     // in case of an exception the surface is not destroyed
                     // and the layer could remain locked
                     holder.unlockCanvasAndPost(canvas);
                  }
               }
               // calculate the time required to draw the frame in ms
               frameTime = (System.nanoTime() - frameStartTime) / 1000000;

               // Example: a frame drawn in 5 ms sleeps 11 ms, while frames taking 16 ms or more
               // run back to back.
               if (frameTime < MAX_FRAME_TIME)  // faster than the max fps - limit the FPS
               {
                  try
                  {
                     // sleep for the rest of the 60fps time slot
                     Thread.sleep(MAX_FRAME_TIME - frameTime);
                  }
                  catch (InterruptedException e)
                  {
                     // ignore
                  }
               }
            }
            else // end loop with stop drawing flag
            {
               break;
            }
         }
      }
      catch (Exception e)
      {
         Log.w(LOGTAG, "Exception while locking/unlocking");
      }

      Log.d(LOGTAG, "Draw thread finished");
   }

   /**
    * Stops the draw thread.
    */
   public void stopDrawThread()
   {
      if (drawThread == null)
      {
         Log.d(LOGTAG, "DrawThread is null");
         return;
      }
      // The loop reads this flag each frame, so run returns after the current frame.
      drawingActive = false;
      while (true)
      {
         try
         {
            Log.d(LOGTAG, "Request last frame");
            // Waits at most 5 s, then drawThread is dropped whether or not the thread ended; only
            // an exception repeats the join.
            drawThread.join(5000);
            break;
         }
         catch (Exception e)
         {
            Log.e(LOGTAG, "Could not join with draw thread");
         }
      }
      drawThread = null;
   }

   /**
    * Starts the draw thread. If the surface is not ready or the draw thread still exists, this
    * method has no effect.
    */
   public void startDrawThread()
   {
      // The guard keeps a second call from starting another thread while one exists.
      if (surfaceReady && drawThread == null)
      {
         drawThread = new Thread(this, "Draw thread");
         drawingActive = true;
         drawThread.start();
      }
   }

   /**
    * Removes all graphics from the drawing queue.
    */
   public void clear()
   {
      synchronized (lock)
      {
         graphics.clear();
      }
   }

   /**
    * Add a graphic to the drawing queue.
    *
    * @param graphic graphic which should be drawn
    */
   public void add(Graphic graphic)
   {
      synchronized (lock)
      {
         graphics.add(graphic);
      }
   }

   /**
    * Removes the graphic from the drawing queue.
    *
    * @param graphic graphic that should no longer be drawn
    */
   public void remove(Graphic graphic)
   {
      synchronized (lock)
      {
         graphics.remove(graphic);
      }
   }



   /**
    * Subclasses draw onto the draw thread's canvas each frame, after it has been cleared to
    * transparent.
    */
   public abstract static class Graphic
   {
      public abstract void draw(Canvas canvas);
   }


   @Override
   public boolean onTouch(View v, MotionEvent event)
   {
      // Returning false leaves touch events unconsumed, so other handlers still receive them.
      return false;
   }
}
