/*
 * Simulates an open camera on the main looper: open() sets the shared opened flag and starts a
 * chain of frame() calls 300 ms apart, and close() or destroy() clears the flag so the next
 * pending call ends the chain. Each frame is built through the library's non-public Frame
 * constructor and setContent, then handed to the processors held in the view's private
 * mFrameProcessors list.
 */
package com.weltatix.mobile.host;

import android.graphics.ImageFormat;
import android.os.Handler;
import android.os.Looper;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.frame.ByteBufferFrameManager;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameManager;
import com.otaliastudios.cameraview.frame.FrameProcessor;
import com.otaliastudios.cameraview.size.Size;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The device's rear camera behind CameraView (com.otaliastudios): opened, it hands a preview frame (NV21, 640x480, a
 * plain grey picture) to the view's frame processors every 300 ms until it is closed. What a recogniser reads in the
 * picture is what the host holds in front of the camera ({@link AppHost#showDocumentToCamera}). Registered in
 * robolectric.properties, with the library's package instrumented.
 */
@Implements(value = CameraView.class, isInAndroidSdk = false)
public class HostCamera extends ShadowViewGroup {

    private static final int WIDTH = 640;
    private static final int HEIGHT = 480;

    @RealObject
    private CameraView camera;

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean opened;

    @Implementation
    protected void open() {
        // Only the first open starts a chain, so repeated opens do not add a second stream of
        // frames.
        if (!opened) {
            opened = true;
            main.postDelayed(this::frame, 300);
        }
    }

    @Implementation
    protected void close() {
        opened = false;
    }

    @Implementation
    protected void destroy() {
        opened = false;
    }

    @Implementation
    protected boolean isOpened() {
        return opened;
    }

    private void frame() {
        if (!opened) {
            return;
        }
        // 640 * 480 * 3 / 2 = 460800 bytes, a full Y plane plus the interleaved VU plane at a
        // quarter size; 128 everywhere gives a mid grey with neutral colour.
        byte[] nv21 = new byte[WIDTH * HEIGHT * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        try {
            Constructor<Frame> create = Frame.class.getDeclaredConstructor(FrameManager.class);
            create.setAccessible(true);
            Frame frame = create.newInstance(new ByteBufferFrameManager(1, null));
            Method content = Frame.class.getDeclaredMethod("setContent", Object.class, long.class, int.class, int.class,
                    Size.class, int.class);
            content.setAccessible(true);
            content.invoke(frame, nv21, System.currentTimeMillis(), 0, 0, new Size(WIDTH, HEIGHT), ImageFormat.NV21);
            Field added = CameraView.class.getDeclaredField("mFrameProcessors");
            added.setAccessible(true);
            @SuppressWarnings("unchecked")
            List<FrameProcessor> processors = new ArrayList<>((List<FrameProcessor>) added.get(camera));
            for (FrameProcessor processor : processors) {
                processor.process(frame);
            }
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible member fails the test at once instead of silently sending
            // no frames.
            throw new IllegalStateException(e);
        }
        // Scheduled only after every processor has returned, so the period is 300 ms plus their
        // processing time.
        main.postDelayed(this::frame, 300);
    }
}
