/*
 * Runs the NFC read task against a mock ISO-DEP tag and checks that it completes and reports every
 * data group on the main thread. HostChip.hold is given the chip's contents by reflection before
 * the task starts. The task then gets a listener, the tag, a string, null and the passport
 * document type. The listener records the thread of each progress call and a label for each
 * ending, and the test pumps the main looper until an ending arrives.
 */
package com.aldarex.arknfc.tasks;

import android.app.Application;
import android.nfc.Tag;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.os.Looper;

import com.aldarex.arknfc.structs.DataGroup;
import com.aldarex.arknfc.structs.DocumentType;
import com.weltatix.mobile.host.HostChip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A passport's chip read by the task: each data group read is reported on the main thread, as AsyncTask's progress. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReadDataFromNfcAsyncTest {

    @Test
    public void dataGroupsReadAreReportedOnTheMainThread() throws Exception {
        // Reached by reflection and called before execute, so the chip's contents are set before
        // the task reads them.
        ReflectionHelpers.callStaticMethod(HostChip.class, "hold", ClassParameter.from(String.class,
                "P<TURYILMAZ<<ADA<<<<<<<<<<<<<<<<<<<<<<<<<<<<\nU123456784TUR8803148F310615410000000146<<<46"));
        // createMockTag builds a Tag with id 1,2,3,4 that offers only ISO-DEP, with one empty
        // extras bundle for that technology and a service handle of 0.
        Tag tag = ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
                ClassParameter.from(byte[].class, new byte[] {1, 2, 3, 4}),
                ClassParameter.from(int[].class, new int[] {TagTechnology.ISO_DEP}),
                ClassParameter.from(Bundle[].class, new Bundle[] {new Bundle()}),
                ClassParameter.from(long.class, 0L));
        List<Thread> progress = new ArrayList<>();
        List<String> ends = new ArrayList<>();
        new ReadDataFromNfcAsync().execute(new ReadDataFromNfcListener() {
            @Override
            public void onReadDataGroupFromNfc(String name, int currentDG, int totalDG, int action, byte[] content) {
                progress.add(Thread.currentThread());
            }

            @Override
            public void onReadFromNfcCompleted(DataGroup groups, byte[] challenge, byte[] response) {
                ends.add("completed");
            }

            @Override
            public void onReadFromNfcFailed(int statusCode) {
                ends.add("failed " + statusCode);
            }
        }, tag, "U12345678488031483106154", null, DocumentType.Passport);
        // Polls for up to 30 seconds: the task posts its callbacks to the main looper, and they
        // run only when the looper is idled here.
        for (long end = System.currentTimeMillis() + 30000; ends.isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // There must be exactly one ending, the completed one; a failure would show as "failed"
        // followed by its status code.
        assertEquals("[completed]", ends.toString());
        // At least one data group must have been reported before the end.
        assertFalse(progress.isEmpty());
        // Every progress call must have run on the main looper's thread.
        for (Thread thread : progress) {
            assertEquals(Looper.getMainLooper().getThread(), thread);
        }
    }
}
