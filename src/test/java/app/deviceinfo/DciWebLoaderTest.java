/*
 * Checks that a DciWebLoader whose page reports it has finished, and which then gets an HTTP
 * error, ends with its private webView field null. The test reads that field by reflection, drives
 * the JavaScript bridge and the view's client through Robolectric shadows, and then lets the main
 * looper run the queued work.
 */
package app.deviceinfo;

import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DciWebLoaderTest {

    @Test
    public void finishThenLoadErrorDestroysTheViewOnce() throws Exception {
        DciWebLoader loader = new DciWebLoader(RuntimeEnvironment.getApplication(), "http://127.0.0.1/", null);
        Field field = DciWebLoader.class.getDeclaredField("webView");
        field.setAccessible(true);
        WebView view = (WebView) field.get(loader);

        // the page reports it has finished, then a load error comes in before the view is gone
        ((DciJsBridge) shadowOf(view).getJavascriptInterface("")).finishLoading();
        shadowOf(view).getWebViewClient().onReceivedHttpError(view, null, null);
        // 100 ms of main-looper time lets any teardown posted by the two callbacks run before the
        // field is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertNull(field.get(loader));
    }
}
