package com.weltatix.mobile.host;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * The device's front camera behind CameraX (ProcessCameraProvider): an image analysis bound to it gets a frame (YUV
 * 420, 640x480, a plain grey picture) every 300 ms until the camera is unbound, on the main thread (the host has no
 * camera thread). Before each frame the host's person in front of the camera takes their pose
 * ({@link AppHost#faceTheFrontCamera}). Registered in robolectric.properties, with the library's package instrumented.
 */
@Implements(value = ProcessCameraProvider.class, isInAndroidSdk = false)
public class HostFrontCamera {

    private static final int WIDTH = 640;
    private static final int HEIGHT = 480;

    /** What the person in front of the camera does before each frame. */
    static Runnable beforeFrame = () -> { };
    private static ImageAnalysis.Analyzer analyzer;

    private static final Handler main = new Handler(Looper.getMainLooper());

    @Implementation
    protected static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(Shadow.newInstanceOf(ProcessCameraProvider.class));
    }

    @Implementation
    protected Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageAnalysis) {
                ImageAnalysis.Analyzer bound = ReflectionHelpers.getField(useCase, "mSubscribedAnalyzer");
                analyzer = bound;
                main.postDelayed(() -> frame(bound), 300);
            }
        }
        return null;
    }

    @Implementation
    protected void unbindAll() {
        analyzer = null;
    }

    private static void frame(ImageAnalysis.Analyzer bound) {
        if (analyzer != bound) {
            return;
        }
        beforeFrame.run();
        bound.analyze(new Frame());
        main.postDelayed(() -> frame(bound), 300);
    }

    /** One grey YUV 420 frame, its planes packed (pixel stride 1). */
    private static final class Frame implements ImageProxy {
        private final long time = System.nanoTime();
        private Rect crop = new Rect(0, 0, WIDTH, HEIGHT);

        @Override
        public void close() {
        }

        @Override
        public Rect getCropRect() {
            return crop;
        }

        @Override
        public void setCropRect(Rect rect) {
            crop = rect;
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getHeight() {
            return HEIGHT;
        }

        @Override
        public int getWidth() {
            return WIDTH;
        }

        @Override
        public PlaneProxy[] getPlanes() {
            return new PlaneProxy[] {plane(WIDTH, HEIGHT), plane(WIDTH / 2, HEIGHT / 2), plane(WIDTH / 2, HEIGHT / 2)};
        }

        private static PlaneProxy plane(int width, int height) {
            byte[] grey = new byte[width * height];
            Arrays.fill(grey, (byte) 128);
            ByteBuffer buffer = ByteBuffer.wrap(grey);
            return new PlaneProxy() {
                @Override
                public int getRowStride() {
                    return width;
                }

                @Override
                public int getPixelStride() {
                    return 1;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return buffer;
                }
            };
        }

        @Override
        public ImageInfo getImageInfo() {
            return ImmutableImageInfo.create(TagBundle.emptyBundle(), time, 0, new Matrix(), 0);
        }

        @Override
        public Image getImage() {
            return null;
        }
    }
}
