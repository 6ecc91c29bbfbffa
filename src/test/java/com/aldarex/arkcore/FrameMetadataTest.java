/*
 * Checks that cropping an immutable 4 by 3 bitmap to its full size returns a bitmap that has not
 * been recycled.
 */
package com.aldarex.arkcore;

import android.app.Application;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FrameMetadataTest {

    @Test
    public void cropToTheWholeImmutableBitmapStaysUsable() {
        // Copying with isMutable false makes the source immutable, and the crop below asks for its
        // whole width and height.
        Bitmap source = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, false);

        Bitmap cropped = FrameMetadata.CropBitmap(source, 4, 3);

        assertFalse(cropped.isRecycled());
    }
}
